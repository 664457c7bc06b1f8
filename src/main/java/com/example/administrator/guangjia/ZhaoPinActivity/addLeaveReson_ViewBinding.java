/*
 * Fills addLeaveReson's four annotated view fields from the source view and clears them again in
 * unbind. No click listeners are attached here because intview sets the save button's listener
 * itself.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class addLeaveReson_ViewBinding<T extends addLeaveReson> implements Unbinder {
  protected T target;

  @UiThread
  public addLeaveReson_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the field's
    // type.
    target.reson = Utils.findRequiredViewAsType(source, R.id.reson, "field 'reson'", MaterialEditText.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.btnSava = Utils.findRequiredViewAsType(source, R.id.btn_sava, "field 'btnSava'", Button.class);
    target.linePack = Utils.findRequiredViewAsType(source, R.id.line_pack, "field 'linePack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.reson = null;
    target.lineTime = null;
    target.btnSava = null;
    target.linePack = null;

    this.target = null;
  }
}
