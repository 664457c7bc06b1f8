/*
 * Binds the activity's ll_selector and tv_staff views to its fields and sends clicks on
 * ll_selector and btn_commit to btClick. The constructor does all lookups against the given source
 * view. unbind releases the fields and listeners and may run only once per binding.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class HuiFangDelayactivity_ViewBinding<T extends HuiFangDelayactivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the ll_selector click listener.
   */
  private View view2131821736;

  private View view2131821027;

  @UiThread
  public HuiFangDelayactivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails if the view is absent; the text names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ll_selector, "field 'mLlSelector' and method 'btClick'");
    target.mLlSelector = Utils.castView(view, R.id.ll_selector, "field 'mLlSelector'", LinearLayout.class);
    view2131821736 = view;
    // Both views use ButterKnife's debouncing listener, so btClick picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    target.mTvStaff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'mTvStaff'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btClick'");
    view2131821027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSelector = null;
    target.mTvStaff = null;

    view2131821736.setOnClickListener(null);
    view2131821736 = null;
    view2131821027.setOnClickListener(null);
    view2131821027 = null;

    this.target = null;
  }
}
