/*
 * Builds and submits a medicine dispensing order from one long form. The user enters patient,
 * doctor, clinic, disease, department, address and payment details, and adds medicines of five
 * kinds one at a time or by importing a doctor's agreed prescription. Each medicine is kept twice:
 * as a MedicineBean in a per-kind payload list that is sent to the server as JSON, and as a
 * YaoPinBean in a per-kind display list bound to a RecyclerView adapter. After every add, import
 * or delete, handleBan re-marks conflicting pairs across all display lists and CountPrice rebuilds
 * cost, list price and discounted price from the payload lists. Child screens return their picks
 * through onActivityResult, keyed by the request-code fields. startSend validates the form in a
 * fixed order and posts everything, with the prescription images, as one multipart request.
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
 * 花夹发药
 */

public class HuaJiaFaYaoActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnDateSetListener, OnDialogCancelListener {
    private TextView mTvYaopunAdd, mTvHuajianCommmit, mTvPriceTotal, mChooseJiaJi, mTvPayTime, mTvItemYaoName, mTvFenJiNumDanWei, mTvWaiFuFenJiNumDanWei, mTvFanyaoTip, mTvHjfyTitle, mTvHjfyDelete;//花夹发药-发出

    /**
     * mEdiYiShouJinE and mEdiYishouJinE are both bound to the edi_yishou_jin_e view in initView.
     * Text written through one of them therefore reaches the TextWatcher registered on the other.
     */
    private EditText mEdiIllName, mEdiIllMiaoshu, mEdiPaintPhone, mEdiYongyaoNum, mEdiYongyaoDays, mEdiZengsongDays, mEdiZhekouNum,
            mEdiJianyaoMoney, mEdiBeizhu, mEdiShoujianrenName, mEdiFajianrenName, mEdiShoujianrenPhone, mEdiFajianrenPhone,
            mEdiYiShouJinE, mEdiYishouJinE, mEdiYoufeiPaytype, mEdiFayaoNums, mEdiFayaoTotalNums, mEdiShoujianrenDizhiDetail,
            mEdiFajianrenDizhi, mEdiFajianrenDizhiDetail, mEdiCaoyaoguige, mEdiTangyaoguige, mEdiTangyaoNums, mEdiTangYaoHaoSheng,
            mEdiWaiFuFenJiNum, mEdiFenJiNum, mEdiFukuangDate, mTvWaifuTypeNum;//花夹发药-输入框
    private TextView mTvChooseIllName, mTvChooseDoctorName, mTvChooseFenjiType, mTvChooseWaifuType, mTvChooseKeshi, mTvXiedingfangType, mTvChooseYaoPin, mTvChooseYongyaoType, mTvChooseShoujianrenQuyu, mTvChoosHosptial, mTvChooseFayaoHospital, mTvChooseShouyaoState, mTvChooseXiedingfang, mTvChoosePayTime, mTvChooseTangyaofuyong;//花夹发药-选择框
    private RadioGroup mIllRadioGroupSex, mRadiogroupKuaiDi, mRadiogroupTangyao, mRadiogroupCaoyao, mRadiogroupZhongchengyao;//花夹发药-单选组
    private RadioButton mRadioNan, mRadioNv, mRadioCaoyaoNeifu, mRadioCaoyaoWaifu, mRadioTangyaoNeifu, mRadioZhongchengyaoWaifu, mRadioTangyaoWaifu, mRadioZhongchengyaoNeifu;//花夹发药-单选项
    private ImageView mIvChooseImg1, mIvChooseImg2;//花夹发药-上传图片
    /**
     * mLinYishou and mLinYiShou both point at lin_yishou, and mLinDaishou and mLinDaiShou both
     * point at lin_daishou. The mLinIsYinCang* rows are shown or hidden by IsShowHideView,
     * according to which payload lists have entries.
     */
    private LinearLayout mLinFenji, mLinWaifu, mLinYishou, mLinPayTime, mLinCaoyaoR, mLinTangyaoR, mLinZhongchengyaoR, mLinWaifufenjiR, mLinIsYinCangFen, mLinIsYinCangWaiFu, mLinIsYinCangTang, mLinIsYinCangFuYongCao, mLinIsYinCangFuYongTang, mLinIsYinCangFuYongZhong, mLinFenjiR, mLinGuoNei, mLinDaishou, mLinDaiShou, mLinYiShou, mLinTitleLeft;//花夹发药-布局
    private TextView mTvFenjiDanwei, mTvWaifuDanwei, mTvTitleRight;
    /**
     * Holds the day or month count for powder. AddYaoPin, CountPrice and startSend all read it,
     * and the mode toggle in onClick writes 1 into it when the by-total mode is chosen.
     */
    private EditText mFenjiTypeNum;

    private LinearLayout mContent;
    private TextView mTvFajianrenDizhi, mTvYongyaoDetail, mTvChoosePersonType, mTvChooseJiaJi, mTvChooseIsLaiyuan;//花夹发药-客户信息
    private LinearLayout mRight, mBottom;
    private TextView mTextView12, mTextView14, mTextView15, mTextView16;

    /**
     * pop_layout is inflated once in initView and reused by every type-picker popup. lin is its
     * inner container, which chooseYongYaoType empties and refills before each showing.
     */
    private ScrollView pop_layout;
    private CommonPopupWindow popupWindow;
    private LinearLayout lin;

    private final int CODE_SEND = 1092;
    /**
     * These constants are request codes for startActivityForResult, and onActivityResult switches
     * on them, so each child screen needs a distinct value. The picture selector uses the literal
     * 188 instead of a field.
     */
    private final int RESULTCODE_CHOOSE_YAOPIN = 200;
    /**
     * uid is read from SharedPreferences in onCreate. token is uid with an android_ prefix, so
     * user 42 gives android_42, and startSend sends it under the AppConfig.token key.
     */
    private String uid, token;
    /**
     * Disease id, copied from the DiseaseBean returned under GETILLNAME. It stays at its default 0
     * until a disease is picked, and the check in startSend rejects values that are not above 0.
     */
    private int dId;
    private final int GETDOCTOR = 201;
    private final int GETHOSPITAL = 202;
    private final int GETILLNAME = 203;
    private final int GETXIEDINGFANG = 204;
    private final int CHOOSEKESHI = 205;
    private final int GETFAJIANRENDIZHI = 206;
    private final int GETSHOUJIANRENDIZHI = 207;
    private final int GETFAYAOHOSPITAL = 208;
    /**
     * Kind codes 0 to 4 match the indexes of yaopinType. chooseYongYaoType can therefore store a
     * popup index directly in YongYaoType, and AddYaoPin can look up the display label as
     * yaopinType[YongYaoType].
     */
    private final int YaoType_CAOYAO = 0, YaoType_TANGYAO = 1, YaoType_FENJI = 2, YaoType_ZHONGCHENGYAO = 3, YaoType_WAIFUFENJI = 4;
    /**
     * Cost and sale subtotals for agreed-prescription herbal and decoction items. CountPrice
     * zeroes and refills them on every run.
     */
    private double caoyaox_chengben, caoyaox_shoujia, tangyaox_chengben, tangyaox_shoujia;
    /**
     * Clinic chosen under GETHOSPITAL. startSend adds hospId only when it is non-null, while the
     * hospName key comes from the label text.
     */
    private HospitalBean hosptalBean;
    /**
     * External powder subtotals, rebuilt by CountPrice and sent as outPowderCost and
     * outPowderMoney.
     */
    private double waifu_fenji_chengben, waifu_fenji_shoujia;
    private TextView mTvTitleName;
    /**
     * Unit toggles for the two powder count fields. false means the 支 unit; the next click
     * switches to 袋 and changes the map key that startSend uses for that count.
     */
    private boolean is_zhi_waifu = false;
    private boolean is_zhi_fenji = false;

    /**
     * Name groups that ban() compares in pairs, in both directions: any name from ban0 conflicts
     * with any name from ban1, ban2 with ban3, and ban4 with ban5.
     */
    private String[] ban0 = {"乌头", "川乌", "草乌", "附子", "黑顺片", "白附子", "黑附子", "制附子"};
    private String[] ban1 = {"半夏", "姜半夏", "清半夏", "明半夏", "瓜蒌", "全瓜蒌", "瓜蒌皮", "瓜蒌仁", "天花粉", "川贝", "浙贝", "\u767d\u8539", "\u767d\u82a8"};
    private String[] ban2 = {"藜芦"};
    private String[] ban3 = {"人参", "沙参", "南沙参", "丹参", "玄参", "元参", "苦参", "细辛", "芍药", "白芍", "白芍药", "赤芍", "赤芍药"};
    private String[] ban4 = {"甘草"};
    private String[] ban5 = {"甘遂", "京大戟", "大戟", "海藻", "芫花"};
    /**
     * Arrays.asList gives contains() lookups over the fixed groups. The resulting lists are
     * fixed-size views of the arrays, so elements cannot be added to them.
     */
    private List<String> list0 = Arrays.asList(ban0);
    private List<String> list1 = Arrays.asList(ban1);
    private List<String> list2 = Arrays.asList(ban2);
    private List<String> list3 = Arrays.asList(ban3);
    private List<String> list4 = Arrays.asList(ban4);
    private List<String> list5 = Arrays.asList(ban5);

    /**
     * Dispensing hospital chosen under GETFAYAOHOSPITAL. startSend sends its name as sendHospName,
     * but reads sendHospId back from SharedPreferences, where the selection handler stored it.
     */
    private HospitalBean fayao_hosptalBean;
    private DoctorBean doctorBean;
    private DepartBean departBean;
    private DiseaseBean diseaseBean;

    /**
     * Label arrays indexed by matching state counters: yaopinType by YongYaoType, isNeiBuYuanGong
     * by is_nei_bu_yuan_gong, isJiaJi by jiaJiState, and DataType by both fj_dateType and
     * wf_dateType.
     */
    String[] yaopinType = {"草药", "汤药", "粉剂", "中成药", "外服粉剂"};
    String[] isNeiBuYuanGong = {"非内部员工", "内部员工"};
    String[] isJiaJi = {"不加急", "加急"};
    String[] DataType = {"按天计算", "按月计算", "按总量计算"};
    /**
     * Indexed by sh_state. Index 1 is the collect-on-delivery label, which is why onClick hides
     * the paid rows exactly when sh_state becomes 1. startSend picks the server type from the
     * shown label text, not from the index.
     */
    final String[] shouHuoState = new String[]{"已收", "代收", "现付+代收", "分期"};
    /**
     * Indexed by tangyaofuyongstate, so the index is also the number of bags per day: 0 means none
     * and 3 means three. startSend multiplies it by the total days to get decoctSpec.
     */
    final String[] tangyaofuyong = new String[]{"没有汤药", "一天一袋", "一天两袋", "一天三袋"};
    private String[] isLaiYuan = new String[]{"远程就诊", "来院就诊"};
    /**
     * Administration choice per kind, set to 0 or 1 by onCheckedChanged; -1 means never touched.
     * startSend sends each value only when it is above 0, so both 0 and -1 leave the key out.
     */
    private int caoyaofuyongleixing = -1, tangyaofuyongleixing = -1, zhongchengyaofuyongleixing = -1;
    private int is_nei_bu_yuan_gong = 0, is_laiyuan = 0, tangyaofuyongstate = 0;
    /**
     * fj_dateType and wf_dateType use 0 for by day, 1 for by month and 2 for by total amount.
     * jiaJiState and sh_state are toggle counters sent or mapped in startSend.
     */
    private int fj_dateType = 0, wf_dateType = 0, jiaJiState = 0, sh_state = 0, YongYaoType = 0;
    /**
     * selectList is passed back to the picture selector so earlier picks show as selected. imgList
     * holds the compressed files of the latest selection and becomes the files part of the upload.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private List<File> imgList = new ArrayList<>();
    /**
     * Merged payloads rebuilt in startSend: hand-added items first, then agreed-prescription
     * items, sent under the detail and decoction keys.
     */
    private List<MedicineBean> CaoYaoListZong = new ArrayList<>();
    private List<MedicineBean> TangYaoListZong = new ArrayList<>();
    /**
     * Merged display list that handleBan rebuilds from the five per-kind lists. The empty-medicine
     * check in startSend depends on it, so it is current only after handleBan has run.
     */
    private List<YaoPinBean> YaoPinList = new ArrayList<>();
    /**
     * Per-kind display lists. Each adapter holds the same list object, so these lists are always
     * cleared and refilled in place, never reassigned.
     */
    private List<YaoPinBean> YaoPinList_Cao = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Tang = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Zhong = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Fen = new ArrayList<>();
    private List<YaoPinBean> YaoPinList_Wai = new ArrayList<>();

