/*
 * Connects the views of a PersonnelListActivity layout to that activity's fields and routes eleven
 * clickable views to its single onClick(View). The constructor looks up each id under source,
 * checks its type and stores it on the target. For clickable views it also keeps the view in a
 * private field and installs a debouncing listener. unbind reverses this: it nulls every target
 * field, detaches each listener and drops the target, so it works only once after construction.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

/**
 * T lets this binding serve PersonnelListActivity or a subclass; it writes the target's fields
 * directly, so those fields must be visible from this package.
 */
public class PersonnelListActivity_ViewBinding<T extends PersonnelListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the "already cleared" marker.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove the listener from the same view
   * object it was set on.
   */
  private View view2131821282;

  private View view2131821217;

  private View view2131821062;

  private View view2131821060;

  private View view2131821061;

  private View view2131821272;

  private View view2131821276;

  private View view2131821275;

  private View view2131821278;

  private View view2131821273;

  private View view2131821274;

  /**
   * Must run on the UI thread; source is the root searched for every id. A missing id makes
   * findRequiredView throw an exception naming the field, so the layout must contain all of these
   * ids.
   */
  @UiThread
  public PersonnelListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks that it is an EditText, failing with
    // the quoted field name if it is not.
    target.edDoctor = Utils.findRequiredViewAsType(source, R.id.ed_doctor, "field 'edDoctor'", EditText.class);
    // For views that are both a field and a click source, the view is found once and then cast, so
    // the same reference goes to the field, the private field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_doctor, "field 'btnDoctor' and method 'onClick'");
    target.btnDoctor = Utils.castView(view, R.id.btn_doctor, "field 'btnDoctor'", Button.class);
    view2131821282 = view;
    // Every listener calls target.onClick(p0) with the clicked view, so the activity must tell the
    // clicks apart by view id; the debouncing listener drops a repeat click that arrives before
    // the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineAdddoctor = Utils.findRequiredViewAsType(source, R.id.line_adddoctor, "field 'lineAdddoctor'", LinearLayout.class);
    // R.id.lv must hold a LoadMoreListView, otherwise the type check fails during binding.
    target.lv_income = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv_income'", LoadMoreListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edName is bound to the view with id tv_start, which must be an EditText.
    target.edName = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_query, "field 'btQuery' and method 'onClick'");
    target.btQuery = Utils.castView(view, R.id.bt_query, "field 'btQuery'", Button.class);
    view2131821062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineQuery = Utils.findRequiredViewAsType(source, R.id.line_query, "field 'lineQuery'", LinearLayout.class);
    // tvTell is typed as EditText, so the tv_tell view must be editable text, not a plain
    // TextView.
    target.tvTell = Utils.findRequiredViewAsType(source, R.id.tv_tell, "field 'tvTell'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rutime, "field 'tvRutime' and method 'onClick'");
    target.tvRutime = Utils.castView(view, R.id.tv_rutime, "field 'tvRutime'", TextView.class);
    view2131821060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leavetime, "field 'tvLeavetime' and method 'onClick'");
    target.tvLeavetime = Utils.castView(view, R.id.tv_leavetime, "field 'tvLeavetime'", TextView.class);
    view2131821061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Layout containers such as this one are bound as plain fields with no listener.
    target.lineIsleavetime = Utils.findRequiredViewAsType(source, R.id.line_isleavetime, "field 'lineIsleavetime'", LinearLayout.class);
    target.peopleNumber = Utils.findRequiredViewAsType(source, R.id.people_number, "field 'peopleNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nameselect, "field 'tvNameselect' and method 'onClick'");
    target.tvNameselect = Utils.castView(view, R.id.tv_nameselect, "field 'tvNameselect'", TextView.class);
    view2131821272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeselect, "field 'tvTimeselect' and method 'onClick'");
    target.tvTimeselect = Utils.castView(view, R.id.tv_timeselect, "field 'tvTimeselect'", TextView.class);
    view2131821276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSelect = Utils.findRequiredViewAsType(source, R.id.line_select, "field 'lineSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_teamselect, "field 'tvTeamselect' and method 'onClick'");
    target.tvTeamselect = Utils.castView(view, R.id.tv_teamselect, "field 'tvTeamselect'", TextView.class);
    view2131821275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onClick'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    view2131821278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birtdayselect, "field 'tvBirtdayselect' and method 'onClick'");
    target.tvBirtdayselect = Utils.castView(view, R.id.tv_birtdayselect, "field 'tvBirtdayselect'", TextView.class);
    view2131821273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onClick'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view2131821274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last three are plain fields with no click handling, so unbind only nulls them.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    // Every field assigned in the constructor is nulled, so the activity keeps no view references
    // after unbinding.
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
    target.tvRutime = null;
    target.tvLeavetime = null;
    target.lineIsleavetime = null;
    target.peopleNumber = null;
    target.tvNameselect = null;
    target.tvTimeselect = null;
    target.lineSelect = null;
    target.tvTeamselect = null;
    target.tvTeam = null;
    target.tvBirtdayselect = null;
    target.tvNumber = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;

    // Listeners are removed before the references are dropped, because each listener captures the
    // final target and would otherwise still call onClick.
    view2131821282.setOnClickListener(null);
    view2131821282 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821062.setOnClickListener(null);
    view2131821062 = null;
    view2131821060.setOnClickListener(null);
    view2131821060 = null;
    view2131821061.setOnClickListener(null);
    view2131821061 = null;
    view2131821272.setOnClickListener(null);
    view2131821272 = null;
    view2131821276.setOnClickListener(null);
    view2131821276 = null;
    view2131821275.setOnClickListener(null);
    view2131821275 = null;
    view2131821278.setOnClickListener(null);
    view2131821278 = null;
    view2131821273.setOnClickListener(null);
    view2131821273 = null;
    view2131821274.setOnClickListener(null);
    view2131821274 = null;

    // Clearing target last makes the check at the top reject any later call.
    this.target = null;
  }
}
