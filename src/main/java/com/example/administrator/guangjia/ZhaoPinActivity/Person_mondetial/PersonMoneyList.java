/*
 * Shows a paged list of records fetched by POST, filtered by start and end dates chosen through
 * pickers. The activity is the MoneyView for a Presenter: each request reads its parameters from
 * getMap, and parsed rows come back through addMsg. addMsg posts a Handler message whose what is
 * the request code, and that code picks the path: what_fresh replaces the adapter data after a
 * short delay, while what_loadmore appends. Pull-to-refresh resets page to 1 and load-more
 * increments it before asking the presenter to load.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.Person_mondetial;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.A_Tool.IPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PersonMoneyList extends BaseActivity implements MoneyView {

  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.nodata)
  ImageView nodata;
  @BindView(R.id.start_time)
  TextView startTime;
  @BindView(R.id.end_time) TextView endTime;
  @BindView(R.id.head_relative) RelativeLayout headRelative;
  @BindView(R.id.line_time) LinearLayout lineTime;
  /**
   * Current page, sent by getMap and getPageCode; refresh sets it back to 1 and load-more
   * increments it before each request.
   */
  int page = 1;
  int rows = 20;

  /**
   * One map is reused for every request; getMap overwrites the same fixed set of keys each time.
   */
  Map<String, String> map = new HashMap<>();
  String tag = "个人扣款列表";
  private IPresenter imoneyPresent;
  private PersonMoneyList.QuickAdapter mAdapter;
  /**
   * Holds only the most recent page of rows, because addMsg replaces it rather than adding to it.
   */
  List<A_moneyBean.InfoBean> mDataList = new ArrayList<>();
  public static final int what_fresh = 1;
  public static final int what_loadmore = 2;
  /**
   * The message's what is the request code passed through addMsg, so the same parsed page is
   * either swapped in or appended.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case what_fresh:
          Log.i(tag, "pag  加载 " + page);
          // New data is set 200 ms later, then the no-more-data flag is cleared so load-more works
          // again after a refresh.
          refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
              mAdapter.setNewData(mDataList);
              refreshLayout.finishRefresh();
              refreshLayout.setNoMoreData(false);
            }
          }, 200);
          break;
        case what_loadmore:
          Log.i(tag, "pag  更多 " + page + "  " + mDataList.size());

          // Appends the just-parsed page to the rows already shown, for example 20 more after the
          // first 20.
          mAdapter.addData(mDataList);
          refreshLayout.finishLoadMore();
          break;
      }
    }
  };

  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.person_jiankong);
    ButterKnife.bind(this);
    // Must exist before intview, which ends by calling loadPost on it.
    imoneyPresent = new Presenter(this);
    intview();
  }

  private void intview() {
    mAdapter = new PersonMoneyList.QuickAdapter();
    recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    recyclerview.setLayoutManager(new LinearLayoutManager(this));
    recyclerview.setAdapter(mAdapter);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Closes the header after 300 ms whether or not the response has arrived; the handler also
        // calls finishRefresh on success.
        refreshLayout.finishRefresh(300);
        // Reset before loadPost so getMap sends page 1.
        page = 1;
        imoneyPresent.loadPost(what_fresh);
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(300);
        // Incremented before the request, so from page 1 the next call asks for page 2 with rows
        // 20.
        page++;
        imoneyPresent.loadPost(what_loadmore);
        refreshLayout.finishRefresh(200);
      }
    });
    // First load goes through the refresh path, so the adapter's data is replaced.
    imoneyPresent.loadPost(what_fresh);
  }

  SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

  @Override
  public Map<String, String> getMap() {
    // Falls back to an empty userId and infoId 0 when nothing is stored.
    String id = SpUtil.getString(this, "userId", "");
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    map.put("deviceToken", device_token);
    map.put("deviceType", "android");
    map.put("userId", id);
    map.put("verCode", UrlUtil.code);
    map.put("page", ""+page);
    map.put("rows", ""+rows);
    map.put("infoId", ""+infolid);
    map.put("type", "168");
    map.put("flag", "1");
    map.put("party", "1");
    // Date text is sent exactly as shown in the fields, so the filter is whatever the pickers last
    // wrote.
    map.put("starTime", startTime.getText().toString());
    map.put("endTime", endTime.getText().toString());
    return map;
  }
  @Override public void addMsg(JSONArray msg, int requestCode) {
    Log.i(tag, "pag  加载 " + page + "  b " + requestCode);
    // Gson turns the info array into InfoBean objects, replacing the previous page's list.
    mDataList = new Gson().fromJson(msg.toString(),
        new TypeToken<ArrayList<A_moneyBean.InfoBean>>() {
        }.getType());
    // The JSONArray attached as obj is not read by the handler; only what matters.
    handler.obtainMessage(requestCode, msg).sendToTarget(); //更新界面
    // The no-data image appears only when the first page returns zero rows.
    if (page == 1 && mDataList.size() == 0) {
      nodata.setVisibility(View.VISIBLE);
    } else {
      Log.i(tag, "size333  " + mDataList.size());
    }
  }
  @Override
  public void addError(String msg, int requestCode) {
    ToastUtil.showToast(msg);
    // The request code is ignored here; every error gets the same toast and dialog dismissal.
    dismissProgressDialog();

  }

  @Override public String getPostDateUri() {
    return UrlUtil.managerCheck;
  }

  @Override public String getStartTime() {
    return startTime.getText().toString();
  }

  @Override public String getEndTime() {
    return endTime.getText().toString();
  }

  @Override public String getPageCode() {
    return String.valueOf(page);
  }

  /**
   * Start and end fields open a picker that writes the chosen value into that TextView; any other
   * bound id falls to default and does nothing.
   */
  @OnClick({ 2131821087, R.id.start_time,R.id.end_time}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.start_time:
          TimePickers.getDateTime(this, startTime);
        break;
      case R.id.end_time:
        TimePickers.getDateTime(this, endTime);
        break;
      default:
        break;
    }
  }

  /**
   * Binds each InfoBean to one row of the item layout.
   */
  public class QuickAdapter
      extends BaseQuickAdapter<A_moneyBean.InfoBean, BaseViewHolder> {
    public QuickAdapter() {
      super(R.layout.activity_whitoutmoney_item);
    }
    @Override protected void convert(BaseViewHolder helper, A_moneyBean.InfoBean item) {
      helper.setText(R.id.tv_name, item.getRealName());
      helper.setText(R.id.tv_time,
          dateFormater2.format(item.getCreateTime()));
      TextView text = helper.getView(R.id.tv_dec);
      // Types 6, 1 and 3 each get their own label; for any other type tv_dec is not set by this
      // method.
      if (item.getType() == 6) {
        text.setText("赵董通过");
      } else if (item.getType() == 1) {
        text.setText("总经理通过");
      } else if (item.getType() == 3) {
        text.setText("钱总通过");
      }
    }
  }
}
