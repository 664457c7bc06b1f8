/*
 * Edits an existing record of a patient, the prescribed medicines, payment and shipping details,
 * which arrives in the intent as a HuaJiaLogDetailsBean, and posts the edited form to
 * UrlUtil.url_huajiafayaoSecond. Each of the five medicine categories is held twice: a
 * MedicineBean list that is serialized to JSON for the server, and a parallel YaoPinBean list that
 * a RecyclerView adapter displays. Every add or delete must therefore update both lists. After any
 * change to the items, handleBan rebuilds the combined YaoPinList and sets each row's fan flag
 * from fixed name pairs, and CountPrice recomputes the cost totals, sale totals and discounted
 * price. Choices of doctor, hospital, disease, department, medicine, XieDingFang prescription,
 * address and images come back through onActivityResult.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.DepartActivity;
import com.example.administrator.guangjia.Yishawn.DiseaseActivity;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_CaoYao;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_FenJiYao;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_TangYao;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_WaiFuFenJiYao;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.HuaJiaAdapter_ZhongChengYaoYao;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogDetailsBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.YaoPinBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.price.HospitalActivity;
import com.example.administrator.guangjia.price.MedStoreActivity;
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.price.PrescActivity;
import com.example.administrator.guangjia.price.PrescBean;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.pop.CommonPopupWindow;
import com.example.administrator.guangjia.util.zhengze.RegexUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the click listener, the radio-group listener for every group on the
 * screen, the date callback for the pay-time picker and the cancel listener for DialogHelper, so
 * each callback switches on view or request ids.
 */
public class FaYaoCompileActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnDateSetListener, OnDialogCancelListener {

    /**
     * Request codes given to startActivityForResult and matched in onActivityResult. They must
     * stay distinct from each other and from 188, which the image picker in choosePic uses.
     */
    private final int CODE_SEND = 1092;
    private final int RESULTCODE_CHOOSE_YAOPIN = 200;
    private final int GETDOCTOR = 201;
    private final int GETHOSPITAL = 202;
    private final int GETILLNAME = 203;
    private final int GETXIEDINGFANG = 204;
    private final int CHOOSEKESHI = 205;
    private final int GETFAJIANRENDIZHI = 206;
    private final int GETSHOUJIANRENDIZHI = 207;
    private final int GETFAYAOHOSPITAL = 208;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleRight;
    private DialogHelper dialogHelper;

    /**
     * Rebuilt by choosePayTime on every tap of the pay-time label, so the picker always opens with
     * the current time selected.
     */
    private TimePickerDialog mDialogAll;

    /**
     * Built in onCreate as "android_" followed by the stored userId, and sent under the
     * AppConfig.token key in startSend; an empty stored id gives just the prefix.
     */
    private String token;
    private String uid;

    private LinearLayout mLinGuoNei;
    private RadioGroup mRadiogroupKuaiDi;
    private TextView mChooseJiaJi;
    private EditText mEdiIllName;
    private RadioGroup mIllRadioGroupSex;
    private RadioButton mRadioNan;
    private RadioButton mRadioNv;
    private TextView mTvChooseIllName;
    private EditText mEdiIllMiaoshu;
    private EditText mEdiPaintPhone;
    private TextView mTvChooseKeshi;
    private TextView mTvChooseDoctorName;
    private TextView mTvChoosHosptial;
    private TextView mTvChooseFenjiType;
    private TextView mTvChooseWaifuType;
    private TextView mTvChooseYaoPin;
    private TextView mTvChooseYongyaoType;
    private EditText mEdiYongyaoNum;
    private TextView mTvYaopunAdd;
    private EditText mEdiYoufeiPaytype;
    private EditText mEdiFayaoNums;
    private EditText mEdiFayaoTotalNums;
    private RadioGroup mRadiogroupCaoyao;
    private RadioButton mRadioCaoyaoNeifu;
    private RadioButton mRadioCaoyaoWaifu;
    private RadioGroup mRadiogroupTangyao;
    private RadioButton mRadioTangyaoNeifu;
    private RadioButton mRadioTangyaoWaifu;
    private RadioGroup mRadiogroupZhongchengyao;
    private RadioButton mRadioZhongchengyaoNeifu;
    private RadioButton mRadioZhongchengyaoWaifu;
    private ImageView mIvChooseImg1;
    private ImageView mIvChooseImg2;
    private EditText mEdiShoujianrenName;
    private EditText mEdiFajianrenName;
    private EditText mEdiFajianrenPhone;
    private EditText mEdiShoujianrenPhone;
    private TextView mTvChooseShoujianrenQuyu;
    private EditText mEdiShoujianrenDizhiDetail;
    private EditText mEdiFajianrenDizhiDetail;
    private TextView mTvChoosePersonType;
    private TextView mTvChooseJiaJi;
    private TextView mTvFajianrenDizhi;
    private TextView mTvChooseFayaoHospital;
    private TextView mTvChooseIsLaiyuan;
    private LinearLayout mLinCaoyaoR;
    private LinearLayout mLinTangyaoR;
    private LinearLayout mLinZhongchengyaoR;
    private LinearLayout mLinFenjiR;
    private LinearLayout mLinWaifufenjiR;
    private RecyclerView mRecyclerCaoYao;
    private RecyclerView mRecyclerTangYao;
    private RecyclerView mRecyclerZhongChengYao;
    private RecyclerView mRecyclerFenJiYao;
    private RecyclerView mRecyclerWaiFuFenJiYao;
    private HuaJiaAdapter_CaoYao adapter_caoyao;
    private HuaJiaAdapter_ZhongChengYaoYao adapter_tangyao;
    private HuaJiaAdapter_TangYao adapter_zhongchengyao;
    private HuaJiaAdapter_FenJiYao adapter_fen;
    private HuaJiaAdapter_WaiFuFenJiYao adapter_wai;
    private LinearLayout mLinIsYinCangWaiFu;
    private LinearLayout mLinIsYinCangFen;
    private LinearLayout mLinIsYinCangTang;
    private LinearLayout mLinIsYinCangFuYongCao;
    private LinearLayout mLinIsYinCangFuYongTang;
    private LinearLayout mLinIsYinCangFuYongZhong;
    private EditText mEdiYongyaoDays;
    private EditText mEdiZengsongDays;
    /**
     * Its watcher rejects values below 8 by clearing the field, and CountPrice divides the number
     * by 10, so an empty field means full price.
     */
    private EditText mEdiZhekouNum;   //折扣数
    private EditText mEdiJianyaoMoney;   //煎药费
    private TextView mTvChooseShouyaoState;  //收货状态
    private TextView mTvPriceTotal;

    private TextView mTvHuajianCommmit;
    private TextView mTvChooseXiedingfang;
    /**
     * Inflated once in initView and reused for every type popup; chooseYongYaoType empties the
     * inner lin container before adding new rows, so rows from earlier openings never pile up.
     */
    private ScrollView pop_layout;
    private LinearLayout lin;
    private CommonPopupWindow popupWindow;
    private TextView mTvTitleName;
    private TextView mTvFenjiDanwei;
    private EditText mFenjiTypeNum;
    private LinearLayout mLinFenji;
    private EditText mTvWaifuTypeNum;
    private TextView mTvWaifuDanwei;
    private LinearLayout mLinWaifu;
    private EditText mEdiFenJiNum;   //粉剂支或袋
    private TextView mTvFenJiNumDanWei;   // 支 或 袋
    private EditText mEdiTangYaoHaoSheng;  //毫升数
    private EditText mEdiWaiFuFenJiNum;          //外敷粉剂支或袋
    private TextView mTvWaiFuFenJiNumDanWei;     //外敷粉剂单位
    /**
     * mEdiYiShouJinE and mEdiYishouJinE are looked up with the same id, as are mLinYiShou and
     * mLinYishou, so each pair refers to one view and a write through either name is what
     * startSend later reads.
     */
    private EditText mEdiYiShouJinE;       //已收金额
    private LinearLayout mLinDaiShou;      //判断 已收金额是否显示(收货状态)
    private LinearLayout mLinYiShou;     //判断已收金额是否显示
    private LinearLayout mLinYishou;     //判断已收金额是否显示
    private EditText mEdiYishouJinE;       //已收金额
    private LinearLayout mLinDaishou;          //判断已收金额是否显示
    private EditText mEdiBeizhu;      //备注
    private LinearLayout mLinPayTime;
    private TextView mTvChoosePayTime;
    private TextView mTvChooseTangyaofuyong;
    private TextView mTvFanyaoTip;

    /**
     * The values 0 to 4 double as indexes into yaopinType and as the medType codes stored on
     * MedicineBean. chooseYongYaoType sets YongYaoType to the index of the tapped label, so the
     * order of yaopinType must match these constants.
     */
    private final int YaoType_CAOYAO = 0;
    private final int YaoType_TANGYAO = 1;
    private final int YaoType_FENJI = 2;
    private final int YaoType_ZHONGCHENGYAO = 3;
    private final int YaoType_WAIFUFENJI = 4;


    /**
     * These flags track which unit label the powder and external-powder count fields show; the
     * onClick handlers flip them together with the map keys FEN_JI_ZONGSHU and
     * WAIFUFEN_JI_ZONGSHU.
     */
    private boolean is_zhi_waifu = false;
    private boolean is_zhi_fenji = false;
    /**
     * Set only from the SelectCity2 result in onActivityResult. initPage fills the address labels
     * from the record but not these fields, so startSend sends "空" for any region the user has not
     * picked again in this session.
     */
    private String shou_province;
    private String shou_city;
    private String shou_area;
    private String fa_province;
    private String fa_city;
    private String fa_area;
    /**
     * Name groups read by ban(): a name in ban0 conflicts with any name in ban1, ban2 with ban3,
     * and ban4 with ban5, each in both directions.
     */
    private String[] ban0 = {
            "乌头", "川乌",
            "草乌", "附子",
            "黑顺片", "白附子",
            "黑附子", "制附子"};
    private String[] ban1 = {"半夏", "姜半夏",
            "清半夏", "明半夏",
            "瓜蒌", "全瓜蒌",
            "瓜蒌皮", "瓜蒌仁",
            "天花粉", "川贝",
            "浙贝", "白蔹",
            "白芨"};
    private String[] ban2 = {"藜芦"};
    private String[] ban3 = {"人参", "沙参",
            "南沙参", "丹参",
            "玄参", "元参",
            "苦参", "细辛",
            "芍药", "白芍",
            "白芍药", "赤芍",
            "赤芍药"};
    private String[] ban4 = {"甘草"};
    private String[] ban5 = {"甘遂", "京大戟",
            "大戟", "海藻",
            "芫花"};
    /**
     * Fixed-size list views over the ban arrays so that ban() can use contains(), which scans each
     * group in order.
     */
    private List<String> list0 = Arrays.asList(ban0);  //附子类
    private List<String> list1 = Arrays.asList(ban1);
    private List<String> list2 = Arrays.asList(ban2);
    private List<String> list3 = Arrays.asList(ban3);
    private List<String> list4 = Arrays.asList(ban4);
    private List<String> list5 = Arrays.asList(ban5);
    /**
     * Set from the chosen DiseaseBean; startSend sends it as "dId" and then overwrites that key
     * with the bean's own id when diseaseBean is present.
     */
    private int dId;
    /**
     * These beans stay null until the matching picker returns in this session; initPage fills only
     * the label text, so code that reads them, such as startSend and addXieDingFang, must allow
     * for null.
     */
    private DoctorBean doctorBean;
    private HospitalBean hosptalBean;
    private HospitalBean fayao_hosptalBean;
    private DiseaseBean diseaseBean;

    //配药类型数组
    String[] yaopinType = new String[]{"草药", "汤药", "粉剂", "中成药", "外服粉剂"};
    /**
     * These label arrays are indexed by the state ints below: isNeiBuYuanGong by
     * is_nei_bu_yuan_gong, isJiaJi by jiaJiState, DataType by fj_dateType or wf_dateType,
     * tangyaofuyong by tangyaofuyongstate, and isLaiYuan by is_laiyuan.
     */
    String[] isNeiBuYuanGong = new String[]{"非内部员工", "内部员工"};
    String[] isJiaJi = new String[]{"不加急", "加急"};
    String[] DataType = new String[]{"按天计算", "按月计算", "按总量计算"};
    /**
     * Indexed by sh_state in onClick. startSend matches the label text rather than the index, so a
     * "转账" label set by initPage, which is not in this array, still selects the "transfer" type.
     */
    final String[] shouHuoState = new String[]{"已收", "代收", "现付+代收", "分期"};
    final String[] tangyaofuyong = new String[]{"没有汤药", "一天一袋", "一天两袋", "一天三袋"};
    private String[] isLaiYuan = new String[]{"远程就诊", "来院就诊"};

    /**
     * -1 means no radio button has been picked; startSend leaves out herbOral, decoctOral or
     * patentOral while the value is still negative.
     */
    private int caoyaofuyongleixing = -1;    //草药服用方式标识
    private int tangyaofuyongleixing = -1;  //煎药服用方式标识
    private int zhongchengyaofuyongleixing = -1;  //中成药服用方式标识
    private int is_nei_bu_yuan_gong = 0;           //内部员工
    private int is_laiyuan = 0;      //是否来院就诊
    /**
     * Index into tangyaofuyong, from 0 to 3. startSend multiplies it by the total days for
     * "decoctSpec" and sends "decoctionBag" only when it is above 0.
     */
    private int tangyaofuyongstate = 0;   //汤药服用状态
    /**
     * onClick cycles it through 0, 1 and 2. Value 2 selects DataType[2], hides the number row and
     * forces mFenjiTypeNum to "1", and startSend then sends neither PowderDay nor PowderMonth.
     */
    private int fj_dateType = 0;         //1 月  0 天
    private int wf_dateType = 0;         //1 月  0 天
    private int jiaJiState = 0;         //是否加急
    private int sh_state = 0;               //收货状态
    private int YongYaoType = 0;               //用药类型

    /**
     * Passed back into PictureSelector so that earlier picks show as selected; replaced by each
     * new result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Grows with every image result and is never cleared, so repeated picks add more files.
     */
    private List<File> imgList = new ArrayList<>();

    /**
     * Scratch lists that startSend clears and refills with the prescription items followed by the
     * XieDingFang items for the "detail" and "decoction" keys.
     */
    private List<MedicineBean> CaoYaoListZong = new ArrayList<>();
    private List<MedicineBean> TangYaoListZong = new ArrayList<>();

    /**
     * Merged list of every display row, rebuilt only by handleBan. AddYaoPin checks it for
     * duplicates, so it reflects the rows as of the last handleBan call and stays empty until the
     * first call.
     */
    private List<YaoPinBean> YaoPinList = new ArrayList<>();
    /**
     * Display rows, one list per category, shown by the adapters. handleBan clears and refills
     * these same list objects instead of replacing them, so any holder of these lists sees the new
     * contents.
     */
    private List<YaoPinBean> YaoPinList_Cao = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Tang = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Zhong = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Fen = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Wai = new ArrayList<>();

