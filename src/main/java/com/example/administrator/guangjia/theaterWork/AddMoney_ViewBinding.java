/*
 * Connects AddMoney's annotated fields to views in the given layout and routes clicks on both
 * buttons to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. It keeps the two clickable views so that unbind can remove their listeners. unbind
 * clears the fields and listeners and drops the target, so a second call throws.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class AddMoney_ViewBinding<T extends AddMoney> implements Unbinder {
  protected T target;

  private View view2131821064;

  private View view2131821066;

  @UiThread
  public AddMoney_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.addhospital, "field 'addhospital' and method 'onViewClicked'");
    target.addhospital = Utils.castView(view, R.id.addhospital, "field 'addhospital'", Button.class);
    view2131821064 = view;
    // This listener passes the click to onViewClicked and, being ButterKnife's debouncing type,
    // drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddhostital = Utils.findRequiredViewAsType(source, R.id.ed_addhostital, "field 'tvAddhostital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_changehospital, "field 'btnChangehospital' and method 'onViewClicked'");
    target.btnChangehospital = Utils.castView(view, R.id.btn_changehospital, "field 'btnChangehospital'", Button.class);
    view2131821066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineChangehostital = Utils.findRequiredViewAsType(source, R.id.line_changehostital, "field 'lineChangehostital'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addhospital = null;
    target.tvAddhostital = null;
    target.btnChangehospital = null;
    target.lineChangehostital = null;
    target.lv = null;

    view2131821064.setOnClickListener(null);
    view2131821064 = null;
    view2131821066.setOnClickListener(null);
    view2131821066 = null;

    this.target = null;
  }
}
