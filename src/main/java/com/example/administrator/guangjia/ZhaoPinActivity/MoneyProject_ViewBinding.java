/*
 * Connects a MoneyProject screen to its layout. The constructor finds about thirty views under the
 * given root, casts each one to the type of its matching field on the target and stores it there.
 * It also wires eight of those views so that a click calls target.btOnClick with the clicked view.
 * References to the eight clickable views are kept in this object's view fields, because unbind
 * needs them later to remove the listeners. Binding and unbinding happen once each, in that order;
 * a second unbind throws, and after unbind every bound field on the target is null.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * The type parameter lets the same binder serve MoneyProject or any subclass, since it only
 * touches fields and btOnClick that T inherits from MoneyProject.
 */
public class MoneyProject_ViewBinding<T extends MoneyProject> implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; null here is the signal that
   * the bindings are already cleared.
   */
  protected T target;

  /**
   * Each view field holds one clickable view from the constructor so unbind can detach its
   * listener; the target's own field for that view is nulled first, so this becomes the only
   * reference left for that job.
   */
  private View view2131821087;

  private View view2131822489;

  private View view2131821217;

  private View view2131821132;

  private View view2131821292;

  private View view2131821294;

  private View view2131820969;

  private View view2131820970;

  /**
   * Must run on the UI thread and be given a root view that contains every id below. Each lookup
   * is required: a missing id throws with the quoted field description in its message, and a view
   * of the wrong class fails at the cast, so the layout and the MoneyProject field types must stay
   * in step.
   */
  @UiThread
  public MoneyProject_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only need a field and no click handler.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    // Clickable views take two steps: findRequiredView gets the raw View, whose description names
    // both the field and btOnClick for the error message, then castView narrows it for the field,
    // and the raw View is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tv_basetitle' and method 'btOnClick'");
    target.tv_basetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tv_basetitle'", TextView.class);
    view2131821087 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the previous one, so a fast double tap reaches btOnClick once; all eight listeners
    // funnel into the same btOnClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'btOnClick'");
    target.down = Utils.castView(view, R.id.down, "field 'down'", ImageView.class);
    view2131822489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'btOnClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.radioNo = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radioNo'", RadioButton.class);
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextView.class);
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.select_people, "field 'selectPeople' and method 'btOnClick'");
    target.selectPeople = Utils.castView(view, R.id.select_people, "field 'selectPeople'", TextView.class);
    view2131821132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    // view22 is bound as a WheelView, so the layout entry under that id must be that picker wheel
    // class or the cast fails.
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    // vMasker is bound as a plain View, so findRequiredView is enough and no cast is applied.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    view = Utils.findRequiredView(source, R.id.text_time, "field 'textTime' and method 'btOnClick'");
    target.textTime = Utils.castView(view, R.id.text_time, "field 'textTime'", TextView.class);
    view2131821292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_money, "field 'textMoney' and method 'btOnClick'");
    target.textMoney = Utils.castView(view, R.id.text_money, "field 'textMoney'", TextView.class);
    view2131821294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.lineStlecttype = Utils.findRequiredViewAsType(source, R.id.line_stlecttype, "field 'lineStlecttype'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'btOnClick'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    view2131820969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'btOnClick'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    view2131820970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btOnClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.moneyMin = Utils.findRequiredViewAsType(source, R.id.money_min, "field 'moneyMin'", MaterialEditText.class);
    target.moneyMax = Utils.findRequiredViewAsType(source, R.id.money_max, "field 'moneyMax'", MaterialEditText.class);
    target.lineMoney = Utils.findRequiredViewAsType(source, R.id.line_money, "field 'lineMoney'", LinearLayout.class);
    target.lineSelect = Utils.findRequiredViewAsType(source, R.id.line_select, "field 'lineSelect'", LinearLayout.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading this.target into a local and checking it first makes a repeated unbind fail fast
    // with a clear message instead of reaching a null target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields drops its references to the views, so any later use of these
    // fields on the target sees null.
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.tv_basetitle = null;
    target.ivBaseleft = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.radioNo = null;
    target.radioYes = null;
    target.radiogroup = null;
    target.team = null;
    target.name = null;
    target.query = null;
    target.searchLine = null;
    target.selectPeople = null;
    target.view22 = null;
    target.vMasker = null;
    target.textTime = null;
    target.textMoney = null;
    target.lineStlecttype = null;
    target.startTime = null;
    target.endTime = null;
    target.lineTime = null;
    target.moneyMin = null;
    target.moneyMax = null;
    target.lineMoney = null;
    target.lineSelect = null;
    target.btnQuite = null;

    // Listeners are removed from the kept views before their references are dropped, so a late
    // click cannot reach btOnClick on a target whose fields are now null.
    view2131821087.setOnClickListener(null);
    view2131821087 = null;
    view2131822489.setOnClickListener(null);
    view2131822489 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821132.setOnClickListener(null);
    view2131821132 = null;
    view2131821292.setOnClickListener(null);
    view2131821292 = null;
    view2131821294.setOnClickListener(null);
    view2131821294 = null;
    view2131820969.setOnClickListener(null);
    view2131820969 = null;
    view2131820970.setOnClickListener(null);
    view2131820970 = null;

    // Done last so that the guard at the top of unbind sees null on any second call.
    this.target = null;
  }
}