    /**
     * Server-side item lists for each category. initPage may replace them with lists parsed by
     * Gson from the record, and the delete handlers and CountPrice read whichever list object the
     * field holds at that moment.
     */
    private List<MedicineBean> CaoYaoList = new ArrayList<>();
    private List<MedicineBean> TangYaoList = new ArrayList<>();
    private List<MedicineBean> ZhongChengYaoList = new ArrayList<>();
    private List<MedicineBean> FenJiList = new ArrayList<>();
    private List<MedicineBean> WaiFuFenJIList = new ArrayList<>();
    /**
     * Items brought in from a PrescBean; CountPrice prices them separately, and startSend sends
     * them both on their own and merged with the prescription lists.
     */
    private List<MedicineBean> CaoYaoXieDingFang = new ArrayList<>();
    private List<MedicineBean> TangYaoXieDingFang = new ArrayList<>();
    /**
     * This field is hidden by a local map of the same name inside startSend.
     */
    HashMap<String, File> fileMap = new HashMap<>();
    /**
     * Form parameters reused across submissions; startSend clears it first, so values left by an
     * attempt that failed validation do not carry over.
     */
    HashMap<String, String> map = new HashMap<>();
    private MedicineBean medicineBean;
    /**
     * The medicine picked last in MedStoreActivity; AddYaoPin reads its prices, so it must be set
     * before a medicine can be added.
     */
    private MedicineBean medicineBean_data;
    /**
     * Holds the YaoPinBean created last. The doctor, hospital and disease results write into this
     * bean, which may already sit in a display list.
     */
    private YaoPinBean yaoPinBean = new YaoPinBean();
    private DepartBean departBean;
    private HuaJiaLogDetailsBean bean;
    /**
     * Counts the PrescBean results received so far, for the label text only; it still counts up
     * when the detail JSON then fails to parse.
     */
    private int num = 0;
    private double add_chengbenjia;
    private int ill_sex = 0;   //病人性别  男
    /**
     * A value of 10 means no discount: CountPrice multiplies the non-fee total by zhe_kou_shu /
     * 10, so 8.5 charges 85 percent.
     */
    private double zhe_kou_shu = 10; //折扣数
    /**
     * Decoction fee, added after the discount so it is never reduced by it; the fee watcher resets
     * it to 0 when the field is cleared.
     */
    private double jianYaoFei = 0;   //煎药费
    /**
     * CountPrice sets it from the days field, with 1 when the field is empty. Sale prices scale by
     * this value alone, while costs scale by it plus the free days.
     */
    private int yongyaodays;   //用药天数
    private String timedate;
    /**
     * Undiscounted total including the decoction fee; startSend sends it as "oldMoney".
     */
    private double zongYuanJia = 0;
    private double yi_shou_jin_e = 0;  //已收金额
    private double unpay = 0;        // 未付
    private double paid = 0;         //已付
    /**
     * Final discounted total that startSend sends as "discountMoney"; the unpaid amount is this
     * minus the amount received.
     */
    private double zhekouPrice;      // 总折后价
    private double fenji_chengben = 0;      // 粉剂成本
    private double fenji_shoujia = 0;      // 粉剂售价
    private double waifu_fenji_chengben = 0;      // 外敷粉剂成本
    private double waifu_fenji_shoujia = 0;      // 外敷粉剂售价
    private double caoyao_chengben = 0;      // 草药成本
    private double caoyao_shoujia = 0;      // 草药售价
    /**
     * Totals for the XieDingFang items, kept apart from the prescription totals and added into the
     * grand totals in CountPrice.
     */
    private double caoyaox_chengben = 0;        //草药的方成本
    private double caoyaox_shoujia = 0;        //草药的方售价
    private double tangyaox_chengben = 0;        //汤药的方成本
    private double tangyaox_shoujia = 0;        //汤药的方售价
    private double tangyao_chengben = 0;      // 汤药成本
    private double tangyao_shoujia = 0;      // 汤药售价
    private double zhongchengyao_chengben = 0;      // 中成药成本
    private double zhongchengyao_shoujia = 0;      // 中成药售价
    /**
     * Sum of every category cost, without the decoction fee.
     */
    private double zong_cheng_ben_jia = 0;     //总成本价
    /**
     * Map keys whose names follow the selected unit: the onClick unit toggles switch them between
     * the "...Num"/"...Package" and "...Bag" forms, and startSend sends the count field under
     * whichever key is current.
     */
    private String FEN_JI_ZONGSHU = "powderNum";
    private String WAIFUFEN_JI_ZONGSHU = "outPowderPackage";


    /**
     * Recomputes every row's fan flag against all rows of all categories, then sorts the rows back
     * into their category lists and refreshes all five adapters. It must run after any add or
     * remove, because a flag depends on the rows that are present at that moment.
     */
    private void handleBan() {
        // Rows are merged in fixed category order, so a row's index here decides which partners
        // ban()'s forward-only name checks can see.
        YaoPinList.clear();
        YaoPinList.addAll(YaoPinList_Cao);
        YaoPinList.addAll(YaoPinList_Tang);
        YaoPinList.addAll(YaoPinList_Zhong);
        YaoPinList.addAll(YaoPinList_Fen);
        YaoPinList.addAll(YaoPinList_Wai);
        for (int i = 0; i < YaoPinList.size(); i++) {
            YaoPinBean yaoPinBean = YaoPinList.get(i);
            // Flags are cleared first because ban() only ever sets them to true; without the
            // reset, a flag would remain after its partner was deleted.
            yaoPinBean.setFan(false);
            ban(yaoPinBean, i, YaoPinList);
        }
        // The category lists are cleared only after the loop above, since YaoPinList holds the
        // same row objects and the flags are already set on them.
        YaoPinList_Cao.clear();
        YaoPinList_Tang.clear();
        YaoPinList_Zhong.clear();
        YaoPinList_Fen.clear();
        YaoPinList_Wai.clear();
        // Rows go back by their yaopin_type label; a row whose label matches none of the five
        // cases is dropped from every display list.
        for (int i = 0; i < YaoPinList.size(); i++) {
            switch (YaoPinList.get(i).getYaopin_type()) {
                case "草药":
                    YaoPinList_Cao.add(YaoPinList.get(i));
                    break;
                case "汤药":
                    YaoPinList_Tang.add(YaoPinList.get(i));
                    break;
                case "中成药":
                    YaoPinList_Zhong.add(YaoPinList.get(i));
                    break;
                case "粉剂":
                    YaoPinList_Fen.add(YaoPinList.get(i));
                    break;
                case "外服粉剂":
                    YaoPinList_Wai.add(YaoPinList.get(i));
                    break;
            }
        }
        // Each adapter is told its whole list changed, since rows may have been regrouped or
        // re-flagged anywhere in it.
        adapter_caoyao.notifyDataSetChanged();
        adapter_tangyao.notifyDataSetChanged();
        adapter_zhongchengyao.notifyDataSetChanged();
        adapter_fen.notifyDataSetChanged();
        adapter_wai.notifyDataSetChanged();
    }


