/*
 * Attaches the activity's annotated view fields to the views found by id under a given root, and
 * detaches them again. The constructor looks up each id and casts it to the field's type, while
 * unbind sets each of those fields back to null and forgets the target, so a second unbind throws
 * IllegalStateException.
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
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class addGroupActivity_ViewBinding<T extends addGroupActivity> implements Unbinder {
  protected T target;

  @UiThread
  public addGroupActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or it is of another type; the quoted
    // field name is used only in that error message.
    target.seachline = Utils.findRequiredViewAsType(source, R.id.seachline, "field 'seachline'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.tvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    target.tvStarttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    target.edSs = Utils.findRequiredViewAsType(source, R.id.ed_ss, "field 'edSs'", EditText.class);
    target.tvSs = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tvSs'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.seachline = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;
    target.tvEndtime = null;
    target.tvStarttime = null;
    target.edSs = null;
    target.tvSs = null;
    target.lineTime = null;

    // Dropping the reference means this binder no longer keeps the activity reachable after
    // unbinding.
    this.target = null;
  }
}
