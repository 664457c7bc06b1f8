/*
 * Shows a paged list of personnel records, each with a name, a head image and a creation time.
 * onCreate binds the views with ButterKnife and then loads page 1 at once. Pull-to-refresh,
 * scrolling to the end and the status toggle reload through Refresh() and getDate(), which posts
 * with xUtils HttpUtils and shows a progress dialog during the request. The handler holds the
 * paging logic: it parses a JSONArray into PersonalBean objects, advances page on a full page, and
 * either rebuilds the adapter or appends to it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class personnelFile_list extends BaseActivity implements AdapterView.OnItemClickListener {
    private View nodata;
    private boolean isLoading;
    private CommonAdapter adapter;
    PersonalBean bean;
    int upType=0;
    private String[] items_upType = {"在职","离职","删除"};
    /**
     * Page size; a reply shorter than ten rows marks the end of the data.
     */
    private int rows = 10;
    private int page = 1;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat dateFormate = new SimpleDateFormat("HH:mm:ss");
    private List<PersonalBean> adapterList = new ArrayList<>();
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<PersonalBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<PersonalBean>>() {
                    }.getType());
                    // With rows 10, a reply of 10 rows moves page from 1 to 2, while a reply of 4
                    // rows clears hasMoreData and stops scroll loading.
                    if (mDataList.size() >= rows) page++;
                    else hasMoreData = false;
                    // The first reply after Refresh() replaces the backing list and builds a new
                    // adapter; later replies are appended.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else adapter.addData(mDataList);
                    isLoading = false;
                    break;
            }
        }
    };
    @BindView(R.id.lv)
    LoadMoreListView lv_income;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.line_query)
    LinearLayout lineQuery;
    @BindView(R.id.line_adddoctor)
    LinearLayout lineAdddoctor;
    @BindView(R.id.tv_tell)
    EditText tvTell;
    @BindView(R.id.ed_doctor)
    EditText edDoctor;
    @BindView(R.id.tv_start)
    EditText edName;
    @BindView(R.id.bt_query)
    Button btQuery;
    @BindView(R.id.btn_doctor)
    Button btnDoctor;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    String tag = "列表";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chaxun2);
        // Binding has to come before intView(), which sets listeners on the bound list and refresh
        // layout.
        ButterKnife.bind(this);
        intView();
        // Loads page 1 as soon as the screen opens, so no query is needed first.
        getDate();
    }

    private void intView() {

        setTitle("档案记录", " ");
        bean = (PersonalBean) getIntent().getSerializableExtra("bean");
        nodata = (View) findViewById(R.id.nodata);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (lv_income.getCount() != 0) {
                        int lasPos = view.getLastVisiblePosition(); //位置
                        // Loads more only when the last row is visible, the last page was full and
                        // isLoading is false.
                        if (hasMoreData && !isLoading && lasPos == lv_income.getCount() - 1) {
                            lv_income.footLoadingLayout.setVisibility(View.VISIBLE);
                         getDate();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright,
                R.color.holo_green_light, R.color.holo_orange_light,
                R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
             Refresh();
            }
        });
    }

    /**
     * Resets paging so that the next reply replaces the list rather than being appended.
     */
    private void Refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        getDate();

    }

    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Paging, identity and status (isDel, from type) fields go with every request, with
        // infoId always sent empty.
        params.addBodyParameter("infoId", "");
        params.addBodyParameter("isDel", type + "");
        params.addBodyParameter("page", page+"");
        params.addBodyParameter("rows", rows+"");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // Both callbacks dismiss this dialog, on success and on failure alike.
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.personalDetialList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                String response = responseInfo.result.toString();
                Log.i(tag, "列表 uuuu " + response);
                // Code 1 passes the "info" array to the handler; any other code shows the
                // server's msg and lets paging resume.
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    if (jsonObj.getInt("code") == 1) {
                        handler.obtainMessage(100, jsonObj.getJSONArray("info")).sendToTarget();
                    } else {
                        ToastUtil.showToast(jsonObj.getString("msg"));
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    isLoading = false;
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                isLoading = false;
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void initData() {
        adapter = new CommonAdapter<PersonalBean>(this, adapterList, R.layout.item_kqxq3) {


            @Override
            public void convert(ViewHolder helper, PersonalBean item, int position) {
                TextView yy=helper.getView(R.id.yy);
                TextView data=helper.getView(R.id.data);
                yy.setText("入职者："+item.getRealName());
                ImageView pic=(ImageView)helper.getView(R.id.headpic);
                GlideUtil. GlideImage(item.getHeadImage(),pic,R.drawable.me_3);
                // createTime is taken as epoch milliseconds and shown as date and time to the
                // second.
                data.setText( dateFormater2.format(Long.valueOf(item.getCreateTime())));
            }
        };
        lv_income.setAdapter(adapter);
        // The empty-state view shows only when the first page came back with no rows.
        if (adapterList.size() > 0) nodata.setVisibility(View.GONE);
        else nodata.setVisibility(View.VISIBLE);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
    }

    @OnClick({  R.id.tv_baseright, R.id.bt_query,R.id.btn_doctor})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                // Switches the label between the two status texts and reloads from page 1; any
                // other label text leaves everything unchanged.
                if (tvBaseright.getText().toString().trim().equals("离职")) {
                    tvBaseright.setText("在职");
                    type = 0;
                    Refresh();
                } else if (tvBaseright.getText().toString().trim().equals("在职")) {
                    tvBaseright.setText("离职");
                    type = 1;
                    Refresh();
                }

                break;
        }
    }

    /**
     * 0 after switching to the 在职 label and 1 after switching to the 离职 label, matching those
     * labels' positions in items_upType.
     */
    int type = 0;
    private String[] items_pic = {"员工详情", "修改", "调战区","张总审核列表"};


}
