/*
 * Lists people's records page by page and opens per-person screens from a menu. Pull-to-refresh
 * and load-more both set page and then call getData, which posts the shared map with 20 rows per
 * page. onSuccess replaces the list on page 1, appends on later pages, and steps page back when a
 * later page comes back empty. Tapping a row opens a menu whose choices start the detail,
 * transfer, promotion and history screens with that row's infoId. The header shows the date one
 * day before now, and that date is also stored in AppConfig.date.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.example.administrator.guangjia.activity.KqtjActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.ArmyRecordBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.PersonnelActivity;
import com.example.administrator.guangjia.theaterWork.PersonnelDetialList;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ArmyPersonnelRecordActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.recyclerView)
    RecyclerView rv;
    private ArmyTaskCheckAdapter mAdapter;
    private String[] isLeave = {"有工资", "没工资"};
    /**
     * Backing list for the adapter. After a first-page reply it becomes the very list parsed from
     * the response, and later pages are appended to it.
     */
    private List<ArmyRecordBean.InfoBean> list = new ArrayList<>();
    /**
     * Latest parsed reply, replaced on every success.
     */
    private ArmyRecordBean bean;
    @BindView (R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Menu entries. Their order matches the which cases handled in showDialog2.
     */
    private String[] items_pic={"员工详情","调战区(总经理操作)","升降职","档案记录"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_armt_personnel_record);
        ButterKnife.bind(this);
        setTitle("方面军人员档案","");
        //头部显示日期
        SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
        // 60*60*24*1000 is 86,400,000 ms, which is one day, so the subtitle shows yesterday's date
        // as yyyy-MM-dd.
        Date d =new Date(new Date().getTime()-(60*60*24*1000));
        AppConfig.date = dateFormater.format(d);
        setTitle("方面军人员档案", AppConfig.date);

        /**初始化*RecyclerView*/
        mAdapter = new ArmyTaskCheckAdapter();
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        /**下拉刷新*/
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page. If that page comes back empty, onSuccess
                // undoes this increment.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so onSuccess replaces the list instead of
                // appending.
                page = 1;
                getData();
            }
        });
        // Starts a refresh right away, which runs onRefresh and so loads page 1. No separate first
        // request is made.
        refreshLayout.autoRefresh(0, 250, 1);

        setListener();
    }

    /**
     * 点击监听
     */
    private void setListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The menu reads the row from list only when an item is chosen, using this
                // position.
                showDialog2(position, "" + list.get(position).getInfoId(), bean, 0);


            }
        });
    }

    private void getData() {
        // The map is shared and each key is overwritten, so only page changes between calls.
        // Example: a refresh and then three load-mores send page 1, 2, 3 and then 4, each with
        // rows 20.
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId);
        map.put("verCode", UrlUtil.code);
        map.put("realName", "");
        map.put("phoneNo", "");
        map.put("page", String.valueOf(page));
        map.put("rows", "20");
        OkGoUtil.postHttp(0, UrlUtil.UrlArmyPersonnelRecord, map, this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("tttttttt", "run: " + json);
                // Both end calls run because the reply does not say whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                bean = new Gson().fromJson(json, ArmyRecordBean.class);
                if (bean.getCode() == 1) {
                    // Page 1 replaces the whole list, so a refresh drops the rows from earlier
                    // pages.
                    if (page == 1) {
                        list.clear();
                        list = bean.getInfo();
                        Log.e("ffffffff", "run: " + list.size());
                        mAdapter.setNewData(list);
                    } else {
                        if (bean.getInfo().size() != 0) {
                            list.addAll(bean.getInfo());
                            mAdapter.setNewData(list);
                        } else {
                            // An empty later page steps page back, so the next load-more asks for
                            // that page again. Example: page 3 comes back empty, page returns to
                            // 2, and the next load-more requests 3 again.
                            page = page - 1;
                        }
                    }
                } else {
                    // Any code other than 1 only shows the server message, and the list stays as
                    // it was.
                    ToastUtil.showToast(bean.getMsg());
                }
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        // Stops both the refresh and load-more indicators and keeps the list already shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (page > 1) {
                    page = page - 1;
                }
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }


    /**
     * Binds one record to each row of item_army_record: the name, group, team, and the entry date
     * converted by DateUtils.longtoData2.
     */
    public class ArmyTaskCheckAdapter extends BaseQuickAdapter<ArmyRecordBean.InfoBean, BaseViewHolder> {

        public ArmyTaskCheckAdapter() {
            super(R.layout.item_army_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, ArmyRecordBean.InfoBean item) {
            helper.setText(R.id.tv_realName, item.getRealName());
            helper.setText(R.id.tv_groupName, item.getGroupName());
            helper.setText(R.id.tv_teamName, item.getTeamName());
            helper.setText(R.id.tv_entryDate, DateUtils.longtoData2(item.getEntryDate()));
        }
    }

    //点击回调
    public void showDialog2(final int i, final String infoId, final ArmyRecordBean bean, final int typeXml) {
        // Menu for a tapped row. The record is taken from list at the moment an item is chosen, so
        // it reflects the list as it is then.
        new AlertDialog.Builder(ArmyPersonnelRecordActivity.this)
                .setTitle("修改")
                .setItems(items_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        final ArmyRecordBean.InfoBean bean = list.get(i);

                        switch (which) {


                            case 0:
                                //员工详情
                                checkDetial(i);
                                break;
                            case 1:
                                //调战区
                                if(sf==2&&grade==3){
                                    startActivity(new Intent(ArmyPersonnelRecordActivity.this, changeTeam.class).putExtra("infoId",""+bean.getInfoId()).putExtra("teamName",bean.getTeamName()));
                                }
                                else {
                                    ToastUtil.showToast("只能总经理操作");
                                }
                                break;
                            case 2:
                                //升降职
                                startActivity(new Intent(ArmyPersonnelRecordActivity.this, promoteShenhe.class).putExtra("infoId",""+bean.getInfoId()));
                                break;

                            case 3:
                                //档案记录
                                startActivity(new Intent(ArmyPersonnelRecordActivity.this, PersonnelDetialList.class).putExtra("bean",bean).putExtra("infoId",""+bean.getInfoId() ));
                                break;


                        }
                    }
                })

                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }
    private void dialogShow2(String[] items, final ArmyRecordBean.InfoBean bean, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(ArmyPersonnelRecordActivity.this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (type == 1) {
                            switch (which) {
                                case 0:

                                    //完善信息
                                    startActivity(new Intent(ArmyPersonnelRecordActivity.this, manager_addpersonMsg.class).putExtra("bean", bean).putExtra("type", "0"));
                                    break;
                                case 1:
                                    //薪资
                                    startActivity(new Intent(ArmyPersonnelRecordActivity.this, SalaryActivity2.class).putExtra("bean", bean));

                                    break;
                            }
                        } else if (type == 2) {
                            //签到考勤
                            startActivity(new Intent(ArmyPersonnelRecordActivity.this, Qiandao_Activity3.class).putExtra("owner", "" + which).putExtra("infoId", "" + bean.getInfoId()));

                        } else if (type == 4) {
                            //考勤统计
                            startActivity(new Intent(ArmyPersonnelRecordActivity.this, KqtjActivity.class).putExtra("type", "" + bean.getInfoId()).putExtra("owner", "" + which));

                        }

                    }
                }
        );
        builder.create().show();

    }

    //查看员工详情
    private void checkDetial(int i) {
        // Opens the detail screen with the row's infoId as text, the record itself, and type "0".
        if (list != null) {
            ArmyRecordBean.InfoBean bean = list.get(i);
            startActivity(new Intent(this, PersonnelActivity.class).putExtra("infoId", "" + bean.getInfoId()).putExtra("bean", bean).putExtra("type", "0"));
        }
    }
}
