/*
 * Lists the current user's hospitals from the server and lets the user add a new one or rename a
 * chosen one. getData posts the user id and device fields, maps the reply's info array to
 * HospitalBean objects in the shared list field, and initData builds a new adapter over that list.
 * Tapping a row saves its id in hospitId and in preferences, and shows its name as the input's
 * hint. addHospital and changeHospital read the name and check it with checkTool.isLegalName and
 * for emptiness. Both post to the same endpoint, and after any parseable reply they clear the list
 * and call getData again.
 */
package com.example.administrator.guangjia.theaterWork;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加医院
 */

public class AddHospitalActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ed_addhostital)
    EditText tvAddhostital;
    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    private List<HospitalBean> list;
    /**
     * Stays 0 until a row is tapped; changeHospital sends it as hospId, so renaming before any tap
     * sends 0.
     */
    int hospitId=0;//默认医院的ID
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostpit);
        // Binding must come before initView, since listview and the other annotated views are null
        // until ButterKnife assigns them.
        ButterKnife.bind(this);
        initView();
        getData();

    }

    public void  initView(){
        setTitle("添加医院","");
        listview.setOnItemClickListener(this);
    }
    @OnClick({R.id.addhospital, R.id.btn_changehospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addhospital:
                addHospital();
                break;
            case R.id.btn_changehospital:
                // The same input field feeds both buttons: its trimmed text is the name to add or
                // the replacement name for a change.
                String  changHospital=tvAddhostital.getText().toString().trim();
                changeHospital(changHospital);
                break;

        }
    }
    /**
     * 获取医院列表
     */
    private void getData() {
       // The stored user id, or an empty string if none is stored, is the only account detail sent
       // with the request.
       String id= SpUtil.getString(this, "userId", "");//用户id

        HttpUtils http=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getHospital, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("添加医院","获取列表 "+responseInfo.result.toString());
                try {
                    JSONObject jsonObj=new JSONObject(responseInfo.result.toString());
                    // getInt and getString throw JSONException when code or msg is missing; the
                    // catch below reports it to the crash reporter and leaves the list unchanged.
                    int code=jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");

                    if (code==1) {
                        JSONArray js= jsonObj.getJSONArray("info");
                        // Each successful fetch replaces list with a newly parsed object, and
                        // initData then builds an adapter over that new object.
                        list=(new Gson()).fromJson(js.toString(),new TypeToken<List<HospitalBean>>(){}.getType());

                        if (list != null) {
                            initData();
                        }
                    }else {
                        // On a code other than 1, the server's msg is shown and the previous list
                        // and adapter stay as they were.
                        ToastUtil.showToast(   msg);
                    }

                } catch (JSONException e) {
                    PgyCrashManager.reportCaughtException(getApplication(), e);

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });


    }
    public void initData() {
        // A new adapter is made on every call over whatever list currently refers to; each row
        // shows only the hospital name.
        CommonAdapter<HospitalBean> adapter=new CommonAdapter<HospitalBean>(this,list,R.layout.item_supplier) {

            @Override
            public void convert(ViewHolder helper, HospitalBean item,int position) {
                    helper.setText(R.id.tv_name, item.getHospName());
            }
        };

        listview.setAdapter( adapter);

    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, which
     * is the main thread, so handleMessage runs there after onItemClick returns. Message 100
     * carries the hospital name in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String  date =  (String) msg.obj;
                    tvAddhostital.setHint(date);//把他显示出来
                    ToastUtil.showToast("您点击了 "+  date );
                    break;

                default:
                    break;
            }
        }
    };

    public  void addHospital(){
        String hospitalName = tvAddhostital.getText().toString().trim(); //得到内容
        // The legality check comes before the empty check, so an empty name gets the empty-name
        // toast only if isLegalName accepts an empty string; otherwise it gets the format toast.
        if (checkTool.isLegalName(hospitalName)){
            if (TextUtils.isEmpty(hospitalName)) {
                ToastUtil.showToast("医院名不能为空");
            }
            else {
                Log.i("添加医院","getDataAdd  hospitalName 1"+hospitalName);
                String id= SpUtil.getString(this, "userId", "");//用户id
                HttpUtils http=new HttpUtils();
                RequestParams params=new RequestParams();
                params.addBodyParameter("deviceToken",device_token);
                params.addBodyParameter("deviceType","android");
                params.addBodyParameter("userId",id+"");
                params.addBodyParameter("verCode", UrlUtil.code);
                params.addBodyParameter("hospName",hospitalName );

                // The dialog shown here is dismissed in both onSuccess and onFailure.
                showProgressDialog("正在加载");

                http.send(HttpRequest.HttpMethod.POST, UrlUtil.addHospital, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response=responseInfo.result.toString();
                        Log.i("添加医院","1 response"+response);
                        try {
                            JSONObject jsonObj=new JSONObject(response);
                            int code=jsonObj.getInt("code");
                            String msg=jsonObj.getString("msg");
                            Log.i("添加医院","codee "+code+"  msg "+msg);

                            // The list is cleared and refetched whatever code comes back. A non-1
                            // code shows msg to the user.
                            if (code != 1) {
                                ToastUtil.showToast(msg);
                            }
                            // Clearing the list and rebuilding the adapter empties the view at
                            // once; list is still null if no fetch has succeeded yet, and the
                            // guard then skips this step.
                            if (list != null) {
                                list.clear();
                                initData();
                            }
                            // The refetch runs for every parsed reply, success or not, and
                            // repopulates the view when its own reply has code 1.
                            getData();

                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);

                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("有误："+s);
                    }
                });
            }
        }else{
            ToastUtil.showToast("医院名格式不对");
        }

    }
    //修改医院

    public void changeHospital(String changHospital ){
        Log.i("添加医院"," changHospital "+changHospital+"  hospitId "+hospitId);
        if (checkTool.isLegalName(changHospital)){
            if (TextUtils.isEmpty(changHospital)){
                ToastUtil.showToast("医院名不能为空");
            }else {
                SpUtil.getString(this, "hospitId", "");
                 String id= SpUtil.getString(this, "userId", "");//用户id
                HttpUtils http=new HttpUtils();
                RequestParams params=new RequestParams();
                params.addBodyParameter("deviceToken",device_token);
                params.addBodyParameter("deviceType","android");
                params.addBodyParameter("verCode", UrlUtil.code);
                params.addBodyParameter("userId", id+"");
                params.addBodyParameter("hospName",changHospital);
                // hospitId is the id of the most recently tapped row, appended to an empty string
                // so that it is sent as text.
                params.addBodyParameter("hospId", hospitId+"");
                showProgressDialog("正在加载");

                // Uses the same endpoint as addHospital; the only difference in the request is the
                // extra hospId parameter.
                http.send(HttpRequest.HttpMethod.POST, UrlUtil.addHospital, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        dismissProgressDialog();
                        String response=responseInfo.result.toString();
                        Log.i("添加医院"," changeHospital response"+response);
                        try {
                            JSONObject jsonObj=new JSONObject(response);
                            int code=jsonObj.getInt("code");
                            String msg=jsonObj.getString("msg");
                            // As in addHospital, the list is refreshed regardless of the returned
                            // code, and a non-1 code shows msg to the user.
                            if (code != 1) {
                                ToastUtil.showToast(msg);
                            }
                            if (list != null) {
                                list.clear();
                                initData();
                            }
                            getData();
                            Log.i("添加医院","changeHospital code "+code+" msg  "+msg);

                        } catch (JSONException e) {
                            PgyCrashManager.reportCaughtException(getApplication(), e);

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
        }else{
            ToastUtil.showToast("医院名格式不对");
        }
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes list directly, which works because the adapter was built over this same
        // list.
        HospitalBean hospitalBean=list.get(position);
         hospitId=hospitalBean. getHospId();
        // 医院id保存在缓存中
        SpUtil.putInt(this, " hospitId", hospitId);
        Log.i("添加医院","hospitId "+hospitId);

        // The message is queued on the main looper, so the setHint below runs first and clears the
        // hint, and then handleMessage sets the hint to the tapped name. For a row named A, the
        // hint ends as A and a toast reports the tap.
        handler.obtainMessage(100, hospitalBean.getHospName()).sendToTarget();
        tvAddhostital.setHint("");
    }


}
