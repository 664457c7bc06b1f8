/*
 * Binds the three text views and two buttons of a JiQiaoDetailActivity. Clicks from the reject,
 * accept and copy buttons go to its btClick, which tells them apart by view id. Each clickable
 * view is kept in its own field so unbind can remove its listener. unbind also nulls the target's
 * fields and may run only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class JiQiaoDetailActivity_ViewBinding<T extends JiQiaoDetailActivity> implements Unbinder {
  protected T target;

  private View view2131821356;

  private View view2131821357;

  private View view2131821358;

  @UiThread
  public JiQiaoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvOpinion = Utils.findRequiredViewAsType(source, R.id.tv_opinion, "field 'mTvOpinion'", TextView.class);
    // The reject button is looked up once and used both as the mBtNo field and as the click
    // source. The cast fails if the view is not a Button.
    view2131821356 = Utils.findRequiredView(source, R.id.bt_no, "field 'mBtNo' and method 'btClick'");
    target.mBtNo = Utils.castView(view2131821356, R.id.bt_no, "field 'mBtNo'", Button.class);
    view2131821356.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view2131821357 = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'btClick'");
    target.mBtOk = Utils.castView(view2131821357, R.id.bt_ok, "field 'mBtOk'", Button.class);
    view2131821357.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    // The copy button has no field in the activity, so it is held only here.
    view2131821358 = Utils.findRequiredView(source, R.id.bt_copy, "method 'btClick'");
    view2131821358.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvCreateTime = null;
    target.mTvOpinion = null;
    target.mBtNo = null;
    target.mBtOk = null;

    // Listeners are detached before the references go, so a late click cannot reach the released
    // activity.
    view2131821356.setOnClickListener(null);
    view2131821356 = null;
    view2131821357.setOnClickListener(null);
    view2131821357 = null;
    view2131821358.setOnClickListener(null);
    view2131821358 = null;

    this.target = null;
  }
}
