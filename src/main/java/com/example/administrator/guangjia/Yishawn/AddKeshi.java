/*
 * Creates a department, or edits an existing one, under a hospital chosen from a server-provided
 * list. onCreate reads an optional DepartBean extra; its presence switches the screen to edit mode
 * and preselects that department's hospital. getHospital fills a parallel list of hospital names
 * used by a wheel picker dialog, and the picked index is mapped back to the bean list. The
 * title-bar button validates the inputs and posts the department name, hospital id and, when
 * editing, the department id, closing the screen when the server reports success.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddKeshi extends BaseActivity implements View.OnClickListener {


    private EditText ed_depart_name;
    private TextView tv_hospital;

    /**
     * Filled in the same order as list, so an index chosen in the wheel picker also indexes list.
     */
    private List<String> hospList = new ArrayList<>();
    private List<DepartBean> list;

    /**
     * bean is the hospital whose id is submitted; it starts as the edited department in edit mode
     * and is replaced by each picker confirmation.
     */
    private DepartBean bean,departBean;
    private int select = 0;
    /**
     * "0" means editing an existing department and "1" means adding one; only edit mode runs the
     * duplicate-value checks before submitting.
     */
    String type = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_keshi2);
        departBean = (DepartBean) getIntent().getSerializableExtra("DepartBean");
        initView();
        getHospital();
    }

    public void initView() {
        ed_depart_name = (EditText) findViewById(R.id.ed_depart_name);
        tv_hospital = (TextView) findViewById(R.id.tv_hospital);
        View line_hospital = findViewById(R.id.line_hospital);
        line_hospital.setOnClickListener(this);
        // In edit mode the old values are shown only as hints, so the fields start empty and the
        // user must type a name and pick a hospital before the empty-field checks will pass.
        if (departBean != null){
            setTitle("修改科室","保存");
            ed_depart_name.setHint(departBean.getDepartName());
            tv_hospital.setHint(departBean.getHospName());
            bean = departBean;
            type = "0";
        }else{
            type = "1";
            setTitle("添加科室", "保存");
        }
        tv_right.setOnClickListener(this);
    }
    /**
     *
     * 获取医院接口
     * @参数1 [IN] userId
     * @参数2 [IN] verCode
     * @参数 [IN] deviceType
     * @参数 [IN] deviceToken
     */
    private void getHospital() {
        String id = SpUtil.getString(AddKeshi.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getHospital, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("获取医院获取医院获取医院",responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        Gson gson = new Gson();
                        // Gson maps each element of the "info" array to a DepartBean; only its
                        // hospital name is copied into hospList for the picker.
                        list = gson.fromJson(js.toString(), new TypeToken<List<DepartBean>>() {  }.getType());
                        if (list != null) {
                            for (DepartBean bean : list) {
                                hospList.add(bean.getHospName());
                            }
                        }
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.line_hospital:
                // The picker opens only after the hospital list has loaded with at least one
                // entry; before that a tap does nothing.
                if (hospList != null && hospList.size() > 0) {

                    showHospital();
                }
                break;
            case R.id.tv_baseright:
                updateDepart();
                break;
        }
    }

    private void showHospital(){
        // Reset on each opening so that confirming without moving the wheel picks the first
        // hospital.
        select = 0;
        View outerView = LayoutInflater.from(AddKeshi.this).inflate(R.layout.wheel_view, null);
        WheelView wv = (WheelView) outerView.findViewById(R.id.wheel_view_wv);
        wv.setItems(hospList);
        wv.setSeletion(0);
        wv.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The listener's index is shifted down by one before being stored, and that
                // shifted value is what indexes list when OK is pressed.
                select = selectedIndex - 1;
            }
        });
        new AlertDialog.Builder(AddKeshi.this)
                .setTitle("选择医院")
                .setView(outerView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Both the submitted hospital bean and the displayed name come from the
                        // same list entry, so the id sent later matches the name the user sees.
                        bean = list.get(select);
                        tv_hospital.setText(bean.getHospName());
                    }
                })
                .show();
    }
    private void updateDepart() {
        String depart_name = ed_depart_name.getText().toString().trim();
        // The name check runs first and returns early; the hospital text is checked only after a
        // non-empty name is present.
        if (TextUtils.isEmpty(depart_name)){
            ToastUtil.showToast("科室名称不能为空");
        }else{
            String hospital_name = tv_hospital.getText().toString().trim();
            if (TextUtils.isEmpty(hospital_name)){
                ToastUtil.showToast("医院名称不能为空");
            }else{
                if (type.equals("0")){
                    // An edit that changes neither the name nor the hospital is rejected without a
                    // request.
                    if (depart_name.equals(departBean.getDepartName())&&hospital_name.equals(departBean.getHospName())){
                        ToastUtil.showToast("修改科室名称不能与原来一样");
                        return;
                    }else if (depart_name.equals(hospital_name)){
                        ToastUtil.showToast("修改科室名称与医院名称一样不用提交");
                        return;
                    }
                }
                String id = SpUtil.getString(this, "userId", "");
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("deviceToken", device_token);
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("userId", id);
                params.addBodyParameter("verCode", UrlUtil.code);
                // Only edits send departId, so the same endpoint receives both new and edited
                // departments.
                if (departBean != null){
                    params.addBodyParameter("departId", departBean.getDepartId());
                }
                params.addBodyParameter("departName", depart_name);
                // Uses the hospital picked in the dialog, or in edit mode the edited department's
                // original hospital if none was picked.
                params.addBodyParameter("hospId", bean.getHospId()+"");


                http.send(HttpRequest.HttpMethod.POST, UrlUtil.addDepartUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("保存科室保存科室",responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast(msg);
                                // The screen closes only on server code 1; any other code shows
                                // the server's message and keeps the form for another attempt.
                                finish();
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
        }
    }

}
