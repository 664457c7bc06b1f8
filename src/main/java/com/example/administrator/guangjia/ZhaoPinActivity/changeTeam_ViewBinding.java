/*
 * Binds the changeTeam screen's views to fields of the target with ButterKnife: twenty-seven
 * fields in all, five of which also get a debounced click listener that calls
 * target.onClick(View). The constructor resolves every id against source and fails at once with an
 * exception if any view is absent or of the wrong class. Each clickable view is also stored in a
 * private field so unbind can later remove its listener. unbind nulls every target field, detaches
 * the five listeners and then clears target, after which a repeat call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.LinePathView;
import com.rengwuxian.materialedittext.MaterialEditText;

public class changeTeam_ViewBinding<T extends changeTeam> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  protected T target;

  /**
   * These five fields hold the clickable views line_team, btn_quite, text_group, pass and nopass,
   * in declaration order, so unbind can detach each listener.
   */
  private View view2131821364;

  private View view2131820864;

  private View view2131822088;

  private View view2131821379;

  private View view2131823509;

  @UiThread
  public changeTeam_ViewBinding(final T target, View source) {
    this.target = target;

    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    // lineTeam is a LinearLayout, yet it is clickable: the whole row receives the click and
    // forwards it to target.onClick.
    View view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    view2131821364 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in rapid succession and passes
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editTotalsalary, editName and ed1 are bound as MaterialEditText, so the layout must declare
    // that widget at these ids or the cast throws.
    target.editTotalsalary = Utils.findRequiredViewAsType(source, R.id.edit_totalsalary, "field 'editTotalsalary'", MaterialEditText.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", MaterialEditText.class);
    target.lintTitle = Utils.findRequiredViewAsType(source, R.id.lint_title, "field 'lintTitle'", LinearLayout.class);
    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
    target.workdetial = Utils.findRequiredViewAsType(source, R.id.workdetial, "field 'workdetial'", TextView.class);
    target.lineSalary = Utils.findRequiredViewAsType(source, R.id.line_salary, "field 'lineSalary'", LinearLayout.class);
    target.managerPingjia = Utils.findRequiredViewAsType(source, R.id.manager_pingjia, "field 'managerPingjia'", TextView.class);
    target.lineManager = Utils.findRequiredViewAsType(source, R.id.line_manager, "field 'lineManager'", LinearLayout.class);
    target.salaryPass = Utils.findRequiredViewAsType(source, R.id.salary_pass, "field 'salaryPass'", TextView.class);
    target.lineIspass = Utils.findRequiredViewAsType(source, R.id.line_ispass, "field 'lineIspass'", LinearLayout.class);
    target.qianziPass = Utils.findRequiredViewAsType(source, R.id.qianzi_pass, "field 'qianziPass'", TextView.class);
    target.lineQianzi = Utils.findRequiredViewAsType(source, R.id.line_qianzi, "field 'lineQianzi'", LinearLayout.class);
    target.textDec = Utils.findRequiredViewAsType(source, R.id.text_dec, "field 'textDec'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    // linepathView is the app's LinePathView. tabletOk and tabletClear are bound only as fields
    // and get no listener from this binding.
    target.linepathView = Utils.findRequiredViewAsType(source, R.id.linepath_view, "field 'linepathView'", LinePathView.class);
    target.tabletOk = Utils.findRequiredViewAsType(source, R.id.tablet_ok, "field 'tabletOk'", Button.class);
    target.tabletClear = Utils.findRequiredViewAsType(source, R.id.tablet_clear, "field 'tabletClear'", Button.class);
    target.lineLinepathview = Utils.findRequiredViewAsType(source, R.id.line_linepathview, "field 'lineLinepathview'", LinearLayout.class);
    // The local view variable is reused for each clickable view and reassigned before each cast,
    // so every saved field matches the view that got the listener.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_group, "field 'textGroup' and method 'onClick'");
    target.textGroup = Utils.castView(view, R.id.text_group, "field 'textGroup'", TextView.class);
    view2131822088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineGroup = Utils.findRequiredViewAsType(source, R.id.line_group, "field 'lineGroup'", LinearLayout.class);
    // pass and nopass are two Buttons that share the single onClick entry point, so the View
    // argument is the only thing that tells the handler which one was pressed.
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onClick'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", Button.class);
    view2131821379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopass, "field 'nopass' and method 'onClick'");
    target.nopass = Utils.castView(view, R.id.nopass, "field 'nopass'", Button.class);
    view2131823509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind: after the first call target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled, so the target keeps no references into the
    // layout once unbound.
    target.textTeam = null;
    target.lineTeam = null;
    target.editTotalsalary = null;
    target.textTitle = null;
    target.editName = null;
    target.lintTitle = null;
    target.salary = null;
    target.workdetial = null;
    target.lineSalary = null;
    target.managerPingjia = null;
    target.lineManager = null;
    target.salaryPass = null;
    target.lineIspass = null;
    target.qianziPass = null;
    target.lineQianzi = null;
    target.textDec = null;
    target.ed1 = null;
    target.linepathView = null;
    target.tabletOk = null;
    target.tabletClear = null;
    target.lineLinepathview = null;
    target.btnQuite = null;
    target.textGroup = null;
    target.lineGroup = null;
    target.pass = null;
    target.nopass = null;
    target.lineBtn = null;

    // Listeners are removed through the saved views, which stay reachable even though lineTeam,
    // btnQuite, textGroup, pass and nopass were nulled above.
    view2131821364.setOnClickListener(null);
    view2131821364 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131822088.setOnClickListener(null);
    view2131822088 = null;
    view2131821379.setOnClickListener(null);
    view2131821379 = null;
    view2131823509.setOnClickListener(null);
    view2131823509 = null;

    // Clearing target last arms the guard above for any later call.
    this.target = null;
  }
}
