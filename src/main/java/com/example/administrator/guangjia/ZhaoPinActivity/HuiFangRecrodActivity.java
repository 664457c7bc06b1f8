/*
 * Shows a paged list of outgoing transfer records for the stored user and opens HzDetailActivity
 * for a tapped record. Pull-to-refresh sets page to 1 and load-more increments it. Both call
 * getData, which posts to UrlUtil.getPatientRecord for 20 rows. onSuccess writes pvCount into the
 * title, replaces or extends list, and hands it to TomorrowHuiFangAdapter. The click listener and
 * the adapter both read list, so positions line up.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.HuiFangOutRecordBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/*
* 回访转出记录
 */
public class HuiFangRecrodActivity extends BaseActivity implements HttpCallback {


    @BindView(R.id.recyclerView)
    RecyclerView rv;
    private String id;
    private Gson gson = new Gson();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TomorrowHuiFangAdapter mAdapter;
    private HuiFangOutRecordBean huiFangBean;
    /**
     * The tap handler indexes this by adapter position, so it must stay the list passed to
     * setNewData.
     */
    private List<HuiFangOutRecordBean.InfoEntity> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_record);
        ButterKnife.bind(this);
        setTitle("回访转出记录", "");
        mAdapter = new TomorrowHuiFangAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });

        // Goes through onRefresh, so the first load requests page 1.
        refreshLayout.autoRefresh();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends paId as pvId and patientId as id, both as strings, plus isEnable set to
                // noEnable.
                startActivity(new Intent(HuiFangRecrodActivity.this, HzDetailActivity.class).putExtra("pvId", "" + list.get(position).getPaId()).putExtra("id", "" + list.get(position).getPatientId()).putExtra("isEnable", "noEnable"));
            }
        });

    }

    // 网络请求
    private void getData() {

        // The userId is read from SpUtil again on every request.
        id = SpUtil.getString(this, "userId", "");

        // page and map are not declared in this class, so they are inherited from BaseActivity.
        // Each put overwrites the key from the last call.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        // 20 rows per page.
        map.put("rows", "20");

        OkGoUtil.postHttp(0, UrlUtil.getPatientRecord, map, this);
    }


    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                huiFangBean = gson.fromJson(json, HuiFangOutRecordBean.class);

                // 更新记录条数
                setTitle("回访转出记录", huiFangBean.getPvCount()+"条");

                if (huiFangBean.getCode() == 1) {
                    // Page 1 swaps in the server's list; later pages append to it. Example: page 2
                    // with 20 items grows the list from 20 to 40. An empty page 3 drops page back
                    // to 2, so the next load-more retries 3.
                    if (page == 1) {
                        // This clears the old list the adapter still holds before list points at
                        // the new one.
                        list.clear();
                        list = huiFangBean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        if (huiFangBean.getInfo().size() != 0) {
                            list.addAll(huiFangBean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            page--;
                        }

                    }
                } else {
                    ToastUtil.showToast(huiFangBean.getMsg());
                }
                // Closes any progress dialog once the reply is handled.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Stops both indicators and the dialog on failure; a failed load-more steps page back.
                if (page > 1) {
                    page--;
                }
                dismissProgressDialog();
            }
        });
    }




    public class TomorrowHuiFangAdapter extends BaseQuickAdapter<HuiFangOutRecordBean.InfoEntity, BaseViewHolder> {

        public TomorrowHuiFangAdapter() {
            super(R.layout.item_huifang_out_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, HuiFangOutRecordBean.InfoEntity item) {
            helper.setText(R.id.turn_out_name, "姓名:" + item.getPatientName());
            helper.setText(R.id.turn_out_defuse, "疾病:" + item.getDName());

            helper.setText(R.id.turn_out_submit, "转给:"+item.getTeamName()+ "  "+ item.getRealName());

            // type picks the label for turn_out_phone; type 2 also hides turn_out_submit. Other
            // values leave the label as it was.
            helper.getView(R.id.turn_out_submit).setVisibility(View.VISIBLE);
            switch (item.getType()) {
                case 0:
                    helper.setText(R.id.turn_out_phone, "总经理指派");
                    break;
                case 1:
                    helper.setText(R.id.turn_out_phone, "组员指派");
                    break;
                case 2:
                    helper.getView(R.id.turn_out_submit).setVisibility(View.GONE);
                    helper.setText(R.id.turn_out_phone, "系统指派");
                    break;
            }

            // The phone number is used when present, otherwise the Wx value; if both are empty,
            // turn_out_phone_s is cleared.
            String phone = item.getPatientPhone();
            if (phone!=null&&!phone.equals("")){
                helper.setText(R.id.turn_out_phone_s, "电话:" + phone);
            }else{
                String WXname = item.getWx();
                if (WXname!=null&&!WXname.equals("")){
                    helper.setText(R.id.turn_out_phone_s, "微信:" +WXname);
                } else {
                    helper.setText(R.id.turn_out_phone_s, "");
                }
            }
            // createTime is formatted by DateUtils.longtoData2.
            helper.setText(R.id.turn_out_time, DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
