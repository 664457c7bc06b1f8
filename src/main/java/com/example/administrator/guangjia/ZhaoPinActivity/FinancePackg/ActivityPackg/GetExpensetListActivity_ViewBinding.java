/*
 * Binds a GetExpensetListActivity to its layout views. The constructor looks up each required view
 * in the given source view by id, stores it in the target's fields, and gives nine clickable
 * views a listener that forwards to the target's single onClick method. unbind reverses this: it
 * nulls the target's fields, detaches those nine listeners and drops the target, so a second call
 * fails. Construction must happen once the layout is present in source, and unbind may be called
 * at most once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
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
 * T lets a subclass of the activity reuse this binding, since every field write goes through the
 * typed target.
 */
public class GetExpensetListActivity_ViewBinding<T extends GetExpensetListActivity> implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields; it is nulled at the end of unbind and then
   * serves as the already-released marker.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener; the target's own projectType field is
   * cleared separately.
   */
  private View projectTypeView;

  private View startTimeView;

  private View endTimeView;

  private View sureView;

  private View selectGroupView;

  private View selectTeamView;

  private View selectSubView;

  private View tvBasetitleView;

  private View tvBaserightView;

  /**
   * A missing id or a wrong view type makes the lookup throw at once, and the message names the
   * field, so a layout change shows up here rather than as a later null dereference.
   */
  @UiThread
  public GetExpensetListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // Reused for each clickable view: found once as a plain View, cast into the typed field,
    // remembered in a private field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.project_type, "field 'projectType' and method 'onClick'");
    target.projectType = Utils.castView(view, R.id.project_type, "field 'projectType'", TextView.class);
    projectTypeView = view;
    // Every clickable view routes to the same target.onClick, so the activity must tell them apart
    // by the view id; the debouncing base drops a repeat click that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lineTime and linePeople are bound as fields only, so they get no listener and need no
    // cleanup beyond nulling.
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_group, "field 'selectGroup' and method 'onClick'");
    target.selectGroup = Utils.castView(view, R.id.select_group, "field 'selectGroup'", TextView.class);
    selectGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_team, "field 'selectTeam' and method 'onClick'");
    target.selectTeam = Utils.castView(view, R.id.select_team, "field 'selectTeam'", TextView.class);
    selectTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_sub, "field 'selectSub' and method 'onClick'");
    target.selectSub = Utils.castView(view, R.id.select_sub, "field 'selectSub'", TextView.class);
    selectSubView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linePeople = Utils.findRequiredViewAsType(source, R.id.line_people, "field 'linePeople'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    tvBasetitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding must be paired with exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.down = null;
    target.projectType = null;
    target.startTime = null;
    target.endTime = null;
    target.lineTime = null;
    target.sure = null;
    target.selectGroup = null;
    target.selectTeam = null;
    target.selectSub = null;
    target.linePeople = null;
    target.tvBasetitle = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    projectTypeView.setOnClickListener(null);
    projectTypeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    selectGroupView.setOnClickListener(null);
    selectGroupView = null;
    selectTeamView.setOnClickListener(null);
    selectTeamView = null;
    selectSubView.setOnClickListener(null);
    selectSubView = null;
    tvBasetitleView.setOnClickListener(null);
    tvBasetitleView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    // Cleared last, because this is the value the guard at the top of unbind checks.
    this.target = null;
  }
}
