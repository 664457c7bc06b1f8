/*
 * Collects one meeting record and posts it to the server. The type is picked from the fixed
 * `items` list in a dialog. Speaker and content are typed in. The date starts as today and can be
 * changed with a date picker. The dialog and date callbacks write the shared `type` and `time`
 * fields, and the save click reads the form fields and checks them in a fixed order. Only when all
 * four are non-empty does `saveMinutes` send them by xUtils POST to `UrlUtil.addMeeting`. A
 * response with code 1 closes the screen.
 */
package com.example.administrator.guangjia.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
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

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddMeetActivity  extends BaseActivity implements View.OnClickListener {
    private TextView tv_type,tv_time;
    private EditText ed_speaker,ed_content;
    /**
     * Options offered by the type dialog; the chosen string itself, not its index, is what gets
     * sent as "type".
     */
    final String items[] = {"周三大会", "管理会", "周四反省会", "其他会议"};
    /**
     * `type` is written only by the dialog callback, so save is refused until a choice is made.
     * `time` is set in `initView`, by the date picker, and again at save. `speaker` and `content`
     * are read from their fields at save.
     */
    private String type,speaker,time,content;
    /**
     * Sent as its decimal string, so 0 goes out as "0".
     */
    private int isSelf=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `initView`, because every `findViewById` there looks in
        // this layout.
        setContentView(R.layout.activity_add_meet);
        // `setTitle` comes from `BaseActivity`; the second argument is the label of the right-hand
        // title button, which `initView` wires to open `MinutesActivity`.
        setTitle("会议记录","记录");
        initView();
    }

    public void initView() {
        TextView tv_baseright=(TextView) findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);
        View view_type = findViewById(R.id.view_type);
        view_type.setOnClickListener(this);
        View view_time=findViewById(R.id.view_time);
        view_time.setOnClickListener(this);
        tv_type= (TextView) findViewById(R.id.tv_type);
        ed_speaker= (EditText) findViewById(R.id.ed_speaker);
        tv_time= (TextView) findViewById(R.id.tv_time);
        ed_content= (EditText) findViewById(R.id.ed_content);
        View tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);
        //获取当前时间
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        time= dateFormater.format(d);
        tv_time.setText(time);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_type:
                dialogShow(tv_type, items);
                break;
            case R.id.view_time://选择时间控件
                // The picker always opens on today's date, not on the date currently shown in
                // `tv_time`.
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int day) {
                        // `DatePicker` months are 0-based, hence the +1, and month and day below
                        // 10 get a leading zero. For example, month index 8 and day 7 give
                        // "-09-07", matching the `SimpleDateFormat` pattern.
                        time = "" + year + "-" + (month + 1 > 9 ? "" + (month + 1) : "0" + (month + 1)) + "-" + (day > 9 ? "" + day : "0" + day);
                        tv_time.setText(time);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_baseright://更多
                startActivity(new Intent(this,MinutesActivity.class));
                break;
            case R.id.tv_save:
                // Each failed check shows a toast and breaks out of the switch, so later checks
                // and the save are skipped; only the first missing field is reported.
                if(TextUtils.isEmpty(type)){
                    ToastUtil.showToast("会议类型不能为空");
                    break;
                }
                speaker=ed_speaker.getText().toString().trim();
                if(TextUtils.isEmpty(speaker)){
                    ToastUtil.showToast("主讲人不能为空");
                    break;
                }
                // The date is re-read from the view rather than trusting the field, so what is
                // sent is exactly what is displayed.
                time =tv_time.getText().toString().trim();
                if(TextUtils.isEmpty(time)){
                    ToastUtil.showToast("会议时间不能为空");
                    break;
                }
                content=ed_content.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showToast("会议内容不能为空");
                    break;
                }
                saveMinutes();
                break;
        }
    }

    /**
     * Uses `items[which]` as the selected value: it sets the shared `type` field and the given
     * label, then closes the dialog.
     */
    private void dialogShow(final TextView view, final String items[]){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                     dialog.dismiss();
                     type=items[which];
                     view.setText(type);
            }
        });
        builder.create().show();
    }

    //    保存会议记录
    private void saveMinutes() {
        // The user id comes from shared preferences; when none is stored, "" is sent.
        String id = SpUtil.getString(this,"userId","");
        if("311".equals(id)){
            isSelf=0;
        }
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // `device_token` is inherited from `BaseActivity` and sent with the request.
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("type", type);
        params.addBodyParameter("speaker", speaker);
        params.addBodyParameter("meetDate", time);
        params.addBodyParameter("content", content);
        params.addBodyParameter("isSelf", isSelf + "");
        // The request is asynchronous, so this method returns at once; the callbacks below run
        // later.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMeeting, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("保存会议保存会议", responseInfo.result.toString());
                try {
                    // The reply must be JSON with an int "code" and a string "msg". If either is
                    // missing or the body is not JSON, the `JSONException` is only printed and the
                    // user sees nothing.
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Either way the server's msg is toasted; only code 1 also closes the screen,
                    // so on other codes the form keeps its input for another try.
                    if (code == 1) {
                        ToastUtil.showToast(msg);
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
                // Network or HTTP failures get a generic toast and leave the form open.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
