/*
 * Connects isBoardActivity's annotated fields to views in its layout and sends clicks on the posts
 * button to the activity's onClick. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the posts view so unbind can detach its listener. unbind clears every
 * field and the stored view, and it can run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class isBoardActivity_ViewBinding<T extends isBoardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View viewPosts;

  @UiThread
  public isBoardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'radioNo'", RadioButton.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'radioYes'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'radiogroup'", RadioGroup.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.posts, "field 'posts' and method 'onClick'");
    target.posts = Utils.castView(view, R.id.posts, "field 'posts'", Button.class);
    viewPosts = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.radioNo = null;
    target.radioYes = null;
    target.radiogroup = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.posts = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    viewPosts.setOnClickListener(null);
    viewPosts = null;

    this.target = null;
  }
}
