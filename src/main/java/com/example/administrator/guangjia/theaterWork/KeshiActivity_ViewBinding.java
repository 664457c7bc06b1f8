/*
 * Connects KeshiActivity's annotated fields to views found under a root view. It also routes
 * clicks on the end-date, start-date and top-right views to onViewClicked. The constructor fills
 * every field and fails when a required view is missing or has the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears fields and listeners once; a
 * second call throws.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

/**
 * The type bound lets the same binding fill the fields of any KeshiActivity subtype.
 */
public class KeshiActivity_ViewBinding<T extends KeshiActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvEndtimeView;

  private View tvStarttimeView;

  private View tvBaserightView;

  @UiThread
  public KeshiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.seachline = Utils.findRequiredViewAsType(source, R.id.seachline, "field 'seachline'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    // The untyped lookup is used here because the same view is both cast into its field and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    // The debouncing listener passes on only the first of several clicks that arrive together, so
    // a double tap reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", RelativeLayout.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seachline = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;
    target.tvEndtime = null;
    target.tvStarttime = null;
    target.tvBaseright = null;
    target.lineTime = null;
    target.edSs = null;
    target.tvSs = null;

    // The listeners hold the target. Removing them and dropping the view references lets the
    // activity be released.
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    this.target = null;
  }
}
