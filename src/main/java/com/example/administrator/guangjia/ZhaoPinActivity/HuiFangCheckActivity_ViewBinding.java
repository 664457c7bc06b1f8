/*
 * Butter Knife binding for HuiFangCheckActivity. The constructor assigns two text views and three
 * clickable layout views to the activity, and wires those three plus btn_commit, which has no
 * field, to btClick through debouncing listeners. Each clickable view is also kept here so unbind
 * can strip its listener. unbind nulls the activity's fields and its own references and throws if
 * called a second time.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class HuiFangCheckActivity_ViewBinding<T extends HuiFangCheckActivity> implements Unbinder {
  protected T target;

  private View view2131821732;

  private View view2131821733;

  private View view2131821735;

  private View view2131821027;

  @UiThread
  public HuiFangCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvRenYuan = Utils.findRequiredViewAsType(source, R.id.tv_renYuan, "field 'mTvRenYuan'", TextView.class);
    View view;
    // One lookup serves both the field and the click wiring; castView then checks the view is a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_commit2, "field 'mBtnCommit2' and method 'btClick'");
    target.mBtnCommit2 = Utils.castView(view, R.id.btn_commit2, "field 'mBtnCommit2'", Button.class);
    view2131821735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'mLlTeam' and method 'btClick'");
    target.mLlTeam = Utils.castView(view, R.id.ll_team, "field 'mLlTeam'", LinearLayout.class);
    view2131821732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renYuan, "field 'mLlRenYuan' and method 'btClick'");
    target.mLlRenYuan = Utils.castView(view, R.id.ll_renYuan, "field 'mLlRenYuan'", LinearLayout.class);
    view2131821733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    // btn_commit is only wired for clicks; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btClick'");
    view2131821027 = view;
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
    // target is nulled at the end, so a repeated unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTeam = null;
    target.mTvRenYuan = null;
    target.mBtnCommit2 = null;
    target.mLlTeam = null;
    target.mLlRenYuan = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through their listeners.
    view2131821735.setOnClickListener(null);
    view2131821735 = null;
    view2131821732.setOnClickListener(null);
    view2131821732 = null;
    view2131821733.setOnClickListener(null);
    view2131821733 = null;
    view2131821027.setOnClickListener(null);
    view2131821027 = null;

    this.target = null;
  }
}
