/*
 * Connects a DetialActivity's fields to the views found in a source view, and wires four clickable
 * views to the activity's onClick. The constructor looks up each view by id and casts it to the
 * field's type. For text_type1, text_type2, text_time and tv_baseright it also attaches a listener
 * that forwards to target.onClick, and keeps the view so unbind can detach it later. unbind
 * reverses all of this and may run only once. Both run on the UI thread.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

@SuppressWarnings("UncheckedCast")
public class DetialActivity_ViewBinding<T extends DetialActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value is what marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * These four fields keep the views that got click listeners. unbind needs them to remove those
   * listeners, because the activity fields no longer point at them by then.
   */
  private View view2131821361;

  private View view2131821363;

  private View view2131821292;

  private View view2131821217;

  @UiThread
  public DetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a temporary for each view that needs both a field and a listener.
    View view;
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The lookup and the cast are split so the raw view can be stored and given a listener. The
    // description string names both the field and the method, for the error raised when the id is
    // missing from source.
    view = Utils.findRequiredView(source, R.id.text_type1, "field 'textType1' and method 'onClick'");
    target.textType1 = Utils.castView(view, R.id.text_type1, "field 'textType1'", TextView.class);
    view2131821361 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // doClick. Every wired view routes to the same target.onClick, which must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", EditText.class);
    target.textStatu = Utils.findRequiredViewAsType(source, R.id.text_statu, "field 'textStatu'", TextView.class);
    target.textType = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'textType'", TextView.class);
    target.detial = Utils.findRequiredViewAsType(source, R.id.detial, "field 'detial'", TextView.class);
    // The field is matched by id, so rcvShensu is filled from pic_recy even though the names
    // differ.
    target.rcvShensu = Utils.findRequiredViewAsType(source, R.id.pic_recy, "field 'rcvShensu'", RecyclerView.class);
    target.appeal = Utils.findRequiredViewAsType(source, R.id.appeal, "field 'appeal'", MaterialEditText.class);
    target.textDirectorReason = Utils.findRequiredViewAsType(source, R.id.text_directorReason, "field 'textDirectorReason'", TextView.class);
    target.lineDirectorReason = Utils.findRequiredViewAsType(source, R.id.line_directorReason, "field 'lineDirectorReason'", LinearLayout.class);
    target.textFinanceReason = Utils.findRequiredViewAsType(source, R.id.text_financeReason, "field 'textFinanceReason'", TextView.class);
    target.lineFinanceReason = Utils.findRequiredViewAsType(source, R.id.line_financeReason, "field 'lineFinanceReason'", LinearLayout.class);
    target.textAppealReason = Utils.findRequiredViewAsType(source, R.id.text_appealReason, "field 'textAppealReason'", TextView.class);
    target.lineAppealReason = Utils.findRequiredViewAsType(source, R.id.line_appealReason, "field 'lineAppealReason'", LinearLayout.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.noPass = Utils.findRequiredViewAsType(source, R.id.no_pass, "field 'noPass'", Button.class);
    target.linePass = Utils.findRequiredViewAsType(source, R.id.line_pass, "field 'linePass'", LinearLayout.class);
    target.post = Utils.findRequiredViewAsType(source, R.id.post, "field 'post'", Button.class);
    // view22 is a WheelView from the pickerview library.
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    // vMasker is bound as a plain View with no cast, so any view type with this id is accepted.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.textHearReason = Utils.findRequiredViewAsType(source, R.id.text_hearReason, "field 'textHearReason'", TextView.class);
    target.lineHearReason = Utils.findRequiredViewAsType(source, R.id.line_hearReason, "field 'lineHearReason'", LinearLayout.class);
    target.textComplainReason = Utils.findRequiredViewAsType(source, R.id.text_complainReason, "field 'textComplainReason'", TextView.class);
    target.lineComplainReason = Utils.findRequiredViewAsType(source, R.id.line_complainReason, "field 'lineComplainReason'", LinearLayout.class);
    target.lineProject = Utils.findRequiredViewAsType(source, R.id.line_project, "field 'lineProject'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_type2, "field 'textType2' and method 'onClick'");
    target.textType2 = Utils.castView(view, R.id.text_type2, "field 'textType2'", TextView.class);
    view2131821363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineProject2 = Utils.findRequiredViewAsType(source, R.id.line_project2, "field 'lineProject2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_time, "field 'textTime' and method 'onClick'");
    target.textTime = Utils.castView(view, R.id.text_time, "field 'textTime'", TextView.class);
    view2131821292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.newtextType = Utils.findRequiredViewAsType(source, R.id.newtext_type, "field 'newtextType'", TextView.class);
    target.lineNewproject = Utils.findRequiredViewAsType(source, R.id.line_newproject, "field 'lineNewproject'", LinearLayout.class);
    // tv_baseright only gets a click listener. No activity field is assigned, so its only
    // reference is view2131821217.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every bound field is set back to null, so the activity no longer holds references to these
    // views.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.headRelative = null;
    target.textType1 = null;
    target.textTeam = null;
    target.lineTeam = null;
    target.textName = null;
    target.textMoney = null;
    target.textStatu = null;
    target.textType = null;
    target.detial = null;
    target.rcvShensu = null;
    target.appeal = null;
    target.textDirectorReason = null;
    target.lineDirectorReason = null;
    target.textFinanceReason = null;
    target.lineFinanceReason = null;
    target.textAppealReason = null;
    target.lineAppealReason = null;
    target.pass = null;
    target.noPass = null;
    target.linePass = null;
    target.post = null;
    target.view22 = null;
    target.vMasker = null;
    target.textHearReason = null;
    target.lineHearReason = null;
    target.textComplainReason = null;
    target.lineComplainReason = null;
    target.lineProject = null;
    target.textType2 = null;
    target.lineProject2 = null;
    target.textTime = null;
    target.lineTime = null;
    target.newtextType = null;
    target.lineNewproject = null;

    // Each listener is removed before its reference is dropped. Afterwards nothing here can reach
    // that view.
    view2131821361.setOnClickListener(null);
    view2131821361 = null;
    view2131821363.setOnClickListener(null);
    view2131821363 = null;
    view2131821292.setOnClickListener(null);
    view2131821292 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // The target is cleared last, so the null check above will reject any later unbind.
    this.target = null;
  }
}
