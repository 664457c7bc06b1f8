/*
 * Shows the work-summary entry screen, asks the server on open whether the signed-in user has
 * already filed a summary, and otherwise lets them submit one. Both requests go to the same
 * UrlUtil.jlzongjie endpoint with the same device and user fields; only the "type" value and the
 * "experience" text differ. A "check" reply with code 1 turns the next button into a link to
 * ZongjiejlDetailActivity. A submit reply with code 1 opens that same detail screen with the
 * returned msId. Both replies come back through SunlandResult callbacks.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.Jlzjinfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.SunlandResult;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.squareup.okhttp.Request;

public class ZongjiejlActivity extends BaseActivity {

    /**
     * Summary text the user types; the check response makes it non-focusable once a summary
     * already exists.
     */
    @BindView(R.id.ed1)
    EditText ed1;
    /**
     * Starts as the submit button; a successful check replaces its click handler.
     */
    @BindView(R.id.next)
    TextView next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zongjie_jl);
        ButterKnife.bind(this);
        initView();

        // The check is asynchronous, so the listener set just below is the one in place until the
        // check's success handler swaps it out.
        initData1();
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

    }

    public void initView() {
        setTitle("工作总结","个人总结");
        // tv_right is the right-hand title view inherited from BaseActivity; it is recoloured here
        // and opens PersonSummaryActivity.
        tv_right.setTextColor(Color.parseColor("#000000"));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ZongjiejlActivity.this,PersonSummaryActivity.class));
            }
        });
    }

    /**
     * Submits the typed summary and, on success, hands over to the detail screen.
     */
    public void initData(){
       String experience=ed1.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces is rejected here and no request
        // is sent.
        if(experience.equals("")){
            ToastUtil.showToast("总结信息不可为空");
            return;
        }
        // Falls back to "" when no userId has been stored; the request is still sent with that
        // empty value.
        String id = SpUtil.getString(this,"userId", "");
        // An empty "type" with non-empty "experience" marks this as a submission rather than the
        // "check" sent by initData1.
        OkHttpClientManager.postAsyn(UrlUtil.jlzongjie, new OkHttpClientManager.Param[] {
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("type", ""),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("experience", experience)
        }, new SunlandResult<Jlzjinfo>(this) {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("111",""+e.toString());

            }
            @Override
            public void onResponse(Jlzjinfo response) {
                Log.i("JZRLIST",""+response.toString());
                if (response.getCode()==1){
                    ToastUtil.showToast("提交成功");
                    // The "" + prefix turns msId into a String, which the detail screen reads with
                    // getStringExtra; for msId 42 the extra is "42". finish() removes this entry
                    // screen so Back does not return to it.
                    startActivity(new Intent(ZongjiejlActivity.this, ZongjiejlDetailActivity.class).putExtra("id",""+response.getInfo().getMsId()));
                    finish();
                }else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        });
    }

    public void initData1(){
        String id = SpUtil.getString(this,"userId", "");
        // Sends type "check" and an empty experience to ask whether a summary already exists,
        // without submitting one.
        OkHttpClientManager.postAsyn(UrlUtil.jlzongjie, new OkHttpClientManager.Param[] {
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"),
                new OkHttpClientManager.Param("type", "check"),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("experience", "")

        }, new SunlandResult<Jlzjinfo>(this) {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("111",""+e.toString());

            }
            @Override
            public void onResponse(final Jlzjinfo response) {
                Log.i("JZRLIST",""+response.toString());
                // Code 1 means a summary exists. Code 3 only shows a reminder and leaves the form
                // editable. Any other code shows the server's msg.
                if (response.getCode()==1){
                    next.setText("已填写，点击查看详情");
                    ed1.setFocusable(false);
                    // The response is captured as final so the new handler can read its msId
                    // whenever the button is tapped.
                    next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(ZongjiejlActivity.this, ZongjiejlDetailActivity.class).putExtra("id",""+response.getInfo().getMsId()));
                        }
                    });
                }else if (response.getCode()==3){
                    ToastUtil.showToast("赶紧完成工作总结吧");
                } else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        });
    }

}
