/*
 * Connects a PriceActivity's view fields to views looked up by id under a source view, and sends
 * clicks from fourteen of those views to the activity's single onViewClicked method. The
 * constructor fills every field in a fixed order. For each clickable view it also keeps the raw
 * View in a private field and attaches a debouncing listener. unbind is the matching teardown: it
 * nulls the activity's fields, detaches those fourteen listeners through the kept references, and
 * clears target so that any later call is rejected. Calls are expected as construct once, then
 * unbind at most once.
 */
package com.example.administrator.guangjia.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.tool.EmojiEditText;
import com.example.administrator.guangjia.view.ScrollListView;

public class PriceActivity_ViewBinding<T extends PriceActivity> implements Unbinder {
    /**
     * The bound activity. It stays set from construction until unbind, and unbind uses null here
     * as its marker that the bindings were already cleared.
     */
    protected T target;

    /**
     * Each viewNNN field holds the exact View a click listener was attached to. Because unbind
     * nulls the activity's fields before detaching listeners, these private references are the
     * only way it can still reach those views.
     */
    private View view2131821156;

    private View view2131821048;

    private View view2131821052;

    private View view2131822152;

    private View view2131821057;

    private View view2131821049;

    private View view2131821051;

    private View view2131821160;

    private View view2131822142;

    private View view2131821240;

    private View view2131822127;

    private View view2131822128;

    private View view2131822130;

    private View view2131821353;

