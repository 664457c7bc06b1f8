/*
 * Shows a paged, pull-to-refresh list of A_koukuan.InfoBean records from the server and opens
 * changeTeam for records whose isDel allows it. Refresh resets paging and calls gateDate, which
 * posts the query to UrlUtil.totalList. onSuccess passes a successful reply to the handler, which
 * decides whether more pages exist and either rebuilds the adapter on a first load or appends to
 * it. The scroll listener asks for the next page when the list comes to rest on its last row. The
 * radio group sets groupId and the title-bar button toggles type; both then refresh, because
 * gateDate reads page, groupId and type when it builds the request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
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

public class getChangeTeanList extends BaseActivity implements HttpCallback, AdapterView.OnItemClickListener {
    /**
     * Created by initData on each first load and reused for appends by later pages; null until the
     * first successful reply is handled.
     */
    private CommonAdapter adapter;
    A_koukuan.InfoBean bean;
    private int groupId;

    /**
     * Set by the scroll listener when it requests a page and checked before it requests another;
     * set back to false whenever a reply or failure arrives.
     */
    private boolean isLoading;

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    /**
     * Backs the adapter: replaced wholesale on a first load and handed to the new CommonAdapter in
     * initData.
     */
    private List<A_koukuan.InfoBean> adapterList = new ArrayList<>();
    /**
     * Holds only the most recent page from the server, not the whole list.
     */
    private List<A_koukuan.InfoBean> mDataList = new ArrayList<>();
    /**
     * True after Refresh, which tells the handler to rebuild the list rather than append; the
     * first reply sets it to false.
     */
    private boolean isFirstLoading = true;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Becomes false once a page comes back shorter than rows, which stops the scroll listener from
     * asking for more until the next Refresh.
     */
    private boolean hasMoreData = true;
    /**
     * Messages with what 100 carry the raw JSON of a successful reply; the JSON is parsed again
     * here rather than reusing the bean from onSuccess.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_koukuan bean = new Gson().fromJson(result, A_koukuan.class);
                    mDataList = bean.getInfo();
                    // A full page means more may follow. With rows 20, a reply of 20 items moves
                    // page from 1 to 2, while a reply of 7 sets hasMoreData false and leaves page
                    // unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // A first load replaces adapterList and builds a fresh adapter; later pages
                    // are added to the existing one through adapter.addData.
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
     * The next page number to request; it starts at 1 and Refresh sets it back to 1.
     */
    int page = 1;
    int rows = 20;
    String tag = "调战区";
    Map<String, String> map = new HashMap<String, String>();
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Sent to the server as isDel; onClick switches it between "100" and "11".
     */
    String type = "100";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swith_list);
        ButterKnife.bind(this);
        intview();
        // Switching the tab picks the groupId for the query, turns on the refresh spinner and
        // reloads from page 1.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_1:
                        // rb_1 uses the groupId saved in SpUtil, which defaults to 0; rb_2 always
                        // sends 0.
                        groupId = SpUtil.getInt(getChangeTeanList.this, "groupId", 0);
                        swipeRefreshLayout.setRefreshing(true);
                        Refresh();
                        break;
                    case R.id.rb_2:
                        groupId = 0;
                        swipeRefreshLayout.setRefreshing(true);
                        Refresh();
                        break;
                }
            }
        });
    }

    private void intview() {
        setTitle("分配调战区", "内部调");
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Paging is checked only when scrolling stops, and only if the list has rows and
                // its last row is visible.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    // 判断是否滚动到最底部
                    int lasPos = absListView.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && (lasPos == lv_income.getCount() - 1)) {
                        // The footer spinner is shown before the request goes out.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        isLoading = true;
                        gateDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });


        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Refresh();
            }
        });

    }


    /**
     * Builds the query from the current page, rows, type and groupId, so callers must set those
     * first. The map is cleared so no key from an earlier request carries over. The reply comes
     * back to onSuccess or onFail with request code 0.
     */
    private void gateDate() {
        map.clear();
        String id = SpUtil.getString(getChangeTeanList.this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("isDel", type);
        map.put("groupId", groupId + "");
        Log.e("ggggggg", "gateDate: " + groupId + "---" + id + "    ---" + type + "---" + page);
        OkGoUtil.postHttp(0, UrlUtil.totalList, map, getChangeTeanList.this);
    }

    /**
     * Resetting these three paging fields makes the next reply replace the list rather than extend
     * it.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        gateDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        Refresh();
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json + "   code  " + requestCode);
        dismissProgressDialog();
        A_koukuan bean = new Gson().fromJson(json, A_koukuan.class);
        // Only code 1 goes on to the handler. Any other code shows the server's msg and releases
        // isLoading without changing the list.
        if (bean.getCode() == 1) {
            swipeRefreshLayout.setRefreshing(false);
            handler.obtainMessage(100, json).sendToTarget();
        } else {
            ToastUtil.showToast(bean.getMsg());
            isLoading = false;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A failed request clears the loading flag and the spinner, so the user can pull or scroll
        // to try again.
        isLoading = false;
        dismissProgressDialog();
        swipeRefreshLayout.setRefreshing(false);

        ToastUtil.showToast("网络偷懒了");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.i(tag, "isdel  " + adapterList.get(i).getIsDel());
        if (adapterList.size() > 0) {
            bean = adapterList.get(i);
            // Only records with isDel 0 or 10 open changeTeam, with infoId, isDel and teamName
            // passed as strings. Other records show a toast when type is "11" and do nothing
            // otherwise.
            if (bean.getIsDel() == 0 || bean.getIsDel() == 10) {
                startActivity(new Intent(this, changeTeam.class)
                        .putExtra("infoId", bean.getInfoId() + "")
                        .putExtra("isDel", bean.getIsDel() + "")
                        .putExtra("teamName", bean.getTeamName()));
                Log.i(tag, " infoId   " + bean.getInfoId());
            } else if (type.equals("11")) {
                ToastUtil.showToast("不可操作");
            }

        }
    }

    public void initData() {
        // A new adapter over adapterList is built on each call; convert fills one row from one
        // InfoBean.
        adapter = new CommonAdapter<A_koukuan.InfoBean>(this, adapterList, R.layout.activity_whitoutmoney_item) {
            @Override
            public void convert(ViewHolder helper, A_koukuan.InfoBean item, int position) {
                // createTime and entryDate are treated as epoch milliseconds and formatted with
                // dateFormater2 as yyyy-MM-dd HH:mm:ss.
                helper.setText(R.id.tv_time, dateFormater2.format(new Long(item.getCreateTime())));
                ImageView pic = helper.getView(R.id.head);
                GlideUtil.GlideImage(item.getHeadImage(), pic, R.drawable.me_3);
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_type, item.getTeamName());


                int isdel = item.getIsDel();
                TextView type = helper.getView(R.id.tv_changetype);
                type.setVisibility(View.VISIBLE);
                // The label follows isDel: 0, 10 and 11 each get their own text, and any other
                // value gets the catch-all label.
                if (isdel == 0) {
                    type.setText("分配类型：待分配 ");
                } else if (isdel == 10) {
                    type.setText("分配类型：人事分配 ");
                } else if (isdel == 11) {
                    type.setText("分配类型：总经理分配 ");
                } else {
                    type.setText("分配类型：不可操作数据 ");

                }
                helper.setText(R.id.tv_type1, item.getDepartManagerName());

                helper.setText(R.id.tv_dec, "入职时间：" + dateFormater2.format(new Long(item.getEntryDate())));
            }

        };
        lv_income.setAdapter(adapter);
        // The nodata image is shown only when the first page came back empty.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_baseright)
    public void onClick() {
        // Toggles type between "100" and "11", reloads from page 1 and updates the right-hand
        // title text.
        if (type.equals("100")) {
            type = "11";
            Refresh();
            tv_right.setText("内部调");
        } else if (type.equals("11")) {
            type = "100";
            Refresh();
            tv_right.setText("待操作");
        }
    }
}
