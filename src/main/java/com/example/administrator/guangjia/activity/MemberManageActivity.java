/*
 * Shows a paged, pull-to-refresh list of team members that switches between current and departed
 * members, and lets the user add, delete, restore, transfer or configure them. getData posts the
 * page, page size, user id and type filter to the member-list endpoint, and a successful JSON
 * array goes to the handler, which parses it with Gson, advances the page and either rebuilds the
 * adapter through initData or appends to it. The fields page, isFirstLoading, hasMoreData,
 * isLoading, type and mytype are shared by refresh, the scroll listener, the handler and the
 * network callbacks. Row buttons open confirmation dialogs that lead to delet, which edits
 * adapterList in place on success, while the add dialog calls addData, which shows the new
 * account's credentials and reloads from page one.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.ShezhiJibie;
import com.example.administrator.guangjia.ZhaoPinActivity.changeTeamList;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AcountBean;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.ZhuyuanInfo;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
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
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own item-click listener for the list and as an HttpCallback for OkGoUtil requests.
 */
public class MemberManageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, HttpCallback {

    /**
     * Pull-to-refresh container, list view and adapter of the member list; every network callback
     * below works on these three.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    private LoadMoreListView lv_income;
    private CommonAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout2;
    private LoadMoreListView lv_income2;
    private CommonAdapter adapter2;
    private LinearLayout zaizhi;
    private TextView zaizhis;
    private LinearLayout lizhi;
    private TextView lizhis;
    /**
     * Sent as the "type" request parameter: an empty string for current members and "leave" for
     * departed ones. refresh and the scroll listener rebuild it from type before each request.
     */
    private String mytype = "";
    /**
     * User id sent as userId on every request. It starts as the stored "userId" and is replaced by
     * the id chosen in the team picker (see onActivityResult).
     */
    String id;

    /**
     * Set just before a list request and cleared when it ends, so the scroll listener cannot start
     * a second page load while one is in flight.
     */
    private boolean isLoading;
    /**
     * Page size. A response with at least this many items means another page may exist.
     */
    private int rows = 20;
    /**
     * One-based number of the next page to request; the handler increments it only after a full
     * page.
     */
    private int page = 1;
    /**
     * When true, the next response replaces adapterList and builds a new adapter instead of
     * appending.
     */
    private boolean isFirstLoading = true;
    /**
     * Cleared once a page comes back shorter than rows, which stops further scroll-triggered loads
     * until refresh sets it again.
     */
    private boolean hasMoreData = true;
    private List<ZhuyuanInfo.InfoBean> adapterList = new ArrayList<>();

    private boolean isLoading2;
    private int rows2 = 20;
    private int page2 = 1;
    private boolean isFirstLoading2 = true;
    private boolean hasMoreData2 = true;
    private List<ZhuyuanInfo.InfoBean> adapterList2 = new ArrayList<>();
    /**
     * Minute-precision format for the join and leave times shown in each row.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @BindView(R.id.select_team)
    TextView selectTeam;

    /**
     * A no-argument Handler binds to the Looper of the thread that creates it; as an activity
     * field that is the main thread, so the adapter is only touched there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    List<ZhuyuanInfo.InfoBean> mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<ZhuyuanInfo.InfoBean>>() {
                    }.getType());
                    Log.d("在职组员大小", "" + mDataList.size());
                    // Example with rows = 20: a response of 20 items moves page from 1 to 2, while
                    // 7 items sets hasMoreData to false and leaves page unchanged.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;
                    }
                    // adapter stays null until initData first runs, so the first response must
                    // arrive while isFirstLoading is still true, as the field's initial value
                    // ensures.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        initData();
                    } else {
                        adapter.addData(mDataList);
                    }
                    // Clearing the flag here, after the list has changed, allows the next scroll
                    // to the bottom to request the following page.
                    isLoading = false;
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_realjingli);
        // ButterKnife has to bind selectTeam before initView, because initView uses it straight
        // away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private String jfid = SpUtil.getString(MemberManageActivity.this, "jfid", "");
    /**
     * Selected tab: 1 for current members, 2 for departed. convert reads it while binding rows, so
     * it also chooses the row layout and actions.
     */
    int type = 1;
    String tag = "组员管理";
    /**
     * Endpoint for delet; each call reassigns it according to the action code.
     */
    String uri = UrlUtil.delMember;

