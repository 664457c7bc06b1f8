/*
 * Lets the user search people by name and hands the chosen person back to the calling activity.
 * Tapping ss trims the typed text, refills the shared parameter map, shows a progress dialog and
 * posts request code 1 through OkGoUtil with this activity as the callback. onSuccess closes the
 * dialog and forwards the raw JSON to the handler as message 101. The handler parses it with Gson
 * into personBean, replaces adapterList and rebuilds the list adapter through initData2. An item
 * click reads the same adapterList, puts that entry under the extra "people", sets RESULT_OK and
 * finishes.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询人员
 */

public class searchListPeopleActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_account)
    RelativeLayout rlAccount;
    @BindView(R.id.lv)
    LoadMoreListView lv;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.nodata)
    ImageView nodata;
    private CommonAdapter adapter;

    /**
     * Backs both adapter2 and the item-click lookup. It is cleared on every response and refilled
     * when the response holds at least one entry.
     */
    List<personBean.InfoBean> adapterList = new ArrayList<>();
    private CommonAdapter adapter2;
    private CommonAdapter adapter3;
    List<A_kj_koukuan.InfoBean> adapterList2 = new ArrayList<>();
    @BindView(R.id.ed_ss)
    EditText edSs;
    @BindView(R.id.ss)
    TextView ss;
    @BindView(R.id.search_line)
    LinearLayout searchLine;
    /**
     * The Handler is built during field initialisation on the thread that creates the activity, so
     * handleMessage runs there. onSuccess sends its JSON through it so that list and view updates
     * happen on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    String result1 = (String) msg.obj;
                    personBean bean2 = new Gson().fromJson(result1, personBean.class);
                    List<personBean.InfoBean> mDataList = bean2.getInfo();
                    // A null or empty info list clears the previous results and shows nodata.
                    if (mDataList != null && mDataList.size() > 0) {
                        lv.setVisibility(View.VISIBLE);
                        adapterList.clear();
                        adapterList.addAll(mDataList);
                        // initData2 creates a new adapter over adapterList and attaches it to lv
                        // on every non-empty result. The notify call that follows acts on that new
                        // adapter.
                        initData2();
                        adapter2.notifyDataSetChanged();
                    } else {
                        adapterList.clear();
                        initData2();
                    }

                    break;
            }
        }
    };
    /**
     * Nothing in this class changes these values, so every search asks for page 1 with 20 rows.
     */
    int page = 1;
    int rows = 20;
    /**
     * Reused across searches. searchData clears it first, so no parameter carries over from an
     * earlier query.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * Read once, when the activity object is constructed, and sent as userId with every search.
     */
    String id = SpUtil.getString(this, "userId", "");
    String tag = "数据";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_recy);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("搜索人员","");
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.i(tag, "---" + adapterList.get(i).getRealName());
                if (adapterList != null) {
                    personBean.InfoBean bean = adapterList.get(i);
                    Intent intent = new Intent();
                    // This putExtra call compiles only if InfoBean is Serializable or Parcelable,
                    // and the caller reads the result back under the same "people" key.
                    intent.putExtra("people", bean);
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }
        });

    }

    @OnClick(R.id.ss)
    public void onClick() {
        // Trimming means "  Li " is sent as "Li". Blank input is still sent, as an empty realName.
        String name = edSs.getText().toString().trim();
        searchData(name);
    }

    private void searchData(String name) {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("isDel", "0");
        map.put("realName", name);
        map.put("page", page + "");
        map.put("rows", rows + "");
        showProgressDialog("正在加载");
        // The request code 1 is passed along, but onSuccess does not check it, so any success
        // reaching this callback is treated as a people search.
        OkGoUtil.postHttp(1, UrlUtil.serchName1, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "json  " + json);
        // The dialog is dismissed before the JSON is handed to the handler, so it closes even if
        // parsing later fails.
        dismissProgressDialog();
        handler.obtainMessage(101, json).sendToTarget();
    }

    @Override
    public void onFail(Throwable errot) {
        // A failure only closes the dialog. The list, adapter and nodata image keep whatever they
        // showed before.
        dismissProgressDialog();
    }

    private void initData2() {
        adapter2 = new CommonAdapter<personBean.InfoBean>(this, adapterList, R.layout.item_liandong2) {

            @Override
            public void convert(ViewHolder helper, personBean.InfoBean item, int position) {
                // Each row joins the two values with one space, so realName "A" and teamName "B"
                // display as "A B".
                helper.setText(R.id.name, item.getRealName() + " " + item.getTeamName());
            }
        };
        lv.setAdapter(adapter2);

        // A non-empty result leaves nodata GONE; an empty one makes it VISIBLE.
        if (adapterList.size() == 0) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
        }
    }
}
