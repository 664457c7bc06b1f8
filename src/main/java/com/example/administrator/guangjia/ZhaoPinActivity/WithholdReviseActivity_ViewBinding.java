/*
 * Binds the five views of WithholdReviseActivity from a root view and sends taps on btn_submit to
 * btnSubmit through a debounced listener. The submit view is kept here so unbind can remove that
 * listener. unbind nulls the fields and may run only once; a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class WithholdReviseActivity_ViewBinding<T extends WithholdReviseActivity> implements Unbinder {
  protected T target;

  private View view2131821030;

  @UiThread
  public WithholdReviseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTeamGroup = Utils.findRequiredViewAsType(source, R.id.text_teamgroup, "field 'mTvTeamGroup'", TextView.class);
    target.mTvPeopel = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'mTvPeopel'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mEtMoney'", EditText.class);
    target.mEditDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'mEditDec'", EditText.class);
    target.mRvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    // The submit button is not stored on the target, only in this binding, because it is needed
    // just for its click.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "method 'btnSubmit'");
    view2131821030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears the field before the resets, so a repeat call throws instead of
    // clearing twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTeamGroup = null;
    target.mTvPeopel = null;
    target.mEtMoney = null;
    target.mEditDec = null;
    target.mRvPic = null;

    view2131821030.setOnClickListener(null);
    view2131821030 = null;
  }
}
