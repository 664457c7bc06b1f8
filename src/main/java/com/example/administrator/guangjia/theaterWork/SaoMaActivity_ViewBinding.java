/*
 * Links SaoMaActivity's annotated fields to views: the constructor looks up each id in source and
 * stores the view in target, throwing if a view is missing or has the wrong type. unbind clears
 * those fields and the target reference, so a second call throws IllegalStateException.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class SaoMaActivity_ViewBinding<T extends SaoMaActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SaoMaActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ImageView.class);
    // The android_2 field is filled from R.id.android; the error text still names it 'android'.
    target.android_2 = Utils.findRequiredViewAsType(source, R.id.android, "field 'android'", ImageView.class);
    target.tvIphone = Utils.findRequiredViewAsType(source, R.id.tv_iphone, "field 'tvIphone'", RadioButton.class);
    target.tvAndroid = Utils.findRequiredViewAsType(source, R.id.tv_android, "field 'tvAndroid'", RadioButton.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.phone = null;
    target.android_2 = null;
    target.tvIphone = null;
    target.tvAndroid = null;
    target.headRelative = null;
    target.group = null;

    this.target = null;
  }
}
