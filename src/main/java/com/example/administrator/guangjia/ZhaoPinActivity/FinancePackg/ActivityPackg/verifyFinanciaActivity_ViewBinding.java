/*
 * Connects the activity's annotated fields and click handler to the views of a given root view.
 * The constructor looks up each view by id, casts it to the field's type and stores it on the
 * target. It sends clicks on three views to target.onClick, and keeps those views so unbind can
 * detach their listeners. unbind clears everything once; a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class verifyFinanciaActivity_ViewBinding<T extends verifyFinanciaActivity> implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, and that null is what triggers the
   * exception on a repeat unbind.
   */
  protected T target;

  /**
   * The three views that have click listeners, kept so unbind can remove those listeners.
   */
  private View view2131821217;

  private View view2131820863;

  private View view2131820864;

  /**
   * Must run on the UI thread. Each required lookup throws if its id is missing from source, using
   * the quoted field name in the message.
   */
  @UiThread
  public verifyFinanciaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    View view;
    // The same view is both stored in a field and given a click listener, so it is looked up first
    // and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the next frame, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131820863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvDetial = Utils.findRequiredViewAsType(source, R.id.rcv_detial, "field 'rcvDetial'", RecyclerView.class);
    target.appelReson = Utils.findRequiredViewAsType(source, R.id.appel_reson, "field 'appelReson'", TextView.class);
    target.editDetiaDec = Utils.findRequiredViewAsType(source, R.id.edit_detia_dec, "field 'editDetiaDec'", MaterialEditText.class);
    target.textPeople = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'textPeople'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.textProject = Utils.findRequiredViewAsType(source, R.id.text_project, "field 'textProject'", TextView.class);
    target.lineShensu = Utils.findRequiredViewAsType(source, R.id.line_shensu, "field 'lineShensu'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call super so the fields and listeners here are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.editDec = null;
    target.rcvImg = null;
    target.pic = null;
    target.btnQuite = null;
    target.rcvDetial = null;
    target.appelReson = null;
    target.editDetiaDec = null;
    target.textPeople = null;
    target.textMoney = null;
    target.textTime = null;
    target.textProject = null;
    target.lineShensu = null;

    // Removing the listeners drops their references to target, so the views no longer hold on to
    // the activity.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131820863.setOnClickListener(null);
    view2131820863 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;

    this.target = null;
  }
}
