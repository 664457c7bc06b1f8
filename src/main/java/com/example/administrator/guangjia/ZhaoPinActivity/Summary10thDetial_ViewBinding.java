/*
 * Connects Summary10thDetial's annotated fields to the views in a given layout root and undoes
 * that link again. The constructor finds each required view by id and stores it in the matching
 * field. Only tv_baseright also gets a click listener, so its view is kept in a field that unbind
 * later uses.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * Generic over the activity type so that a subclass of Summary10thDetial can be bound through the
 * same class.
 */
public class Summary10thDetial_ViewBinding<T extends Summary10thDetial> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was attached to.
   */
  private View tvBaserightView;

  @UiThread
  public Summary10thDetial_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when an id is missing from the
    // layout, so a layout without one of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    tvBaserightView = view;
    // The debouncing listener drops clicks that arrive within the same frame, then forwards the
    // click to the activity's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", EditText.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.picImage = Utils.findRequiredViewAsType(source, R.id.pic, "field 'picImage'", ImageView.class);
    target.wordZj = Utils.findRequiredViewAsType(source, R.id.word_zj, "field 'wordZj'", Button.class);
    target.btnQuite = Utils.findRequiredViewAsType(source, R.id.btn_quite, "field 'btnQuite'", Button.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.commonZj = Utils.findRequiredViewAsType(source, R.id.common_zj, "field 'commonZj'", Button.class);
    target.wordZi1 = Utils.findRequiredViewAsType(source, R.id.word_zi1, "field 'wordZi1'", Button.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_type, "field 'selectType'", LinearLayout.class);
    target.commonLine = Utils.findRequiredViewAsType(source, R.id.common_line, "field 'commonLine'", RelativeLayout.class);
    target.picDoc = Utils.findRequiredViewAsType(source, R.id.pic_doc, "field 'picDoc'", ImageView.class);
    target.wordLine = Utils.findRequiredViewAsType(source, R.id.word_line, "field 'wordLine'", RelativeLayout.class);
  }

  /**
   * Clears every bound field and the listener, then nulls target, so a second call hits the null
   * check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseright = null;
    target.headRelative = null;
    target.editDec = null;
    target.rcvImg = null;
    target.picImage = null;
    target.wordZj = null;
    target.btnQuite = null;
    target.updateTime = null;
    target.commonZj = null;
    target.wordZi1 = null;
    target.selectType = null;
    target.commonLine = null;
    target.picDoc = null;
    target.wordLine = null;

    tvBaserightView.setOnClickListener(null);
    tvBaserightView = null;

    this.target = null;
  }
}
