/*
 * Attaches each view field of RecruitmentDetialActivity to the view with the matching id under the
 * source view. A missing view, or one of the wrong type, fails with the quoted field description.
 * tv_baseright, btn_quite and btn_band also get a DebouncingOnClickListener that forwards to the
 * activity's onClick, and each is kept so unbind can detach it. unbind clears every field and the
 * target, so a second call throws.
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

/**
 * Generic over T so that a subclass of the activity can reuse these bindings for the inherited
 * fields.
 */
public class RecruitmentDetialActivity_ViewBinding<T extends RecruitmentDetialActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity's own fields have been cleared.
   */
  private View view2131821217;

  private View view2131820864;

  private View view2131823510;

  @UiThread
  public RecruitmentDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // Uses findRequiredView followed by castView, rather than findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener and to store it.
    View view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // The debouncing listener filters out rapid repeated taps before doClick forwards the tap to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", MaterialEditText.class);
    target.editIccard = Utils.findRequiredViewAsType(source, R.id.edit_iccard, "field 'editIccard'", MaterialEditText.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", MaterialEditText.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", MaterialEditText.class);
    target.lintime2 = Utils.findRequiredViewAsType(source, R.id.lintime2, "field 'lintime2'", LinearLayout.class);
    target.lineIdcard = Utils.findRequiredViewAsType(source, R.id.line_idcard, "field 'lineIdcard'", LinearLayout.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.nopass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'nopass'", Button.class);
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_band, "field 'btnBand' and method 'onClick'");
    target.btnBand = Utils.castView(view, R.id.btn_band, "field 'btnBand'", Button.class);
    view2131823510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleDec = Utils.findRequiredViewAsType(source, R.id.title_dec, "field 'titleDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.imageHead = null;
    target.ed1 = null;
    target.editIccard = null;
    target.editTitle = null;
    target.editTell = null;
    target.lintime2 = null;
    target.lineIdcard = null;
    target.pass = null;
    target.nopass = null;
    target.lineBtn = null;
    target.btnQuite = null;
    target.lineTime = null;
    target.editJobtime = null;
    target.btnBand = null;
    target.titleDec = null;

    // Detaching the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131823510.setOnClickListener(null);
    view2131823510 = null;

    this.target = null;
  }
}
