/*
 * Binds the entry field of a JiQiaoAddActivity and routes commit-button clicks to its btClick,
 * then undoes both in unbind.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class JiQiaoAddActivity_ViewBinding<T extends JiQiaoAddActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the commit button so unbind can detach its listener.
   */
  private View view2131821027;

  @UiThread
  public JiQiaoAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtJiQiao = Utils.findRequiredViewAsType(source, R.id.edit_jiqiao, "field 'mEtJiQiao'", EditText.class);
    view2131821027 = Utils.findRequiredView(source, R.id.btn_commit, "method 'btClick'");
    // ButterKnife's debouncing listener ignores a second click that arrives right after the first,
    // so a fast double tap calls btClick once.
    view2131821027.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtJiQiao = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the old activity.
    view2131821027.setOnClickListener(null);
    view2131821027 = null;

    this.target = null;
  }
}
