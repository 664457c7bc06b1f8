/*
 * Collects a ten-day summary and posts it to the server, either as typed text with photos (type 0)
 * or as an uploaded document with optional photos (type 1). Photos are picked with Matisse,
 * compressed by Luban and uploaded one at a time. Each successful upload appends to two parallel
 * lists: one feeds the thumbnail grid, the other feeds the submit request. Documents come back
 * through onActivityResult, are resolved to a File and uploaded through OkGoUtil, whose onSuccess
 * callback stores the server path in docPath. Submitting is gated by a double-click guard and an
 * 08:00–17:00 window, and postDate reads the ids saved in SpUtil before building the request.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.gaga.utils.Consant;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.util.BitmapUtils;
import com.example.administrator.guangjia.util.FileUtils;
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
import com.pgyersdk.crash.PgyCrashManager;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class Summary10th extends BaseActivity implements HttpCallback {
    /**
     * Log tag used by every Log call in this activity.
     */
    String tag = "十日总结";
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_dec)
    EditText editDec;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;


    /**
     * uri2 accumulates every URI returned by the photo picker across picks, while uri1 holds only
     * the latest result.
     */
    private List<Uri> uri1, uri2;

    /**
     * mPaths holds the local paths from the last picker result; mPaths2 holds the server real
     * paths of uploaded images and is the list the thumbnail grid displays.
     */
    private List<String> mPaths, mPaths2;
    /**
     * Permissions checked before the photo picker opens; if any is missing, PermissionsUtil is
     * asked to request them with request code 2.
     */
    final String[] PermissionExlist = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Semicolon-joined image paths, rebuilt from picStrList each time postDate runs.
     */
    String picStr = "";

    @BindView(R.id.pic_doc)
    ImageView picDoc;
    @BindView(R.id.word_line)
    RelativeLayout wordLine;
    @BindView(R.id.word_zi1)
    Button wordZi1;
    @BindView(R.id.word_zj)
    Button wordZj;
    @BindView(R.id.common_zj)
    Button commonZj;
    @BindView(R.id.common_line)
    RelativeLayout commonLine;

    /**
     * Readable path of the uploaded document taken from the upload reply, passed to
     * ReadDocActivity when the document icon is tapped.
     */
    String readPath = "";
    /**
     * Document resolved from a picker result; each path helper may fill it, and onActivityResult
     * runs the next helper only while it is still null.
     */
    private File file;
    /**
     * Server path of the uploaded document; postDate refuses to submit in document mode while this
     * is empty.
     */
    String docPath;
    /**
     * Form fields and file parts for upFile1; both maps are reused and cleared on every upload.
     */
    Map<String, String> map = new HashMap<>();
    Map<String, File> files = new HashMap<>();
    private String path = "";
    String filePath;
    String fileName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ten_zongjie);
        ButterKnife.bind(this);
        initRcv();

    }

    /**
     * Sets the title bar, the grid and the image lists, and wires the submit button. It runs once
     * from onCreate after ButterKnife binding, so the bound views already exist.
     */
    private void initRcv() {
        setTitle("十日总结", "列表");
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        // Three-column vertical staggered grid for the uploaded image thumbnails.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        uri1 = new ArrayList<>();
        uri2 = new ArrayList<>();

        // Must exist before the first upload reply, because uploadCard appends to it and
        // setAdapter binds it.
        mPaths2 = new ArrayList<>();
        btnQuite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The double-click guard keyed on the button id stops one tap from sending the
                // summary twice; the time window is checked only after it passes.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    if (booleTime()) {
                        postDate();
                    } else {
                        ToastUtil.showToast("提交时间为，早上八点-晚上五点");
                    }
                }

            }
        });
    }

    /**
     * Validates input, then posts the summary. dsId and userInfoId read as 0 when never saved, and
     * a userInfoId of 0 stops submission with the same toast whatever dsId is.
     */
    private void postDate() {
        int disd, infold;
        disd = SpUtil.getInt(Summary10th.this, "dsId", 0);
        infold = SpUtil.getInt(Summary10th.this, "userInfoId", 0);
        String id, summary;
        id = SpUtil.getString(this, "userId", "");

        Log.i(tag, "disd  " + disd + " summary  summaryImgs " + picStr + " userId " + id);
        summary = editDec.getText().toString();
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        if (disd != 0 && infold == 0) {
            ToastUtil.showToast("请请联系经理绑定人事档案，并重新登录");
        } else if (infold == 0) {
            ToastUtil.showToast("请请联系经理绑定人事档案，并重新登录");
        } else {

            // Rebuilds picStr from scratch so images deleted in the grid drop out; for picStrList
            // ["a","b"] the loop gives "a;b;", trailing separator included.
            picStr = "";
            for (int i = 0; i < picStrList.size(); i++) {
                picStr += picStrList.get(i) + ";";
            }
            params.addBodyParameter("userId", id);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("verCode", UrlUtil.code);
            // With no dsId the key is still sent with an empty value, so the request always
            // carries both dsId and infoId.
            if (disd != 0) {
                params.addBodyParameter("dsId", disd + "");
                params.addBodyParameter("infoId", infold + "");
            } else {
                params.addBodyParameter("dsId", "");
                params.addBodyParameter("infoId", infold + "");
            }

            // Text mode requires a non-empty summary and, when sf is 2 or 3, at least one uploaded
            // image; only this mode sends the typed summary.
            if (type == 0) {
                if (TextUtils.isEmpty(summary)) {
                    ToastUtil.showToast("总结内容不能为空");
                    return;
                } else if (sf == 2 || sf == 3) {
                    if (picStrList.size() == 0) {
                        ToastUtil.showToast("图片不能为空");
                        return;
                    }
                }
                params.addBodyParameter("summary", summary);
                params.addBodyParameter("summaryImgs", picStr);
            } else {
                if (sf == 2) {
                } else if (sf == 3) {
                }
                // Document mode sends any uploaded images plus docPath, and does not send the text
                // field.
                params.addBodyParameter("summaryImgs", picStr);
                if (TextUtils.isEmpty(docPath)) {
                    ToastUtil.showToast("文档文件不能为空");
                    return;
                }
                params.addBodyParameter("fileUrl", docPath);

            }


            showProgressDialog("正在加载");
            // The reply is parsed as A_moneyBean; code 1 closes the screen, and any other code
            // shows the server message and keeps the form for another try.
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.tenthZongjie, params, new RequestCallBack<Object>() {
                @Override
                public void onSuccess(ResponseInfo<Object> responseInfo) {
                    String result = responseInfo.result.toString();
                    Log.i(tag, "result--" + result);
                    dismissProgressDialog();
                    A_moneyBean bean = new Gson().fromJson(result, A_moneyBean.class);
                    int code = bean.getCode();
                    String msg = bean.getMsg();
                    dismissProgressDialog();
                    if (code == 1) {
                        btnQuite.setEnabled(true);
                        ToastUtil.showToast("成功了");
                        finish();
                    } else {
                        btnQuite.setEnabled(true);
                        ToastUtil.showToast(msg);
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    ToastUtil.showToast("有误");
                    Log.i(tag, "result--" + e + "  s  " + s);
                    dismissProgressDialog();
                }
            });
        }
    }

    String realpic;

    /**
     * Uploads one compressed image with the user and device fields. On code 1, the server's
     * absolute path goes into picStrList and its real path into mPaths2 at the same index, and
     * then the grid is rebuilt.
     */
    private void uploadCard(File file) {

        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id;
        id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        Log.i(tag, "name  " + file.getName() + "  file  " + file);
        showProgressDialog("正在加载");
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                realpic = bean.getRealPath();
                Log.i(tag, "    realpic   " + realpic + "   picStr " + picStr);
                String msg = bean.getMsg();
                if (bean.getCode() == 1) {
                    picStrList.add(bean.getAbsolutePath());
                    mPaths2.add(realpic);
                    setAdapter();
                    dismissProgressDialog();
                    ToastUtil.showToast("上传图片成功");
                } else {
                    dismissProgressDialog();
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
     * Rejects paths ending in .mp4, since the picker allows any media type, and compresses
     * everything else before upload.
     */
    private void upPictures(String path) {
        if (path.endsWith(".mp4")) {
            ToastUtil.showToast("抱歉只能选择图片");
        } else {
            // Luban writes the compressed copy to the external storage root under a fixed name, so
            // every new photo reuses the same output file.
            Luban.with(this)
                    .load(path)
                    .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            return "head_photo_img";
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Makes sure the output folder exists before the file is handed to
                            // uploadCard.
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
     * Uploads a document with OkHttp as a multipart part named file, labelled application/msword
     * for any chosen file.
     */
    private void upFile(File file) {
        Log.i(tag, "文档上传--- " + file.getName());
        showProgressDialog("正在加载");
        OkHttpClient client = new OkHttpClient();

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/msword"), file));
        //创建RequestBody

        RequestBody body = builder.build();

        Request request = new Request.Builder().post(body).url(UrlUtil.uri222).build();
        Call call = client.newCall(request);
        // enqueue runs its callbacks on an OkHttp worker thread, so the reply is passed to handler
        // as message 100 instead of touching views here.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                Log.i(tag, "文档上传失败 " + e);
                dismissProgressDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonDate = response.body().string();
                dismissProgressDialog();
                handler.obtainMessage(100, jsonDate).sendToTarget();
                Log.i(tag, jsonDate);
            }
        });
    }

    /**
     * Runs on the main thread and parses the document upload reply as A_pic. On code 1 it stores
     * docPath and readPath and shows the open icon; otherwise it shows the close icon and the
     * server message.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String msgs = msg.obj.toString();
                    A_pic bean = new Gson().fromJson(msgs, A_pic.class);
                    String errMsg = bean.getMsg();
                    if (bean.getCode() == 1) {
                        ToastUtil.showToast("成功了");
                        docPath = bean.getPic();
                        readPath = bean.getRealPic();
                        picDoc.setImageResource(R.drawable.open);

                    } else {
                        picDoc.setImageResource(R.drawable.close);
                        ToastUtil.showToast(errMsg);
                    }
                    break;
            }
        }
    };

    /**
     * Builds a fresh adapter over mPaths2 after each change and hides the add-photo button once
     * nine images are uploaded; for example, the ninth successful upload hides it.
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
            public void onItemClick(View view, int position) {
                // Removing the same index from mPaths2 and picStrList keeps the displayed images
                // and the submitted paths in step; any removal frees a slot, so the add button is
                // shown again.
                mPaths2.remove(position);
                picStrList.remove(position);
                pic.setVisibility(View.VISIBLE);
                Log.i(tag, " mpath  " + mPaths2 + "  mPaths2 " + mPaths2);
                postArticleImgAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled pickers fall through the switch with no
        // action.
        switch (resultCode) {
            case RESULT_OK:
                // Request 11 is the Matisse photo picker, limited to one item, so only the first
                // path is uploaded.
                if (requestCode == 11) {
                    mPaths = Matisse.obtainPathResult(data);
                    uri1 = Matisse.obtainResult(data);
                    uri2.addAll(uri1);
                    upPictures(mPaths.get(0).toString());
                    Log.i(tag, " uri1 size " + mPaths2.size() + "  " + mPaths.size());
                } else if (resultCode == RESULT_OK) {
                    // Request 1 carries a URI that is resolved in up to three stages: a MediaStore
                    // query for external URIs, then BitmapUtils lookups, then splicing a storage
                    // root onto the URI text.
                    if (requestCode == 1) {
                        Uri uri = null;
                        if (data == null || data.getData() == null) {
                        } else {
                            uri = data.getData();
                        }
                        Log.i(tag, "------->" + uri.getPath());
                        filePath = uri.getPath();

                        if (filePath.contains("external")) {
                            isExternal(uri);
                        }
                        if (file == null) {
                            isWhetherTruePath(uri);
                        }
                        if (file == null) {
                            splicingPath(uri);
                        }
                        Log.i(tag, "路径转化成的file=========" + file + "---" + Environment.getExternalStorageDirectory().getAbsolutePath());
                        upFile1(file);

                    } else if (requestCode == Consant.REQUESTCODE_FROM_ACTIVITY) {
                        ArrayList<EssFile> essFileList = data.getParcelableArrayListExtra("extra_result_selection");
                        file = essFileList.get(0).getFile();
                        path = file.getPath();
                        setWordType(FileUtils.getFileType(file));
                        Log.e("rrrrrrr", "onActivityResult: " + FileUtils.getFileType(file));
                        upFile1(file);
                    }
                } else {
                    Log.e(tag, "onActivityResult() error, resultCode: " + resultCode);
                    super.onActivityResult(requestCode, resultCode, data);
                }

                break;
        }
    }

    /**
     * Uploads the document through OkGoUtil with request code 0; the reply arrives in this
     * activity's onSuccess or onFail.
     */
    private void upFile1(File file) {
        map.clear();
        files.clear();
        files.put("file", file);
        showProgressDialog("正在加载");
        OkGoUtil.postHttpFile(0, UrlUtil.uri222, map, files, this);
    }

    /**
     * Maps a file extension to its picker icon; unknown extensions leave the current icon
     * unchanged.
     */
    private void setWordType(String type) {
        switch (type) {
            case "doc":
                picDoc.setImageResource(R.mipmap.file_picker_word);
                break;
            case "docx":
                picDoc.setImageResource(R.mipmap.file_picker_word);
                break;
            case "pdf":
                picDoc.setImageResource(R.mipmap.file_picker_pdf);
                break;
            case "xlsx":
                picDoc.setImageResource(R.mipmap.file_picker_excle);
                break;
            case "xls":
                picDoc.setImageResource(R.mipmap.file_picker_excle);
                break;
            case "txt":
                picDoc.setImageResource(R.mipmap.file_picker_txt);
                break;
            default:
                break;
        }

    }

    /**
     * Reads the DATA column of the first MediaStore row for the URI and uses it as the file path.
     */
    private void isExternal(Uri uri) {
        Log.i(tag, "获取文件的路径filePath====2=====" + filePath);
        Log.i(tag, "===调用外部遍历出路径方法===");
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = managedQuery(uri, proj, null, null, null);
        int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        actualimagecursor.moveToFirst();
        String img_path = actualimagecursor.getString(actual_image_column_index);
        file = new File(img_path);
        filePath = file.getAbsolutePath();
    }

    /**
     * Resolves the path through BitmapUtils. For file URIs getPath runs first, but
     * getRealPathFromURI then runs on every SDK level and replaces it. fileName is the text after
     * the last slash, so /sdcard/a.docx gives a.docx. Any exception is reported to PgyCrashManager
     * and swallowed, leaving file as it was.
     */
    private void isWhetherTruePath(Uri uri) {
        try {
            Log.i(tag, "获取文件的路径filePath===3======" + filePath);
            if (filePath != null) {
                if ("file".equalsIgnoreCase(uri.getScheme())) {
                    filePath = BitmapUtils.getPath(Summary10th.this, uri);
                    Log.i(tag, "===调用第三方应用打开===" + filePath);
                    fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    file = new File(filePath);
                }

                if (Build.VERSION.SDK_INT > 19) {
                    filePath = BitmapUtils.getRealPathFromURI(Summary10th.this, uri);
                    fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    file = new File(filePath);
                    Log.i(tag, "===调用4.4以后系统方法===" + filePath);
                } else {
                    filePath = BitmapUtils.getRealPathFromURI(Summary10th.this, uri);
                    Log.i(tag, "===调用4.4以下系统方法===" + filePath);
                    fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    file = new File(filePath);
                }
            }
        } catch (Exception e) {
            PgyCrashManager.reportCaughtException(getApplication(), e);
            e.printStackTrace();
        }
    }

    private void splicingPath(Uri uri) {
        Log.i(tag, "获取文件的路径filePath===1======" + filePath);
        Log.i(tag, "===调用拼接路径方法===");
        String string = uri.toString();
        String a[] = {};
        if (string.indexOf(String.valueOf(Environment.getExternalStorageDirectory())) != -1) {
            a = string.split(String.valueOf(Environment.getExternalStorageDirectory()));
            file = new File(Environment.getExternalStorageDirectory(), a[1]);
        } else if (string.indexOf(String.valueOf(Environment.getDataDirectory())) != -1) {
            a = string.split(String.valueOf(Environment.getDataDirectory()));
            file = new File(Environment.getDataDirectory(), a[1]);
        }
    }

    /**
     * Server absolute paths of uploaded images, kept index-aligned with mPaths2 and joined into
     * picStr on submit.
     */
    List<String> picStrList = new ArrayList<>();

    /**
     * Submission mode, 0 for a text summary and 1 for a document summary; set by the two mode
     * buttons and read by postDate.
     */
    int type = 0;

    @OnClick({R.id.pic, R.id.tv_baseright, R.id.common_zj, R.id.word_zi1, R.id.word_zj, R.id.pic_doc})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the picker only when every permission in PermissionExlist is granted;
            // otherwise it requests them with request code 2.
            case R.id.pic:
                if (PermissionsUtil.getSTATE(Summary10th.this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(Summary10th.this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.tv_baseright:
                startActivity(new Intent(this, Summary10thList.class));
                break;
            // Text mode hides the document row; document mode hides the text field and shows both
            // rows.
            case R.id.common_zj:
                type = 0;
                editDec.setVisibility(View.VISIBLE);
                wordLine.setVisibility(View.GONE);
                commonLine.setVisibility(View.VISIBLE);
                pic.setVisibility(View.VISIBLE);
                break;
            case R.id.word_zi1:
                type = 1;
                pic.setVisibility(View.VISIBLE);
                editDec.setVisibility(View.GONE);
                commonLine.setVisibility(View.VISIBLE);
                wordLine.setVisibility(View.VISIBLE);
                break;
            // Single-file picker restricted to office, PDF and text extensions; the result returns
            // under Consant.REQUESTCODE_FROM_ACTIVITY.
            case R.id.word_zj:
                FilePicker.from(this)
                        .chooseForMimeType()
                        .isSingle()
                        .setFileTypes("doc", "docx", "pdf", "xlsx", "xls", "txt")
                        .requestCode(Consant.REQUESTCODE_FROM_ACTIVITY)
                        .setTheme(R.style.FilePicker_Elec)
                        .start();
                break;
            // Opens the viewer with readPath, which onSuccess fills after a document upload
            // reply.
            case R.id.pic_doc:
                startActivity(new Intent(this, ReadDocActivity.class).putExtra("path", readPath));
                break;
        }
    }

    /**
     * Converts the current time to minutes since midnight and accepts 480 to 1020 inclusive: 08:00
     * gives 480 and passes, 17:00 gives 1020 and passes, and 17:01 gives 1021 and fails.
     */
    private boolean booleTime() {
        boolean time;
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        int timingMin = hour * 60 + min;
        if (timingMin >= 480 && timingMin <= 1020) {
            time = true;
            Log.i(tag, "内");
        } else {
            time = false;
            Log.i(tag, "外");
        }

        return time;
    }

    /**
     * Opens Matisse for one item of any media type, with camera capture through the app's
     * FileProvider authority; the result comes back as request 11.
     */
    private void selectPhone() {
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag, "开始调用  ");
    }

    /**
     * Callback for upFile1; on code 1 it stores the server path in docPath, which postDate
     * requires in document mode, and the readable path in readPath, without changing the icon.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        dismissProgressDialog();
        A_pic mFileBean = new Gson().fromJson(json, A_pic.class);
        if (mFileBean.getCode() == 1) {
            docPath = mFileBean.getPic();
            readPath = mFileBean.getRealPic();
        } else {
            ToastUtil.showToast(mFileBean.getMsg());
        }
    }

    /**
     * A failed OkGoUtil upload closes the progress dialog and shows a toast; docPath keeps its
     * previous value.
     */
    @Override
    public void onFail(Throwable throwable) {
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
}