    @UiThread
    public PriceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the view and casts it in one step. It fails with an
        // exception whose message includes the quoted field description, which makes a missing or
        // mistyped layout id easy to trace.
        target.sendDay = Utils.findRequiredViewAsType(source, R.id.ed_sendday, "field 'sendDay'", EditText.class);
        target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.spinnerChecked = Utils.findRequiredViewAsType(source, R.id.spinner_med_type_checked, "field 'spinnerChecked'", Spinner.class);
        target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
        // Clickable views take two steps, a find and then a separate cast, because the uncast View
        // is needed both for the listener and for the private field that unbind reads later.
        View view = Utils.findRequiredView(source, R.id.line_disease, "field 'lineDisease' and method 'onViewClicked'");
        target.lineDisease = Utils.castView(view, R.id.line_disease, "field 'lineDisease'", LinearLayout.class);
        view2131821156 = view;
        // Every click listener here forwards to the same target.onViewClicked with the clicked
        // view, so the activity must tell the sources apart by the view it receives.
        // DebouncingOnClickListener suppresses a rapid second click before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final constructor parameter, not this.target. The listener would
                // keep its reference even after unbind, which is why unbind removes the listener
                // itself rather than relying on the field being cleared.
                target.onViewClicked(p0);
            }
        });
        target.edDescribe = Utils.findRequiredViewAsType(source, R.id.ed_describe, "field 'edDescribe'", EditText.class);
        target.hostptNamer = Utils.findRequiredViewAsType(source, R.id.tv_hospitalname, "field 'hostptNamer'", TextView.class);
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        // lineDoctor follows the same find, cast, store, listen pattern. Only its container is
        // clickable; tvDoctor, bound just before it, gets no listener.
        view = Utils.findRequiredView(source, R.id.line_doctor, "field 'lineDoctor' and method 'onViewClicked'");
        target.lineDoctor = Utils.castView(view, R.id.line_doctor, "field 'lineDoctor'", LinearLayout.class);
        view2131821048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast target here is ImageView rather than a layout. A layout that declares iv_add as
        // another type makes castView throw.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view2131821052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edDay = Utils.findRequiredViewAsType(source, R.id.ed_day, "field 'edDay'", EditText.class);
        target.edDiscount = Utils.findRequiredViewAsType(source, R.id.ed_discount, "field 'edDiscount'", EditText.class);
        target.edDecoct = Utils.findRequiredViewAsType(source, R.id.ed_decoct, "field 'edDecoct'", EditText.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // The status row is clickable, while tvStatus, which shows the text inside it, is only
        // bound.
        view = Utils.findRequiredView(source, R.id.line_status, "field 'lineStatus' and method 'onViewClicked'");
        target.lineStatus = Utils.castView(view, R.id.line_status, "field 'lineStatus'", LinearLayout.class);
        view2131822152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        // tvPost is a TextView yet still receives clicks. Its listener is stored in view2131821057
        // like the container rows.
        view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onViewClicked'");
        target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
        view2131821057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // tvMed is bound as a clickable TextView, and clicks reach the same handler as btnSure
        // below.
        view = Utils.findRequiredView(source, R.id.tv_med, "field 'tvMed' and method 'onViewClicked'");
        target.tvMed = Utils.castView(view, R.id.tv_med, "field 'tvMed'", TextView.class);
        view2131821049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edGram = Utils.findRequiredViewAsType(source, R.id.ed_gram, "field 'edGram'", EditText.class);
        // btnSure is one of two confirm buttons. btnSure1, further down, is bound the same way and
        // shares the handler, so onViewClicked must branch on the id to tell them apart.
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        view2131821051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.spinnerMedType = Utils.findRequiredViewAsType(source, R.id.spinner_med_type, "field 'spinnerMedType'", Spinner.class);
        // These five lists must be ScrollListView instances in the layout. A plain ListView at
        // these ids would fail the type check during the lookup.
        target.lvZhong = Utils.findRequiredViewAsType(source, R.id.lv_zhong, "field 'lvZhong'", ScrollListView.class);
        target.lvFen2 = Utils.findRequiredViewAsType(source, R.id.lv_fen2, "field 'lvFen2'", ScrollListView.class);
        target.lvCao = Utils.findRequiredViewAsType(source, R.id.lv_cao, "field 'lvCao'", ScrollListView.class);
        target.lvTang = Utils.findRequiredViewAsType(source, R.id.lv_tang, "field 'lvTang'", ScrollListView.class);
        target.lvFen = Utils.findRequiredViewAsType(source, R.id.lv_fen, "field 'lvFen'", ScrollListView.class);
        // Here the field name menzhen differs from the id line_menzhen. The description string
        // uses the field name, so error messages refer to menzhen.
        view = Utils.findRequiredView(source, R.id.line_menzhen, "field 'menzhen' and method 'onViewClicked'");
        target.menzhen = Utils.castView(view, R.id.line_menzhen, "field 'menzhen'", LinearLayout.class);
        view2131821160 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // auto and lineDoctor1 are bound for reading or toggling only. Unlike lineDoctor,
        // lineDoctor1 has no click listener and no stored view.
        target.auto = Utils.findRequiredViewAsType(source, R.id.auto, "field 'auto'", EditText.class);
        target.lineDoctor1 = Utils.findRequiredViewAsType(source, R.id.line_doctor1, "field 'lineDoctor1'", LinearLayout.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.edPacknumber = Utils.findRequiredViewAsType(source, R.id.ed_packnumber, "field 'edPacknumber'", EditText.class);
        target.waifuDay = Utils.findRequiredViewAsType(source, R.id.waifu_day, "field 'waifuDay'", TextView.class);
        target.lineDay = Utils.findRequiredViewAsType(source, R.id.line_day, "field 'lineDay'", LinearLayout.class);
        // lineWaifu sits beside the plain waifuDay text and lineDay container bound just above.
        // Only the outer row reacts to clicks.
        view = Utils.findRequiredView(source, R.id.line_waifu, "field 'lineWaifu' and method 'onViewClicked'");
        target.lineWaifu = Utils.castView(view, R.id.line_waifu, "field 'lineWaifu'", LinearLayout.class);
        view2131822142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cao and tang inputs and labels are bound as plain fields. Any interaction with them
        // has to be wired by the activity itself.
        target.edCaoType = Utils.findRequiredViewAsType(source, R.id.ed_cao_type, "field 'edCaoType'", EditText.class);
        target.caoTextview = Utils.findRequiredViewAsType(source, R.id.cao_textview, "field 'caoTextview'", TextView.class);
        target.tangTextview = Utils.findRequiredViewAsType(source, R.id.tang_textview, "field 'tangTextview'", TextView.class);
        target.edTangType = Utils.findRequiredViewAsType(source, R.id.ed_tang_type, "field 'edTangType'", EditText.class);
        target.fenjiTexte = Utils.findRequiredViewAsType(source, R.id.fenji_texte, "field 'fenjiTexte'", TextView.class);
        // lineFenji gets its listener after its label fenjiTexte is bound. The ordering matters
        // only in that a missing fenji_texte id throws before this listener is ever attached.
        view = Utils.findRequiredView(source, R.id.line_fenji, "field 'lineFenji' and method 'onViewClicked'");
        target.lineFenji = Utils.castView(view, R.id.line_fenji, "field 'lineFenji'", LinearLayout.class);
        view2131821240 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure1, "field 'btnSure1' and method 'onViewClicked'");
        target.btnSure1 = Utils.castView(view, R.id.btn_sure1, "field 'btnSure1'", Button.class);
        view2131822127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMonthSetF = Utils.findRequiredViewAsType(source, R.id.tv_monthSetF, "field 'tvMonthSetF'", TextView.class);
        // lineFenmonth and lineWfenmonth are a matching pair of clickable rows. Each has its own
        // month text view bound just before it.
        view = Utils.findRequiredView(source, R.id.line_fenmonth, "field 'lineFenmonth' and method 'onViewClicked'");
        target.lineFenmonth = Utils.castView(view, R.id.line_fenmonth, "field 'lineFenmonth'", LinearLayout.class);
        view2131822128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMonthSetWF = Utils.findRequiredViewAsType(source, R.id.tv_monthSetWF, "field 'tvMonthSetWF'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_wfenmonth, "field 'lineWfenmonth' and method 'onViewClicked'");
        target.lineWfenmonth = Utils.castView(view, R.id.line_wfenmonth, "field 'lineWfenmonth'", LinearLayout.class);
        view2131822130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textZhong = Utils.findRequiredViewAsType(source, R.id.text_zhong, "field 'textZhong'", TextView.class);
        // editName and editDetial must be EmojiEditText, not a plain EditText. The lookup checks
        // for that subclass, so a layout using the base widget throws here.
        target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EmojiEditText.class);
        target.editDetial = Utils.findRequiredViewAsType(source, R.id.edit_detial, "field 'editDetial'", EmojiEditText.class);
        // The title view is clickable too, and it is the last of the fourteen listeners attached.
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view2131821353 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four lookups finish the constructor. Since they come last, a missing id here still
        // throws after every listener above has already been attached to its view.
        target.tvKeshi = Utils.findRequiredViewAsType(source, R.id.tv_keshi, "field 'tvKeshi'", TextView.class);
        target.lineKeshi = Utils.findRequiredViewAsType(source, R.id.line_keshi, "field 'lineKeshi'", LinearLayout.class);
        target.edSendCount = Utils.findRequiredViewAsType(source, R.id.ed_sendCount, "field 'edSendCount'", EditText.class);
        target.edSendNums = Utils.findRequiredViewAsType(source, R.id.ed_sendNums, "field 'edSendNums'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Works from a local copy so the null check and all the field clears use one reference,
        // even though this.target is reset at the end.
        T target = this.target;
        // Rejects a repeat call. For example, the first unbind sets this.target to null at the
        // end, so a second call reads null here and throws instead of calling setOnClickListener
        // on the already-nulled viewNNN fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears every field the constructor set, including the non-clickable ones, so the
        // activity keeps no reference into the view hierarchy after unbinding.
        target.sendDay = null;
        target.edName = null;
        target.edPhone = null;
        target.spinner = null;
        target.spinnerChecked = null;
        target.tvDisease = null;
        target.lineDisease = null;
        target.edDescribe = null;
        target.hostptNamer = null;
        target.tvDoctor = null;
        target.lineDoctor = null;
        target.ivAdd = null;
        target.edDay = null;
        target.edDiscount = null;
        target.edDecoct = null;
        target.tvStatus = null;
        target.lineStatus = null;
        target.tvTotal = null;
        target.tvPost = null;
        target.bottom = null;
        target.scrollView = null;
        target.tvMed = null;
        target.edGram = null;
        target.btnSure = null;
        target.spinnerMedType = null;
        target.lvZhong = null;
        target.lvFen2 = null;
        target.lvCao = null;
        target.lvTang = null;
        target.lvFen = null;
        target.menzhen = null;
        target.auto = null;
        target.lineDoctor1 = null;
        target.textView2 = null;
        target.edPacknumber = null;
        target.waifuDay = null;
        target.lineDay = null;
        target.lineWaifu = null;
        target.edCaoType = null;
        target.caoTextview = null;
        target.tangTextview = null;
        target.edTangType = null;
        target.fenjiTexte = null;
        target.lineFenji = null;
        target.btnSure1 = null;
        target.tvMonthSetF = null;
        target.lineFenmonth = null;
        target.tvMonthSetWF = null;
        target.lineWfenmonth = null;
        target.textZhong = null;
        target.editName = null;
        target.editDetial = null;
        target.tvTitle = null;
        target.tvKeshi = null;
        target.lineKeshi = null;
        target.edSendCount = null;
        target.edSendNums = null;

        // Detaching each listener removes the views' references back to target through the
        // anonymous listeners. The private field is then nulled as well. The fourteen pairs match
        // the fourteen assignments made in the constructor.
        view2131821156.setOnClickListener(null);
        view2131821156 = null;
        view2131821048.setOnClickListener(null);
        view2131821048 = null;
        view2131821052.setOnClickListener(null);
        view2131821052 = null;
        view2131822152.setOnClickListener(null);
        view2131822152 = null;
        view2131821057.setOnClickListener(null);
        view2131821057 = null;
        view2131821049.setOnClickListener(null);
        view2131821049 = null;
        view2131821051.setOnClickListener(null);
        view2131821051 = null;
        view2131821160.setOnClickListener(null);
        view2131821160 = null;
        view2131822142.setOnClickListener(null);
        view2131822142 = null;
        view2131821240.setOnClickListener(null);
        view2131821240 = null;
        view2131822127.setOnClickListener(null);
        view2131822127 = null;
        view2131822128.setOnClickListener(null);
        view2131822128 = null;
        view2131822130.setOnClickListener(null);
        view2131822130 = null;
        view2131821353.setOnClickListener(null);
        view2131821353 = null;

        // Clearing target last is what turns the guard above into a one-time check. It happens
        // only after every listener has been removed.
        this.target = null;
    }
}
