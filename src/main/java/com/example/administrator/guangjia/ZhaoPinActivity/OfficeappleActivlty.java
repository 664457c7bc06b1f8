/*
 * Runs an appeal form: the user types a description, attaches images and submits both to a server
 * endpoint chosen from the job extra. Adding an image goes from the add_pic click to a permission
 * check, the Matisse picker, onActivityResult, Luban compression and then uploadCard, whose
 * success appends the returned paths to two parallel lists and redraws the grid through
 * setAdapter. The submit button calls verify, which joins the uploaded paths and posts them with
 * the description and ids from the passed bean. intview must run before any upload, since it
 * creates mPaths2 and sets bean, job, type and uri, which later steps read.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.adpater.UriAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class OfficeappleActivlty extends BaseActivity {

    /**
     * Paths returned by the picker for the latest selection; only the first entry is used.
     */
    private List<String> mPaths;
    /**
     * Real paths of uploaded images shown in the grid. They stay index-aligned with picStrList,
     * because both lists are appended together on upload and removed together on delete.
     */
    private List<String> mPaths2;

    private UriAdapter mAdapter;
    @BindView(R.id.add_pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    private PostArticleImgAdapter postArticleImgAdapter;
    String realpic, ticid, type, job, uri;
    String picStr = "";
    /**
     * Absolute paths returned by the upload call, joined into picStr when the appeal is submitted.
     */
    List<String> picStrList = new ArrayList<>();
    /**
     * Storage read, storage write and camera, all checked together before the picker opens.
     */
    final String[] PermissionExlist = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    A_moneyBean.InfoBean bean;

    String tag = "申诉";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appeal);
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        setTitle("申诉", "");
        // Three-column vertical grid for image thumbnails.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        // bean, type and job come from the launching Intent; verify reads all three, and job picks
        // the submit endpoint below.
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        type = getIntent().getStringExtra("type");
        job = getIntent().getStringExtra("job");
        Log.i(tag, "type  " + type + "  job  " + job);

        mPaths2 = new ArrayList<>();
        // job "3" targets the SH_jiwei endpoint keyed by vdId; job "4" targets the officeSh
        // endpoint keyed by ticketId.
        if (job.equals("3")) {
            ticid = bean.getVdId() + "";
            uri = UrlUtil.SH_jiwei;
        } else if (job.equals("4")) {
            ticid = bean.getTicketId() + "";
            uri = UrlUtil.officeSh;
        }
    }

    /**
     * Posts one compressed image as a multipart body, with the user id stored in SpUtil and the
     * device fields, under a progress dialog that both callbacks close.
     */
    private void uploadCard(File f) {
        showProgressDialog("正在加载");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", f, "image/jpeg/jpg");
        Log.i(tag, "name  " + f.getName() + "  file  " + f);
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String response = responseInfo.result.toString();
                dismissProgressDialog();
                A_pic group = new Gson().fromJson(response, A_pic.class);
                String message = group.getMsg();
                int code = group.getCode();
                // On code 1 the absolute path goes to picStrList for submission and the real path
                // to mPaths2 for display, then the grid is rebuilt; any other code only shows the
                // server message.
                if (code == 1) {
                    realpic = group.getRealPath();
                    picStrList.add(group.getAbsolutePath());
                    Log.i(tag, " realpic  " + realpic);
                    realpic = group.getRealPath();
                    mPaths2.add(realpic);
                    setAdapter();
                } else {
                    ToastUtil.showToast(message);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    private void verify() {

        // A description that is blank after trimming stops submission with a toast and sends no
        // request.
        String dec = editDec.getText().toString().trim();

        if (TextUtils.isEmpty(dec)) {

            ToastUtil.showToast("描述不能为空");

        } else {
            // picStr is reset first so repeated submits do not append twice. Each path gets a
            // trailing semicolon, so uploads a and b give "a;b;" and no uploads give an empty
            // string.
            picStr = "";
            for (int i = 0; i < picStrList.size(); i++) {
                picStr += picStrList.get(i) + ";";
            }
            Log.i(tag, "flag   " + bean.getFlag() + "   picStr--" + picStr);
            String id = SpUtil.getString(this, "userId", "");
            HttpUtils httpUtils = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", id + "");
            params.addBodyParameter("verCode", UrlUtil.code);

            params.addBodyParameter("type", type);
            Log.i(tag, "type   " + type);
            // The image key depends on type: "113" uses partyImg, "120" uses partyAppealImg, and
            // every other value, "10" included, uses vdIdappealImg.
            if (type.equals("113")) {
                params.addBodyParameter("partyImg", picStr);
            } else if (type.equals("120")) {
                params.addBodyParameter("partyAppealImg", picStr);
            } else {
                params.addBodyParameter("vdIdappealImg", picStr);
            }
            // The description key follows type too: "10" uses lawReason, "113" partyReason, "120"
            // partyAppealReason, and anything else managerAppeal.
            if (type.equals("10")) {
                params.addBodyParameter("lawReason", dec);
            } else if (type.equals("113")) {
                params.addBodyParameter("partyReason", dec);
            } else if (type.equals("120")) {
                params.addBodyParameter("partyAppealReason", dec);
            } else {
                Log.e("hhhhhhhhhhh", "verify: " + type);
                params.addBodyParameter("managerAppeal", dec);
            }


            // job "3" sends vdId and flag from the bean; any other job sends ticketId and repeats
            // picStr as appealImgs.
            if (job.equals("3")) {
                params.addBodyParameter("vdId", bean.getVdId() + "");
                params.addBodyParameter("flag", bean.getFlag() + "");
            } else {
                params.addBodyParameter("ticketId", bean.getTicketId() + "");
                params.addBodyParameter("appealImgs", picStr);
            }

            // Posts to the uri chosen in intview. A reply with code 1 closes the screen; any other
            // code shows the server message.
            httpUtils.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    dismissProgressDialog();
                    String response = (String) responseInfo.result.toString();
                    A_moneyBean group = new Gson().fromJson(response, A_moneyBean.class);
                    Log.i(tag, " getDataList response" + response);
                    int status = group.getCode();
                    String message = group.getMsg();
                    if (status == 1) {
                        ToastUtil.showToast("成功了");
                        finish();
                    } else {
                        ToastUtil.showToast(message);

                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    dismissProgressDialog();
                    ToastUtil.showToast("有误：" + s);
                }
            });
        }
    }

    @OnClick({R.id.btn_quite, R.id.add_pic})
    public void onClick(View view) {
        // Both buttons reach here through the debouncing listeners that the view binding sets up.
        switch (view.getId()) {
            case R.id.btn_quite:
                verify();
                break;
            case R.id.add_pic:
                // The picker opens only when all three permissions are already granted; otherwise
                // PermissionsUtil.setEXTERNAL is asked for them instead of opening the picker.
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens Matisse for one image, with camera capture through the app's file provider;
     * the result returns to onActivityResult under request code 11.
     */
    private void selectPhone() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(false)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 11 is handled; cancelled or other results do nothing.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == 11) {
                    mPaths = Matisse.obtainPathResult(data);
                    String s = mPaths.get(0).toString();
                    // Every branch breaks, so only the first path s is examined: a .mp4 ends in a
                    // toast, and anything else goes to upPictures.
                    for (int i = 0; i < mPaths.size(); i++) {
                        if (s.endsWith(".mp4")) {  //选择视频
                            ToastUtil.showToast("抱歉，只能上传图片");
                            break;
                        } else {      //选择图片和Gif
                            upPictures(s, 1);
                            break;
                        }
                    }
                }
            default:
                break;
        }
    }

    /**
     * Compresses the chosen image with Luban into the external storage root and hands the result
     * to uploadCard; .mp4 paths are refused again here.
     */
    private void upPictures(String mPaths, int i) {
        if (mPaths.endsWith(".mp4")) {
            ToastUtil.showToast("抱歉只能选择图片");
        } else {
            Luban.with(this)
                    .load(mPaths)
                    .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String s) {
                            // Every compressed output is given this same file name.
                            String str = "head_photo_img";
                            return str;
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Makes sure the output directory exists before the file is uploaded.
                    file.getParentFile().mkdirs();
                    uploadCard(file);
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtil.showToast("未找到图片");
                }
            }).launch();
        }
    }


    /**
     * Builds a fresh adapter over mPaths2 on each upload and hides the add button once nine or
     * more images are listed, so eight keep it visible and a ninth hides it.
     */
    private void setAdapter() {

        Log.i(tag, "size   " + mPaths2.size());
        postArticleImgAdapter = new PostArticleImgAdapter(this, "", mPaths2);
        rcvImg.setAdapter(postArticleImgAdapter);
        if (mPaths2.size() >= 9) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }

        postArticleImgAdapter.setDeleteItemOnclick(new PostArticleImgAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Removes the same position from both lists to keep them aligned, then shows the
                // add button again because the count has dropped.
                mPaths2.remove(position);
                picStrList.remove(position);
                pic.setVisibility(View.VISIBLE);
                Log.i(tag, " mpath  " + String.valueOf(mPaths2) + "  mPaths2 " + String.valueOf(mPaths2));

                postArticleImgAdapter.notifyDataSetChanged();
            }
        });

    }

}
