/*
 * Connects the views of a Personnel_performance screen to fields on the target and sends every
 * click to the target's single onClick method. The constructor finds each view by id in the source
 * tree and casts it to the field's type. For each clickable view it also keeps the plain View in a
 * private field, so that unbind can later remove the listener. unbind nulls every target field,
 * clears those listeners and drops the target, so a second call throws.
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

/**
 * T can be Personnel_performance or any subclass of it, because the constructor and unbind only
 * touch fields and the onClick method declared on that type.
 */
public class Personnel_performance_ViewBinding<T extends Personnel_performance> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind checks for null here to detect
   * that it has already run.
   */
  protected T target;

  /**
   * Each of these View fields exists only so unbind can remove the click listener set in the
   * constructor; each one is the same object as the matching target field.
   */
  private View lineTeamView;

  private View lineTimeView;

  private View imageIdNumberView;

  private View imageIdNumber2View;

  private View imageResumePhotoView;

  private View imageResumePhoto2View;

  private View imageFullSizeView;

  private View btnQuiteView;

  private View tvBaseRightView;

  @UiThread
  public Personnel_performance_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editConmomName = Utils.findRequiredViewAsType(source, R.id.edit_conmom_name, "field 'editConmomName'", MaterialEditText.class);
    target.textTeam = Utils.findRequiredViewAsType(source, R.id.text_team, "field 'textTeam'", TextView.class);
    // A clickable view is found once as a plain View and then cast, so one object serves both the
    // typed field and the listener.
    view = Utils.findRequiredView(source, R.id.line_team, "field 'lineTeam' and method 'onClick'");
    target.lineTeam = Utils.castView(view, R.id.line_team, "field 'lineTeam'", LinearLayout.class);
    lineTeamView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views share target.onClick, which has to tell them apart by view id.
        target.onClick(p0);
      }
    });
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_time, "field 'lineTime' and method 'onClick'");
    target.lineTime = Utils.castView(view, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    lineTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_number, "field 'imageIdNumber' and method 'onClick'");
    target.imageIdNumber = Utils.castView(view, R.id.image_id_number, "field 'imageIdNumber'", ImageView.class);
    imageIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_id_number2, "field 'imageIdNumber2' and method 'onClick'");
    target.imageIdNumber2 = Utils.castView(view, R.id.image_id_number2, "field 'imageIdNumber2'", ImageView.class);
    imageIdNumber2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_resume_photo, "field 'imageResumePhoto' and method 'onClick'");
    target.imageResumePhoto = Utils.castView(view, R.id.image_resume_photo, "field 'imageResumePhoto'", ImageView.class);
    imageResumePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_resume_photo2, "field 'imageResumePhoto2' and method 'onClick'");
    target.imageResumePhoto2 = Utils.castView(view, R.id.image_resume_photo2, "field 'imageResumePhoto2'", ImageView.class);
    imageResumePhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'imageFullSize' and method 'onClick'");
    target.imageFullSize = Utils.castView(view, R.id.image_full_size, "field 'imageFullSize'", ImageView.class);
    imageFullSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imageFullSize2 is bound as a field only and gets no click listener.
    target.imageFullSize2 = Utils.findRequiredViewAsType(source, R.id.image_full_size2, "field 'imageFullSize2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    btnQuiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    // tv_baseright is bound only for its click; the target has no field for it, so tvBaseRightView
    // is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onClick'");
    tvBaseRightView = view;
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
    // unbind can run only once per binding; any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the target outlive its view hierarchy without still referring to it.
    target.headRelative = null;
    target.editConmomName = null;
    target.textTeam = null;
    target.lineTeam = null;
    target.textTime = null;
    target.lineTime = null;
    target.imageIdNumber = null;
    target.imageIdNumber2 = null;
    target.imageResumePhoto = null;
    target.imageResumePhoto2 = null;
    target.imageFullSize = null;
    target.imageFullSize2 = null;
    target.btnQuite = null;
    target.editDec = null;

    // The anonymous listeners capture target, so removing them cuts the path from these views back
    // to the target.
    lineTeamView.setOnClickListener(null);
    lineTeamView = null;
    lineTimeView.setOnClickListener(null);
    lineTimeView = null;
    imageIdNumberView.setOnClickListener(null);
    imageIdNumberView = null;
    imageIdNumber2View.setOnClickListener(null);
    imageIdNumber2View = null;
    imageResumePhotoView.setOnClickListener(null);
    imageResumePhotoView = null;
    imageResumePhoto2View.setOnClickListener(null);
    imageResumePhoto2View = null;
    imageFullSizeView.setOnClickListener(null);
    imageFullSizeView = null;
    btnQuiteView.setOnClickListener(null);
    btnQuiteView = null;
    tvBaseRightView.setOnClickListener(null);
    tvBaseRightView = null;

    this.target = null;
  }
}
