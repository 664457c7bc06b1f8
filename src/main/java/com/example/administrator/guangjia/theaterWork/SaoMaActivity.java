/*
 * Requests two image links with one POST and shows one of them in the phone image view, with a
 * radio group switching between them. onCreate binds the views and calls getData. The response
 * arrives in onSuccess, which fills iosLink and androidLink from info entries 0 and 1 and displays
 * the first. The checked-change listener reads those two fields, so it can only show a fetched
 * link after the response has been handled.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.SaoMaBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SaoMaActivity extends BaseActivity implements HttpCallback{
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.android)
    ImageView android_2;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.tv_iphone)
    RadioButton tvIphone;
    @BindView(R.id.tv_android)
    RadioButton tvAndroid;

    /**
     * Both start empty and are set only in onSuccess; a radio switch before then passes this
     * initial value to GlideUtil.
     */
    private String iosLink ="";
    private String androidLink ="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saoma);
        ButterKnife.bind(this);
        setTitle("扫码","");
        getData();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Any checked id other than tvIphone's, including the android button, selects
                // androidLink; both cases load into the same phone view.
                if(checkedId == tvIphone.getId()){
                    GlideUtil.GlideImageDefault(iosLink,phone);
                }else{
                    GlideUtil.GlideImageDefault(androidLink,phone);
                }
            }
        });
    }

    private void getData(){
        // The dialog is closed in onSuccess, whatever the code, or in onFail.
        showProgressDialog("加载中...");
        Map<String,String> map = new HashMap<>();
        map.put("deviceToken",device_token);
        map.put("userId","" + userId);
        map.put("deviceType","android");
        map.put("verCode",UrlUtil.code);
        OkGoUtil.postHttp(0,UrlUtil.UrlDownloadLink,map,this);
    }

    @Override
    public void onSuccess(int requestCode, final String json) {
        // Work moves to the UI thread because it changes views and the fields the radio listener
        // reads.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("22222222", "run: " + json );
                SaoMaBean saoMaBean = new Gson().fromJson(json,SaoMaBean.class);
                dismissProgressDialog();
                if(saoMaBean.getCode() == 1){
                    // A link containing "http" anywhere is used as is; otherwise it is treated as
                    // a relative name and appended to the fixed image-server prefix, so "a.png"
                    // becomes prefix plus "a.png".
                    if(saoMaBean.getInfo().get(0).getLinkImg().contains("http")){
                        iosLink = saoMaBean.getInfo().get(0).getLinkImg();
                    }else{
                        iosLink = UrlUtil.picHead + saoMaBean.getInfo().get(0).getLinkImg();
                    }
                    if(saoMaBean.getInfo().get(1).getLinkImg().contains("http")){
                        androidLink = saoMaBean.getInfo().get(1).getLinkImg();
                    }else{
                        androidLink = UrlUtil.picHead + saoMaBean.getInfo().get(1).getLinkImg();
                    }
                    // The first display always uses iosLink, whichever radio button is checked.
                    GlideUtil.GlideImageDefault(iosLink,phone);
                }
                // The server's msg is toasted for every code, including 1.
                ToastUtil.showToast(saoMaBean.getMsg());
            }
        });
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("请求网络失败");
        dismissProgressDialog();
    }
}
