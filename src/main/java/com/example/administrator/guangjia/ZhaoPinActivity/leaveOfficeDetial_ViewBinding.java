/*
 * Binds the views of a leaveOfficeDetial screen to its fields. The constructor looks up each
 * required view under the given root, casts it to its declared widget type and stores it in the
 * target's field. It also wires the top-bar right text to the target's no-argument onClick. unbind
 * undoes all of this in one pass, nulling every field and detaching the listener, so a binding is
 * built once on the UI thread and unbound at most once; a second unbind throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class leaveOfficeDetial_ViewBinding<T extends leaveOfficeDetial> implements Unbinder {
  /**
   * The object whose fields are filled; it becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Holds the one view given a click listener, so unbind can remove the listener from that same
   * view.
   */
  private View view2131821217;

  @UiThread
  public leaveOfficeDetial_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // the view has another type, so the layout must contain every id used here with a matching
    // widget class.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    // This view is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the View, so the target must declare a no-argument
        // onClick.
        target.onClick();
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.editMonth = Utils.findRequiredViewAsType(source, R.id.edit_month, "field 'editMonth'", TextView.class);
    target.textEntertime = Utils.findRequiredViewAsType(source, R.id.text_entertime, "field 'textEntertime'", TextView.class);
    target.allTime = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'allTime'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.textYhname = Utils.findRequiredViewAsType(source, R.id.text_yhname, "field 'textYhname'", TextView.class);
    target.textName1 = Utils.findRequiredViewAsType(source, R.id.text_name1, "field 'textName1'", TextView.class);
    target.allSalary = Utils.findRequiredViewAsType(source, R.id.all_salary, "field 'allSalary'", TextView.class);
    target.textBasePay = Utils.findRequiredViewAsType(source, R.id.text_basePay, "field 'textBasePay'", TextView.class);
    target.editBasePay = Utils.findRequiredViewAsType(source, R.id.edit_basePay, "field 'editBasePay'", TextView.class);
    target.textSelfPay = Utils.findRequiredViewAsType(source, R.id.text_selfPay, "field 'textSelfPay'", TextView.class);
    target.editSelfPay = Utils.findRequiredViewAsType(source, R.id.edit_selfPay, "field 'editSelfPay'", TextView.class);
    target.textDepartPay = Utils.findRequiredViewAsType(source, R.id.text_departPay, "field 'textDepartPay'", TextView.class);
    target.editDepartPay = Utils.findRequiredViewAsType(source, R.id.edit_departPay, "field 'editDepartPay'", TextView.class);
    target.textTeamPay = Utils.findRequiredViewAsType(source, R.id.text_teamPay, "field 'textTeamPay'", TextView.class);
    target.editTeamPay = Utils.findRequiredViewAsType(source, R.id.edit_teamPay, "field 'editTeamPay'", TextView.class);
    target.textWithdrawMonty = Utils.findRequiredViewAsType(source, R.id.text_withdrawMonty, "field 'textWithdrawMonty'", TextView.class);
    target.editWithdrawMonty = Utils.findRequiredViewAsType(source, R.id.edit_withdrawMonty, "field 'editWithdrawMonty'", TextView.class);
    target.textDeductMoney = Utils.findRequiredViewAsType(source, R.id.text_deductMoney, "field 'textDeductMoney'", TextView.class);
    target.editDeductMoney = Utils.findRequiredViewAsType(source, R.id.edit_deductMoney, "field 'editDeductMoney'", TextView.class);
    target.textOtherMoney = Utils.findRequiredViewAsType(source, R.id.text_otherMoney, "field 'textOtherMoney'", TextView.class);
    target.editOtherMoney = Utils.findRequiredViewAsType(source, R.id.edit_otherMoney, "field 'editOtherMoney'", TextView.class);
    target.textFullMoney = Utils.findRequiredViewAsType(source, R.id.text_fullMoney, "field 'textFullMoney'", TextView.class);
    target.editFullMoney = Utils.findRequiredViewAsType(source, R.id.edit_fullMoney, "field 'editFullMoney'", TextView.class);
    // The field name and the layout id differ here: signpic is filled from the linepath_view id
    // and must be an ImageView in this layout.
    target.signpic = Utils.findRequiredViewAsType(source, R.id.linepath_view, "field 'signpic'", ImageView.class);
    target.bandcard = Utils.findRequiredViewAsType(source, R.id.bandcard, "field 'bandcard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails loudly instead of silently
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field stops the target from keeping references to views of a layout that is
    // going away.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.textTime = null;
    target.editMonth = null;
    target.textEntertime = null;
    target.allTime = null;
    target.ed1 = null;
    target.textYhname = null;
    target.textName1 = null;
    target.allSalary = null;
    target.textBasePay = null;
    target.editBasePay = null;
    target.textSelfPay = null;
    target.editSelfPay = null;
    target.textDepartPay = null;
    target.editDepartPay = null;
    target.textTeamPay = null;
    target.editTeamPay = null;
    target.textWithdrawMonty = null;
    target.editWithdrawMonty = null;
    target.textDeductMoney = null;
    target.editDeductMoney = null;
    target.textOtherMoney = null;
    target.editOtherMoney = null;
    target.textFullMoney = null;
    target.editFullMoney = null;
    target.signpic = null;
    target.bandcard = null;

    // The listener is removed before the reference is dropped, so the view can no longer call back
    // into the target.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
