/*
 * Lists pending review records from UrlUtil.getWaitVerifyAppoint, 20 rows per page, with
 * pull-to-refresh and load-more when the last row becomes visible. A per-request sequence number,
 * checked in both callbacks and in the handler, discards superseded replies. A tap opens the
 * patient's detail screen by patient id. A long press asks for confirmation and then posts a
 * delete through OkHttpClientManager, removing the row locally only when the server answers with
 * code 1. The nodata placeholder is shown or hidden each time the adapter is rebuilt, and the back
 * icon finishes the hosting activity.
 */
package com.example.administrator.guangjia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.ShenhelInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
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
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private CommonAdapter adapter;

    private LoadMoreListView lv_income;
    /**
     * Page size; a reply with fewer than 20 rows marks the last page.
     */
    private int rows = 20;
    private int page = 1;
    //记录是否第一次加载
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View nodata;
    private ImageView textView_lef;

    /**
     * Position passed to newInstance; it is stored on the instance only.
     */
    private int mTag;

    /**
     * Guards the scroll listener against starting a second page load while one is running.
     */
    private boolean isLoading;
    private int requestSeq;// 只处理最近一次请求的返回

    /**
     * Rows shown by the adapter; onItemClick and onItemLongClick index it by list position, and
     * delete removes from it.
     */
    private List<ShenhelInfo.InfoBean> adapterList = new ArrayList<>();
    private List<ShenhelInfo.InfoBean> mDataList = new ArrayList<>();


    /**
     * Message 100 comes only from getData's success path, with the request sequence in arg1 and
     * the info array in obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // A refresh started after this request bumps requestSeq, so this older page is
                    // dropped instead of being merged into the refreshed list.
                    if (msg.arg1 != requestSeq) {
                        break;
                    }
                    JSONArray data = (JSONArray) msg.obj;
                    List<ShenhelInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ShenhelInfo.InfoBean>>() {
                    }.getType());
                    Log.d("我的待审大小", "" + mDataList.size());
                    // Example: 20 items advance page from 1 to 2, while 7 items mark the end and
                    // stop further load-more.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }

                    // A refresh sets isFirstLoading again, so its reply replaces the list and
                    // rebuilds the adapter rather than appending.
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


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are built here so the callbacks of the first request can find lv_income and
        // swipeRefreshLayout.
        initView();
        getData();
    }

    /**
     * Creates the fragment and records the position in mTag; the value lives only in the field and
     * is not put in the fragment's arguments bundle.
     */
    public static DsFragment newInstance(int position) {
        DsFragment f = new DsFragment();
        f.mTag = position;
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Hands back the view inflated in onCreate instead of inflating one here.
        return view;
    }

    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_verify, null, false);
        setTitle("待审信息");

        textView_lef = (ImageView) view.findViewById(R.id.iv_baseleft);
        textView_lef.setVisibility(View.VISIBLE);
        textView_lef.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The back icon closes the whole hosting activity, not just this fragment.
                getActivity().finish();
            }
        });

        // Placeholder shown when the first page or a refresh returns no rows.
        nodata = view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnItemLongClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Loads the next page only when scrolling has stopped, the list isn't empty, more
                // data may exist, no request is running and the last row is the last visible one;
                // with 20 rows, that is position 19.
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() == 0) {
                        return;
                    }
                    int lasPos = view.getLastVisiblePosition();
                    if (!hasMoreData) {
                        return;
                    } else if (!isLoading && lasPos == lv_income.getCount() - 1) {

                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes back to page 1 with the first-load flag set, so the reply replaces the list
                // and load-more is enabled again.
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });

    }

    private void getData() {
        // Cleared on success in the handler, on a non-1 code, on network failure, and when the
        // reply fails to parse as JSON.
        isLoading = true;
        // Captured by the callbacks below and compared with requestSeq when they run.
        final int seq = ++requestSeq;

        // userId defaults to an empty string when it is not saved in preferences.
        String id = SpUtil.getString(getActivity(), "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("rows", "" + rows);


        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.getWaitVerifyAppoint,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // An outdated reply returns before hiding the footer or stopping the
                        // refresh spinner, which now belong to the newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        Log.i("我的待审我的待审", responseInfo.result.toString());
                        // The indicators are hidden before parsing, so they clear on every
                        // non-stale reply, including error codes and bad JSON.
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                JSONArray js = jsonObj.getJSONArray("info");
                                // Only code 1 reaches the handler; any other code just shows the
                                // server's msg.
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
                    public void onFailure(HttpException e, String message) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        lv_income.footLoadingLayout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    public void initData() {

        // Each row shows the patient name, the creation time formatted by DateUtils.chams, and the
        // getsName value.
        adapter = new CommonAdapter<ShenhelInfo.InfoBean>(getContext(), adapterList, R.layout.gj_item_mainlv) {
            @Override
            public void convert(ViewHolder helper, final ShenhelInfo.InfoBean item, int position) {
                helper.setText(R.id.name, item.getPatientName());
                helper.setText(R.id.time, DateUtils.chams(item.getCreateTime()));
                helper.setText(R.id.from, item.getsName());


            }
        };

        lv_income.setAdapter(adapter);
        // The placeholder is set only when the adapter is rebuilt; appending pages or deleting
        // rows doesn't change it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Required by View.OnClickListener; the back icon uses its own listener set in initView.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //跳转到信息详情界面
        if (adapterList != null) {
            // The patient id is sent as a string extra named id.
            ShenhelInfo.InfoBean bean = adapterList.get(i);
            startActivity(new Intent(getActivity(), HzDetailActivity.class).putExtra("id", "" + bean.getPatientId()));
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        //长按删除信息
        if (adapterList != null) {
            // Declared final so the dialog's confirm listener can pass this row to delete.
            final ShenhelInfo.InfoBean bean = adapterList.get(i);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("友情提示");
            builder.setMessage("你确定要删除这条记录吗？");
            // A null listener means Cancel only dismisses the dialog.
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    delete(bean);
                }
            });
            builder.show();

        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    private void delete(final ShenhelInfo.InfoBean bean) {
        // Credentials are read from preferences through the application context and default to
        // empty strings.
        String id = SpUtil.getString(MyApplication.getMyContext(), "userId", "");
        String device_token = SpUtil.getString(MyApplication.getMyContext(), "deviceToken", "");
        // The delete carries the patient id plus the same device and user fields as the list
        // request; onResponse receives the reply as GetCodeInfo.
        OkHttpClientManager.postAsyn(UrlUtil.deldata,
                new OkHttpClientManager.Param[]{new OkHttpClientManager.Param("patientId", bean.getPatientId() + ""),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android"),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId", id)
                },
                new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("请检查网络");
                    }

                    @Override
                    public void onResponse(GetCodeInfo response) {
                        // Only on code 1 is the row removed locally; it is the same object taken
                        // from adapterList, and notifyDataSetChanged redraws the list without it.
                        // Other codes show the server's msg and leave the list unchanged.
                        if (response.getCode() == 1) {
                            ToastUtil.showToast("删除成功");
                            adapterList.remove(bean);
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showToast(response.getMsg());
                        }

                    }
                });
    }
}
