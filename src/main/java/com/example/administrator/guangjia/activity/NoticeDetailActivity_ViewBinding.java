/*
 * Connects the ButterKnife-annotated fields of NoticeDetailActivity to views in the inflated
 * layout, and clears them again. The constructor looks up each id in the source view and casts it
 * to the declared type. A missing or wrongly typed view makes the lookup fail, and the quoted
 * field name appears in that error. headpic has no annotation, so it is not handled here. unbind
 * sets every field and the target reference to null.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class NoticeDetailActivity_ViewBinding<T extends NoticeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoticeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Runs inside ButterKnife.bind(this), which onCreate calls right after setContentView, so the
    // layout views already exist.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.context = Utils.findRequiredViewAsType(source, R.id.context, "field 'context'", TextView.class);
    target.btnOval = Utils.findRequiredViewAsType(source, R.id.btnOval, "field 'btnOval'", Button.class);
    target.peopleNo = Utils.findRequiredViewAsType(source, R.id.people_no, "field 'peopleNo'", Button.class);
    target.isread = Utils.findRequiredViewAsType(source, R.id.isread, "field 'isread'", TextView.class);
    target.titleBoss = Utils.findRequiredViewAsType(source, R.id.title_boss, "field 'titleBoss'", TextView.class);
    target.bossRelative = Utils.findRequiredViewAsType(source, R.id.boss_relative, "field 'bossRelative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.name = null;
    target.time = null;
    target.context = null;
    target.btnOval = null;
    target.peopleNo = null;
    target.isread = null;
    target.titleBoss = null;
    target.bossRelative = null;

    this.target = null;
  }
}
