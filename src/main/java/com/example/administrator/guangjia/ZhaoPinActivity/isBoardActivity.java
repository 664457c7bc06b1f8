/*
 * Requests a list filtered by boarder status, where a radio group sets isHandover to 1 or 0 and
 * that value is posted as isBoarder each time getDate runs. A fetch starts from the posts button,
 * a swipe-to-refresh, or scrolling to the last row of a non-empty list; nothing is requested on
 * creation. getDate posts the user's credentials through xUtils HttpUtils and shows a progress
 * dialog. Either reply hides the dialog, the list footer and the refresh spinner. The isLoading
 * and hasMoreData flags decide whether reaching the bottom starts another load.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

public class isBoardActivity extends BaseActivity {

    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.tv_name)
    RadioButton radioNo;
    @BindView(R.id.tv_team)
    RadioButton radioYes;
    @BindView(R.id.select_type)
    RadioGroup radiogroup;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    @BindView(R.id.posts)
    Button posts;

    /**
     * refresh() puts page back to 1 and sets isFirstLoading and hasMoreData back to true.
     */
    private int rows = 20;

    private int page = 1;

    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private boolean isLoading;


    /**
     * Value sent as isBoarder: 1 while radioYes is checked, 0 while radioNo is checked, and 0
     * before the user picks either.
     */
    int isHandover=0;
    String tag="住宿";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isbroad);
        ButterKnife.bind(this);
        intview();

    }

    private void intview() {
        setTitle("住宿人员列表","");

        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the stored value changes here; the new filter applies on the next getDate
                // call, not at once.
                if (checkedId == radioYes.getId()) {

                    isHandover = 1;
                    Log.i(tag," isHandover 0  "+isHandover);
                } else if (checkedId == radioNo.getId()) {
                    isHandover= 0;
                    Log.i(tag," isHandover 1   "+isHandover);
                }

            }
        });


        // Looks the list up again by the same id ButterKnife already bound, so lv_income still
        // refers to that view.
        lv_income=(LoadMoreListView)findViewById(R.id.lv);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads only once scrolling stops with the final row visible; with 20 rows, lasPos
                // must be 19. An empty list never triggers this, so the first load has to come
                // from the button or a refresh.
                if(scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0){
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading && lasPos == (lv_income.getCount() - 1)) {

                        // The footer spinner is shown before the request, and both callbacks hide
                        // it again.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                        getDate();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,R.color.holo_green_light,R.color.holo_orange_light,R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });






    }
    private void getDate() {
        // Set before sending so more idle scroll events at the bottom don't start overlapping
        // loads.
        isLoading = true;
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("isdel","0");
        // The int filter is sent as the string "0" or "1".
        params.addBodyParameter("isBoarder",""+isHandover);
        showProgressDialog("正在加载");
        Log.i(tag,"----"+isHandover);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.isbroad, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Success clears isLoading, the dialog, footer and refresh spinner, then logs the raw
                // response body.
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                String result=responseInfo.result.toString();

                Log.i(tag,"---"+result);


            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Failure clears isLoading so a later bottom scroll can request again, and resets
                // the same UI as success before the toast.
                isLoading = false;
                dismissProgressDialog();
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    /**
     * Pull-to-refresh resets paging state to the first page, then fetches with the current filter.
     */
    private void refresh() {
        //下拉刷新   时需要的参数
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;

        getDate();
    }


    /**
     * A button press fetches with the current filter without resetting paging state; the binding
     * class routes it through a debounced listener.
     */
    @OnClick(R.id.posts)
    public void onClick() {
        getDate();
    }
}
