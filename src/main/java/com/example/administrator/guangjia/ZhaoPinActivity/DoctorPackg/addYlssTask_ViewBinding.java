/*
 * Binds the views of the addYlssTask screen onto the target's fields and sends clicks on six of
 * them to the target's onClick(View), and unbind undoes both. The constructor looks up each
 * required view in source by id and casts it to the type of its field. A missing or wrongly typed
 * view throws right away, at bind time. Views that get a click listener are also kept in private
 * fields here so unbind can detach the listener later. Call unbind at most once, after the
 * constructor has completed.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class addYlssTask_ViewBinding<T extends addYlssTask> implements Unbinder {
  protected T target;

  /**
   * Holds the pic view only so unbind can clear its listener; the other private View fields below
   * do the same for their own views.
   */
  private View view2131820863;

  private View view2131820864;

  private View view2131821121;

  private View view2131821122;

  private View view2131821120;

  private View view2131821217;

  /**
   * Source must already contain the inflated layout; lookups run in field order and the first
   * failure aborts the rest, leaving later fields unset.
   */
  @UiThread
  public addYlssTask_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is absent or not a MaterialEditText; the quoted
    // text names the field in that error message.
    target.editTeam = Utils.findRequiredViewAsType(source, R.id.edit_team, "field 'editTeam'", MaterialEditText.class);
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", MaterialEditText.class);
    target.radiobutnLj = Utils.findRequiredViewAsType(source, R.id.radiobutn_lj, "field 'radiobutnLj'", RadioButton.class);
    target.radiobutnSq = Utils.findRequiredViewAsType(source, R.id.radiobutn_sq, "field 'radiobutnSq'", RadioButton.class);
    target.radiobutnTx = Utils.findRequiredViewAsType(source, R.id.radiobutn_tx, "field 'radiobutnTx'", RadioButton.class);
    target.lineGroup2 = Utils.findRequiredViewAsType(source, R.id.line_group2, "field 'lineGroup2'", RadioGroup.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'recyclerview'", RecyclerView.class);
    // Fetched as a plain View first so one reference can be cast into target.pic and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.pic, "field 'pic' and method 'onClick'");
    target.pic = Utils.castView(view, R.id.pic, "field 'pic'", ImageView.class);
    view2131820863 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick; passing
    // the view on lets onClick tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quite, "field 'btnQuite' and method 'onClick'");
    target.btnQuite = Utils.castView(view, R.id.btn_quite, "field 'btnQuite'", Button.class);
    view2131820864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_starttime, "field 'textStarttime' and method 'onClick'");
    target.textStarttime = Utils.castView(view, R.id.text_starttime, "field 'textStarttime'", TextView.class);
    view2131821121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_endtime, "field 'textEndtime' and method 'onClick'");
    target.textEndtime = Utils.castView(view, R.id.text_endtime, "field 'textEndtime'", TextView.class);
    view2131821122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_task, "field 'textTask' and method 'onClick'");
    target.textTask = Utils.castView(view, R.id.text_task, "field 'textTask'", TextView.class);
    view2131821120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBoss = Utils.findRequiredViewAsType(source, R.id.line_boss, "field 'lineBoss'", LinearLayout.class);
    target.editDec = Utils.findRequiredViewAsType(source, R.id.edit_dec, "field 'editDec'", MaterialEditText.class);
    // tv_baseright gets a listener but no field on the target, so this private reference is the
    // only handle unbind has to it.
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
    // A second unbind fails here, because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the target's references to the view hierarchy after unbinding.
    target.editTeam = null;
    target.editNum = null;
    target.radiobutnLj = null;
    target.radiobutnSq = null;
    target.radiobutnTx = null;
    target.lineGroup2 = null;
    target.recyclerview = null;
    target.pic = null;
    target.btnQuite = null;
    target.textStarttime = null;
    target.textEndtime = null;
    target.lineTime = null;
    target.textTask = null;
    target.lineBoss = null;
    target.editDec = null;

    // Each anonymous listener holds target, so listeners are removed before the view references
    // are dropped.
    view2131820863.setOnClickListener(null);
    view2131820863 = null;
    view2131820864.setOnClickListener(null);
    view2131820864 = null;
    view2131821121.setOnClickListener(null);
    view2131821121 = null;
    view2131821122.setOnClickListener(null);
    view2131821122 = null;
    view2131821120.setOnClickListener(null);
    view2131821120 = null;
    view2131821217.setOnClickListener(null);
    view2131821217 = null;

    // Clearing target makes any later unbind hit the check above.
    this.target = null;
  }
}
