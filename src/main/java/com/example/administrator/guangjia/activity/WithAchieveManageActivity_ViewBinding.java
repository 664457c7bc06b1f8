/*
 * Connects WithAchieveManageActivity's annotated fields to views in a given layout, and clears
 * them again. The constructor looks up each id in the source view and writes the result straight
 * into the target's package-visible fields. unbind drops those references and the target, so a
 * second call is detected and rejected.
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

public class WithAchieveManageActivity_ViewBinding<T extends WithAchieveManageActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithAchieveManageActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    // The required lookups throw if an id is missing from the layout; the typed variants also cast
    // to the declared class.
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
    // A null target means unbind already ran, so a second call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.line1 = null;
    target.rlVerify = null;
    target.line2 = null;
    target.rlVerified = null;
    target.line3 = null;
    target.rlNotverify = null;
    target.viewpager = null;

    // Clearing the target marks this binding as spent and releases the activity.
    this.target = null;
  }
}
