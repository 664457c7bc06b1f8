/*
 * Connects AuditPrescriptionDetailActivity's view fields to the views of its layout, and clears
 * them again. The constructor looks up each view by id under source, checks its type and assigns
 * it to target. Four of them, tv_not, tv_pass, image_full_size and image_full_size2, also get a
 * click listener that forwards to target.onViewClicked. Those four views are kept in private
 * fields so unbind can detach their listeners. unbind must run once, after the constructor; a
 * second call throws.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * T is bounded by the activity, so the binding can write its fields and call its onViewClicked
 * directly.
 */
public class AuditPrescriptionDetailActivity_ViewBinding<T extends AuditPrescriptionDetailActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null, which is also how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener, because by then the matching target field
   * has already been set to null.
   */
  private View viewTvNot;

  private View viewTvPass;

  private View viewImageFullSize;

  private View viewImageFullSize2;

  /**
   * Must run on the main thread, as the annotation states, since it reads views and sets
   * listeners. source is the root that every id is searched under.
   */
  @UiThread
  public AuditPrescriptionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing under
    // source or the view is not of the given class. So a layout change that drops or retypes any
    // of these views fails at binding instead of leaving a null field.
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
    // Views with a click handler are first looked up untyped, because the same View serves the
    // listener and the saved reference. castView then checks the type before the field is
    // assigned.
    View view = Utils.findRequiredView(source, R.id.tv_not, "field 'tvNot' and method 'onViewClicked'");
    target.tvNot = Utils.castView(view, R.id.tv_not, "field 'tvNot'", TextView.class);
    viewTvNot = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same onViewClicked with the clicked view as the
        // argument, so the activity must tell them apart by that view or its id.
        target.onViewClicked(p0);
      }
    });
    // The local view variable is reused for each clickable lookup, so it must be saved in its own
    // field before it is reassigned.
    view = Utils.findRequiredView(source, R.id.tv_pass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = Utils.castView(view, R.id.tv_pass, "field 'tvPass'", TextView.class);
    viewTvPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, most fields are plain typed lookups. Their order only decides which missing
    // view is reported first.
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
    // The ed fields are bound as TextView, so any TextView subclass in the layout passes the type
    // check.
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
    target.lineUpdate = Utils.findRequiredViewAsType(source, R.id.line_update, "field 'lineUpdate'", LinearLayout.class);
    target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
    // The description names image1 while the id is image_full_size. This text appears only in the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.image_full_size, "field 'image1' and method 'onViewClicked'");
    target.image1 = Utils.castView(view, R.id.image_full_size, "field 'image1'", ImageView.class);
    viewImageFullSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_full_size2, "field 'image2' and method 'onViewClicked'");
    target.image2 = Utils.castView(view, R.id.image_full_size2, "field 'image2'", ImageView.class);
    viewImageFullSize2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four ids, including the title bar views, must also exist under source, or binding
    // fails here.
    target.iv_prescriptImg = Utils.findRequiredViewAsType(source, R.id.iv_prescriptImg, "field 'iv_prescriptImg'", ImageView.class);
    target.tvBaseright = Utils.findRequiredViewAsType(source, R.id.tv_baseright, "field 'tvBaseright'", TextView.class);
    target.ivBaseleft = Utils.findRequiredViewAsType(source, R.id.iv_baseleft, "field 'ivBaseleft'", ImageView.class);
    target.tvBasetitle = Utils.findRequiredViewAsType(source, R.id.tv_basetitle, "field 'tvBasetitle'", TextView.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields and
   * listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity drop its references to the views. Any activity code
    // that reads these fields after unbind gets null.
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
    target.iv_prescriptImg = null;
    target.tvBaseright = null;
    target.ivBaseleft = null;
    target.tvBasetitle = null;

    // Listeners are removed through the saved views because target's fields are already null here.
    // This releases the anonymous listeners, each of which holds target.
    viewTvNot.setOnClickListener(null);
    viewTvNot = null;
    viewTvPass.setOnClickListener(null);
    viewTvPass = null;
    viewImageFullSize.setOnClickListener(null);
    viewImageFullSize = null;
    viewImageFullSize2.setOnClickListener(null);
    viewImageFullSize2 = null;

    // Cleared last, so the guard above treats any later call as a repeat.
    this.target = null;
  }
}
