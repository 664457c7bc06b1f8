/*
 * Binds VisitingSaveActivity's view fields and wires two clicks. The line_med and btn_sava views
 * get listeners that forward to onViewClicked. Those two views are also kept in fields so unbind
 * can detach the listeners after clearing the activity's fields.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class VisitingSaveActivity_ViewBinding<T extends VisitingSaveActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View lineMedView;

  private View btnSavaView;

  @UiThread
  public VisitingSaveActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvMed = Utils.findRequiredViewAsType(source, R.id.tv_med, "field 'tvMed'", TextView.class);
    View view;
    // Looked up as a plain View first, because the same view needs both a typed field and a
    // listener. castView then checks the type and reports this field if it differs.
    view = Utils.findRequiredView(source, R.id.line_med, "field 'lineMed' and method 'onViewClicked'");
    target.lineMed = Utils.castView(view, R.id.line_med, "field 'lineMed'", LinearLayout.class);
    lineMedView = view;
    // The debouncing listener ignores clicks arriving before it re-enables itself on the main
    // thread, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edGram = Utils.findRequiredViewAsType(source, R.id.ed_gram, "field 'edGram'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sava, "field 'btnSava' and method 'onViewClicked'");
    target.btnSava = Utils.castView(view, R.id.btn_sava, "field 'btnSava'", Button.class);
    btnSavaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.visitingday = Utils.findRequiredViewAsType(source, R.id.visitingday, "field 'visitingday'", TextView.class);
    target.visitingchange = Utils.findRequiredViewAsType(source, R.id.visitingchange, "field 'visitingchange'", TextView.class);
    target.edGram1 = Utils.findRequiredViewAsType(source, R.id.ed_gram1, "field 'edGram1'", EditText.class);
    target.chuzhen = Utils.findRequiredViewAsType(source, R.id.chuzhen, "field 'chuzhen'", Spinner.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMed = null;
    target.lineMed = null;
    target.edGram = null;
    target.btnSava = null;
    target.visitingday = null;
    target.visitingchange = null;
    target.edGram1 = null;
    target.chuzhen = null;

    // Removing the listeners drops the anonymous classes' hold on target, so the views no longer
    // reach the activity.
    lineMedView.setOnClickListener(null);
    lineMedView = null;
    btnSavaView.setOnClickListener(null);
    btnSavaView = null;

    this.target = null;
  }
}
