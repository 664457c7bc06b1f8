/*
 * Connects RecruitmentActivity's fields to views in the given root and sends clicks on the head
 * image, submit button, time row and right title text to onViewClicked. The constructor looks up
 * each required id, casts it to the field's type and stores it on the target. For clickable ids it
 * also keeps the view itself so unbind can remove its listener. unbind clears every field and
 * listener, and a second call throws.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RecruitmentActivity_ViewBinding<T extends RecruitmentActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null value is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four views are kept only so unbind can detach their click listeners.
   */
  private View imageHeadView;

  private View btnQuiteView;

  private View lineTimeView;

  private View tvBaserightView;

  @UiThread
  public RecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and puts the description
    // string into the error message.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onViewClicked'");
    target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
    imageHeadView = view;
    // The debouncing listener drops rapid repeat clicks before passing one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", MaterialEditText.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", MaterialEditText.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onViewClicked'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lineTime, "field 'lineTime' and method 'onViewClicked'");
    target.lineTime = Utils.castView(view, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    lineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineRecement = Utils.findRequiredViewAsType(source, R.id.line_recement, "field 'lineRecement'", LinearLayout.class);
    target.editIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_idnumber, "field 'editIdnumber'", MaterialEditText.class);
    target.lineIdnumber = Utils.findRequiredViewAsType(source, R.id.line_idnumber, "field 'lineIdnumber'", LinearLayout.class);
    target.titleDec = Utils.findRequiredViewAsType(source, R.id.title_dec, "field 'titleDec'", TextView.class);
    // tv_baseright is bound only for its click handler, so it has no target field and only its
    // view is stored.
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
    // Fails fast if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageHead = null;
    target.editTitle = null;
    target.editTell = null;
    target.editJobtime = null;
    target.editPeople = null;
    target.ed1 = null;
    target.btnQuite = null;
    target.lineTime = null;
    target.lineRecement = null;
    target.editIdnumber = null;
    target.lineIdnumber = null;
    target.titleDec = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    imageHeadView.setOnClickListener(null);
    imageHeadView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    lineTimeView.setOnClickListener(null);
    lineTimeView = null;
    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    this.target = null;
  }
}
