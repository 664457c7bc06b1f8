/*
 * Shows the members of one team task for a given date as a paged list, and lets the user open
 * per-member detail screens or delete a member's entry. onCreate reads the team id, the
 * TeamTaskBean and the date from the launching intent, builds the views, then calls getData. On
 * success, getData posts the member array to the handler as message 100. The handler parses the
 * array, advances the page, and either builds a fresh adapter through initData or appends to the
 * existing one. The fields page, hasMoreData, isFirstLoading, isLoading and requestSeq are shared
 * by the scroll listener, the refresh listener, getData and the handler, and together decide when
 * another page may be fetched.
 */
package com.example.administrator.guangjia.workTask;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.RenwuListActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PeopleTaskBean;
import com.example.administrator.guangjia.bean.TaskDetailBean;
import com.example.administrator.guangjia.bean.TeamTaskBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询详情
 */

public class QueryTaskDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Shown when the first page comes back empty, hidden otherwise.
     */
    private View nodata;
    private LoadMoreListView lv_income;
    /**
     * Set when getData starts and cleared when its response is handled or fails; the scroll
     * listener won't start another page while it is set.
     */
    private boolean isLoading;
    /**
     * Incremented by each getData call; responses and handler messages carrying an older number
     * are dropped, so a slow earlier request can't overwrite the result of a newer one.
     */
    private int requestSeq;
    /**
     * Sent as searchTime and forwarded to the screens opened from the dialog.
     */
    private String date = "";
    /**
     * Page size and the 1-based page to fetch next; page only advances when a full page of rows
     * comes back.
     */
    private int rows = 100, page = 1;
    /**
     * True for the first page after opening or after a pull-to-refresh; tells the handler to
     * replace the list rather than append, and tells getData to refresh the header numbers.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private List<PeopleTaskBean> adapterList = new ArrayList<>();
    private TextView shijian,tv_name,tv_teamNum,num;
    private String jfid = SpUtil.getString(this, "jfid", "");
    private String teamId;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TeamTaskBean teamTaskBean;
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    /**
     * Dialog entries; their order must match the indexes handled in dialogShow, where index 4 only
     * dismisses.
     */
    private String[] itemsyixiang = new String[]{"链接类", "社区类","通讯类", "留信息","取消"};
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    // Drops the result of a request that has since been superseded, identified by
                    // the sequence number carried in arg1.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<PeopleTaskBean> mDataList = new Gson().fromJson(data.toString(),
                            new TypeToken<List<PeopleTaskBean>>() {}.getType());
                    Log.d("人员任务人员任务",""+mDataList.size());
                    // A full page means there may be more: with rows at 100, a reply of 100
                    // members moves page from 1 to 2, while 40 members sets hasMoreData false and
                    // stops further scroll loading.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first page replaces the whole list and rebuilds the adapter; later pages
                    // are appended to the adapter already set on the list.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is in the list, so scrolling can't trigger a new
                    // page while this one is still being merged.
                    isLoading=false;
                    break;
            }
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_taskdetail);
        ButterKnife.bind(this);
        // The TeamTaskBean extra must be present: initView reads its name and times, and getData
        // sends its team task id.
        teamId = getIntent().getStringExtra("teamId");
        teamTaskBean = (TeamTaskBean) getIntent().getSerializableExtra("TeamTaskBean");
        date = getIntent().getStringExtra("date");
        showProgressDialog("正在加载");
        // initView must run before getData because the response callbacks use the list footer and
        // the refresh layout it looks up.
        initView();
        getData();
	}

    public void initView() {
        findViewById(R.id.iv_flush).setVisibility(View.GONE);
        ivBaseleft.setOnClickListener(this);
        tv_name= (TextView) findViewById(R.id.tv_name);
        shijian= (TextView) findViewById(R.id.times);
        num= (TextView) findViewById(R.id.num);
        tv_teamNum= (TextView) findViewById(R.id.tv_teamNum);
        nodata = findViewById(R.id.nodata);
        tv_name.setText(teamTaskBean.getTaskName());
        shijian.setText(teamTaskBean.getStarTime() + "-" + teamTaskBean.getEndTime());
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        // Loads the next page when scrolling stops with the last row visible, but only if more
        // data is expected and no request is in flight.
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (lv_income.getCount() == 0) return;
                        int lasPos = view.getLastVisiblePosition();
                        if (hasMoreData && !isLoading) {
                            if (lasPos == lv_income.getCount() - 1) {
                                lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                                getData();
                            }
                        }
                        break;
                }
            }
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; with isFirstLoading set, the handler
                // clears the list and builds a new adapter instead of appending.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**利用xUtils框架获取数据*/
    private void getData() {
        // Each call takes a new sequence number that the callbacks compare with the latest one,
        // and it sends the current page and rows, so paging state must already be set before
        // calling.
        isLoading = true;
        final int seq = ++requestSeq;
        String id = SpUtil.getString(QueryTaskDetailActivity.this, "userId", "");
        HttpUtils http=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("teamId",""+teamId);
        params.addBodyParameter("teamTaskId",""+teamTaskBean.getTeamTaskId());
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("memberId", ""+id);
        params.addBodyParameter("searchTime", "" + date);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.url31, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A stale response does nothing, not even hiding the progress indicators, because
                // the newer request will do that.
                if (seq != requestSeq) {
                    return;
                }
                Log.i("查询任务详情查询任务详情", responseInfo.result.toString());
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code==1) {
                        JSONArray js = jsonObj.getJSONArray("userInfo");
                        // The member array goes to the handler with the sequence number in arg1;
                        // this callback updates views, so it runs on the main thread, and the
                        // queued message is handled only after it returns, leaving isFirstLoading
                        // still true below on a first load.
                        handler.obtainMessage(100,seq,0,js).sendToTarget();
                    }else {
                        ToastUtil.showToast(msg);
                        isLoading=false;
                    }
                    // Header numbers come from the "info" object and are refreshed only for a
                    // first page; if "info" is missing, getJSONObject throws and the catch below
                    // clears isLoading.
                    if (isFirstLoading) {
                        TaskDetailBean taskDetailBean = new Gson().fromJson(jsonObj.getJSONObject("info").
                                toString(),TaskDetailBean.class);
                        refreshData(taskDetailBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isLoading = false;
                }

            }


            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq) {
                    return;
                }
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        // Builds a new adapter over adapterList each time it is called; later pages are added
        // through addData on this instance.
        adapter = new CommonAdapter<PeopleTaskBean>(getApplicationContext(), adapterList, R.layout.item_wancheng2) {

            @Override
            public void convert(ViewHolder helper, final PeopleTaskBean item, int position) {
                Button btnDelete = helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(item);
                    }
                });
                helper.setText(R.id.name,item.getRealName());
                helper.setText(R.id.tv_extraNum,"超时完成数:"+item.getExtraNum());
                ImageView iv_complete=helper.getView(R.id.iv_complete);
                // An isGood of 0 shows the unfinished icon; any other value shows the finished
                // one.
                if (item.getIsGood()==0){
                    iv_complete.setImageResource(R.drawable.task_uncomplete);
                }else {
                    iv_complete.setImageResource(R.drawable.task_complete);
                }
                TextView wanchengshu= (TextView) helper.getView(R.id.wanchengshu);
                // Shown as finished over required, for example 3/5.
                wanchengshu.setText(item.getFinishNum()+"/"+item.getTaskNum());
                View rmain= helper.getView(R.id.rmain);
                rmain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogShow(itemsyixiang, item);
                    }
                });

            }
        };
        lv_income.setAdapter(adapter);
        // The empty view reflects only the first page, since initData runs only for it.
        if (adapterList.size()>0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    private void refreshData(TaskDetailBean info) {
        // Fills the minimum completion count and the team target shown above the list.
        num.setText("最低完成数: "+info.getTaskNum());
        tv_teamNum.setText("战区目标: "+info.getTeamTaskNum());
    }

    //弹出Dialog
    private void dialogShow(String[] items, final PeopleTaskBean item) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items: entries 0 to 2 open the same list screen with a
                // different type, entry 3 opens PatientActivity, and each passes the member id as
                // a string, the tdId and the date.
                switch (which) {
                    case 0:
                        startActivity(new Intent(QueryTaskDetailActivity.this, RenwuListActivity.class).
                                putExtra("type","link").putExtra("mid",""+item.getMemberId()).
                                putExtra("tdId",item.getTdId())
                                .putExtra("date",date));
                        break;
                    case 1:
                        startActivity(new Intent(QueryTaskDetailActivity.this, RenwuListActivity.class).
                                putExtra("type", "sq").putExtra("mid",""+item.getMemberId()).
                                putExtra("tdId",item.getTdId())
                                .putExtra("date",date));
                        break;
                    case 2:
                        startActivity(new Intent(QueryTaskDetailActivity.this, RenwuListActivity.class).
                                putExtra("type", "tx").putExtra("mid",""+item.getMemberId()).
                                putExtra("tdId",item.getTdId())
                                .putExtra("date",date));
                        break;

                    case 3:
                        startActivity(new Intent(QueryTaskDetailActivity.this, PatientActivity.class).
                                putExtra("mid",""+item.getMemberId()).
                                putExtra("tdId",item.getTdId())
                                .putExtra("date",date));
                        break;
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Asks the server to delete the member's daily task record identified by tdId; on code 1 the
     * bean is removed from adapterList and the list is redrawn, and on any other code the server's
     * msg is shown.
     */
    private void delete(final PeopleTaskBean bean) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("tdId", "" + bean.getTdId());
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.delDailyTask, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("删除重复组员日工作表", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code==1) {
                        ToastUtil.showToast("删除成功");
                        // List.remove matches by equals; the bean passed in is the instance bound
                        // to the clicked row.
                        adapterList.remove(bean);
                        lv_income.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; it closes the screen.
        switch (v.getId()){
            case R.id.iv_baseleft:
                finish();
                break;

        }
    }
}
