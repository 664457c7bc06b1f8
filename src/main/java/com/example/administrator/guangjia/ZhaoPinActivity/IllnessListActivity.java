/*
 * Shows the illness list for the logged-in user. onCreate posts one request with the device and
 * user fields, and also sets up the RecyclerView and QuickAdapter. The reply is parsed on the UI
 * thread in onSuccess. A code of 1 replaces the adapter data, and any other code shows the server
 * message. A network failure shows only a generic toast, and nothing retries the request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.IllnessListBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IllnessListActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.rv)
    RecyclerView rv;
    private QuickAdapter mAdapter;
    private IllnessListBean mIllnessListBean;
    /**
     * Starts empty and is replaced by the parsed info list on success, so it always holds what the
     * adapter last received.
     */
    private List<IllnessListBean.InfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illness_list);
        ButterKnife.bind(this);
        setTitle("疾病列表", "");

        // Unlike the task list, the request map here is local and holds only the four identity
        // fields, with no filter.
        Map<String,String> map = new HashMap<>();
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",userId);
        map.put("verCode",UrlUtil.code);
        OkGoUtil.postHttp(0, UrlUtil.UrlIllnessList,map,this);

        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    public class QuickAdapter extends BaseQuickAdapter<IllnessListBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_illness_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, IllnessListBean.InfoBean item) {
            // Each row shows the illness name together with its system-disease name from the same
            // item.
            helper.setText(R.id.tv_illness,item.getDName());
            helper.setText(R.id.tv_tiXiBing,item.getDsName());

        }
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("体系病", "onSuccess: "+json );
                mIllnessListBean = new Gson().fromJson(json,IllnessListBean.class);
                // Only code 1 counts as success. Otherwise the adapter keeps its current rows,
                // which are empty on first load.
                if (mIllnessListBean.getCode()==1){
                    list = mIllnessListBean.getInfo();
                    mAdapter.setNewData(list);
                }else {
                    ToastUtil.showToast(mIllnessListBean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // The failure is not logged, and nothing is retried unless the screen is opened again.
        ToastUtil.showToast("网络偷懒了");
    }
}
