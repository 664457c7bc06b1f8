/*
 * Connects PoolZiYuanActivity to its layout. The constructor looks up the refresh layout, list and
 * search field and stores them in the activity's fields, then wires the assign and search views to
 * btClick through debouncing click listeners. unbind reverses this and may run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PoolZiYuanActivity_ViewBinding<T extends PoolZiYuanActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_baseright view so unbind can detach its click listener.
   */
  private View view2131821217;

  private View view2131822119;

  @UiThread
  public PoolZiYuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws with the quoted field name, so a layout
    // change shows up at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rv'", RecyclerView.class);
    target.mEdSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'mEdSs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'btClick'");
    view2131821217 = view;
    // Both listeners call the same btClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'btClick'");
    view2131822119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.rv = null;
    target.mEdSs = null;

    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131822119.setOnClickListener(null);
    view2131822119 = null;

    this.target = null;
  }
}
