/*
 * Connects a TeamRecruitmentList to its layout by looking up seven views under source, casting
 * each to its field's type and storing it on the target; no click listeners are attached. unbind
 * reverses this by nulling the same fields and then the target reference, so it can run only once.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class TeamRecruitmentList_ViewBinding<T extends TeamRecruitmentList> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: a missing id or a view of another type makes the constructor fail,
   * and the quoted field name is used in that failure message.
   */
  @UiThread
  public TeamRecruitmentList_ViewBinding(T target, View source) {
    this.target = target;

    target.addhospital = Utils.findRequiredViewAsType(source, R.id.addhospital, "field 'addhospital'", Button.class);
    target.edAddhostital = Utils.findRequiredViewAsType(source, R.id.ed_addhostital, "field 'edAddhostital'", EditText.class);
    target.btnChangehospital = Utils.findRequiredViewAsType(source, R.id.btn_changehospital, "field 'btnChangehospital'", Button.class);
    target.lineChangehostital = Utils.findRequiredViewAsType(source, R.id.line_changehostital, "field 'lineChangehostital'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeated call throws rather than writing
    // into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.addhospital = null;
    target.edAddhostital = null;
    target.btnChangehospital = null;
    target.lineChangehostital = null;
    target.lv = null;
    target.swipeLayout = null;
    target.nodata = null;

    this.target = null;
  }
}
