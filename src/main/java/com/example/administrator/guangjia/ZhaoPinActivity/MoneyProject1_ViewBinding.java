/*
 * Binds the views of the MoneyProject1 screen to the target's fields and sends clicks on the
 * title, team, name and query views to target.onClick. The constructor finds every view in the
 * given root and installs debouncing click listeners. It keeps the four clickable views so unbind
 * can remove their listeners. unbind clears every field and the target, so a second call throws.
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

/**
 * The type parameter lets any MoneyProject1 subclass reuse this binding.
 */
public class MoneyProject1_ViewBinding<T extends MoneyProject1> implements Unbinder {
  protected T target;

  /**
   * These four view fields are kept only so unbind can detach their listeners.
   */
  private View basetitleView;

  private View teamView;

  private View nameView;

  private View queryView;

  @UiThread
  public MoneyProject1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups make binding fail at once when a view is absent, rather than leaving a null
    // field.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    // Clickable views are fetched as plain View first, so the same object can be cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_basetitle, "field 'tvBasetitle' and method 'onClick'");
    target.tvBasetitle = Utils.castView(view, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    basetitleView = view;
    // The debouncing wrapper filters rapid repeat clicks before forwarding to the shared
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    // Field name and id differ: lv_income is bound to R.id.lv.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.team, "field 'team' and method 'onClick'");
    target.team = Utils.castView(view, R.id.team, "field 'team'", TextView.class);
    teamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.name, "field 'name' and method 'onClick'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchLine = Utils.findRequiredViewAsType(source, R.id.search_line, "field 'searchLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.query, "field 'query' and method 'onClick'");
    target.query = Utils.castView(view, R.id.query, "field 'query'", TextView.class);
    queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioYes = Utils.findRequiredViewAsType(source, R.id.radio_yes, "field 'radioYes'", RadioButton.class);
    // The field named radio holds the radio_no button.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio_no, "field 'radio'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    // vMasker is kept as a plain View with no cast.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.lineStlecttype = Utils.findRequiredViewAsType(source, R.id.line_stlecttype, "field 'lineStlecttype'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the target's references to the views.
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.lv_income = null;
    target.swipeRefreshLayout = null;
    target.nodata = null;
    target.team = null;
    target.name = null;
    target.searchLine = null;
    target.query = null;
    target.radioYes = null;
    target.radio = null;
    target.radiogroup = null;
    target.lineTime = null;
    target.view22 = null;
    target.vMasker = null;
    target.lineStlecttype = null;
    target.money = null;

    // Listeners are removed because each one holds the target.
    basetitleView.setOnClickListener(null);
    basetitleView = null;
    teamView.setOnClickListener(null);
    teamView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    queryView.setOnClickListener(null);
    queryView = null;

    // Cleared last, so a repeated unbind hits the check above and throws.
    this.target = null;
  }
}
