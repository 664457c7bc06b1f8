/*
 * Connects SavaDayActivity's fields to the views in its layout and later releases them. The
 * constructor finds each required view in the given source view and stores it in the target's
 * field. It also attaches a debounced click listener to the save button that calls onViewClicked.
 * unbind clears those fields, removes the listener and drops the target, so it can succeed only
 * once.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class SavaDayActivity_ViewBinding<T extends SavaDayActivity> implements Unbinder {
  protected T target;

  private View btnSavaView;

  @UiThread
  public SavaDayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.visitingDay = Utils.findRequiredViewAsType(source, R.id.visiting_day, "field 'visitingDay'", TextView.class);
    target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
    target.visitingPack = Utils.findRequiredViewAsType(source, R.id.visiting_pack, "field 'visitingPack'", TextView.class);
    target.edPacknumber = Utils.findRequiredViewAsType(source, R.id.ed_packnumber, "field 'edPacknumber'", EditText.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field and also kept in btnSavaView to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_sava, "field 'btnSava' and method 'onViewClicked'");
    target.btnSava = Utils.castView(view, R.id.btn_sava, "field 'btnSava'", Button.class);
    btnSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edTime'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.visitingDay = null;
    target.edDay = null;
    target.visitingPack = null;
    target.edPacknumber = null;
    target.btnSava = null;
    target.edTime = null;

    btnSavaView.setOnClickListener(null);
    btnSavaView = null;

    this.target = null;
  }
}
