/*
 * ButterKnife binding for Jk_whithoutDetialActivity. The constructor looks up each annotated view
 * by id in source and assigns it to the matching field of target. unbind sets those fields back to
 * null. Creating the binding must come before any bound field is used, and unbind may run only
 * once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class Jk_whithoutDetialActivity_ViewBinding<T extends Jk_whithoutDetialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public Jk_whithoutDetialActivity_ViewBinding(T target, View source) {
    // Kept so unbind clears the fields of the same instance it filled.
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editGroup = Utils.findRequiredViewAsType(source, R.id.edit_group, "field 'editGroup'", TextView.class);
    target.editProject = Utils.findRequiredViewAsType(source, R.id.edit_project, "field 'editProject'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.editGroup = null;
    target.editProject = null;
    target.textMoney = null;
    target.editDec = null;
    target.rcvImg = null;
    target.pic = null;
    target.videoTitle = null;
    target.progress = null;
    target.pic1 = null;
    target.btnQuite = null;

    // Dropping the reference marks this binding as released and lets the activity be collected.
    this.target = null;
  }
}
