/*
 * Shows one summary record read-only: onCreate hides the editing controls, takes the InfoBean
 * passed in the "bean" extra and posts its dsId to the detail endpoint with the xUtils HttpUtils
 * client. onSuccess parses the reply only to check its code, then hands the raw JSON to the
 * handler as message 100, which parses it again and fills the text box, the update time, the image
 * grid and the file icon. The file icon starts hidden and is shown only when the reply carries a
 * file URL; tapping it opens ReadDocActivity with picHead prefixed to that URL.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class Summary10thDetial extends BaseActivity {

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.edit_dec)
    EditText editDec;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.pic_doc)
    ImageView picDoc;
    @BindView(R.id.word_zj)
    Button wordZj;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.common_zj)
    Button commonZj;
    @BindView(R.id.word_zi1)
    Button wordZi1;
    @BindView(R.id.select_type)
    LinearLayout selectType;
    @BindView(R.id.common_line)
    RelativeLayout commonLine;
    @BindView(R.id.word_line)
    RelativeLayout wordLine;
    /**
     * Log tag used by every Log.i call in this class.
     */
    String tag = "总结详情";
    @BindView(R.id.pic)
    ImageView picImage;
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Formats the updateTime value of the detail reply down to the second.
     */
    SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Prefix joined to each relative image path and to the file URL before they are displayed or
     * opened.
     */
    String picHead = UrlUtil.picHead;
    /**
     * The list row passed in by the caller; it must be non-null, because getDate reads its dsId
     * during onCreate.
     */
    A_moneyBean.InfoBean bean;
    /**
     * Holds the file URL from the last detail reply; empty until the handler fills it, so the
     * icon's click target only becomes useful once the icon is shown.
     */
    String fileUri = "";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ten_zongjie);
        ButterKnife.bind(this);
        // The text box only displays the summary here: the edit and type-picker controls are
        // hidden and editing is disabled, while the update time is shown.
        setTitle("总结详情", "");
        btnQuite.setVisibility(View.GONE);
        wordZj.setVisibility(View.GONE);
        selectType.setVisibility(View.GONE);
        picImage.setVisibility(View.GONE);
        updateTime.setVisibility(View.VISIBLE);
        editDec.setEnabled(false);

        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("bean");
        getDate();
        // The listener is set now, but the icon stays hidden until a reply with a non-empty file
        // URL makes it visible.
        picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Summary10thDetial.this,ReadDocActivity.class).putExtra("path", picHead+fileUri));
            }
        });
    }

    /**
     * Builds a new three-column vertical staggered grid and a new adapter on every call, so each
     * reply replaces the images shown before.
     */
    private void setAdapter(List<String> picPath) {
        Log.i(tag, "picUri ==== " + picPath);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        postArticleImgAdapter = new PostArticleImgAdapter(this, "详情", picPath);
        rcvImg.setAdapter(postArticleImgAdapter);
    }

    private void getDate() {
        String id = SpUtil.getString(Summary10thDetial.this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        // dsId is the only request field taken from the passed row; the other fields identify the
        // user and device.
        params.addBodyParameter("dsId", bean.getDsId()+"");
        showProgressDialog("正在加载");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.tenthZongjieDetial,
                params, new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i(tag, "详情  " + responseInfo.result.toString());
                        String result = responseInfo.result.toString();
                        A_pic bean = new Gson().fromJson(result, A_pic.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        // The dialog is dismissed before branching, so it closes on both success
                        // and error codes.
                        dismissProgressDialog();
                        if (code == 1) {
                            // Only the raw string crosses to the handler; the code check above is
                            // the only use made of the first parse.
                            handler.obtainMessage(100, result).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        ToastUtil.showToast("网络偷懒了");
                    }

                });
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    Log.i(tag, "result  " + result);
                    A_pic bean = new Gson().fromJson(result, A_pic.class);
                    String dec = bean.getInfo().getSummary();
                    // An empty summary shows a fixed placeholder text instead of a blank box.
                    if (TextUtils.isEmpty(dec)) {
                        editDec.setText("此处无内容，阅读详情请点击下方文件夹");
                    } else {
                        editDec.setText(bean.getInfo().getSummary());
                    }

                    String pic = bean.getInfo().getSummaryImgs();
                    fileUri = bean.getInfo().getFileUrl();
                    String picr;
                    // One trailing separator is trimmed first: "a.jpg;b.jpg;" becomes
                    // "a.jpg;b.jpg", which splits into picHead+"a.jpg" and picHead+"b.jpg". A
                    // single "a.jpg" gives one entry, and an empty string gives an empty list, so
                    // the grid stays empty.
                    if (pic.endsWith(";")) {
                        picr = pic.substring(0, pic.length() - 1);
                    } else {
                        picr = pic;
                    }
                    List<String> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(picr)) {
                        if (picr.contains(";")) {
                            String[] spStr = picr.split(";");
                            for (int i = 0; i < spStr.length; i++) {
                                Log.i(tag, "===---==" + picHead + spStr[i]);
                                list.add(picHead + spStr[i]);
                            }
                        } else {
                            list.add(picHead + picr);
                        }
                    }
                    // The file icon is revealed only for a non-empty file URL; otherwise it stays
                    // hidden as set in onCreate.
                    if(!TextUtils.isEmpty(fileUri)) {
                        picImage.setVisibility(View.VISIBLE);
                        picImage.setImageResource(R.drawable.files);
                    }
                    Log.i(tag, " list  " + list + " " + list.size());
                    updateTime.setText(dateFormater.format((bean.getInfo().getUpdateTime())));

                    setAdapter(list);
                    break;
            }
        }
    };

    @OnClick(R.id.tv_baseright)
    public void onClick() {
    }
}
