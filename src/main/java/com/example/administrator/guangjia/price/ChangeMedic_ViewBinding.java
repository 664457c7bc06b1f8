/*
 * Connects ChangeMedic's annotated fields to views in the inflated layout and later releases them.
 * The constructor looks up each id under source, checks its class and assigns it into target, and
 * it also attaches the click handler for btn_login. A missing id or wrong class throws, and the
 * description string names the field in the error. unbind nulls every field, removes the click
 * listener and may be called only once.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * The type parameter lets a subclass of ChangeMedic use the same binding.
 */
public class ChangeMedic_ViewBinding<T extends ChangeMedic> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Keeps the button view so that unbind can remove its click listener without looking it up
   * again.
   */
  private View view2131821262;

  @UiThread
  public ChangeMedic_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class. The quoted string only feeds the error message.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.fenM = Utils.findRequiredViewAsType(source, R.id.fen_m, "field 'fenM'", RadioButton.class);
    target.fenD = Utils.findRequiredViewAsType(source, R.id.fen_d, "field 'fenD'", RadioButton.class);
    target.radiogroupFentype = Utils.findRequiredViewAsType(source, R.id.radiogroup_fentype, "field 'radiogroupFentype'", RadioGroup.class);
    target.radioFenz = Utils.findRequiredViewAsType(source, R.id.radio_fenz, "field 'radioFenz'", RadioButton.class);
    target.radioFend = Utils.findRequiredViewAsType(source, R.id.radio_fend, "field 'radioFend'", RadioButton.class);
    target.radiogroupFen = Utils.findRequiredViewAsType(source, R.id.radiogroup_fen, "field 'radiogroupFen'", RadioGroup.class);
    target.lineFenji = Utils.findRequiredViewAsType(source, R.id.line_fenji, "field 'lineFenji'", LinearLayout.class);
    target.lineFj = Utils.findRequiredViewAsType(source, R.id.line_fj, "field 'lineFj'", LinearLayout.class);
    target.wfenM = Utils.findRequiredViewAsType(source, R.id.wfen_m, "field 'wfenM'", RadioButton.class);
    target.wfenD = Utils.findRequiredViewAsType(source, R.id.wfen_d, "field 'wfenD'", RadioButton.class);
    target.radiogroupWfentype = Utils.findRequiredViewAsType(source, R.id.radiogroup_wfentype, "field 'radiogroupWfentype'", RadioGroup.class);
    target.radioWaiz = Utils.findRequiredViewAsType(source, R.id.radio_waiz, "field 'radioWaiz'", RadioButton.class);
    target.radioWaib = Utils.findRequiredViewAsType(source, R.id.radio_waib, "field 'radioWaib'", RadioButton.class);
    target.radioWaid = Utils.findRequiredViewAsType(source, R.id.radio_waid, "field 'radioWaid'", RadioButton.class);
    target.radiogroupWai = Utils.findRequiredViewAsType(source, R.id.radiogroup_wai, "field 'radiogroupWai'", RadioGroup.class);
    target.lineWaifenji = Utils.findRequiredViewAsType(source, R.id.line_waifenji, "field 'lineWaifenji'", LinearLayout.class);
    target.lineWfj = Utils.findRequiredViewAsType(source, R.id.line_wfj, "field 'lineWfj'", LinearLayout.class);
    target.edCaoType = Utils.findRequiredViewAsType(source, R.id.ed_cao_type, "field 'edCaoType'", EditText.class);
    target.lineCao = Utils.findRequiredViewAsType(source, R.id.line_cao, "field 'lineCao'", LinearLayout.class);
    target.edTangFu = Utils.findRequiredViewAsType(source, R.id.ed_tang_fu, "field 'edTangFu'", EditText.class);
    target.edTangType = Utils.findRequiredViewAsType(source, R.id.ed_tang_type, "field 'edTangType'", EditText.class);
    target.edTangMl = Utils.findRequiredViewAsType(source, R.id.ed_tang_ml, "field 'edTangMl'", EditText.class);
    target.lineTang = Utils.findRequiredViewAsType(source, R.id.line_tang, "field 'lineTang'", LinearLayout.class);
    target.lineT = Utils.findRequiredViewAsType(source, R.id.line_t, "field 'lineT'", LinearLayout.class);
    target.edZHe = Utils.findRequiredViewAsType(source, R.id.ed_z_he, "field 'edZHe'", EditText.class);
    target.lineZ = Utils.findRequiredViewAsType(source, R.id.line_z, "field 'lineZ'", LinearLayout.class);
    target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", EditText.class);
    target.linePay = Utils.findRequiredViewAsType(source, R.id.line_pay, "field 'linePay'", LinearLayout.class);
    // Looked up once as a plain View because the same view serves both the btnLogin field and the
    // onClick handler. The description names both so a failure points to either use.
    View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view2131821262 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These two bindings come last. Order does not matter as long as every lookup succeeds before
    // ChangeMedic reads the fields.
    target.wfNum = Utils.findRequiredViewAsType(source, R.id.wfenji_num, "field 'wfNum'", EditText.class);
    target.fjNum = Utils.findRequiredViewAsType(source, R.id.fenji_num, "field 'fjNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of dereferencing the cleared button view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops ChangeMedic's references to the layout's views.
    target.headRelative = null;
    target.fenM = null;
    target.fenD = null;
    target.radiogroupFentype = null;
    target.radioFenz = null;
    target.radioFend = null;
    target.radiogroupFen = null;
    target.lineFenji = null;
    target.lineFj = null;
    target.wfenM = null;
    target.wfenD = null;
    target.radiogroupWfentype = null;
    target.radioWaiz = null;
    target.radioWaib = null;
    target.radioWaid = null;
    target.radiogroupWai = null;
    target.lineWaifenji = null;
    target.lineWfj = null;
    target.edCaoType = null;
    target.lineCao = null;
    target.edTangFu = null;
    target.edTangType = null;
    target.edTangMl = null;
    target.lineTang = null;
    target.lineT = null;
    target.edZHe = null;
    target.lineZ = null;
    target.payment = null;
    target.linePay = null;
    target.btnLogin = null;
    target.wfNum = null;
    target.fjNum = null;

    // The listener is removed before the reference is dropped; otherwise the button would keep a
    // handler pointing at the target.
    view2131821262.setOnClickListener(null);
    view2131821262 = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
