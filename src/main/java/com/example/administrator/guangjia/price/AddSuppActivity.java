/*
 * Lets the user add a pharmaceutical supplier by name. Tapping the title's right-hand save button
 * reads the trimmed name, rejects it if empty, shows a progress dialog and posts it with the user
 * id and device info to UrlUtil.addMedSupplier. The server's message is always shown as a toast.
 * The screen closes only when the reply's code is 1.
 */
package com.example.administrator.guangjia.price;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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
import com.pgyersdk.crash.PgyCrashManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSuppActivity extends BaseActivity  implements View.OnClickListener{

    private EditText ed_name;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_boss_set layout; initView changes the field's hint so it asks for a
        // supplier name.
        setContentView(R.layout.activity_boss_set);
        initView();
    }

    public void initView(){
        setTitle("添加药厂","保存");
        tv_right.setOnClickListener(this);
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_name.setHint("药厂名称");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the right-hand title button's id starts a save; other clicks are ignored.
            case R.id.tv_baseright:
                savaTask();
                break;
        }
    }

    //保存 新建一个供应商
    private void savaTask(){
        // Trimming first means a name of only spaces is rejected like an empty one.
        String taskName = ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(taskName)){
            ToastUtil.showToast("药厂名称不能为空");
            return;
        }
        // The dialog is dismissed in both the success and the failure callback, so it does not
        // stay up after the request ends.
        showProgressDialog("正在保存");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("supplyName", taskName);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMedSupplier, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String str = responseInfo.result.toString();
                Log.i("添加药厂添加药厂",str);
                try {
                    JSONObject jsonObj = new JSONObject(str);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The message is shown for every parsed reply, whether or not the save worked;
                    // on any code other than 1 the screen stays open so the user can retry.
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is reported to the crash manager, and the
                    // screen stays open.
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
