/*
 * Shows a paged list of advice entries loaded from the server through a presenter. The activity is
 * the presenter's view: the presenter calls getPostDateUri and getMap to build each POST, then
 * calls back addMsg with the parsed array or addError on failure. The fields page, rows and
 * mDataList are shared by the refresh and load-more listeners, addMsg and the Handler. Refresh
 * resets page to 1 and sends request code 1, load-more increments page and sends code 2, and the
 * Handler then replaces or appends the adapter's data by that code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_adviceBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class TechnicalListActivity extends BaseActivity implements AdviceListView {

    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    private IPresenter iadviceListPresent;

    @Override
    public String getPostDateUri() {
        return UrlUtil.adviceTechnicalList;
    }

    /**
     * Clears and refills the one shared map on every call, so callers always get the same
     * instance. Page is read at call time, so a listener must change page before calling loadPost;
     * after two load-mores page is 3 and the request carries page "3" and rows "20".
     */
    @Override
    public Map<String, String> getMap() {
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("infoId", inforld1 + "");
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        return map;
    }

    /**
     * Replaces mDataList with the new batch rather than adding to it. The Handler reads that field
     * later, so only the latest batch is ever applied to the adapter.
     */
    @Override
    public void addMsg(JSONArray msg, int requestCode) {
        dismissProgressDialog();
        mDataList = new Gson().fromJson(msg.toString(), new TypeToken<ArrayList<A_adviceBean.InfoBean>>() {
        }.getType());
        // The request code becomes the message's what, so code 1 takes the refresh branch and code
        // 2 the load-more branch. The message is handled later on the Handler's looper, not inside
        // this call.
        handler.obtainMessage(requestCode, msg).sendToTarget();
        if (page == 1 && mDataList.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            if (mDataList.size() > 0) {
                nodata.setVisibility(View.GONE);
            }
            Log.i(tag, "size333  " + mDataList.size());
        }

    }

    /**
     * The presenter passes 100 as the request code for a network failure; it is not used, and the
     * refresh spinners are left to their own timeouts. A failed load-more steps page back.
     */
    @Override
    public void addError(String msg, int requestCode) {
        ToastUtil.showToast(msg);
        dismissProgressDialog();
        if (page > 1) {
            page--;
        }
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    @BindView(R.id.nodata)
    ImageView nodata;


    Map<String, String> map = new HashMap<>();
    String tag = "意见箱";
    /**
     * inforld1 is read from preferences when the field is initialised; the default 0 is what
     * intview treats as no bound record.
     */
    int page = 1, rows = 20, inforld1 = SpUtil.getInt(TechnicalListActivity.this, "userInfoId", 0);

    List<A_adviceBean.InfoBean> mDataList;
    /**
     * These values must match the request codes passed to loadPost, because addMsg forwards the
     * request code as the message's what.
     */
    public static final int what_fresh = 1, what_loadmore = 2;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case what_fresh:
                    Log.i(tag, "pag  加载 " + page);
                    // After a 200 ms delay the list is replaced with the latest batch.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setNewData(mDataList);
                            refreshLayout.finishRefresh();
                            // Re-enables load-more once a refresh completes.
                            refreshLayout.setNoMoreData(false);
                        }
                    }, 200);
                    break;
                case what_loadmore:

                    Log.i(tag, "pag  更多 " + page + "  " + mDataList.size());
                    // Appends the latest batch after the existing items; an empty batch adds
                    // nothing.
                    mAdapter.addData(mDataList);
                    refreshLayout.finishLoadMore();
                    break;

            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_jiankong);
        ButterKnife.bind(this);
        iadviceListPresent = new adviceListPresenter(this);
        intview();
    }

    private void intview() {
        lineTime.setVisibility(View.GONE);
        setTitle("意见箱列表", "列表");
        // When sf is not 3 and inforld1 is 0, setup stops after a toast. No adapter or listeners
        // are created and no request is sent.
        if (sf != 3 && inforld1 == 0) {
            ToastUtil.showToast("请绑定人事档案");
        } else {
            mAdapter = new QuickAdapter();
            recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            recyclerview.setLayoutManager(new LinearLayoutManager(this));
            recyclerview.setAdapter(mAdapter);

            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Schedules the spinner to close after 300 ms whether or not a response
                    // arrives; the Handler also closes it when data comes back.
                    refreshLayout.finishRefresh(300);
                    page = 1;
                    iadviceListPresent.loadPost(1);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.finishLoadMore(300);
                    // Page is incremented before the request so that getMap sends the next page
                    // number.
                    page++;
                    iadviceListPresent.loadPost(2);
                    refreshLayout.finishRefresh(200);

                }
            });
            // The first load uses the refresh code, so its result goes through the replace path.
            iadviceListPresent.loadPost(1);
        }

    }

    /**
     * Formats createTime for display; it is used only from convert, during adapter binding.
     */
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public class QuickAdapter extends BaseQuickAdapter<A_adviceBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_advice);
        }

        @Override
        protected void convert(BaseViewHolder helper, A_adviceBean.InfoBean item) {
            // Falls back to userName when realName is null or empty.
            helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getRealName()) ? item.getUserName() : item.getRealName());
            // createTime must be a numeric string of epoch milliseconds, because Long.valueOf
            // throws NumberFormatException on any other text.
            helper.setText(R.id.tv_time, dateFormater2.format(Long.valueOf(item.getCreateTime())));
            helper.setText(R.id.content, item.getContent());
            TextView qq = helper.getView(R.id.qq);
            // Visibility is set on every bind because view holders are recycled.
            qq.setVisibility(View.VISIBLE);
            qq.setText(item.getQq());

        }

    }

}
