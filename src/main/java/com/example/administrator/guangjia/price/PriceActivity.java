/*
 * Builds a priced herbal-medicine order on one Android screen and posts it to the server as a
 * medicine record. The user picks a clinic, doctor, disease and medicines on child screens started
 * with startActivityForResult, and onActivityResult stores each pick. setResult files the picked
 * medicine into one of five lists chosen by the medicine-type spinner. Every change to those lists
 * runs handleBan, which rebuilds dataList and flags clashing pairs, and then computeTotal, which
 * prices each list using the day count, powder periods, discount and decoction fee and leaves its
 * sums in fields. The payment dialogs set type, paid and unpay, and tv_post checks them against
 * 70% of the total before addMedcineRecord sends everything with xUtils HttpUtils.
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
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.DiseaseActivity;
import com.example.administrator.guangjia.Yishawn.DoctorActivity;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.activity.SavaDayActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PriceDetailBean2;
import com.example.administrator.guangjia.fragment.SavaMedActivity;
import com.example.administrator.guangjia.tool.EmojiEditText;
import com.example.administrator.guangjia.util.ConvertUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceActivity extends BaseActivity {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_med)
    TextView tvMed;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hospitalname)
    TextView hostptNamer;
    @BindView(R.id.edit_name)
    EmojiEditText editName;
    @BindView(R.id.spinner)
    Spinner spinner;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_describe)
    EditText edDescribe;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.line_menzhen)
    LinearLayout menzhen;
    @BindView(R.id.edit_detial)
    EmojiEditText editDetial;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;

    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.ed_discount)
    EditText edDiscount;
    @BindView(R.id.ed_decoct)
    EditText edDecoct;
    @BindView(R.id.line_doctor)
    LinearLayout lineDoctor;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.line_disease)
    LinearLayout lineDisease;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_sure1)
    Button btnSure1;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.ed_gram)
    EditText edGram;
    @BindView(R.id.ed_day)
    EditText edDay;
    @BindView(R.id.ed_packnumber)
    EditText edPacknumber;
    @BindView(R.id.spinner_med_type)
    Spinner spinnerMedType;
    @BindView(R.id.tang_textview)
    TextView tangTextview;
    @BindView(R.id.lv_tang)
    ScrollListView lvTang;
    @BindView(R.id.lv_cao)
    ScrollListView lvCao;
    @BindView(R.id.lv_fen)
    ScrollListView lvFen;
    @BindView(R.id.lv_fen2)
    ScrollListView lvFen2;
    @BindView(R.id.cao_textview)
    TextView caoTextview;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ed_cao_type)
    EditText edCaoType;
    @BindView(R.id.ed_tang_type)
    EditText edTangType;
    @BindView(R.id.line_day)
    LinearLayout lineDay;
    @BindView(R.id.line_waifu)
    LinearLayout lineWaifu;
    @BindView(R.id.waifu_day)
    TextView waifuDay;
    @BindView(R.id.auto)
    EditText auto;
    @BindView(R.id.line_doctor1)
    LinearLayout lineDoctor1;
    @BindView(R.id.line_keshi)
    LinearLayout lineKeshi;
    @BindView(R.id.text_zhong)
    TextView textZhong;
    @BindView(R.id.lv_zhong)
    ScrollListView lvZhong;
    @BindView(R.id.line_fenmonth)
    LinearLayout lineFenmonth;
    @BindView(R.id.tv_monthSetF)
    TextView tvMonthSetF;
    @BindView(R.id.line_wfenmonth)
    LinearLayout lineWfenmonth;
    @BindView(R.id.tv_monthSetWF)
    TextView tvMonthSetWF;
    @BindView(R.id.line_status)
    LinearLayout lineStatus;
    @BindView(R.id.line_fenji)
    LinearLayout lineFenji;
    @BindView(R.id.fenji_texte)
    TextView fenjiTexte;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ed_sendday)
    EditText sendDay;
    @BindView(R.id.ed_sendCount)
    EditText edSendCount;
    @BindView(R.id.ed_sendNums)
    EditText edSendNums;

    /**
     * Adapter for the tisane-note spinner. onResume rebuilds it on every resume, so the spinner
     * goes back to its first entry each time the screen returns to the front.
     */
    private ArrayAdapter<String> medTypeAdapterChecked;
    @BindView(R.id.spinner_med_type_checked)
    Spinner spinnerChecked;

    /**
     * Clinic picked with request code 110. The add-prescription button and addMedcineRecord both
     * refuse to go on while it is null, and hospId is read from it.
     */
    private HospitalBean hosptalBean;
    /**
     * Doctor set either by DoctorActivity (code 102) or by a name match in getDoctorName.
     * PrescActivity needs it, and its id is sent as doctorId.
     */
    private DoctorBean doctorBean;
    private DiseaseBean diseaseBean;
    /**
     * Position chosen in the sex spinner: 0 for the first entry, 1 for the second. It is sent
     * unchanged as the sex parameter.
     */
    private int sex = 0;
    /**
     * Medicine picked on MedStoreActivity (code 105) and waiting to be saved. setResult adds it to
     * a list and then sets it back to null, so one pick can only be added once.
     */
    private MedicineBean mediBean;
    private PriceDetailBean2 mediBean2;

    /**
     * Selected index of spinnerMedType. 0 herbs, 1 decoction, 2 powder, 3 patent medicine, 4
     * external powder. The same numbers drive the switch in setResult and the one in prescription
     * import.
     */
    private int medType = 0;

    /**
     * Payment status code that is posted: "received", "dreceive" or "paidAndDreceive". It stays
     * null until a choice is made in the status dialog, and both tv_post and addMedcineRecord
     * block on that.
     */
    private String type;
    private Dialog dialog;
    /**
     * Amount paid now, as typed in a payment dialog. The 70% check in onViewClicked parses it
     * together with unpay.
     */
    private String paid;
    private String unpay;
    /**
     * Cost sum rebuilt by each computeTotal. For herbs and decoctions it is per day (buy price
     * times grams). For powders it is scaled by their period. For patent medicine it is buy price
     * times quantity.
     */
    private double medicineCost;
    /**
     * Undiscounted medicine total plus the decoction fee, and discountMoney is the discounted
     * total plus the same fee. Both come from the last computeTotal run.
     */
    private double oldMoney;
    /**
     * Factor last applied by computeTotal. It stays 1.0 when the discount box is empty or 0.
     * Typing 8.5 makes it 0.85.
     */
    private double discount = 1.0;
    private double discountMoney;
    /**
     * Set by computeTotal while the discount box holds a value outside 7 to 10; tv_post refuses
     * the record until it is put right.
     */
    private boolean discountRefused;
    /**
     * Clinic from the simple-prescription picker (code 100). It is kept apart from hosptalBean and
     * only sets the department text and hospitId.
     */
    private HospitalBean hospitalBean;

    /**
     * Time unit of the powder period: 0 means month and any other value means day. Request 123
     * sets it. It picks the hint on edGram and whether PowderMonth or PowderDay is posted.
     */
    private int timeType = 1;
    /**
     * Same month/day switch as timeType, but for external powder. Request 124 sets it.
     */
    private int timeTypeWF = 1;

    /**
     * Entries of the payment-status dialog, by index. In dialogShow, 0 opens the paid dialog, 1
     * marks collect-on-delivery, 2 opens the paid-plus-collect dialog, and 3 matches no case, so
     * choosing it only closes the list.
     */
    final String[] items = {"已收款", "代收款", "现付+代收", "取消"};
    private Dialog dialogReceived;
    private String[] typeChecked;
    /**
     * Text of the tisane-note spinner entry last selected. setResult copies it onto each medicine
     * as its tisane, and the row adapters show it unless it equals "请选择".
     */
    private String payAttion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price);
        // Binding has to happen before initView, because initView attaches adapters and listeners
        // to the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tisane notes offered for each medicine. Because the first entry is blank spaces, a
        // medicine saved without touching the spinner shows an empty note.
        typeChecked = new String[]{"   ", "后下", "冲服", "先煎"};
        medTypeAdapterChecked = new ArrayAdapter<String>(PriceActivity.this, android.R.layout.simple_spinner_item, typeChecked);
        medTypeAdapterChecked.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerChecked.setAdapter(medTypeAdapterChecked);

    }

    /**
     * One adapter per display list: adapter for listC, adapter2 for listT, adapter3 for listF,
     * adapterZ for listZ, adapterF2 for listF2. computeTotal notifies all five after repricing.
     */
    private CommonAdapter adapter;
    private CommonAdapter adapter2;
    private CommonAdapter adapter3;
    private CommonAdapter adapterZ;
    private CommonAdapter adapterF2;
    /**
     * Flat copy of all five display lists in the order C, T, F, Z, F2. handleBan rebuilds it, and
     * addMedcineRecord uses it to check that at least one medicine was chosen.
     */
    private List<MedicineBean> dataList = new ArrayList<>();
    private List<MedicineBean> listZ = new ArrayList<>();//中成药
    /**
     * listCHelp and listTHelp receive medicines imported from a prescription (code 106).
     * listCDoctor and listTDoctor receive medicines added one by one in setResult. listC and listT
     * get both and drive display and pricing, while the four split lists are posted as separate
     * fields.
     */
    private List<MedicineBean> listCHelp = new ArrayList<>();
    private List<MedicineBean> listCDoctor = new ArrayList<>();
    private List<MedicineBean> listC = new ArrayList<>();
    private List<MedicineBean> listTHelp = new ArrayList<>();
    private List<MedicineBean> listTDoctor = new ArrayList<>();
    private List<MedicineBean> listT = new ArrayList<>();
    private List<MedicineBean> listF = new ArrayList<>();
    private List<MedicineBean> listF2 = new ArrayList<>();

    /**
     * Emoji filter put on the doctor-name and patient-name boxes. If any character of the inserted
     * chunk falls in the pattern's ranges, the whole chunk is dropped by returning an empty
     * string. Returning null keeps the input as typed.
     */
    InputFilter inputFilter = new InputFilter() {
        // Matches either half of a surrogate pair in the listed blocks, or a BMP symbol between
        // U+2600 and U+27FF.
        Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                return "";
            }
            return null;
        }
    };
    private String jfid = SpUtil.getString(this, "jfid", "");


    /**
     * Sets up the spinners, the five list adapters and the text watchers. It runs once from
     * onCreate after binding, and the adapters it builds keep pointing at the same list objects
     * for the whole life of the activity.
     */
    private void initView() {
        setTitle("划价", "");
        findViewById(R.id.spinner_med_type_checked);
        auto.setFilters(new InputFilter[]{inputFilter}); // 过滤表情
        mediBean2 = new PriceDetailBean2();
        String m[] = {"男", "女"};
        doctorName = auto.getText().toString().trim();
        Log.i(tag, "医生名字-集合-" + names);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, m);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        // Stores the raw position as sex, so the order of the m array decides which value is sent
        // for each label.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int spinner, long id) {
                sex = spinner;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        String[] type = {"草药", "汤药", "粉剂", "中成药", "外服粉剂"};
        ArrayAdapter<String> medTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type);
        medTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Copies the chosen note text into payAttion. This fires as soon as onResume sets the
        // adapter, so payAttion holds the blank first entry before any user choice.
        spinnerChecked.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                payAttion = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinnerMedType.setAdapter(medTypeAdapter);
        spinnerMedType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int spinner, long id) {
                medType = spinner;
                if (medType == 2) {
                    if (timeType == 0) {//月
                        edGram.setHint("月总用量");
                    } else {
                        edGram.setHint("每天用量");
                    }
                    lineDay.setVisibility(View.GONE);
                } else if (medType == 3) {
                    edGram.setHint("盒");
                    lineDay.setVisibility(View.VISIBLE);
                    paintPackg = edPacknumber.getText().toString().trim();
                } else if (medType == 4) {
                    if (timeTypeWF == 0) {//月
                        edGram.setHint("月总用量");
                    } else {
                        edGram.setHint("每天用量");
                    }
                    lineDay.setVisibility(View.GONE);
                } else {
                    lineDay.setVisibility(View.GONE);
                    edGram.setHint("每天用量(克)");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        Log.i(tag, "listZ " + listZ);
        // Row binder for patent medicines. Quantity is shown as boxes followed by the pack count,
        // and the row is tied to listZ for deletes and to request code 115 for edits.
        adapterZ = new CommonAdapter<MedicineBean>(this, listZ, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, final MedicineBean item, final int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "盒" + item.getPaintNum() + "  包");
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_supplier, item.getSupplyName());
                // "请选择" is treated as no choice and shown as blanks, so the placeholder never
                // appears in the list. getTisane must be non-null here, or equals throws.
                if (item.getTisane().equals("请选择")) {
                    helper.setText(R.id.tv_number, "  ");
                } else {
                    helper.setText(R.id.tv_number, item.getTisane());
                }
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                // flg is false when computeTotal found the required grams above stock, which turns
                // on the red point. For patent medicines computeTotal never sets flg, so the bean
                // keeps whatever value it arrived with.
                if (!item.isFlg()) {
                    tv_redpoint.setVisibility(View.VISIBLE);
                } else {
                    tv_redpoint.setVisibility(View.GONE);
                }
                View tv_hint = helper.getView(R.id.tv_hint);
                // The hint shows when handleBan marked this medicine as clashing with a later
                // entry.
                if (item.isBan()) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
                Button btnDelete = (Button) helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletes by object, not by position. Resetting the adapter redraws the
                        // list, handleBan must run before computeTotal so dataList and the clash
                        // flags match the shorter list, and the total is then repriced.
                        listZ.remove(item);
                        lvZhong.setAdapter(adapterZ);
                        handleBan();
                        computeTotal();
                    }
                });

                View view_item = helper.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The position is saved so onActivityResult can put the edited bean back
                        // at the same index. Request code 115 tells it which list to write into.
                        selectIndex = position;
                        startActivityForResult(new Intent(PriceActivity.this, SavaMedActivity.class).putExtra("MedicineBean", item), 115);
                    }
                });
            }
        };
        lvZhong.setAdapter(adapterZ);


        // Row binder for herbs (listC). Quantity is shown per day because computeTotal multiplies
        // grams by the day count d. Edits come back under request code 107.
        adapter = new CommonAdapter<MedicineBean>(this, listC, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, final MedicineBean item, final int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克/天");
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_supplier, item.getSupplyName());
                if (item.getTisane().equals("请选择")) {
                    helper.setText(R.id.tv_number, "  ");
                } else {
                    helper.setText(R.id.tv_number, item.getTisane());
                }
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                if (!item.isFlg()) {
                    tv_redpoint.setVisibility(View.VISIBLE);
                } else {
                    tv_redpoint.setVisibility(View.GONE);
                }
                View tv_hint = helper.getView(R.id.tv_hint);
                if (item.isBan()) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }

                Button btnDelete = (Button) helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listC.remove(item);
                        lvCao.setAdapter(adapter);
                        handleBan();
                        computeTotal();
                    }
                });

                View view_item = helper.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectIndex = position;
                        startActivityForResult(new Intent(PriceActivity.this, SavaMedActivity.class).putExtra("MedicineBean", item), 107);
                    }
                });
            }
        };
        lvCao.setAdapter(adapter);


        //汤药
        adapter2 = new CommonAdapter<MedicineBean>(this, listT, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, final MedicineBean item, final int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克/天");
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_supplier, item.getSupplyName());
                if (item.getTisane().equals("请选择")) {
                    helper.setText(R.id.tv_number, "  ");
                } else {
                    helper.setText(R.id.tv_number, item.getTisane());
                }
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                if (!item.isFlg()) {
                    tv_redpoint.setVisibility(View.VISIBLE);
                } else {
                    tv_redpoint.setVisibility(View.GONE);
                }
                View tv_hint = helper.getView(R.id.tv_hint);
                if (item.isBan()) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
                Button btnDelete = (Button) helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listT.remove(item);
                        lvTang.setAdapter(adapter2);
                        handleBan();
                        computeTotal();
                    }
                });

                View view_item = helper.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectIndex = position;
                        startActivityForResult(new Intent(PriceActivity.this, SavaMedActivity.class).putExtra("MedicineBean", item), 108);
                    }
                });
            }
        };
        lvTang.setAdapter(adapter2);

        //粉剂
        adapter3 = new CommonAdapter<MedicineBean>(this, listF, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, final MedicineBean item, final int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_supplier, item.getSupplyName());
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克");

                if (item.getTisane().equals("请选择")) {
                    helper.setText(R.id.tv_number, "  ");
                } else {
                    helper.setText(R.id.tv_number, item.getTisane());
                }
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                if (!item.isFlg()) {
                    tv_redpoint.setVisibility(View.VISIBLE);
                } else {
                    tv_redpoint.setVisibility(View.GONE);
                }
                View tv_hint = helper.getView(R.id.tv_hint);
                if (item.isBan()) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
                Button btnDelete = (Button) helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listF.remove(item);
                        lvFen.setAdapter(adapter3);
                        handleBan();
                        computeTotal();
                    }
                });

                View view_item = helper.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectIndex = position;
                        startActivityForResult(new Intent(PriceActivity.this, SavaMedActivity.class).putExtra("MedicineBean", item), 109);
                    }
                });
            }
        };
        lvFen.setAdapter(adapter3);
        //外服粉剂
        adapterF2 = new CommonAdapter<MedicineBean>(this, listF2, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, final MedicineBean item, final int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_supplier, item.getSupplyName());
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克");
                if (item.getTisane().equals("请选择")) {
                    helper.setText(R.id.tv_number, "  ");
                } else {
                    helper.setText(R.id.tv_number, item.getTisane());
                }
                View tv_redpoint = helper.getView(R.id.tv_redpoint);
                if (!item.isFlg()) {
                    tv_redpoint.setVisibility(View.VISIBLE);
                } else {
                    tv_redpoint.setVisibility(View.GONE);
                }
                View tv_hint = helper.getView(R.id.tv_hint);
                if (item.isBan()) {
                    tv_hint.setVisibility(View.VISIBLE);
                } else {
                    tv_hint.setVisibility(View.GONE);
                }
                Button btnDelete = (Button) helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listF2.remove(item);
                        lvFen2.setAdapter(adapterF2);
                        handleBan();
                        computeTotal();
                    }
                });

                View view_item = helper.getView(R.id.view_item);
                view_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectIndex = position;
                        startActivityForResult(new Intent(PriceActivity.this, SavaMedActivity.class).putExtra("MedicineBean", item), 116);
                    }
                });
            }
        };
        lvFen2.setAdapter(adapterF2);

        edName.setFilters(new InputFilter[]{inputFilter}); // 过滤表情
        edDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Drops one leading zero, and because editing the Editable re-enters this watcher,
                // every leading zero goes. For example, "007" becomes "07" and then "7", and "0"
                // alone becomes empty, which computeTotal treats as keeping the previous day
                // count.
                if (editable.toString().startsWith("0")) {
                    editable.replace(0, 1, "");
                }
                computeTotal();
            }
        });

        edDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A leading dot becomes "0." so the Double.parseDouble in computeTotal gets "0.x"
                // instead of ".x". "0." itself parses to 0.0, which counts as no discount.
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                computeTotal();
            }
        });
        editText();
        edDecoct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same leading-dot rule for the decoction fee. Here 0 is a valid value and is
                // added to both totals.
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                computeTotal();
            }
        });
        edGram.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The dose is only normalised here and does not trigger a reprice. It is applied
                // when setResult saves the medicine.
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
            }
        });
    }

    /**
     * Reprices every listed medicine and rebuilds all sums from zero. It writes each bean's
     * medMoney and stock flag, the per-category sale and cost sums, medicineCost, oldMoney,
     * discount and discountMoney, shows the discounted total, and refreshes the five lists. Any
     * list change should call handleBan first and then this.
     */
    private void computeTotal() {
        // Sums are cleared first because they are fields shared with addMedcineRecord. Without
        // this, each call would add onto the previous result.
        total = 0;
        salePriceZ = 0;
        buyPriceZ = 0;
        salePriceT = 0;
        buyPriceT = 0;
        salePriceC = 0;
        buyPriceC = 0;
        salePriceF = 0;
        buyPriceF = 0;
        salePriceF2 = 0;
        buyPriceF2 = 0;
        String sendday = sendDay.getText().toString().trim();
        // A gift-day entry of empty or 0 leaves d2 at its previous value (0 at start). A decimal
        // is cut toward zero, so 2.9 becomes 2.
        if (!TextUtils.isEmpty(sendday) && Double.parseDouble(sendday) != 0) {
            d2 = (int) (Double.parseDouble(sendday));
        }
        String day = edDay.getText().toString().trim();
        // The day multiplier only changes for a non-empty, non-zero entry, so clearing the box
        // keeps the last count (1 at start). Entering 7.5 gives d = 7.
        if (!TextUtils.isEmpty(day) && Double.parseDouble(day) != 0) {
            d = (int) (Double.parseDouble(day));
        }
        Log.i(tag, "type  " + timeType + "   wf " + timeTypeWF);
        Double dis = 1.0;
        String discounts = edDiscount.getText().toString().trim();
        // Empty or 0 means no discount (dis stays 1.0). A value outside 7 to 10 shows a toast and
        // returns here, after the sums were already zeroed and before the total text is updated,
        // leaving discountRefused set so the zeroed sums cannot be posted.
        discountRefused = true;
        if (!TextUtils.isEmpty(discounts) && Double.parseDouble(discounts) != 0) {
            if (Double.parseDouble(discounts) > 10) {
                ToastUtil.showToast("折扣不能大于10");
                return;
            } else if (Double.parseDouble(discounts) < 7) {
                ToastUtil.showToast("折扣不能小于7");
                return;
            }
            // Turns the tenths-style entry into a factor. 8.5 * 10 / 100 = 0.85, and 10 gives 1.0.
            dis = Double.parseDouble(discounts) * 10 / 100;
        }
        discountRefused = false;
        medicineCost = 0;
        for (int i1 = 0; i1 < listC.size(); i1++) {
            MedicineBean bean = listC.get(i1);
            // Herb charge is price x grams-per-day x days. For 0.5 yuan/g, 10 g and d = 7 this
            // gives 35.0. Only this per-bean money goes into total, while salePriceC and buyPriceC
            // collect per-day amounts without d.
            bean.setMedMoney(mul(mul(bean.getSalePrice(), bean.getGrams()), d));
            total = add(total, bean.getMedMoney());
            salePriceC = add(salePriceC, mul(bean.getSalePrice(), bean.getGrams()));//草药  销售价格
            buyPriceC = add(buyPriceC, mul(bean.getBuyPrice(), bean.getGrams()));//草药    成本价格
            medicineCost = add(medicineCost, mul(bean.getBuyPrice(), bean.getGrams()));
            // The stock check compares grams times d with the bean's stock. With 10 g over 7 days
            // against 60 in stock, 70 > 60, so flg is set to false and the row shows its red
            // point.
            if (bean.getGrams() * d > bean.getMedicineStock()) {
                bean.setFlg(false);
            } else {
                bean.setFlg(true);
            }
        }
        Log.i(tag, "buyPriceC  " + buyPriceC + "  salePriceC " + salePriceC + "  medicineCost " + medicineCost);
        for (int i1 = 0; i1 < listT.size(); i1++) {
            MedicineBean bean = listT.get(i1);
            bean.setMedMoney(mul(mul(bean.getSalePrice(), bean.getGrams()), d));
            total = add(total, bean.getMedMoney());
            salePriceT = add(salePriceT, mul(bean.getSalePrice(), bean.getGrams()));//汤药  销售价格
            buyPriceT = add(buyPriceT, mul(bean.getBuyPrice(), bean.getGrams()));//汤药   成本价格
            // Each decoction bean gets the running sum so far, not its own amount. Two beans
            // costing 2 and 3 per day get "2.0" and "5.0", and the last bean carries the list
            // total.
            bean.setDecoctionCost("" + buyPriceT);
            bean.setDecoctionMoney("" + salePriceT);
            medicineCost = add(medicineCost, mul(bean.getBuyPrice(), bean.getGrams()));
            if (bean.getGrams() * d > bean.getMedicineStock()) {
                bean.setFlg(false);
            } else {
                bean.setFlg(true);
            }
        }
        Log.i(tag, "salePriceT  " + salePriceT + "   buyPriceT " + buyPriceT + "  medicineCost " + medicineCost);
        int ceshi = 1;
        int ceshi2 = 1;
        String fenStr = tvMonthSetF.getText().toString().trim();
        String wfenStr = tvMonthSetWF.getText().toString().trim();
        for (int i1 = 0; i1 < listF2.size(); i1++) {  //外服粉剂
            if (wfenStr.contains("月")) {
                ceshi2 = 1;
            } else {
                ceshi2 = 1;
            }
            MedicineBean bean = listF2.get(i1);
            // External-powder money is price x grams x the monthNums period set by request 120.
            // monthNums starts at 1, so before a period is chosen each bean counts one period.
            bean.setMedMoney(mul(mul(bean.getSalePrice(), bean.getGrams()), mul(ceshi2, monthNums)));
            total = add(total, bean.getMedMoney());
            salePriceF2 = add(salePriceF2, mul(mul(bean.getSalePrice(), bean.getGrams()), mul(ceshi2, monthNums)));//外服粉剂  销售价格
            buyPriceF2 = add(buyPriceF2, mul(mul(bean.getBuyPrice(), bean.getGrams()), mul(ceshi2, monthNums)));//外服粉剂 c成本价格
            medicineCost = add(medicineCost, mul(mul(bean.getBuyPrice(), bean.getGrams()), mul(ceshi2, monthNums)));
            if (bean.getGrams() * d > bean.getMedicineStock()) {
                bean.setFlg(false);
            } else {
                bean.setFlg(true);
            }
        }
        Log.i(tag, "外服粉剂 " + salePriceF2 + "  c成本 " + buyPriceF2 + " medicalCast " + medicineCost + "  monthNums  " + monthNums + "  时间 " + mul(ceshi2, monthNums));

        for (int i1 = 0; i1 < listF.size(); i1++) {   //粉剂
            MedicineBean bean = listF.get(i1);
            if (fenStr.contains("月")) {//月
                ceshi = 1;
            } else {
                ceshi = 1;
            }
            // 个月 要乘以时间
            bean.setMedMoney(mul(mul(bean.getSalePrice(), bean.getGrams()), mul(ceshi, power_month)));
            total = add(total, bean.getMedMoney());
            salePriceF = add(salePriceF, mul(mul(bean.getSalePrice(), bean.getGrams()), mul(ceshi, power_month)));//粉剂  销售价格
            buyPriceF = add(buyPriceF, mul(mul(bean.getBuyPrice(), bean.getGrams()), mul(ceshi, power_month)));//粉剂 c成本价格
            medicineCost = add(medicineCost, mul(mul(bean.getBuyPrice(), bean.getGrams()), mul(ceshi, power_month)));
            if (bean.getGrams() * d > bean.getMedicineStock()) {
                bean.setFlg(false);
            } else {
                bean.setFlg(true);
            }
        }
        Log.i(tag, "粉剂 " + salePriceF + "  c成本 " + buyPriceF + " medicalCast " + medicineCost + " 时间 " + mul(ceshi, power_month));


        for (int i1 = 0; i1 < listZ.size(); i1++) {  //中成药
            MedicineBean bean = listZ.get(i1);
            // Patent medicine is priced as unit price x quantity with no day multiplier, and its
            // stock flag is never updated here.
            bean.setMedMoney(mul(bean.getSalePrice(), bean.getGrams()));
            total = add(total, bean.getMedMoney());
            salePriceZ = add(salePriceZ, mul(bean.getSalePrice(), bean.getGrams()));//中成药  销售价格
            buyPriceZ = add(buyPriceZ, mul(bean.getBuyPrice(), bean.getGrams()));//中成药 c成本价格
            // As with decoctions, each bean stores the running cost and sale sums up to and
            // including itself.
            bean.setPatentCost("" + buyPriceZ);
            bean.setPatentMoney("" + salePriceZ);
            medicineCost = add(medicineCost, mul(bean.getBuyPrice(), bean.getGrams()));
        }
        Log.i(tag, "salePriceZ " + salePriceZ + "  buyPriceZ " + buyPriceZ + "   medicineCost " + medicineCost);

        Double dec = 0.0;
        String decoct = edDecoct.getText().toString().trim();
        // An empty fee counts as 0. Non-numeric text would make parseDouble throw, but the watcher
        // only ever adds a leading zero.
        if (!TextUtils.isEmpty(decoct)) {
            dec = Double.parseDouble(decoct);
        }
        oldMoney = add(total, dec);
        discount = dis;
        // The discount applies to medicines only, and the decoction fee is added after it. With
        // total 100, dis 0.85 and fee 10, oldMoney is 110 and discountMoney is 95.0.
        discountMoney = add(mul(total, dis), dec);
        Log.i(tag, "   discountMoney " + discountMoney + "   oldMoney " + oldMoney);
        tvTotal.setText("合计: " + discountMoney);

        // The beans' medMoney and flg values were changed in place, so the lists must be told to
        // redraw the red points and clash hints.
        adapter.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
        adapter3.notifyDataSetChanged();
        adapterZ.notifyDataSetChanged();
        adapterF2.notifyDataSetChanged();

    }

    /**
     * Adds a watcher to edDiscount that limits the entry to two decimals, adds a zero before a
     * lone dot, and cuts a leading zero that is not followed by a dot. Each call to setText inside
     * onTextChanged fires all of the box's watchers again.
     */
    private void editText() {
        /**
         * 折扣
         */
        edDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // More than two digits after the dot are cut off. For example, "8.555" is
                    // rewritten as "8.55" with the cursor moved to the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        edDiscount.setText(s);
                        edDiscount.setSelection(s.length());
                    }
                }

                // A bare "." is rewritten as "0." with the cursor placed after the dot at position
                // 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edDiscount.setText(s);
                    edDiscount.setSelection(2);
                }

                // A zero followed by anything other than a dot is reduced to "0". For example,
                // "07" becomes "0", while "0.5" is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edDiscount.setText(s.subSequence(0, 1));
                        edDiscount.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    String doctorName;
    String[] names;
    /**
     * Page size and page number sent to the doctor list. Each check starts at page 1, and
     * getDoctorName moves page forward after a full page without a match and asks for the next.
     */
    private int rows = 30;
    private int page = 1;
    int typeWf = 0;
    int typeF = 0;
    int n = 0;
    String tag = "获取医生";
    /**
     * Clears the doctor-name box when a message with what == 1 arrives on the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                auto.setText("");
            }
        }
    };
    String hospitId;
    String hospitName = "";
    List<DoctorBean> mDataList2;
    double dfenji = 1;
    double dfenji2 = 1;
    /**
     * Days typed in edDay, used as the herb and decoction multiplier and in every stock check. It
     * starts at 1 so a price shows before any days are entered.
     */
    int d = 1;//天数
    /**
     * Period of the external powder from request 120: a month count or a day count depending on
     * timeTypeWF. It is only ever set to a non-zero value, so the div calls that use it never
     * divide by zero.
     */
    double monthNums = 1;//月数
    /**
     * Same role as monthNums but for powders, set by request 121 and never assigned 0.
     */
    double power_month = 1;
    /**
     * Gift days from sendDay, posted as giveDay. It is not used in any price.
     */
    int d2 = 0;//汤药赠送
    /**
     * Row position saved by a row click. The edit result (codes 107 to 116) is written back to
     * this index of the matching list.
     */
    private int selectIndex;

    /**
     * Undiscounted medicine money from the last computeTotal, without the decoction fee. It is the
     * base of the 70% payment check.
     */
    double total;
    double salePriceT = 0;
    double buyPriceT = 0;
    double salePriceC = 0;
    double buyPriceC = 0;
    double salePriceF = 0;
    double buyPriceF = 0;
    double salePriceZ = 0;
    double buyPriceZ = 0;
    double salePriceF2 = 0;
    double buyPriceF2 = 0;


    /**
     * One handler for all clickable views. Most of them open a picker whose result arrives in
     * onActivityResult under the request code given here.
     */
    @OnClick({R.id.line_doctor, R.id.tv_med, R.id.btn_sure, R.id.iv_add, R.id.tv_post, R.id.line_disease, R.id.line_menzhen, R.id.line_fenji, R.id.tv_title, R.id.btn_sure1, R.id.line_fenmonth, R.id.line_wfenmonth, R.id.line_waifu, R.id.line_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_doctor:
                startActivityForResult(new Intent(this, DoctorActivity.class), 102);
                break;
            case R.id.tv_med://中药
                startActivityForResult(new Intent(this, MedStoreActivity.class), 105);
                break;
            case R.id.btn_sure://保存按钮
                setResult();
                break;
            case R.id.iv_add:
                // Prescription import is not offered for powders (type 2). For the other types it
                // needs a clinic and a doctor first, because the doctor bean is passed to
                // PrescActivity.
                if (medType != 2) {
                    if (hosptalBean == null) {
                        ToastUtil.showToast("门诊不能为空");
                    } else if (doctorBean == null) {
                        ToastUtil.showToast("医生不能为空");
                    } else {
                        Log.i(tag, "立即任务  " + doctorBean.getDoctorName() + "--" + doctorBean.getDoctorId()
                                + doctorBean.getHospId());
                        startActivityForResult(new Intent(this, PrescActivity.class).putExtra("DoctorBean", doctorBean), 106);
                    }
                }
                break;
            case R.id.tv_post:
                // Both payment dialogs must have run before posting. The amount paid now plus the
                // amount collected later must reach 70% of the undiscounted total. With total 200
                // the floor is 140, so paid 100 plus 30 collected later is refused.
                if (TextUtils.isEmpty(type)) {
                    ToastUtil.showToast("收药状态不能为空");
                } else if (discountRefused) {
                    ToastUtil.showToast("折扣应在7到10之间");
                } else {
                    // Picking collect-on-delivery alone never sets paid. In that case the post is
                    // refused here unless an earlier dialog left a value in paid.
                    if (TextUtils.isEmpty(paid)) {
                        ToastUtil.showToast("实际价格不能小于总价70%");
                    } else if (Double.parseDouble(paid) + Double.parseDouble(unpay) < mul(total, 0.7)) {
                        ToastUtil.showToast("实际价格不能小于总价70%");
                    } else {
                        addMedcineRecord();
                    }

                }
                break;
            case R.id.line_disease:
                startActivityForResult(new Intent(PriceActivity.this, DiseaseActivity.class), 101);
                break;
            case R.id.line_menzhen:
                startActivityForResult(new Intent(this, HospitalActivity.class), 110);
                break;
            case R.id.line_fenji:
                // The powder time screen opens only after at least one powder is listed. Its
                // result comes back as code 121 with medType 2 as the hint.
                if (listF == null || listF.isEmpty()) {
                    ToastUtil.showToast("不好意思先选择药品，再设置时间");
                } else {
                    startActivityForResult(new Intent(this, SavaDayActivity.class).putExtra("type", timeType).putExtra("medType", 2), 121);
                }
                break;

            case R.id.tv_title://简方
                startActivityForResult(new Intent(this, HospitalActivity.class), 100);
                break;

            case R.id.btn_sure1://医生名字确定按钮
                // Reads the typed name and checks it against the server's doctor list. A match
                // replaces doctorBean.
                doctorName = auto.getText().toString().trim();
                page = 1;
                getDoctorName(doctorName);
                break;
            case R.id.line_fenmonth:
                startActivityForResult(new Intent(this, SavaTypeActivity.class), 123);
                break;
            case R.id.line_wfenmonth:
                startActivityForResult(new Intent(this, SavaTypeActivity.class), 124);
                break;
            case R.id.line_waifu:  //外服粉剂
                if (listF2 == null || listF2.isEmpty()) {
                    ToastUtil.showToast("不好意思先选择药品，再设置时间");
                } else {
                    startActivityForResult(new Intent(this, SavaDayActivity.class).putExtra("type", timeTypeWF).putExtra("medType", 4), 120);
                }
                break;
            case R.id.line_status:
                dialogShow(tvStatus, items);
                break;
        }
    }

    String power_pack;
    String packNumber;
    String paintPackg;

    /**
     * Saves the picked medicine with the typed dose into the list for the current medicine type,
     * then updates clash flags and the total. It needs a picked medicine and a non-zero dose, and
     * clears the inputs afterward so the next medicine starts empty.
     */
    private void setResult() {
        if (mediBean == null) {
            ToastUtil.showToast("药品名称不能为空");
        } else {
            String gram = edGram.getText().toString().trim();
            double grams = ConvertUtil.convertToDouble(gram, 0);
            // dfenji keeps the last valid dose. An empty or 0 dose is refused right after.
            if (grams != 0) {
                dfenji = grams;
            }
            String paintPackg = edPacknumber.getText().toString().trim();
            Log.i(tag, " paintPackg " + paintPackg);
            if (grams == 0) {//克数加包数
                ToastUtil.showToast("用量不能为空或0");
            } else {
                mediBean.setGrams(grams);
                mediBean.setMedType(medType);
                mediBean.setPowerType(timeType);
                mediBean.setPaintNum(paintPackg);
                mediBean.setOutpowerType(timeTypeWF);
                mediBean.setTisane(payAttion);

                // Herbs and decoctions also go into the doctor-prescription lists, so
                // addMedcineRecord can post them apart from imported prescriptions. The other
                // types are only displayed and priced.
                switch (medType) {
                    case 0:
                        listCDoctor.add(mediBean);
                        listC.add(mediBean);
                        break;
                    case 1:
                        listTDoctor.add(mediBean);
                        listT.add(mediBean);
                        break;
                    case 2:
                        listF.add(mediBean);
                        break;
                    case 3:
                        listZ.add(mediBean);
                        break;
                    case 4:
                        listF2.add(mediBean);
                        break;
                }
                // Must come before computeTotal so the new bean's clash flag is set before the
                // lists redraw.
                handleBan();

                computeTotal();

                // Clearing mediBean blocks a second save of the same pick. A new medicine must be
                // chosen through code 105 before saving again.
                mediBean = null;
                tvMed.setText("");
                edGram.setText("");
                edPacknumber.setText("");
            }
        }
    }


    /**
     * Checks the patient, doctor, clinic, medicine list, days, course fields and disease in that
     * order, showing a toast and stopping at the first one missing. It then posts the record with
     * all price sums from the last computeTotal, shows a progress dialog during the request, and
     * closes the screen when the server answers with code 1.
     */
    private void addMedcineRecord() {

        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("患者姓名不能为空");
        } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtil.showToast("患者电话不能为空");
        } else {

            String describe = editDetial.getText().toString().trim();

            if (doctorBean == null) {
                ToastUtil.showToast("医生不能为空");
            } else if (hosptalBean == null) {
                ToastUtil.showToast("门诊不能为空");
            } else if (dataList == null || dataList.size() <= 0) {
                ToastUtil.showToast("药品不能为空");
            } else {
                String day = edDay.getText().toString().trim();
                // Days must be non-zero at posting time, even though computeTotal alone would have
                // kept an older count.
                if (TextUtils.isEmpty(day) || Double.parseDouble(day) == 0) {
                    ToastUtil.showToast("用药天数不能为空或0");
                } else if (edSendCount.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请填写第几个疗程");
                } else if (edSendNums.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请填写总疗程");
                } else {
                    String decoct = edDecoct.getText().toString().trim();
                    String id = SpUtil.getString(this, "userId", "");
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken", device_token);
                    params.addBodyParameter("deviceType", "android");
                    params.addBodyParameter("userId", id);
                    params.addBodyParameter("verCode", UrlUtil.code);
                    params.addBodyParameter("patientName", name);
                    params.addBodyParameter("patientPhone", edPhone.getText().toString());
                    params.addBodyParameter("sex", sex + "");//性别男 女0 1
                    //疾病必填选项
                    if (diseaseBean == null) {
                        ToastUtil.showToast("输入医生名后，点击“校验医生名”按钮");
                    } else {
                        params.addBodyParameter("dId", "" + diseaseBean.getDId());
                        params.addBodyParameter("illness", describe);
                        params.addBodyParameter("doctorId", "" + doctorBean.getDoctorId());

                        params.addBodyParameter("days", day);
                        params.addBodyParameter("decoctMoney", decoct);
                        params.addBodyParameter("paidMoney", paid);
                        params.addBodyParameter("unpayMoney", unpay);
                        params.addBodyParameter("type", type);

                        // These four values come from the most recent computeTotal, so they match
                        // the total shown to the user.
                        params.addBodyParameter("oldMoney", oldMoney+"");
                        params.addBodyParameter("discount", discount + "");
                        params.addBodyParameter("medicineCost", medicineCost + "");
                        params.addBodyParameter("discountMoney", discountMoney + "");
                        params.addBodyParameter("hospId", "" + hosptalBean.getHospId());
                        params.addBodyParameter("isSimple", UrlUtil.isSample);
                        params.addBodyParameter("giveDay", d2 + "");

                        // Each category is posted as a JSON array of its beans with Gson, and its
                        // cost and sale sums go in separate fields. For patent medicine those sums
                        // are buy or sale price times quantity.
                        params.addBodyParameter("patent", new Gson().toJson(listZ));//中成药
                        params.addBodyParameter("patentCost", buyPriceZ + "");//中成药  成本
                        params.addBodyParameter("patentMoney", salePriceZ + "");//中成药 销售

                        params.addBodyParameter("detail", new Gson().toJson(listC));//草药
                        params.addBodyParameter("herbalCost", buyPriceC + "");//草药   成本
                        params.addBodyParameter("herbalMoney", salePriceC + "");//草药   销售

                        params.addBodyParameter("decoction", new Gson().toJson(listT));//汤药
                        params.addBodyParameter("decoctionCost", buyPriceT + "");//汤药   成本
                        params.addBodyParameter("decoctionMoney", salePriceT + "");//汤药  销售
                        params.addBodyParameter("powderNum", power_pack + "");
                        params.addBodyParameter("powder", new Gson().toJson(listF));//  粉剂
                        params.addBodyParameter("powderCost", buyPriceF + "");//粉剂
                        params.addBodyParameter("sendCount", edSendCount.getText().toString());//第几个疗程
                        params.addBodyParameter("sendNums", edSendNums.getText().toString());


                        //粉剂
                        if (timeType == 0) {//月
                            params.addBodyParameter("PowderMonth", power_month + "");
                            // salePriceF was multiplied by the period in computeTotal, so dividing
                            // by it gives the amount for one period, to 10 places. At 0.2 yuan/g,
                            // 50 g and 3 months, the sum 30 is sent as 10.0.
                            params.addBodyParameter("powderMoney", div(salePriceF, power_month, 10) + "");
                            Log.i(tag, " 月 PowderMonth " + power_month + " PowderMoney" + div(salePriceF, power_month, 10) + "   month  " + monthNums);
                        }else if(timeType == 1){
                            params.addBodyParameter("powderMoney", div(salePriceF, power_month, 10) + "");
                            params.addBodyParameter("PowderDay", power_month + "");
                            Log.i(tag, " 天 PowderMonth " + power_month + " PowderMoney" + div(salePriceF, power_month, 10) + "   month  " + monthNums);
                        }


                        params.addBodyParameter("outPowder", new Gson().toJson(listF2));//外服粉剂
                        params.addBodyParameter("outPowderCost", buyPriceF2 + "");
                        params.addBodyParameter("outPowderPackage", packNumber + "");
                        Log.i(tag, "111 " + edPacknumber.getText().toString().trim());

                        if (timeTypeWF == 0) {
                            // Same per-period split for the external powder using monthNums. The
                            // unit chosen with code 124 decides whether outPowderMonth or
                            // outPowderDay is sent.
                            params.addBodyParameter("outPowderMoney", div(salePriceF2, monthNums, 10) + "");
                            params.addBodyParameter("outPowderMonth", monthNums + "");
                            Log.i(tag, " 月 outPowderCost " + buyPriceF2 + " outPowderMoney" + div(salePriceF2, monthNums, 10) + "   month  " + monthNums);
                        } else if(timeTypeWF == 1){
                            params.addBodyParameter("outPowderMoney", div(salePriceF2, monthNums, 10) + "");
                            params.addBodyParameter("outPowderDay", monthNums + "");
                            Log.i(tag, " 天 outPowderCost " + buyPriceF2 + " outPowderMoney" + div(salePriceF2, monthNums, 10) + "   month  " + monthNums);
                        }

                    // An empty split list is sent as the literal "none" rather than an empty JSON
                    // array.
                    if (listCDoctor.size()>0){
                        params.addBodyParameter("herbalPrescript", new Gson().toJson(listCDoctor));//草药医生处方
                    }else {
                        params.addBodyParameter("herbalPrescript", "none");//草药医生处方
                    }

                    if (listCHelp.size()>0){
                        params.addBodyParameter("herbalExtend", new Gson().toJson(listCHelp));//草药协定方
                    }else {
                        params.addBodyParameter("herbalExtend", "none");//草药协定方
                    }


                        if (listTDoctor.size()>0){
                            params.addBodyParameter("decoctPrescript",new Gson().toJson(listTDoctor));//汤药医生处方
                        }else {
                            params.addBodyParameter("decoctPrescript", "none");//汤药医生处方
                        }
                        if (listTHelp.size()>0){
                            params.addBodyParameter("decoctExtend",  new Gson().toJson(listTHelp));  //汤药协定方
                        }else {
                            params.addBodyParameter("decoctExtend", "none");  //汤药协定方
                        }
                        Log.i(tag, "草药医生处方 "+ new Gson().toJson(listCDoctor));
                        Log.i(tag, "汤药医生处方 "+ new Gson().toJson(listTDoctor));
                        Log.i(tag, "草药协定方 "+new Gson().toJson(listCHelp));
                        Log.i(tag, "汤药协定方 "+ new Gson().toJson(listTHelp));
                        Log.i(tag, "提交 --monthNums " + monthNums + " 用量 " + div(salePriceF2, monthNums, 10));
                        Log.i(tag, "提交 --power_month " + power_month + " 用量 " + div(salePriceF, power_month, 10));
                        if (TextUtils.isEmpty(type)) {
                            ToastUtil.showToast("收药状态不能为空");
                        } else {
                            showProgressDialog("正在加载");
                            // The POST goes out asynchronously, and both callbacks close the
                            // progress dialog opened just before.
                            http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMedcineRecord, params,
                                    new RequestCallBack<String>() {
                                        @Override
                                        public void onSuccess(ResponseInfo<String> responseInfo) {
                                            Log.i(tag, "添加处方单 ---" + responseInfo.result.toString());
                                            try {
                                                JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                                int code = jsonObj.getInt("code");
                                                String msg = jsonObj.getString("msg");
                                                Log.i(tag, "-----" + msg);
                                                ToastUtil.showToast(msg);
                                                dismissProgressDialog();
                                                // The server's message is shown in all cases, but
                                                // only code 1 closes the screen, so a refused record
                                                // keeps the form for another try.
                                                if (code == 1) {
                                                    finish();
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public void onFailure(HttpException e, String s) {
                                            ToastUtil.showToast("网络偷懒了");
                                            dismissProgressDialog();
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

    //按名字校验医生
    private void getDoctorName(String doctorNames) {
        // Looks up the typed name in the server's doctor list, a page at a time. The name is not
        // sent; each page is compared on the device. A match becomes doctorBean; when the last
        // page holds none, the not-found toast shows once.
        Log.i(tag, "姓名校验-" + doctorNames);
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page and rows are fields: the check sets page to 1, and each full page without a match
        // moves it on.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getDoctor, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        mDataList2 = new Gson().fromJson(js.toString(), new TypeToken<List<DoctorBean>>() {
                        }.getType());
                        names = new String[mDataList2.size()];
                        // A full page of 30 or more suggests more doctors, so the following page
                        // is asked for when this one has no match.
                        if (mDataList2.size() >= rows) {
                            page++;
                        }
                        Log.i(tag, "doctorNames " + doctorNames);
                        for (int i = 0; i < mDataList2.size(); i++) {
                            names[i] = mDataList2.get(i).getDoctorName().toString();
                            Log.i(tag, "医生名字--22-" + names[i] + "333" + doctorNames);
                            // The comparison is exact and case-sensitive on the trimmed input. The
                            // first matching entry wins, and the return stops the loop.
                            if (doctorNames.equals(mDataList2.get(i).getDoctorName())) {
                                doctorBean = mDataList2.get(i);
                                Log.i(tag, "医生名-0000-" + doctorBean.getDoctorName());
                                Toast.makeText(PriceActivity.this, "医生名正确", Toast.LENGTH_LONG).show();
                                return;
                            }

                        }
                        if (mDataList2.size() >= rows) {
                            getDoctorName(doctorNames);
                            return;
                        }
                        Log.i(tag, "暂无此医生--");
                        auto.setHint("请输入医生名");
                        Toast.makeText(PriceActivity.this, "暂无此医生", Toast.LENGTH_LONG).show();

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
     * Shows the payment-status choices. Only the collect-on-delivery choice sets the status and
     * text here; the other two hand off to dialogs that set paid and unpay as well.
     */
    private void dialogShow(final TextView tvStatus, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0://已收款
                        showDialogReceived();
                        break;
                    case 1://先代收款
                        // Collect-on-delivery records only the status. paid and unpay keep
                        // whatever an earlier dialog left in them.
                        tvStatus.setText(items[which]);
                        type = "dreceive";
                        break;
                    case 2://现付+代收
                        showDialog();
                        break;
                }
            }
        });
        builder.create().show();
    }

    private void showDialogReceived() {
        // The dialog is built once and reused, so a second open shows the amount typed before.
        if (dialogReceived == null) {
            dialogReceived = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_received, null);
            dialogReceived.setContentView(dialogView);
            final EditText ed_paid = (EditText) dialogView.findViewById(R.id.ed_paid);
            View btn_dismiss = dialogView.findViewById(R.id.btn_dismiss);
            btn_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogReceived.dismiss();
                }
            });
            View btn_sure = dialogView.findViewById(R.id.btn_sure);
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paid = ed_paid.getText().toString().trim();
                    // Fully paid means nothing is collected later. unpay is set to "0" so the 70%
                    // check can parse it.
                    unpay = "0";
                    if (TextUtils.isEmpty(paid)) {
                        ToastUtil.showToast("现付不能为空");
                    } else {
                        dialogReceived.dismiss();
                        type = "received";
                        tvStatus.setText("已付" + paid);
                    }
                }
            });
        }
        dialogReceived.show();
    }

    private void showDialog() {
        // Built once and reused like the paid dialog. The two amounts it collects are kept as
        // strings until tv_post parses them.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_dreceive, null);
            dialog.setContentView(dialogView);
            final EditText ed_paid = (EditText) dialogView.findViewById(R.id.ed_paid);
            final EditText ed_unpay = (EditText) dialogView.findViewById(R.id.ed_unpay);
            View btn_dismiss = dialogView.findViewById(R.id.btn_dismiss);
            btn_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View btn_sure = dialogView.findViewById(R.id.btn_sure);
            btn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    paid = ed_paid.getText().toString().trim();
                    unpay = ed_unpay.getText().toString().trim();
                    // Both amounts must be filled before the status changes. If either is blank
                    // the dialog stays open with the earlier type unchanged.
                    if (TextUtils.isEmpty(paid) || TextUtils.isEmpty(unpay)) {
                        ToastUtil.showToast("现付和代收不能为空");
                    } else {
                        dialog.dismiss();
                        type = "paidAndDreceive";
                        tvStatus.setText("已付" + paid + " 代收" + unpay);
                    }
                }
            });
        }
        dialog.show();
    }

    /**
     * Takes each child screen's result when it returns RESULT_OK and routes it by request code.
     * Any code that changes a medicine list or a period runs handleBan and then computeTotal so
     * flags and totals follow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 100://简方门诊选中
                    // The simple-prescription clinic only fills the department text and hospitId.
                    // It does not set hosptalBean, so the clinic checks still need code 110.
                    hospitalBean = (HospitalBean) bundle.getSerializable("HospitalBean");
                    tvKeshi.setText(hospitalBean.getHospName());
                    hospitId = hospitalBean.getHospId() + "";
                    break;
                case 101://疾病选中
                    diseaseBean = (DiseaseBean) bundle.getSerializable("DiseaseBean");
                    tvDisease.setText(diseaseBean.getDName());
                    break;
                case 102://医生选中
                    doctorBean = (DoctorBean) bundle.getSerializable("DoctorBean");
                    tvDoctor.setText(doctorBean.getDoctorName());
                    break;
                case 105://单药选中  中药选中
                    mediBean = (MedicineBean) bundle.getSerializable("MedicineBean");
                    tvMed.setText(mediBean.getMedicineName());
                    break;
                case 106://单方选中  处方  立即生成处方
                    // The prescription detail is a JSON array of medicines. Its beans join the
                    // list for the current spinner type, and for herbs and decoctions they are
                    // also kept in the agreed-prescription lists posted as herbalExtend and
                    // decoctExtend.
                    PrescBean prescBean = (PrescBean) bundle.getSerializable("PrescBean");
                    String detail = prescBean.getPrescDetail();
                    try {
                        JSONArray array = new JSONArray(detail);
                        List<MedicineBean> mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<MedicineBean>>() {
                        }.getType());
                        // A detail that is not valid JSON ends in the catch below and nothing is
                        // added.
                        if (mDataList != null) {
                            switch (medType) {
                                case 0://草药
                                    listCHelp.addAll(mDataList);//协定
                                    listC.addAll(mDataList);//列表展示
                                    break;

                                case 1://汤药
                                    listTHelp.addAll(mDataList);//协定
                                    listT.addAll(mDataList);
                                    break;
                                case 2://粉剂
                                    listF.addAll(mDataList);
                                    break;
                                case 3://中成药
                                    listZ.addAll(mDataList);
                                    break;
                                case 4://外服粉剂
                                    listF2.addAll(mDataList);
                                    break;
                            }
                            handleBan();
                            computeTotal();
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 107://草药单项药品修改状态
                    MedicineBean medBean7 = (MedicineBean) bundle.getSerializable("MedicineBean");
                    // The edited bean replaces the one at the row position saved by the click. The
                    // same pattern is used for codes 108, 109, 115 and 116, each for its own list.
                    listC.set(selectIndex, medBean7);
                    handleBan();

                    computeTotal();
                    break;
                case 108://汤药
                    MedicineBean medBean8 = (MedicineBean) bundle.getSerializable("MedicineBean");
                    listT.set(selectIndex, medBean8);
                    handleBan();

                    computeTotal();
                    break;
                case 109://粉剂
                    MedicineBean medBean9 = (MedicineBean) bundle.getSerializable("MedicineBean");
                    listF.set(selectIndex, medBean9);
                    handleBan();

                    computeTotal();
                    break;
                case 110://地点门诊选中
                    hosptalBean = (HospitalBean) bundle.getSerializable("HospitalBean");
                    hostptNamer.setText(hosptalBean.getHospName());
                    hospitName = hosptalBean.getHospName();
                    hospitId = hosptalBean.getHospId() + "";
                    // The clinic id is also saved to SharedPreferences under "hospitId", so it
                    // outlives this screen.
                    SpUtil.putString(PriceActivity.this, "hospitId", hospitId + "");
                    break;
                case 115://中成药
                    MedicineBean medBean15 = (MedicineBean) bundle.getSerializable("MedicineBean");
                    listZ.set(selectIndex, medBean15);
                    handleBan();

                    computeTotal();
                    break;
                case 116://外服粉剂单项
                    // The edited external-powder bean is stored in mediBean as well as in listF2
                    // at the saved row.
                    mediBean = (MedicineBean) bundle.getSerializable("MedicineBean");
                    Log.i("药品保存", "-55--" + mediBean.getOutPowderPackage() + "  month " + mediBean.getOutPowderMonth() + " day " + mediBean.getOutPowderDay());
                    listF2.set(selectIndex, mediBean);
                    handleBan();
                    computeTotal();
                    break;
                case 120: {//外服粉剂时间
                    PriceDetailBean2 mediBean2 = (PriceDetailBean2) bundle.getSerializable("MedicineBean");
                    // A non-zero month count wins over a day count. Either is used only when a
                    // package value came back, and only the month branch also keeps packNumber for
                    // outPowderPackage.
                    if (mediBean2.getOutPowderMonth() != 0) {//外服粉剂月
                        if (mediBean2.getOutPowderPackage() != null) {
                            waifuDay.setText("外服粉剂 ：" + mediBean2.getOutPowderMonth() + "  包数：" + mediBean2.getOutPowderPackage());
                            monthNums = mediBean2.getOutPowderMonth();
                            packNumber = mediBean2.getOutPowderPackage();
                        }
                    } else if (mediBean2.getOutPowderDay() != 0) {//外服粉剂天
                        if (mediBean2.getOutPowderPackage() != null) {
                            waifuDay.setText("外服粉剂 ：" + mediBean2.getOutPowderDay() + "  包数：" + mediBean2.getOutPowderPackage());
                            monthNums = mediBean2.getOutPowderDay();
                        }
                    }
                    Log.i("时间", " monthNums vvvv" + monthNums);
                    handleBan();
                    computeTotal();
                    break;
                }
                case 121: {//粉剂时间
                    PriceDetailBean2 mediBean3 = (PriceDetailBean2) bundle.getSerializable("MedicineBean");
                    // Months win over days here too. power_month holds whichever count is set and
                    // power_pack keeps the package count sent as powderNum.
                    if (mediBean3.getPowderMonth() != 0) {//粉剂月
                        fenjiTexte.setText("粉剂 " + mediBean3.getPowderMonth() + "  包数：" + mediBean3.getPowderPackage());
                        power_month = mediBean3.getPowderMonth();
                        power_pack = mediBean3.getPowderPackage();
                    } else if (mediBean3.getPowderDay() != 0) {//粉剂天
                        fenjiTexte.setText("外服粉剂 " + mediBean3.getPowderDay() + "  包数：" + mediBean3.getPowderPackage());
                        power_month = mediBean3.getPowderDay();
                        power_pack = mediBean3.getPowderPackage();
                    }
                    handleBan();
                    computeTotal();
                    break;
                }
                case 123: {//粉剂弹框设置
                    PriceDetailBean2 mediBean4 = (PriceDetailBean2) bundle.getSerializable("MedicineBean");
                    // Only the unit label and timeType change here. The period itself comes from
                    // code 121, and the sums are not recomputed until the next list change.
                    if (mediBean4.getTypeTime() == 0) {//月  0 1
                        tvMonthSetF.setText(" 月 ");
                    } else {
                        tvMonthSetF.setText(" 天 ");
                    }
                    timeType = mediBean4.getTypeTime();
                    break;
                }
                case 124: {// 外服粉剂弹框设置
                    PriceDetailBean2 mediBean5 = (PriceDetailBean2) bundle.getSerializable("MedicineBean");
                    if (mediBean5.getTypeTime() == 0) {//月  0 1
                        tvMonthSetWF.setText(" 月 ");
                    } else {
                        tvMonthSetWF.setText(" 天  ");
                    }
                    timeTypeWF = mediBean5.getTypeTime();
                    break;
                }
            }
        }
    }

    /**
     * Groups of medicine names that clash with each other: ban0 against ban1, ban2 against ban3,
     * ban4 against ban5. Names are compared as exact strings with getMedicineName.
     */
    private String[] ban0 = {"乌头", "川乌", "草乌", "附子", "黑顺片", "白附子", "黑附子", "制附子"};
    private String[] ban1 = {"半夏", "姜半夏", "清半夏", "明半夏", "瓜蒌", "全瓜蒌", "瓜蒌皮", "瓜蒌仁", "天花粉", "川贝",
            "浙贝", "白蔹", "白芨"};
    private String[] ban2 = {"藜芦"};
    private String[] ban3 = {"人参", "沙参", "南沙参", "丹参", "玄参", "元参", "苦参", "细辛", "芍药", "白芍", "白芍药", "赤芍", "赤芍药"};
    private String[] ban4 = {"甘草"};
    private String[] ban5 = {"甘遂", "京大戟", "大戟", "海藻", "芫花"};

    /**
     * Wrapped as lists once, so ban can use contains instead of looping over the arrays.
     */
    private List<String> list0 = Arrays.asList(ban0);
    private List<String> list1 = Arrays.asList(ban1);
    private List<String> list2 = Arrays.asList(ban2);
    private List<String> list3 = Arrays.asList(ban3);
    private List<String> list4 = Arrays.asList(ban4);
    private List<String> list5 = Arrays.asList(ban5);

    /**
     * 十八反药
     */
    private void handleBan() {
        // Rebuilds the combined list in category order C, T, F, Z, F2 and checks every bean again.
        // Each flag is reset to false first, so deleting one medicine of a clashing pair clears
        // the other's hint.
        dataList.clear();
        dataList.addAll(listC);
        dataList.addAll(listT);
        dataList.addAll(listF);
        dataList.addAll(listZ);
        dataList.addAll(listF2);
        for (int i = 0; i < dataList.size(); i++) {
            MedicineBean bean = dataList.get(i);
            bean.setBan(false);
            ban(bean, i);
        }
    }

    /**
     * Flags medicineBean when a clashing medicine appears after position i in dataList. Only later
     * entries are checked, so of a pair only the earlier one is marked. With 附子 then 半夏, 附子 is
     * flagged and 半夏 is not. The group check and the single-pair switch run independently, so 人参
     * is tested against both ban2 and 五灵脂.
     */
    private void ban(MedicineBean medicineBean, int i) {
        if (list0.contains(medicineBean.getMedicineName())) {
            // Stops at the first clash found, because one match is enough to set the flag.
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list1.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        } else if (list1.contains(medicineBean.getMedicineName())) {
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list0.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        } else if (list2.contains(medicineBean.getMedicineName())) {
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list3.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        } else if (list3.contains(medicineBean.getMedicineName())) {
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list2.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        } else if (list4.contains(medicineBean.getMedicineName())) {
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list5.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        } else if (list5.contains(medicineBean.getMedicineName())) {
            for (int j = i + 1; j < dataList.size(); j++) {
                MedicineBean bean = dataList.get(j);
                if (list4.contains(bean.getMedicineName())) {
                    medicineBean.setBan(true);
                    break;
                }
            }
        }

        // Single clashing pairs that are not covered by the group lists. Each case looks forward
        // for its partner, and 巴豆 and 犀角 each have more than one partner.
        switch (medicineBean.getMedicineName()) {
            case "硫磺":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("朴硝".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "朴硝":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("硫磺".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "水银":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("砒霜".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "砒霜":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("水银".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "狼毒":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("密陀僧".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "密陀僧":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("狼毒".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "巴豆":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("川军".equals(bean.getMedicineName())
                            || "大黄".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "川军":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("巴豆".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "大黄":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("巴豆".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "丁香":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("郁金".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "郁金":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("丁香".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "犀角":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("川乌".equals(bean.getMedicineName()) || "草乌".equals(bean.getMedicineName())
                            || "何首乌".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "川乌":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("犀角".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "草乌":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("犀角".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "何首乌":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("犀角".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "牙硝":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("京三棱".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "京三棱":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("牙硝".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "官桂":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("石脂".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "石脂":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("官桂".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "人参":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("五灵脂".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            case "五灵脂":
                for (int j = i + 1; j < dataList.size(); j++) {
                    MedicineBean bean = dataList.get(j);
                    if ("人参".equals(bean.getMedicineName())) {
                        medicineBean.setBan(true);
                        break;
                    }
                }
                break;
            default:
                break;
        }

    }


    /**
     * 两个Double数相乘
     *
     * @param v1
     * @param v2
     * @return Double
     */

    public static double mul(double v1, double v2) {
        // Goes through the shortest decimal string of each double, so binary rounding noise does
        // not show in money. 1.1 times 3 gives 3.3 here instead of 3.3000000000000003.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 两个Double数相加
     *
     * @param v1
     * @param v2
     * @return Double
     */

    public static double add(double v1, double v2) {
        // Same string-based conversion as mul. Adding 0.1 and 0.2 gives 0.3 rather than
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 两个Double数相除
     *
     * @param v1
     * @param v2
     * @param scale
     * @return Double
     */

    public static double div(double v1, double v2, int scale) {
        // A negative scale is rejected before dividing. A zero divisor makes BigDecimal.divide
        // throw ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Keeps scale decimal places and rounds half up. 10 divided by 3 at scale 10 gives
        // 3.3333333333.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


}
