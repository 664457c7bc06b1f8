/*
 * Binds vacationActivity's two views by id into its fields. Both lookups are required, so a layout
 * missing either id fails at construction. No click listeners are registered, so unbind only
 * clears the two fields and the target reference. Calling unbind a second time throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class vacationActivity_ViewBinding<T extends vacationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public vacationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editDec = null;
    target.btnQuite = null;

    this.target = null;
  }
}
