/*
 * Shows a paged list of a subordinate's tasks for a director or general manager, fetched by POST
 * and grown page by page as the user scrolls. onCreate reads the member id, role flag and optional
 * search date from the Intent, wires the views in initView, then calls initData for the first
 * page. Each successful response is appended to entitiesLocal and a message to mHandler builds
 * the adapter over that list once and refreshes it after that. Scrolling to the last row bumps
 * page and calls initData again.
 * Picking a date in the title-bar picker clears both lists, resets page and rows, and reloads
 * filtered by that date.
 */
package com.example.administrator.guangjia.manager_check_task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.DirectorManagerTask.ManagerCheckMakeTaskDetailsActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ManagerCheckTaskDetailsActivity extends BaseActivity {
    private LoadMoreListView ll;
    private String url = "";
    private TextView screen;
    /**
     * Becomes true once a date has been picked and stays true, so every later request, including
     * scroll paging, carries the picked date as searchDate.
     */
    private boolean startTime;
    private TextView tvBaseTitle;
    /**
     * Id of the member whose tasks are listed, taken from the "member" extra and sent as infoId;
     * it defaults to 0 when the extra is absent.
     */
    private int superiorInfoId;
    private String serach;
    /**
     * Accumulated rows across all loaded pages and the list the adapter shows; item clicks index
     * into it, so it must stay in step with the adapter.
     */
    private List<ManagerDetailsBean.InfoEntity> entitiesLocal = new ArrayList<>();
    /**
     * Holds only the rows of the most recent response, as parsed by Gson.
     */
    private List<ManagerDetailsBean.InfoEntity> entities;
    private boolean noMore;
    private CommonAdapter adapter;
    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity;
     * the list update in what == 1 therefore runs on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The adapter is built once over the entitiesLocal list; later pages only
                    // call notifyDataSetChanged on it so the scroll position is kept.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        break;
                    }
                    adapter = new CommonAdapter<ManagerDetailsBean.InfoEntity>(ManagerCheckTaskDetailsActivity.this, entitiesLocal, R.layout.item_manager) {
                        @Override
                        public void convert(ViewHolder helper, ManagerDetailsBean.InfoEntity item, int position) {
                            helper.setText(R.id.tv_taskName, item.getTaskName());
                            helper.setText(R.id.tv_finishNum, "任务数量：" + item.getTaskNum());
                            ImageView iv = helper.getView(R.id.iv_good);
                            // A good value of 0 shows the uncompleted icon; any other value shows
                            // the completed one.
                            if (item.getGood() == 0) {
                                iv.setImageResource(R.drawable.task_uncomplete);
                            } else {
                                iv.setImageResource(R.drawable.task_complete);
                            }
                        }
                    };
                    ll.setAdapter(adapter);

                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Role flag from the "isDirector" extra: 1 selects the army task endpoint and the director
     * title, 2 selects the group endpoint and the general manager title; other values leave url
     * and the title unchanged.
     */
    private int isDirecort;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_check_task_details);
        superiorInfoId = getIntent().getIntExtra("member", 0);
        isDirecort = getIntent().getIntExtra("isDirector", 0);
        serach = getIntent().getStringExtra("search");
        initView();
        initData();
    }

    /**
     * Sends one page request and, on success, appends the rows and triggers the adapter update.
     * It is called from onCreate, from the scroll listener after page++, and from the date picker
     * after a reset. With page 1 and rows 20 the first call asks for the first 20 rows; a scroll
     * to the end then asks for page 2.
     */
    private void initData() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        final RequestParams params = new RequestParams();
        // A non-empty "search" extra from the caller filters the list by that date from the first
        // load.
        if (serach != null && !serach.equals("")) {
            params.addBodyParameter("searchDate", serach);
        }
        if (startTime) {
            params.addBodyParameter("searchDate", screen.getText().toString());
        }
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("infoId", superiorInfoId + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        if (isDirecort == 1) {
            url = UrlUtil.listArmyTaskByUser;
            tvBaseTitle.setText("董事检查下级任务清单");
        } else if (isDirecort == 2) {
            url = UrlUtil.listGroupTaskByUser;
            tvBaseTitle.setText("总经理检查下级任务清单");
        }
        // The xUtils callbacks are delivered on the UI thread, which is why onSuccess can touch
        // the footer and the progress dialog directly.
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The footer and the dialog are hidden before parsing, so they are cleared
                    // even when the JSON is malformed or the code shows an error.
                    ll.footLoadingLayout.setVisibility(View.GONE);
                    dismissProgressDialog();
                    JSONObject object = new JSONObject(responseInfo.result);
                    // A code of 1 means success; any other code shows the server's msg and leaves
                    // the list unchanged.
                    if (object.getInt("code") == 1) {
                        Gson gson = new Gson();
                        ManagerDetailsBean managerDetailsBean = gson.fromJson(responseInfo.result, ManagerDetailsBean.class);
                        entities = managerDetailsBean.getInfo();
                        // A null or empty info list means the end has been reached: nothing is
                        // appended and only a toast is shown.
                        if (entities != null && entities.size() > 0) {
                            entitiesLocal.addAll(entities);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            noMore = true;
                            ToastUtil.showToast("没有更多了");
                        }
                    } else {
                        ToastUtil.showToast("server:" + object.getString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ll.footLoadingLayout.setVisibility(View.GONE);
                if (page > 1) {
                    page--;
                }
                ToastUtil.showToast(s);
                Log.e("responseInfo", String.valueOf(e.getMessage()));
            }
        });
    }

    private void initView() {
        tvBaseTitle = (TextView) findViewById(R.id.tv_basetitle);
        ll = (LoadMoreListView) findViewById(R.id.general_manager);
        screen = (TextView) findViewById(R.id.tv_baseright);
        //listView条目的点击事件
        ll.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ManagerCheckTaskDetailsActivity.this, ManagerCheckMakeTaskDetailsActivity.class);
                // The position maps straight onto entitiesLocal, which matches the adapter because
                // the adapter is built over that list.
                int tdId = entitiesLocal.get(position).getTdId();
                intent.putExtra("tdId", tdId);
                // The role is passed on under the key "isDirecort", which the next screen has to
                // read with that exact spelling.
                intent.putExtra("isDirecort", isDirecort);
                startActivity(intent);
            }
        });
        //listView的滚动监听
        ll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // An empty list is skipped, so a scroll on a list that has not loaded yet sends no
                // request.
                if (scrollState == SCROLL_STATE_IDLE && !noMore && ll.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    // A load starts only when the last visible row is the last row of the list.
                    if (lasPos == ll.getCount() - 1) {
                        ll.footLoadingLayout.setVisibility(View.VISIBLE);
                        page++;
                        initData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //筛选的点击事件
        findViewById(R.id.tv_baseright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimePickerView pvStartTime = new TimePickerView.Builder(ManagerCheckTaskDetailsActivity.this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked date is written into the title-bar text view, and initData
                        // later reads it back from there as searchDate.
                        screen.setText(DateUtils.dateToDay(date));
                        startTime = true;
                        if (startTime) {
                            // Both lists are emptied so the filtered result replaces the old rows
                            // instead of being appended to them.
                            if (entities != null && entities.size() > 0) {
                                entities.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            if (entitiesLocal != null && entitiesLocal.size() > 0) {
                                entitiesLocal.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // Paging restarts at page 1 with 20 rows, so the first filtered
                            // request returns the newest page for that date.
                            page = 1;
                            rows = 20;
                            noMore = false;
                            initData();
                        }
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒").build();
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
            }
        });
    }

}
