/*
 * Binds Leaveoffice_SH_Activity's views and routes clicks on the title, the right header text and
 * the down arrow to target.onClick. Each clickable view is also kept in a field here, so unbind()
 * can detach its listener after the activity's fields are cleared.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class Leaveoffice_SH_Activity_ViewBinding<T extends Leaveoffice_SH_Activity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's fields, because unbind nulls those fields before removing the
   * listeners.
   */
  private View tvBasetitleView;

  private View tvBaserightView;

  private View downView;

  @UiThread
  public Leaveoffice_SH_Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
     // The message names both the field and the onClick method, because this id serves both and a
     // missing view breaks both.
     view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
     target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
     tvBasetitleView = view;
     // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
     // handled, so a quick double tap calls onClick once.
     view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
           target.onClick(view);
         }
       });

    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);

    // The down arrow is bound last, but it is wired the same way as the two header views and uses
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", ImageView.class);
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.down = null;

      // Removing the listeners lets the views stop holding the activity through their click
      // handlers.
      tvBasetitleView.setOnClickListener(null);
      tvBasetitleView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    downView.setOnClickListener(null);
    downView = null;

    // Clearing target marks these bindings as released.
    this.target = null;
  }
}
