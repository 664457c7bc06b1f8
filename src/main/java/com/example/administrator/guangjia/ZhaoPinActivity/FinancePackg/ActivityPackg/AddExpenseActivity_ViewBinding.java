/*
 * Wires AddExpenseActivity's annotated fields and click handler to the views inside a root view.
 * The constructor looks up each view by id, casts it to the field's type and assigns it on the
 * target. Four of these views also get a listener that forwards to target.onClick. References to
 * those four are kept so unbind can remove their listeners. unbind also clears every field, so the
 * activity no longer holds the views.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class AddExpenseActivity_ViewBinding<T extends AddExpenseActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View btnQuiteView;

  private View tvBaserightView;

  private View textPtypeView;

  private View tvBasetitleView;

  @UiThread
  public AddExpenseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing from source or the view has the wrong
    // type, so the layout must contain every one of these ids.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", RadioButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", RadioButton.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ptype, "field 'textPtype' and method 'onClick'");
    target.textPtype = Utils.castView(view, R.id.text_ptype, "field 'textPtype'", TextView.class);
    textPtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAdd = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'lineAdd'", LinearLayout.class);
    // tv_basetitle gets only a listener and no field, because the activity declares no field for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "method 'onClick'");
    tvBasetitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of touching views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edit = null;
    target.btnQuite = null;
    target.headRelative = null;
    target.btn1 = null;
    target.btn2 = null;
    target.group = null;
    target.tvBaseright = null;
    target.textPtype = null;
    target.lineAdd = null;

    // Each listener is removed before its reference is dropped, so these views no longer point
    // back to the activity through their listeners.
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    textPtypeView.setOnClickListener(null);
    textPtypeView = null;
    tvBasetitleView.setOnClickListener(null);
    tvBasetitleView = null;

    this.target = null;
  }
}
