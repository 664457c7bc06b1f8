/*
 * Fills Qiandao_Activity2's view fields from its layout: the header views, then for each of zbqd,
 * zbqt, wbqd and wbqt a label, a time text and a button, plus help. No click listeners are
 * attached here, so any button handling lives in the activity itself. unbind nulls every field and
 * then the target, so it can run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Qiandao_Activity2_ViewBinding<T extends Qiandao_Activity2> implements Unbinder {
  protected T target;

  @UiThread
  public Qiandao_Activity2_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view that is not the given class, throws with
    // the quoted field name in the message and stops binding at that field.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    // head_relative is cast to RelativeLayout, so the layout must declare that id with this class
    // or a subclass.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The fields here are assigned in layout order, and each is independent, so adding or removing
    // one only needs a matching line in unbind.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.zbqd = Utils.findRequiredViewAsType(source, R.id.zbqd, "field 'zbqd'", TextView.class);
    target.zbqdTime = Utils.findRequiredViewAsType(source, R.id.zbqd_time, "field 'zbqdTime'", TextView.class);
    // Buttons are bound only as fields, with no listener, so unbind has no listener to remove.
    target.btnZbqd = Utils.findRequiredViewAsType(source, R.id.btn_zbqd, "field 'btnZbqd'", Button.class);
    target.zbqt = Utils.findRequiredViewAsType(source, R.id.zbqt, "field 'zbqt'", TextView.class);
    target.zbqtTime = Utils.findRequiredViewAsType(source, R.id.zbqt_time, "field 'zbqtTime'", TextView.class);
    target.btnZbqt = Utils.findRequiredViewAsType(source, R.id.btn_zbqt, "field 'btnZbqt'", Button.class);
    target.wbqd = Utils.findRequiredViewAsType(source, R.id.wbqd, "field 'wbqd'", TextView.class);
    target.wbqdTime = Utils.findRequiredViewAsType(source, R.id.wbqd_time, "field 'wbqdTime'", TextView.class);
    target.btnWbqd = Utils.findRequiredViewAsType(source, R.id.btn_wbqd, "field 'btnWbqd'", Button.class);
    target.wbqt = Utils.findRequiredViewAsType(source, R.id.wbqt, "field 'wbqt'", TextView.class);
    target.wbqtTime = Utils.findRequiredViewAsType(source, R.id.wbqt_time, "field 'wbqtTime'", TextView.class);
    target.btnWbqt = Utils.findRequiredViewAsType(source, R.id.btn_wbqt, "field 'btnWbqt'", Button.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling releases the activity's references to the views so they are not held after unbind.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.time = null;
    target.address = null;
    target.zbqd = null;
    target.zbqdTime = null;
    target.btnZbqd = null;
    target.zbqt = null;
    target.zbqtTime = null;
    target.btnZbqt = null;
    target.wbqd = null;
    target.wbqdTime = null;
    target.btnWbqd = null;
    target.wbqt = null;
    target.wbqtTime = null;
    target.btnWbqt = null;
    target.help = null;

    // Clearing target is what makes a later unbind hit the IllegalStateException above.
    this.target = null;
  }
}
