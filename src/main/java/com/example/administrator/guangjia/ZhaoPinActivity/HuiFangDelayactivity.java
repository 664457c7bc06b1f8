/*
 * Lets the user pick a group member and submits that member's id to UrlUtil.delayHuiFang. onCreate
 * fills a request map with the device and user fields. Tapping ll_selector opens
 * GroupStaffListActivity for a result, and onActivityResult stores the returned member id in mid
 * and shows it. The commit button adds mid to the same map and posts it, and this activity gets
 * the reply through HttpCallback.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GroupStaffBean;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HuiFangDelayactivity extends BaseActivity implements  HttpCallback{


    @BindView(R.id.ll_selector)
    LinearLayout mLlSelector;
    @BindView(R.id.tv_staff)
    TextView mTvStaff;


    private String id;
    private Gson gson=new Gson();
    /**
     * Built once in onCreate and reused for every submit, so a later commit overwrites memberId
     * rather than adding to it.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Stays empty until a member comes back from the picker, and the commit branch uses that
     * emptiness to block the request.
     */
    private String mid = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huifang_delay);
        ButterKnife.bind(this);



        id = SpUtil.getString(this, "userId", "");
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker closes without setting a result, and then mid keeps its
        // previous value.
        if (data != null) {
            // 100 is the request code passed to startActivityForResult in btClick, so only results
            // from the member picker are read here.
            if (requestCode == 100) {
                GroupStaffBean.InfoBean g = (GroupStaffBean.InfoBean) data.getSerializableExtra("groupStaffBean");
                mid = String.valueOf(g.getMemberId());

                // Shows the numeric member id itself, not a name.
                mTvStaff.setText(mid);


            }
        }
    }

    @OnClick({R.id.ll_selector, R.id.btn_commit})
    public void btClick(View view) {
        switch (view.getId()) {
            case R.id.ll_selector://选择组员


                startActivityForResult(new Intent(this, GroupStaffListActivity.class), 100);

                break;
            case R.id.btn_commit://提交


                if (mid.isEmpty()) {
                    ToastUtil.showToast("请选择人员");
                }else{
                    map.put("memberId", mid);
                    // Request code 0 is passed, but onSuccess does not check it.
                    OkGoUtil.postHttp(0, UrlUtil.delayHuiFang, map, this);
                }

                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        // Code 1 counts as success; any other code shows the server's msg text.
        SuccessBean successBean = gson.fromJson(json, SuccessBean.class);
        if (successBean.getCode() == 1) {
            ToastUtil.showToast("设置成功");

        }else{
            ToastUtil.showToast(successBean.getMsg());
        }
    }

    @Override
    public void onFail(Throwable throwable) {

        ToastUtil.showToast("提交失败");
    }
}
