/*
 * Shows a paged list of personnel tasks and lets the user delete one after confirming in a dialog.
 * Pull-to-refresh and load-more both go through getData, which posts with request code 0, and the
 * result comes back to onSuccess. Tapping a row stores its position and shows the dialog;
 * confirming posts a delete with request code 1, and a successful delete refreshes the list from
 * page 1. The page counter and the adapter's data are shared by both listeners and by the
 * callbacks.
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
import com.example.administrator.guangjia.bean.PersonnelTaskListBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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

public class PersonnelTaskListActivity extends BaseActivity implements HttpCallback,
        OnDialogCancelListener,OnDialogConfirmListener{

    @BindView(R.id.recyclerview)        RecyclerView            rv;
    @BindView(R.id.refreshLayout)       SmartRefreshLayout      refreshLayout;

    private QuickAdapter                                        mAdapter;
    private PersonnelTaskListBean                               mBean;
    private DialogHelper                                        dialogHelper;
    private SuccessBean                                         successBean;
    /**
     * Adapter index of the last tapped row, read when the delete is confirmed to find the task's
     * id.
     */
    private int                                                 clickPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personnel_task_list);
        ButterKnife.bind(this);

        setTitle("人事任务列表","");

        dialogHelper = new DialogHelper(this, this);
        // Gives the dialog its question and this activity as the confirm listener, so later taps
        // only need to call show().
        dialogHelper.showConfirmDialog("删除此任务?", this);

        mAdapter = new QuickAdapter();

        // The empty view sits in the RecyclerView's parent, so it replaces the list whenever the
        // adapter has no rows.
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view,
                (ViewGroup) rv.getParent(), false));

        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置垂直显示
        rv.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        rv.setAdapter(mAdapter);

        setListener();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter is raised before the request; onSuccess lowers it again if the page
                // comes back empty.
                page ++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Rows are cleared before the request so page 1 replaces the old list rather than
                // being appended to it.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });

        // Starts a refresh at once, which runs onRefresh and loads the first page.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    /**
     * 监听
     */
    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the dialog opens because the confirm callback gets only the dialog,
                // not the row.
                clickPosition = position;
                dialogHelper.show();

            }
        });
    }

    @Override
    public void onSuccess(final int requestCode, final String json) {
        // Switched to the UI thread because the views and adapter below are changed here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {

                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        mBean = new Gson().fromJson(json,PersonnelTaskListBean.class);

                        // Both are finished whichever gesture started the request, so neither
                        // spinner is left running.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();

                        if (mBean.getCode() == 1) {
                            // An empty page, when pageCount is not 1, undoes the load-more
                            // increment. For example, if page 3 comes back empty, page returns to
                            // 2 and the next load-more asks for page 3 again. Otherwise the rows,
                            // which may be none, are appended.
                            if (mBean.getPageCount() != 1 && mBean.getInfo().size() == 0) {
                                page -= 1;
                            } else {
                                mAdapter.addData(mBean.getInfo());
                            }
                        } else {
                            ToastUtil.showToast(mBean.getMsg());
                        }

                        break;
                    case 1:
                        successBean = new Gson().fromJson(json ,SuccessBean.class);

                        if (successBean.getCode() == 1) {
                            // On success the whole list is reloaded from page 1, so the deleted
                            // row drops out and the positions match the server again.
                            refreshLayout.autoRefresh(0, 250, 1);
                        }

                        // The server's message is shown whether the delete succeeded or not.
                        ToastUtil.showToast(successBean.getMsg());

                        break;

                }

            }
        });

    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Passing false ends both spinners and marks the attempt as failed; a failed load-more
        // undoes its page increment so the same page is asked for again.
        if (refreshLayout.getState() == RefreshState.Loading) {
            page -= 1;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    /**
     * 请求数据
     */
    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // The page and rows values set which slice of 20 tasks the server returns.
        map.put("page",String.valueOf(page));
        map.put("rows", "20");
        // Request code 0 makes onSuccess treat the reply as a list page.
        OkGoUtil.postHttp(0, UrlUtil.UrlAddPersonnelTaskList, map, this);
    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {
        Map<String, String> mapCancel = new HashMap<>();
        mapCancel.put("deviceToken",device_token);
        mapCancel.put("deviceType","android");
        mapCancel.put("userId",userId);
        mapCancel.put("verCode",UrlUtil.code);

        // The id comes from the row saved in clickPosition; request code 1 makes onSuccess treat
        // the reply as a delete result.
        mapCancel.put("taskId",mAdapter.getData().get(clickPosition).getTaskId()+"");

        OkGoUtil.postHttp(1,UrlUtil.UrlDeletePersonnelTaskList,mapCancel,this);
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        dialogHelper.dismissDialog();
    }

    /**
     * 适配器
     */
    public class QuickAdapter extends BaseQuickAdapter<PersonnelTaskListBean.InfoBean,BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_personnel_task_list);
        }

        /**
         * Each row shows the task name and its count, with a label in front of the count.
         */
        @Override
        protected void convert(BaseViewHolder helper, PersonnelTaskListBean.InfoBean item) {
            helper.setText(R.id.tv_taskName,item.getTaskName());
            helper.setText(R.id.tv_taskNum,"任务数量：" + item.getTaskNum());
        }
    }
}
