/*
 * Binds the views of a leaveOffice screen and routes three of them, the quit button, the top-bar
 * right text and the team row, to a single onClick(View) on the target. The constructor looks up
 * every required view under the root, casts it to its widget type and stores it on the target; for
 * the three clickable views it also keeps the view so unbind can detach its listener. unbind nulls
 * every field, removes the three listeners and clears target, so it may be called only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class leaveOffice_ViewBinding<T extends leaveOffice> implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this.
   */
  protected T target;

  /**
   * Each of these three fields holds one view that gets a click listener, matched one to one with
   * the setOnClickListener(null) calls in unbind.
   */
  private View view2131821217;

  private View view2131821364;

  private View view2131820864;

  @UiThread
  public leaveOffice_ViewBinding(final T target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // editName and ed1 must be MaterialEditText and allSalary an EditText in the layout; a view of
    // another class makes construction throw with the quoted field name.
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MaterialEditText.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.workdetial = Utils.findRequiredViewAsType(source, R.id.workdetial, "field 'workdetial'", TextView.class);
    target.lineSalary = Utils.findRequiredViewAsType(source, R.id.line_salary, "field 'lineSalary'", LinearLayout.class);
    target.managerPingjia = Utils.findRequiredViewAsType(source, R.id.manager_pingjia, "field 'managerPingjia'", TextView.class);
    target.salaryPass = Utils.findRequiredViewAsType(source, R.id.salary_pass, "field 'salaryPass'", TextView.class);
    target.textDec = Utils.findRequiredViewAsType(source, R.id.text_dec, "field 'textDec'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    // Fetched as a plain View first because it is needed both as the btnQuite field and as a click
    // target.
    View view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so one onClick(View) in the target serves btnQuite,
        // tvBaseright and lineTeam and tells them apart by that view.
        target.onClick(p0);
      }
    });
    target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
    target.radioOuthome = Utils.findRequiredViewAsType(source, R.id.radio_outhome, "field 'radioOuthome'", RadioButton.class);
    target.radiogroupHome = Utils.findRequiredViewAsType(source, R.id.radiogroup_home, "field 'radiogroupHome'", RadioGroup.class);
    target.lineKq = Utils.findRequiredViewAsType(source, R.id.line_kq, "field 'lineKq'", LinearLayout.class);
    // The local view variable is reused for each clickable view; each is saved to its own field
    // before being reassigned.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.allSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'allSalary'", EditText.class);
    target.lineSalary1 = Utils.findRequiredViewAsType(source, R.id.line_salary1, "field 'lineSalary1'", LinearLayout.class);
    target.textDec1 = Utils.findRequiredViewAsType(source, R.id.text_dec1, "field 'textDec1'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.textTitle1 = Utils.findRequiredViewAsType(source, R.id.text_title1, "field 'textTitle1'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    // lineTeam is a LinearLayout used as a tap area and is bound the same way as the buttons.
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    view2131821364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineReson = Utils.findRequiredViewAsType(source, R.id.line_reson, "field 'lineReson'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of dereferencing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTitle = null;
    target.editName = null;
    target.salary = null;
    target.workdetial = null;
    target.lineSalary = null;
    target.managerPingjia = null;
    target.salaryPass = null;
    target.textDec = null;
    target.ed1 = null;
    target.btnQuite = null;
    target.radioHome = null;
    target.radioOuthome = null;
    target.radiogroupHome = null;
    target.lineKq = null;
    target.tvBaseright = null;
    target.allSalary = null;
    target.lineSalary1 = null;
    target.textDec1 = null;
    target.lineTime = null;
    target.textTitle1 = null;
    target.textTeam = null;
    target.lineTeam = null;
    target.lineReson = null;

    // Every listener set in the constructor is removed here; adding another clickable view needs a
    // new field and matching lines in both places.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821364.setOnClickListener(null);
    view2131821364 = null;

    // Cleared last so the guard above detects any later call.
    this.target = null;
  }
}
