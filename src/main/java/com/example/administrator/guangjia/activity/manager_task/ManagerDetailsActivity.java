/*
 * Lists the submitted details for one task and lets the user delete them one at a time or all at
 * once. The isDirTask extra chooses between the director ("army") endpoints and the group
 * endpoints. onResume reloads the list with a POST. On success the response is parsed with Gson
 * into entities, and mHandler then builds a CommonAdapter over that same list. Each row shows a
 * link and an image, a checkbox kept in sync with the entity, and a delete icon that removes the
 * row once the server confirms. The title-bar button batch-deletes everything for tdId, and the
 * bottom button opens StartTaskActivity for the same task.
 */
package com.example.administrator.guangjia.activity.manager_task;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.custome.CustomLateDialog;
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

public class ManagerDetailsActivity extends BaseActivity {
    private LoadMoreListView managerDetailList;
    /**
     * Null until the first successful load, and replaced by every later one. The adapter, the
     * single delete and the batch delete all act on this same List object, so changing it in place
     * is what notifyDataSetChanged shows.
     */
    private List<DetailsBean.InfoEntity> entities;
    private DetailsBean armyBean;
    private CommonAdapter adapter;
    /**
     * Selects the endpoint pair in all three requests: list, single delete and batch delete. It
     * comes from the "isDirTask" extra and defaults to false, which means the group endpoints.
     */
    private boolean isDirector;
    /**
     * Read from the "rtdId" extra; it defaults to 0 when the extra is absent.
     */
    private int tdId;
    /**
     * A value of 1 hides the do-task button; any other value, including the default 0, shows it.
     */
    private int flag;
    private String url;
    /**
     * Endpoint for the single-row delete, rewritten just before each send. deleteUrl below plays
     * the same role for the batch delete.
     */
    private String deleUrl;
    private String deleteUrl;
    /**
     * Message 1 is posted by the list callback after entities is assigned. Each reload builds a
     * fresh adapter and rebinds the list, so stale rows are never mixed with new ones.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter = new CommonAdapter<DetailsBean.InfoEntity>(ManagerDetailsActivity.this, entities, R.layout.item_manager_task_detail) {
                        @Override
                        public void convert(ViewHolder helper, final DetailsBean.InfoEntity item, final int position) {
                            helper.setText(R.id.tv_linkUrl, item.getLinkUrl());
                            final ImageView img = (ImageView) helper.getView(R.id.iv_img);
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An image value containing "http" is used as is; anything
                                    // else is treated as relative and prefixed with
                                    // UrlUtil.picHead. For example, "a.jpg" becomes picHead +
                                    // "a.jpg". The same URL is loaded into the thumbnail and shown
                                    // in the enlarged dialog.
                                    if (item.getImage().contains("http")){
                                        final String imgUrl = item.getImage();
                                        GlideUtil.GlideImage(item.getImage(),img);
                                        CustomLateDialog customLateDialog =new CustomLateDialog(ManagerDetailsActivity.this,imgUrl);
                                        customLateDialog.show();
                                    }else{
                                        final String imgUrl = UrlUtil.picHead+item.getImage();
                                        CustomLateDialog customLateDialog =new CustomLateDialog(ManagerDetailsActivity.this,imgUrl);
                                        customLateDialog.show();
                                        GlideUtil.GlideImage(UrlUtil.picHead+ item.getImage(),img);
                                    }
                                }
                            });
                            // A null image leaves the view empty. Otherwise the same
                            // http-or-picHead rule as the click handler chooses the load URL.
                            if (item.getImage() == null){
                                img.setImageDrawable(null);
                            }else if (item.getImage().contains("http")){
                                GlideUtil.GlideImage(item.getImage(),img);
                            }else{
                                GlideUtil.GlideImage(UrlUtil.picHead+ item.getImage(),img);
                            }
                            final CheckBox checkBox = (CheckBox) helper.getView(R.id.delete_all);
                            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                    entities.get(position).setChecked(b);
                                    checkBox.setChecked(b);

                                }
                            });
                            checkBox.setChecked(entities.get(position).isChecked());

                            final ImageView deleteTaskDetails =(ImageView)helper.getView(R.id.iv_delete);
                            deleteTaskDetails.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The local tdId shadows the field: it holds this row's gtdId,
                                    // not the page's task id. Director rows send atdId instead,
                                    // read from the same entity.
                                    showProgressDialog("删除中...");
                                    String id = SpUtil.getString(ManagerDetailsActivity.this, "userId", "");
                                    int tdId = entities.get(position).getGtdId();
                                    HttpUtils http = new HttpUtils();
                                    RequestParams params = new RequestParams();
                                    // The token is the literal "android_" followed by the stored
                                    // userId. For example, userId "42" gives "android_42".
                                    params.addBodyParameter("token", "android_" + id);
                                    params.addBodyParameter("deviceToken", "");
                                    params.addBodyParameter("groupId", groupId + "");
                                    params.addBodyParameter("deviceType", "android");
                                    params.addBodyParameter("userId", id);
                                    if (isDirector) {
                                        deleUrl = UrlUtil.delArmyTaskDetail;
                                        params.addBodyParameter("atdId", entities.get(position).getAtdId() + "");
                                    } else {
                                        deleUrl = UrlUtil.delGroupTaskDetail;
                                        params.addBodyParameter("gtdId", tdId + "");
                                    }
                                    http.send(HttpRequest.HttpMethod.POST, deleUrl, params, new RequestCallBack<String>() {
                                        @Override
                                        public void onSuccess(ResponseInfo<String> responseInfo) {
                                            dismissProgressDialog();
                                            // Only a JSON body with code 1 counts as success; any
                                            // other code, or an unparsable body, leaves the row in
                                            // place.
                                            if (!isCodeOk(responseInfo.result)) {
                                                ToastUtil.showLongToast("删除失败");
                                                return;
                                            }
                                            // Removes the entity at the position captured when the
                                            // row was bound. Because the adapter shares this list,
                                            // notifyDataSetChanged then drops the row from the
                                            // screen.
                                            entities.remove(position);
                                            adapter.notifyDataSetChanged();
                                            ToastUtil.showLongToast("删除成功");
                                        }

                                        @Override
                                        public void onFailure(HttpException e, String s) {
                                            dismissProgressDialog();
                                            ToastUtil.showLongToast("删除异常：" + s);
                                        }
                                    });
                                }
                            });
                        }
                    };
                    managerDetailList.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manager_details);
        // The extra key here is "rtdId", while the id is passed on to StartTaskActivity under
        // "tdId".
        tdId = getIntent().getIntExtra("rtdId", 0);
        flag = getIntent().getIntExtra("flag", 0);
        isDirector = getIntent().getBooleanExtra("isDirTask", false);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume refreshes the list after returning from StartTaskActivity, which
        // finishes itself after a successful submit.
        initData();
    }

    private void initData() {
        // One request fetches at most 100 rows starting at page 1; no later page is requested
        // here.
        page = 1;
        rows = 100;
        showProgressDialog("加载中...");
        String id = SpUtil.getString(ManagerDetailsActivity.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", "");
        params.addBodyParameter("groupId", groupId + "");
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("tdId", tdId + "");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("verCode", "39");

        // This title replaces the one initView set, once the role is known.
        if (isDirector) {
            setTitle("董事任务列表", "批量删除");
            url = UrlUtil.listArmyTaskDetail;
        } else {
            setTitle("集团军任务列表","批量删除");
            url = UrlUtil.listGroupTaskDetail;
        }
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    int code = jsonObject.getInt("code");
                    // With code 1 but a null info list, no adapter is built and the list keeps
                    // what it showed before. A non-1 code shows the server's msg text.
                    if (code == 1) {
                        Log.e("JSONObject", responseInfo.result);
                        dismissProgressDialog();
                        armyBean = new Gson().fromJson(responseInfo.result, DetailsBean.class);
                        entities = armyBean.getInfo();
                        if (entities != null) {
                            ToastUtil.showToast("请求成功");
                            mHandler.sendEmptyMessage(1);
                        }
                    } else {
                        dismissProgressDialog();
                        ToastUtil.showToast(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastUtil.showToast("加载失败");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A transport failure only closes the progress dialog; no message is shown and the
                // list is unchanged.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Returns true only when the body parses as a JSON object whose "code" is the integer 1. A
     * missing code, a non-JSON body or '{"code":0}' all give false.
     */
    private boolean isCodeOk(String result) {
        try {
            return new JSONObject(result).getInt("code") == 1;
        } catch (JSONException e) {
            return false;
        }
    }

