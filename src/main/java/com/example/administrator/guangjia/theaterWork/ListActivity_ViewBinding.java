/*
 * Binds ListActivity's annotated fields to views found in the given source, and routes clicks on
 * the end-date, start-date and right-hand text views to onViewClicked through debouncing
 * listeners. unbind nulls those fields, detaches the three listeners and drops target, so a second
 * unbind throws.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class ListActivity_ViewBinding<T extends ListActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View view2131821586;

  private View view2131821587;

  private View view2131821217;

  @UiThread
  public ListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the layout lacks the id, so every bound view must exist in
    // activity_med_store.
    target.seachline = Utils.findRequiredViewAsType(source, R.id.seachline, "field 'seachline'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131821586 = view;
    // The debouncing listener drops clicks that follow another click too closely, then forwards to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view2131821587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", RelativeLayout.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so repeating the call fails here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seachline = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;
    target.tvEndtime = null;
    target.tvStarttime = null;
    target.tvBaseright = null;
    target.lineTime = null;
    target.edSs = null;
    target.tvSs = null;

    // Clearing the listeners releases the anonymous classes that hold target, which is then set to
    // null last.
    view2131821586.setOnClickListener(null);
    view2131821586 = null;
    view2131821587.setOnClickListener(null);
    view2131821587 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
