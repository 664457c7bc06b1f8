/*
 * Shows the list of 体系病 entries fetched from the server and, when the screen is opened for
 * picking, returns the tapped entry to the caller. onCreate reads the launch extras, posts one
 * request with the device and user fields, and wires the adapter. onSuccess parses the reply on
 * the UI thread and gives the list to the adapter. onItemClick reads from that same list, so a row
 * position maps straight to an entry.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TiXiBingBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TiXiBingListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, HttpCallback {

    @BindView(R.id.rv)
    RecyclerView rv;
    private QuickAdapter mAdapter;
    /**
     * Replaced by the server's list on success. It stays empty until then, so no row exists to be
     * tapped before data arrives.
     */
    private List<TiXiBingBean.InfoBean> list = new ArrayList<>();
    private TiXiBingBean tiXiBingBean;
    /**
     * Read from the "type" extra, 0 when absent. Only 2, equal to TYPE_SELECT_TI_XI_BING, changes
     * what a tap does.
     */
    private int type;
    public static final int TYPE_CHAN_KAN_TI_XI_BING = 1;
    public static final int TYPE_SELECT_TI_XI_BING = 2;
    /**
     * Read from the "system" extra, 0 when absent. A value of 2 makes a tap send dsId back with
     * result code 1018.
     */
    private int messageManager;
    /**
     * Kept so the dsId result goes back on the launching Intent itself, together with whatever
     * extras it already carried.
     */
    private Intent intent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixibing_list);
        ButterKnife.bind(this);
        setTitle("体系病列表", "");
        intent = getIntent();
        type = getIntent().getIntExtra("type", 0);
        messageManager = getIntent().getIntExtra("system", 0);
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // Request code 0 is the only one this screen sends, so onSuccess never checks requestCode.
        OkGoUtil.postHttp(0, UrlUtil.UrlTiXiBingList, map, this);
        mAdapter = new QuickAdapter();
        mAdapter.setOnItemClickListener(this);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // The reply may arrive off the main thread, and the adapter must be changed on the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("体系病", "onSuccess: " + json);
                tiXiBingBean = new Gson().fromJson(json, TiXiBingBean.class);
                // Code 1 means success. Any other code shows the server's msg and leaves the
                // current rows unchanged.
                if (tiXiBingBean.getCode() == 1) {
                    // The adapter is given this exact list, which keeps onItemClick's positions in
                    // step with the rows on screen.
                    list = tiXiBingBean.getInfo();

                    mAdapter.setNewData(list);
                } else {
                    ToastUtil.showToast(tiXiBingBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
    }

    public class QuickAdapter extends BaseQuickAdapter<TiXiBingBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_tixibing);
        }

        @Override
        protected void convert(BaseViewHolder helper, TiXiBingBean.InfoBean item) {
            // Each row shows only dsName. dsId is read from the list when a row is tapped.
            helper.setText(R.id.tv_tiXiBing, item.getDsName());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Log.e("uuuuuuuu", "onItemClick: ");
        // finish() does not leave this method, so the type check below still runs after this
        // branch.
        if (messageManager == 2) {
            intent.putExtra("dsId", list.get(position).getDsId());
            setResult(1018, intent);
            finish();
        }
        switch (type) {
            case 2:
                // For type 2, dsName and dsId both go back with RESULT_OK on a new Intent.
                setResult(RESULT_OK, new Intent().putExtra("dsName", list.get(position).getDsName()).putExtra("dsId", list.get(position).getDsId()));
                finish();
                break;
        }
    }
}
