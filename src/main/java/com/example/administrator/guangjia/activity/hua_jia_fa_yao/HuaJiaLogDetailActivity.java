/*
 * Shows the full details of one pricing record, fetched by the id passed in the launching Intent.
 * onCreate finds the views with initView, then initData reads the stored user id, builds the token
 * and calls getData to send the request. The response arrives in onSuccess, which parses the whole
 * record into bean and the instalment array into fenqiList. initPage then fills every view from
 * bean and builds the per-category medicine lists and adapters. The item listener is attached only
 * after initPage, because the dispatch-record adapter does not exist before that. onClick works on
 * the shared bean and imglist to preview prescription images, open re-dispatch or close the page.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.FaYaoRecordAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_FenQi;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogDetaiWiFuFenJiAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogDetailCaoYaoAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogDetailFenJiAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogDetailTangYaoAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaLogDetailZhongChengYaoAdapter;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogDetailsBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.UserViewInfo;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.TestImageLoader;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
* 划价记录详情界面
* */
public class HuaJiaLogDetailActivity extends BaseActivity implements View.OnClickListener, HttpCallback {

    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    /**
     * User id read from SharedPreferences under "userId"; the token is derived from it in
     * initData.
     */
    private String uid;
    /**
     * Request token, always "android_" followed by uid, sent with the detail request.
     */
    private String token;
    private TextView mTvHuanZheType;
    /**
     * Query parameters for the detail request; getData clears it before refilling so repeated
     * calls do not keep stale keys.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Record id taken from the Intent extra keyed by AppConfig.mrId and sent as the request
     * parameter of the same key.
     */
    private String mrId;
    private TextView mTvLogIllerName;
    private TextView mTvIllerSex;
    private TextView mTvLogIllName;
    private TextView mTvLogHosptial;
    private TextView mTvLogIsNiebuyuangong;
    private TextView mTvLogIsLaiyuan;
    private TextView mTvLogDoctorName;
    private TextView mEdiIllMiaoshu;
    private RecyclerView mRecyclerCaoyao;
    private RecyclerView mRecyclerTangyao;
    private RecyclerView mRecyclerZhongchengyao;
    private RecyclerView mRecyclerFenjiyao;
    private RecyclerView mRecyclerWaifuFenjiyao;
    private LinearLayout mLinIsYinCangFuYongCao;
    private LinearLayout mLinIsYinCangFuYongTang;
    private LinearLayout mLinIsYinCangFuYongZhong;
    private LinearLayout mLinIsYinCangTang;
    private TextView mTvLogYongyaoDays;
    private TextView mTvLogZengsongDays;
    private TextView mTvLogZhekouNum;
    private TextView mTvJianyaoMoney;
    private TextView mTvLogShouyaoState;
    private LinearLayout mLinYishou;
    private TextView mTvLogYishouJinE;
    private LinearLayout mLinDaishou;
    private TextView mTvLogDaishouJinE;
    private TextView mEdiBeizhu;
    private TextView mTvLogChooseKeshi;
    private TextView mTvLogFayaoHospital;
    private TextView mTvLogPaintPhone;
    private TextView mTvLogYoufeiPaytype;
    private TextView mTvLogFenjiDaishu;
    private TextView mTvLogWaifufenjiDaishu;
    private TextView mTvLogFayaoNums;
    private TextView mTvLogFayaoTotalNums;
    private TextView mTvLogTangyaofuyong;
    private TextView mTvLogPayTime;
    private TextView mTvLogCaoyaoFuyongleixing;
    private TextView mTvLogTangyaoFuyongleixing;
    private TextView mTvLogZhongchengyaoFuyongleixing;
    private ImageView mIvLogImg1;
    private ImageView mIvLogImg2;
    private TextView mTvLogShoujianrenName;
    private TextView mTvLogFajianrenName;
    private TextView mTvLogFajianrenPhone;
    private TextView mTvLogShoujianrenPhone;
    private TextView mTvLogFajianrenDizhi;
    private TextView mTvLogIsJiaJi;
    private TextView mTvLogShoujianrenQuyu;
    private TextView mTvLogShoujianrenDizhiDetail;
    private TextView mTvLogFajianrenDizhiDetail;
    private TextView mTvPriceTotal;
    private TextView mTvClose;
    /**
     * Parsed record from the response "data" object; it stays null until onSuccess sees code 1,
     * and initPage and onClick read it.
     */
    private HuaJiaLogDetailsBean bean;
    private RecyclerView mRecyclerFenQi;
    /**
     * Instalment entries parsed separately from data.listMs; initPage only uses its size to decide
     * whether the instalment list is shown.
     */
    private List<HuaJiaLogDetailsBean.ListMsEntity> fenqiList;
    /**
     * Herbal rows: prescription items first, then extension items flagged with setCaoXie(true),
     * both filled in initPage.
     */
    private List<MedicineBean> caoYaoList = new ArrayList<>();
    /**
     * Decoction rows built the same way as caoYaoList, with extension items flagged through
     * setTangXie(true).
     */
    private List<MedicineBean> tangYaoList = new ArrayList<>();
    /**
     * Assigned straight from Gson in initPage, so unlike the two merged lists above it can be null
     * when the record has no such data.
     */
    private List<MedicineBean> zhongChengYaoList;
    private List<MedicineBean> fenJiList;
    private List<MedicineBean> waiFuFenJiList;
    private LinearLayout mLinCaoyao;
    private LinearLayout mLinTangyao;
    private LinearLayout mLinZhongchengyao;
    private LinearLayout mLinFenji;
    private LinearLayout mLinWaifufenji;
    private TextView mTvSignTime;
    /**
     * Preview URLs in order image 1, then image 2, holding zero to two entries; onClick picks the
     * start index from this list.
     */
    private List<UserViewInfo> imglist = new ArrayList<>();
    private RecyclerView mRvFayao;
    /**
     * Created in initPage; onSuccess attaches its item listener right after initPage returns.
     */
    private FaYaoRecordAdapter mFaYaoAdapter;
    private TextView mTvGuaHaoFei;
    private TextView mTvSecondFaYao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hua_jia_log_detail);
        // Registers the image loader the preview library uses when onClick later opens
        // GPreviewBuilder, so it runs before any click can occur.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // initView must run before initData, since initData writes the title into a view that
        // initView looks up.
        initView();
        initData();
        setClickListener();
    }

    /**
     * Wires both prescription images, re-dispatch, close and the title-bar back area to onClick in
     * this activity.
     */
    private void setClickListener() {
        mTvClose.setOnClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mIvLogImg2.setOnClickListener(this);
        mIvLogImg1.setOnClickListener(this);
        mTvSecondFaYao.setOnClickListener(this);
    }

    /**
     * Sets the title, builds uid and token, reads the record id, then starts the request; the page
     * stays on layout defaults until the response arrives.
     */
    private void initData() {
        mTvTitleName.setText("划价记录详情");
        uid = SpUtil.getString(this, "userId", "");
        // Example: a stored userId of "17" gives the token "android_17"; with no stored id the
        // token is just the prefix.
        token = "android_" + uid;
        // mrId stays null when the Intent lacks the extra, and the request is still sent with it.
        if (getIntent() != null) {
            //拿到挂号id
            mrId = getIntent().getStringExtra(AppConfig.mrId);
        }
        // Sends the request at once; the answer arrives asynchronously in onSuccess or onFail.
        getData();
    }

    /**
     * Fills every view from bean; called only from onSuccess after bean and fenqiList are parsed,
     * and it adds to caoYaoList, tangYaoList and imglist, so each call appends to them.
     */
    private void initPage() {
        if (bean != null) {


            // Numeric flags map to labels only for known values 0 and 1; any other value leaves
            // the view with its layout text, and the same pattern holds for sex, staff, group and
            // urgency below.
            if (bean.getIsComeToCourt() == 0) {
                mTvLogIsLaiyuan.setText("远程");
            } else if (bean.getIsComeToCourt() == 1) {
                mTvLogIsLaiyuan.setText("来院");
            }
            //设置挂号费
            if (bean.getAppointAward() >0){
                // Example: an award of 15.5 is shown as "15.5"; zero or a negative value shows
                // "0.00".
                mTvGuaHaoFei.setText(bean.getAppointAward()+"");
            }else {
                mTvGuaHaoFei.setText("0.00");
            }
            //设置患者名称
            mTvLogIllerName.setText(bean.getPatientName());
            //设置性别
            if (bean.getSex() == 0) {
                mTvIllerSex.setText("男");
            } else if (bean.getSex() == 1) {
                mTvIllerSex.setText("女");
            }
            //设置病名
            mTvLogIllName.setText(""+bean.getDname());
            //设置医院名称
            mTvLogHosptial.setText( ""+bean.getHospName());
            //设置是否内部员工
            if (bean.getIsStaff() == 1) {
                mTvLogIsNiebuyuangong.setText("内部员工");
            } else if (bean.getIsStaff() == 0) {
                mTvLogIsNiebuyuangong.setText("非内部员工");
            }
            //设置是否远程
            if (bean.getIsComeToCourt() == 0) {
                // Runs after the first isComeToCourt check and overwrites its text, so the page
                // ends up showing "远程就诊" or "来院就诊".
                mTvLogIsLaiyuan.setText("远程就诊");
            } else if (bean.getIsComeToCourt() == 1) {
                mTvLogIsLaiyuan.setText("来院就诊");
            }
            //设置是否含患者预约
            if (bean.getIsGroup() == 0) {
                mTvHuanZheType.setText("非预约患者");
            } else if (bean.getIsGroup() == 1) {
                mTvHuanZheType.setText("预约患者");
            }
            //设置医生名字
            mTvLogDoctorName.setText(bean.getDoctorName());
            //设置疾病描述
            mEdiIllMiaoshu.setText(""+bean.getIllness());
            //需要隐藏不存在药方的布局
            List<MedicineBean> caoYaoChu = new Gson().fromJson(bean.getHerbalPrescript(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            // Each prescription field holds a JSON array string of MedicineBean; Gson returns null
            // for a missing field, which the null checks below guard.
            List<MedicineBean> caoYaoXie = new Gson().fromJson(bean.getHerbalExtend(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            List<MedicineBean> tangYaoChu = new Gson().fromJson(bean.getDecoctPrescript(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            List<MedicineBean> tangYaoXie = new Gson().fromJson(bean.getDecoctExtend(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            // Example: two prescribed herbs and one extension herb give three rows, where only the
            // third carries the extension flag for the adapter.
            if (caoYaoChu!=null){
                caoYaoList.addAll(caoYaoChu);
            }
            // Extension items are flagged before merging so the adapter can tell them apart from
            // prescribed items in the one combined list.
            if (caoYaoXie!=null){
                for (int i=0;i<caoYaoXie.size();i++){
                    //设置添加属性
                    caoYaoXie.get(i).setCaoXie(true);
                }
                caoYaoList.addAll(caoYaoXie);
            }
            if (tangYaoChu!=null){
                tangYaoList.addAll(tangYaoChu);
            }
            if (tangYaoXie!=null){
                for (int i=0;i<tangYaoXie.size();i++){
                    //设置添加属性
                    tangYaoXie.get(i).setTangXie(true);
                }
                tangYaoList.addAll(tangYaoXie);
            }
            // Patent, powder and external-powder lists are used as parsed, with no merging or
            // flagging.
            zhongChengYaoList = new Gson().fromJson(bean.getPatent(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            fenJiList = new Gson().fromJson(bean.getPowder(), new TypeToken<List<MedicineBean>>() {
            }.getType());
            waiFuFenJiList = new Gson().fromJson(bean.getOutPowder(), new TypeToken<List<MedicineBean>>() {
            }.getType());

//设置草药布局
        if (caoYaoList!=null&&caoYaoList.size()>0) {
            // The section container is made visible only when rows exist and gets a fresh adapter
            // over the merged list.
            mLinCaoyao.setVisibility(View.VISIBLE);
            HuaJiaLogDetailCaoYaoAdapter caoYaoAdapter = new HuaJiaLogDetailCaoYaoAdapter(R.layout.item_huajia_layout, caoYaoList);
            mRecyclerCaoyao.setAdapter(caoYaoAdapter);
        }else {
            // With no herbal rows only the usage row is hidden; the section container keeps
            // whatever visibility the layout gives it.
            mLinIsYinCangFuYongCao.setVisibility(View.GONE);
        }
        //设置汤药布局
        if (tangYaoList!=null&&tangYaoList.size()>0) {
            mLinTangyao.setVisibility(View.VISIBLE);
            HuaJiaLogDetailTangYaoAdapter tangYaoAdapter = new HuaJiaLogDetailTangYaoAdapter(R.layout.item_huajia_layout, tangYaoList);
            mRecyclerTangyao.setAdapter(tangYaoAdapter);
        }else {
            mLinIsYinCangFuYongTang.setVisibility(View.GONE);
        }
        //设置中成药布局
        if (zhongChengYaoList!=null&&zhongChengYaoList.size()>0) {
            mLinZhongchengyao.setVisibility(View.VISIBLE);
            HuaJiaLogDetailZhongChengYaoAdapter zhongChengYaoAdapter = new HuaJiaLogDetailZhongChengYaoAdapter(R.layout.item_huajia_layout, zhongChengYaoList);
            mRecyclerZhongchengyao.setAdapter(zhongChengYaoAdapter);
        }else {
            // Unlike herbs and decoctions, an empty patent list hides both the section and its
            // usage row.
            mLinZhongchengyao.setVisibility(View.GONE);
            mLinIsYinCangFuYongZhong.setVisibility(View.GONE);
        }
        //设置分机
        if (fenJiList!=null&&fenJiList.size()>0) {
            // Powder sections have no else branch, so with no rows they keep their layout
            // visibility.
            mLinFenji.setVisibility(View.VISIBLE);
            HuaJiaLogDetailFenJiAdapter fenJiAdapter = new HuaJiaLogDetailFenJiAdapter(R.layout.item_huajia_layout,fenJiList);
            mRecyclerFenjiyao.setAdapter(fenJiAdapter);
        }
        //设置外复分机
            if (waiFuFenJiList!=null&&waiFuFenJiList.size()>0) {
                mLinWaifufenji.setVisibility(View.VISIBLE);
                HuaJiaLogDetaiWiFuFenJiAdapter wiFuFenJiAdapter = new HuaJiaLogDetaiWiFuFenJiAdapter(R.layout.item_huajia_layout, waiFuFenJiList);
                mRecyclerWaifuFenjiyao.setAdapter(wiFuFenJiAdapter);

            }
            //设置分期布局
        if (fenqiList.size()>0) {
            // The adapter is fed bean.getListMs(), while the size check uses fenqiList parsed from
            // the same listMs array.
            HuaJiaAdapter_FenQi fenQiAdapter = new HuaJiaAdapter_FenQi(R.layout.item_fenqi_log_layout, bean.getListMs());
            mRecyclerFenQi.setAdapter(fenQiAdapter);
        }else {
            // Only the RecyclerView is hidden when there are no instalments.
            mRecyclerFenQi.setVisibility(View.GONE);
        }
            //设置用药天数
            mTvLogYongyaoDays.setText(""+bean.getDays());
            //设置赠送天数
            mTvLogZengsongDays.setText(""+bean.getGiveDay());
            //设置折扣数
            mTvLogZhekouNum.setText(""+bean.getDiscount());
            //设置煎药费
            mTvJianyaoMoney.setText(""+bean.getDecoctMoney());
            //设置收药状态
            switch (bean.getType()) {
                // Collection type string mapped to a label; a value matching none of the cases
                // leaves the previous text.
                case "dreceive":
                    //代收
                    mTvLogShouyaoState.setText("代收");
                    break;
                case "transfer":
                    //转账
                    mTvLogShouyaoState.setText("转账");
                    break;
                case "received":
                    //已收
                    mTvLogShouyaoState.setText("已收");

                    break;
                case "stages":
                    //分期
                    mTvLogShouyaoState.setText("分期");

                    break;
                case "paidAndDreceive":
                    //已收加代收
                    mTvLogShouyaoState.setText("已收+代收");
                    break;
            }

            //设置已收金额
            mTvLogYishouJinE.setText(""+bean.getPaidMoney());
            //设置待收金额
            mTvLogDaishouJinE.setText(""+bean.getUnpayMoney());
            //设置备注
            mEdiBeizhu.setText(""+bean.getRemark());
            //设置下达科室
            mTvLogChooseKeshi.setText(""+bean.getDepartName());
            //这是发药医院
            mTvLogFayaoHospital.setText(""+bean.getSendHospName());
            //这是患者手机号
            mTvLogPaintPhone.setText(""+bean.getPatientPhone());
            //这是有划价时的付款方式
            mTvLogYoufeiPaytype.setText(""+bean.getPayment());
            //设置分机袋数
            if (bean.getPowderBag()>0){
                // Bag count takes priority over stick count. Example: powderBag 3 and powderNum 10
                // shows "3袋"; powderBag 0 and powderNum 10 shows "10支"; both 0 shows "0支".
                mTvLogFenjiDaishu.setText(bean.getPowderBag()+"袋");
            }else if (bean.getPowderNum()>0){
                mTvLogFenjiDaishu.setText(bean.getPowderNum()+"支");
            }else {
                mTvLogFenjiDaishu.setText("0支");
            }
            //设置外复分机袋数
            if (bean.getOutPowderBag()>0){

                // Same priority rule as the powder count, using outPowderBag first and
                // outPowderPackage second.
                mTvLogWaifufenjiDaishu.setText(bean.getOutPowderBag()+"袋");
            }else if (bean.getOutPowderPackage()>0){
                mTvLogWaifufenjiDaishu.setText(bean.getOutPowderPackage()+"支");
            }else {
                mTvLogWaifufenjiDaishu.setText( "0支");
            }

            //设置已发药品数量
            mTvLogFayaoNums.setText(""+bean.getSendCount());
            //已发药品总数量
            mTvLogFayaoTotalNums.setText(""+bean.getSendNums());
            //设置汤药服用
            switch (bean.getDecoctionBag()) {
                // Daily decoction bags 1 to 3 map to text; other values leave the view unchanged.
                case 1:
                    mTvLogTangyaofuyong.setText("一天一袋");
                    break;
                case 2:
                    mTvLogTangyaofuyong.setText("一天两袋");
                    break;
                case 3:
                    mTvLogTangyaofuyong.setText("一天三袋");
                    break;
            }
            //设置设置收款时间
            if (bean.getPaidTime() > 0) {
                // The numeric paid time is turned into a string and formatted by
                // DateUtils.timedate; a value of 0 or below shows "无付款日期".
                String time = "" + bean.getPaidTime();
                String paytime = DateUtils.timedate(time);
                mTvLogPayTime.setText(paytime);
            } else {
                mTvLogPayTime.setText("无付款日期");
            }
            //设置草药服用类型
            switch (bean.getHerbOral()) {
                // 0 means taken orally and 1 means external; other values leave the view
                // unchanged, and the same holds for the decoction and patent switches below.
                case 0:
                    mTvLogCaoyaoFuyongleixing.setText("内服 ");
                    break;
                case 1:
                    mTvLogCaoyaoFuyongleixing.setText("外敷");
                    break;
            }

            //设置汤药服用类型
            switch (bean.getDecoctOral()) {
                case 0:
                    mTvLogTangyaoFuyongleixing.setText("内服 ");
                    break;
                case 1:
                    mTvLogTangyaoFuyongleixing.setText("外敷");
                    break;
            }

            //设置中成药的服用类型
            switch (bean.getPatentOral()) {
                case 0:
                    mTvLogZhongchengyaoFuyongleixing.setText("内服");
                    break;
                case 1:
                    mTvLogZhongchengyaoFuyongleixing.setText("外敷");
                default:
                    break;
            }
            //设置签收时间
            if (!TextUtils.isEmpty(bean.getSignTime())) {
                // The sign time string is passed directly to the formatter; an empty or null value
                // shows "未签收".
                String time = DateUtils.timedate(bean.getSignTime());
                mTvSignTime.setText(time);
            } else {
                mTvSignTime.setText("未签收");
            }
            //这是收件人名字
            mTvLogShoujianrenName.setText("" + bean.getReceiveName());
            //这是发件人名字
            mTvLogFajianrenName.setText("" + bean.getSendName());
            //设置发件人手机号
            mTvLogFajianrenPhone.setText("" + bean.getSendPhone());
            //设置收件人手机号
            mTvLogShoujianrenPhone.setText("" + bean.getReceivePhone());
            //设置发件人详细地址
            mTvLogFajianrenDizhiDetail.setText( "" + bean.getSendStreet());

            //'0:不加急,1,:加急
            switch (bean.getIsUrgent()) {
                // 0 shows not urgent and 1 shows urgent, as the comment above says.
                case 0:
                    mTvLogIsJiaJi.setText("不加急");
                    break;
                case 1:
                    mTvLogIsJiaJi.setText("加急");
                    break;
            }
            //设置收件人区域
            mTvLogShoujianrenQuyu.setText(bean.getReceiveProvince() + "-" + bean.getReceiveCity() + "-" + bean.getReceiveArea());
            //设置收件人地址
            mTvLogShoujianrenDizhiDetail.setText("" + bean.getReceiveStreet());
            //设置发件人地址
            mTvLogFajianrenDizhi.setText(bean.getSendProvince() + "-" + bean.getSendCity() + "-" + bean.getSendArea());
            //设置总金额
            mTvPriceTotal.setText( "" + bean.getDiscountMoney());
            //设置图片路径
            if (!TextUtils.isEmpty(bean.getPrescImg1())) {
                // Each non-empty image path is prefixed with the image base URL, added to imglist
                // for preview and loaded into its thumbnail by Glide, so list order follows image
                // 1 then image 2.
                imglist.add(new UserViewInfo(UrlUtil.baseUrl_img + bean.getPrescImg1()));

                Glide.with(this).load(UrlUtil.baseUrl_img + bean.getPrescImg1()).into(mIvLogImg1);
            }
            if (!TextUtils.isEmpty(bean.getPrescImg2())) {
                imglist.add(new UserViewInfo(UrlUtil.baseUrl_img + bean.getPrescImg2()));
                Glide.with(this).load(UrlUtil.baseUrl_img + bean.getPrescImg2()).into(mIvLogImg2);
            }
            //设置发药记录列表
            mFaYaoAdapter = new FaYaoRecordAdapter(R.layout.item_fayao_record, bean.getListInvoices());
            // The dispatch-record adapter wraps bean.getListInvoices(), the same list the click
            // listener in onSuccess indexes by position.
            mRvFayao.setAdapter(mFaYaoAdapter);
        }
    }

    /*
        请求数据*/
    private void getData() {
        // Clearing first means each request carries exactly the two current parameters.
        map.clear();
        map.put(AppConfig.mrId, mrId);
        map.put(AppConfig.token, token);
        // Request code 200 is passed through to the callback, and this activity receives the
        // result in onSuccess or onFail.
        OkGoUtil.getHttp1(200, UrlUtil.url_huajiafayaolog_Detail, map, this);
    }


    private void initView() {
        //设置可见与不可见的LinearLayout;
        mLinIsYinCangFuYongCao = (LinearLayout) findViewById(R.id.lin_isYinCang_fuyong_cao);
        mLinIsYinCangFuYongTang = (LinearLayout) findViewById(R.id.lin_isYinCang_fuyong_tang);
        mLinIsYinCangFuYongZhong = (LinearLayout) findViewById(R.id.lin_isYinCang_fuyong_zhong);
        mLinIsYinCangTang = (LinearLayout) findViewById(R.id.lin_isYinCang_Tang);
        //设置分期RecycleView
        mRecyclerFenQi = (RecyclerView) findViewById(R.id.recycler_fenqi);
        //设置汤药RecycleView
        mRecyclerTangyao = (RecyclerView) findViewById(R.id.recycler_tangyao);
        //设置草药RecycleView
        mRecyclerCaoyao = (RecyclerView)findViewById(R.id.recycler_caoyao);
        //设置中成药RecycleView
        mRecyclerZhongchengyao = (RecyclerView)findViewById(R.id.recycler_zhongchengyao);
        //设置分机药！
        mRecyclerFenjiyao = (RecyclerView)findViewById(R.id.recycler_fenjiyao);
        //设置外复分机药！
        mRecyclerWaifuFenjiyao = (RecyclerView) findViewById(R.id.recycler_waifu_fenjiyao);
        //发药记录RecycleView
        mRvFayao = (RecyclerView) findViewById(R.id.recycler_fayao);
        //设置布局管理器
        mRecyclerCaoyao.setLayoutManager(new LinearLayoutManager(this));
        // Each list gets a vertical LinearLayoutManager; without one a RecyclerView lays out no
        // items.
        mRecyclerFenQi.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTangyao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerZhongchengyao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFenjiyao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerWaifuFenjiyao.setLayoutManager(new LinearLayoutManager(this));
        mRvFayao.setLayoutManager(new LinearLayoutManager(this));
        //添加分隔线
        mRecyclerFenQi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // A vertical divider is added between rows of every list.
        mRecyclerCaoyao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerTangyao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerZhongchengyao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerFenjiyao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerWaifuFenjiyao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRvFayao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置RecycleView是否可以滑动
        mRecyclerFenQi.setNestedScrollingEnabled(false);
        // Nested scrolling is turned off so these lists scroll with the enclosing page rather than
        // on their own.
        mRecyclerCaoyao.setNestedScrollingEnabled(false);
        mRecyclerTangyao.setNestedScrollingEnabled(false);
        mRecyclerZhongchengyao.setNestedScrollingEnabled(false);
        mRecyclerFenjiyao.setNestedScrollingEnabled(false);
        mRecyclerWaifuFenjiyao.setNestedScrollingEnabled(false);
        mRvFayao.setNestedScrollingEnabled(false);
        //设置左上的图标
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        //设置标题名字
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        //设置患者类型
        mTvHuanZheType = (TextView) findViewById(R.id.tv_huanZheType);
        //设置患者名字
        mTvLogIllerName = (TextView) findViewById(R.id.tv_log_iller_name);
        //设置患者性别
        mTvIllerSex = (TextView) findViewById(R.id.tv_iller__sex);
        //设置病名
        mTvLogIllName = (TextView) findViewById(R.id.tv_log_ill_name);
        //设置医院
        mTvLogHosptial = (TextView) findViewById(R.id.tv_log_hosptial);
        //设置是否内部员工
        mTvLogIsNiebuyuangong = (TextView) findViewById(R.id.tv_log_is_niebuyuangong);
        //设置是否远程
        mTvLogIsLaiyuan = (TextView) findViewById(R.id.tv_log_is_laiyuan);
        //设置医生名字
        mTvLogDoctorName = (TextView) findViewById(R.id.tv_log_doctor_name);
        //设置疾病描述
        mEdiIllMiaoshu = (TextView) findViewById(R.id.edi_ill_miaoshu);

        //草药是否存在
        mLinCaoyao = (LinearLayout) findViewById(R.id.lin_caoyao);
        //汤药是否存在！
        mLinTangyao = (LinearLayout) findViewById(R.id.lin_tangyao);
        //中成药是否存在
        mLinZhongchengyao = (LinearLayout) findViewById(R.id.lin_zhongchengyao);
        //分机是否存在
        mLinFenji = (LinearLayout) findViewById(R.id.lin_fenji);
        //外复分机是否存在
        mLinWaifufenji = (LinearLayout) findViewById(R.id.lin_waifufenji);

        //设置用药天数
        mTvLogYongyaoDays = (TextView) findViewById(R.id.tv_log_yongyao_days);
        //设置赠送天数
        mTvLogZengsongDays = (TextView) findViewById(R.id.tv_log_zengsong_days);
        //设置折扣数量
        mTvLogZhekouNum = (TextView) findViewById(R.id.tv_log_zhekou_num);
        //设置煎药费
        mTvJianyaoMoney = (TextView) findViewById(R.id.tv_jianyao_money);
        //设置首药状态
        mTvLogShouyaoState = (TextView) findViewById(R.id.tv_log_shouyao_state);
        //设置已收LinearLayout
        mLinYishou = (LinearLayout) findViewById(R.id.lin_yishou);
        //设置实收的金额
        mTvLogYishouJinE = (TextView) findViewById(R.id.tv_log_yishou_jin_e);
        //设置待收的金额
        mLinDaishou = (LinearLayout) findViewById(R.id.lin_daishou);
        mTvLogDaishouJinE = (TextView) findViewById(R.id.tv_log_daishou_jin_e);
        //设置备注
        mEdiBeizhu = (TextView) findViewById(R.id.edi_beizhu);
        //设置科室
        mTvLogChooseKeshi = (TextView) findViewById(R.id.tv_log_choose_keshi);
        //设置发药医院 mTvLogFayaoHospital
        mTvLogFayaoHospital = (TextView) findViewById(R.id.tv_log__fayao_hospital);
        //设置手机号码
        mTvLogPaintPhone = (TextView) findViewById(R.id.tv_log_paintPhone);
        //设置划价付款类型
        mTvLogYoufeiPaytype = (TextView) findViewById(R.id.tv_log_youfei_paytype);
        //设置分机袋数
        mTvLogFenjiDaishu = (TextView) findViewById(R.id.tv_log_fenji_daishu);
        //设置外复分机袋数
        mTvLogWaifufenjiDaishu = (TextView) findViewById(R.id.tv_log_waifufenji_daishu);
        //设置药品数量
        mTvLogFayaoNums = (TextView) findViewById(R.id.tv_log_fayao_nums);
        //药品总的数量
        mTvLogFayaoTotalNums = (TextView) findViewById(R.id.tv_log_fayao_total_nums);
        //汤药服用类型
        mTvLogTangyaofuyong = (TextView) findViewById(R.id.tv_log_tangyaofuyong);
        //收款时间
        mTvLogPayTime = (TextView) findViewById(R.id.tv_log_PayTime);
        //草药服用类型 mTvLogCaoyaoFuyongleixing
        mTvLogCaoyaoFuyongleixing = (TextView) findViewById(R.id.tv_log_caoyao_fuyongleixing);
        //汤药服用类型 mTvLogTangyaoFuyongleixing
        mTvLogTangyaoFuyongleixing = (TextView) findViewById(R.id.tv_log_tangyao_fuyongleixing);
        //中成药服用类型 mTvLogZhongchengyaoFuyongleixing
        mTvLogZhongchengyaoFuyongleixing = (TextView) findViewById(R.id.tv_log_zhongchengyao_fuyongleixing);
        //图片1
        mIvLogImg1 = (ImageView) findViewById(R.id.iv_log_img1);
        //图片2
        mIvLogImg2 = (ImageView) findViewById(R.id.iv_log_img2);
        //收件人名字
        mTvLogShoujianrenName = (TextView) findViewById(R.id.tv_log_shoujianren_name);
        //发件人名字
        mTvLogFajianrenName = (TextView) findViewById(R.id.tv_log_fajianren_name);
        //发件人手机号
        mTvLogFajianrenPhone = (TextView) findViewById(R.id.tv_log_fajianren_phone);
        //收件人手机号
        mTvLogShoujianrenPhone = (TextView) findViewById(R.id.tv_log_shoujianren_phone);
        //发件人地址
        mTvLogFajianrenDizhi = (TextView) findViewById(R.id.tv_log_fajianren_dizhi);
        //加急类型
        mTvLogIsJiaJi = (TextView) findViewById(R.id.tv_log_is_jia_ji);
        //收件人区域
        mTvLogShoujianrenQuyu = (TextView) findViewById(R.id.tv_log_shoujianren_quyu);
        //收件人地址详情
        mTvLogShoujianrenDizhiDetail = (TextView) findViewById(R.id.tv_log_shoujianren_dizhiDetail);
        //反键人地址详情
        mTvLogFajianrenDizhiDetail = (TextView) findViewById(R.id.tv_log_fajianren_dizhiDetail);
        //总金额
        mTvPriceTotal = (TextView) findViewById(R.id.tv_price_total);
        //关闭按钮
        mTvClose = (TextView) findViewById(R.id.tv_close);
        //签收时间
        mTvSignTime = (TextView) findViewById(R.id.tv_log_fajianren_sign_time);
        //挂号费
        mTvGuaHaoFei = (TextView) findViewById(R.id.tv_choose_guaHaoFei);
        //二次发药按钮
        mTvSecondFaYao = (TextView) findViewById(R.id.tv_secondFaYao);
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the clicked view id set up in setClickListener.
        switch (v.getId()) {
            case R.id.iv_log_img1:
                //查看图片1
                if (imglist.size()>0){

                    // Opens the preview at index 0 with a number indicator; if only image 2 was
                    // loaded, that single entry is what shows.
                    GPreviewBuilder.from(this)
                            .setData(imglist)
                            .setCurrentIndex(0)
                            .setDrag(true,0.6f)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }
                break;
            case R.id.iv_log_img2:
                //查看图片2
                if (imglist.size()>0){
                    // Opens at the last index with a dot indicator. Example: with both images
                    // imglist has size 2 and index 1 is image 2; with only image 1 the size is 1,
                    // so index 0 shows image 1.
                    GPreviewBuilder.from(this)
                            .setData(imglist)
                            .setCurrentIndex(imglist.size()-1)
                            .setDrag(true,0.6f)
                            .setType(GPreviewBuilder.IndicatorType.Dot)
                            .start();
                }
                break;
            // Passes the whole parsed record to FaYaoCompileActivity as an extra, which requires
            // HuaJiaLogDetailsBean to be Serializable or Parcelable; before the response arrives
            // bean is null.
            case R.id.tv_secondFaYao:
                //二次发药
                    startActivity(new Intent(this,FaYaoCompileActivity.class).putExtra("HuaJiaLogDetailsBean",bean));
                break;
                //关闭页面
            case R.id.tv_close:
                // Both the close button and the title-bar back area just finish the activity.
                finish();
                break;
            //关闭页面
            case R.id.lin_title_left:
                finish();
                break;

        }
    }



    @Override
    public void onSuccess(int requestCode, String json) {
        // Any parse or cast failure in this block lands in the catch below, which reports it and
        // shows a toast.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Casting through int requires "code" to be parsed as an Integer; any other type
            // throws and is handled by the catch.
            int code = (int) jsonObject.get("code");
            String msg = (String) jsonObject.get("message");
            // Code 1 is the only success case; any other code shows its number and message in a
            // toast.
            if (code ==1) {
                JSONObject data = (JSONObject) jsonObject.get("data");
                // The instalment array is read directly so it can be parsed into fenqiList apart
                // from the full bean.
                JSONArray arrayList = (JSONArray) data.get("listMs");
                //这是bean信息
                bean = new Gson().fromJson(data.toString(), HuaJiaLogDetailsBean.class);
                //这是解析分期的List
                fenqiList = new Gson().fromJson(arrayList.toString(), new TypeToken<List<HuaJiaLogDetailsBean.ListMsEntity>>() {
                }.getType());
                // initPage must run before the listener below, because it creates mFaYaoAdapter.
                initPage();
                //设置点击事件
                mFaYaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    // Position indexes bean.getListInvoices(), the list the adapter was built
                    // from, so row and invoice stay matched.
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Opens the revise screen for the tapped dispatch record, passing only its
                        // invoiceId.
                        startActivity(new Intent(HuaJiaLogDetailActivity.this,HuaJiaFaYaoReviseActivity.class).putExtra("invoiceId",bean.getListInvoices().get(position).getInvoiceId()));

                    }
                });
            }else {
                // Example: a response with code 0 and message "x" shows "code:0message:x".
                ToastUtil.showToast("code:"+code+"message:"+msg);
            }
        } catch (Exception e) {
            // Sends the caught exception to the Pgyer crash manager, then logs it and shows a
            // parse-failure toast.
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
            ToastUtil.showToast("数据解析失败");
        }
    }

    @Override
    public void onFail(Throwable throwable) {

        // A failed request is only logged, with no toast and no retry, so the page keeps its
        // layout defaults.
        throwable.printStackTrace();
    }
}
