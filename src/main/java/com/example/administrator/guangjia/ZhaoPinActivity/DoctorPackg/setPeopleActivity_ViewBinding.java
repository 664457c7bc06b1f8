/*
 * Attaches a setPeopleActivity's views to its fields and sends clicks on five of those views to
 * its onClick method, then undoes all of this in unbind. The constructor finds each view by id in
 * source, casts it to the field's type, and stores it in the target. For every clickable view, it
 * also keeps the view in a private field so that unbind can remove the listener later. unbind
 * works only once: the target is cleared at the end, so a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class setPeopleActivity_ViewBinding<T extends setPeopleActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * The views below got click listeners and are kept only so unbind can detach them; the
   * activity's own fields are nulled separately.
   */
  private View view2131822281;

  private View view2131821289;

  private View view2131820864;

  private View view2131822283;

  private View view2131822286;

  /**
   * findRequiredView and findRequiredViewAsType fail at bind time if an id is missing from source,
   * so a layout without one of these ids never leaves a null field behind.
   */
  @UiThread
  public setPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_people, "field 'textPeople' and method 'onClick'");
    target.textPeople = Utils.castView(view, R.id.text_people, "field 'textPeople'", TextView.class);
    view2131822281 = view;
    // Every click goes through the debouncing wrapper, which ignores rapid repeat clicks, and then
    // reaches the activity's single onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineGroups = Utils.findRequiredViewAsType(source, R.id.line_groups, "field 'lineGroups'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_team, "field 'textTeam' and method 'onClick'");
    target.textTeam = Utils.castView(view, R.id.text_team, "field 'textTeam'", TextView.class);
    view2131821289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_grade, "field 'textGrade' and method 'onClick'");
    target.textGrade = Utils.castView(view, R.id.text_grade, "field 'textGrade'", TextView.class);
    view2131822283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radiobutnY = Utils.findRequiredViewAsType(source, R.id.radiobutn_y, "field 'radiobutnY'", RadioButton.class);
    target.radiobutnN = Utils.findRequiredViewAsType(source, R.id.radiobutn_n, "field 'radiobutnN'", RadioButton.class);
    target.lineGroup = Utils.findRequiredViewAsType(source, R.id.line_group, "field 'lineGroup'", RadioGroup.class);
    // btn_delete has a click handler but no field in the activity, so only its view reference is
    // stored here.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    view2131822286 = view;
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
    // A local copy is used so the null check and the clearing act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textPeople = null;
    target.lineGroups = null;
    target.textTeam = null;
    target.lineTeam = null;
    target.btnQuite = null;
    target.textGrade = null;
    target.radiobutnY = null;
    target.radiobutnN = null;
    target.lineGroup = null;

    // Removing the listeners stops clicks after unbind from reaching an activity whose fields are
    // now null.
    view2131822281.setOnClickListener(null);
    view2131822281 = null;
    view2131821289.setOnClickListener(null);
    view2131821289 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131822283.setOnClickListener(null);
    view2131822283 = null;
    view2131822286.setOnClickListener(null);
    view2131822286 = null;

    // This is cleared last, so a repeat call reaches the IllegalStateException above instead of
    // calling setOnClickListener on nulled views.
    this.target = null;
  }
}
