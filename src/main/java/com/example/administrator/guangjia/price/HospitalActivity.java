/*
 * Lets the user pick one outpatient hospital. It requests the hospital list for the stored user,
 * shows the names, and on a tap returns the chosen HospitalBean to the caller as the activity
 * result and closes. list is filled only by a successful reply, and both the adapter and the click
 * handler read it.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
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

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.lv)
    ListView lv;
    private List<HospitalBean> list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hosp);
        // Binding must follow setContentView so that lv is set before initView registers the click
        // listener.
        ButterKnife.bind(this);
        initView();
        // The dialog stays up until the request ends; onSuccess dismisses it before parsing, and
        // onFailure dismisses it as well.
        showProgressDialog("正在加载");
        getData();
    }

    public void initView() {
        setTitle("门诊医院","");
        lv.setOnItemClickListener(this);
    }

    public void initData() {
        // The adapter wraps list directly, so a clicked position indexes the same list that
        // onItemClick reads.
        CommonAdapter<HospitalBean> adapter=new CommonAdapter<HospitalBean>(this,list,R.layout.item_supplier) {
            @Override
            public void convert(ViewHolder helper, HospitalBean item, int position) {
                helper.setText(R.id.tv_name,item.getHospName());
            }
        };
        lv.setAdapter(adapter);
    }



    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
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
                dismissProgressDialog();
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    // Only code 1 carries an info array. Any other code shows the server's msg and
                    // leaves list unset, so no adapter is built.
                    if (code == 1) {
                        JSONArray js=jsonObj.getJSONArray("info");
                        Gson gs = new Gson();
                        list = gs.fromJson(js.toString(), new TypeToken<List<HospitalBean>>() {
                        }.getType());
                        if(list!=null){
                            initData();
                        }
                    } else {
                        ToastUtil.showToast(msg);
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // list is null until a reply is parsed, so taps before then are ignored.
        if(list!=null){
            HospitalBean hospitalBean=list.get(position);
            Intent intent=new Intent();
            // The extra key HospitalBean is the same one that HospMedActivity reads with
            // getSerializableExtra.
            intent.putExtra("HospitalBean",hospitalBean);
            // RESULT_OK, with the bean inside the Intent, hands the selection back to the caller
            // before the activity finishes.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
