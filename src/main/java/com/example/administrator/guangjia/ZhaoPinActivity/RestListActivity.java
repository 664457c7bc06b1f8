/*
 * Lists the user's rest entries page by page, and each entry can be cancelled through a confirm
 * dialog. Pull-to-refresh clears the rows and goes back to page 1, while load-more moves to the
 * next page; both call getData, whose reply comes back with request code 0. Tapping a row stores
 * its position and shows the dialog. Confirming sends a cancel request with code 1 for that row's
 * rest id, and a successful reply starts a fresh refresh. onSuccess chooses between the two
 * replies by request code and handles them on the UI thread.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.RestListBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 休息列表
 */

public class RestListActivity extends BaseActivity implements HttpCallback, OnDialogCancelListener, OnDialogConfirmListener {

    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QuickAdapter mAdapter;
    private RestListBean mBean;
    private SuccessBean successBean;
    /**
     * Adapter position of the last tapped row. onDialogConfirmListener reads it to find the rest
     * id, so a tap must come before each confirmation.
     */
    private int clickPosition;
    private DialogHelper dialogHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_list);
        ButterKnife.bind(this);
        setTitle("休息列表", "");
        // Passes the prompt and this activity as the confirm listener. Item taps later call show()
        // on the same helper.
        dialogHelper = new DialogHelper(this, this);
        dialogHelper.showConfirmDialog("取消休息?", this);
        mAdapter = new QuickAdapter();
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);
        setListener();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If that page comes back empty,
                // onSuccess steps it back.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onSuccess appends with addData, so the old rows are cleared first to avoid
                // showing them twice.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Starts a refresh from code, which runs onRefresh above, so the first load goes through
        // the same path as a pull.
        refreshLayout.autoRefresh(0, 250, 1);
    }


    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                dialogHelper.show();
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Code 0 is the list reply from getData, and code 1 is the cancel reply from
                // onDialogConfirmListener.
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        mBean = new Gson().fromJson(json, RestListBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mBean.getCode() == 1) {
                            // An empty page that is not the only page undoes the increment from
                            // onLoadMore. For example, page 4 returning nothing sets page back to
                            // 3, so the next load-more asks for 4 again.
                            if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                                page = page - 1;
                            } else {
                                mAdapter.addData(mBean.getInfo());
                            }
                        } else {
                            if (page > 1) {
                                page = page - 1;
                            }
                            ToastUtil.showToast(mBean.getMsg());
                        }
                        break;
                    case 1:
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        // Only a success code reloads the list from page 1 and shows the server
                        // message. Any other code is ignored without feedback.
                        if (successBean.getCode() == 1) {
                            refreshLayout.autoRefresh(0, 250, 1);
                            ToastUtil.showToast(successBean.getMsg());
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable Throwable) {
        Log.e("tttttttt", "onFail: " + Throwable.toString());
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page = page - 1;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * Uses the inherited shared map. Unlike the ranking screen, no date keys are sent.
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.UrlRestList, map, this);
    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {
        // A separate map keeps the cancel parameters apart from the shared list map. This way,
        // page and rows are not sent with the cancel, and restId never reaches list requests.
        Map<String, String> mapCancel = new HashMap<>();
        mapCancel.put("deviceToken", device_token);
        mapCancel.put("deviceType", "android");
        mapCancel.put("userId", userId);
        mapCancel.put("verCode", UrlUtil.code);
        // clickPosition must still index the current data, and the rest id is turned into text by
        // concatenation.
        mapCancel.put("restId", mAdapter.getData().get(clickPosition).getRestId() + "");
        OkGoUtil.postHttp(1, UrlUtil.UrlCancelRest, mapCancel, this);
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        // Cancelling only closes the dialog; no request is sent.
        dialogHelper.dismissDialog();
    }

    public class QuickAdapter extends BaseQuickAdapter<RestListBean.InfoBean, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_rest_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RestListBean.InfoBean item) {
            // Maps each type code to its display label. Unknown codes set an empty label, so a
            // recycled row never keeps a label from an earlier entry.
            switch (item.getType()) {
                case "army":
                    helper.setText(R.id.tv_type, "董事");
                    break;
                case "group":
                    helper.setText(R.id.tv_type, "总经理");
                    break;
                case "team":
                    helper.setText(R.id.tv_type, "战区");
                    break;
                case "human":
                    helper.setText(R.id.tv_type, "人事");
                    break;
                default:
                    helper.setText(R.id.tv_type, "");
                    break;
            }
            // The rest time gets a fixed prefix and is formatted by longtoData, while the creation
            // time uses longtoData2.
            helper.setText(R.id.tv_restTime, "休息时间：" + DateUtils.longtoData(item.getRestTime()));
            helper.setText(R.id.tv_createTime, DateUtils.longtoData2(item.getCreateTime()));
        }
    }
}
