/*
 * Binds views in the PeopleListActivity layout to the activity's fields, and sends clicks on three
 * of them to the activity's onClick; unbind undoes both. The constructor looks up each view by id
 * in source and casts it to the field's type. It keeps the three clickable views in private fields
 * so unbind can remove their listeners later. unbind works once after construction, and a second
 * call throws IllegalStateException.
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

public class PeopleListActivity_ViewBinding<T extends PeopleListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_baseright view so unbind can clear its click listener; the two fields below do
   * the same for pass and nopass.
   */
  private View view2131821217;

  private View view2131821379;

  private View view2131823509;

  @UiThread
  public PeopleListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if R.id.iv_baseleft is missing from source or isn't an ImageView; the
    // quoted text names the field in that error.
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // Looks up and casts in two steps instead of findRequiredViewAsType, because the untyped view
    // is also needed to store it and attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onClick'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131821217 = view;
    // The debouncing listener drops rapid repeat clicks; target.onClick gets the clicked view and
    // must tell tv_baseright, pass and nopass apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", TextView.class);
    target.editTell = Utils.findRequiredViewAsType(source, R.id.edit_tell, "field 'editTell'", TextView.class);
    target.editIccard = Utils.findRequiredViewAsType(source, R.id.edit_iccard, "field 'editIccard'", TextView.class);
    target.lineIdcard = Utils.findRequiredViewAsType(source, R.id.line_idcard, "field 'lineIdcard'", LinearLayout.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pass, "field 'pass' and method 'onClick'");
    target.pass = Utils.castView(view, R.id.pass, "field 'pass'", Button.class);
    view2131821379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nopass, "field 'nopass' and method 'onClick'");
    target.nopass = Utils.castView(view, R.id.nopass, "field 'nopass'", Button.class);
    view2131823509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineBtn = Utils.findRequiredViewAsType(source, R.id.line_btn, "field 'lineBtn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvBaseright = null;
    target.textView5 = null;
    target.editTitle = null;
    target.editTell = null;
    target.editIccard = null;
    target.lineIdcard = null;
    target.ed1 = null;
    target.pass = null;
    target.nopass = null;
    target.lineBtn = null;

    // Detaching the listeners matters because each anonymous listener holds a reference to target.
    view2131821217.setOnClickListener(null);
    view2131821217 = null;
    view2131821379.setOnClickListener(null);
    view2131821379 = null;
    view2131823509.setOnClickListener(null);
    view2131823509 = null;

    // Clearing target makes any later unbind call fail the check above.
    this.target = null;
  }
}
