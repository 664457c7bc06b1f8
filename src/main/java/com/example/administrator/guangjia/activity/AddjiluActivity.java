/*
 * Lets the user fill in a new work record (a title, a source and up to three proof images) and
 * post it to the server. Tapping an image slot records the slot in imagesel and opens a popup that
 * offers the camera or the gallery. The picked or captured image is handed to startPhotoCorp,
 * which calls weicaijian to resolve a file path and then submitHead to upload it. The returned
 * absolutePath is stored in imageurl1, imageurl2 or imageurl3 for that slot, and postData later
 * sends these paths with the title, type, tdId and idfrom. The list of sources is fetched by
 * initData and cached as JSON in SpUtil. ChooseIllActivity picks from that list and returns its
 * choice through onActivityResult.
 */
package com.example.administrator.guangjia.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.CursorLoader;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.WorkFromInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.FileUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.JsonUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UIUtils;
import com.example.administrator.guangjia.util.UrlUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddjiluActivity extends BaseActivity {
    //切割图片的配置
    private final static byte CAPTURE_PHOTO = 71; //从照相获取图片
    private final static byte PICK_PHOTO = (byte) 72; //从相册选择图片
    /**
     * Request code checked by the crop branch of onActivityResult; the values 71, 72 and 73 are
     * compared against the requestCode that the system sends back.
     */
    private final static byte CORP_PHOTO = (byte) 73;
    private Uri mPhotoOrginUri; //相机返回的原图uri
    private Uri mCorpResultUri; //意图裁剪的结果uri
    @BindView(R.id.iv_left)
    TextView ivLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.btn_post)
    Button btnPost;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Image slot (1, 2 or 3) that the next upload fills; each image click sets it before opening
     * the popup, and submitHead reads it when the upload answers.
     */
    int imagesel=1;//图片选择
    /**
     * 选择照相取件,还是从相册选择图片
     */
    TextView sel_pic;
    TextView sel_phone;
    TextView sel_no;
    private PopupWindow selectpic;
    private String urlpath;
    /**
     * Every file passed to submitHead is appended here, once inside submitHead and once more in
     * weicaijian after the call, so one upload adds two entries.
     */
    private ArrayList<File> files = new ArrayList<>();
    private int tdId;
    /**
     * Request code for the camera permission; onRequestPermissionsResult matches it to relaunch
     * the capture once access is granted.
     */
    int REQUEST_CAMERA=9362;
    /**
     * Tag 1 starts the camera and any other value opens the gallery. If the permission is missing,
     * it only asks for it and returns, and the launch happens later in onRequestPermissionsResult.
     * For the camera, mPhotoOrginUri must already be set, as the sel_pic listener does, so the
     * photo is written to that file.
     */
    public void openCrema(int Tag) {
        if (Tag==1){
            if (Build.VERSION.SDK_INT >= 16 ) {
                if  ( ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ){
                    requestPermission(Manifest.permission.CAMERA, "拍照需要您提供相机权限",REQUEST_CAMERA);
                    return;
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,mPhotoOrginUri); //将拍取的照片保存到指定uri
            startActivityForResult(intent,CAPTURE_PHOTO);
        }else {
            if (Build.VERSION.SDK_INT >= 16 ) {
                if  ( ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ){
                    // 999 is the gallery's permission request code, matched again in
                    // onRequestPermissionsResult.
                    requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "相册要您提供相册权限",999);
                    return;
                }
            }
            Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent,PICK_PHOTO);
        }
    }
    /**
     * Shared record type: onCreate sets it from the "type" extra, and dialogShow can overwrite it.
     * postData validates on it and sends it as the "type" parameter.
     */
    String type="";

    /**
     * If the system says a rationale should be shown (the user refused before), a dialog explains
     * why, and the request is repeated only when "ok" is tapped. Otherwise the request is made
     * directly. In both cases the answer arrives in onRequestPermissionsResult with the same
     * requestCode.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                permission)) {
            new AlertDialog.Builder(this)
                    .setTitle("权限拒绝")
                    .setMessage(rationale)
                    .setPositiveButton("ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    ActivityCompat.requestPermissions(AddjiluActivity.this,
                                            new String[] {permission},requestCode);
                                }
                            }).setNegativeButton("拒绝", null).create().show();
        } else {
            ActivityCompat.requestPermissions(this,new String[] {permission},requestCode);
        }
    }

    /**
     * 请求权限结果回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override public void onRequestPermissionsResult(int requestCode,
                                                     @NonNull String[] permissions, @NonNull int[] grantResults) {
        //相机权限的请求
        if (requestCode == REQUEST_CAMERA) {
            // Only the first grant result is read, because each request here asks for exactly one
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT,mPhotoOrginUri); //将拍取的照片保存到指定uri
                startActivityForResult(intent,CAPTURE_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Gallery permission answer; on a grant it opens the same pick intent that openCrema(2)
        // would have started.
        if (requestCode==999) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent,PICK_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    /**
     * Labels for the contact channels; dialogShow maps their indexes 0, 1 and 2 to "tel", "sms"
     * and "swt".
     */
    final String[] itemsyixiang = {"电话", "短信", "商务通"};

    /**
     * Shows items as a list, writes the chosen label into v and, when type is 1, sets the
     * activity's type field. For example, picking "短信" (index 1) sets type to "sms", so a later
     * postData sends "sms" and skips the source check that applies only to "sq".
     */
    private void dialogShow(final TextView v, final String[] items, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                v.setText(items[which]);
                if (type == 1) {
                    if (which == 0) {
                         AddjiluActivity.this.type="tel";
                    } else if (which == 1) {
                        AddjiluActivity.this.type="sms";
                    } else if (which == 2) {
                        AddjiluActivity.this.type="swt";
                    } else {
                        AddjiluActivity.this.type="";
                    }
                }
            }
        });
        builder.create().show();
    }

    /**
     * Builds a new full-screen popup and wires its three buttons on every call, replacing the
     * previous selectpic. Callers must call showAtLocation themselves afterwards, as the image
     * click handlers do.
     */
    private void showSelectPic() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.select_pic, null, false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view.findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view.findViewById(R.id.txt_cancel_new);

        sel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)//关闭
            {
                selectpic.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (lp.alpha != 1) {
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        sel_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // A fresh target file is created before the camera opens; its file Uri goes
                    // into mPhotoOrginUri so that the capture result in onActivityResult can find
                    // the photo there.
                    File file = new File(FileUtils.createFile(AddjiluActivity.this,2));
                if (file.exists()) {
                    Log.i("vantext","you");
                } else {
                    Log.i("vantext","meiyou");
                }
                    mPhotoOrginUri = Uri.fromFile(file);
                Log.i("vantext",mPhotoOrginUri.toString());

                AddjiluActivity.this.openCrema(1);
            }
        });
        sel_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddjiluActivity.this.openCrema(2);
            }
        });
        // Focusable and given a background drawable, so the popup takes focus and can be dismissed
        // from outside.
        selectpic = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        selectpic.setFocusable(true);
        // A touch that reaches the popup's root view, outside a view that consumes it, dismisses
        // the popup and sets selectpic to null. This is why the later cleanup code checks
        // selectpic for null. Returning false lets the event continue.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selectpic != null && selectpic.isShowing()) {
                    selectpic.dismiss();
                    selectpic = null;
                }
                return false;
            }
        });
    }

    /**
     * Cached source list as JSON, filled from SpUtil in onCreate or by initData, and passed to
     * ChooseIllActivity.
     */
    String json="";
    /**
     * Read once when the activity object is built; initData refuses to fetch while it is 0.
     */
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addjilu);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent; postData sends it as a string.
        tdId = getIntent().getIntExtra("tdId", 0);
        type= getIntent().getStringExtra("type");
        tvBasetitle.setText("新增工作记录");
        right.setText("更新");
        ivLeft.setText("返回");
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               postData();
            }
        });
        //选择图片
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
                }
                imagesel=1;
                AddjiluActivity.this.showSelectPic();
                AddjiluActivity.this.selectpic.showAtLocation((View) AddjiluActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesel = 2;
                AddjiluActivity.this.showSelectPic();
                AddjiluActivity.this.selectpic.showAtLocation((View) AddjiluActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesel=3;
                AddjiluActivity.this.showSelectPic();
                AddjiluActivity.this.selectpic.showAtLocation((View) AddjiluActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
//已经获取数据,判断是否获取的是新数据
     if (SpUtil.getInt(this, "firstbasejson1", 1) == 99) {
            //已经获取过数据
            json = SpUtil.getString(this, "basepostjson1", "");
            // A value of 99 under "firstbasejson1" marks a successful earlier fetch. The cached
            // JSON is reused only if it is longer than 5 characters and parses into WorkFromInfo;
            // in every other case it is fetched again.
            if (json != null && json.length() > 5) {
                WorkFromInfo ob = JsonUtil.parseJsonToBean(json, WorkFromInfo.class);
                if (ob != null) {
                    Log.i("baseinfo", "1");

                } else {
                    Log.i("baseinfo", "2");
                    initData();
                }
            } else {
                Log.i("baseinfo", "3");
                initData();
            }

        } else {
            Log.i("baseinfo", "4");
           initData();
        }
        // In "sq" mode the source is picked from the cached list in ChooseIllActivity; its answer
        // comes back under request code 67.
        if (type.equals("sq")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
            }
            tvFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(AddjiluActivity.this, ChooseIllActivity.class);
                    intent.putExtra("type", "addfrom");
                    intent.putExtra("json", json);
                    startActivityForResult(intent, 67);

                }
            });

        } else if (type.equals("tx")) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
            }

            // In "tx" mode the refresh button is hidden, and the source is one of the fixed
            // channels in itemsyixiang instead of a server list.
            right.setVisibility(View.INVISIBLE);
            tvFrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShow(tvFrom, itemsyixiang, 1);
                }
            });
        }
    }


    /**
     * Uploads the shared file as a multipart POST and needs a stored userId. It must run after
     * file has been set by weicaijian or by the crop branch, and it returns early when either is
     * missing.
     */
    private void submitHead() {
        String id = SpUtil.getString(this, "userId", "");
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
            return;
        }else {
            if (file==null){
                ToastUtil.showToast( "图片选择失败");
                return;
            }
            files.add(file);
            Log.i("TAG123", "files.size: " + files.size());
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("userId", id);
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            // The file is sent under the field name "file" with the given content type string.
            params.addBodyParameter("file",file, "image/jpeg/jpg");
            String url = UrlUtil.uphead1;
            http.send(HttpRequest.HttpMethod.POST,url , params, new RequestCallBack<Object>() {
                @Override
                public void onSuccess(ResponseInfo<Object> responseInfo) {
                    Log.i("headhead",responseInfo.result.toString());
                    try {

                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        // Only code 1 counts as success. The response must then have "realPath"
                        // for display and "absolutePath" for the later work-record post, or a
                        // JSONException is caught and only printed.
                        if (code == 1) {
                            ToastUtil.showToast( "修改成功");
                            //数据保存
                            String headIcon = jsonObj.getString("realPath");
                            Log.i("headhead", headIcon );
                            ImageView tempim;
                            // imagesel decides the target slot; any value other than 2 or 3 falls
                            // back to slot 1. For example, imagesel 3 shows the image in image3
                            // and stores absolutePath in imageurl3.
                            if (imagesel==2) {
                                tempim=image2;
                                imageurl2=jsonObj.getString("absolutePath");
                            }else if (imagesel==3){
                                tempim=image3;
                                imageurl3=jsonObj.getString("absolutePath");
                            }else {
                                tempim=image1;
                                imageurl1=jsonObj.getString("absolutePath");
                            }
                            // The image is drawn only when realPath is non-empty; the slot's
                            // stored path is set either way.
                            if (headIcon!=null && headIcon.length()>0) {
                                GlideUtil.GlideImage(headIcon,tempim,R.drawable.me_3);
                            }
                        } else {
                            ToastUtil.showToast("修改失败" + msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(HttpException e, String s) {
                    Log.d("headhead", e.toString()+"AAA"+ s);
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }

    }
    /**
     * Fetches the source list. On code 1 it stores the response text in SpUtil with the marker 99,
     * so onCreate can reuse it next time, and also keeps it in json for ChooseIllActivity. The
     * toast shows how many entries came back. Errors are only logged.
     */
    public  void initData() {
        String id = SpUtil.getString(this, "userId", "");
        if (infolid==0) {
            ToastUtil.showToast("请联系经理绑定人事档案");
            return;
        }
        OkHttpClientManager.postAsyn(UrlUtil.getshequleixing, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<WorkFromInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("baseinfo", e.toString());

            }

            @Override
            public void onResponse(WorkFromInfo response) {
                Log.i("baseinfo", response.toString());
                if (response.getCode() == 1) {
                    SpUtil.putInt(AddjiluActivity.this, "firstbasejson1", 99);
                    Log.i("baseinfo", response.toString());
                    // The cache holds response.toString(), so reuse depends on that text parsing
                    // back through JsonUtil into WorkFromInfo.
                    SpUtil.putString(AddjiluActivity.this, "basepostjson1", response.toString());
                    json=response.toString();
                  ToastUtil.showToast("更新成功"+response.getInfo().size());
                } else {
                    ToastUtil.showToast("更新失败" + response.getMsg());
                }
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("vantext666",""+resultCode);
        // A resultCode of 0 equals Activity.RESULT_CANCELED, so any cancelled screen only shows a
        // toast, whatever its request code.
        if (resultCode==0){
            ToastUtil.showToast( "放弃选择");
        }else {
        switch (requestCode) {
            case 71:
                // With no preset output Uri, the camera's "data" extra bitmap is saved into
                // MediaStore, and the Uri from that insert is used instead. Otherwise the photo is
                // read from the file chosen before the launch.
                if (mPhotoOrginUri == null) {//data 为所拍摄的图片
                    Log.i("vantext","1");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap photo = (Bitmap) bundle.get("data");
                            startPhotoCorp(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null)),null, CORP_PHOTO);
                        } else
                            Toast.makeText(this, "err****", Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                } else {
                    Log.i("vantext","2");
                    startPhotoCorp(mPhotoOrginUri,null, CORP_PHOTO);
                }
                break;

            case PICK_PHOTO:
                if (data != null) {
                    // The picked image's Uri replaces mPhotoOrginUri. If data is null, the
                    // previous value is passed on, and it may be null, which weicaijian reports
                    // with a toast.
                    mPhotoOrginUri = UIUtils.getPickPhotoUri(this, data);
                }
                startPhotoCorp(mPhotoOrginUri,data, CORP_PHOTO);
                Log.i("vantext","3");
                break;

            // Uses the same path resolution as weicaijian but reads mCorpResultUri. On a usable
            // path it uploads through submitHead; otherwise it falls back to weicaijian with
            // cropSourceUri.
            case CORP_PHOTO:
                if (mCorpResultUri != null) {
                    if (mCorpResultUri != null && mCorpResultUri.getPath() != null && mCorpResultUri.getPath().length() > 0) {
                        urlpath = mCorpResultUri.getPath();
                        ToastUtil.showToast( "裁剪成功");
                        String text = mCorpResultUri.getPath();
                        Log.i("lujing", "" + mCorpResultUri.toString());
                        if (mCorpResultUri.toString().contains("content://")) {
                            text = getRealPathFromURI(mCorpResultUri);
                            file = new File(text);
                        } else {
                            file = new File(mCorpResultUri.getPath());
                        }

                        if (!file.exists()) {
                            String wjj = text;
                            // Keeps everything up to and including the last slash to get the
                            // folder; for example, "/sdcard/pic/a.jpg" gives "/sdcard/pic/". The
                            // folder is created so that a missing file's parent exists.
                            wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                            File file1 = new File(wjj);
                            file1.mkdirs();
                            file = new File(mCorpResultUri.getPath());
                        } else {
                            file.getParentFile().mkdirs();
                        }
                        submitHead();
                        Log.i("vantext","6");
                    }else {
                        ToastUtil.showToast("裁剪失败");
                        weicaijian();
                        Log.i("vantext","7");
                    }
                } else {
                    Log.i("vantext","5");
                    ToastUtil.showToast("裁剪失败");
                    weicaijian();
                }
                // Closes the picker popup, if it is still there, and sets the window opacity back
                // to 1 when it was changed.
                if (selectpic!=null) {
                    selectpic.dismiss();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    if (lp.alpha != 1) {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                }
                break;
            case 67:
                //从社区来源选择的结果
                if (data!=null)     {
                    tvFrom.setText(data.getExtras().getString("name"));
                   // ChooseIllActivity returns "name" for display and an int "id". The id is kept
                   // as text, for example 5 becomes "5", because postData sends it as "sId" and
                   // requires it in "sq" mode.
                   idfrom=""+data.getExtras().getInt("id");
                }
                break;
        }
    }
    }

    /**
     * 记下所选图片并直接上传,不做裁剪
     * @param uri
     * @param data
     * @param requestCode
     */
    public void startPhotoCorp(Uri uri,Intent data, int requestCode) {
        // Does no cropping: it stores the Uri in cropSourceUri and goes straight on to weicaijian,
        // so data and requestCode are ignored.
        cropSourceUri = uri;
        weicaijian();
    }
    Uri cropSourceUri;
    /**
     * Returns the MediaStore DATA column of the first row, or null when the provider has no such
     * column. loadInBackground runs the query synchronously on the calling thread.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index=cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        // Assumes the query returned at least one row; with no row, moveToFirst returns false
        // before the column is read.
        cursor.moveToFirst();
        String path = column_index < 0 ? null : cursor.getString(column_index);
        cursor.close();
        return path;
    }
//将图片和工作单,保存到后台服务器
    String  imageurl1="";
    /**
     * Paths from submitHead for slots 2 and 3. Like imageurl1 they start empty, and they are sent
     * even when still empty.
     */
    String  imageurl2="";
    String  imageurl3="";
    /**
     * Source id from ChooseIllActivity, empty until one is chosen.
     */
    String idfrom="";
    /**
     * Checks in order: a non-blank title, a source when type is "sq", and at least the first
     * image. Only the first failing check is shown. When all pass, the record is posted, and a
     * code of 1 closes the screen.
     */
    public void postData() {
        String id = SpUtil.getString(this, "userId", "");
        if (MyTextUtil.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtil.showToast("标题不可为空");

        } else if (type.equals("sq") && MyTextUtil.isEmpty(idfrom)) {
            ToastUtil.showToast("来源不可为空");
        } else if (MyTextUtil.isEmpty(imageurl1)) {
            ToastUtil.showToast("证明图片不可为空");
        }else {
            // The title is trimmed before it is sent, just as it is trimmed for the blank check.
            OkHttpClientManager.postAsyn(UrlUtil.addworkjilu, new OkHttpClientManager.Param[]{
                    new OkHttpClientManager.Param("userId", id),
                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                    new OkHttpClientManager.Param("deviceToken", device_token),
                    new OkHttpClientManager.Param("swTitle", edTitle.getText().toString().trim()),
                    new OkHttpClientManager.Param("image1", imageurl1),
                    new OkHttpClientManager.Param("image2", imageurl2),
                    new OkHttpClientManager.Param("image3", imageurl3),
                    new OkHttpClientManager.Param("type", type),
                    new OkHttpClientManager.Param("tdId", ""+tdId),
                    new OkHttpClientManager.Param("sId", idfrom),
                    new OkHttpClientManager.Param("deviceType", "android")}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                @Override
                public void onError(Request request, Exception e) {
                    Log.i("baseinfo", e.toString());

                }

                @Override
                public void onResponse(GetCodeInfo response) {
                    Log.i("baseinfo", response.toString());
                    if (response.getCode() == 1) {
                        ToastUtil.showToast("添加成功");
                        finish();

                    } else {
                        ToastUtil.showToast(response.getMsg());
                    }
                }
            });

        }

    }
    /**
     * Resolves cropSourceUri to a local file and starts the upload, then closes the picker popup.
     * It toasts "裁剪成功" before the upload begins, so that toast does not mean the upload worked. A
     * null or empty Uri path gives one of the two failure toasts.
     */
    public void weicaijian() {
        Log.i("weicaijian", ""+cropSourceUri);
        if (cropSourceUri != null ) {
            if (cropSourceUri != null && cropSourceUri.getPath() != null && cropSourceUri.getPath().length() > 0) {
                urlpath = cropSourceUri.getPath();
                ToastUtil.showToast("裁剪成功");
                String text = cropSourceUri.getPath();
                Log.i("lujing", "" + cropSourceUri.toString());
                // A provider that gives no path leaves file null, which submitHead reports as
                // 图片选择失败.
                if (cropSourceUri.toString().contains("content://")) {
                    text = getRealPathFromURI(cropSourceUri);
                    file = text == null ? null : new File(text);
                } else {
                    file = new File(cropSourceUri.getPath());
                }

                // If the resolved file does not exist, the parent folder is created and file falls
                // back to the Uri's own path, which for a content Uri is not the resolved one.
                if (file != null && !file.exists()) {
                    String wjj = text;
                    wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                    File file1 = new File(wjj);
                    file1.mkdirs();
                    file = new File(cropSourceUri.getPath());
                } else if (file != null) {
                    file.getParentFile().mkdirs();
                }
                // The upload starts before the file is appended to files; submitHead has already
                // added it once.
                submitHead();
                files.add(file);
                Log.i("vantext","6");
            }else {
                ToastUtil.showToast("伪裁剪失败1");
                Log.i("vantext","7");
            }
        } else {
            Log.i("vantext","5");
            ToastUtil.showToast("伪裁剪失败2");
        }
        // Runs after every outcome, so the popup is closed whether or not the upload was started.
        if (selectpic!=null) {
            selectpic.dismiss();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp.alpha != 1) {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        }
    }
    /**
     * File shared by weicaijian, the crop branch and submitHead; it holds the most recently
     * resolved image.
     */
    File file;
}
