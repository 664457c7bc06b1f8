/*
 * Binds the views of a MainFragment layout to the fragment's fields and later releases them. The
 * constructor looks up each view id in source, checks its type, and stores it in the matching
 * field of target. unbind sets every one of those fields, and the held target, back to null. The
 * binding is built once on the UI thread from an existing view tree, and unbind may run only once,
 * since a second call finds target null and throws.
 */
package com.example.administrator.guangjia.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;

/**
 * T is any MainFragment or subclass; target is held until unbind releases it.
 */
public class MainFragment_ViewBinding<T extends MainFragment>
        implements Unbinder {
    protected T target;

    /**
     * Each lookup needs the view to be present and of the given class. ButterKnife's
     * findRequiredViewAsType throws IllegalStateException otherwise, and the error names the field
     * using the quoted description.
     */
    @UiThread
    public MainFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
        target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
        target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
        target.lineDkqd = Utils.findRequiredViewAsType(source, R.id.line_dkqd, "field 'lineDkqd'", LinearLayout.class);
        target.lineGzzj = Utils.findRequiredViewAsType(source, R.id.line_gzzj, "field 'lineGzzj'", LinearLayout.class);
        target.lineXxgl = Utils.findRequiredViewAsType(source, R.id.line_xxgl, "field 'lineXxgl'", LinearLayout.class);
        target.lineYjgl = Utils.findRequiredViewAsType(source, R.id.line_yjgl, "field 'lineYjgl'", LinearLayout.class);
        target.lineGstz = Utils.findRequiredViewAsType(source, R.id.line_gstz, "field 'lineGstz'", LinearLayout.class);
        target.lineZygl = Utils.findRequiredViewAsType(source, R.id.line_zygl, "field 'lineZygl'", LinearLayout.class);
        target.lineMrrw = Utils.findRequiredViewAsType(source, R.id.line_mrrw, "field 'lineMrrw'", LinearLayout.class);
        target.redpoint = Utils.findRequiredViewAsType(source, R.id.redpoint, "field 'redpoint'", TextView.class);
        target.lineXxgz = Utils.findRequiredViewAsType(source, R.id.line_xxgz, "field 'lineXxgz'", LinearLayout.class);
        // Field names need not follow the id: keshi is bound to line_ksyj and yejibili to
        // line_yjbl, so renaming an id means editing this line as well, not only the field.
        target.keshi = Utils.findRequiredViewAsType(source, R.id.line_ksyj, "field 'keshi'", LinearLayout.class);
        target.yejibili = Utils.findRequiredViewAsType(source, R.id.line_yjbl, "field 'yejibili'", LinearLayout.class);
        target.keshiguanli = Utils.findRequiredViewAsType(source, R.id.keshiguanli, "field 'keshiguanli'", LinearLayout.class);
        target.scolltext = Utils.findRequiredViewAsType(source, R.id.scolltext, "field 'scolltext'", TextView.class);
        target.huanzheshujuku = Utils.findRequiredViewAsType(source, R.id.line_hzsjk, "field 'huanzheshujuku'", LinearLayout.class);
        target.jituanjun = Utils.findRequiredViewAsType(source, R.id.line_jituanjun, "field 'jituanjun'", LinearLayout.class);
        target.lineDkqd3 = Utils.findRequiredViewAsType(source, R.id.line_dkqd3, "field 'lineDkqd3'", LinearLayout.class);
        target.theater = Utils.findRequiredViewAsType(source, R.id.line_theater, "field 'theater'", LinearLayout.class);
        target.inspectSentries = Utils.findRequiredViewAsType(source, R.id.line_inspectSentries, "field 'inspectSentries'", LinearLayout.class);
        target.line_dutyRoster = Utils.findRequiredViewAsType(source, R.id.line_dutyRoster, "field 'line_dutyRoster'", LinearLayout.class);
        target.line_jiqiao = Utils.findRequiredViewAsType(source, R.id.line_jiqiao, "field 'line_jiqiao'", LinearLayout.class);
        target.mLineTopFive = Utils.findRequiredViewAsType(source, R.id.line_topFive, "field 'mLineTopFive'", LinearLayout.class);
        target.mLineSetTiXiBing = Utils.findRequiredViewAsType(source, R.id.line_setTiXiBing, "field 'mLineSetTiXiBing'", LinearLayout.class);
        target.mLineSetRest = Utils.findRequiredViewAsType(source, R.id.line_setRest, "field 'mLineSetRest'", LinearLayout.class);
        target.mLineCheckRest = Utils.findRequiredViewAsType(source, R.id.line_checkRest, "field 'mLineCheckRest'", LinearLayout.class);
        target.mLineIssuePersonnelTask = Utils.findRequiredViewAsType(source, R.id.line_issuePersonnelTask, "field 'mLineIssuePersonnelTask'", LinearLayout.class);
        // companyNotice is the only RelativeLayout bound here; changing that view to another type
        // in the layout would fail the type check.
        target.companyNotice = Utils.findRequiredViewAsType(source, R.id.company_notice_as, "field 'companyNotice'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is set to null at the end of the first
        // one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling each field drops the fragment's references to the bound views, so the fragment
        // no longer holds the view tree after unbind.
        target.imageView = null;
        target.ivBaseleft = null;
        target.tvBasetitle = null;
        target.tvBaseright = null;
        target.lineDkqd = null;
        target.lineGzzj = null;
        target.lineXxgl = null;
        target.lineYjgl = null;
        target.lineGstz = null;
        target.lineZygl = null;
        target.lineMrrw = null;
        target.redpoint = null;
        target.lineXxgz = null;
        target.keshi = null;
        target.yejibili = null;
        target.keshiguanli = null;
        target.scolltext = null;
        target.huanzheshujuku = null;
        target.jituanjun = null;
        target.lineDkqd3 = null;
        target.theater = null;
        target.inspectSentries = null;
        target.line_dutyRoster = null;
        target.line_jiqiao = null;
        target.mLineTopFive = null;
        target.mLineSetTiXiBing = null;
        target.mLineSetRest = null;
        target.mLineCheckRest = null;
        target.mLineIssuePersonnelTask = null;
        target.companyNotice = null;

        // Clearing target last is what makes any later unbind call throw.
        this.target = null;
    }
}
