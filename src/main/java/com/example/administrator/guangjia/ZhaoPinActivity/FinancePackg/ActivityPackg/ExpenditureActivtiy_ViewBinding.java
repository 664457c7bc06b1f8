/*
 * Connects an ExpenditureActivtiy's fields to the views found in a source view, and makes
 * start_time and end_time forward their clicks to the activity's onClick. Those two views are kept
 * in fields so unbind can remove their listeners. unbind then clears every field and may run only
 * once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.SlidingTabLayout;
import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

@SuppressWarnings("UncheckedCast")
public class ExpenditureActivtiy_ViewBinding<T extends ExpenditureActivtiy> implements Unbinder {
  /**
   * Null after unbind, which is what the check in unbind relies on.
   */
  protected T target;

  /**
   * These keep the two clickable views so their listeners can be removed after the activity's
   * fields are cleared.
   */
  private View view2131820969;

  private View view2131820970;

  @UiThread
  public ExpenditureActivtiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The view is looked up first and cast second, so the same reference can be stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131820969 = view;
    // Both date views forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131820970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
    // vpMyrb and pstMyrb are filled here, before onCreate runs initView.
    target.vpMyrb = Utils.findRequiredViewAsType(source, R.id.vp_myrb, "field 'vpMyrb'", ViewPager.class);
    target.pstMyrb = Utils.findRequiredViewAsType(source, R.id.pst_myrb, "field 'pstMyrb'", PagerSlidingTabStrip.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.startTime = null;
    target.endTime = null;
    target.lineTime = null;
    target.tab = null;
    target.vpMyrb = null;
    target.pstMyrb = null;

    // Each listener is detached before its stored reference is dropped.
    view2131820969.setOnClickListener(null);
    view2131820969 = null;
    view2131820970.setOnClickListener(null);
    view2131820970 = null;

    // The target is cleared last, so any later unbind call is rejected.
    this.target = null;
  }
}
