/*
 * Connects AddlinkjiluActivity to the views of its inflated layout. The constructor resolves nine
 * ids under source and writes them into the activity's fields. unbind reverses this by nulling the
 * same fields and the target, after which the binding cannot be used again.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class AddlinkjiluActivity_ViewBinding<T extends AddlinkjiluActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AddlinkjiluActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception rather than returning null when an id is missing
    // or of the wrong class, so a layout without any of these ids stops binding here.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
    target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
    target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", Button.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is cleared below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.down = null;
    target.tvBaseright = null;
    target.headRelative = null;
    target.edTitle = null;
    target.btnPost = null;
    target.main = null;
    target.tvFrom = null;

    // Clearing target both releases this object's reference to the activity and marks the binding
    // as unbound for the check above.
    this.target = null;
  }
}
