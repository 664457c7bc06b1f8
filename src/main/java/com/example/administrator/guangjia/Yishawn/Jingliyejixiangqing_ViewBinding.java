/*
 * Injects and clears the views of a Jingliyejixiangqing through ButterKnife. The constructor looks
 * up each view by id inside the source view and assigns it to the matching field, cast to the
 * declared type. unbind sets those fields back to null and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Jingliyejixiangqing_ViewBinding<T extends Jingliyejixiangqing> implements Unbinder {
  /**
   * Holds the bound activity; it becomes null after unbind, which then acts as the already-cleared
   * marker.
   */
  protected T target;

  @UiThread
  public Jingliyejixiangqing_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field in its description string
    // when the id is missing or the view has a different type.
    target.riqis = Utils.findRequiredViewAsType(source, R.id.riqis, "field 'riqis'", TextView.class);
    // The id line_xingmings is bound here as a TextView, matching the field's annotation.
    target.xingmings = Utils.findRequiredViewAsType(source, R.id.line_xingmings, "field 'xingmings'", TextView.class);
    target.zhanqus = Utils.findRequiredViewAsType(source, R.id.zhanqus, "field 'zhanqus'", TextView.class);
    target.keshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'keshi'", LinearLayout.class);
    target.keshis = Utils.findRequiredViewAsType(source, R.id.keshis, "field 'keshis'", TextView.class);
    target.yisheng = Utils.findRequiredViewAsType(source, R.id.line_yisheng, "field 'yisheng'", LinearLayout.class);
    target.yishengs = Utils.findRequiredViewAsType(source, R.id.yishengs, "field 'yishengs'", TextView.class);
    target.huanzhexingmings = Utils.findRequiredViewAsType(source, R.id.huanzhexingmings, "field 'huanzhexingmings'", TextView.class);
    target.shifu = Utils.findRequiredViewAsType(source, R.id.line_shifukuan, "field 'shifu'", LinearLayout.class);
    target.shifus = Utils.findRequiredViewAsType(source, R.id.shifukuans, "field 'shifus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.riqis = null;
    target.xingmings = null;
    target.zhanqus = null;
    target.keshi = null;
    target.keshis = null;
    target.yisheng = null;
    target.yishengs = null;
    target.huanzhexingmings = null;
    target.shifu = null;
    target.shifus = null;

    // Cleared last, so a failed second unbind finds null and throws before touching any fields.
    this.target = null;
  }
}
