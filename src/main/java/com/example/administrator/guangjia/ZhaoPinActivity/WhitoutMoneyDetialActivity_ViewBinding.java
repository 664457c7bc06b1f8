/*
 * Connects an activity's fields to views in its layout and wires one click handler, then undoes
 * all of it later. The constructor looks up each view by resource id under the given root, stores
 * it straight into the activity's fields, and attaches a debounced listener to the view with id
 * tv_baseright that forwards to the activity's onClick. unbind reverses the work: it nulls every
 * field it filled, detaches that listener and forgets the activity. Calls must follow the order
 * construct, then unbind once; a second unbind throws because the stored target is already gone.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The type bound lets the same binding serve the activity class or any subclass of it, while each
 * assignment still writes to fields declared on the activity.
 */
public class WhitoutMoneyDetialActivity_ViewBinding<T extends WhitoutMoneyDetialActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared only at the end of unbind; its being null is the sole
   * marker that unbinding has already happened.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the activity has no field for this view, so
   * without this reference the listener could not be detached.
   */
  private View tvBaseright;

  /**
   * Must run on the main thread, and only after the layout holding every listed id has been
   * inflated under source. Any missing id makes the lookup throw, so construction either binds
   * everything or fails.
   */
  @UiThread
  public WhitoutMoneyDetialActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind has a target even if a later lookup throws partway through.
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. If the view
    // is absent or of another class it throws, and the quoted text names the field in the error
    // message.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textTeamgroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textMoneyproject = Utils.findRequiredViewAsType(source, R.id.text_moneyproject, "field 'textMoneyproject'", TextView.class);
    // Unlike editMoney1 below, this field is looked up and cast only as a TextView. Any view of a
    // TextView subclass still passes the cast, but the field exposes only TextView members.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", TextView.class);
    // MaterialEditText is the class that must match here. A plain EditText under this id would
    // fail the cast at bind time, not later when the field is used.
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    target.bossTeam1 = Utils.findRequiredViewAsType(source, R.id.boss_team1, "field 'bossTeam1'", TextView.class);
    target.editNameboss1 = Utils.findRequiredViewAsType(source, R.id.edit_nameboss1, "field 'editNameboss1'", TextView.class);
    target.bossMoney1 = Utils.findRequiredViewAsType(source, R.id.boss_money1, "field 'bossMoney1'", MaterialEditText.class);
    target.bossTeam2 = Utils.findRequiredViewAsType(source, R.id.boss_team2, "field 'bossTeam2'", TextView.class);
    target.editNameboss2 = Utils.findRequiredViewAsType(source, R.id.edit_nameboss2, "field 'editNameboss2'", TextView.class);
    target.editBossmoney2 = Utils.findRequiredViewAsType(source, R.id.edit_bossmoney2, "field 'editBossmoney2'", MaterialEditText.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.noPass = Utils.findRequiredViewAsType(source, R.id.no_pass, "field 'noPass'", Button.class);
    // This is the one field looked up without a class argument, so it is stored as a plain View
    // and no cast check applies.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.editTotalmoney = Utils.findRequiredViewAsType(source, R.id.edit_totalmoney, "field 'editTotalmoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", LinearLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.bossGroupteam = Utils.findRequiredViewAsType(source, R.id.boss_groupteam, "field 'bossGroupteam'", TextView.class);
    target.boss2Groupteam = Utils.findRequiredViewAsType(source, R.id.boss2_groupteam, "field 'boss2Groupteam'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.linePass = Utils.findRequiredViewAsType(source, R.id.line_pass, "field 'linePass'", LinearLayout.class);
    // The picker library's WheelView must be the concrete class at this id. Its lookup is
    // otherwise handled the same way as the stock Android widgets.
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.lineGroups = Utils.findRequiredViewAsType(source, R.id.line_groups, "field 'lineGroups'", LinearLayout.class);
    target.textTeamgErr = Utils.findRequiredViewAsType(source, R.id.text_teamg_err, "field 'textTeamgErr'", TextView.class);
    target.lineErr = Utils.findRequiredViewAsType(source, R.id.line_err, "field 'lineErr'", LinearLayout.class);
    target.dec2 = Utils.findRequiredViewAsType(source, R.id.dec2, "field 'dec2'", MaterialEditText.class);
    target.bossLine1 = Utils.findRequiredViewAsType(source, R.id.boss_line1, "field 'bossLine1'", LinearLayout.class);
    target.boss2Line = Utils.findRequiredViewAsType(source, R.id.boss2_line, "field 'boss2Line'", LinearLayout.class);
    target.lineJiwei = Utils.findRequiredViewAsType(source, R.id.line_jiwei, "field 'lineJiwei'", LinearLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.editLzShenhe = Utils.findRequiredViewAsType(source, R.id.edit_lz_shenhe, "field 'editLzShenhe'", TextView.class);
    target.editDecShensu = Utils.findRequiredViewAsType(source, R.id.edit_dec_shensu, "field 'editDecShensu'", TextView.class);
    target.editDecHd = Utils.findRequiredViewAsType(source, R.id.edit_dec_hd, "field 'editDecHd'", TextView.class);
    target.shenSuHd = Utils.findRequiredViewAsType(source, R.id.shen_su_hd, "field 'shenSuHd'", LinearLayout.class);
    target.lineLz = Utils.findRequiredViewAsType(source, R.id.line_lz, "field 'lineLz'", LinearLayout.class);
    target.lineManager = Utils.findRequiredViewAsType(source, R.id.line_manager, "field 'lineManager'", LinearLayout.class);
    target.editLawReason = Utils.findRequiredViewAsType(source, R.id.edit_lawReason, "field 'editLawReason'", TextView.class);
    target.lineLawReason = Utils.findRequiredViewAsType(source, R.id.line_lawReason, "field 'lineLawReason'", LinearLayout.class);
    target.editExamLawReason = Utils.findRequiredViewAsType(source, R.id.edit_examLawReason, "field 'editExamLawReason'", TextView.class);
    target.lineExamLawReason = Utils.findRequiredViewAsType(source, R.id.line_examLawReason, "field 'lineExamLawReason'", LinearLayout.class);
    target.textMonettype = Utils.findRequiredViewAsType(source, R.id.text_monettype, "field 'textMonettype'", TextView.class);
    target.lineMontype = Utils.findRequiredViewAsType(source, R.id.line_montype, "field 'lineMontype'", LinearLayout.class);
    target.editZyShensu = Utils.findRequiredViewAsType(source, R.id.edit_zy_shensu, "field 'editZyShensu'", TextView.class);
    target.lineZy = Utils.findRequiredViewAsType(source, R.id.line_zy, "field 'lineZy'", LinearLayout.class);
    target.editSecondResonse = Utils.findRequiredViewAsType(source, R.id.edit_second_resonse, "field 'editSecondResonse'", TextView.class);
    target.lineManagerSecond = Utils.findRequiredViewAsType(source, R.id.line_manager_second, "field 'lineManagerSecond'", LinearLayout.class);
    target.shsuPic = Utils.findRequiredViewAsType(source, R.id.shsu_pic, "field 'shsuPic'", TextView.class);
    target.rcvShensu = Utils.findRequiredViewAsType(source, R.id.rcv_shensu, "field 'rcvShensu'", RecyclerView.class);
    target.shensuRecycler = Utils.findRequiredViewAsType(source, R.id.shensu_recycler, "field 'shensuRecycler'", RelativeLayout.class);
    target.departreason = Utils.findRequiredViewAsType(source, R.id.departreason, "field 'departreason'", MaterialEditText.class);
    target.kezhang = Utils.findRequiredViewAsType(source, R.id.kezhang, "field 'kezhang'", LinearLayout.class);
    target.editPartyAppealReason = Utils.findRequiredViewAsType(source, R.id.edit_partyAppealReason, "field 'editPartyAppealReason'", TextView.class);
    target.linePartyAppealReason = Utils.findRequiredViewAsType(source, R.id.line_partyAppealReason, "field 'linePartyAppealReason'", LinearLayout.class);
    target.shsuPic2 = Utils.findRequiredViewAsType(source, R.id.shsu_pic2, "field 'shsuPic2'", TextView.class);
    target.rcvShensu2 = Utils.findRequiredViewAsType(source, R.id.rcv_shensu2, "field 'rcvShensu2'", RecyclerView.class);
    target.shensuRecycler2 = Utils.findRequiredViewAsType(source, R.id.shensu_recycler2, "field 'shensuRecycler2'", RelativeLayout.class);
    target.editLawPartyReason = Utils.findRequiredViewAsType(source, R.id.edit_lawPartyReason, "field 'editLawPartyReason'", TextView.class);
    target.lineLawPartyReason = Utils.findRequiredViewAsType(source, R.id.line_lawPartyReason, "field 'lineLawPartyReason'", LinearLayout.class);
    // The description here mentions the method rather than a field, so a missing id produces an
    // error that points at the onClick binding.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    tvBaseright = view;
    // The debouncing listener drops a click that arrives before its shared enabled flag has been
    // reset on the main thread. Rapid double taps therefore call onClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view holds a path back to the activity
        // until unbind removes the listener.
        target.onClick();
      }
    });
  }

  /**
   * Subclasses that override this must call through to it, so every field and listener set here is
   * released.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Read into a local first because this.target is cleared at the end, and the assignments below
    // need the activity.
    T target = this.target;
    // This guard makes a second unbind fail loudly instead of silently running on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views, so they are not reachable
    // through it after unbind. Every field set in the constructor is cleared here; a field added
    // there without a matching line here would keep its view.
    target.headRelative = null;
    target.textTeamgroup = null;
    target.textTeam = null;
    target.textMoneyproject = null;
    target.editName = null;
    target.editMoney1 = null;
    target.bossTeam1 = null;
    target.editNameboss1 = null;
    target.bossMoney1 = null;
    target.bossTeam2 = null;
    target.editNameboss2 = null;
    target.editBossmoney2 = null;
    target.editDec = null;
    target.pic = null;
    target.btnQuite = null;
    target.pass = null;
    target.noPass = null;
    target.vMasker = null;
    target.editTotalmoney = null;
    target.totalMoney = null;
    target.textView6 = null;
    target.bossGroupteam = null;
    target.boss2Groupteam = null;
    target.rcvImg = null;
    target.linePass = null;
    target.view22 = null;
    target.progress = null;
    target.pic1 = null;
    target.lineGroups = null;
    target.textTeamgErr = null;
    target.lineErr = null;
    target.dec2 = null;
    target.bossLine1 = null;
    target.boss2Line = null;
    target.lineJiwei = null;
    target.videoTitle = null;
    target.editLzShenhe = null;
    target.editDecShensu = null;
    target.editDecHd = null;
    target.shenSuHd = null;
    target.lineLz = null;
    target.lineManager = null;
    target.editLawReason = null;
    target.lineLawReason = null;
    target.editExamLawReason = null;
    target.lineExamLawReason = null;
    target.textMonettype = null;
    target.lineMontype = null;
    target.editZyShensu = null;
    target.lineZy = null;
    target.editSecondResonse = null;
    target.lineManagerSecond = null;
    target.shsuPic = null;
    target.rcvShensu = null;
    target.shensuRecycler = null;
    target.departreason = null;
    target.kezhang = null;
    target.editPartyAppealReason = null;
    target.linePartyAppealReason = null;
    target.shsuPic2 = null;
    target.rcvShensu2 = null;
    target.shensuRecycler2 = null;
    target.editLawPartyReason = null;
    target.lineLawPartyReason = null;

    // Removing the listener breaks the view-to-listener-to-activity chain created in the
    // constructor. Nulling the field then releases the view from this binding as well.
    tvBaseright.setOnClickListener(null);
    tvBaseright = null;

    // Cleared last, after all other cleanup has succeeded, so the guard above trips only once
    // unbinding has fully run.
    this.target = null;
  }
}
