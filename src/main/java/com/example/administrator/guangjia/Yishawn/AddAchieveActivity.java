/*
 * Collects one performance record for a patient and posts it to the server. onCreate reads the
 * record type, patient and information source from the launching Intent; setDisplay then shows the
 * inputs that type uses. Text watchers turn the paid amount into commission figures and a running
 * monthly total, held in double fields. A grid of departments, filled through DepartActivity and
 * UpdateDepartActivity, splits the paid amount so the shares add up to it. submit checks the
 * inputs in a fixed order, builds the form from the fields and that grid, and finishes the screen
 * when the server answers with code 1.
 */
package com.example.administrator.guangjia.Yishawn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.ScrollGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加业绩页面
 */
public class AddAchieveActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call,
     * and every listener set in initView depends on it having run first.
     */
    @BindView(R.id.rl_doctor)
    RelativeLayout rlDoctor;
    @BindView(R.id.rl_acount)
    RelativeLayout rlAcount;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_acount)
    TextView tvAcount;
    @BindView(R.id.ed_patient)
    EditText edPatient;
    @BindView(R.id.ed_course)
    EditText edCourse;
    @BindView(R.id.tv_monthtotal)
    TextView tvMonthtotal;
    @BindView(R.id.ed_total)
    EditText edTotal;
    @BindView(R.id.ed_paid)
    EditText edPaid;
    @BindView(R.id.ed_award)
    EditText edAward;
    @BindView(R.id.ed_year)
    EditText edYear;
    @BindView(R.id.ed_exten)
    EditText edExten;
    @BindView(R.id.ed_appoint)
    EditText edAppoint;
    @BindView(R.id.ed_help)
    EditText edHelp;
    @BindView(R.id.ed_remark)
    EditText edRemark;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.rl_payTime)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.gv)
    ScrollGridView gv;
    @BindView(R.id.ed_message_from)
    EditText edMessageFrom;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_year_help)
    LinearLayout llYearHelp;

    /**
     * Parsed values of the appointment, helper, renewal, yearly, paid and commission inputs, with
     * an empty field counting as 0. Most are updated by their text watchers on each edit;
     * yearDouble is set only in submit.
     */
    private double appointDouble;
    /**
     * Record type from the Intent, as a string code such as "1" or "5". setDisplay, the
     * paid-amount watcher and submit all switch on it, and codes a switch does not list change
     * nothing there.
     */
    private String treatId;
    private String sname;
    private double helpDouble;
    private double extenDouble;
    private double yearDouble;
    private double paidDouble;
    private double awardDouble;
    /**
     * Set from the doctor and account picker results in onActivityResult; they stay 0, and are
     * sent as 0, when nothing was chosen.
     */
    private int doctorId;
    private int accountId;
    /**
     * Backs the department grid. Entry 0 has an empty department id and works as the add button;
     * every other entry is a chosen department whose money is its share of the paid amount.
     */
    private CommonAdapter<DepartBean> adapter;
    private List<DepartBean> adapterList = new ArrayList<>();
    /**
     * Information-source list read from preferences and handed to ChooseIllActivity; when it is
     * empty, tapping the source field only shows a toast.
     */
    private String json;
    /**
     * Patient id from the Intent; it is sent as patientId only when not empty.
     */
    private String pid;
    /**
     * Source name and id, set from the Intent and replaced by the chooser result; submit re-reads
     * sName from the text field.
     */
    private String sName;
    private int sId;
    /**
     * Count of chosen departments, not counting the add entry. It is the divisor when the paid
     * amount is split, so it must rise and fall with each add and remove in onActivityResult.
     */
    private int number = 0;
    /**
     * Adds the money of each grid cell as the cell is bound and is never reset, so every refresh
     * of the grid adds the shares again.
     */
    Double DoctorMoney = 0.0;
    /**
     * Read from preferences once, while the activity object is constructed and before onCreate
     * runs; submit refuses to send while it is 0.
     */
    int infoId = SpUtil.getInt(this, "userInfoId", 0);

    /**
     * Built once in initView and shown by tapping the pay-time row; its custom layout calls
     * returnData and dismiss on this same instance.
     */
    private TimePickerView pvCustomTime;//自定义时间选择器

    String tag = "业绩";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before initView attaches listeners, and treatId
        // must be read from the Intent before setDisplay and the watchers switch on it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_achieve);
        ButterKnife.bind(this);
        json = SpUtil.getString(this, "basepostjson", "");
        treatId = getIntent().getStringExtra("treatId");
        sname = getIntent().getStringExtra("sname");
        pid = getIntent().getStringExtra("pid");

        sName = getIntent().getStringExtra("sName");
        sId = getIntent().getIntExtra("sId", 0);

        initView();
        setDisplay();
        initData();
    }

    /**
     * Wires the source chooser, the picker rows and the submit button, and builds the time picker.
     * It also attaches a watcher to each money field; those on the paid, commission, renewal,
     * appointment and helper fields keep the cached doubles and the monthly total in step.
     */
    public void initView() {
        edMessageFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddAchieveActivity.this, ChooseIllActivity.class);
                // ChooseIllActivity needs the stored source list; its result comes back under
                // request code 67.
                if (json != null && !json.equals("")) {
                    intent.putExtra("type", "from");
                    intent.putExtra("json", json);
                    startActivityForResult(intent, 67);
                } else {
                    ToastUtil.showToast("没有信息来源");
                }
            }
        });

        // 带入的病人姓名
        if (!TextUtils.isEmpty(sname)) {
            edPatient.setText(sname);
        }

        //信息来源
        if (!TextUtils.isEmpty(sName)) {
            edMessageFrom.setText(sName);
            // When a source was passed in, the field stops taking keyboard focus and sId keeps the
            // id from the Intent.
            edMessageFrom.setFocusable(false);
        }


        btSubmit.setOnClickListener(this);
        rlAcount.setOnClickListener(this);
        rlDoctor.setOnClickListener(this);
        rlPayTime.setOnClickListener(this);


        //时间选择器
        //选中时间
        Calendar selectedDate = Calendar.getInstance();
        //开始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments in these range calls are one less
        // than the month the picker shows.
        startDate.set(2014, 1, 23);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);



        // The wheels run from year down to minute with seconds turned off, which matches the
        // minute-precision text that getTime writes.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Log.e("xxxxxxxxxx", "onTimeSelect: " + date.getTime() + "------" + System.currentTimeMillis());
                // A chosen time later than the current moment is rejected, and the pay-time text
                // keeps its previous value.
                if (date.getTime() > System.currentTimeMillis()) {
                    ToastUtil.showToast("不能超过当前时间");
                } else {
                    tvPayTime.setText(getTime(date));
                }

            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("时间选择")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);

                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel selection to onTimeSelect above,
                                // which does the validation; dismiss then closes the picker.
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
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();

        edTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Inserting into the Editable calls this watcher again with the new text. That
                // nested call sees a leading "0" and leaves it alone, so the recursion stops after
                // one level; for example ".5" becomes "0.5".
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
            }
        });

        //实付款
        edPaid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
                // Runs after the leading-zero fix, so ".5" is parsed as 0.5; an empty field sets
                // paidDouble to 0.
                String edPaidAward = edPaid.getText().toString().trim();//实付款
                if (!TextUtils.isEmpty(edPaidAward)) {
                    paidDouble = Double.parseDouble(edPaidAward);
                } else {
                    paidDouble = 0.00;
                }
                Log.i(tag, "paidDouble  " + paidDouble);
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // jine holds the same number as paidDouble. Each setText on edAward fires the
                    // commission watcher, which rebuilds the monthly total; changes to edYear do
                    // not touch that total.
                    double jine = Double.parseDouble(s.toString().trim());

                    // Types not listed here, such as 11, leave both commission fields as they are.
                    switch (treatId) {
                        case "1"://远程初诊
                            // Example for type 1: a paid amount of 1000 puts 50.0 in the
                            // commission field and 10.0 in the yearly commission field.
                            edAward.setText("" + (jine * 0.05));
                            edYear.setText("" + (jine * 0.01));
                            break;
                        case "2"://远程复诊
                            edAward.setText("" + (jine * 0.05));
                            edYear.setText("" + (jine * 0.01));
                            break;
                        case "3"://来院初诊
                            edAward.setText("" + (jine * 0.05));
                            edYear.setText("" + (jine * 0.01));
                            break;
                        case "4"://来院复诊
                            // Type 4 pays 2 percent commission instead of 5, so 1000 gives 20.0
                            // and 10.0.
                            edAward.setText("" + (jine * 0.02));
                            edYear.setText("" + (jine * 0.01));
                            break;
                        case "5"://医助
                            // 每满12000提成200
                            int awardCount = (int) (paidDouble/12000);
                            edAward.setText("" + awardCount*200);


                            break;
                        case "6"://挂号费
                            // Types 6 and 7 set only the commission, at half the paid amount: 300
                            // gives 150.0.
                            edAward.setText("" + jine * 0.5);
                            break;
                        case "7"://沟通费
                            edAward.setText("" + jine * 0.5);
                            break;
                        case "8"://来院复诊(邮寄)
                            edAward.setText("" + jine * 0.02);
                            edYear.setText("" + jine * 0.01);
                            break;
                        case "10"://远程复诊（来院）
                            edAward.setText("" + jine * 0.02);
                            edYear.setText("" + jine * 0.01);
                            break;
                    }
                } else {
                    // Clearing the paid amount clears both derived fields, except for type 5,
                    // whose commission is kept.
                    if (!treatId.equals("5")) {
                        edAward.setText("");
                        edYear.setText("");
                    }
                }
            }
        });

        edAward.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                // The commission is re-parsed on every change, whether typed or written by the
                // paid-amount watcher. The monthly total is commission plus renewal, appointment
                // and helper values and excludes yearly commission; for example 50 + 0 + 20 + 10
                // shows 80.0.
                String award = edAward.getText().toString().trim();
                if (!TextUtils.isEmpty(award)) {
                    awardDouble = Double.parseDouble(award);
                } else {
                    awardDouble = 0.00;
                }

                tvMonthtotal.setText("" + (awardDouble + extenDouble + appointDouble + helpDouble));
            }
        });

        edYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The yearly field only gets the leading-zero fix here; its value is parsed in
                // submit.
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
            }
        });

        edExten.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                // Same pattern as the commission watcher: an empty field counts as 0, and the
                // total is rebuilt from all four cached values.
                String exten = edExten.getText().toString().trim();
                if (!TextUtils.isEmpty(exten)) {
                    extenDouble = Double.parseDouble(exten);
                } else {
                    extenDouble = 0.00;
                }

                tvMonthtotal.setText("" + (awardDouble + extenDouble + appointDouble + helpDouble));
            }
        });

        edAppoint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                String appoint = edAppoint.getText().toString().trim();
                if (!TextUtils.isEmpty(appoint)) {
                    appointDouble = Double.parseDouble(appoint);
                } else {
                    appointDouble = 0.00;
                }

                tvMonthtotal.setText("" + (awardDouble + extenDouble + appointDouble + helpDouble));

            }
        });

        edHelp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
                String help = edHelp.getText().toString().trim();
                if (!TextUtils.isEmpty(help)) {
                    helpDouble = Double.parseDouble(help);
                } else {
                    helpDouble = 0.00;
                }
                tvMonthtotal.setText("" + (awardDouble + extenDouble + appointDouble + helpDouble));
            }
        });
    }

    /**
     * 根据业绩类型显示隐藏界面
     */
    private void setDisplay() {
        // Only sets the title and flips visibility; views not named for a type keep the visibility
        // given by the layout. The types that show the course row here are the same ones for which
        // submit requires a course.
        switch (treatId) {
            case "1"://远程初诊
                setTitle("远程初诊", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成

                edAppoint.setVisibility(View.VISIBLE);//预约提成
                break;
            case "2"://远程复诊
                setTitle("远程复诊", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成

                break;
            case "3"://来院初诊
                setTitle("来院初诊", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成
                edExten.setVisibility(View.VISIBLE);

                edAppoint.setVisibility(View.VISIBLE);//预约提成
                edHelp.setVisibility(View.VISIBLE);
                break;
            case "4"://来院复诊
                setTitle("来院复诊(来院)", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成
                edHelp.setVisibility(View.VISIBLE);
                break;
            case "5"://医助
                setTitle("医助", "");

                // The helper type hides the account, doctor and department inputs. This matches
                // submit skipping the account check and the paid-versus-departments check for type
                // 5.
                rlAcount.setVisibility(View.GONE);
                rlDoctor.setVisibility(View.GONE);
                gv.setVisibility(View.GONE);
                tvHint.setVisibility(View.GONE);

                break;
            case "6"://挂号费
                setTitle("挂号费", "");
                break;
            case "7"://沟通费
                setTitle("沟通费", "");
                break;
            case "8"://来院复诊(邮寄)
                setTitle("来院复诊(邮寄)", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成
                edHelp.setVisibility(View.VISIBLE);
                break;
            case "10"://远程复诊（来院）
                setTitle("远程复诊(来院)", "");

                rlCourse.setVisibility(View.VISIBLE);//疗程
                llYearHelp.setVisibility(View.VISIBLE);
                edYear.setVisibility(View.VISIBLE);//年费提成
                edHelp.setVisibility(View.VISIBLE);
                break;
            case "11"://门诊
                setTitle("门诊", "");

                // The outpatient type hides the commission inputs, and the paid watcher has no
                // case 11, so they are not filled either.
                edYear.setVisibility(View.GONE);//年费提成
                edAward.setVisibility(View.GONE);//提成
                break;
        }
    }

    /**
     * Sets up the department grid holding only the add entry; departments are appended later in
     * onActivityResult.
     */
    public void initData() {
        // Entry with an empty department id. onItemClick opens the department picker for it, and
        // submit leaves it out of the JSON array. It stays at index 0 because new departments are
        // appended.
        adapterList.add(new DepartBean("", "+"));
        adapter = new CommonAdapter<DepartBean>(this, adapterList, R.layout.item_depart) {
            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                // Money is shown only when it is non-zero, so the add entry and any zero share
                // show just the name.
                helper.setText(R.id.tv_name, item.getDepartName() + " " + (item.getDeptMoney() == 0 ? "" : item.getDeptMoney() + ""));
                DoctorMoney = add(DoctorMoney, item.getDeptMoney());

                Log.i("远程", "DoctorMoney 111 " + DoctorMoney);
            }
        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(this);
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString builds each BigDecimal from the shortest decimal text of
        // the double, so 0.1 plus 0.2 returns 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_acount:
                // Request codes 1 and 2 select the account and doctor cases in onActivityResult.
                startActivityForResult(new Intent(this, BankAcountActivity.class), 1);
                break;
            case R.id.rl_doctor:
                startActivityForResult(new Intent(this, DoctorActivity.class), 2);
                break;
            case R.id.rl_payTime://选择付款时间

                pvCustomTime.show();//弹出自定义时间选择器

                break;
            case R.id.bt_submit:
                submit();
                break;
        }
    }

    /**
     * description：提交业绩信息
     * <p>
     * 1远程初诊
     * 2远程复诊
     * 3来院初诊
     * 4来院复诊
     * 5医助
     * 6挂号费
     * 7沟通费
     * 8来院复诊(邮寄)
     * 10远程复诊(来院)
     * 11门诊
     */
    private void submit() {

        // The source name is taken from the text field, so a hand-typed name is accepted; sId
        // changes only through the Intent or the chooser.
        sName = edMessageFrom.getText().toString();

        // The checks below run in a fixed order. Each failure shows a toast and returns before any
        // request is built.
        if (sName == null || sName.equals("")) {
            ToastUtil.showToast("信息来源不能为空");
            return;
        }
        String patientName = edPatient.getText().toString().trim();//患者姓名
        if (TextUtils.isEmpty(patientName)) {
            ToastUtil.showToast("患者姓名不能为空");
            return;
        }


        String treatCourse = edCourse.getText().toString().trim();//疗程

        // A course is required only for the types whose course row setDisplay shows.
        if (TextUtils.isEmpty(treatCourse) && (treatId.equals("1")
                || treatId.equals("2")
                || treatId.equals("3")
                || treatId.equals("4")
                || treatId.equals("8")
                || treatId.equals("10"))) {
            ToastUtil.showToast("疗程不能为空");
            return;
        }


        String totalMoney = edTotal.getText().toString().trim();//应付款
        if (TextUtils.isEmpty(totalMoney)) {
            ToastUtil.showToast("应付款不能为空");
            return;
        }
        String acountName = tvAcount.getText().toString().trim();//收款账户
        // The helper type has no account row, so it may submit without an account.
        if (TextUtils.isEmpty(acountName) && !treatId.equals("5")) {
            ToastUtil.showToast("收款账户不能为空");
            return;
        }
        String treatAward = edAward.getText().toString().trim();//提成
        Log.i(tag, "医助  -" + treatAward);
        // A commission is required only for the helper type.
        if (TextUtils.isEmpty(treatAward) && treatId.equals("5")) {
            ToastUtil.showToast("提成不能为空");
            return;
        }
        tvDoctor.getText().toString().trim();

        String payTimeString = tvPayTime.getText().toString();
        if (TextUtils.isEmpty(payTimeString)) {
            ToastUtil.showToast("付款时间不能为空");
            return;
        }

        JSONArray jsonArray = new JSONArray();


        double total = 0.00;

        // Only real departments go into the JSON array; the add entry, with its empty id, is
        // skipped.
        if (adapterList != null) {
            for (DepartBean departBean : adapterList) {
                if (!departBean.getDepartId().equals("")) {
                    JSONObject ob = new JSONObject();

                    try {
                        ob.put("deptId", departBean.getDepartId());
                        ob.put("deptMoney", departBean.getDeptMoney());
                        ob.put("deptName", departBean.getDepartName());


                        Log.i(tag, "total  " + total);

                        jsonArray.put(ob);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The sum runs over every entry, the add entry included. Using add, shares of 33.33, 33.33
        // and 33.34 total exactly 100.0.
        for (int i = 0; i < adapterList.size(); i++) {
            Log.i(tag, "adapterList " + adapterList.get(i).getDeptMoney());
            total = add(total, adapterList.get(i).getDeptMoney());
        }


        String paidMoney = edPaid.getText().toString().trim();//实付款
        if (TextUtils.isEmpty(paidMoney)) {
            ToastUtil.showToast("实付款不能为空");
            return;
        }
        Log.i(tag, "总额  " + total);


        // The comparison is exact. The remainder that onActivityResult gives the newest department
        // keeps the shares summing to the paid amount right after each add. Example: paid 100 with
        // shares of 50 and 50 passes, while 50 and 40 fails.
        if (Double.parseDouble(paidMoney) != total && !treatId.equals("5")) {
            ToastUtil.showToast("应付款与科室总付款不等");
            return;
        }

        Log.i(tag, "------ ");

        // Only types 1, 2 and 10 require at least one department; the other types may send an
        // empty array.
        if (("1".equals(treatId) || "2".equals(treatId) || "10".equals(treatId)) && (jsonArray == null || jsonArray.length() < 1)) {//数组为null或者数组的长度

            ToastUtil.showToast("科室不能为空");
            return;
        }

        //合计业绩
        String monthAward = tvMonthtotal.getText().toString().trim();//合计

        String remark = edRemark.getText().toString().trim();

        // Each request carries the userId from preferences, the device token and UrlUtil.code.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token); // 		deviceToken	设备编号
        params.addBodyParameter("deviceType", "android"); //deviceType	设备类型：ios,android
        params.addBodyParameter("userId", id);//userId	用户id
        params.addBodyParameter("verCode", UrlUtil.code);//verCode	验证码


        // This is checked after all form checks, so a missing personnel record is reported last.
        if (infoId == 0) {
            ToastUtil.showToast("请绑定人事档案");
            return;
        }
        params.addBodyParameter("infoId", "" + infoId);//infoId	人事档案ID
        if (!TextUtils.isEmpty(pid)){
            params.addBodyParameter("patientId", pid);//patientId	患者id
        }

        params.addBodyParameter("treatId", treatId);//treatId	取得业绩标识	1远程初诊  2远程复诊  3来院初诊  4来院复诊  5医助  6 挂号费  7沟通费
        params.addBodyParameter("patientName", patientName);//	patientName	病人姓名
        params.addBodyParameter("treatCourse", treatCourse);//	treatCourse	疗程
        params.addBodyParameter("remarks", remark);//	remarks	备注


        // 		sId	信息来源ID
        params.addBodyParameter("sId", sId + "");
        params.addBodyParameter("sName", sName);


        params.addBodyParameter("accountId", "" + accountId);//	accountId	收款账户ID
        params.addBodyParameter("doctorId", "" + doctorId);//	doctorId	收款医生ID
        // The monthly total is sent as the text shown on screen. The watchers keep it equal to
        // commission plus renewal, appointment and helper values.
        params.addBodyParameter("monthAward", monthAward);//	monthAward	月总业绩
        params.addBodyParameter("totalMoney", totalMoney);//	totalMoney	应付款
        params.addBodyParameter("paidMoney", paidMoney);//	paidMoney	已支付(实付款)
        // The commission is sent from awardDouble, the value last parsed by the commission
        // watcher, and is not re-read from the field.
        params.addBodyParameter("treatAward", awardDouble + "");//	awardDouble	医生提成

        params.addBodyParameter("paidTime", tvPayTime.getText().toString() + "");//付款时间

        String year = edYear.getText().toString().trim();//年费提成
        if (!TextUtils.isEmpty(year)) {
            // yearDouble is only read here at submit. An empty field counts as zero.
            yearDouble = Double.parseDouble(year);
        } else {
            yearDouble = 0.00;
        }
        params.addBodyParameter("yearAward", yearDouble + "");//	yearAward	年费提成
        params.addBodyParameter("extenAward", extenDouble + "");//	extenDouble	续费月卡
        params.addBodyParameter("appointAward", appointDouble + "");//	appointAward	预约
        params.addBodyParameter("doctHelpAward", helpDouble + "");//	doctHelpAward	医助提成


        //科室信息
        params.addBodyParameter("deparTreat", jsonArray.toString());//	deparTreat	科室[{"deptId":1,"deptName"医学科,"deptMoney":500}]

        Log.i(tag, "arry  " + jsonArray.toString());


        // Adds yearly commission to the four parts of the monthly total: commission 50, yearly 10
        // and the rest 0 send 60.0.
        params.addBodyParameter("rewardMoney", (awardDouble + extenDouble + appointDouble + helpDouble + yearDouble) + "");//各项提成之和


        showProgressDialog("正在加载。。。。");
        // The callback runs after the request completes, and the progress dialog is closed on both
        // success and failure.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addTreatRecord,
                params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        Log.i("提交业绩提交业绩提交业绩", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
                            // The server message is always shown, and only code 1 closes the
                            // screen; a body that is not JSON just prints its stack trace.
                            if (code == 1) {
                                AddAchieveActivity.this.finish();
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

    private String getTime(Date date) {
        // Minute precision matches the picker, which has seconds turned off; submit sends this
        // text as paidTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 200 from the source chooser carries the display name and the source id. Request
        // 67 has no case in the switch below, so nothing else happens for it.
        if (requestCode == 67) {//选择信息来源
            if (resultCode == 200) {
                String messageBack = data.getStringExtra("name_up_data");

                edMessageFrom.setText(messageBack);
                sId = data.getIntExtra("id", 0);//信息来源
            }
        }


        // Requests 1 to 4 come from the pickers and the department grid, and their results are
        // read from the Intent extras as Serializable beans.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        BankAcountBean bankAcountBean = (BankAcountBean) bundle.getSerializable("BankAcountBean");
                        tvAcount.setText(bankAcountBean.getAccountName());
                        accountId = bankAcountBean.getAccountId();
                    }
                    break;
                case 2:
                    if (resultCode == Activity.RESULT_OK) {
                        DoctorBean doctorBean = (DoctorBean) bundle.getSerializable("DoctorBean");
                        tvDoctor.setText(doctorBean.getDoctorName());
                        doctorId = doctorBean.getDoctorId();
                    }
                    break;
                case 3://添加科室
                    if (resultCode == Activity.RESULT_OK) {
                        DepartBean departBean = (DepartBean) bundle.getSerializable("DepartBean");
                        // A department already in the list is refused before number changes, so
                        // the count stays equal to the number of chosen departments.
                        for (DepartBean bean : adapterList) {
                            if (departBean.getDepartId().equals(bean.getDepartId())) {
                                ToastUtil.showToast("不能选择重复科室");
                                return;
                            }
                        }

                        String paidMoney = edPaid.getText().toString().trim();//实付款
                        // Worked split with a paid amount of 100. The first department gets 100;
                        // the second makes m2 50, and both get 50. The third makes m2 33.33 and
                        // the loop sets all three to 33.33; the newest is then set to 100 - 33.33
                        // * 2 = 33.34, so the shares total 100.
                        number = number + 1;

                        //实付款平均分到各科室，四舍五入保留两位小数
                        double m2 = new BigDecimal((Double.parseDouble(paidMoney) / number)).
                                setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                        departBean.setDeptMoney(m2);
                        Log.i(tag, "00000   " + m2);

                        adapterList.add(departBean);

                        // Every department is reset to the even share, so amounts edited earlier
                        // through UpdateDepartActivity are overwritten on each add.
                        for (DepartBean bean : adapterList) {
                            if (!bean.getDepartId().equals("")) {
                                bean.setDeptMoney(m2);
                            }
                            Log.i(tag, "2222   " + m2);
                        }

                        // 新加入的科室取余额，使各科室之和等于实付款
                        departBean.setDeptMoney(new BigDecimal(Double.toString(Double.parseDouble(paidMoney)))
                                .subtract(new BigDecimal(Double.toString(m2)).multiply(new BigDecimal(number - 1)))
                                .doubleValue());

                        adapter.notifyDataSetChanged();

                    }
                    break;
                case 4://更新科室
                    // 0 is the value of Activity.RESULT_CANCELED. From the update screen it
                    // removes the entry at the returned position. The other shares keep their
                    // amounts, so submit passes only once they again sum to the paid amount.
                    if (resultCode == 0) {
                        int postion = bundle.getInt("postion");
                        DepartBean bean = adapterList.get(postion);
                        adapterList.remove(bean);
                        number = number - 1;
                    } else if (resultCode == Activity.RESULT_OK) {
                        int postion = bundle.getInt("postion");
                        DepartBean bean = adapterList.get(postion);
                        DepartBean departBean = (DepartBean) bundle.getSerializable("DepartBean");
                        // Only the money is copied from the returned bean into the list entry at
                        // that position.
                        bean.setDeptMoney(departBean.getDeptMoney());
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        if (adapterList != null) {
            DepartBean departBean = adapterList.get(position);
            // The entry with an empty id is the add button. The paid amount must be filled in
            // first, because the split in onActivityResult parses it.
            if (departBean.getDepartId().equals("")) {
                String paidMoney = edPaid.getText().toString().trim();//实付款
                if (TextUtils.isEmpty(paidMoney)) {
                    ToastUtil.showToast("实付款不能为空");
                } else {
                    startActivityForResult(new Intent(this, DepartActivity.class), 3);
                }
            } else {
                // Other entries open the edit screen with the bean and its position. The position
                // comes back so onActivityResult can update or remove that same entry.
                startActivityForResult(new Intent(this, UpdateDepartActivity.class).putExtra("DepartBean", departBean)
                        .putExtra("postion", position), 4);
            }
        }
    }
}
