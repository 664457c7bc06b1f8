/*
 * Loads the user's doctor list from the server, shows the names in a list, and lets the user add a
 * doctor or rename a tapped one under a chosen hospital. onCreate binds the views and calls
 * getData, which posts the user id and device fields; a code 1 reply is parsed into list and shown
 * by initData. Picking a hospital opens HospitalActivity with request 110, and its result sets
 * hospitId. Tapping a row stores doctorId and sends a handler message that puts the name into the
 * input hint. Add and rename both post the typed name, then clear the list and reload it through
 * getData.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.price.HospitalActivity;
import com.example.administrator.guangjia.tool.checkTool;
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity itself receives row taps, because initView registers it as the ListView's item
 * click listener.
 */
public class addDoctorActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.line_hospital)
    LinearLayout lineHospital;
    /**
     * Set only from the HospitalActivity result and read only inside onActivityResult.
     */
    HospitalBean hosptalBean;
    /**
     * Starts empty, so an add or rename sent before a hospital is picked posts hospId as an empty
     * string.
     */
    String hospitId = "";
    String tag = "添加医生";
    @BindView(R.id.ed_addhostital)
    EditText tvAddhostital;
    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;

    /**
     * 页面创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostpit);
        // Binding must run before initView, because initView calls methods on tvAddhostital and
        // listview, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();
        // Runs after initView, so the click listener is already set when the first rows appear.
        getData();


    }

    // 初始化控件
    public void initView() {
        setTitle("添加医生", "");
        // One EditText serves both adding and renaming; after a row tap its hint shows the chosen
        // doctor's name.
        tvAddhostital.setHint("请输入医生姓名");
        listview.setOnItemClickListener(this);
    }

    //点击监听器
    @OnClick({R.id.line_hospital, R.id.addhospital, R.id.btn_changehospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_hospital:
                Intent account = new Intent(this, HospitalActivity.class);
                // Request code 110 is the only case onActivityResult handles.
                startActivityForResult(account, 110);
                break;
            case R.id.addhospital:
                Log.i(tag, "添加  "+sf);
                // The add request is sent only when sf equals 2; any other value shows a toast and
                // sends nothing.
                if (sf==2){
                    addDoctor();
                }else {
                    ToastUtil.showToast("经理添加");
                }
                break;
            case R.id.btn_changehospital:
                // Trims and then removes every space, so " Li  Ming " becomes "LiMing"; addDoctor
                // only trims, so inner spaces are kept there.
                String changHospital = tvAddhostital.getText().toString().trim().replaceAll(" ", "");
                // doctorId stays empty until a row is tapped in onItemClick.
                if (TextUtils.isEmpty(doctorId)) {
                    ToastUtil.showToast("请先选择要修改的医生名");
                } else if (sf==3||sf==2){
                    changeHospital(changHospital);
                }else {
                    ToastUtil.showToast("经理修改");
                }
                break;
        }
    }

    //获取医院信息
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick skips this block, so the earlier hospitId and label stay.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 110:
                    hosptalBean = (HospitalBean) bundle.getSerializable("HospitalBean");
                    // Prepending "" turns the hospital id into a String for the hospId request
                    // field.
                    hospitId = "" + hosptalBean.getHospId();
                    tvHospital.setText(hosptalBean.getHospName());
                    Log.i(tag, " hospitId  " + hospitId + "  " + hosptalBean.getHospName());
                    break;
            }
        }
    }

    /**
     * Null until the first code 1 reply; each reload replaces it with a new list object that
     * onItemClick then indexes.
     */
    private List<DoctorBean> list;

    /**
     * 从网络获取数据
     */
    private void getData() {
        // Reads the saved user id from SpUtil, with "" when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.getDoctor, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "获取列表 " + responseInfo.result.toString());
                        dismissProgressDialog();
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            // getInt and getString throw JSONException when a key is missing; the
                            // catch below only prints the trace, so the list and view stay
                            // unchanged.
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // Only code 1 counts as success; any other code shows the server's msg
                            // as a toast.
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                Gson gs = new Gson();
                                // The anonymous TypeToken subclass keeps the generic type
                                // List<DoctorBean>, so Gson builds DoctorBean items instead of
                                // generic maps.
                                list = gs.fromJson(js.toString(), new TypeToken<List<DoctorBean>>() {
                                }.getType());
                                // An "info" of [] gives an empty list, not null, so initData still
                                // runs and clears the rows.
                                if (list != null) {
                                    Log.i(tag, "111  ");
                                    initData();
                                } else {
                                    Log.i(tag, "222  ");
                                }
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errorMsg) {
                        // Network failures only show a toast; list keeps its last contents.
                        ToastUtil.showToast("有误：" + errorMsg);
                        dismissProgressDialog();
                    }
                });
    }

    /**
     * 显示数据
     */
    public void initData() {
        // Builds a new adapter over whatever object list holds at the time, filling only tv_name
        // in each item_supplier row.
        CommonAdapter<DoctorBean> adapter = new CommonAdapter<DoctorBean>(this, list, R.layout.item_supplier) {
            @Override
            public void convert(ViewHolder helper, DoctorBean item, int position) {
                helper.setText(R.id.tv_name, item.getDoctorName());
            }
        };
        listview.setAdapter(adapter);
    }


    /**
     * 添加医生
     */
    public void addDoctor() {
        // The input is read from the same field the rename path uses.
        String hospitalName = tvAddhostital.getText().toString().trim();
        if (TextUtils.isEmpty(hospitalName)) {
            ToastUtil.showToast("名不能为空");
            return;
        }else if (!checkTool.isLegalName(hospitalName)) {
            ToastUtil.showToast("姓名格式不对");
            return;
        }
        Log.i(tag, "getDataAdd  hospitalName 1" + hospitalName);
        // The same saved user id is sent as both managerId and userId.
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("managerId", "" + id);
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("hospId", "" + hospitId);
        params.addBodyParameter("doctorName", hospitalName);
        // Both callbacks below dismiss this dialog, so it closes on success and on failure.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.addDoctor, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i(tag, "1 response" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // code and msg are only logged here; the reload below runs whatever
                            // code the server returns.
                            Log.i(tag, "codee " + code + "  msg " + msg);
                            // Clearing and rebinding empties the view at once, so old rows are not
                            // shown while the reload runs; the null check covers the case where no
                            // load has succeeded yet.
                            if (list != null) {
                                list.clear();
                                initData();
                            }
                            // getData assigns a new list, so the rows come back only after its
                            // reply arrives.
                            getData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtil.showToast("有误：" + errorMsg);
                    }
                });
    }

    /**
     * 修改医生
     */
    public void changeHospital(String changHospital) {
        if (TextUtils.isEmpty(changHospital)) {
            ToastUtil.showToast("名不能为空");
            return;
        }else if (!checkTool.isLegalName(changHospital)) {
            ToastUtil.showToast("姓名格式不对");
            return;
        }
        // Validation above mirrors addDoctor: empty or badly formatted names return with a toast.
        Log.i(tag, " changHospital " + changHospital + "  hospitId " + hospitId);
        SpUtil.getString(this, "hospitId", "");
        final String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // doctorId holds the record picked in onItemClick and is what ties this request to an
        // existing doctor.
        params.addBodyParameter("doctorId", "" + doctorId);
        params.addBodyParameter("managerId", id);
        params.addBodyParameter("userId", "" + id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("doctorName", changHospital);
        params.addBodyParameter("hospId", "" + hospitId);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.addDoctor, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response = responseInfo.result.toString();
                        Log.i(tag, " changeHospital response" + response);
                        try {
                            JSONObject jsonObj = new JSONObject(response);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // As in addDoctor, the rows are emptied at once and then refilled by
                            // getData.
                            if (list != null) {
                                list.clear();
                                initData();
                            }
                            getData();
                            Log.i(tag, "changeHospital code " + code + " msg  " + msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception, String errorMsg) {
                        dismissProgressDialog();
                        ToastUtil.showToast("有误：" + errorMsg);
                    }
                });
    }

    /**
     * Kept after reloads, so a later rename still targets the last tapped id even though the list
     * was refreshed.
     */
    String doctorId = "";

    /**
     * 选择修改的名字
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 100:
                    // msg.obj is the doctor name passed from onItemClick.
                    String date = (String) msg.obj;
                    // The name goes into the hint rather than the text, so the field still reads
                    // as empty until the user types a new name.
                    tvAddhostital.setHint(date);
                    ToastUtil.showToast("您点击了 " + date);
                    break;
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position indexes the list passed to the adapter, so it stays valid only while the
        // adapter and list are the same list. After list.clear() following an add or edit, the
        // adapter is rebuilt over the empty list, so no rows remain to be tapped until the next
        // successful load.
        DoctorBean hospitalBean = list.get(position);
        // Stored as a String for the doctorId request field used by changeHospital.
        doctorId = "" + hospitalBean.getDoctorId();
        Log.i("添加医院", "doctorId " + doctorId);
        // Message code 100 matches the only case in handler, which updates the hint and shows a
        // toast.
        handler.obtainMessage(100, hospitalBean.getDoctorName()).sendToTarget();
    }
}
