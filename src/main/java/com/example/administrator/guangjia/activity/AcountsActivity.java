package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AcountBean;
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

public class AcountsActivity extends BaseActivity implements AdapterView.OnItemClickListener{

    private LoadMoreListView lv_income;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int rows=20;
    private int page=1;
    private CommonAdapter adapter;
    private boolean isFirstLoading = true;
    private boolean hasMoreData = true;
    private View nodata;
    private boolean isLoading;
    private List<AcountBean> adapterList = new ArrayList<AcountBean>();
    private String memberId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_verify);
        memberId = getIntent().getStringExtra("memberId");
        setTitle("账号列表", "");
        initView();
        getData();
    }

    public void initView() {
        nodata=findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        lv_income.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                if (scrollState == SCROLL_STATE_IDLE && lv_income.getCount() != 0)
                {
                    // 判断滚动到底部
                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading) {
                        if(lasPos == lv_income.getCount()-1){//加载更多
                            getData();
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }

        });
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                page = 1;
                isFirstLoading = true;
                hasMoreData = true;
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        isLoading = true;
        String id= SpUtil.getString(this,"userId","");
        HttpUtils http=new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("memberId",memberId);
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("rows",""+rows);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.accountList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // 响应包含账号密码，只记录长度
                Log.i("账号列表账号列表",""+responseInfo.result.toString().length());
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if(code==1){
                        JSONArray js=jsonObj.getJSONArray("info");
                        handler.obtainMessage(100,js).sendToTarget();
                    }else{
                        ToastUtil.showToast(msg);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 100:
                    JSONArray data= (JSONArray) msg.obj;
                    Gson g=new Gson();
                    List<AcountBean> mDataList = g.fromJson(data.toString(), new TypeToken<List<AcountBean>>() {}.getType());
                    Log.d("账号列表大小账号列表大小",""+mDataList.size());
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        //没有更多数据了
                        hasMoreData = false;
                    }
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

    public void initData() {
        adapter = new CommonAdapter<AcountBean>(this,adapterList,R.layout.gj_item_mainlv) {

            @Override
            public void convert(ViewHolder helper, AcountBean item, int position) {
                helper.setText(R.id.name, "账号: "+item.getUserName());
                helper.setText(R.id.time, "密码: "+item.getPassword());
                helper.setText(R.id.from,item.getType());
            }
        };
        lv_income.setAdapter(adapter);
        if(adapterList.size()>0){
            nodata.setVisibility(View.GONE);
        }else{
            nodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapterList != null) {
            AcountBean bean = adapterList.get(position);

        }
    }



}
