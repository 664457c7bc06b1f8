/*
 * Binds TechnicalIdeaActivity's four view fields from the source view and routes clicks on
 * btn_quite and tv_baseright to the activity's onClick. The two clickable views are kept in fields
 * so that unbind can detach their listeners. unbind then sets the fields and the target to null,
 * and a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class TechnicalIdeaActivity_ViewBinding<T extends TechnicalIdeaActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the btn_quite view so that unbind can remove its listener.
   */
  private View view2131820864;

  private View view2131821217;

  @UiThread
  public TechnicalIdeaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", EditText.class);
    View view;
    // One lookup serves both the field and the click listener; castView checks that the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    // DebouncingOnClickListener ignores repeat clicks delivered in the same main-thread pass and
    // forwards the rest to onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editQq = Utils.findRequiredViewAsType(source, R.id.edit_qq, "field 'editQq'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editDec = null;
    target.btnQuite = null;
    target.tvBaseright = null;
    target.editQq = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // released activity.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
