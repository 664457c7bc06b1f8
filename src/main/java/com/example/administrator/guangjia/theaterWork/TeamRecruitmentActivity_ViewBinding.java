/*
 * Connects a TeamRecruitmentActivity to the views of its layout: the constructor looks up each
 * bound id under source, casts it to the field's type, stores it on the target and attaches click
 * listeners that forward to target.onClick. The two clickable views are also kept in
 * view2131822042 and view2131821217 so unbind can detach their listeners. unbind may run only once
 * and nulls every target field, after which the activity must not touch them.
 */
package com.example.administrator.guangjia.theaterWork;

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

public class TeamRecruitmentActivity_ViewBinding<T extends TeamRecruitmentActivity> implements Unbinder {
  protected T target;

  private View view2131822042;

  private View view2131821217;

  /**
   * Each lookup fails at once if the id is absent from source or the view has another type; the
   * quoted text names the field or method for that failure message.
   */
  @UiThread
  public TeamRecruitmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    View view;
    // image_head is fetched once as a plain View so the same instance serves both the imageHead
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.image_head, "field 'imageHead' and method 'onClick'");
    target.imageHead = Utils.castView(view, R.id.image_head, "field 'imageHead'", ImageView.class);
    view2131822042 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so only the
    // first of a rapid double tap reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", MaterialEditText.class);
    target.editIdnumber = Utils.findRequiredViewAsType(source, R.id.edit_idnumber, "field 'editIdnumber'", MaterialEditText.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", MaterialEditText.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    target.lineIdnumber = Utils.findRequiredViewAsType(source, R.id.line_idnumber, "field 'lineIdnumber'", LinearLayout.class);
    target.lineRecement = Utils.findRequiredViewAsType(source, R.id.line_recement, "field 'lineRecement'", LinearLayout.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    // tv_baseright gets a listener but no field, yet it must still exist under source or the
    // constructor fails.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    view2131821217 = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nodata = null;
    target.imageHead = null;
    target.editTitle = null;
    target.editIdnumber = null;
    target.editTell = null;
    target.editPeople = null;
    target.ed1 = null;
    target.btnQuite = null;
    target.lineIdnumber = null;
    target.lineRecement = null;
    target.editJobtime = null;
    target.lineTime = null;

    // Listeners are cleared before the references are dropped, so these views no longer hold the
    // target through the anonymous listeners.
    view2131822042.setOnClickListener(null);
    view2131822042 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    this.target = null;
  }
}
