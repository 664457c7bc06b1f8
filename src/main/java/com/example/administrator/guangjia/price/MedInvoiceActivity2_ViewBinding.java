/*
 * Connects MedInvoiceActivity2's annotated view fields to views found by id under a given root
 * view, and clears them again later. The constructor fails through Utils.findRequiredViewAsType if
 * an id is missing or has the wrong type, and unbind nulls every field and the target.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class MedInvoiceActivity2_ViewBinding<T extends MedInvoiceActivity2> implements Unbinder {
  /**
   * Held until unbind so it can clear the fields; it is null afterwards.
   */
  protected T target;

  @UiThread
  public MedInvoiceActivity2_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.tvMedInvoice = Utils.findRequiredViewAsType(source, R.id.tv_med_invoice, "field 'tvMedInvoice'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.tvMedInvoice = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;

    this.target = null;
  }
}
