/*
 * Connects SalaryActivity2's annotated fields and click handler to the views of its layout. The
 * constructor looks up each id in the source view with a required lookup and casts it to the
 * field's type. For the five clickable ids it also keeps the view and attaches a debouncing
 * listener that forwards to target.onClick. unbind undoes all of this: it nulls the activity's
 * fields, removes the listeners and drops the target, so a second call throws.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.LinePathView;

public class SalaryActivity2_ViewBinding<T extends SalaryActivity2> implements Unbinder {
  protected T target;

  /**
   * These five view references are kept only so unbind can detach their listeners.
   */
  private View textResonView;

  private View lineTeamView;

  private View tabletOkView;

  private View tabletClearView;

  private View btnQuiteView;

  @UiThread
  public SalaryActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    // The find and the cast are separate steps here because the untyped view is also needed to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.text_reson, "field 'textReson' and method 'onClick'");
    target.textReson = Utils.castView(view, R.id.text_reson, "field 'textReson'", TextView.class);
    textResonView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, which stops quick double taps from running a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle1 = Utils.findRequiredViewAsType(source, R.id.text_title1, "field 'textTitle1'", TextView.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    lineTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named frameLayout is bound to the signature pad id linepath_view and typed as
    // LinePathView.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.linepath_view, "field 'frameLayout'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.tablet_ok, "field 'tabletOk' and method 'onClick'");
    target.tabletOk = Utils.castView(view, R.id.tablet_ok, "field 'tabletOk'", Button.class);
    tabletOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tablet_clear, "field 'tabletClear' and method 'onClick'");
    target.tabletClear = Utils.castView(view, R.id.tablet_clear, "field 'tabletClear'", Button.class);
    tabletClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups only assign fields; a missing id makes the required lookup throw
    // during construction.
    target.isfinish = Utils.findRequiredViewAsType(source, R.id.isfinish, "field 'isfinish'", TextView.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radioNo'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radiogroup'", RadioGroup.class);
    target.radioYes2 = Utils.findRequiredViewAsType(source, R.id.radio_yes2, "field 'radioYes2'", RadioButton.class);
    target.radioNo2 = Utils.findRequiredViewAsType(source, R.id.radio_no2, "field 'radioNo2'", RadioButton.class);
    target.group2 = Utils.findRequiredViewAsType(source, R.id.group2, "field 'group2'", RadioGroup.class);
    target.dec = Utils.findRequiredViewAsType(source, R.id.dec, "field 'dec'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.textName = null;
    target.textReson = null;
    target.textTitle1 = null;
    target.textTeam = null;
    target.lineTeam = null;
    target.frameLayout = null;
    target.tabletOk = null;
    target.tabletClear = null;
    target.btnQuite = null;
    target.isfinish = null;
    target.radioYes = null;
    target.radioNo = null;
    target.radiogroup = null;
    target.radioYes2 = null;
    target.radioNo2 = null;
    target.group2 = null;
    target.dec = null;

    // Detaching the listeners stops the views from holding closures that reference the activity
    // after unbinding.
    textResonView.setOnClickListener(null);
    textResonView = null;
    lineTeamView.setOnClickListener(null);
    lineTeamView = null;
    tabletOkView.setOnClickListener(null);
    tabletOkView = null;
    tabletClearView.setOnClickListener(null);
    tabletClearView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;

    // Clearing the target last marks the binding as used up for the guard above.
    this.target = null;
  }
}
