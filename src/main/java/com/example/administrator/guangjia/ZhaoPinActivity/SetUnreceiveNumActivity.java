/*
 * Shows and edits two counts. onCreate sends two independent POSTs to read the current values.
 * Each reply fills its own EditText, in whatever order the replies arrive. Each submit button
 * posts its field's text as "number" to its own endpoint. A progress dialog stays up while the
 * request runs, and the returned message is toasted. Every call gets its own anonymous callback,
 * so the request codes 0, 1, 3 and 4 are never used to route replies.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.DisPensingNumBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.bean.UnreceiveNumBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SetUnreceiveNumActivity extends BaseActivity {

    @BindView(R.id.et_daiShouNum)
    EditText mEtDaiShouNum;
    @BindView(R.id.et_xianJinDaiShouNum)
    EditText mEtXianJinDaiShouNum;

    /**
     * Shared by both submit callbacks; it holds whichever reply was parsed last.
     */
    private SuccessBean successBean;
    /**
     * Filled only by the reply to the first read request in onCreate.
     */
    private UnreceiveNumBean mUnreceiveNumBean;
    private DisPensingNumBean mDisPensingNumBean;

    @OnClick({R.id.btn_submit1, R.id.btn_submit2})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit1:
                // Every press shows the dialog, and its callback dismisses it on both success and
                // failure.
                showProgressDialog("请稍后...");
                Map<String, String> mapSetUnreceive = new HashMap<>();
                mapSetUnreceive.put("deviceToken", device_token);
                mapSetUnreceive.put("deviceType", "android");
                mapSetUnreceive.put("userId", userId);
                mapSetUnreceive.put("verCode", UrlUtil.code);
                // The text is sent as typed, with no trimming or numeric check. An empty field
                // sends an empty string.
                mapSetUnreceive.put("number", mEtDaiShouNum.getText().toString());
                OkGoUtil.postHttp(3, UrlUtil.UrlSetUnreceiveNum, mapSetUnreceive, new HttpCallback() {
                    @Override
                    public void onSuccess(int requestCode, String json) {
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        ToastUtil.showToast(successBean.getMsg());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtil.showToast("网络偷懒了");
                        dismissProgressDialog();
                    }
                });
                break;
            // Same flow as the first button; only the source field, the endpoint and the request
            // code differ.
            case R.id.btn_submit2:
                showProgressDialog("请稍后...");
                Map<String, String> mapDispensing = new HashMap<>();
                mapDispensing.put("deviceToken", device_token);
                mapDispensing.put("deviceType", "android");
                mapDispensing.put("userId", userId);
                mapDispensing.put("verCode", UrlUtil.code);
                mapDispensing.put("number", mEtXianJinDaiShouNum.getText().toString());
                // This callback writes to successBean too, so two quick presses of different
                // buttons overwrite each other's parsed result.
                OkGoUtil.postHttp(4, UrlUtil.UrlSetDispensingNum, mapDispensing, new HttpCallback() {
                    @Override
                    public void onSuccess(int requestCode, String json) {
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        ToastUtil.showToast(successBean.getMsg());
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                        ToastUtil.showToast("网络偷懒了");
                        dismissProgressDialog();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_unreceive_num);
        ButterKnife.bind(this);
        // The empty second argument passes no text for the title's right-hand label.
        setTitle("设置自动审核笔数", "");

        // Each read request builds its own map, so the two requests in flight never share
        // parameters.
        Map<String, String> mapUnreceive = new HashMap<>();
        mapUnreceive.put("deviceToken", device_token);
        mapUnreceive.put("deviceType", "android");
        mapUnreceive.put("userId", userId);
        mapUnreceive.put("verCode", UrlUtil.code);
        OkGoUtil.postHttp(0, UrlUtil.UrlGetUnreceiveNum, mapUnreceive, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                mUnreceiveNumBean = new Gson().fromJson(json, UnreceiveNumBean.class);
                // Overwrites whatever the user may have typed, if the reply arrives after editing
                // starts.
                mEtDaiShouNum.setText(mUnreceiveNumBean.getUnreceiveNum());
            }

            @Override
            public void onFail(Throwable throwable) {
                ToastUtil.showToast("网络偷懒了");
            }
        });

        Map<String, String> mapDispensing = new HashMap<>();
        mapDispensing.put("deviceToken", device_token);
        mapDispensing.put("deviceType", "android");
        mapDispensing.put("userId", userId);
        mapDispensing.put("verCode", UrlUtil.code);
        // Sent right after the first read without waiting for it, so the two replies can arrive in
        // either order.
        OkGoUtil.postHttp(1, UrlUtil.UrlGetDispensingNum, mapDispensing, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                 mDisPensingNumBean = new Gson().fromJson(json, DisPensingNumBean.class);
                mEtXianJinDaiShouNum.setText(mDisPensingNumBean.getDispensingNum());
            }

            @Override
            public void onFail(Throwable throwable) {
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }
}
