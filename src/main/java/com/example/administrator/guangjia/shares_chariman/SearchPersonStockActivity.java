/*
 * Lists team members with their position, work-years and total stock counts, page by page, and can
 * filter them by real name. onCreate loads the unfiltered first page. The search button resets
 * page to 1, sets isName and reloads with the typed name, while scrolling to the bottom raises
 * page and loads again with the same filter. initData posts the request, parses the reply into
 * SearchBean, updates the allocated-total text and passes the new rows to mHandler, which appends
 * them to infoBeanListLocal. isLoading, isName and the page counter link the scroll listener, the
 * search button and the request callback.
 */
package com.example.administrator.guangjia.shares_chariman;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchPersonStockActivity extends BaseActivity {

    private EditText nameSearch;
    private Button nameSearchContent;
    private TextView moreStock;
    private LoadMoreListView ll;
    /**
     * Holds only the rows of the latest reply; the handler copies them into infoBeanListLocal,
     * which holds everything shown.
     */
    private List<SearchBean.InfoBean> infoBeanList;
    private SearchBean searchBean;
    private CommonAdapter adapter;
    /**
     * Backing list of the adapter; it grows page by page and is cleared only when initData starts
     * the first page of a name search.
     */
    private List<SearchBean.InfoBean> infoBeanListLocal = new ArrayList<>();
    private boolean isName;
    private boolean isLoading;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty backing list, as on the first load or after a search cleared it,
                    // gets a new adapter; otherwise the rows are appended and the existing adapter
                    // is refreshed.
                    if (infoBeanListLocal == null || infoBeanListLocal.size() == 0) {
                        //当前 infoBeanListLocal 为 空 添加数据
                        infoBeanListLocal.addAll(infoBeanList);
                        adapter = new CommonAdapter<SearchBean.InfoBean>(SearchPersonStockActivity.this, infoBeanListLocal, R.layout.item_search_stock) {
                            @Override
                            public void convert(ViewHolder helper, SearchBean.InfoBean item, int position) {
                                helper.setText(R.id.name_search_stock, item.getRealName());
                                // Each count is shown after a fixed label text, formed by string
                                // concatenation.
                                helper.setText(R.id.name_search_stock_count, "职位股数" + item.getPositionStock());
                                helper.setText(R.id.name_search_stock_work_count, "工龄股数" + item.getWorkStock());
                                helper.setText(R.id.name_search_stock_more_count, "总股数" + item.getStock());
                            }
                        };
                        ll.setAdapter(adapter);
                    } else {
                        //代表绑定过了 只用更改数据集即可
                        infoBeanListLocal.addAll(infoBeanList);
                        adapter.notifyDataSetChanged();
                    }

                    break;

            } //switch
        } //handleMessage
    }; //Handler

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_person_stock);
        initView();
        initData("");
    }

    /**
     * With isName set, clears the shown list before the first page of a search and adds realName. Once isName is set
     * it stays true, so every later load filters by the current search text.
     */
    private void initData(String name) {

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        isLoading = true;
        if (isName) {//按名称查询时先清空当前数据
            // Page 1 marks the start of a search; e.g. after scrolling to page 3, a new search
            // sets page back to 1 and this clears all three pages shown.
            if (page == 1 && infoBeanListLocal != null && infoBeanListLocal.size() > 0) {
                infoBeanListLocal.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            // realName is sent only when isName is true, so the initial load sends no name filter.
            params.addBodyParameter("realName", name);
        }
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isDel", "0");
        // rows and page are not declared in this class; page grows while scrolling, so each
        // request asks for a later page of the same size.
        params.addBodyParameter("rows", "" + rows);
        params.addBodyParameter("page", "" + page);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.teamPeople, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Cleared before parsing, so another scroll to the bottom can start a load even if
                // the body fails to parse.
                isLoading = false;
                try {
                    ll.footLoadingLayout.setVisibility(View.GONE);
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    Log.e("teamPeople", responseInfo.result);
                    // A reply with any code other than 1 changes nothing and shows no message.
                    if (jsonObject.optInt("code") == 1) {
                        searchBean = new Gson().fromJson(responseInfo.result, new TypeToken<SearchBean>() {
                        }.getType());
                        infoBeanList = searchBean.getInfo();
                        // An empty page keeps the current list and the total text, shows a no-more
                        // toast, and leaves page at the number just requested.
                        if (infoBeanList != null && infoBeanList.size() > 0) {
                            // allStock is read from every non-empty reply, so the text shows the
                            // value from the latest page.
                            moreStock.setText("已分出去" + searchBean.getAllStock() + "股");
                            // The handler reads infoBeanList, which this callback has just
                            // replaced with the new page.
                            mHandler.sendEmptyMessage(1);
                        } else {
                            ToastUtil.showLongToast("没有更多了");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isLoading = false;
                ll.footLoadingLayout.setVisibility(View.GONE);
                ToastUtil.showLongToast(s);
            }
        });

    }

    private void initView() {
        setTitle("查询人员股份", "");
        nameSearch = (EditText) findViewById(R.id.name_search);
        nameSearchContent = (Button) findViewById(R.id.name_search_content);
        nameSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nameText = nameSearch.getText().toString().trim();
                // A blank name is rejected before page or isName changes.
                if (nameText == null || nameText.equals("")) {
                    ToastUtil.showLongToast("请输入名称");
                    return;
                }
                // Starting from page 1 makes initData clear the previous results before this
                // search's rows arrive.
                page = 1;
                isName = true;
                initData(nameText);
            }
        });
        moreStock = (TextView) findViewById(R.id.more_stock);
        ll = (LoadMoreListView) findViewById(R.id.search_list_view);
        ll.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断是否滚到底部
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    //获表最尾端某位置的索引值
                    int lasPos = view.getLastVisiblePosition();
                    // Has no empty-list check; idle events at the bottom while a load is
                    // in flight are ignored.
                    if (lasPos == ll.getCount() - 1 && !isLoading) { //到底了
                        // With 20 rows, for example, the last visible index must be 19; the footer
                        // then shows and page is raised before the request is sent.
                        ll.footLoadingLayout.setVisibility(View.VISIBLE);
                        //加载更多人员
                        page++;
                        // After a search, later pages use whatever text nameSearch holds now, even
                        // if it was edited after the search.
                        if (isName) {
                            String nameText = nameSearch.getText().toString().trim();
                            initData(nameText);
                        } else initData("");
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }


}
