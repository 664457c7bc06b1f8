/*
 * Requests a ranking list from UrlTopFive and shows each entry's avatar, real name and
 * achievement. onCreate posts one request with the device and user fields and sets up the list.
 * onSuccess parses the reply on the UI thread and swaps the rows in. Each row is filled by the
 * adapter's convert from one InfoBean.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.TopFiveBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopFiveActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.rv)
    RecyclerView rv;
    private QuickAdapter mAdapter;
    private List<TopFiveBean.InfoBean> list = new ArrayList<>();
    private TopFiveBean topFiveBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_five);
        setTitle("个人业绩前五", "");
        // Binding after setTitle still works, because rv is first used only after this line.
        ButterKnife.bind(this);
        Map<String, String> map = new HashMap<>();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // Request code 0 is not checked in onSuccess, since this screen sends only one request.
        OkGoUtil.postHttp(0, UrlUtil.UrlTopFive, map, this);
        mAdapter = new QuickAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // This log runs on the callback's own thread, before the switch to the UI thread for
        // parsing and adapter updates.
        Log.e("个人业绩前五", "onSuccess: " + json);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topFiveBean = new Gson().fromJson(json, TopFiveBean.class);
                // Only code 1 replaces the rows. Any other code toasts the server's msg.
                if (topFiveBean.getCode() == 1) {
                    // The adapter shows exactly the server's list. Nothing here limits it to five
                    // rows.
                    list = topFiveBean.getInfo();
                    mAdapter.setNewData(list);
                } else
                    ToastUtil.showToast(topFiveBean.getMsg());

            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("网络偷懒了");
    }

    public class QuickAdapter extends BaseQuickAdapter<TopFiveBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_top_five);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopFiveBean.InfoBean item) {


            // Fetches the row's ImageView so the avatar can be loaded into it directly.
            ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
            // Loads the item's headImage into ivHead through GlideUtil.GlideImageForYuan, which
            // also takes R.drawable.oa9 and 90.
            GlideUtil.GlideImageForYuan(item.getHeadImage(), ivHead, R.drawable.oa9, 90);
            helper.setText(R.id.tv_name, "姓名:" + item.getRealName());
            // Values are prefixed with their labels. For example, an achieve of 1200 shows as
            // "业绩:1200".
            helper.setText(R.id.tv_achieve, "业绩:" + item.getAchieve());
        }
    }
}
