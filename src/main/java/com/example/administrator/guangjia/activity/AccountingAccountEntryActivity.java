/*
 * Builds a form that creates or edits a receivable record and posts it to the server. onCreate
 * reads the edit flag, record id and existing entry from the intent, then initView binds the views
 * and click handlers, and initData fills the payee spinner and prefills fields when editing.
 * initAccountType then fetches account types asynchronously into a name-to-id map and a second
 * spinner. The account row opens AccountEntryActivity for a result that supplies the account id
 * and payee, and the time row opens a date/time popup that writes the chosen time into a text
 * view. On submit the selected type name is resolved to its id, the fields are checked one by one,
 * and the record goes to the add or update endpoint.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AccountDetailsBean;
import com.example.administrator.guangjia.bean.AccountTypeBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the click listener for every view registered in initView, dispatching on view id in
 * onClick.
 */
public class AccountingAccountEntryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Holds the text of the selected payee spinner entry, which submission compares against the
     * entry texts to derive payee.
     */
    private String accountPerson;
    private RelativeLayout chargeTime;
    /**
     * Created lazily in initPop and reset to null after the user confirms, so the next open builds
     * a fresh picker seeded from the current time.
     */
    private PopupWindow popupWindow;
    private RelativeLayout rl;
    /**
     * mYear through mMinute hold the picker selection; mMonth is zero-based like Calendar.MONTH,
     * so it is shown plus one.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private TextView chargeTimeNow;
    private Spinner spinner_person;
    private RelativeLayout rl_person;
    private TextView accountBackResult;
    private Spinner receivablesPersonAccount;
    private Button submitAccountHost;
    /**
     * Maps each account type name from the listReceivable response to its id; a duplicate name
     * keeps the id of its last occurrence.
     */
    private Map<String, Integer> map = new HashMap<>();
    private String typeStr;
    /**
     * Type id resolved from typeStr at submit time and sent as rId.
     */
    private int value;
    private EditText moneyTo;
    private EditText serviceMoney;
    /**
     * Payee code sent to the server, set to 1 or 2 from the spinner text.
     */
    private int payee;

    private List<String> listSpinnerData = new ArrayList<>();
    private List<String> listSpinnerAccount = new ArrayList<>();
    /**
     * Payee code returned by AccountEntryActivity, -1 when the result carries none.
     */
    private int accountType;
    /**
     * Comes from the edited entry or from the account picker result, and is 0 if neither supplied
     * it.
     */
    private int accountId;
    private boolean isChange;//是否是点击修改按钮过来的（true为修改，false为新增）
    /**
     * Defaults to 0 when the extra is absent, and is sent only when non-zero.
     */
    private int rmId;//收款记录id
    /**
     * Existing entry passed in for editing; a non-null value triggers the prefill in initData.
     */
    private AccountDetailsBean.InfoEntity accountChange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting_account_entry);
        Intent intent = getIntent();
        isChange = intent.getBooleanExtra("isChangeAccount", false);
        rmId = intent.getIntExtra("rmId", 0);
        accountChange = (AccountDetailsBean.InfoEntity) intent.getSerializableExtra("accountChange");

        // initView must run first because initData uses the view fields it assigns.
        initView();
        initData();
    }

    private AccountDetailsBean.InfoEntity infoEntity;

    //从账户明细那传值过来，然后给界面赋值
    private void initData() {

        // Position 0 is a placeholder, so positions 1 and 2 line up with payee codes 1 and 2 used
        // by the edit prefill and onActivityResult.
        listSpinnerData.add("请选择");
        listSpinnerData.add("赵总");
        listSpinnerData.add("王芳芳");

//将可选内容与ArrayAdapter连接起来
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(AccountingAccountEntryActivity.this, android.R.layout.simple_spinner_item, listSpinnerData);

//        设置下拉列表的风格
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

//将adapter 添加到spinner中
        spinner_person.setAdapter(adapter);
//设置添加监听
        spinner_person.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Submission reads this text to derive payee and to reject the placeholder.
                accountPerson = spinner_person.getSelectedItem().toString();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        if (accountChange != null) {//如果点击的是修改
            // The account name shown here is what submission checks to decide whether an account
            // was chosen.
            accountBackResult.setText(accountChange.getAccountName());//账户名称
            accountId = accountChange.getAccountId();//账户ID，重新选择账户时被覆盖
            // Payee codes 0 to 2 map directly to spinner positions, and any other value leaves the
            // selection unchanged.
            switch (accountChange.getPayee()) {//收款人
                case 0:
                    spinner_person.setSelection(0);
                    break;
                case 1:
                    spinner_person.setSelection(1);
                    break;
                case 2:
                    spinner_person.setSelection(2);
                    break;
                default:
                    break;
            }

            moneyTo.setText(accountChange.getReveiveMoney() + "");//金额
            serviceMoney.setText(accountChange.getServiceCharge() + "");//服务费
            // The formatted time placed here is sent back as receiveTime unless the user picks a
            // new time.
            chargeTimeNow.setText(DateUtils.longtoData2(accountChange.getReceiveTime()));//时间

        }


        // The type spinner is not preselected from the edited entry, so the user must choose a
        // type again.
        initAccountType();

    }

    //账户类型
    private void initAccountType() {
        // The token sent is "android_" followed by this id, which defaults to an empty string.
        String id = SpUtil.getString(AccountingAccountEntryActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();

        RequestParams params = new RequestParams();
        // device_token comes from BaseActivity.
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("token", "android_" + id);

        //调用这个方法传递参数
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listReceivable, params, new RequestCallBack<String>() {
            //                成功的时候调用
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result.toString();
                // On an empty body the spinner gets no adapter, so typeStr stays null and
                // submission stops at the type check.
                if (str != null && !str.equals("")) {
                    // The placeholder at index 0 is rejected by the type check on submit.
                    listSpinnerAccount.add("请选择");

                    Gson gson = new Gson();
                    AccountTypeBean selfWalletBean = gson.fromJson(str, AccountTypeBean.class);

                    List<AccountTypeBean.InfoEntity> infoEntities = selfWalletBean.getInfo();
                    for (int i = 0; i < infoEntities.size(); i++) {
                        map.put(infoEntities.get(i).getRName(), infoEntities.get(i).getRId());
                    }

                    // HashMap key order decides the spinner order, so it can differ from the order
                    // the server returned.
                    Set<String> strings = map.keySet();
                    for (String key : strings) {
                        listSpinnerAccount.add(key);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(AccountingAccountEntryActivity.this, android.R.layout.simple_spinner_item, listSpinnerAccount);

//        设置下拉列表的风格
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

//将adapter 添加到spinner中
                    receivablesPersonAccount.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("获取账户类型失败");
            }
        });

//设置添加监听
        receivablesPersonAccount.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                typeStr = (String) receivablesPersonAccount.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both back controls just close the screen.
            case R.id.left_account:
                finish();
                break;
            case R.id.left_account_back:
                finish();
                break;
            case R.id.account_receivable:
                Intent intent = new Intent(this, AccountEntryActivity.class);
                // Request code 0 is the one onActivityResult checks before reading the chosen
                // account.
                startActivityForResult(intent, 0);
                break;
            case R.id.charge_time:
                initPop();
                break;

            case R.id.submit_account_host:

                //新增或者修改
                Iterator<Map.Entry<String, Integer>> entries = map.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry<String, Integer> entry = entries.next();
                    String key = entry.getKey();
                    if (key.equals(typeStr)) {
                        value = entry.getValue();
                    }
                }
                // Both branches share one request builder; the edit call also carries rmId when it
                // is non-zero.
                if (isChange) {//修改接口
                    String url = UrlUtil.updateReceiveMoney;
                    submitAccountHostpostService(url);
                } else {//新增

                    String url = UrlUtil.addReceiveMoney;
                    submitAccountHostpostService(url);
                }

                break;

            default:
                break;

        }
    }

    /**
     * Checks fields in a fixed order (time, account, amount, type, payee) and shows a toast and
     * returns at the first failure, sending nothing; only when every check passes is the form
     * posted to url.
     */
    private void submitAccountHostpostService(String url) {

        String serviceText = serviceMoney.getText().toString().trim();//服务费
        String money = moneyTo.getText().toString().trim();//收款金额
        String postBackResultText = accountBackResult.getText().toString();//收款账户名字
        String postTime = chargeTimeNow.getText().toString();//用户选择的时间

        //                判断是否有记入时间
        if (!postTime.equals("") && postTime != null && !postTime.equals("请点击选择时间")) {

        } else {
            ToastUtil.showToast("请选择时间");
            return;
        }

        //                判断是否填写了账户
        if (!postBackResultText.equals("") && postBackResultText != null) {

        } else {
            ToastUtil.showToast("请选择收账账户");
            return;
        }

        //                判断是否填写了金额
        if (!money.equals("") && money != null) {

        } else {
            ToastUtil.showToast("请输入金额");
            return;
        }

//        判断收款人的选择
        if (accountPerson.equals("赵总") || serviceText == null) {
            payee = 1;
        } else if (accountPerson.equals("王芳芳")) {
            payee = 2;
        }

        //                判断是否选择了账户类型
        if (typeStr != null && !typeStr.equals("请选择") && !typeStr.equals("")) {

        } else {
            ToastUtil.showToast("请选择账户类型");
            return;
        }
//                判断是否填写了收款人
        if (!accountPerson.equals("请选择") && !accountPerson.equals("")) {

        } else {
            ToastUtil.showToast("请选择收款人");
            return;
        }
        String id = SpUtil.getString(AccountingAccountEntryActivity.this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        // accountId is 0 if no account was picked and no entry was edited.
        params.addBodyParameter("accountId", accountId + "");//账户ID
        params.addBodyParameter("deviceToken", "");//设备标识
        params.addBodyParameter("deviceType", "android");//设备类型
        // Omitted for new records, where rmId stays 0.
        if (rmId != 0) {
            params.addBodyParameter("rmId", rmId + "");//账户收款ID
        }
        params.addBodyParameter("groupId", "");//分组ID
        params.addBodyParameter("payee", payee + "");//收款人编号(1或2)
        params.addBodyParameter("rId", value + "");//收款账户类型ID
        // Sent as the displayed text: from the popup that is year-month-day, two spaces, then
        // hour:minute without zero padding, so minute 7 appears as "7".
        params.addBodyParameter("receiveTime", postTime);//记入时间
        params.addBodyParameter("reveiveMoney", money);//收款金额
        params.addBodyParameter("token", "android_" + id);//登录标识
        params.addBodyParameter("serviceCharge", serviceText);//服务费
        params.addBodyParameter("userId", id);//用户Id
        params.addBodyParameter("verCode", "36");//版本号

        //调用这个方法传递参数
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            //                成功的时候调用
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result;
                Gson gson = new Gson();
                // Only the response code is used here, read through AccountTypeBean.
                AccountTypeBean selfWalletBean = gson.fromJson(str, AccountTypeBean.class);

                // Code 1 closes the screen after a toast; any other code leaves the form open with
                // no message.
                if (selfWalletBean.getCode() == 1) {
                    ToastUtil.showToast("添加成功");
                    finish();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("添加失败");
                Log.e("zzz", e.getMessage().toString());
                Log.e("zzz", s);
            }
        });
    }

    private void initPop() {

        Calendar c = Calendar.getInstance();

        // Seeds the picker from the current time only when no popup exists; a popup dismissed
        // without confirming keeps its earlier picker values.
        if (popupWindow == null) {
            mYear = c.get(Calendar.YEAR); // 获取当前年份
            mMonth = c.get(Calendar.MONTH);// 获取当前月份
            mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        }

        // Inflated on every call, but used only when a new popup is built.
        View view = getLayoutInflater().inflate(R.layout.accounting_dater_item, null);//获取日期时间选择布局
        if (popupWindow == null) {
            // Full-screen and focusable, so it takes input until dismissed.
            popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);//创建一个popupWindow对象

            popupWindow.setOutsideTouchable(true);


            Button submitAccount = (Button) view.findViewById(R.id.submit_account);

            DatePicker dateTimePicker = (DatePicker) view.findViewById(R.id.dp_datetimepicker_date);
            TimePicker datetimepickerTime = (TimePicker) view.findViewById(R.id.tp_datetimepicker_time);

            // Sets the initial date and copies each change into the fields read on confirm.
            dateTimePicker.init(mYear, mMonth, mDay, new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                }
            });


            // 24-hour mode matches the hour:minute text built from mHour.
            datetimepickerTime.setIs24HourView(true);
            datetimepickerTime.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
                @Override
                public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                    mHour = hourOfDay;
                    mMinute = minute;
                }
            });


            submitAccount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Converts the zero-based month, for example mMonth 0 becomes 1.
                    int apiMonth = (mMonth + 1);
                    chargeTimeNow.setText(mYear + "-" + apiMonth + "-" + mDay + "  " + mHour + ":" + mMinute);
                    popupWindow.dismiss();
                    // Dropping the popup makes the next open reseed from the current time.
                    popupWindow = null;
                }

            });

        }
        //        设置popupWindow弹出的位置
        popupWindow.showAtLocation(rl, Gravity.BOTTOM, 0, 0);
    }

    private void initView() {

        ImageView left = (ImageView) findViewById(R.id.left_account);
        left.setOnClickListener(this);
        TextView leftBack = (TextView) findViewById(R.id.left_account_back);
        leftBack.setOnClickListener(this);
        //        选择时间
        chargeTime = (RelativeLayout) findViewById(R.id.charge_time);
        chargeTime.setOnClickListener(this);
        //popwindow的父布局
        rl = (RelativeLayout) findViewById(R.id.parent_layout);
        //时间赋值
        chargeTimeNow = (TextView) findViewById(R.id.charge_time_now);

        //收款人spinner
        spinner_person = (Spinner) findViewById(R.id.receivables_person);
        // The whole receiving-account row opens the account picker for a result.
        rl_person = (RelativeLayout) findViewById(R.id.account_receivable);
        rl_person.setOnClickListener(this);

        //收款账户
        accountBackResult = (TextView) findViewById(R.id.account_back_result);
        //账户类型
        receivablesPersonAccount = (Spinner) findViewById(R.id.receivables_person_account);
        //提交按钮
        submitAccountHost = (Button) findViewById(R.id.submit_account_host);
        submitAccountHost.setOnClickListener(this);
        //收款金额
        moneyTo = (EditText) findViewById(R.id.money_to);
        //服务费
        serviceMoney = (EditText) findViewById(R.id.service_money);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The picked account name is shown in the form, and the payee code it returns sets
                // the payee spinner.
                Bundle bundle = data.getExtras();
                String text = null;

                if (bundle != null) {
                    text = bundle.getString("accountName");
                    accountId = bundle.getInt("accountId", 0);
                    // A payee of 1 or 2 overrides the spinner, including a value prefilled for
                    // editing, and other values leave it unchanged.
                    accountType = bundle.getInt("payee", -1);

                    if (accountType == 1) {
                        spinner_person.setSelection(1);
                    } else if (accountType == 2) {
                        spinner_person.setSelection(2);
                    }
                    // Fills the text that submission checks to decide whether an account was
                    // chosen.
                    accountBackResult.setText(text);

                }
                Log.d("text", text);
            }
        }
    }

}
