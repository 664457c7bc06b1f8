/*
 * Loads a saved pricing record, shows it as a dispensing-order form, and submits the completed
 * form as a new dispensing order. onCreate reads the PriceBean extra, initView wires the radio
 * groups, spinner and date picker, and getData posts the record's mrId to the detail endpoint; its
 * callback fills priceDetailBean, and initData then renders the totals and five medicine lists.
 * Picker screens return hospital, disease, doctor, department, account and region through
 * onActivityResult. Prescription images go from gallery selection to upload, leaving server paths
 * in picPath1 and picPath2. A tap on tv_baseright runs addMed, which checks the inputs in a fixed
 * order and posts everything to the invoice endpoint. Most choices are fields written by listeners
 * and read only at submit time, so nothing is sent until addMed runs.
 */
package com.example.administrator.guangjia.price;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.BankAcountActivity;
import com.example.administrator.guangjia.Yishawn.DepartActivity;
import com.example.administrator.guangjia.Yishawn.DiseaseActivity;
import com.example.administrator.guangjia.Yishawn.DoctorActivity;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.tool.checkTool;
import com.example.administrator.guangjia.util.BitmapUtils;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UriPath;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.ScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 派药单 提交  发药单
 */
public class SendMedActivity extends BaseActivity{

    /**
     * Shows the chosen payment time; the picker callback writes the formatted date here and reads
     * it back into receiptDate.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
  /**
   * Filled in initData with the record's days value, next to send_day2, which gets the giveDay
   * value.
   */
  @BindView(R.id.tv_day)
  TextView userDay;


    /**
     * Comes from the "PriceBean" intent extra in onCreate. Only its mrId is used, both for loading
     * the details and again in the submit request, so the extra must be present before getData
     * runs.
     */
    private PriceBean priceBean;

    /**
     * Hospital and disease beans stay null until their picker screens return; while null, addMed
     * sends the matching id and name from priceDetailBean instead.
     */
    private HospitalBean hospitalBean;
    private DiseaseBean diseaseBean;
    /**
     * Unlike hospital and disease, there is no fallback for the department: addMed refuses to
     * submit while departBean is null.
     */
    private DepartBean departBean;

    /**
     * Holds the spinner position, an index into sexs (0 or 1), and is sent as "sex". initData
     * seeds it from the server record before calling spinner.setSelection, and the spinner
     * listener keeps it in step with later changes.
     */
    private int sex;
    String tag="发药";
    /**
     * Filled by the region picker (request 103, result 1003). In out-of-area mode addMed
     * overwrites province, city and area with the edOuthome, edOutcity and edOutarea texts.
     */
    private String province, city, area;
    /**
     * Built once by initCustomTimePicker during initView and only shown from the tv_time click, so
     * it exists before any click can reach it.
     */
    private TimePickerView pvCustomTime;
    private DatePickerDialog datePickerDialog;
    /**
     * Set by the doctor picker (request 102); once set, addMed submits its doctorName and doctorId
     * instead of priceDetailBean's.
     */
    private DoctorBean doctorBean;
    /**
     * Null until a time is picked, and addMed will not submit without it unless the record's type
     * is dreceive; it is sent as paidTime.
     */
    private String receiptDate;

