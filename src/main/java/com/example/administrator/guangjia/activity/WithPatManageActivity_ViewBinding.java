/*
 * Connects WithPatManageActivity's @BindView fields to views from the source view, and clears them
 * again in unbind.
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

public class WithPatManageActivity_ViewBinding<T extends WithPatManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithPatManageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredView fails with the quoted field description if the layout lacks that id, so a
    // missing view surfaces at binding time.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.rlVerify = Utils.findRequiredViewAsType(source, R.id.rl_verify, "field 'rlVerify'", RelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.rlVerified = Utils.findRequiredViewAsType(source, R.id.rl_verified, "field 'rlVerified'", RelativeLayout.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.rlNotverify = Utils.findRequiredViewAsType(source, R.id.rl_notverify, "field 'rlNotverify'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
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
