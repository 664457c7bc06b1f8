/*
 * Shows the detail records of one managed task as a sectioned four-column grid, where each record
 * becomes a header row with its text, followed by one image cell per picture. The ManageTaskBean
 * from the launching intent supplies the userTaskId for every page request. getData posts that id
 * with the page number, and onSuccess parses the reply on the UI thread, rebuilding or extending
 * listBean through initBean before handing it to the adapter. Tapping a header asks to delete that
 * record, tapping an image opens it in ImageBrowActivity, and the button opens AddTaskActivity for
 * the same task.
 */
package com.example.administrator.guangjia.manageTask;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskBean;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskDetailBean;
import com.example.administrator.guangjia.manageTask.bean.ManageTaskImg;
import com.example.administrator.guangjia.manageTask.bean.MySection;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.util.GridSectionAverageGapItemDecoration;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageTaskDetailActivity extends BaseActivity implements HttpCallback,View.OnClickListener{
    @BindView(R.id.btn_renwu)
    Button btnRenWu;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView rv;
    private AlertDialog.Builder builder;
    /**
     * Page numbers start at 1. Refresh resets the page to 1 and load-more increments it. onSuccess
     * steps it back when a later page comes back empty, so the next load-more asks for the same
     * number again.
     */
    private int page = 1;
    /**
     * One map is reused for every page request; getData overwrites all of its keys on each call.
     */
    private Map<String,String> map = new HashMap<String, String>();
    private Map<String,String> deleteMap = new HashMap<String, String>();
    private QuickAdapter mAdapter2;
    /**
     * Backs the adapter directly. initBean appends to it, and it is cleared whenever page 1
     * returns successfully.
     */
    private List<MySection> listBean = new ArrayList<>();
    private ManageTaskImg manageTaskImg = new ManageTaskImg();
    private ManageTaskBean manageTaskBean;
    Gson gson = new Gson();
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds the most recently parsed page; initBean reads its records.
     */
    ManageTaskDetailBean bean;
    /**
     * Detail ids of every loaded record, indexed by the position stored in each header.
     */
    private List<String> detailIds = new ArrayList<>();
    private ArrayList<String> list =new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        // The intent must carry "ManageTaskBean", because getData and the add-task button both
        // dereference it.
        manageTaskBean = (ManageTaskBean) getIntent().getSerializableExtra("ManageTaskBean");
        initView();
    }

    public void initView(){
        setTitle("任务详情","");
        rv.setLayoutManager(new GridLayoutManager(this, 4));//设置为一个4列的纵向网格布局
        rv.addItemDecoration(new GridSectionAverageGapItemDecoration(50.0F, 20.0F, 20.0F, 20.0F));
        mAdapter2 = new QuickAdapter(R.layout.item_manage_task_detail_child,R.layout.item_manage_task_detail, listBean);
        mAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter wraps this same list, so the click position indexes listBean
                // directly.
                MySection mySection = listBean.get(position);
                // Headers carry the record index set in initBean, and image cells carry the full
                // image URL.
                if (mySection.isHeader ){

                    Log.e("ooooooooo", "onItemClick: "+mySection.getPosition());
                    showTwo(mySection.getPosition());
                }else {
                    startActivity(new Intent(ManageTaskDetailActivity.this,ImageBrowActivity.class).putExtra("pic",mySection.t.getImg()));
                }
            }
        });
        rv.setAdapter(mAdapter2);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page ++;
                getData();
                // Closes any refresh indicator after 200 ms; the load-more indicator is finished
                // in onSuccess or onFail.
                refreshLayout.finishRefresh(200);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
        // Triggers onRefresh, so page 1 loads as soon as the screen opens.
        refreshLayout.autoRefresh();
        btnRenWu.setOnClickListener(this);
    }

    private void getData() {
        // The user id comes from SharedPreferences, with an empty string if none was saved.
        String id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken",device_token);
        map.put("deviceType","android");
        map.put("userId",id);
        map.put("verCode",UrlUtil.code);
        map.put("userTaskId",String.valueOf(manageTaskBean.getUserTaskId()));
        map.put("page",String.valueOf(page));
        map.put("rows","10");
        // Request code 0 is used, and the reply arrives through this activity's own onSuccess or
        // onFail.
        OkGoUtil.postHttp(0, UrlUtil.getTaskDetail2,map,this);
    }

    /**
     * position is the record's index within detailIds, not an adapter position.
     */
    private void showTwo(final int position) {
        builder = new AlertDialog.Builder(this).setMessage("确定删除？")
                // 设置内容
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("bbbbbbbb", "onSuccess: 确定");
                        deleteMap.put("deviceToken", device_token);
                        deleteMap.put("deviceType", "android");
                        deleteMap.put("userId", userId+"");
                        deleteMap.put("verCode", UrlUtil.code);
                        // The detailId is read from the loaded records at that index.
                        deleteMap.put("detailId", detailIds.get(position));

                        // A separate callback handles this request, so the activity's onSuccess
                        // and its page handling are not involved.
                        OkGoUtil.postHttp(1, UrlUtil.UrlDeleteManageTask, deleteMap, new HttpCallback() {
                            @Override
                            public void onSuccess(int requestCode, String json) {
                                Log.e("bbbbbbbb", "onSuccess: " + json);
                                SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
                                if (successBean.getCode() == 1) {

                                    removeRecord(position);

                                } else {
                                    ToastUtil.showToast(successBean.getMsg());
                                }

                            }
                            @Override
                            public void onFail(Throwable e) {

                            }
                        });
                    }
                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
        builder.show();
    }

    /**
     * Removes the header of the record at position and the image cells that follow it.
     */
    private void removeRecord(int position) {
        for (int i = 0; i < listBean.size(); i++) {
            MySection s = listBean.get(i);
            if (s.isHeader && s.getPosition() == position) {
                mAdapter2.remove(i);
                while (i < listBean.size() && !listBean.get(i).isHeader) {
                    mAdapter2.remove(i);
                }
                return;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_renwu:
                startActivity(new Intent(this, AddTaskActivity.class).putExtra("ManageTaskBean",manageTaskBean));
                break;
        }
    }

    /**
     * The first layout is for image cells and the second is for section headers, matching the base
     * adapter's constructor order.
     */
    public class QuickAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

        public QuickAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(final BaseViewHolder helper, MySection item) {
            // A header shows the record's content text.
            helper.setText(R.id.tv_title, item.header);

        }

        @Override
        protected void convert(final BaseViewHolder helper, MySection item) {
            ManageTaskImg m = item.t;
            Log.e("ssssssss", "convertHead: "+m.getImg());
            // Glide loads the full URL built in initBean into the cell's ImageView.
            Glide.with((Context)mContext).load(m.getImg()).into((ImageView) helper.getView(R.id.iv_img));

        }
    }

    /**
     * 填充数据
     */
    private List<MySection> initBean() {
        // Flattens each record into a header followed by its images. For example, images
        // "a.jpg;b.jpg" yield a header plus two cells with URLs picHead+"a.jpg" and
        // picHead+"b.jpg", while null images yield only the header.
        for (int i = 0; i < bean.getInfo().size(); i++) {
            MySection m = new MySection(true, bean.getInfo().get(i).getContent());
            m.setPosition(detailIds.size());
            detailIds.add(String.valueOf(bean.getInfo().get(i).getDetailId()));
            listBean.add(m);
            // An empty default lets a record without images still contribute its header.
            String[] allImgs = {};
            if (bean.getInfo().get(i).getImages() != null) {
                allImgs = bean.getInfo().get(i).getImages().split(";");
            }
            for (String allImg : allImgs) {
                Log.e("ppppppp", "initBean: " + UrlUtil.picHead + allImg);
                // A fresh object is created per image so each section keeps its own URL.
                manageTaskImg = new ManageTaskImg();
                manageTaskImg.setImg(UrlUtil.picHead + allImg);
                listBean.add(new MySection(manageTaskImg));
            }
        }
        // Returns the same list instance the adapter already holds.
        return listBean;
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // The parsing and adapter updates run on the main thread, as view changes require.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("ssssssss", "convertHead: " + json);
                // Both indicators are finished because the reply may answer either a refresh or a
                // load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean = gson.fromJson(json, ManageTaskDetailBean.class);
                if (bean.getCode() == 1) {
                    // On page 1, the list is cleared and rebuilt, even when no records come back.
                    if (page == 1) {
                        listBean.clear();
                        detailIds.clear();
                        mAdapter2.setNewData(initBean());
                    } else {
                        // Later pages append, because listBean is not cleared before initBean
                        // runs.
                        if (bean.getInfo().size() != 0) {
                            mAdapter2.setNewData(initBean());
                        } else {
                            page = page - 1;
                        }
                    }
                } else {
                    ToastUtil.showToast(bean.getMsg());
                }
            }
        });
    }

    @Override
    public void onFail(Throwable e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The indicators are stopped and the list is left as it was; a failed load-more
                // steps the page number back.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page--;
                }
            }
        });
    }
}