    /*
     * 判断有无反药
     */
    private void ban(YaoPinBean yaoPinBean, int i, List<YaoPinBean> list) {
        // First pass: for the six name groups, scans the whole list in both directions, so both
        // members of a conflicting pair get flagged. For example, with rows 半夏 and 附子, 半夏 finds 附子
        // in list0 and 附子 finds 半夏 in list1. Parameter i is used only by the second pass.
        if (list0.contains(yaoPinBean.getYaopin_name())) {//乌头类
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list1.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list1.contains(yaoPinBean.getYaopin_name())) {//半夏、瓜蒌、贝母类
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list0.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list2.contains(yaoPinBean.getYaopin_name())) {//藜芦
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list3.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list3.contains(yaoPinBean.getYaopin_name())) {//参类、细辛、芍药
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list2.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list4.contains(yaoPinBean.getYaopin_name())) {//甘草
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list5.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list5.contains(yaoPinBean.getYaopin_name())) {
            for (int j = 0; j < list.size(); j++) {
                YaoPinBean bean = list.get(j);
                if (list4.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        }

        // Second pass over named pairs, which looks only at rows after index i. With rows [丁香,
        // 郁金], row 0 is flagged and row 1 is not, unless the first pass already flagged it. Names
        // such as 人参 and 川乌 appear in both passes, and either pass can set the flag.
        switch (yaoPinBean.getYaopin_name()) {
            case "硫磺":
                // Starting at i + 1 restricts the check to rows that come later in YaoPinList's
                // fixed merge order.
                for (int j = i + 1; j < list.size(); j++) {
                    if ("朴硝".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "朴硝":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("硫磺".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "水银":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("砒霜".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "砒霜":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("水银".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;

            case "狼毒":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("密陀僧".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "密陀僧":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("狼毒".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "巴豆":
                for (int j = i + 1; j < list.size(); j++) {
                    YaoPinBean bean = list.get(j);
                    // One name here conflicts with either of two partner names, so the loop stops
                    // at the first one found.
                    if ("川军".equals(bean.getYaopin_name()) || "大黄".equals(bean.getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "川军":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("巴豆".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "大黄":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("巴豆".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "丁香":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("郁金".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "郁金":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("丁香".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "犀角":
                for (int j = i + 1; j < list.size(); j++) {
                    YaoPinBean bean = list.get(j);
                    if ("川乌".equals(bean.getYaopin_name()) || "草乌".equals(bean.getYaopin_name())
                            || "何首乌".equals(bean.getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;

            // These three names share one check against 犀角.
            case "川乌":
            case "草乌":
            case "何首乌":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("犀角".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "牙硝":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("京三棱".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "京三棱":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("牙硝".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "官桂":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("石脂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "石脂":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("官桂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "人参":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("五灵脂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "五灵脂":
                for (int j = i + 1; j < list.size(); j++) {
                    if ("人参".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must come before initView looks up views, and
        // setClickListener must come after initData so that the delete listeners go to the
        // adapters that are finally installed.
        super.onCreate(savedInstanceState);
        dialogHelper = new DialogHelper(this, this);
        // userId comes from shared preferences, with an empty default, and is used only to build
        // the token.
        uid = SpUtil.getString(this, "userId", "");
        token = "android_" + uid;

        setContentView(R.layout.activity_fa_yao_compile);
        // initView ends by calling initPage, which fills the fields from the record before any
        // text watcher exists, so those setText calls do not trigger CountPrice; initPage calls it
        // once itself.
        initView();
        // Replaces the adapters that initPage installed with new ones over the same lists; the
        // delete listeners set by initPage stay on the discarded adapters.
        initData();
        IsShowHideView();
        // Because the radio buttons were checked in initPage before this registers the listener,
        // ill_sex and the three -1 route values do not reflect those initial checks until the user
        // changes a button.
        setClickListener();
    }

    /**
     * Shows or hides each category's option rows according to whether its MedicineBean list is
     * empty. XieDingFang items alone do not count, so a category holding only those items keeps
     * these rows hidden.
     */
    private void IsShowHideView() {
        Log.e("ppppppppp", "IsShowHideView: " + YaoPinList_Cao.size() );
        if (CaoYaoList.size() > 0) {
            mLinIsYinCangFuYongCao.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangFuYongCao.setVisibility(View.GONE);
        }

        // The decoction list controls two rows at once, the section itself and its route row.
        if (TangYaoList.size() > 0) {
            mLinIsYinCangTang.setVisibility(View.VISIBLE);
            mLinIsYinCangFuYongTang.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangTang.setVisibility(View.GONE);
            mLinIsYinCangFuYongTang.setVisibility(View.GONE);
        }

        if (ZhongChengYaoList.size() > 0) {
            mLinIsYinCangFuYongZhong.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangFuYongZhong.setVisibility(View.GONE);
        }
        if (FenJiList.size() > 0) {
            mLinIsYinCangFen.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangFen.setVisibility(View.GONE);
        }
        if (WaiFuFenJIList.size() > 0) {
            mLinIsYinCangWaiFu.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangWaiFu.setVisibility(View.GONE);
        }
    }

    /*
     * 点击事件
     */
    private void setClickListener() {

        // The same listener handles every radio group, because all button ids differ; see
        // onCheckedChanged.
        mRadiogroupKuaiDi.setOnCheckedChangeListener(this);

        mEdiJianyaoMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // CountPrice changes jianYaoFei only when the text is a number, so clearing the
                // field must reset the fee here or the old fee would stay in the totals.
                if (TextUtils.isEmpty(s)) {
                    jianYaoFei = 0;
                }
                CountPrice();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdiZhekouNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A non-numeric, non-empty value keeps the previous zhe_kou_shu; CountPrice then
                // leaves zhekouPrice at the 0 it starts from, because only numeric text sets a
                // discounted price.
                if (!TextUtils.isEmpty(s.toString())) {
                    boolean isNumber = RegexUtils.isIntOrDouble(s.toString());
                    if (isNumber) {
                        double zhekou = Double.parseDouble(s.toString());
                        // A value under 8 restores 10 and empties the field. setText("") runs this
                        // watcher again with empty text, which sets 10 and recounts.
                        if (zhekou < 8) {
                            zhe_kou_shu = 10;
                            mEdiZhekouNum.setText("");
                            ToastUtil.showToast("最低折扣不能小于8折");
                        } else {
                            zhe_kou_shu = zhekou;
                        }
                    }
                } else {
                    zhe_kou_shu = 10;
                }
                CountPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mTvFenJiNumDanWei.setOnClickListener(this);
        mTvWaiFuFenJiNumDanWei.setOnClickListener(this);

        mIvChooseImg1.setOnClickListener(this);
        mIvChooseImg2.setOnClickListener(this);
        mTvChoosHosptial.setOnClickListener(this);

        mTvChooseFayaoHospital.setOnClickListener(this);
        mTvChooseShoujianrenQuyu.setOnClickListener(this);
        mTvFajianrenDizhi.setOnClickListener(this);
        mTvChoosePersonType.setOnClickListener(this);
        mTvChooseIsLaiyuan.setOnClickListener(this);
        mTvChooseJiaJi.setOnClickListener(this);
        mTvChooseShouyaoState.setOnClickListener(this);
        mLinTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
        mTvChooseDoctorName.setOnClickListener(this);
        mTvChooseIllName.setOnClickListener(this);
        mTvChooseShouyaoState.setOnClickListener(this);
        mTvChooseFenjiType.setOnClickListener(this);
        mTvChooseWaifuType.setOnClickListener(this);
        mTvChooseKeshi.setOnClickListener(this);
        mTvChooseYaoPin.setOnClickListener(this);
        mTvChooseYongyaoType.setOnClickListener(this);
        mTvYaopunAdd.setOnClickListener(this);
        mTvChooseXiedingfang.setOnClickListener(this);
        mTvChooseTangyaofuyong.setOnClickListener(this);
        mTvChoosePayTime.setOnClickListener(this);
        // Clearing the field only resets yi_shou_jin_e; the totals do not depend on the amount
        // received, so there is no recount.
        mEdiYiShouJinE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    yi_shou_jin_e = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // startSend is reached only through onSingleClick; onFastClick shows a toast and sends
        // nothing.
        mTvHuajianCommmit.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startSend();  //提交
            }

            @Override
            protected void onFastClick() {
                ToastUtil.showToast("亲，你的手速过快！");
            }
        });

        mFenjiTypeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is ignored here, so the displayed total keeps the old multiplier
                // until something else calls CountPrice, which then treats empty as 1.
                if (!TextUtils.isEmpty(s)) {
                    CountPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTvWaifuTypeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    CountPrice();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEdiYongyaoDays.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The value set here is short-lived, since CountPrice reads the field again at
                // once and sets yongyaodays itself: 1 for empty text, or the parsed number, 0
                // included.
                if (TextUtils.isEmpty(s)) {
                    yongyaodays = 1;
                } else {
                    if (Integer.valueOf(s.toString()) == 0) {
                        ToastUtil.showToast("用药天数不能为0");
                        yongyaodays = 1;
                    }
                }
                CountPrice();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // All three route groups and the sex group report to onCheckedChanged, which tells them
        // apart by button id.
        mIllRadioGroupSex.setOnCheckedChangeListener(this);
        mRadiogroupCaoyao.setOnCheckedChangeListener(this);
        mRadiogroupTangyao.setOnCheckedChangeListener(this);
        mRadiogroupZhongchengyao.setOnCheckedChangeListener(this);
        // These attach the delete handlers to the adapters that initData created, replacing
        // nothing, because the earlier listeners were set on adapters that are no longer
        // installed.
        del_caoyao();
        del_tangyao();
        del_zhongchengyao();
        del_fenji();
        del_waifufenji();
    }

    /**
     * Handles child taps on a herbal row. A delete removes every MedicineBean whose name matches
     * the row, from both CaoYaoList and CaoYaoXieDingFang, then removes the row. Any tap, a plain
     * content tap included, re-runs the flag check, the totals and the section visibility.
     */
    private void del_caoyao() {
        adapter_caoyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // remove(i--) steps the index back so the element that shifts into slot i is
                    // tested too; this way every item with the same name goes, not just the first
                    // one.
                    for (int i = 0; i < CaoYaoList.size(); i++) {
                        if (CaoYaoList.get(i).getMedicineName().equals(YaoPinList_Cao.get(position).getYaopin_name())) {
                            Log.i("TAG123", CaoYaoList.size() + "移除了处方-草药:" + CaoYaoList.get(i).getMedicineName());
                            CaoYaoList.remove(i--);
                        }
                    }
                    // The same name is also removed from the XieDingFang list, so one delete can
                    // clear matching items from both sources.
                    for (int i = 0; i < CaoYaoXieDingFang.size(); i++) {
                        if (CaoYaoXieDingFang.get(i).getMedicineName().equals(YaoPinList_Cao.get(position).getYaopin_name())) {
                            Log.i("TAG123", CaoYaoXieDingFang.size() + "移除了协定方-草药:" + CaoYaoXieDingFang.get(i).getMedicineName());
                            CaoYaoXieDingFang.remove(i--);
                        }
                    }
                    // The row is removed only after both loops, because each loop reads its name
                    // through position in every iteration.
                    YaoPinList_Cao.remove(position);
                    adapter_caoyao.notifyDataSetChanged();
                }
                // handleBan runs even on a content tap, which rebuilds and re-flags all rows
                // without changing them.
                handleBan();
                CountPrice();
                if (view.getId() == R.id.tv_hjfy_delete) {
                    ToastUtil.showToast("已删除此药品");
                }
                IsShowHideView();
            }
        });
    }

    private void del_tangyao() {
        adapter_tangyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // Same removal as the herbal handler, against TangYaoList and
                    // TangYaoXieDingFang; the row at position supplies the name for both loops, so
                    // it is removed last.
                    for (int i = 0; i < TangYaoList.size(); i++) {
                        if (TangYaoList.get(i).getMedicineName().equals(YaoPinList_Tang.get(position).getYaopin_name())) {
                            Log.i("TAG123", TangYaoList.size() + "移除了处方-汤药:" + TangYaoList.get(i).getMedicineName());
                            TangYaoList.remove(i--);
                        }
                    }
                    for (int i = 0; i < TangYaoXieDingFang.size(); i++) {
                        if (TangYaoXieDingFang.get(i).getMedicineName().equals(YaoPinList_Tang.get(position).getYaopin_name())) {
                            Log.i("TAG123", TangYaoXieDingFang.size() + "移除了协定方-汤药:" + TangYaoXieDingFang.get(i).getMedicineName());
                            TangYaoXieDingFang.remove(i--);
                        }
                    }
                    YaoPinList_Tang.remove(position);
                    adapter.notifyDataSetChanged();
                }
                handleBan();
                CountPrice();
                if (view.getId() == R.id.tv_hjfy_delete) {
                    ToastUtil.showToast("已删除此药品");
                }
                IsShowHideView();
            }
        });
    }

    private void del_zhongchengyao() {
        adapter_zhongchengyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // Only ZhongChengYaoList is searched, because items of this category have no
                    // XieDingFang list.
                    for (int i = 0; i < ZhongChengYaoList.size(); i++) {
                        if (ZhongChengYaoList.get(i).getMedicineName().equals(YaoPinList_Zhong.get(position).getYaopin_name())) {
                            Log.i("TAG123", ZhongChengYaoList.size() + "移除了处方-中成药:" + ZhongChengYaoList.get(i).getMedicineName());
                            ZhongChengYaoList.remove(i--);
                        }
                    }
                    YaoPinList_Zhong.remove(position);
                    adapter.notifyDataSetChanged();
                }
                handleBan();
                CountPrice();
                if (view.getId() == R.id.tv_hjfy_delete) {
                    ToastUtil.showToast("已删除此药品");
                }
                IsShowHideView();
            }
        });
    }

    private void del_fenji() {
        adapter_fen.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // Removes every powder item with this row's name; CountPrice then drops its
                    // cost and price, which were scaled by the powder day count.
                    for (int i = 0; i < FenJiList.size(); i++) {
                        if (FenJiList.get(i).getMedicineName().equals(YaoPinList_Fen.get(position).getYaopin_name())) {
                            Log.i("TAG123", FenJiList.size() + "移除了粉剂药:" + FenJiList.get(i).getMedicineName());
                            FenJiList.remove(i--);
                        }
                    }
                    YaoPinList_Fen.remove(position);
                    adapter.notifyDataSetChanged();
                }
                handleBan();
                CountPrice();
                if (view.getId() == R.id.tv_hjfy_delete) {
                    ToastUtil.showToast("已删除此药品");
                }
                IsShowHideView();
            }
        });
    }

    private void del_waifufenji() {
        adapter_wai.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // Removes every external-powder item with this row's name, then the row
                    // itself; the totals and section visibility are recomputed below.
                    for (int i = 0; i < WaiFuFenJIList.size(); i++) {
                        if (WaiFuFenJIList.get(i).getMedicineName().equals(YaoPinList_Wai.get(position).getYaopin_name())) {
                            Log.i("TAG123", WaiFuFenJIList.size() + "移除了处方-外敷粉剂药:" + WaiFuFenJIList.get(i).getMedicineName());
                            WaiFuFenJIList.remove(i--);
                        }
                    }
                    YaoPinList_Wai.remove(position);
                    adapter.notifyDataSetChanged();
                }
                handleBan();
                CountPrice();
                if (view.getId() == R.id.tv_hjfy_delete) {
                    ToastUtil.showToast("已删除此药品");
                }
                IsShowHideView();
            }
        });
    }


    /**
     * Creates one adapter per category over the display lists and installs them. setClickListener
     * must run afterwards so that these adapters get the delete handlers.
     */
    private void initData() {
        adapter_caoyao = new HuaJiaAdapter_CaoYao(R.layout.item_huajia_layout, YaoPinList_Cao);
        adapter_tangyao = new HuaJiaAdapter_ZhongChengYaoYao(R.layout.item_huajia_layout, YaoPinList_Tang);
        adapter_zhongchengyao = new HuaJiaAdapter_TangYao(R.layout.item_huajia_layout, YaoPinList_Zhong);
        adapter_fen = new HuaJiaAdapter_FenJiYao(R.layout.item_huajia_layout, YaoPinList_Fen);
        adapter_wai = new HuaJiaAdapter_WaiFuFenJiYao(R.layout.item_huajia_layout, YaoPinList_Wai);

        mRecyclerCaoYao.setAdapter(adapter_caoyao);
        mRecyclerTangYao.setAdapter(adapter_tangyao);
        mRecyclerZhongChengYao.setAdapter(adapter_zhongchengyao);
        mRecyclerFenJiYao.setAdapter(adapter_fen);
        mRecyclerWaiFuFenJiYao.setAdapter(adapter_wai);

    }

    /**
     * Turns a stored MedicineBean into a display row: the quantity is its grams, the line price is
     * sale price times grams, and the category label is yaopinType[yaoPinType]. For example, 12 g
     * at 0.5 gives 6.0. It leaves yaofangType unset and also overwrites the yaoPinBean field.
     */
    private void initYaoPinList(List<YaoPinBean> list, MedicineBean bean, int yaoPinType) {
        yaoPinBean = new YaoPinBean();
        yaoPinBean.setUse_num(bean.getGrams());
        yaoPinBean.setYaopin_name(bean.getMedicineName());
        yaoPinBean.setPrice(doChengFa(bean.getSalePrice(), bean.getGrams()));//售价
        yaoPinBean.setChengbenjia(bean.getBuyPrice());
        yaoPinBean.setYaopin_danjia(bean.getSalePrice());
        yaoPinBean.setYaopin_type_code(bean.getMedType());
        yaoPinBean.setYaopin_type(yaopinType[yaoPinType]);  //药品类型
        list.add(yaoPinBean);
    }

    private void initView() {
        // The record must be in the intent under "HuaJiaLogDetailsBean"; initPage and startSend
        // read it without checking for null.
        bean = (HuaJiaLogDetailsBean) getIntent().getSerializableExtra("HuaJiaLogDetailsBean");
        mRadiogroupKuaiDi = findViewById(R.id.radiogroup_kuaidi);  //国内国际快递
        mLinGuoNei = findViewById(R.id.lin_dizhi_guonei);  //国内地址

        mTvWaiFuFenJiNumDanWei = findViewById(R.id.tv_waifufenji_num_danwei);
        mTvFenJiNumDanWei = findViewById(R.id.tv_fenji_num_danwei);
        mEdiFenJiNum = findViewById(R.id.edi_fenji_num);
        mEdiTangYaoHaoSheng = findViewById(R.id.edi_tangyao_haoshengshu);
        mEdiWaiFuFenJiNum = findViewById(R.id.edi_waifufenji_num);
        mLinIsYinCangWaiFu = findViewById(R.id.lin_isYinCang_WaiFu);
        mLinIsYinCangFen = findViewById(R.id.lin_isYinCang_Fen);
        mLinIsYinCangTang = findViewById(R.id.lin_isYinCang_Tang);
        mLinIsYinCangFuYongCao = findViewById(R.id.lin_isYinCang_fuyong_cao);
        mLinIsYinCangFuYongTang = findViewById(R.id.lin_isYinCang_fuyong_tang);
        mLinIsYinCangFuYongZhong = findViewById(R.id.lin_isYinCang_fuyong_zhong);


        mLinTitleLeft = findViewById(R.id.lin_title_left);
        mChooseJiaJi = findViewById(R.id.tv_choose_jia_ji);
        mTvTitleRight = findViewById(R.id.tv_title_right);

        mEdiIllName = findViewById(R.id.edi_ill_name);
        mIllRadioGroupSex = findViewById(R.id.ill_radioGroup_sex);
        mRadioNan = findViewById(R.id.radio_nan);
        mRadioNv = findViewById(R.id.radio_nv);
        mTvChooseIllName = findViewById(R.id.tv_choose_ill_name);
        mTvChoosHosptial = findViewById(R.id.tv_choos_hosptial);
        mEdiIllMiaoshu = findViewById(R.id.edi_ill_miaoshu);
        mEdiPaintPhone = findViewById(R.id.edi_paintPhone);
        mTvChooseDoctorName = findViewById(R.id.tv_choose_doctor_name);
        mTvChooseFenjiType = findViewById(R.id.tv_choose_fenji_type);
        mTvChooseWaifuType = findViewById(R.id.tv_choose_waifu_type);
        mTvChooseYaoPin = findViewById(R.id.tv_choose_yao_pin);
        mTvChooseYongyaoType = findViewById(R.id.tv_choose_yongyao_type);
        mEdiYongyaoNum = findViewById(R.id.edi_yongyao_num);
        mTvYaopunAdd = findViewById(R.id.tv_yaopun_add);
        mEdiYongyaoDays = findViewById(R.id.edi_yongyao_days);   //用药天数
        mEdiZengsongDays = findViewById(R.id.edi_zengsong_days);   //赠送天数
        mEdiZhekouNum = findViewById(R.id.edi_zhekou_num);   //折扣率
        mEdiJianyaoMoney = findViewById(R.id.edi_jianyao_money);   //煎药费
        mTvChooseShouyaoState = findViewById(R.id.tv_choose_shouyao_state);  //收药状态

        mTvPriceTotal = findViewById(R.id.tv_price_total);
        mTvHuajianCommmit = findViewById(R.id.tv_huajian_commmit);
        mTvChooseXiedingfang = findViewById(R.id.tv_choose_xiedingfang);


        // Built once and handed to a new popup on each opening; lin is the container that
        // chooseYongYaoType refills.
        pop_layout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.item_pop, null);
        pop_layout.setBackground(getResources().getDrawable(R.drawable.pop_bg_shape));
        lin = (LinearLayout) pop_layout.findViewById(R.id.pop_lin);

        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);

        mLinFenji = (LinearLayout) findViewById(R.id.lin_fenji);
        mFenjiTypeNum = (EditText) findViewById(R.id.fenji_type_num);
        mTvFenjiDanwei = (TextView) findViewById(R.id.tv_fenji_danwei);

        mLinWaifu = (LinearLayout) findViewById(R.id.lin_waifu);
        mTvWaifuTypeNum = (EditText) findViewById(R.id.tv_waifu_type_num);
        mTvWaifuDanwei = (TextView) findViewById(R.id.tv_waifu_danwei);

        mEdiYiShouJinE = (EditText) findViewById(R.id.edi_yishou_jin_e);   //已收金额
        mLinDaiShou = (LinearLayout) findViewById(R.id.lin_daishou);

        mLinYiShou = (LinearLayout) findViewById(R.id.lin_yishou);
        mLinYishou = (LinearLayout) findViewById(R.id.lin_yishou);
        mEdiYishouJinE = (EditText) findViewById(R.id.edi_yishou_jin_e);   //已收金额
        mLinDaishou = (LinearLayout) findViewById(R.id.lin_daishou);

        mEdiBeizhu = (EditText) findViewById(R.id.edi_beizhu);
        mTvChooseKeshi = (TextView) findViewById(R.id.tv_choose_keshi);
        mEdiYoufeiPaytype = (EditText) findViewById(R.id.edi_youfei_paytype);
        mEdiFayaoNums = (EditText) findViewById(R.id.edi_fayao_nums);
        mEdiFayaoTotalNums = (EditText) findViewById(R.id.edi_fayao_total_nums);

        mRadiogroupCaoyao = (RadioGroup) findViewById(R.id.radiogroup_caoyao);
        mRadioCaoyaoNeifu = (RadioButton) findViewById(R.id.radio_caoyao_neifu);
        mRadioCaoyaoWaifu = (RadioButton) findViewById(R.id.radio_caoyao_waifu);

        mRadiogroupTangyao = (RadioGroup) findViewById(R.id.radiogroup_tangyao);
        mRadioTangyaoNeifu = (RadioButton) findViewById(R.id.radio_tangyao_neifu);
        mRadioTangyaoWaifu = (RadioButton) findViewById(R.id.radio_tangyao_waifu);

        mRadiogroupZhongchengyao = (RadioGroup) findViewById(R.id.radiogroup_zhongchengyao);
        mRadioZhongchengyaoNeifu = (RadioButton) findViewById(R.id.radio_zhongchengyao_neifu);
        mRadioZhongchengyaoWaifu = (RadioButton) findViewById(R.id.radio_zhongchengyao_waifu);

        mIvChooseImg1 = (ImageView) findViewById(R.id.iv_choose_img1);
        mIvChooseImg2 = (ImageView) findViewById(R.id.iv_choose_img2);

        mEdiShoujianrenName = (EditText) findViewById(R.id.edi_shoujianren_name);
        mEdiFajianrenName = (EditText) findViewById(R.id.edi_fajianren_name);
        mEdiFajianrenPhone = (EditText) findViewById(R.id.edi_fajianren_phone);
        mEdiShoujianrenPhone = (EditText) findViewById(R.id.edi_shoujianren_phone);
        mTvChooseShoujianrenQuyu = (TextView) findViewById(R.id.tv_choose_shoujianren_quyu);
        mEdiShoujianrenDizhiDetail = (EditText) findViewById(R.id.edi_shoujianren_dizhiDetail);
        mLinPayTime = (LinearLayout) findViewById(R.id.lin_paytime);
        mTvChoosePayTime = (TextView) findViewById(R.id.tv_choosePayTime);
        mTvChooseTangyaofuyong = (TextView) findViewById(R.id.tv_choose_tangyaofuyong);
        mEdiFajianrenDizhiDetail = (EditText) findViewById(R.id.edi_fajianren_dizhiDetail);
        mTvChoosePersonType = (TextView) findViewById(R.id.tv_choose_person_type);
        mTvChooseJiaJi = (TextView) findViewById(R.id.tv_choose_jia_ji);
        mTvFajianrenDizhi = (TextView) findViewById(R.id.tv_fajianren_dizhi);
        mTvChooseFayaoHospital = (TextView) findViewById(R.id.tv_choose_fayao_hospital);
        mTvChooseIsLaiyuan = (TextView) findViewById(R.id.tv_choose_is_laiyuan);

        mLinCaoyaoR = (LinearLayout) findViewById(R.id.lin_caoyao_r);
        mLinTangyaoR = (LinearLayout) findViewById(R.id.lin_tangyao_r);
        mLinZhongchengyaoR = (LinearLayout) findViewById(R.id.lin_zhongchengyao_r);
        mLinFenjiR = (LinearLayout) findViewById(R.id.lin_fenji_r);
        mLinWaifufenjiR = (LinearLayout) findViewById(R.id.lin_waifufenji_r);

        mRecyclerCaoYao = (RecyclerView) findViewById(R.id.recycler_caoyao);
        mRecyclerCaoYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCaoYao.addItemDecoration(new DividerItemDecoration(this, 1));

        mRecyclerTangYao = (RecyclerView) findViewById(R.id.recycler_tangyao);
        mRecyclerTangYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTangYao.addItemDecoration(new DividerItemDecoration(this, 1));

        mRecyclerZhongChengYao = (RecyclerView) findViewById(R.id.recycler_zhongchengyao);
        mRecyclerZhongChengYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerZhongChengYao.addItemDecoration(new DividerItemDecoration(this, 1));


        mRecyclerFenJiYao = (RecyclerView) findViewById(R.id.recycler_fenjiyao);
        mRecyclerFenJiYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFenJiYao.addItemDecoration(new DividerItemDecoration(this, 1));

        mRecyclerWaiFuFenJiYao = (RecyclerView) findViewById(R.id.recycler_waifu_fenjiyao);
        mRecyclerWaiFuFenJiYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerWaiFuFenJiYao.addItemDecoration(new DividerItemDecoration(this, 1));


        // Each list sits inside the page's outer scroll view, so nested scrolling is turned off
        // for all five and the page scrolls as one.
        mRecyclerWaiFuFenJiYao.setNestedScrollingEnabled(false);
        mRecyclerCaoYao.setNestedScrollingEnabled(false);
        mRecyclerFenJiYao.setNestedScrollingEnabled(false);
        mRecyclerTangYao.setNestedScrollingEnabled(false);
        mRecyclerZhongChengYao.setNestedScrollingEnabled(false);

        // Runs at the end of initView because it needs every view found above; it also creates
        // adapters, which initData replaces next.
        initPage();  //初始化页面信息

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_ill_name:   //病种
                startActivityForResult(new Intent(this, DiseaseActivity.class), GETILLNAME);
                break;
            case R.id.tv_choos_hosptial:      //医院
                startActivityForResult(new Intent(this, HospitalActivity.class), GETHOSPITAL);
                break;
            case R.id.tv_choose_person_type:   // 内部员工
                // A two-state toggle: 0 becomes 1 and 1 wraps back to 0, and the label is read
                // from isNeiBuYuanGong.
                is_nei_bu_yuan_gong++;  //0 非内部  1 内部员工
                if (is_nei_bu_yuan_gong > 1) {
                    is_nei_bu_yuan_gong = 0;
                }
                mTvChoosePersonType.setText(isNeiBuYuanGong[is_nei_bu_yuan_gong]);
                break;
            case R.id.tv_choose_is_laiyuan:  //是否来院
                is_laiyuan++;  //0 远程 1 来院就诊
                if (is_laiyuan > 1) {
                    is_laiyuan = 0;
                }
                mTvChooseIsLaiyuan.setText(isLaiYuan[is_laiyuan]);
                break;
            case R.id.tv_choose_doctor_name:   // 选择医生
                startActivityForResult(new Intent(this, DoctorListActivity.class), GETDOCTOR);
                break;
            case R.id.tv_choose_fenji_type:   // 分剂的类型 天  月  总量
                // Cycles 0, 1, 2, 0. Going 0→1 shows "月" and the number row. Going 1→2 sets the
                // number to "1", which fires its watcher and recounts, and hides the row. Going
                // 2→3 wraps to 0, sets "天" and shows the row again. The label always comes from
                // DataType.
                fj_dateType++;
                if (fj_dateType > 1) {
                    if (fj_dateType == 2) {
                        mFenjiTypeNum.setText("1");
                    }
                    mLinFenji.setVisibility(View.GONE);
                    if (fj_dateType > 2) {
                        fj_dateType = 0;
                        if (fj_dateType == 1) {
                            mTvFenjiDanwei.setText("月");
                        } else {
                            mTvFenjiDanwei.setText("天");
                        }
                        //这个天和月，都有数量选择，所以要显示数量
                        mLinFenji.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (fj_dateType == 1) {
                        mTvFenjiDanwei.setText("月");
                    } else {
                        mTvFenjiDanwei.setText("天");
                    }
                    mLinFenji.setVisibility(View.VISIBLE);
                }
                mTvChooseFenjiType.setText(DataType[fj_dateType]);
                break;
            case R.id.tv_choose_waifu_type:   // 外服分剂的类型 天  月  总量
                // Same three-step cycle as the powder type, for the external powder: day, month,
                // then total, where total fixes mTvWaifuTypeNum at "1" and hides its row.
                wf_dateType++;
                if (wf_dateType > 1) {
                    if (wf_dateType == 2) {
                        mTvWaifuTypeNum.setText("1");
                    }
                    mLinWaifu.setVisibility(View.GONE);
                    if (wf_dateType > 2) {
                        wf_dateType = 0;
                        if (wf_dateType == 1) {
                            mTvWaifuDanwei.setText("月");
                        } else {
                            mTvWaifuDanwei.setText("天");
                        }
                        mLinWaifu.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (wf_dateType == 1) {
                        mTvWaifuDanwei.setText("月");
                    } else {
                        mTvWaifuDanwei.setText("天");
                    }
                    mLinWaifu.setVisibility(View.VISIBLE);
                }

                mTvChooseWaifuType.setText(DataType[wf_dateType]);
                break;
            case R.id.tv_choose_xiedingfang:  //选择协定方
                addXieDingFang();
                break;

            case R.id.tv_choose_yao_pin:   //选择药品名称
                startActivityForResult(new Intent(this, MedStoreActivity.class), RESULTCODE_CHOOSE_YAOPIN);
                break;
            case R.id.tv_choose_yongyao_type:    //选择用药类型
                chooseYongYaoType();
                break;
            case R.id.tv_yaopun_add:   //添加药品
                AddYaoPin();
                IsShowHideView();
                break;
            case R.id.tv_choose_shouyao_state: //收药状态
                // sh_state starts at 0 whatever label initPage showed, so the first tap always
                // lands on index 1. Index 1 hides the pay-time and amount rows and writes "0" to
                // the amount; the other indexes show them. The value wraps from 4 back to 0.
                sh_state++;
                if (sh_state == 1) {
                    mLinPayTime.setVisibility(View.GONE);
                    mLinYiShou.setVisibility(View.GONE);
                    mEdiYishouJinE.setText("0");   //已收金额
                } else {
                    mLinPayTime.setVisibility(View.VISIBLE);
                    mLinYiShou.setVisibility(View.VISIBLE);
                }
                if (sh_state > 3) {
                    sh_state = 0;
                }

                mTvChooseShouyaoState.setText(shouHuoState[sh_state]);
                break;
            case R.id.tv_choose_keshi:    //科室
                startActivityForResult(new Intent(this, DepartActivity.class), CHOOSEKESHI);
                break;

            case R.id.tv_choose_fayao_hospital:  // 发药医院名称
                startActivityForResult(new Intent(this, HospitalActivity.class), GETFAYAOHOSPITAL);
                break;

            case R.id.tv_choose_tangyaofuyong:  // 煎药服用
                // Steps through the four tangyaofuyong labels, wrapping after the last one.
                tangyaofuyongstate++;
                if (tangyaofuyongstate > tangyaofuyong.length - 1) {
                    tangyaofuyongstate = 0;
                }

                mTvChooseTangyaofuyong.setText(tangyaofuyong[tangyaofuyongstate]);
                break;
            case R.id.tv_fenji_num_danwei:   //粉剂单位  支或袋

                // Each tap flips both the label and the map key, so the count in mEdiFenJiNum goes
                // out under "powderNum" or "powderBag" to match the unit shown.
                if (is_zhi_fenji) {
                    mTvFenJiNumDanWei.setText("支");
                    FEN_JI_ZONGSHU = "powderNum";
                    is_zhi_fenji = false;
                } else {
                    FEN_JI_ZONGSHU = "powderBag";
                    mTvFenJiNumDanWei.setText("袋");
                    is_zhi_fenji = true;
                }
                break;

            case R.id.tv_waifufenji_num_danwei: //外敷粉剂单位  支或袋

                if (is_zhi_waifu) {
                    WAIFUFEN_JI_ZONGSHU = "outPowderPackage";
                    mTvWaiFuFenJiNumDanWei.setText("支");
                    is_zhi_waifu = false;
                } else {
                    WAIFUFEN_JI_ZONGSHU = "outPowderBag";
                    mTvWaiFuFenJiNumDanWei.setText("袋");
                    is_zhi_waifu = true;
                }
                break;
            case R.id.tv_choosePayTime:   //  选择支付时间
                ToastUtil.showToast("选择支付时间");
                // The picker is rebuilt just before show() so that its start time is the moment of
                // the tap.
                choosePayTime();
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.tv_fajianren_dizhi:  // 发件人地址
                ToastUtil.showToast("发件人地址");
                // SelectCity2 answers with result code 1003 rather than RESULT_OK;
                // onActivityResult checks for that code separately.
                startActivityForResult(new Intent(this, SelectCity2.class), GETFAJIANRENDIZHI);
                break;
            case R.id.tv_choose_shoujianren_quyu:  //收件人地址
                ToastUtil.showToast("收件人地址");
                startActivityForResult(new Intent(this, SelectCity2.class), GETSHOUJIANRENDIZHI);
                break;
            case R.id.tv_choose_jia_ji:   // 是否加急
                jiaJiState++;
                if (jiaJiState > 1) {
                    jiaJiState = 0;
                }
                mChooseJiaJi.setText(isJiaJi[jiaJiState]);
                break;
            case R.id.lin_title_left:   // 返回
                finish();
                break;
            case R.id.tv_title_right:   //操作记录
                Intent intent = new Intent(this, HuaJiaFaYaoLogActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void choosePayTime() {
        // 10 × 365 days in milliseconds, 315,360,000,000. The leading 10L keeps the whole product
        // in long arithmetic.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        // The latest selectable time is ten years from now and the wheel starts at the current
        // time; choosing a time calls onDateSet on this activity.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))

                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    /**
     * Recomputes the totals, fills map with every form value, defaulting empty fields to
     * placeholder strings, checks the amount received for the payment states that need one, then
     * posts the form. It returns with only a toast, before any request, when that check fails.
     */
    private void startSend() {

        Log.e("qqqqqqqq", "initPage: " + UrlUtil.baseUrl_img + bean.getPrescImg1() + "     " + imgList.size());
        // Run first so the totals sent below match the current field values, even when no watcher
        // fired.
        CountPrice();//计算价格
        Log.i("TAG1234", "总原价" + zongYuanJia + "总成本" + zong_cheng_ben_jia + "总折扣价" + zhekouPrice + "粉剂成本" + fenji_chengben + "外敷粉剂成本" + waifu_fenji_chengben + "外敷粉剂售价" + waifu_fenji_shoujia + "草药成本" + caoyao_chengben + "草药售价" + caoyao_shoujia + "汤药成本" + tangyao_chengben + "汤药售价" + tangyao_shoujia + "中成药成本" + zhongchengyao_chengben + "中成药售价" + zhongchengyao_shoujia);

        // map is a field, so leftovers from an earlier attempt are cleared before refilling.
        map.clear();
        map.put("mrId", bean.getMrId() + "");  //  病历id
        if (!TextUtils.isEmpty(mEdiWaiFuFenJiNum.getText().toString())) {  // 外敷粉剂数量
            map.put(WAIFUFEN_JI_ZONGSHU, mEdiWaiFuFenJiNum.getText().toString());
        } else {
            map.put(WAIFUFEN_JI_ZONGSHU, "0");
        }
        if (!TextUtils.isEmpty(mEdiFenJiNum.getText().toString())) {  // 粉剂数量
            map.put(FEN_JI_ZONGSHU, mEdiFenJiNum.getText().toString());
        } else {
            map.put(FEN_JI_ZONGSHU, "0");
        }
        // This "dId" is replaced below when diseaseBean is set, because HashMap.put keeps only the
        // last value for a key.
        map.put("dId", dId + "");
        if (!TextUtils.isEmpty(mEdiBeizhu.getText().toString())) {  //备注

            map.put("remark", mEdiBeizhu.getText().toString());
        } else {
            map.put("remark", "空空如也");
        }

        // Taken from the label first; a doctorBean chosen in this session overwrites it later with
        // its own name.
        if (!TextUtils.isEmpty(mTvChooseDoctorName.getText().toString())) {  //医生名称
            map.put("doctorName", mTvChooseDoctorName.getText().toString());
        }

        if (!TextUtils.isEmpty(mTvChoosHosptial.getText().toString())) {  //医院名称
            map.put("hospName", mTvChoosHosptial.getText().toString());
        }
        // 支付方式
        if (!TextUtils.isEmpty(mEdiYoufeiPaytype.getText().toString())) {
            map.put("payment", mEdiYoufeiPaytype.getText().toString());
        }

        //用药天数加赠送天数
        int tangyao_fu = (TextUtils.isEmpty(mEdiYongyaoDays.getText().toString()) ? 1 : Integer.valueOf(mEdiYongyaoDays.getText().toString())) + (TextUtils.isEmpty(mEdiZengsongDays.getText().toString()) ? 0 : Integer.valueOf(mEdiZengsongDays.getText().toString()));
        // tangyao_fu is the days value (1 when empty) plus the free days (0 when empty); 7 + 3
        // gives 10. "decoctSpec" multiplies it by tangyaofuyongstate, so state 2 gives 20, and
        // "herbSpec" uses it unchanged.
        map.put("decoctBag", "" + tangyao_fu);
        //当每天食用两包时，就是天数的2倍
        map.put("decoctSpec", "" + tangyaofuyongstate * tangyao_fu);
        //草药一天一帖
        map.put("herbSpec", "" + tangyao_fu);
        // Route values are sent only after a radio button has been picked; see the note on
        // setClickListener.
        if (caoyaofuyongleixing >= 0) {
            map.put("herbOral", "" + caoyaofuyongleixing);      //草药服用方式
        }

        if (tangyaofuyongleixing >= 0) {
            map.put("decoctOral", "" + tangyaofuyongleixing);      //汤药服用方式
        }

        if (zhongchengyaofuyongleixing >= 0) {
            map.put("patentOral", "" + zhongchengyaofuyongleixing);      //中成药服用方式
        }

        map.put("isComeToCourt", "" + is_laiyuan);   //是否来院就诊

        if (!TextUtils.isEmpty(mEdiTangYaoHaoSheng.getText().toString())) {
            map.put("powderMilliliter", "" + mEdiTangYaoHaoSheng.getText().toString());   //毫升数
        } else {
            map.put("powderMilliliter", "0");   //毫升数
        }

        // Fixed request fields: token, device info, the user id, a group flag fixed at "1" and the
        // values UrlUtil.code and UrlUtil.isSample.
        map.put(AppConfig.token, token);            //参数
        map.put("deviceToken", device_token);      //参数
        map.put("deviceType", "android");          //设备类型
        map.put("userId", userId);               //医生id，用户id
        map.put("isGroup", "1");  //是否团队 是1  不是 0
        map.put("verCode", UrlUtil.code);  //版本号
        if (!TextUtils.isEmpty(mEdiIllName.getText().toString())) {
            map.put("patientName", mEdiIllName.getText().toString());  //病人名字
        } else {
            map.put("patientName", "未填写");
        }
        map.put("sex", "" + ill_sex);      //性别

        if (!TextUtils.isEmpty(mEdiJianyaoMoney.getText().toString())) {
            map.put("decoctMoney", mEdiJianyaoMoney.getText().toString());  //煎药费
        } else {
            map.put("decoctMoney", "0");  //煎药费
        }


        if (hosptalBean != null) {
            map.put("hospId", hosptalBean.getHospId() + "");  //医院Id
        }

        if (!TextUtils.isEmpty(mEdiIllMiaoshu.getText().toString())) {
            map.put("illness", mEdiIllMiaoshu.getText().toString() + "");  //疾病描述
        } else {
            map.put("illness", "空空如也");  //疾病描述
        }

        // Sends the raw field text as the discount, or "10" for full price when the field is
        // empty.
        if (!TextUtils.isEmpty(mEdiZhekouNum.getText().toString())) {
            map.put("discount", mEdiZhekouNum.getText().toString() + "");  //  折扣率
        } else {
            map.put("discount", "10");  //  折扣率
        }

        if (doctorBean != null) {
            map.put("doctorId", doctorBean.getDoctorId() + "");  //医生id
            map.put("doctorName", doctorBean.getDoctorName() + "");  //  医生名字
        }
        // Totals come from the CountPrice call above, so they match the lists at this moment.
        map.put("oldMoney", zongYuanJia + "");  //  总原价
        // Dispatches on the label text. "已收", "现付+代收" and "分期" need a received amount above 0 and
        // otherwise return without sending; "代收" and "转账" need none. A label matching no case
        // leaves "type" out.
        switch (mTvChooseShouyaoState.getText().toString()) {
            case "已收":
                map.put("type", "received");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) { //已收金额为空
                    ToastUtil.showToast("除代收状态外，已收金额不能为空！");
                    return;
                } else {
                    if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {  //已收金额不大于0  不能传递
                        ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                        return;
                    }
                    break;
                }
            case "代收":
                map.put("type", "dreceive");
                break;
            case "现付+代收":
                map.put("type", "paidAndDreceive");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) { //已收金额为空
                    ToastUtil.showToast("除代收状态外，已收金额不能小于0！");
                    return;
                } else {
                    if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {  //已收金额不大于0  不能传递
                        ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                        return;
                    }
                    break;
                }
            case "分期":
                map.put("type", "stages");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) { //已收金额为空
                    ToastUtil.showToast("除代收状态外，已收金额不能为空！");
                    return;
                } else {
                    if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {  //已收金额不大于0  不能传递
                        ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                        return;
                    }
                    break;
                }
            // "转账" can reach this only through initPage, since tapping the label cycles among
            // shouHuoState, which lacks it.
            case "转账":
                map.put("type", "transfer");
                break;
        }

        // Overwrites the "dId" put above with the chosen disease's id, and sets a "dName" that is
        // itself overwritten further down by the label text.
        if (diseaseBean != null) {
            map.put("dId", diseaseBean.getDId() + "");  //病种编号
            map.put("dName", diseaseBean.getDName() + "");  //病种名称
        }
        if (!TextUtils.isEmpty(mEdiYongyaoDays.getText().toString())) {
            map.put("days", mEdiYongyaoDays.getText().toString() + "");  //用药天数
        } else {
            map.put("days", "1");
        }

        if (!TextUtils.isEmpty(mEdiZengsongDays.getText().toString())) {
            map.put("giveDay", mEdiZengsongDays.getText().toString() + "");  //赠送天数
        } else {
            map.put("giveDay", "0");
        }

        map.put("isSimple", UrlUtil.isSample);        //是否快速问诊
        map.put("isStaff", "" + is_nei_bu_yuan_gong);  //是否内部员工 0 非内   1内部
        map.put("isUrgent", "" + jiaJiState);  //是否加急   是1   否0
        if (departBean != null) {
            map.put("departName", "" + departBean.getDepartName());
            map.put("departId", "" + departBean.getDepartId());
        }
        // The decoction state 0 ("没有汤药") leaves "decoctionBag" out completely.
        if (tangyaofuyongstate > 0) {
            map.put("decoctionBag", "" + tangyaofuyongstate);  //汤药服用方式
        }

        // 发药数量 地址
        if (!TextUtils.isEmpty(mEdiFayaoTotalNums.getText().toString())) {  //发药数量
            map.put("sendNums", mEdiFayaoTotalNums.getText().toString() + "");
        } else {
            map.put("sendNums", "1");
        }

        if (!TextUtils.isEmpty(mEdiFayaoNums.getText().toString())) {  //发药数量
            map.put("sendCount", mEdiFayaoNums.getText().toString() + "");
        } else {
            map.put("sendCount", "1");
        }

        // The address parts come from the fields set by the SelectCity2 results, not from the
        // label text, so regions shown by initPage alone go out as "空".
        if (!TextUtils.isEmpty(shou_area)) {  //收件地址
            map.put("receiveArea", shou_area);
        } else {
            map.put("receiveArea", "空");
        }

        if (!TextUtils.isEmpty(shou_province)) {  //收件地址
            map.put("receiveProvince", shou_province);
        } else {
            map.put("receiveProvince", "空");
        }

        if (!TextUtils.isEmpty(mEdiShoujianrenDizhiDetail.getText().toString())) {  //收件地址  街道  门牌号
            map.put("receiveStreet", mEdiShoujianrenDizhiDetail.getText().toString());
        } else {
            map.put("receiveStreet", "空地址");
        }

        if (!TextUtils.isEmpty(shou_city)) {  //收件地址
            map.put("receiveCity", shou_city);
        } else {
            map.put("receiveCity", "空");
        }

        if (!TextUtils.isEmpty(mEdiShoujianrenPhone.getText().toString())) {  //收件人电话
            map.put("receivePhone", mEdiShoujianrenPhone.getText().toString());
        } else {
            map.put("receivePhone", "未填写");
        }

        if (!TextUtils.isEmpty(mEdiShoujianrenName.getText().toString())) {  //收件人姓名
            map.put("receiveName", mEdiShoujianrenName.getText().toString());
        } else {
            map.put("receiveName", "未填写");
        }

        if (!TextUtils.isEmpty(mEdiPaintPhone.getText().toString())) {  //病人电话
            map.put("patientPhone", mEdiPaintPhone.getText().toString());
        } else {
            map.put("patientPhone", "未填写");
        }

        if (!TextUtils.isEmpty(mEdiFajianrenName.getText().toString())) {  //发件人姓名
            map.put("sendName", mEdiFajianrenName.getText().toString());
        } else {
            map.put("sendName", "未填写");
        }

        if (!TextUtils.isEmpty(fa_area)) {  //发件人地址
            map.put("sendArea", fa_area);
        } else {
            map.put("sendArea", "空");
        }

        if (!TextUtils.isEmpty(mEdiFajianrenPhone.getText().toString())) {  //发件人电话
            map.put("sendPhone", mEdiFajianrenPhone.getText().toString());
        } else {
            map.put("sendPhone", "未填写");
        }

        if (!TextUtils.isEmpty(fa_province)) {  //发件人地址
            map.put("sendProvince", fa_province);
        } else {
            map.put("sendProvince", "空");
        }

        if (!TextUtils.isEmpty(fa_city)) {  //发件人地址
            map.put("sendCity", fa_city);
        } else {
            map.put("sendCity", "空");
        }

        if (!TextUtils.isEmpty(mEdiFajianrenDizhiDetail.getText().toString())) {  //发件人地址
            map.put("sendStreet", mEdiFajianrenDizhiDetail.getText().toString());
        } else {
            map.put("sendStreet", "未填写");
        }


        //已付金额
        if (TextUtils.isEmpty(mEdiYiShouJinE.getText())) {
            // An empty field counts as nothing received; unpayMoney below is the discounted total
            // minus this amount.
            paid = 0;    //已付为0
        } else {
            paid = Double.parseDouble(mEdiYiShouJinE.getText().toString());
        }
        //判断分剂 外敷粉剂 时间类型的选择
        if (fj_dateType == 1) {  //按月计算
            // For the month or day mode the number field goes out under PowderMonth or PowderDay;
            // the total mode (2) sends neither, and an empty field sends nothing.
            if (!TextUtils.isEmpty(mFenjiTypeNum.getText())) {
                map.put("PowderMonth", "" + Integer.valueOf(mFenjiTypeNum.getText().toString()));
            }
        } else if (fj_dateType == 0) {  //按天计算
            if (!TextUtils.isEmpty(mFenjiTypeNum.getText())) {
                map.put("PowderDay", "" + Integer.valueOf(mFenjiTypeNum.getText().toString()));
            }
        }

        if (wf_dateType == 1) {  //按月计算
            if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText())) {
                map.put("outPowderMonth", "" + Integer.valueOf(mTvWaifuTypeNum.getText().toString()));
            }
        } else if (wf_dateType == 0) {  //按天计算
            if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText())) {
                map.put("outPowderDay", "" + Integer.valueOf(mTvWaifuTypeNum.getText().toString()));
            }
        }

        //草药药品集合
        if (CaoYaoList.size() > 0) {
            // Empty lists go as an empty string here, whereas the lists for patent, powder and
            // outPowder further down are serialized even when empty.
            map.put("herbalPrescript", new Gson().toJson(CaoYaoList));
        } else {
            map.put("herbalPrescript", "");
        }
        //草药的协定方
        if (CaoYaoXieDingFang.size() > 0) {
            map.put("herbalExtend", new Gson().toJson(CaoYaoXieDingFang));
        } else {
            map.put("herbalExtend", "");
        }

        //汤药药品集合
        if (TangYaoList.size() > 0) {
            map.put("decoctPrescript", new Gson().toJson(TangYaoList));
        } else {
            map.put("decoctPrescript", "");
        }

        //汤药的协定方
        if (TangYaoXieDingFang.size() > 0) {
            map.put("decoctExtend", new Gson().toJson(TangYaoXieDingFang));
        } else {
            map.put("decoctExtend", "");
        }

        // discountMoney and medicineCost come from CountPrice; ArithUtils.sub gives the unpaid
        // amount, for example 84 − 50 = 34.
        map.put("discountMoney", zhekouPrice + "");  //  总的折扣后金额
        map.put("paidMoney", paid + "");  //已付
        map.put("unpayMoney", ArithUtils.sub(zhekouPrice, paid) + "");  //未缴费金额
        map.put("medicineCost", zong_cheng_ben_jia + "");    //药品的成本总价

        //中成药
        if (ZhongChengYaoList != null) {
            // This list is always non-null here, so an empty list is sent as the JSON text of an
            // empty array, not as "".
            map.put("patent", new Gson().toJson(ZhongChengYaoList));  //中成药集合
        } else {
            map.put("patent", "");  //中成药集合
        }
        map.put("patentCost", zhongchengyao_chengben + "");  //中成药成本
        map.put("patentMoney", zhongchengyao_shoujia + "");  //中成药售价
        // 草药和草药协定方
        if (CaoYaoList == null && CaoYaoXieDingFang == null) {
            map.put("detail", "");  //草药
        } else {
            // The scratch list is cleared before the two sources are appended, so items from
            // earlier submissions are not repeated.
            CaoYaoListZong.clear();
            CaoYaoListZong.addAll(CaoYaoList);
            CaoYaoListZong.addAll(CaoYaoXieDingFang);
            map.put("detail", new Gson().toJson(CaoYaoListZong));  //草药

        }
        map.put("herbalCost", caoyao_chengben + "");  //草药成本
        map.put("herbalMoney", caoyao_shoujia + "");  //草药售价

        if (TangYaoList == null && TangYaoXieDingFang == null) {
            map.put("decoction", "");  //汤药
        } else {
            TangYaoListZong.clear();
            TangYaoListZong.addAll(TangYaoList);
            TangYaoListZong.addAll(TangYaoXieDingFang);
            map.put("decoction", new Gson().toJson(TangYaoListZong));  //汤药
        }
        map.put("decoctionCost", tangyao_chengben + "");      //水煎液成本
        map.put("decoctionMoney", tangyao_shoujia + "");      //水煎液售价
        //粉剂
        if (FenJiList != null) {
            map.put("powder", new Gson().toJson(FenJiList));  //粉剂集合
        } else {
            map.put("powder", "");  //粉剂集合
        }

        // CountPrice has already multiplied both powder costs by their count fields.
        map.put("powderCost", fenji_chengben + "");  //粉剂成本
        // Like powderCost, this is the total CountPrice left: for each item, grams times buy price
        // times the number in mTvWaifuTypeNum, or 1 when that field is empty. The count in
        // mEdiWaiFuFenJiNum goes separately under WAIFUFEN_JI_ZONGSHU and is not part of this
        // cost.
        map.put("outPowderCost", waifu_fenji_chengben + "");  //  外敷粉剂成本


        //外敷粉剂集合
        if (WaiFuFenJIList != null) {
            map.put("outPowder", new Gson().toJson(WaiFuFenJIList));  //外敷粉剂集合
        }

        //病名
        if (!TextUtils.isEmpty(mTvChooseIllName.getText().toString())) {
            // Both branches put the label text, so the final "dName" is always what the label
            // shows, replacing any value put earlier.
            map.put("dName", mTvChooseIllName.getText().toString() + "");
        } else {
            map.put("dName", mTvChooseIllName.getText().toString() + "");
        }


        map.put("powderMoney", fenji_shoujia + "");  //粉剂售价
        map.put("outPowderMoney", waifu_fenji_shoujia + "");  // 外敷粉剂售价

        if (fayao_hosptalBean != null) {
            // The id is read back from preferences, where the GETFAYAOHOSPITAL result saved it;
            // the key is added only when a hospital was picked in this session, since
            // fayao_hosptalBean is null otherwise.
            map.put("sendHospId", SpUtil.getString(this,AppConfig.fayao_hospitId,""));  //发药医院id
            map.put("sendHospName", fayao_hosptalBean.getHospName() + "");  //发药医院名称
        }

        // The local map hides the field of the same name and is sent empty, so the request carries
        // no files.
        HashMap<String, List<File>> fileMap = new HashMap<>();

        // The loading dialog cannot be cancelled; each branch of the callback dismisses it.
        dialogHelper.showLoadingDialog("正在加载", false);
        dialogHelper.show();
        // Request code 202 is handed to OkGoUtil along with the form map and the empty file map.
        OkGoUtil.postHttpFile2(202, UrlUtil.url_huajiafayaoSecond, map, fileMap, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonject = new JSONObject(json);//获取json对象
                    // The cast fails unless "code" holds an integer value, and like any parse
                    // failure it ends in the catch below.
                    int code = (int) jsonject.get("code");   //获取code
                    String msg = (String) jsonject.get("message");   //获取message对象
                    Log.e("qqqqqqqqq", "onSuccess: " + json);

                    // Only code 1 counts as success and closes the screen; any other code leaves
                    // the form open and shows the server message.
                    if (code == 1) {
                        dialogHelper.dismissDialog();
                        Toast.makeText(FaYaoCompileActivity.this, "发药成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        dialogHelper.dismissDialog();
                        ToastUtil.showToast("code:" + code + "message" + msg);
                    }

                } catch (Exception e) {
                    // Parse errors and unexpected field types both lead here; the form stays open
                    // for another try.
                    ToastUtil.showToast("网络错误");
                    dialogHelper.dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failed request only dismisses the dialog and logs the error; the user sees no
                // message.
                Log.e("qqqqqqqqq", "错误：" + throwable.getMessage());
                dialogHelper.dismissDialog();
                throwable.printStackTrace();
            }
        });


    }

