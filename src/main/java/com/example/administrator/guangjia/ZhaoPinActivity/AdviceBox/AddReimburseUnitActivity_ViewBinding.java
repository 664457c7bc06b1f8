/*
 * Looks up seven required views in the source view and stores each one, cast to its widget type,
 * in the matching AddReimburseUnitActivity field. unbind later sets them all to null. The
 * constructor needs the layout holding these ids to be in place already, because each lookup is
 * required and ButterKnife's Utils throws when an id is missing or has the wrong type. Unbinding
 * drops the link to the activity, so the binding stops holding its views.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddReimburseUnitActivity_ViewBinding<T extends AddReimburseUnitActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddReimburseUnitActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", MaterialEditText.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and fails here, so nothing is cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.btn1 = null;
    target.btn2 = null;
    target.group = null;
    target.edit = null;
    target.btnQuite = null;

    this.target = null;
  }
}
