/*
 * Shows one page-by-page list of withdrawal records for the stored user, fetched by POST with the
 * "status" and optional "type" taken from the fragment arguments. onCreate builds the view and
 * sends the first request, and a successful reply is passed to a Handler that either replaces the
 * list or appends to it. Scrolling to the bottom fetches the next page, and swipe-to-refresh
 * starts again from page 1. isLoading, page, hasMoreData and isFirstLoading are shared by the
 * scroll listener, the request callbacks and the Handler. A tap opens the detail screen, or for
 * the "verify" list and a non-3 role value shows an audit dialog whose pass or fail request
 * reloads the list on success.
 */
package com.example.administrator.guangjia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.PersonPatActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 信息提现 和补偿提现
 */
public class WithPatFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set true when a request starts, and cleared on failure, on a non-1 code, on bad JSON, or
     * after the Handler has used the data, so the scroll listener never starts a second page
     * request while one is pending.
     */
    private boolean isLoading;
    private View nodata;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;
    /**
     * The default is overwritten in onCreate from the arguments; the value is sent as the request
     * filter and also chooses what onItemClick does.
     */
    private String status = "verify";
    /**
     * Page size sent to the server, and also the end-of-data test: a reply with fewer than this
     * many items means there are no more pages.
     */
    private int rows = 30;
    /**
     * 1-based page number, advanced only after a full page arrives.
     */
    private int page = 1;
    /**
     * While true, the next successful reply replaces adapterList and builds a new adapter instead
     * of appending.
     */
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
/**
 * Backing list for the adapter; onItemClick looks up records in it by position.
 */
