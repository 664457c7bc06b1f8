/*
 * Wires an `AddTeamActivity`'s view fields to the views of its inflated layout and later clears
 * them. The constructor looks up every field by its layout id and casts it to the field's declared
 * type in one pass. `unbind` sets the same fields back to null and drops the target. The two must
 * pair up: after `unbind`, a second call throws, so each binding instance serves one bind/unbind
 * cycle.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.MyLinearLayout;

public class AddTeamActivity_ViewBinding<T extends AddTeamActivity> implements Unbinder {
  /**
   * Holds the activity only while bound; `unbind` nulls it, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public AddTeamActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from
    // `source` or the view has a different class. A layout missing any one of these views
    // therefore fails here rather than later with a null field.
    target.addLocation = Utils.findRequiredViewAsType(source, R.id.add_location, "field 'addLocation'", Spinner.class);
    target.lineChangeteam = Utils.findRequiredViewAsType(source, R.id.line_changeteam, "field 'lineChangeteam'", TextView.class);
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.rl_group = Utils.findRequiredViewAsType(source, R.id.rl_group, "field 'rl_group'", RelativeLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    // This field is bound to the app's own `MyLinearLayout` type, so the layout must declare that
    // class for this id, not a plain `LinearLayout`.
    target.selectPeople = Utils.findRequiredViewAsType(source, R.id.select_people, "field 'selectPeople'", MyLinearLayout.class);
    target.addTeam = Utils.findRequiredViewAsType(source, R.id.add_team, "field 'addTeam'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.radioAddteam = Utils.findRequiredViewAsType(source, R.id.radio_addteam, "field 'radioAddteam'", RadioButton.class);
    target.radioChangeAddr = Utils.findRequiredViewAsType(source, R.id.radio_change_addr, "field 'radioChangeAddr'", RadioButton.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
    target.parentGroup = Utils.findRequiredViewAsType(source, R.id.parent_group, "field 'parentGroup'", TextView.class);
    target.rlGroup0 = Utils.findRequiredViewAsType(source, R.id.rl_group0, "field 'rlGroup0'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call is rejected with an exception instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field means code running after unbind sees nulls rather than views from the
    // discarded layout; the list must stay in step with the constructor's assignments.
    target.addLocation = null;
    target.lineChangeteam = null;
    target.tvGroup = null;
    target.rl_group = null;
    target.iv2 = null;
    target.tvSave = null;
    target.msg = null;
    target.rl_address = null;
    target.selectPeople = null;
    target.addTeam = null;
    target.edName = null;
    target.tvAddress = null;
    target.radioAddteam = null;
    target.radioChangeAddr = null;
    target.iv = null;
    target.group = null;
    target.parentGroup = null;
    target.rlGroup0 = null;

    this.target = null;
  }
}
