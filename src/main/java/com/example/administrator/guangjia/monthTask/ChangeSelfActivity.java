/*
 * Shows one person's monthly performance record: whether it is qualified, whether it was delayed,
 * the target amount and the date range. onCreate binds the views, takes a MonthTaskSelfBean from
 * the Intent and calls getData. getData posts that record's detailId with the user id to
 * UrlUtil.url8, parses the response's "info" object into a ChangeSelfBean and hands it to initData
 * to fill the text views.
 */
package com.example.administrator.guangjia.monthTask;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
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

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 业绩修改
 */

public class ChangeSelfActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, so they are null until
     * setContentView and bind have run.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iswrong)
    ImageView iswrong;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.detial)
    LinearLayout detial;
    @BindView(R.id.tv_deley)
    TextView deley;
    @BindView(R.id.tv_isgood)
    TextView isgood;
    private MonthTaskSelfBean monthTaskSelfBean;

    /**
     * Pattern that renders the start and end timestamps as year-month-day in the device's default
     * time zone.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_self);
        ButterKnife.bind(this);
        // The caller must put a MonthTaskSelfBean under this key; without it getData throws a
        // NullPointerException on getDetailId.
        monthTaskSelfBean = (MonthTaskSelfBean) getIntent().getSerializableExtra("MonthTaskSelfBean");
        setTitle("个人业绩改变", "");
        getData();
    }

    /**
     * 获取详细信息
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("detailId", monthTaskSelfBean.getDetailId() + "");
        // The response must carry a numeric code and a msg; if either is missing, the
        // JSONException is only printed and the screen stays empty.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url8, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("查看具体个人的月考核详情", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 fills the screen; any other code shows the server's msg as a
                    // toast.
                    if (code == 1) {
                        JSONObject js = jsonObj.getJSONObject("info");
                        // Only the inner "info" object is handed to Gson, so ChangeSelfBean's
                        // fields map to keys inside info, not to the outer envelope.
                        ChangeSelfBean changeSelfBean = new Gson().fromJson(js.toString(), ChangeSelfBean.class);
                        initData(changeSelfBean);
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures show one fixed toast; the server text in s is not shown.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Fills the four text views from the bean. The status fields treat 0 as "否" and any other
     * value as "是".
     */
    private void initData(final ChangeSelfBean changeSelfBean) {
        isgood.setText("是否合格:" + (changeSelfBean.getIsGood() == 0 ? "否" : "是"));
        deley.setText("是否延期:" + (changeSelfBean.getIsDelay() == 0 ? "否" : "是"));
        tvAmount.setText("金  额: " + changeSelfBean.getTaskAmount());
        // Boxing the times as Long makes SimpleDateFormat treat them as milliseconds since the
        // epoch; the two formatted dates are joined with a hyphen.
        tvTime.setText("时  间: " + dateFormater.format(Long.valueOf(changeSelfBean.getStarTime())) + "-" + dateFormater.format(Long.valueOf(changeSelfBean.getEndTime())));
    }

    /**
     * 月业绩不合格设为合格
     */
    private void setQualified() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("detailId", monthTaskSelfBean.getDetailId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url9, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("月业绩不合格设为合格", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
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

    /**
     * 战区经理延期
     */
    private void setLateTime() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("detailId", monthTaskSelfBean.getDetailId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url10, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("战区经理延长7天", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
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
