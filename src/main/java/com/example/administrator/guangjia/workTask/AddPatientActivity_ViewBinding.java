/*
 * Connects an AddPatientActivity to the views of its layout and later releases them. The
 * constructor looks each view up in source by id through Butter Knife's Utils, checks it against
 * the listed type and stores it in a field of the target. unbind nulls the same fields and then
 * its own target reference. Construction needs the layout already present in source, and unbind
 * may run only once.
 */
package com.example.administrator.guangjia.workTask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * The type parameter lets this binding fill fields on AddPatientActivity or any subclass of it.
 */
public class AddPatientActivity_ViewBinding<T extends AddPatientActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  @UiThread
  public AddPatientActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edQq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'edQq'", EditText.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    // The id ed_xueli is read as a TextView; an EditText there also fits, since EditText extends
    // TextView.
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.ed_xueli, "field 'tvXueli'", TextView.class);
    target.tvBingname = Utils.findRequiredViewAsType(source, R.id.tv_bingname, "field 'tvBingname'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edWx = Utils.findRequiredViewAsType(source, R.id.ed_wx, "field 'edWx'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    // The view with id iv_left must be a TextView in the layout, or binding fails.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.change, "field 'change'", Button.class);
    target.edSg = Utils.findRequiredViewAsType(source, R.id.ed_sg, "field 'edSg'", EditText.class);
    target.edTz = Utils.findRequiredViewAsType(source, R.id.ed_tz, "field 'edTz'", EditText.class);
    target.edJinji = Utils.findRequiredViewAsType(source, R.id.ed_jinji, "field 'edJinji'", EditText.class);
    target.edIlltime = Utils.findRequiredViewAsType(source, R.id.ed_illtime, "field 'edIlltime'", EditText.class);
    target.edIllhistory = Utils.findRequiredViewAsType(source, R.id.ed_illhistory, "field 'edIllhistory'", EditText.class);
    target.edIllintro = Utils.findRequiredViewAsType(source, R.id.ed_illintro, "field 'edIllintro'", EditText.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvRelase = Utils.findRequiredViewAsType(source, R.id.tv_relase, "field 'tvRelase'", TextView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // A second unbind finds the field already null and throws instead of silently doing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the target's references into the view tree.
    target.edName = null;
    target.tvSex = null;
    target.edAge = null;
    target.edPhone = null;
    target.edQq = null;
    target.tvFrom = null;
    target.tvWork = null;
    target.tvXueli = null;
    target.tvBingname = null;
    target.edAddress = null;
    target.tvCity = null;
    target.edWx = null;
    target.edEmail = null;
    target.ivLeft = null;
    target.right = null;
    target.edBeizhu = null;
    target.image = null;
    target.tvBasetitle = null;
    target.main = null;
    target.tvYixiang = null;
    target.image1 = null;
    target.image2 = null;
    target.change = null;
    target.edSg = null;
    target.edTz = null;
    target.edJinji = null;
    target.edIlltime = null;
    target.edIllhistory = null;
    target.edIllintro = null;
    target.tvMarry = null;
    target.tvRelase = null;
    target.textView4 = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
