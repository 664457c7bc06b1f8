/*
 * Shows one medicine dispatch invoice and lets the user act on it. onCreate reads a PriceBean from
 * the intent, prepares the title and a read-only sex spinner, then POSTs the invoice id to the
 * detail endpoint. When the reply has code 1, its "info" object is parsed by Gson into
 * MedInvoiceDetailBean, and initData fills every view, building a summary, a sale price and a cost
 * for each medicine category from JSON arrays. Click handlers then send further POSTs (pass or
 * refuse, express number, repeal) or open PrintActivy2, either directly or through a chooser.
 * Every request takes invoiceId from medInvoiceBean, while editing and printing pass on
 * medInvoiceDetailBean, which exists only after the detail reply.
 */
package com.example.administrator.guangjia.price;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.theaterWork.PrintActivy2;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//发药详情

public class MedInvoiceDetailActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate injects every view field below, so they are null until then and
     * must not be touched from field initialisers.
     */
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.responsible_name)
    TextView responsible_name;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_menzhen)
    TextView tvMenzhen;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    @BindView(R.id.line_zong)
    LinearLayout lineZong;
    @BindView(R.id.ed_zhong_type)
    TextView edZhongType;
    @BindView(R.id.line_cao)
    LinearLayout lineCao;
    @BindView(R.id.ed_cao_type)
    TextView edCaoType;
    @BindView(R.id.line_waifen)
    LinearLayout lineWaifen;
    @BindView(R.id.ed_waifen_type)
    TextView edWaifenType;
    /**
     * image1 and image2 show the thumbnails of prescImg1 and prescImg2, with me_3 as the
     * placeholder; tapping either opens ImageBrowActivity with the matching URL.
     */
    @BindView(R.id.image_full_size)
    ImageView image1;
    @BindView(R.id.image_full_size2)
    ImageView image2;
    @BindView(R.id.line_fen)
    LinearLayout lineFen;
    @BindView(R.id.ed_fen_type)
    TextView edFenType;
    @BindView(R.id.line_tang)
    LinearLayout lineTang;
    @BindView(R.id.ed_tang_type)
    TextView edTangType;
    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_z_sale)
    TextView tvZSale;
    @BindView(R.id.tv_z_cost)
    TextView tvZCost;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_c_sale)
    TextView tvCSale;
    @BindView(R.id.tv_c_cost)
    TextView tvCCost;
    @BindView(R.id.tv_wf)
    TextView tvWf;
    @BindView(R.id.tv_wf_sale)
    TextView tvWfSale;
    @BindView(R.id.tv_wf_cost)
    TextView tvWfCost;
    @BindView(R.id.tv_f)
    TextView tvF;
    @BindView(R.id.tv_f_sale)
    TextView tvFSale;
    @BindView(R.id.tv_f_cost)
    TextView tvFCost;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_t_sale)
    TextView tvTSale;
    @BindView(R.id.tv_t_cost)
    TextView tvTCost;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_send_all)
    TextView tvSendAll;
    @BindView(R.id.tv_receivePhone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_sendAdress)
    TextView tvSendAdress;
    @BindView(R.id.tv_sendName1)
    TextView tvSendName1;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_not)
    TextView tvNot;
    /**
     * The express number the user types here is read by sure_no, which submits it through
     * postNumbers, and by tv_print, which refuses to print while it is empty.
     */
    @BindView(R.id.tv_senno)
    EditText tvSenno;
    @BindView(R.id.sure_no)
    Button sureNo;
    @BindView(R.id.line_disease)
    LinearLayout lineDisease;
    @BindView(R.id.line_depart)
    LinearLayout lineDepart;
    @BindView(R.id.line_doctor)
    LinearLayout lineDoctor;
    @BindView(R.id.line_menzhen)
    LinearLayout lineMenzhen;
    @BindView(R.id.line_reson)
    LinearLayout lineReson;
    @BindView(R.id.bottom_line)
    LinearLayout bottomLine;
    @BindView(R.id.line_update)
    LinearLayout lineUpdate;
    @BindView(R.id.ed_update)
    TextView edUpdate;
    @BindView(R.id.tv_repeal)
    TextView tv_repeal;


    /**
     * The bean passed under the "MedInvoiceBean" extra; only its invoiceId is used, by getData and
     * by each of the action requests below.
     */
    private PriceBean medInvoiceBean;
    /**
     * Set only when the detail reply has code 1 and Gson returns an object; before that it is
     * null, which is why tv_print checks it before building print intents.
     */
    MedInvoiceDetailBean medInvoiceDetailBean;
    /**
     * Formats the paid time as year-month-day only; initData passes it the millisecond value
     * parsed from bean.getPaidTime().
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat(
            "yyyy-MM-dd");
    /**
     * Entries for the disabled spinner: position 0 is "男" and position 1 is "女", and initData uses
     * bean.getSex() directly as the selected position.
     */
    private String[] sexs = {"男", "女"};
    /**
     * Built lazily on the first showDialog call and then reused, so the reason typed into
     * ed_reason stays between openings.
     */
    private Dialog dialog;
    private EditText ed_reason;


    /**
     * jfid is compared against the same four fixed values throughout: to choose the title and
     * print visibility, to show price formulas instead of bare totals, and to allow pass or
     * refuse.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    String id = SpUtil.getString(this, "userName", "");
    String tag = "发药详情";
    /**
     * Bag count copied from getDecoctionBag in initData; the decoction description shows it as the
     * "天" day count.
     */
    int pakg = 0;
    //拒审核
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 comes from the refuse dialog's submit button, and obj carries the trimmed
            // reason text; it only updates the reason field and does not send anything.
            switch (msg.what) {
                case 1:
                    reason = (String) msg.obj;
                    Log.i("通过", "nnn   reson  " + reason);
                    break;
            }
        }

    };
    /**
     * Written only by mHandler; verifyMedInvoice receives the reason as a parameter, so this field
     * does not feed any request.
     */
    String reason = "";
    /**
     * Saved in initData so the image click handler can pass the URL on; it is null until the
     * detail has loaded.
     */
    String prescImg1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_med_invoice_detail);
        // Binding must happen before initView, because initView reads bottomLine, tvPrint and
        // spinner.
        ButterKnife.bind(this);


        // getData reads invoiceId from this bean immediately, so the activity depends on this
        // extra being present.
        medInvoiceBean = (PriceBean) getIntent().getSerializableExtra("MedInvoiceBean");
        Log.e("777777777", "onCreate: fajkebfiaifbeiaf");
        // initView installs the spinner adapter before getData's asynchronous reply reaches
        // initData, which then calls spinner.setSelection against that adapter.
        initView();
        getData();
    }

    private void initView() {
        // sf is inherited from BaseActivity; any value other than 5 hides the bottom bar here, but
        // initData sets that bar's visibility again from the invoice status.
        if (sf != 5) {
            bottomLine.setVisibility(View.GONE);
        }
        // The four listed jfid values get the title "发药单详情" with printing hidden; every other jfid
        // gets "发药单申请详情" with printing shown. Both variants set the right-hand text "修改", and
        // tv_baseright opens ChangeMedic.
        if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {
            setTitle("发药单详情", "修改");
            tvPrint.setVisibility(View.GONE);
        } else {
            setTitle("发药单申请详情", "修改");
            tvPrint.setVisibility(View.VISIBLE);
        }
        // The adapter only lets the spinner show the two sexs entries; setEnabled(false) keeps the
        // user from changing the value.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_spinner_item, sexs);
        statusAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(statusAdapter);

        spinner.setEnabled(false);

    }


    /***
     * 获取详情
     */
    private void getData() {
        // This local id reads "userId" and shadows the field id, which holds "userName"; the
        // request sends this local value.
        String id = SpUtil.getString(this, "userId", "");
        Log.i(tag, "----" + id + "--" + medInvoiceBean.getInvoiceId() + "=== " + device_token);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Appending "" turns invoiceId into the string that RequestParams needs; the same
        // conversion is used in every request in this activity.
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medInvoiceDetail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String response = responseInfo.result.toString();


                        Log.e("777777777", "结果  " + response);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            // getInt and getString throw JSONException if "code" or "msg" is
                            // missing; the catch below only prints the trace, so the screen keeps
                            // its layout defaults.
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Code 1 means success, and only then is "info" parsed; any other code
                            // shows the server's msg as a toast and leaves the views untouched.
                            if (code == 1) {
                                JSONObject js = jsonObj.getJSONObject("info");
                                medInvoiceDetailBean = new Gson().fromJson(js.toString(), MedInvoiceDetailBean.class);
                                if (medInvoiceDetailBean != null) {
                                    // isHelp is the field declared further down; nothing in the
                                    // shown code assigns it, so it is passed through as it stands.
                                    initData(medInvoiceDetailBean, isHelp);
                                }

                            } else {
                                ToastUtil.showToast(msg);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On a network failure the only feedback is the "网络偷懒了" toast; no retry is
                        // made, and the views keep their layout text.
                        Log.e("777777777", "网络偷懒了  ");
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }

    /**
     * These strings are copied from the bean in initData and stay null until the detail arrives;
     * tv_print compares the prescript and extend values with "none" to decide which print type to
     * open.
     */
    String prescImg2;
    String herbalExtend;
    String herbalPrescript;
    String decoctExtend;
    String decoctPrescript;
    String dection;

    /**
     * Fills the screen from one detail bean. Patient and status fields come first, then five
     * independent blocks (herb, external powder, decoction, powder, patent) each parse their own
     * JSON array of MedicineBean, join "name + grams" text and add up a price. A parse failure in
     * one block ends only that block's try; the fields after the blocks are set unconditionally.
     */
    private void initData(MedInvoiceDetailBean bean, String isHelp) {


        // These values are stored in fields rather than locals because the image and print click
        // handlers need them after initData returns.
        prescImg1 = bean.getPrescImg1();
        dection = bean.getDecoction();
        prescImg2 = bean.getPrescImg2();
        herbalExtend = bean.getHerbalExtend();
        herbalPrescript = bean.getHerbalPrescript();
        decoctExtend = bean.getDecoctExtend();
        decoctPrescript = bean.getDecoctPrescript();
        pakg = bean.getDecoctionBag();

        // Shows army and group names joined by "--"; a null part is printed as "null".
        responsible_name.setText(bean.getArmyName() + "--" + bean.getGroupName());
        Log.i(tag, "pakg---" + pakg);
        Log.i(tag, "herbalExtend   " + herbalExtend);
        Log.i(tag, " herbalPrescript  " + herbalPrescript);
        Log.i(tag, " decoctExtend   " + decoctExtend);
        Log.i(tag, "decoctPrescript   " + decoctPrescript);


        GlideUtil.GlideImage(prescImg1, image1, R.drawable.me_3);
        GlideUtil.GlideImage(prescImg2, image2, R.drawable.me_3);

        tvName.setText(bean.getPatientName());
        // The sex code is used as a spinner position, so 0 selects "男" and 1 selects "女".
        spinner.setSelection(bean.getSex());
        tvDoctor.setText(bean.getDoctorName());
        tvDisease.setText(bean.getDName());
        tvDepart.setText(bean.getDepartName());
        tvMenzhen.setText(bean.getHospName());
        teamName.setText(bean.getTeamName());

        // "notverify" shows the refuse-reason row, which tv_reson fills further down; any other
        // status hides it.
        if (bean.getStatus().equals("notverify")) {
            lineReson.setVisibility(View.VISIBLE);
        } else {
            lineReson.setVisibility(View.GONE);
        }

        // Only the "verify" status shows bottomLine; every other status hides it, whatever
        // initView decided from sf.
        if (bean.getStatus().equals("verify")) {
            bottomLine.setVisibility(View.VISIBLE);
        } else {
            bottomLine.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(bean.getPatentCost() + "")) {
            lineZong.setVisibility(View.VISIBLE);
            // A patentOral value of 1 labels the patent medicine "外服"; any other value labels it
            // "内服". The number before the label is the paint count in "盒".
            if (bean.getPatentOral() == 1) {
                edZhongType.setText(bean.getPaintNum() + " 盒,外服");
            } else {
                edZhongType.setText(bean.getPaintNum() + " 盒,内服");
            }
            Log.i(tag, "455  " + bean.getPatentCost());
        } else {
            Log.i(tag, "455" + " 22 ");
        }

        // Each of the five JSON strings feeds one block below: detail to herbs, outPowder to
        // external powder, decoction to decoction, powder to powder and patent to patent medicine.
        // A null string skips its block, leaving that row at its layout visibility.
        String detail = bean.getDetail();
        String wf = bean.getOutPowder();
        String decoction = bean.getDecoction();
        String powder = bean.getPowder();
        String paint = bean.getPatent();


        /***
         * 草单
         */

        if (detail != null) {
            try {
                // Parsing with JSONArray first makes malformed or non-array text throw
                // JSONException into the catch. The array is then written back out for Gson to map
                // onto MedicineBean.
                JSONArray array = new JSONArray(detail);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new
                        TypeToken<List<MedicineBean>>() {
                        }
                                .getType());
                // The herb row becomes visible only when at least one item exists. herbSpec is
                // shown as "天" days, labelled "外服" when herbOral is 1 and "内服" otherwise.
                if (mDataList.size() > 0) {
                    lineCao.setVisibility(View.VISIBLE);
                    if (bean.getHerbOral() == 1) {
                        edCaoType.setText(bean.getHerbSpec() + " 天,外服");
                    } else {
                        edCaoType.setText(bean.getHerbSpec() + " 天,内服");
                    }
                }


                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    // money is the cost of one day's herbs, the sum of salePrice × grams. For
                    // example, items at 0.5×10 and 1.2×5 give 5 + 6 = 11.
                    double money = 0;
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() +
                                medicineBean.getGrams() + "克  ");
                        money += medicineBean.getSalePrice() * medicineBean.getGrams();
                    }


                    // Users with the four privileged jfid values see the full formula text for
                    // sale and cost; everyone else sees only the results.
                    if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {

                        if (bean.getHerbOral() == 1) {
                            tvC.setText("草药: " + sb.toString() + " 外服");
                        } else {
                            tvC.setText("草药: " + sb.toString() + " 内服");
                        }

                        tvC.setText("草药: " + sb.toString());
                        // With money 11 and days 7, this shows "售价: 11.0*7=77.0".
                        tvCSale.setText("售价: " + money + "*" + bean.getDays() + "=" +
                                money * bean.getDays());
                        // Cost is 35% of the sold days plus 35% of the given days. With money 11,
                        // days 7 and giveDay 2: 77×0.35 + 22×0.35 = 26.95 + 7.7 ≈ 34.65, printed
                        // as a raw double.
                        tvCCost.setText("成本: " + money * bean.getDays() + "*35%+" + money + "*" +
                                bean.getGiveDay() + "*35%=" +

                                (money * bean.getDays() * 35 / 100.0 + money * bean.getGiveDay() *
                                        35 / 100.0));
                    } else {
                        if (bean.getHerbOral() == 1) {
                            tvC.setText("草药: " + sb.toString() + " 外服");
                        } else {
                            tvC.setText("草药: " + sb.toString() + " 内服");
                        }
                        // Same sale and cost arithmetic as the privileged branch, printed without
                        // the formula.
                        tvCSale.setText("售价: " + money * bean.getDays());
                        tvCCost.setText("成本: " + ((money * bean.getDays() * 35 / 100.0) + (money *
                                bean.getGiveDay() * 35 / 100.0)));
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        /***
         * 外服散剂
         */

        if (wf != null) {
            try {
                JSONArray array = new JSONArray(wf);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new
                        TypeToken<List<MedicineBean>>() {
                        }
                                .getType());
                // The external-powder row shows the package count in "支" when it is non-empty;
                // otherwise it puts the bag count in "袋" into the hint only.
                if (mDataList.size() > 0) {
                    lineWaifen.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getOutPowderPackage())) {
                        edWaifenType.setText(bean.getOutPowderPackage() + "支");
                    } else {
                        edWaifenType.setHint(bean.getOutPowderBag() + "袋");
                    }
                }
                Log.i(tag, "wf---" + mDataList);


                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    double money = 0;
                    for (MedicineBean medicineBean : mDataList) {
                        // The pricing mode is chosen per item: a non-zero outPowderDay prices by
                        // days, otherwise a non-zero outPowderMonth prices by months, otherwise
                        // the grams are treated as a total.
                        if (bean.getOutPowderDay() != 0) {
                            sb.append(medicineBean.getMedicineName() + "天数：" + bean.getOutPowderDay() +
                                    ", 每天数量" + medicineBean.getGrams() +
                                    "克  ");
                            // This is price × days × grams through BigDecimal: salePrice 0.3,
                            // outPowderDay 10 and grams 2 give mul(0.3,10) = 3.0, then 3.0 × 2 =
                            // 6.0.
                            double dayOut = mul(medicineBean.getSalePrice(), bean.getOutPowderDay());
                            money += mul(dayOut, medicineBean.getGrams());
                            Log.i(tag, "wf-- money -" + money);

                        } else if (bean.getOutPowderMonth() != 0) {
                            sb.append(medicineBean.getMedicineName() + "月数：" + bean.getOutPowderMonth() +
                                    ", 每月数量" + medicineBean.getGrams() +
                                    "克  ");
                            // The monthly branch multiplies salePrice by bean.getPowderMonth(),
                            // then by grams, then by 30. For example, 0.2, 2 and 5 give 0.4, then
                            // 2.0, then 60.0.
                            double dayMon = mul(medicineBean.getSalePrice(), bean.getPowderMonth());
                            double monMul = mul(dayMon, medicineBean.getGrams());
                            money += mul(monMul, 30);
                            Log.i(tag, "wf-1- money -" + money);
                        } else {
                            // With neither days nor months set, the item is priced as salePrice ×
                            // grams with plain double arithmetic.
                            sb.append(medicineBean.getMedicineName() +
                                    medicineBean.getGrams() + "克  ");
                            money += medicineBean.getSalePrice() * medicineBean.getGrams();
                            Log.i(tag, "wf-2- money -" + money);
                        }

                    }


                    if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {

                        // The package count in "支" is used when it is non-null; otherwise, if
                        // powderBag is non-null, the outPowderBag count is shown in "袋". If both
                        // are null, tvWf keeps its layout text.
                        if (bean.getOutPowderPackage() != null) {
                            tvWf.setText("外服粉剂: " + sb.toString() + bean.getOutPowderPackage() + " 支");
                            Log.i(tag, "wf-- bao -" + bean.getOutPowderPackage());
                        } else if (bean.getPowderBag() != null) {
                            Log.i(tag, "wf-- bao2 -" + bean.getPowderBag());
                            tvWf.setText("外服粉剂: " + sb.toString() + bean.getOutPowderBag() + " 袋");
                        }
                        tvWfSale.setText("外服粉剂售价: " + money);
                        // The external powder cost is 15% of the sale total; money 60 shows
                        // "60.0*15%=9.0".
                        tvWfCost.setText("外服粉剂成本: " + money + "*15%=" + money * 15 / 100.00);
                    } else {
                        if (bean.getOutPowderPackage() != null) {
                            tvWf.setText("外服粉剂: " + sb.toString() + bean.getOutPowderPackage() + " 支");
                        } else if (bean.getPowderBag() != null) {
                            tvWf.setText("外服粉剂: " + sb.toString() + bean.getOutPowderBag() + " 袋");
                        }

                        tvWfSale.setText("外服粉剂售价: " + money);
                        tvWfCost.setText("外服粉剂成本: " + money * 15 / 100.00);
                    }
                    Log.i(tag, "wf  array  cc  " + sb.toString());


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //汤药
        if (decoction != null) {
            try {
                JSONArray array = new JSONArray(decoction);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new
                        TypeToken<List<MedicineBean>>() {
                        }
                                .getType());
                // This row becomes visible as soon as the decoction string parses, even for an
                // empty array, whereas the herb and powder rows wait for at least one item.
                lineTang.setVisibility(View.VISIBLE);

                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    double money = 0;
                    for (MedicineBean medicineBean : mDataList) {
                        // Each decoction item adds salePrice × grams to money, as in the herb
                        // block; the total is one day's price, which the sale line later
                        // multiplies by days.
                        sb.append(medicineBean.getMedicineName() + medicineBean.getGrams() + "克" + "     ");
                        money += medicineBean.getSalePrice() * medicineBean.getGrams();
                    }

                    if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {

                        // A decoctOral value of 1 selects the "外服" wording; any other value gives
                        // "内服". The text combines decoctBag, decoctSpec, pakg as the day count,
                        // decictionBag per day and powderMilliliter.
                        if (bean.getDecoctOral() == 1) {

                            tvT.setText("汤药: " + sb.toString() + " 外服 " +
                                    bean.getDecoctBag() + "副 " + bean.getDecoctSpec() + "袋，" + bean.getPowderMilliliter() + "毫升");


                            edTangType.setText("汤药: 外服, " + "共" + bean.getDecoctBag() + "袋，" +
                                    "  共 " + pakg + "天，" + "每天" + bean.getDecictionBag() + "袋，" + " " +
                                    bean.getPowderMilliliter() + "毫升");

                        } else {
                            edTangType.setText("汤药: 内服, " + "共" + bean.getDecoctBag() + "袋，" +
                                    "  共 " + pakg + "天，" + "每天" + bean.getDecictionBag() + "袋，" + " " +
                                    bean.getPowderMilliliter() + "毫升");
                            tvT.setText("汤药: " + sb.toString() + " 内服 " +
                                    bean.getDecoctBag() + "副 " + bean.getDecoctSpec() + "袋，" + bean.getPowderMilliliter() + "毫升");
                        }

                        // Sale and cost follow the herb formulas: money × days, and 35% of the
                        // days plus 35% of the given days.
                        tvTSale.setText("售价: " + money + "*" + bean.getDays() + "=" +
                                money * bean.getDays());
                        tvTCost.setText("成本: " + money * bean.getDays() + "*35%+" + money + "*" +
                                bean.getGiveDay() + "*35%=" +

                                (money * bean.getDays() * 35 / 100.0 + money * bean.getGiveDay() *
                                        35 / 100.0));
                    } else {
                        if (bean.getDecoctOral() == 1) {

                            tvT.setText("汤药: " + sb.toString() + " 外服");


                            edTangType.setText(bean.getDecoctSpec() + " 袋,内服，共" + bean.getDecoctBag() + "袋，" +
                                    pakg + "天，" + "每天" + bean.getPowderMilliliter() + "毫升");

                        } else {
                            edTangType.setText("汤药: 内服, " + "共" + bean.getDecoctBag() + "袋，" +
                                    "  共 " + pakg + "天，" + "每天" + bean.getDecictionBag() + "袋，" + " " +
                                    bean.getPowderMilliliter() + "毫升");
                            tvT.setText("汤药: " + sb.toString() + " 内服");
                        }
                        // Non-privileged users see only the computed sale and cost numbers; the
                        // oral flag picks the descriptive texts above.
                        tvTSale.setText("售价: " + money * bean.getDays());
                        tvTCost.setText("成本: " + ((money * bean.getDays() * 35 / 100.0) + (money *
                                bean.getGiveDay() * 35 / 100.0)));
                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {

            }
        }

        /***
         * 内服散剂 粉剂
         */
        if (powder != null) {
            try {
                JSONArray array = new JSONArray(powder);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new
                        TypeToken<List<MedicineBean>>() {
                        }
                                .getType());

                // The powder row puts the bag count in "袋" into the hint when it is non-empty, and
                // otherwise the package count in "支".
                if (mDataList.size() > 0) {
                    lineFen.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(bean.getPowderBag())) {
                        edFenType.setHint(bean.getPowderBag() + "袋");
                    } else {
                        edFenType.setHint(bean.getPowderPackage() + "支");
                    }
                }

                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    double money = 0;
                    for (MedicineBean medicineBean : mDataList) {
                        // Same per-item priority as external powder: days, then months, then total
                        // grams. Unlike the external block, the monthly branch has no ×30; for
                        // example, salePrice 0.5, powderMonth 3 and grams 4 give 1.5 × 4 = 6.0.
                        if (bean.getPowderDay() != 0) {
                            sb.append(medicineBean.getMedicineName() + "天数：" + bean.getPowderDay() +
                                    ", 每天用量" + medicineBean.getGrams() +
                                    "克  ");
                            double dayOut = mul(medicineBean.getSalePrice(), bean.getPowderDay());
                            money += mul(dayOut, medicineBean.getGrams());

                        } else if (bean.getPowderMonth() != 0) {
                            sb.append(medicineBean.getMedicineName() + " 月数：" + bean.getPowderMonth() +
                                    "；月用量：" + medicineBean.getGrams() +
                                    "   ");
                            double dayMon = mul(medicineBean.getSalePrice(), bean.getPowderMonth());
                            money += mul(dayMon, medicineBean.getGrams());
                        } else {
                            sb.append(medicineBean.getMedicineName() + " 总数：" + medicineBean.getGrams() + "克  ");
                            money += medicineBean.getSalePrice() * medicineBean.getGrams();
                        }
                    }
                    // The privileged text shows the package count in "支" when non-null, otherwise
                    // the bag count in "袋". Cost is 15% of money, so 6.0 shows "6.0*15%=0.9".
                    if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {
                        if (bean.getPowderPackage() != null) {
                            tvF.setText("粉剂: " + sb.toString() + bean.getPowderPackage() + " 支");
                        } else if (bean.getPowderBag() != null) {
                            tvF.setText("粉剂: " + sb.toString() + bean.getPowderBag() + "  袋");
                        }

                        tvFSale.setText("粉剂售价: " + money);
                        tvFCost.setText("粉剂成本: " + money + "*15%=" + money * 15 / 100.00);
                    } else {
                        // The non-privileged text uses the "包" unit for bags and shows only the
                        // 15% cost result.
                        if (bean.getPowderPackage() != null) {
                            tvF.setText("粉剂粉剂: " + sb.toString() + bean.getPowderPackage() + " 支");
                        } else if (bean.getPowderBag() != null) {
                            tvF.setText("粉剂粉剂: " + sb.toString() + bean.getPowderBag() + "  包");
                        }
                        tvFSale.setText("粉剂售价: " + money);
                        tvFCost.setText("粉剂成本: " + money * 15 / 100.00);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /***
         * 中成药
         */
        if (paint != null) {
            try {
                JSONArray array = new JSONArray(paint);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new
                        TypeToken<List<MedicineBean>>() {
                        }
                                .getType());

                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    double money = 0;
                    // money sums buyPrice × grams and is shown under the "成本" label, while
                    // moneyCost sums salePrice × grams and is shown under "售价". Both totals exist
                    // only when the patent array has items.
                    double moneyCost = 0;
                    for (MedicineBean medicineBean : mDataList) {
                        sb.append(medicineBean.getMedicineName() +
                                medicineBean.getGrams() + "克  ");
                        money += medicineBean.getBuyPrice() * medicineBean.getGrams();
                        moneyCost += medicineBean.getSalePrice() * medicineBean.getGrams();

                    }
                    Log.i("发药单", " moneyCost+ " + moneyCost + "  售价 " + money);

                    // A patentOral value of 1 appends "外服"; any other value appends "内服", matching
                    // the patent row's label set earlier.
                    if (bean.getPatentOral() == 1) {
                        tvZ.setText("中成药: " + sb.toString() + " 外服");
                    } else {
                        tvZ.setText("中成药: " + sb.toString() + " 内服");
                    }

                    tvZSale.setText("成本: " + money);
                    tvZCost.setText("售价: " + moneyCost);

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ///用药天数
        tvDays.setText("用药天数" + bean.getDays() + "   赠送天数" + bean.getGiveDay());
        // A non-zero discountMoney becomes the displayed total under "合计"; when it is 0, oldMoney
        // is shown without that prefix. Both variants append the decoction fee and the discount.
        if (bean.getDiscountMoney() != 0) {
            tvTotal.setText("合计: " + bean.getDiscountMoney() + " 含煎药费" + bean.getDecoctMoney() + " 折扣"
                    + bean.getDiscount());
        } else {
            tvTotal.setText(bean.getOldMoney() + " 含煎药费" + bean.getDecoctMoney() + " 折扣" + bean.getDiscount());
        }

        Log.i(tag, "已付：" + bean.getPaidMoney() + "   到付  " + bean.getUnPaidMoney());
        tvPaidMoney.setText("已付: " + bean.getPaidMoney());
        tvUnpaid.setText("到付: " + bean.getUnPaidMoney());

        tvRemark.setText(bean.getRemark());
        // paidTime must be a numeric millisecond string; a null or non-numeric value makes
        // Long.valueOf throw, and the receiver and sender fields below are then not filled.
        tvTime.setText(dateFormater.format(Long.valueOf(bean.getPaidTime())));
        tvSendCount.setText(bean.getSendCount() + "");
        tvPayment.setText(bean.getPayment());
        tvReceiveName.setText(bean.getReceiveName());
        tvSendAll.setText(bean.getSendNums());
        tvReceivePhone.setText(bean.getReceivePhone());
        // The region is shown as province-city-area joined with "-", and a null part appears as
        // "null".
        tvRegion.setText(bean.getReceiveProvince() + "-" + bean.getReceiveCity() + "-" +
                bean.getReceiveArea());
        tvAddress.setText(bean.getReceiveStreet());
        tv_reson.setText(bean.getRefuseReason());

        tvSendAll.setText(bean.getSendNums());
        // tvSendName shows the sender's phone, while tvSendName1 shows the sender's name.
        tvSendName.setText(bean.getSendPhone());
        tvSendAdress.setText(bean.getSendStreet());
        tvSendName1.setText(bean.getSendName());
    }

    /***
     * double 乘法
     *
     * @param v1
     * @param v2
     * @return
     */

    public static double mul(double v1, double v2) {
        // Double.toString yields the shortest decimal that identifies each double, so BigDecimal
        // multiplies those decimal digits exactly. Converting the product back with doubleValue
        // can still round.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }


    /***
     * 审核申请
     *
     * @param code
     */
    private void verifyMedInvoice(int code, String reason) {
        // isPass 0 is a refusal and requires a non-empty reason, otherwise a toast appears and
        // nothing is sent. isPass 1 is a pass, and the caller supplies " " as the reason.
        if (code == 0) {
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("原因不能为空");
                return;
            }
        } else {
            Log.i("通过", "-通过--");
        }

        Log.i("通过", "-3--" + reason + "   code " + code);

        // The progress dialog opened here is dismissed in both the success and the failure
        // callback.
        showProgressDialog("正在审核");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        params.addBodyParameter("refuseReason", reason);
        // The pass or refuse flag is sent as the string "0" or "1", next to refuseReason.
        params.addBodyParameter("isPass", code + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyMedInvoice, params, new
                RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("发货单详情发货单详情", "审核 " + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);

                            // Each parsed reply shows the server's msg, but only code 1 closes the
                            // screen. A malformed reply keeps the activity open with the progress
                            // dialog already dismissed.
                            if (code == 1) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }



    /***
     * 提交运单号
     */
    private void postNumbers(String numbers) {
        // An empty or whitespace-only number, already trimmed by the caller, stops here with a
        // toast before any request is made.
        if (TextUtils.isEmpty(numbers)) {
            ToastUtil.showToast("运单号不能为空");
            return;
        }
        showProgressDialog("正在审核");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The isSimple parameter is filled from UrlUtil.isSample, alongside the express number and
        // the invoice id.
        params.addBodyParameter("isSimple", UrlUtil.isSample);
        params.addBodyParameter("expressNo", numbers);
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.postNumber, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        Log.i(tag, "订单号 " + responseInfo.result.toString());
                        // The reply's code is not read here. The accepted number is stored on
                        // medInvoiceDetailBean, so an edit or print launched afterwards carries
                        // it.
                        medInvoiceDetailBean.setExpressNo(numbers);
                        Log.i(tag, medInvoiceDetailBean.getExpressNo());

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("请检查网络连接");
                    }
                }
        );

    }


    /***
     * 审核，复审不通过
     */
    private void showDialog() {
        // The dialog and its listeners are built only on the first call; later calls just show the
        // same instance again.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // A transparent window background and a MATCH_PARENT width let the
            // dialog_achieve_notpass layout draw its own background across the screen width.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            //获取对话框当前的参数值
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // ed_reason is kept as a field so that the submit listener can read its current text.
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trimmed reason goes to two places: mHandler stores it in the reason
                    // field on a later loop pass, while verifyMedInvoice receives it directly. An
                    // empty reason is rejected there with a toast, and the dialog stays open.
                    String reson = ed_reason.getText().toString().trim();
                    Log.i("通过", "reson  " + reson);
                    Message msg = new Message();
                    msg.obj = reson;
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    verifyMedInvoice(0, reson);
                }
            });
        }
        dialog.show();

    }

    String isHelp;
    /**
     * The three prescription versions offered by dialogShow2; the chosen index, 0 to 2, is sent to
     * PrintActivy2 as the "type" string.
     */
    final String[] itemsTask2 = new String[]{"综合方", "医生处方", "协定方"};
    /**
     * The two print modes offered by dialogShow; index 0 or 1 becomes the "type" extra.
     */
    final String[] items = new String[]{"打印待发货", "打印并发货"};
    String status = "printWait";

    /**
     * One handler serves eight view ids; pass, refuse, edit, repeal and print each start their own
     * request or screen.
     */
    @OnClick({R.id.tv_print, R.id.tv_pass, R.id.tv_baseright, R.id.tv_not,
            R.id.image_full_size, R.id.image_full_size2, R.id.tv_repeal,
            R.id.sure_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_full_size:
                startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic",
                        prescImg1));
                break;
            case R.id.image_full_size2:
                startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", prescImg2));
                break;
            case R.id.tv_not://审核不通过
                // Only the four listed jfid values may refuse, which opens the reason dialog;
                // anyone else gets the "抱歉你没有权限" toast.
                if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {
                    showDialog();
                } else {
                    ToastUtil.showToast("抱歉你没有权限");
                }
                break;
            case R.id.tv_pass:
                // Passing uses the same jfid gate and sends isPass 1 with a single-space reason,
                // so the empty-reason check is not triggered.
                if (jfid.equals("scss31376") || jfid.equals("scss33523") || jfid.equals("scss33106") || "scss31462".equals(jfid)) {
                    verifyMedInvoice(1, " ");
                } else {
                    ToastUtil.showToast("抱歉你没有权限");
                }
                break;
            case R.id.tv_baseright:
                // The edit screen receives the current detail bean, which is null if the detail
                // has not loaded. Calling finish means this screen is not shown again on return
                // and has to be reopened to reload.
                startActivity(new Intent(this, ChangeMedic.class).putExtra("MedicineBean",
                        medInvoiceDetailBean));
                finish();
                break;
            case R.id.sure_no:
                // The express number is trimmed before validation, so text made only of spaces
                // counts as empty.
                String numberSend = tvSenno.getText().toString().trim();
                postNumbers(numberSend);
                break;
            case R.id.tv_repeal:
                repealSendMed();//撤销发货
                break;
            case R.id.tv_print:
                Log.i(tag, "ishelp  " + isHelp);

                // Printing checks only that the untrimmed express field is non-empty; the number
                // does not have to have been submitted first.
                if (TextUtils.isEmpty(tvSenno.getText().toString())) {
                    ToastUtil.showToast("请先填写订单号，并确定");
                    return;
                }
                if (medInvoiceDetailBean != null) {
                    Log.i(tag, "priceDetailBean 1 " + medInvoiceDetailBean);
                    // Type "2" is used when both prescripts are "none" and at least one extend is
                    // not "none". For example, herbalPrescript "none", decoctPrescript "none" and
                    // herbalExtend "x" open type 2 directly.
                    if (herbalPrescript.equals("none") && decoctPrescript.equals("none")
                            && (!herbalExtend.equals("none") || !decoctExtend.equals("none"))) {
                        startActivity(new Intent(this, PrintActivy2.class).putExtra
                                ("medInvoiceDetailBean", medInvoiceDetailBean)
                                .putExtra("type", "2"));

                    } else if (herbalPrescript.equals("none") && decoctPrescript.equals("none")
                            || !herbalExtend.equals("none") || !decoctExtend.equals("none")) {
                        if (herbalPrescript.equals("none") && decoctPrescript.equals("none")
                                || herbalExtend.equals("none") && herbalExtend.equals("none")) {
                            dialogShow2(itemsTask2, 1, "all");
                        } else {
                            dialogShow2(itemsTask2, 1, "all");
                        }

                    } else {
                        // The remaining case, where at least one prescript is not "none" and both
                        // extends are "none", prints type "1" directly.
                        startActivity(new Intent(this, PrintActivy2.class).putExtra
                                ("medInvoiceDetailBean", medInvoiceDetailBean)
                                .putExtra("type", "1"));
                    }
                }

                break;
        }
    }

    /***
     * 撤销发货
     */
    private void repealSendMed() {
        // Repeal sends the invoice id, device fields and userId without verCode. A reply with code
        // 1 closes the screen, and the msg toast is shown for any parsed reply.
        showProgressDialog("正在加载");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlRepealSendMed, params, new
                RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "状态" + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            if (code == 1) {
                                finish();
                            }
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }


    /***
     * 打印并 待发货
     */
    private void dialogShow(String[] items) {
        // Builds a fresh list dialog on each call; the tapped index is sent as the "type" extra,
        // so "打印待发货" gives "0" and "打印并发货" gives "1".
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startActivity(new Intent(MedInvoiceDetailActivity.this, PrintActivy2.class)
                        .putExtra("medInvoiceDetailBean", medInvoiceDetailBean)
                        .putExtra("type", which + ""));
                Log.i("战区", "which  " + which);
            }
        });
        builder.create().show();
    }

    /**
     * Bound through a literal view id instead of an R.id constant; tapping that view opens the
     * two-item print-mode chooser.
     */
    @OnClick(2131821154)
    public void onViewClicked() {
        dialogShow(items);
    }


    /***
     * 更新发货单状态
     *
     * @param status
     */
    private void updateMedicStatu(String status) {
        // Posts the given status string with the invoice id and verCode, and toasts the server's
        // msg. The code is read without being acted on, and the screen stays open.
        showProgressDialog("正在加载");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("invoiceId", medInvoiceBean.getInvoiceId() + "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("status", status);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.updateMedInvoice, params, new
                RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "状态" + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }
                });

    }


    /***
     * 打印  选择处方版本
     */
    private void dialogShow2(final String[] items, final int type, final String strType) {
        // Shows the given items as a list, and the tapped index 0, 1 or 2 becomes PrintActivy2's
        // "type" extra, together with the current detail bean. The type and strType parameters do
        // not affect what is launched.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                Log.i(tag, " ----" + which);

                startActivity(
                        new Intent(MedInvoiceDetailActivity.this, PrintActivy2.class)
                                .putExtra("medInvoiceDetailBean", medInvoiceDetailBean)
                                .putExtra("type", which + ""));

            }

        });
        builder.create().show();
    }


}
