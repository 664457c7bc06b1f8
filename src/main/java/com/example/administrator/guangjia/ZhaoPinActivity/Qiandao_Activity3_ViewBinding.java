/*
 * Binds Qiandao_Activity3's map view, four action buttons, their time texts and a distance text.
 * Every button click goes to the activity's single btClick, which must tell the buttons apart by
 * the clicked view. Each button view is also kept in its own field so unbind can remove its
 * listener. unbind clears the fields, then the listeners, then the target, and may run once.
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

import com.amap.api.maps.MapView;
import com.example.administrator.guangjia.R;

public class Qiandao_Activity3_ViewBinding<T extends Qiandao_Activity3> implements Unbinder {
  protected T target;

  /**
   * Held button views, one per listener, used only by unbind to detach the click handlers.
   */
  private View view2131822168;

  private View view2131822171;

  private View view2131822174;

  private View view2131822177;

  @UiThread
  public Qiandao_Activity3_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // One lookup serves both the field and the listener: findRequiredView gets the view, castView
    // checks that it is a Button, and that same instance then gets the click listener.
    view = Utils.findRequiredView(source, R.id.btn_zbqd, "field 'btnZbqd' and method 'btClick'");
    target.btnZbqd = Utils.castView(view, R.id.btn_zbqd, "field 'btnZbqd'", Button.class);
    view2131822168 = view;
    // The debouncing listener ignores a quick repeat tap, so a double tap reaches btClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_zbqt, "field 'btnZbqt' and method 'btClick'");
    target.btnZbqt = Utils.castView(view, R.id.btn_zbqt, "field 'btnZbqt'", Button.class);
    view2131822171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wbqd, "field 'btnWbqd' and method 'btClick'");
    target.btnWbqd = Utils.castView(view, R.id.btn_wbqd, "field 'btnWbqd'", Button.class);
    view2131822174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wbqt, "field 'btnWbqt' and method 'btClick'");
    target.btnWbqt = Utils.castView(view, R.id.btn_wbqt, "field 'btnWbqt'", Button.class);
    view2131822177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btClick(p0);
      }
    });
    // These text views get no listener, so unbind only nulls them.
    target.zbqdTime = Utils.findRequiredViewAsType(source, R.id.zbqd_time, "field 'zbqdTime'", TextView.class);
    target.zbqtTime = Utils.findRequiredViewAsType(source, R.id.zbqt_time, "field 'zbqtTime'", TextView.class);
    target.wbqdTime = Utils.findRequiredViewAsType(source, R.id.wbqd_time, "field 'wbqdTime'", TextView.class);
    target.wbqtTime = Utils.findRequiredViewAsType(source, R.id.wbqt_time, "field 'wbqtTime'", TextView.class);
    target.distanceTv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distanceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.btnZbqd = null;
    target.btnZbqt = null;
    target.btnWbqd = null;
    target.btnWbqt = null;
    target.zbqdTime = null;
    target.zbqtTime = null;
    target.wbqdTime = null;
    target.wbqtTime = null;
    target.distanceTv = null;

    // Listeners are removed through the stored views rather than the target fields, which were
    // nulled just above.
    view2131822168.setOnClickListener(null);
    view2131822168 = null;
    view2131822171.setOnClickListener(null);
    view2131822171 = null;
    view2131822174.setOnClickListener(null);
    view2131822174 = null;
    view2131822177.setOnClickListener(null);
    view2131822177 = null;

    // Nulling target makes any second unbind throw.
    this.target = null;
  }
}
