/*
 * Shows one meeting's details and offers to approve or delete it. The MeetBean passed in the
 * intent supplies the meetId, and getData posts that to fetch the full record. The handler then
 * replaces meetBean with the server's version and fills the text views. The approve button is
 * shown only when the stored int "shenfeng" is 3, and the delete button is hidden when the intent
 * flag isFromPersonal is true. Both actions post the meetId and close the screen when the server
 * returns code 1.
 */
package com.example.administrator.guangjia.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MeetBean;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议详情界面
 */
public class MeetDetailActivity extends BaseActivity implements View.OnClickListener {
    private MeetBean meetBean;
    private TextView tv_type, tv_speaker, tv_time, tv_content, tv_pass;
    /**
     * Read from the intent with default false; when true the delete button is hidden.
     */
    private boolean isFromPersonal;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_detail);
        // Callers must pass the "bean" extra, because getData reads its meetId straight away.
        meetBean = (MeetBean) getIntent().getSerializableExtra("bean");
        isFromPersonal = getIntent().getBooleanExtra("isFromPersonal", false);
        setTitle("会议详情", "删除");
        initView();
        getData();
    }

    public void initView() {
        TextView tv_baseright = (TextView) findViewById(R.id.tv_baseright);
        if (isFromPersonal) {
            // A view set to GONE receives no touches, so the click listener attached below does
            // nothing then.
            tv_baseright.setVisibility(View.GONE);
        }
        tv_baseright.setOnClickListener(this);

        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_speaker = (TextView) findViewById(R.id.tv_speaker);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        // An absent value defaults to 1 and so also hides the approve button.
        if (SpUtil.getInt(this, "shenfeng", 1) != 3) {
            tv_pass.setVisibility(View.GONE);
        }
        tv_pass.setOnClickListener(this);
    }

    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("meetId", "" + meetBean.getMeetId());
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.meetDetail,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("会议记录详情"+"会议记录详情", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                // Unlike the list request, info here is a single object.
                                JSONObject js = jsonObj.getJSONObject("info");
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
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

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONObject data = (JSONObject) msg.obj;
                    Gson gson = new Gson();
                    // Replaces the intent's bean with the server copy, so later approve and delete
                    // calls use the server's meetId and verify state.
                    meetBean = gson.fromJson(data.toString(), MeetBean.class);
                    initData();
                    break;
            }
        }
    };

    public void initData() {
        if (meetBean != null) {
            tv_type.setText(meetBean.getType());
            tv_speaker.setText(meetBean.getSpeaker());
            tv_time.setText(meetBean.getMeetDate());
            tv_content.setText(meetBean.getContent());
            // A verify value of 0 labels the button as an action and 1 marks it as done. Any other
            // value leaves the layout's own text.
            if (meetBean.getVerify() == 0) {
                tv_pass.setText("通过");
            } else if (meetBean.getVerify() == 1) {
                tv_pass.setText("已通过");
                // This runs after initView's setOnClickListener, which sets clickable to true, so
                // the false set here is kept.
                tv_pass.setClickable(false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                // passMeet and deleteMeet both read meetBean.getMeetId, so they run only when a
                // bean is present.
                if (meetBean != null) passMeet();
                break;
            case R.id.tv_baseright:
                if (meetBean != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("友情提示");
                    builder.setMessage("你确定要删除此会议吗");
                    builder.setNegativeButton("取消", null);
                    // Deletion runs only on the positive button, and the negative button just
                    // closes the dialog.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            deleteMeet();
                        }
                    });
                    builder.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 通过会议记录
     */
    private void passMeet() {
        // Sends the same identifying fields as getData, but to the verify endpoint.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("meetId", "" + meetBean.getMeetId());
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.meetVerify,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("会议记录审核"+"会议记录审核", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                // On success the server's message is shown and the screen closes;
                                // on failure it stays open so the user can try again.
                                finish();
                            } else {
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

    /**
     * 删除会议记录
     */
    private void deleteMeet() {
        // Sends the same fields as passMeet, but to the delete endpoint.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("meetId", "" + meetBean.getMeetId());
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.delMeeting,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("会议记录删除"+"会议记录删除", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                // Closing after a successful delete keeps the user off a record
                                // that no longer exists.
                                finish();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // A network failure only shows a toast, and the screen stays open for
                        // another attempt.
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }
}
