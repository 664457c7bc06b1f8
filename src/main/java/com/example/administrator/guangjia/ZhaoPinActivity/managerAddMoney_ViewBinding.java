/*
 * Binds the views of a managerAddMoney screen to its fields and routes six of those views' clicks
 * to its onClick. The constructor looks up each view by id in the given source hierarchy and
 * assigns it to the matching target field. For the clickable views it also sets a click listener
 * and keeps the view in a field of its own. unbind() reverses all of this: it nulls the target's
 * fields, detaches the listeners and drops the target, so a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.ClearableEditText;
import com.example.administrator.guangjia.util.LinePathView;

/**
 * Bounded by managerAddMoney so that a subclass of that screen can also be bound.
 */
public class managerAddMoney_ViewBinding<T extends managerAddMoney> implements Unbinder {
  /**
   * Stays non-null from construction until unbind(); unbind() uses null here as its sign that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * The view fields hold only the six views that got click listeners, so unbind() can detach them;
   * views bound without a listener are not kept here.
   */
  private View view2131821293;

  private View view2131822573;

  private View view2131822592;

  private View view2131822593;

  private View view2131820864;

  private View view2131821217;

  @UiThread
  public managerAddMoney_ViewBinding(final T target, View source) {
    this.target = target;

    target.textName1 = Utils.findRequiredViewAsType(source, R.id.text_name1, "field 'textName1'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", ClearableEditText.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // Looked up once as a plain View because the same object serves as both the typed field and
    // the listener host; castView then checks its type.
    View view = Utils.findRequiredView(source, R.id.edit_time, "field 'editTime' and method 'onClick'");
    target.editTime = Utils.castView(view, R.id.edit_time, "field 'editTime'", TextView.class);
    view2131821293 = view;
    // The debouncing base class drops a second click that arrives before the first has been
    // handled, so a double tap does not fire onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same target.onClick, which must tell the views apart by their
        // id.
        target.onClick(p0);
      }
    });
    target.textEntertime = Utils.findRequiredViewAsType(source, R.id.text_entertime, "field 'textEntertime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_entertime, "field 'editEntertime' and method 'onClick'");
    target.editEntertime = Utils.castView(view, R.id.edit_entertime, "field 'editEntertime'", TextView.class);
    view2131822573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linepathView = Utils.findRequiredViewAsType(source, R.id.linepath_view, "field 'linepathView'", LinePathView.class);
    view = Utils.findRequiredView(source, R.id.tablet_ok, "field 'tabletOk' and method 'onClick'");
    target.tabletOk = Utils.castView(view, R.id.tablet_ok, "field 'tabletOk'", Button.class);
    view2131822592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tablet_clear, "field 'tabletClear' and method 'onClick'");
    target.tabletClear = Utils.castView(view, R.id.tablet_clear, "field 'tabletClear'", Button.class);
    view2131822593 = view;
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
    // These fields and the ones below without a listener are only assigned, and unbind() only
    // nulls them.
    target.etBasePay = Utils.findRequiredViewAsType(source, R.id.edit_basePay, "field 'etBasePay'", ClearableEditText.class);
    target.etSelPay = Utils.findRequiredViewAsType(source, R.id.edit_selfPay, "field 'etSelPay'", ClearableEditText.class);
    target.etDepartPay = Utils.findRequiredViewAsType(source, R.id.edit_departPay, "field 'etDepartPay'", ClearableEditText.class);
    target.etTeamPay = Utils.findRequiredViewAsType(source, R.id.edit_teamPay, "field 'etTeamPay'", ClearableEditText.class);
    target.etWithdrawMonty = Utils.findRequiredViewAsType(source, R.id.edit_withdrawMonty, "field 'etWithdrawMonty'", ClearableEditText.class);
    target.etDeductMoney = Utils.findRequiredViewAsType(source, R.id.edit_deductMoney, "field 'etDeductMoney'", ClearableEditText.class);
    target.etOtherMoney = Utils.findRequiredViewAsType(source, R.id.edit_otherMoney, "field 'etOtherMoney'", ClearableEditText.class);
    target.etFullMoney = Utils.findRequiredViewAsType(source, R.id.edit_fullMoney, "field 'etFullMoney'", ClearableEditText.class);
    target.quitRemark = Utils.findRequiredViewAsType(source, R.id.quit_remark, "field 'quitRemark'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textDepartPay = Utils.findRequiredViewAsType(source, R.id.text_departPay, "field 'textDepartPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the guard and the field clearing act on one value.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the screen's references to the old views after unbinding.
    target.textName1 = null;
    target.editTitle = null;
    target.textTime = null;
    target.editTime = null;
    target.textEntertime = null;
    target.editEntertime = null;
    target.linepathView = null;
    target.tabletOk = null;
    target.tabletClear = null;
    target.btnQuite = null;
    target.etBasePay = null;
    target.etSelPay = null;
    target.etDepartPay = null;
    target.etTeamPay = null;
    target.etWithdrawMonty = null;
    target.etDeductMoney = null;
    target.etOtherMoney = null;
    target.etFullMoney = null;
    target.quitRemark = null;
    target.tvBaseright = null;
    target.textDepartPay = null;

    // These calls cannot meet a null, because the constructor either assigned all six views or
    // threw before this object existed.
    view2131821293.setOnClickListener(null);
    view2131821293 = null;
    view2131822573.setOnClickListener(null);
    view2131822573 = null;
    view2131822592.setOnClickListener(null);
    view2131822592 = null;
    view2131822593.setOnClickListener(null);
    view2131822593 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // Cleared last, so a repeated unbind() hits the guard above rather than a null listener view.
    this.target = null;
  }
}
