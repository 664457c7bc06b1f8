/*
 * Connects the views of a medicine invoice detail screen to the fields of a
 * MedInvoiceDetailActivity and routes their clicks to that activity. The constructor looks up
 * every view in the source hierarchy, assigns it to the matching target field and, for nine of
 * them, installs a click listener that calls back into the target's onViewClicked. unbind reverses
 * this by nulling the target's view fields, detaching those listeners and dropping the target,
 * after which the binding cannot be reused. The constructor must run before any bound field is
 * read, and unbind may be called only once per instance.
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

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every view
 * reference it set through a single unbind call. The type bound lets it also bind subclasses of
 * MedInvoiceDetailActivity.
 */
public class MedInvoiceDetailActivity_ViewBinding<T extends MedInvoiceDetailActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind, where it doubles as the
   * already-unbound flag: null means the bindings were cleared.
   */
  protected T target;

  /**
   * Each of these nine private fields keeps a view that received a click listener. unbind clears
   * the target's fields first, so these are the only references left for removing the listeners
   * afterwards.
   */
  private View view2131690670;

  private View view2131690671;

  private View view2131690655;

  private View view2131690735;

  private View view2131690737;

  private View view2131690739;

  private View view2131690736;

  private View view2131690748;

  private View view2131690738;

  /**
   * Must run on the UI thread, because it reads and changes views. A required view that is missing
   * or of the wrong type makes the lookup fail here. The quoted text passed with each lookup names
   * the field in that failure's message.
   */
  @UiThread
  public MedInvoiceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference for the clickable views: each is found untyped first, so the same
    // object can be cast into the target field and also kept in its own private field.
    View view;
    // Plain lookups with a cast to the declared class and no listener. The order of assignments
    // carries no meaning, since no lookup reads an earlier result.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_doctor, "field 'tvDoctor'", TextView.class);
    target.lineDoctor = Utils.findRequiredViewAsType(source, R.id.line_doctor, "field 'lineDoctor'", LinearLayout.class);
    target.tvDisease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tvDisease'", TextView.class);
    target.lineDisease = Utils.findRequiredViewAsType(source, R.id.line_disease, "field 'lineDisease'", LinearLayout.class);
    target.tvDepart = Utils.findRequiredViewAsType(source, R.id.tv_depart, "field 'tvDepart'", TextView.class);
    target.lineDepart = Utils.findRequiredViewAsType(source, R.id.line_depart, "field 'lineDepart'", LinearLayout.class);
    target.tvZ = Utils.findRequiredViewAsType(source, R.id.tv_z, "field 'tvZ'", TextView.class);
    target.tvZSale = Utils.findRequiredViewAsType(source, R.id.tv_z_sale, "field 'tvZSale'", TextView.class);
    target.tvZCost = Utils.findRequiredViewAsType(source, R.id.tv_z_cost, "field 'tvZCost'", TextView.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvCSale = Utils.findRequiredViewAsType(source, R.id.tv_c_sale, "field 'tvCSale'", TextView.class);
    target.tvCCost = Utils.findRequiredViewAsType(source, R.id.tv_c_cost, "field 'tvCCost'", TextView.class);
    target.tvT = Utils.findRequiredViewAsType(source, R.id.tv_t, "field 'tvT'", TextView.class);
    target.tvTSale = Utils.findRequiredViewAsType(source, R.id.tv_t_sale, "field 'tvTSale'", TextView.class);
    target.tvTCost = Utils.findRequiredViewAsType(source, R.id.tv_t_cost, "field 'tvTCost'", TextView.class);
    target.tvF = Utils.findRequiredViewAsType(source, R.id.tv_f, "field 'tvF'", TextView.class);
    target.tvFSale = Utils.findRequiredViewAsType(source, R.id.tv_f_sale, "field 'tvFSale'", TextView.class);
    target.tvFCost = Utils.findRequiredViewAsType(source, R.id.tv_f_cost, "field 'tvFCost'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPaidMoney = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'tvPaidMoney'", TextView.class);
    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tvPayment'", TextView.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receivePhone, "field 'tvReceivePhone'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Clickable views take a two-step lookup: first fetch the view itself, whose message mentions
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_not, "field 'tvNot' and method 'onViewClicked'");
    // The cast to TextView is checked against the view already fetched, so the target field and
    // the private field below hold the same object.
    target.tvNot = Utils.castView(view, R.id.tv_not, "field 'tvNot'", TextView.class);
    // Stored so unbind can later reach this view after target.tvNot has been set to null.
    view2131690670 = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled, so fast repeat taps reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed along, so a single onViewClicked(View) handles every clickable
        // view on the screen and has to tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    view2131690671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSendAll = Utils.findRequiredViewAsType(source, R.id.tv_send_all, "field 'tvSendAll'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
    target.tvSendAdress = Utils.findRequiredViewAsType(source, R.id.tv_sendAdress, "field 'tvSendAdress'", TextView.class);
    target.tvSendName1 = Utils.findRequiredViewAsType(source, R.id.tv_sendName1, "field 'tvSendName1'", TextView.class);
    target.tv_reson = Utils.findRequiredViewAsType(source, R.id.tv_reson, "field 'tv_reson'", TextView.class);
    target.lineReson = Utils.findRequiredViewAsType(source, R.id.line_reson, "field 'lineReson'", LinearLayout.class);
    target.bottomLine = Utils.findRequiredViewAsType(source, R.id.bottom_line, "field 'bottomLine'", LinearLayout.class);
    target.tvMenzhen = Utils.findRequiredViewAsType(source, R.id.tv_menzhen, "field 'tvMenzhen'", TextView.class);
    target.lineMenzhen = Utils.findRequiredViewAsType(source, R.id.line_menzhen, "field 'lineMenzhen'", LinearLayout.class);
    target.tvWf = Utils.findRequiredViewAsType(source, R.id.tv_wf, "field 'tvWf'", TextView.class);
    target.tvWfSale = Utils.findRequiredViewAsType(source, R.id.tv_wf_sale, "field 'tvWfSale'", TextView.class);
    target.tvWfCost = Utils.findRequiredViewAsType(source, R.id.tv_wf_cost, "field 'tvWfCost'", TextView.class);
    target.edCaoType = Utils.findRequiredViewAsType(source, R.id.ed_cao_type, "field 'edCaoType'", TextView.class);
    target.edTangType = Utils.findRequiredViewAsType(source, R.id.ed_tang_type, "field 'edTangType'", TextView.class);
    target.lineCao = Utils.findRequiredViewAsType(source, R.id.line_cao, "field 'lineCao'", LinearLayout.class);
    target.lineTang = Utils.findRequiredViewAsType(source, R.id.line_tang, "field 'lineTang'", LinearLayout.class);
    target.edFenType = Utils.findRequiredViewAsType(source, R.id.ed_fen_type, "field 'edFenType'", TextView.class);
    target.lineFen = Utils.findRequiredViewAsType(source, R.id.line_fen, "field 'lineFen'", LinearLayout.class);
    target.edWaifenType = Utils.findRequiredViewAsType(source, R.id.ed_waifen_type, "field 'edWaifenType'", TextView.class);
    target.lineWaifen = Utils.findRequiredViewAsType(source, R.id.line_waifen, "field 'lineWaifen'", LinearLayout.class);
    target.edZhongType = Utils.findRequiredViewAsType(source, R.id.ed_zhong_type, "field 'edZhongType'", TextView.class);
    target.lineZong = Utils.findRequiredViewAsType(source, R.id.line_zong, "field 'lineZong'", LinearLayout.class);
    target.edUpdate = Utils.findRequiredViewAsType(source, R.id.ed_update, "field 'edUpdate'", TextView.class);
    // The update row is bound as a LinearLayout and is clickable as a whole row, not through a
    // child view.
    view = Utils.findRequiredView(source, R.id.line_update, "field 'lineUpdate' and method 'onViewClicked'");
    target.lineUpdate = Utils.castView(view, R.id.line_update, "field 'lineUpdate'", LinearLayout.class);
    view2131690655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other eight listeners, this one calls the no-argument onViewClicked. The
        // target therefore needs both overloads, and clicks on this row never reach the handler
        // that takes a View.
        target.onViewClicked();
      }
    });
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    // The layout id and the field name differ here, so a change to this view must keep
    // image_full_size paired with image1. The same holds for image_full_size2 and image2 below.
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image_full_size, "field 'image1'", ImageView.class);
    view2131690735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_full_size2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image_full_size2, "field 'image2'", ImageView.class);
    view2131690737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baseright, "field 'tvBaseright' and method 'onViewClicked'");
    target.tvBaseright = Utils.castView(view, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    view2131690739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    view2131690736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
    // tvSenno is the only view bound as an EditText, the one editable input among the bound
    // fields. Despite their prefix, the ed fields above are bound as plain TextViews.
    target.tvSenno = Utils.findRequiredViewAsType(source, R.id.tv_senno, "field 'tvSenno'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sure_no, "field 'sureNo' and method 'onViewClicked'");
    target.sureNo = Utils.castView(view, R.id.sure_no, "field 'sureNo'", Button.class);
    view2131690748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener is registered in the same way as the others. Its click is told apart only by
    // its view inside onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.tv_repeal, "field 'tv_repeal' and method 'onViewClicked'");
    target.tv_repeal = Utils.castView(view, R.id.tv_repeal, "field 'tv_repeal'", TextView.class);
    view2131690738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last assignment. Once the constructor returns without an exception, every target
    // field listed in unbind is non-null.
    target.responsible_name = Utils.findRequiredViewAsType(source, R.id.responsible_name, "field 'responsible_name'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the target's fields and
   * listeners stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, or a call on an instance whose target was already cleared, fails at once
    // instead of dereferencing the nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field that the constructor set, so the activity no longer points at views
    // from the released layout.
    target.tvName = null;
    target.spinner = null;
    target.tvDoctor = null;
    target.lineDoctor = null;
    target.tvDisease = null;
    target.lineDisease = null;
    target.tvDepart = null;
    target.lineDepart = null;
    target.tvZ = null;
    target.tvZSale = null;
    target.tvZCost = null;
    target.tvC = null;
    target.tvCSale = null;
    target.tvCCost = null;
    target.tvT = null;
    target.tvTSale = null;
    target.tvTCost = null;
    target.tvF = null;
    target.tvFSale = null;
    target.tvFCost = null;
    target.tvDays = null;
    target.tvTotal = null;
    target.tvPaidMoney = null;
    target.tvUnpaid = null;
    target.tvRemark = null;
    target.tvTime = null;
    target.tvSendCount = null;
    target.tvPayment = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvRegion = null;
    target.tvAddress = null;
    target.scrollView = null;
    target.tvNot = null;
    target.tvPass = null;
    target.tvSendAll = null;
    target.tvSendName = null;
    target.tvSendAdress = null;
    target.tvSendName1 = null;
    target.tv_reson = null;
    target.lineReson = null;
    target.bottomLine = null;
    target.tvMenzhen = null;
    target.lineMenzhen = null;
    target.tvWf = null;
    target.tvWfSale = null;
    target.tvWfCost = null;
    target.edCaoType = null;
    target.edTangType = null;
    target.lineCao = null;
    target.lineTang = null;
    target.edFenType = null;
    target.lineFen = null;
    target.edWaifenType = null;
    target.lineWaifen = null;
    target.edZhongType = null;
    target.lineZong = null;
    target.edUpdate = null;
    target.lineUpdate = null;
    target.teamName = null;
    target.image1 = null;
    target.image2 = null;
    target.tvBaseright = null;
    target.tvPrint = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;
    target.tvSenno = null;
    target.sureNo = null;
    target.tv_repeal = null;
    target.responsible_name = null;

    // Removing each listener breaks the link from the view back to the anonymous listener, which
    // captured the target. Each private reference is then nulled so this object holds no views.
    view2131690670.setOnClickListener(null);
    view2131690670 = null;
    view2131690671.setOnClickListener(null);
    view2131690671 = null;
    view2131690655.setOnClickListener(null);
    view2131690655 = null;
    view2131690735.setOnClickListener(null);
    view2131690735 = null;
    view2131690737.setOnClickListener(null);
    view2131690737 = null;
    view2131690739.setOnClickListener(null);
    view2131690739 = null;
    view2131690736.setOnClickListener(null);
    view2131690736 = null;
    view2131690748.setOnClickListener(null);
    view2131690748 = null;
    view2131690738.setOnClickListener(null);
    view2131690738 = null;

    // Done last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
