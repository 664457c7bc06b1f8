/*
 * Binds the activity's annotated fields to views found by id under the given root, and routes
 * clicks on six of those views to target.onClick through DebouncingOnClickListener, which drops
 * rapid repeat clicks. The constructor fails at once if a required view is missing or has the
 * wrong type. The views that receive clicks are also kept in fields so their listeners can be
 * detached later. unbind nulls every bound field and stored view and may run only once: a second
 * call throws IllegalStateException.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ReimberActivity_ViewBinding<T extends ReimberActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null by unbind and doubles as the already-cleared
   * check.
   */
  protected T target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove it. The
   * names stand as they are and follow the order of the bindings below.
   */
  private View view2131821217;
  private View view2131820853;
  private View view2131820863;
  private View view2131820864;
  private View view2131822189;
  private View view2131821362;

  @UiThread
  public ReimberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source. castView then checks the type,
    // and the string names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // Each click reaches the single onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are looked up and cast in one call, and no reference is kept
    // beyond the target's field.
    target.editProject = Utils.findRequiredViewAsType(source, R.id.edit_project, "field 'editProject'", TextView.class);
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.text_type, "field 'textType' and method 'onClick'");
    target.textType = Utils.castView(view, R.id.text_type, "field 'textType'", TextView.class);
    view2131820853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131820863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_location, "field 'textLocation' and method 'onClick'");
    target.textLocation = Utils.castView(view, R.id.text_location, "field 'textLocation'", TextView.class);
    view2131822189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioButtonSure = Utils.findRequiredViewAsType(source, R.id.radioButton_sure, "field 'radioButtonSure'", RadioButton.class);
    target.radioButtonNosure = Utils.findRequiredViewAsType(source, R.id.radioButton_nosure, "field 'radioButtonNosure'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // line_project2 is bound for clicks too, so taps on it also reach onClick.
    view = Utils.findRequiredView(source, R.id.line_project2, "field 'lineProject2' and method 'onClick'");
    target.lineProject2 = Utils.castView(view, R.id.line_project2, "field 'lineProject2'", LinearLayout.class);
    view2131821362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineProject = Utils.findRequiredViewAsType(source, R.id.line_project, "field 'lineProject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since by then target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the target from holding views after unbinding.
    target.tvBaseright = null;
    target.editProject = null;
    target.editMoney1 = null;
    target.textType = null;
    target.editDec = null;
    target.recyclerview = null;
    target.pic = null;
    target.btnQuite = null;
    target.textLocation = null;
    target.radioButtonSure = null;
    target.radioButtonNosure = null;
    target.rg = null;
    target.lineProject2 = null;
    target.lineProject = null;

    // Removing each listener means a later tap on a view that is still alive no longer calls into
    // the activity.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131820853.setOnClickListener(null);
    view2131820853 = null;
    view2131820863.setOnClickListener(null);
    view2131820863 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131822189.setOnClickListener(null);
    view2131822189 = null;
    view2131821362.setOnClickListener(null);
    view2131821362 = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
