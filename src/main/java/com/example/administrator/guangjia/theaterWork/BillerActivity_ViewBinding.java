/*
 * Attaches BillerActivity's widget fields to views found under the source view, and sends clicks
 * on the end-time, start-time and right title views to onViewClicked. The constructor calls the
 * base binding first and then fills this class's fields. Lookups throw when a required id is
 * missing or its view has the wrong type. unbind reverses the work, nulling every field and
 * removing the three click listeners, and the view references are kept so those listeners can be
 * removed.
 */
package com.example.administrator.guangjia.theaterWork;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.LoadMoreListView;

public class BillerActivity_ViewBinding<T extends BillerActivity> extends BlowActivity_ViewBinding<T> {
    /**
     * Views that carry click listeners, held so unbind can remove the listeners.
     */
    private View tvEndtimeView;
    private View tvStarttimeView;
    private View tvBaserightView;

    @UiThread
    public BillerActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.seachline = Utils.findRequiredViewAsType(source, R.id.seachline, "field 'seachline'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", LoadMoreListView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", ImageView.class);
        View view;
        // Views that need both a field and a click handler are found once, then cast to their
        // field type.
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
        target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        tvEndtimeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
        target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        tvStarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
        target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
        tvBaserightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineTime = Utils.findRequiredViewAsType(source, R.id.line_time, "field 'lineTime'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the base class unbinds, and the fields below are
        // cleared through that copy.
        T target = this.target;

        super.unbind();

        target.seachline = null;
        target.lv = null;
        target.swipeLayout = null;
        target.nodata = null;
        target.tvEndtime = null;
        target.tvStarttime = null;
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.tvBaseright = null;
        target.lineTime = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        tvEndtimeView.setOnClickListener(null);
        tvEndtimeView = null;
        tvStarttimeView.setOnClickListener(null);
        tvStarttimeView = null;
        tvBaserightView.setOnClickListener(null);
        tvBaserightView = null;
    }
}
