/*
 * Links the five view fields of OfficeShenHeActivity to views found by id under a given root, and
 * later clears them. The constructor fills each field through Utils.findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. unbind nulls every field and then the
 * target reference.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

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

public class OfficeShenHeActivity_ViewBinding<T extends OfficeShenHeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OfficeShenHeActivity_ViewBinding(T target, View source) {
    // Held so unbind can reach the same activity's fields.
    this.target = target;

    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind call throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;

    this.target = null;
  }
}
