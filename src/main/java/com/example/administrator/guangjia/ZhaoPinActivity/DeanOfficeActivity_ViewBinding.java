/*
 * Binds the views of a DeanOfficeActivity layout to its fields and sends clicks on six of them to
 * the activity's onClick. The constructor finds each required view by id in the source view and
 * casts it to the field's type. For the clickable views it also keeps a private reference and
 * attaches a debouncing listener. unbind reverses this: it nulls the target fields, removes those
 * listeners and drops the target. unbind may run only once after construction, because a second
 * call finds target null and throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class DeanOfficeActivity_ViewBinding<T extends DeanOfficeActivity> implements Unbinder {
  /**
   * Activity being bound. It is set by the constructor and cleared at the end of unbind, which
   * uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * This and the next five View fields are kept only so unbind can remove the listeners the
   * constructor attached. Each holds the same view as its matching target field.
   */
  private View view2131821424;

  private View view2131821289;

  private View view2131822281;

  private View view2131820864;

  private View view2131820863;

  private View view2131821217;

  /**
   * If any listed id is missing from source, the Utils lookup fails at once, so the layout must
   * contain all eighteen views. The quoted description strings only feed that error message.
   */
  @UiThread
  public DeanOfficeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once as a plain View and then cast, so one reference serves
    // both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.text_teamgroup, "field 'textTeamgroup' and method 'onClick'");
    target.textTeamgroup = Utils.castView(view, R.id.text_teamgroup, "field 'textTeamgroup'", TextView.class);
    view2131821424 = view;
    // DebouncingOnClickListener ignores a second click that comes before the first has been
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the activity's single onClick, which must tell them apart
        // by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_team, "field 'textTeam' and method 'onClick'");
    target.textTeam = Utils.castView(view, R.id.text_team, "field 'textTeam'", TextView.class);
    view2131821289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_people, "field 'textPeople' and method 'onClick'");
    target.textPeople = Utils.castView(view, R.id.text_people, "field 'textPeople'", TextView.class);
    view2131822281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that get no listener use findRequiredViewAsType, which does the lookup and the cast in
    // one call.
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'textMoney'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vMasker keeps the plain View type, so no cast is applied.
    target.vMasker = Utils.findRequiredView(source, R.id.vMasker, "field 'vMasker'");
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131820863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTeam = Utils.findRequiredViewAsType(source, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    target.view22 = Utils.findRequiredViewAsType(source, R.id.view22, "field 'view22'", WheelView.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.btnPass = Utils.findRequiredViewAsType(source, R.id.btn_pass, "field 'btnPass'", Button.class);
    target.btnNopass = Utils.findRequiredViewAsType(source, R.id.btn_nopass, "field 'btnNopass'", Button.class);
    target.passLine = Utils.findRequiredViewAsType(source, R.id.pass_line, "field 'passLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so this check makes a second call fail instead of
    // touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's views be released even if the activity still holds
    // this binder.
    target.textTeamgroup = null;
    target.textTeam = null;
    target.textPeople = null;
    target.textMoney = null;
    target.btnQuite = null;
    target.vMasker = null;
    target.editDec = null;
    target.pic = null;
    target.lineTeam = null;
    target.view22 = null;
    target.editPeople = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.textView6 = null;
    target.rcvImg = null;
    target.btnPass = null;
    target.btnNopass = null;
    target.passLine = null;

    // The listeners are cleared before each reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity tied to these views.
    view2131821424.setOnClickListener(null);
    view2131821424 = null;
    view2131821289.setOnClickListener(null);
    view2131821289 = null;
    view2131822281.setOnClickListener(null);
    view2131822281 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131820863.setOnClickListener(null);
    view2131820863 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
