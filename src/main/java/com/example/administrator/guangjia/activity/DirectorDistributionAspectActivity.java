/*
 * Shows the list of armies fetched by a single GET request, and a tap on a row opens
 * DirectorDistributionAppointActivity for that army's teams. onCreate reads isDel and zuInfoId
 * from its Intent and then fetches the list with OkGo. The reply's info array is parsed into
 * mDataList, after which Handler message 1 builds and sets the adapter. The tapped row's army id
 * is forwarded with isDel and zuInfoId as extras, under the names the next screen reads.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangmianjunListBean;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.LoadMoreListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectorDistributionAspectActivity extends BaseActivity {

    private LoadMoreListView accountAspectList;
    private CommonAdapter adapter;
    private int isDel;
    private int zuInfoid;
    /**
     * The Handler is created along with the activity on the UI thread, so message 1 is how the
     * parsed list reaches that thread for adapter binding.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // mDataList must be assigned before message 1 is sent, and getData does the
                    // assignment first.
                    adapter = new CommonAdapter<FangmianjunListBean.InfoEntity>(DirectorDistributionAspectActivity.this, mDataList, R.layout.director_item) {
                        @Override
                        public void convert(ViewHolder helper, FangmianjunListBean.InfoEntity item, int position) {
                            helper.setText(R.id.entry_name, item.getArmyName());
                            helper.getView(R.id.entry_time).setVisibility(View.GONE);
                        }
                    };
                    accountAspectList.setAdapter(adapter);
                    break;
            }
        }
    };
    private List<FangmianjunListBean.InfoEntity> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_director_distribution_aspect);
        setTitle("请选择方面军", "");
        Intent intent = getIntent();
        intent.getStringExtra("armName");
        isDel = intent.getIntExtra("isDel", 0);
        zuInfoid = intent.getIntExtra("zuInfoId", 0);
        initView();
        initData();
        getData();

        // Until the list loads there is no adapter and so no rows, which means a tap cannot index
        // mDataList while it is null.
        accountAspectList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //跳转到战区选择页面
                Intent intent = new Intent(DirectorDistributionAspectActivity.this, DirectorDistributionAppointActivity.class);
                // The key zuInfoid, with a lowercase d, is the one
                // DirectorDistributionAppointActivity reads, while this activity itself reads
                // zuInfoId.
                intent.putExtra("armId", mDataList.get(position).getArmyId());
                intent.putExtra("isDel", isDel);
                intent.putExtra("zuInfoid", zuInfoid);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        accountAspectList = (LoadMoreListView) findViewById(R.id.account_salary_director_Aspect_list);
    }

    private void initData() {

    }

    private void getData() {
        OkGo.<String>get(UrlUtil.url_FangMianJunList)
                .tag(this)
                .params(AppConfig.page, "" + page)//页数
                .params(AppConfig.rows, "100")//行数
                .params("verCode", UrlUtil.code)
                .params("deviceToken", device_token)
                .params("deviceType", "android")
                .params(AppConfig.userId, "" + userId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = new JSONObject();
                        Log.e("response", response.toString());
                        try {
                            jsonObject = new JSONObject(response.body().toString());
                            int code = (int) jsonObject.get("code");
                            String message = (String) jsonObject.get("msg");
                            // A code of 1 only triggers a toast, and info is parsed whatever the
                            // code is. A missing info key throws JSONException, which is caught
                            // below.
                            if (code == 1) {
                                ToastUtil.showToast(message);
                            }
                            JSONArray jsonArray = jsonObject.getJSONArray("info");
                            mDataList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<FangmianjunListBean.InfoEntity>>() {
                            }.getType());
                            handler.sendEmptyMessage(1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.showToast("数据解析错误");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only show a toast, so mDataList stays unset and the list stays
                        // empty.
                        super.onError(response);
                        ToastUtil.showToast("网络错误");
                    }
                });

    }

}
