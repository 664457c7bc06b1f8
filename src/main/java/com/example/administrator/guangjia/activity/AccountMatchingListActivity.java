/*
 * Form for adding an account-matching entry: an account name, a payee picked from a spinner, and a
 * switch choosing automatic or manual matching. Submitting checks that a name was typed and a real
 * payee chosen, maps the payee to a numeric code and posts everything. If the server replies with
 * the exact expected success body, the screen toasts and closes; otherwise it stays open. The back
 * image simply finishes the activity.
 */
package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

public class AccountMatchingListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private EditText reallyAccountName;
    private Spinner receivablesName;
    private TextView accountIdentificationAutomatic;
    private Button accountAddSubmit;
    private Switch isAutomatic;
    /**
     * Sent as autoMatch: 1 means automatic, 2 manual; starts at 1 and changes only when the switch
     * is toggled.
     */
    private int autoMatic = 1;

    private List<String> listSpinnerData;
    /**
     * Payee code chosen on submit from the spinner text and sent as payees.
     */
    private int receivablesNameIdeIdentification;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_matching_list);
        initView();
        initData();
    }

    private void initView() {
        ImageView accountAddBack = (ImageView) findViewById(R.id.account_add_back);
        accountAddBack.setOnClickListener(this);

        //账户名称
        reallyAccountName = (EditText) findViewById(R.id.really_account_name);
        //收款人名称
        receivablesName = (Spinner) findViewById(R.id.receivables_name);
        //是否自动匹配
        isAutomatic = (Switch) findViewById(R.id.is_automatic);
        //识别来账名称标识
        accountIdentificationAutomatic = (TextView) findViewById(R.id.account_Identification_name_automatic);
        //提交添加用户信息
        accountAddSubmit = (Button) findViewById(R.id.account_add_submit);
        accountAddSubmit.setOnClickListener(this);
    }

    private void initData() {
        initSpinner();
        // Keeps the label and autoMatic in step with the switch on every toggle.
        isAutomatic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    accountIdentificationAutomatic.setText("自动匹配");
                    autoMatic = 1;
                } else {
                    autoMatic = 2;
                    accountIdentificationAutomatic.setText("手动匹配");
                }
            }
        });
    }

    private void initSpinner() {
        listSpinnerData = new ArrayList<String>();
        // The first entry is a placeholder that submit rejects; the other three entries map to
        // payee codes on submit.
        listSpinnerData.add("请选择");
        listSpinnerData.add("赵董");
        listSpinnerData.add("孙丽丽");
        listSpinnerData.add("待定");

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, listSpinnerData);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        receivablesName.setAdapter(adapter);
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.account_add_back:
                finish();
                break;
            case R.id.account_add_submit:
                //添加账户数据匹配列表
                requestServiceMatchingList();
                break;
        }
    }

    private void requestServiceMatchingList() {
        String accountName = reallyAccountName.getText().toString().trim();
        // Name is trimmed first, so a name made only of spaces counts as missing and triggers the
        // prompt.
        if (!accountName.equals("") && accountName != null) {
            String receivablesPerson = receivablesName.getSelectedItem().toString();
            if (!receivablesPerson.equals("") && receivablesPerson != null && !receivablesPerson.equals("请选择")) {
                // The second entry maps to 1, the third to 2 and the fourth to 0.
                switch (receivablesPerson) {
                    case "赵董":
                        receivablesNameIdeIdentification = 1;
                        break;
                    case "孙丽丽":
                        receivablesNameIdeIdentification = 2;
                        break;
                    case "待定":
                        receivablesNameIdeIdentification = 0;
                        break;
                }
                String id = SpUtil.getString(this, "userId", "");
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                // Unlike the other screens here, deviceToken and verCode are fixed literals, not
                // taken from device_token and UrlUtil.code.
                params.addBodyParameter("deviceToken", "");
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("groupId", "");
                params.addBodyParameter("userId", id);
                params.addBodyParameter("verCode", "36");
                params.addBodyParameter("token", "android_" + id);
                params.addBodyParameter("accountName", accountName);
                // Numbers are sent as text, for example manual matching sends "2".
                params.addBodyParameter("autoMatch", autoMatic + "");
                params.addBodyParameter("payees", receivablesNameIdeIdentification + "");

                http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMoney, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // Success is detected only by an exact string match, so different key
                        // order or added whitespace would not count; any other body leaves the
                        // screen open with no message.
                        if (responseInfo.result.equals("{\"msg\":\"添加成功\",\"code\":1}")) {
                            ToastUtil.showToast("添加成功");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Network failure shows a toast and keeps the form filled in.
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
            } else {
                // Shown when the placeholder is still selected.
                ToastUtil.showToast("请选择收款人名称");
            }

        } else {
            // Shown when the account name is empty after trimming.
            ToastUtil.showToast("请输入账户名称");
        }


    }
}
