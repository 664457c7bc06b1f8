/*
 * Shows a list of money entries for the saved team and user in one of two modes chosen from a
 * dropdown dialog: pending items (type 30) or deduction records (empty type). A mode change or a
 * pull-to-refresh clears mDataList and posts a new request. The activity is its own HttpCallback,
 * and onSuccess appends the returned info list to mDataList, which is also the adapter's list.
 * Tapping a row opens DeanOfficeDetialActivity with that entry and a flag that allows edits only
 * while the pending list is shown. initData must run before setClickListener because it creates
 * the adapter.
 */
package com.example.administrator.guangjia.activity.jiaodaochukoukuang;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.DeanOfficeDetialActivity;
import com.example.administrator.guangjia.activity.jiaodaochukoukuang.adapter.JiaoChuKouKuanListAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JiaoDaoChuKouKuan extends BaseActivity implements View.OnClickListener, HttpCallback, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    private RelativeLayout mHeadRelative;
    private ImageView mIvBaseleft;
    private TextView mTvBasetitle;
    private ImageView mDown;
    private TextView mTvBaseright;
    private SwipeRefreshLayout mRefreshJdkk;
    private RecyclerView mRecyclerViewJdkk;
    /**
     * Request parameters, rebuilt from scratch by each getData call.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Only ever set to 1 here, so each request asks for the first page of 20 rows.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Request code passed to postHttp and matched in onSuccess to recognise this list's response.
     */
    private final int JIAODAOCHUKOUKUANLIST = 200;
    private JiaoChuKouKuanListAdapter adapter;
    /**
     * Sent as the type parameter: 30 selects pending entries, and the dialog's first choice sets
     * it to empty for deduction records.
     */
    private String status = "30";
    private List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
    private String teamId;
    /**
     * User info id read from SharedPreferences in initData, defaulting to 0 when none is saved;
     * teamId falls back to an empty string in the same way.
     */
    private int infolid;

    /**
     * Holds the most recent successful response parsed in onSuccess.
     */
    private A_moneyBean jiaoDaoChuDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_dao_chu_kou_kuan);
        initView();
        initData();
        setClickListener();
    }

    private void initData() {
        setTitle("待操作", "导出表格");
        teamId = SpUtil.getString(JiaoDaoChuKouKuan.this, "teamId", "");
        infolid = SpUtil.getInt(JiaoDaoChuKouKuan.this, "userInfoId", 0);
        adapter = new JiaoChuKouKuanListAdapter(R.layout.item_jiaodaochu_layout, mDataList);
        mRecyclerViewJdkk.setAdapter(adapter);
        getData();
    }

    /**
     * device_token and userId come from the base activity; every value goes as a string, with the
     * current status as the list type.
     */
    private void getData() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", userId + "");
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("teamId", teamId + "");
        map.put("type", status);
        map.put("infoId", infolid + "");
        OkGoUtil.postHttp(JIAODAOCHUKOUKUANLIST, UrlUtil.GetmonryProject3, map, this);
    }

    private void setClickListener() {
        mTvBaseright.setOnClickListener(this);
        mIvBaseleft.setOnClickListener(this);
        mDown.setOnClickListener(this);
        mDown.setVisibility(View.VISIBLE);
        mRefreshJdkk.setOnRefreshListener(this);
        adapter.setOnItemClickListener(this);
    }

    private void initView() {
        mHeadRelative = (RelativeLayout) findViewById(R.id.head_relative);
        mIvBaseleft = (ImageView) findViewById(R.id.iv_baseleft);
        mTvBasetitle = (TextView) findViewById(R.id.tv_basetitle);
        mDown = (ImageView) findViewById(R.id.down);
        mTvBaseright = (TextView) findViewById(R.id.tv_baseright);
        mRefreshJdkk = (SwipeRefreshLayout) findViewById(R.id.refresh_jdkk);
        mRecyclerViewJdkk = (RecyclerView) findViewById(R.id.recycler_view_jdkk);
        mRecyclerViewJdkk.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewJdkk.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_baseleft:
                finish();
                break;
            case R.id.down:
                initDialog();
                break;
        }

    }

    /**
     * Index 0 switches to deduction records and index 1 back to pending. Both clear the shown rows
     * before fetching, so the new mode's response is not appended to the old list.
     */
    private void initDialog() {

        CharSequence[] charSequences = {"扣款记录", "待操作"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(charSequences, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        mTvBasetitle.setText("扣款记录");
                        mDataList.clear();
                        adapter.notifyDataSetChanged();
                        status = "";
                        getData();
                        break;
                    case 1:
                        mTvBasetitle.setText("待操作");
                        status = "30";
                        mDataList.clear();
                        adapter.notifyDataSetChanged();
                        getData();
                        break;
                }


            }
        }).show();

    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case JIAODAOCHUKOUKUANLIST://待操作表格数据
                Log.i("TAG123", " getDataList response" + response);
                A_moneyBean moneyBean = new Gson().fromJson(response, A_moneyBean.class);
                int code = moneyBean.getCode();
                dismissProgressDialog();
                String msg = moneyBean.getMsg();
                if (code == 1) {
                    jiaoDaoChuDataBean = new Gson().fromJson(response, A_moneyBean.class);
                    List<A_moneyBean.InfoBean> dateList = jiaoDaoChuDataBean.getInfo();
                    mDataList.addAll(dateList);
                    adapter.setNewData(mDataList);
                } else {
                    ToastUtil.showToast(msg);
                }

                break;
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        throwable.printStackTrace();
    }


    @Override
    public void onRefresh() {
        page = 1;
        mDataList.clear();
        adapter.notifyDataSetChanged();
        getData();
        mRefreshJdkk.setRefreshing(false);
    }

    //监听 item  单击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent(JiaoDaoChuKouKuan.this, DeanOfficeDetialActivity.class).putExtra("moneyBean", mDataList.get(position))
                .putExtra("type", "4");
        if (mTvBasetitle.getText().toString().equals("待操作")) {//待操作--->可编辑
            intent.putExtra(AppConfig.kecaozuo, true);
        } else {
            intent.putExtra(AppConfig.kecaozuo, false);
        }
        startActivity(intent);

    }
}
