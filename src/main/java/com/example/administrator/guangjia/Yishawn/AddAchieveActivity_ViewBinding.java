/*
 * Connects the views of an AddAchieveActivity layout to that activity's fields and releases them
 * again. The constructor looks up each view id in the given root view and casts it to the field's
 * type, failing with an error that names the field when a view is missing or of the wrong class.
 * unbind clears every field and then the target, so the binding can be released only once and must
 * have been constructed first.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.ScrollGridView;

/**
 * The generic bound lets this binding also serve subclasses of AddAchieveActivity, whose inherited
 * fields are filled the same way.
 */
public class AddAchieveActivity_ViewBinding<T extends AddAchieveActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddAchieveActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type,
    // construction throws, and the message includes the quoted field name for diagnosis.
    target.edCourse = Utils.findRequiredViewAsType(source, R.id.ed_course, "field 'edCourse'", EditText.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    target.edTotal = Utils.findRequiredViewAsType(source, R.id.ed_total, "field 'edTotal'", EditText.class);
    target.edPaid = Utils.findRequiredViewAsType(source, R.id.ed_paid, "field 'edPaid'", EditText.class);
    target.edAward = Utils.findRequiredViewAsType(source, R.id.ed_award, "field 'edAward'", EditText.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", ScrollGridView.class);
    target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
    target.edPatient = Utils.findRequiredViewAsType(source, R.id.ed_patient, "field 'edPatient'", EditText.class);
    target.tvMonthtotal = Utils.findRequiredViewAsType(source, R.id.tv_monthtotal, "field 'tvMonthtotal'", TextView.class);
    target.rlAcount = Utils.findRequiredViewAsType(source, R.id.rl_acount, "field 'rlAcount'", RelativeLayout.class);
    target.rlDoctor = Utils.findRequiredViewAsType(source, R.id.rl_doctor, "field 'rlDoctor'", RelativeLayout.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_payTime, "field 'rlPayTime'", RelativeLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.edYear = Utils.findRequiredViewAsType(source, R.id.ed_year, "field 'edYear'", EditText.class);
    target.edExten = Utils.findRequiredViewAsType(source, R.id.ed_exten, "field 'edExten'", EditText.class);
    target.edAppoint = Utils.findRequiredViewAsType(source, R.id.ed_appoint, "field 'edAppoint'", EditText.class);
    target.edHelp = Utils.findRequiredViewAsType(source, R.id.ed_help, "field 'edHelp'", EditText.class);
    target.llYearHelp = Utils.findRequiredViewAsType(source, R.id.ll_year_help, "field 'llYearHelp'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
    target.edMessageFrom = Utils.findRequiredViewAsType(source, R.id.ed_message_from, "field 'edMessageFrom'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call, or a call after the target has been cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of the old layout once the
    // binding is released.
    target.edCourse = null;
    target.rlCourse = null;
    target.edTotal = null;
    target.edPaid = null;
    target.edAward = null;
    target.tvAcount = null;
    target.tvDoctor = null;
    target.gv = null;
    target.edRemark = null;
    target.btSubmit = null;
    target.edPatient = null;
    target.tvMonthtotal = null;
    target.rlAcount = null;
    target.rlDoctor = null;
    target.rlPayTime = null;
    target.tvHint = null;
    target.edYear = null;
    target.edExten = null;
    target.edAppoint = null;
    target.edHelp = null;
    target.llYearHelp = null;
    target.tvPayTime = null;
    target.edMessageFrom = null;

    // Clearing the target is what makes a later unbind hit the already-cleared check above.
    this.target = null;
  }
}
