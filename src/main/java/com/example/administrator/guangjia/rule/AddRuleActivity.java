/*
 * Form for creating, editing or deleting a rule text, all through one POST to the same endpoint.
 * The intent's role number and an optional RuleDetailBean decide the mode. With a bean, the fields
 * are prefilled, a delete label is offered, and its ruleId is sent so the server targets that
 * rule. Saving and deleting both run addRule, which requires a non-empty title and content and
 * closes the screen once the server replies with code 1.
 */
package com.example.administrator.guangjia.rule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *      制度添加
 *
 * */
public class AddRuleActivity extends BaseActivity {

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_content)
    EditText edContent;
    /**
     * Read from the intent extra role, defaulting to 0. It is sent as roleId and picks the type
     * basic for 0 or role otherwise.
     */
    private int role;
    /**
     * Null when adding; when present, the screen edits or deletes that existing rule.
     */
    private RuleDetailBean ruleDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rule);
        ButterKnife.bind(this);
        role=getIntent().getIntExtra("role",0);
        ruleDetailBean = (RuleDetailBean) getIntent().getSerializableExtra("RuleDetailBean");
        initView();
    }

    private void initView() {
        if (ruleDetailBean != null) {
            edTitle.setText(ruleDetailBean.getTitle());
            edContent.setText(ruleDetailBean.getContent());
            setTitle("制度修改", "删除");
        } else {
            setTitle("制度添加", "");
        }
    }

    @OnClick({R.id.tv_save,R.id.tv_baseright})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                addRule(false);
                break;
            case R.id.tv_baseright:
                addRule(true);
                break;
        }
    }

    /**
     * Deleting also needs a non-empty title and content, because validation runs before isDel is
     * considered; both flows send the full field set.
     */
    private void addRule(boolean isDel) {
        String title = edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showToast("标题不能为空");
            return;
        }
        String content = edContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("内容不能为空");
            return;
        }
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("roleId", role+"");
        params.addBodyParameter("title", title);
        params.addBodyParameter("content", content);
        // Example: role 0 sends type basic with roleId 0, while role 2 sends type role with roleId
        // 2.
        if(role==0) {
            params.addBodyParameter("type","basic");
        }else{
            params.addBodyParameter("type","role");
        }
        if (ruleDetailBean != null) {
            params.addBodyParameter("ruleId", ruleDetailBean.getRuleId() + "");
        }
        // Deletion is signalled only by isDel 1 on the same request, with the rule identified by
        // the ruleId added above.
        if (isDel) {
            params.addBodyParameter("isDel", "1");
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addRule, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("添加制度", responseInfo.result.toString());
                try {
                    JSONObject obj = new JSONObject(responseInfo.result.toString());
                    int code = obj.getInt("code");
                    String msg = obj.getString("msg");
                    // The server message is shown for every parsed reply, but the screen closes
                    // only on code 1.
                    ToastUtil.showToast(msg);
                    if (code == 1) {
                        finish();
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

}
