/*
 * Connects a BlogFilterActivity's widget fields to views found by id in a source view. Clicks on
 * four of them (right header text, end time, start time and the delete-time button) go to the
 * target's single onViewClicked handler. The constructor does every lookup at once, and unbind
 * reverses it: it nulls each field, detaches the four click listeners and drops the target, after
 * which the binding cannot be used again.
 */
package com.example.administrator.guangjia.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class BlogFilterActivity_ViewBinding<T extends BlogFilterActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released, and unbind checks for that first.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener again; the same holds for the other three
   * View fields below.
   */
  private View tvBaserightView;

  private View tvEndtimeView;

  private View tvStarttimeView;

  private View btDeleteTimeView;

  /**
   * Each required lookup throws, naming the field, if its id is missing from source, so the layout
   * must contain all twelve ids.
   */
  @UiThread
  public BlogFilterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // Clickable views are found and cast in two steps so the raw View can be kept for listener
    // setup and later removal; the quoted string only feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    // The debouncing listener drops clicks that arrive in quick succession, and the clicked view
    // is passed through unchanged, so the one shared handler receives which of the four views was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.spinnerCollect = Utils.findRequiredViewAsType(source, R.id.spinner_collect, "field 'spinnerCollect'", Spinner.class);
    target.spinnerLevel = Utils.findRequiredViewAsType(source, R.id.spinner_level, "field 'spinnerLevel'", Spinner.class);
    target.swipeTime = Utils.findRequiredViewAsType(source, R.id.swipe_time, "field 'swipeTime'", SwipeMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_time, "field 'btDeleteTime' and method 'onViewClicked'");
    target.btDeleteTime = Utils.castView(view, R.id.bt_delete_time, "field 'btDeleteTime'", Button.class);
    btDeleteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAppointName = Utils.findRequiredViewAsType(source, R.id.ed_appoint_name, "field 'edAppointName'", EditText.class);
    target.edPatName = Utils.findRequiredViewAsType(source, R.id.ed_pat_name, "field 'edPatName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.spinnerStatus = null;
    target.spinnerCollect = null;
    target.spinnerLevel = null;
    target.swipeTime = null;
    target.tvEndtime = null;
    target.tvStarttime = null;
    target.btDeleteTime = null;
    target.edAppointName = null;
    target.edPatName = null;

    // Removing the listeners keeps the anonymous classes, which capture the target, from staying
    // reachable through the views after unbind.
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    btDeleteTimeView.setOnClickListener(null);
    btDeleteTimeView = null;

    this.target = null;
  }
}
