/*
 * Links OfficeappleActivlty's six view fields to views found by id under a given root, and routes
 * clicks on btn_quite and add_pic to the activity's onClick, which tells them apart by id. Those
 * two views are also kept in fields, so unbind can detach their listeners after nulling the
 * activity's fields. A second unbind throws because target is already null.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class OfficeappleActivlty_ViewBinding<T extends OfficeappleActivlty> implements Unbinder {
  protected T target;

  /**
   * These two fields keep the clickable views so unbind can remove the listeners installed here.
   */
  private View view2131820864;

  private View view2131821144;

  @UiThread
  public OfficeappleActivlty_ViewBinding(final T target, View source) {
    this.target = target;

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    // Looked up as a plain View first, because it is needed both as the typed field and as the
    // owner of the click listener.
    View view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, which damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.add_pic, "field 'pic'", ImageView.class);
    view2131821144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.editDec = null;
    target.btnQuite = null;
    target.pic = null;
    target.tvBaseright = null;
    target.rcvImg = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821144.setOnClickListener(null);
    view2131821144 = null;

    this.target = null;
  }
}
