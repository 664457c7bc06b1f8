/*
 * Lets the user change one role's monthly performance task amount and post it to the server.
 * onCreate reads the MonthTaskBean from the Intent, and initView shows its role name and current
 * amount. Tapping the title bar's right text runs savaMonthTask, which checks the amount, sends a
 * POST and closes the screen when the server answers with code 1.
 */
package com.example.administrator.guangjia.monthTask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import org.json.JSONException;
import org.json.JSONObject;

public class MonthTaskSetActivity extends BaseActivity {
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ed_amount)
    EditText edAmount;
    private MonthTaskBean monthTaskBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_task_set);
        ButterKnife.bind(this);
        // The caller must put the bean in the Intent under "MonthTaskBean". initView uses it right
        // away, so it has to be read before initView runs.
        monthTaskBean = (MonthTaskBean) getIntent().getSerializableExtra("MonthTaskBean");
        initView();
    }

    private void initView() {
        setTitle("月业绩任务设置", "保存");
        tvName.setText(monthTaskBean.getRoleName());
        // Joining the amount with "" turns it into text for the field.
        edAmount.setText(monthTaskBean.getTaskAmount() + "");
        edAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Adds a zero in front of a leading dot, so ".5" becomes "0.5". The insert fires
                // afterTextChanged again, but the text then starts with "0", so it does not
                // repeat.
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
            }
        });

    }

    private void savaMonthTask() {
        String s = edAmount.getText().toString().trim();
        // Stops on blank input or any value that parses to zero, such as "0", "0.00" or "0." (the
        // watcher turns a lone "." into "0."). No request is built in that case.
        if (TextUtils.isEmpty(s) || Double.parseDouble(s) == 0) {
            ToastUtil.showToast("金额不能为空或0");
            return;
        }
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("taskId", monthTaskBean.getTaskId() + "");
        // "days" is always sent as the fixed value "30", together with the trimmed amount text as
        // typed.
        params.addBodyParameter("days", "30");
        params.addBodyParameter("taskAmount", s);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url28, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("设置月业绩任务", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    // Only code 1 closes the screen. Any other code keeps the user here with the
                    // server's msg shown as a toast. A body that is not JSON or lacks code or msg
                    // is only printed.
                    if (code == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows a toast and leaves the screen open, so the user can
                // press save again.
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

    /**
     * tv_baseright is the right-hand title text that setTitle labels "保存".
     */
    @OnClick(R.id.tv_baseright)
    public void onViewClicked() {
        savaMonthTask();

    }
}
