/*
 * Looks up each required view in a source hierarchy by resource id and stores it in a field of the
 * personnelFile_list target. Clicks on three of those views are routed to the target's onClick
 * through debouncing listeners. The constructor must run first. Unbind then nulls those fields,
 * detaches the listeners and clears the target, so it may be called only once.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class personnelFile_list_ViewBinding<T extends personnelFile_list> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view that received it; the next two
   * fields serve the same purpose.
   */
  private View btnDoctorView;

  private View tvBaserightView;

  private View btQueryView;

  @UiThread
  public personnelFile_list_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.edDoctor = Utils.findRequiredViewAsType(source, R.id.ed_doctor, "field 'edDoctor'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_doctor, "field 'btnDoctor' and method 'onClick'");
    target.btnDoctor = Utils.castView(view, R.id.btn_doctor, "field 'btnDoctor'", Button.class);
    btnDoctorView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAdddoctor = Utils.findRequiredViewAsType(source, R.id.line_adddoctor, "field 'lineAdddoctor'", LinearLayout.class);
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id here is tv_start, yet the view must be an EditText or the cast fails.
    target.edName = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onClick'");
    target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
    btQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineQuery = Utils.findRequiredViewAsType(source, R.id.line_query, "field 'lineQuery'", LinearLayout.class);
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; a second call throws here instead of dereferencing
    // the listener views, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edDoctor = null;
    target.btnDoctor = null;
    target.lineAdddoctor = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.tvBaseright = null;
    target.edName = null;
    target.btQuery = null;
    target.lineQuery = null;
    target.tvTell = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so the
    // views stop holding it.
    btnDoctorView.setOnClickListener(null);
    btnDoctorView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;
    btQueryView.setOnClickListener(null);
    btQueryView = null;

    // Cleared last, so the null check above only trips after a complete unbind.
    this.target = null;
  }
}