    /**
     * Per-kind payloads that CountPrice prices and startSend serializes with Gson. The delete
     * handlers match them to display rows only by medicine name.
     */
    private List<MedicineBean> CaoYaoList = new ArrayList<>();
    private List<MedicineBean> TangYaoList = new ArrayList<>();
    private List<MedicineBean> ZhongChengYaoList = new ArrayList<>();
    private List<MedicineBean> FenJiList = new ArrayList<>();
    private List<MedicineBean> WaiFuFenJIList = new ArrayList<>();

    /**
     * Items imported from agreed prescriptions. They are kept apart from hand-added herbal and
     * decoction items so they can be sent separately under herbalExtend and decoctExtend.
     */
    private List<MedicineBean> CaoYaoXieDingFang = new ArrayList<>();
    private List<MedicineBean> TangYaoXieDingFang = new ArrayList<>();
    private TimePickerDialog mTimePicker;
    /**
     * initData pairs each adapter with its list. adapter_tangyao is a
     * HuaJiaAdapter_ZhongChengYaoYao over YaoPinList_Tang, and adapter_zhongchengyao is a
     * HuaJiaAdapter_TangYao over YaoPinList_Zhong.
     */
    private HuaJiaAdapter_CaoYao adapter_caoyao;
    private HuaJiaAdapter_TangYao adapter_zhongchengyao;
    private HuaJiaAdapter_ZhongChengYaoYao adapter_tangyao;
    private HuaJiaAdapter_WaiFuFenJiYao adapter_wai;
    private HuaJiaAdapter_FenJiYao adapter_fen;
    private RecyclerView mRecyclerCaoYao, mRecyclerFenJiYao, mRecyclerTangYao,mRecyclerZhongChengYao,mRecyclerWaiFuFenJiYao;
    HashMap<String, File> fileMap = new HashMap<>();
    /**
     * Request parameters. The field is reused across submit attempts and cleared near the start of
     * each build in startSend, so keys left from an attempt that stopped at a validation toast do
     * not carry over.
     */
    HashMap<String, String> map = new HashMap<>();

    private TimePickerDialog mDialogAll;
    private DialogHelper dialogHelper;
    /**
     * Address parts returned by SelectCity2. startSend requires all six before sending, so both
     * the sender and the receiver pickers must be completed.
     */
    private String fa_province, fa_city, fa_area, shou_province, shou_city, shou_area;//发件人  收获人地区
    /**
     * Holds the last YaoPinBean built by AddYaoPin or by the prescription import. Before any add
     * it is the initial instance, which receives the doctor, clinic and disease names set in
     * onActivityResult.
     */
    private YaoPinBean yaoPinBean = new YaoPinBean();
    /**
     * num counts imported agreed prescriptions and appears in the picker label. ill_sex is 0 for
     * the first sex radio and 1 for the second.
     */
    private int num = 0, ill_sex = 0;
    /**
     * zhe_kou_shu is the discount on a ten-point scale, so 10 means full price and 9 means 90
     * percent. The other doubles are totals and per-kind subtotals that CountPrice zeroes and
     * rebuilds on every call.
     */
    private double zhe_kou_shu = 10.0, jianYaoFei = 0, zhekouPrice, zongYuanJia = 0, zong_cheng_ben_jia, yi_shou_jin_e = 0
            , unpay, paid
            , fenji_chengben = 0, fenji_shoujia = 0
            , caoyao_chengben = 0, caoyao_shoujia = 0
            , tangyao_chengben = 0, tangyao_shoujia = 0
            , zhongchengyao_chengben = 0, zhongchengyao_shoujia = 0
            , add_chengbenjia = 0;//记录成本价add
    private int yongyaodays;
    private String timedate;
    /**
     * Map keys for the two powder counts. The unit toggles in onClick swap them, so the same edit
     * text is sent under a different key depending on the chosen unit.
     */
    private String FEN_JI_ZONGSHU = "powderNum";
    private String WAIFUFEN_JI_ZONGSHU = "outPowderPackage";
    /**
     * Drug last picked in MedStoreActivity. AddYaoPin copies its prices, so a drug must be picked
     * before a row can be added.
     */
    private MedicineBean medicineBean;
    private MedicineBean medicineBean_data;

