/*
 * Connects each @BindView field of RecruitmenDetival to the view with its id inside the source
 * view, and clears all of them again in unbind. ButterKnife.bind in the activity creates this
 * class, and the class keeps the activity as target until unbind is called.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class RecruitmenDetival_ViewBinding<T extends RecruitmenDetival> implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to mark them cleared.
   */
  protected T target;

  @UiThread
  public RecruitmenDetival_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name only appears in that error message.
    target.imageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'imageHead'", ImageView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", TextView.class);
    target.editJobtime = Utils.findRequiredViewAsType(source, R.id.edit_jobtime, "field 'editJobtime'", TextView.class);
    target.lineTime2 = Utils.findRequiredViewAsType(source, R.id.lintime2, "field 'lineTime2'", LinearLayout.class);
    target.editPeople = Utils.findRequiredViewAsType(source, R.id.edit_people, "field 'editPeople'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.editCreattime = Utils.findRequiredViewAsType(source, R.id.edit_creattime, "field 'editCreattime'", TextView.class);
    target.lineTime = Utils.findRequiredViewAsType(source, R.id.lineTime, "field 'lineTime'", LinearLayout.class);
    target.lineRecement = Utils.findRequiredViewAsType(source, R.id.line_recement, "field 'lineRecement'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageHead = null;
    target.editTitle = null;
    target.editTell = null;
    target.editJobtime = null;
    target.lineTime2 = null;
    target.editPeople = null;
    target.ed1 = null;
    target.editCreattime = null;
    target.lineTime = null;
    target.lineRecement = null;

    // Dropping the reference lets the activity be collected, and it makes any later unbind call
    // throw.
    this.target = null;
  }
}
