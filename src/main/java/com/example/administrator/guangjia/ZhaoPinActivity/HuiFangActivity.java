/*
 * Lets the user pick a follow-up interval in days for one patient and posts it to the server.
 * onCreate reads the patient id from the launching intent and the user id from SpUtil, and the
 * radio listener keeps the chosen interval in day. The commit button goes through commit(), which
 * refuses an empty day and otherwise posts the parameters via OkGoUtil with this activity as
 * callback. onSuccess parses a SuccessBean: code 1 closes the screen, any other code shows the
 * server's message.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.Logger;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HuiFangActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.rg_days)
    RadioGroup mRgDays;

    Gson gson = new Gson();
    private SuccessBean successBean;
    private String patientId = "";
    private String contactWay = "";
    /**
     * Stays "" until a radio button is checked; commit() relies on that empty value to block
     * submission.
     */
    private String day = "";
    private String id = "";

    /**
     * Filled only by the time picker in dialogs() as a zero-padded "HH:mm" string.
     */
    private String huiFangDate = "";

    @OnClick({R.id.btn_commit})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang);
        ButterKnife.bind(this);
        patientId = getIntent().getStringExtra("patientId");

        // Falls back to "" when no user id is stored, and that empty value is still sent.
        id = SpUtil.getString(this, "userId", "");
        mRgDays.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {

                // Reads the group's current selection rather than checkedId; an id outside the
                // four cases leaves day at its previous value.
                switch (mRgDays.getCheckedRadioButtonId()) {
                    case R.id.rb_3:
                        day = "3";
                        break;
                    case R.id.rb_5:
                        day = "5";
                        break;
                    case R.id.rb_7:
                        day = "7";
                        break;
                    case R.id.rb_15:
                        day = "15";
                        break;
                }
            }
        });


    }

    private void commit() {
        if (day.isEmpty()) {
            ToastUtil.showToast("请选择回访天数");
        } else {
            Map<String, String> map = new HashMap<>();
            // device_token is inherited from BaseActivity; it is not set in this class.
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("patientId", patientId);
            map.put("days", day);
            // Request code 0 is not inspected in onSuccess, so every response here is treated as
            // the result of this post.
            OkGoUtil.postHttp(0, UrlUtil.setHuiFang, map, this);
        }

    }

    private void dialogs() {
        // 24-hour picker that starts at 00:00; the choice is only stored in huiFangDate, not sent
        // anywhere by this class.
        TimePickerDialog dialog = new TimePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Log.e("eeeeeeeee", "onTimeSet: " + hourOfDay + "---" + minute);
                huiFangDate = dateOneToTwo(hourOfDay) + ":" + dateOneToTwo(minute);
            }
        }, 0, 0, true);
        dialog.show();

    }

    /**
     * Pads single digits for clock display, e.g. 7 gives "07" while 12 stays "12".
     */
    private String dateOneToTwo(int time) {
        if (time < 10) {
            return "0" + time;
        } else {
            return String.valueOf(time);
        }

    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Parsing, the toast and finish() all run inside runOnUiThread, so they reach the UI
        // thread whatever thread the callback arrives on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                successBean = gson.fromJson(json, SuccessBean.class);
                if (successBean.getCode() == 1) {
                    ToastUtil.showToast("设置成功");
                    finish();
                } else {
                    ToastUtil.showToast(successBean.getMsg());
                }
                Logger.e("hhhhhhh", json);
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("请求失败");
    }
}
