/*
 * Shows the members of the team whose id is stored in shared preferences, lets the user pull to
 * refresh or scroll to the bottom to load more pages, and returns the tapped member to the caller.
 * getDate posts the request. A success with code 1 passes the raw response string to the handler.
 * The handler parses it, advances the paging state, and either builds the adapter through initData
 * or appends to it. The flags isFirstLoading, hasMoreData and isLoading are shared by the scroll
 * listener, Refresh and the handler, so a refresh must reset them before it calls getDate.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_team;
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
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//选择组员
public class TeamPeopleActivty extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.select_people)
    TextView selectPeople;
    @BindView(R.id.radio_no)
    RadioButton radioNo;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.team)
    TextView team;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.query)
    TextView query;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    /**
     * True until the first page of a load cycle arrives. The handler then replaces the list and
     * builds a new adapter instead of appending. Refresh sets it back to true.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared when a page returns fewer than rows entries, which stops the scroll listener from
     * asking for more.
     */
    private boolean hasMoreData = true;
    private CommonAdapter adapter;
    private List<A_team.InfoBean> adapterList = new ArrayList<>();
    private List<A_team.InfoBean> mDataList2 = new ArrayList<>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.vMasker)
    View vMasker;
    /**
     * Handles message 100 on the looper of the thread that created it, which is the activity's
     * thread, so list and adapter changes happen there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    String result = (String) msg.obj;
                    A_team teamBean = new Gson().fromJson(result, A_team.class);
                    mDataList2 = teamBean.getInfo();
                    // A full page means more may follow. With rows at 30, a page of 30 moves page
                    // from 1 to 2, while a page of 12 clears hasMoreData and leaves page
                    // unchanged.
                    if (mDataList2.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList2);
                        initData();
                    } else {
                        adapter.addData(mDataList2);
                    }
                    // Cleared only after the page is applied, so scrolling to the bottom during
                    // parsing cannot start a second request.
                    isLoading = false;

                    break;
            }
        }
    };

    /**
     * Set by getDate and cleared by the handler or by the failure and non-1 code paths. It stops
     * page requests from overlapping.
     */
    private boolean isLoading;
    /**
     * Advanced by Refresh. A reply from a request sent before the latest refresh is ignored.
     */
    private int requestSeq;
    int page = 1;
    int rows = 30;
    String tag = "获取组员";
    String teamId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneyproject);
        ButterKnife.bind(this);
        intView();
        getDate();
    }

    private void intView() {
        setTitle("选择组员", "");
        Log.i("组员", " teamId  " + teamId);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Acts only when scrolling stops over a non-empty list.
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0) {
                    //判断滚动到底部
                    int lasPos = view.getLastVisiblePosition();

                    // Loads the next page only when the last row is visible, more data is expected
                    // and no request is running. For example, with 30 rows the last visible
                    // position must be 29.
                    if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });
    }

    /**
     * Sends one request for the current page. The callback dismisses the progress dialog and the
     * refresh spinner on both success and failure.
     */
    private void getDate() {
        //查询组员
        isLoading = true;
        final int generation = requestSeq;
        String id = SpUtil.getString(TeamPeopleActivty.this, "userId", "");
        // The team and user ids come from shared preferences and default to empty strings when
        // absent.
        String teamId = SpUtil.getString(TeamPeopleActivty.this, "teamId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("teamId", teamId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", "300");
        Log.i(tag, "teamid  " + teamId);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getzy, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                Log.i(tag, "组员信息" + responseInfo.result.toString() + "  teamId " + "");
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    // Only code 1 is treated as data. Any other code shows the server's msg and
                    // frees isLoading so a later scroll or refresh can retry.
                    if (code == 1) {
                        // The whole response text is passed on because the handler parses it as
                        // A_team and takes the list from its info.
                        handler.obtainMessage(100, generation, 0, responseInfo.result.toString()).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
                        ToastUtil.showToast(msg);
                    }


                } catch (JSONException e) {
                    // A malformed response is reported to the crash manager, and the list is left
                    // as it was.
                    PgyCrashManager.reportCaughtException(getApplication(), e);
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);

                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Restarts paging at page 1 and marks the next result as a first load, so the handler clears
     * adapterList instead of appending to it.
     */
    private void Refresh() {
        requestSeq++;
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();

    }

    /**
     * Builds a fresh adapter over adapterList. Each row shows the member's real name after the 入职者
     * label and hides the date and head picture views. The placeholder image shows only when the
     * list is empty.
     */
    public void initData() {
        adapter = new CommonAdapter<A_team.InfoBean>(this, adapterList, R.layout.item_kqxq3) {
            @Override
            public void convert(ViewHolder helper, A_team.InfoBean item, int position) {
                TextView yy = helper.getView(R.id.yy);
                TextView data = helper.getView(R.id.data);
                data.setVisibility(View.GONE);
                yy.setText("入职者：" + item.getRealName() + " ");
                ImageView pic = helper.getView(R.id.headpic);
                pic.setVisibility(View.GONE);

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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Ignores taps while no members are loaded. The chosen member goes back to the caller
        // under the TeamBean extra with RESULT_OK, and the screen closes.
        if (adapterList.size() > 0) {
            A_team.InfoBean bean = adapterList.get(i);
            Intent intent2 = new Intent();
            intent2.putExtra("TeamBean", bean);
            setResult(RESULT_OK, intent2);
            finish();

        }

    }


}
