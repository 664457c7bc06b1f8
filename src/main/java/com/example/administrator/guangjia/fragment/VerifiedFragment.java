/*
 * Shows a paged, pull-to-refresh list of records fetched by POST from UrlUtil.shenheheji with
 * status "verified". getData posts the current page and row count, checks the reply's code, and
 * passes the info array to the handler. The handler decodes the array with Gson, advances page or
 * clears hasMoreData, and either rebuilds the adapter (first load) or appends rows. Scrolling to
 * the last row loads the next page, a swipe resets to page 1, and tapping a row opens
 * HzDetailActivity for that patient. The scroll path reads isLoading, isFirstLoading, hasMoreData
 * and page so it starts no request while another is outstanding.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.ShenhelInfo;
import com.example.administrator.guangjia.util.DateUtils;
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

public class VerifiedFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {



    private ImageView nodata;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * onCreate overwrites this with "verified" before the first request, so that is the status
     * actually sent.
     */
    private String type="verify";
    private int mTag;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * page is 1-based and advances only when a full page of rows comes back.
     */
    private int rows = 20, page = 1;
    /**
     * isFirstLoading chooses between rebuilding the adapter and appending; hasMoreData stops
     * scroll loading once a short page has arrived.
     */
    private boolean isLoading, isFirstLoading = true, hasMoreData = true;
    /**
     * Number of the latest request; replies to older requests are ignored.
     */
    private int requestSeq;
    /**
     * Backs the adapter built in initData and is the list onItemClick indexes.
     */
    private List<ShenhelInfo.InfoBean> adapterList=new ArrayList<>();
    private List<ShenhelInfo.InfoBean> mDataList=new ArrayList<>();
    /**
     * Handles message 100, which carries the info array posted from getData's success callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // 返回的数据列表
                    List<ShenhelInfo.InfoBean> mDataList = gson
                            .fromJson(data.toString(),
                                    new TypeToken<List<ShenhelInfo.InfoBean>>() {
                                    }.getType());
                    Log.d("审核通过大小",""+mDataList.size());
                    // A reply with exactly rows (20) items may have more after it, so page goes
                    // from 1 to 2; a reply with 12 items sets hasMoreData to false. If the total
                    // is an exact multiple of 20, one more request returns an empty list, which
                    // then ends paging.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After a first load or a refresh, the list is replaced and a new adapter is
                    // built, which also updates the empty-data image; later pages are appended
                    // through addData.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Cleared only after the data is applied, so the scroll listener cannot
                    // request the next page in between.
                    isLoading = false;
                    break;
            }
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated here, before onCreateView, so it exists when getData's callbacks
        // touch lv_income and swipeRefreshLayout.
        initView();
         type="verified";
        Log.i("VerifyFragment", ""+type);
        getData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // Returns the view built in initView rather than inflating another.
        return view;
    }

    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify3, null, false);
        nodata= (ImageView) view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Waits until scrolling stops and ignores an empty list, so an empty list never
                // triggers paging.
                if (scrollState == SCROLL_STATE_IDLE
                        && lv_income.getCount() != 0) {

                    int lasPos = view.getLastVisiblePosition();
                    // With 20 rows shown, lasPos 19 equals getCount() - 1, and the next page is
                    // fetched unless a request is in flight or the last page was short.
                    if (hasMoreData && !isLoading
                            && lasPos == lv_income.getCount() - 1) {//判断是否为最后一个item 如果是就开始加载数据
                        {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                            {
                                getData();
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);

        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the next response replaces the list instead of appending to it.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();

            }
        });

    }
  /**
   * Creates a fragment with position stored in mTag.
   */
  public static VerifiedFragment newInstance(int position){
        VerifiedFragment f = new VerifiedFragment();
        f.mTag = position;
        return f;

  }
    private void getData() {

        // Set before sending so the scroll listener skips further loads until the response is
        // handled or fails.
        isLoading = true;
        final int seq = ++requestSeq;
        // A missing userId is sent as an empty string.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // page and rows go as text; e.g. the third page is sent as page "3", rows "20".
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        params.addBodyParameter("status",type);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.shenheheji, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {


                if (seq != requestSeq) {
                    return;
                }
                Log.i("审核通过审核通过审核通过", responseInfo.result.toString());

                // Both the footer spinner and the refresh indicator are hidden on any reply,
                // before parsing.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");

                    // Only code 1 counts as success. Any other code shows msg and clears isLoading
                    // here, because the handler is not reached.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes through the handler, so the list is changed inside
                        // handleMessage.
                        handler.obtainMessage(100, seq, 0, js).sendToTarget();

                    } else {
                        ToastUtil.showToast(msg);
                        isLoading = false;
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
                // A failure clears the loading state so a later scroll or swipe can retry.
                isLoading= false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");

            }
        });
    }
    public void initData() {
        // The adapter wraps adapterList, so the list must be filled before this runs.
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name,item.getPatientName());
                // createTime is shown after formatting through DateUtils.chams.
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from,item.getsName());
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-data image shows only when the first page came back empty.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View view) {


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes adapterList, and the patient id is passed as the string extra "id".
        if (adapterList!=null){
            ShenhelInfo.InfoBean bean = adapterList.get(position);
            startActivity(new Intent(getActivity(), HzDetailActivity.class).putExtra("id", bean.getPatientId()+""));

        }
    }
}
