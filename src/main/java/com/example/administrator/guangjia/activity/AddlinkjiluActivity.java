/*
 * Screen for adding a link-type work record: the user enters a link address, picks a source from a
 * list fetched from the server, and posts both. onCreate binds the views, reads tdId from the
 * launching intent and calls initData. initData requests the source list and, on success, keeps
 * the response as a string and makes tvFrom open ChooseIllActivity with it. The chosen name comes
 * back through onActivityResult under request code 67 and fills tvFrom. postData then checks both
 * fields before sending them.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.WorkFromInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

public class AddlinkjiluActivity extends BaseActivity {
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
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.btn_post)
    Button btnPost;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    /**
     * Id passed in by the launching intent under "tdId", 0 if absent; it is sent with both the
     * source-list request and the record post.
     */
    private int tdId;
    /**
     * Server response from initData as text; it is handed to ChooseIllActivity as the "json"
     * extra.
     */
    private String json = "";
    String idfrom = "";
    /**
     * Read from SpUtil once, when the field initializers run at construction, so a value stored
     * later is not seen by this instance; 0 means no id is stored and blocks initData.
     */
    int infolid=SpUtil.getInt(this,"userInfoId",0);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addlinkjilu);
        ButterKnife.bind(this);
        tdId = getIntent().getIntExtra("tdId", 0);
        setTitle("新增工作记录", "更新");
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        // The right-hand title text reruns initData, so the user can fetch the source list again.
        tvBaseright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        initData();
    }

    public void initData() {
        String id = SpUtil.getString(this, "userId", "");
        // With no stored info id, no request is made and tvFrom gets no click listener, so no
        // source can be chosen.
        if(infolid==0){
            ToastUtil.showToast("请联系经理绑定人事档案");
        }else{
        OkHttpClientManager.postAsyn(UrlUtil.getshequleixing, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("infoId", infolid+""),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("type", "link"),
                new OkHttpClientManager.Param("tdId", tdId + ""),
                new OkHttpClientManager.Param("deviceType", "android"),
        }, new OkHttpClientManager.ResultCallback<WorkFromInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.showToast("网络错误，请稍后重试");
            }

            @Override
            public void onResponse(WorkFromInfo response) {
                if (response.getCode() == 1) {
                    // The toast shows the number of entries in info; for example, three sources
                    // give "更新成功3".
                    ToastUtil.showToast("更新成功" + response.getInfo().size());
                    json = response.toString();
                    // tvFrom becomes clickable only here, after a successful response; each
                    // success installs a new listener that reads the current json field when
                    // clicked.
                    tvFrom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AddlinkjiluActivity.this, ChooseIllActivity.class);
                            intent.putExtra("type", "addfrom");
                            intent.putExtra("json", json);
                            startActivityForResult(intent, 67);
                        }
                    });
                } else
                    ToastUtil.showToast(response.getMsg());
            }
        });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is Activity.RESULT_CANCELED; any other result code, including custom ones, goes on to
        // the request-code switch.
        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        } else
            switch (requestCode) {
                case 67:
                    // data can be null even when the result is not cancelled; when it is present,
                    // its extras are read for "name" and "id".
                    if (data != null) {
                        tvFrom.setText(data.getExtras().getString("name"));
                        idfrom = "" + data.getExtras().getInt("id");
                    }
                    break;
                default:
                    break;
            }
    }


    public void postData() {
        String id = SpUtil.getString(this, "userId", "");
        // Both checks use trimmed text, so input made only of spaces counts as empty; the link is
        // checked first, so only one toast appears.
        if (MyTextUtil.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtil.showToast("链接地址不可为空");
        } else if (MyTextUtil.isEmpty(tvFrom.getText().toString().trim())) {
            ToastUtil.showToast("来源不可为空");
        } else
            OkHttpClientManager.postAsyn(UrlUtil.addworkjilu1, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("userId", id),
                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                    new OkHttpClientManager.Param("deviceToken", device_token),
                    new OkHttpClientManager.Param("prUrl", edTitle.getText().toString().trim()),
                    new OkHttpClientManager.Param("channel", tvFrom.getText().toString().trim()),
                    new OkHttpClientManager.Param("tdId", tdId + ""),
                    new OkHttpClientManager.Param("deviceType", "android"),
            }, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.showToast("网络错误，请稍后重试");
                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    // Only code 1 closes the screen; any other code keeps the entered data and
                    // shows the server message.
                    if (response.getCode() == 1) {
                        ToastUtil.showToast("添加成功");
                        finish();
                    } else
                        ToastUtil.showToast(response.getMsg());
                }
            });

    }
}