private List<PersonAchieveBean> adapterList = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private String type;//类型1 信息提现 2补偿提现
    /**
     * The dialog dispatches on these indices: 0 sends isPass 2, 1 sends isPass 1, 2 opens the
     * detail screen, and 3 only closes the dialog, so reordering the labels changes the actions.
     */
    final String[] itemssex = { "不通过", "通过", "个人信息金额", "取消" };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view is built here, before onCreateView, so the first request can start as soon as
        // the fragment is created; getArguments() must be non-null or the next lines throw.
        super.onCreate(savedInstanceState);
        initView();
        Bundle b = getArguments();
        status = b.getString("status");
        type = b.getString("type");
        Log.i("WithPatFragment",status+"  "+type);
        getData();
    }

    /**
     * Returns the view inflated in initView, so every call hands back that same instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return view;
    }

    /**
     * Inflates the layout without a parent and wires up the list's click handling, its
     * scroll-to-bottom paging and the refresh gesture.
     */
    public void initView() {
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        nodata = view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Reacts only when scrolling has stopped and the list has rows, so a fling that is
                // still moving or an empty list triggers no load.
                if (scrollState == SCROLL_STATE_IDLE&&lv_income.getCount()!=0){
                    int lasPos = view.getLastVisiblePosition();
                    //是否滚动至底
                    if (hasMoreData&&!isLoading &&lasPos==lv_income.getCount()-1){
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getData();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R
                .color.holo_green_light, R.color.holo_orange_light, R.color
                .holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();

            }
        });
    }

    /**
     * Builds the list request from the stored user id and the current page, rows and status;
     * isLoading is set first so that paging and refresh see the request as pending.
     */
    private void getData() {
        isLoading = true;
        String id = SpUtil.getString(getActivity(),"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("status", status);//verify 历史  未审核 notverify
        // An empty type or the literal text "null" is treated as absent, and then the parameter is
        // not sent.
        if (!TextUtils.isEmpty(type)&&!type.equals("null")){
            params.addBodyParameter("type", type);//1 信息提现 2补偿提现
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.listPatientAward, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("信息提现信息提现", responseInfo.result.toString());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result
                            .toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 1 the array goes to the Handler as message 100, and isLoading stays
                    // true until the Handler has merged it; any other code shows the server
                    // message.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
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
                isLoading = false;
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Turns message 100's JSONArray into beans with Gson and updates paging state before touching
     * the adapter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    List<PersonAchieveBean> mDataList = gson.fromJson(data.toString(),
                            new TypeToken<List<PersonAchieveBean>>() {
                            }.getType());
                    Log.d("信息提现大小",mDataList.size()+"");
                    // With rows 30, a reply of 30 items moves page from 1 to 2; a reply of 12, or
                    // an empty one, sets hasMoreData false and leaves page as it was.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // After the first load or a refresh the list is cleared and refilled, and
                    // initData builds a fresh adapter; later pages go through adapter.addData.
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
     * Creates a new adapter over adapterList and sets the nodata view; this runs only on a first
     * load, so appended pages do not change nodata.
     */
    public void initData() {
        adapter = new CommonAdapter<PersonAchieveBean>(getContext(), adapterList, R.layout.item_with_pat) {
            @Override
            public void convert(ViewHolder helper, PersonAchieveBean item, int position) {
                ImageView iv_head = (ImageView)helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan(item.getHeadImage(),iv_head,R.drawable.me_3,90);
                // With an empty real name only the user name is shown; otherwise the real name and
                // the user name are joined with no separator.
                helper.setText(R.id.tv_name,TextUtils.isEmpty(item.getRealName())?item.getUserName():item.getRealName()+item.getUserName());
                // createTime is read as epoch milliseconds and shown as "yyyy-MM-dd HH:mm".
                helper.setText(R.id.tv_time,dateFormater.format(new Date(item.getCreateTime())));
                helper.setText(R.id.tv_money,item.getMoney()+"");
                Log.i("排序","mmmm  "+adapterList.get(position).getMoney()+" name "+adapterList.get(position).getRealName()+"  "+position);
                if (item.getAuditor()!=null){
                    helper.setText(R.id.tv_status,item.getAuditor());
                }else {
                    helper.setText(R.id.tv_status,"");
                }
            }
        };
        lv_income.setAdapter(adapter);
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Resets paging so the next reply replaces the whole list; the rows already shown stay until
     * that reply arrives, and isLoading is not checked here.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped position is used directly as an index into adapterList.
        if (adapterList!=null){
            final PersonAchieveBean bean = adapterList.get(position);
            Intent intent;
            switch (status){
                case "verify"://历史已审核记录
                    // Role value stored under "shenfeng", default 0; a value of 3 goes straight to
                    // the detail screen, and any other value gets the audit dialog.
                    int isZong = SpUtil.getInt(getActivity(),"shenfeng",0);
                    if (isZong==3){//如果是总监就可以查看个人信息金额
                        intent = new Intent(getActivity(),PersonPatActivity.class).putExtra("PersonAchieveBean",bean);
                        startActivity(intent);
                    }else {//是组长  不通过/通过/个人信息金额/取消
                        dialogShow(bean,itemssex);
                    }

                    break;
                case "transfer":
                    //已转账历史
                    intent = new Intent(getActivity(),PersonPatActivity.class).putExtra("PersonAchieveBean",bean);
                    startActivity(intent);
                    break;
                case "notverify"://未审核记录

                  intent = new Intent(getActivity(),PersonPatActivity.class).putExtra("PersonAchieveBean",bean);
                    startActivity(intent);

                    break;
            }
        }
    }

    /**
     * 审核弹出框
     */
    private void dialogShow(final PersonAchieveBean bean, final String[] items) {
        // Each tap on one of the dialog's rows closes the dialog before its action runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        verifyWith(bean,2);
                        break;
                    case 1:
                        verifyWith(bean,1);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(),PersonPatActivity.class).putExtra("PersonAchieveBean",bean));
                        break;
                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });

        builder.create().show();
    }

    /**
     * 审核
     */
    private void verifyWith(PersonAchieveBean bean,int isPass) {
        String id = SpUtil.getString(getActivity(),"userId","");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("sdId", bean.getSdId()+"");//补偿/信息提现的金额ID
        params.addBodyParameter("isPass", isPass+"");//审核状态 1审核通过 2审核未通过 （可空）
        params.addBodyParameter("flag", "2");//标识 1 禁用 2审核 （可空）
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.verifyWithdraw, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("审核提现审核提现", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result
                            .toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // The server's message is shown whatever the code is.
                    ToastUtil.showToast(msg);
                    // On success the list is reloaded from page 1, so the audited record's updated
                    // state is fetched again.
                    if (code == 1) {
                        refresh();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast( "网络偷懒了");
            }
        });
    }

    /**
     * Sorts beans by money from largest to smallest: with p1 = 50 and p2 = 80 the result is
     * positive, so p2 comes first.
     */
    static class PriceComparator implements Comparator {
        public int compare(Object object1, Object object2) {// 实现接口中的方法
            PersonAchieveBean p1 = (PersonAchieveBean) object1; // 强制转换
            PersonAchieveBean p2 = (PersonAchieveBean) object2;
            return new Double(p2.getMoney()).compareTo(new Double(p1.getMoney())) ;
        }


    }
}
