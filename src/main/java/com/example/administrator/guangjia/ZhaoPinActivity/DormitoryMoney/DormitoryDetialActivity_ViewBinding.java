/*
 * Wires a DormitoryDetialActivity to its layout by looking up forty-six views by id and assigning
 * each one straight into the matching field of the activity. unbind reverses this by setting all
 * of those fields back to null. No view here gets a listener, so, unlike a binding with click
 * handlers, this one keeps no View references of its own. Its only state is target, which also
 * records whether the binding is still live. The constructor is meant for the UI thread and for a
 * source that already contains every id, and unbind succeeds at most once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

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

/**
 * The bound on T lets the constructor and unbind write the activity's package-visible fields
 * without a cast.
 */
public class DormitoryDetialActivity_ViewBinding<T extends DormitoryDetialActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; while it is non-null, the activity's
   * bound fields point at live views.
   */
  protected T target;

  /**
   * source is searched for every id. An absent view, or one whose class does not match the
   * requested type, makes the lookup throw with the field named in the message, so a layout change
   * must keep all of these ids and their view classes.
   */
  @UiThread
  public DormitoryDetialActivity_ViewBinding(T target, View source) {
    // Kept so unbind can later clear the same fields on the same activity.
    this.target = target;

    // Each lookup finds and casts in one call; the string argument only labels the field in the
    // error thrown when the id is missing or of the wrong class.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textMonettype = Utils.findRequiredViewAsType(source, R.id.text_monettype, "field 'textMonettype'", TextView.class);
    target.lineMontype = Utils.findRequiredViewAsType(source, R.id.line_montype, "field 'lineMontype'", LinearLayout.class);
    target.textTeamgroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    target.lineGroups = Utils.findRequiredViewAsType(source, R.id.line_groups, "field 'lineGroups'", LinearLayout.class);
    target.textTeamgErr = Utils.findRequiredViewAsType(source, R.id.text_teamg_err, "field 'textTeamgErr'", TextView.class);
    target.lineErr = Utils.findRequiredViewAsType(source, R.id.line_err, "field 'lineErr'", LinearLayout.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textMoneyproject = Utils.findRequiredViewAsType(source, R.id.text_moneyproject, "field 'textMoneyproject'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // edit_name is requested as a TextView, so the layout may hold a TextView or any subclass such
    // as EditText at that id; a class outside TextView's hierarchy fails the cast.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    // This field and the two after it are requested as MaterialEditText, which is stricter: the
    // layout must hold that class or a subclass of it at these ids.
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    target.dec2 = Utils.findRequiredViewAsType(source, R.id.dec2, "field 'dec2'", MaterialEditText.class);
    target.departreason = Utils.findRequiredViewAsType(source, R.id.departreason, "field 'departreason'", MaterialEditText.class);
    target.kezhang = Utils.findRequiredViewAsType(source, R.id.kezhang, "field 'kezhang'", LinearLayout.class);
    target.bossGroupteam = Utils.findRequiredViewAsType(source, R.id.boss_groupteam, "field 'bossGroupteam'", TextView.class);
    target.bossTeam1 = Utils.findRequiredViewAsType(source, R.id.boss_team1, "field 'bossTeam1'", TextView.class);
    target.editNameboss1 = Utils.findRequiredViewAsType(source, R.id.edit_nameboss1, "field 'editNameboss1'", TextView.class);
    target.bossMoney1 = Utils.findRequiredViewAsType(source, R.id.boss_money1, "field 'bossMoney1'", MaterialEditText.class);
    target.bossLine1 = Utils.findRequiredViewAsType(source, R.id.boss_line1, "field 'bossLine1'", LinearLayout.class);
    target.editTotalmoney = Utils.findRequiredViewAsType(source, R.id.edit_totalmoney, "field 'editTotalmoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", LinearLayout.class);
    target.lineJiwei = Utils.findRequiredViewAsType(source, R.id.line_jiwei, "field 'lineJiwei'", LinearLayout.class);
    target.editLzShenhe = Utils.findRequiredViewAsType(source, R.id.edit_lz_shenhe, "field 'editLzShenhe'", TextView.class);
    target.lineLz = Utils.findRequiredViewAsType(source, R.id.line_lz, "field 'lineLz'", LinearLayout.class);
    target.editDecShensu = Utils.findRequiredViewAsType(source, R.id.edit_dec_shensu, "field 'editDecShensu'", TextView.class);
    target.lineManager = Utils.findRequiredViewAsType(source, R.id.line_manager, "field 'lineManager'", LinearLayout.class);
    target.editLawReason = Utils.findRequiredViewAsType(source, R.id.edit_lawReason, "field 'editLawReason'", TextView.class);
    target.lineLawReason = Utils.findRequiredViewAsType(source, R.id.line_lawReason, "field 'lineLawReason'", LinearLayout.class);
    target.editZyShensu = Utils.findRequiredViewAsType(source, R.id.edit_zy_shensu, "field 'editZyShensu'", TextView.class);
    target.lineZy = Utils.findRequiredViewAsType(source, R.id.line_zy, "field 'lineZy'", LinearLayout.class);
    target.editSecondResonse = Utils.findRequiredViewAsType(source, R.id.edit_second_resonse, "field 'editSecondResonse'", TextView.class);
    target.lineManagerSecond = Utils.findRequiredViewAsType(source, R.id.line_manager_second, "field 'lineManagerSecond'", LinearLayout.class);
    target.editExamLawReason = Utils.findRequiredViewAsType(source, R.id.edit_examLawReason, "field 'editExamLawReason'", TextView.class);
    target.lineExamLawReason = Utils.findRequiredViewAsType(source, R.id.line_examLawReason, "field 'lineExamLawReason'", LinearLayout.class);
    target.editDecHd = Utils.findRequiredViewAsType(source, R.id.edit_dec_hd, "field 'editDecHd'", TextView.class);
    target.shenSuHd = Utils.findRequiredViewAsType(source, R.id.shen_su_hd, "field 'shenSuHd'", LinearLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    // The rcv_img id feeds the field named recyclerview, so searching the layout for the field
    // name will not find it.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'recyclerview'", RecyclerView.class);
    target.shsuPic = Utils.findRequiredViewAsType(source, R.id.shsu_pic, "field 'shsuPic'", TextView.class);
    target.rcvShensu = Utils.findRequiredViewAsType(source, R.id.rcv_shensu, "field 'rcvShensu'", RecyclerView.class);
    // This is the last lookup; once it returns, every bound field of the activity is non-null.
    target.shensuRecycler = Utils.findRequiredViewAsType(source, R.id.shensu_recycler, "field 'shensuRecycler'", RelativeLayout.class);
  }

  /**
   * CallSuper obliges an overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and the clears below work from a single read of the field.
    T target = this.target;
    // A second unbind finds target already null and throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references into the view tree; any activity code
    // that touches these views afterwards gets a NullPointerException.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.textMonettype = null;
    target.lineMontype = null;
    target.textTeamgroup = null;
    target.lineGroups = null;
    target.textTeamgErr = null;
    target.lineErr = null;
    target.textTeam = null;
    target.textMoneyproject = null;
    target.textView6 = null;
    target.editName = null;
    target.editMoney1 = null;
    target.dec2 = null;
    target.departreason = null;
    target.kezhang = null;
    target.bossGroupteam = null;
    target.bossTeam1 = null;
    target.editNameboss1 = null;
    target.bossMoney1 = null;
    target.bossLine1 = null;
    target.editTotalmoney = null;
    target.totalMoney = null;
    target.lineJiwei = null;
    target.editLzShenhe = null;
    target.lineLz = null;
    target.editDecShensu = null;
    target.lineManager = null;
    target.editLawReason = null;
    target.lineLawReason = null;
    target.editZyShensu = null;
    target.lineZy = null;
    target.editSecondResonse = null;
    target.lineManagerSecond = null;
    target.editExamLawReason = null;
    target.lineExamLawReason = null;
    target.editDecHd = null;
    target.shenSuHd = null;
    target.editDec = null;
    target.recyclerview = null;
    target.shsuPic = null;
    target.rcvShensu = null;
    target.shensuRecycler = null;

    // Clearing target last marks the binding as used up for the check above.
    this.target = null;
  }
}
