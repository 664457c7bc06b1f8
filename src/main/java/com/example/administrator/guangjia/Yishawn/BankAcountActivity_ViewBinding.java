/*
 * Connects BankAcountActivity's bound fields and click handler to views found inside a given
 * source view, and reverses that in unbind. The constructor finds each view by id, casts it to the
 * field's type, and routes clicks on the add and change buttons through DebouncingOnClickListener
 * to target.onViewClicked. The two button views are kept so unbind can detach their listeners.
 */
package com.example.administrator.guangjia.Yishawn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

/**
 * 添加银行卡，查找收款账户
 */
public class BankAcountActivity_ViewBinding<T extends BankAcountActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as cleared.
   */
  protected T target;

  /**
   * Held so unbind can remove the click listener from the add button.
   */
  private View view2131821064;

  /**
   * Held so unbind can remove the click listener from the change button.
   */
  private View view2131821066;

  @UiThread
  public BankAcountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description names the field and method for the
    // error message.
    view = Utils.findRequiredView(source, R.id.addhospital, "field 'addhospital' and method 'onViewClicked'");
    target.addhospital = Utils.castView(view, R.id.addhospital, "field 'addhospital'", Button.class);
    view2131821064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddhostital = Utils.findRequiredViewAsType(source, R.id.ed_addhostital, "field 'tvAddhostital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changehospital, "field 'btnChangehospital' and method 'onViewClicked'");
    target.btnChangehospital = Utils.castView(view, R.id.btn_changehospital, "field 'btnChangehospital'", Button.class);
    view2131821066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChangehostital = Utils.findRequiredViewAsType(source, R.id.line_changehostital, "field 'lineChangehostital'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addhospital = null;
    target.tvAddhostital = null;
    target.btnChangehospital = null;
    target.lineChangehostital = null;
    target.lv = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are already
    // null.
    view2131821064.setOnClickListener(null);
    view2131821064 = null;
    view2131821066.setOnClickListener(null);
    view2131821066 = null;

    this.target = null;
  }
}
