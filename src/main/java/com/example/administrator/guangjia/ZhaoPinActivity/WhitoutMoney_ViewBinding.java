/*
 * Looks up the widgets of a WhitoutMoney screen inside a given root view, stores each one in the
 * matching field of the target, and wires thirteen of them to one shared click handler. The
 * constructor does all the binding in a single pass. Each clickable view is also kept in a private
 * field so that unbind can later detach its listener. unbind reverses the work by nulling every
 * target field and every kept view, and it treats the target reference as a one-shot flag, so it
 * may run only once per binding.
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
 * Generic over T so one binding also serves subclasses of WhitoutMoney; it only writes fields on
 * target and calls target.onClick.
 */
public class WhitoutMoney_ViewBinding<T extends WhitoutMoney> implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; null here means the bindings are already
   * gone, and a further unbind call throws.
   */
  protected T target;

  /**
   * Keeps the view that got a click listener for text_teamgroup so unbind can remove that
   * listener; each later private View field does the same for one other clickable view.
   */
  private View view2131821424;

  private View view2131821289;

  private View view2131821427;

  private View view2131820858;

  private View view2131821437;

  private View view2131821885;

  private View view2131820863;

  private View view2131820864;

  private View view2131821217;

  private View view2131821436;

  private View view2131821884;

  private View view2131821435;

  private View view2131821883;

  /**
   * Must run on the UI thread. Every lookup below is a required one, so source must hold each id
   * with a matching view type, or the constructor fails with the quoted field description.
   */
  @UiThread
  public WhitoutMoney_ViewBinding(final T target, View source) {
    this.target = target;

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // Clickable views are first fetched as a plain View and then cast into the field, so one
    // reference both fills the field and receives the listener; the local view variable is reused
    // for every such pair.
    View view = Utils.findRequiredView(source, R.id.text_teamgroup, "field 'textTeamgroup' and method 'onClick'");
    target.textTeamgroup = Utils.castView(view, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    view2131821424 = view;
    // Every listener forwards to the single target.onClick, so that method must tell the sources
    // apart by the view it receives; the debouncing base class ignores taps that arrive while an
    // earlier click is still inside its debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_team, "field 'textTeam' and method 'onClick'");
    target.textTeam = Utils.castView(view, R.id.text_team, "field 'textTeam'", TextView.class);
    view2131821289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_moneyproject, "field 'textMoneyproject' and method 'onClick'");
    target.textMoneyproject = Utils.castView(view, R.id.text_moneyproject, "field 'textMoneyproject'", TextView.class);
    view2131821427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_name, "field 'editName' and method 'onClick'");
    target.editName = Utils.castView(view, R.id.edit_name, "field 'editName'", TextView.class);
    view2131820858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need no click handling are found and cast in one call and are not kept for
    // unbind.
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_nameboss1, "field 'editNameboss1' and method 'onClick'");
    target.editNameboss1 = Utils.castView(view, R.id.edit_nameboss1, "field 'editNameboss1'", TextView.class);
    view2131821437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bossMoney1 = Utils.findRequiredViewAsType(source, R.id.boss_money1, "field 'bossMoney1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.edit_nameboss2, "field 'editNameboss2' and method 'onClick'");
    target.editNameboss2 = Utils.castView(view, R.id.edit_nameboss2, "field 'editNameboss2'", TextView.class);
    view2131821885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editBossmoney2 = Utils.findRequiredViewAsType(source, R.id.edit_bossmoney2, "field 'editBossmoney2'", MaterialEditText.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131820863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // pass and noPass are bound as Buttons but get no listener here, so a click on them reaches no
    // handler from this binding.
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.noPass = Utils.findRequiredViewAsType(source, R.id.no_pass, "field 'noPass'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_team1, "field 'bossTeam1' and method 'onClick'");
    target.bossTeam1 = Utils.castView(view, R.id.boss_team1, "field 'bossTeam1'", TextView.class);
    view2131821436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss_team2, "field 'bossTeam2' and method 'onClick'");
    target.bossTeam2 = Utils.castView(view, R.id.boss_team2, "field 'bossTeam2'", TextView.class);
    view2131821884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // vMasker is stored with the plain View type, so no cast check is made on it.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.editTotalmoney = Utils.findRequiredViewAsType(source, R.id.edit_totalmoney, "field 'editTotalmoney'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", LinearLayout.class);
    // Bound as a WheelView from the pickerview library; the lookup fails if the layout holds
    // another view type under this id.
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    // bossGroupteam and boss2Groupteam are the last clickable views. Any new clickable view needs
    // its own kept field set here and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.boss_groupteam, "field 'bossGroupteam' and method 'onClick'");
    target.bossGroupteam = Utils.castView(view, R.id.boss_groupteam, "field 'bossGroupteam'", TextView.class);
    view2131821435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.boss2_groupteam, "field 'boss2Groupteam' and method 'onClick'");
    target.boss2Groupteam = Utils.castView(view, R.id.boss2_groupteam, "field 'boss2Groupteam'", TextView.class);
    view2131821883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining fields, down to groupTem, are plain lookups. A missing id among them still
    // aborts the constructor, and the fields assigned before it stay set.
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.lineJiwei = Utils.findRequiredViewAsType(source, R.id.line_jiwei, "field 'lineJiwei'", LinearLayout.class);
    target.lineGroups = Utils.findRequiredViewAsType(source, R.id.line_groups, "field 'lineGroups'", LinearLayout.class);
    target.linePass = Utils.findRequiredViewAsType(source, R.id.line_pass, "field 'linePass'", LinearLayout.class);
    target.textTeamgErr = Utils.findRequiredViewAsType(source, R.id.text_teamg_err, "field 'textTeamgErr'", TextView.class);
    target.lineErr = Utils.findRequiredViewAsType(source, R.id.line_err, "field 'lineErr'", LinearLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.dec2 = Utils.findRequiredViewAsType(source, R.id.dec2, "field 'dec2'", MaterialEditText.class);
    target.kezhang = Utils.findRequiredViewAsType(source, R.id.kezhang, "field 'kezhang'", LinearLayout.class);
    target.groupTem = Utils.findRequiredViewAsType(source, R.id.group_tem, "field 'groupTem'", TextView.class);
  }

  /**
   * Reads target into a local before nulling the field, so the clears below still reach the target
   * while a second call sees null and throws. Overrides must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the target's references to every bound view, including those without a listener, so
    // the target keeps no view from this binding.
    target.headRelative = null;
    target.textTeamgroup = null;
    target.textTeam = null;
    target.textMoneyproject = null;
    target.editName = null;
    target.editMoney1 = null;
    target.editNameboss1 = null;
    target.bossMoney1 = null;
    target.editNameboss2 = null;
    target.editBossmoney2 = null;
    target.editDec = null;
    target.pic = null;
    target.btnQuite = null;
    target.pass = null;
    target.noPass = null;
    target.tvBaseright = null;
    target.bossTeam1 = null;
    target.bossTeam2 = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.vMasker = null;
    target.editTotalmoney = null;
    target.totalMoney = null;
    target.view22 = null;
    target.textView6 = null;
    target.bossGroupteam = null;
    target.boss2Groupteam = null;
    target.down = null;
    target.lineJiwei = null;
    target.lineGroups = null;
    target.linePass = null;
    target.textTeamgErr = null;
    target.lineErr = null;
    target.rcvImg = null;
    target.progress = null;
    target.pic1 = null;
    target.videoTitle = null;
    target.dec2 = null;
    target.kezhang = null;
    target.groupTem = null;

    // Each listener captured the target, so it is removed from its view before the kept reference
    // is nulled. Every field cleared here must have been assigned in the constructor, or this call
    // throws a NullPointerException.
    view2131821424.setOnClickListener(null);
    view2131821424 = null;
    view2131821289.setOnClickListener(null);
    view2131821289 = null;
    view2131821427.setOnClickListener(null);
    view2131821427 = null;
    view2131820858.setOnClickListener(null);
    view2131820858 = null;
    view2131821437.setOnClickListener(null);
    view2131821437 = null;
    view2131821885.setOnClickListener(null);
    view2131821885 = null;
    view2131820863.setOnClickListener(null);
    view2131820863 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821436.setOnClickListener(null);
    view2131821436 = null;
    view2131821884.setOnClickListener(null);
    view2131821884 = null;
    view2131821435.setOnClickListener(null);
    view2131821435 = null;
    view2131821883.setOnClickListener(null);
    view2131821883 = null;
  }
}
