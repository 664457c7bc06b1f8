package com.example.administrator.guangjia.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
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

public class AddBalanceActivity extends BaseActivity {


    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.ed_money)
    EditText edMoney;
    @BindView(R.id.ed_detail)
    EditText edDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_balance);
        ButterKnife.bind(this);
        initView();
    }
    public void initView(){
        setTitle("添加收支记录","保存");
        String[] items=new String[]{"收入","支出"};
        ArrayAdapter<String> arrayAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,items);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i){
                    case 0:
                        type="income";
                        break;
                    case 1:
                        type="expend";
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        edMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable str) {
                if (str.toString().startsWith(".")) {
                    str.insert(0, "0");
                }
            }
        });
    }

    private String type="income";
    @OnClick(R.id.tv_baseright)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                saveBalance();
                break;
        }
    }

    private void saveBalance() {
        String money = edMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money)||Double.parseDouble(money)==0) {
            ToastUtil.showToast("金额不能为空或0");
            return;
        }
        String detail = edDetail.getText().toString().trim();
        showProgressDialog("正在保存");
        String id= SpUtil.getString(this,"userId","");
        HttpUtils http=new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken",device_token);
        params.addBodyParameter("deviceType","android");
        params.addBodyParameter("userId",id);
        params.addBodyParameter("verCode",UrlUtil.code);
        params.addBodyParameter("type",type);
        params.addBodyParameter("money",money);
        params.addBodyParameter("detail",detail);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.addBalanceDetail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                Log.i("添加收支记录",responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg=jsonObj.getString("msg");
                    ToastUtil.showToast(msg);
                    if(code==1){
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("服务器返回异常，请稍后查看记录是否已保存");
                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }
}
