/*
 * Shows the full detail of one dispensing invoice, chosen by the invoiceId intent extra, and lets
 * the user post a verdict on it. onCreate binds the views and prepares a read-only spinner.
 * getData then posts the invoice id with the stored user id and device fields. On a code of 1 the
 * info object is mapped with Gson and handed to initData, which fills every section. Each medicine
 * category arrives as a JSON array string; initData parses it into MedicineBean lists to build a
 * summary line and compute sale and cost figures. The two buttons call verifyMedInvoice with a
 * qualified flag of 1 or 2, and the screen closes when the server answers code 1.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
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
import com.example.administrator.guangjia.bean.AuditPrescriptionDetailBean;
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
   审核剂量详情
 */
public class AuditPrescriptionDetailActivity extends BaseActivity {
    /**
     * Every view field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_menzhen)
    TextView tvMenzhen;
    /**
     * The tvZ, tvC, tvWf, tvT and tvF groups each hold one medicine category's summary, sale text
     * and cost text. The matching line_* layout is made visible only when that category has data.
     */
    @BindView(R.id.tv_z)
    TextView tvZ;
    @BindView(R.id.tv_z_sale)
    TextView tvZSale;
    @BindView(R.id.tv_z_cost)
    TextView tvZCost;
    @BindView(R.id.line_zong)
    LinearLayout lineZong;
    @BindView(R.id.tv_c)
    TextView tvC;
    @BindView(R.id.tv_c_sale)
    TextView tvCSale;
    @BindView(R.id.tv_c_cost)
    TextView tvCCost;
    @BindView(R.id.line_cao)
    LinearLayout lineCao;
    @BindView(R.id.tv_wf)
    TextView tvWf;
    @BindView(R.id.tv_wf_sale)
    TextView tvWfSale;
    @BindView(R.id.tv_wf_cost)
    TextView tvWfCost;
    @BindView(R.id.line_waifen)
    LinearLayout lineWaifen;
    @BindView(R.id.tv_t)
    TextView tvT;
    @BindView(R.id.tv_t_sale)
    TextView tvTSale;
    @BindView(R.id.tv_t_cost)
    TextView tvTCost;
    @BindView(R.id.line_tang)
    LinearLayout lineTang;
    @BindView(R.id.tv_f)
    TextView tvF;
    @BindView(R.id.tv_f_sale)
    TextView tvFSale;
    @BindView(R.id.tv_f_cost)
    TextView tvFCost;
    @BindView(R.id.line_fen)
    LinearLayout lineFen;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_paid_money)
    TextView tvPaidMoney;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.image_full_size)
    ImageView image1;
    @BindView(R.id.image_full_size2)
    ImageView image2;

    /**
     * Read-only display of the patient's sex. initData selects the entry whose index equals
     * bean.getSex().
     */
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_time)
    TextView tvTime;


    /**
     * Id of the invoice being shown. It is read from the intent in onCreate and sent with both the
     * detail request and the verify request; it is 0 when the extra is missing.
     */
    private int invoiceId;
    @BindView(R.id.tv_send_count)
    TextView tvSendCount;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.tv_sendName1)
    TextView tvSendName1;
    @BindView(R.id.tv_sendAdress)
    TextView tvSendAdress;


    @BindView(R.id.tv_send_all)
    TextView tvSendAll;
    @BindView(R.id.tv_receivePhone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_not)
    TextView tvNot;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_reson)
    TextView tv_reson;
    /**
     * Image addresses kept from the loaded bean, so the click handler can open them full size
     * after initData has run. They stay null until the detail response arrives.
     */
    String prescImg2;
    String prescImg1;
    @BindView(R.id.line_menzhen)
    LinearLayout lineMenzhen;
    @BindView(R.id.line_doctor)
    LinearLayout lineDoctor;
    @BindView(R.id.line_disease)
    LinearLayout lineDisease;
    @BindView(R.id.line_depart)
    LinearLayout lineDepart;
    @BindView(R.id.line_reson)
    LinearLayout lineReson;
    @BindView(R.id.bottom_line)
    LinearLayout bottomLine;
    String herbalExtend;
    String herbalPrescript;
    String decoctExtend;
    String decoctPrescript;
    String dection;
    /**
     * Copied from bean.getDecoctionBag() in initData and printed as the day count in the decoction
     * type text.
     */
    int pakg = 0;
    String isHelp;
    /**
     * Holds the last parsed detail response. It stays null when the request fails or returns a
     * non-1 code.
     */
    AuditPrescriptionDetailBean auditPrescriptionDetailBean;
    @BindView(R.id.ed_zhong_type)
    TextView edZhongType;
    @BindView(R.id.ed_cao_type)
    TextView edCaoType;
    @BindView(R.id.ed_waifen_type)
    TextView edWaifenType;
    @BindView(R.id.ed_tang_type)
    TextView edTangType;
    @BindView(R.id.ed_fen_type)
    TextView edFenType;
    @BindView(R.id.ed_update)
    TextView edUpdate;
    @BindView(R.id.line_update)
    LinearLayout lineUpdate;
    @BindView(R.id.team_name)
    TextView teamName;
    @BindView(R.id.iv_prescriptImg)
    ImageView iv_prescriptImg;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Formats the paid time, a millisecond timestamp, as a plain year-month-day date in initData.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Entry order matters: index 0 and 1 are the values the server's sex field selects in the
     * spinner.
     */
    private String sexs[] = {"男", "女"};
    /**
     * Read once when the activity object is created. The cost sections compare it against four
     * fixed values to choose between a formula-style text and a bare total.
     */
    private String jfid = SpUtil.getString(this,"jfid","");
    String id = SpUtil.getString(this, "userName", "");

    String tag = "发药详情";

    /**
     * Reads the invoice id first because getData sends it. initView runs before getData so the
     * spinner already has its adapter when the asynchronous response calls setSelection.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_prescription_detail);
        ButterKnife.bind(this);
        invoiceId = getIntent().getIntExtra("invoiceId",0);
        Log.e("777777777", "onCreate: fajkebfiaifbeiaf");

        initView();
        getData();
    }


    /**
     * Sets the screen title and gives the spinner a two-entry adapter. The spinner is disabled so
     * it only shows the value chosen by initData and cannot be changed.
     */
    private void initView() {
        setTitle("发药单申请详情","");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sexs);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(statusAdapter);
        spinner.setEnabled(false);
    }
    /**
     * Posts the device token inherited from BaseActivity, the device type, the stored userId, the
     * version code and the invoice id to the invoice detail endpoint. The callback runs
     * asynchronously, so the views stay empty until it returns.
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("invoiceId",invoiceId+"");
        // A non-1 code only shows the server's msg in a toast. A malformed body or a missing key
        // throws JSONException, which is printed and leaves the screen unfilled.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medInvoiceDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response =  responseInfo.result.toString();
                Log.e("777777777", "结果  "+response);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        // Only the info object is mapped into AuditPrescriptionDetailBean; code
                        // and msg are read separately above.
                        JSONObject js = jsonObj.getJSONObject("info");

                            auditPrescriptionDetailBean = new Gson().fromJson(js.toString(), AuditPrescriptionDetailBean.class);

                            if (auditPrescriptionDetailBean != null) {
                                initData(auditPrescriptionDetailBean,isHelp);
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
                Log.e("777777777", "网络偷懒了  " );
                ToastUtil.showToast("网络偷懒了");

            }
        });

    }
    /**
     * Fills every section from one bean. The medicine categories (herbal detail, external powder,
     * decoction, powder, patent) are each parsed from their own JSON string. A null string skips
     * that category, and a JSONException is printed and leaves that category's texts unset. The
     * shared fields at the end are written only if no earlier step threw an unchecked exception.
     */
    private void  initData(AuditPrescriptionDetailBean bean, String isHelp){
        prescImg1 = bean.getPrescImg1();
        dection = bean.getDecoction();
        prescImg2 = bean.getPrescImg2();
        herbalExtend = bean.getHerbalExtend();
        herbalPrescript = bean.getHerbalPrescript();
        decoctExtend = bean.getDecoctExtend();
        decoctPrescript = bean.getDecoctPrescript();
        pakg = bean.getDecoctionBag();
        Log.i(tag, "pakg---" + pakg);
        Log.i(tag,"herbalExtend   "+herbalExtend);
        Log.i(tag," herbalPrescript  "+herbalPrescript);
        Log.i(tag," decoctExtend   "+decoctExtend);
        Log.i(tag,"decoctPrescript   "+decoctPrescript);

         // Loads the three prescription pictures through GlideUtil, passing me_3 as the drawable
         // used in place of the remote image.
         GlideUtil.GlideImage(prescImg1, image1, R.drawable.me_3);
        GlideUtil.GlideImage(prescImg2, image2, R.drawable.me_3);
        GlideUtil.GlideImage(bean.getPrescriptImg(), iv_prescriptImg, R.drawable.me_3);

        tvName.setText(bean.getPatientName());
        spinner.setSelection(bean.getSex());
        tvDoctor.setText(bean.getDoctorName());
        tvDisease.setText(bean.getDName());
        tvDepart.setText(bean.getDepartName());
        tvMenzhen.setText(bean.getHospName());
        teamName.setText(bean.getTeamName());
        // Only five status values set a label. Any other value, such as notverify, leaves edUpdate
        // unchanged. Switching on a String needs a non-null status.
        switch (bean.getStatus()){
            case "send":
                edUpdate.setText("已发药");
                break;
            case "printWait":
                edUpdate.setText("打印待发药");
                break;
            case "reject":
                edUpdate.setText("药房驳回");
                break;
            case "back":
                edUpdate.setText("战区撤销发药");
                break;
            case "backing":
                edUpdate.setText("发药撤销中");
                break;
        }
        // The refusal reason row is shown only for the notverify status and hidden for every other
        // one.
        if (bean.getStatus().equals("notverify")) {
            lineReson.setVisibility(View.VISIBLE);
        }else {
            lineReson.setVisibility(View.GONE);
        }

        // The patent cost is concatenated with an empty string before the emptiness test, and then
        // the patent row is shown with a box count and an oral or external label. A patent oral
        // value of 1 picks the first label and anything else picks the second.
        if (!TextUtils.isEmpty(bean.getPatentCost() + "")) {
            lineZong.setVisibility(View.VISIBLE);
            if (bean.getPatentOral() == 1){
                edZhongType.setText(bean.getPaintNum()+" 盒,"+"外服");
            }else {
                edZhongType.setText(bean.getPaintNum()+" 盒,"+"内服");
            }
            Log.i(tag, "455  " + bean.getPatentCost());
        } else {
            Log.i(tag, "455 22 ");
        }
        String detail = bean.getDetail();
        String wf = bean.getOutPowder();
        String decoction = bean.getDecoction();
        String powder = bean.getPowder();
        String paint = bean.getPatent();
        // Herbal section. money is the sum of salePrice times grams for one day's prescription.
        // For example, 10 g at 0.5 plus 20 g at 0.2 gives 9.0. With 7 days the sale is 9.0*7 =
        // 63.0, and with 2 gift days the cost is 63.0*35/100 + 2*9.0*35/100 = 22.05 + 6.3 = 28.35.
        if (detail != null) {  //草药
            try {
                JSONArray array = new JSONArray(detail);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                // The herbal row becomes visible only when the array has at least one entry. An
                // empty array keeps it in its previous state and skips all texts below.
                if (mDataList.size()>0){
                    lineCao.setVisibility(View.VISIBLE);
                    if (bean.getHerbOral()==1){
                        edCaoType.setText(bean.getHerbSpec()+" 天,"+"外服");
                    }else {
                        edCaoType.setText(bean.getHerbSpec()+" 天,"+"内服");
                    }
                }
                if(mDataList !=null&&mDataList.size()>0) {
                    StringBuilder cc = new StringBuilder();
                    double money = 0;
                    for (MedicineBean map : mDataList) {
                        cc.append(map.getMedicineName()+map.getGrams()+"克  ");
                        money = money + map.getSalePrice()* map.getGrams();
                    }

                    // For these four jfid values the texts spell out the formula (price*days=total
                    // and the two 35% terms). Other users get only the resulting numbers, computed
                    // the same way.
                    if (jfid.equals("scss31376")||jfid.equals("scss33523")||jfid.equals("scss33106")
                            ||"scss31462".equals(jfid)){

                        if (bean.getHerbOral()==1){
                            tvC.setText("草药: "+cc.toString()+" 外服");
                        }else {
                            tvC.setText("草药: "+cc.toString()+" 内服");
                        }
                        // This assignment comes after the oral or external branch, so in this
                        // branch the herbal summary is shown without the usage label.
                        tvC.setText("草药: "+cc.toString());
                        tvCSale.setText("售价: "+money+"*"+bean.getDays()+"="+bean.getDays()*money);
                        tvCCost.setText("成本: "+bean.getDays()*money+"*35%+"+money+"*"+bean.getGiveDay()
                                +"*35%="+(bean.getDays()*money*35/100+bean.getGiveDay()*money*35/100));
                    }else {

                        if (bean.getHerbOral()==1){
                            tvC.setText("草药: "+cc.toString()+" 外服");
                        }else {
                            tvC.setText("草药: "+cc.toString()+" 内服");
                        }
                        tvCSale.setText("售价: "+bean.getDays()*money);
                        tvCCost.setText("成本: "+(bean.getDays()*money*35/100+bean.getGiveDay()*money*35/100));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // External powder section. Each medicine's price depends on the bean's period fields: a
        // non-zero day count wins, then a non-zero month count, and otherwise a single quantity is
        // assumed.
        if (wf != null) {     //外服粉
            try {
                JSONArray array = new JSONArray(wf);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList.size() > 0) {
                    lineWaifen.setVisibility(View.VISIBLE);
                 // An empty package value falls back to showing the bag count, but as a hint
                 // rather than text.
                 if (!TextUtils.isEmpty(bean.getOutPowderPackage())){
                     edWaifenType.setText((bean.getOutPowderPackage()+ "" + "支"));
                 }else {
                     edWaifenType.setHint((bean.getOutPowderBag()+"" + "袋"));
                 }   
                }
                Log.i(tag,"wf---"+mDataList);
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder wfText = new StringBuilder();
                    double wfMoney = 0;
                    for (MedicineBean map : mDataList) {

                        if (bean.getOutPowderDay()!=0){
                            wfText.append(map.getMedicineName()+"天数："+bean.getOutPowderDay()+", 每天数量"+map.getGrams()+"克  ");
                            // mul is used so that decimal prices multiply without binary rounding
                            // noise. For example, price 1.5, 4 days and 10 g add 1.5*4*10 = 60.0
                            // to the total.
                            wfMoney = wfMoney + mul(mul(map.getSalePrice(),bean.getOutPowderDay()),map.getGrams());
                            Log.i(tag, "wf-- money -" + wfMoney);
                        }else if(bean.getOutPowderMonth()!=0){
                            wfText.append(map.getMedicineName()+"月数："+bean.getOutPowderMonth()+", 每月数量"+map.getGrams()+"克  ");
                            // A monthly quantity is converted with a fixed 30-day month. For
                            // example, price 2.0, 3 months and 10 g add 2.0*3*10*30 = 1800.0.
                            wfMoney = wfMoney + mul(mul(mul(map.getSalePrice(),bean.getOutPowderMonth()),map.getGrams()),30);
                            Log.i(tag, "wf-1- money -" + wfMoney);
                        }  else {

                            wfText.append(map.getMedicineName()+map.getGrams()+"克  ");
                            wfMoney = wfMoney + map.getSalePrice() * map.getGrams();
                            Log.i(tag, "wf-2- money -" + wfMoney);
                        }
                    }

                    // The cost is 15% of the sale total in both branches. For example, 60.0 gives
                    // 9.0; only the wording differs for the four listed jfid values.
                    if (jfid.equals("scss31376")||jfid.equals("scss33523")||jfid.equals("scss33106")
                            ||"scss31462".equals(jfid)){
                        // A non-null package count is shown in units of 支. Otherwise the bag count
                        // is appended when the external powder bag field is non-null, and if both are null
                        // the summary text is not set.
                        if (bean.getOutPowderPackage()!=null){
                            tvWf.setText("外服粉剂: "+wfText.toString()+bean.getOutPowderPackage()+" 支");
                            Log.i(tag, "wf-- bao -" + bean.getOutPowderPackage());
                        }else if (bean.getOutPowderBag()!=null) {
                            Log.i(tag,"wf-- bao2 -"+ bean.getOutPowderBag());
                            tvWf.setText("外服粉剂: "+wfText.toString()+bean.getOutPowderBag()+" 袋");
                        }

                        tvWfSale.setText("外服粉剂售价: " + wfMoney);
                        tvWfCost.setText("外服粉剂成本: "+wfMoney+"*15%="+(wfMoney*15/100));
                    }else {

                        if (bean.getOutPowderPackage()!=null){
                            tvWf.setText("外服粉剂: "+wfText.toString()+bean.getOutPowderPackage()+" 支");
                        }else if (bean.getOutPowderBag()!=null) {
                            tvWf.setText("外服粉剂: "+wfText.toString()+bean.getOutPowderBag()+" 袋");
                        }
                        tvWfSale.setText("外服粉剂售价: " + wfMoney);
                        tvWfCost.setText("外服粉剂成本: "+(wfMoney*15/100));
                    }
                    Log.i(tag, "wf  array  cc  " + wfText.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Decoction section. lineTang is shown as soon as the string parses as a JSON array, even
        // an empty one. The extra catch on Exception silently swallows any unchecked failure in
        // this block, so the later sections still run.
        if (decoction != null) {
            try {
                JSONArray array = new JSONArray(decoction);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                lineTang.setVisibility(View.VISIBLE);

                if(mDataList !=null&&mDataList.size()>0) {
                    StringBuilder boilingText = new StringBuilder();
                    double boilingMoney = 0;
                    for (MedicineBean map : mDataList) {
                        boilingText.append(map.getMedicineName()+map.getGrams()+"克"+"     ");
                        // Same per-day sum as the herbal section. The sale and the 35% cost below
                        // use bean.getDays() and bean.getGiveDay() exactly as the herbal texts do.
                        boilingMoney = boilingMoney + map.getSalePrice() * map.getGrams();
                    }

                    if (jfid.equals("scss31376")||jfid.equals("scss33523")||jfid.equals("scss33106")
                            ||"scss31462".equals(jfid)){
                        // A decoct oral value of 1 selects the external wording and any other
                        // value selects the internal wording. The type line reports the bag total,
                        // pakg as the number of days, the bags per day and the millilitres.
                        if (bean.getDecoctOral() == 1) {
                            tvT.setText("汤药: "+ boilingText.toString()+" 外服 "+bean.getDecoctBag()+"副 "+bean.getDecoctSpec()+"袋，"+bean.getPowderMilliliter()+"毫升");
                            edTangType.setText("汤药: 外服, 共" + bean.getDecoctBag() + "袋，  共 " + pakg + "天，每天" + bean.getDecictionBag() + "袋， " + bean.getPowderMilliliter() + "毫升");
                        } else {
                            edTangType.setText("汤药: 内服, 共" + bean.getDecoctBag() + "袋，  共 " + pakg + "天，每天" + bean.getDecictionBag() + "袋， " + bean.getPowderMilliliter() + "毫升");
                            tvT.setText("汤药: "+boilingText.toString()+" 内服 "+bean.getDecoctBag()+"副 "+bean.getDecoctSpec()+"袋，"+bean.getPowderMilliliter()+"毫升");
                        }
                        tvTSale.setText("售价: " + boilingMoney+"*"+bean.getDays()+"="+bean.getDays()*boilingMoney);
                        tvTCost.setText("成本: "+bean.getDays()*boilingMoney+"*35%+"+boilingMoney+"*"+bean.getGiveDay()
                                +"*35%="+(bean.getDays()*boilingMoney*35/100+bean.getGiveDay()*boilingMoney*35/100));

                    }else {

                        if (bean.getDecoctOral() == 1) {
                            tvT.setText("汤药: "+boilingText.toString()+" 外服");
                            edTangType.setText(bean.getDecoctSpec() + " 袋,外服，共" + bean.getDecoctBag() + "袋，" + pakg + "天，每天" + bean.getPowderMilliliter() + "毫升");
                        } else {
                            edTangType.setText("汤药: 内服, 共" + bean.getDecoctBag() + "袋，  共 " + pakg + "天，每天" + bean.getDecictionBag() + "袋， " + bean.getPowderMilliliter() + "毫升");
                            tvT.setText("汤药: "+boilingText.toString()+" 内服");
                        }

                        tvTSale.setText("售价: " + bean.getDays()*boilingMoney);
                        tvTCost.setText("成本: "+(bean.getDays()*boilingMoney*35/100+bean.getGiveDay()*boilingMoney*35/100));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        // Powder section. Days take precedence over months. Unlike the external powder, a monthly
        // quantity here is multiplied by the month count only, with no 30-day factor: price 2.0, 3
        // months and 10 g add 60.0.
        if (powder != null) {
            try {
                JSONArray array = new JSONArray(powder);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList.size() > 0) {
                    lineFen.setVisibility(View.VISIBLE);
                    // A non-empty bag value is shown as a hint in bags; otherwise the package
                    // count is shown as a hint in units of 支.
                    if (!TextUtils.isEmpty(bean.getPowderBag())){
                        edFenType.setHint((bean.getPowderBag() + "" + "袋"));
                    }else {
                        edFenType.setHint((bean.getPowderPackage()+ "" + "支"));
                    }
                }
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder wfText = new StringBuilder();
                    double wfMoney = 0;
                    for (MedicineBean map : mDataList) {
                        if (bean.getPowderDay()!=0){
                            wfText.append(map.getMedicineName()+"天数："+bean.getPowderDay()+", 每天用量"+map.getGrams()+"克  ");
                            wfMoney = wfMoney + mul(mul(map.getSalePrice(),bean.getPowderDay()),map.getGrams());

                        }else if (bean.getPowderMonth()!=0){
                            wfText.append(map.getMedicineName()+" 月数："+bean.getPowderMonth()+"；月用量："+map.getGrams()+"   ");
                            wfMoney = wfMoney + mul(mul(map.getSalePrice(),bean.getPowderMonth()),map.getGrams());
                        }else {
                            wfText.append(map.getMedicineName()+" 总数："+ map.getGrams() + "克  ");
                            wfMoney = wfMoney + map.getSalePrice() * map.getGrams();
                        }

                    }

                    // The cost is 15% of the powder sale total. For example, 40.0 gives 6.0; the
                    // four listed jfid values also see the formula text.
                    if (jfid.equals("scss31376")||jfid.equals("scss33523")||jfid.equals("scss33106")
                            ||"scss31462".equals(jfid)){
                        if (bean.getPowderPackage()!=null){
                            tvF.setText("粉剂: "+wfText.toString()+bean.getPowderPackage()+" 支");
                        }else if (bean.getPowderBag()!=null) {
                            tvF.setText("粉剂: "+wfText.toString()+bean.getPowderBag()+"  袋");
                        }
                        tvFSale.setText("粉剂售价: " + wfMoney);
                        tvFCost.setText("粉剂成本: "+wfMoney+"*15%="+(wfMoney*15/100));

                    }else {

                        if (bean.getPowderPackage()!=null){
                            tvF.setText("粉剂粉剂: "+wfText.toString()+bean.getPowderPackage()+" 支");
                        }else if (bean.getPowderBag()!=null) {
                            tvF.setText("粉剂粉剂: "+wfText.toString()+bean.getPowderBag()+"  包");
                        }
                        tvFSale.setText("粉剂售价: " + wfMoney);
                        tvFCost.setText("粉剂成本: "+(wfMoney*15/100));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Patent medicine section. wfMoney accumulates buyPrice times grams and moneyCost
        // accumulates salePrice times grams. tvZSale receives the buyPrice total under the first
        // label and tvZCost the salePrice total under the second.
        if (paint != null) {

            try {
                JSONArray array = new JSONArray(paint);
                List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                }.getType());
                if (mDataList != null && mDataList.size() > 0) {
                    StringBuilder wfText = new StringBuilder();
                    double wfMoney = 0;
                    double moneyCost = 0;
                    for (MedicineBean map : mDataList) {
                        wfText.append(map.getMedicineName()+map.getGrams() + "克  ");
                        wfMoney = wfMoney + map.getBuyPrice() * map.getGrams();
                        moneyCost = moneyCost + map.getSalePrice() * map.getGrams();
                    }
                    Log.i("发药单"," moneyCost+ "+moneyCost+"  售价 " +wfMoney );
                    if (bean.getPatentOral()==1){
                        tvZ.setText("中成药: "+wfText.toString()+" 外服");
                    }else {
                        tvZ.setText("中成药: "+wfText.toString()+" 内服");
                    }


                    tvZSale.setText("成本: " + wfMoney);
                    tvZCost.setText("售价: "+moneyCost);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        tvDays.setText("用药天数"+bean.getDays()+"   赠送天数"+bean.getGiveDay());
        // A non-zero discount amount is shown as the total with a prefix. When it is zero, the old
        // amount is shown without the prefix; both versions append the decoction fee and the
        // discount.
        if (bean.getDiscountMoney()!=0){
            tvTotal.setText("合计: "+bean.getDiscountMoney()+" 含煎药费"+bean.getDecoctMoney()+" 折扣"+bean.getDiscount() );
        }else {
            tvTotal.setText(bean.getOldMoney()+" 含煎药费"+bean.getDecoctMoney()+" 折扣"+bean.getDiscount() );
        }

        Log.i(tag,"已付："+bean.getPaidMoney()+"   到付  "+bean.getUnPaidMoney());
        tvPaidMoney.setText("已付: "+bean.getPaidMoney());
        tvUnpaid.setText("到付: "+bean.getUnPaidMoney());
        tvRemark.setText(bean.getRemark());
        // The paid time is turned into a Long and formatted as epoch milliseconds. A value that is
        // not numeric makes Long.valueOf throw NumberFormatException.
        tvTime.setText(dateFormater.format(Long.valueOf(bean.getPaidTime())));
        tvSendCount.setText(bean.getSendCount()+"");
        tvPayment.setText(bean.getPayment());
        tvReceiveName.setText(bean.getReceiveName());
        tvSendAll.setText(bean.getSendNums());
        tvReceivePhone.setText(bean.getReceivePhone());
        // The region is shown as province-city-area joined with hyphens. A missing part appears as
        // the text null.
        tvRegion.setText(bean.getReceiveProvince()+"-"+bean.getReceiveCity()+"-"+bean.getReceiveArea());
        tvAddress.setText(bean.getReceiveStreet());

        tv_reson.setText(bean.getRefuseReason());

        tvSendAll.setText(bean.getSendNums());
        tvSendName.setText(bean.getSendPhone());
        tvSendAdress.setText(bean.getSendStreet());
        tvSendName1.setText(bean.getSendName());
    }



    /**
     * Multiplies through BigDecimal built from each double's shortest decimal string, so the
     * result avoids binary artifacts. For example, mul(0.1, 3) returns 0.3, where 0.1*3 gives
     * 0.30000000000000004.
     */
    public static double mul(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
    /**
     * Posts the same identity fields as getData plus the qualified flag (1 from the pass view, 2
     * from the reject view) to the check endpoint. A progress dialog is shown first and dismissed
     * in both callbacks before any parsing. The server's msg is always shown in a toast, and only
     * code 1 closes the activity.
     */
    private void verifyMedInvoice(int qualified){
        showProgressDialog("正在审核");
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("invoiceId",invoiceId+"");
        params.addBodyParameter("qualified",qualified+"");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlCheckPrescription, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("11111111","审核 "+responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1){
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

    /**
     * The two image taps open ImageBrowActivity with the stored image address, which is null if
     * the detail has not loaded yet. The pass and reject taps send qualified 1 and 2.
     */
    @OnClick({R.id.tv_pass, R.id.tv_not, R.id.image_full_size, R.id.image_full_size2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_full_size:
                startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", prescImg1));
                break;
            case R.id.image_full_size2:
                startActivity(new Intent(this, ImageBrowActivity.class).putExtra("pic", prescImg2));
                break;
            case R.id.tv_pass:
                verifyMedInvoice(1);
                break;
            case R.id.tv_not:
                verifyMedInvoice(2);
                break;
        }
    }

}