    private void initView() {
        setTitle("人事任务完成详情", "批量删除");
        // The batch delete sends only tdId, so it targets the whole task on the server whatever
        // the checkboxes show. The null checks on entities and adapter cover pressing the button
        // before any list has loaded. No progress dialog is shown for this request.
        findViewById(R.id.tv_baseright).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = SpUtil.getString(ManagerDetailsActivity.this, "userId", "");
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("deviceToken", "");
                params.addBodyParameter("groupId", groupId + "");
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("userId", id);
                params.addBodyParameter("tdId", tdId + "");
                if (isDirector){
                    deleteUrl = UrlUtil.delBatchArmyTaskDetail;
                }else{
                    deleteUrl = UrlUtil.delBatchGroupTaskDetail;
                }
                http.send(HttpRequest.HttpMethod.POST, deleteUrl, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (!isCodeOk(responseInfo.result)) {
                            ToastUtil.showLongToast("删除失败");
                            return;
                        }
                        if (entities != null) {
                            // Clears the shared list in place rather than reloading, so the empty
                            // list appears without another request.
                            entities.clear();
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.showLongToast("删除成功");
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showLongToast("删除失败："+s);
                    }
                });

            }
        });
        managerDetailList = (LoadMoreListView) findViewById(R.id.manager_detail_list);
        Button btnDoTask = (Button) findViewById(R.id.btn_doTask);
        // Passes the same tdId and role on, so the new detail is added to the task this page
        // lists.
        findViewById(R.id.btn_doTask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ManagerDetailsActivity.this, StartTaskActivity.class);
                intent.putExtra("tdId", tdId);
                intent.putExtra("isDirTask", isDirector);
                ManagerDetailsActivity.this.startActivity(intent);
            }
        });
        if (flag == 1) {
            btnDoTask.setVisibility(View.GONE);
        } else {
            btnDoTask.setVisibility(View.VISIBLE);
        }
    }
}
