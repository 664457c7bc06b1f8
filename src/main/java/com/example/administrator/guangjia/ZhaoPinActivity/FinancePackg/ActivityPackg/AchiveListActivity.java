/*
 * Shows totals for collected and signed items over a chosen date range. getDate posts the user id,
 * paging values and the two date strings to the achieveList URL. onSuccess checks the server code
 * and hands the raw JSON to a main-thread Handler, which parses it again and fills six labels.
 * Picking a date only changes a label. The query runs again only when button3 is pressed, and that
 * button first copies both labels into startTimes and endTimes.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AchiveListActivity extends BaseActivity implements HttpCallback {

    List<personBean.InfoBean> mDataList =new ArrayList<>();
    List<A_kj_koukuan.InfoBean> adapterList2 =new ArrayList<>();
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.entrymoney)
    TextView entrymoney;
    @BindView(R.id.entrycount)
    TextView entrycount;
    @BindView(R.id.totalmoney)
    TextView totalmoney;
    @BindView(R.id.totalcount)
    TextView totalcount;
    @BindView(R.id.receivecount)
    TextView receivecount;
    @BindView(R.id.receivemoney)
    TextView receivemoney;
    /**
     * Bound to the looper of the thread that builds the activity, so the label updates run on the
     * UI thread; message 100 carries the JSON string as obj.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    String result= (String) msg.obj;
                    Log.i(tag,"------------------"+result);
                    // The reply is parsed a second time here because only the string travels in
                    // the message.
                    A_financeBean bean=new Gson().fromJson(result,A_financeBean.class);
                    entrycount.setText("代收数量："+bean.getEntryCount());
                    entrymoney.setText("代收金额："+bean.getEntryMoney());
                    totalmoney.setText("总金额："+bean.getTotalMoney());
                    totalcount.setText("总数量："+bean.getTotalCount());
                    receivecount.setText("收入总数量："+bean.getReceiveCount());
                    receivemoney.setText("收入金额："+bean.getReceiveMoney());
                    break;
            }

        }
    };
    /**
     * Reused for every request and cleared at the start of getDate, so no key from an earlier call
     * survives.
     */
    Map<String, String> map=new HashMap<>();
    String id= SpUtil.getString(this,"userId","");
    /**
     * page and rows never change in this class, so every request asks for the first 20 rows.
     */
    int page=1;
    int rows=20;
    /**
     * Both start empty, so the first load from onCreate sends empty date bounds.
     */
    String startTimes="";
    String endTimes="";
    String tag="会计比例";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achive_list);
        ButterKnife.bind(this);
        setTitle("代收签收比例","");
        getDate();
    }

    private void getDate() {
        Log.i(tag, "startTimes 11"+ startTimes);
        map.clear();
        map.put("deviceToken",device_token);
        map.put("deviceType", "android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        map.put("page",""+page);
        map.put("rows",""+rows);
        map.put("starTime",startTimes);
        map.put("endTime",endTimes);
        // The dialog opened here is closed in both onSuccess and onFail, whichever way the call
        // ends.
        showProgressDialog("正在加载");
        // Request code 0 is the only one that onSuccess handles.
        OkGoUtil.postHttp(0,UrlUtil.achieveList,map , this);

    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag,"json  " + json);
        dismissProgressDialog();
        switch (requestCode){
            case 0:
                A_financeBean bean=new Gson().fromJson(json,A_financeBean.class);
                // The labels update only when code is 1, but the server msg is toasted either way.
                if(bean.getCode()==1){
                    handler.obtainMessage(100,json).sendToTarget();
                }
                ToastUtil.showToast(bean.getMsg());
                break;
        }
    }
    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
        dismissProgressDialog();
    }


    @OnClick({R.id.start_time, R.id.end_time, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.start_time:
                // Opening the picker only fills the startTime label; startTimes is read from that
                // label later, when button3 is pressed.
                TimePickers.getDateTime(this, startTime);
                Log.i(tag, "startTimes "+ startTimes);
                break;
            case R.id.end_time:
                TimePickers.getDateTime(this, endTime);
                // Whatever is read here is overwritten when button3 copies the label again, so the
                // query always uses the label text at that moment.
                endTimes=endTime.getText().toString();
                Log.i(tag, "  endTimes  "+ endTimes);
                break;
            case R.id.button3:
                // Both bounds are taken from the labels as they are shown, so a picked date
                // reaches the query only after this button is pressed.
                startTimes=startTime.getText().toString();
                endTimes=endTime.getText().toString();
                Log.i(tag, " 222 endTimes  "+ endTimes);
                getDate();
                break;
        }
    }
}