    /*
 * 添加协定方
 */
    private void addXieDingFang() {
        // Opens PrescActivity only when the doctor and hospital labels are filled and the chosen
        // type is YaoType_CAOYAO or YaoType_TANGYAO. The labels may have been filled by initPage
        // while doctorBean is still null, so the extra can be null.
        if (TextUtils.isEmpty(mTvChooseDoctorName.getText()) || TextUtils.isEmpty(mTvChoosHosptial.getText())) {
            ToastUtil.showToast("门诊和医生不能为空");
        } else {
            if (TextUtils.isEmpty(mTvChooseYongyaoType.getText().toString())) {
                ToastUtil.showToast("药品类型不能为空");
            } else if (YongYaoType == YaoType_FENJI || YongYaoType == YaoType_WAIFUFENJI || YongYaoType == YaoType_ZHONGCHENGYAO) {
                ToastUtil.showToast("粉剂和中成药不用开协定方，如需需要请更改用药类型");
            } else {
                startActivityForResult(new Intent(FaYaoCompileActivity.this, PrescActivity.class).putExtra("DoctorBean", doctorBean), GETXIEDINGFANG);
            }
        }

    }

    private void AddYaoPin() {
        // Adds the picked medicine in the chosen amount to the selected category, in both the
        // MedicineBean list and the display list, then re-flags and reprices. A fresh local
        // MedicineBean per call keeps the list items separate objects; it hides the field of the
        // same name.
        MedicineBean medicineBean = new MedicineBean();
        if (TextUtils.isEmpty(mTvChooseYaoPin.getText().toString())) {
            ToastUtil.showToast("药品名称不能为空");
        } else if (TextUtils.isEmpty(mTvChooseYongyaoType.getText().toString())) {
            ToastUtil.showToast("药品类型不能为空");
        } else {
            String yong_yao_nums = mEdiYongyaoNum.getText().toString();
            // The amount must parse as a number above 0; otherwise nothing happens and no message
            // is shown.
            if (!TextUtils.isEmpty(yong_yao_nums) && Double.parseDouble(yong_yao_nums) > 0) {
                double yongyaonums = Double.parseDouble(yong_yao_nums);
                for (int i = 0; i < YaoPinList.size(); i++) {
                    // A duplicate is an entry with the same name and type code whose yaofangType
                    // is 0. Rows that came from a PrescBean carry 2 or 3 and never match. The
                    // check runs on YaoPinList, which holds rows only as of the last handleBan.
                    if (mTvChooseYaoPin.getText().toString().equals(YaoPinList.get(i).yaopin_name) && YongYaoType == YaoPinList.get(i).getYaopin_type_code() && YaoPinList.get(i).getYaofangType() == 0) {
                        ToastUtil.showToast("药品中已含有此药品，请删除后添加");
                        return;
                    }
                }

                yaoPinBean = new YaoPinBean();
                yaoPinBean.setUse_num(yongyaonums);
                yaoPinBean.setYaopin_name(mTvChooseYaoPin.getText().toString());
                // medicineBean_data must already come from MedStoreActivity; the line price is
                // sale price times amount, for example 0.8 × 15 = 12.0.
                yaoPinBean.setPrice(doChengFa(medicineBean_data.getSalePrice(), yongyaonums));//售价
                yaoPinBean.setChengbenjia(medicineBean_data.getBuyPrice());
                yaoPinBean.setYaopin_danjia(medicineBean_data.getSalePrice());
                yaoPinBean.setYaopin_type_code(YongYaoType);  //药品类型code

                medicineBean.setGrams(yongyaonums);
                medicineBean.setMedicineName(mTvChooseYaoPin.getText().toString());
                medicineBean.setMedType(YongYaoType);
                // Both date modes are copied onto every item whatever its category, and so record
                // the mode active when the item was added.
                medicineBean.setPowerType(fj_dateType);
                medicineBean.setOutpowerType(wf_dateType);

                medicineBean.setSalePrice(medicineBean_data.getSalePrice());
                medicineBean.setBuyPrice(medicineBean_data.getBuyPrice());
                medicineBean.setMedMoney(doChengFa(medicineBean_data.getSalePrice(), yongyaonums));
                switch (YongYaoType) {
                    case YaoType_CAOYAO:  // 草药
                        yaoPinBean.setYaopin_type(yaopinType[0]);  //药品类型
                        CaoYaoList.add(medicineBean);
                        YaoPinList_Cao.add(yaoPinBean);
                        break;
                    case YaoType_TANGYAO:  //汤药
                        yaoPinBean.setYaopin_type(yaopinType[1]);  //药品类型
                        TangYaoList.add(medicineBean);
                        YaoPinList_Tang.add(yaoPinBean);

                        break;
                    case YaoType_FENJI:   //粉剂
                        // In total mode the day count is fixed at 1. Otherwise the number field
                        // must hold a positive integer, or the method returns before either list
                        // changes.
                        if (fj_dateType == 2) {
                            yaoPinBean.setFenji_days(1);  //粉剂用药天数
                            yaoPinBean.setYaopin_type(yaopinType[2]);  //药品类型
                            FenJiList.add(medicineBean);
                            YaoPinList_Fen.add(yaoPinBean);
                        } else {
                            if (!TextUtils.isEmpty(mFenjiTypeNum.getText().toString())) {
                                // Returning here leaves both lists untouched and the amount field
                                // as typed, so the user can correct the day count and tap add
                                // again.
                                if (Integer.valueOf(mFenjiTypeNum.getText().toString()) > 0) {
                                    yaoPinBean.setFenji_days(Integer.valueOf(mFenjiTypeNum.getText().toString()));  //粉剂用药天数
                                    yaoPinBean.setYaopin_type(yaopinType[2]);  //药品类型
                                    FenJiList.add(medicineBean);
                                    YaoPinList_Fen.add(yaoPinBean);
                                } else {
                                    ToastUtil.showToast("粉剂用药天/月数不能为0");
                                    return;
                                }
                            } else {
                                ToastUtil.showToast("请在粉剂用药一栏，填写用药天/月数");
                                return;
                            }
                        }
                        break;
                    case YaoType_ZHONGCHENGYAO: //中成药
                        yaoPinBean.setYaopin_type(yaopinType[3]);  //药品类型
                        ZhongChengYaoList.add(medicineBean);
                        YaoPinList_Zhong.add(yaoPinBean);
                        break;
                    case YaoType_WAIFUFENJI:  //外服粉剂
                        if (wf_dateType == 2) {
                            yaoPinBean.setYaopin_type(yaopinType[4]);  //药品类型
                            yaoPinBean.setWaifu_fenji_days(1);  //外敷粉剂天数
                            WaiFuFenJIList.add(medicineBean);
                            YaoPinList_Wai.add(yaoPinBean);
                        } else {
                            if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText().toString())) {
                                if (Integer.valueOf(mTvWaifuTypeNum.getText().toString()) > 0) {
                                    yaoPinBean.setWaifu_fenji_days(Integer.valueOf(mTvWaifuTypeNum.getText().toString()));  //外敷粉剂天数
                                    yaoPinBean.setYaopin_type(yaopinType[4]);  //药品类型
                                    WaiFuFenJIList.add(medicineBean);
                                    YaoPinList_Wai.add(yaoPinBean);
                                } else {
                                    ToastUtil.showToast("外敷用药天/月数不能为0");
                                    return;
                                }
                            } else {
                                ToastUtil.showToast("请在外敷用药一栏，填写用药天/月数");
                                return;
                            }
                        }

                        break;
                }

                // Re-flagging must come after the row is added so that the new row is checked
                // against all existing rows.
                handleBan();//处理反药
                CountPrice();  //算总的价格
                // The amount is cleared only on success; every early return above keeps it.
                mEdiYongyaoNum.setText("");
            }
        }
    }

    /**
     * Resets every total, then sums each category. Herbal and decoction items cost grams × buy
     * price × (days + free days) and sell at grams × sale price × days. Powders use the day field
     * of their own type, and patent medicines use grams × price only. Example: 10 g, buy 0.5, sale
     * 1, 7 days, 3 free gives cost 50 and sale 70.
     */
    private void CountPrice() {
        // Re-reads the days field every time, so the value the watcher set is overwritten, with 1
        // for empty text.
        if (!TextUtils.isEmpty(mEdiYongyaoDays.getText().toString())) {
            yongyaodays = Integer.valueOf(mEdiYongyaoDays.getText().toString());  //用药天数
        } else {
            yongyaodays = 1;
        }
        // Two-decimal pattern used to round the discount before use; 8.456 becomes 8.46.
        DecimalFormat doubleFormat = new DecimalFormat("#.00");
        // All totals restart from 0 so that repeated calls never add onto earlier results.
        zhekouPrice = 0;            //最后的总价
        zongYuanJia = 0;            //总原价
        zong_cheng_ben_jia = 0;     //总成本价
        fenji_chengben = 0;      // 粉剂成本
        fenji_shoujia = 0;      // 粉剂售价
        waifu_fenji_chengben = 0;      // 外敷粉剂成本
        waifu_fenji_shoujia = 0;      // 外敷粉剂售价
        caoyao_chengben = 0;      // 草药成本
        caoyao_shoujia = 0;      // 草药售价
        caoyaox_chengben = 0;       // 草药的方成本
        caoyaox_shoujia = 0;       // 草药的方售价
        tangyaox_chengben = 0;       // 汤药的方成本
        tangyaox_shoujia = 0;       // 汤药的方售价
        tangyao_chengben = 0;      // 汤药成本
        tangyao_shoujia = 0;      // 汤药售价
        zhongchengyao_chengben = 0;      // 中成药成本
        zhongchengyao_shoujia = 0;      // 中成药售价

        // The multipliers default to 1 and 0 and are updated only from non-empty fields.
        int fenji_days = 1;    //粉剂天数
        int waifu_fenji_days = 1;   //外敷粉剂天数
        int zengSongDays = 0;   //赠送天数


        // jianYaoFei changes only for numeric text; the fee watcher handles the empty case.
        if (!TextUtils.isEmpty(mEdiJianyaoMoney.getText().toString())) {
            boolean isNumber = RegexUtils.isIntOrDouble(mEdiJianyaoMoney.getText().toString());
            if (isNumber) {
                jianYaoFei = Double.parseDouble(mEdiJianyaoMoney.getText().toString());
            }
        }
        if (!TextUtils.isEmpty(mEdiZengsongDays.getText().toString())) {
            zengSongDays = Integer.valueOf(mEdiZengsongDays.getText().toString());
        }

        if (FenJiList.size() > 0) {   //粉剂售价和成本价
            for (int i = 0; i < FenJiList.size(); i++) {
                // The same number applies to every powder item, so reading it inside the loop
                // gives each item the same multiplier.
                if (!TextUtils.isEmpty(mFenjiTypeNum.getText().toString())) {
                    fenji_days = Integer.valueOf(mFenjiTypeNum.getText().toString());
                }
                // Cost per item is grams × buy price × fenji_days; with 3 g, 2.0 and 5 days, it
                // adds 30.
                double fenji_cb = doChengFa(FenJiList.get(i).getGrams(), FenJiList.get(i).getBuyPrice());
                fenji_chengben = doJiaFa(fenji_chengben, doChengFa(fenji_cb, fenji_days));

                double fenji_sj = doChengFa(FenJiList.get(i).getGrams(), FenJiList.get(i).getSalePrice());
                fenji_shoujia = doJiaFa(fenji_shoujia, doChengFa(fenji_sj, fenji_days));
            }
        }
        if (WaiFuFenJIList.size() > 0) {  //外敷粉剂售价和成本价

            for (int i = 0; i < WaiFuFenJIList.size(); i++) {
                if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText().toString())) {
                    waifu_fenji_days = Integer.valueOf(mTvWaifuTypeNum.getText().toString());
                }

                double waifu_fenji_cb = doChengFa(WaiFuFenJIList.get(i).getGrams(), WaiFuFenJIList.get(i).getBuyPrice());
                waifu_fenji_chengben = doJiaFa(waifu_fenji_chengben, doChengFa(waifu_fenji_cb, waifu_fenji_days));


                double waifu_fenji_sj = doChengFa(WaiFuFenJIList.get(i).getGrams(), WaiFuFenJIList.get(i).getSalePrice());
                waifu_fenji_shoujia = doJiaFa(waifu_fenji_shoujia, doChengFa(waifu_fenji_sj, waifu_fenji_days));

            }

        }

        if (CaoYaoXieDingFang.size() > 0) {  //草药的方售价和成本价
            for (int i = 0; i < CaoYaoXieDingFang.size(); i++) {
                // Free days count toward cost but not toward price, so the giveaway raises cost
                // without raising the charge.
                double caoyaox_cb = doChengFa(CaoYaoXieDingFang.get(i).getGrams(), CaoYaoXieDingFang.get(i).getBuyPrice());
                caoyaox_chengben = doJiaFa(caoyaox_chengben, doChengFa(caoyaox_cb, yongyaodays + zengSongDays));

                double caoyaox_sj = doChengFa(CaoYaoXieDingFang.get(i).getGrams(), CaoYaoXieDingFang.get(i).getSalePrice());
                caoyaox_shoujia = doJiaFa(caoyaox_shoujia, doChengFa(caoyaox_sj, yongyaodays));

            }

        }

        if (TangYaoXieDingFang.size() > 0) {  //汤药的方售价和成本价
            for (int i = 0; i < TangYaoXieDingFang.size(); i++) {
                double tangyaox_cb = doChengFa(TangYaoXieDingFang.get(i).getGrams(), TangYaoXieDingFang.get(i).getBuyPrice());
                tangyaox_chengben = doJiaFa(tangyaox_chengben, doChengFa(tangyaox_cb, yongyaodays + zengSongDays));

                double tangyaox_sj = doChengFa(TangYaoXieDingFang.get(i).getGrams(), TangYaoXieDingFang.get(i).getSalePrice());
                tangyaox_shoujia = doJiaFa(tangyaox_shoujia, doChengFa(tangyaox_sj, yongyaodays));

            }

        }

        if (CaoYaoList.size() > 0) { //草药集合
            for (int i = 0; i < CaoYaoList.size(); i++) {
                // Same day rule as the XieDingFang items: cost uses yongyaodays + zengSongDays,
                // and price uses yongyaodays only.
                double caoyao_cb = doChengFa(CaoYaoList.get(i).getGrams(), CaoYaoList.get(i).getBuyPrice());
                caoyao_chengben = doJiaFa(caoyao_chengben, doChengFa(caoyao_cb, yongyaodays + zengSongDays));


                double caoyao_sj = doChengFa(CaoYaoList.get(i).getGrams(), CaoYaoList.get(i).getSalePrice());
                caoyao_shoujia = doJiaFa(caoyao_shoujia, doChengFa(caoyao_sj, yongyaodays));

            }

        }

        if (TangYaoList.size() > 0) {  //汤药集合
            for (int i = 0; i < TangYaoList.size(); i++) {
                double tangyao_cb = doChengFa(TangYaoList.get(i).getGrams(), TangYaoList.get(i).getBuyPrice());
                tangyao_chengben = doJiaFa(tangyao_chengben, doChengFa(tangyao_cb, yongyaodays + zengSongDays));


                double tangyao_sj = doChengFa(TangYaoList.get(i).getGrams(), TangYaoList.get(i).getSalePrice());
                tangyao_shoujia = doJiaFa(tangyao_shoujia, doChengFa(tangyao_sj, yongyaodays));
            }

        }

        if (ZhongChengYaoList.size() > 0) {  // 中成药
            for (int i = 0; i < ZhongChengYaoList.size(); i++) {
                // Patent medicines ignore every day count; grams act as the quantity directly.
                zhongchengyao_chengben = doJiaFa(zhongchengyao_chengben, doChengFa(ZhongChengYaoList.get(i).getGrams(), ZhongChengYaoList.get(i).getBuyPrice()));
                zhongchengyao_shoujia = doJiaFa(zhongchengyao_shoujia, doChengFa(ZhongChengYaoList.get(i).getGrams(), ZhongChengYaoList.get(i).getSalePrice()));
            }
        }

        // The total cost adds all seven category costs and leaves out the decoction fee.
        zong_cheng_ben_jia = doJiaFa(doJiaFa(caoyao_chengben, caoyaox_chengben), doJiaFa(doJiaFa(tangyao_chengben, tangyaox_chengben), doJiaFa(zhongchengyao_chengben, fenji_chengben + waifu_fenji_chengben)));


        // The total price adds all seven sale totals and then the decoction fee, so the fee is in
        // zongYuanJia but is excluded from the discount below.
        zongYuanJia = doJiaFa(doJiaFa(doJiaFa(caoyao_shoujia, caoyaox_shoujia), doJiaFa(doJiaFa(tangyao_shoujia, tangyaox_shoujia), doJiaFa(doJiaFa(zhongchengyao_shoujia, fenji_shoujia), waifu_fenji_shoujia))),
                jianYaoFei);   //总原价

        if (!TextUtils.isEmpty(mEdiZhekouNum.getText().toString())) {
            boolean isNumber = RegexUtils.isIntOrDouble(mEdiZhekouNum.getText().toString());   // 判断是否为数字
            if (isNumber) {
                // The discount is rounded to two decimals, then applied only to the part without
                // the fee: with a total of 120 that includes a fee of 20 and a discount of 8.5,
                // the result is 0.85 × 100 + 20 = 105.
                String str_zhekoushu = doubleFormat.format(Double.parseDouble(mEdiZhekouNum.getText().toString()));
                zhe_kou_shu = Double.parseDouble(str_zhekoushu);
                zhekouPrice = doChengFa(zhe_kou_shu / 10, zongYuanJia - jianYaoFei) + jianYaoFei;   // 乘法
            }
        } else {
            // An empty discount field means full price, fee included.
            zhekouPrice = zongYuanJia;
        }

        // The total is shown with two decimals through the heji string resource.
        String heji = String.format(getResources().getString(R.string.heji), "" + String.format("%.2f", zhekouPrice));
        mTvPriceTotal.setText(heji);
        Log.i("TAG1234", "总原价" + zongYuanJia + "总成本" + zong_cheng_ben_jia + "总折扣价" + zhekouPrice + "粉剂成本" + fenji_chengben + "外敷粉剂成本" + waifu_fenji_chengben + "外敷粉剂售价" + waifu_fenji_shoujia + "草药成本" + caoyao_chengben + "草药售价" + caoyao_shoujia + "汤药成本" + tangyao_chengben + "汤药售价" + tangyao_shoujia + "中成药成本" + zhongchengyao_chengben + "中成药售价" + zhongchengyao_shoujia);

    }

    /*
 * 选择用药类型
 */
    private void chooseYongYaoType() {
        // Rebuilds one TextView per yaopinType label in the shared popup container, opens a new
        // popup under the type label, and on a tap stores that label's index in YongYaoType, so
        // the label order must match the YaoType constants.
        lin.removeAllViews();
        final TextView[] tv_yaopin_type = new TextView[yaopinType.length];
        for (int i = 0; i < tv_yaopin_type.length; i++) {
            tv_yaopin_type[i] = new TextView(this);
            tv_yaopin_type[i] = new TextView(this);
            tv_yaopin_type[i].setTextSize(14);
            tv_yaopin_type[i].setWidth(200);
            tv_yaopin_type[i].setHeight(120);
            tv_yaopin_type[i].setGravity(Gravity.CENTER_VERTICAL);
            tv_yaopin_type[i].setTextColor(getResources().getColor(R.color.blue));
            tv_yaopin_type[i].setText(yaopinType[i]);
            lin.addView(tv_yaopin_type[i]);
        }
        // A new popup is created on each opening around the same pop_layout; the listeners are
        // attached after it is shown, which still happens before any tap can reach them.
        initPop(pop_layout);
        popupWindow.showAsDropDown(mTvChooseYongyaoType, -14, 0);
        for (int i = 0; i < tv_yaopin_type.length; i++) {
            final int j = i;
            tv_yaopin_type[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // j is a final copy of the loop index, so each listener keeps its own
                    // position.
                    YongYaoType = j;
                    mTvChooseYongyaoType.setText(tv_yaopin_type[j].getText().toString());
                    popupWindow.dismiss();
                }
            });
        }
    }

    private void initPop(View pop_layout) {
        // Builds a popup around the given view, 280 wide and as tall as its content; touching
        // outside dismisses it.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop_layout)
                .setWidthAndHeight(280, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two separate checks: the address pickers answer with 1003, and every other screen
        // answers with RESULT_OK. A cancelled pick matches neither and changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // The address result fills both the separate province, city and area fields that startSend
        // sends and the combined label.
        if (resultCode == 1003) {
            switch (requestCode) {
                case GETFAJIANRENDIZHI:     // 发件人的地址
                    fa_province = data.getExtras().getString("province");
                    fa_city = data.getExtras().getString("city");
                    fa_area = data.getExtras().getString("area");
                    mTvFajianrenDizhi.setText(fa_province + "-" + fa_city + "-" + fa_area);

                    break;
                case GETSHOUJIANRENDIZHI:     // 收件人的地址
                    shou_province = data.getExtras().getString("province");
                    shou_city = data.getExtras().getString("city");
                    shou_area = data.getExtras().getString("area");
                    mTvChooseShoujianrenQuyu.setText(shou_province + "-" + shou_city + "-" + shou_area);
                    break;
                default:
                    break;
            }
        }
        // The request code picks which field the returned extra fills.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                /*
                 * 选择的图片
                 */
                case 188:
                    // 188 is the request code that choosePic passes to PictureSelector.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getCompressPath());
                        if (i == 0) {
                            Glide.with(this).load(file).into(mIvChooseImg1);
                        } else {
                            Glide.with(this).load(file).into(mIvChooseImg2);
                        }
                        // The first file is shown in the first image view and every later file in
                        // the second; all of them are appended to imgList.
                        imgList.add(file);
                    }
                    break;
                case RESULTCODE_CHOOSE_YAOPIN: //添加药品
                    // Saves the picked medicine for AddYaoPin and shows its name; the amount is
                    // entered separately before adding.
                    medicineBean_data = (MedicineBean) data.getSerializableExtra(AppConfig.MedicineBean);
                    mTvChooseYaoPin.setText(medicineBean_data.getMedicineName());
                    add_chengbenjia = medicineBean_data.getBuyPrice();
                    break;

                case GETDOCTOR:   //  医生
                    // The extra is converted to text before the null check on the bean, so the
                    // check below only guards the cast result.
                    if (!TextUtils.isEmpty(data.getSerializableExtra(AppConfig.doctorName).toString())) {
                        doctorBean = (DoctorBean) data.getSerializableExtra(AppConfig.doctorName);
                        if (doctorBean != null) {
                            mTvChooseDoctorName.setText(doctorBean.getDoctorName());
                            // Also writes the doctor's name into the YaoPinBean created last.
                            yaoPinBean.setDoctor_name(doctorBean.getDoctorName());
                        }
                    } else {
                        ToastUtil.showToast("您取消了选择");
                    }
                    break;
                case GETHOSPITAL:   //  医院
                    hosptalBean = (HospitalBean) data.getSerializableExtra(AppConfig.HospitalBean);
                    // The chosen hospital id is also saved in preferences under "hospitId".
                    SpUtil.putString(this, "hospitId", hosptalBean.getHospId() + "");
                    mTvChoosHosptial.setText(hosptalBean.getHospName());
                    yaoPinBean.setHospital(hosptalBean.getHospName());
                    break;

                case GETILLNAME:   //  病种
                    diseaseBean = (DiseaseBean) data.getSerializableExtra("DiseaseBean");
                    // Keeps the disease id in dId as well as the bean, and copies the name onto
                    // the YaoPinBean created last.
                    dId = diseaseBean.getDId();
                    mTvChooseIllName.setText(diseaseBean.getDName());
                    yaoPinBean.setIll_name(diseaseBean.getDName() + "");
                    break;
                case GETXIEDINGFANG:   //  协定方
                    // The counter and label update before parsing, so a detail string that fails
                    // to parse still counts as chosen.
                    num++;
                    mTvChooseXiedingfang.setText("已经选择医生协定方（" + num + "）");
                    PrescBean prescBean = (PrescBean) data.getSerializableExtra("PrescBean");
                    String detail = prescBean.getPrescDetail();     // 处方详情

                    try {
                        // The detail text must be a JSON array; a JSONException skips the whole
                        // result without adding anything.
                        JSONArray array = new JSONArray(detail);
                        List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                        }.getType());
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                yaoPinBean = new YaoPinBean();
                                double nums = mDataList.get(i).getGrams();
                                yaoPinBean.setUse_num(nums);
                                yaoPinBean.setYaopin_name(mDataList.get(i).getMedicineName());
                                yaoPinBean.setPrice(doChengFa(mDataList.get(i).getSalePrice(), nums));  //售价
                                yaoPinBean.setChengbenjia(mDataList.get(i).getBuyPrice());  //成本价
                                yaoPinBean.setYaopin_danjia(mDataList.get(i).getSalePrice());  //药品单价

                                switch (YongYaoType) {
                                    case YaoType_CAOYAO:  // 草药
                                        CaoYaoXieDingFang.add(mDataList.get(i));
                                        // Herbal rows get yaofangType 2 and decoction rows 3
                                        // (YaoType_TANGYAO + 1 and + 2), so AddYaoPin's duplicate
                                        // check, which matches only 0, skips them. The parsed
                                        // beans go straight into the XieDingFang lists.
                                        yaoPinBean.setYaofangType(YaoType_TANGYAO + 1);
                                        yaoPinBean.setYaopin_type(yaopinType[0]);  //药品类型
                                        YaoPinList_Cao.add(yaoPinBean);
                                        break;
                                    case YaoType_TANGYAO:  //汤药
                                        TangYaoXieDingFang.add(mDataList.get(i));
                                        yaoPinBean.setYaofangType(YaoType_TANGYAO + 2);
                                        yaoPinBean.setYaopin_type(yaopinType[1]);
                                        YaoPinList_Tang.add(yaoPinBean);
                                        break;
                                }
                            }
                            // Re-flags and reprices only when the parsed list is non-null; other
                            // YongYaoType values add nothing but still run these.
                            handleBan();//处理反药
                            CountPrice();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case CHOOSEKESHI:   //  选择科室
                    // The department bean is read from the result extras; the label changes only
                    // when it is non-null.
                    departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                    if (departBean != null) {
                        mTvChooseKeshi.setText("" + departBean.getDepartName());  //科室名字
                    }
                    break;

                case GETFAYAOHOSPITAL:   //  发药医院
                    fayao_hosptalBean = (HospitalBean) data.getSerializableExtra(AppConfig.HospitalBean);
                    // Saves the id for startSend to read back as "sendHospId".
                    SpUtil.putString(this, AppConfig.fayao_hospitId, fayao_hosptalBean.getHospId() + "");
                    mTvChooseFayaoHospital.setText(fayao_hosptalBean.getHospName());
                    break;
            }
        }
    }

    /*
 * 乘法
 */
    public static double doChengFa(double value1, double value2) {
        // Each double goes through Double.toString before BigDecimal, so the short decimal form is
        // multiplied: 0.1 × 3 gives 0.3 rather than the 0.30000000000000004 that plain double
        // arithmetic yields.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    /*
     * 加法
     */
    public static double doJiaFa(double value1, double value2) {
        // Same conversion for addition: 0.1 + 0.2 returns 0.3; the result is turned back into a
        // double before returning.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // All button ids across the groups differ, so one switch can serve every group registered
        // with this listener.
        switch (checkedId) {
            case R.id.radio_nan:  //男
                ill_sex = 0;
                break;
            case R.id.radio_nv: //女
                ill_sex = 1;
                break;
            case R.id.radio_caoyao_neifu:  // 草药服用方式  内服
                caoyaofuyongleixing = 0;
                break;
            case R.id.radio_caoyao_waifu: //草药服用方式
                caoyaofuyongleixing = 1;
                break;
            case R.id.radio_tangyao_neifu: // 汤药服用方式
                tangyaofuyongleixing = 0;
                break;
            case R.id.radio_tangyao_waifu: //汤药服用方式
                tangyaofuyongleixing = 1;
                break;
            case R.id.radio_zhongchengyao_neifu:  // 中成药服用方式  内服
                zhongchengyaofuyongleixing = 0;
                break;
            case R.id.radio_zhongchengyao_waifu: // 中成药服用方式
                zhongchengyaofuyongleixing = 1;
                break;
            case R.id.radio_caoyao_guonei:   //快递为国内
                mLinGuoNei.setVisibility(View.VISIBLE);
                break;

            // Hides the domestic address block and blanks both address labels; the region fields
            // picked earlier stay set and startSend still sends them.
            case R.id.radio_caoyao_guowai: //快递为国外
                mLinGuoNei.setVisibility(View.GONE);
                mTvFajianrenDizhi.setText("");
                mTvChooseShoujianrenQuyu.setText("");
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The chosen time in milliseconds is passed to DateUtils.timedate as a decimal string, and
        // the result is shown on the pay-time label.
        timedate = DateUtils.timedate(millseconds + "");
        mTvChoosePayTime.setText(timedate);
    }

    /*
     * 选择照片
     */
    private void choosePic() {
        // Opens the gallery with the camera option, one to two images, crop and compression on,
        // and the current selectList preselected; the result arrives in onActivityResult with code
        // 188 and is read through getCompressPath.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(2)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(100, 100)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .hideBottomControls(false)// 是否显示uCrop工具栏 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .openClickSound(true)// 是否开启点击声音 true or false
                .selectionMedia(selectList)// 是否传入已选图片 List<LocalMedia> list
                .previewEggs(true)// 预览图片时是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .forResult(188);
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        // Only dismisses the dialog that reports the cancel.
        dialog.dismiss();
    }

    //初始化页面数据
    private void initPage() {
        // Fills the screen from the record: each non-null JSON field replaces its MedicineBean
        // list, display rows are built from those lists, the form fields and labels are set, and
        // the totals are computed. It then installs adapters and delete handlers, which initData
        // replaces right afterwards.
        Log.e("initPage", "initPage: ");
        // A field that is null keeps the empty list made at declaration, so the size checks below
        // see 0.
        if (bean.getHerbalPrescript() != null) {
            CaoYaoList = new Gson().fromJson(bean.getHerbalPrescript(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }

        if (bean.getHerbalExtend() != null) {
            CaoYaoXieDingFang = new Gson().fromJson(bean.getHerbalExtend(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }

        if (bean.getDecoctPrescript() != null) {
            TangYaoList = new Gson().fromJson(bean.getDecoctPrescript(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }

        if (bean.getDecoctExtend() != null) {
            TangYaoXieDingFang = new Gson().fromJson(bean.getDecoctExtend(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }

        if (bean.getPatent() != null) {
            ZhongChengYaoList = new Gson().fromJson(bean.getPatent(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }
        if (bean.getPowder() != null) {
            FenJiList = new Gson().fromJson(bean.getPowder(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }
        if (bean.getOutPowder() != null) {
            WaiFuFenJIList = new Gson().fromJson(bean.getOutPowder(), new TypeToken<List<MedicineBean>>() {
            }.getType());
        }

        // Prescription rows are built before the XieDingFang rows of the same category, so they
        // appear first in that category's list.
        if (CaoYaoList.size() > 0) {
            for (int i = 0; i < CaoYaoList.size(); i++) {
                initYaoPinList(YaoPinList_Cao, CaoYaoList.get(i), YaoType_CAOYAO);
            }
        }

        // Rows built from the stored XieDingFang items go through initYaoPinList, which leaves
        // yaofangType unset; unlike rows from a PrescBean result, they are not given 2 or 3.
        if (CaoYaoXieDingFang.size() > 0) {
            for (int i = 0; i < CaoYaoXieDingFang.size(); i++) {
                initYaoPinList(YaoPinList_Cao, CaoYaoXieDingFang.get(i), YaoType_CAOYAO);
            }
        }

        if (TangYaoList.size() > 0) {
            for (int i = 0; i < TangYaoList.size(); i++) {
                initYaoPinList(YaoPinList_Tang, TangYaoList.get(i), YaoType_TANGYAO);
            }
        }
        if (TangYaoXieDingFang.size() > 0) {
            for (int i = 0; i < TangYaoXieDingFang.size(); i++) {
                initYaoPinList(YaoPinList_Tang, TangYaoXieDingFang.get(i), YaoType_TANGYAO);
            }
        }

        if (ZhongChengYaoList.size() > 0) {
            for (int i = 0; i < ZhongChengYaoList.size(); i++) {
                initYaoPinList(YaoPinList_Zhong, ZhongChengYaoList.get(i), YaoType_ZHONGCHENGYAO);
            }
        }

        if (FenJiList.size() > 0) {
            for (int i = 0; i < FenJiList.size(); i++) {
                initYaoPinList(YaoPinList_Fen, FenJiList.get(i), YaoType_FENJI);
            }
        }

        if (WaiFuFenJIList.size() > 0) {
            for (int i = 0; i < WaiFuFenJIList.size(); i++) {
                initYaoPinList(YaoPinList_Wai, WaiFuFenJIList.get(i), YaoType_WAIFUFENJI);
            }
        }

        mEdiIllName.setText(bean.getPatientName());
        // Any sex value other than 0 checks the second button. No listener is attached yet, so
        // ill_sex stays 0.
        if (bean.getSex() == 0) {
            mRadioNan.setChecked(true);
        } else {
            mRadioNv.setChecked(true);
        }
        mTvChooseIllName.setText(bean.getDname());       //病名
        mTvChoosHosptial.setText(bean.getHospName());    //医院
        mEdiIllMiaoshu.setText(bean.getIllness());       //病情
        mEdiPaintPhone.setText(bean.getPatientPhone() + "");       //病人电话
        mTvChooseDoctorName.setText(bean.getDoctorName());       //医生
        mEdiYongyaoDays.setText(bean.getDays() + "");    //用药天数
        mEdiZengsongDays.setText(bean.getGiveDay() + "");    //赠送天数
        mEdiZhekouNum.setText(bean.getDiscount() + "");    //折扣数
        mEdiJianyaoMoney.setText(bean.getDecoctMoney() + "");    //煎药费
        // Maps the stored type code back to its label; startSend maps the label back to the code.
        // An unknown code leaves the label as the layout set it.
        switch (bean.getType()) {   // 已收代收
            case "transfer":                 //转账
                mTvChooseShouyaoState.setText("转账");
                break;
            case "received":                 //已收
                mTvChooseShouyaoState.setText("已收");
                break;
            case "stages":                   //分期
                mTvChooseShouyaoState.setText("分期");
                break;
            case "dreceive":                 // 代收
                mTvChooseShouyaoState.setText("代收");
                break;
            case "paidAndDreceive":            // 已收代收
                mTvChooseShouyaoState.setText("现付+代收");
                break;
        }
        // The paid amount is shown as stored. sh_state is not updated to match this label.
        mEdiYiShouJinE.setText(bean.getPaidMoney() + "");    //已收

        mEdiBeizhu.setText(bean.getRemark() + "");    //备注
        mTvChooseKeshi.setText(bean.getDepartName() + "");    //科室
        mEdiYoufeiPaytype.setText(bean.getPayment() + "");    //支付方式

        mEdiFayaoNums.setText(bean.getSendCount() + "");    //用药剂量
        mEdiFayaoTotalNums.setText(bean.getSendNums() + "");    //共计剂量

        mEdiShoujianrenName.setText(bean.getReceiveName() + "");    //收件人名字
        mEdiFajianrenName.setText(bean.getSendName() + "");    //发件人名字
        mEdiFajianrenPhone.setText(bean.getSendPhone() + "");    //发件人电话
        mEdiShoujianrenPhone.setText(bean.getReceivePhone() + "");    //收件人电话

        // Only the labels are set here; the separate region fields that startSend sends stay null
        // until the user picks again.
        mTvChooseShoujianrenQuyu.setText(bean.getReceiveProvince() + "-" + bean.getReceiveCity() + "-" + bean.getReceiveArea());
        mTvFajianrenDizhi.setText(bean.getSendProvince() + "-" + bean.getSendCity() + "-" + bean.getSendArea());
        mTvChooseFayaoHospital.setText(bean.getSendHospName() + "");    //发药医院

        String paytime = DateUtils.timedate(bean.getPaidTime() + "");
        mTvChoosePayTime.setText(paytime);


        mTvChooseFayaoHospital.setText(bean.getSendHospName());     //医院
        mEdiShoujianrenDizhiDetail.setText(bean.getReceiveStreet());
        mEdiFajianrenDizhiDetail.setText(bean.getSendStreet());
        // Stored value 1 checks the second button and anything else the first; the route fields
        // stay -1 because the listener is not yet registered.
        if (bean.getHerbOral() == 1) { //  服用方式 草药
            mRadioCaoyaoWaifu.setChecked(true);
        } else {
            mRadioCaoyaoNeifu.setChecked(true);
        }
        if (bean.getDecoctOral() == 1) {  //汤药
            mRadioTangyaoWaifu.setChecked(true);
        } else {
            mRadioTangyaoNeifu.setChecked(true);
        }
        if (bean.getPatentOral() == 1) {  //中成药
            mRadioZhongchengyaoWaifu.setChecked(true);
        } else {
            mRadioZhongchengyaoNeifu.setChecked(true);
        }

        // Only 1 changes is_nei_bu_yuan_gong; 0 leaves its default, and other values change
        // neither the field nor the label.
        if (bean.getIsStaff() == 1) {   //内部员工
            is_nei_bu_yuan_gong = 1;
            mTvChoosePersonType.setText("内部员工");
        } else if (bean.getIsStaff() == 0) {
            mTvChoosePersonType.setText("非内部员工");
        }

        switch (bean.getIsUrgent()) {
            case 0:   //  不加急
                mTvChooseJiaJi.setText("不加急");
                break;
            case 1:
                jiaJiState = 1;
                mTvChooseJiaJi.setText("加急");
                break;
        }

        // These labels differ from the isLaiYuan entries; the first tap replaces them with text
        // from that array.
        if (bean.getIsComeToCourt() == 0) {  //0 远程 1 来院就诊
            mTvChooseIsLaiyuan.setText("远程");
        } else if (bean.getIsComeToCourt() == 1) {
            is_laiyuan = 1;
            mTvChooseIsLaiyuan.setText("来院");
        }

        //处方图片
        if (!TextUtils.isEmpty(bean.getPrescImg1())) {
            // Image paths from the record are joined to UrlUtil.baseUrl_img before loading; an
            // empty path leaves the view as it was.
            Glide.with(this).load(UrlUtil.baseUrl_img + bean.getPrescImg1()).into(mIvChooseImg1);
        }

        if (!TextUtils.isEmpty(bean.getPrescImg2())) {
            Glide.with(this).load(UrlUtil.baseUrl_img + bean.getPrescImg2()).into(mIvChooseImg2);
        }


        // These outer sections depend on the display lists, while IsShowHideView checks the
        // MedicineBean lists for the option rows.
        if (YaoPinList_Cao.size() > 0) {
            mLinCaoyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinCaoyaoR.setVisibility(View.GONE);
        }
        if (YaoPinList_Tang.size() > 0) {
            mLinTangyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinTangyaoR.setVisibility(View.GONE);
        }

        if (YaoPinList_Zhong.size() > 0) {
            mLinZhongchengyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinZhongchengyaoR.setVisibility(View.GONE);
        }

        if (YaoPinList_Fen.size() > 0) {
            mLinFenjiR.setVisibility(View.VISIBLE);
        } else {
            mLinFenjiR.setVisibility(View.GONE);
        }

        if (YaoPinList_Wai.size() > 0) {
            mLinWaifufenjiR.setVisibility(View.VISIBLE);
        } else {
            mLinWaifufenjiR.setVisibility(View.GONE);
        }

        // Computed once here by hand, since the text watchers are attached only later in
        // setClickListener.
        CountPrice();

        // These adapters hold the display lists filled above; initData creates another set over
        // the same lists right after initView returns.
        adapter_caoyao = new HuaJiaAdapter_CaoYao(R.layout.item_huajia_layout, YaoPinList_Cao);
        adapter_tangyao = new HuaJiaAdapter_ZhongChengYaoYao(R.layout.item_huajia_layout, YaoPinList_Tang);
        adapter_zhongchengyao = new HuaJiaAdapter_TangYao(R.layout.item_huajia_layout, YaoPinList_Zhong);
        adapter_fen = new HuaJiaAdapter_FenJiYao(R.layout.item_huajia_layout, YaoPinList_Fen);
        adapter_wai = new HuaJiaAdapter_WaiFuFenJiYao(R.layout.item_huajia_layout, YaoPinList_Wai);

        mRecyclerCaoYao.setAdapter(adapter_caoyao);
        mRecyclerTangYao.setAdapter(adapter_tangyao);
        mRecyclerZhongChengYao.setAdapter(adapter_zhongchengyao);
        mRecyclerFenJiYao.setAdapter(adapter_fen);
        mRecyclerWaiFuFenJiYao.setAdapter(adapter_wai);
        // These handlers go to the adapters created just above, which initData then replaces;
        // setClickListener attaches handlers to the replacements.
        del_caoyao();
        del_tangyao();
        del_zhongchengyao();
        del_fenji();
        del_waifufenji();
    }
}
