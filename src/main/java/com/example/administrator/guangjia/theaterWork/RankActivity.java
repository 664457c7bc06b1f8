/*
 * Fetches the user's hospital list from the server and shows it in a list, and lets the user add a
 * hospital or rename the selected one using the name typed in one edit field. onCreate binds the
 * views, hooks up row clicks and calls getData. On a reply with code 1, getData parses the "info"
 * array into list, and initData builds the adapter from it. Tapping a row stores that hospital's
 * id in hospitId, and a Handler message puts its name into the field's hint. Both addHospital and
 * changeHospital post the field's text and then clear list and call getData again, so list and
 * hospitId are the state shared across these calls.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

/*
添加医院
 */
public class RankActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ed_addhostital)
    EditText tvAddhostital;
    @BindView(R.id.addhospital)
    Button addhospital;
    @BindView(R.id.btn_changehospital)
    Button btnChangehospital;
    @BindView(R.id.line_changehostital)
    LinearLayout lineChangehostital;
    /**
     * Null until the first reply with code 1; onItemClick indexes it by row position, so it must
     * be the same list the current adapter was built from.
     */
    private List<HospitalBean> list;
    /**
     * Stays 0 until a row is tapped; changeHospital sends it as hospId, so renaming before any tap
     * sends "0".
     */
    int hospitId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hostpit);
        // Binding must come before initView, which touches listview, and before getData, whose
        // callback sets the adapter on it.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    public void initView() {
        setTitle("添加医院", "");
        listview.setOnItemClickListener(this);

    }

    @OnClick({R.id.addhospital, R.id.btn_changehospital})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.addhospital:
                addHospital();

                break;
            case R.id.btn_changehospital:
                // Trimming drops surrounding spaces, but an empty result is still sent as the new
                // name.
                String changHospital = tvAddhostital.getText().toString().trim();
                changeHospital(changHospital);
                break;
        }
    }

    private void getData() {
        // Falls back to "" when no userId has been stored, and that empty value is still posted.
        String id = SpUtil.getString(this, "userId", "");


        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAccount, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("添加医院", "获取列表 " + responseInfo.result.toString());

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    // A missing "code" or "msg" throws JSONException, which is only printed, so
                    // the list stays as it was and no toast appears.
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 fills the list; for example a reply {"code":0,"msg":"x"} just
                    // shows the toast "x".
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");

                        // The anonymous TypeToken subclass keeps the List<HospitalBean> type at
                        // runtime, so Gson builds HospitalBean elements rather than generic maps.
                        list = new Gson().fromJson(js.toString(), new TypeToken<List<HospitalBean>>() {
                        }.getType());
                        if (list != null) {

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
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    public void initData() {//设置adapter

        // Each call builds a new adapter that replaces the previous one; each row puts getHospName
        // into tv_name of the item_supplier layout.
        CommonAdapter<HospitalBean> adapter = new CommonAdapter<HospitalBean>(this, list, R.layout.item_supplier) {

            @Override
            public void convert(ViewHolder helper, HospitalBean item, int position) {
                helper.setText(R.id.tv_name, item.getHospName());
            }
        };
        listview.setAdapter(adapter);
    }


    public void addHospital() {
        // Reads the same field that the rename button uses, so one typed name serves both actions.
        String hospitalName = tvAddhostital.getText().toString().trim();

        Log.i("添加医院", "getDataAdd  hospitalName 1" + hospitalName);
        String id = SpUtil.getString(this, "userId", "");


        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("hospName", hospitalName);


        // The dialog opens before the request, and both callbacks dismiss it, so any new exit path
        // must dismiss it too.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addHospital, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("添加医院", "1 response" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    Log.i("添加医院", "codee " + code + "  msg " + msg);
                    // Any reply that parses, whatever its code, clears the list and refetches; the
                    // server's msg is only logged, not shown to the user.
                    if (list != null) {
                        list.clear();
                        initData();
                    }
                    getData();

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

    /*
    *     修改当前用户的名称
    * */
    public void changeHospital(String changHospital) {
        Log.i("添加医院", " changHospital " + changHospital + "  hospitId " + hospitId);

        SpUtil.getString(this, "hospitId", "");
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        // The new name goes out as both hospName and accountName, together with the id of the last
        // tapped row.
        params.addBodyParameter("hospName", changHospital);
        params.addBodyParameter("hospId", hospitId + "");
        params.addBodyParameter("accountName", changHospital + "");


        showProgressDialog("正在加载");
        // Posts to the same URL as addHospital; this request also carries userId, hospId and
        // accountName.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addHospital, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                Log.i("添加医院", " changeHospital response" + response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // As in addHospital, any parsable reply triggers a refetch, and the code is
                    // only logged afterwards.
                    if (list != null) {
                        list.clear();
                        initData();
                    }
                    getData();

                    Log.i("添加医院", "changeHospital code " + code + " msg  " + msg);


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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position is used directly as the list index; no header views are added here, so rows and
        // list entries line up.
        HospitalBean hospitalBean = list.get(position);
        hospitId = hospitalBean.getHospId();

        // The chosen id is kept both in the field, for changeHospital, and in preferences.
        SpUtil.putInt(this, " hospitId", hospitId);
        Log.i("添加医院", "hospitId " + hospitId);
        // The hint is cleared on the next line right away, and the handler then sets it to the
        // tapped name once this click callback returns.
        handler.obtainMessage(100, hospitalBean.getHospName()).sendToTarget();
        tvAddhostital.setHint("");


    }

    /**
     * Built during construction on the main thread, so it handles messages there; what 100 carries
     * the hospital name as a String, which it shows as the hint and in a toast.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String date = (String) msg.obj;
                    tvAddhostital.setHint(date);
                    ToastUtil.showToast("您点击了 " + date);
                    break;

                default:
                    break;
            }
        }

    };
}
