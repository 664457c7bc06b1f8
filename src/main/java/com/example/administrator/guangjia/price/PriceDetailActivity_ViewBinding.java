/*
 * Connects PriceDetailActivity's view fields to the views in a given layout, and routes clicks on
 * the pass button to the activity's onViewClicked. The constructor looks up each id and casts it
 * to the field's type, failing if a view is missing or has another type. unbind reverses this by
 * nulling every field and detaching the click listener. An instance binds once, and unbind may be
 * called only once.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.ScrollListView;

public class PriceDetailActivity_ViewBinding<T extends PriceDetailActivity> implements Unbinder {
  /**
   * Kept so that unbind can clear its fields; set to null afterwards to mark the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Holds the pass button so that unbind can remove its listener.
   */
  private View view2131821207;

  @UiThread
  public PriceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description appears only in the error raised when the lookup or cast fails.
    target.tvPatName = Utils.findRequiredViewAsType(source, R.id.tv_pat_name, "field 'tvPatName'", TextView.class);
    target.tvPatPhone = Utils.findRequiredViewAsType(source, R.id.tv_pat_phone, "field 'tvPatPhone'", TextView.class);
    target.tvPatSex = Utils.findRequiredViewAsType(source, R.id.tv_pat_sex, "field 'tvPatSex'", TextView.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.lvMed = Utils.findRequiredViewAsType(source, R.id.lv_med, "field 'lvMed'", ScrollListView.class);
    target.lvTang = Utils.findRequiredViewAsType(source, R.id.lv_tang, "field 'lvTang'", ScrollListView.class);
    target.lvFen = Utils.findRequiredViewAsType(source, R.id.lv_fen, "field 'lvFen'", ScrollListView.class);
    target.lvZhong = Utils.findRequiredViewAsType(source, R.id.lv_zhong, "field 'lvZhong'", ScrollListView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.sendDay = Utils.findRequiredViewAsType(source, R.id.sends_day, "field 'sendDay'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The view is first found untyped because the same view receives both the field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view2131821207 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.tvMenzhen = Utils.findRequiredViewAsType(source, R.id.tv_menzhen, "field 'tvMenzhen'", TextView.class);
    target.tvNot = Utils.findRequiredViewAsType(source, R.id.tv_not, "field 'tvNot'", TextView.class);
    target.lvFen2 = Utils.findRequiredViewAsType(source, R.id.lv_fen2, "field 'lvFen2'", ScrollListView.class);
    target.fenjiText = Utils.findRequiredViewAsType(source, R.id.fenji_text, "field 'fenjiText'", TextView.class);
    target.waifuText = Utils.findRequiredViewAsType(source, R.id.waifu_text, "field 'waifuText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPatName = null;
    target.tvPatPhone = null;
    target.tvPatSex = null;
    target.tvDisease = null;
    target.tvDescribe = null;
    target.tvDoctor = null;
    target.lvMed = null;
    target.lvTang = null;
    target.lvFen = null;
    target.lvZhong = null;
    target.tvDay = null;
    target.sendDay = null;
    target.tvDiscount = null;
    target.tvStatus = null;
    target.tvTotal = null;
    target.tvPass = null;
    target.bottom = null;
    target.tvMenzhen = null;
    target.tvNot = null;
    target.lvFen2 = null;
    target.fenjiText = null;
    target.waifuText = null;

    // Detaching the listener stops the button from holding a reference to the activity through the
    // anonymous class.
    view2131821207.setOnClickListener(null);
    view2131821207 = null;

    this.target = null;
  }
}
