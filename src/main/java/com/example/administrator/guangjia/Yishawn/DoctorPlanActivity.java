/*
 * Shows one doctor's appointment slots for a single day in a grid. The user can step the day back
 * or forward, pick a day from a calendar, book a free slot, open and cancel their own booking,
 * and, as the manager, toggle the day as rest. nowTime holds the chosen day, and getData posts it
 * with the doctor id. The reply is handed to the Handler, which fills adapterList for the grid
 * adapter. Booking goes from onItemClick to showAppointDialog (name, phone, optional disease from
 * DiseaseActivity, optional treatment from the treatList loaded once by getTreat, and a visit
 * type) to appointDoctor. Every successful booking, cancellation or rest change calls getData
 * again, so the grid always ends up showing what the server returns.
 */
package com.example.administrator.guangjia.Yishawn;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorPlanBean;
import com.example.administrator.guangjia.Yishawn.beans.TreatWayBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* 医生排班
* */
public class DoctorPlanActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener {

    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.gv_plan)
    GridView gvPlan;
    /**
     * dateFormater gives the day string sent to the server and shown in the title, while
     * dateFormat gives only the hour:minute label of each slot.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
    private CommonAdapter adapter;
    /**
     * Backing list shared with the grid adapter. It is refilled in place with clear and addAll,
     * never reassigned, so the adapter keeps seeing the same list object.
     */
    private List<DoctorPlanBean> adapterList = new ArrayList<>();
    /**
     * Slot last tapped in the grid. onItemClick sets it before any dialog opens, and appointDoctor
     * later reads its dsId and appointment time from it.
     */
    private DoctorPlanBean doctorPlanBean;
    /**
     * Spinner labels. The index of the chosen label is stored in type and sent as the "type"
     * parameter, and showAppointDetail maps a booking's type 0 or 1 back to the same index.
     */
    private String[] types = {"面诊", "视频"};
    private int type = 0;
    private DoctorBean doctorBean;//传过来的医生
    private Dialog treatDialog;
    private Dialog appointDialog;
    /**
     * Optional picks for the booking, where null means the field is left out of the request. They
     * are set only by the list or activity result and cleared only by the delete buttons, so a
     * pick stays across dialogs.
     */
    private TreatWayBean treatWayBean;//选择的治疗方案
    private DiseaseBean diseaseBean;//选择的疾病

    /**
     * Stays null until getTreat succeeds, which is why the rl_treat click checks for null and
     * empty before opening the picker.
     */
    private List<TreatWayBean> treatList;//返回的治疗方案
    /**
     * These views belong to the most recent appointment dialog. showAppointDialog rebinds them
     * every time, so onClick and onActivityResult always write into the latest dialog.
     */
    private TextView tv_treat;
    private EditText ed_patient_name;
    private EditText ed_patient_phone;
    private TextView tv_disease;
    private SwipeMenuLayout swipemenu_disease;
    private SwipeMenuLayout swipemenu_treat;
    /**
     * Epoch milliseconds somewhere inside the displayed day. It starts as the current moment and
     * becomes local midnight after a calendar pick, and the previous/next steps keep whatever time
     * of day it holds.
     */
    private long nowTime;//当前的时间
    private DatePickerDialog datePickerDialog;
    /**
     * Current user id, compared as a string with the slot owner's userId and with the managerId in
     * the schedule reply.
     */
    private String uid = SpUtil.getString(this, "userId", "");

    /**
     * Runs on the main thread. getData's callback posts message 100 with the "info" array, and
     * this turns it into beans and swaps them into the grid.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // A TypeToken is needed so Gson builds DoctorPlanBean elements rather than
                    // generic maps.
                    List<DoctorPlanBean> mDataList = gson.fromJson(data.toString(), new TypeToken<List<DoctorPlanBean>>() {
                    }.getType());
                    Log.d("获取医生排班大小", mDataList.size() + "");
                    // Clearing first keeps the previous day's slots from staying in the grid
                    // beside the new ones.
                    adapterList.clear();
                    adapterList.addAll(mDataList);
                    adapter.notifyDataSetChanged();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_plan);
        ButterKnife.bind(this);
        // The caller must supply this extra, because initView and getData read doctorBean right
        // away.
        doctorBean = (DoctorBean) getIntent().getSerializableExtra("DoctorBean");
        // initView must run before getData, because the Handler that getData feeds calls
        // notifyDataSetChanged on the adapter created there. getTreat is independent of both.
        initView();
        getData();
        getTreat();
    }

    private void initView() {
        initDatePickerDialog();
        setTitle(doctorBean.getDoctorName() + "排班", "设置休息");
        // The rest toggle starts hidden. getData shows it only when the reply's managerId equals
        // the current user.
        tv_right.setVisibility(View.GONE);
        nowTime = System.currentTimeMillis();
        // Builds one grid cell per slot: the time label, a masked patient name, and an action
        // label that depends on the slot status.
        adapter = new CommonAdapter<DoctorPlanBean>(this, adapterList, R.layout.item_doctor_plan) {
            @Override
            public void convert(ViewHolder helper, DoctorPlanBean item, int position) {
                TextView tv_name = (TextView) helper.getView(R.id.tv_name);
                TextView tv_appoint = (TextView) helper.getView(R.id.tv_appoint);
                // appoinTime is read as epoch milliseconds and shown as HH:mm only, since the day
                // is already in the title.
                helper.setText(R.id.tv_time, dateFormat.format(Long.valueOf(item.getAppoinTime())));
                String patientName = item.getPatientName();
                if (TextUtils.isEmpty(patientName)) {
                    tv_name.setVisibility(View.GONE);
                } else {
                    tv_name.setVisibility(View.VISIBLE);
                    // Keeps the first character and replaces every later one with an asterisk, so
                    // a four-character name "Abcd" becomes "A***". Only the view text is masked;
                    // the bean keeps the full name.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < patientName.length(); i++) {
                        if (i == 0) {
                            sb.append(patientName.charAt(0));
                        } else {
                            sb.append("*");
                        }
                    }
                    tv_name.setText(sb.toString());
                }
                // Only "unappoint" and "appoint" have cases here. Any other status matches neither
                // and leaves tv_appoint as it was.
                switch (item.getStatus()) {
                    case "unappoint":
                        //可预约
                        tv_appoint.setText("可预约");
                        tv_appoint.setVisibility(View.VISIBLE);
                        break;
                    case "appoint":
                        //已预约，只有本人的预约可取消
                        if (uid.equals("" + item.getUserId())) {
                            tv_appoint.setText("可取消");
                            tv_appoint.setVisibility(View.VISIBLE);
                        } else {
                            tv_appoint.setVisibility(View.GONE);
                        }
                        break;
                }

            }
        };
        gvPlan.setAdapter(adapter);
        gvPlan.setOnItemClickListener(this);
    }

    private void initDatePickerDialog() {
        //使用DatePickerDialog
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        //绑定监听器
        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The date is acted on only while the picker view is on screen.
                if (view.isShown()) {
                    // Builds yyyy-MM-dd by hand. The month is zero-based, so month 2 becomes "03",
                    // and days below 10 get a leading zero, so day 7 becomes "07".
                    String date = year + "-" + (((month + 1) > 9) ? (month + 1) + "" : "0" + (month + 1))
                            + "-" + ((dayOfMonth > 9) ? dayOfMonth + "" : ("0" + dayOfMonth));
                    try {
                        // Parsing yields local midnight of the picked day. If parsing fails,
                        // nowTime keeps its old value and getData still reloads that day.
                        nowTime = dateFormater.parse(date).getTime();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    getData();
                }
            }
        };

        datePickerDialog = new DatePickerDialog(this, onDateSetListener, y, m, d);
    }

    /**
     * Loads the slots for the day in nowTime. It updates the title first, shows a progress dialog
     * and posts the request to UrlUtil.c8; the progress dialog is dismissed in both the success
     * and the failure callback.
     */
    private void getData() {
        String userName = SpUtil.getString(this, "userName", "");
        Log.i("max", "userName  " + userName);
        tvTitle.setText(dateFormater.format(nowTime));
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Only page 1 with up to 100 rows is requested, so at most that many slots are loaded for
        // a day.
        params.addBodyParameter("searchDate", dateFormater.format(nowTime));
        params.addBodyParameter("doctorId", doctorBean.getDoctorId() + "");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", 1 + "");
        params.addBodyParameter("rows", 100 + "");
        params.addBodyParameter("appointName", userName);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.c8, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("医生排班医生排班", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // getString throws when managerId is missing. The reply then falls into the
                    // catch below, and both the grid and the labels stay unchanged.
                    String managerId = jsonObj.getString("managerId");
                    if (uid.equals(managerId)) {
                        // Once shown, the rest toggle is never hidden again by the code here.
                        tv_right.setVisibility(View.VISIBLE);
                    }

                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // Even though this callback already updates views directly, the slot array
                        // still goes through the Handler, so parsing and the adapter update live
                        // in one place.
                        handler.obtainMessage(100, js).sendToTarget();
                        // A successful load means the day is a working day, so the toggle offers
                        // to set rest.
                        tv_right.setText("设置休息");
                    } else {
                        ToastUtil.showToast(msg);
                        if (code == 5) { //表示被设置了休息 变成取消休息
                            tv_right.setText("取消休息");
                            // A rest day has no bookable slots, so the grid is emptied instead of
                            // keeping the previous day's cells.
                            adapterList.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Loads the treatment choices once, at creation. There is no retry, so after a failure tapping
     * rl_treat does nothing for the rest of the activity.
     */
    private void getTreat() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatWay, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取治疗方案", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        Gson gson = new Gson();
                        treatList = gson.fromJson(js.toString(), new TypeToken<List<TreatWayBean>>() {
                        }.getType());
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
     * The picker dialog is built on first use and reused after that. Its list adapter is bound to
     * the treatList that exists at that moment.
     */
    private void showTreat() {
        if (treatDialog == null) {
            treatDialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_treat_way, null);
            treatDialog.setContentView(dialogView);
            Window window = treatDialog.getWindow();
            // A transparent background, bottom gravity and full width make the dialog sit as a
            // sheet along the bottom edge.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);  //设置对话框显示于底部
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            ListView lv_treat = (ListView) dialogView.findViewById(R.id.lv_treat);
            CommonAdapter<TreatWayBean> adapter = new CommonAdapter<TreatWayBean>(this, treatList, R.layout.item_treat_way) {
                @Override
                public void convert(ViewHolder helper, TreatWayBean item, int position) {
                    helper.setText(R.id.tv_name, item.getTreatName());
                }
            };
            lv_treat.setAdapter(adapter);
            // Row taps reach onItemClick, which tells this list apart from the grid by its
            // lv_treat id.
            lv_treat.setOnItemClickListener(this);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    treatDialog.dismiss();
                }
            });
        }
        treatDialog.show();
    }

    /**
     * Builds a new booking dialog on every call and rebinds the shared view fields to it. All its
     * clickable views send their clicks to onClick in this activity.
     */
    private void showAppointDialog() {
        appointDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_appoint, null);
        appointDialog.setContentView(dialogView);
        ed_patient_name = (EditText) dialogView.findViewById(R.id.ed_patient_name);
        ed_patient_phone = (EditText) dialogView.findViewById(R.id.ed_patient_phone);
        tv_disease = (TextView) dialogView.findViewById(R.id.tv_disease);
        RelativeLayout rl_disease = (RelativeLayout) dialogView.findViewById(R.id.rl_disease);
        // The row opens DiseaseActivity. The delete button clears the pick, and the swipe menu is
        // closed again in onClick.
        rl_disease.setOnClickListener(this);
        Button btnDelete_disease = (Button) dialogView.findViewById(R.id.btnDelete_disease);
        btnDelete_disease.setOnClickListener(this);
        swipemenu_disease = (SwipeMenuLayout) dialogView.findViewById(R.id.swipemenu_disease);
        tv_treat = (TextView) dialogView.findViewById(R.id.tv_treat);
        RelativeLayout rl_treat = (RelativeLayout) dialogView.findViewById(R.id.rl_treat);
        rl_treat.setOnClickListener(this);
        Button btnDelete_treat = (Button) dialogView.findViewById(R.id.btnDelete_treat);
        btnDelete_treat.setOnClickListener(this);
        swipemenu_treat = (SwipeMenuLayout) dialogView.findViewById(R.id.swipemenu_treat);
        Spinner spinner_type = (Spinner) dialogView.findViewById(R.id.spinner_type);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        //设置下拉列表的风格
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_type.setAdapter(typeAdapter);
        //   添加Spinner事件监听
        spinner_type.setOnItemSelectedListener(this);
        Button btn_dismiss = (Button) dialogView.findViewById(R.id.btn_dismiss);
        btn_dismiss.setOnClickListener(this);
        Button btn_sure = (Button) dialogView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(this);
        appointDialog.show();
    }

    /**
     * Checks the slot and the patient name, then posts the booking to UrlUtil.c9. On a failed
     * check the dialog stays open; it closes only once both checks pass.
     */
    private void appointDoctor() {
        //预约日期为过期日期
        if (System.currentTimeMillis() >= doctorPlanBean.getAppoinTime()) {
            ToastUtil.showToast("不能预约过期时间");
            return;
        }
        String patient_name = ed_patient_name.getText().toString().trim();
        if (TextUtils.isEmpty(patient_name)) {
            ToastUtil.showToast("患者姓名不能为空");
            return;
        }

        appointDialog.dismiss();

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("dsId", doctorPlanBean.getDsId() + "");
        // appointName is sent empty here, unlike in getData, which sends the stored userName.
        params.addBodyParameter("appointName", "");
        params.addBodyParameter("patientName", patient_name);
        // The phone number is sent as typed, including empty, with no check.
        params.addBodyParameter("patientPhone", ed_patient_phone.getText().toString().trim());
        // Disease and treatment are added only when chosen, so a null pick leaves both its id and
        // its name out of the request.
        if (diseaseBean != null) {
            params.addBodyParameter("dId", diseaseBean.getDId() + "");
            params.addBodyParameter("dName", diseaseBean.getDName());
        }
        if (treatWayBean != null) {
            params.addBodyParameter("treatId", treatWayBean.getTreatId() + "");
            params.addBodyParameter("treatName", treatWayBean.getTreatName());
        }
        params.addBodyParameter("type", type + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.c9, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("预约医生预约医生预约医生", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The server's message is shown whatever the code is, but the grid is reloaded
                    // only on success.
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        getData();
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
     * Fetches the full record of the user's own booked slot from UrlUtil.c10 and opens the detail
     * dialog with it.
     */
    private void getAppointDetail(final DoctorPlanBean doctorPlanBean) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("dsId", doctorPlanBean.getDsId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.c10, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("预约详情预约详情预约详情", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        Gson gson = new Gson();
                        DoctorPlanBean bean = gson.fromJson(jsonObj.getJSONObject("info").toString(), DoctorPlanBean.class);
                        // The detail reply's name is replaced with the grid item's name, which is
                        // the full name because masking happens only in the cell view.
                        bean.setPatientName(doctorPlanBean.getPatientName());
                        showAppointDetail(bean);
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
     * Builds a new read-only dialog showing the booking's patient name, hospital and visit type,
     * with buttons to close it or cancel the booking.
     */
    private void showAppointDetail(final DoctorPlanBean doctorPlanBean) {
        final Dialog appointDetailDialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_appoint_detail, null);
        appointDetailDialog.setContentView(dialogView);
        TextView tv_patient_name = (TextView) dialogView.findViewById(R.id.tv_patient_name);
        tv_patient_name.setText(doctorPlanBean.getPatientName());
        TextView tv_patient_phone = (TextView) dialogView.findViewById(R.id.tv_patient_phone);
        TextView tv_disease = (TextView) dialogView.findViewById(R.id.tv_disease);
        RelativeLayout rl_disease = (RelativeLayout) dialogView.findViewById(R.id.rl_disease);
        Button btnDelete_disease = (Button) dialogView.findViewById(R.id.btnDelete_disease);
        btnDelete_disease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SwipeMenuLayout) appointDetailDialog.findViewById(R.id.swipemenu_disease)).quickClose();
            }
        });
        SwipeMenuLayout swipemenu_disease = (SwipeMenuLayout) dialogView.findViewById(R.id.swipemenu_disease);
        TextView tv_treat = (TextView) dialogView.findViewById(R.id.tv_treat);
        RelativeLayout rl_treat = (RelativeLayout) dialogView.findViewById(R.id.rl_treat);
        Button btnDelete_treat = (Button) dialogView.findViewById(R.id.btnDelete_treat);
        btnDelete_treat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SwipeMenuLayout) appointDetailDialog.findViewById(R.id.swipemenu_treat)).quickClose();
            }
        });
        SwipeMenuLayout swipemenu_treat = (SwipeMenuLayout) dialogView.findViewById(R.id.swipemenu_treat);
        TextView tv_hospital = (TextView) dialogView.findViewById(R.id.tv_hospital);
        tv_hospital.setText(doctorPlanBean.getHospName());
        Spinner spinner_type = (Spinner) dialogView.findViewById(R.id.spinner_type);
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
        //设置下拉列表的风格
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter 添加到spinner中
        spinner_type.setAdapter(typeAdapter);
        // Type 0 or 1 selects the matching label. Any other value leaves the spinner on its first
        // entry.
        switch (doctorPlanBean.getType()) {
            case 0:
                spinner_type.setSelection(0);
                break;
            case 1:
                spinner_type.setSelection(1);
                break;
            default:
                break;
        }
        // The spinner is shown but disabled, so the visit type of an existing booking cannot be
        // changed here.
        spinner_type.setFocusable(false);
        spinner_type.setEnabled(false);
        Button btn_dismiss = (Button) dialogView.findViewById(R.id.btn_dismiss);
        btn_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appointDetailDialog.dismiss();
            }
        });
        Button btn_cancel_appoint = (Button) dialogView.findViewById(R.id.btn_cancel_appoint);
        // The cancel button dismisses the dialog and sends the cancellation at once, with no
        // further prompt.
        btn_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appointDetailDialog.dismiss();
                cancelAppoint(doctorPlanBean);
            }
        });
        appointDetailDialog.show();
    }

    /**
     * Posts the slot's dsId to UrlUtil.d1 and reloads the day on success, so the slot shows its
     * new status.
     */
    private void cancelAppoint(final DoctorPlanBean doctorPlanBean) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("dsId", doctorPlanBean.getDsId() + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.d1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("取消预约取消预约取消预约", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        getData();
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
     * Posts the doctor and the displayed day to UrlUtil.d2 to toggle rest. The same request is
     * used both to set rest and to cancel it.
     */
    private void setRest() {

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("doctorId", doctorBean.getDoctorId() + "");
        params.addBodyParameter("date", dateFormater.format(nowTime));
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.d2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("设置休息设置休息设置休息", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        // Flips the label by its current text. getData then sets it again from the
                        // reply (code 1 gives the set label, code 5 the cancel label), so the
                        // server has the last word.
                        if (tv_right.getText().toString().trim().equals("取消休息")) {
                            tv_right.setText("设置休息");
                        } else {
                            tv_right.setText("取消休息");
                        }
                        getData();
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
     * These views are bound by ButterKnife through ButterKnife.bind in onCreate, not by
     * setOnClickListener.
     */
    @OnClick({R.id.tv_baseright, R.id.tv_title, R.id.tv_last, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                setRest();
                break;
            case R.id.tv_title:
                // The picker exists from initView onward, so this null check only matters if a
                // click arrives before that.
                if (datePickerDialog != null)
                    datePickerDialog.show();
                break;
            case R.id.tv_last:
                //前一天
                nowTime -= 86400000L;
                getData();
                break;
            case R.id.tv_next:
                //后一天
                nowTime += 86400000L;
                getData();
                break;
        }
    }

    /**
     * Handles clicks from views inside the booking dialog. The view id decides the action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                appointDoctor();
                break;
            case R.id.rl_treat:
                // Opens the treatment picker only after getTreat has loaded a non-empty list.
                if (treatList != null && treatList.size() > 0)
                    showTreat();
                break;
            case R.id.rl_disease:
                // Request code 101 is the one onActivityResult handles to read the chosen
                // DiseaseBean.
                startActivityForResult(new Intent(this, DiseaseActivity.class), 101);
                break;
            case R.id.btnDelete_disease:
                diseaseBean = null;
                tv_disease.setText("");
                // Closes the swipe menu that was opened to show the delete button, so the row
                // slides back.
                swipemenu_disease.quickClose();
                break;
            case R.id.btnDelete_treat:
                treatWayBean = null;
                tv_treat.setText("");
                swipemenu_treat.quickClose();
                break;
            case R.id.btn_dismiss:
                // Closing the dialog keeps any disease or treatment picks for the next booking.
                appointDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.gv_plan:
                if (adapterList != null) {
                    // The tapped slot is stored before a dialog opens, because appointDoctor reads
                    // it later when the user confirms.
                    doctorPlanBean = adapterList.get(i);
                    switch (doctorPlanBean.getStatus()) {
                        case "unappoint":
                            //可预约
                            showAppointDialog();
                            break;
                        case "appoint":
                            //已预约
                            if (uid.equals("" + doctorPlanBean.getUserId())) {
                                getAppointDetail(doctorPlanBean);
                            }
                            break;
                    }
                }
                break;
            case R.id.lv_treat:
                if (treatList != null) {
                    // The picker may never have been built, so it is dismissed only if it exists;
                    // then the picked treatment is stored and shown.
                    if (treatDialog != null)
                        treatDialog.dismiss();
                    treatWayBean = treatList.get(i);
                    tv_treat.setText(treatWayBean.getTreatName());
                }
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (i) {
            case 0:
                type = i;
                break;
            case 1:
                type = i;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 101:
                    diseaseBean = (DiseaseBean) bundle.getSerializable("DiseaseBean");
                    tv_disease.setText(diseaseBean.getDName());
                    break;
            }
        }
    }
}
