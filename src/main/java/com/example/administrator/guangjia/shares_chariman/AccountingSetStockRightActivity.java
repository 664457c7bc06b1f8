/*
 * Lets a user enter three stock figures for one person and send them to the server. onCreate reads
 * the person's info id from the Intent, and initView wires the submit button to initData. initData
 * trims and checks the total, position and work-years fields in that order, then posts them with
 * the device and user parameters. A code 1 reply closes the screen; any other reply or a network
 * failure only shows a toast, and the inputs stay for another try.
 */
package com.example.administrator.guangjia.shares_chariman;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AccountingSetStockRightActivity extends BaseActivity {

    private EditText stockMoreContent,unitStockMoreContent,workYearsStockMoreContent;
    private Button submitStock;
    /**
     * Trimmed inputs from the latest submit, set again at the start of every initData call.
     */
    private String stockText,unitText,workText;
    /**
     * Person record id read from the stockRightInfoId extra and sent as infoId; it is 0 when the
     * extra is absent.
     */
    private int personInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounting_set_stock_right);
        personInfoId = getIntent().getIntExtra("stockRightInfoId",0);
        initView();
    }

    private void initData() {
         stockText = stockMoreContent.getText().toString().trim();
         unitText = unitStockMoreContent.getText().toString().trim();
         workText = workYearsStockMoreContent.getText().toString().trim();

        // The nested checks stop at the first empty field, so with all three empty only the
        // total-stock prompt appears; because the text is trimmed, input made only of spaces
        // counts as empty.
        if (stockText != null && !stockText.equals("")) {//判空
            if (unitText != null && !unitText.equals("")) {
                if (workText != null && !workText.equals("")) {

                    String id = SpUtil.getString(this, "userId", "");
                    HttpUtils http = new HttpUtils();
                    RequestParams params = new RequestParams();
                    params.addBodyParameter("deviceToken", device_token);
                    params.addBodyParameter("deviceType", "android");
                    params.addBodyParameter("userId", id);
                    params.addBodyParameter("verCode", UrlUtil.code);
                    // The three values are sent exactly as typed, and nothing here checks that
                    // they are numbers.
                    params.addBodyParameter("infoId", ""+ personInfoId);
                    params.addBodyParameter("stock", "" + stockText);
                    params.addBodyParameter("positionStock", "" + unitText);
                    params.addBodyParameter("workStock", "" + workText);

                    http.send(HttpRequest.HttpMethod.POST, UrlUtil.setUserStock, params, new RequestCallBack<String>() {

                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            try {
                                JSONObject jsonObject = new JSONObject(responseInfo.result);
                                // optInt gives 0 when code is missing or not numeric, so such a
                                // reply takes the else branch and shows msg.
                                if (jsonObject.optInt("code")==1){
                                    ToastUtil.showLongToast("设置成功");
                                    // The screen closes only once the server has accepted the
                                    // values.
                                    finish();
                                }else ToastUtil.showLongToast(jsonObject.getString("msg"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            // Shows the message string that xUtils passes along with the failure.
                            ToastUtil.showLongToast(s);
                        }
                    });
                } else {
                    ToastUtil.showLongToast("请输入工龄股权总数");
                }
            } else {
                ToastUtil.showLongToast("请输入职位股权总数");
            }
        } else ToastUtil.showLongToast("请输入股权总数");

    }

    private void initView() {
        setTitle("人员股份设置","");

        stockMoreContent = (EditText) findViewById(R.id.stock_more_content);
        unitStockMoreContent = (EditText) findViewById(R.id.unit_stock_more_content);
        workYearsStockMoreContent = (EditText) findViewById(R.id.work_years_stock_more_content);

        submitStock = (Button) findViewById(R.id.submit_stock);
        submitStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();
            }
        });
    }
}
