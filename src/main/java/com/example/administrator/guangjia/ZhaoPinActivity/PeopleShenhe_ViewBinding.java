/*
 * Connects PeopleShenhe's annotated fields to views from the inflated layout and sends clicks on
 * both review buttons to the activity's single onClick, which tells them apart by view id. unbind
 * undoes all of it and may run only once per instance.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class PeopleShenhe_ViewBinding<T extends PeopleShenhe> implements Unbinder {
  protected T target;

  /**
   * Keeps the btn_quite view so unbind can remove the click listener attached here.
   */
  private View view2131820864;

  /**
   * Keeps the btn_quite1 view for the same listener removal in unbind.
   */
  private View view2131822025;

  /**
   * Each findRequired lookup throws when the id is missing or the view has another type, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public PeopleShenhe_ViewBinding(final T target, View source) {
    this.target = target;

    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.texteName = Utils.findRequiredViewAsType(source, R.id.texte_name, "field 'texteName'", TextView.class);
    target.texteTeam = Utils.findRequiredViewAsType(source, R.id.texte_team, "field 'texteTeam'", TextView.class);
    target.texteTime = Utils.findRequiredViewAsType(source, R.id.texte_time, "field 'texteTime'", TextView.class);
    target.imageIdNumber = Utils.findRequiredViewAsType(source, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    target.imageIdNumber2 = Utils.findRequiredViewAsType(source, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    target.imageResumePhoto = Utils.findRequiredViewAsType(source, R.id.image_resume_photo, "field 'imageResumePhoto'", ImageView.class);
    target.imageResumePhoto2 = Utils.findRequiredViewAsType(source, R.id.image_resume_photo2, "field 'imageResumePhoto2'", ImageView.class);
    target.imageFullSize = Utils.findRequiredViewAsType(source, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    target.imageFullSize2 = Utils.findRequiredViewAsType(source, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    // The debouncing listener ignores further clicks until the main thread runs its posted
    // re-enable, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite1, "field 'btnQuite1' and method 'onClick'");
    target.btnQuite1 = Utils.castView(view, R.id.btn_quite1, "field 'btnQuite1'", Button.class);
    view2131822025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineSh = Utils.findRequiredViewAsType(source, R.id.line_sh, "field 'lineSh'", LinearLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    target.texteMoney = Utils.findRequiredViewAsType(source, R.id.texte_money, "field 'texteMoney'", TextView.class);
  }

  /**
   * Clears every field and then target, so a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headRelative = null;
    target.texteName = null;
    target.texteTeam = null;
    target.texteTime = null;
    target.imageIdNumber = null;
    target.imageIdNumber2 = null;
    target.imageResumePhoto = null;
    target.imageResumePhoto2 = null;
    target.imageFullSize = null;
    target.imageFullSize2 = null;
    target.btnQuite = null;
    target.btnQuite1 = null;
    target.lineSh = null;
    target.editDec = null;
    target.texteMoney = null;

    // Removing the listeners drops the references from the views back to the activity held by the
    // anonymous click listeners.
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131822025.setOnClickListener(null);
    view2131822025 = null;

    this.target = null;
  }
}
