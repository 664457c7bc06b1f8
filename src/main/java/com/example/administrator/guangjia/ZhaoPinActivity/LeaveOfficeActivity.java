/*
 * Runs a leave-request screen where the user picks leave or the other request type, sets a start
 * and end time for leave, and writes a reason before submitting. The radio group sets leaveLabel
 * and shows which reviewer will handle the request. The time picker stores the chosen dates in
 * date1 and date2, works out the length in days, and sends it through the handler to update that
 * reviewer text. The submit button checks the allowed hour window and then calls getDate, which
 * fills the shared map and posts it with OkGoUtil. The server reply comes back in onSuccess or
 * onFail.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own HttpCallback, so the single submit request with request code 0 reports back to
 * onSuccess or onFail here.
 */
public class LeaveOfficeActivity extends BaseActivity implements HttpCallback {

    String tag = "请假";
    String teamName;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    private CommonAdapter adapter;
    @BindView(R.id.tv_basetitle)
    TextView title;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.subname)
    TextView editSubname;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.radiobutn_qj)
    RadioButton radiobutnQj;
    @BindView(R.id.radiobutn_tb)
    RadioButton radiobutnTb;
    @BindView(R.id.line_group)
    RadioGroup lineGroup;
    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    private PopupWindow popupwindow;
    ListView lv_group;

    List<String> groups;

    private List<A_moneyBean.InfoBean> mDataList1 = new ArrayList<>();
    private List<A_team.InfoBean> mDataList2 = new ArrayList<>();
    @BindView(R.id.view22)
    WheelView view22;


    /**
     * Field initializers run when the activity object is built, so useName, groupID and infold are
     * read once and keep those values for the life of the screen.
     */
    String useName = SpUtil.getString(this, "realName", "");
    String type;
    String flag;
    @BindView(R.id.line_title)
    LinearLayout lineTitle;
    @BindView(R.id.line_isshow)
    LinearLayout lineIsshow;

    /**
     * Length of the chosen leave in days, as a fraction. The time picker sets it, and getDate
     * works it out again from date1 and date2 before choosing a tier.
     */
    double daycount = 0;
    /**
     * "1" means leave, which is the default tab, and "3" means the other radio choice. It is sent
     * as leaveLabel and decides which checks getDate runs.
     */
    String leaveLabel = "1";
    /**
     * Read from the intent's "type" extra. A value of "0" sends infold as infoId, and any other
     * value is sent as infoId itself.
     */
    String self;
    String doctor;
    /**
     * Compared with 0 together with sf to choose the reviewer tier.
     */
    int groupID = SpUtil.getInt(this, "groupId", 0);
    String uri;
    /**
     * A field rather than a local. getDate clears it at the start of each submit press.
     */
    Map<String, String> map = new HashMap<String, String>();

    /**
     * Built once in initCustomTimePicker. It is shared by both time fields, and the current value
     * of type tells the callback which field to fill.
     */
    private TimePickerView pvCustomTime;
    private String strStartTime;
    private String strEndTime;
    /**
     * Set from the picker callback. getDate reads both only after checking that both text fields
     * are filled.
     */
    Date date1;
    Date date2;
    /**
     * Zero is treated as "no personnel file bound", and getDate refuses to submit in that case.
     */
    int infold = SpUtil.getInt(this, "userInfoId", 0);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaveoffice2);
        ButterKnife.bind(this);
        // Needs ButterKnife.bind to have run first, because intview uses the bound views.
        intview();
    }

    /**
     * Reads the intent extras, builds the time picker, and wires up the radio group. The reviewer
     * TextView is disabled because the code sets it, not the user.
     */
    private void intview() {
        editSubname.setEnabled(false);

        setTitle("请假", "请假列表");
        doctor = getIntent().getStringExtra("doctor");
        self = getIntent().getStringExtra("type");
        Log.i(tag, "self--" + self);
        initCustomTimePicker();

        // Switching tabs changes leaveLabel. On the non-leave tab it hides the time section and
        // sets the reviewer text right away, because there is no day count to wait for.
        lineGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                switch (id) {
                    case R.id.radiobutn_qj:
                        leaveLabel = "1";
                        lineIsshow.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radiobutn_tb:
                        leaveLabel = "3";

                        // A non-empty doctor extra always goes to the highest-tier reviewer label,
                        // whatever sf is.
                        if (!TextUtils.isEmpty(doctor)) {
                            editSubname.setText("张总审核");
                        } else {
                            // Only when sf is not 1 and self is "0" does the reviewer depend on
                            // groupID. Every other case shows the manager-review label.
                            if (sf != 1  && self.equals("0")) {
                                if (sf == 2 && groupID == 0) {
                                    editSubname.setText("总经理审核");
                                } else if (sf == 2 && groupID >= 0) {
                                    editSubname.setText("张总审核");
                                }
                            } else {
                                editSubname.setText("经理审核");
                            }
                        }

                        lineIsshow.setVisibility(View.GONE);
                        break;
                }
            }
        });


    }

    /**
     * Checks the form, fills the shared map and posts it to managerOffice_add. Each failed check
     * shows a toast and returns before the progress dialog opens. The common fields are put in
     * before the checks run.
     */
    private void getDate() {
        Log.i(tag, "infold --" + infold + " leaveLable  " + leaveLabel);
        String teamid = SpUtil.getString(this, "teamid2", "");
        String dec = editDec.getText().toString().trim();
        String id = SpUtil.getString(this, "userId", "");

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id + "");
        map.put("verCode", UrlUtil.code);
        map.put("leaveLabel", "" + leaveLabel);
        map.put("deductions", dec);


        // The reason is required for both request types.
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("调休/排班/请假理由不能为空");
            return;
        }
        // Only leave requests need times and a day count. The other type goes straight to the else
        // branch with a fixed tier.
        if (leaveLabel.equals("1")) {
            // onClick sets type to "add" just before it calls this method, so this branch runs on
            // every leave submit.
            if (type.equals("add")) {
                if (TextUtils.isEmpty(textStartTime.getText().toString())) {
                    ToastUtil.showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(textEndTime.getText().toString())) {
                    ToastUtil.showToast("请选择结束时间");
                    return;
                }

                // Rejects a start later than the end, comparing epoch milliseconds.
                if (date1.getTime() > date2.getTime()) {
                    ToastUtil.showToast("开始时间不能大于结束时间");
                    return;
                }
                if (infold == 0) {
                    ToastUtil.showToast("请联系经理绑定人事档案，并重新登录");
                    return;
                }
                // Worked again from the stored dates so that the tier matches the dates that are
                // sent.
                daycount = dayCount(date1, date2);
                Log.i(tag, "day count  " + daycount);

                map.put("type", "5");
                // The leaveDay tiers are "1" for up to one day, "2" for more than one and up to
                // three days, and "3" for longer. For example, 0.5 gives "1" and 2.5 gives "2".
                // Which tiers apply depends on sf and groupID.
                if (self.equals("0")) {

                    if (sf == 1) {
                        if (daycount <= 1) {
                            map.put("leaveDay", "1");
                        } else if (daycount <= 3 && daycount > 1) {
                            map.put("leaveDay", "2");
                        } else {
                            map.put("leaveDay", "3");
                        }
                    } else if (sf == 2 && groupID == 0) {
                        // With sf 2 and groupID 0, the lowest tier is skipped: anything from 0 to
                        // 3 days is "2".
                        if (daycount <= 3 && daycount >= 0) {
                            map.put("leaveDay", "2");
                        } else {
                            map.put("leaveDay", "3");
                        }
                    } else if (sf == 2 && groupID >= 0) {
                        map.put("leaveDay", "3");

                    }
                    map.put("infoId", infold + "");
                } else {
                    // If the doctor extra is present, the top tier "3" is forced, whatever the
                    // length.
                    if (!TextUtils.isEmpty(doctor)) {
                        map.put("leaveDay", "3");
                    } else {
                        // Submitting on behalf of another file (self not "0") uses the plain
                        // length-based tiers.
                        if (daycount <= 1) {
                            map.put("leaveDay", "1");
                        } else if (daycount <= 3 && daycount > 1) {
                            map.put("leaveDay", "2");
                        } else {
                            map.put("leaveDay", "3");
                        }
                    }

                    // self is sent as the target infoId, taking the place of the logged-in user's
                    // infold.
                    map.put("infoId", self);
                }
                map.put("submitName", useName);
                // The key is spelled "starTime", and that exact key goes into the request body.
                map.put("starTime", textStartTime.getText().toString());
                map.put("endTime", textEndTime.getText().toString());
            }
        } else {
            // The non-leave type needs the same bound personnel file, but it has no time checks.
            if (infold == 0) {
                ToastUtil.showToast("请联系经理绑定人事档案，并重新登录");
                return;
            }
            // With no day count, the tier comes from sf and groupID alone.
            if (self.equals("0")) {
                if (sf == 1) {
                    map.put("leaveDay", "1");
                } else if (sf == 2 && groupID == 0) {
                    map.put("leaveDay", "2");
                } else if (sf == 2 && groupID >= 0) {
                    map.put("leaveDay", "3");
                }

                map.put("infoId", infold + "");
            } else {
                // For other people the tier is "1", unless the doctor extra forces "3".
                if (!TextUtils.isEmpty(doctor)) {
                    map.put("leaveDay", "3");
                } else {
                    map.put("leaveDay", "1");
                }

                map.put("infoId", self);
            }

        }
        // The dialog is closed again in both onSuccess and onFail.
        showProgressDialog("正在加载");
                OkGoUtil.postHttp(0, UrlUtil.managerOffice_add, map, this);
        Log.i(tag, "teamid " + teamid + "  type " + type + "  flag " + flag);

    }

    /**
     * 请假计算时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    private double dayCount(Date startTime, Date endTime) {

        GregorianCalendar cal1 = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();
        cal1.setTime(startTime);
        cal2.setTime(endTime);
        // The millisecond gap is divided by 86,400,000 with 4 passed to MathTool.div. For example,
        // 09:00 to 21:00 on the same day gives 43,200,000 / 86,400,000 = 0.5.
        double dayNum = MathTool.div(cal2.getTimeInMillis() - cal1.getTimeInMillis(), (1000 * 3600 * 24), 4);

        Log.i(tag, "dayNum  " + dayNum);
        return dayNum;

    }

    /**
     * 判断时间6-22
     */
    private boolean booleTime() {
        // Uses the device's current local time, not the chosen leave times.
        boolean inTime = false;
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        //当天已过的分钟数
        int minuteOfDay = hour * 60 + minute;
        final int start = 6 * 60;
        final int end = 22 * 60;
        // Both ends are inclusive. At 22:00, 1320 is within [360, 1320] and passes; at 22:01, 1321
        // fails; at 05:59, 359 fails.
        if (minuteOfDay >= start && minuteOfDay <= end) {
            inTime = true;
            Log.i(tag, "内");
        } else {
            Log.i(tag, "外");
        }
        return inTime;
    }

    /**
     * 时间选择器
     */
    private void initCustomTimePicker() {

        //精确到时分
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument below is one less than the month
        // it means. Together the two dates limit how far the wheels can scroll.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);


        // One callback serves both fields. It branches on type, which onClick sets to "start" or
        // "end" just before showing the picker.
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (type.equals("start")) {
                    String startDay = DateUtils.dateToDay(date);

                    // A start time is accepted only if its day string equals today's or tomorrow's
                    // from DateUtils. Otherwise date1 and the text field stay as they were.
                    if (startDay.equals(DateUtils.getTodayTime()) || startDay.equals(DateUtils.getTomorrowTime())) {
                        date1 = date;
                        strStartTime = startDay;
                        textStartTime.setText(getTime(date));
                        // Choosing a new start clears the end, so an old end can never be paired
                        // with a new start.
                        strEndTime = "";
                        textEndTime.setText("");
                        Log.i(tag, "daycount 1 " + date);

                    } else {
                        ToastUtil.showToast("只能请今天或明天的假");
                    }
                } else if (type.equals("end")) {
                    strEndTime = DateUtils.dateToDay(date);

                    // The end must fall on the same day as the start and must not be before it. So
                    // a time-picked leave always stays within a single day.
                    if (!strEndTime.equals(strStartTime)) {
                        ToastUtil.showToast("请假时间不能大于一天");

                    } else if (date.getTime() < date1.getTime() ) {
                        ToastUtil.showToast("结束时间不能小于开始时间");

                    } else {
                        date2 = date;
                        textEndTime.setText(getTime(date));
                        daycount = dayCount(date1, date2);
                        Log.i(tag, "daycount 3 " + daycount);
                        // The day count is posted to the handler, which picks the reviewer label.
                        // The value is autoboxed to a Double for msg.obj.
                        handler.obtainMessage(100, daycount).sendToTarget();
                    }
                }

            }
        })
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("时间选择")
                .setTitleColor(Color.BLACK)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the default buttons. Confirm must call
                        // returnData so that onTimeSelect fires before the picker is dismissed.
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xff24ad9d)
                .build();
    }

    //时间格式
    private String getTime(Date date) {
        // Minute precision matches the picker, which has no seconds wheel. This text is what gets
        // sent as starTime and endTime.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    /**
     * ButterKnife sends all five bound views to this method, and the switch tells them apart by
     * view id.
     */
    @OnClick({R.id.tv_basetitle, R.id.tv_baseright, R.id.text_start_time, R.id.text_end_time, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                type = "add";
                // ButtonUtils rate-limits repeated presses of the submit button, and the toast
                // tells the user to wait before trying again.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    // Submitting is allowed only between 06:00 and 22:00 local time, checked by
                    // booleTime.
                    if (booleTime()) {
                        Log.i(tag, "booleTime  " + booleTime());
                        getDate();
                    } else {
                        ToastUtil.showToast("22点到凌晨6点不能请假");
                    }
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }

                break;
            case R.id.tv_basetitle:
                showWindow(title);
                break;
            case R.id.tv_baseright:
                // Opens the request list screen with the extra type "zy".
                startActivity(new Intent(LeaveOfficeActivity.this, LeaveOffice_AuditActivity.class).
                        putExtra("type", "zy"));
                break;
            case R.id.text_start_time:
                // Sets type before showing the picker, so the shared callback knows to fill the
                // start field.
                type = "start";
                pvCustomTime.show();
                break;
            case R.id.text_end_time:
                type = "end";
                // The end picker is shown only after a start is chosen, because the end check
                // compares against date1 and strStartTime.
                if (TextUtils.isEmpty(textStartTime.getText().toString())) {
                    ToastUtil.showToast("请先选择开始时间");
                } else {
                    pvCustomTime.show();
                }
                break;
        }
    }

    /*
编辑展示
 */
    private void showWindow(View parent) {

        // The popup and its list are built on the first call only. Later calls show the same
        // instance again.
        if (popupwindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.popupwindow_group_list, null);
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            groups = new ArrayList<>();
            groups.add("待审核");
            groups.add("已审核");
            groups.add("请假");


            // Binds the three fixed labels through CommonAdapter.
            adapterWindown(lv_group, groups);

            popupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 使其聚集
        popupwindow.setFocusable(true);
        // 设置允许在外点击消失
        popupwindow.setOutsideTouchable(true);

        // The empty BitmapDrawable set just below lets Back and outside touches close the popup.
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupwindow.setBackgroundDrawable(new BitmapDrawable());

        popupwindow.setAnimationStyle(R.style.AnimationFade);
        popupwindow.showAsDropDown(parent);

        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        popupwindow.showAsDropDown(parent, 0, 0);

//编辑item点击事件
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Any row just closes the popup, and the chosen position is not used.
                if (popupwindow != null) {
                    popupwindow.dismiss();
                }

            }


        });

    }

    /*
  编辑组
   */
    public void adapterWindown(ListView lv_group, List<String> groups) {


        // Each row shows its string in R.id.groupItem, one string per row in list order.
        adapter = new CommonAdapter<String>(this, groups, R.layout.item_popupwindow) {
            @Override
            public void convert(ViewHolder helper, String item, int position) {
                helper.setText(R.id.groupItem, item);
            }
        };

        lv_group.setAdapter(adapter);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        dismissProgressDialog();
        // The reply is parsed as A_moneyBean, and only its code and msg are read.
        A_moneyBean moneyBean = new Gson().fromJson(response, A_moneyBean.class);
        Log.i(tag, " getDataList response" + response);
        int code = moneyBean.getCode();
        String msg = moneyBean.getMsg();
        // Code 1 means the request was accepted, so the screen closes. Any other code shows the
        // server's msg.
        if (code == 1) {

            ToastUtil.showToast("提交成功");
            finish();
        } else {
            ToastUtil.showToast(msg);
        }
    }

    @Override
    public void onFail(Throwable t) {
        // Closes the progress dialog so the user can try again after a network failure.
        dismissProgressDialog();
        ToastUtil.showToast("有误：" + "");
    }

    /**
     * Gets the day count from the time-picker callback and uses the same tiers as getDate to set
     * the reviewer label before submitting.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // This local variable hides the field of the same name. The value is only read
                    // here and does not change the field.
                    double daycount = (double) msg.obj;
                    Log.i(tag, "-11---" + daycount);
                    // The labels follow getDate's leaveDay tiers: up to one day gives the manager
                    // label, more than one and up to three days gives the general-manager label,
                    // and longer gives the highest tier.
                    if (self.equals("0")) {
                        if (sf == 1) {
                            if (daycount <= 1) {
                                editSubname.setText("经理审核");
                            } else if (daycount > 1 && daycount <= 3) {
                                editSubname.setText("总经理审核");
                            } else {
                                editSubname.setText("张总审核");
                            }

                        } else if (sf == 2 && groupID == 0) {
                            if (daycount <= 3 && daycount >= 0) {
                                editSubname.setText("总经理审核");
                            } else {
                                editSubname.setText("张总审核");
                            }
                        } else if (sf == 2 && groupID >  0) {
                            // Only a groupID strictly above 0 reaches this branch here, because
                            // groupID 0 was handled by the branch before it.
                            editSubname.setText("张总审核");

                        }

                    } else {
                        Log.i(tag, "-555---" + daycount);
                        if (!TextUtils.isEmpty(doctor)) {
                            editSubname.setText("张总审核");
                        } else {
                            if (daycount <= 1) {
                                editSubname.setText("经理审核");
                            } else if (daycount > 1 && daycount <= 3) {
                                editSubname.setText("总经理审核");
                            } else if (daycount > 3) {
                                editSubname.setText("张总审核");
                            }
                        }
                    }

                    break;


            }
        }
    };
}
