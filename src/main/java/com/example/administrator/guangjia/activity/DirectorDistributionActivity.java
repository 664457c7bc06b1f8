/*
 * Lists the staff assigned to the current user, loaded from UrlUtil.listArmyUser in a single POST
 * that asks for up to 100 rows. The network callback parses the reply into infoEntityList with
 * Gson and sends message 1. The handler then builds a CommonAdapter over that list, showing each
 * person's real name and entry date. Tapping an entry whose isDel is 0 opens
 * DirectorDistributionAppointActivity with that entry's army name and info id. A failed request
 * only shows a toast and leaves the list empty.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.DirectorBean;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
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
 * 董事分配人员列表
 */
public class DirectorDistributionActivity extends BaseActivity implements View.OnClickListener {

    private LoadMoreListView accountSalaryDirectorList;
    /**
     * Null until the first successful reply; both the adapter and the item-click listener read
     * this same list.
     */
    private List<DirectorBean.InfoEntity> infoEntityList;
    private CommonAdapter adapter;
    /**
     * Message 1 is sent once per successful reply and builds a fresh adapter over infoEntityList.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter = new CommonAdapter<DirectorBean.InfoEntity>(DirectorDistributionActivity.this, infoEntityList, R.layout.director_item) {
                        @Override

                        public void convert(ViewHolder helper, DirectorBean.InfoEntity item, int position) {
                            // Rows whose real name is null or empty get no text set for either
                            // field.
                            if (item.getRealName()!=null&&!item.getRealName().equals("")) {
                                helper.setText(R.id.entry_name, "入职人员：" + item.getRealName());
                                // The entry date is a long and is formatted through
                                // DateUtils.longtoData before display.
                                helper.setText(R.id.entry_time, "入职时间：" + DateUtils.longtoData(item.getEntryDate()));
                            }
                        }
                    };
                    accountSalaryDirectorList.setAdapter(adapter);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_distribution);
        initView();
        initData();
    }

    private void initView() {
        setTitle("董事分配人员", "");
        ImageView ivBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        ivBaseleft.setOnClickListener(this);
        accountSalaryDirectorList = (LoadMoreListView) findViewById(R.id.account_salary_director_list);
    }

    private void initData() {
        // Only one page is requested with up to 100 rows; this activity never asks for a further
        // page.
        rows = 100;
        showProgressDialog("正在加载...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Device token and group id are sent as empty strings.
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listArmyUser, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Gson gson = new Gson();
                Log.e("listArmyUser", responseInfo.result);
                DirectorBean listReceiveMoneyBean = new Gson().fromJson(responseInfo.result, DirectorBean.class);
                infoEntityList = listReceiveMoneyBean.getInfo();
                // The progress dialog is dismissed before the adapter is built, on success and
                // failure alike.
                dismissProgressDialog();
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                Log.e("listArmyUser", String.valueOf(e.getMessage()));
                ToastUtil.showToast("加载失败，请稍后重试");
            }
        });
        // Registered right after the request is sent. No row can be tapped until the handler has
        // set the adapter, so infoEntityList is loaded by then.
        accountSalaryDirectorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries with isDel equal to 0 open the appoint screen; their army name and
                // info id are passed under the keys armName and infoIdPerson.
                if (infoEntityList.get(position).getIsDel()==0) {
                    Intent intent = new Intent(DirectorDistributionActivity.this, DirectorDistributionAppointActivity.class);
                    intent.putExtra("armName", infoEntityList.get(position).getArmyName());
                    intent.putExtra("infoIdPerson", infoEntityList.get(position).getInfoId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
}
