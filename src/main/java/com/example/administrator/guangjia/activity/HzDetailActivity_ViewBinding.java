/*
 * Binds the views of an HzDetailActivity layout to that activity's fields and sends clicks on
 * tongguo, butongguo and tvBaseright to its onViewClicked. The constructor looks up each view in
 * source by id, casts it to the field's type and stores it on target; the three clickable views
 * are also kept in this object's own fields. unbind reverses this: it nulls every field on target,
 * removes the three click listeners and drops target, so it can succeed only once per binding.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * T may be HzDetailActivity or a subclass, so the same binding fills fields that a subclass
 * inherits.
 */
public class HzDetailActivity_ViewBinding<T extends HzDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  protected T target;

  /**
   * Keeps the view bound to tongguo so unbind can remove its click listener after the target field
   * is nulled.
   */
  private View view2131821650;

  /**
   * Same role for butongguo.
   */
  private View view2131821651;

  /**
   * Same role for tvBaseright.
   */
  private View view2131821217;

  /**
   * Every lookup is required: the library helper fails when an id is absent from source or the
   * view has the wrong type, and the quoted text names the field in that error.
   */
  @UiThread
  public HzDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvBingname = Utils.findRequiredViewAsType(source, R.id.tv_bingname, "field 'tvBingname'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'tvWork'", TextView.class);
    target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", TextView.class);
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // Clickable views are fetched untyped first and then cast for the field, so the same object
    // can also be kept in view2131821650 and given a listener.
    view = Utils.findRequiredView(source, R.id.tongguo, "field 'tongguo' and method 'onViewClicked'");
    target.tongguo = Utils.castView(view, R.id.tongguo, "field 'tongguo'", TextView.class);
    view2131821650 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; all three
    // listeners call the one onViewClicked, which has to tell the views apart by the View it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.butongguo, "field 'butongguo' and method 'onViewClicked'");
    target.butongguo = Utils.castView(view, R.id.butongguo, "field 'butongguo'", TextView.class);
    view2131821651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", LinearLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.tvYixiang = Utils.findRequiredViewAsType(source, R.id.tv_yixiang, "field 'tvYixiang'", TextView.class);
    target.tvTianxie = Utils.findRequiredViewAsType(source, R.id.tv_tianxie, "field 'tvTianxie'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvTz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tvTz'", TextView.class);
    target.tvJinji = Utils.findRequiredViewAsType(source, R.id.tv_jinji, "field 'tvJinji'", TextView.class);
    target.tvIlltime = Utils.findRequiredViewAsType(source, R.id.tv_illtime, "field 'tvIlltime'", TextView.class);
    target.tvIllhistory = Utils.findRequiredViewAsType(source, R.id.tv_illhistory, "field 'tvIllhistory'", TextView.class);
    target.tvIllintro = Utils.findRequiredViewAsType(source, R.id.tv_illintro, "field 'tvIllintro'", TextView.class);
    target.tvMarry = Utils.findRequiredViewAsType(source, R.id.tv_marry, "field 'tvMarry'", TextView.class);
    target.tvRelase = Utils.findRequiredViewAsType(source, R.id.tv_relase, "field 'tvRelase'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // Several field names differ from their ids, for example phone comes from lin_phone and weixin
    // from line_wexin.
    target.phone = Utils.findRequiredViewAsType(source, R.id.lin_phone, "field 'phone'", LinearLayout.class);
    target.weixin = Utils.findRequiredViewAsType(source, R.id.line_wexin, "field 'weixin'", LinearLayout.class);
    target.emil = Utils.findRequiredViewAsType(source, R.id.line_eamil, "field 'emil'", LinearLayout.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.line_qq, "field 'qq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the views.
    target.tvName = null;
    target.tvStatus = null;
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
    target.image2 = null;
    target.image3 = null;
    target.tvYixiang = null;
    target.tvTianxie = null;
    target.tvTime = null;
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
    target.tvBaseright = null;

    // Listeners are removed through the kept views because the target fields are already null
    // here; the kept references are then dropped as well.
    view2131821650.setOnClickListener(null);
    view2131821650 = null;
    view2131821651.setOnClickListener(null);
    view2131821651 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // Cleared last so the null check at the top catches any later call.
    this.target = null;
  }
}
