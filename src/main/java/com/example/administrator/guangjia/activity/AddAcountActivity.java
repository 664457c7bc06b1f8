package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class AddAcountActivity extends BaseActivity implements View.OnClickListener{

    private EditText ed_type;
    private EditText ed_acount;
    private EditText ed_psw;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_acount);
        setTitle("账号管理", "记录");
        initView();
    }

    public void initView(){
        TextView tv_baseright= (TextView) findViewById(R.id.tv_baseright);
        tv_baseright.setOnClickListener(this);

        ed_type= (EditText) findViewById(R.id.ed_type);
        ed_acount= (EditText) findViewById(R.id.ed_acount);
        ed_psw= (EditText) findViewById(R.id.ed_psw);
        View tv_save=findViewById(R.id.tv_save);
        tv_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_baseright:
                int sf= SpUtil.getInt(this,"shenfeng",1);
                String memberId = SpUtil.getString(this, "userId", "");
                if(sf==1){
                    //普通会员查看记录
                    startActivity(new Intent(this, AcountsActivity.class).putExtra("memberId",memberId));
                }else if(sf==2){
                    //会员经理
                    startActivity(new Intent(this, MemberActivity.class));
                }
                break;
            case R.id.tv_save:
                saveAcount();
                break;
        }
    }
    private void saveAcount() {
        String type = ed_type.getText().toString().trim();
        if (TextUtils.isEmpty(type)) {
            ToastUtil.showToast("类型不能为空");
            return;
        }
        String acount = ed_acount.getText().toString().trim();
        if (TextUtils.isEmpty(acount)) {
            ToastUtil.showToast("账号不能为空");
            return;
        }
        String psw = ed_psw.getText().toString().trim();
        if (TextUtils.isEmpty(psw)) {
            ToastUtil.showToast("密码不能为空");
            return;
        }

        String id= SpUtil.getString(this,"userId","");
        HttpUtils http=new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("type",type);
        params.addBodyParameter("userName",acount);
        params.addBodyParameter("password",psw);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addAccount, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("保存账号保存账号",responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    if(code==1){
                        ToastUtil.showToast(msg);
                        finish();
                    }else{
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