    public void initView() {

        // Sets the screen title and the right-hand title button; tv_right, device_token and sf are
        // inherited from BaseActivity.
        setTitle("组员信息", "新增");

        id = SpUtil.getString(this, "userId", "");
        // The team picker appears only when sf equals 3 or the stored "jfid" equals that fixed
        // value.
        if (sf==3||jfid.equals("scss10002")){
            selectTeam.setVisibility(View.VISIBLE);
        }
        Log.i(tag, "id====" + id);
        zaizhi = (LinearLayout) findViewById(R.id.zaizhi);
        zaizhis = (TextView) findViewById(R.id.zaizhis);
        lizhi = (LinearLayout) findViewById(R.id.lizhi);
        lizhis = (TextView) findViewById(R.id.lizhis);

        selectTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(MemberManageActivity.this,RenwuBossGetzyActivity.class);
                // Request code 711 is matched in onActivityResult to apply the chosen team.
                startActivityForResult(it, 711);

            }
        });

        //在职、离职
        zaizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                type = 1;
                mytype = "";
                zaizhis.setVisibility(View.VISIBLE);
                lizhis.setVisibility(View.GONE);
                refresh();
            }
        });
        lizhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast("离职");
                page = 1;
                type = 2;
                mytype = "leave";
                zaizhis.setVisibility(View.GONE);
                lizhis.setVisibility(View.VISIBLE);
                refresh();
            }
        });
        // The right title button opens the bottom dialog that chooses how a member is added.
        tv_right.setTextColor(Color.BLACK);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        // This request is asynchronous. Its callback uses lv_income and swipeRefreshLayout, which
        // are assigned below while initView is still running.
        getData();
        lv_income = (LoadMoreListView) findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);

        lv_income.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Loads the next page only when scrolling stops with the last row visible. For
                // example, with 20 rows shown, last visible position 19 equals count minus 1, so
                // page 2 is requested if hasMoreData holds and no load is running.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && lv_income.getCount() != 0) {

                    int lasPos = view.getLastVisiblePosition();
                    if (hasMoreData && !isLoading &&
                            lasPos == lv_income.getCount() - 1) {

                        // The loading footer stays visible until the request's success or failure
                        // callback hides it.
                        lv_income.footLoadingLayout.setVisibility(View.VISIBLE);

                        if (type == 1) {
                            mytype = "";
                        } else {
                            mytype = "leave";
                        }
                        getData();

                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        // A pull gesture reloads page one of the current tab.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });



    }

    /**
     * Resets paging so the next response replaces the list rather than appending, then requests
     * page one with the filter that matches type.
     */
    private void refresh() {
        page = 1;
        isFirstLoading = true;
        hasMoreData = true;
        if (type == 1) {
            mytype = "";
        } else {
            mytype = "leave";
        }
        getData();



    }

    /**
     * Posts the member-list request with the current page, rows, id and mytype as form fields. The
     * result reaches the list only through handler message 100.
     */
    private void getData() {
        // Set before sending so that the scroll listener skips further loads until a callback
        // clears it.
        isLoading = true;
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("rows", rows + "");
        params.addBodyParameter("type", mytype);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getMemberList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i(tag, "在职" + responseInfo.result.toString());
                // The footer and the refresh spinner are hidden whatever code the server returns.
                lv_income.footLoadingLayout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());

                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Only code 1 counts as success, and its "info" array is passed to the
                    // handler. Any other code shows the server's msg and releases the loading
                    // flag, leaving the list as it was.
                    if (code == 1) {
                        JSONArray js = jsonObj.getJSONArray("info");
                        handler.obtainMessage(100, js).sendToTarget();
                    } else {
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
                ToastUtil.showToast("有误");
            }
        });

    }

    /**
     * Builds a new adapter over adapterList. convert binds each row and reads type when it runs,
     * so current and departed rows get different icons, times and actions.
     */
    public void initData() {
        adapter = new CommonAdapter<ZhuyuanInfo.InfoBean>(getApplicationContext(), adapterList,
                R.layout.item_zhuyuaninfo) {
            @Override
            public void convert(ViewHolder helper, ZhuyuanInfo.InfoBean item, int position) {
                ImageView right = helper.getView(R.id.right);
                TextView name = helper.getView(R.id.name);
                TextView username = helper.getView(R.id.username);
                TextView time = helper.getView(R.id.time);
                ImageView head = helper.getView(R.id.head);
                username.setText("账号：" + item.getUserName());
                // A userInfoId of 0 shows as "未绑定"; any other value shows as "已绑定".
                helper.setText(R.id.user, item.getUserInfoId() == 0 ? "未绑定" : "已绑定");
                if (type == 1) {
                    GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.oa9, 90);
                    right.setImageResource(R.drawable.zy08);
                    time.setText(dateFormater.format(item.getCreateTime()));

                    TextView tv_transfer = helper.getView(R.id.tv_transfer);

                    // The delete icon compares the row's user name with the stored "userName" and
                    // refuses to delete the logged-in account; otherwise it asks for confirmation
                    // with action code 1.
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String userName=SpUtil.getString(MemberManageActivity.this, "userName", "");
                            if (userName.equals(item.getUserName())){
                                ToastUtil.showToast("不好意思，自己不能删除自己登录账号");
                            }else {
                                dialogs("确定删除组员？", item, 1);
                            }

                        }
                    });
                    // Only grade 0 members get the transfer button, which confirms with action
                    // code 2. Both branches set the visibility explicitly.
                    if (item.getGrade()==0){
                        tv_transfer.setVisibility(View.VISIBLE);
                        tv_transfer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogs("确定该组员要立即做任务？", item, 2);
                            }
                        });
                    }else {
                        tv_transfer.setVisibility(View.GONE);
                    }


                    // The label is the real name when it is non-empty, otherwise the user name,
                    // followed by a role suffix chosen from roleId and grade. Example: roleId 1
                    // with grade 0 gives "科长", roleId 2 with grade 3 gives "总经理", and roleId 1
                    // with grade 3 matches no branch, so only the name is shown.
                    if (item.getRealName() != null && item.getRealName().length() > 0) {
                        if (item.getRoleId() == 1&&(item.getGrade()==2||item.getGrade()==0)) {
                            name.setText(item.getRealName() + " 科长");
                        } else if (item.getRoleId() == 1&&item.getGrade() == 1) {
                            name.setText(item.getRealName() + " 组员");
                        } else if (item.getRoleId() == 2&&item.getGrade() == 3) {
                            name.setText(item.getRealName() + " 总经理");
                        } else if(item.getRoleId() == 2&&item.getGrade() == 1){
                            name.setText(item.getRealName() + " 经理");
                        } else if (item.getRoleId() == 4) {
                            name.setText(item.getRealName() + " 大堂经理");
                        } else if (item.getRoleId() == 5) {
                            name.setText(item.getRealName() + " 会计");
                        } else if (item.getRoleId() == 6) {
                            name.setText(item.getRealName() + " 人事");
                        }else {
                            name.setText(item.getRealName());
                        }
                    } else {
                        // Same role table as above, applied to the user name when there is no real
                        // name.
                        if (item.getRoleId() == 1&&(item.getGrade()==2||item.getGrade()==0)) {
                            name.setText(item.getUserName() + " 科长");
                        } else if (item.getRoleId() == 1&&item.getGrade() == 1) {
                            name.setText(item.getUserName() + " 组员");
                        } else if (item.getRoleId() == 2&&item.getGrade() == 3) {
                            name.setText(item.getUserName() + " 总经理");
                        } else if(item.getRoleId() == 2&&item.getGrade() == 1){
                            name.setText(item.getUserName() + " 经理");
                        } else if (item.getRoleId() == 4) {
                            name.setText(item.getUserName() + " 大堂经理");
                        } else if (item.getRoleId() == 5) {
                            name.setText(item.getUserName() + " 会计");
                        } else if (item.getRoleId() == 6) {
                            name.setText(item.getUserName() + " 人事");
                        }else {
                            name.setText(item.getUserName());
                        }

                    }

                } else if (type == 2) {
                    // Departed rows show the restore icon, which confirms with action code 0, and
                    // a time range from creation to leaving.
                    right.setImageResource(R.drawable.zy09);
                    time.setText(dateFormater.format(item.getCreateTime()) + "至" + dateFormater.format(item.getLeaveDate()));
                    GlideUtil.GlideImageForYuan(item.getHeadImage(), head, R.drawable.oa9, 90);
                    right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogs("确定恢复组员？", item, 0);
                        }
                    });
                    if (item.getRealName() != null && item.getRealName().length() > 0) {
                        // The leave date is also appended in parentheses after the name.
                        name.setText(item.getRealName() + "(" + dateFormater.format(new Date(item.getLeaveDate())) + ")");
                    } else {
                        name.setText(item.getUserName() + "(" + dateFormater.format(new Date(item.getLeaveDate())) + ")");

                    }
                }
            }
        };
        lv_income.setAdapter(adapter);
    }

    /**
     * Shows a yes/no dialog; confirming passes the row and the action code on to delet.
     */
    private void dialogs(String content, final ZhuyuanInfo.InfoBean item, int isRemove) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("功能提示")
                .content(content)
                .positiveText("确定")
                .negativeText("取消")
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        delet(item, isRemove);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                });
        MaterialDialog build = builder.build();
        build.show();
    }

    // isRemove: 1 删除组员, 2 立即做任务, 0 恢复组员
    private void delet(final ZhuyuanInfo.InfoBean item, final int isRemove) {

        // uri is a field, so a code other than 1, 2 or 0 keeps whichever endpoint was set last.
        if (isRemove == 1) {
            uri = UrlUtil.delMember;
        } else if (isRemove == 2) {
            uri =UrlUtil.setTransferMember;
        } else if (isRemove == 0) {
            uri = UrlUtil.recoveryEmployee;
        }

        OkHttpClientManager.Param[] params = {
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("userId",  id),
                new OkHttpClientManager.Param("memberId",  item.getMemberId() + ""),
        };


        OkHttpClientManager.postAsyn(uri, params, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(GetCodeInfo getCodeInfo) {
                Log.i(tag, "成功了---" + getCodeInfo.getMsg());
                if (getCodeInfo.getCode() == 1) {
                    ToastUtil.showToast(getCodeInfo.getMsg() + "");
                    // Deleting and restoring both move the member out of the tab being shown, so
                    // the item is removed from adapterList. Transfer keeps the item and sets its
                    // transfer flag to 1, and every case redraws the list.
                    if (isRemove == 1) {
                        adapterList.remove(item);
                        adapter.notifyDataSetChanged();
                    } else if(isRemove == 2){
                        item.setTransfer(1);
                        adapter.notifyDataSetChanged();
                    } else {
                        adapterList.remove(item);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showToast(getCodeInfo.getMsg() + "");
                }
            }

        });

    }

    /**
     * Creates a member account; showDialog passes 0 for "tv_new" and 1 for "tv_transfer". The
     * server's msg is shown whatever code comes back.
     */
    public void addData(final int transfer) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("transfer", transfer+"");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addMember, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    Log.i("增加组员增加组员", "code=" + code);
                    String msg = jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        // On code 1 the "info" object is parsed into an AcountBean, and its user
                        // name and password are shown in the credentials dialog.
                        AcountBean acountBean = new Gson().fromJson(jsonObj.getJSONObject("info").toString(), AcountBean.class);
                        showDilog(acountBean.getUserName(), acountBean.getPassword());

                        // Resets paging like refresh but keeps the current mytype, so the tab
                        // being shown reloads from page one and includes the new member.
                        page = 1;
                        isFirstLoading = true;
                        hasMoreData = true;
                        getData();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
            }
        });
    }

    /**
     * Bottom dialog with three choices: a new member, a transfer member, or cancel. Each choice
     * dismisses the dialog first.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_transfer, null);
        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        // A transparent window background lets the inflated layout draw its own shape, while
        // MATCH_PARENT width stretches it edge to edge at the bottom.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setAttributes(lp);

        View tv_new = dialogView.findViewById(R.id.tv_new);
        tv_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addData(0);
            }
        });

        View tv_transfer = dialogView.findViewById(R.id.tv_transfer);
        tv_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                addData(1);
            }
        });

        View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Full-screen dialog that shows the new account's name and password until "ok" is tapped.
     */
    public void showDilog(String myid, String pass) {

        final Dialog dialog = new Dialog(this, R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.dilog_addzhuyuan);

        LinearLayout layout = (LinearLayout) dialog.findViewById(R.id.main);
        // This local id hides the id field inside this method.
        TextView id = (TextView) dialog.findViewById(R.id.id);
        TextView mima = (TextView) dialog.findViewById(R.id.password);
        TextView ok = (TextView) dialog.findViewById(R.id.ok);

        id.setText("账号:    " + myid);
        mima.setText("密码:    " + pass);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Menu shown when a row is tapped; each index matches a case of the switch in dialogShow.
     */
    final String[] itemsSet = {"科长设置","账号关联"};
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {

        // The click position is used directly as the index into adapterList.
        final ZhuyuanInfo.InfoBean bean = adapterList.get(i);
        dialogShow(itemsSet,i,bean);

    }

    private void dialogShow(final String[] items, final int i, final ZhuyuanInfo.InfoBean bean) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);

        builder.setItems(items, new DialogInterface.OnClickListener() {//添加列表
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Log.i("战区", "which  " + which);
                switch (which){
                    case 0://科长设置
                        // Comparing against the stored "userName" stops users from making
                        // themselves section heads.
                        if (bean.getUserName().equals(SpUtil.getString(MemberManageActivity.this, "userName", ""))){
                            ToastUtil.showToast("自己不能设置自己为科长");
                        }else {

                            setKeZhang(i);

                        }

                        break;

                    case 1://账号关联
                        // Opens changeTeamList with "type" set to "0" and the row's memberId as a
                        // string in "type2", then closes this screen.
                        startActivity(new Intent(MemberManageActivity.this, changeTeamList.class).putExtra("type","0").putExtra("type2",""+adapterList.get(i ).getMemberId()));
                        finish();
                        break;
                }
            }
        });
        builder.create().show();

    }


    Map<String,String> map = new HashMap<>();
    /**
     * Posts the stored user id and verification code to the manager endpoint through OkGoUtil with
     * request code 3, using this activity as the callback.
     */
    private void getManager() {
        String id = SpUtil.getString(this, "userId", "");
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("managerId", UrlUtil.code);
        map.put("infoId", UrlUtil.code);
        OkGoUtil.postHttp(3, UrlUtil.getManger, map, this);

    }


    /**
     * Passes the row's name, grade, real name, memberId and head image to ShezhiJibie. No result
     * comes back, so the list here changes only on the next refresh.
     */
    private void setKeZhang(int i) {
        ZhuyuanInfo.InfoBean info = adapterList.get(i);

        Intent it = new Intent(this,ShezhiJibie.class);
        it.putExtra("userName",info.getUserName());
        it.putExtra("grade",info.getGrade());
        it.putExtra("realName",info.getRealName());
        it.putExtra("memberId",info.getMemberId());
        it.putExtra("headImage",info.getHeadImage());
        startActivity(it);
    }

    @Override
    public void onSuccess(int requestCode, String json) {

    }

    @Override
    public void onFail(Throwable throwable) {

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 0 shows the "放弃选择" toast for any request. Code 200 for request 711 takes the
        // chosen team's name and id, replaces id so that later requests use it, and reloads page
        // one.
        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        } else if (resultCode == 200 & requestCode == 711) {
            selectTeam.setText(data.getStringExtra("name"));
            id=data.getStringExtra("id");

            Log.i(tag,"id  "+id+"   selectTeam "+selectTeam);
            refresh();


        }

    }

}
