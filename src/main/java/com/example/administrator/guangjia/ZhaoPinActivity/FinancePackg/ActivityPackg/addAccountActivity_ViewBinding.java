/*
 * Wires the views of addAccountActivity to its fields and its click handler. The constructor finds
 * each view by id in source and casts it where a typed field is needed. For btn_quite,
 * tv_baseright, text_ptype and tv_basetitle, it installs a DebouncingOnClickListener that forwards
 * to target.onClick. Those four clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls the target's fields and this object's own references, and it may be
 * called only once.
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

public class addAccountActivity_ViewBinding<T extends addAccountActivity> implements Unbinder {
  /**
   * Set to null by unbind. That null is the marker that the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View btnQuiteView;

  private View tvBaserightView;

  private View textPtypeView;

  private View tvBasetitleView;

  @UiThread
  public addAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has another type, and the message
    // names the field.
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", MaterialEditText.class);
    // Found untyped first, so the same View serves both as the cast field and as the listener
    // host.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, then calls doClick.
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
    // tv_basetitle has no field, so only its listener is bound and its clicks reach
    // target.onClick.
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
    // A second call throws here, because target is nulled at the end of the first call.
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

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the activity.
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    textPtypeView.setOnClickListener(null);
    textPtypeView = null;
    tvBasetitleView.setOnClickListener(null);
    tvBasetitleView = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}
