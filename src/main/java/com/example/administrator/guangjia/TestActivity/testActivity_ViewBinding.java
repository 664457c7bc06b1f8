/*
 * Connects testActivity's annotated fields and its click handler to views found inside source. The
 * constructor looks up each required view by id and type and stores it in the target's fields. It
 * also attaches debounced click listeners to button2 and tv_baseright that forward to
 * target.onClick, and keeps those two views so their listeners can be removed later. unbind nulls
 * every field, detaches both listeners and finally clears target, so a second call throws.
 */
package com.example.administrator.guangjia.TestActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * T is bounded by testActivity, so the same binding serves that class and any subclass of it.
 */
public class testActivity_ViewBinding<T extends testActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as meaning the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Keeps the button2 view so unbind can remove its click listener.
   */
  private View view2131822377;

  /**
   * Keeps the tv_baseright view so unbind can remove its click listener.
   */
  private View view2131821217;

  @UiThread
  public testActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    // A broken layout therefore fails at bind time instead of leaving a null field.
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    target.checkbox3 = Utils.findRequiredViewAsType(source, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    target.checkbox4 = Utils.findRequiredViewAsType(source, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    // button2 is looked up once and used both as a field and as a click source; the description
    // names both uses, so a lookup error reports each of them.
    View view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'onClick'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", Button.class);
    view2131822377 = view;
    // The debouncing listener ignores a click that comes before the previous one's frame has
    // passed, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", RadioButton.class);
    target.few = Utils.findRequiredViewAsType(source, R.id.few, "field 'few'", RadioButton.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", MaterialEditText.class);
    target.radioOne = Utils.findRequiredViewAsType(source, R.id.radio_one, "field 'radioOne'", RadioButton.class);
    target.edRadionone = Utils.findRequiredViewAsType(source, R.id.ed_radionone, "field 'edRadionone'", MaterialEditText.class);
    target.radioTwo = Utils.findRequiredViewAsType(source, R.id.radio_two, "field 'radioTwo'", RadioButton.class);
    target.edRadiontwo = Utils.findRequiredViewAsType(source, R.id.ed_radiontwo, "field 'edRadiontwo'", MaterialEditText.class);
    target.radioThree = Utils.findRequiredViewAsType(source, R.id.radio_three, "field 'radioThree'", RadioButton.class);
    target.edRadionthree = Utils.findRequiredViewAsType(source, R.id.ed_radionthree, "field 'edRadionthree'", MaterialEditText.class);
    target.radioFour = Utils.findRequiredViewAsType(source, R.id.radio_four, "field 'radioFour'", RadioButton.class);
    target.edRadionfour = Utils.findRequiredViewAsType(source, R.id.ed_radionfour, "field 'edRadionfour'", MaterialEditText.class);
    target.lineRadiobutton = Utils.findRequiredViewAsType(source, R.id.line_radiobutton, "field 'lineRadiobutton'", RelativeLayout.class);
    target.edOne = Utils.findRequiredViewAsType(source, R.id.ed_one, "field 'edOne'", MaterialEditText.class);
    target.edTwo = Utils.findRequiredViewAsType(source, R.id.ed_two, "field 'edTwo'", MaterialEditText.class);
    target.edThree = Utils.findRequiredViewAsType(source, R.id.ed_three, "field 'edThree'", MaterialEditText.class);
    target.edFour = Utils.findRequiredViewAsType(source, R.id.ed_four, "field 'edFour'", MaterialEditText.class);
    target.groupIssigle = Utils.findRequiredViewAsType(source, R.id.group_issigle, "field 'groupIssigle'", RadioGroup.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.lineChecx = Utils.findRequiredViewAsType(source, R.id.line_checx, "field 'lineChecx'", LinearLayout.class);
    // tv_baseright has no field; it is looked up only to hook the click, and the local view
    // variable is reused for it.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    view2131821217 = view;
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
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views.
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.button2 = null;
    target.single = null;
    target.few = null;
    target.edTitle = null;
    target.radioOne = null;
    target.edRadionone = null;
    target.radioTwo = null;
    target.edRadiontwo = null;
    target.radioThree = null;
    target.edRadionthree = null;
    target.radioFour = null;
    target.edRadionfour = null;
    target.lineRadiobutton = null;
    target.edOne = null;
    target.edTwo = null;
    target.edThree = null;
    target.edFour = null;
    target.groupIssigle = null;
    target.radiogroup = null;
    target.lineChecx = null;

    // Listeners are removed before their views are dropped; otherwise a later tap would still call
    // into the target.
    view2131822377.setOnClickListener(null);
    view2131822377 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // Cleared last, so the field stays usable for the whole body and only a later call sees null.
    this.target = null;
  }
}
