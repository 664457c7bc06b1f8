/*
 * Shows the details of one monitoring or dormitory deduction record that arrives as the
 * "moneyBean" intent extra. intView reads the bean, sets the title and starts getDate, which posts
 * the record's vdId with the device and user parameters. On code 1 the raw JSON goes to the
 * handler as message 100. handleMessage parses it with Gson, fills the text fields, decides
 * whether to show the video icon and turns the proof paths into a three-column image grid.
 * videoUri is shared between handleMessage, which writes it, and the pic1 click listener, which
 * reads it.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_MoneyDetial;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.theaterWork.VideoActivity;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Jk_whithoutDetialActivity extends BaseActivity {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.pic1)
    ImageView pic1;
    /**
     * Prefix joined to every proof path in handleMessage, so each grid entry is a full address.
     */
    String picHead = UrlUtil.picHead;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.edit_group)
    TextView editGroup;
    @BindView(R.id.edit_project)
    TextView editProject;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Assigned in intView before getDate runs, because getDate reads getVdId from it. A missing
     * extra makes bean.getFlag() throw a NullPointerException.
     */
    A_moneyBean.InfoBean bean;
    /**
     * Null until the response is handled, so a tap on pic1 before then only shows the "video
     * empty" toast.
     */
    String videoUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        initRcv();
        // The deduction description is display-only on this screen.
        editDec.setEnabled(false);
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        // Only flag values 1 and 2 call setTitle; any other value skips the call.
        if (bean.getFlag() == 1) {
            setTitle("监控扣款详情", "");
        } else if (bean.getFlag() == 2) {
            setTitle("宿舍扣款详情", "");

        }
        btnQuite.setVisibility(View.GONE);
        // Must run after bean is set, since the request body includes bean.getVdId().
        getDate();
        pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(videoUri)) {
                    ToastUtil.showToast("视频为空");
                } else {
                    // The address handed to VideoActivity is UrlUtil.picHead followed by whatever
                    // videoUri holds at tap time.
                    startActivity(new Intent(Jk_whithoutDetialActivity.this, VideoActivity.class)
                            .putExtra("video", UrlUtil.picHead + videoUri)
                            .putExtra("pic", "无"));
                }
            }
        });
    }

    private void initRcv() {
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        // Three spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so images
        // fill rows of three.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        mPaths2 = new ArrayList<>();
    }

    final String[] PermissionExlist = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};


    private List<String> mPaths;
    private List<String> mPaths2;

    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        // tag(this) labels the request with this activity so OkGo can cancel it by tag. Parsing of
        // the body is left to the handler.
        OkGo.<String>post(UrlUtil.monryProjectDetial).tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .params("vdId", "" + bean.getVdId())
                .execute(new StringDialogCallback(this) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        Log.i(tag, "result " + result);
                        JSONObject jsonObj;
                        try {
                            jsonObj = new JSONObject(result);
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast("成功了");
                                // Sends the whole response string rather than parsed fields; the
                                // what value 100 must match the case in handleMessage.
                                handler.obtainMessage(100, result).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            // JSON failures are reported through PgyCrashManager and printed, and
                            // the screen is left unfilled.
                            PgyCrashManager.reportCaughtException(getApplication(), e);//蒲公英的BUG抓取
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast("出错了");

                    }
                });
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing any grid shown before; only
     * data reaches the adapter.
     */
    private void setAdapter(List<String> data, List<String> data2) {
        Log.i(tag, "picPath ==== " + data);
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, 1));
        postArticleImgAdapter = new PostArticleImgAdapter(this, "详情", data);
        rcvImg.setAdapter(postArticleImgAdapter);
    }

    String tag = "监控详情";
    /**
     * The no-argument Handler binds to the Looper of the thread creating the activity, so
     * handleMessage runs there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_MoneyDetial bean = new Gson().fromJson(result, A_MoneyDetial.class);
                    editGroup.setText(bean.getInfo().getGroupName());
                    editProject.setText(bean.getInfo().getItemName());
                    editDec.setText(bean.getInfo().getDeductions());
                    String picr = bean.getInfo().getProveImgs();
                    List<String> list = new ArrayList<>();
                    Log.i(tag, "===-picr==" + picr);
                    // fileUrl decides whether the video icon and title are shown; a proof entry
                    // below that is a video replaces videoUri and shows them too.
                    videoUri = bean.getInfo().getFileUrl();
                    if (!TextUtils.isEmpty(videoUri)) {
                        pic1.setImageResource(R.drawable.video);
                        pic1.setVisibility(View.VISIBLE);
                        videoTitle.setVisibility(View.VISIBLE);
                        Log.i(tag, "videoUri ==" + videoUri);
                    } else {
                        pic1.setVisibility(View.GONE);
                        videoTitle.setVisibility(View.GONE);
                    }
                    // For "a.jpg;b.mp4" the list becomes picHead+"a.jpg" and picHead+"b.mp4", and
                    // videoUri becomes "b.mp4". String.split drops trailing empty pieces,
                    // so "a.jpg;" gives one entry. A non-empty string without ";" becomes a single
                    // entry; an empty one adds nothing. A null proveImgs throws here.
                    if (picr.contains(";")) {
                        String spStr[] = picr.split(";");
                        for (int i = 0; i < spStr.length; i++) {
                            Log.i(tag, "===---==" + picHead + spStr[i]);
                            // A .mp4 entry replaces videoUri and is still added to the image list.
                            if (spStr[i].contains(".mp4")) {
                                videoUri = spStr[i];
                                pic1.setImageResource(R.drawable.video);
                                pic1.setVisibility(View.VISIBLE);
                                videoTitle.setVisibility(View.VISIBLE);
                            }
                            list.add(picHead + spStr[i]);
                        }
                    } else if (!TextUtils.isEmpty(picr)) {
                        list.add(picHead + picr);
                    }
                    Log.i(tag, " videoUri  " + picHead + videoUri);
                    setAdapter(list, mPaths);
                    break;
            }
        }
    };


}