    /**
     * Re-flags conflicting medicines across all kinds. The five display lists are merged into
     * YaoPinList in a fixed order, each entry's flag is cleared and recomputed by ban, and the
     * per-kind lists are refilled from the merged list by type label. Refilling in place keeps the
     * adapters bound to the same objects, and order within a kind is kept because both the merge
     * and the split walk in order. Each section is shown only while its list has entries.
     */
    private void handleBan() {
        YaoPinList.clear();
        YaoPinList.addAll(YaoPinList_Cao);
        YaoPinList.addAll(YaoPinList_Tang);
        YaoPinList.addAll(YaoPinList_Zhong);
        YaoPinList.addAll(YaoPinList_Fen);
        YaoPinList.addAll(YaoPinList_Wai);
        /*handle 相反药
         */
        for (int i = 0; i < YaoPinList.size(); i++) {
            YaoPinBean yaoPinBean = YaoPinList.get(i);
            // Clearing the flag before ban runs means that deleting one member of a pair also
            // unflags the other on the next pass.
            yaoPinBean.setFan(false);
            ban(yaoPinBean, i, YaoPinList);
        }
        YaoPinList_Cao.clear();
        YaoPinList_Tang.clear();
        YaoPinList_Zhong.clear();
        YaoPinList_Fen.clear();
        YaoPinList_Wai.clear();

        // Entries are routed by their label string. An entry whose label is not one of the five
        // stays in YaoPinList but does not return to any per-kind list.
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
        // A non-empty section is refreshed and shown; an emptied section is only hidden, without a
        // refresh.
        if (YaoPinList_Cao.size() > 0) {
            adapter_caoyao.notifyDataSetChanged();
            mLinCaoyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinCaoyaoR.setVisibility(View.GONE);
        }
        if (YaoPinList_Tang.size() > 0) {
            adapter_tangyao.notifyDataSetChanged();
            mLinTangyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinTangyaoR.setVisibility(View.GONE);
        }
        if (YaoPinList_Zhong.size() > 0) {
            adapter_zhongchengyao.notifyDataSetChanged();
            mLinZhongchengyaoR.setVisibility(View.VISIBLE);
        } else {
            mLinZhongchengyaoR.setVisibility(View.GONE);
        }
        if (YaoPinList_Fen.size() > 0) {
            adapter_fen.notifyDataSetChanged();
            mLinFenjiR.setVisibility(View.VISIBLE);
        } else {
            mLinFenjiR.setVisibility(View.GONE);
        }
        if (YaoPinList_Wai.size() > 0) {
            adapter_wai.notifyDataSetChanged();
            mLinWaifufenjiR.setVisibility(View.VISIBLE);
        } else {
            mLinWaifufenjiR.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the conflict flag on yaoPinBean when the list holds a conflicting name. The group tests
     * scan the whole list, so both members of a group pair are flagged. The named pairs in the
     * switch scan only entries after index i, so only the pair member that comes first in list
     * order is flagged. Example: with 丁香 at index 0 and 郁金 at index 2, index 0 finds 郁金 after it
     * and is flagged, while index 2 finds nothing later.
     */
    private void ban(YaoPinBean yaoPinBean, int i, List<YaoPinBean> list) {
        int j;
        YaoPinBean bean;

        // The group tests form an else-if chain. A name is therefore tested only against the
        // partner group of the first group that contains it.
        if (list0.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list1.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list1.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list0.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list2.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list3.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list3.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list2.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list4.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list5.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        } else if (list5.contains(yaoPinBean.getYaopin_name())) {
            for (j = 0; j < list.size(); j++) {
                bean = list.get(j);
                if (list4.contains(bean.getYaopin_name())) {
                    yaoPinBean.setFan(true);
                    break;
                }
            }
        }
        // The switch runs whatever the group tests decided. A name such as 人参 or 川乌 is therefore
        // checked against its group partner and also against its named partners.
        switch (yaoPinBean.getYaopin_name()) {
            case "硫磺":
                for (j = i + 1; j < list.size(); j++) {
                    if ("朴硝".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "朴硝":
                for (j = i + 1; j < list.size(); j++) {
                    if ("硫磺".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "水银":
                for (j = i + 1; j < list.size(); j++) {
                    if ("砒霜".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "砒霜":
                for (j = i + 1; j < list.size(); j++) {
                    if ("水银".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "狼毒":
                for (j = i + 1; j < list.size(); j++) {
                    if ("密陀僧".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "密陀僧":
                for (j = i + 1; j < list.size(); j++) {
                    if ("狼毒".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            // 巴豆 looks ahead for either of two partners, while 川军 and 大黄 each look only for 巴豆
            // after their own position.
            case "巴豆":
                for (j = i + 1; j < list.size(); j++) {
                    bean = list.get(j);
                    if ("川军".equals(bean.getYaopin_name()) || "大黄".equals(bean.getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "川军":
                for (j = i + 1; j < list.size(); j++) {
                    if ("巴豆".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "大黄":
                for (j = i + 1; j < list.size(); j++) {
                    if ("巴豆".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "丁香":
                for (j = i + 1; j < list.size(); j++) {
                    if ("郁金".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "郁金":
                for (j = i + 1; j < list.size(); j++) {
                    if ("丁香".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            // 犀角 has three possible partners later in the list. Each of those names looks only for
            // 犀角 after itself.
            case "犀角":
                for (j = i + 1; j < list.size(); j++) {
                    bean = list.get(j);
                    if ("川乌".equals(bean.getYaopin_name()) || "草乌".equals(bean.getYaopin_name()) || "何首乌".equals(bean.getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "川乌":
                for (j = i + 1; j < list.size(); j++) {
                    if ("犀角".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "草乌":
                for (j = i + 1; j < list.size(); j++) {
                    if ("犀角".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "何首乌":
                for (j = i + 1; j < list.size(); j++) {
                    if ("犀角".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "牙硝":
                for (j = i + 1; j < list.size(); j++) {
                    if ("京三棱".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "京三棱":
                for (j = i + 1; j < list.size(); j++) {
                    if ("牙硝".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "官桂":
                for (j = i + 1; j < list.size(); j++) {
                    if ("石脂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "石脂":
                for (j = i + 1; j < list.size(); j++) {
                    if ("官桂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "人参":
                for (j = i + 1; j < list.size(); j++) {
                    if ("五灵脂".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            case "五灵脂":
                for (j = i + 1; j < list.size(); j++) {
                    if ("人参".equals(list.get(j).getYaopin_name())) {
                        yaoPinBean.setFan(true);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here. The layout must be set before initView looks up views, initData binds
     * adapters to the recyclers found there, and setClickListener attaches delete handlers to
     * those adapters. Swapping any two of these steps would use fields that are still null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogHelper gets this activity both as its context and as the cancel listener that
        // receives onDialogCancelListener.
        dialogHelper = new DialogHelper(this, this);
        uid = SpUtil.getString(this, "userId", "");
        token = "android_" + uid;
        setContentView(R.layout.activity_hua_jia_fa_yao);
        initView();
        initData();
        IsShowHideView();
        setClickListener();
    }

    /**
     * Shows each per-kind option row only when that kind's payload list has entries; the decoction
     * kind controls two rows. It reads the payload lists, not the display lists, so callers run it
     * after those lists change.
     */
    private void IsShowHideView() {
        if (CaoYaoList.size() > 0) {
            mLinIsYinCangFuYongCao.setVisibility(View.VISIBLE);
        } else {
            mLinIsYinCangFuYongCao.setVisibility(View.GONE);
        }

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

    /**
     * Registers every listener. Several watchers call CountPrice on each keystroke so the total
     * label stays current. The delete handlers are attached last because they need the adapters
     * created in initData.
     */
    private void setClickListener() {
        mRadiogroupKuaiDi.setOnCheckedChangeListener(this);
        //煎药费change回调
        mEdiJianyaoMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // CountPrice parses the fee only when the text is non-empty. This reset is
                // therefore what drops a previously typed fee when the field is cleared.
                if (TextUtils.isEmpty(s)) {
                    jianYaoFei = 0;
                }
                CountPrice();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //折扣数change回调
        mEdiZhekouNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A valid number below 8 is rejected: the discount falls back to 10 and the text
                // is cleared, which fires this watcher again with empty text. Text that is not a
                // number leaves zhe_kou_shu unchanged.
                if (!TextUtils.isEmpty(s.toString())) {
                    boolean isNumber = RegexUtils.isIntOrDouble(s.toString());
                    if (isNumber) {
                        double zhekou = Double.parseDouble(s.toString());
                        // Example: typing 7 shows the toast, clears the field and prices at full
                        // rate. Typing 9 keeps 9, and CountPrice then charges 90 percent.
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
                // CountPrice parses the discount text again and overwrites zhe_kou_shu whenever
                // the text is numeric.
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
        //已收金额change回调
        mEdiYiShouJinE.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the empty case is handled, and no total is recomputed. startSend reads the
                // paid amount straight from the field when it builds the request.
                if (TextUtils.isEmpty(s)) {
                    yi_shou_jin_e = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Submission runs only through onSingleClick. onFastClick just shows a toast and sends
        // nothing.
        mTvHuajianCommmit.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                startSend();
            }

            @Override
            protected void onFastClick() {
                ToastUtil.showToast("亲，你的手速过快！");
            }
        });
        // Empty text does not trigger a recompute. Clearing the powder count leaves the previous
        // total on screen until another change calls CountPrice.
        mFenjiTypeNum.addTextChangedListener(new TextWatcher() {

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
                // Empty text counts as one day, and a zero shows a toast. CountPrice then parses
                // the field itself and sets yongyaodays from it.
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
        mIllRadioGroupSex.setOnCheckedChangeListener(this);
        mRadiogroupCaoyao.setOnCheckedChangeListener(this);
        mRadiogroupTangyao.setOnCheckedChangeListener(this);
        mRadiogroupZhongchengyao.setOnCheckedChangeListener(this);

        // The del_* methods only attach item-child listeners, so they must run after initData has
        // created the adapters.
        del_caoyao();
        del_tangyao();
        del_zhongchengyao();
        del_fenji();
        del_waifufenji();

    }

    /**
     * Deletes a herbal row. The first payload entry whose name equals the row's medicine name is
     * removed from CaoYaoList, or from CaoYaoXieDingFang for an imported row, then the row itself
     * is removed. handleBan, CountPrice
     * and IsShowHideView run after any child click, including the plain content click.
     */
    private void del_caoyao() {
        adapter_caoyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    // The row at position is read inside each comparison. The name lookups
                    // therefore have to finish before YaoPinList_Cao.remove(position) runs below.
                    for (int i = 0; i < CaoYaoList.size(); i++) {
                        if (YaoPinList_Cao.get(position).getYaofangType() != 2 && CaoYaoList.get(i).getMedicineName().equals(YaoPinList_Cao.get(position).getYaopin_name())) {
                            Log.i("TAG123", CaoYaoList.size() + "移除了处方-草药:" + CaoYaoList.get(i).getMedicineName());
                            CaoYaoList.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < CaoYaoXieDingFang.size(); i++) {
                        if (YaoPinList_Cao.get(position).getYaofangType() == 2 && CaoYaoXieDingFang.get(i).getMedicineName().equals(YaoPinList_Cao.get(position).getYaopin_name())) {
                            Log.i("TAG123", CaoYaoXieDingFang.size() + "移除了协定方-草药:" + CaoYaoXieDingFang.get(i).getMedicineName());
                            CaoYaoXieDingFang.remove(i);
                            break;
                        }
                    }
                    YaoPinList_Cao.remove(position);
                    adapter_caoyao.notifyDataSetChanged();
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
     * Same flow as the herbal delete, using the decoction payload and agreed-prescription lists.
     */
    private void del_tangyao() {
        adapter_tangyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    for (int i = 0; i < TangYaoList.size(); i++) {
                        if (YaoPinList_Tang.get(position).getYaofangType() != 3 && TangYaoList.get(i).getMedicineName().equals(YaoPinList_Tang.get(position).getYaopin_name())) {
                            Log.i("TAG123", TangYaoList.size() + "移除了处方-汤药:" + TangYaoList.get(i).getMedicineName());
                            TangYaoList.remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < TangYaoXieDingFang.size(); i++) {
                        if (YaoPinList_Tang.get(position).getYaofangType() == 3 && TangYaoXieDingFang.get(i).getMedicineName().equals(YaoPinList_Tang.get(position).getYaopin_name())) {
                            Log.i("TAG123", TangYaoXieDingFang.size() + "移除了协定方-汤药:" + TangYaoXieDingFang.get(i).getMedicineName());
                            TangYaoXieDingFang.remove(i);
                            break;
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

    /**
     * Patent medicines have no agreed-prescription list, so only ZhongChengYaoList is searched
     * before the row is dropped.
     */
    private void del_zhongchengyao() {
        adapter_zhongchengyao.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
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

    /**
     * Powder rows are removed from FenJiList by name, then from the display list. The follow-up
     * refresh runs for every child click.
     */
    private void del_fenji() {
        adapter_fen.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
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

    /**
     * External powder rows are removed from WaiFuFenJIList by name. handleBan then refreshes the
     * section if entries remain, or hides it when the list is empty.
     */
    private void del_waifufenji() {
        adapter_wai.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.content) {
                    ToastUtil.showToast("条目点击");
                } else if (view.getId() == R.id.tv_hjfy_delete) {
                    for (int i = 0; i < WaiFuFenJIList.size(); i++) {
                        if (WaiFuFenJIList.get(i).getMedicineName().equals(YaoPinList_Wai.get(position).getYaopin_name())) {
                            Log.i("TAG123", WaiFuFenJIList.size() + "移除了处方-外敷粉剂药:" + WaiFuFenJIList.get(i).getMedicineName());
                            WaiFuFenJIList.remove(i--);
                        }
                    }
                    YaoPinList_Wai.remove(position);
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
     * Binds each display list object to its adapter and recycler. Because the adapters keep these
     * list references, the lists must never be reassigned, only cleared and refilled.
     */
    private void initData() {
        mTvTitleRight.setText("记录");
        //适配器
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
     * Looks up every view by id and sets each of the five recyclers to a vertical list with
     * divider lines.
     */
    private void initView() {
        mRadiogroupKuaiDi = findViewById(R.id.radiogroup_kuaidi);
        mLinGuoNei = findViewById(R.id.lin_dizhi_guonei);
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
        mEdiYongyaoDays = findViewById(R.id.edi_yongyao_days);
        mEdiZengsongDays = findViewById(R.id.edi_zengsong_days);
        mEdiZhekouNum = findViewById(R.id.edi_zhekou_num);
        mEdiJianyaoMoney = findViewById(R.id.edi_jianyao_money);
        mTvChooseShouyaoState = findViewById(R.id.tv_choose_shouyao_state);
        mTvPriceTotal = findViewById(R.id.tv_price_total);
        mTvHuajianCommmit = findViewById(R.id.tv_huajian_commmit);
        mTvChooseXiedingfang = findViewById(R.id.tv_choose_xiedingfang);

        //pop
        pop_layout = (ScrollView) LayoutInflater.from(this).inflate(R.layout.item_pop, null);
        // The popup layout is inflated without a parent and kept for reuse. lin is the container
        // that the type picker fills each time it opens.
        pop_layout.setBackground(getResources().getDrawable(R.drawable.pop_bg_shape));
        lin = (LinearLayout) pop_layout.findViewById(R.id.pop_lin);

        mTvTitleName = findViewById(R.id.tv_title_name);
        mLinFenji = findViewById(R.id.lin_fenji);
        mFenjiTypeNum = findViewById(R.id.fenji_type_num);
        mTvFenjiDanwei = findViewById(R.id.tv_fenji_danwei);
        mLinWaifu = findViewById(R.id.lin_waifu);
        mTvWaifuTypeNum = findViewById(R.id.tv_waifu_type_num);
        mTvWaifuDanwei = findViewById(R.id.tv_waifu_danwei);
        mEdiYiShouJinE = findViewById(R.id.edi_yishou_jin_e);
        mLinDaiShou = findViewById(R.id.lin_daishou);
        mLinYiShou = findViewById(R.id.lin_yishou);
        mLinYishou = findViewById(R.id.lin_yishou);
        mEdiYishouJinE = findViewById(R.id.edi_yishou_jin_e);
        mLinDaishou = findViewById(R.id.lin_daishou);
        mEdiBeizhu = findViewById(R.id.edi_beizhu);
        mTvChooseKeshi = findViewById(R.id.tv_choose_keshi);

        mEdiYoufeiPaytype = findViewById(R.id.edi_youfei_paytype);
        mEdiFayaoNums = findViewById(R.id.edi_fayao_nums);
        mEdiFayaoTotalNums = findViewById(R.id.edi_fayao_total_nums);

        //服用方式
        mRadiogroupCaoyao = findViewById(R.id.radiogroup_caoyao);
        mRadioCaoyaoNeifu = findViewById(R.id.radio_caoyao_neifu);
        mRadioCaoyaoWaifu = findViewById(R.id.radio_caoyao_waifu);
        mRadiogroupTangyao = findViewById(R.id.radiogroup_tangyao);
        mRadioTangyaoNeifu = findViewById(R.id.radio_tangyao_neifu);
        mRadioTangyaoWaifu = findViewById(R.id.radio_tangyao_waifu);
        mRadiogroupZhongchengyao = findViewById(R.id.radiogroup_zhongchengyao);
        mRadioZhongchengyaoNeifu = findViewById(R.id.radio_zhongchengyao_neifu);
        mRadioZhongchengyaoWaifu = findViewById(R.id.radio_zhongchengyao_waifu);

        mIvChooseImg1 = findViewById(R.id.iv_choose_img1);
        mIvChooseImg2 = findViewById(R.id.iv_choose_img2);
        mEdiShoujianrenName = findViewById(R.id.edi_shoujianren_name);
        mEdiFajianrenName = findViewById(R.id.edi_fajianren_name);
        mEdiFajianrenPhone = findViewById(R.id.edi_fajianren_phone);
        mEdiShoujianrenPhone = findViewById(R.id.edi_shoujianren_phone);
        mTvChooseShoujianrenQuyu = findViewById(R.id.tv_choose_shoujianren_quyu);
        mEdiShoujianrenDizhiDetail = findViewById(R.id.edi_shoujianren_dizhiDetail);
        mLinPayTime = findViewById(R.id.lin_paytime);
        mTvChoosePayTime = findViewById(R.id.tv_choosePayTime);
        mTvChooseTangyaofuyong = findViewById(R.id.tv_choose_tangyaofuyong);
        mEdiFajianrenDizhiDetail = findViewById(R.id.edi_fajianren_dizhiDetail);
        mTvChoosePersonType = findViewById(R.id.tv_choose_person_type);
        mTvChooseJiaJi = findViewById(R.id.tv_choose_jia_ji);
        mTvFajianrenDizhi = findViewById(R.id.tv_fajianren_dizhi);
        mTvChooseFayaoHospital = findViewById(R.id.tv_choose_fayao_hospital);
        mTvChooseIsLaiyuan = findViewById(R.id.tv_choose_is_laiyuan);
        //RecyclerView
        mLinCaoyaoR = findViewById(R.id.lin_caoyao_r);
        mLinTangyaoR = findViewById(R.id.lin_tangyao_r);
        mLinZhongchengyaoR = findViewById(R.id.lin_zhongchengyao_r);
        mLinFenjiR = findViewById(R.id.lin_fenji_r);
        mLinWaifufenjiR = findViewById(R.id.lin_waifufenji_r);
        mRecyclerCaoYao = findViewById(R.id.recycler_caoyao);
        mRecyclerCaoYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerCaoYao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerTangYao = findViewById(R.id.recycler_tangyao);
        mRecyclerTangYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerTangYao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerZhongChengYao = findViewById(R.id.recycler_zhongchengyao);
        mRecyclerZhongChengYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerZhongChengYao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerFenJiYao = findViewById(R.id.recycler_fenjiyao);
        mRecyclerFenJiYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerFenJiYao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRecyclerWaiFuFenJiYao = findViewById(R.id.recycler_waifu_fenjiyao);
        mRecyclerWaiFuFenJiYao.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerWaiFuFenJiYao.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Nested scrolling is turned off so the five lists move with the outer page instead of
        // scrolling on their own.
        mRecyclerWaiFuFenJiYao.setNestedScrollingEnabled(false);
        mRecyclerCaoYao.setNestedScrollingEnabled(false);
        mRecyclerFenJiYao.setNestedScrollingEnabled(false);
        mRecyclerTangYao.setNestedScrollingEnabled(false);
        mRecyclerZhongChengYao.setNestedScrollingEnabled(false);
    }

    /**
     * Dispatches every registered click by view id. Picker rows start child screens whose results
     * come back in onActivityResult. Toggle rows advance a counter and show the matching label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_choose_ill_name:
                startActivityForResult(new Intent(this, DiseaseActivity.class), GETILLNAME);
                break;
            case R.id.tv_choos_hosptial:
                startActivityForResult(new Intent(this, HospitalActivity.class), GETHOSPITAL);
                break;
            case R.id.tv_choose_person_type:
                // Two-state toggle that goes 0, 1, then back to 0; the label comes from
                // isNeiBuYuanGong.
                is_nei_bu_yuan_gong++;
                if (is_nei_bu_yuan_gong > 1) {
                    is_nei_bu_yuan_gong = 0;
                }
                mTvChoosePersonType.setText(isNeiBuYuanGong[is_nei_bu_yuan_gong]);
                break;
            case R.id.tv_choose_is_laiyuan:
                is_laiyuan++;
                if (is_laiyuan > 1) {
                    is_laiyuan = 0;
                }
                mTvChooseIsLaiyuan.setText(isLaiYuan[is_laiyuan]);
                break;
            case R.id.tv_choose_doctor_name:
                startActivityForResult(new Intent(this, DoctorListActivity.class), GETDOCTOR);
                break;
            case R.id.tv_choose_fenji_type:
                // Cycles the powder mode 0 → 1 → 2 → 0. Mode 1 shows the row with 月. Mode 2 sets
                // the count to 1 and hides the row. Moving past 2 resets to 0, shows the row and
                // labels it 天; for example, from 2 a click makes 3, which resets to 0.
                fj_dateType++;

                if (fj_dateType > 1) {
                    if (fj_dateType == 2) {
                        // Writing 1 fires the count watcher, so the total is recomputed with a
                        // one-unit multiplier.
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

            case R.id.tv_choose_waifu_type:
                // Same three-mode cycle as the powder toggle, applied to the external powder row,
                // count and unit label.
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
            case R.id.tv_choose_xiedingfang:
                addXieDingFang();
                break;
            case R.id.tv_choose_yao_pin: //选择药品
                startActivityForResult(new Intent(this, MedStoreActivity.class), RESULTCODE_CHOOSE_YAOPIN);
                break;
            case R.id.tv_choose_yongyao_type:
                chooseYongYaoType();
                break;
            case R.id.tv_yaopun_add://添加药品
                // IsShowHideView runs even when AddYaoPin returns early; in that case it just
                // re-applies the current visibility.
                AddYaoPin();
                IsShowHideView();
                break;
            case R.id.tv_choose_shouyao_state:
                // sh_state is incremented before use. From 0 it becomes 1, which hides the pay
                // time and paid-amount rows and writes 0 into the amount. Any other value shows
                // those rows. A value past 3 wraps to 0, so 3 → 4 → 0 and the label cycles through
                // all four states.
                sh_state++;
                if (sh_state == 1) {
                    mLinPayTime.setVisibility(View.GONE);
                    mLinYiShou.setVisibility(View.GONE);
                    // This view is the same one watched as mEdiYiShouJinE, so the write also
                    // reaches that watcher.
                    mEdiYishouJinE.setText("0");
                } else {
                    mLinPayTime.setVisibility(View.VISIBLE);
                    mLinYiShou.setVisibility(View.VISIBLE);
                }
                if (sh_state > 3) {
                    sh_state = 0;
                }
                mTvChooseShouyaoState.setText(shouHuoState[sh_state]);
                break;
            case R.id.tv_choose_keshi:
                startActivityForResult(new Intent(this, DepartActivity.class), CHOOSEKESHI);
                break;
            case R.id.tv_choose_fayao_hospital:
                startActivityForResult(new Intent(this, HospitalActivity.class), GETFAYAOHOSPITAL);
                break;
            case R.id.tv_choose_tangyaofuyong:
                tangyaofuyongstate++;
                // Wraps after the last option, giving the sequence 0, 1, 2, 3, 0.
                if (tangyaofuyongstate > tangyaofuyong.length - 1) {
                    tangyaofuyongstate = 0;
                }
                mTvChooseTangyaofuyong.setText(tangyaofuyong[tangyaofuyongstate]);
                break;
            case R.id.tv_fenji_num_danwei:
                // The flag starts false, so the first click switches to 袋 and the powderBag key,
                // and the next click switches back to 支 and powderNum.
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
            case R.id.tv_waifufenji_num_danwei:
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
            //支付时间
            case R.id.tv_choosePayTime:
                ToastUtil.showToast("选择支付时间");
                // A new picker is built on each tap and shown with the tag all. The chosen time
                // arrives in onDateSet.
                choosePayTime();
                mDialogAll.show(getSupportFragmentManager(), "all");
                break;

            case R.id.iv_choose_img1:
                // Both image slots open the same picker. Which slot shows which file depends only
                // on the order of results in onActivityResult.
                choosePic();
                break;

            case R.id.iv_choose_img2:
                choosePic();
                break;
            case R.id.tv_fajianren_dizhi:
                ToastUtil.showToast("发件人地址");
                // onActivityResult handles SelectCity2 results only under result code 1003, which
                // it checks separately from RESULT_OK.
                startActivityForResult(new Intent(this, SelectCity2.class), GETFAJIANRENDIZHI);
                break;
            case R.id.tv_choose_shoujianren_quyu:
                ToastUtil.showToast("收件人地址");
                startActivityForResult(new Intent(this, SelectCity2.class), GETSHOUJIANRENDIZHI);
                break;
            case R.id.tv_choose_jia_ji:
                jiaJiState++;
                if (jiaJiState > 1) {
                    jiaJiState = 0;
                }
                mChooseJiaJi.setText(isJiaJi[jiaJiState]);
                break;
            case R.id.lin_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                Intent intent = new Intent(this, HuaJiaFaYaoLogActivity.class);
                startActivity(intent);
                break;

        }
    }

    /**
     * Builds a date-time picker that starts at the current time, is capped ten years ahead, and
     * reports back to this activity through onDateSet.
     */
    private void choosePayTime() {
        // 10*365*24*60*60 is 315,360,000 seconds, still inside int range. The trailing 1000L turns
        // the product into 315,360,000,000 milliseconds as a long.
        long tenYears = 10 * 365 * 24 * 60 * 60 * 1000L;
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
     * Validates the form and posts the order. Checks run in a fixed order, and each failure shows
     * a toast and returns, so nothing is sent until all checks pass. Some required-field checks
     * come after the map has started filling; the map is cleared on the next attempt. Totals are
     * recomputed first so the money fields match the current lists.
     */
    private void startSend() {
        if (!TextUtils.isEmpty(mEdiIllMiaoshu.getText().toString())) {
            if (RegexUtils.containsEmoji(mEdiIllMiaoshu.getText().toString())) {
                Toast.makeText(this, "暂不支持表情输入", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!TextUtils.isEmpty(mEdiBeizhu.getText().toString())) {
            if (RegexUtils.checkHasEmoji(mEdiBeizhu.getText().toString())) {
                ToastUtil.showToast("备注不能输入输入表情");
                return;
            }
        }

        // At least one prescription image is required. imgList is filled only in onActivityResult,
        // so this passes once any image has been picked.
        if (imgList.size() <= 0) {
            ToastUtil.showToast("请选择药方图片");
            return;
        }

        if (TextUtils.isEmpty(mTvChooseShouyaoState.getText())) {
            ToastUtil.showToast("收费状态不能为空");
            return;
        }

        // YaoPinList is refreshed only by handleBan, which every add, import and delete path
        // calls.
        if (YaoPinList.size() <= 0) {
            ToastUtil.showToast("药品选择不能为空");
            return;
        }

        if (!mTvChooseShouyaoState.getText().toString().equals("代收")) {
            if (TextUtils.isEmpty(mTvChoosePayTime.getText())) {
                ToastUtil.showToast("支付时间不能为空");
                return;
            }
        }
        if (TextUtils.isEmpty(mTvChooseDoctorName.getText())) {
            ToastUtil.showToast("医生不能为空");
            return;
        }

        if (TextUtils.isEmpty(mEdiPaintPhone.getText().toString())) {
            ToastUtil.showToast("患者电话不能为空");
            return;
        }

        if (!RegexUtils.checkPhone(mEdiPaintPhone.getText().toString()) && !RegexUtils.checkMob(mEdiPaintPhone.getText().toString())) {
            ToastUtil.showToast("请输入合法的手机号或电话号");
            return;
        }

        // dId stays 0 until a disease is picked, so this test also stops a form with no disease.
        if (dId <= 0) {
            ToastUtil.showToast("疾病Id必须大于0");
            return;
        }

        if (TextUtils.isEmpty(mEdiYongyaoDays.getText().toString())) {
            ToastUtil.showToast("用药天数不能为空");
            return;
        }

        if (Integer.valueOf(mEdiYongyaoDays.getText().toString()) <= 0) {
            ToastUtil.showToast("用药天数必须大于0");
            return;
        }

        // Recomputing here keeps the money fields in step with the lists even when an edit did not
        // trigger CountPrice, such as clearing the powder count.
        CountPrice();
        Log.i("TAG1234", "总原价" + zongYuanJia + "总成本" + zong_cheng_ben_jia + "总折扣价" + zhekouPrice + "粉剂成本" + fenji_chengben + "外敷粉剂成本" + waifu_fenji_chengben + "外敷粉剂售价" + waifu_fenji_shoujia + "草药成本" + caoyao_chengben + "草药售价" + caoyao_shoujia + "汤药成本" + tangyao_chengben + "汤药售价" + tangyao_shoujia + "中成药成本" + zhongchengyao_chengben + "中成药售价" + zhongchengyao_shoujia);

        // Clearing drops every key from an earlier attempt, so the build below starts from an
        // empty map.
        map.clear();
        if (!mTvChooseShouyaoState.getText().toString().equals("代收")) {
            map.put("paidTime", "" + timedate);
        }
        // The count is sent under whichever key the unit toggle selected; an empty field sends 0.
        if (!TextUtils.isEmpty(mEdiWaiFuFenJiNum.getText().toString())) {
            map.put(WAIFUFEN_JI_ZONGSHU, mEdiWaiFuFenJiNum.getText().toString());
        } else {
            map.put(WAIFUFEN_JI_ZONGSHU, "0");
        }
        if (!TextUtils.isEmpty(mEdiFenJiNum.getText().toString())) {
            map.put(FEN_JI_ZONGSHU, mEdiFenJiNum.getText().toString());
        } else {
            map.put(FEN_JI_ZONGSHU, "0");
        }
        map.put("dId", dId + "");
        if (!TextUtils.isEmpty(mEdiBeizhu.getText().toString())) {
            map.put("remark", mEdiBeizhu.getText().toString());
        } else {
            map.put("remark", "空空如也");
        }
        if (!TextUtils.isEmpty(mTvChooseDoctorName.getText().toString())) {
            map.put("doctorName", mTvChooseDoctorName.getText().toString());
        }
        if (!TextUtils.isEmpty(mTvChoosHosptial.getText().toString())) {
            map.put("hospName", mTvChoosHosptial.getText().toString());
        }
        if (!TextUtils.isEmpty(mEdiYoufeiPaytype.getText().toString())) {
            map.put("payment", mEdiYoufeiPaytype.getText().toString());
        }
        // Decoction quantities use treatment days plus gift days. Example: 10 days, 2 gift days
        // and two bags a day give decoctBag 12, decoctSpec 24 and herbSpec 12.
        int tangyao_fu = Integer.valueOf(mEdiYongyaoDays.getText().toString()) + (TextUtils.isEmpty(mEdiZengsongDays.getText().toString()) ? 0 : Integer.valueOf(mEdiZengsongDays.getText().toString()));
        map.put("decoctBag", "" + tangyao_fu);
        map.put("decoctSpec", "" + tangyaofuyongstate * tangyao_fu);
        map.put("herbSpec", "" + tangyao_fu);
        // The picked way of use is sent, 0 or 1; the untouched -1 leaves the key out.
        if (caoyaofuyongleixing >= 0) {
            map.put("herbOral", "" + caoyaofuyongleixing);
        }
        if (tangyaofuyongleixing >= 0) {
            map.put("decoctOral", "" + tangyaofuyongleixing);
        }
        if (zhongchengyaofuyongleixing >= 0) {
            map.put("patentOral", "" + zhongchengyaofuyongleixing);
        }
        map.put("isComeToCourt", "" + is_laiyuan);

        if (!TextUtils.isEmpty(mEdiTangYaoHaoSheng.getText().toString())) {
            map.put("powderMilliliter", "" + mEdiTangYaoHaoSheng.getText().toString());
        } else {
            map.put("powderMilliliter", "0");
        }

        // Common session fields. token is the android_-prefixed user id built in onCreate.
        map.put(AppConfig.token, token);
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("isGroup", "1");
        map.put("verCode", UrlUtil.code);

        if (TextUtils.isEmpty(mEdiIllName.getText().toString())) {
            ToastUtil.showToast("请填写患者姓名");
            return;
        }
        map.put("patientName", mEdiIllName.getText().toString());
        map.put("sex", ill_sex + "");
        if (!TextUtils.isEmpty(mEdiJianyaoMoney.getText().toString())) {
            map.put("decoctMoney", mEdiJianyaoMoney.getText().toString());
        } else {
            map.put("decoctMoney", "0");
        }
        if (hosptalBean != null) {
            map.put("hospId", hosptalBean.getHospId() + "");
        }

        map.put("illness", mEdiIllMiaoshu.getText().toString() + "");//患者简述
        if (!TextUtils.isEmpty(mEdiZhekouNum.getText().toString())) {
            map.put("discount", mEdiZhekouNum.getText().toString() + "");//折扣
        } else {
            map.put("discount", "10");
        }
        // doctorName was already put from the label text. When a DoctorBean exists, its name
        // overwrites that value.
        if (doctorBean != null) {
            map.put("doctorId", doctorBean.getDoctorId() + "");
            map.put("doctorName", doctorBean.getDoctorName() + "");
        }
        map.put("oldMoney", zongYuanJia + "");
        // The server type is chosen from the visible state label. Every state except
        // collect-on-delivery requires a paid amount, parsed as a number, that is above 0.
        switch (mTvChooseShouyaoState.getText().toString()) {
            case "代收":
                map.put("type", "dreceive");
                break;
            case "现付+代收":
                map.put("type", "paidAndDreceive");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) {
                    ToastUtil.showToast("除代收状态外，已收金额不能小于0！");
                    return;
                }
                if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {
                    ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                    return;
                }
                break;
            case "已收":
                map.put("type", "received");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) {
                    ToastUtil.showToast("除代收状态外，已收金额不能为空！");
                    return;
                }
                if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {
                    ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                    return;
                }
                break;
            case "分期":
                map.put("type", "stages");
                if (TextUtils.isEmpty(mEdiYiShouJinE.getText().toString())) {
                    ToastUtil.showToast("除代收状态外，已收金额不能为空！");
                    return;
                }
                if (Double.parseDouble(mEdiYiShouJinE.getText().toString()) <= 0) {
                    ToastUtil.showToast("除代收状态外，已收金额不能为0！");
                    return;
                }
                break;
        }
        // When diseaseBean is set, it overwrites the dId put earlier with the same id taken from
        // the bean.
        if (diseaseBean != null) {
            map.put("dId", diseaseBean.getDId() + "");
            map.put("dName", diseaseBean.getDName() + "");
        }
        if (!TextUtils.isEmpty(mEdiYongyaoDays.getText().toString())) {
            map.put("days", mEdiYongyaoDays.getText().toString() + "");//用药天数
        } else {
            map.put("days", "1");
        }
        if (!TextUtils.isEmpty(mEdiZengsongDays.getText().toString())) {
            map.put("giveDay", mEdiZengsongDays.getText().toString() + "");//赠送天数
        } else {
            map.put("giveDay", "0");
        }
        map.put("isSimple", UrlUtil.isSample);
        map.put("isStaff", is_nei_bu_yuan_gong + "");
        map.put("isUrgent", jiaJiState + "");
        if (departBean != null) {
            map.put("departName", "" + departBean.getDepartName());
            map.put("departId", "" + departBean.getDepartId());
        }
        if (tangyaofuyongstate > 0) {
            map.put("decoctionBag", tangyaofuyongstate + "");//汤药每天袋数
        }
        if (!TextUtils.isEmpty(mEdiFayaoTotalNums.getText().toString())) {
            map.put("sendNums", mEdiFayaoTotalNums.getText().toString() + "");//发药总次数
        } else {
            map.put("sendNums", "1");
        }
        if (!TextUtils.isEmpty(mEdiFayaoNums.getText().toString())) {
            map.put("sendCount", mEdiFayaoNums.getText().toString() + "");//正在发药次数
        } else {
            map.put("sendCount", "1");
        }

        // The receiver's area, province and city must all have come back from SelectCity2. The
        // receiver street falls back to a placeholder, while the sender street below is mandatory.
        if (TextUtils.isEmpty(shou_area)) {
            ToastUtil.showToast("请选择区域");
            return;
        }
        map.put("receiveArea", shou_area);
        if (TextUtils.isEmpty(shou_province)) {
            ToastUtil.showToast("请选择省");
            return;
        }
        map.put("receiveProvince", shou_province);
        if (!TextUtils.isEmpty(mEdiShoujianrenDizhiDetail.getText().toString())) {
            map.put("receiveStreet", mEdiShoujianrenDizhiDetail.getText().toString());
        } else {
            map.put("receiveStreet", "空地址");
        }

        if (TextUtils.isEmpty(shou_city)) {
            ToastUtil.showToast("请选择市");
            return;
        }
        map.put("receiveCity", shou_city);
        if (TextUtils.isEmpty(mEdiShoujianrenPhone.getText().toString())) {
            ToastUtil.showToast("请选择收货人电话");
            return;
        }
        map.put("receivePhone", mEdiShoujianrenPhone.getText().toString());
        if (TextUtils.isEmpty(mEdiShoujianrenName.getText().toString())) {
            ToastUtil.showToast("请填写收货人姓名");
            return;
        }
        map.put("receiveName", mEdiShoujianrenName.getText().toString());//收件人姓名

        if (TextUtils.isEmpty(mEdiPaintPhone.getText().toString())) {
            ToastUtil.showToast("请填写患者姓名");
            return;
        }
        map.put("patientPhone", mEdiPaintPhone.getText().toString());

        if (TextUtils.isEmpty(mEdiFajianrenName.getText().toString())) {
            ToastUtil.showToast("请填写发货人姓名");
            return;
        }
        map.put("sendName", mEdiFajianrenName.getText().toString());//发件人姓名

        if (TextUtils.isEmpty(fa_area)) {
            ToastUtil.showToast("请选择区域");
            return;
        }
        map.put("sendArea", fa_area);
        if (TextUtils.isEmpty(mEdiFajianrenPhone.getText().toString())) {
            ToastUtil.showToast("请填写发货人电话");
            return;
        }
        map.put("sendPhone", mEdiFajianrenPhone.getText().toString());//发件人电话

        if (TextUtils.isEmpty(fa_province)) {
            ToastUtil.showToast("请选择发货人省");
            return;
        }
        map.put("sendProvince", fa_province);//发件人省
        if (TextUtils.isEmpty(fa_city)) {
            ToastUtil.showToast("请选择发货人市");
            return;
        }
        map.put("sendCity", fa_city);//发件人市

        if (TextUtils.isEmpty(mEdiFajianrenDizhiDetail.getText().toString())) {
            ToastUtil.showToast("请填写发货人详细地址");
            return;
        }
        map.put("sendStreet", mEdiFajianrenDizhiDetail.getText().toString());//发件人街道

        // paid is read straight from the text, and empty text means 0. It feeds paidMoney and
        // unpayMoney below.
        if (TextUtils.isEmpty(mEdiYiShouJinE.getText())) {
            paid = 0;
        } else {
            paid = Double.parseDouble(mEdiYiShouJinE.getText().toString());
        }

        // Mode 0 sends the count as days and mode 1 as months. Mode 2 sends neither key.
        if (fj_dateType == 1) {
            if (!TextUtils.isEmpty(mFenjiTypeNum.getText())) {
                map.put("PowderMonth", Integer.valueOf(mFenjiTypeNum.getText().toString()) + "");
            }
        } else if (fj_dateType == 0) {
            if (!TextUtils.isEmpty(mFenjiTypeNum.getText())) {
                map.put("PowderDay", Integer.valueOf(mFenjiTypeNum.getText().toString()) + "");
            }
        }
        if ((wf_dateType == 1)) {
            if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText())) {
                map.put("outPowderMonth", Integer.valueOf(mTvWaifuTypeNum.getText().toString()) + "");
            }
        } else if (wf_dateType == 0) {
            if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText())) {
                map.put("outPowderDay", Integer.valueOf(mTvWaifuTypeNum.getText().toString()) + "");
            }
        }
        // Empty herbal and decoction payload lists are sent as empty strings rather than as an
        // empty JSON array.
        if (CaoYaoList.size() > 0) {
            map.put("herbalPrescript", new Gson().toJson(CaoYaoList));
        } else {
            map.put("herbalPrescript", "");
        }
        if (CaoYaoXieDingFang.size() > 0) {
            map.put("herbalExtend", new Gson().toJson(CaoYaoXieDingFang));
        } else {
            map.put("herbalExtend", "");
        }


        if (TangYaoList.size() > 0) {
            map.put("decoctPrescript", new Gson().toJson(TangYaoList));
        } else {
            map.put("decoctPrescript", "");
        }
        if (TangYaoXieDingFang.size() > 0) {
            map.put("decoctExtend", new Gson().toJson(TangYaoXieDingFang));
        } else {
            map.put("decoctExtend", "");
        }

        // unpayMoney is the discounted price minus paid; for example, 182 and 100 give 82.
        map.put("discountMoney", zhekouPrice + "");
        map.put("paidMoney", paid + "");
        map.put("unpayMoney", ArithUtils.sub(zhekouPrice, paid) + "");
        map.put("medicineCost", zong_cheng_ben_jia + "");
        // These lists are created at declaration and never set to null, so patent, powder,
        // outPowder, detail and decoction are always sent as JSON, with [] when empty.
        if (ZhongChengYaoList != null) {
            map.put("patent", new Gson().toJson(ZhongChengYaoList));
        } else {
            map.put("patent", "");
        }
        map.put("patentCost", zhongchengyao_chengben + "");
        map.put("patentMoney", zhongchengyao_shoujia + "");
        // detail combines hand-added and agreed herbal items, with the hand-added ones first.
        if (CaoYaoList == null && CaoYaoXieDingFang == null) {
            map.put("detail", "");
        } else {
            CaoYaoListZong.clear();
            CaoYaoListZong.addAll(CaoYaoList);
            CaoYaoListZong.addAll(CaoYaoXieDingFang);
            map.put("detail", new Gson().toJson(CaoYaoListZong));
        }

        map.put("herbalCost", caoyao_chengben + "");//成本
        map.put("herbalMoney", caoyao_shoujia + "");


        if (TangYaoList == null && TangYaoXieDingFang == null) {
            map.put("decoction", "");
        } else {
            TangYaoListZong.clear();
            TangYaoListZong.addAll(TangYaoList);
            TangYaoListZong.addAll(TangYaoXieDingFang);
            map.put("decoction", new Gson().toJson(TangYaoListZong));
        }
        map.put("decoctionCost", tangyao_chengben + "");
        map.put("decoctionMoney", tangyao_shoujia + "");
        if (FenJiList != null) {
            map.put("powder", new Gson().toJson(FenJiList));
        } else {
            map.put("powder", "");
        }

        // powderCost and outPowderCost are fenji_chengben and waifu_fenji_chengben, which
        // CountPrice has already multiplied by the number in their count fields.
        map.put("powderCost", fenji_chengben + "");
        map.put("outPowderCost", waifu_fenji_chengben + "");
        if (WaiFuFenJIList != null) {
            map.put("outPowder", new Gson().toJson(WaiFuFenJIList));
        }

        if (!TextUtils.isEmpty(mTvChooseIllName.getText().toString())) {
            map.put("dName", "" + mTvChooseIllName.getText().toString());
        } else {
            map.put("dName", "" + mTvChooseIllName.getText().toString());
        }
        map.put("powderMoney", fenji_shoujia + "");
        map.put("outPowderMoney", waifu_fenji_shoujia + "");

        // sendHospId is read from SharedPreferences, where the GETFAYAOHOSPITAL handler stored it;
        // the name comes from the bean.
        if (fayao_hosptalBean != null) {
            map.put("sendHospId", SpUtil.getString(this, AppConfig.fayao_hospitId, ""));
            map.put("sendHospName", fayao_hosptalBean.getHospName() + "");
        }

        // This local map hides the fileMap field. Every collected image goes under the single
        // files key.
        HashMap<String, List<File>> fileMap = new HashMap<>();
        fileMap.put("files", imgList);

        dialogHelper.showLoadingDialog("正在加载", false);
        dialogHelper.show();
        // Request code 202 identifies this call to the callback. The loading dialog is dismissed
        // on success, on a server error code, on a parse failure and on a request failure.
        OkGoUtil.postHttpFile2(202, UrlUtil.url_huajiafayao, map, fileMap, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonject = new JSONObject(json);
                    // The reply must be JSON with an integer code and a string message. Any other
                    // shape throws and lands in the catch, which shows a generic toast.
                    int code = (int) jsonject.get("code");
                    String msg = (String) jsonject.get("message");
                    Log.e("qqqqqqqqq", "onSuccess: " + json);
                    // Code 1 means success, and the screen closes, dropping all form state. Any
                    // other code keeps the form so the user can correct it and retry.
                    if (code == 1) {
                        dialogHelper.dismissDialog();
                        Toast.makeText(HuaJiaFaYaoActivity.this, "发药成功", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        dialogHelper.dismissDialog();
                        ToastUtil.showToast("code:" + code + "message" + msg);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast("网络错误");
                    dialogHelper.dismissDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                Log.e("qqqqqqqqq", "错误：" + throwable.getMessage());
                dialogHelper.dismissDialog();
                throwable.printStackTrace();
            }
        });
    }

    /**
     * 添加协定方
     */
    private void addXieDingFang() {
        // Opening an agreed prescription needs the doctor and clinic labels filled and a kind
        // chosen. Only herbal and decoction kinds continue, because onActivityResult files
        // imported items only under those two kinds. doctorBean is passed along under the
        // DoctorBean key.
        if (!TextUtils.isEmpty(mTvChooseDoctorName.getText()) && !TextUtils.isEmpty(mTvChoosHosptial.getText())) {
            if (TextUtils.isEmpty(mTvChooseYongyaoType.getText().toString())) {
                ToastUtil.showToast("药品类型不能为空");
            } else {
                if (YongYaoType == YaoType_FENJI || YongYaoType == YaoType_WAIFUFENJI || YongYaoType == YaoType_ZHONGCHENGYAO) {
                    ToastUtil.showToast("粉剂和中成药不用开协定方，如需需要请更改用药类型");
                } else {
                    startActivityForResult(new Intent(this, PrescActivity.class).putExtra("DoctorBean", doctorBean), GETXIEDINGFANG);
                }
            }
        } else {
            ToastUtil.showToast("门诊和医生不能为空");
        }
    }

    /**
     * Adds the currently picked drug, with the typed quantity, as the chosen kind. It builds a
     * MedicineBean payload and a YaoPinBean display row with the same name, quantity and prices,
     * files both in the per-kind lists, then refreshes conflicts and totals and clears the
     * quantity. Powder kinds also need a positive day or month count unless the by-total mode is
     * on.
     */
    private void AddYaoPin() {
        MedicineBean medicineBean = new MedicineBean();
        if (TextUtils.isEmpty(mTvChooseYaoPin.getText().toString())) {
            ToastUtil.showToast("药品名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mTvChooseYongyaoType.getText().toString())) {
            ToastUtil.showToast("药品类型不能为空");
            return;
        }
        String yong_yao_nums = mEdiYongyaoNum.getText().toString();
        // An empty or non-positive quantity returns without any message.
        if (TextUtils.isEmpty(yong_yao_nums) || Double.parseDouble(yong_yao_nums) <= 0) {
            return;
        }
        double yongyaonums = Double.parseDouble(yong_yao_nums);

        // The duplicate test matches name and kind code across all kinds, among the listed drugs of
        // prescription type 0; items imported from agreed prescriptions carry type 2 or 3.
        for (int i = 0; i < YaoPinList.size(); i++) {
            if (mTvChooseYaoPin.getText().toString().equals(YaoPinList.get(i).yaopin_name) && YongYaoType == YaoPinList.get(i).getYaopin_type_code() && YaoPinList.get(i).getYaofangType() == 0) {
                ToastUtil.showToast("药品中已含有此药品，请删除后添加");
                return;
            }
        }
        yaoPinBean = new YaoPinBean();
        yaoPinBean.setUse_num(yongyaonums);
        yaoPinBean.setYaopin_name(mTvChooseYaoPin.getText().toString());
        // Row price is unit sale price times quantity through BigDecimal, so 0.35 × 12 gives 4.2.
        yaoPinBean.setPrice(doChengFa(medicineBean_data.getSalePrice(), yongyaonums));//售价
        yaoPinBean.setChengbenjia(medicineBean_data.getBuyPrice());//成本价
        yaoPinBean.setYaopin_danjia(medicineBean_data.getSalePrice());//售价
        yaoPinBean.setYaopin_type_code(YongYaoType);//type
        medicineBean.setGrams(yongyaonums);
        medicineBean.setMedicineName(mTvChooseYaoPin.getText().toString());
        medicineBean.setMedType(YongYaoType);
        // The current powder and external powder modes are stored on every payload item, whatever
        // its kind.
        medicineBean.setPowerType(fj_dateType);
        medicineBean.setOutpowerType(wf_dateType);
        medicineBean.setSalePrice(medicineBean_data.getSalePrice());
        medicineBean.setBuyPrice(medicineBean_data.getBuyPrice());
        medicineBean.setMedMoney(doChengFa(medicineBean_data.getSalePrice(), yongyaonums));

        switch (YongYaoType) {
            case YaoType_CAOYAO:
                yaoPinBean.setYaopin_type(yaopinType[YaoType_CAOYAO]);
                CaoYaoList.add(medicineBean);
                YaoPinList_Cao.add(yaoPinBean);
                break;
            case YaoType_TANGYAO:
                yaoPinBean.setYaopin_type(yaopinType[YaoType_TANGYAO]);
                TangYaoList.add(medicineBean);
                YaoPinList_Tang.add(yaoPinBean);
                break;
            case YaoType_FENJI:
                // In the by-total mode the multiplier is fixed at 1. Otherwise the count field
                // must hold a positive integer, or the add stops with a toast before anything is
                // filed.
                if (fj_dateType == 2) {
                    yaoPinBean.setFenji_days(1);
                    yaoPinBean.setYaopin_type(yaopinType[YaoType_FENJI]);
                    FenJiList.add(medicineBean);
                    YaoPinList_Fen.add(yaoPinBean);

                } else {
                    if (!TextUtils.isEmpty(mFenjiTypeNum.getText().toString())) {
                        if (Integer.valueOf(mFenjiTypeNum.getText().toString()) > 0) {
                            yaoPinBean.setFenji_days(Integer.valueOf(mFenjiTypeNum.getText().toString()));
                            yaoPinBean.setYaopin_type(yaopinType[YaoType_FENJI]);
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
            case YaoType_ZHONGCHENGYAO:
                yaoPinBean.setYaopin_type(yaopinType[YaoType_ZHONGCHENGYAO]);
                ZhongChengYaoList.add(medicineBean);
                YaoPinList_Zhong.add(yaoPinBean);
                break;
            case YaoType_WAIFUFENJI:
                if (wf_dateType == 2) {
                    yaoPinBean.setYaopin_type(yaopinType[YaoType_WAIFUFENJI]);
                    yaoPinBean.setWaifu_fenji_days(1);
                    WaiFuFenJIList.add(medicineBean);
                    YaoPinList_Wai.add(yaoPinBean);
                } else {
                    if (!TextUtils.isEmpty(mTvWaifuTypeNum.getText().toString())) {
                        if (Integer.valueOf(mTvWaifuTypeNum.getText().toString()) > 0) {
                            yaoPinBean.setWaifu_fenji_days(Integer.valueOf(mTvWaifuTypeNum.getText().toString()));
                            yaoPinBean.setYaopin_type(yaopinType[YaoType_WAIFUFENJI]);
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
        // handleBan must run after filing so the new row gets its conflict flag and YaoPinList
        // includes it.
        handleBan();
        CountPrice();
        mEdiYongyaoNum.setText("");
    }

    /**
     * Recomputes every money total from the payload lists. All subtotals are zeroed first because
     * the loops only add. Each item is grams times unit price, summed per kind with the BigDecimal
     * helpers. Herbal and decoction cost is multiplied by treatment plus gift days while their
     * sale price uses treatment days only, powder kinds are multiplied by their count field, and
     * patent medicine is not multiplied. The decoction fee joins the list price but stays out of
     * the discount.
     */
    private void CountPrice() {
        if (!TextUtils.isEmpty(mEdiYongyaoDays.getText().toString())) {
            // Empty days count as 1, so an untouched form still prices one day's supply.
            yongyaodays = Integer.valueOf(mEdiYongyaoDays.getText().toString());//用药天数
        } else {
            yongyaodays = 1;
        }

        // The #.00 pattern keeps two decimals, so a discount typed as 8.567 is used as 8.57.
        DecimalFormat doubleFormat = new DecimalFormat("#.00");
        //草药     汤药      中成药     粉剂     折扣前总价/ 草药和汤药乘以用药天数
        //计算前一定要清空
        zhekouPrice = 0;
        zongYuanJia = 0;
        zong_cheng_ben_jia = 0;


        fenji_chengben = 0;
        fenji_shoujia = 0;

        waifu_fenji_chengben = 0;
        waifu_fenji_shoujia = 0;


        caoyao_chengben = 0;
        caoyao_shoujia = 0;
        caoyaox_chengben = 0;
        caoyaox_shoujia = 0;

        tangyaox_chengben = 0;
        tangyaox_shoujia = 0;

        tangyao_chengben = 0;
        tangyao_shoujia = 0;

        zhongchengyao_chengben = 0;
        zhongchengyao_shoujia = 0;

        int fenji_days = 1;
        int waifu_fenji_days = 1;
        int zengSongDays = 0;
        //煎药费
        if (!TextUtils.isEmpty(mEdiJianyaoMoney.getText().toString())) {
            // Text that is not a number leaves jianYaoFei at its last value; only the watcher
            // resets it, on empty text.
            boolean isNumber = RegexUtils.isIntOrDouble(mEdiJianyaoMoney.getText().toString());
            if (isNumber) {
                jianYaoFei = Double.parseDouble(mEdiJianyaoMoney.getText().toString());
            }
        }

        if (!TextUtils.isEmpty(mEdiZengsongDays.getText().toString())) {
            zengSongDays = Integer.valueOf(mEdiZengsongDays.getText().toString());
        }

        if (FenJiList.size() > 0) {
            for (int i = 0; i < FenJiList.size(); i++) {
                //粉剂
                if (!TextUtils.isEmpty(mFenjiTypeNum.getText().toString())) {
                    // The count is read once per item but is the same for every item; empty text
                    // leaves the multiplier at 1.
                    fenji_days = Integer.valueOf(mFenjiTypeNum.getText().toString());
                }
                // Example: 5 grams at buy price 2 over a count of 3 adds 30 to the powder cost.
                double fenji_cb = doChengFa(FenJiList.get(i).getGrams(), FenJiList.get(i).getBuyPrice());
                fenji_chengben = doJiaFa(fenji_chengben, doChengFa(fenji_cb, fenji_days));

                double fenji_sj = doChengFa(FenJiList.get(i).getGrams(), FenJiList.get(i).getSalePrice());
                fenji_shoujia = doJiaFa(fenji_shoujia, doChengFa(fenji_sj, fenji_days));
            }
        }

        if (WaiFuFenJIList.size() > 0) {
            //【外服】粉剂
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

        if (CaoYaoXieDingFang.size() > 0) {
            //协定方【草药】
            for (int i = 0; i < CaoYaoXieDingFang.size(); i++) {
                double caoyaox_cb = doChengFa(CaoYaoXieDingFang.get(i).getGrams(), CaoYaoXieDingFang.get(i).getBuyPrice());
                // Cost uses treatment plus gift days, while sale uses treatment days only.
                // Example: 10 g at cost 0.5 and sale 0.8, with 7 days and 2 gift days, adds 45 to
                // cost and 56 to sale.
                caoyaox_chengben = doJiaFa(caoyaox_chengben, doChengFa(caoyaox_cb, (yongyaodays + zengSongDays)));

                double caoyaox_sj = doChengFa(CaoYaoXieDingFang.get(i).getGrams(), CaoYaoXieDingFang.get(i).getSalePrice());
                caoyaox_shoujia = doJiaFa(caoyaox_shoujia, doChengFa(caoyaox_sj, yongyaodays));
            }
        }

        if (TangYaoXieDingFang.size() > 0) {
            //协定方【汤药】
            for (int i = 0; i < TangYaoXieDingFang.size(); i++) {
                double tangyaox_cb = doChengFa(TangYaoXieDingFang.get(i).getGrams(), TangYaoXieDingFang.get(i).getBuyPrice());
                tangyaox_chengben = doJiaFa(tangyaox_chengben, doChengFa(tangyaox_cb, (yongyaodays + zengSongDays)));

                double tangyaox_sj = doChengFa(TangYaoXieDingFang.get(i).getGrams(), TangYaoXieDingFang.get(i).getSalePrice());
                tangyaox_shoujia = doJiaFa(tangyaox_shoujia, doChengFa(tangyaox_sj, yongyaodays));
            }
        }

        if (CaoYaoList.size() > 0) {
            //【草药】
            for (int i = 0; i < CaoYaoList.size(); i++) {
                double caoyao_cb = doChengFa(CaoYaoList.get(i).getGrams(), CaoYaoList.get(i).getBuyPrice());
                caoyao_chengben = doJiaFa(caoyao_chengben, doChengFa(caoyao_cb, (yongyaodays + zengSongDays)));

                double caoyao_sj = doChengFa(CaoYaoList.get(i).getGrams(), CaoYaoList.get(i).getSalePrice());
                caoyao_shoujia = doJiaFa(caoyao_shoujia, doChengFa(caoyao_sj, yongyaodays));
            }
        }

        if (TangYaoList.size() > 0) {
            //【汤药】
            for (int i = 0; i < TangYaoList.size(); i++) {
                double tangyao_cb = doChengFa(TangYaoList.get(i).getGrams(), TangYaoList.get(i).getBuyPrice());
                tangyao_chengben = doJiaFa(tangyao_chengben, doChengFa(tangyao_cb, (yongyaodays + zengSongDays)));

                double tangyao_sj = doChengFa(TangYaoList.get(i).getGrams(), TangYaoList.get(i).getSalePrice());
                tangyao_shoujia = doJiaFa(tangyao_shoujia, doChengFa(tangyao_sj, yongyaodays));
            }
        }

        if (ZhongChengYaoList.size() > 0) {
            //【中成药】
            for (int i = 0; i < ZhongChengYaoList.size(); i++) {
                // Patent medicine is priced once, without a day multiplier, so 3 boxes at 12 add
                // 36 whatever the days.
                zhongchengyao_chengben = doJiaFa(zhongchengyao_chengben, doChengFa(ZhongChengYaoList.get(i).getGrams(), ZhongChengYaoList.get(i).getBuyPrice()));
                zhongchengyao_shoujia = doJiaFa(zhongchengyao_shoujia, doChengFa(ZhongChengYaoList.get(i).getGrams(), ZhongChengYaoList.get(i).getSalePrice()));
            }
        }

        // Total cost sums every subtotal. The two powder costs are joined with plain double
        // addition before entering the helper.
        zong_cheng_ben_jia = doJiaFa(
                doJiaFa(caoyao_chengben, caoyaox_chengben),
                doJiaFa(
                        doJiaFa(
                                tangyao_chengben, tangyaox_chengben),
                        doJiaFa(zhongchengyao_chengben,
                                fenji_chengben + waifu_fenji_chengben)));

        // List price sums every sale subtotal plus the decoction fee, which the discount step
        // below subtracts and adds back.
        zongYuanJia = doJiaFa(
                doJiaFa(
                        doJiaFa(caoyao_shoujia, caoyaox_shoujia),
                        doJiaFa(
                                doJiaFa(tangyao_shoujia, tangyaox_shoujia),
                                doJiaFa(
                                        doJiaFa(zhongchengyao_shoujia, fenji_shoujia),
                                        waifu_fenji_shoujia))),
                jianYaoFei);

        //折扣后价格
        if (!TextUtils.isEmpty(mEdiZhekouNum.getText().toString())) {
            boolean isNumber = RegexUtils.isIntOrDouble(mEdiZhekouNum.getText().toString());
            if (isNumber) {
                // The discount text is rounded to two decimals before use, and it overwrites
                // whatever the watcher stored.
                String str_zhekoushu = doubleFormat.format(Double.parseDouble(mEdiZhekouNum.getText().toString()));
                zhe_kou_shu = Double.parseDouble(str_zhekoushu);
                // Example: a list price of 200 that includes a 20 fee, at discount 9, gives 0.9 ×
                // 180 + 20 = 182.
                zhekouPrice = doChengFa(zhe_kou_shu / 10, (zongYuanJia - jianYaoFei)) + jianYaoFei;//(总价-煎药费)*折扣+煎药费
            }
        } else {
            zhekouPrice = zongYuanJia;
        }
        // The total label always shows two decimals, so 182 appears as 182.00.
        String heji = String.format(getResources().getString(R.string.heji), "" + String.format("%.2f", zhekouPrice));
        mTvPriceTotal.setText(heji);

        Log.i("TAG1234", "总原价" + zongYuanJia + "总成本" + zong_cheng_ben_jia + "总折扣价" + zhekouPrice + "粉剂成本" + fenji_chengben + "外敷粉剂成本" + waifu_fenji_chengben + "外敷粉剂售价" + waifu_fenji_shoujia + "草药成本" + caoyao_chengben + "草药售价" + caoyao_shoujia + "汤药成本" + tangyao_chengben + "汤药售价" + tangyao_shoujia + "中成药成本" + zhongchengyao_chengben + "中成药售价" + zhongchengyao_shoujia);
    }

    /**
     * Fills the reused popup with one label per kind and shows it under the type field. The
     * container is emptied first because the same pop_layout is used on every open. Tapping label
     * i sets YongYaoType to i, which matches the YaoType_* codes, and copies its text into the
     * type field.
     */
    private void chooseYongYaoType() {
        lin.removeAllViews();
        TextView[] tv_yaopin_type = new TextView[yaopinType.length];
        for (int i = 0; i < tv_yaopin_type.length; i++) {
            tv_yaopin_type[i] = new TextView(this);
            tv_yaopin_type[i] = new TextView(this);
            tv_yaopin_type[i].setTextSize(14f);
            tv_yaopin_type[i].setWidth(200);
            tv_yaopin_type[i].setHeight(120);
            tv_yaopin_type[i].setGravity(Gravity.CENTER_VERTICAL);
            tv_yaopin_type[i].setTextColor(getResources().getColor(R.color.blue));
            tv_yaopin_type[i].setText(yaopinType[i]);
            lin.addView(tv_yaopin_type[i]);
        }
        initPop(pop_layout);
        popupWindow.showAsDropDown(mTvChooseYongyaoType, -14, 0);
        for (int i = 0; i < tv_yaopin_type.length; i++) {
            // finalI copies the loop index into an effectively final local, so each listener keeps
            // its own value.
            int finalI = i;
            tv_yaopin_type[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    YongYaoType = finalI;
                    mTvChooseYongyaoType.setText(tv_yaopin_type[finalI].getText().toString());
                    popupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Builds a new popup around the shared layout on every open, 280 wide with wrapped height,
     * with outside touches enabled.
     */
    private void initPop(View pop_layout) {
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(pop_layout)
                .setWidthAndHeight(280, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimHorizontal)
                .setBackGroundLevel(1.0f)
                .setOutsideTouchable(true)
                .create();

    }


    /**
     * Handles every child result. The address pickers are read only under result code 1003 and all
     * other screens only under RESULT_OK, so a cancelled screen changes nothing. The handlers
     * assume data carries the extra each screen returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003) {
            switch (requestCode) {
                case GETFAJIANRENDIZHI:
                    fa_province = data.getExtras().getString("province");
                    fa_city = data.getExtras().getString("city");
                    fa_area = data.getExtras().getString("area");
                    mTvFajianrenDizhi.setText(fa_province + "-" + fa_city + "-" + fa_area);
                    break;
                case GETSHOUJIANRENDIZHI:
                    shou_province = data.getExtras().getString("province");
                    shou_city = data.getExtras().getString("city");
                    shou_area = data.getExtras().getString("area");
                    mTvChooseShoujianrenQuyu.setText(shou_province + "-" + shou_city + "-" + shou_area);
                    break;
            }
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GETDOCTOR:

                    if (!TextUtils.isEmpty(data.getSerializableExtra(AppConfig.doctorName).toString())) {
                        doctorBean = (DoctorBean) data.getSerializableExtra(AppConfig.doctorName);
                        if (doctorBean != null) {
                            mTvChooseDoctorName.setText(doctorBean.getDoctorName());
                            // The chosen doctor's name is also written onto the current
                            // yaoPinBean.
                            yaoPinBean.setDoctor_name(doctorBean.getDoctorName());
                        }
                    } else {
                        ToastUtil.showToast("您取消了选择");
                    }
                    break;
                case GETHOSPITAL:
                    hosptalBean = (HospitalBean) data.getSerializableExtra(AppConfig.HospitalBean);
                    // The clinic id is also stored in SharedPreferences under hospitId.
                    SpUtil.putString(this, "hospitId", "" + hosptalBean.getHospId());
                    mTvChoosHosptial.setText(hosptalBean.getHospName());
                    yaoPinBean.setHospital(hosptalBean.getHospName());
                    break;
                case GETFAYAOHOSPITAL:
                    fayao_hosptalBean = (HospitalBean) data.getSerializableExtra(AppConfig.HospitalBean);
                    SpUtil.putString(this, AppConfig.fayao_hospitId, "" + fayao_hosptalBean.getHospId());
                    mTvChooseFayaoHospital.setText(fayao_hosptalBean.getHospName());
                    break;
                case GETXIEDINGFANG:
                    // num counts imports, so after the second import the label shows 2.
                    num++;
                    mTvChooseXiedingfang.setText("已经选择医生协定方（" + num + "）");
                    PrescBean prescBean = (PrescBean) data.getSerializableExtra("PrescBean");
                    String detail = prescBean.getPrescDetail();
                    try {
                        // The prescription detail is a JSON array string, parsed into
                        // MedicineBeans with Gson. A JSON error is only printed, and the lists
                        // stay unchanged.
                        JSONArray array = new JSONArray(detail);
                        List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                        }.getType());
                        if (mDataList != null) {
                            for (int i = 0; i < mDataList.size(); i++) {
                                yaoPinBean = new YaoPinBean();
                                double nums = mDataList.get(i).getGrams();
                                yaoPinBean.setUse_num(nums);//数量
                                yaoPinBean.setYaopin_name(mDataList.get(i).getMedicineName());
                                yaoPinBean.setPrice(doChengFa(mDataList.get(i).getSalePrice(), nums));//售价
                                yaoPinBean.setChengbenjia(mDataList.get(i).getBuyPrice());//成本价
                                yaoPinBean.setYaopin_danjia(mDataList.get(i).getSalePrice());//售价
                                // Items are filed by the current YongYaoType, and other kinds add
                                // nothing. Prescription type 2 marks herbal imports and 3 marks
                                // decoction imports.
                                switch (YongYaoType) {
                                    case YaoType_CAOYAO:
                                        CaoYaoXieDingFang.add(mDataList.get(i));
                                        yaoPinBean.setYaofangType(2);
                                        yaoPinBean.setYaopin_type(yaopinType[YaoType_CAOYAO]);//药品的药物类型
                                        YaoPinList_Cao.add(yaoPinBean);
                                        break;
                                    case YaoType_TANGYAO:
                                        TangYaoXieDingFang.add(mDataList.get(i));
                                        yaoPinBean.setYaofangType(3);
                                        yaoPinBean.setYaopin_type(yaopinType[YaoType_TANGYAO]);//药品的药物类型
                                        YaoPinList_Tang.add(yaoPinBean);
                                        break;
                                }
                            }
                            // Conflict flags and totals are refreshed once after the whole batch,
                            // not per item.
                            handleBan();
                            CountPrice();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case RESULTCODE_CHOOSE_YAOPIN:
                    medicineBean_data = (MedicineBean) data.getSerializableExtra(AppConfig.MedicineBean);
                    mTvChooseYaoPin.setText(medicineBean_data.getMedicineName());
                    // The buy price is kept in add_chengbenjia. AddYaoPin reads prices from
                    // medicineBean_data directly.
                    add_chengbenjia = medicineBean_data.getBuyPrice();
                    break;
                case GETILLNAME:
                    // dId and the label both come from the returned DiseaseBean, whose name is
                    // also written onto the current yaoPinBean.
                    diseaseBean = (DiseaseBean) data.getSerializableExtra("DiseaseBean");
                    dId = diseaseBean.getDId();
                    mTvChooseIllName.setText(diseaseBean.getDName());
                    yaoPinBean.setIll_name("" + diseaseBean.getDName());
                    // 继续读取返回数据中的科室
                case CHOOSEKESHI:
                    // Reached both from CHOOSEKESHI and by fall-through from GETILLNAME. If the
                    // extras hold no DepartBean, departBean becomes null and the label is left as
                    // it was.
                    departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                    if (departBean != null) {
                        mTvChooseKeshi.setText("" + departBean.getDepartName());  //设置选择科室名称
                    }
                    break;
                case 188:
                    // imgList is rebuilt from the returned files. The first result loads into the
                    // first slot and each later one into the second, so with two results both
                    // slots fill.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    imgList.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        File file = new File(selectList.get(i).getCompressPath());
                        if (i == 0) {
                            Glide.with(this).load(file).into(mIvChooseImg1);
                        } else {
                            Glide.with(this).load(file).into(mIvChooseImg2);
                        }
                        imgList.add(file);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提供（相对）精确的乘法运算。
     * 两个Double数相乘
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */

    public static double doChengFa(double v1, double v2) {
        // Converting through Double.toString makes BigDecimal use the shortest decimal form. So
        // 0.1 × 3 yields 0.3, not the 0.30000000000000004 of plain double multiplication, before
        // the product is turned back into a double.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Double数相加
     *
     * @param v1
     * @param v2
     * @return 两个参数的和
     */
    public static double doJiaFa(double v1, double v2) {
        // Uses the same conversion as doChengFa, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * One listener serves the sex, delivery and three administration groups, which are told apart
     * by the checked id. Ids not listed here are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.radio_nan:
                ill_sex = 0;
                break;
            case R.id.radio_nv:
                ill_sex = 1;
                break;
            case R.id.radio_caoyao_neifu:
                caoyaofuyongleixing = 0;
                break;
            case R.id.radio_caoyao_waifu:
                caoyaofuyongleixing = 1;
                break;
            case R.id.radio_tangyao_neifu:
                tangyaofuyongleixing = 0;
                break;
            case R.id.radio_tangyao_waifu:
                tangyaofuyongleixing = 1;
                break;
            case R.id.radio_zhongchengyao_neifu:
                zhongchengyaofuyongleixing = 0;
                break;
            case R.id.radio_zhongchengyao_waifu:
                zhongchengyaofuyongleixing = 1;
                break;

            case R.id.radio_caoyao_guonei:
                mLinGuoNei.setVisibility(View.VISIBLE);
                break;
            // Only the address labels are cleared. fa_* and shou_* keep their values and still
            // satisfy the checks in startSend.
            case R.id.radio_caoyao_guowai:
                mLinGuoNei.setVisibility(View.GONE);
                mTvFajianrenDizhi.setText("");
                mTvChooseShoujianrenQuyu.setText("");
                break;
        }
    }

    /**
     * The picked time is formatted by DateUtils.timedate, kept in timedate and shown on the
     * pay-time label, which startSend checks for emptiness.
     */
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        timedate = DateUtils.timedate("" + millseconds);
        mTvChoosePayTime.setText(timedate);
    }

    /**
     * Opens the gallery for one or two images, with camera, crop and compression enabled.
     * selectList is passed in so earlier picks appear selected, and results return under request
     * code 188.
     */
    private void choosePic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(2)// 最大图片选择数量
                .minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(true) // 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(100, 100)
                .hideBottomControls(false)
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .openClickSound(true)// 是否开启点击声音
                .selectionMedia(selectList)// 传入已选图片
                .previewEggs(true)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * 对话框取消回调
     */
    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        // Closes the dialog that DialogHelper reports as cancelled.
        dialog.dismiss();
    }
}
