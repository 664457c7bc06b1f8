/*
 * Binds PrintActivy's annotated view fields to the views of an inflated layout and clears them
 * again on unbind. The constructor looks up 21 ids under the source view, casts each view to its
 * field's class and stores it on the target. It covers the same set as the PrintActivy2 binding
 * minus the contact, address and waybill views. unbind nulls those fields and the stored target,
 * so it can succeed only once.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class PrintActivy_ViewBinding<T extends PrintActivy> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * Runs on the UI thread. A missing id or a view of another class makes findRequiredViewAsType
   * throw with the field name in its message, so binding fails as a whole rather than leaving some
   * fields null.
   */
  @UiThread
  public PrintActivy_ViewBinding(T target, View source) {
    this.target = target;

    target.medicaTime = Utils.findRequiredViewAsType(source, R.id.medica_time, "field 'medicaTime'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.user_type, "field 'userType'", TextView.class);
    target.medicaUser = Utils.findRequiredViewAsType(source, R.id.medica_user, "field 'medicaUser'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    target.userEge = Utils.findRequiredViewAsType(source, R.id.user_ege, "field 'userEge'", TextView.class);
    target.userHeath = Utils.findRequiredViewAsType(source, R.id.user_heath, "field 'userHeath'", TextView.class);
    target.caoyao = Utils.findRequiredViewAsType(source, R.id.caoyao, "field 'caoyao'", TextView.class);
    target.tangyao = Utils.findRequiredViewAsType(source, R.id.tangyao, "field 'tangyao'", TextView.class);
    target.fenji = Utils.findRequiredViewAsType(source, R.id.fenji, "field 'fenji'", TextView.class);
    target.hospital = Utils.findRequiredViewAsType(source, R.id.hospital, "field 'hospital'", TextView.class);
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.printview = Utils.findRequiredViewAsType(source, R.id.printview, "field 'printview'", LinearLayout.class);
    target.tvBasetitle1 = Utils.findRequiredViewAsType(source, R.id.tv_basetitle1, "field 'tvBasetitle1'", TextView.class);
    target.shenhe = Utils.findRequiredViewAsType(source, R.id.shenhe, "field 'shenhe'", TextView.class);
    target.paintname = Utils.findRequiredViewAsType(source, R.id.paintname, "field 'paintname'", TextView.class);
    target.zhongYao = Utils.findRequiredViewAsType(source, R.id.zhong_yao, "field 'zhongYao'", TextView.class);
    target.waiFenji = Utils.findRequiredViewAsType(source, R.id.wai_fenji, "field 'waiFenji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call leaves target null, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each field is reset, so later code sees null instead of a view.
    target.medicaTime = null;
    target.userType = null;
    target.medicaUser = null;
    target.userSex = null;
    target.userEge = null;
    target.userHeath = null;
    target.caoyao = null;
    target.tangyao = null;
    target.fenji = null;
    target.hospital = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.money = null;
    target.scrollView = null;
    target.printview = null;
    target.tvBasetitle1 = null;
    target.shenhe = null;
    target.paintname = null;
    target.zhongYao = null;
    target.waiFenji = null;

    this.target = null;
  }
}
