/*
 * Connects a payItem's view fields to the views found in a source hierarchy, and makes taps on the
 * title text call target.onClick() through a debounced listener. The constructor looks up each
 * required view by id and casts it to the field's type. unbind later nulls every field, removes
 * the title listener and drops the target. The two calls must come in that order, and a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class payItem_ViewBinding<T extends payItem> implements Unbinder {
  protected T target;

  /**
   * Holds the title view so that unbind can detach its click listener after the target field
   * itself has been cleared.
   */
  private View view2131821087;

  @UiThread
  public payItem_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    // The title is fetched untyped first and cast separately, because the same view object is
    // needed both for the tvBasetitle field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view2131821087 = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The field lv_income is filled from the layout id R.id.lv, so the field name and the id name
    // differ here.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, this check turns a repeated unbind into
    // an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;

    // The listener is removed before the reference is dropped, so the detached view no longer
    // calls back into a target whose fields are now null.
    view2131821087.setOnClickListener(null);
    view2131821087 = null;

    this.target = null;
  }
}
