/*
 * Shows a paged list of teams fetched by POST from UrlUtil.getListTeam and lets the user pick one.
 * getData sends the request for the current page. A successful response goes to the main-thread
 * handler as message 100, tagged with that request's sequence number. The handler either replaces
 * the rows and rebuilds the adapter in initData (first load or pull-to-refresh) or appends them.
 * requestSeq, isLoading, page, hasMoreData and isFirstLoading are shared by the scroll and refresh
 * listeners, the callbacks and the handler, and each new request makes older responses be ignored.
 * Tapping a row either returns the TeamBean to the caller when a type extra was given, or opens a
 * dialog to add a manager for the team or hand it back for editing.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AcountBean;
import com.example.administrator.guangjia.bean.TeamBean;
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
 * Acts as its own row click listener; what a click does depends on the type extra read in
 * onCreate.
 */
public class TeamListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadMoreListView lv_income;
    private View nodata;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CommonAdapter adapter;

    /**
     * Page size sent to the server; a page that returns at least this many items is taken to mean
     * another page may follow.
     */
    private int rows = 60;
    /**
     * One-based number of the next page to request; advanced only in the handler after a full
     * page, and reset to 1 on refresh.
     */
    private int page = 1;
    private boolean isFirstLoading = true; //是否为首次加载
    /**
     * Cleared once a page shorter than rows arrives; the scroll listener then stops asking for
     * more until a refresh sets it back.
     */
    private boolean hasMoreData = true;
    /**
     * Set in getData and cleared on every failure path and in the handler, so the scroll listener
     * cannot start a second load-more while one is pending; pull-to-refresh does not check it.
     */
    private boolean isLoading;//是否正在加载数据
    /**
     * Incremented for each request; a callback or handler message whose captured number no longer
     * matches belongs to a replaced request and is dropped, e.g. a load-more sent as seq 3 that is
     * still pending when a refresh sends seq 4.
     */
    private int requestSeq;
    /**
     * Backing list given to the adapter in initData; the handler clears and refills it on a first
     * load.
     */
    private List<TeamBean> adapterList = new ArrayList<>();
    /**
     * Stored value read once when the instance is built; together with grade it decides whether
     * getData sends the group filter.
     */
    private int sf= SpUtil.getInt(MyApplication.getMyContext(),"shenfeng",1);
    private String type;
    /**
     * Created with the activity, so messages are handled on the UI thread where the list and
     * adapter may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // Drops a page posted by a request that a later one has since replaced, even
                    // if it passed the check in onSuccess before the newer request started.
                    if (msg.arg1 != requestSeq) break;
                    JSONArray data = (JSONArray) msg.obj;
                    // Gson needs the TypeToken to keep the element type of the list when parsing
                    // the info array.
                    List<TeamBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<TeamBean>>() {
                    }.getType());

                    // Paging rule below: with rows 60, a response of 60 items moves page to 2 for
                    // the next scroll, while 45 items marks the end; when the total is an exact
                    // multiple of 60, one more request returns 0 items and only that ends paging.
                    Log.d("战区大小战区大小", mDataList.size()+"");
                    //1.成功获取到了服务器的数据
                    if (mDataList.size() >= rows) {
                        //有下一页
                        page++;
                    } else {
                        //没有下一页
                        hasMoreData = false;
                    }
                    //2.数据的处理
                    if (isFirstLoading) {
                        //第一次加载
                        isFirstLoading = false;
                        // Clearing first makes a refresh replace the old rows rather than extend
                        // them.
                        adapterList.clear();
                        //3.数据设置问适配器
                        adapterList.addAll(mDataList);
                        // A new adapter is built on every first load, so the append branch always
                        // finds adapter set; the empty view is decided only here, not after
                        // appends.
                        initData();//判断适配器是否为空

                    } else {
                        //不是第一次加载,采用追加数据
                        adapter.addData(mDataList);
                    }
                    // This is the only place a successful load clears isLoading. A code other than
                    // 1 or a JSONException clears it in the callback.
                    isLoading = false;//不论加载与否，当网络请求成功或者失败了，isLoading设置为false
                    break;
            }
        }
    };
    /**
     * Read when the instance is built, before onCreate; sent as groudId only under the condition
     * in getData.
     */
    int groupId= SpUtil.getInt(this,"groupId",0);

    String tag="战区";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The steps after setContentView run in order: the type extra must be read before any
        // click, and initView must find the list and refresh layout before getData, whose
        // callbacks use both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        ButterKnife.bind(this);
        // Dismissed by the first callback of the current request, whether it succeeds or fails.
        showProgressDialog("正在加载");
        getIntentData();
        initView();
        getData();
    }



    private void getIntentData() {
        // Null when the caller passes no type; onItemClick then shows the manage dialog instead of
        // returning a result.
        type=getIntent().getStringExtra("type");
    }

    public void initView() {
        setTitle("战区列表","");
        nodata = findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);

        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Checks only when scrolling stops and the list reports at least one item, so no
                // load-more is tried before the first page arrives.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {

                    //1.当前页面显示的最后一条数据的位置
                    int lasPos = view.getLastVisiblePosition();
                    //2加载更多
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        //显示加载更多动画
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        // Requests the page value the handler already advanced after the last full
                        // page.
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Resetting these three before getData makes the handler treat the answer
                        // as a first load: page 1 replaces the list and paging is allowed again. A
                        // pending load-more is replaced through requestSeq rather than waited for.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                });
    }

    //1.加载数据
    private void getData() {
        // Set before sending, so the scroll listener will not send another load-more meanwhile.
        isLoading = true;
        // The captured seq ties both callbacks and the handler message to this request.
        final int seq = ++requestSeq;
        // An empty userId is sent when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // The group filter is added only when the stored value is 2 and grade is 3; otherwise the
        // server gets no group parameter.
        if (sf==2&&grade==3){
            Log.e("gggggggg", "getData: ffafeaf" );
            params.addBodyParameter("groudId",groupId+"");
        }
        // page and rows are sent as decimal strings.
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getListTeam, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("战区列表战区列表", responseInfo.result.toString());
                // A replaced response leaves the dialog, footer and refresh spinner alone and does
                // not reset isLoading, because the newer request owns them.
                if (seq != requestSeq) return;

                // Every loading indicator is hidden, since the callback cannot tell whether the
                // first load, a load-more or a refresh sent the request.
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success; any other code shows the server's msg and
                    // keeps the current rows and page.
                    if (code == 1) {
                        // The array is posted to the handler with seq in arg1 instead of being
                        // applied here, and the handler clears isLoading after applying it; a
                        // missing info array throws and is caught below.
                        JSONArray js = jsonObj.getJSONArray("info");

                        //仅仅去展示数据
                        //发消息
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();
                    } else {
                        //失败了，提示失败
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code, msg or info field lands here; paging state
                    // stays as it was.
                    e.printStackTrace();
                    isLoading = false;
                    ToastUtil.showToast("数据异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Same stale-response check as in onSuccess.
                if (seq != requestSeq) return;
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });

    }

    /**
     * Rebuilds the adapter over adapterList and shows the empty view when the first page had no
     * rows.
     */
    public void initData() {


        adapter = new CommonAdapter<TeamBean>(this, adapterList, R.layout.item_liandong1) {
            @Override
            public void convert(final ViewHolder helper, final TeamBean item, final int position) {
                // Each row shows only the team name.
                helper.setText(R.id.name, item.getTeamName());

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView,final View view,final int i, long l) {
        if (adapterList!=null){
            // i is used directly as an index into adapterList.
            final TeamBean teamBean = adapterList.get(i);
            Log.i(tag, "---"+teamBean.getTeamName()+"  "+i);
            // With a type extra, each of the four known values returns the chosen bean under the
            // key "TeamBean" with RESULT_OK and closes the activity; any other value does nothing.
            if (type!=null){
                switch (type){
                    case "filter":
                        Intent intent = new Intent();
                        intent.putExtra("TeamBean",teamBean);
                        setResult(RESULT_OK,intent);
                        finish();
                        Log.i(tag, "0");
                        break;
                    case "filter1":
                        intent = new Intent();
                        intent.putExtra("TeamBean", teamBean);
                        setResult(RESULT_OK,intent);
                        finish();
                        Log.i(tag, "1");
                        break;
                    case "filter2":
                        Log.i(tag, "2");
                        intent = new Intent();
                        intent.putExtra("TeamBean", teamBean);
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case "people":
                        intent = new Intent();
                        intent.putExtra("TeamBean",teamBean);
                        setResult(RESULT_OK,intent);
                        finish();
                        Log.i(tag, "5");
                        break;
                }
            }else {
                // Without a type extra, the user manages the team instead.
                showDialog_change(teamBean);
            }

        }

    }

    /**
     * Item order matches the which index in showDialog_change: 0 adds a manager, 1 returns the
     * team for editing.
     */
    private String[] items_pic = new String[]{"增加战区经理","修改战区"};
    /**
     * Option 1 returns the bean under the key "teamBean" with teamType "change". This key differs
     * from "TeamBean" used in onItemClick, so the caller must read the key that matches the path
     * taken.
     */
    public void showDialog_change(final TeamBean teamBean) {

        new AlertDialog.Builder(this)
                .setTitle("设置头像")
                .setItems(items_pic, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which){
                            case 0:
                                //增加战区经理
                                addTeamManager(teamBean);
                                break;

                            case 1:
                                //修改战区
                                Intent intent = new Intent();
                                intent.putExtra("teamBean",teamBean);
                                intent.putExtra("teamType","change");
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Posts flag and teamId with the common device and user fields; code 1 leads to nothing
     * further, and any other code shows msg.
     */
    private void ChangeTeam(TeamBean teamBean) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("flag",teamBean.getFlag()+"");
        params.addBodyParameter("teamId",teamBean.getTeamId()+"");
        Log.i("修改战区", "flag  "+teamBean.getFlag()+" teamId "+teamBean.getTeamId());
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addManager, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                Log.i("修改战区", "respon "+responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    Log.i("修改战区"," code  "+code+"  msg  "+msg);
                    if (code==1){

                    }else {
                        //失败了，提示失败
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed; no toast is shown.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Posts teamId with the common device and user fields. On code 1 the info object is read as an
     * AcountBean, and its user name and password are shown in showDilog.
     */
    private void addTeamManager(TeamBean teamBean) {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId",teamBean.getTeamId()+"");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addManager, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // the response carries the new account's password, so it is not logged
                Log.i("添加战区经理", "response received");
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code==1){
                        JSONObject object = jsonObj.getJSONObject("info");
                        AcountBean acountBean = new Gson().fromJson(object.toString(),AcountBean.class);
                        //仅仅去展示数据
                        final String myid = acountBean.getUserName();
                        final String password = acountBean.getPassword();
                        // The credentials dialog opens before the toast with the server's message.
                        showDilog(myid,password);
                        ToastUtil.showToast(msg);
                    }else {
                        //失败了，提示失败
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A parse error, including a missing info object, is only printed, so the user
                    // sees nothing.
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Builds a full-screen dialog that shows the account name and password as label-prefixed text;
     * the ok view dismisses it.
     */
    public void showDilog(String myid,String pass){
        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.dilog_addzhuyuan);
        LinearLayout layout= (LinearLayout) dialog.findViewById(R.id.main);
        TextView id= (TextView) dialog.findViewById(R.id.id);
        TextView mima= (TextView) dialog.findViewById(R.id.password);
        TextView ok= (TextView) dialog.findViewById(R.id.ok);
        id.setText("账号:    "+myid);
        mima.setText("密码:    "+pass);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
