/*
 * Binds the update-profile screen's views into its fields and clears them again. The constructor
 * looks up every view by resource id inside `source` and assigns it to the matching field on
 * `target`. `unbind` later sets all of those fields back to null. The instance keeps `target`
 * between the two calls, and a null `target` marks the bindings as already cleared. `unbind` must
 * therefore run at most once per binding.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class UpdataActivity_ViewBinding<T extends UpdataActivity> implements Unbinder {
  /**
   * The screen whose fields are filled and later cleared. It is non-null from construction until
   * `unbind`, and after that a second `unbind` call fails at the null check.
   */
  protected T target;

  @UiThread
  public UpdataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // In Butter Knife, `findRequiredViewAsType` throws when the id is absent from `source` or the
    // view cannot be cast to the given class. The quoted field name is used only in that error
    // message. Binding therefore stops at the first missing view, and fields after it stay
    // unassigned.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.edAge = Utils.findRequiredViewAsType(source, R.id.ed_age, "field 'edAge'", EditText.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    target.edQq = Utils.findRequiredViewAsType(source, R.id.ed_qq, "field 'edQq'", EditText.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.ed_xueli, "field 'tvXueli'", TextView.class);
    target.tvBingname = Utils.findRequiredViewAsType(source, R.id.tv_bingname, "field 'tvBingname'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.edWx = Utils.findRequiredViewAsType(source, R.id.ed_wx, "field 'edWx'", EditText.class);
    target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
    // The view is cast to `TextView` here, so the layout's view with this id must be a `TextView`
    // or a subclass of it.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", EditText.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // `main` is bound as a `LinearLayout` container rather than a text or image view.
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvRelase = Utils.findRequiredViewAsType(source, R.id.tv_relase, "field 'tvRelase'", TextView.class);
    target.edSg = Utils.findRequiredViewAsType(source, R.id.ed_sg, "field 'edSg'", EditText.class);
    target.edTz = Utils.findRequiredViewAsType(source, R.id.ed_tz, "field 'edTz'", EditText.class);
    target.edJinji = Utils.findRequiredViewAsType(source, R.id.ed_jinji, "field 'edJinji'", EditText.class);
    target.edIlltime = Utils.findRequiredViewAsType(source, R.id.ed_illtime, "field 'edIlltime'", EditText.class);
    target.edIllhistory = Utils.findRequiredViewAsType(source, R.id.ed_illhistory, "field 'edIllhistory'", EditText.class);
    target.edIllintro = Utils.findRequiredViewAsType(source, R.id.ed_illintro, "field 'edIllintro'", EditText.class);
    // These four rows are bound as `LinearLayout` containers separate from the phone, email, QQ
    // and WeChat input fields bound above. The field names `emil` and `weixin` are used exactly as
    // the screen declares them.
    target.phone = Utils.findRequiredViewAsType(source, R.id.line_phone, "field 'phone'", LinearLayout.class);
    target.emil = Utils.findRequiredViewAsType(source, R.id.line_email, "field 'emil'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.line_qq, "field 'qq'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.line_wexin, "field 'weixin'", LinearLayout.class);
    target.isChangeName = Utils.findRequiredViewAsType(source, R.id.is_change_name, "field 'isChangeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so the null check and the clearing all act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting each field to null drops the screen's hold on views that belong to a layout which
    // may already be gone. The fields are cleared in the same order the constructor assigned them.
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
    target.tvMarry = null;
    target.tvRelase = null;
    target.edSg = null;
    target.edTz = null;
    target.edJinji = null;
    target.edIlltime = null;
    target.edIllhistory = null;
    target.edIllintro = null;
    target.phone = null;
    target.emil = null;
    target.qq = null;
    target.weixin = null;
    target.isChangeName = null;

    // Clearing `target` last is what makes a repeated `unbind` throw `IllegalStateException`
    // instead of silently doing nothing.
    this.target = null;
  }
}
