/*
 * Binds an activity of type JK_detialActivity to the views of its layout and routes clicks on some
 * of them to a single handler. The constructor looks up 70 views by resource id inside the source
 * view, casts each one to the declared widget type and stores it in the matching field of the
 * target. For 13 of those views it also installs a click listener that forwards to target.onClick.
 * unbind undoes all of this: it nulls the 70 fields, detaches the 13 listeners and forgets the
 * target, so the object can be unbound only once, and only after construction.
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

public class JK_detialActivity_ViewBinding<T extends JK_detialActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. unbind sets it to null, and that null is the only
   * marker it checks to detect a second call.
   */
  protected T target;

  /**
   * This and the other twelve private View fields keep each clickable view for this object. unbind
   * nulls the target's fields first and still needs these views afterwards to remove the listeners
   * that point back into the target.
   */
  private View tvBaserightView;

  private View textTeamView;

  private View textView6View;

  private View editNameView;

  private View bossGroupteamView;

  private View bossTeam1View;

  private View editNameboss1View;

  private View bossLine1View;

  private View boss2GroupteamView;

  private View bossTeam2View;

  private View editNameboss2View;

  private View boss2LineView;

  private View btnQuiteView;

  /**
   * Must run on the UI thread once the layout holding every listed id has been inflated under
   * source. Each quoted description string is used only in the error reported when an id is
   * missing or its view has an unexpected type, so one absent view stops the whole binding.
   */
  @UiThread
  public JK_detialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view. For each one it is assigned just before
    // the cast into the target field, the copy into the private field, and the listener setup, in
    // that order.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. It is used for every view
    // that only needs a field and no listener.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // Clickable views are fetched as a plain View first, because the same object is needed three
    // times: cast into the target field, kept in tvBaserightView, and given the listener. For that
    // reason the description names both the field and the onClick method.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    // The debouncing listener filters out rapid repeated clicks, so a quick double tap does not
    // run onClick twice. The real work is in doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 13 listeners call the same target.onClick and pass the clicked view as p0. The
        // activity must therefore tell the sources apart by the view or its id, and a new
        // clickable view needs a matching branch there.
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textTeamgroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    target.lineGroups = Utils.findRequiredViewAsType(source, R.id.line_groups, "field 'lineGroups'", LinearLayout.class);
    target.textTeamgErr = Utils.findRequiredViewAsType(source, R.id.text_teamg_err, "field 'textTeamgErr'", TextView.class);
    target.lineErr = Utils.findRequiredViewAsType(source, R.id.line_err, "field 'lineErr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_team, "field 'textTeam' and method 'onClick'");
    target.textTeam = Utils.castView(view, R.id.text_team, "field 'textTeam'", TextView.class);
    textTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textMoneyproject = Utils.findRequiredViewAsType(source, R.id.text_moneyproject, "field 'textMoneyproject'", TextView.class);
    // The id keeps the layout's default-style name textView6, and the field uses that same name.
    // The lookup and the cast key on R.id.textView6, so renaming the id in the layout alone breaks
    // binding.
    view = Utils.findRequiredView(source, R.id.textView6, "field 'textView6' and method 'onClick'");
    target.textView6 = Utils.castView(view, R.id.textView6, "field 'textView6'", TextView.class);
    textView6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onClick'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", TextView.class);
    editNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These widgets are cast to MaterialEditText. The layout element must be that class or a
    // subclass, or the cast step reports an error with this description.
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    target.dec2 = Utils.findRequiredViewAsType(source, R.id.dec2, "field 'dec2'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.boss_groupteam, "field 'bossGroupteam' and method 'onClick'");
    target.bossGroupteam = Utils.castView(view, R.id.boss_groupteam, "field 'bossGroupteam'", TextView.class);
    bossGroupteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_team1, "field 'bossTeam1' and method 'onClick'");
    target.bossTeam1 = Utils.castView(view, R.id.boss_team1, "field 'bossTeam1'", TextView.class);
    bossTeam1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_nameboss1, "field 'editNameboss1' and method 'onClick'");
    target.editNameboss1 = Utils.castView(view, R.id.edit_nameboss1, "field 'editNameboss1'", TextView.class);
    editNameboss1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bossMoney1 = Utils.findRequiredViewAsType(source, R.id.boss_money1, "field 'bossMoney1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.boss_line1, "field 'bossLine1' and method 'onClick'");
    // A whole LinearLayout row is made clickable here. A tap anywhere in the row that its children
    // do not consume reaches onClick with the layout itself as p0.
    target.bossLine1 = Utils.castView(view, R.id.boss_line1, "field 'bossLine1'", LinearLayout.class);
    bossLine1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss2_groupteam, "field 'boss2Groupteam' and method 'onClick'");
    target.boss2Groupteam = Utils.castView(view, R.id.boss2_groupteam, "field 'boss2Groupteam'", TextView.class);
    boss2GroupteamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_team2, "field 'bossTeam2' and method 'onClick'");
    target.bossTeam2 = Utils.castView(view, R.id.boss_team2, "field 'bossTeam2'", TextView.class);
    bossTeam2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_nameboss2, "field 'editNameboss2' and method 'onClick'");
    target.editNameboss2 = Utils.castView(view, R.id.edit_nameboss2, "field 'editNameboss2'", TextView.class);
    editNameboss2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editBossmoney2 = Utils.findRequiredViewAsType(source, R.id.edit_bossmoney2, "field 'editBossmoney2'", MaterialEditText.class);
    // Same row-level click binding as bossLine1, for the second group. Its view is kept in
    // boss2LineView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.boss2_line, "field 'boss2Line' and method 'onClick'");
    target.boss2Line = Utils.castView(view, R.id.boss2_line, "field 'boss2Line'", LinearLayout.class);
    boss2LineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTotalmoney = Utils.findRequiredViewAsType(source, R.id.edit_totalmoney, "field 'editTotalmoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", LinearLayout.class);
    target.lineJiwei = Utils.findRequiredViewAsType(source, R.id.line_jiwei, "field 'lineJiwei'", LinearLayout.class);
    target.editLzShenhe = Utils.findRequiredViewAsType(source, R.id.edit_lz_shenhe, "field 'editLzShenhe'", TextView.class);
    target.lineLz = Utils.findRequiredViewAsType(source, R.id.line_lz, "field 'lineLz'", LinearLayout.class);
    target.editDecShensu = Utils.findRequiredViewAsType(source, R.id.edit_dec_shensu, "field 'editDecShensu'", TextView.class);
    target.lineManager = Utils.findRequiredViewAsType(source, R.id.line_manager, "field 'lineManager'", LinearLayout.class);
    target.editDecHd = Utils.findRequiredViewAsType(source, R.id.edit_dec_hd, "field 'editDecHd'", TextView.class);
    target.shenSuHd = Utils.findRequiredViewAsType(source, R.id.shen_su_hd, "field 'shenSuHd'", LinearLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    // The RecyclerViews are only bound here. Their layout manager and adapter must be set by the
    // activity after binding, before they can show anything.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    // btnQuite is the last of the 13 click bindings. The pass and noPass buttons below get fields
    // but no listener from this class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.noPass = Utils.findRequiredViewAsType(source, R.id.no_pass, "field 'noPass'", Button.class);
    target.linePass = Utils.findRequiredViewAsType(source, R.id.line_pass, "field 'linePass'", LinearLayout.class);
    // WheelView comes from the picker library and is bound like any other typed view. It gets no
    // listener from this class.
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    // vMasker is fetched without a cast, so the layout may use any View subclass for this id.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.textMonettype = Utils.findRequiredViewAsType(source, R.id.text_monettype, "field 'textMonettype'", TextView.class);
    target.lineMontype = Utils.findRequiredViewAsType(source, R.id.line_montype, "field 'lineMontype'", LinearLayout.class);
    target.editLawReason = Utils.findRequiredViewAsType(source, R.id.edit_lawReason, "field 'editLawReason'", TextView.class);
    target.lineLawReason = Utils.findRequiredViewAsType(source, R.id.line_lawReason, "field 'lineLawReason'", LinearLayout.class);
    target.editExamLawReason = Utils.findRequiredViewAsType(source, R.id.edit_examLawReason, "field 'editExamLawReason'", TextView.class);
    target.lineExamLawReason = Utils.findRequiredViewAsType(source, R.id.line_examLawReason, "field 'lineExamLawReason'", LinearLayout.class);
    target.departreason = Utils.findRequiredViewAsType(source, R.id.departreason, "field 'departreason'", MaterialEditText.class);
    target.shsuPic = Utils.findRequiredViewAsType(source, R.id.shsu_pic, "field 'shsuPic'", TextView.class);
    target.rcvShensu = Utils.findRequiredViewAsType(source, R.id.rcv_shensu, "field 'rcvShensu'", RecyclerView.class);
    target.shensuRecycler = Utils.findRequiredViewAsType(source, R.id.shensu_recycler, "field 'shensuRecycler'", RelativeLayout.class);
    target.kezhang = Utils.findRequiredViewAsType(source, R.id.kezhang, "field 'kezhang'", LinearLayout.class);
    target.editZyShensu = Utils.findRequiredViewAsType(source, R.id.edit_zy_shensu, "field 'editZyShensu'", TextView.class);
    target.lineZy = Utils.findRequiredViewAsType(source, R.id.line_zy, "field 'lineZy'", LinearLayout.class);
    target.editSecondResonse = Utils.findRequiredViewAsType(source, R.id.edit_second_resonse, "field 'editSecondResonse'", TextView.class);
    target.lineManagerSecond = Utils.findRequiredViewAsType(source, R.id.line_manager_second, "field 'lineManagerSecond'", LinearLayout.class);
    target.editLawPartyReason = Utils.findRequiredViewAsType(source, R.id.edit_lawPartyReason, "field 'editLawPartyReason'", TextView.class);
    target.lineLawPartyReason = Utils.findRequiredViewAsType(source, R.id.line_lawPartyReason, "field 'lineLawPartyReason'", LinearLayout.class);
    target.editPartyAppealReason = Utils.findRequiredViewAsType(source, R.id.edit_partyAppealReason, "field 'editPartyAppealReason'", TextView.class);
    target.linePartyAppealReason = Utils.findRequiredViewAsType(source, R.id.line_partyAppealReason, "field 'linePartyAppealReason'", LinearLayout.class);
    target.shsuPic2 = Utils.findRequiredViewAsType(source, R.id.shsu_pic2, "field 'shsuPic2'", TextView.class);
    target.rcvShensu2 = Utils.findRequiredViewAsType(source, R.id.rcv_shensu2, "field 'rcvShensu2'", RecyclerView.class);
    target.shensuRecycler2 = Utils.findRequiredViewAsType(source, R.id.shensu_recycler2, "field 'shensuRecycler2'", RelativeLayout.class);
    target.groupTem = Utils.findRequiredViewAsType(source, R.id.group_tem, "field 'groupTem'", TextView.class);
    // When the constructor returns, all 70 target fields and all 13 private view fields are
    // non-null. unbind relies on this when it calls setOnClickListener on each kept view without a
    // null check.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, because it alone clears the
   * fields and listeners set up by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message. Without this check it would fail with a
    // NullPointerException on the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity sees null in every bound field. Any code that still
    // runs later, such as a delayed callback, must check for null before touching these views.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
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
    target.bossGroupteam = null;
    target.bossTeam1 = null;
    target.editNameboss1 = null;
    target.bossMoney1 = null;
    target.bossLine1 = null;
    target.boss2Groupteam = null;
    target.bossTeam2 = null;
    target.editNameboss2 = null;
    target.editBossmoney2 = null;
    target.boss2Line = null;
    target.editTotalmoney = null;
    target.totalMoney = null;
    target.lineJiwei = null;
    target.editLzShenhe = null;
    target.lineLz = null;
    target.editDecShensu = null;
    target.lineManager = null;
    target.editDecHd = null;
    target.shenSuHd = null;
    target.editDec = null;
    target.rcvImg = null;
    target.pic = null;
    target.videoTitle = null;
    target.progress = null;
    target.pic1 = null;
    target.btnQuite = null;
    target.pass = null;
    target.noPass = null;
    target.linePass = null;
    target.view22 = null;
    target.vMasker = null;
    target.textMonettype = null;
    target.lineMontype = null;
    target.editLawReason = null;
    target.lineLawReason = null;
    target.editExamLawReason = null;
    target.lineExamLawReason = null;
    target.departreason = null;
    target.shsuPic = null;
    target.rcvShensu = null;
    target.shensuRecycler = null;
    target.kezhang = null;
    target.editZyShensu = null;
    target.lineZy = null;
    target.editSecondResonse = null;
    target.lineManagerSecond = null;
    target.editLawPartyReason = null;
    target.lineLawPartyReason = null;
    target.editPartyAppealReason = null;
    target.linePartyAppealReason = null;
    target.shsuPic2 = null;
    target.rcvShensu2 = null;
    target.shensuRecycler2 = null;
    target.groupTem = null;
    target.tvRemark = null;

    // The listener is removed before the view reference is dropped. The anonymous listener
    // captures target, so leaving it attached would keep the activity reachable through the view
    // even after unbind.
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    // Each kept view gets the same two steps, detach and then forget. This continues for the
    // remaining twelve views, down to btnQuiteView.
    textTeamView.setOnClickListener(null);
    textTeamView = null;
    textView6View.setOnClickListener(null);
    textView6View = null;
    editNameView.setOnClickListener(null);
    editNameView = null;
    bossGroupteamView.setOnClickListener(null);
    bossGroupteamView = null;
    bossTeam1View.setOnClickListener(null);
    bossTeam1View = null;
    editNameboss1View.setOnClickListener(null);
    editNameboss1View = null;
    bossLine1View.setOnClickListener(null);
    bossLine1View = null;
    boss2GroupteamView.setOnClickListener(null);
    boss2GroupteamView = null;
    bossTeam2View.setOnClickListener(null);
    bossTeam2View = null;
    editNameboss2View.setOnClickListener(null);
    editNameboss2View = null;
    boss2LineView.setOnClickListener(null);
    boss2LineView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;

    // Clearing target last means that an exception thrown by an earlier step leaves target set. In
    // that case a retry reaches the listener removal again instead of being rejected by the
    // already-cleared check.
    this.target = null;
  }
}
