/*
 * Binds promoteShenhe's views and click handling by hand. The constructor looks up each required
 * view by id and casts it into the target's fields. For line_team and btn_quite it also keeps the
 * view and sets a debouncing listener that forwards to target.onClick. unbind reverses this: it
 * clears the fields, detaches both listeners and drops the target. A second call to unbind throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class promoteShenhe_ViewBinding<T extends promoteShenhe> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view later.
   */
  private View view2131821364;

  private View view2131820864;

  @UiThread
  public promoteShenhe_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    view2131821364 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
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
    // target is nulled at the end of unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTeam = null;
    target.lineTeam = null;
    target.ed1 = null;
    target.btnQuite = null;

    view2131821364.setOnClickListener(null);
    view2131821364 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;

    this.target = null;
  }
}
