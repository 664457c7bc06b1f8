/*
 * ButterKnife view binding for AddlinkActivity. The constructor looks up each required view in
 * source and assigns it to the matching activity field. unbind nulls those fields and clears
 * target, so a second call throws IllegalStateException. The constructor is marked to run on the
 * UI thread.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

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

/**
 * The type parameter lets a binding for a subclass of AddlinkActivity reuse these assignments.
 */
public class AddlinkActivity_ViewBinding<T extends AddlinkActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AddlinkActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error.
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        target.btnPost = Utils.findRequiredViewAsType(source, R.id.btn_post, "field 'btnPost'", Button.class);
        target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        target.down = Utils.findRequiredViewAsType(source, R.id.down, "field 'down'", ImageView.class);
        target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
        target.headRelative = Utils.findRequiredViewAsType(source, R.id.head_relative, "field 'headRelative'", RelativeLayout.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeat call fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.edTitle = null;
        target.btnPost = null;
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.down = null;
        target.tvBaseright = null;
        target.headRelative = null;
        target.tvFrom = null;
        target.main = null;

        this.target = null;
    }
}
