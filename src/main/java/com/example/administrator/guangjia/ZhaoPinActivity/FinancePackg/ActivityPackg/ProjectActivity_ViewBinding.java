/*
 * ButterKnife binding that assigns ProjectActivity's four @BindView fields by looking up their ids
 * in the source view, and clears them again in unbind.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ProjectActivity_ViewBinding<T extends ProjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type, and its error
    // message names the field.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.expandable_list, "field 'listView'", ExpandableListView.class);
    target.provinceList = Utils.findRequiredViewAsType(source, R.id.province_list, "field 'provinceList'", ListView.class);
    target.cityList = Utils.findRequiredViewAsType(source, R.id.city_list, "field 'cityList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.listView = null;
    target.provinceList = null;
    target.cityList = null;

    // Dropping the target reference lets the activity be released and marks this binding as
    // cleared.
    this.target = null;
  }
}
