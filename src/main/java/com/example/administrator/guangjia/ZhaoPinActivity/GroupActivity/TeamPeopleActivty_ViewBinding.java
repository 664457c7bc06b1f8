/*
 * Binds the annotated view fields of TeamPeopleActivty to views found in a given layout, and
 * clears them again on unbind. The constructor must run before any of those fields is used, and
 * unbind may run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class TeamPeopleActivty_ViewBinding<T extends TeamPeopleActivty> implements Unbinder {
  protected T target;

  /**
   * Meant to run on the UI thread, where the layout's views are looked up.
   */
  @UiThread
  public TeamPeopleActivty_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing from the layout or names a view of another type.
    // The quoted field name appears in that error.
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.selectPeople = Utils.findRequiredViewAsType(source, R.id.select_people, "field 'selectPeople'", TextView.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radioNo'", RadioButton.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    // vMasker is bound as a plain View, so no type cast is checked for it.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field releases the views, so the activity no longer holds them after
    // unbinding.
    target.tvBaseright = null;
    target.headRelative = null;
    target.selectPeople = null;
    target.radioNo = null;
    target.radioYes = null;
    target.radiogroup = null;
    target.team = null;
    target.name = null;
    target.query = null;
    target.searchLine = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.view22 = null;
    target.vMasker = null;

    this.target = null;
  }
}
