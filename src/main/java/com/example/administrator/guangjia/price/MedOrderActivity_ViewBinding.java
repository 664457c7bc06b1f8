/*
 * Wires MedOrderActivity's annotated fields to views in the source layout, looking up each line
 * view, header area and the viewpager by id. The required lookups fail, naming the field in the
 * message, when a view is missing or of the wrong type. unbind nulls the same fields and the
 * stored target, so it can run only once.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class MedOrderActivity_ViewBinding<T extends MedOrderActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MedOrderActivity_ViewBinding(T target, View source) {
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
    // A second unbind finds target already null and throws.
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
