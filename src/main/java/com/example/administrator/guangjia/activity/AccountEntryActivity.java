/*
 * Lists accounts fetched by one POST request, and returns the tapped account to the caller.
 * onCreate binds the list and its click listener, then initData leads to reuquest, which posts the
 * user's credentials for page 1 with up to 100 rows. On success, the response is parsed with Gson
 * into inlist and a new adapter shows each account name. A tap reads that row's name, id and payee
 * from inlist, puts them on the result Intent, sets RESULT_OK and finishes.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.AccountPersonBean;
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

public class AccountEntryActivity extends BaseActivity implements AdapterView.OnItemClickListener{
    private LoadMoreListView lmlv;
    private SwipeRefreshLayout swipeLayoutAccount;
    private CommonAdapter adapter;
    /**
     * Filled only on a successful response; onItemClick indexes it by row position, which lines up
     * because the adapter is built from this same list.
     */
    private List<AccountPersonBean.InfoEntity> inlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_entry);
        initView();
        initData();
    }

    private void initData() {
        getAccountEntry();

    }

    private void getAccountEntry() {
        reuquest();
    }

    private void reuquest() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("groupId", "");
        params.addBodyParameter("page", "1");
        // A single request for page 1 with up to 100 rows; no further pages are requested here.
        params.addBodyParameter("rows", "100");
        // Token is "android_" followed by the user id, for example userId 42 gives "android_42".
        params.addBodyParameter("token", "android_"+id);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.getAccount, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result.toString();
                // The whole response body is mapped onto AccountPersonBean, and its info list
                // becomes the list data.
                AccountPersonBean selfWalletBean = new Gson().fromJson(result, AccountPersonBean.class);
                inlist = selfWalletBean.getInfo();
                adapter = new CommonAdapter<AccountPersonBean.InfoEntity>(AccountEntryActivity.this,inlist, R.layout.item_teamtask) {
                    @Override
                    public void convert(ViewHolder helper, AccountPersonBean.InfoEntity item, int position) {
                        helper.setText(R.id.name,item.getAccountName());
                    }
                };
                lmlv.setAdapter(adapter);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("zzz", "AccountEntryActivity" + e.getMessage());
                Log.e("zzz", "AccountEntryActivity" + s);
                // On failure both the exception message and the response text are logged, and the
                // list stays without an adapter.
                ToastUtil.showToast("加载失败，请重试");
            }
        });
    }

    private void initView() {
        lmlv = (LoadMoreListView) findViewById(R.id.account_entry_lv);
        lmlv.setOnItemClickListener(this);

        swipeLayoutAccount = (SwipeRefreshLayout) findViewById(R.id.swipe_layout_account);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String accountName = inlist.get(position).getAccountName();
        int accountId = inlist.get(position).getAccountId();
        int payee = inlist.get(position).getPayee();

        // The launching Intent is reused as the result, so its existing extras go back together
        // with the new ones.
        Intent intent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putString("accountName", accountName);
        bundle.putInt("accountId", accountId);
        bundle.putInt("payee", payee);
        intent.putExtras(bundle);
        // Id and name are also written as direct extras under the Achievement-suffixed keys,
        // alongside the bundle entries.
        intent.putExtra("accountIdAchievement", accountId);
        intent.putExtra("accountNameAchievement", accountName);
        // RESULT_OK followed by finish delivers the Intent to the caller's onActivityResult.
        setResult(RESULT_OK, intent);
        finish();
    }
}
