/*
 * Binds the views of a screen into fields of a SendMedActivity (or a subclass), looking each one
 * up by resource id under the given source view and checking its type. Eleven of those views also
 * get a debouncing click listener, and every listener forwards to the same target.onViewClicked.
 * Construction sets up the bindings, and unbind is meant to be called once afterwards to reverse
 * them. The class keeps two kinds of state between those calls: the target reference, and a raw
 * View reference for each clickable view so its listener can be detached later.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.view.ScrollListView;

/**
 * The type parameter lets a subclass of SendMedActivity be bound through the same code, since
 * every field assignment goes through T.
 */
public class SendMedActivity_ViewBinding<T extends SendMedActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; unbind treats a null value as "already
     * cleared" and throws rather than clearing twice.
     */
    protected T target;
    /**
     * The View fields from here down refer to the same objects as the matching typed fields on
     * target, kept as plain View only so unbind can remove their click listeners.
     */
    private View baseRightView;
    private View image1View;
    private View image2View;
    private View tangGuigeView;
    private View accountView;
    private View lineDoctorView;
    private View lineDiseaseView;
    private View timeView;
    private View regionView;
    private View lineDepartView;
    private View lineHospitalView;

    /**
     * Must run on the main thread, because it reads and changes views; the source is the root to
     * search, usually the activity's decor or content view.
     */
    @UiThread
    public SendMedActivity_ViewBinding(final T target, View source) {
        // Stored first, so the anonymous listeners below and the later unbind both reach the same
        // activity instance.
        this.target = target;

        // Reused scratch variable: for each clickable view it holds the raw lookup result so one
        // object can be cast, kept and given a listener.
        View view;
        // Clickable views use a two-step findRequiredView plus castView instead of
        // findRequiredViewAsType because the raw View is also needed; the quoted description only
        // feeds the exception message if the id is absent or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
        target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
        baseRightView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // doClick only once; p0 is the clicked view itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eleven listeners call this one method, so onViewClicked must tell the
                // sources apart, for example by p0.getId().
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get no listener and no local View field, so
        // unbind only has to null them on target.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        // If any required lookup in this constructor throws, construction stops there: fields and
        // listeners already set stay in place, and there is no binding object whose unbind could
        // clear them.
        view = Utils.findRequiredView(source, R.id.line_doctor, "field 'lineDoctor' and method 'onViewClicked'");
        target.lineDoctor = Utils.castView(view, R.id.line_doctor, "field 'lineDoctor'", LinearLayout.class);
        lineDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_disease, "field 'lineDisease' and method 'onViewClicked'");
        target.lineDisease = Utils.castView(view, R.id.line_disease, "field 'lineDisease'", LinearLayout.class);
        lineDiseaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMed = Utils.findRequiredViewAsType(source, R.id.tv_med, "field 'tvMed'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // The money, remark and count inputs are bound as EditText, so the layout must supply
        // EditText (or a subclass) at these ids or castView throws.
        target.edPaidMoney = Utils.findRequiredViewAsType(source, R.id.ed_paid_money, "field 'edPaidMoney'", EditText.class);
        target.edUnpaid = Utils.findRequiredViewAsType(source, R.id.ed_unpaid, "field 'edUnpaid'", EditText.class);
        target.edRemark = Utils.findRequiredViewAsType(source, R.id.ed_remark, "field 'edRemark'", EditText.class);
        // The time text view is itself clickable, unlike most TextViews here, and forwards to
        // onViewClicked like the layout rows.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        timeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edSendCount = Utils.findRequiredViewAsType(source, R.id.ed_send_count, "field 'edSendCount'", EditText.class);
        // The field name is used exactly as declared on the activity; renaming it there requires
        // the matching change here.
        target.ed_payment = Utils.findRequiredViewAsType(source, R.id.ed_payment, "field 'ed_payment'", EditText.class);
        target.edReceiveName = Utils.findRequiredViewAsType(source, R.id.ed_receiveName, "field 'edReceiveName'", EditText.class);
        target.edReceivePhone = Utils.findRequiredViewAsType(source, R.id.ed_receivePhone, "field 'edReceivePhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_region, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tv_region, "field 'tvRegion'", TextView.class);
        regionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_depart, "field 'lineDepart' and method 'onViewClicked'");
        target.lineDepart = Utils.castView(view, R.id.line_depart, "field 'lineDepart'", LinearLayout.class);
        lineDepartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'tvHospital'", TextView.class);
        // The field name differs from the id: userDay is the view with id tv_day, and the next
        // line binds send_day2 to tv_sendday, so layout edits must go by the ids.
        target.userDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'userDay'", TextView.class);
        target.send_day2 = Utils.findRequiredViewAsType(source, R.id.tv_sendday, "field 'send_day2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_hospital, "field 'lineHospital' and method 'onViewClicked'");
        target.lineHospital = Utils.castView(view, R.id.line_hospital, "field 'lineHospital'", LinearLayout.class);
        lineHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ScrollListView comes from the app's own view package; the class check in
        // findRequiredViewAsType fails if the layout puts a plain ListView here.
        target.lvZhong = Utils.findRequiredViewAsType(source, R.id.lv_zhong, "field 'lvZhong'", ScrollListView.class);
        target.lvMed = Utils.findRequiredViewAsType(source, R.id.lv_med, "field 'lvMed'", ScrollListView.class);
        target.lvTang = Utils.findRequiredViewAsType(source, R.id.lv_tang, "field 'lvTang'", ScrollListView.class);
        target.lvFen = Utils.findRequiredViewAsType(source, R.id.lv_fen, "field 'lvFen'", ScrollListView.class);
        target.edSendAll = Utils.findRequiredViewAsType(source, R.id.ed_send_all, "field 'edSendAll'", EditText.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Despite the tv prefix, these three sender fields are bound as EditText, so a plain
        // TextView at these ids fails the type check.
        target.tvSendName1 = Utils.findRequiredViewAsType(source, R.id.tv_sendName1, "field 'tvSendName1'", EditText.class);
        target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_sendPhone, "field 'tvSendPhone'", EditText.class);
        target.tvSendAdress = Utils.findRequiredViewAsType(source, R.id.tv_sendAdress, "field 'tvSendAdress'", EditText.class);
        target.lvFen2 = Utils.findRequiredViewAsType(source, R.id.lv_fen2, "field 'lvFen2'", ScrollListView.class);
        target.fenjiText = Utils.findRequiredViewAsType(source, R.id.fenji_text, "field 'fenjiText'", TextView.class);
        target.waiFenji = Utils.findRequiredViewAsType(source, R.id.wai_fenji, "field 'waiFenji'", TextView.class);
        target.edCaoType = Utils.findRequiredViewAsType(source, R.id.ed_cao_type, "field 'edCaoType'", EditText.class);
        // edTangType is checked only as TextView, which an EditText also satisfies, since EditText
        // extends TextView.
        target.edTangType = Utils.findRequiredViewAsType(source, R.id.ed_tang_type, "field 'edTangType'", TextView.class);
        target.edTangMl = Utils.findRequiredViewAsType(source, R.id.ed_tang_ml, "field 'edTangMl'", EditText.class);
        target.edFenjiType = Utils.findRequiredViewAsType(source, R.id.ed_fenji_type, "field 'edFenjiType'", EditText.class);
        target.edWaifuType = Utils.findRequiredViewAsType(source, R.id.ed_waifu_type, "field 'edWaifuType'", EditText.class);
        target.lineCao = Utils.findRequiredViewAsType(source, R.id.line_cao, "field 'lineCao'", LinearLayout.class);
        target.lineTang = Utils.findRequiredViewAsType(source, R.id.line_tang, "field 'lineTang'", LinearLayout.class);
        target.lineFenji = Utils.findRequiredViewAsType(source, R.id.line_fenji, "field 'lineFenji'", LinearLayout.class);
        target.lineWaifenji = Utils.findRequiredViewAsType(source, R.id.line_waifenji, "field 'lineWaifenji'", LinearLayout.class);
        target.edZongType = Utils.findRequiredViewAsType(source, R.id.ed_zong_type, "field 'edZongType'", EditText.class);
        target.lineZong = Utils.findRequiredViewAsType(source, R.id.line_zong, "field 'lineZong'", LinearLayout.class);
        target.radioHome = Utils.findRequiredViewAsType(source, R.id.radio_home, "field 'radioHome'", RadioButton.class);
        target.radioOuthome = Utils.findRequiredViewAsType(source, R.id.radio_outhome, "field 'radioOuthome'", RadioButton.class);
        target.radiogroupHome = Utils.findRequiredViewAsType(source, R.id.radiogroup_home, "field 'radiogroupHome'", RadioGroup.class);
        target.edOuthome = Utils.findRequiredViewAsType(source, R.id.ed_outhome, "field 'edOuthome'", EditText.class);
        target.lineOuthome = Utils.findRequiredViewAsType(source, R.id.line_outhome, "field 'lineOuthome'", LinearLayout.class);
        target.lineHome = Utils.findRequiredViewAsType(source, R.id.line_home, "field 'lineHome'", LinearLayout.class);
        target.edOutcity = Utils.findRequiredViewAsType(source, R.id.ed_outcity, "field 'edOutcity'", EditText.class);
        target.edOutarea = Utils.findRequiredViewAsType(source, R.id.ed_outarea, "field 'edOutarea'", EditText.class);
        // image1 and image2 map to ids image_full_size and image_full_size2, and both are
        // clickable.
        view = Utils.findRequiredView(source, R.id.image_full_size, "field 'image1' and method 'onViewClicked'");
        target.image1 = Utils.castView(view, R.id.image_full_size, "field 'image1'", ImageView.class);
        image1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_full_size2, "field 'image2' and method 'onViewClicked'");
        target.image2 = Utils.castView(view, R.id.image_full_size2, "field 'image2'", ImageView.class);
        image2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radioCao1 = Utils.findRequiredViewAsType(source, R.id.radio_cao1, "field 'radioCao1'", RadioButton.class);
        target.radioCao2 = Utils.findRequiredViewAsType(source, R.id.radio_cao2, "field 'radioCao2'", RadioButton.class);
        target.radiogroupCao = Utils.findRequiredViewAsType(source, R.id.radiogroup_cao, "field 'radiogroupCao'", RadioGroup.class);
        target.radioTang1 = Utils.findRequiredViewAsType(source, R.id.radio_tang1, "field 'radioTang1'", RadioButton.class);
        target.radioTang2 = Utils.findRequiredViewAsType(source, R.id.radio_tang2, "field 'radioTang2'", RadioButton.class);
        target.radiogroupTang = Utils.findRequiredViewAsType(source, R.id.radiogroup_tang, "field 'radiogroupTang'", RadioGroup.class);
        // radiogroupTang2 is bound on its own; no RadioButton fields here are tied to it, so its
        // children are reached only through the group.
        target.radiogroupTang2 = Utils.findRequiredViewAsType(source, R.id.radiogroup_tang2, "field 'radiogroupTang2'", RadioGroup.class);
        target.radioZhong1 = Utils.findRequiredViewAsType(source, R.id.radio_zhong1, "field 'radioZhong1'", RadioButton.class);
        target.radioZhong2 = Utils.findRequiredViewAsType(source, R.id.radio_zhong2, "field 'radioZhong2'", RadioButton.class);
        target.radiogroupZhong = Utils.findRequiredViewAsType(source, R.id.radiogroup_zhong, "field 'radiogroupZhong'", RadioGroup.class);
        target.radioTangf = Utils.findRequiredViewAsType(source, R.id.radio_tangf, "field 'radioTangf'", RadioButton.class);
        target.radioTangd = Utils.findRequiredViewAsType(source, R.id.radio_tangd, "field 'radioTangd'", RadioButton.class);
        target.radioWaiz = Utils.findRequiredViewAsType(source, R.id.radio_waiz, "field 'radioWaiz'", RadioButton.class);
        target.radioWaib = Utils.findRequiredViewAsType(source, R.id.radio_waib, "field 'radioWaib'", RadioButton.class);
        target.radioWaid = Utils.findRequiredViewAsType(source, R.id.radio_waid, "field 'radioWaid'", RadioButton.class);
        target.radiogroupWai = Utils.findRequiredViewAsType(source, R.id.radiogroup_wai, "field 'radiogroupWai'", RadioGroup.class);
        target.radioFenz = Utils.findRequiredViewAsType(source, R.id.radio_fenz, "field 'radioFenz'", RadioButton.class);
        target.radioFend = Utils.findRequiredViewAsType(source, R.id.radio_fend, "field 'radioFend'", RadioButton.class);
        target.radiogroupFen = Utils.findRequiredViewAsType(source, R.id.radiogroup_fen, "field 'radiogroupFen'", RadioGroup.class);
        target.edTangFu = Utils.findRequiredViewAsType(source, R.id.ed_tang_fu, "field 'edTangFu'", EditText.class);
        // tangGuige is the only Button bound here, and it shares the same onViewClicked handler as
        // the rows and images.
        view = Utils.findRequiredView(source, R.id.tang_guige, "field 'tangGuige' and method 'onViewClicked'");
        target.tangGuige = Utils.castView(view, R.id.tang_guige, "field 'tangGuige'", Button.class);
        tangGuigeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.radiogroupPrint = Utils.findRequiredViewAsType(source, R.id.radiogroup_print, "field 'radiogroupPrint'", RadioGroup.class);
        target.radioPrintYes = Utils.findRequiredViewAsType(source, R.id.radio_print_yes, "field 'radioPrintYes'", RadioButton.class);
        target.radioPrintNo = Utils.findRequiredViewAsType(source, R.id.radio_print_no, "field 'radioPrintNo'", RadioButton.class);
        // mTvAccount is the last binding; a new clickable view needs a listener here, a View
        // field, and a matching pair of lines in unbind.
        view = Utils.findRequiredView(source, R.id.tv_account, "field 'mTvAccount' and method 'onViewClicked'");
        target.mTvAccount = Utils.castView(view, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        accountView = view;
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
        // Read into a local first so the null check and the clearing below work on one consistent
        // reference.
        T target = this.target;
        // A second call lands here, because the last step of a successful unbind sets the target
        // field to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this block every bound field on the activity reads null, so code running after
        // unbind that touches them, such as a late callback, gets a NullPointerException.
        target.tvBaseright = null;
        target.tvName = null;
        target.spinner = null;
        target.tvDoctor = null;
        target.lineDoctor = null;
        target.tvDisease = null;
        target.lineDisease = null;
        target.tvMed = null;
        target.tvTotal = null;
        target.edPaidMoney = null;
        target.edUnpaid = null;
        target.edRemark = null;
        target.tvTime = null;
        target.edSendCount = null;
        target.ed_payment = null;
        target.edReceiveName = null;
        target.edReceivePhone = null;
        target.tvRegion = null;
        target.edAddress = null;
        target.tvDepart = null;
        target.lineDepart = null;
        target.tvHospital = null;
        target.userDay = null;
        target.send_day2 = null;
        target.lineHospital = null;
        target.lvZhong = null;
        target.lvMed = null;
        target.lvTang = null;
        target.lvFen = null;
        target.edSendAll = null;
        target.scrollView = null;
        target.tvSendName1 = null;
        target.tvSendPhone = null;
        target.tvSendAdress = null;
        target.lvFen2 = null;
        target.fenjiText = null;
        target.waiFenji = null;
        target.edCaoType = null;
        target.edTangType = null;
        target.edTangMl = null;
        target.edFenjiType = null;
        target.edWaifuType = null;
        target.lineCao = null;
        target.lineTang = null;
        target.lineFenji = null;
        target.lineWaifenji = null;
        target.edZongType = null;
        target.lineZong = null;
        target.radioHome = null;
        target.radioOuthome = null;
        target.radiogroupHome = null;
        target.edOuthome = null;
        target.lineOuthome = null;
        target.lineHome = null;
        target.edOutcity = null;
        target.edOutarea = null;
        target.image1 = null;
        target.image2 = null;
        target.radioCao1 = null;
        target.radioCao2 = null;
        target.radiogroupCao = null;
        target.radioTang1 = null;
        target.radioTang2 = null;
        target.radiogroupTang = null;
        target.radiogroupTang2 = null;
        target.radioZhong1 = null;
        target.radioZhong2 = null;
        target.radiogroupZhong = null;
        target.radioTangf = null;
        target.radioTangd = null;
        target.radioWaiz = null;
        target.radioWaib = null;
        target.radioWaid = null;
        target.radiogroupWai = null;
        target.radioFenz = null;
        target.radioFend = null;
        target.radiogroupFen = null;
        target.edTangFu = null;
        target.tangGuige = null;
        target.radiogroupPrint = null;
        target.radioPrintYes = null;
        target.radioPrintNo = null;
        target.mTvAccount = null;

        // Each listener is an anonymous class holding target, so detaching it stops the view from
        // keeping the activity reachable; the field is nulled right after so this binding releases
        // the view too.
        baseRightView.setOnClickListener(null);
        baseRightView = null;
        lineDoctorView.setOnClickListener(null);
        lineDoctorView = null;
        lineDiseaseView.setOnClickListener(null);
        lineDiseaseView = null;
        // These pairs must match the clickable views set in the constructor one for one; a View
        // field that was never assigned would throw a NullPointerException here.
        timeView.setOnClickListener(null);
        timeView = null;
        regionView.setOnClickListener(null);
        regionView = null;
        lineDepartView.setOnClickListener(null);
        lineDepartView = null;
        lineHospitalView.setOnClickListener(null);
        lineHospitalView = null;
        // image1View and image2View are cleared the same way as the layout rows, because both
        // images got listeners in the constructor.
        image1View.setOnClickListener(null);
        image1View = null;
        image2View.setOnClickListener(null);
        image2View = null;
        tangGuigeView.setOnClickListener(null);
        tangGuigeView = null;
        // accountView is the last detached listener; its pair, like every pair above, runs only
        // after the null check has passed.
        accountView.setOnClickListener(null);
        accountView = null;

        // Cleared last, so any exception above leaves the target set, and only a completed unbind
        // turns a later call into the "Bindings already cleared." error.
        this.target = null;
    }
}
