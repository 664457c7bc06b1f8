/*
 * Connects CheckMoneyActivity's view fields to the views of a layout and later releases them. The
 * constructor looks up each id in source, casts it and assigns it to the matching field. unbind
 * nulls the same fields and then clears target, so both methods must list exactly the same fields.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class CheckMoneyActivity_ViewBinding<T extends CheckMoneyActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind.
   */
  protected T target;

  @UiThread
  public CheckMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.editTime = Utils.findRequiredViewAsType(source, R.id.edit_time, "field 'editTime'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", TextView.class);
    target.editTeam = Utils.findRequiredViewAsType(source, R.id.edit_team, "field 'editTeam'", TextView.class);
    target.editYhname = Utils.findRequiredViewAsType(source, R.id.edit_yhname, "field 'editYhname'", TextView.class);
    target.editYhid = Utils.findRequiredViewAsType(source, R.id.edit_yhid, "field 'editYhid'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.textTime = null;
    target.editTime = null;
    target.textMoney = null;
    target.editMoney = null;
    target.editTeam = null;
    target.editYhname = null;
    target.editYhid = null;
    target.editName = null;
    target.pic = null;

    // Clearing target last drops the reference to the activity and makes the check above reject
    // any repeated unbind.
    this.target = null;
  }
}
