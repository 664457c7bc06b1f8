/*
 * Edits a performance task passed in as the achieveTaskBean extra, and POSTs the count, amount,
 * day count and check type to UrlUtil.setTreatTask, closing the screen when the server reports
 * success. The type field holds "num", "amount" or "all"; it is set from the bean or from a choice
 * dialog, and setDisplay uses it to show or hide the count and amount rows. A text watcher on the
 * count and day fields strips leading zeros as the user types.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AchieveTaskBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class AchieveSetActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Dialog labels; index 0, 1 and 2 map to type "num", "amount" and "all" in dialogShow.
     */
    final String[] items = new String[] {
            "按笔数",
            "按金额",
            "按笔数和金额"
    };
    private TextView tv_type;
    private EditText ed_num;
    private EditText ed_amount;
    private EditText ed_day;
    private AchieveTaskBean achieveTaskBean;
    /**
     * Sent as the "type" parameter; stays null when no bean was passed or the bean's type matches
     * none of the three values, until the dialog sets it.
     */
    private String type;
    private View ll_num;
    private View ll_amount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achieve_set);
        // Fields are prefilled only when this extra is present; save reads its task id.
        achieveTaskBean = (AchieveTaskBean) getIntent().getSerializableExtra("achieveTaskBean");
        setTitle("业绩考核设置","");
        initView();
    }

    public void initView() {
        View rl_type = findViewById(R.id.rl_type);
        rl_type.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.tv_type);
        ll_num = findViewById(R.id.ll_num);
        ll_amount = findViewById(R.id.ll_amount);
        ed_num = (EditText) findViewById(R.id.ed_num);
        ed_amount = (EditText) findViewById(R.id.ed_amount);
        ed_day = (EditText) findViewById(R.id.ed_day);
        // Prefills all three fields and copies the type only when it is one of the three known
        // values.
        if(achieveTaskBean != null){
            ed_num.setText(achieveTaskBean.getTaskNum()+"");
            ed_amount.setText(achieveTaskBean.getTaskAmount() +"");
            ed_day.setText(achieveTaskBean.getDays()+"");
            if("num".equals(achieveTaskBean.getType())){
                type = "num";
            }else if("amount".equals(achieveTaskBean.getType())){
                type = "amount";
            }else if("all".equals(achieveTaskBean.getType())){
                type = "all";
            }
            setDisplay();
        }
        ed_num.addTextChangedListener(this);
        ed_day.addTextChangedListener(this);
        TextView tv_save = (TextView) findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
    }

    /**
     * "num" shows only the count row, "amount" only the amount row, and "all" both; any other type
     * leaves the rows as they are.
     */
    private void setDisplay() {
        if("num".equals(type)){
            tv_type.setText("按笔数");
            ll_num.setVisibility(View.VISIBLE);
            ll_amount.setVisibility(View.GONE);
        }else if("amount".equals(type)){
            tv_type.setText("按金额");
            ll_num.setVisibility(View.GONE);
            ll_amount.setVisibility(View.VISIBLE);
        }else if("all".equals(type)){
            tv_type.setText("按笔数和金额");
            ll_num.setVisibility(View.VISIBLE);
            ll_amount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_type:
                dialogShow(items);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    /**
     * Checks count, amount and days in that order and stops at the first empty one with a toast;
     * all three are required whatever the type, and the request is sent only when all are filled.
     */
    private void save() {
        String num = ed_num.getText().toString().trim();
        if(TextUtils.isEmpty(num)){
            ToastUtil.showToast("业绩笔数不能为空");
        }else{
            String amount = ed_amount.getText().toString().trim();
            if(TextUtils.isEmpty(amount)){
                ToastUtil.showToast("业绩金额不能为空");
            }else{
                String day = ed_day.getText().toString().trim();
                if(TextUtils.isEmpty(day)){
                    ToastUtil.showToast("考核天数不能为空");
                }else{
                    String id = SpUtil.getString(this, "userId", "");
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken", device_token);
                    params.addBodyParameter("deviceType", "android");
                    params.addBodyParameter("userId", id);
                    params.addBodyParameter("verCode", UrlUtil.code);
                    // Ties the update to the task that opened this screen.
                    params.addBodyParameter("taskId", achieveTaskBean.getTaskId()+"");
                    params.addBodyParameter("taskNum", num);
                    params.addBodyParameter("taskAmount",amount);
                    params.addBodyParameter("days", day);
                    params.addBodyParameter("type", type);
                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.setTreatTask, params, new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            Log.i("张三设置业绩任务",responseInfo.result.toString());
                            try {
                                JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                int code = jsonObj.getInt("code");
                                String  msg = jsonObj.getString("msg");
                                // Code 1 shows the message and closes the screen; any other code
                                // shows it and keeps the form open for correction.
                                if(code == 1){
                                    ToastUtil.showToast(msg);
                                    finish();
                                }else {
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
            }
        }
    }

    /**
     * Each choice sets type from the tapped index and redraws the rows at once.
     */
    private void dialogShow(String[] items){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which){
                    case 0:
                       type = "num";
                        break;
                    case 1:
                       type = "amount";
                        break;
                    case 2:
                       type = "all";
                        break;
                }
               setDisplay();
            }
        });
        builder.create().show();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        int len = editable.toString().length();

        if (len >= 1 && text.startsWith("0")) {
            editable.replace(0, 1, "");
        }
    }
}
