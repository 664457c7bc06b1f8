/*
 * Shows a paged list of record entries for the infoId passed in the launching Intent. onCreate
 * binds the views, installs the scroll and pull-to-refresh listeners, then asks for page 1.
 * getDate posts the page, rows and user/device fields; on code 1 it queues the "info" array to the
 * handler. The handler parses it with Gson, then either advances page or marks the end, and on a
 * first load builds the adapter via initData, otherwise appends. The flags page, isFirstLoading,
 * isLoading and hasMoreData are shared by the scroll listener, the refresh listener, the request
 * callback and the handler.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.PersonalBeans;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonnelDetialList extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    RelativeLayout title;

    private CommonAdapter adapter;
    /**
     * Page size sent as "rows" and also the end test: a response with 10 or more entries moves
     * page from 1 to 2, while one with 7 entries sets hasMoreData to false.
     */
    private int rows = 10;
    private int page = 1;
    /**
     * True before the first response and again after a pull-to-refresh, so the next response
     * replaces the list and rebuilds the adapter instead of appending.
     */
    private boolean isFirstLoading = true;
    /**
     * The scroll listener skips a new request while this is true; it is cleared when a response is
     * handled, rejected or fails.
     */
    private boolean isLoading;
    /**
     * Cleared by a short page and reset by pull-to-refresh; while false, scrolling to the bottom
     * asks for nothing more.
     */
    private boolean hasMoreData = true;
    /**
     * Set from the Intent in intView before the first getDate and sent with every request.
     */
    String inFord = "";

    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * The list handed to the adapter in initData; a first load clears and refills it before the
     * adapter is built over it.
     */
    private List<PersonalBeans.InfoEntity> adapterList = new ArrayList<>();
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there;
     * message 100 carries the JSONArray from getDate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    // The TypeToken keeps the element type so Gson builds a List of InfoEntity
                    // rather than untyped maps.
                    List<PersonalBeans.InfoEntity> mDataList = new Gson().fromJson(
                            data.toString(), new TypeToken<List<PersonalBeans.InfoEntity>>() {
                            }.getType());
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) { // 如果是第一次加载，先清空后添加，否则直接添加
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData(); // 初始化，加载数据
                    } else {
                        // Appending relies on initData having created the adapter during an
                        // earlier first load.
                        adapter.addData(mDataList);
                    }
                    isLoading = false;
                    break;
                default:
                    break;
            }
        }
    };
    String tag = "员工详细信息列表";
    String[] jibieArry = {"组员", "实习科长", "科长", "副经理",
            "经理", "副总", "总经理"};

    /**
     * The order matters: views must be bound before intView uses them, and intView reads infoId
     * before getDate sends it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun);
        ButterKnife.bind(this);
        intView();
        getDate();
    }


    private void intView() {
        tvBasetitle.setText("档案记录");
        tvTime.setText("");
        inFord = getIntent().getStringExtra("infoId");
        Log.i(tag, "列表  " + inFord);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // On an empty list the last visible position and count - 1 can both be -1, so
                    // this guard keeps an empty list from counting as scrolled to the bottom.
                    if (lv_income.getCount() != 0) {
                        int lasPos = absListView.getLastVisiblePosition();
                        // 同时满足没有在载入中、还有更多数据存在且已到底部

                        if (hasMoreData && !isLoading
                                && lasPos == (lv_income.getCount() - 1)) {
                            // The footer of the LoadMoreListView is made visible while the next
                            // page is fetched.
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            isLoading = true;
                            getDate();
                        }

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        // swipe层的下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1 and re-enables paging; the response then replaces
                // the list through the first-load path.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getDate();
            }
        });
    }

    /**
     * Sends the current page value; page only advances in the handler after a full page, so
     * calling this again before a response asks for the same page.
     */
    private void getDate() {
        // The user id comes from SpUtil, with an empty string when none is stored.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("infoId",  inFord );
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // POSTs the form to UrlUtil.personalDetialList; the callbacks below end the progress
        // dialog and the refresh spinner on both success and failure.
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalDetialList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                String response = responseInfo.result.toString();
                Log.i(tag, "列表  " + response);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    // Code 1 means the "info" array is passed on; any other code shows the
                    // server's msg text and lets paging resume.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The message is queued, so the list is updated later by handleMessage,
                        // not inside this callback.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code, msg or info key ends up here; the error is
                    // reported to PgyCrashManager and printed, and isLoading is cleared so paging can resume.
                    isLoading = false;
                    PgyCrashManager.reportCaughtException(PersonnelDetialList.this.getApplication(), e);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure clears isLoading so scrolling can retry the same page, and a
                // short toast is shown.
                dismissProgressDialog();
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Runs on every first load, including after a refresh, and replaces any previous adapter with
     * a new one over adapterList.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonalBeans.InfoEntity>(PersonnelDetialList.this, adapterList, R.layout.item_kqxq2) {

            @Override
            public void convert(ViewHolder helper, PersonalBeans.InfoEntity item, int position) {
                // Each row fills four text views of item_kqxq2 from one InfoEntity.
                TextView data = helper.getView(R.id.signTime);
                TextView result = helper.getView(R.id.status);
                TextView yy = helper.getView(R.id.resson);
                TextView dec = helper.getView(R.id.address);
                result.setText("第一印象："+item.getHrImpress());
                yy.setText("新战区："+item.getGroupName()+"， 老战区："+item.getOldGroupName());
                dec.setText("评价："+item.getRemark());

                // createTime is converted to a Long and formatted as epoch milliseconds with the
                // yyyy-MM-dd HH:mm:ss pattern.
                data.setText(dateFormater2.format(Long.valueOf(item.getCreateTime())));
            }


        };
        lv_income.setAdapter(adapter);
    }

    /**
     * Finishing the activity closes the list and returns to the previous screen.
     */
    @OnClick(2131821216)
    public void onClick() {


        finish();
    }
}
