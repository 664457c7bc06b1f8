/*
 * Connects eight views of GroupTeamActivity to its fields through ButterKnife. These include the
 * header layout and the start and end time text views. The constructor looks up each one by id in
 * the source view, checks its type and assigns it to the matching target field. unbind() nulls the
 * same fields and then drops the target.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class GroupTeamActivity_ViewBinding<T extends GroupTeamActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GroupTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of the wrong type throws during
    // construction instead of leaving a null field.
    target.btQuery = Utils.findRequiredViewAsType(source, R.id.bt_query, "field 'btQuery'", Button.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first unbind(), so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btQuery = null;
    target.search = null;
    target.lv = null;
    target.swipeLayout = null;
    target.headRelative = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.peopleNumber = null;

    this.target = null;
  }
}
