/*
 * Filter-criteria screen that lets the user pick a time range, doctor, bank account, team,
 * department, hospital, member and treatment plan, plus free-text patient, appointment and payment
 * fields. The last saved filter is read back from SpUtil preferences in onCreate, and the hospital
 * and treatment lists are fetched by POST. Choices arrive from child screens via onActivityResult,
 * or from the in-screen wheel and bottom dialogs, and are held in the bean fields. Save writes
 * every field back to the same preference keys and returns RESULT_OK. Each swipe row's delete
 * button clears both the bean and its label, so a cleared choice is removed from preferences on
 * save.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.BankAcountActivity;
import com.example.administrator.guangjia.Yishawn.DepartActivity;
import com.example.administrator.guangjia.Yishawn.DoctorActivity;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.Yishawn.beans.TreatWayBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MemberBean;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 筛选条件界面
 */

public class FilterActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    @BindView(R.id.tv_starttime)
    TextView tvStarttime;
    @BindView(R.id.tv_endtime)
    TextView tvEndtime;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    /**
     * Tapping this row opens the doctor picker with request code 1; the swipe menu around it
     * exposes btnDelete1 to clear the choice.
     */
    @BindView(R.id.rl_doctor)
    RelativeLayout rlDoctor;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rl_team)
    RelativeLayout rlTeam;
    @BindView(R.id.tv_depart)
    TextView tvDepart;
    @BindView(R.id.rl_depart)
    RelativeLayout rlDepart;
    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.rl_hosp)
    RelativeLayout rlHosp;
    @BindView(R.id.tv_member)
    TextView tvMember;
    @BindView(R.id.rl_member)
    RelativeLayout rlMember;
    @BindView(R.id.tv_treat)
    TextView tvTreat;
    @BindView(R.id.rl_treat)
    RelativeLayout rlTreat;

    @BindView(R.id.ed_patient_name)
    EditText edPatientName;
    @BindView(R.id.ed_appoint_name)
    EditText edAppointName;
    @BindView(R.id.ed_pay)
    EditText edPay;
    /**
     * Clicking it runs the separate no-argument onViewClicked, which persists the filter and
     * closes the screen.
     */
    @BindView(R.id.bt_sava)
    Button btSava;
    /**
     * The swipe menus are numbered to match the btnDelete buttons; each delete handler calls
     * quickClose on the matching menu after clearing its field.
     */
    @BindView(R.id.swipemenu1)
    SwipeMenuLayout swipemenu1;
    @BindView(R.id.swipemenu2)
    SwipeMenuLayout swipemenu2;
    @BindView(R.id.swipemenu3)
    SwipeMenuLayout swipemenu3;
    @BindView(R.id.swipemenu4)
    SwipeMenuLayout swipemenu4;
    @BindView(R.id.swipemenu5)
    SwipeMenuLayout swipemenu5;
    @BindView(R.id.swipemenu7)
    SwipeMenuLayout swipemenu7;
    @BindView(R.id.swipemenu8)
    SwipeMenuLayout swipemenu8;
    @BindView(R.id.swipemenu9)
    SwipeMenuLayout swipemenu9;
    @BindView(R.id.ed_mess)
    TextView edMess;

    /**
     * Each delete button resets one criterion: the bean is nulled and the label blanked, so
     * setResult later removes that key rather than saving a stale value.
     */
    @BindView(R.id.btnDelete1)
    Button btnDelete1;
    @BindView(R.id.btnDelete2)
    Button btnDelete2;
    @BindView(R.id.btnDelete3)
    Button btnDelete3;
    @BindView(R.id.btnDelete4)
    Button btnDelete4;
    @BindView(R.id.btnDelete5)
    Button btnDelete5;
    @BindView(R.id.btnDelete7)
    Button btnDelete7;
    @BindView(R.id.btnDelete8)
    Button btnDelete8;
    @BindView(R.id.btnDelete9)
    Button btnDelete9;

    /**
     * Set by the tv_starttime and tv_endtime clicks just before a picker is shown; both picker
     * callbacks read it to choose which label to fill.
     */
    private boolean isStart; //用来标记选的是起始时间还是结束时间
    private String startTime,endTime,patientName,appointName,payMoney,sName;
    /**
     * Selected criteria are kept as beans rather than just labels so setResult can save them whole
     * as Gson JSON; null means no filter for that criterion.
     */
    private DoctorBean doctorBean;
    private BankAcountBean bankAcountBean;
    private TeamBean teamBean;
    private DepartBean departBean;
    private MemberBean memberBean;
    private HospitalBean hospitalBean;
    private TreatWayBean treatWayBean;
    /**
     * Filled only when the treatment request succeeds with code 1; the rl_treat click does nothing
     * while it is null or empty.
     */
    private List<TreatWayBean> treatList;

    /**
     * Parallel to hospList: entries are added in this list's order, so a wheel index into hospList
     * also indexes the matching HospitalBean here.
     */
    private List<HospitalBean> list;
    /**
     * Raw JSON read from the "basepostjson" preference in initView and forwarded unchanged to the
     * case-type chooser under the "json" extra.
     */
    private String json;
    /**
     * Treatment bottom dialog, built lazily on the first showTreat and then reused, so its adapter
     * keeps the treatList it saw on that first open.
     */
    private Dialog dialog;

    /**
     * Minute-precision format used only by the TimePickerDialog callback; the custom picker
     * formats with seconds through getTime instead.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Display names for the hospital wheel; grows in getHospital and is never cleared, which is
     * sound here because onCreate requests it once.
     */
    private List<String> hospList = new ArrayList<String>();
    /**
     * Index into list for the hospital confirmed in the wheel dialog.
     */
    private int select=0;
    private List<TreatWayBean> multiplexing = new ArrayList<TreatWayBean>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter2);
        // Binding has to come before initView and getFilterValue, because both write to the bound
        // views.
        ButterKnife.bind(this);
        setTitle("筛选条件", "");
        initView();
        // Restoring saved values before initData means the saved hospital and treatment appear at
        // once, without waiting for their lists to load.
        getFilterValue();
        initData();
    }

    public void initView(){
        json = SpUtil.getString(this,"basepostjson","");

        initTimePicker();
        initCustomTimePicker();

    }

    private TimePickerDialog mDialogAll;
    /**
     * 时间选择器
     */
    private void initTimePicker() {
        // Ten years of 365 days in milliseconds: 10 × 365 × 86,400,000 = 315,360,000,000, which
        // sets the picker range to now plus or minus that span.
        long tenYears = 10L * 365 * 1000 * 60 * 60 * 24L;
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Whichever label isStart points to gets the picked instant as "yyyy-MM-dd
                        // HH:mm".
                        String text = dateFormater.format(new Date(millseconds));
                        if (isStart){
                            tvStarttime.setText(text);
                        }else{
                            tvEndtime.setText(text);
                        }
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("时间选择")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText(":")
                .setMinuteText("")
                .setCyclic(true)
                .setMinMillseconds(System.currentTimeMillis() - tenYears)
                .setMaxMillseconds(System.currentTimeMillis() + tenYears)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(14)
                .build();

    }

    /**
     * Custom-layout picker shown by both time rows; its select callback fills the label chosen by
     * isStart with seconds included.
     */
    private TimePickerView pvCustomTime;

    /**
     * The layout's finish button has to call returnData explicitly before dismissing; that is what
     * fires onTimeSelect, while the cancel icon only dismisses, so the label stays unchanged.
     */
    private void initCustomTimePicker() {

        /**
         * 注意事项：
         * 自定义布局中，如果按钮带有 返回的逻辑，监听需要定义成 全局的对象，方便执行：返回数据的方法pvCustomTime.returnData();
         * 自定义布局中，确定和取消按钮如果不是 返回数据 而仅仅是关闭对话框，则可以共用 一个监听，
         * 如果带有 返回数据 的逻辑，则必须给 返回按键，重新设置监听
         */
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2027, 2, 28);

        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Relies on isStart having been set by the row click that opened this picker.
                if (isStart){
                    tvStarttime.setText(getTime(date));
                }else{
                    tvEndtime.setText(getTime(date));
                }
            }
        })
                .setDate(selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the wheel's current date to onTimeSelect;
                                // without it, confirming would close the picker without updating a
                                // label.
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

                .setContentSize(18)
                .setType(new boolean[]{true, true, true, true, true, true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();


    }

    /**
     * Formats as "yyyy-MM-dd HH:mm:ss", the same value that is saved to filterStartTime or
     * filterEndTime on save.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Starts both list requests at the same time; their responses arrive asynchronously, and the
     * hospital and treatment rows stay inactive until the matching list is filled.
     */
    public void initData(){
        getHospital();
        getTreat();
    }

    /**
     * 获取医院
     */
    private void getHospital() {
        // Request body fields: device token, platform, the stored userId (empty if none is saved)
        // and the app's verCode.
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getHospital, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取医院获取医院获取医院", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // code 1 is success with the hospitals under "info"; any other code shows the
                    // server's msg as a toast and leaves list null.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Gson builds the HospitalBean list from the "info" array; the null check
                        // below covers a null result from Gson.
                        list = new Gson().fromJson(js.toString(), new TypeToken<List<HospitalBean>>() {
                        }.getType());

                        if(list != null){
                            for(HospitalBean bean:list){
                                hospList.add(bean.getHospName());
                            }
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON only gets logged, so list and hospList stay as before and the
                    // hospital row keeps doing nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures are only reported as a toast; there is no retry, so the lists
                // stay empty until the screen is opened again.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * 显示选择医院
     */
    private void showHospital() {
        // Reset before every show so an earlier dialog's choice does not carry over; the wheel
        // listener overwrites it as the user scrolls.
        select=0;
        View outerView = LayoutInflater.from(this).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        // Only called when hospList is non-empty, because the rl_hosp click guards it.
        wv.setItems(hospList);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The wheel's selectedIndex is shifted down by one to get the index into list used
                // by the OK button.
                select = selectedIndex - 1;
            }
        });
        new AlertDialog.Builder(this).setTitle("选择医院").setView(outerView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The confirmed hospital is kept as a bean so setResult can save it as
                        // JSON under filterHospitalJson.
                        hospitalBean = list.get(select);
                        tvHosp.setText(hospitalBean.getHospName());
                    }
                }).show();
    }

    /**
     * 获取治疗方案
     */
    private void getTreat() {
        // Same body fields as getHospital; only the endpoint and the parsed bean type differ.
        String id = SpUtil.getString(this,"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatWay, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取治疗方案",responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if(code==1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Replaces treatList; if the dialog already exists, its adapter still
                        // holds the list object it was given at creation.
                        treatList = new Gson().fromJson(js.toString(),new TypeToken<List<TreatWayBean>>(){}.getType());
                    }else{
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
     * 选择治疗方案
     */
    private void showTreat() {
        // Built once: window styling, adapter and listeners are set up here, and later calls only
        // show the same dialog.
        if( dialog == null){
            dialog = new Dialog(this,R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_treat_way,null);
            dialog.setContentView(dialogView);
            //底部显示
            Window window = dialog.getWindow();
            // A transparent background, bottom gravity and full width make the dialog appear as a
            // sheet along the bottom of the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp =window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            ListView lv_treat = (ListView) dialogView.findViewById(R.id.lv_treat);
            // Each row shows only getTreatName; the row position matches the index in treatList
            // that onItemClick reads.
            CommonAdapter<TreatWayBean> adapter = new CommonAdapter<TreatWayBean>(this,treatList,R.layout.item_treat_way) {
                @Override
                public void convert(ViewHolder helper, TreatWayBean item, int position) {
                    helper.setText(R.id.tv_name,item.getTreatName());
                }
            };
            lv_treat.setAdapter(adapter);
            // Item taps go to the activity's onItemClick, which closes this dialog and records the
            // choice.
            lv_treat.setOnItemClickListener(this);

            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        }
        // Shows the existing dialog again on later calls, so any earlier scroll state in the list
        // is kept.
        dialog.show();
    }

    /**
     * One handler covers every row and delete button; rows that pick from another screen use
     * distinct request codes (1, 2, 4, 5, 8, 67) that onActivityResult uses to route results.
     */
    @OnClick({R.id.rl_doctor,R.id.btnDelete1, R.id.rl_account, R.id.btnDelete2,
            R.id.tv_endtime, R.id.tv_starttime,R.id.btnDelete3, R.id.rl_team,
            R.id.btnDelete4, R.id.rl_depart,R.id.btnDelete5, R.id.rl_hosp,
            R.id.btnDelete7, R.id.rl_member, R.id.btnDelete8, R.id.rl_treat,
            R.id.btnDelete9,R.id.ed_mess})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_doctor: //医生
                // The doctor screen is expected to return RESULT_OK with a serializable
                // "DoctorBean" extra, which is read in onActivityResult case 1.
                startActivityForResult(new Intent(this,DoctorActivity.class),1);
                break;
            case R.id.btnDelete1:
                doctorBean = null;
                tvDoctor.setText("");
                swipemenu1.quickClose();
                break;
            case R.id.rl_account: //开户行
                startActivityForResult(new Intent(this,BankAcountActivity.class),2);
                break;
            case R.id.btnDelete2:
                bankAcountBean = null;
                tvAccount.setText("");
                swipemenu2.quickClose();
                break;
            // The end and start rows share the one custom picker; only isStart differs, so it must
            // be set before show.
            case R.id.tv_endtime: //结束时间
                isStart = false;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            case R.id.tv_starttime: //起始时间
                isStart = true;
                if (pvCustomTime != null) {
                    pvCustomTime.show();
                }
                break;
            // A single delete clears both times, because start and end sit in the same swipe row.
            case R.id.btnDelete3:
                tvStarttime.setText("");
                tvEndtime.setText("");
                swipemenu3.quickClose();
                break;
            case R.id.rl_team: //团队
                // The "type" value "filter" is passed to the team, department and member screens;
                // each result is routed back by request codes 4, 5 and 8.
                startActivityForResult(new Intent(this,TeamListActivity.class).putExtra("type","filter"),4);
                break;
            case R.id.btnDelete4:
                teamBean = null;
                tvTeam.setText("");
                swipemenu4.quickClose();
                break;
            case R.id.rl_depart: //部门
                startActivityForResult(new Intent(this,DepartActivity.class).putExtra("type","filter"),5);
                break;
            case R.id.btnDelete5:
                departBean = null;
                tvDepart.setText("");
                swipemenu5.quickClose();
                break;
            // Shows the wheel only once getHospital has filled hospList; before that, or after a
            // failed request, the tap does nothing.
            case R.id.rl_hosp: //医院
                if(hospList!= null && hospList.size() >0) {
                    showHospital();
                }
                break;
            case R.id.btnDelete7:
                hospitalBean = null;
                tvHosp.setText("");
                swipemenu7.quickClose();
                break;
            case R.id.rl_member: //成员
                startActivityForResult(new Intent(this,RenwuBossGetzyActivity.class).putExtra("type","filter"),8);
                break;
            case R.id.btnDelete8:
                memberBean = null;
                tvMember.setText("");
                swipemenu8.quickClose();
                break;
            case R.id.rl_treat: //请选择治疗方案
                // Same guard as the hospital row: the bottom dialog opens only after treatList has
                // loaded with at least one item.
                if(treatList!= null && treatList.size() >0) {
                    showTreat();
                }
                break;
            case R.id.btnDelete9:
                treatWayBean = null;
                tvTreat.setText("");
                swipemenu9.quickClose();
                break;
            // The case-type chooser gets the stored base JSON and reports back with request code
            // 67 and the custom result code 200, not RESULT_OK.
            case R.id.ed_mess://病案类型
                Intent intent1  = new Intent(FilterActivity.this,ChooseIllActivity.class);
                intent1.putExtra("type","from");
                intent1.putExtra("json",json);
                startActivityForResult(intent1,67);
                break;
        }
    }

    /**
     * Request 67 is handled on result code 200 and the rest only on RESULT_OK, so a cancelled
     * child screen changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen case-type name is kept in sName for the save intent and shown in edMess; it
        // is not written to preferences.
        if(requestCode == 67&&resultCode == 200){
            sName = data.getStringExtra("name_up_data");
            edMess.setText(sName);
        }
        switch(resultCode) {
            case RESULT_OK:
                // RESULT_OK results are expected to carry the chosen bean as a Serializable extra
                // named after its class.
                Bundle bundle = data.getExtras();
                switch (requestCode) {
                    case 1: //医生
                        doctorBean = (DoctorBean) bundle.getSerializable("DoctorBean");
                        tvDoctor.setText(doctorBean.getDoctorName());
                        break;
                    case 2: //开户行
                        bankAcountBean = (BankAcountBean) bundle.getSerializable("BankAcountBean");
                        tvAccount.setText(bankAcountBean.getAccountName());
                        break;
                    case 4: //团队
                        teamBean = (TeamBean) bundle.getSerializable("TeamBean");
                        tvTeam.setText(teamBean.getTeamName());
                        break;
                    case 5: //部门
                        departBean = (DepartBean) bundle.getSerializable("DepartBean");
                        tvDepart.setText(departBean.getDepartName());
                        break;
                    case 8: //负责人
                        memberBean = (MemberBean) bundle.getSerializable("MemberBean");
                        // Label rule for a member: with an empty real name, only the user name is
                        // shown; otherwise real name and user name are joined with no separator.
                        tvMember.setText(TextUtils.isEmpty(memberBean.getRealName())?memberBean.getUserName():memberBean.getRealName()+memberBean.getUserName());
                        break;
                }
                break;
        }
    }

    /**
     * 治疗方案适配
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The index i comes from the list built on treatList, so it is read from treatList here.
        if(treatList != null){
            if(dialog != null){
                dialog.dismiss();
            }
            treatWayBean = treatList.get(i);
            tvTreat.setText(treatWayBean.getTreatName());
        }
    }

    /**
     * Separate from the multi-ID handler above: the save button persists the filter and returns to
     * the caller.
     */
    @OnClick(R.id.bt_sava)
    public void onViewClicked() {
        setResult();
    }

    /**
     * 增加筛选
     */
    private void setResult() {
        // The result intent carries only sName; all other criteria reach the caller through the
        // SpUtil preference keys written below.
        Intent intent = new Intent();
        // Text fields are saved trimmed and always written, even when empty, so a cleared field is
        // saved as "" and restored blank.
        SpUtil.putString(this,"filterStartTime", tvStarttime.getText().toString().trim()); //起始时间
        SpUtil.putString(this,"filterEndTime", tvEndtime.getText().toString().trim()); //结束时间
        SpUtil.putString(this,"filterPatient", edPatientName.getText().toString().trim()); //患者姓名
        SpUtil.putString(this,"filterAppoint", edAppointName.getText().toString().trim()); //预约姓名
        SpUtil.putString(this,"filterPay", edPay.getText().toString().trim()); //预交费用

        // Each bean is saved as Gson JSON when set, and its key is removed when it is null;
        // getFilterValue treats a missing key as "", so it restores nothing for that criterion.
        if(doctorBean!= null) //医生
        {
            String jsonStr = new Gson().toJson(doctorBean);
            SpUtil.putString(this,"filterDoctorJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterDoctorJson");
        }
        if(bankAcountBean != null) //开户行
        {
            String jsonStr = new Gson().toJson(bankAcountBean);
            SpUtil.putString(this,"filterBankJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterBankJson");
        }
        if(teamBean != null) //团队
        {
            String jsonStr = new Gson().toJson(teamBean);
            SpUtil.putString(this,"filterTeamJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterTeamJson");
        }
        if(departBean != null) //部门
        {
            String jsonStr = new Gson().toJson(departBean);
            SpUtil.putString(this,"filterDepartJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterDepartJson");
        }
        if(memberBean != null) //负责人
        {
            String jsonStr = new Gson().toJson(memberBean);
            SpUtil.putString(this,"filterMemberJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterMemberJson");
        }
        if(hospitalBean != null) //医院
        {
            String jsonStr = new Gson().toJson(hospitalBean);
            SpUtil.putString(this,"filterHospitalJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterHospitalJson");
        }
        if(treatWayBean != null) //治疗方案
        {
            String jsonStr = new Gson().toJson(treatWayBean);
            SpUtil.putString(this,"filterWayJson",jsonStr);
        }else
        {
            SpUtil.remove(this,"filterWayJson");
        }
        // sName is added only when a case type was picked in this session and is non-empty, since
        // it is not restored from preferences.
        if(sName != null&&!sName.equals("")){
            intent.putExtra("sName",sName);
        }
        // RESULT_OK plus finish returns control to the caller, which can then read the saved
        // preference keys.
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * 获取信息
     */
    private void getFilterValue() {
        // Reads the keys setResult writes, with "" as the default, so the first visit shows blank
        // fields.
        String startTime = SpUtil.getString(this,"filterStartTime","");
        tvStarttime.setText(startTime);
        String endTime = SpUtil.getString(this,"filterEndTime","");
        tvEndtime.setText(endTime);
        String patientName = SpUtil.getString(this,"filterPatient","");
        edPatientName.setText(patientName);
        String appointName = SpUtil.getString(this,"filterAppoint","");
        edAppointName.setText(appointName);
        String pay = SpUtil.getString(this,"filterPay","");
        edPay.setText(pay);

        // One Gson instance rebuilds every saved bean from the JSON that setResult stored under
        // its key.
        Gson gson = new Gson();

        String filterDoctorJson = SpUtil.getString(this,"filterDoctorJson","");
        // An empty string means no saved doctor, either never chosen or removed on a save after it
        // was cleared; otherwise the bean is rebuilt and its name shown.
        if(!filterDoctorJson.equals("")) {
            doctorBean = gson.fromJson(filterDoctorJson, DoctorBean.class);
            tvDoctor.setText(doctorBean.getDoctorName());
        }

        String filterBankJson = SpUtil.getString(this,"filterBankJson","");
        if(!filterBankJson.equals("")){
            bankAcountBean = gson.fromJson(filterBankJson, BankAcountBean.class);
            tvAccount.setText(bankAcountBean.getAccountName());
        }

        String filterTeamJson = SpUtil.getString(this,"filterTeamJson","");
        if(!filterTeamJson.equals("")){
            teamBean = gson.fromJson(filterTeamJson, TeamBean.class);
            tvTeam.setText(teamBean.getTeamName());
        }

        String filterDepartJson = SpUtil.getString(this,"filterDepartJson","");
        if(!filterDepartJson.equals("")){
            departBean = gson.fromJson(filterDepartJson, DepartBean.class);
            tvDepart.setText(departBean.getDepartName());
        }

        String filterMemberJson = SpUtil.getString(this,"filterMemberJson","");
        if(!filterMemberJson.equals("")){
            memberBean = gson.fromJson(filterMemberJson, MemberBean.class);
            // Uses the same real-name and user-name display rule as onActivityResult case 8, so a
            // restored member looks the same as a newly picked one.
            tvMember.setText(TextUtils.isEmpty(memberBean.getRealName())?memberBean.getUserName():memberBean.getRealName()+memberBean.getUserName());
        }

        String filterHospitalJson = SpUtil.getString(this,"filterHospitalJson","");
        if(!filterHospitalJson.equals("")){
            hospitalBean = gson.fromJson(filterHospitalJson, HospitalBean.class);
            tvHosp.setText(hospitalBean.getHospName());
        }

        // Restoring treatWayBean here lets a saved treatment survive until the next save, even if
        // the treatment list fails to load.
        String filterWayJson = SpUtil.getString(this,"filterWayJson","");
        if(!filterWayJson.equals("")){
            treatWayBean = gson.fromJson(filterWayJson, TreatWayBean.class);
            tvTreat.setText(treatWayBean.getTreatName());
        }

    }

}
