/*
 * Lists confirmed, not-yet-received medicine invoices page by page and lets the user tick rows and
 * submit them against the rmId passed in. Request code 0 is the list fetch from getData and code 1
 * the match submission from btnClick; onSuccess switches on that code. Ticked rows live in
 * mapChecked, keyed by layout position. convert reads it to restore each checkbox, and btnClick
 * uses its keys to index the adapter's data. A successful submission returns RESULT_OK and closes
 * the screen.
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
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MatchMedInvoiceBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class MatchMedInvoiceActivity extends BaseActivity implements HttpCallback{
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    private MatchMedInvoiceBean mBean;
    private SuccessBean successBean;
    private int rmId;
    /**
     * Keys are adapter layout positions of ticked rows; unticked rows are removed, so only true
     * values are ever stored.
     */
    private Map<Integer,Boolean> mapChecked = new HashMap<>();

    /**
     * Bound to the title's right-hand "确定" text; does nothing when the list is empty. It builds a
     * fresh local map, separate from the one getData reuses.
     */
    @OnClick(R.id.tv_baseright)
    void btnClick(View view){
        switch (view.getId()){
            case R.id.tv_baseright:
                if (mAdapter.getData().size()!=0) {
                    Map<String, String> map = new HashMap<>();
                    // Each ticked position is looked up in the adapter's data to read its
                    // invoiceId; the map holds one value per key, so the ids go under invoiceIds[]
                    // joined by commas, e.g. "501,502".
                    String invoiceIds = "";
                    for (int i:mapChecked.keySet()){
                        invoiceIds += (invoiceIds.isEmpty() ? "" : ",") + mAdapter.getData().get(i).getInvoiceId();
                    }
                    map.put("invoiceIds[]", invoiceIds);
                    map.put("deviceToken", device_token);
                    map.put("deviceType", "android");
                    map.put("userId",userId);
                    map.put("verCode", UrlUtil.code);
                    // rmId is 0 when the launching intent did not supply it.
                    map.put("rmId",""+rmId);
                    showProgressDialog("请稍后...");
                    OkGoUtil.postHttp(1, UrlUtil.UrlMatchMedInvoice, map, this);
                }
                break;
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_med_invoice);
        ButterKnife.bind(this);
        setTitle("发药列表","确定");

        rmId = getIntent().getIntExtra("rmId",0);

        mAdapter = new QuickAdapter();
        // Shown by the adapter whenever its data is empty; inflated against the list's parent
        // without attaching.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view,(ViewGroup) rv.getParent(),false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onSuccess only appends, so clearing here keeps a refresh from stacking page 1 on
                // top of the old rows; the ticks go too, as they are kept by position.
                mAdapter.getData().clear();
                mapChecked.clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Starts a refresh right away, which runs onRefresh and loads page 1.
        refreshLayout.autoRefresh(0,250,1.f);
    }

    private void setListener(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * Twenty rows per page, filtered to status confirm and receive 0; request code 0 marks it as a
     * list fetch.
     */
    private void getData(){
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",userId);
        map.put("verCode",UrlUtil.code);
        map.put("page",String.valueOf(page));
        map.put("rows","20");
        map.put("status","confirm");
        map.put("receive","0");
        OkGoUtil.postHttp(0, UrlUtil.UrlListMedInvoice, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                switch (requestCode){
                    case 0 :
                        mBean = new Gson().fromJson(json,MatchMedInvoiceBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mBean.getCode() == 1){
                            // An empty page when more than one page exists rolls page back; e.g.
                            // page 3 empty with pageCount 2 sets page to 2. With pageCount 1 an
                            // empty reply falls through and adds nothing.
                            if (mBean.getPageCount() !=1 && mBean.getInfo().size() ==0){
                                page--;
                            }else {
                                mAdapter.addData(mBean.getInfo());
                            }
                        }else {
                            ToastUtil.showToast(mBean.getMsg());
                        }
                        break;
                    case 1:
                        dismissProgressDialog();
                        successBean = new Gson().fromJson(json,SuccessBean.class);
                        // On success the screen closes with an empty RESULT_OK intent; the server
                        // message is shown either way.
                        if (successBean.getCode() == 1){
                            Intent intent = new Intent();
                            setResult(RESULT_OK,intent);
                            finish();
                        }
                        ToastUtil.showToast(successBean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Passing false ends the refresh and load-more as failed; adapter data is unchanged and a
        // failed load-more steps page back so the same page is asked for again; a failed match
        // request (code 1) leaves page alone and closes its progress dialog.
        dismissProgressDialog();
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page--;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<MatchMedInvoiceBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_match_med_invoice);
        }

        @Override
        protected void convert(final BaseViewHolder helper, MatchMedInvoiceBean.InfoBean item) {

            helper.setText(R.id.tv_name,item.getPatientName());
            helper.setText(R.id.tv_team,item.getTeamName());
            helper.setText(R.id.tv_receiveTime,"到账时间："+ DateUtils.longtoData2(item.getCreateTime()));
            helper.setText(R.id.tv_paid,"已付金额："+item.getPaidMoney());
            helper.setText(R.id.tv_pay,"未付金额："+item.getUnPaidMoney());
            helper.setText(R.id.tv_hosp,item.getHospName()+"---"+item.getDepartName());
            CheckBox cb = helper.getView(R.id.cb);
            // A new listener is set before setChecked, so a recycled checkbox updates this
            // holder's position and not the row it last showed.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The position is read when the box changes, not when the row was bound.
                    Log.e("111111111", "convert: "+helper.getLayoutPosition() );
                    if (isChecked){
                        mapChecked.put(helper.getLayoutPosition(),true);
                    }else {
                        mapChecked.remove(helper.getLayoutPosition());
                    }
                }
            });
            // State is restored from mapChecked so a recycled row does not keep another row's
            // tick.
            if (mapChecked !=null && mapChecked.containsKey(helper.getLayoutPosition())){
                cb.setChecked(true);
            }else {
                cb.setChecked(false);
            }

        }


    }
}
