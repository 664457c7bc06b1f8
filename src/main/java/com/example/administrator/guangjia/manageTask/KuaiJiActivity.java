/*
 * Lists department records for review, filtered by review status, and lets the user approve or
 * reject one. getDate posts the current status filter. On code 1 it hands the info array to the
 * handler as message 100. The handler parses it with Gson, reverses it, replaces adapterList and
 * rebuilds the adapter through initData. Tapping the title opens a status picker that stores the
 * chosen index and fetches again. Tapping a row opens an approve or reject dialog that posts
 * isPass with the row's departId; a successful reply closes the activity.
 */
package com.example.administrator.guangjia.manageTask;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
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
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KuaiJiActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Recreated by initData on every load rather than reused.
     */
    private CommonAdapter adapter;
    private LoadMoreListView lv_income;
    /**
     * Empty-state view, shown only when adapterList has no entries after a load.
     */
    private View nodata;
    private TextView tv_basetitle;
    String type;
    /**
     * Labels for the status picker; each index lines up with the server key at the same index in
     * itemssex1.
     */
    final String itemssex[] = { "待审核","审核通过","审核未通过"};
    /**
     * Server status keys chosen by idsex; for example, picking index 1 in the picker sends
     * "verified". The order must match itemssex.
     */
    final String itemssex1[] = { "verify","verified","notverify"};
    /**
     * Shared index into both status arrays; it starts at 0, so the first load asks for the first
     * key.
     */
    private int idsex = 0;
    /**
     * Backing list shared with the adapter; each message 100 clears and refills it, so it only
     * ever holds the latest response.
     */
    private List<DepartBean> adapterList = new ArrayList<>();
    /**
     * Created as a field of the activity, so it handles messages on the thread that built the
     * activity; its only case, 100, carries the JSONArray from a successful list response.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    adapterList.clear();
                    JSONArray data = (JSONArray) msg.obj;
                    Gson gson = new Gson();
                    // An anonymous TypeToken subclass keeps the List<DepartBean> element type,
                    // which erasure would otherwise lose, so Gson can build DepartBean objects.
                    java.lang.reflect.Type type = new TypeToken<List<DepartBean>>() {
                    }.getType();
                    List<DepartBean> mDataList = gson.fromJson(data.toString(), type);
                    // Reversed so that the server's last element is shown first; a response A, B,
                    // C displays as C, B, A.
                    Collections.reverse(mDataList);
                    adapterList.addAll(mDataList);
                    //刷新listview
                    initData();
                    break;
            }
        }
    };
    String id = SpUtil.getString(this, "userId", "");
   String tag="会计列表";
    /**
     * Default filter only; getDate overwrites it from itemssex1[idsex] before every request.
     */
    String status="verify";//verify(待审核) verified(为审核通过) notverify(未通过)
    private String jfid= SpUtil.getString(this,"jfid","");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiyed4);
        ButterKnife.bind(this);
        initView();
        // The first fetch uses idsex 0, so the list opens on the first status key.
        getDate();
    }
    /**
     * 初始化控件及点击事件
     */
    public void initView() {
        View iv_baseleft = findViewById(R.id.iv_baseleft);
        iv_baseleft.setOnClickListener(this);
        tv_basetitle = (TextView) findViewById(R.id.tv_basetitle);
        tv_basetitle.setOnClickListener(this);
        nodata= findViewById(R.id.nodata);
        lv_income= (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
    }

    /**
     *
     * 会计列表请求网络
     */
    private void getDate() {
        // The status is derived from idsex on every call, so the picker only has to change the
        // index before calling this method.
        status=itemssex1[idsex];
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("status",status);// verify(待审核) verified(为审核通过) notverify(未通过)
        Log.i(tag,"id "+id+" status  "+status+"  uri "+UrlUtil.kuaiji);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.kuaiji, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "列表" + responseInfo.result.toString());
                // The load-more footer is hidden on both success and failure, so it never stays
                // visible after a response.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A non-1 code only shows the message; adapterList and the adapter keep their
                    // previous contents.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        // The array goes through the handler, so parsing and the list refresh
                        // happen in handleMessage and not in this callback.
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
    /**
     * 初始化listview
     */
    public void initData() {
        // Rows are filled according to isDel. Value 2 shows the department in idcard and clears
        // username. Value 4 shows the old and new department names. Values 3 and 0 put
        // the department in username and clear idcard. Any other value sets no text at all.
        adapter = new CommonAdapter<DepartBean>(KuaiJiActivity.this, adapterList, R.layout.people_moneyitem) {
            @Override
            public void convert(ViewHolder helper, DepartBean item, int position) {
                int isDel = item.getIsDel();
                if (isDel==2){
                    helper.setText(R.id.username, "");
                    helper.setText(R.id.idcard, "科室名：" + item.getDepartName());
                    helper.setText(R.id.moneytype, "医院名：" + item.getHospName());
                    helper.setText(R.id.time, "战区名：" + item.getTeamName());
                }else if (isDel==4){//科室修改
                    helper.setText(R.id.username, "老科室名：" + item.getOldDepartName());
                    helper.setText(R.id.idcard, "新科室名：" + item.getDepartName());
                    helper.setText(R.id.moneytype, "医院名：" + item.getHospName());
                    helper.setText(R.id.time, "战区名：" + item.getTeamName());
                }else if (isDel==3){
                    helper.setText(R.id.username, "科室名：" + item.getDepartName());
                    helper.setText(R.id.idcard, "");
                    helper.setText(R.id.moneytype, "医院名：" + item.getHospName());
                    helper.setText(R.id.time, "战区名：" + item.getTeamName());
                }else if (isDel==0){
                    helper.setText(R.id.username, "科室名：" + item.getDepartName());
                    helper.setText(R.id.idcard, "");
                    helper.setText(R.id.moneytype, "医院名：" + item.getHospName());
                    helper.setText(R.id.time, "战区名：" + item.getTeamName());
                }
            }
        };
        lv_income.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapterList.size(); i++) {
            Log.i(tag, "--vvv--" + adapterList.get(i).getDepartName());
        }

        // Toggles the empty-state view from the list size: zero entries shows it, one or more
        // hides it.
        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_basetitle:
                // The picker writes its chosen label back into this title view, so the title shows
                // the active filter.
                dialogShow(tv_basetitle,itemssex);//选择
                break;
            case R.id.iv_baseleft:
                finish();
                break;
        }
    }
    /**
     * 选择待审核，审核通过，审核未通过
     *
     * @param view
     * @param items
     */
    private void dialogShow(final TextView view, final String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                idsex = which;
                getDate();
            }
        });
        builder.create().show();
    }
    /**
     * listview点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
         // The position indexes adapterList directly, so row order must match the reversed list;
         // the department id is sent as a string.
         if(adapterList!=null){
             DepartBean bean = adapterList.get(position);
             showDialog1(""+bean.getDepartId(),"4");
         }
    }
    private String[] items_lz = {"通过", "不通过"};

    /**审核
     * @param detailId
     */
    public void showDialog1(final String detailId, final String type) {
        // Both choices post to the same kj_shenhe endpoint and differ only in isPass: the first
        // item sends "1" (approve), the second sends "2" (reject).
        new android.app.AlertDialog.Builder(KuaiJiActivity.this).setTitle("审核")
                .setItems(items_lz, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                String uri=null;
                                 uri=UrlUtil.kj_shenhe;
                                pass(detailId,"1",uri);
                                break;
                            case 1:
                                String uri2=null;
                                uri2=UrlUtil.kj_shenhe;
                                notPass(detailId,"2",uri2);
                                break;
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     *  审核不通过
     */
    private void notPass(String detailId,String status,String uri) {
        // Builds the same request as pass, with isPass taken from the caller and departId
        // identifying the record under review.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isPass",status);// 1:审核通过  2:审核不通过
        params.addBodyParameter("departId", detailId);
        Log.i(tag,"isPass "+status+" detailId "+detailId);
        Log.i(tag,"type  "+type+"  uri  "+uri);
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "pass   " + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // A successful review finishes the whole activity rather than reloading the
                    // list.
                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure only shows a toast; the list and the screen stay as they were.
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
    /**
     *  审核通过
     */
    private void pass(String detailId,String status,String uri) {
        // Mirrors notPass exactly apart from log text and parameter order; the caller passes "1"
        // as status to approve the department.
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("departId", detailId);
        params.addBodyParameter("isPass",status);// 1:审核通过  2:审核不通过
        Log.i(tag,"isPass "+status+" departId "+detailId);
        Log.i(tag," 通过 type  "+type+"  uri  "+uri+"  status "+status);
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "pass   " + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        ToastUtil.showToast(msg);
                        finish();
                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
