/*
 * Connects ZLZCheckGroupActivity's annotated fields to views inside the source view and routes
 * clicks on four views to its btClick. The constructor looks each view up by id, casts it to the
 * field's type and attaches a debouncing click listener. unbind reverses this, nulling the fields
 * and removing the listeners so the views no longer reach the activity.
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

public class ZLZCheckGroupActivity_ViewBinding<T extends ZLZCheckGroupActivity> implements Unbinder {
  /**
   * target is set to null by unbind, which lets a second unbind call be detected.
   */
  protected T target;

  /**
   * These view references are kept only so unbind can remove their listeners.
   */
  private View btnCommit2View;

  private View llTeamView;

  private View llRenYuanView;

  private View btnCommitView;

  @UiThread
  public ZLZCheckGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found or the view has another type; the
    // description string names the field in that error.
    target.mTvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'mTvTeam'", TextView.class);
    target.mTvRenYuan = Utils.findRequiredViewAsType(source, R.id.tv_renYuan, "field 'mTvRenYuan'", TextView.class);
    // btn_commit2 is looked up once and then cast, because the same view both fills the field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit2, "field 'mBtnCommit2' and method 'btClick'");
    target.mBtnCommit2 = Utils.castView(view, R.id.btn_commit2, "field 'mBtnCommit2'", Button.class);
    btnCommit2View = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables, so a fast
    // double tap calls btClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "field 'mLlTeam' and method 'btClick'");
    target.mLlTeam = Utils.castView(view, R.id.ll_team, "field 'mLlTeam'", LinearLayout.class);
    llTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_renYuan, "field 'mLlRenYuan' and method 'btClick'");
    target.mLlRenYuan = Utils.castView(view, R.id.ll_renYuan, "field 'mLlRenYuan'", LinearLayout.class);
    llRenYuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    // btn_commit has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'btClick'");
    btnCommitView = view;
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
    // A second unbind throws IllegalStateException instead of failing on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTeam = null;
    target.mTvRenYuan = null;
    target.mBtnCommit2 = null;
    target.mLlTeam = null;
    target.mLlRenYuan = null;

    // Listeners are removed before the references are nulled, because the views are needed to
    // detach them.
    btnCommit2View.setOnClickListener(null);
    btnCommit2View = null;
    llTeamView.setOnClickListener(null);
    llTeamView = null;
    llRenYuanView.setOnClickListener(null);
    llRenYuanView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
