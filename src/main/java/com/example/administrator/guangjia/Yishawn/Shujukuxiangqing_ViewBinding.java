/*
 * Binds the views of one inflated layout to the view fields of a Shujukuxiangqing instance, and
 * releases them again. The constructor looks up each view under `source` by resource id through
 * Butter Knife's `Utils.findRequiredViewAsType`, which fails if the id is absent or the view has
 * the wrong type. `unbind` nulls the same fields in the same order and then drops the target. A
 * second `unbind` call therefore throws instead of silently doing nothing.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * The bound on T lets the constructor write the view fields of Shujukuxiangqing, or of a subclass,
 * directly on the target without casts.
 */
public class Shujukuxiangqing_ViewBinding<T extends Shujukuxiangqing> implements Unbinder {
  /**
   * Holds the bound object until `unbind`; a null value here is the marker that the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. For each field, the string argument names the field so a failed
   * lookup can report which binding broke, and the class argument is the type the found view is
   * cast to.
   */
  @UiThread
  public Shujukuxiangqing_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBingname = Utils.findRequiredViewAsType(source, R.id.tv_bingname, "field 'tvBingname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    // `edPhone`, `edAddress` and `edBeizhu` are bound as TextView, so the views at those ids must
    // be TextView or a subclass of it.
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tongguo = Utils.findRequiredViewAsType(source, R.id.tongguo, "field 'tongguo'", TextView.class);
    target.butongguo = Utils.findRequiredViewAsType(source, R.id.butongguo, "field 'butongguo'", TextView.class);
    // `line0` is a LinearLayout container, not text, and `image` below is the only ImageView
    // binding.
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.tvTianxie = Utils.findRequiredViewAsType(source, R.id.tv_tianxie, "field 'tvTianxie'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHuifang = Utils.findRequiredViewAsType(source, R.id.tv_huifang, "field 'tvHuifang'", TextView.class);
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.tvJinji = Utils.findRequiredViewAsType(source, R.id.tv_jinji, "field 'tvJinji'", TextView.class);
    target.tvIlltime = Utils.findRequiredViewAsType(source, R.id.tv_illtime, "field 'tvIlltime'", TextView.class);
    target.tvIllhistory = Utils.findRequiredViewAsType(source, R.id.tv_illhistory, "field 'tvIllhistory'", TextView.class);
    target.tvIllintro = Utils.findRequiredViewAsType(source, R.id.tv_illintro, "field 'tvIllintro'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvRelase = Utils.findRequiredViewAsType(source, R.id.tv_relase, "field 'tvRelase'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // The last four field names differ from their ids (`lin_phone`, `line_wexin`, `line_eamil`,
    // `line_qq`). Renaming either side means editing this line as well as the layout.
    target.phone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'phone'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.line_wexin, "field 'weixin'", LinearLayout.class);
    target.emil = Utils.findRequiredViewAsType(source, R.id.line_eamil, "field 'emil'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.line_qq, "field 'qq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy and checks it first, so a repeated call fails before touching any
    // field.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field leaves the target holding no views after unbind, and any later use of
    // these fields sees null.
    target.tvName = null;
    target.tvBingname = null;
    target.tvSex = null;
    target.tvAge = null;
    target.tvWork = null;
    target.tvXueli = null;
    target.edPhone = null;
    target.tvCity = null;
    target.tvWx = null;
    target.tvFrom = null;
    target.edAddress = null;
    target.edBeizhu = null;
    target.tvQq = null;
    target.tvEmail = null;
    target.tongguo = null;
    target.butongguo = null;
    target.line0 = null;
    target.image = null;
    target.tvYixiang = null;
    target.tvTianxie = null;
    target.tvTime = null;
    target.tvHuifang = null;
    target.tvSg = null;
    target.tvTz = null;
    target.tvJinji = null;
    target.tvIlltime = null;
    target.tvIllhistory = null;
    target.tvIllintro = null;
    target.tvMarry = null;
    target.tvRelase = null;
    target.main = null;
    target.phone = null;
    target.weixin = null;
    target.emil = null;
    target.qq = null;

    // Done last so that the null check above rejects every later call.
    this.target = null;
  }
}
