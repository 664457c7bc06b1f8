/*
 * Connects PersonMoneyListActivity's fields to views in its layout. Five views, the start and end
 * time labels, the base title, the select_id label and the base right label, all send clicks to
 * one onClick that must branch on view id. The money, money1 and other views are bound without
 * listeners. unbind clears fields and listeners and throws if called twice.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonMoneyListActivity_ViewBinding<T extends PersonMoneyListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the start_time listener.
   */
  private View view2131820969;

  /**
   * Kept so unbind can detach the end_time listener.
   */
  private View view2131820970;

  /**
   * Kept so unbind can detach the tv_basetitle listener.
   */
  private View view2131821087;

  /**
   * Kept so unbind can detach the select_id listener.
   */
  private View view2131823392;

  /**
   * Kept so unbind can detach the tv_baseright listener.
   */
  private View view2131821217;

  /**
   * Every lookup is required, so a layout missing any of these ids, or having one with a different
   * view type, fails as soon as binding runs.
   */
  @UiThread
  public PersonMoneyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131820969 = view;
    // The debouncing listener drops repeat taps until the main thread re-enables clicks, so one
    // fast double tap on a date label gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131820970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The base title is both a field and a click source, so the activity's onClick also receives
    // taps on the title.
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    view2131821087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field named moneyBtn is read from the view with id money; the name and the id differ, so
    // a layout rename must follow the id.
    target.moneyBtn = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyBtn'", Button.class);
    target.rbTeam = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rbTeam'", RadioButton.class);
    target.rbGroup = Utils.findRequiredViewAsType(source, R.id.rb_group, "field 'rbGroup'", RadioButton.class);
    target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    // The field selectName comes from the view with id select_id and is also clickable.
    view = Utils.findRequiredView(source, R.id.select_id, "field 'selectName' and method 'onClick'");
    target.selectName = Utils.castView(view, R.id.select_id, "field 'selectName'", TextView.class);
    view2131823392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSelectteam = Utils.findRequiredViewAsType(source, R.id.line_selectteam, "field 'lineSelectteam'", LinearLayout.class);
    // money1 and down are bound only as fields; no click listener is attached to them here.
    target.money1 = Utils.findRequiredViewAsType(source, R.id.money1, "field 'money1'", Button.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  /**
   * Clearing target last means the null check at the top rejects any second call with
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.startTime = null;
    target.endTime = null;
    target.lineTime = null;
    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvBasetitle = null;
    target.moneyBtn = null;
    target.rbTeam = null;
    target.rbGroup = null;
    target.rgSelect = null;
    target.selectName = null;
    target.lineSelectteam = null;
    target.money1 = null;
    target.down = null;
    target.tvBaseright = null;
    target.nodata = null;

    // Each stored view has its listener removed before the reference is dropped, so the views stop
    // holding the activity through the anonymous listeners.
    view2131820969.setOnClickListener(null);
    view2131820969 = null;
    view2131820970.setOnClickListener(null);
    view2131820970 = null;
    view2131821087.setOnClickListener(null);
    view2131821087 = null;
    view2131823392.setOnClickListener(null);
    view2131823392 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
