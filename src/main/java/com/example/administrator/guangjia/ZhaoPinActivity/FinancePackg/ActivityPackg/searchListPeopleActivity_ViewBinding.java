/*
 * Connects searchListPeopleActivity's thirteen view fields to views found by id in a source
 * hierarchy, and makes taps on ss call target.onClick(), which starts the name search. The
 * constructor must run before the activity touches any of these fields. unbind nulls them all,
 * detaches the ss listener and drops the target, and a second unbind throws IllegalStateException.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class searchListPeopleActivity_ViewBinding<T extends searchListPeopleActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the ss view so that unbind can remove its listener after target.ss has already been
   * nulled.
   */
  private View view2131821214;

  @UiThread
  public searchListPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.rlAccount = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    // ss is fetched untyped and then cast, because the same view is stored in the field and also
    // used as the click source.
    view = Utils.findRequiredView(source, R.id.ss, "field 'ss' and method 'onClick'");
    target.ss = Utils.castView(view, R.id.ss, "field 'ss'", TextView.class);
    view2131821214 = view;
    // Debouncing drops a rapid second tap, so a quick double tap on ss sends one search request
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so this check rejects a repeated call instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.tvAccount = null;
    target.rlAccount = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;
    target.edSs = null;
    target.ss = null;
    target.searchLine = null;

    // Clearing the listener first stops later taps on the retained view from calling onClick on an
    // activity whose fields are now null.
    view2131821214.setOnClickListener(null);
    view2131821214 = null;

    this.target = null;
  }
}
