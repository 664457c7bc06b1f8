/*
 * Binds the views of a manager_addpersonMsg target to its fields by looking each id up under the
 * source view, and sends clicks on four of them to target.onClick. The constructor fills the
 * fields and attaches the listeners. It keeps its own reference to each clickable view so that
 * unbind can later detach those listeners. unbind then nulls every field and may run only once per
 * binding.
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

public class manager_addpersonMsg_ViewBinding<T extends manager_addpersonMsg> implements Unbinder {
  /**
   * A null target means the bindings have already been cleared, and unbind checks for exactly
   * that.
   */
  protected T target;

  /**
   * This and the other view fields keep the clickable views so unbind can remove their listeners
   * without looking them up again.
   */
  private View view2131821106;

  private View view2131820864;

  private View view2131821105;

  private View view2131821108;

  @UiThread
  public manager_addpersonMsg_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time if the id is missing from source or the view has
    // another type, so the layout must contain every id bound here.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // The view is looked up and cast in two steps because the same View object is both stored on
    // the target and given a click listener.
    view = Utils.findRequiredView(source, R.id.text_keshi, "field 'textKeshi' and method 'onClick'");
    target.textKeshi = Utils.castView(view, R.id.text_keshi, "field 'textKeshi'", TextView.class);
    view2131821106 = view;
    // The debouncing listener drops rapid repeated clicks before calling doClick, which forwards
    // the view to the target's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editYinhangid = Utils.findRequiredViewAsType(source, R.id.edit_yhid, "field 'editYinhangid'", EditText.class);
    target.editYinhang = Utils.findRequiredViewAsType(source, R.id.edit_yhname, "field 'editYinhang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textname = Utils.findRequiredViewAsType(source, R.id.textname, "field 'textname'", TextView.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio2'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.group, "field 'radiogroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.textwork, "field 'textwork' and method 'onClick'");
    target.textwork = Utils.castView(view, R.id.textwork, "field 'textwork'", TextView.class);
    view2131821105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.isfinish = Utils.findRequiredViewAsType(source, R.id.isfinish, "field 'isfinish'", TextView.class);
    target.lineYhresongser = Utils.findRequiredViewAsType(source, R.id.line_yhresongser, "field 'lineYhresongser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_yhresongser, "field 'textYhresongser' and method 'onClick'");
    target.textYhresongser = Utils.castView(view, R.id.text_yhresongser, "field 'textYhresongser'", TextView.class);
    view2131821108 = view;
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
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.textKeshi = null;
    target.editYinhangid = null;
    target.editYinhang = null;
    target.btnQuite = null;
    target.textname = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radiogroup = null;
    target.textwork = null;
    target.isfinish = null;
    target.lineYhresongser = null;
    target.textYhresongser = null;

    // Detaching each listener drops the anonymous listener's hold on target, so the views no
    // longer keep the target reachable.
    view2131821106.setOnClickListener(null);
    view2131821106 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821105.setOnClickListener(null);
    view2131821105 = null;
    view2131821108.setOnClickListener(null);
    view2131821108 = null;

    // Clearing target last ensures the field nulling above still has a target, and it makes any
    // later unbind throw.
    this.target = null;
  }
}
