/*
 * Connects JK_moneyActivity's annotated fields and its click method to the views under a given
 * root. The constructor looks up every id, casts each view into the matching field, and attaches
 * listeners to tv_baseright and btn_quite that forward to target.onClick; unbind undoes all of it.
 * The lookups are the Required kind, so a layout missing any of these ids fails at binding time
 * instead of leaving a null field for later.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class JK_moneyActivity_ViewBinding<T extends JK_moneyActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener set on this view in the constructor.
   */
  private View tvBaseRightView;

  private View btnQuiteView;

  @UiThread
  public JK_moneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tv_baseright is both a bound field and a click source, so it is looked up once, cast into
    // the field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaseRightView = view;
    // ButterKnife's DebouncingOnClickListener filters out repeated clicks before doClick runs; the
    // view is passed through so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.radioJw = Utils.findRequiredViewAsType(source, R.id.radio_jw, "field 'radioJw'", RadioButton.class);
    target.radioJd = Utils.findRequiredViewAsType(source, R.id.radio_jd, "field 'radioJd'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.editMoney1 = Utils.findRequiredViewAsType(source, R.id.edit_money1, "field 'editMoney1'", MaterialEditText.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.editSalary = Utils.findRequiredViewAsType(source, R.id.edit_salary, "field 'editSalary'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editWhitout = Utils.findRequiredViewAsType(source, R.id.edit_whitout, "field 'editWhitout'", MaterialEditText.class);
    // radioCw, radioJk and radiogroup2 are required lookups like the rest, so the layout must
    // contain these ids as well.
    target.radioCw = Utils.findRequiredViewAsType(source, R.id.radio_cw, "field 'radioCw'", RadioButton.class);
    target.radioJk = Utils.findRequiredViewAsType(source, R.id.radio_jk, "field 'radioJk'", RadioButton.class);
    target.radiogroup2 = Utils.findRequiredViewAsType(source, R.id.radiogroup2, "field 'radiogroup2'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.radioJw = null;
    target.radioJd = null;
    target.radiogroup = null;
    target.editMoney1 = null;
    target.editDec = null;
    target.editSalary = null;
    target.btnQuite = null;
    target.editWhitout = null;
    target.radioCw = null;
    target.radioJk = null;
    target.radiogroup2 = null;

    // Removing the listeners drops the anonymous instances that hold the activity, so the views no
    // longer point back to it.
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;

    this.target = null;
  }
}
