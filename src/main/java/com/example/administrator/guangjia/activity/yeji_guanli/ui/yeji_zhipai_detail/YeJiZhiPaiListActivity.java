/*
 * Shows a paged list of assignment targets chosen by the user's role and, after a confirmed tap,
 * posts an assignment of the record passed in the intent to the tapped target. onCreate binds the
 * views; initData then reads hospId and groupId, picks the role, attaches one of three adapters
 * and loads page 1; setClickListener wires refresh, load-more and item taps to that same adapter.
 * PersonType serves as the request code for list loads and ZhiPaiType for assignment posts, so
 * onSuccess tells responses apart by the codes 2001 to 2006. The field map always holds the
 * parameters of whichever request was built last.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.ZhanQuListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.adapter.ZuYuanListAdapter;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.ZhanQuZhiXiFeiZhiXi;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.MemberBean;
import com.example.administrator.guangjia.fangmianjun_activity.adapter.FangMainJunSonAdapter;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogConfirmListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pgyersdk.crash.PgyCrashManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YeJiZhiPaiListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        HttpCallback,
        BaseQuickAdapter.OnItemClickListener,
        OnDialogCancelListener {
  private           LinearLayout                                    mLinTitleLeft;
  private           TextView                                        mTvTitleName;
  private           SwipeRefreshLayout                              mRefreshZpyj;
  private           RecyclerView                                    mRecyclerZpyj;
  /**
   * Each adapter wraps one of the mDataList lists below, and only the one matching PersonType is
   * ever attached to the RecyclerView.
   */
  private           ZhanQuListAdapter                               adapter_jituanjun;
  private           ZuYuanListAdapter                               adapter_zhanqu;
  private           FangMainJunSonAdapter                           adapter_menzhen;
  /**
   * These hold only the most recent page received, which onLoadMoreRequested uses to decide
   * whether another page exists.
   */
  private           List<FangMianJunSonBean.InfoEntity>             data_menzhen;
  private           List<ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity> data_zhan_qu;
  private           List<MemberBean>                                data_zuyuan;
  /**
   * These accumulate rows across pages; each is passed to its adapter at construction and again
   * through setNewData after every page.
   */
  private           List<FangMianJunSonBean.InfoEntity>             mDataList_MenZhen         =
          new ArrayList<>();
  private           List<ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity> mDataList_JiTuanJunManager =
          new ArrayList<>();
  private           List<MemberBean>                                mDataList_ZhanQuManager   =
          new ArrayList<>();
  /**
   * page is 1-based and rows is the page size sent to the server; onLoadMoreRequested compares the
   * last page against a literal 20, which matches rows.
   */
  private           int                                             page                      = 1;
  private           int                                             rows                      = 20;
  /**
   * Shared parameter map: getData replaces it with a new map, while onItemClick clears and refills
   * the current one.
   */
  private           Map<String, String>                             map                       =
          new HashMap<>();
  /**
   * Stays 0 until initData matches a role; the role values 2001 to 2003 are also the request codes
   * of the list loads.
   */
  private           int                                             PersonType                = 0;    //判断用户类型
  private final     int                                             MENZHENJINGLI             =
          2001;  //判断用户类型
  private final     int                                             JITUANJINGLI              =
          2002;
  private final     int                                             ZHANQUJINGLI              =
          2003;
  /**
   * Set in onItemClick; the values 2004 to 2006 are the request codes of the assignment posts,
   * distinct from the role codes so onSuccess can separate them.
   */
  private           int                                             ZhiPaiType                = 0;    //判断指派类型
  private final     int                                             ZHIPAITOJITUANJUN         =
          2004;  //指派到集团军
  private final     int                                             ZHIPAITOZHANQU            =
          2005;
  private final     int                                             ZHIPAITOZUYUAN            =
          2006;
  private           String                                          url;
  private           String                                          url_zhipai;
  private           DialogHelper                                    dialogHelper;
  /**
   * Read from the intent in initData and sent with every assignment post; getStringExtra gives
   * null when the extra is absent.
   */
  private           String                                          recordId;
  private           int                                             hospId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initView must run first because initData writes the title and sets the adapter on views it
    // binds; setClickListener must come after initData, which creates the adapters and sets
    // PersonType.
    setContentView(R.layout.activity_ji_tuan_jun_list);
    initView();
    initData();
    setClickListener();
  }

  private void setClickListener() {
    mLinTitleLeft.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    mRefreshZpyj.setOnRefreshListener(this);
    // The user must pull 400 pixels before a refresh fires.
    mRefreshZpyj.setDistanceToTriggerSync(400);
    // Listeners go only to the adapter chosen for the role; with PersonType still 0, no case
    // matches and none are registered.
    switch (PersonType) {
      case MENZHENJINGLI:
        adapter_menzhen.setOnLoadMoreListener(this);
        adapter_menzhen.setOnItemClickListener(this);
        break;
      case JITUANJINGLI:
        adapter_jituanjun.setOnLoadMoreListener(this);
        adapter_jituanjun.setOnItemClickListener(this);
        break;
      case ZHANQUJINGLI:
        adapter_zhanqu.setOnLoadMoreListener(this);
        adapter_zhanqu.setOnItemClickListener(this);
        break;
    }
  }

  private void initData() {
    hospId = SpUtil.getInt(this, AppConfig.hospId, 0);
    groupId = SpUtil.getInt(this, AppConfig.groupId, 0);
    if (getIntent() != null) {
      recordId = getIntent().getStringExtra(AppConfig.recordId);
    }
    // Passing this as the cancel listener makes a cancelled confirm dialog reach
    // onDialogCancelListener.
    dialogHelper = new DialogHelper(this, this);
    // All three adapters are built with the same item layout, whichever role is active.
    adapter_menzhen = new FangMainJunSonAdapter(
            R.layout.item_fangmainjun_son_list_layout,
            mDataList_MenZhen);
    adapter_jituanjun = new ZhanQuListAdapter(
            R.layout.item_fangmainjun_son_list_layout,
            mDataList_JiTuanJunManager);
    adapter_zhanqu = new ZuYuanListAdapter(
            R.layout.item_fangmainjun_son_list_layout,
            mDataList_ZhanQuManager);
    // hospId is checked before groupId, so a user with both counts as the first role. Example: sf
    // 2, hospId 0, groupId 5 picks JITUANJINGLI; sf 2 with both 0 picks ZHANQUJINGLI; sf 1 matches
    // nothing.
    if (sf > 1 && hospId > 0) {
      PersonType = MENZHENJINGLI;
      mTvTitleName.setText("指派业绩到集团军");
      mRecyclerZpyj.setAdapter(adapter_menzhen);
    } else if (sf > 1 && groupId > 0) {
      PersonType = JITUANJINGLI;
      mTvTitleName.setText("指派业绩到战区");
      mRecyclerZpyj.setAdapter(adapter_jituanjun);
    } else if (sf > 1) {
      PersonType = ZHANQUJINGLI;
      mTvTitleName.setText("指派业绩到组员");
      mRecyclerZpyj.setAdapter(adapter_zhanqu);
    }
    getData();
  }

  private void getData() {
    // A fresh map per call, so parameters left by an earlier assignment tap are not sent with the
    // list query.
    map = new HashMap<>();
    switch (PersonType) {
      case MENZHENJINGLI:
        url = UrlUtil.url_FangMianJun_SonList;
        PersonType = MENZHENJINGLI;
        break;
      case JITUANJINGLI://集团军
        // Only the group role sends groupId and only the team role sends teamId; the first role
        // sends just the common parameters below.
        map.put(AppConfig.groupId, groupId + "");
        url = UrlUtil.getFeiZhiXiAndZhiXiZhanQu;
        PersonType = JITUANJINGLI;
        break;
      case ZHANQUJINGLI://战区
        map.put(AppConfig.teamId, teamId);
        url = UrlUtil.getzy;
        PersonType = ZHANQUJINGLI;
        break;
    }
    // The common parameters, including page and rows, are added after the role-specific ones for
    // every role.
    map.put(AppConfig.userId, userId + "");
    map.put(AppConfig.page, page + "");
    map.put(AppConfig.rows, rows + "");
    map.put("verCode", UrlUtil.code);
    map.put("deviceToken", device_token);
    map.put("deviceType", "android");
    // PersonType is passed as the request code, which is how onSuccess routes the answer to the
    // matching list branch.
    OkGoUtil.getHttp1(PersonType, url, map, this);
  }

  private void initView() {
    mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
    mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
    mRefreshZpyj = (SwipeRefreshLayout) findViewById(R.id.refresh_zpyj);
    mRecyclerZpyj = (RecyclerView) findViewById(R.id.recycler_zpyj);
    mRecyclerZpyj.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerZpyj.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
  }

  @Override
  public void onRefresh() {
    switch (PersonType) {
      case MENZHENJINGLI:
        // The role's rows are cleared and shown empty before page 1 is requested again.
        mDataList_MenZhen.clear();
        adapter_menzhen.notifyDataSetChanged();
        break;
      case JITUANJINGLI://集团军
        mDataList_JiTuanJunManager.clear();
        adapter_jituanjun.notifyDataSetChanged();
        break;
      case ZHANQUJINGLI://战区
        mDataList_ZhanQuManager.clear();
        adapter_zhanqu.notifyDataSetChanged();
        break;
    }
    page = 1;
    getData();
    mRefreshZpyj.setRefreshing(false);
  }

  @Override
  public void onLoadMoreRequested() {
    // After 200 ms the last page decides: fewer than 20 rows means no more data, so loading ends;
    // otherwise the next page is requested. Example: page 1 returns 20, so page becomes 2; page 2
    // returns 13, so the next request ends loading.
    mRecyclerZpyj.postDelayed(new Runnable() {
      @Override
      public void run() {
        switch (PersonType) {
          case MENZHENJINGLI:
            if (data_menzhen.size() < 20) {
              adapter_menzhen.loadMoreEnd();
            } else {
              page++;
              getData();
              adapter_menzhen.loadMoreComplete();
            }
            break;
          case JITUANJINGLI://集团军
            if (data_zhan_qu.size() < 20) {
              adapter_jituanjun.loadMoreEnd();
            } else {
              page++;
              getData();
              adapter_jituanjun.loadMoreComplete();
            }
            break;
          case ZHANQUJINGLI://战区
            if (data_zuyuan.size() < 20) {
              adapter_zhanqu.loadMoreEnd();
            } else {
              page++;
              getData();
              adapter_zhanqu.loadMoreComplete();
            }
            break;
        }
      }
    }, 200);
  }

  @Override
  public void onSuccess(int requestCode, String response) {
    // requestCode is either the role code of a list load or the ZhiPaiType of an assignment post.
    switch (requestCode) {
      case MENZHENJINGLI:
        try {
          // This list answer carries code, msg and an info array; code 1 means success, any other
          // code shows msg.
          JSONObject infoObj = new JSONObject(response);
          int code = infoObj.getInt("code");
          String msg = infoObj.getString("msg");
          if (code == 1) {
            JSONArray info = infoObj.getJSONArray("info");
            data_menzhen = new Gson().fromJson(
                    info.toString(),
                    new TypeToken<List<FangMianJunSonBean.InfoEntity>>() {
                    }.getType());
            // Each page is appended to the list the adapter already holds. setNewData then gets
            // that same list, so earlier pages stay on screen. A page-1 answer replaces the list,
            // so a refresh sent again before the last one answered does not show its rows twice.
            if (page == 1) {
              mDataList_MenZhen.clear();
            }
            mDataList_MenZhen.addAll(data_menzhen);
            adapter_menzhen.setNewData(mDataList_MenZhen);
          } else {
            ToastUtil.showToast(msg);
          }
        } catch (JSONException e) {
          PgyCrashManager.reportCaughtException(getApplication(), e);
          e.printStackTrace();
        }
        break;
      case JITUANJINGLI:
        try {
          // This endpoint answers with message instead of msg and nests the rows under data.list.
          JSONObject jsonObj4 = new JSONObject(response);
          int code4 = jsonObj4.getInt("code");
          String message4 = jsonObj4.getString("message");
          if (code4 == 1) {
            JSONObject data = (JSONObject) jsonObj4.get("data");
            JSONArray js = data.getJSONArray("list");
            data_zhan_qu = new Gson().fromJson(
                    js.toString(),
                    new TypeToken<List<ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity>>() {
                    }.getType());
            // Same page-1 rule as the first branch.
            if (page == 1) {
              mDataList_JiTuanJunManager.clear();
            }
            mDataList_JiTuanJunManager.addAll(data_zhan_qu);
            adapter_jituanjun.setNewData(mDataList_JiTuanJunManager);
          } else {
            ToastUtil.showToast(message4);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case ZHANQUJINGLI:
        try {
          JSONObject infoObj = new JSONObject(response);
          int code = infoObj.getInt("code");
          String msg = infoObj.getString("msg");
          if (code == 1) {
            // Same shape as the first branch: code, msg and an info array of members.
            JSONArray js = infoObj.getJSONArray("info");
            data_zuyuan = new Gson().fromJson(
                    js.toString(),
                    new TypeToken<List<MemberBean>>() {
                    }.getType());
            if (page == 1) {
              mDataList_ZhanQuManager.clear();
            }
            mDataList_ZhanQuManager.addAll(data_zuyuan);
            adapter_zhanqu.setNewData(mDataList_ZhanQuManager);
          } else {
            ToastUtil.showToast(msg);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      // Each assignment branch reads code and message; code 1 shows a success toast and closes the
      // screen, anything else shows the server message and leaves the list open.
      case ZHIPAITOJITUANJUN:
        try {
          JSONObject jsonObj1 = new JSONObject(response);
          int code1 = jsonObj1.getInt("code");
          String message1 = jsonObj1.getString("message");
          if (code1 == 1) {
            ToastUtil.showToast("指派到集团军成功！");
            finish();
          } else {
            ToastUtil.showToast(message1);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case ZHIPAITOZHANQU:
        try {
          JSONObject jsonObj2 = new JSONObject(response);
          int code2 = jsonObj2.getInt("code");
          String message2 = jsonObj2.getString("message");
          if (code2 == 1) {
            ToastUtil.showToast("指派到战区军成功！");
            finish();
          } else {
            ToastUtil.showToast(message2);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      case ZHIPAITOZUYUAN:
        try {
          JSONObject jsonObj3 = new JSONObject(response);
          int code3 = jsonObj3.getInt("code");
          String message3 = jsonObj3.getString("message");
          if (code3 == 1) {
            ToastUtil.showToast("指派到组员成功！");
            finish();
          } else {
            ToastUtil.showToast(message3);
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  public void onFail(Throwable t) {
    t.printStackTrace();
    ToastUtil.showToast("网络错误");
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Clearing rather than replacing the shared map drops the list-query keys, so the post carries
    // only recordId, token and the target's id.
    map.clear();
    map.put(AppConfig.recordId, recordId);
    map.put(AppConfig.token, token);
    String content = "";
    switch (PersonType) {
      case MENZHENJINGLI:
        // position indexes the list of the current role, which is the list behind the adapter that
        // reported the tap.
        content = "指派到" + mDataList_MenZhen.get(position).getGroupName();
        map.put(AppConfig.groupId, mDataList_MenZhen.get(position).getGroupId() + "");
        ZhiPaiType = ZHIPAITOJITUANJUN;
        url_zhipai = UrlUtil.url_zhiPaiToJunTuanJun;
        break;
      case JITUANJINGLI:
        content = "指派到" + mDataList_JiTuanJunManager.get(position).getTeamName();
        map.put(AppConfig.teamId, mDataList_JiTuanJunManager.get(position).getTeamId() + "");
        ZhiPaiType = ZHIPAITOZHANQU;
        url_zhipai = UrlUtil.url_zhiPaiToZhanQu;
        break;
      case ZHANQUJINGLI:
        content = "指派到组员" + mDataList_ZhanQuManager.get(position).getUserName();
        // The member's id is sent under the userId key.
        map.put(AppConfig.userId, mDataList_ZhanQuManager.get(position).getMemberId() + "");
        ZhiPaiType = ZHIPAITOZUYUAN;
        url_zhipai = UrlUtil.url_zhiPaiToZuYuan;
        break;
    }
    // getData assigns a new map to the field, so a refresh or load-more while the dialog is open
    // would replace it; restoring zhipaiMap on confirm sends the assignment parameters captured
    // here.
    final Map<String, String> zhipaiMap = map;
    dialogHelper.showConfirmDialog(content, "确定", "取消", new OnDialogConfirmListener() {
      @Override
      public void onDialogConfirmListener(AlertDialog dialog) {
        map = zhipaiMap;
        startZhiPaiYeJi();
      }
    });
    // The dialog is shown only after content and the confirm listener are set.
    dialogHelper.show();
  }

  private void startZhiPaiYeJi() {
    // ZhiPaiType as the request code sends the answer to the matching assignment branch of
    // onSuccess.
    OkGoUtil.postHttp(ZhiPaiType, url_zhipai, map, this);
  }

  @Override
  public void onDialogCancelListener(AlertDialog dialog) {
    // Cancelling only shows a toast; ZhiPaiType, url_zhipai and map keep their values until the
    // next tap or list request.
    ToastUtil.showToast("您取消了指派");
  }
}
