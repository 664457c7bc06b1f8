/*
 * Binds the views of a Summary10thList to its fields by resource id, sends clicks on two of them
 * to the target's onClick, and undoes all of it on unbind. The constructor looks up each required
 * view in the source hierarchy and fails at the first one that is missing or of the wrong type. It
 * keeps the two clickable views in fields so that unbind can detach their listeners. unbind may
 * run once, after construction; a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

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

public class Summary10thList_ViewBinding<T extends Summary10thList> implements Unbinder {
  /**
   * Held until unbind clears it. A null here marks the binding as already released, which is the
   * condition unbind checks.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the listener from the start_time view.
   */
  private View view2131624834;

  private View view2131624835;

  @UiThread
  public Summary10thList_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", Button.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", Button.class);
    target.money3 = Utils.findRequiredViewAsType(source, R.id.money3, "field 'money3'", Button.class);
    // The lookup goes into a local view and is then cast into the field, so the stored instance
    // and the one given the listener are the same.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131624834 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onClick only once. The View passed on lets onClick tell start_time from sure by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    view2131624835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise call setOnClickListener on the view fields
    // already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.money1 = null;
    target.money = null;
    target.money3 = null;
    target.startTime = null;
    target.sure = null;
    target.lineTime = null;

    // Removing the listener drops the anonymous class's reference to the target, so the view no
    // longer holds the target.
    view2131624834.setOnClickListener(null);
    view2131624834 = null;
    view2131624835.setOnClickListener(null);
    view2131624835 = null;

    this.target = null;
  }
}
