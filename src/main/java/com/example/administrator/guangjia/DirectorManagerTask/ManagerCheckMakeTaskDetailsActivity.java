/*
 * Shows the submitted items for one task, chosen by the tdId extra, as rows of link text and an
 * image. onCreate reads tdId and isDirecort from the intent, binds the views and then runs
 * initData once. isDirecort picks both the endpoint and the screen title. A successful non-empty
 * reply is stored in entities, and message 1 makes mHandler build the adapter over it. There is no
 * onResume reload, so the list reflects only the load made at creation.
 */
package com.example.administrator.guangjia.DirectorManagerTask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.manager_check_task.ManagerCheakDetailsBean;
import com.example.administrator.guangjia.util.GlideUtil;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:总经理审核任务详情
 */

public class ManagerCheckMakeTaskDetailsActivity extends BaseActivity {


    private LoadMoreListView ll;
    private CommonAdapter adapter;
    private List<ManagerCheakDetailsBean.InfoEntity> entities;
    private int isDirecort;
    private TextView tvBasetitle;
    private int tdId;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_check_task_details2);
        // Both extras default to 0 when absent. A tdId of 0 is still sent to the server, and an
        // isDirecort of 0 selects listGroupTaskDetail.
        tdId = getIntent().getIntExtra("tdId", 0);
        isDirecort = getIntent().getIntExtra("isDirecort", 0);
        initView();
        // initView has to come first, because initData sets text on tvBasetitle and would throw a
        // NullPointerException while that field is still null.
        initData();
    }

    private void initData() {
        showProgressDialog("加载中...");
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("groupId", groupId + "");
        // Unlike the list screens in this package, this request also sends a token built from
        // "android_" plus the user id, and a fixed verCode instead of UrlUtil.code.
        params.addBodyParameter("token", "android_" + id);
        params.addBodyParameter("verCode", "37");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("tdId", tdId + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        // Only isDirecort 1 selects listArmyTaskDetail and its title; any other value, including
        // the default 0, selects listGroupTaskDetail. The title is set here, before the request is
        // sent.
        if(isDirecort==1){
            url=UrlUtil.listArmyTaskDetail;
            tvBasetitle.setText("董事检查下级任务详情");
        }else {
            url=UrlUtil.listGroupTaskDetail;
            tvBasetitle.setText("总经理检查下级任务详情");
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    // The dialog is closed before parsing, so a malformed body still closes it;
                    // onFailure closes it too.
                    dismissProgressDialog();
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    if (code == 1) {
                        Gson gson = new Gson();
                        ManagerCheakDetailsBean managerCheckBean = gson.fromJson(responseInfo.result, ManagerCheakDetailsBean.class);
                        entities = managerCheckBean.getInfo();
                        // A null or empty info list creates no adapter, so the list keeps its
                        // current contents, which on this single load means it stays blank.
                        if (entities != null&&entities.size()>0) {
                            mHandler.sendEmptyMessage(1);
                        } else {
                            ToastUtil.showToast("请求成功，没有数据");
                        }
                    } else {
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A parse failure, including a missing code or msg field, is printed and also
                    // reported with a toast.
                    e.printStackTrace();
                    ToastUtil.showToast("数据解析失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast(s);
            }
        });
    }

    private void initView() {
        ll = (LoadMoreListView) findViewById(R.id.general_manager);
        tvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
    }

    /**
     * Handles message 1 only. The adapter wraps the entities list assigned just before the message
     * was sent, so entities must be set first.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new CommonAdapter<ManagerCheakDetailsBean.InfoEntity>(ManagerCheckMakeTaskDetailsActivity.this, entities, R.layout.item_manager_task_detail) {
                        @Override
                        public void convert(ViewHolder helper, ManagerCheakDetailsBean.InfoEntity item, int position) {
                            helper.setText(R.id.tv_linkUrl,item.getLinkUrl());
                            ImageView img= (ImageView) helper.getView(R.id.iv_img);
                            // Any image value containing "http" is loaded as a full URL; anything
                            // else is treated as a relative path and gets picHead in front. A null
                            // image leaves the view empty.
                            if(item.getImage() == null){
                                // Clears any picture left in a reused row view from its earlier
                                // item.
                                img.setImageDrawable(null);
                            }else if(item.getImage().contains("http")){
                                GlideUtil.GlideImage(item.getImage(),img);
                            }else {
                                GlideUtil.GlideImage(UrlUtil.picHead + item.getImage(),img);
                            }
                        }
                    };
                    ll.setAdapter(adapter);
                    break;
            }
        }
    };

}
