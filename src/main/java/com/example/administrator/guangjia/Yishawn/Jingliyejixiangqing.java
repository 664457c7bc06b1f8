/*
 * Loads one performance record from the server and fills a detail screen with it. onCreate reads
 * the int extra "departId" (defaulting to 0) and initData sends it as "recordId" to
 * UrlUtil.getTreatDetail. On code 1, the "info" object fills the date, name, team, department,
 * doctor, patient and paid-amount views; any other code shows the server's msg as a toast. Views
 * are injected through ButterKnife before the request starts.
 */
package com.example.administrator.guangjia.Yishawn;

import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import org.json.JSONException;
import org.json.JSONObject;

public class Jingliyejixiangqing extends BaseActivity {

    @BindView(R.id.riqis)
    TextView riqis;
    @BindView(R.id.line_xingmings)
    TextView xingmings;
    @BindView(R.id.zhanqus)
    TextView zhanqus;
    @BindView(R.id.line_keshi)
    LinearLayout keshi;
    @BindView(R.id.keshis)
    TextView keshis;
    @BindView(R.id.line_yisheng)
    LinearLayout yisheng;
    @BindView(R.id.yishengs)
    TextView yishengs;

    @BindView(R.id.line_shifukuan)
    LinearLayout shifu;
    @BindView(R.id.shifukuans)
    TextView shifus;
    @BindView(R.id.huanzhexingmings)
    TextView huanzhexingmings;
    /**
     * Holds the id read from the "departId" extra, which the request sends under the key
     * "recordId".
     */
    private int yjid=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jingliyejixiangqing);
        ButterKnife.bind(this);
        setTitle("科室业绩详情","");
        yjid = getIntent().getIntExtra("departId",0);
        initData();
    }

    public void initData(){
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("recordId",yjid+"");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getTreatDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("业绩详情业绩详情", responseInfo.result.toString());
                String jsons = responseInfo.result.toString();
                try {
                    JSONObject jsonObj = new JSONObject(jsons);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if(code==1){
                        JSONObject object = jsonObj.getJSONObject("info");
                        // SimpleDateFormat.format accepts a Number and treats it as milliseconds
                        // since the epoch in the device time zone; for example, 1000 gives one
                        // second past the epoch.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A missing key throws JSONException, so fields before the failing key
                        // keep their new text while the rest keep their layout text.
                        riqis.setText(formatter.format(object.getDouble("createTime")));
                        xingmings.setText(object.getString("realName"));
                        zhanqus.setText(object.getString("teamName"));
                        keshis.setText(object.getString("departName"));
                        yishengs.setText(object.getString("doctorName"));
                        huanzhexingmings.setText(object.getString("patientName"));
                        // The amount is shown through Double's string form, so 100 appears as
                        // "100.0" and 12.5 as "12.5".
                        shifus.setText(""+object.getDouble("paidMoney"));
                    }else{

                        ToastUtil.showToast(msg);
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed; unlike failures, they show no toast.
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
