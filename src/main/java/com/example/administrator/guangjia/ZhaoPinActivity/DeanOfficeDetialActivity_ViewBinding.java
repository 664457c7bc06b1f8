/*
 * Connects the views of a DeanOfficeDetialActivity layout to the activity's fields and releases
 * them again. The constructor resolves every required view from the source view by id and casts
 * each one to its field type. It also wires two of those views so that their clicks reach the
 * activity's onClick. unbind is called once, when the bindings are no longer needed: it clears the
 * fields and listeners, and a second call fails.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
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

public class DeanOfficeDetialActivity_ViewBinding<T extends DeanOfficeDetialActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the bindings as already
   * released.
   */
  protected T target;

  /**
   * Keeps the btn_revise view so that unbind can detach its click listener after the activity
   * field has been nulled.
   */
  private View view2131756003;

  /**
   * Keeps the tv_baseright view so that unbind can detach its click listener after the activity
   * field has been nulled.
   */
  private View view2131755163;

  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted text is
   * the description used in that error. A layout change therefore fails here instead of leaving a
   * null field to be hit later.
   */
  @UiThread
  public DeanOfficeDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTeamgroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    target.textPeople = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'textPeople'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", MaterialEditText.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    // Looked up as a plain View first so that one reference can both be cast into the field and
    // kept for listener removal; the description names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.btn_revise, "field 'mBtnRevise' and method 'onClick'");
    target.mBtnRevise = Utils.castView(view, R.id.btn_revise, "field 'mBtnRevise'", Button.class);
    view2131756003 = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled, then forwards to the activity's single onClick, which has to tell the two views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vMasker stays a plain View, so no cast or type check applies to it.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // Same pattern as btn_revise: the title bar's right text view also feeds the shared onClick.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131755163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", SearchView.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'btnPass'", Button.class);
    target.btnNopass = Utils.findRequiredViewAsType(source, R.id.btn_nopass, "field 'btnNopass'", Button.class);
    target.passLine = Utils.findRequiredViewAsType(source, R.id.pass_line, "field 'passLine'", LinearLayout.class);
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.editZyShensu = Utils.findRequiredViewAsType(source, R.id.edit_zy_shensu, "field 'editZyShensu'", TextView.class);
    target.lineSh = Utils.findRequiredViewAsType(source, R.id.line_sh, "field 'lineSh'", LinearLayout.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_rejectReason, "field 'mTvRejectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, so the null check and all the clearing act on one
    // reference.
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textTeamgroup = null;
    target.textTeam = null;
    target.textPeople = null;
    target.textMoney = null;
    target.editDec = null;
    target.pic = null;
    target.btnQuite = null;
    target.mBtnRevise = null;
    target.vMasker = null;
    target.lineTeam = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.editPeople = null;
    target.btnPass = null;
    target.btnNopass = null;
    target.passLine = null;
    target.view22 = null;
    target.down = null;
    target.textView6 = null;
    target.rcvImg = null;
    target.editZyShensu = null;
    target.lineSh = null;
    target.mTvRejectReason = null;

    // Listeners are removed before the references are dropped; otherwise the views would keep
    // anonymous listeners that capture the activity.
    view2131756003.setOnClickListener(null);
    view2131756003 = null;
    view2131755163.setOnClickListener(null);
    view2131755163 = null;

    // Cleared last; this is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}
