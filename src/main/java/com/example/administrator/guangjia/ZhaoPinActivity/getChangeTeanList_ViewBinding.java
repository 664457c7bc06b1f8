/*
 * Binds the getChangeTeanList screen's seven annotated views with ButterKnife and sends clicks on
 * tv_baseright to the target's no-argument onClick(). Because that handler takes no View, the
 * clicked view p0 is dropped. unbind nulls the fields, removes the one listener through the saved
 * view and clears target, so a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class getChangeTeanList_ViewBinding<T extends getChangeTeanList> implements Unbinder {
  protected T target;

  /**
   * Keeps the tv_baseright view so unbind can detach its listener after tvBaseright is nulled.
   */
  private View view2131821217;

  @UiThread
  public getChangeTeanList_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if any id is missing from source or has the wrong type, so the layout must contain
    // all seven ids.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.tvBaseright = null;
    target.mRadioGroup = null;
    target.mRb1 = null;
    target.mRb2 = null;

    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
