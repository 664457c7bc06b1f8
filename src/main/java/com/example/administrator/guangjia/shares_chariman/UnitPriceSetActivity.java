/*
 * Shows and edits a single stock unit price held on the server. onCreate inflates the layout and
 * binds the EditText and submit button in initView. initData then posts the stored userId, the
 * inherited device_token and UrlUtil.code to fetch the current price, and writes it into the
 * EditText when the reply's code is 1. The submit button posts the trimmed text as stockMoney to a
 * second endpoint and closes the screen when that reply's code is 1. Both requests are
 * asynchronous, and their callbacks only touch the views and show toasts.
 */
package com.example.administrator.guangjia.shares_chariman;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UnitPriceSetActivity extends BaseActivity {

    @SuppressLint("WrongViewCast")
    private EditText unitPrice;
    private Button sharesSubmit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_price_set);
        // initView runs first so that unitPrice and sharesSubmit are assigned before the fetch
        // callback or a click can use them.
        initView();
        initData();
    }

    private void initData() {

        // The user id comes from shared preferences and falls back to an empty string when none is
        // stored; it is sent without any check.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getStockMoney, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("shares", responseInfo.result);
                String s = responseInfo.result;
                // Stays null when Gson throws on a malformed body, and the null check below then
                // returns without telling the user.
                SharesBean mDataList = null;
                try {
                    mDataList = (new Gson()).fromJson(s, new TypeToken<SharesBean>() {
                    }.getType());
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                if (mDataList == null) {
                    return;
                }
                if (mDataList.getCode()==1){
                    // Concatenating with an empty string turns the price into text, so a price of
                    // 12.5 is shown as 12.5.
                    unitPrice.setText(mDataList.getStockMoney()+"");
                }else {
                    // Any other code shows only the number itself, for example 0, not a message
                    // from the server.
                    ToastUtil.showLongToast(mDataList.getCode()+"");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showLongToast(s);
            }
        });

    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        setTitle("股权价值设置","");
         unitPrice = findViewById(R.id.unit_price_content);
         sharesSubmit = findViewById(R.id.shares_submit);
         sharesSubmit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 String uninText = unitPrice.getText().toString().trim();
                 // trim() makes whitespace-only input count as empty, so such input is rejected
                 // with a prompt and no request is sent.
                 if(uninText == null || uninText.equals("")){
                     ToastUtil.showLongToast("请输入单价");
                 }else {
                     String id = SpUtil.getString(UnitPriceSetActivity.this, "userId", "");

                     HttpUtils http = new HttpUtils();
                     RequestParams params = new RequestParams();
                     // The text is sent as typed after trimming; no numeric check is made here.
                     params.addBodyParameter("stockMoney", uninText);
                     params.addBodyParameter("deviceToken", device_token);
                     params.addBodyParameter("deviceType", "android");
                     params.addBodyParameter("userId", id);
                     params.addBodyParameter("verCode", UrlUtil.code);

                     http.send(HttpRequest.HttpMethod.POST, UrlUtil.setStockMoney, params, new RequestCallBack<String>() {
                         @Override
                         public void onSuccess(ResponseInfo<String> responseInfo) {
                             try {
                                 // optInt yields 0 when the reply has no code field, so such a
                                 // reply falls into the failure branch.
                                 int result = new JSONObject(responseInfo.result).optInt("code");
                                 if (result == 1){
                                     ToastUtil.showLongToast("设置成功");
                                     // Only a code of 1 closes the screen; on failure the screen
                                     // stays open so the user can retry.
                                     finish();
                                 }else {
                                     ToastUtil.showLongToast("设置失败");
                                 }
                             } catch (JSONException e) {
                                 // Unparseable JSON is reported as a failure and the stack trace is logged.
                                 ToastUtil.showLongToast("设置失败");
                                 e.printStackTrace();
                             }
                         }

                         @Override
                         public void onFailure(HttpException e, String s) {
                                // Shows the error text handed over by the HTTP library.
                                ToastUtil.showLongToast(s);
                         }
                     });
                 }
             }
         });
    }

}
