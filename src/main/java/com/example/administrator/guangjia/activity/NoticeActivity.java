/*
 * Shows a paged list whose content depends on the "type" intent extra: company notices for "1",
 * staff lists filtered by role for "2" and "3", and a birthday list for any other value. Each load
 * goes through getData, which posts the page request and passes the JSON "info" array to the
 * handler. The handler parses it with Gson into NoticeBean or PersonalBean, builds a fresh adapter
 * for the first page via initData or initData2, and appends later pages. The scroll listener,
 * pull-to-refresh, onResume and the delete flow all share the paging fields. Every restart sets
 * page to 1 and isFirstLoading to true before calling getData, and requestSeq makes the replies of
 * superseded requests get dropped.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.NoticeBean;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.util.GlideUtil;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private LoadMoreListView lv_income;
    private View nodata;

    private CommonAdapter adapter, adapter1;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size sent as "rows"; for the staff and birthday lists it is also the threshold that
     * decides whether another page exists.
     */
    private int rows = 30;
    /**
     * One-based number of the next page to request; the handler advances it only after a page that
     * counts as non-final.
     */
    private int page = 1;
    /**
     * When true, the next accepted reply replaces the whole list and rebuilds the adapter instead
     * of appending to it.
     */
    private boolean isFirstLoading = true;
    /**
     * Set while a request is in flight so the scroll listener does not start a second load for the
     * same page.
     */
    private boolean isLoading;
    /**
     * Incremented by every getData call; replies and handler messages carrying an older value are
     * ignored, so a refresh started mid-load discards the stale page.
     */
    private int requestSeq;
    private boolean hasMoreData = true;
    private List<NoticeBean> adapterList = new ArrayList<>();
    private List<PersonalBean> adapterList1 = new ArrayList<>();
    SimpleDateFormat dateFormater = new SimpleDateFormat("MM-dd");
    String type;
    String uri ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initView();
    }

    public void initView() {
        // The branches below pick both the title and the endpoint; "2" and "3" share one endpoint
        // and are told apart later by the roleId sent in getData.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            if (sf==3){
                setTitle("公司通知", "发布");
            }else
                setTitle( "公司通知", "");
            uri = UrlUtil.tongzhilist;
        } else if (type.equals("2") || type.equals("3")) {
            uri = UrlUtil.personalListTeam;
            if (type.equals("2"))
                setTitle("科长列表", "");
            else
                setTitle("经理列表", "");
        }else {
            setTitle("今日寿星", "祝福语");
            uri = UrlUtil.personalListTeam;
        }
        // This local value, read from preferences with a default of 1, only controls whether the
        // right-hand title button is shown (values 2 and 3).
        int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
        if (sf == 2 || sf == 3)
            tv_right.setVisibility(View.VISIBLE);
        else
            tv_right.setVisibility(View.GONE);
        tv_right.setOnClickListener(this);
        nodata = findViewById(R.id.nodata);

        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads the next page only when scrolling stops with the last row visible; an
                // empty list is skipped because there is nothing to page past.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0)
                        return;
                    int lasPos = view.getLastVisiblePosition();//获取当前屏幕最后Item的位置
                    if (hasMoreData && !isLoading) {
                        if (lasPos == lv_income.getCount() - 1)
                            //判断滑到底、是不是可以执行底部刷新操作。
                            // 滑到底部后自动加载，判断listview加载最后一项
                        {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            getData();

                        }
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });


        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts paging from page 1 so the reply replaces the list
                // rather than appending to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * Builds the request from the current page and rows, so callers must set page (and
     * isFirstLoading for a restart) before calling it.
     */
    private void getData() {
        isLoading = true;
        // The sequence number is captured here and checked in both callbacks and again in the
        // handler.
        final int seq = ++requestSeq;
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");

        // Only type "0" and types "2"/"3" add filter parameters; type "1" sends just the common
        // fields to the notice endpoint.
        if (type.equals("0")) {
            params.addBodyParameter("type", "1");
            params.addBodyParameter("teamId", "");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("isDel", "0");
        }  else if (type.equals("2") || type.equals("3")){
            params.addBodyParameter("teamId","");
            params.addBodyParameter("isSimple", UrlUtil.isSample);
            params.addBodyParameter("isDel", "0");
            if (type.equals("3"))
                params.addBodyParameter("roleId", "23");
            else
                params.addBodyParameter("roleId", "45");
        }
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "getDate----" + responseInfo.result.toString());
                // A reply from an older request is dropped before it touches the footer, the
                // spinner or the list.
                if (seq != requestSeq)
                    return;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 1 the raw array is handed to the handler: what 100 for notices, 101
                    // for people, with the sequence number in arg1. Any other code shows the
                    // server message and only clears isLoading.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        if (type.equals("1"))
                            handler.obtainMessage(100, seq, 0, js).sendToTarget();
                        else
                            handler.obtainMessage(101, seq, 0, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Clearing isLoading on a parse error lets the next scroll retry the same
                    // page, since page was not advanced.
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (seq != requestSeq)
                    return;
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Checked again here because a refresh may have started between posting the message
            // and handling it.
            if (msg.arg1 != requestSeq)
                return;

            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<NoticeBean> mDataList = (List<NoticeBean>) new Gson().fromJson(data.toString(), new TypeToken<List<NoticeBean>>() {
                    }.getType());
                    // Notices stop paging only on an empty page. For example, a final page of 12
                    // still advances page, and the next scroll returns 0 and sets hasMoreData to
                    // false.
                    if (mDataList.size() >= 1) {
                        page++;
                    } else
                        hasMoreData = false;

                    // On the first page the backing list is replaced and a new adapter is built;
                    // later pages go through the existing adapter.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);

                    }
                    isLoading = false;

                    break;
                case 101:
                    JSONArray data1 = (JSONArray) msg.obj;
                    List<PersonalBean> mDataList1 = (List<PersonalBean>) new Gson().fromJson(data1.toString(), new TypeToken<List<PersonalBean>>() {
                    }.getType());
                    // People lists stop as soon as a page is shorter than rows. For example, 12
                    // results with rows 30 sets hasMoreData to false without another request,
                    // while exactly 30 asks for one more page.
                    if (mDataList1.size() >= rows) {
                        page++;
                    } else
                        hasMoreData = false;

                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList1.clear();
                        adapterList1.addAll(mDataList1);
                        initData2();
                    } else {
                        // Appends through the same adapter field, which initData2 set to the
                        // PersonalBean adapter on the first page.
                        adapter.addData(mDataList1);

                    }
                    isLoading = false;

                    break;
            }
        }

    };
    String tag = "通知";
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int index = 0;

    /**
     * Builds the notice adapter over adapterList and toggles the empty-state view from its size;
     * called only for the first page of a load.
     */
    public void initData() {

        adapter = new CommonAdapter<NoticeBean>(this, adapterList, R.layout.item_tongzhi) {
            @Override
            public void convert(ViewHolder helper, final NoticeBean item, final int position) {
                ImageView head = helper.getView(R.id.head);
                TextView name = helper.getView(R.id.name);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                // Uses the real name when it is non-null and non-empty, and falls back to the user
                // name otherwise.
                if (item.getRealName()!=null&&item.getRealName().length()>0)
                    name.setText(item.getRealName());
                else
                name.setText(item.getUserName());
                title.setText(item.getTheme());
                // createTime is passed to the Date constructor, so it is treated as epoch
                // milliseconds and shown as year-month-day hour:minute.
                time.setText(dateFormater2.format(new Date(item.getCreateTime())));
                GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.me_3,90);
                TextView tv_delete = helper.getView(R.id.tv_delete);
                if (sf==3)
                    tv_delete.setVisibility(View.VISIBLE);
               tv_delete.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                    // Deleting sends this notice's mId to the server; the list is refreshed only
                    // after the server confirms.
                    deleteNotice(item.getMId());
                   }
               });
                RelativeLayout content = helper.getView(R.id.content);
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("11111111", "onItemClick: ");
                    // Opening a detail screen happens only for the notice list (type "1"), passing
                    // both the id as a string and the whole bean.
                    if (type.equals("1")&&adapterList!=null){
                        NoticeBean bean = adapterList.get(position);
                        startActivity(new Intent(NoticeActivity.this, NoticeDetailActivity.class).putExtra("id",bean.getMId()+"").putExtra("NoticeBean",bean));
                    }

                }
            });
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size()>0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);

    }
    /**
     * Builds the people adapter over adapterList1; it serves both the staff lists and the birthday
     * list.
     */
    public void initData2() {

        adapter = new CommonAdapter<PersonalBean>(this, adapterList1, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, final PersonalBean item, final int position) {

                TextView ruTime = helper.getView(R.id.money);
                TextView yy = helper.getView(R.id.yy);
                    TextView number = helper.getView(R.id.num);
                TextView data = helper.getView(R.id.data);
                data.setText(item.getTeamName() +" "+ item.getRealName() +" ,别名："+item.getCommonName());
                GlideUtil.GlideImage(item.getHeadImage(), (ImageView)helper.getView(R.id.headpic),R.drawable.me_3);
                // The birthday line is formatted from createTime as month-day only. The entry date
                // below uses the full date-and-time pattern.
                ruTime.setText("生日："+dateFormater.format(item.getCreateTime()));
                yy.setText("入职时间："+ dateFormater2.format(item.getEntryDate()));
                    number.setText("编号："+item.getNumber());

            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList1.size()>0)
            nodata.setVisibility(View.GONE);
        else
            nodata.setVisibility(View.VISIBLE);

    }
    /**
     * Shows a blocking progress dialog while the delete request runs; both callbacks dismiss it.
     */
    private void deleteNotice(int mId) {
       showProgressDialog("请稍后...");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId",userId);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("mId",mId+"");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.UrlDeleteNotice, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "getDate----" + responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                dismissProgressDialog();

                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A successful delete restarts loading from page 1 with the spinner shown, so
                    // the removed notice disappears. The server message is toasted in every case.
                    if (code==1){
                        swipeRefreshLayout.setRefreshing(true);
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();
                    }
                    ToastUtil.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Resets the loading state and the list indicators as the list failure path does,
                // so scrolling is not left blocked.
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }





    /**
     * Row taps are handled by the click listener set on each row's content view in initData, so
     * this callback does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright://去发布通知
                // The publish screen gets type "1" from the notice list and "0" from every other
                // list.
                if (type.equals("1"))
                startActivity(new Intent(this,FaTongzhiActivity.class).putExtra("type","1"));
                else
                    startActivity(new Intent(this,FaTongzhiActivity.class).putExtra("type","0"));

                break;
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so it performs the initial load and
     * also reloads from page 1 after publishing or viewing a notice.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();

    }

}
