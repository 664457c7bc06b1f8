/*
 * Wires MoreActivity's annotated fields to views found under the source view and sends clicks on
 * the two clickable text views to onViewClicked. The constructor does the binding, and unbind
 * undoes it once: it clears the fields and listeners and then drops the target.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class MoreActivity_ViewBinding<T extends MoreActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's own
   * fields are nulled.
   */
  private View view2131821663;

  private View view2131821664;

  @UiThread
  public MoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.titl = Utils.findRequiredViewAsType(source, R.id.titl, "field 'titl'", TextView.class);
    // The view is first found untyped and then cast, so the same reference serves the field, the
    // stored copy and the click listener.
    view = Utils.findRequiredView(source, R.id.laiyuanfu, "field 'laiyuanfu' and method 'onViewClicked'");
    target.laiyuanfu = Utils.castView(view, R.id.laiyuanfu, "field 'laiyuanfu'", TextView.class);
    view2131821663 = view;
    // ButterKnife's DebouncingOnClickListener ignores a second click that lands before the first
    // one's dispatch is re-enabled, so a double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youjifuzhen, "field 'youjifuzhen' and method 'onViewClicked'");
    target.youjifuzhen = Utils.castView(view, R.id.youjifuzhen, "field 'youjifuzhen'", TextView.class);
    view2131821664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.titl = null;
    target.laiyuanfu = null;
    target.youjifuzhen = null;

    // The listeners are removed because each anonymous listener holds the activity, and a view
    // that outlives it would otherwise keep it reachable.
    view2131821663.setOnClickListener(null);
    view2131821663 = null;
    view2131821664.setOnClickListener(null);
    view2131821664 = null;

    this.target = null;
  }
}
