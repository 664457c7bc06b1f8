/*
 * Connects an attendance-statistics activity (KqtjPersonnelActivity) to the views of its layout
 * and sends clicks on nine of those views to the activity's single onViewClicked method. The
 * constructor finds each view in source by id, casts it, and stores it in a field of target. For
 * each clickable view it also keeps a private reference so the listener can be removed later. The
 * expected order is to construct once with a hierarchy holding every id, then call unbind once.
 * unbind clears the activity's fields, the listeners, the saved views and target.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class KqtjPersonnelActivity_ViewBinding<T extends KqtjPersonnelActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value here marks the bindings as
   * already cleared.
   */
  protected T target;

  /**
   * Each of the nine private View fields saves one clickable view. unbind uses it to detach that
   * view's listener, including the tv_baseright view, which has no field on the activity.
   */
  private View view2131821781;

  private View view2131821783;

  private View view2131821785;

  private View view2131821791;

  private View view2131821793;

  private View view2131821798;

  private View view2131821794;

  private View view2131821796;

  private View view2131821217;

  /**
   * Every lookup below is required. If an id is missing from source, or a view is not the expected
   * type, ButterKnife's Utils throws, and the quoted description such as "field 'time'" names the
   * failing binding in that error.
   */
  @UiThread
  public KqtjPersonnelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
    // A view that is both a field and a click target is fetched once without a type and then cast.
    // This way the same instance is stored on the activity and receives the listener.
    view = Utils.findRequiredView(source, R.id.line_zc, "field 'lineZc' and method 'onViewClicked'");
    target.lineZc = Utils.castView(view, R.id.line_zc, "field 'lineZc'", LinearLayout.class);
    view2131821781 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a posted
    // runnable, so a rapid double tap reaches onViewClicked only once. Every listener here calls
    // the same method, so onViewClicked must tell the sources apart by clickedView's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tvCd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_cd, "field 'lineCd' and method 'onViewClicked'");
    target.lineCd = Utils.castView(view, R.id.line_cd, "field 'lineCd'", LinearLayout.class);
    view2131821783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_zt, "field 'lineZt' and method 'onViewClicked'");
    target.lineZt = Utils.castView(view, R.id.line_zt, "field 'lineZt'", LinearLayout.class);
    view2131821785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWqd = Utils.findRequiredViewAsType(source, R.id.tv_wqd, "field 'tvWqd'", TextView.class);
    // lineWqd and lineWqt are bound as fields only and get no listener, so taps on them never
    // reach onViewClicked.
    target.lineWqd = Utils.findRequiredViewAsType(source, R.id.line_wqd, "field 'lineWqd'", LinearLayout.class);
    target.tvWqt = Utils.findRequiredViewAsType(source, R.id.tv_wqt, "field 'tvWqt'", TextView.class);
    target.lineWqt = Utils.findRequiredViewAsType(source, R.id.line_wqt, "field 'lineWqt'", LinearLayout.class);
    target.tvFww = Utils.findRequiredViewAsType(source, R.id.tv_fww, "field 'tvFww'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_fww, "field 'lineFww' and method 'onViewClicked'");
    target.lineFww = Utils.castView(view, R.id.line_fww, "field 'lineFww'", LinearLayout.class);
    view2131821791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_total, "field 'lineTotal' and method 'onViewClicked'");
    target.lineTotal = Utils.castView(view, R.id.line_total, "field 'lineTotal'", LinearLayout.class);
    view2131821793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // base is only stored on the activity and has no click handling here.
    target.base = Utils.findRequiredViewAsType(source, R.id.base, "field 'base'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.chaxun, "field 'chaxun' and method 'onViewClicked'");
    target.chaxun = Utils.castView(view, R.id.chaxun, "field 'chaxun'", TextView.class);
    view2131821798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalNo = Utils.findRequiredViewAsType(source, R.id.tv_total_no, "field 'tvTotalNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_noKaoqin, "field 'lineNoKaoqin' and method 'onViewClicked'");
    target.lineNoKaoqin = Utils.castView(view, R.id.line_noKaoqin, "field 'lineNoKaoqin'", LinearLayout.class);
    view2131821794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTotalNopass = Utils.findRequiredViewAsType(source, R.id.tv_total_nopass, "field 'tvTotalNopass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_nopass, "field 'lineNopass' and method 'onViewClicked'");
    target.lineNopass = Utils.castView(view, R.id.line_nopass, "field 'lineNopass'", LinearLayout.class);
    view2131821796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The view with id headpic is stored in the field named head.
    target.head = Utils.findRequiredViewAsType(source, R.id.headpic, "field 'head'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // tv_baseright gets a listener but no activity field, so the private reference is the only
    // handle unbind has to detach it.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onViewClicked'");
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because target was cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null releases the activity's references to the views, so the
    // views are no longer held through these fields.
    target.time = null;
    target.tvZc = null;
    target.lineZc = null;
    target.tvCd = null;
    target.lineCd = null;
    target.tvZt = null;
    target.lineZt = null;
    target.tvWqd = null;
    target.lineWqd = null;
    target.tvWqt = null;
    target.lineWqt = null;
    target.tvFww = null;
    target.lineFww = null;
    target.tvTotal = null;
    target.lineTotal = null;
    target.base = null;
    target.chaxun = null;
    target.tvTotalNo = null;
    target.lineNoKaoqin = null;
    target.tvTotalNopass = null;
    target.lineNopass = null;
    target.head = null;
    target.view = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // target, so a listener left on a view would keep the activity reachable for as long as the
    // view lives.
    view2131821781.setOnClickListener(null);
    view2131821781 = null;
    view2131821783.setOnClickListener(null);
    view2131821783 = null;
    view2131821785.setOnClickListener(null);
    view2131821785 = null;
    view2131821791.setOnClickListener(null);
    view2131821791 = null;
    view2131821793.setOnClickListener(null);
    view2131821793 = null;
    view2131821798.setOnClickListener(null);
    view2131821798 = null;
    view2131821794.setOnClickListener(null);
    view2131821794 = null;
    view2131821796.setOnClickListener(null);
    view2131821796 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // target is cleared last, after all fields and listeners have been released, so the null check
    // at the start of unbind rejects any later call.
    this.target = null;
  }
}
