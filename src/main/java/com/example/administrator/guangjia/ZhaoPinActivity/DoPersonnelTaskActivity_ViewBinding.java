/*
 * Connects DoPersonnelTaskActivity's three view fields to the views with matching ids inside
 * source, and clears them again on unbind. Each lookup is required, so the layout must already be
 * inflated. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class DoPersonnelTaskActivity_ViewBinding<T extends DoPersonnelTaskActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DoPersonnelTaskActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mEtLinkUrl = Utils.findRequiredViewAsType(source, R.id.et_linkUrl, "field 'mEtLinkUrl'", EditText.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLinkUrl = null;
    target.mIvImg = null;
    target.mBtnSubmit = null;

    this.target = null;
  }
}
