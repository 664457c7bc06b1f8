/*
 * Shows a paged list of leave requests from the leave-list endpoint, with pull-to-refresh,
 * load-more on scroll, and a per-row revoke button that posts a status change. The launch intent's
 * "type" extra decides which id goes into each request: "jw" sends the "infoId" extra, and "zy"
 * sends the stored user id as memberId. Each list response reaches onSuccess and, if its code is 1, is then passed to
 * the Handler as message 100. The Handler either rebuilds the adapter (first load or refresh) or
 * appends to it. The fields page, hasMoreData, isFirstLoading and isLoading are shared by the
 * scroll listener, refresh() and the Handler, and together they decide whether another page is
 * fetched.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_LeaveOffice;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.MathTool;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveOffice_AuditActivity extends BaseActivity implements AdapterView.OnItemClickListener, CommonAdapter.OnItemChildClickListener , HttpCallback {


    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;

    @BindView(R.id.down)
    ImageView down;

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
   @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.nodata)
    ImageView nodata;


    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built only in initData on the first load or after a refresh; every later page is appended
     * through addData, so this must exist before any non-first page arrives.
     */
    private CommonAdapter adapter;

    /**
     * The scroll listener requests a page only while this is false; it is reset to false after
     * each page is handled and when a response carries a code other than 1.
     */
    private boolean isLoading;

    /**
     * Holds the most recently parsed list response; onItemChildClick takes the leaveId for a row
     * position from its info list.
     */
    private  A_LeaveOffice a_personal;
    String type;
    String uri;
    String infoId;
    String memberId;
    /**
     * Request parameters reused across calls; getDate clears the map before filling it,
     * onItemChildClick does not.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * True at start and after refresh(); it makes the Handler replace adapterList and rebuild the
     * adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    private int requestSeq = 0;
    /**
     * Set to false once a page comes back shorter than rows, which stops load-more until the next
     * refresh.
     */
    private boolean hasMoreData = true;
    private List<A_LeaveOffice.InfoBean> adapterList = new ArrayList<>();
    private List<A_LeaveOffice.InfoBean> mDataList = new ArrayList<>();
    /**
     * Used both for the timestamps shown in each row and for the strings passed to
     * MathTool.dayCount, so both must share this pattern.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and may touch
     * views and the adapter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_LeaveOffice leaveOffice = new Gson().fromJson(result, A_LeaveOffice.class);
                    mDataList = leaveOffice.getInfo();
                    // A full page means more may follow. With rows 20, a 20-item reply advances
                    // page from 1 to 2, while a 13-item reply leaves page alone and ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // On the first page, adapterList is refilled and initData builds a fresh
                    // adapter, so a refresh drops the old rows; later pages are appended to the
                    // existing adapter.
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
            }
        }
    };
    /**
     * Page numbers start at 1, and refresh() resets them to 1; rows is the page size sent with
     * every list request.
     */
    int page = 1;
    int rows = 20;
    String tag = "请假列表";
    /**
     * The two arrays pair by index: itemssex1[i] is the pass code for the label in itemssex[i],
     * e.g. "4" pairs with the appeal label.
     */
    final String[] itemssex1=new String[]{"0","4","1","2","3","5","6"};
    final String[] itemssex=new String[]{"待审核","申述","经理通过","经理未通过","系统通过","陈总通过","陈总不通过"};

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leaveoffice_sh);
        ButterKnife.bind(this);
        intview();
    }

    /**
     * Reads the type, sets the title, fetches the first page, then wires load-more and
     * pull-to-refresh.
     */
    private void intview() {
        type = getIntent().getStringExtra("type");
        uri = UrlUtil.LeaveListUrl;
        // Only "jw" and "zy" set an id here, and getDate sends a request only for these two types.
        if ("jw".equals(type)) {
            infoId = getIntent().getStringExtra("infoId");
            setTitle("纪委请假列表", "");

        } else if ("zy".equals(type)) {
            memberId = SpUtil.getString(this, "userId", "");
            setTitle("请假列表", "");

        } else {
            setTitle("请假列表", "");

        }
        Log.i(tag, "type---" + type);
        getDate();
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load-more fires when scrolling stops with the last row visible. With 20 rows,
                // lasPos must equal 19, and neither a request in flight nor exhausted data may
                // block it.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        // Shows the list's footer loading view while the next page is requested.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        getDate();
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
                refresh();
            }
        });
    }

    /**
     * Builds the list request for the current page. Request code 0 ("jw", with infoId) and 1
     * ("zy", with memberId) both reach the list branch of onSuccess.
     */
    private void getDate() {
        map.clear();
        String id = SpUtil.getString(this, "userId", "");
        final int generation = requestSeq;
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onSuccess(int requestCode, String json) {
                // A reply to a query made before the last refresh is dropped.
                if (generation == requestSeq) {
                    LeaveOffice_AuditActivity.this.onSuccess(requestCode, json);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                if (generation == requestSeq) {
                    LeaveOffice_AuditActivity.this.onFail(throwable);
                }
            }
        };
            if ("jw".equals(type)) {
                map.put("deviceToken", device_token);
                map.put("deviceType", "android");
                map.put("userId", id);
                map.put("verCode", UrlUtil.code);
                map.put("page", page + "");
                map.put("rows", rows + "");
                map.put("infoId", infoId);
                OkGoUtil.postHttp(0,uri , map   ,callback);
            } else if ("zy".equals(type)) {
                 map.put("deviceToken", device_token);
                 map.put("deviceType", "android");
                 map.put("userId", id);
                 map.put("verCode", UrlUtil.code);
                 map.put("page", page + "");
                 map.put("rows", rows + "");
                 map.put("memberId", memberId + "");
                 OkGoUtil.postHttp(1,uri , map   ,callback);
            }
        }

    /**
     * Resetting all three paging flags before fetching makes the next response replace the list,
     * not extend it.
     */
    private void refresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        isLoading = true;
        getDate();
    }

    /**
     * Builds the adapter over adapterList and sets the empty-state image from its size; the image
     * is checked only here, not on later appends.
     */
    public void initData() {
        adapter = new CommonAdapter<A_LeaveOffice.InfoBean>(this, adapterList, R.layout.leaveoffice_item) {

            @Override
            public void convert(ViewHolder helper, A_LeaveOffice.InfoBean item, int position) {
                TextView tv =helper.getView(R.id.job);
                tv.setVisibility(View.GONE);
                TextView teamname = helper.getView(R.id.team_name);
                TextView statu = helper.getView(R.id.statu);
                // Registers the row's revoke view with its position, so onItemChildClick can look
                // up that row's leaveId.
                helper.addOnClickListener(R.id.tv_repeal, position);
                // Pass codes 0 to 7 each map to a status label; 7 is the revoked state that
                // onItemChildClick posts.
                if(item.getPass()==5){
                    statu.setText("审核状态：陈总通过");
                }else if(item.getPass()==0){
                    statu.setText("审核状态：待审核");
                }
                else if(item.getPass()==4){
                    statu.setText("审核状态：申诉");
                }
                else if(item.getPass()==1){
                    statu.setText("审核状态：经理通过");
                }
                else if(item.getPass()==2){
                    statu.setText("审核状态：经理未通过");
                }
                else if(item.getPass()==3){
                    statu.setText("审核状态：系统通过");
                }
                else if(item.getPass()==6){
                    statu.setText("审核状态：陈总未通过");
                }
                else if(item.getPass()==7){
                    statu.setText("审核状态：撤销");
                }

                // The team_name view shows the creation time, not a team.
                teamname.setText(dateFormater.format(item.getCreateTime()));

                ImageView iv = helper.getView(R.id.pic);
                iv.setVisibility(View.GONE);
                helper.setText(R.id.name, item.getSubmitName()+"  "+item.getTeamName());
                helper.setText(R.id.dec, item.getDeductions());


                // The hours figure is the day count multiplied by 24, so a 1.5-day span shows 36.0
                // hours.
                double daycount = MathTool.dayCount(dateFormater.format(item.getStarTime()), dateFormater.format(item.getEndTime()));
                //一天为几小时算  默认按24小时算
                double hours = MathTool.mul(daycount, 24);

                String creattime=dateFormater.format(item.getCreateTime());
                Log.i(tag,"--33---"+creattime);

                // Leave label "2" and "3" show only a type line; any other or empty label shows
                // the start–end range with days and hours.
                if(!TextUtils.isEmpty(item.getLeaveLabel())){
                    if(item.getLeaveLabel().equals("2")){
                        helper.setText(R.id.time,"类型：调休");
                    }else if(item.getLeaveLabel().equals("3")){
                        helper.setText(R.id.time,"类型：调班");

                    }else {
                        helper.setText(R.id.time, dateFormater.format(item.getStarTime())+"至" + dateFormater.format(item.getEndTime())+"\n"+"天数："+daycount+"天"+"(" + hours + "小时)");

                    }
                }else {
                    helper.setText(R.id.time, dateFormater.format(item.getStarTime())+"至" + dateFormater.format(item.getEndTime())+"\n"+"天数："+daycount+"天"+"(" + hours + "小时)");

                }
           }
        };
        lv_income.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }



    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }

    /**
     * Revoking posts pass 7 for the tapped row's leaveId to Leave_SH with request code 3, which
     * onSuccess handles separately.
     */
    @Override
    public void onItemChildClick(View view, int position) {
        switch (view.getId()) {
            case R.id.tv_repeal:
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", userId);
            map.put("verCode", UrlUtil.code);
            map.put("leaveId", ((A_LeaveOffice.InfoBean) adapter.getItem(position)).getLeaveId() + "");
            map.put("pass", 7 + "");
            OkGoUtil.postHttp(3,UrlUtil. Leave_SH, map   ,this);
            break;
            default:
                break;
        }
    }

    /**
     * Request code 3 is the revoke reply; every other code is treated as a list page.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "result " + json);
        if(requestCode==3){
            SuccessBean successBean = new Gson().fromJson(json, SuccessBean.class);
            // A revoke with code 1 closes this screen; any other code shows the server's message
            // and stays.
            if(successBean.getCode() == 1){
                this.finish();
                ToastUtil.showToast("撤销成功");
               } else{
                ToastUtil.showToast( successBean.getMsg());
           }
        }else {
            // The list reply is parsed here for its code and kept in a_personal, then parsed again
            // by the Handler.
            a_personal = new Gson().fromJson(json, A_LeaveOffice.class);

            int code = a_personal.getCode();
            String msg = a_personal.getMsg();
            if (code != 1) {
                ToastUtil.showToast(msg);
                isLoading = false;
            }
            // Stops the pull-to-refresh spinner whether or not the code was 1.
            swipeRefreshLayout.setRefreshing(false);
            // Hands a successful reply's raw JSON to the Handler as message 100, which applies the paging rules.
            if (code == 1) {
                handler.obtainMessage(100, json).sendToTarget();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        ToastUtil.showToast("网络请求失败");
    }


}
