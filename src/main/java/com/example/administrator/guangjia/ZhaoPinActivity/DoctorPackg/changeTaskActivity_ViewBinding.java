/*
 * Connects changeTaskActivity's nine view fields to the views in source and makes btn_quite call
 * the activity's no-argument onClick; unbind reverses both. Only btn_quite gets a listener, so it
 * is the one view this binder also keeps for detaching later. The constructor throws if a view id
 * is missing or has the wrong type. unbind throws if it is called a second time.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class changeTaskActivity_ViewBinding<T extends changeTaskActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from btn_quite.
   */
  private View view2131820864;

  @UiThread
  public changeTaskActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editTeam = Utils.findRequiredViewAsType(source, R.id.edit_team, "field 'editTeam'", MaterialEditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", MaterialEditText.class);
    target.radiobutnLj = Utils.findRequiredViewAsType(source, R.id.radiobutn_lj, "field 'radiobutnLj'", RadioButton.class);
    target.radiobutnSq = Utils.findRequiredViewAsType(source, R.id.radiobutn_sq, "field 'radiobutnSq'", RadioButton.class);
    target.radiobutnTx = Utils.findRequiredViewAsType(source, R.id.radiobutn_tx, "field 'radiobutnTx'", RadioButton.class);
    target.lineGroup2 = Utils.findRequiredViewAsType(source, R.id.line_group2, "field 'lineGroup2'", RadioGroup.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // pic is bound as a plain field with no listener, so this binding gives taps on it no handler.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target's onClick takes no argument, so the clicked view p0 is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editTeam = null;
    target.editNum = null;
    target.radiobutnLj = null;
    target.radiobutnSq = null;
    target.radiobutnTx = null;
    target.lineGroup2 = null;
    target.rcvImg = null;
    target.pic = null;
    target.btnQuite = null;

    // Removing the listener breaks the link from the button back to target that the anonymous
    // class holds.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;

    // Clearing target is what marks this binder as already unbound.
    this.target = null;
  }
}
