/*
 * Connects MedInvoiceActivity's view fields to views found by id, and routes clicks on several of
 * them to target.onViewClicked. Clickable views are found with findRequiredView, cast with
 * castView, stored in a private field, and given a DebouncingOnClickListener. Views that only need
 * a field reference use findRequiredViewAsType. unbind undoes all of this: it nulls the target's
 * fields, detaches each stored listener and drops the target, after which a second call throws.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class MedInvoiceActivity_ViewBinding<T extends MedInvoiceActivity> implements Unbinder {
  /**
   * The activity that receives the fields and the clicks; unbind sets it to null.
   */
  protected T target;

  /**
   * Each of these View fields keeps a clickable view, so unbind can remove its listener even after
   * the target's fields are nulled.
   */
  private View tvEndtimeView;

  private View tvStarttimeView;

  private View rlStatusView;

  private View btnDelete1View;

  private View rlHospView;

  private View btnDelete2View;

  private View rlDepartView;

  private View btnDelete3View;

  private View rlIsDetialView;

  private View tvBaserightView;

  @UiThread
  public MedInvoiceActivity_ViewBinding(final T target, View source) {
    // Stored first so that unbind can later reach the same activity.
    this.target = target;

    View view;
    // The description string names both the field and the method, and appears in the exception if
    // tv_endtime is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    // Every listener forwards the view to the single target.onViewClicked, which must branch on
    // the view's id; the debouncing base class ignores further taps that arrive before the click
    // it is handling has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    tvStarttimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvStatus is only assigned; taps on the status row arrive through rl_status.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_status, "field 'rlStatus' and method 'onViewClicked'");
    target.rlStatus = Utils.castView(view, R.id.rl_status, "field 'rlStatus'", RelativeLayout.class);
    rlStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edName, the SwipeMenuLayout fields and the text views tvHosp, tvDepart and tvIsdetial get no
    // listener.
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    // Each delete button is wired the same way as the rows, so onViewClicked receives it too and
    // must tell it apart by id.
    view = Utils.findRequiredView(source, R.id.btnDelete1, "field 'btnDelete1' and method 'onViewClicked'");
    target.btnDelete1 = Utils.castView(view, R.id.btnDelete1, "field 'btnDelete1'", Button.class);
    btnDelete1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipemenu1 = Utils.findRequiredViewAsType(source, R.id.swipemenu1, "field 'swipemenu1'", SwipeMenuLayout.class);
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hosp, "field 'rlHosp' and method 'onViewClicked'");
    target.rlHosp = Utils.castView(view, R.id.rl_hosp, "field 'rlHosp'", RelativeLayout.class);
    rlHospView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete2, "field 'btnDelete2' and method 'onViewClicked'");
    target.btnDelete2 = Utils.castView(view, R.id.btnDelete2, "field 'btnDelete2'", Button.class);
    btnDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipemenu2 = Utils.findRequiredViewAsType(source, R.id.swipemenu2, "field 'swipemenu2'", SwipeMenuLayout.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_depart, "field 'rlDepart' and method 'onViewClicked'");
    target.rlDepart = Utils.castView(view, R.id.rl_depart, "field 'rlDepart'", RelativeLayout.class);
    rlDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete3, "field 'btnDelete3' and method 'onViewClicked'");
    target.btnDelete3 = Utils.castView(view, R.id.btnDelete3, "field 'btnDelete3'", Button.class);
    btnDelete3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipemenu3 = Utils.findRequiredViewAsType(source, R.id.swipemenu3, "field 'swipemenu3'", SwipeMenuLayout.class);
    target.tvIsdetial = Utils.findRequiredViewAsType(source, R.id.tv_isdetial, "field 'tvIsdetial'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_isDetial, "field 'rlIsDetial' and method 'onViewClicked'");
    target.rlIsDetial = Utils.castView(view, R.id.rl_isDetial, "field 'rlIsDetial'", RelativeLayout.class);
    rlIsDetialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_baseright has no field in the target, so only its listener is set, and its view is kept
    // in tvBaserightView.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onViewClicked'");
    tvBaserightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEndtime = null;
    target.tvStarttime = null;
    target.tvStatus = null;
    target.rlStatus = null;
    target.edName = null;
    target.btnDelete1 = null;
    target.swipemenu1 = null;
    target.tvHosp = null;
    target.rlHosp = null;
    target.btnDelete2 = null;
    target.swipemenu2 = null;
    target.tvDepart = null;
    target.rlDepart = null;
    target.btnDelete3 = null;
    target.swipemenu3 = null;
    target.tvIsdetial = null;
    target.rlIsDetial = null;

    // Listeners are removed through the held views rather than the target's fields, which were set
    // to null above; tv_baseright is released only here.
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvStarttimeView.setOnClickListener(null);
    tvStarttimeView = null;
    rlStatusView.setOnClickListener(null);
    rlStatusView = null;
    btnDelete1View.setOnClickListener(null);
    btnDelete1View = null;
    rlHospView.setOnClickListener(null);
    rlHospView = null;
    btnDelete2View.setOnClickListener(null);
    btnDelete2View = null;
    rlDepartView.setOnClickListener(null);
    rlDepartView = null;
    btnDelete3View.setOnClickListener(null);
    btnDelete3View = null;
    rlIsDetialView.setOnClickListener(null);
    rlIsDetialView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    // Cleared last so the guard above catches any repeat call.
    this.target = null;
  }
}
