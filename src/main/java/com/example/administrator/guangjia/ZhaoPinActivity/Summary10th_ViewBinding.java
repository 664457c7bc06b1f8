/*
 * Binds the views of a Summary10th to its fields by resource id, and sends clicks on six of them
 * to the target's single onClick. Those six are pic, word_zj, tv_baseright, pic_doc, common_zj and
 * word_zi1. Each clickable view is kept in its own field so that unbind can detach exactly the
 * listeners it attached. The constructor fails at the first missing or wrongly typed view. unbind
 * clears the target's fields, the listeners and the target, and a second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class Summary10th_ViewBinding<T extends Summary10th> implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * Each of these six fields holds one clickable view only so that unbind can clear its listener.
   * Each is set in the constructor right after its lookup.
   */
  private View view2131624831;

  private View view2131624824;

  private View view2131624830;

  private View view2131625320;

  private View view2131624829;

  private View view2131624828;

  @UiThread
  public Summary10th_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", EditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    // The error text names both the field and the method, so a failed lookup points at the bound
    // field and at the click handler it would have fed.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131624831 = view;
    // All six listeners call the same target.onClick with the clicked view, so onClick has to
    // branch on the view's id. The debouncing base class swallows a click that follows another too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_zj, "field 'wordZj' and method 'onClick'");
    target.wordZj = Utils.castView(view, R.id.word_zj, "field 'wordZj'", Button.class);
    view2131624824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_quite is bound as a field only and gets no listener here, so taps on it reach nothing
    // through this binding.
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131625320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pic_doc, "field 'picDoc' and method 'onClick'");
    target.picDoc = Utils.castView(view, R.id.pic_doc, "field 'picDoc'", ImageView.class);
    view2131624830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_zj, "field 'commonZj' and method 'onClick'");
    target.commonZj = Utils.castView(view, R.id.common_zj, "field 'commonZj'", Button.class);
    view2131624829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_zi1, "field 'wordZi1' and method 'onClick'");
    target.wordZi1 = Utils.castView(view, R.id.word_zi1, "field 'wordZi1'", Button.class);
    view2131624828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two RelativeLayouts are field bindings only, with no click handling.
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", RelativeLayout.class);
    target.wordLine = Utils.findRequiredViewAsType(source, R.id.word_line, "field 'wordLine'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws instead of returning quietly, so a double unbind shows up at once rather than failing
    // later on the null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.editDec = null;
    target.rcvImg = null;
    target.pic = null;
    target.wordZj = null;
    target.btnQuite = null;
    target.tvBaseright = null;
    target.updateTime = null;
    target.picDoc = null;
    target.commonZj = null;
    target.wordZi1 = null;
    target.commonLine = null;
    target.wordLine = null;

    // Listeners are cleared in the same order they were set. Each view field is nulled right
    // after, so the binding keeps no reference to the views.
    view2131624831.setOnClickListener(null);
    view2131624831 = null;
    view2131624824.setOnClickListener(null);
    view2131624824 = null;
    view2131625320.setOnClickListener(null);
    view2131625320 = null;
    view2131624830.setOnClickListener(null);
    view2131624830 = null;
    view2131624829.setOnClickListener(null);
    view2131624829 = null;
    view2131624828.setOnClickListener(null);
    view2131624828 = null;

    this.target = null;
  }
}
