/*
 * Lists the image-and-link entries recorded for one personnel task, identified by the `tdId`
 * extra, with paging by pull-down and load-more. `getData` posts request code 0 to fetch a page,
 * and deletion posts request code 1. Both replies return through `onSuccess`, which tells them
 * apart by that code. A delete icon tap stores the row position and opens the confirm dialog, and
 * confirming sends that row's `htdId`. When the `type` extra equals `TYPE_CHECK`, the view is
 * read-only: the do-task button and every delete icon are hidden.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonnelTaskDetailBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.util.GlideUtil;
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

public class PersonnelTaskDetailActivity extends BaseActivity implements HttpCallback, OnDialogCancelListener, OnDialogConfirmListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    @BindView(R.id.btn_doTask)
    Button mBtnDoTask;

    /**
     * Read once from the intent and sent with every page request and to `DoPersonnelTaskActivity`;
     * a missing extra becomes the string "null" in `getData`.
     */
    private String tdId;
    private PersonnelTaskDetailBean mBean;
    private QuickAdapter mAdapter;
    private DialogHelper dialogHelper;
    /**
     * Written on a delete-icon tap and read when the dialog is confirmed, so the adapter's list
     * must not change in between or another row's id is sent.
     */
    private int clickPosition;
    private SuccessBean successBean;

    public static final String TYPE = "type";
    private int type;
    private static final int TYPE_PERSONNEL = 0;
    private static final int TYPE_CHECK = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personnel_task_detail);
        ButterKnife.bind(this);
        setTitle("人事任务完成详情", "");
        tdId = getIntent().getStringExtra("tdId");
        // The default of -1, like `TYPE_PERSONNEL`, leaves the screen in its editable form; only
        // `TYPE_CHECK` changes anything.
        type = getIntent().getIntExtra(TYPE, -1);
        if (type == TYPE_CHECK) {
            mBtnDoTask.setVisibility(View.GONE);
        }
        dialogHelper = new DialogHelper(this, this);
        // Sets up the delete confirmation with this activity as its confirm listener; delete taps
        // later call `show()` on the same helper.
        dialogHelper.showConfirmDialog("确定删除?", this);
        mAdapter = new QuickAdapter();
        mAdapter.setEmptyView(getLayoutInflater().inflate(R.layout.layout_empty_view, (ViewGroup) rv.getParent(), false));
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
                // Clears the backing list so a refresh, including the one after a successful
                // delete, rebuilds from page 1 instead of appending.
                mAdapter.getData().clear();
                mAdapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
        // Starts the first load through `onRefresh`, with no delay.
        refreshLayout.autoRefresh(0, 250, 1);
    }

    private void setListener() {
        mBtnDoTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PersonnelTaskDetailActivity.this, DoPersonnelTaskActivity.class).putExtra("tdId", tdId));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The position is saved before the dialog opens because the confirm
                        // callback receives only the dialog, not the row.
                        clickPosition = position;
                        dialogHelper.show();
                        break;
                    case R.id.iv_img:
                        // Passes the row's image value under the "pic" key for the browser screen
                        // to display.
                        startActivity(new Intent(PersonnelTaskDetailActivity.this, ImageBrowActivity.class).putExtra("pic", mAdapter.getData().get(position).getImage()));
                        break;
                }
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (requestCode) {
                    case 0:
                        Log.e("tttttttt", "run: " + json);
                        mBean = new Gson().fromJson(json, PersonnelTaskDetailBean.class);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (mBean.getCode() == 1) {
                            // An empty later page undoes the `page++` from load-more, so the next
                            // load-more retries the same page number. An empty single page still
                            // reaches `addData` so the empty view shows.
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
                        // Closes the "删除中..." progress dialog opened in `onDialogConfirmListener`.
                        dismissProgressDialog();
                        successBean = new Gson().fromJson(json, SuccessBean.class);
                        if (successBean.getCode() == 1) {
                            // A successful delete reloads the whole list from page 1 rather than
                            // removing the single row locally; the server message is shown whether
                            // or not it succeeded.
                            refreshLayout.autoRefresh(0, 250, 1);
                        }
                        ToastUtil.showToast(successBean.getMsg());
                        break;
                }
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        Log.e("tttttttt", "onFail: " + throwable.toString());
        // Also closes the delete progress dialog, since one failure handler serves both request
        // codes.
        dismissProgressDialog();
        if (refreshLayout.getState() == RefreshState.Loading && page > 1) {
            page -= 1;
        }
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
    }

    public class QuickAdapter extends BaseQuickAdapter<PersonnelTaskDetailBean.InfoBean, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_personnel_task_detail);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonnelTaskDetailBean.InfoBean item) {
            // Registering both child views routes their taps to the `OnItemChildClickListener` in
            // `setListener` instead of the row click.
            helper.addOnClickListener(R.id.iv_img);
            helper.addOnClickListener(R.id.iv_delete);
            if (type == TYPE_CHECK) {
                // With false, `setGone` hides the icon, so check mode offers no delete entry
                // point.
                helper.setGone(R.id.iv_delete, false);
            }
            helper.setText(R.id.tv_linkUrl, item.getLinkUrl());
            ImageView img = helper.getView(R.id.iv_img);
            GlideUtil.GlideImage(item.getImage(), img);
        }
    }

    @Override
    public void onDialogConfirmListener(AlertDialog dialog) {
        showProgressDialog("删除中...");
        // Uses a fresh map so the delete does not carry the shared map's page, rows and `tdId`
        // keys and does not modify them.
        Map<String, String> mapDelete = new HashMap<>();
        mapDelete.put("deviceToken", device_token);
        mapDelete.put("deviceType", "android");
        mapDelete.put("userId", userId);
        mapDelete.put("verCode", UrlUtil.code);
        mapDelete.put("htdId", "" + mAdapter.getData().get(clickPosition).getHtdId());
        // Request code 1 routes the reply to the delete branch of `onSuccess`.
        OkGoUtil.postHttp(1, UrlUtil.UrlDeletePersonnelTaskDetail, mapDelete, this);
    }

    @Override
    public void onDialogCancelListener(AlertDialog dialog) {
        dialogHelper.dismissDialog();
    }

    private void getData() {
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        // The `""` prefix turns a null `tdId` into the text "null" instead of putting a null value
        // in the map.
        map.put("tdId", "" + tdId);
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.UrlPersonnelTaskDetail, map, this);
    }
}
