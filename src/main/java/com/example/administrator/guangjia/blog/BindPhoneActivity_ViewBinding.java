/*
 * Connects BindPhoneActivity's four view fields to layout views by id and sends clicks on the two
 * buttons to its onViewClicked method. The constructor looks up each required view and throws with
 * the quoted description if the id is missing or the type is wrong. Clicks go through
 * ButterKnife's DebouncingOnClickListener, which ignores clicks that arrive in rapid succession.
 * unbind undoes all of this: it nulls the fields, removes the listeners and drops the target. A
 * second call throws.
 */
package com.example.administrator.guangjia.blog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Kept, together with btnBindView, so unbind can detach the listener that was set here.
   */
  private View btnValidateView;

  private View btnBindView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
    // Fetched as a plain View first because the same reference gets the click listener; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onViewClicked'");
    target.btnValidate = Utils.castView(view, R.id.btn_validate, "field 'btnValidate'", Button.class);
    btnValidateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edValidate = Utils.findRequiredViewAsType(source, R.id.ed_validate, "field 'edValidate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind, "field 'btnBind' and method 'onViewClicked'");
    target.btnBind = Utils.castView(view, R.id.btn_bind, "field 'btnBind'", Button.class);
    btnBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edPhone = null;
    target.btnValidate = null;
    target.edValidate = null;
    target.btnBind = null;

    // Removing the listeners drops their references to the activity, which they captured as
    // target.
    btnValidateView.setOnClickListener(null);
    btnValidateView = null;
    btnBindView.setOnClickListener(null);
    btnBindView = null;

    this.target = null;
  }
}
