/*
 * Binds ChangePasswordActivity's view fields by id and clears them again, using ButterKnife's
 * Unbinder contract. The constructor runs when ButterKnife.bind is called with the activity. Each
 * lookup finds the view in source and casts it, and fails if the id is missing or the view has the
 * wrong type. unbind nulls the same eleven fields and then drops its own reference to the target.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  /**
   * This stays non-null until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is only used in the error message when the view cannot be found or
    // cast.
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", EditText.class);
    target.xin = Utils.findRequiredViewAsType(source, R.id.xin, "field 'xin'", EditText.class);
    target.que = Utils.findRequiredViewAsType(source, R.id.que, "field 'que'", EditText.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", Button.class);
    target.redioChange = Utils.findRequiredViewAsType(source, R.id.redio_change, "field 'redioChange'", RadioButton.class);
    target.redioResetting = Utils.findRequiredViewAsType(source, R.id.redio_resetting, "field 'redioResetting'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.linePerformance = Utils.findRequiredViewAsType(source, R.id.line_performance, "field 'linePerformance'", LinearLayout.class);
    target.lineChangpassword = Utils.findRequiredViewAsType(source, R.id.line_changpassword, "field 'lineChangpassword'", LinearLayout.class);
    target.teamId = Utils.findRequiredViewAsType(source, R.id.team_id, "field 'teamId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of doing nothing, because target was nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuan = null;
    target.xin = null;
    target.que = null;
    target.post = null;
    target.redioChange = null;
    target.redioResetting = null;
    target.group = null;
    target.headRelative = null;
    target.linePerformance = null;
    target.lineChangpassword = null;
    target.teamId = null;

    // Clearing target is what makes the guard above reject any later unbind call.
    this.target = null;
  }
}
