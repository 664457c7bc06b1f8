/*
 * Assigns the three underline views, three header layouts and the pager of a JiQiaoListActivity
 * from the inflated source, and clears them again in unbind. Click handling is not wired here; the
 * activity sets its own listeners after binding.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class JiQiaoListActivity_ViewBinding<T extends JiQiaoListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JiQiaoListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The underlines are bound as plain View without a cast. The headers and pager are cast to
    // their declared types and fail if the layout differs.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rlVerified = Utils.findRequiredViewAsType(source, R.id.rl_verified, "field 'rlVerified'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rlNotverify = Utils.findRequiredViewAsType(source, R.id.rl_notverify, "field 'rlNotverify'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.rlVerify = null;
    target.line2 = null;
    target.rlVerified = null;
    target.line3 = null;
    target.rlNotverify = null;
    target.viewpager = null;

    this.target = null;
  }
}
