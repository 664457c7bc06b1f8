/*
 * Builds a screen for filing a deduction: the user writes an explanation, attaches compressed
 * photos and optionally one compressed video, picks a group and a related item, and posts
 * everything to the server. Photos go from the Matisse picker through Luban compression to
 * uploadCard, whose returned paths fill two parallel lists: one shown in the grid, one joined into
 * the submitted image string. A video goes through VideoCompressAsyncTask to upVedio, whose result
 * reaches the UI through the handler. The stored jobType picks the title, the item picker to open,
 * and the flag and item fields that addMoney sends. The pickers must return through
 * onActivityResult before submitting, because addMoney reads the beans they fill.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.JwProjectActivity;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_jk_bean;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.A_videoBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.theaterWork.VideoActivity;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.DownloadProgress;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.ImageToRoundUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.iceteck.silicompressorr.SiliCompressor;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.pgyersdk.crash.PgyCrashManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class Jk_whithoutActivity extends BaseActivity {


    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.line_money2)
    LinearLayout lineMoney2;
    @BindView(R.id.edit_project)
    TextView editProject;


    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.edit_money)
    EditText editMoney;
    @BindView(R.id.edit_group)
    TextView editGroup;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Holds the paths returned by the Matisse picker; only the first entry is ever uploaded.
     */
    private List<String> mPaths;
    /**
     * Server real paths of uploaded photos, shown by the grid adapter. It is kept index-aligned
     * with picStrList, so a delete at one position removes the matching entry from both.
     */
    private List<String> mPaths2;
    @BindView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;


    //动态权限
    final String[] PermissionExlist = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private PostArticleImgAdapter postArticleImgAdapter;
    String videoUri;
    String videoPic;
    Bitmap videophoto;
    String realpic;
    String realpic2;
    /**
     * Group chosen under request code 100; addMoney refuses to submit while this is null.
     */
    TheateBean teamBean;
    /**
     * Item chosen under request code 101 for job types 30 to 32; addMoney reads its id, name and
     * amount.
     */
    A_jk_bean.InfoBean progectBean;
    /**
     * Item chosen under request code 102 for the discipline job types or the "scss25020" jfid.
     */
    A_koukuan.InfoBean koukuanBean;


    /**
     * Brings upload results onto the main thread. Code 4 carries the raw video JSON and code 6
     * carries the combined upload percentage from upVedio.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Stores the server's pic value in videoStr, which addMoney later sends as
                // fileUrl, and shows the local first-frame thumbnail only when the server returned
                // code 1.
                case 4:
                    String jsonDate = (String) msg.obj;
                    Gson gson = new Gson();
                    A_videoBean bean2 = gson.fromJson(jsonDate, A_videoBean.class);
                    videoUri = bean2.getRealPic();
                    videoStr = bean2.getPic();
                    if (bean2.getCode() == 1) {
                        if (videophoto != null) {
                            pic1.setImageBitmap(videophoto);
                        }
                    }
                    Log.i(tag, "视频jsonDate " + jsonDate);

                    break;
                case 6:  //进度
                    int resultProgect = (int) msg.obj;
                    Log.i(tag, "result-- " + resultProgect);
                    // A value of exactly 100 closes the dialog; any other value, including 0,
                    // keeps it open with the new percentage.
                    if (resultProgect == 100) {
                        dismissProgressDialog();
                    } else {
                        showProgressDialog("下载进度：" + resultProgect + "%");
                    }


                    break;
            }
        }
    };
    /**
     * Rebuilt from picStrList on each submit as a semicolon-terminated list.
     */
    String picStr = "";
    String videoStr = "";
    /**
     * Real path of the uploaded video, set in upVedio's success callback and used only for
     * playback on long-press.
     */
    String videoStr1 = "";
    /**
     * Absolute paths of uploaded photos in upload order; these, not mPaths2, are what addMoney
     * submits.
     */
    List<String> picStrList = new ArrayList<>();
    /**
     * Running counters that combine progress across several video uploads into one percentage.
     */
    DownloadProgress progress1 = new DownloadProgress();//进度对象
    /**
     * Read from stored preferences when the activity object is constructed. The literal
     * "scss25020" in this value also enables the discipline flow.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");

    /**
     * Selects the flow: 30, 31 and 32 are monitoring; 1, 2, 3, 10, 11 and 12 are discipline; any
     * other value gets the dormitory title.
     */
    private int jobType = SpUtil.getInt(this, "jobType", 0);
    int job = SpUtil.getInt(this, "jobType", 0);
    /**
     * Picker mode: 99 means the next pick must be a video for pic1; 100 means a photo for the
     * grid.
     */
    int type = 100;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity);

        // The views must be bound before intView, because it uses the bound views.
        ButterKnife.bind(this);
        intView();


    }


    String tag = "监控";
    /**
     * Item id copied from the item chosen under request 102.
     */
    int moneyId = 0;//关联项目id

    private void intView() {
        initRcv();

        // Same job-type grouping as addMoney and the project picker, so the title matches the flag
        // and picker used later.
        if (jobType == 30 || jobType == 31 || jobType == 32) {
            setTitle("监控扣款", "列表");
        }
        else if (jobType == 10 || jobType == 11||jobType == 12 || jobType == 1||jobType == 2||jobType == 3) {
            setTitle("纪委扣款", "列表");
        }
         else {
            setTitle("宿舍扣款", "列表");
        }
        // This second money row is always hidden on this screen.
        lineMoney2.setVisibility(View.GONE);


        // Long-pressing the video thumbnail opens VideoActivity to play the uploaded video from
        // videoStr1. Returning false lets a normal click also reach onClick.
        pic1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!TextUtils.isEmpty(videoStr1)){
                    startActivity(new Intent(Jk_whithoutActivity.this, VideoActivity.class)
                            .putExtra("pic", "无")
                            .putExtra("video", videoStr1));
                }

                return false;
            }
        });
    }


    private void initRcv() {
        // RecyclerView:
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        // Three-column vertical grid for photo thumbnails.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        rcvImg.setLayoutManager(manager);

        // Starts empty. It is only filled by successful uploads, so the grid has no adapter until
        // the first photo comes back.
        mPaths2=new ArrayList<>();


    }


    /**
     * description：单个视频上传
     */

    private void upVedio(File file, String imagePath) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Sends the compressed file as a multipart part named "file" with an MP4 content type.
        params.addBodyParameter("file", file, "video/mp4");
        String url = UrlUtil.uri222;

        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                Log.e(tag, "onResponse: " + result);
                A_videoBean bean = new Gson().fromJson(result, A_videoBean.class);
                int code = bean.getCode();
                String msg = bean.getMsg();
                ToastUtil.showToast(msg);
                dismissProgressDialog();
                // On code 1 the real path is kept for playback and the full JSON goes to handler
                // case 4. Code 5 has no case in the handler.
                if (code == 1) {
                    videoStr1 = bean.getRealPic();
                    handler.obtainMessage(4, result).sendToTarget();
                } else {
                    handler.obtainMessage(5, msg).sendToTarget();
                }

            }


            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                // Percentage of the current request, e.g. current 500 of total 2000 gives
                // (int)(0.25 * 100) = 25.
                int result = (int) ((double) current / total * 100);

                // A total different from the one last seen, at current 0, marks the start of a new
                // upload, so its size is added to the combined total once. For example, two
                // 2000-byte uploads give a combined total of 4000 if the counters start at zero.
                if (progress1.temp != total) {
                    //被第二次被下载
                    if (current == 0) {
                        progress1.temp = total;
                        progress1.total += total;
                    }
                }
                // When a request finishes, its size is added to the finished amount. Otherwise
                // progress is the finished amount plus the bytes of the running request. In the
                // example, 500 bytes into the second upload gives 2500 of 4000, which is 62
                // percent.
                if (result == 100) {
                    progress1.last += total;
                    progress1.current = progress1.last;
                } else {
                    progress1.current = progress1.last + current;
                    showProgressDialog("下载进度：" + result);

                }


                double tempResult = (double) progress1.current / progress1.total;

                progress1.result = (int) (tempResult * 100);
                handler.obtainMessage(6, progress1.result).sendToTarget();
                Log.d(tag, "model result=: " + progress1.current + "/" + progress1.total + " = " + progress1.result + "%");


            }


            @Override
            public void onFailure(HttpException e, String s) {

                Log.d(tag, e.toString() + "AAA" + s);
                dismissProgressDialog();
                ToastUtil.showToast("网络偷懒了");

            }
        });

    }

    /**
     * Uploads a compressed image with the user id, device token, device type and version code.
     * type 1 adds the result to the photo grid; type 2 only records realpic2.
     */
    private void uploadCard(File file, final int type) {
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();


        String id = SpUtil.getString(this, "userId", "");

        params.addBodyParameter("userId", id);

        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("file", file, "image/jpeg/jpg");
        showProgressDialog("正在加载");

        Log.i("zzzzzz", "type  " + type + "  0000000 " + UrlUtil.uphead1);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i("zzzzzz", "type  " + type + "  result " + result);
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                int code = bean.getCode();
                // The absolute path and the real path are appended together, so picStrList and
                // mPaths2 grow in step and delete-by-position stays aligned.
                if (code == 1) {
                    if (type == 1) {
                        picStrList.add(bean.getAbsolutePath());
                        Log.i(tag, "pic2   " + picStr);
                        Log.i("zzzzzz", "pic2 ---  " + bean.getRealPath());
                        realpic = bean.getRealPath();

                        mPaths2.add(realpic);
                        setAdapter();

                    } else if (type == 2) {
                        realpic2 = bean.getRealPath();
                    }
                    dismissProgressDialog();
                    ToastUtil.showToast("上传图片成功");
                } else {
                    // When the server rejects the image, pic1 is reset to the placeholder and the
                    // user is asked to upload again. The progress dialog is dismissed on this
                    // path too.
                    dismissProgressDialog();
                    pic1.setImageResource(R.drawable.sh_pic);
                    ToastUtil.showToast(msg + "请重新上传此图片");
                }

            }


            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();

            }
        });


    }


    /**
     * Checks input in this order: description, at least one photo, group. Only then does it build
     * the request. Each failed check shows a toast and sends nothing.
     */
    private void addMoney() {
        picStr = "";
        // Joins with a trailing separator, e.g. ["a.jpg","b.jpg"] becomes "a.jpg;b.jpg;", so an
        // empty list gives an empty string and fails the photo check.
        for (int i = 0; i < picStrList.size(); i++) {
            picStr += picStrList.get(i) + ";";
        }
        String dec = editDec.getText().toString().trim();
        if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("扣款说明不能为空");

        } else if (TextUtils.isEmpty(picStr)) {
            ToastUtil.showToast("图片不能为空");
        } else if (teamBean == null) {
            ToastUtil.showToast("请选择集团军");
        } else {
            String money = editMoney.getText().toString();
            int myId = SpUtil.getInt(this, "userInfoId", 0);
            String id = SpUtil.getString(this, "userId", "");


            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");


            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("groupId", teamBean.getGroupId() + "");
            params.addBodyParameter("deductions", dec);
            params.addBodyParameter("proveImgs", picStr);
            // videoStr is still empty when no video was uploaded.
            params.addBodyParameter("fileUrl", videoStr);

            // The monitoring types send flag "1" and take item id, name and amount from
            // progectBean.
            if (jobType == 30 || jobType == 31 || jobType == 32) {
                if (progectBean == null) {
                    ToastUtil.showToast("请选择关联项目");
                    return;
                }
                params.addBodyParameter("flag", "1");
                params.addBodyParameter("itemId", progectBean.getItemId() + "");
                params.addBodyParameter("itemName", progectBean.getItemName());
                params.addBodyParameter("totalMoney", progectBean.getAmount() + "");

            } else if (jobType == 10 || jobType == 11||jobType == 12 || jobType == 1||jobType == 2||jobType == 3||jfid.equals("scss25020")) {
                if(jfid.equals("scss25020")){
                    params.addBodyParameter("flag", "2");
                }else {
                    params.addBodyParameter("flag", "0");
                }

                if (koukuanBean == null) {
                    ToastUtil.showToast("请选择关联项目");
                    return;
                }
                String edTmoney = textMoney.getText().toString().trim();
                double amount = Double.parseDouble(edTmoney);
                params.addBodyParameter("totalMoney", amount + "");
                params.addBodyParameter("itemId",  koukuanBean.getItemId() + "");
                params.addBodyParameter("itemName", koukuanBean.getItemName());
                Log.i(tag, "videoStr  " + videoStr + "  amount  " + amount);
            }


            showProgressDialog("正在加载");
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.AddmonryProject, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    String result = responseInfo.result.toString();
                    Log.i(tag, "result " + result);
                    A_baseBean bean = new Gson().fromJson(result, A_baseBean.class);
                    ToastUtil.showToast(bean.getMsg());
                    dismissProgressDialog();
                    // Success closes the screen. Otherwise picStr is cleared, although the next
                    // submit rebuilds it anyway.
                    if (bean.getCode() == 1) {
                        finish();
                    } else {
                        picStr = "";
                    }

                }


                @Override
                public void onFailure(HttpException e, String s) {
                    picStr = "";
                    dismissProgressDialog();
                    // Re-enables the submit button and clears the joined string so a later retry
                    // starts fresh.
                    btnQuite.setEnabled(true);
                    ToastUtil.showToast("网络偷懒了");
                }
            });

        }
    }

    /**
     * Builds a new adapter over mPaths2 on every successful upload. It hides the add-photo button
     * once nine images are shown.
     */
    private void setAdapter() {
        postArticleImgAdapter = new PostArticleImgAdapter(this, "", mPaths2);

        rcvImg.setAdapter(postArticleImgAdapter);

        if (mPaths2.size() >= 9) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
        postArticleImgAdapter.setDeleteItemOnclick(new PostArticleImgAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Removes the same index from both lists, keeping display and submission in step,
                // then shows the add button again because the count has dropped below nine.
                mPaths2.remove(position);
                picStrList.remove(position);
                pic.setVisibility(View.VISIBLE);
                Log.i(tag, " mpath  " + String.valueOf(mPaths2));
                postArticleImgAdapter.notifyDataSetChanged();
            }
        });


    }


    /**
     * description：压缩图片
     */


    private void upPicture(String path) {
        // In video mode, only a path ending in "mp4" is accepted. Photo mode always uploads as
        // type 1.
        if (type == 99) {
            if (!path.endsWith("mp4")) {
                ToastUtil.showToast("只能选择视频");
            } else {
                //压缩视频
                upVideo(path);
            }

        } else {
            upPictures(path, 1);
        }

    }

    /**
     * Compresses the video into an app folder under external storage. mkdirs returns false when
     * the folder already exists, so isDirectory is also checked before starting.
     */
    private void upVideo(String path) {
        //压缩视频

        File videoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getPackageName() + "/media/videos");
        Log.i(tag, "f " + videoDir.getName());
        boolean mkdirs = videoDir.mkdirs();
        if (mkdirs || videoDir.isDirectory()) {

            progress.setVisibility(View.VISIBLE);
            //压缩视频
            new VideoCompressAsyncTask(this).execute(path, videoDir.getPath());

        }


    }

    /**
     * Compresses the image with Luban into the external storage root. The parameter type is passed
     * to uploadCard unchanged.
     */
    private void upPictures(String path, int type) {
        //压缩图片
        Luban.with(this)
                .load(path)
                .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String filePath) {
                        // Every compressed image gets the same fixed name, so each compression in
                        // that folder uses one shared file name.
                        return "head_photo_img";
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        file.getParentFile().mkdirs();
                        //上传图片
                        uploadCard(file, type);

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("未找到图片");
                    }
                }).launch();


    }


    @OnClick({R.id.edit_group, R.id.pic1, R.id.pic, R.id.btn_quite, R.id.edit_project, R.id.tv_baseright})
    public void onClick(View view) {
        switch (view.getId()) {
            // Switches to photo mode and opens the picker only when every permission in
            // PermissionExlist is granted; otherwise it asks for them with request code 2.
            case R.id.pic:    //上传图片
                type = 100;
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.btn_quite: //提交
                // ButtonUtils decides whether the tap is a quick repeat. Only a non-repeated tap
                // reaches addMoney.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    addMoney();
                }else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }

                break;

            case R.id.tv_baseright:
                //扣款记录
                int infolid = SpUtil.getInt(this, "userInfoId", 0);

                // Opens the deduction record list with fixed filter extras and the stored user
                // info id as a string.
                startActivity(new Intent(this, MoneyProject1.class)
                        .putExtra("type1", "filter3")
                        .putExtra("type", "3")
                        .putExtra("infold", infolid+""));
                break;

            case R.id.pic1:
                // Switches to video mode before opening the same picker, so upPicture rejects
                // anything that is not an mp4.
                type = 99;
                //选择图片或者视频
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.edit_group:    //集团军
                startActivityForResult(new Intent(this, GroupTeanActivity.class), 100);
                break;

            case R.id.edit_project:    //关联项目
                // The item picker and its request code follow the job type: 101 opens
                // JKongItemActivity with type "5", and 102 opens JwProjectActivity. Job types
                // outside these groups open nothing unless jfid is "scss25020".
                if (jobType == 30 || jobType == 31 || jobType == 32) {
                    //监控
                    startActivityForResult(new Intent(this, JKongItemActivity.class).putExtra("type", "5"), 101);

                } else if (jobType == 10 || jobType == 11||jobType == 12  || jobType == 1 || jobType == 2||jobType == 3) {
                    //纪委
                    startActivityForResult(new Intent(this, JwProjectActivity.class), 102);
                }
                else if(jfid.equals("scss25020")){
                    startActivityForResult(new Intent(this, JwProjectActivity.class), 102);
                }


                break;


        }
    }

    /**
     * Returns true when the local time is between 06:00 and 22:00 inclusive, e.g. 22:00 gives 1320
     * <= 1320 and passes, while 22:01 gives 1321 and fails.
     */
    private boolean booleTime() {
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int minutOfDay = hour * 60 + minute;
        final int start = 6 * 60;
        final int end = 22 * 60;
        if (minutOfDay >= start && minutOfDay <= end) {
            Log.i(tag, "内");
            return true;
        } else {
            Log.i(tag, "外");
            return false;
        }
    }

    /**
     * Shows both photos and videos, allows up to three picks and camera capture, and reports back
     * under request code 11.
     */
    private void selectPhone() {
        // 启动相册 .... 用到类：Matisse、MimeType、GlideEngine
        Matisse.from(Jk_whithoutActivity.this)
                .choose(MimeType.ofAll())//照片视频全部显示
                .countable(false)//有序选择图片 123456...
                .capture(true)   //选择照片时，是否显示拍照
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider")) //参数1 true表示拍照存储在共有目录，false表示存储在私有目录；参数2与 AndroidManifest中authorities值相同
                .maxSelectable(3)// 配置选择图片的数量
                .theme(R.style.Matisse_Zhihu)// 主题
                .thumbnailScale(0.85f)// 缩放比例
                .imageEngine(new GlideEngine())// 使用的图片加载引擎
                .forResult(11);// 设置作为标记的请求码
        Log.i(tag, "开始调用  ");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group and item results are read only when the picker returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 100:
                    TheateBean pickedTeam = (TheateBean) bundle.getSerializable("groupBean");
                    Log.i(tag, "集团军名" + pickedTeam.getGroupName() + "---" + pickedTeam.getGroupId());

                    // A group id of "0" is refused with a toast and the label is left unchanged.
                    if (pickedTeam.getGroupId().equals("0")) {
                        ToastUtil.showToast("不能选择非集团军");
                        return;
                    }
                    teamBean = pickedTeam;


                    editGroup.setText(teamBean.getGroupName());
                    break;
                case 101:  //监控
                    progectBean = (A_jk_bean.InfoBean) bundle.getSerializable("progectBean");


                    // Shows the monitoring item and copies its amount into textMoney for display.
                    editProject.setText(progectBean.getItemName());
                    textMoney.setText(progectBean.getAmount() + "");
                    Log.i(tag, "项目" + progectBean.getItemName());
                    break;
                case 102:  //纪委
                    koukuanBean = (A_koukuan.InfoBean) bundle.getSerializable("progectBean");
                    moneyId = koukuanBean.getItemId();
                    editProject.setText(koukuanBean.getItemName());
                    // The amount written here is what addMoney parses as totalMoney in the
                    // discipline flow.
                    textMoney.setText(koukuanBean.getAmount() + "");
                    Log.i(tag, "itemName  " + koukuanBean.getItemName());
                    break;

            }
        }


        // Request 11 is handled outside the RESULT_OK check, so a cancelled pick with no data
        // shows the retry toast. Only the first selected path is uploaded, even when up to three
        // were picked.
        if (requestCode == 11) {
            if (requestCode == 11) {  //选照片

                if (data == null) {
                    ToastUtil.showToast("请重新选择图片");
                } else {
                    mPaths = Matisse.obtainPathResult(data);

                    //上传图片
                    upPicture(mPaths.get(0).toString());

                }

            }
        }
    }

    //自定义进度条视频压缩开始。结束 回调
    class VideoCompressAsyncTask extends AsyncTask<String, Integer, String> {

        Context mContext;

        /**
         * Keeps the context that SiliCompressor needs on the background thread.
         */
        public VideoCompressAsyncTask(Context context) {
            mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {

                // paths[0] is the source video and paths[1] is the output folder. If a
                // URISyntaxException is reported, the returned path stays null.
                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);


            } catch (URISyntaxException e) {
                PgyCrashManager.reportCaughtException(getApplication(), e);
                e.printStackTrace();
            }
            return filePath;

        }


        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            File imageFile = new File(compressedFilePath);

            // Converts bytes to KB, switching to MB at 1024 KB, e.g. 2048 KB is logged as "2.0
            // MB". The value is only logged.
            float length = imageFile.length() / 1024f; // Size in KB
            String value;
            //获取视频第一帧图片
            videophoto = ImageToRoundUtil.getVideoThumbnail(compressedFilePath);
            Log.i(tag, "视频地址    " + videoPic + "   " + compressedFilePath);

            // Hides the spinner shown in upVideo before the upload starts. The first-frame bitmap
            // saved just above is shown later by handler case 4.
            progress.setVisibility(View.GONE);

            if (length >= 1024) {
                value = length / 1024f + " MB";

            } else value = length + " KB";
            Log.i(tag, "value  " + value);
            // Uploads the compressed file. The second argument is not used by upVedio.
            upVedio(imageFile, "");//上传压缩后的地址
        }
    }
}
