/*
 * Connects IdCardActivity's view fields and click handling to the inflated layout, and undoes that
 * on unbind. The constructor looks up each view by id in source and stores it in the target's
 * field. For the three buttons it also keeps the view privately and installs a debouncing listener
 * that forwards to target.onClick. unbind clears the target's fields and those listeners, and may
 * be called only once.
 */
package com.example.administrator.guangjia.Demo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class IdCardActivity_ViewBinding<T extends IdCardActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can still remove the listener after the target's own field has been set to
   * null.
   */
  private View frontButtonView;

  private View backButtonView;

  private View moneyCardBackButtonView;

  @UiThread
  public IdCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.id_card_front_button, "field 'idCardFrontButton' and method 'onClick'");
    target.idCardFrontButton = Utils.castView(view, R.id.id_card_front_button, "field 'idCardFrontButton'", Button.class);
    frontButtonView = view;
    // All three buttons share target.onClick, so the activity must tell them apart by the clicked
    // view; the debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_card_back_button, "field 'idCardBackButton' and method 'onClick'");
    target.idCardBackButton = Utils.castView(view, R.id.id_card_back_button, "field 'idCardBackButton'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text_view, "field 'infoTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.money_card_back_button, "field 'moneyCardBackButton' and method 'onClick'");
    target.moneyCardBackButton = Utils.castView(view, R.id.money_card_back_button, "field 'moneyCardBackButton'", Button.class);
    moneyCardBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.idCardFrontButton = null;
    target.idCardBackButton = null;
    target.infoTextView = null;
    target.moneyCardBackButton = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listeners capture target and would otherwise keep the activity reachable through the views.
    frontButtonView.setOnClickListener(null);
    frontButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    moneyCardBackButtonView.setOnClickListener(null);
    moneyCardBackButtonView = null;

    this.target = null;
  }
}
