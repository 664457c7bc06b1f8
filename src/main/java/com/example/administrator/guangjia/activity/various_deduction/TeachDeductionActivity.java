/*
 * Shows the teaching deduction records for one target as a list, loaded by a single POST to
 * UrlUtil.GetmonryProject3 with type 168. The target id comes from the Intent, with the inherited
 * infoId as fallback. initData builds the form and sends it. The success callback parses the reply
 * into dmdbList and posts message 1. The handler then fills the list with rows or shows the
 * empty-state view.
 */
package com.example.administrator.guangjia.activity.various_deduction;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

/**
 * 教导扣款
 */

public class TeachDeductionActivity extends BaseActivity implements  View.OnClickListener {
    /**
     * Target id from the launching Intent; 0 means absent, and the inherited infoId is used
     * instead.
     */
    private int infoIdPerson;
    private TextView noData;
    private ImageView ivBaseLeft;
    private LoadMoreListView entryInspectionCommission;

    private CommonAdapter adapter;
    /**
     * The only data passed from the network callback to the handler; assigned just before message
     * 1 is sent.
     */
    private List<DeductionManagerDetailsBean.InfoEntity> dmdbList;
    /**
     * Bound to the main thread's looper because the activity is constructed there, so view updates
     * inside handleMessage run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:

                    // A null list and a zero-length list both show the no-data view instead of an
                    // adapter.
                    if (dmdbList != null && dmdbList.size() > 0) {
                        // A fresh adapter over deduction_parent_item rows is created on each
                        // message.
                        adapter = new CommonAdapter<DeductionManagerDetailsBean.InfoEntity>(TeachDeductionActivity.this,dmdbList,R.layout.deduction_parent_item) {
                            @Override
                            public void convert(ViewHolder helper, DeductionManagerDetailsBean.InfoEntity item, int position) {
                                // Each row's style_dir image is set to the sh_pic drawable.
                                helper.setImageResource(R.id.style_dir,R.drawable.sh_pic);
                                helper.setText(R.id.deduction_name,item.getRealName());
                                helper.setText(R.id.deduction_money,""+ item.getDeductMoney());
                                helper.setText(R.id.deduction_time,"提交时间:"+ DateUtils.longtoData2(item.getCreateTime()));
                                // Type 116 shows the consent text; for every other type the status
                                // is set to empty text.
                                if(item.getType()==116){
                                    helper.setText(R.id.deduction_status,"被扣款人同意扣款");
                                }else {
                                    helper.setText(R.id.deduction_status,"");
                                }
                                helper.setText(R.id.deduction_remarks,"扣款说明:"+ item.getDeductions());
                            }
                        };
                        entryInspectionCommission.setAdapter(adapter);
                    }
                    else {
                        noData.setVisibility(View.VISIBLE);
                    }
                    break;

            }

        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_deduction);
        infoIdPerson = getIntent().getIntExtra("managerInfoId", 0);
        // Logs both candidate ids before the request is built.
        Log.e("Deduction", ""+infoId);
        Log.e("Deduction", ""+infoIdPerson);
        initView();
        initData();
    }

    private void initView() {
        setTitle( "教导扣款记录", "");
        noData = (TextView) findViewById(R.id.no_data);
        ivBaseLeft = (ImageView) findViewById(R.id.iv_baseleft);
        ivBaseLeft.setOnClickListener(this);
        entryInspectionCommission = (LoadMoreListView) findViewById(R.id.account_entry_inspection_commission);
    }

    private void initData() {

        // Caps the request at 100 records in one call; page keeps its inherited value.
        rows = 100;

        showProgressDialog("正在加载...");

        String id = SpUtil.getString(TeachDeductionActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // Example: managerInfoId 8 sends infoId=8, and 0 sends the inherited infoId.
        if(infoIdPerson!=0){
            params.addBodyParameter("infoId", infoIdPerson+"");
        }else {
            params.addBodyParameter("infoId", infoId + "");
        }
        // The form carries type 168 along with the resolved infoId.
        params.addBodyParameter("type", 168+"");
        params.addBodyParameter("token", "android_" + id);
        // The request runs asynchronously, and the screen stays behind the progress dialog until a
        // callback fires.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.GetmonryProject3, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("DisciplineInspec", responseInfo.result.toString());
                dismissProgressDialog();
                // Parses the JSON text into DeductionManagerDetailsBean and keeps its info list
                // for the handler.
                DeductionManagerDetailsBean listReceiveMoneyBean = new Gson().fromJson(responseInfo.result, DeductionManagerDetailsBean.class);
                dmdbList = listReceiveMoneyBean.getInfo();
                handler.sendEmptyMessage(1);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Logs the failure message from xUtils before the empty-state text is shown.
                Log.e("DisciplineInspec", "" + s);
                dismissProgressDialog();
                // A failed request ends with the same no-data view as a reply without records.
                noData.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }
}
