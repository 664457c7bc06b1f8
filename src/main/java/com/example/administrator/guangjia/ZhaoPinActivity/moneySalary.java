/*
 * Screen for entering a monthly wage. The "type" extra picks the mode: "1" edits a
 * PersonAchieveBean record and pre-fills bank, department, boarding and handover radios and entry
 * date, while any other value starts from a PersonalBean. The user picks a year and month from a
 * DatePickerDialog, which fills date. The submit button then validates amount, description and
 * month and POSTs to UrlUtil.salary. On a response with code 1, types "0" and "1" just close the
 * screen, while other types open SalaryList for the same infoId.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.MyWatcher;
import com.example.administrator.guangjia.util.LinePathView;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class moneySalary extends BaseActivity {

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_outhome)
    RadioButton radioOuthome;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.tablet_clear)
    Button tabletClear;
    @BindView(R.id.tablet_ok)
    Button tabletOk;
    @BindView(R.id.radiogroup_home)
    RadioGroup radiogroupHome;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.tv_keshi)
    TextView tvKeshi;
    @BindView(R.id.edit_yinhang)
    EditText editYinhang;
    @BindView(R.id.edit_yinhangid)
    EditText editYinhangid;
    @BindView(R.id.line_kq)
    LinearLayout lineKq;
    @BindView(R.id.tv_entertime)
    TextView tvEntertime;
    @BindView(R.id.line_add)
    LinearLayout lineAdd;
    @BindView(R.id.edit_salary)
    EditText editSalary;
    @BindView(R.id.edit_deltsalary)
    EditText editDeltsalary;
    @BindView(R.id.line_detial)
    LinearLayout lineDetial;
    @BindView(R.id.edit_name)
    MaterialEditText editName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.linepath_view)
    LinePathView frameLayout;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ed1)
    MaterialEditText ed1;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.line_yhname)
    LinearLayout lineYhname;
    @BindView(R.id.line_keshi)
    LinearLayout lineKeshi;
    @BindView(R.id.line_zhusu)
    LinearLayout lineZhusu;
    @BindView(R.id.line_menzhen)
    LinearLayout lineMenzhen;
    @BindView(R.id.line_enterTime)
    LinearLayout lineEnterTime;
    @BindView(R.id.line_btn)
    LinearLayout lineBtn;
    @BindView(R.id.line_name)
    LinearLayout lineName;
    @BindView(R.id.line_yinghang)
    LinearLayout lineYinghang;


    /**
     * Set only when type is not "1"; the submit path reads it for type "0".
     */
    PersonalBean bean2;
    /**
     * Set only when type is "1", and read by the submit path in that mode.
     */
    PersonAchieveBean bean;

    String tag = "每月工资";
    String type;
    /**
     * Zero-based month from the picker; it is written but the request uses date instead.
     */
    String monthNum = "";
    /**
     * Stays empty until a month is picked, and submission is refused while it is empty.
     */
    String date = "";

    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds bean2's infoId as text; it is set only outside mode "1" and passed on to SalaryList
     * after a successful save.
     */
    String inFord;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhaopin_moneysalary);
        // Views must be bound before intview, which reads them straight away.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        btnQuite.setVisibility(View.VISIBLE);

        // The extra must be present, because the code below calls equals on it directly.
        type = getIntent().getStringExtra("type");

        ed1.setVisibility(View.VISIBLE);
        lineMenzhen.setVisibility(View.VISIBLE);
        ed1.setHint("请在添加描述");

        // Every type other than "1" lands here, including "0" and any wage id passed in as type.
        if (!type.equals("1")) {
            this.setTitle("工资录入", "详情");
            bean2 = (PersonalBean) getIntent().getSerializableExtra("bean");
            textName.setText(bean2.getRealName());
            inFord = bean2.getInfoId() + "";
            Log.i(tag, "type  " + type);

        } else {
            this.setTitle("工资录入", "修改");
            bean = (PersonAchieveBean) getIntent().getSerializableExtra("bean");
            Log.i(tag, "type  " + type);

            lineAdd.setVisibility(View.VISIBLE);
            lineKq.setVisibility(View.VISIBLE);
            editYinhang.setText(bean.getBankName());
            editYinhangid.setText(bean.getBankCard());
            lineEnterTime.setVisibility(View.VISIBLE);
            tvKeshi.setText(bean.getDepartName());
            textName.setText(bean.getRealName() + "  " + bean.getTeamName());
            int isBoarder = bean.getIsBoarder();//是否住宿
            int isHandover = bean.getIsHandover();//是否交接
            Log.i(tag, "isBoarder " + isBoarder);
            // A value of 0 checks radioHome and 1 checks radioOuthome; any other value leaves both
            // radios as the layout set them.
            if (isBoarder == 0) {
                radioHome.setChecked(true);
                radioOuthome.setChecked(false);
            } else if (isBoarder == 1) {
                radioHome.setChecked(false);
                radioOuthome.setChecked(true);
            }
            Log.i("离职","isBoarder "+isBoarder +" isHandover "+isHandover);
            Log.i(tag, " isHandover " + isHandover);
            // Same rule for the second pair: 0 checks radio1 and 1 checks radio2, and other values
            // leave them untouched.
            if (isHandover == 0) {
                radio1.setChecked(true);
                radio2.setChecked(false);
                Log.i(tag, " isHandover 11" + isHandover);
            } else if (isHandover == 1) {
                radio1.setChecked(false);
                radio2.setChecked(true);
                Log.i(tag, " isHandover 22 " + isHandover);
            }
            // Shows the entry date using the yyyy-MM-dd HH:mm:ss pattern of dateFormater.
            tvEntertime.setText(dateFormater.format(bean.getEntryDate()));
            Log.i(tag, "isBoarder  " + isBoarder);

        }
        btnQuite.setVisibility(View.VISIBLE);

        editSalary.addTextChangedListener(new MyWatcher(-1, 2));
    }

    /**
     * Validates, then submits. It checks money, then description, then the picked month, and the
     * first empty one shows a toast and stops without sending anything.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();

        String money = editSalary.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtil.showToast("实际工资不能为空");
        } else {
            String dec = ed1.getText().toString().trim();
          if (TextUtils.isEmpty(dec)) {
                ToastUtil.showToast("描述不能为空");
            } else {


                if (TextUtils.isEmpty(date)) {
                    ToastUtil.showToast("时间不能为空");
                } else {
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("wage", money);
                    params.addBodyParameter("wageMonth", date);
                    params.addBodyParameter("remark", dec);
                    //detailId 明细ID
                    if (type.equals("0")) {
                        params.addBodyParameter("infoId", "" + bean2.getInfoId());  //信息id
                        params.addBodyParameter("isDel", "0");
                        Log.i(tag, "-DetailId--");

                    }
                    // Mode "1" sends both detailId and infoId from bean.
                    if (type.equals("1")) {
                        params.addBodyParameter("detailId", "" + bean.getDetailId());
                        params.addBodyParameter("infoId", bean.getInfoId() + "");  //信息id
                        Log.i(tag, "-DetailId--" + bean.getDetailId());

                    }
                    params.addBodyParameter("verCode", UrlUtil.code);  //验证码
                    params.addBodyParameter("userId", id);    //用户编号


                    //当前不是从编辑跳过来的时候 传此字段
                    if (!type.equals("1") && !type.equals("0")) {
                        params.addBodyParameter("wageId", "" + type);    //薪资Id
                    }

                    Log.i(tag, "type  mmm  " + type);

                    params.addBodyParameter("deviceToken", device_token);
                    params.addBodyParameter("deviceType", "android");

                    // The dialog is dismissed in both callbacks, so a request that never calls
                    // back leaves it showing.
                    showProgressDialog("正在加载");
                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.salary, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            dismissProgressDialog();
                            String response = responseInfo.result.toString();
                            Log.i(tag, "在职 response  " + response);
                            try {
                                // The server reply must be JSON with integer code and string msg.
                                // A parse failure is reported to PgyCrashManager and leaves the
                                // screen open with no message.
                                JSONObject jsonObj = new JSONObject(response);
                                int code = jsonObj.getInt("code");
                                String msg = jsonObj.getString("msg");
                                // Only code 1 counts as success; any other code shows the server's
                                // msg and keeps the form so the user can retry.
                                if (code == 1) {
                                    if (type.equals("1") || type.equals("0")) {
                                        finish();
                                    } else {
                                        // Wage-id mode goes on to the salary list for the same
                                        // person, using the infoId saved in intview.
                                        startActivity(new Intent(moneySalary.this, SalaryList.class).putExtra("infoId", inFord).putExtra("type", "0"));
                                        finish();
                                    }
                                } else {
                                    ToastUtil.showToast(msg);
                                }
                            } catch (JSONException e) {
                                PgyCrashManager.reportCaughtException(getApplication(), e);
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
            }

        }

    }

    /**
     * Ids with no case in the switch below fall through and are ignored.
     */
    @OnClick({R.id.line_menzhen, R.id.btn_quite, 2131822592, 2131822593, 2131821217})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // When isFastDoubleClick reports true for this button, nothing is submitted and
                // only the wait toast is shown.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    getDate();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                Log.i(tag, "type  btn " + type);
                break;
            case R.id.line_menzhen:
                Calendar c = Calendar.getInstance();

                // The picker opens at the current year, month and day, but only year and month are
                // kept.
                new DatePickerDialog(this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int mounth, int days) {
                                // The result is stored only while the picker is on screen.
                                if (view.isShown()) {
                                    monthNum = String.valueOf(mounth);
                                    // DatePicker months are zero-based, so March arrives as 2, is
                                    // kept as "2" in monthNum and becomes "Y-3" in date for year
                                    // Y, without zero padding.
                                    mounth += 1;
                                    date = year + "-" + mounth;
                                    tvTime.setText(date);

                                }
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c
                        .get(Calendar.DAY_OF_MONTH)).show();
                break;
            // Erases the signature drawn in the LinePathView.
            case R.id.tablet_clear:
                frameLayout.clear();
                break;
        }
    }

    /**
     * An empty handler bound to one of the raw ids also listed above.
     */
    @OnClick(2131821217)
    public void onClick() {
    }
}
