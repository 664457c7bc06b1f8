/*
 * Connects KqtjActivity's view fields and click handler to a layout. The constructor finds each
 * view by id in source, casts it into the matching field of target, and gives each clickable view
 * a debouncing listener that forwards to onViewClicked. Those views are every row, the member
 * area, the query button and tv_baseright. It keeps its own references to them so that unbind can
 * remove their listeners and then clear every field. It must be constructed after the activity's
 * layout is set, and unbind may run only once.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

public class KqtjActivity_ViewBinding<T extends KqtjActivity> implements Unbinder {
    /**
     * The bound activity; null once unbind has run, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * The fields ending in View hold the clicked views apart from target, so their listeners can
     * still be detached after target's fields are cleared.
     */
    private View lineZcView;
    private View lineCdView;
    private View lineZtView;
    private View lineFwwView;
    private View lineTotalView;
    private View baseView;
    private View chaxunView;
    private View lineNoKaoqinView;
    private View lineNopassView;
    private View tvBaserightView;

    /**
     * Marked for the UI thread because it reads views and sets listeners on them.
     */
    @UiThread
    public KqtjActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, naming the
        // field in its message, so a layout missing any of these views fails at bind time.
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.team = Utils.findRequiredViewAsType(source, R.id.team, "field 'team'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.tvZc = Utils.findRequiredViewAsType(source, R.id.tv_zc, "field 'tvZc'", TextView.class);
        // Clickable views are fetched once as plain View, kept for unbind, cast into the field and
        // given a listener; the local view variable is reused for each of them.
        View view = Utils.findRequiredView(source, R.id.line_zc, "field 'lineZc' and method 'onViewClicked'");
        target.lineZc = Utils.castView(view, R.id.line_zc, "field 'lineZc'", LinearLayout.class);
        lineZcView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread runs the re-enable it posts, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCd = Utils.findRequiredViewAsType(source, R.id.tv_cd, "field 'tvCd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_cd, "field 'lineCd' and method 'onViewClicked'");
        target.lineCd = Utils.castView(view, R.id.line_cd, "field 'lineCd'", LinearLayout.class);
        lineCdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_zt, "field 'lineZt' and method 'onViewClicked'");
        target.lineZt = Utils.castView(view, R.id.line_zt, "field 'lineZt'", LinearLayout.class);
        lineZtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The wqd and wqt rows are bound as fields only and get no click listener.
        target.tvWqd = Utils.findRequiredViewAsType(source, R.id.tv_wqd, "field 'tvWqd'", TextView.class);
        target.lineWqd = Utils.findRequiredViewAsType(source, R.id.line_wqd, "field 'lineWqd'", LinearLayout.class);
        target.tvWqt = Utils.findRequiredViewAsType(source, R.id.tv_wqt, "field 'tvWqt'", TextView.class);
        target.lineWqt = Utils.findRequiredViewAsType(source, R.id.line_wqt, "field 'lineWqt'", LinearLayout.class);
        target.tvFww = Utils.findRequiredViewAsType(source, R.id.tv_fww, "field 'tvFww'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_fww, "field 'lineFww' and method 'onViewClicked'");
        target.lineFww = Utils.castView(view, R.id.line_fww, "field 'lineFww'", LinearLayout.class);
        lineFwwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_total, "field 'lineTotal' and method 'onViewClicked'");
        target.lineTotal = Utils.castView(view, R.id.line_total, "field 'lineTotal'", LinearLayout.class);
        lineTotalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.base, "field 'base' and method 'onViewClicked'");
        target.base = Utils.castView(view, R.id.base, "field 'base'", RelativeLayout.class);
        baseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chaxun, "field 'chaxun' and method 'onViewClicked'");
        target.chaxun = Utils.castView(view, R.id.chaxun, "field 'chaxun'", TextView.class);
        chaxunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalNo = Utils.findRequiredViewAsType(source, R.id.tv_total_no, "field 'tvTotalNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_noKaoqin, "field 'lineNoKaoqin' and method 'onViewClicked'");
        target.lineNoKaoqin = Utils.castView(view, R.id.line_noKaoqin, "field 'lineNoKaoqin'", LinearLayout.class);
        lineNoKaoqinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotalNopass = Utils.findRequiredViewAsType(source, R.id.tv_total_nopass, "field 'tvTotalNopass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_nopass, "field 'lineNopass' and method 'onViewClicked'");
        target.lineNopass = Utils.castView(view, R.id.line_nopass, "field 'lineNopass'", LinearLayout.class);
        lineNopassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.head = Utils.findRequiredViewAsType(source, R.id.headpic, "field 'head'", ImageView.class);
        // The activity's field named view is looked up with the untyped findRequiredView, since it
        // is declared as plain View.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // No field is bound for tv_baseright, so only its listener is set and the reference kept
        // here is the only handle to it.
        view = Utils.findRequiredView(source, R.id.tv_baseright, "method 'onViewClicked'");
        tvBaserightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only the activity's fields are cleared here; the views themselves are left untouched
        // apart from the listener removal below.
        target.name = null;
        target.team = null;
        target.time = null;
        target.tvZc = null;
        target.lineZc = null;
        target.tvCd = null;
        target.lineCd = null;
        target.tvZt = null;
        target.lineZt = null;
        target.tvWqd = null;
        target.lineWqd = null;
        target.tvWqt = null;
        target.lineWqt = null;
        target.tvFww = null;
        target.lineFww = null;
        target.tvTotal = null;
        target.lineTotal = null;
        target.base = null;
        target.chaxun = null;
        target.tvTotalNo = null;
        target.lineNoKaoqin = null;
        target.tvTotalNopass = null;
        target.lineNopass = null;
        target.head = null;
        target.view = null;

        // Listeners are removed before the references are dropped because each listener captures
        // target and would otherwise keep calling onViewClicked.
        lineZcView.setOnClickListener(null);
        lineZcView = null;
        lineCdView.setOnClickListener(null);
        lineCdView = null;
        lineZtView.setOnClickListener(null);
        lineZtView = null;
        lineFwwView.setOnClickListener(null);
        lineFwwView = null;
        lineTotalView.setOnClickListener(null);
        lineTotalView = null;
        baseView.setOnClickListener(null);
        baseView = null;
        chaxunView.setOnClickListener(null);
        chaxunView = null;
        lineNoKaoqinView.setOnClickListener(null);
        lineNoKaoqinView = null;
        lineNopassView.setOnClickListener(null);
        lineNopassView = null;
        tvBaserightView.setOnClickListener(null);
        tvBaserightView = null;

        // Set last, so the guard above trips on any later call.
        this.target = null;
    }
}