    @BindView(R.id.lv_zhong)
    ScrollListView lvZhong;
    @BindView(R.id.lv_tang)
    ScrollListView lvTang;
    @BindView(R.id.radiogroup_zhong)
    RadioGroup radiogroupZhong;
    @BindView(R.id.lv_fen)
    ScrollListView lvFen;
    @BindView(R.id.lv_fen2)
    ScrollListView lvFen2;
    @BindView(R.id.lv_med)
    ScrollListView lvMed;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_receivePhone)
    EditText edReceivePhone;
    @BindView(R.id.ed_receiveName)
    EditText edReceiveName;
    @BindView(R.id.ed_paid_money)
    EditText edPaidMoney;
    @BindView(R.id.radiogroup_cao)
    RadioGroup radiogroupCao;
    @BindView(R.id.radiogroup_tang)
    RadioGroup radiogroupTang;
    @BindView(R.id.radiogroup_tang2)
    RadioGroup radiogroupTang2;
    @BindView(R.id.ed_tang_fu)
    EditText edTangFu;
    @BindView(R.id.ed_tang_ml)
    EditText edTangMl;
    @BindView(R.id.radiogroup_fen)
    RadioGroup radiogroupFen;
    @BindView(R.id.radiogroup_wai)
    RadioGroup radiogroupWai;
    @BindView(R.id.ed_fenji_type)
    EditText edFenjiType;
    @BindView(R.id.ed_waifu_type)
    EditText edWaifuType;
    @BindView(R.id.radiogroup_print)
    RadioGroup radiogroupPrint;
    @BindView(R.id.radiogroup_home)
    RadioGroup radiogroupHome;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.line_home)
    LinearLayout lineHome;
    @BindView(R.id.ed_outarea)
    EditText edOutarea;
    @BindView(R.id.ed_outcity)
    EditText edOutcity;
    @BindView(R.id.ed_outhome)
    EditText edOuthome;
    @BindView(R.id.line_outhome)
    LinearLayout lineOuthome;
    @BindView(R.id.tv_sendName1)
    EditText tvSendName1;
    @BindView(R.id.tv_sendAdress)
    EditText tvSendAdress;
    @BindView(R.id.tv_sendPhone)
    EditText tvSendPhone;
    @BindView(R.id.wai_fenji)
    TextView waiFenji;
    @BindView(R.id.fenji_text)
    TextView fenjiText;
    @BindView(R.id.tv_med)
    TextView tvMed;
    @BindView(R.id.radio_cao1)
    RadioButton radioCao1;
    @BindView(R.id.radio_cao2)
    RadioButton radioCao2;
    @BindView(R.id.radio_zhong1)
    RadioButton radioZhong1;
    @BindView(R.id.radio_zhong2)
    RadioButton radioZhong2;
    @BindView(R.id.radio_tang1)
    RadioButton radioTang1;
    @BindView(R.id.radio_tang2)
    RadioButton radioTang2;
    @BindView(R.id.radio_tangd)
    RadioButton radioTangd;
    @BindView(R.id.radio_tangf)
    RadioButton radioTangf;
    @BindView(R.id.radio_fenz)
    RadioButton radioFenz;
    @BindView(R.id.radio_fend)
    RadioButton radioFend;
    @BindView(R.id.radio_waiz)
    RadioButton radioWaiz;
    @BindView(R.id.radio_waid)
    RadioButton radioWaid;
    @BindView(R.id.radio_waib)
    RadioButton radioWaib;
    @BindView(R.id.radio_print_yes)
    RadioButton radioPrintYes;
    @BindView(R.id.radio_print_no)
    RadioButton radioPrintNo;
    @BindView(R.id.ed_cao_type)
    EditText edCaoType;
    @BindView(R.id.ed_zong_type)
    EditText edZongType;
    @BindView(R.id.ed_tang_type)
    TextView edTangType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_outhome)
    RadioButton radioOuthome;
    @BindView(R.id.line_zong)
    LinearLayout lineZong;
    @BindView(R.id.line_cao)
    LinearLayout lineCao;
    @BindView(R.id.line_fenji)
    LinearLayout lineFenji;
    @BindView(R.id.line_waifenji)
    LinearLayout lineWaifenji;
    @BindView(R.id.line_tang)
    LinearLayout lineTang;
    /**
     * Null until the detail request succeeds. initData, addMed and the tv_time click all read it,
     * so they depend on getData having completed.
     */
    private PriceDetailBean priceDetailBean;
    @BindView(R.id.line_hospital)
    LinearLayout lineHospital;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.line_disease)
    LinearLayout lineDisease;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.line_doctor)
    LinearLayout lineDoctor;
    @BindView(R.id.line_depart)
    LinearLayout lineDepart;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tang_guige)
    Button tangGuige;

    /**
     * Filled in initData by parsing JSON strings from priceDetailBean: mDataListZ from getPatent,
     * mDataList from getDetail, mDataListF from getPowder, mDataListF2 from getOutPowder and
     * mDataListT from getDecoction. Each list backs one list view.
     */
    private List<PriceDetailBean.DetailBean> mDataListZ;
    private List<PriceDetailBean.DetailBean> mDataList;
    private List<PriceDetailBean.DetailBean> mDataListF;
    private List<PriceDetailBean.DetailBean> mDataListF2;
    private List<PriceDetailBean.DetailBean> mDataListT;
    private List<MedicineBean> listZ =new ArrayList<>();
    private List<MedicineBean> listC =new ArrayList<>();
    private List<MedicineBean> listT =new ArrayList<>();
    private List<MedicineBean> listF2 =new ArrayList<>();
    private List<MedicineBean> listF =new ArrayList<>();

    private CommonAdapter adapter, adapter2, adapter3, adapter4;
    private CommonAdapter adapterZ;
    @BindView(R.id.ed_payment)
    EditText  ed_payment;

    @BindView(R.id.spinner)
    Spinner spinner;
    /**
     * Spinner entries; the selected position, not the text, is what is submitted as sex.
     */
    private String[] sexs = {"男","女"};

    /**
     * Set to 1 when the print-yes radio is checked and 0 when print-no is checked; sent as
     * needPrintPrescribe.
     */
    private int isPrint=0;
    @BindView(R.id.ed_unpaid)
    EditText edUnpaid;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.ed_send_all)
    EditText edSendAll;

    @BindView(R.id.ed_send_count)
    EditText edSendCount;
    @BindView(R.id.image_full_size)
    ImageView image1;
    @BindView(R.id.image_full_size2)
    ImageView image2;
    /**
     * Request codes for the gallery, camera and crop results. They are matched in onActivityResult
     * alongside 2 and 100 to 104, so they must stay distinct from those picker codes.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * One file name in the external storage root, used both as the camera output and as the name
     * under which setImageToHeadView saves the cropped bitmap before uploading it.
     */
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    private static int output_X = 480;
    /**
     * Builds a file URI for temp.jpg in the external storage root; imageUri parsed from it is
     * handed to the crop intent as its output target.
     */
    private final static String IMAGE_FILE_LOCATION = "file:///"+ Environment.getExternalStorageDirectory().getPath()+"/temp.jpg";//temp file
    private Uri imageUri = Uri.parse(IMAGE_FILE_LOCATION);//The Uri to store the big bitmap
    /**
     * Each of these is "0" or "1" depending on which radio button of its group was tapped, and
     * each is sent as herbOral, decoctOral or patentOral. They stay "" if the user never touches
     * the group.
     */
    String caoIndex="",tangIndex="",zhongIndex="";
    public static Uri tempUri;
    String tangTypes="",fenTypes ="",wfenTypes="";
    /**
     * Decide parameter names at submit time: fen 0 sends the edFenjiType text as powderNum and 1
     * sends it as powderBag; fen2 does the same with edWaifuType for outPowderPackage and
     * outPowderBag.
     */
    int fen = 0 ,fen2 =0;
    String imagePath;
    @BindView(R.id.tv_sendday)
    TextView send_day2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the annotated views exist; initView and
        // getData both touch bound views right after.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_med);
        ButterKnife.bind(this);

        // Read before getData because the detail request needs priceBean's mrId.
        priceBean= (PriceBean) getIntent().getSerializableExtra("PriceBean");

        initView();
        getData();
    }

    /**
     * 0 means local delivery, where the region text is required; 1 means out-of-area delivery,
     * where province comes from edOuthome. radiogroupHome changes it through setInt.
     */
    int index=0;
    /**
     * These type strings are captured from their EditTexts only inside addMed, just before the
     * request is built, so edits made at any time before submitting are included.
     */
    String tangType="", caoType="",zongType="",fenType="",waifenType="";

    private void initView() {
        setTitle("发药单","提交");

        // The time picker must exist before any tv_time click calls pvCustomTime.show.
        initCustomTimePicker();
        // Switching delivery mode swaps which address block is visible and records the mode in
        // index, which addMed later uses to decide which address field is mandatory.
        radiogroupHome.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioHome.getId()){
                    lineHome.setVisibility(View.VISIBLE);
                    lineOuthome.setVisibility(View.GONE);
                    setInt(0);
                    Log.i("测试", "---  ");
                }else if (checkedId == radioOuthome.getId()){
                    lineHome.setVisibility(View.GONE);
                    lineOuthome.setVisibility(View.VISIBLE);
                    Log.i("测试", "--33 -  ");

                    setInt(1);
                }

            }
        });
        // Only the two print radios change isPrint; until one is tapped the field keeps its
        // initial 0.
        radiogroupPrint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == radioPrintYes.getId()){
               //1 打印处方
                    isPrint=1;
                    Log.i("测试", "---  ");
                }else if (checkedId == radioPrintNo.getId()){
                    isPrint=0;
                    Log.i("测试", "--33 -  ");
                }
            }
        });
        // Any checked id other than radioCao1 counts as "1", so the group is treated as a two-way
        // choice.
        radiogroupCao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioCao1.getId()){
                    caoIndex="0";

                }else{
                    caoIndex="1";

                }

            }
        });
        //分剂
        radiogroupFen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // An id that matches neither button leaves fen as it was, with 0 as the initial value.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                if (checkid == radioFenz.getId()){
                    //0 药片数
                    fen =0;
                }else if (checkid == radioFend.getId()){
                    //1 剂数
                    fen =1;
                }

            }
        });
        //外服分剂
        radiogroupWai.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Here any id other than radioWaiz sets fen2 to 1, unlike the powder group above,
            // which checks both ids.
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                if (checkid == radioWaiz.getId()){
                    fen2 =0;
                }else{
                    fen2 =1;
                }

            }
        });
        Log.i(tag,"----"+ waifenType);
        // Like the herbal group: radioZhong1 gives "0" and anything else gives "1"; the result is
        // sent as patentOral.
        radiogroupZhong.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioZhong1.getId()){
                    zhongIndex="0";

                }else{
                    zhongIndex="1";

                }

            }
        });
        // radioTang1 gives "0" and anything else gives "1"; the value is sent as decoctOral.
        radiogroupTang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioTang1.getId()){
                    tangIndex="0";

                }else{
                    tangIndex="1";

                }

            }
        });
        // Records which decoction form was picked as a string; ids matching neither button leave
        // the previous value in place.
        radiogroupTang2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioTangd.getId()){
                    tangTypes="decoctSpe";

                }else if (checkedId ==radioTangf.getId() ){
                    tangTypes="decoctBag";

                }

            }
        });
        radiogroupCao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rg, int checkedId) {
                if (checkedId == radioCao1.getId()){
                    caoIndex="0";

                }else{
                    caoIndex="1";

                }

            }
        });
        // The adapter shows the two entries of sexs, so spinner positions 0 and 1 are the only
        // values sex can take from the UI.
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sexs);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(statusAdapter);

        // Stores the raw position; a setSelection call from initData also reaches this callback
        // when it changes the selection.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                sex=i;
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Sends the stored userId, device fields, verCode and the record's mrId to the detail
     * endpoint. When the response code is 1, the "info" object is mapped by Gson onto
     * PriceDetailBean and initData fills the form. Any other code shows the server message, a JSON
     * parse error is only printed, and a network failure shows a generic toast, so the form stays
     * empty in all of those cases.
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        String count=edSendAll.getText().toString().trim();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        // sendNums is whatever edSendAll holds at this moment, which at onCreate is only the text
        // the layout provides, because the user has not typed yet.
        params.addBodyParameter("mrId", priceBean.getMrId() + "");
        params.addBodyParameter("sendNums", count);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medRecordDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Runs on the UI thread through the xUtils callback, which is why initData can
                // touch views directly.
                Log.i(tag,"请求数据"+ responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONObject js=jsonObj.getJSONObject("info");
                        priceDetailBean=new Gson().fromJson(js.toString(),PriceDetailBean.class);
                        initData();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * Multiplies through BigDecimal built from Double.toString so the decimal text is used instead
     * of the binary value. For example, 0.1 × 3 gives 0.30000000000000004 with plain doubles, but
     * here "0.1" × "3.0" = 0.30, which returns 0.3. The result is still converted back to a
     * double.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Renders the loaded record: header texts, the total, powder summaries and five medicine
     * lists. Everything is skipped if priceDetailBean is null.
     */
    private void initData() {
        if (priceDetailBean != null){
            // Hospital, doctor and disease labels are only overwritten when the server value is
            // non-empty, so the layout's placeholder text stays otherwise.
            if (!TextUtils.isEmpty(priceDetailBean.getHospName())){
                tvHospital.setText(priceDetailBean.getHospName());
            }
            tvName.setText(priceDetailBean.getPatientName());
            if (!TextUtils.isEmpty(priceDetailBean.getDoctorName())){
                tvDoctor.setText(priceDetailBean.getDoctorName());
            }
            if (!TextUtils.isEmpty(priceDetailBean.getDName())){
                tvDisease.setText(priceDetailBean.getDName());
            }
            // A discount of 0 shows the original money; any other value shows the discounted
            // money.
            if (priceDetailBean.getDiscount() == 0){
                tvTotal.setText("合计: "+priceDetailBean.getOldMoney());
            }else {
                tvTotal.setText("合计: "+priceDetailBean.getDiscountMoney());
            }
            sex=priceDetailBean.getSex();
                send_day2.setText(priceDetailBean.getGiveDay()+"");
            userDay.setText(priceDetailBean.getDays()+"");
            Log.i(tag,"用药天数 "+ priceDetailBean.getDays()+" 怎送t天数 "+priceDetailBean.getGiveDay());

            // Month takes precedence over day. With powderMonth 2 and powderMoney "150.5",
            // mul(2.0, 150.5) gives 301.0, shown as "总价 301.0". If both are 0, only the label is
            // shown. A null or non-numeric powderMoney makes Double.parseDouble throw, and that
            // exception is not caught in this method.
            if (priceDetailBean.getPowderMonth() != 0){
                fenjiText.setText("粉剂  月数："+priceDetailBean.getPowderMonth()+"  总价 "+mul(priceDetailBean.getPowderMonth(),Double.parseDouble(priceDetailBean.getPowderMoney())));

        }else if (priceDetailBean.getPowderDay() != 0){
                fenjiText.setText("粉剂  天数："+priceDetailBean.getPowderDay()+"  总价 "+mul(priceDetailBean.getPowderDay(),Double.parseDouble(priceDetailBean.getPowderMoney())));
        }else {
                fenjiText.setText("粉剂  ");
            }
            // Same precedence for the outer powder: outPowderMonth first, then outPowderDay, and a
            // bare label when both are 0.
            if (priceDetailBean.getOutPowderMonth() != 0 ){
                waiFenji.setText("外服粉剂  月数："+priceDetailBean.getOutPowderMonth()+"  总价 "+mul(priceDetailBean.getOutPowderMonth(),Double.parseDouble(priceDetailBean.getOutPowderMoney())));
        }else if (priceDetailBean.getOutPowderDay() != 0 ){
                waiFenji.setText("外服粉剂  天数："+priceDetailBean.getOutPowderDay()+"  总价 "+mul(priceDetailBean.getOutPowderDay(),Double.parseDouble(priceDetailBean.getOutPowderMoney())));
        }else{
                waiFenji.setText("外服粉剂 ");
            }
            // Moves the spinner to the server's sex value; the value has to be 0 or 1 to match an
            // entry in sexs.
            spinner.setSelection(sex);
            String detailZ = priceDetailBean.getPatent();
            String detailT = priceDetailBean.getDecoction();
            String detailF = priceDetailBean.getPowder();
            String detail = priceDetailBean.getDetail();
            String detailF2 = priceDetailBean.getOutPowder();
            edCaoType.getText().toString().trim();
            // Strips every backslash so escaped strings such as [{\"a\":1}] become parseable
            // arrays like [{"a":1}]. All five strings must be non-null here, or replace throws
            // before the try block.
            String detail2Z = detailZ.replace("\\", "");
            String detail2 = detail.replace("\\", "");
            String detai2T = detailT.replace("\\", "");
            String detail2F = detailF.replace("\\", "");
            String detail2F2 = detailF2.replace("\\", "");
        Log.i("测试", "detail2Z "+ detail2Z+" detail2 "+detail2+ " detail2F "+detail2F+" detail2F2 "+detail2F2+" detai2T "+detai2T);
            try {

                // Each string is first parsed by JSONArray, which rejects bad input with a
                // JSONException, then its text is mapped by Gson into DetailBean lists. A failure
                // on any one array skips every later list and all adapter setup.
                JSONArray arrayZ = new JSONArray(detail2Z);
                mDataListZ = new Gson().fromJson(arrayZ.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>(){}.getType());
                JSONArray array = new JSONArray(detail2);
                mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>(){}.getType());
                JSONArray arrayF = new JSONArray(detail2F);
                mDataListF = new Gson().fromJson(arrayF.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>(){}.getType());
                JSONArray arrayF2W = new JSONArray(detail2F2);
                mDataListF2 = new Gson().fromJson(arrayF2W.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>(){}.getType());
                JSONArray arrayT = new JSONArray(detai2T);
                mDataListT = new Gson().fromJson(arrayT.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>(){}.getType());
                // Sections are only ever made visible here; an empty list leaves its section in
                // whatever state the layout gave it.
                if (mDataList.size()== 0){
                    Log.i("测试", "1  ");
                }else{
                    lineCao.setVisibility(View.VISIBLE);
                    radiogroupCao.setVisibility(View.VISIBLE);

                    Log.i("测试", "2  ");
                }
                if (mDataListZ.size() != 0){
                    lineZong.setVisibility(View.VISIBLE);
                    radiogroupZhong.setVisibility(View.VISIBLE);
                    Log.i("测试", "22---");
                }else{
                    Log.i("测试", "33---");
                }
                if (mDataListT.size() != 0){
                    lineTang.setVisibility(View.VISIBLE);
                    radiogroupTang.setVisibility(View.VISIBLE);
                    Log.i("测试", "ooo---");

                }else {
                    Log.i("测试", "eee---");
                }
                if (mDataListF.size() != 0){
                    lineFenji.setVisibility(View.VISIBLE);
                    Log.i("测试", "66---");
                }else {
                    Log.i("测试", "77---");
                }
                if (mDataListF2.size() != 0){
                    lineWaifenji.setVisibility(View.VISIBLE);
                    Log.i("测试", "9999----");
                }else{
                    Log.i("测试", "8888--");
                }
                // Each adapter binds name, supplier, unit price and amount into item_med_price and
                // disables the swipe menu, so the rows can only be viewed, not swiped for actions.
                CommonAdapter<PriceDetailBean.DetailBean> adapter = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataList, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, PriceDetailBean.DetailBean item, int position) {
                        SwipeMenuLayout swipe= (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        swipe.setSwipeEnable(false);
                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams()+"克/天");
                    }
                };
                lvMed.setAdapter(adapter);
                // Patent rows reuse the same layout but label the daily amount in boxes instead of
                // grams.
                CommonAdapter<PriceDetailBean.DetailBean> adapterZ = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListZ, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, PriceDetailBean.DetailBean item, int position) {
                        SwipeMenuLayout swipe= (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        swipe.setSwipeEnable(false);

                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams()+"盒/天");
                    }
                };
                lvZhong.setAdapter(adapterZ);
                // Bound to mDataListF, the powder list, and shown in lvFen; it is the only adapter
                // that also fills tv_number with powderNum.
                CommonAdapter<PriceDetailBean.DetailBean> adapterT = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListF, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, PriceDetailBean.DetailBean item, int position) {
                        SwipeMenuLayout swipe= (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        swipe.setSwipeEnable(false);

                        helper.setText(R.id.tv_number,"数量 "+item.getPowderNum()+"");

                        helper.setText(R.id.tv_med,item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "总量: " + item.getGrams()+"克/天");
                    }

                };
                lvFen.setAdapter(adapterT);
                // Bound to mDataListT, the decoction list, and shown in lvTang; the amount label
                // has no per-day unit.
                CommonAdapter<PriceDetailBean.DetailBean> adapterF = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListT, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, PriceDetailBean.DetailBean item, int position) {
                        SwipeMenuLayout swipe= (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        swipe.setSwipeEnable(false);

                        helper.setText(R.id.tv_med,item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams()+"克");
                    }

                };
                lvTang.setAdapter(adapterF);
                // Outer-powder rows from mDataListF2, shown in lvFen2.
                CommonAdapter<PriceDetailBean.DetailBean> adapterFW = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListF2, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, PriceDetailBean.DetailBean item, int position) {
                        SwipeMenuLayout swipe= (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        swipe.setSwipeEnable(false);

                        helper.setText(R.id.tv_med,item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams()+"克/天");
                    }

                };
                lvFen2.setAdapter(adapterFW);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }


        }
    }

    /**
     * Called only by the delivery-mode listener; 0 selects the local branch and 1 the out-of-area
     * branch in addMed.
     */
    private void setInt(int i) {
        index=i;
    }

    /**
     * Checks inputs in a fixed order and stops at the first failure with a toast, so nothing is
     * sent until every check passes. It stops with a toast while priceDetailBean is null, so
     * the detail request must have succeeded first. It then builds and posts the full order to the
     * invoice endpoint.
     */
    private void addMed() {
        if (priceDetailBean == null){
            ToastUtil.showToast("数据加载中");
            return;
        }
        // A doctor counts as present if one was picked or the loaded record already names one; the
        // disease check below works the same way.
        if (doctorBean == null && TextUtils.isEmpty(priceDetailBean.getDoctorName())){
            ToastUtil.showToast("医生不能为空");
            return;
        }
        if (diseaseBean == null && TextUtils.isEmpty(priceDetailBean.getDName())){
            ToastUtil.showToast("疾病不能为空");
            return;
        }
        if (departBean == null){
            ToastUtil.showToast("科室不能为空");
            return;
        }
        String paidMoney = edPaidMoney.getText().toString().trim();
        if (TextUtils.isEmpty(paidMoney)) {
            ToastUtil.showToast("已付金额不能为空");
            return;
        }

        String unPaid = edUnpaid.getText().toString().trim();
        String remark = edRemark.getText().toString().trim();
        // Writes the trimmed text back into the field so the later read for sendNums sees the same
        // trimmed value.
        edSendAll.setText(edSendAll.getText().toString().trim());

        if (MyTextUtil.isEmpty(receiptDate) && !"dreceive".equals(priceDetailBean.getType())) {
            ToastUtil.showToast("付款日期不能为空");
            return;
        }
        String payment = ed_payment.getText().toString().trim();
        if (TextUtils.isEmpty(payment)) {
            ToastUtil.showToast("邮费方式不能为空");
            return;
        }

        String sendCount = edSendCount.getText().toString().trim();
        if (TextUtils.isEmpty(sendCount)) {
            ToastUtil.showToast("发药次数不能为空");
            return;
        }
        String receiveName = edReceiveName.getText().toString().trim();
        if (TextUtils.isEmpty(receiveName)) {
            ToastUtil.showToast("收件人不能为空");
            return;
        }
        String sendName = tvSendName1.getText().toString().trim();
        if (TextUtils.isEmpty(sendName)) {
            ToastUtil.showToast("发件人不能为空");
            return;
        }
         // The specification fields are optional: they are captured here as strings and sent even
         // when empty.
         caoType = edCaoType.getText().toString().trim();
         zongType = edZongType.getText().toString().trim();
         tangType = edTangType.getText().toString().trim();
         fenType = edFenjiType.getText().toString().trim();
         waifenType = edWaifuType.getText().toString().trim();
        String sendPhone= tvSendPhone.getText().toString().trim();
        if (TextUtils.isEmpty(sendPhone)){
            ToastUtil.showToast("发件人电话不能为空");
            return;
        }

        // Both the checkTool test and an exact length of 11 are required, so a 10-digit entry
        // fails even if the tool accepts it.
        if (!(checkTool.isTelPhoneNumber(sendPhone) )|| sendPhone.length()!=11) {
            ToastUtil.showToast("电话格式不对");
            return;
        }
        String sendAdress= tvSendAdress.getText().toString().trim();
        if (TextUtils.isEmpty(sendAdress)){
            ToastUtil.showToast("发件人地址不能为空");
            return;
        }

        String phone = edReceivePhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("收件人电话不能为空");
            return;
        }
        // The account check sits between the receiver-phone emptiness and format checks, so the
        // toasts appear in that order.
        if (accountBean == null){
            ToastUtil.showToast("请选择收款账户");
            return;
        }

        if (!(checkTool.isTelPhoneNumber(phone) )|| phone.length()!=11) {
            ToastUtil.showToast("收件人电话格式不对");
            return;
        }
        String address = edAddress.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast("地址不能为空");
            return;
        }
        // In local mode only the region text is checked; in out-of-area mode province is taken
        // from edOuthome and is the only field required.
        if(index==0){
            String region = tvRegion.getText().toString().trim();
            if (TextUtils.isEmpty(region)) {
                ToastUtil.showToast("区域不能为空");
                return;
            }
        }else {

            province = edOuthome.getText().toString().trim();
            if (TextUtils.isEmpty(province)) {
                ToastUtil.showToast("省不能为空");
                return;
            }
            city = edOutcity.getText().toString().trim();
            area = edOutarea.getText().toString().trim();
        }
        //煎药毫升数
        String mL_number =edTangMl.getText().toString().trim();

        // tang_mL is replaced only by a non-empty, non-zero entry; otherwise it keeps its earlier
        // value, 0 at first. Text that is not a number stops the submit with a toast.
        try {
            if (!TextUtils.isEmpty(mL_number) && Double.parseDouble(mL_number) != 0){
                tang_mL=Double.parseDouble(mL_number);
            }
        } catch (NumberFormatException e) {
            ToastUtil.showToast("煎药毫升数格式不对");
            return;
        }
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // Common identity fields come first, the same as in getData, followed by the department,
        // which is guaranteed non-null by the check above.
        params.addBodyParameter("mrId",   priceBean.getMrId()+"");
        params.addBodyParameter("departId",  departBean.getDepartId()+"");
        params.addBodyParameter("departName",  departBean.getDepartName());

        //医院
        if (hospitalBean != null){
        params.addBodyParameter("hospId",  hospitalBean.getHospId()+"");
        params.addBodyParameter("hospName",  hospitalBean.getHospName());
    }else{

            params.addBodyParameter("hospId",priceDetailBean.getHospId()+"");
            params.addBodyParameter("hospName",  priceDetailBean.getHospName());
        }
        //疾病ID
        if(diseaseBean != null){
            params.addBodyParameter("dId",  diseaseBean.getDId() + "");
            params.addBodyParameter("dName",  diseaseBean.getDName());
        }else{
            params.addBodyParameter("dId", priceDetailBean.getDId()+"");
            params.addBodyParameter("dName",  priceDetailBean.getDName());

        }
        params.addBodyParameter("patientName",  priceDetailBean.getPatientName());
        params.addBodyParameter("sex",  sex+"");

        params.addBodyParameter("isSimple",  UrlUtil.isSample);
        params.addBodyParameter("illness",priceDetailBean.getIllness());


            // Cost and money figures are echoed from the loaded record as strings; nothing on this
            // screen recalculates them.
            params.addBodyParameter("discount", priceDetailBean.getDiscount() + "");
            params.addBodyParameter("discountMoney", priceDetailBean.getDiscountMoney() + "");
        params.addBodyParameter("decoctMoney",priceDetailBean.getDecoctMoney()+"");
        params.addBodyParameter("medicineCost", priceDetailBean.getMedicineCost()+"");
        params.addBodyParameter("giveDay", priceDetailBean.getGiveDay()+"");

        params.addBodyParameter("patentCost",  priceDetailBean.getPatentCost()+"");
            params.addBodyParameter("patentMoney", priceDetailBean.getPatentMoney() + "");

        params.addBodyParameter("herbalCost", priceDetailBean.getHerbalCost() + "");
        params.addBodyParameter("herbalMoney", priceDetailBean.getHerbalMoney() + "");
            params.addBodyParameter("herbalMoney", priceDetailBean.getHerbalMoney() + "");



        params.addBodyParameter("decoctionCost", priceDetailBean.getDecoctionCost()+"");
        params.addBodyParameter("decoctionMoney", priceDetailBean.getDecoctionMoney()+"");

        // Herbal and patent specifications are the raw EditText strings captured above;
        // powderMilliliter carries tang_mL, for example "0.0" when nothing was entered.
        params.addBodyParameter("herbSpec",caoType);
        params.addBodyParameter("paintNum",zongType);
        params.addBodyParameter("powderMilliliter",tang_mL+"");
            params.addBodyParameter("powderCost", priceDetailBean.getPowderCost() + "");
            params.addBodyParameter("powderMoney", priceDetailBean.getPowderMoney() + "");

        // At most one of PowderMonth or PowderDay is sent, with month taking precedence; neither
        // is sent when both are 0. The outer-powder pair below follows the same rule.
        if (priceDetailBean.getPowderMonth() != 0){
            params.addBodyParameter("PowderMonth", priceDetailBean.getPowderMonth()+"");
        }else if (priceDetailBean.getPowderDay() !=0){
            params.addBodyParameter("PowderDay", priceDetailBean.getPowderDay()+"");
        }

        if (priceDetailBean.getOutPowderMonth() != 0 ){
            params.addBodyParameter("outPowderMonth", priceDetailBean.getOutPowderMonth()+"");
        }else if (priceDetailBean.getOutPowderDay() != 0){
            params.addBodyParameter("outPowderDay", priceDetailBean.getOutPowderDay()+"");
        }



        params.addBodyParameter("outpowderCost",priceDetailBean.getOutPowderCost()+"");
            params.addBodyParameter("outpowderMoney", priceDetailBean.getOutPowderMoney() + "");

        params.addBodyParameter("giveDay",priceDetailBean.getGiveDay()+"");

        params.addBodyParameter("mrId",   priceBean.getMrId()+"");
            params.addBodyParameter("days", priceDetailBean.getDays() + "");

        params.addBodyParameter("sendCount",  sendCount);
        params.addBodyParameter("remark",remark);

        params.addBodyParameter("paidMoney",paidMoney);
        params.addBodyParameter("unPaidMoney",unPaid);
        params.addBodyParameter("paidTime",  receiptDate);

        params.addBodyParameter("payment",payment);
        params.addBodyParameter("receiveProvince",province);
        params.addBodyParameter("receiveCity",city);
        params.addBodyParameter("receiveArea",area);
        // Doctor name and id come from the doctor picked on this screen, else from the loaded record.
        params.addBodyParameter("doctorName",doctorBean != null ? doctorBean.getDoctorName() : priceDetailBean.getDoctorName()+"");
        params.addBodyParameter("doctorId",(doctorBean != null ? doctorBean.getDoctorId() : priceDetailBean.getDoctorId())+"");
        // These are empty strings unless an image upload succeeded, in which case they hold the
        // server's absolutePath.
        params.addBodyParameter("prescImg1",picPath1);
        params.addBodyParameter("prescImg2",picPath2);


        params.addBodyParameter("receiveStreet",address);

        params.addBodyParameter("receiveName",receiveName);
        params.addBodyParameter("receivePhone",phone);
        params.addBodyParameter("sendName",sendName);
        params.addBodyParameter("sendNums",edSendAll.getText().toString().trim());
        params.addBodyParameter("sendStreet",sendAdress);
        params.addBodyParameter("sendPhone",sendPhone);
        // When both the decoction spec (tangType, set by the spec dialog) and the bag count are
        // filled, decoctBag is their product cut to an int: spec "2" and count "7" give mul(2.0,
        // 7.0) = 14.0, which is sent as "14".
        String edtbag=edTangFu.getText().toString().trim();
        params.addBodyParameter("decoctSpec",  edtbag);
            if (!tangType.isEmpty() && !edtbag.isEmpty()) {
                int bage;
                try {
                    bage = (int) mul(Double.parseDouble(tangType), Double.parseDouble(edtbag));
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("汤药袋数格式不对");
                    return;
                }
                params.addBodyParameter("decoctBag", bage + "");
            }
        // guige is 0 until an option in the spec dialog is chosen, then 1, 2 or 3.
        params.addBodyParameter("decoctionBag",  guige +"");

            // The same edFenjiType text goes under a different parameter name depending on fen;
            // only one of the two names is ever sent.
            if (fen == 0){
                params.addBodyParameter("powderNum",  fenType + "");

            }else{
                params.addBodyParameter("powderBag",  fenType + "");

            }

            if (fen2 == 0){
                params.addBodyParameter("outPowderPackage",  waifenType + "");

            }else{
                params.addBodyParameter("outPowderBag", waifenType + "");
            }

            params.addBodyParameter("herbOral",  caoIndex);
            params.addBodyParameter("decoctOral", tangIndex);
            params.addBodyParameter("patentOral", zhongIndex);

        params.addBodyParameter("needPrintPrescribe", isPrint + "");

        params.addBodyParameter("accountName", accountBean.getAccountName());
        params.addBodyParameter("accountId", accountBean.getAccountId() + "");
        Log.d("测试", "fen  "+fen + "  fen2 " + fen2);
        Log.i("测试"," c  " + caoIndex + "  t  " + tangIndex + "  z " + zhongIndex);
        Log.i("测试","f  " + fenTypes + " num " + fenType +"  t "+ tangTypes + "  w " + wfenTypes + "  num " + waifenType);
        // The progress dialog is shown before sending and dismissed in both callbacks, so it
        // closes whether the request succeeds or fails.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMedInvoice, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "结果   " + responseInfo.result.toString());
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The server message is shown either way, but the screen closes only when the
                    // code is 1.
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误:" + s + s);
                Log.e("iiiiiiiiiiii", "onFailure: " + e.toString() + "\n" + s);
                dismissProgressDialog();
            }
        });

    }

    /**
     * Set from the account picker (request code 2); addMed requires it and sends its name and id.
     */
    private BankAcountBean accountBean;
    private Dialog dialog;
    /**
     * Decoction millilitres, updated only by a non-empty, non-zero entry at submit time.
     */
    double tang_mL=0;
    TextView pop_one,pop_two,pop_three;
    /**
     * Spec choice from the bottom dialog, sent as decoctionBag; the same choice is also shown in
     * edTangType.
     */
    int guige = 0;
    /**
     * Matched by the literal case 2 in onActivityResult.
     */
    private static final int REQUEST_CODE_ACCOUNT = 2;
    /**
     * One handler for every clickable row. Picker rows start screens for a result; the image views
     * open the source dialog, tv_baseright submits, and tang_guige opens the spec dialog.
     */
    @OnClick({R.id.line_hospital, R.id.tv_time, R.id.line_doctor, R.id.line_disease, R.id.line_depart
      , R.id.tv_region, R.id.image_full_size,R.id.image_full_size2, R.id.tv_baseright, R.id.tv_account,R.id.tang_guige})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_hospital:
                startActivityForResult(new Intent(this, HospitalActivity.class), 100);
                break;
            case R.id.tv_time:
                // Records of type "dreceive" cannot open the date picker. The check only
                // applies once priceDetailBean has loaded.
                if (priceDetailBean != null && "dreceive".equals(priceDetailBean.getType())){
                    ToastUtil.showToast("代收不用选择日期");
                    return;
                }
                pvCustomTime.show();
                break;
            case R.id.line_doctor:
                startActivityForResult(new Intent(this, DoctorActivity.class), 102);
                break;
            case R.id.line_disease:
                startActivityForResult(new Intent(this, DiseaseActivity.class), 101);
                break;
            case R.id.line_depart:
                startActivityForResult(new Intent(this, DepartActivity.class), 104);
                break;
          case R.id.tv_region:
                startActivityForResult(new Intent(this, SelectCity2.class), 103);
                break;
            case R.id.image_full_size:
                // The dialog does not block, so picType is set right after it opens and before the
                // user can choose an image; the upload later reads this value.
                showDialog_pic();
                picType=0;
                break;
            case R.id.image_full_size2:
                showDialog_pic();
                picType=1;
                break;
            case R.id.tv_baseright:
                addMed();
                break;
            case R.id.tv_account:
                startActivityForResult(new Intent(this, BankAcountActivity.class), REQUEST_CODE_ACCOUNT);
                break;
            case R.id.tang_guige:
                showDialog();
                break;

        }
    }

    private void getAccount() {

    }
    /**
     * The single entry means choice index 0 is the only one that does anything.
     */
    private String[] items_pic = {"选择本地图片"};

    int picType=0;

    /**
     * Shows a list dialog whose only item starts takePicture (gallery selection); the negative
     * button just dismisses it.
     */
    public void showDialog_pic(){
        new AlertDialog.Builder(this)
                .setTitle("设置头像")

                .setItems(items_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                takePicture();
                                break;
                            default:
                                break;
                        }

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }


    /**
     * Server paths of the two uploaded prescription images, indexed by picType 0 and 1; both start
     * empty and are sent as prescImg1 and prescImg2.
     */
    String picPath1="", picPath2 = "";
    /**
     * Handles the crop result. The cropped bitmap comes back in the "data" extra because the crop
     * intent asked for return-data, and it is saved under IMAGE_FILE_NAME in external storage. The
     * saved file is then uploaded for the current picType. Nothing happens if the result has no
     * extras.
     */
    private void setImageToHeadView(Intent picData) {
        Bundle extras = picData.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            imagePath = ImageToRoundUtil.savePhoto(photo, path, IMAGE_FILE_NAME);
            File file = new File(imagePath);
            file.getParentFile().mkdirs();
            uploadImage(file,photo,picType);
            Log.i(tag,"picType  "+picType);
        }
    }
    /**
     * Posts the file as the "file" body part to the upload endpoint. With code 1, absolutePath is
     * stored in picPath1 or picPath2 according to the field picType, and realPath is loaded into
     * image1 or image2 according to imageType, with me_3 as placeholder. Both values are the same
     * picType when this is called from this class. Any other code shows the server message.
     */
    private void uploadImage(File file, final Bitmap bitmap,final int imageType) {
        String id= SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("file",file);
        Log.i(tag,"name  "+file.getName()+"  file  "+file);
        String url = UrlUtil.uphead3;
        http.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i(tag,"response"+responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if (code == 1){
                        //路径
                        String realPath = jsonObj.getString("realPath");
                        String absolutePath = jsonObj.getString("absolutePath");
                        //照片
                        if (picType == 0){
                            picPath1 = absolutePath;
                        }else {
                            picPath2 = absolutePath;

                        }
                        if (imageType == 0){
                            GlideUtil.GlideImage(realPath,image1,R.drawable.me_3);

                        }else{
                            GlideUtil.GlideImage(realPath,image2,R.drawable.me_3);
                        }
                        Log.i(tag,"absolutePath "+absolutePath + "  realPath "+realPath+" imageType "+imageType);
                    }else{
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");

            }
        });

    }
    //结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for every returned screen. With RESULT_OK the request code chooses which bean or
        // image step to handle; a result of 0 only shows a cancel toast; and result 1003 carries
        // the region. Each RESULT_OK branch reads data without a null check, except the crop
        // branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:  //收款选择

                    // The account picker returns the bean in the "BankAcountBean" extra; its name
                    // is shown in tv_account.
                    accountBean = (BankAcountBean) data.getSerializableExtra("BankAcountBean");
                    mTvAccount.setText(accountBean.getAccountName());
                    break;
                case 100:
                    // Picker beans arrive as Serializable extras keyed by class name; each is
                    // stored and its display name shown in the matching row.
                    hospitalBean = (HospitalBean) data.getExtras().getSerializable("HospitalBean");
                    tvHospital.setText(hospitalBean.getHospName());
                    break;
                case 101:
                    diseaseBean = (DiseaseBean) data.getExtras().getSerializable("DiseaseBean");
                    tvDisease.setText(diseaseBean.getDName());
                    break;
                case 102:
                    doctorBean = (DoctorBean) data.getExtras().getSerializable("DoctorBean");
                    tvDoctor.setText(doctorBean.getDoctorName());
                    break;

                case 104:
                    departBean = (DepartBean) data.getExtras().getSerializable("DepartBean");
                    tvDepart.setText(departBean.getDepartName());
                    break;
                // Gallery result: the content Uri is resolved to a file path through UriPath, then
                // noCropRawPhoto previews and uploads the image without cropping.
                case CODE_GALLERY_REQUEST://相册数据
                    Uri uri = data.getData();
                    String img_url = getRealPathFromURI(uri);
                    Log.e("fuck", "path:" + img_url);
                    this.noCropRawPhoto(img_url , uri);
                    break;
                case CODE_CAMERA_REQUEST:
                    // Camera result: the photo written to IMAGE_FILE_NAME is sent on to the crop
                    // screen, which needs external storage to be mounted.
                    if (hasSdcard()) {
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        this.cropRawPhoto(Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;
                case CODE_RESULT_REQUEST:
                    if (data != null) {
                        setImageToHeadView(data);
                    }
                    break;
            }
        } if (resultCode == 0){
            // resultCode 0 is Activity.RESULT_CANCELED, so backing out of any started screen shows
            // this toast.
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();

        }else if (resultCode == 1003) {
            // The region picker answers with the custom result code 1003 instead of RESULT_OK,
            // which is why it is handled outside the RESULT_OK switch. For example, "广东", "广州" and
            // "天河" are shown as 广东-广州-天河.
            switch (requestCode) {
                case 103:
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    tvRegion.setText(province + "-" + city + "-" + area);

                    break;
                default:
                    break;
            }
        }
    }
    private String getRealPathFromURI(Uri contentUri) {
        // Delegates Uri-to-path conversion to UriPath; the returned path is what the upload's File
        // is built from.
        return UriPath.getRealPathFromUri(this,contentUri);
    }
    /**
     * 煎药规格选择弹框
     */
    private void showDialog() {
        // The dialog is built only once, on first use, and then reused, so listeners are attached
        // a single time and later calls only show it.
        if (dialog == null) {

            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_senmedic, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // -1 and -2 are the LayoutParams MATCH_PARENT and WRAP_CONTENT values, giving a
            // full-width sheet at the bottom sized to its content.
            lp.width = -1;
            lp.height = -2;
            window.setAttributes(lp);
            pop_one = (TextView) dialogView.findViewById(R.id.pop_one);
            pop_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each option writes the same number into edTangType, read later as tangType
                    // for the decoctBag product, and into guige, sent as decoctionBag.
                    edTangType.setText("1");
                    guige=1;
                    dialog.dismiss();
                }
            });
            pop_two = (TextView) dialogView.findViewById(R.id.pop_two);
            pop_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edTangType.setText("2");
                    guige=2;
                    dialog.dismiss();
                }
            });
            pop_three = (TextView) dialogView.findViewById(R.id.pop_three);
            pop_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edTangType.setText("3");
                    guige=3;
                    dialog.dismiss();
                }
            });
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }
    private void takePicture() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("jpg/*");
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }


    private void takePhoto1() {
        // Asks the camera to write into IMAGE_FILE_NAME when storage is mounted. The
        // CODE_CAMERA_REQUEST result then reads that same file for cropping.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }

        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    public static boolean hasSdcard() {
        // True only when the external storage state equals MEDIA_MOUNTED.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Decodes the chosen stream and shows it in the image view for the current picType. A missing stream is only
     * logged, and the file at mUrl is uploaded for the current picType in either case.
     */
    private void noCropRawPhoto(String mUrl, Uri uri) {
        ContentResolver cr = this.getContentResolver();
        try {
            InputStream in = cr.openInputStream(uri);
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                ImageView imageView = (ImageView)findViewById(picType == 1 ? R.id.image_full_size2 : R.id.image_full_size);
                imageView.setImageBitmap(bitmap);
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        Log.e("Exception", e.getMessage(), e);
                    }
                }
            }


        } catch (FileNotFoundException e) {
            Log.e("Exception", e.getMessage(),e);
        }
        Bitmap bitmap=BitmapUtils.getSmallBitmap(mUrl);
        File file=new File(mUrl);

        uploadImage(file,bitmap,picType);
    }
  public void cropRawPhoto(Uri uri) {
        // Requests a square crop (aspect 1:1) at 200×200 pixels, returned both as inline data and
        // written to imageUri. The result comes back as CODE_RESULT_REQUEST and goes to
        // setImageToHeadView.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX , outputY : 裁剪图片宽高
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
      intent.putExtra("output", imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }
    private void initCustomTimePicker() {
        // The picker opens on the current time and is limited to the start and end calendars set
        // below.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats the chosen date with DateUtils.dateToMin, displays it, and then reads
                // the trimmed display text back, so receiptDate always matches what tvTime shows.
                receiptDate = DateUtils.dateToMin(date);
                tvTime.setText(receiptDate);
                receiptDate = tvTime.getText().toString().trim();
            }

        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)//标题文字大小
                .setTitleText("时间选择")
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the default buttons. Confirm calls
                        // returnData, which delivers the wheel value to onTimeSelect, before
                        // dismissing; cancel only dismisses, so receiptDate stays as it was.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年","月","日","时","分","秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();
    }
}
