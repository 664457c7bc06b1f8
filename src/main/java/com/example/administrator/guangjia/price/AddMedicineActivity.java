/*
 * A form that adds a medicine with a name and its prices and posts it to the server. initView
 * sets the title, sends clicks on the title bar's right text to onClick and adds the zero-prefix
 * watcher to both price fields. onClick sends the tv_baseright id to savaTask. savaTask checks the
 * input, shows a progress dialog, POSTs the medicine and closes the screen on code 1.
 */
package com.example.administrator.guangjia.price;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ConvertUtil;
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

public class AddMedicineActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_buy)
    EditText edBuy;
    @BindView(R.id.ed_sale)
    EditText edSale;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_med);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        setTitle("添加药品", "保存");
        // tv_right comes from BaseActivity. Its clicks arrive at onClick below, which acts only
        // when the id is tv_baseright.
        tv_right.setOnClickListener(this);

        edBuy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A buy price typed as ".8" is rewritten to "0.8". The inserted zero makes the
                // next pass see no leading dot, so it stops.
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
            }
        });
        edSale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sale field follows the same rule: a leading dot gets a zero in front.
                if (s.toString().startsWith(".")) {
                    s.insert(0, "0");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Any other id falls through and nothing happens.
        switch (v.getId()) {
            case R.id.tv_baseright:
                savaTask();
                break;
        }
    }

    private void savaTask() {
        String name = edName.getText().toString().trim();
        // The name is checked first. If both fields are empty, only the name message appears and
        // the price is not checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("药品名称不能为空");
            return;
        }
        String s = edBuy.getText().toString().trim();
        // A blank buy price, text that is not a number, or one that parses to zero such as "0" or
        // "0.", stops the save before the dialog or request.
        if (ConvertUtil.convertToDouble(s, 0) == 0) {
            ToastUtil.showToast("进价不能为空或0");
            return;
        }
        // The dialog is closed in both onSuccess and onFailure, so every finished request removes
        // it.
        showProgressDialog("正在保存");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("medicineName", name);
        params.addBodyParameter("buyPrice", s);
        params.addBodyParameter("salePrice", edSale.getText().toString().trim());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMedicine, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String s1 = responseInfo.result.toString();
                Log.i("会计添加药品会计添加药品", s1);
                try {
                    JSONObject jsonObj = new JSONObject(s1);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    // Only code 1 closes the form. Otherwise the server's msg is shown and the
                    // entered values stay, so the user can retry.
                    if (code == 1) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The dialog is closed before the toast, so a failed request does not leave it
                // blocking the form.
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }

}
