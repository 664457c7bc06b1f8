/*
 * Lists achievement-withdrawal records for the status given in the fragment arguments and lets the
 * user review each record. Each onResume reads the arguments again and calls getData. getData
 * posts a single page-1 request for up to 100 rows, unless a non-exempt user has no userInfoId.
 * Results come back through the HttpCallback methods, keyed by request code. Code 0 is the list,
 * which goes through the handler into Gson and the adapter. Code 1 is a review submission, whose
 * server message is toasted. Tapping a row either opens PersonAchieveActivity2 directly or shows a
 * dialog to fail, pass, open details or cancel. The shared map field is cleared and refilled for
 * each request.
 */
package com.example.administrator.guangjia.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.PersonAchieveActivity2;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseFragment;
import com.example.administrator.guangjia.bean.Persona;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.pgyersdk.crash.PgyCrashManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithAchieveFragment extends BaseFragment implements AdapterView.OnItemClickListener, HttpCallback {

    private String type;//审核状态 type不同
    /**
     * Read from the arguments in onCreate and again in each onResume, and sent as the status body
     * parameter of the list request.
     */
    private String status;//审核状态 type不同
    private View nodata;//空布局
    private LoadMoreListView lv_income;//数据列表
    private CommonAdapter adapter;//数据适配器
    /**
     * 分页查询
     */
    private int rows = 30;
    private int page = 1;
    private boolean isFirstLoading = true;//第一次加载
    private boolean hasMoreData = true;// 是否还有更多数据 true表示还有
    private boolean isLoading;//是否正在加载中

    private List<Persona.InfoEntity> adapterList = new ArrayList<>();//适配器数据
    /**
     * Stays null until the first list response is parsed. onResume checks for null before clearing
     * it.
     */
    private List< Persona.InfoEntity> mDataList ;//网络返回数据

    private SwipeRefreshLayout swipeRefreshLayout;
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 时间样式

   /**
    * Dialog items. In dialogShow, index 0 submits isPass 2, index 1 submits isPass 1, index 2
    * opens the detail screen with typesa 1, and index 3 only dismisses.
    */
   final String[] itemssex = {"不通过","通过" ,"个人业绩金额","取消"};
    /**
     * 第一步
     * fragment覆写此方法设置布局
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the inherited view field that initView inflated in onCreate.
        return view;
    }

    /**
     * 第二步
     * 用于初始化布局中的UI控件
     */
    public void initView() {
        // Inflated with no parent, because onCreateView returns this view as is.
        view = getActivity().getLayoutInflater().inflate(R.layout.fragment_per_minu, null, false);
        nodata = view.findViewById(R.id.nodata);
        lv_income = (LoadMoreListView) view.findViewById(R.id.lv);
        lv_income.setOnItemClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light,
                R.color.holo_orange_light, R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
            }
        });
    }
    /**
     * 第三步
     * 初始化布局
     * 读取传入参数
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

        Bundle arguments = getArguments();
        status = arguments.getString("status");
        type = arguments.getString("type");
        Log.i("WithAchieveFragment",status+"   "+type);

    }

    /**
     * 第四步
     * 请求网络数据
     * 处理适配器刷新
     * onResume中调用 显示网络加载条
     */
    private void getData() {
        // The dialog is closed in onSuccess for code 0, in onFail, or on the early return below.
        showProgressDialog("加载中...");
        isLoading = true;
        // Each call reloads page 1 with up to 100 rows and marks a first load, so the handler
        // replaces the rows instead of appending.
        page=1;
        rows=100;
        isFirstLoading = true;
        Log.i(tag,sf+"   "+jfid);
        // When sf is neither 5 nor 3 and jfid is neither listed id, infold 0 stops the request
        // with a toast. The progress dialog shown above is closed and isLoading is reset.
        if (sf!=5&&sf!=3&&!jfid.equals("scss32440")&&!jfid.equals("scss31376")) {
            if(infold==0){
                ToastUtil.showToast("请绑定人事档案");
                dismissProgressDialog();
                isLoading = false;
                return;

            }
            Log.i(tag,"000  ");
        }
        Log.i(tag,"000 11 ");
        // map is shared with verifyWith. Clearing it keeps keys such as infoId, sdId, isPass and
        // flag from a review out of the list request.
        map.clear();
        String id = SpUtil.getString(getActivity(), "userId", "");//获取用户id
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("groupId", "");
        map.put("token", "");
        map.put("verCode", UrlUtil.code);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("status",status);
        // Request code 0 routes the reply to the list branch of onSuccess.
        OkGoUtil.postHttp(0, UrlUtil.listAchieveAward, map, this);

    }

    // 提交审核
    private void verifyWith(Persona.InfoEntity bean, int isPass) {
        String id = SpUtil.getString(getActivity(), "userId", "");//获取用户id
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
       // infoId is sent only for users who are not exempted in getData.
       if(sf!=5&&sf!=3&&!jfid.equals("scss32440")&&!jfid.equals("scss31376")) {
           map.put("infoId", infold+"");
        }
        // sdId identifies which record is being reviewed.
        map.put("sdId", "" + bean.getSdId());
        map.put("isPass", ""+isPass);
        map.put("flag", "2");
        OkGoUtil.postHttp(1, UrlUtil.verifyWithdraw, map, this);
    }

    String tag="业绩提现";
    /**
     * These initializers run once, when the fragment is constructed. sf defaults to 1, infold to 0
     * and jfid to an empty string, and later preference changes are not seen by this instance.
     */
    private int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
    int infold = SpUtil.getInt(getActivity(), "userInfoId", 0);
    private String jfid = SpUtil.getString(getActivity(), "jfid", "");

    /**
     * 第五步
     * 初始化适配器数据
     */
    public void initData() {


        adapter = new CommonAdapter<Persona.InfoEntity>(getContext(), adapterList, R.layout.item_with_pat) {
            @Override
            public void convert(ViewHolder helper, final Persona.InfoEntity item, final int position) {
                ImageView iv_head = helper.getView(R.id.iv_head);
                GlideUtil.GlideImageForYuan( item.getHeadImage(),iv_head,R.drawable.me_3,90);

                helper.setText(R.id.tv_name,item.getRealName());
                helper.setText(R.id.tv_money,""+item.getMoney());

                // createTime is passed to new Date as a millisecond timestamp and shown as
                // year-month-day hours:minutes.
                helper.setText(R.id.tv_time, dateFormater.format(new Date(item.getCreateTime())));
                // A null auditor shows a blank status, so a reused row does not keep the previous
                // row's text.
                if (item.getAuditor()!= null) {
                    helper.setText(R.id.tv_status, item.getAuditor());
                } else {
                    helper.setText(R.id.tv_status, "");
                }
            }
        };
        lv_income.setAdapter(adapter);

        if (adapterList.size() > 0) {
            nodata.setVisibility(View.GONE);
        } else {
            nodata.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        if (adapterList != null) {
            final Persona.InfoEntity bean = adapterList.get(position);


            // Reads shenfeng fresh here with default 0, unlike the sf field, whose default is 1. A
            // value of 3 skips the review dialog.
            if (SpUtil.getInt(getActivity(), "shenfeng", 0) == 3) {
            // The record is passed whole as an Intent extra, so Persona.InfoEntity has to be
            // Serializable or Parcelable.
            startActivity(new Intent(getActivity(), PersonAchieveActivity2.class).putExtra("PersonAchieveBean",bean));
                return;
            } else {

                dialogShow(bean,itemssex);
            }
        }
    }

    private void dialogShow(final Persona.InfoEntity bean, String[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog closes before the chosen action runs, whichever item was tapped.
                dialog.dismiss();
                switch (which) {
                    case 0:

                        verifyWith(bean,2);
                        break;
                    case 1:

                        verifyWith(bean,1);
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), PersonAchieveActivity2.class).putExtra("PersonAchieveBean",bean).putExtra("typesa",1));
                        break;

                    case 3:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.create().show();
    }

    Map<String, String> map = new HashMap<>();

    @Override
    public void onSuccess(int requestCode, String json) {
        // Request code 0 is the list. It closes the progress dialog, the footer and the refresh
        // spinner before parsing.
        if (requestCode == 0) {
            dismissProgressDialog();
            lv_income.footLoadingLayout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            Log.e("提现", "ss:" + json);
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                // The server message is toasted once on every list response.
                if (code == 1) {
                    ToastUtil.showToast(msg);
                    JSONArray js = jsonObj.getJSONArray("info");
                    handler.obtainMessage(100, js).sendToTarget();
                } else {

                    ToastUtil.showToast(msg);
                    isLoading = false;
                }
            } catch (JSONException e) {
                // A list reply that fails to parse is reported through PgyCrashManager, and
                // nothing is shown in the list.
                PgyCrashManager.reportCaughtException(getActivity(), e);
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            Log.i("审核提现审核提现",json );
            try {
                JSONObject jsonObj = new JSONObject(json);
                int code = jsonObj.getInt("code");
                String msg = jsonObj.getString("msg");
                ToastUtil.showToast(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared by both request codes, so a failed review submission also runs the list cleanup and
     * shows the same toast.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        isLoading = false;
        lv_income.footLoadingLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        ToastUtil.showToast("网络偷懒了");

    }
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    JSONArray data = (JSONArray) msg.obj;
                    mDataList = new Gson().fromJson(data.toString(), new TypeToken<List<Persona.InfoEntity>>() {
                    }.getType());
                    Log.d("业绩提现大小", "" + mDataList.size());
                    // An empty result clears the shown rows, updates the empty view and resets
                    // isLoading before returning.
                    if(mDataList.size()==0) {
                        adapterList.clear();
                        initData();
                        isLoading = false;
                        return;
                    }
                    // With rows at 100, exactly 100 items advance page and fewer clear
                    // hasMoreData. The next getData call puts page back to 1 either way.
                    if (mDataList.size() >= rows) {
                        page++;
                    } else {
                        hasMoreData = false;// 没有更多数据
                    }
                    // isFirstLoading is set again by every getData call, so each non-empty
                    // response refills the list.
                    if (isFirstLoading) {
                        isFirstLoading = false;
                        if (mDataList != null && mDataList.size() > 0) {

                        }
                        adapterList.clear();// 清空适配器数据
                        adapterList.addAll(mDataList);
                        initData();
                    }
                    isLoading = false;
                    break;
            }
        }
    };
    /**
     * Runs on first show and on every return, including back from PersonAchieveActivity2, so the
     * list is reloaded each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = getArguments();
        status = arguments.getString("status");
        type = arguments.getString("type");
        Log.i("WithAchieveFragment",status+"   "+type);
        // Empties the previous response list before the reload. A null list, before any response,
        // is skipped.
        if(mDataList!=null&&mDataList.size()>0){
            mDataList.clear();
        }

        getData();
    }
}
