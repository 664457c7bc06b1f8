/*
 * Fills the activity's view fields from a root view and later clears them. The constructor looks
 * up each id under source and assigns it to the matching field. unbind nulls those fields and then
 * its own target, so it works once per binding. A second call hits the null check and throws.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

/**
 * The type bound lets one binding serve the activity or any subclass of it, since only inherited
 * fields are written.
 */
public class UserTixianActivity_ViewBinding<T extends UserTixianActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null here marks the binding as already released.
   */
  protected T target;

  /**
   * Runs on the UI thread, after the layout is inflated so every id below can be found under
   * source.
   */
  @UiThread
  public UserTixianActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent under source or the
    // view is not of the given class. The quoted text names the field in that error message.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    // The custom list type must match what the layout inflates for R.id.lv, or this lookup fails
    // the whole binding.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", TextView.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.editCreattime = Utils.findRequiredViewAsType(source, R.id.edit_creattime, "field 'editCreattime'", TextView.class);
    target.lintime2 = Utils.findRequiredViewAsType(source, R.id.lintime2, "field 'lintime2'", LinearLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.editIccard = Utils.findRequiredViewAsType(source, R.id.edit_iccard, "field 'editIccard'", TextView.class);
    target.lineIdcard = Utils.findRequiredViewAsType(source, R.id.line_idcard, "field 'lineIdcard'", LinearLayout.class);
    target.pass = Utils.findRequiredViewAsType(source, R.id.pass, "field 'pass'", Button.class);
    target.nopass = Utils.findRequiredViewAsType(source, R.id.nopass, "field 'nopass'", Button.class);
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
  }

  /**
   * Subclasses overriding unbind must call this version so these fields and target are still
   * cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; after the first call target is null, so a repeat call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;
    target.imageHead = null;
    target.editTitle = null;
    target.editTell = null;
    target.editJobtime = null;
    target.lineTime = null;
    target.editCreattime = null;
    target.lintime2 = null;
    target.editPeople = null;
    target.ed1 = null;
    target.editIccard = null;
    target.lineIdcard = null;
    target.pass = null;
    target.nopass = null;
    target.lineBtn = null;

    // Set last, after all fields are cleared, so the guard above only trips once the release has
    // fully finished.
    this.target = null;
  }
}
