/*
 * Shows a list of doctors fetched from the server and returns the one the user taps to the calling
 * screen. initView sets up the RecyclerView, and initData binds the adapter to DoctorList and
 * requests the first page. Then the back, item-click and pull-to-refresh listeners are attached.
 * requestData posts the device, user and paging fields. On code 1 it parses the info array with
 * Gson and appends it to DoctorList, the list the adapter shows. Refresh clears that list and
 * requests page 1 again.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter.DoctorAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorListActivity extends BaseActivity {

    private RecyclerView mRecyclerviewDoctor;
    private SwipeRefreshLayout mRefreshDoc;
    private LinearLayout mLinTitleLeft;
    private TextView mTvTitleName;
    /**
     * Backing list handed to the adapter. Every successful response is appended to it, and refresh
     * is the only place that empties it.
     */
    private List<DoctorBean> DoctorList = new ArrayList<>();
    private DoctorAdapter adapter;
    private List<DoctorBean> data;
    private HashMap<String, String> map = new HashMap<>();
    /**
     * page and rows are sent as strings in each request, and refresh resets page to 1.
     */
    private int page = 1;
    private int rows = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);

        initView();
        initData();
        // Must follow initData, because the item listener is attached to the adapter that initData
        // creates.
        onClickListener();
    }

    private void onClickListener() {
        mLinTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("你取消了选择");
                // Backing out still returns RESULT_OK, not RESULT_CANCELED, with an empty string
                // under doctorName.
                setResult(RESULT_OK, new Intent().putExtra(AppConfig.doctorName, ""));

                finish();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // position indexes DoctorList directly, since that is the adapter's data. The
            // Serializable cast needs DoctorBean to be serializable, or it throws.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // One result for every caller: the doctor under doctorName and its id under docId.
                Intent intent = new Intent().putExtra(AppConfig.doctorName, (Serializable) DoctorList.get(position));
                intent.putExtra("docId",DoctorList.get(position).getDoctorId());
                setResult(RESULT_OK,intent);

                finish();
            }

        });

        mRefreshDoc.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list is cleared and redrawn before the new request, so old rows vanish right
                // away.
                DoctorList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestData();
                // Called as soon as requestData returns, not from its callback, so the spinner
                // stops without waiting for the reply.
                mRefreshDoc.setRefreshing(false);
            }
        });

    }

    private void initData() {
        mTvTitleName.setText("医生列表");
        adapter = new DoctorAdapter(R.layout.item_doctorlist_layout, DoctorList);
        mRecyclerviewDoctor.setAdapter(adapter);
        requestData();
    }

    private void requestData() {
        // Cleared and refilled on every call. device_token and userId are not declared in this
        // class.
        map.clear();
        map.put(AppConfig.deviceToken, device_token);
        map.put(AppConfig.deviceType, "android");
        map.put(AppConfig.userId, userId);
        map.put(AppConfig.verCode, UrlUtil.code);
        map.put(AppConfig.page, page + "");
        map.put(AppConfig.rows, rows + "");

        OkGoUtil.postHttp(1, UrlUtil.getDoctor, map, new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt and getString throw on a missing key, and the catch below only prints
                    // the error.
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        JSONArray js = jsonObject.getJSONArray("info");
                        // The TypeToken gives Gson the full List<DoctorBean> type, which a plain
                        // class literal cannot carry.
                        data = new Gson().fromJson(js.toString(), new TypeToken<List<DoctorBean>>() {
                        }.getType());
                        // Rows are appended, not replaced. A code other than 1 leaves the list
                        // unchanged with no message.
                        DoctorList.addAll(data);
                        adapter.setNewData(DoctorList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // Only a toast is shown. After a refresh the list stays empty until a later
                // request succeeds.
                ToastUtil.showToast("网络不稳定！请稍后重试！");
            }
        });
    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mRecyclerviewDoctor = (RecyclerView) findViewById(R.id.recyclerview_Doctor);
        mRecyclerviewDoctor.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerviewDoctor.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        mRefreshDoc = (SwipeRefreshLayout) findViewById(R.id.refresh_doc);
    }
}
