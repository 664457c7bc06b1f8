/*
 * Connects PrintActivy2's annotated view fields to the views of an inflated layout and clears them
 * again later. The constructor looks up each of the 28 ids under the source view, casts each view
 * to its field's class and stores it on the target, so the activity can use those fields right
 * after binding. unbind reverses this by nulling every field and the stored target, after which
 * this binding cannot be used again.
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

/**
 * The type parameter T lets the same binding fill the inherited fields of a PrintActivy2 subclass.
 */
public class PrintActivy2_ViewBinding<T extends PrintActivy2> implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks bindings that were already
   * cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread after the layout is inflated. findRequiredViewAsType throws, naming
   * the field, when an id is missing or the view has another class, so the layout must contain
   * every listed view.
   */
  @UiThread
  public PrintActivy2_ViewBinding(T target, View source) {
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
    target.userTell = Utils.findRequiredViewAsType(source, R.id.user_tell, "field 'userTell'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    // The two contact containers, their phone and address views and the waybill view are the ids
    // this binding adds beyond the PrintActivy binding; intView makes both containers visible.
    target.personConnect = Utils.findRequiredViewAsType(source, R.id.person_connect, "field 'personConnect'", LinearLayout.class);
    target.sendrTell = Utils.findRequiredViewAsType(source, R.id.sendr_tell, "field 'sendrTell'", TextView.class);
    target.sendAddress = Utils.findRequiredViewAsType(source, R.id.send_address, "field 'sendAddress'", TextView.class);
    target.personSend = Utils.findRequiredViewAsType(source, R.id.person_send, "field 'personSend'", LinearLayout.class);
    target.medicaSenno = Utils.findRequiredViewAsType(source, R.id.medica_senno, "field 'medicaSenno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // On a second call target is already null, so this throws IllegalStateException instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity sees null rather than a view.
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
    target.userTell = null;
    target.userAddress = null;
    target.personConnect = null;
    target.sendrTell = null;
    target.sendAddress = null;
    target.personSend = null;
    target.medicaSenno = null;

    // Clearing target last is what makes the next unbind call fail the check above.
    this.target = null;
  }
}
