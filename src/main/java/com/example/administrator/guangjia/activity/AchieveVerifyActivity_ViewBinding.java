/*
 * Binds the views of the performance review screen to its activity with Butter Knife. The
 * constructor looks up each required view in source by id and stores it in a field of target. It
 * fails with an error naming the field if a view is missing or has the wrong type. unbind reverses
 * this and must be called at most once.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * 业绩审核
 */
public class AchieveVerifyActivity_ViewBinding<T extends AchieveVerifyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AchieveVerifyActivity_ViewBinding(T target, View source) {
    // target is kept so that unbind can later null out the same fields it filled here.
    this.target = target;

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
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.rlVerify = null;
    target.line2 = null;
    target.rlVerified = null;
    target.line3 = null;
    target.rlNotverify = null;
    target.viewpager = null;

    // Clearing target drops the reference to the activity and makes the next unbind call fail the
    // check above.
    this.target = null;
  }
}
