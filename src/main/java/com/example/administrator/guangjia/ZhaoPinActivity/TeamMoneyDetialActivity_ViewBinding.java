/*
 * Binds seventeen views of a TeamMoneyDetialActivity to its fields by resource id, with no click
 * listeners, and clears them again on unbind. The constructor fails at the first view that is
 * missing from source or of the wrong type. unbind nulls every field and then the target, and
 * throws if called a second time.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TeamMoneyDetialActivity_ViewBinding<T extends TeamMoneyDetialActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the binding is already released.
   */
  protected T target;

  @UiThread
  public TeamMoneyDetialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textTeamgroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textMoneyproject = Utils.findRequiredViewAsType(source, R.id.text_moneyproject, "field 'textMoneyproject'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    // editMoney1 and editDec are looked up as MaterialEditText, so the layout must hold that type
    // at these ids or the lookup fails.
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    target.editTotalmoney = Utils.findRequiredViewAsType(source, R.id.edit_totalmoney, "field 'editTotalmoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", LinearLayout.class);
    target.lineJiwei = Utils.findRequiredViewAsType(source, R.id.line_jiwei, "field 'lineJiwei'", LinearLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.textTeamgroup = null;
    target.textTeam = null;
    target.textMoneyproject = null;
    target.textView6 = null;
    target.editName = null;
    target.editMoney1 = null;
    target.editTotalmoney = null;
    target.totalMoney = null;
    target.lineJiwei = null;
    target.editDec = null;
    target.rcvImg = null;
    target.pic = null;

    // The target is dropped last, so a binding object that is still kept no longer holds the
    // activity.
    this.target = null;
  }
}
