/*
 * Wires the views FilterActivity needs from an inflated layout into the activity's fields, and
 * routes clicks on the row containers, delete buttons, date fields, message field and save button
 * to the activity's onViewClicked methods. The constructor looks up each view by id in source and
 * keeps a private reference to every view that gets a listener. ButterKnife's Utils throws if a
 * required id is absent or has the wrong type. unbind later nulls the activity's fields and
 * detaches those listeners, so it must run once, after the constructor; a second call throws.
 */
package com.example.administrator.guangjia.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.guangjia.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * The generic bound lets a subclass of FilterActivity use this binder; target holds the activity
 * being filled until unbind releases it.
 */
public class FilterActivity_ViewBinding<T extends FilterActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null here is what marks the
     * bindings as already released.
     */
    protected T target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can remove
     * that listener; views bound without a listener, such as the plain TextViews, EditTexts and
     * swipe menus, have no entry here.
     */
    private View rlDoctorView;
    private View btnDelete1View;
    private View rlAccountView;
    private View btnDelete2View;
    private View tvEndtimeView;
    private View tvStarttimeView;
    private View btnDelete3View;
    private View rlTeamView;
    private View btnDelete4View;
    private View rlDepartView;
    private View btnDelete5View;
    private View rlHospView;
    private View btnDelete7View;
    private View rlMemberView;
    private View btnDelete8View;
    private View rlTreatView;
    private View btnDelete9View;
    private View btSavaView;
    private View edMessView;

    /**
     * Must run on the main thread because it attaches listeners to live views. Fields are assigned
     * in the order below, so if an id is missing or mistyped, the exception stops the constructor
     * and the later fields stay unset.
     */
    @UiThread
    public FilterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Display-only field: found and cast in one call, with no listener attached.
        target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
        // Views that also get a listener are first fetched as a plain View, so one object can be
        // cast into the field, stored for unbind and given the listener; the description string
        // appears in the exception message if rl_doctor is missing.
        View view  = Utils.findRequiredView(source, R.id.rl_doctor, "field 'rlDoctor' and method 'onViewClicked'");
        target.rlDoctor = Utils.castView(view, R.id.rl_doctor, "field 'rlDoctor'", RelativeLayout.class);
        // This reference lets unbind clear the listener even after target.rlDoctor has been
        // nulled.
        rlDoctorView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has run its re-enable callback, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through so one handler in the activity can tell the
                // rows and buttons apart by their id.
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as the doctor row; btnDelete1 shares the onViewClicked(View) handler, which
        // has to distinguish it from rlDoctor by the view's id.
        view= Utils.findRequiredView(source, R.id.btnDelete1, "field 'btnDelete1' and method 'onViewClicked'");
        target.btnDelete1 = Utils.castView(view, R.id.btnDelete1, "field 'btnDelete1'", Button.class);
        btnDelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The account row repeats the pair of a display TextView and a clickable container used
        // for the doctor row.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account, "field 'rlAccount' and method 'onViewClicked'");
        target.rlAccount = Utils.castView(view, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
        rlAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete2, "field 'btnDelete2' and method 'onViewClicked'");
        target.btnDelete2 = Utils.castView(view, R.id.btnDelete2, "field 'btnDelete2'", Button.class);
        btnDelete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Both date fields are TextViews that are clickable themselves, so each is found as a
        // View, cast and given its own listener instead of going through a container.
        view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
        target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
        tvEndtimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
        target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
        tvStarttimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete3, "field 'btnDelete3' and method 'onViewClicked'");
        target.btnDelete3 = Utils.castView(view, R.id.btnDelete3, "field 'btnDelete3'", Button.class);
        btnDelete3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Team row, bound the same way as the doctor and account rows.
        target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_team, "field 'rlTeam' and method 'onViewClicked'");
        target.rlTeam = Utils.castView(view, R.id.rl_team, "field 'rlTeam'", RelativeLayout.class);
        rlTeamView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete4, "field 'btnDelete4' and method 'onViewClicked'");
        target.btnDelete4 = Utils.castView(view, R.id.btnDelete4, "field 'btnDelete4'", Button.class);
        btnDelete4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Department row, bound the same way as the other rows.
        target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_depart, "field 'rlDepart' and method 'onViewClicked'");
        target.rlDepart = Utils.castView(view, R.id.rl_depart, "field 'rlDepart'", RelativeLayout.class);
        rlDepartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete5, "field 'btnDelete5' and method 'onViewClicked'");
        target.btnDelete5 = Utils.castView(view, R.id.btnDelete5, "field 'btnDelete5'", Button.class);
        btnDelete5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The patient name EditText and the hospital TextView are bound for input and display
        // only; unbind just nulls their fields.
        target.edPatientName = Utils.findRequiredViewAsType(source, R.id.ed_patient_name, "field 'edPatientName'", EditText.class);
        target.tvHosp = Utils.findRequiredViewAsType(source, R.id.tv_hosp, "field 'tvHosp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_hosp, "field 'rlHosp' and method 'onViewClicked'");
        target.rlHosp = Utils.castView(view, R.id.rl_hosp, "field 'rlHosp'", RelativeLayout.class);
        rlHospView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete7, "field 'btnDelete7' and method 'onViewClicked'");
        target.btnDelete7 = Utils.castView(view, R.id.btnDelete7, "field 'btnDelete7'", Button.class);
        btnDelete7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Member row, again a TextView plus a clickable RelativeLayout.
        target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_member, "field 'rlMember' and method 'onViewClicked'");
        target.rlMember = Utils.castView(view, R.id.rl_member, "field 'rlMember'", RelativeLayout.class);
        rlMemberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete8, "field 'btnDelete8' and method 'onViewClicked'");
        target.btnDelete8 = Utils.castView(view, R.id.btnDelete8, "field 'btnDelete8'", Button.class);
        btnDelete8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Treatment row, bound like the rows above.
        target.tvTreat = Utils.findRequiredViewAsType(source, R.id.tv_treat, "field 'tvTreat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_treat, "field 'rlTreat' and method 'onViewClicked'");
        target.rlTreat = Utils.castView(view, R.id.rl_treat, "field 'rlTreat'", RelativeLayout.class);
        rlTreatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDelete9, "field 'btnDelete9' and method 'onViewClicked'");
        target.btnDelete9 = Utils.castView(view, R.id.btnDelete9, "field 'btnDelete9'", Button.class);
        btnDelete9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Appointment name and payment are EditTexts the activity reads directly; they get no
        // listeners.
        target.edAppointName = Utils.findRequiredViewAsType(source, R.id.ed_appoint_name, "field 'edAppointName'", EditText.class);
        target.edPay = Utils.findRequiredViewAsType(source, R.id.ed_pay, "field 'edPay'", EditText.class);
        // The save button is the one bound view whose listener calls the no-argument onViewClicked
        // overload, so the activity handles it apart from the row and delete clicks.
        view = Utils.findRequiredView(source, R.id.bt_sava, "field 'btSava' and method 'onViewClicked'");
        target.btSava = Utils.castView(view, R.id.bt_sava, "field 'btSava'", Button.class);
        btSavaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // The swipe menu containers are bound as SwipeMenuLayout so the activity can use them
        // directly; their ids are required like the rest, and they get no listener.
        target.swipemenu1 = Utils.findRequiredViewAsType(source, R.id.swipemenu1, "field 'swipemenu1'", SwipeMenuLayout.class);
        target.swipemenu2 = Utils.findRequiredViewAsType(source, R.id.swipemenu2, "field 'swipemenu2'", SwipeMenuLayout.class);
        target.swipemenu3 = Utils.findRequiredViewAsType(source, R.id.swipemenu3, "field 'swipemenu3'", SwipeMenuLayout.class);
        target.swipemenu4 = Utils.findRequiredViewAsType(source, R.id.swipemenu4, "field 'swipemenu4'", SwipeMenuLayout.class);
        target.swipemenu5 = Utils.findRequiredViewAsType(source, R.id.swipemenu5, "field 'swipemenu5'", SwipeMenuLayout.class);
        target.swipemenu7 = Utils.findRequiredViewAsType(source, R.id.swipemenu7, "field 'swipemenu7'", SwipeMenuLayout.class);
        target.swipemenu8 = Utils.findRequiredViewAsType(source, R.id.swipemenu8, "field 'swipemenu8'", SwipeMenuLayout.class);
        target.swipemenu9 = Utils.findRequiredViewAsType(source, R.id.swipemenu9, "field 'swipemenu9'", SwipeMenuLayout.class);
        // ed_mess is cast to TextView, not EditText, and is clickable; an EditText in the layout
        // still passes this cast because EditText extends TextView.
        view = Utils.findRequiredView(source, R.id.ed_mess, "field 'edMess' and method 'onViewClicked'");
        target.edMess = Utils.castView(view, R.id.ed_mess, "field 'edMess'", TextView.class);
        edMessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // With these fields nulled, the activity no longer holds the views, and any later use of
        // them fails with a NullPointerException.
        target.tvDoctor = null;
        target.rlDoctor = null;
        target.btnDelete1 = null;
        target.tvAccount = null;
        target.rlAccount = null;
        target.btnDelete2 = null;
        target.tvEndtime = null;
        target.tvStarttime = null;
        target.btnDelete3 = null;
        target.tvTeam = null;
        target.rlTeam = null;
        target.btnDelete4 = null;
        target.tvDepart = null;
        target.rlDepart = null;
        target.btnDelete5 = null;
        target.edPatientName = null;
        target.tvHosp = null;
        target.rlHosp = null;
        target.btnDelete7 = null;
        target.tvMember = null;
        target.rlMember = null;
        target.btnDelete8 = null;
        target.tvTreat = null;
        target.rlTreat = null;
        target.btnDelete9 = null;
        target.edAppointName = null;
        target.edPay = null;
        target.btSava = null;
        target.swipemenu1 = null;
        target.swipemenu2 = null;
        target.swipemenu3 = null;
        target.swipemenu4 = null;
        target.swipemenu5 = null;
        target.swipemenu7 = null;
        target.swipemenu8 = null;
        target.swipemenu9 = null;
        target.edMess = null;
        // Listeners are removed because each anonymous listener captures target, so a view that
        // kept its listener would keep the activity reachable. Each field is nulled right after so
        // the binder holds no views either.
        rlDoctorView.setOnClickListener(null);
        rlDoctorView = null;
        btnDelete1View.setOnClickListener(null);
        btnDelete1View = null;
        rlAccountView.setOnClickListener(null);
        rlAccountView = null;
        btnDelete2View.setOnClickListener(null);
        btnDelete2View = null;
        tvEndtimeView.setOnClickListener(null);
        tvEndtimeView = null;
        tvStarttimeView.setOnClickListener(null);
        tvStarttimeView = null;
        btnDelete3View.setOnClickListener(null);
        btnDelete3View = null;
        rlTeamView.setOnClickListener(null);
        rlTeamView = null;
        btnDelete4View.setOnClickListener(null);
        btnDelete4View = null;
        rlDepartView.setOnClickListener(null);
        rlDepartView = null;
        btnDelete5View.setOnClickListener(null);
        btnDelete5View = null;
        rlHospView.setOnClickListener(null);
        rlHospView = null;
        btnDelete7View.setOnClickListener(null);
        btnDelete7View = null;
        rlMemberView.setOnClickListener(null);
        rlMemberView = null;
        btnDelete8View.setOnClickListener(null);
        btnDelete8View = null;
        rlTreatView.setOnClickListener(null);
        rlTreatView = null;
        btnDelete9View.setOnClickListener(null);
        btnDelete9View = null;
        // The save button's listener is cleared the same way, although it calls the other
        // onViewClicked overload.
        btSavaView.setOnClickListener(null);
        btSavaView = null;
        edMessView.setOnClickListener(null);
        edMessView = null;

        // Cleared last; from here on, a second unbind throws at the check above.
        this.target = null;
    }
}
