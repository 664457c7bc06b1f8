/*
 * Binds ArmyRankingActivity's four annotated view fields to the views with those ids, and sets
 * them back to null on unbind.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class ArmyRankingActivity_ViewBinding<T extends ArmyRankingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ArmyRankingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the
    // message names the field.
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'rv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvOk = null;
    target.rv = null;

    // Drops the reference so the binding no longer holds on to the activity.
    this.target = null;
  }
}
