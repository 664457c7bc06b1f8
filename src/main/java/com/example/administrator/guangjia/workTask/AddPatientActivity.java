/*
 * Runs a form for entering one patient record and posting it to the server, along with up to three
 * photos. On start it loads the lists of choices (education, marriage, relation and others) from a
 * cached JSON string, or fetches them with initData. Each field then gets its value in one of
 * three ways: typed in, picked in a dialog through dialogShow, or returned by another activity to
 * onActivityResult, which also stores the numeric id sent for it. A photo is taken or picked,
 * cropped, and uploaded on its own by submitHead, and the returned path is kept in the slot chosen
 * by imagesel. postData then checks the required fields and sends everything in one POST.
 */
package com.example.administrator.guangjia.workTask;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.bean.BaseInfoBean;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.FileUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.JsonUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UIUtils;
import com.example.administrator.guangjia.util.UrlUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TakeResultListener so that the TakePhoto library path (used when ischange is true)
 * reports back through takeSuccess, takeFail and takeCancel instead of through onActivityResult.
 */
public class AddPatientActivity extends Activity implements TakePhoto.TakeResultListener {
    @BindView(R.id.iv_left)
    TextView ivLeft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_qq)
    EditText edQq;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_work)
    TextView tvWork;
    /**
     * Filled only by dialogShow with type 4, which also sets idxueli. Despite its id, it is a
     * TextView and is not typed into.
     */
    @BindView(R.id.ed_xueli)
    TextView tvXueli;
    @BindView(R.id.tv_bingname)
    TextView tvBingname;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ed_wx)
    EditText edWx;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_beizhu)
    EditText edBeizhu;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.textView4)
    TextView textView4;
    /**
     * Request codes for the system camera, gallery and crop screens. As bytes they widen to 71, 72
     * and 73 in the switch, so they never clash with 66, 67, 69 or 1003 in onActivityResult.
     */
    private static final byte CAPTURE_PHOTO = 0x47;
    private static final byte PICK_PHOTO = 0x48;
    private static final byte CORP_PHOTO = 0x49;
    /**
     * Source image for cropping: the file the camera writes to, or the URI the gallery returns. It
     * keeps its last value, so a pick result without data reuses the previous image.
     */
    private Uri mPhotoOrginUri;
    /**
     * Output file handed to the crop screen. It is replaced on every startPhotoCorp call and read
     * back when CORP_PHOTO returns.
     */
    private Uri mCorpResultUri;
    /**
     * Rebuilt by every showSelectPic call. It is set to null when its root view is touched, which
     * is why every dismiss path checks it for null first.
     */
    private PopupWindow selectpic;
    /**
     * Assigned in showSelectPic from the popup layout on each build, not by ButterKnife.
     */
    TextView sel_pic, sel_phone, sel_no;

    /**
     * Base-info JSON, either from the cache or from the last good initData response. It is passed
     * as the "json" extra to ChooseIllActivity so that screen can build its own lists.
     */
    String json;

    private String urlpath;
    @BindView(R.id.change)
    Button change;
    /**
     * false selects the system camera, gallery and crop intents; true selects the TakePhoto
     * library. It is stored under "ischange" so the choice survives restarts.
     */
    boolean ischange = false;

    /**
     * All three come from the SelectCity2 result (request 1003). postData replaces them with "" if
     * they are still unset.
     */
    private String province;
    private String city;
    private String area;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initView, because initView attaches listeners to the
        // bound views and they are null until binding.
        setContentView(R.layout.fragmet_postinfo);
        ButterKnife.bind(this);
        initView();
        // Restores the saved picture mode and shows which mode is active on the toggle button.
        ischange = SpUtil.getBoolean(this, "ischange", false);
        if (ischange)
            change.setText("方式二");
        else change.setText("方式一");
        // initData writes 99 to "firstbasejson" only after a successful fetch. On first launch the
        // default 1 fails this test, so the lists are fetched from the network instead of the
        // cache.
        if (SpUtil.getInt(this, "firstbasejson", 1) == 99) {
            json = SpUtil.getString(this, "basepostjson", "");
            // A cached string of 5 characters or fewer, or one that does not parse into a bean, is
            // treated as no cache and triggers a fresh fetch.
            if (json != null && json.length() > 5) {
                BaseInfoBean ob = JsonUtil.parseJsonToBean(json, BaseInfoBean.class);
                if (ob != null) {
                    Log.i("baseinfo", "1");
                    dealData(ob);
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
    }

    protected void initView() {
        // Pressing the toggle flips the mode and saves it right away, so the next photo choice and
        // the next launch both use the new mode.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ischange = !ischange;
                SpUtil.putBoolean(AddPatientActivity.this, "ischange", ischange);
                if (ischange)
                    change.setText("方式二");
                else change.setText("方式一");
            }
        });
        // Each photo slot sets imagesel (1, 2 or 3) before opening the chooser. submitHead reads
        // imagesel when the upload answers, to decide which ImageView and URL field to fill.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesel = 1;
                showSelectPic();
                // showSelectPic must run first because it builds a new PopupWindow each time.
                // Showing it at the bottom of main covers the screen, since the popup is
                // MATCH_PARENT in both directions.
                selectpic.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesel = 2;
                showSelectPic();
                selectpic.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesel = 3;
                showSelectPic();
                selectpic.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the left title item fetches the base data again and rebuilds the choice
                // arrays from the response.
                initData();
            }
        });
        tvBasetitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This also makes the submit button clickable again after postData disables it.
                right.setClickable(true);
                ToastUtil.showToast("2016/9/30/15:56更新");
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postData();
            }
        });
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 1 stores the index from 0 as idsex. The other coded types store index + 1
                // (see dialogShow).
                dialogShow(tvSex, itemssex, 1);
            }
        });
        tvYixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialogShow has no branch for type 7, so only the label changes. postData reads
                // the intention from this label's text, not from an id.
                dialogShow(tvYixiang, itemsyixiang, 7);
            }
        });
        tvMarry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow(tvMarry, itemmarry, 8);
            }
        });
        tvRelase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow(tvRelase, itemrelase, 9);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The province, city and area come back under request code 1003.
                Intent intent3 = new Intent();
                intent3.setClass(AddPatientActivity.this, SelectCity2.class);
                startActivityForResult(intent3, 1003);
            }
        });
        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The work, source and disease fields open ChooseIllActivity with a "type" extra
                // and the cached JSON. The chosen name and integer id come back under request
                // codes 69, 67 and 66.
                Intent intent = new Intent(AddPatientActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "work");
                intent.putExtra("json", json);
                startActivityForResult(intent, 69);
            }
        });
        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddPatientActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "from");
                intent.putExtra("json", json);
                startActivityForResult(intent, 67);
            }
        });
        tvXueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShow(tvXueli, itemsxueli, 4);
            }
        });
        tvBingname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddPatientActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "ill");
                intent.putExtra("json", json);
                startActivityForResult(intent, 66);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("vantext666", resultCode + "ss" + requestCode);
        // Result code 0 is RESULT_CANCELED, so a cancelled chooser, camera or crop returns here
        // and changes nothing. In particular, cancelling the crop does not fall back to
        // weicaijian.
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case 66:
                if (data != null) {
                    // The returned int id is kept as a string for the POST. For example, id 12 is
                    // stored as "12".
                    tvBingname.setText(data.getExtras().getString("name"));
                    idbing = "" + data.getExtras().getInt("id");
                }
                break;
            case 67:
                if (data != null) {
                    tvFrom.setText(data.getExtras().getString("name"));
                    idfrom = "" + data.getExtras().getInt("id");
                }

                break;
            case 69:
                if (data != null) {
                    tvWork.setText(data.getExtras().getString("name"));
                    idwork = "" + data.getExtras().getInt("id");
                    Log.e("tvWodk", "tvWork" + tvWork + "\nidWodk" + idwork);
                }
                break;
            case CAPTURE_PHOTO:
                // If no output file was prepared, the camera's thumbnail bitmap in the "data"
                // extra is saved to the MediaStore, and the content URI it gets back is cropped
                // instead.
                if (mPhotoOrginUri == null) {
                    Log.i("vantext", "1");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap photo = (Bitmap) bundle.get("data");
                            startPhotoCorp(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null)), null, CORP_PHOTO);
                        } else {
                            Toast.makeText(this, "err****", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.i("vantext", "2");
                    // The camera wrote the full image to mPhotoOrginUri through EXTRA_OUTPUT, so
                    // that file goes straight to cropping.
                    startPhotoCorp(mPhotoOrginUri, null, CORP_PHOTO);
                }
                break;
            case PICK_PHOTO: {
                if (data != null) {
                    mPhotoOrginUri = UIUtils.getPickPhotoUri(this, data);
                }
                // The gallery Intent is passed along as well, so startPhotoCorp copies its extras
                // and data URI into the crop request.
                startPhotoCorp(mPhotoOrginUri, data, CORP_PHOTO);
                Log.i("vantext", "3");

                break;
            }
            case CORP_PHOTO:
                if (mCorpResultUri != null) {
                    // An empty output path counts as a failed crop. weicaijian then uploads the
                    // image from before the crop instead.
                    if (mCorpResultUri != null && mCorpResultUri.getPath() != null && mCorpResultUri.getPath().length() > 0) {
                        urlpath = mCorpResultUri.getPath();
                        ToastUtil.showToast("裁剪成功");
                        String text = mCorpResultUri.getPath();
                        Log.i("lujing", "" + mCorpResultUri.toString());

                        // A content URI has no usable file path, so the real path is looked up
                        // through the MediaStore DATA column. A file URI's path is used as it is.
                        if (mCorpResultUri.toString().contains("content://")) {
                            text = getRealPathFromURI(mCorpResultUri);
                            file = new File(text);
                        } else {
                            file = new File(mCorpResultUri.getPath());
                        }
                        // If the resolved file is missing, the folders in front of the last "/"
                        // are created, and the file falls back to the crop URI's own path. For
                        // example, "/a/b/c.jpg" creates "/a/b/".
                        if (!file.exists()) {
                            String wjj = text;
                            wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                            File f = new File(wjj);
                            f.mkdirs();// 创建文件夹
                            file = new File(mCorpResultUri.getPath());
                        } else {
                            file.getParentFile().mkdirs();// 创建文件夹
                        }
                        // Uploads the image in file, or the image from before the crop if the crop
                        // wrote nothing (startPhotoCorp creates the output file empty). The slot
                        // that receives the URL is still given by imagesel, which was set when the
                        // chooser opened.
                        if (file.length() > 0) {
                            submitHead();
                        } else {
                            weicaijian();
                        }

                        Log.i("vantext", "6");
                    } else {
                        ToastUtil.showToast("裁剪失败");
                        Log.i("vantext", "7");
                        weicaijian();
                    }
                } else {
                    Log.i("vantext", "5");
                    ToastUtil.showToast("裁剪失败");
                    weicaijian();
                }
                // Closes the chooser after the crop and sets the window alpha back to fully opaque
                // in case it had been dimmed.
                if (selectpic != null) {
                    selectpic.dismiss();
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    if (lp.alpha != 1.0f) {
                        lp.alpha = 1f;
                        getWindow().setAttributes(lp);
                    }
                }
                break;
            case 1003:
                if (data != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    // Shows the region as "province-city-area". The three parts are kept apart for
                    // the POST.
                    tvCity.setText(province + "-" + city+ "-" + area);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                getTakePhoto().onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    public void startPhotoCorp(Uri uri, Intent data, int requestCode) {
        // Keeps the image from before the crop so weicaijian can upload it if the crop cannot
        // start or produces no file.
        caijianqianuri = uri;
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }
            // Extras and the data URI from a gallery result are copied onto the crop intent and
            // take precedence over the URI set just above.
            if (data != null) {
                if (data.getExtras() != null) {
                    intent.putExtras(data.getExtras());
                }
                if (data.getData() != null) {
                    intent.setData(data.getData());
                }
            }
            intent.putExtra("crop", "true");
            // Asks for a 600 by 600 JPEG, scaled up if needed. With "return-data" false the crop
            // arrives as a file at EXTRA_OUTPUT, not as a bitmap extra.
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("return-data", false);
            // A new output file is created for every crop, so a result is never read from an
            // earlier crop's file.
            mCorpResultUri = Uri.fromFile(new File(FileUtils.createFile(this, 2)));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCorpResultUri);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            weicaijian();
        }
    }

    /**
     * 根据Uri获取path
     *
     * @param contentUri
     * @return
     */
    private String getRealPathFromURI(Uri contentUri) {
        // Runs the loader's query right away on the calling thread and returns the DATA column of
        // the first row, or null when the provider has no such column. An empty cursor makes
        // moveToFirst fail, and the getString call after it then fails as well.
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        try {
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return column_index < 0 ? null : cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    private void dialogShow(final TextView view, final String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Choosing an item puts its text on the target view. type then picks which id field
        // receives the index.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);

                if (type == 1) {
                    // Sex keeps the index from 0, so "男" (the first item, and what chushi sets) is
                    // "0" and the second item is "1".
                    idsex = "" + which;
                    Log.i("sex", "" + idsex);
                } else if (type == 2) {
                    idfrom = "" + (which + 1);
                } else if (type == 3) {
                    idwork = "" + (which + 1);
                } else if (type == 4) {
                    // dealData fills the arrays in reverse server order, so index + 1 counts from
                    // the reversed list. With server order A, B, C the dialog shows C, B, A, and
                    // choosing C sends "1".
                    idxueli = "" + (which + 1);
                } else if (type == 5) {
                    idbing = "" + (which + 1);
                } else if (type == 8) {
                    idmarry = "" + (which + 1);
                } else if (type == 9) {
                    idrelase = "" + (which + 1);
                }
            }
        });
        builder.create().show();
    }

    private void initData() {
        String id = SpUtil.getString(this, "userId", "");
        // Requests the base choice lists for the stored userId and this device's token.
        OkHttpClientManager.postAsyn(UrlUtil.getBaseData,
                new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android"),
                }, new OkHttpClientManager.ResultCallback<BaseInfoBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("baseinfo", e.toString());
                    }

                    @Override
                    public void onResponse(BaseInfoBean response) {
                        if (response != null && response.getCode() == 1) {
                            // On success it sets the cache flag and stores response.toString() as
                            // the cached JSON that onCreate parses later. It also updates json for
                            // ChooseIllActivity and rebuilds the dialog arrays.
                            SpUtil.putInt(AddPatientActivity.this, "firstbasejson", 99);
                            Log.i("baseinfo", response.toString());
                            SpUtil.putString(AddPatientActivity.this, "basepostjson", response.toString());
                            json = response.toString();
                            ToastUtil.showToast("更新成功" + response.getDiseases().size());
                            dealData(response);
                        } else {
                            ToastUtil.showToast("更新失败" + response.getMsg());
                        }
                    }
                });
    }

    /**
     * Resets every input to blank. Sex goes back to the first option with idsex "0" to match, each
     * id and image URL is emptied, and all three photo slots show the add-image placeholder again.
     */
    public void chushi() {
        edName.setText("");
        tvSex.setText("男");
        edAge.setText("");
        edPhone.setText("");
        edQq.setText("");
        tvFrom.setText("");
        tvWork.setText("");
        tvXueli.setText("");
        tvBingname.setText("");
        edAddress.setText("");
        tvCity.setText("");
        edWx.setText("");
        edEmail.setText("");
        edBeizhu.setText("");
        tvYixiang.setText("");
        edSg.setText("");
        edTz.setText("");
        edJinji.setText("");
        edIlltime.setText("");
        edIllhistory.setText("");
        tvMarry.setText("");
        tvRelase.setText("");
        edIllintro.setText("");
        image.setImageResource(R.drawable.uploadphoto_addimages);
        image2.setImageResource(R.drawable.uploadphoto_addimages);
        image1.setImageResource(R.drawable.uploadphoto_addimages);
        idxueli = "";
        idwork = "";
        idbing = "";
        idfrom = "";
        idmarry = "";
        idrelase = "";
        idsex = "0";
        imageUrl = "";
        imageurl2 = "";
        imageurl3 = "";
    }

    private void postData() {
        // Without a stored userId the method returns quietly, with no message shown.
        String id = SpUtil.getString(this, "userId", "");
        if (id.equals(""))
            return;

        String phone = edPhone.getText().toString().trim();
        String name = edName.getText().toString().trim();
        String address = edAddress.getText().toString().trim();
        String qq = edQq.getText().toString().trim();
        String age = edAge.getText().toString().trim();
        String email = edEmail.getText().toString().trim();
        String wx = edWx.getText().toString().trim();
        String mysg = edSg.getText().toString().trim();
        String mytz = edTz.getText().toString().trim();
        String myjinji = edJinji.getText().toString().trim();
        String myilltime = edIlltime.getText().toString().trim();
        String myillhistory = edIllhistory.getText().toString().trim();
        String myillintro = edIllintro.getText().toString().trim();
        String yixiang = tvYixiang.getText().toString().trim();
        // The checks run in a fixed order: intention, name, phone or WeChat, phone length, email
        // length, first image, education, work, disease, source. The first one that fails shows a
        // toast and stops the submit.
        if (TextUtils.isEmpty(yixiang) || yixiang.length() < 1) {
            ToastUtil.showToast("来院意向不可为空");
            return;
        }
        if (TextUtils.isEmpty(name) || name.length() < 1) {
            ToastUtil.showToast("姓名不可为空");
            return;
        }
        // At least one contact is required. Phone "" with wx "abc" passes, and both empty is
        // rejected.
        if ((TextUtils.isEmpty(phone) || phone.length() < 1) && (TextUtils.isEmpty(wx) || wx.length() < 1)) {
            ToastUtil.showToast("手机号微信二者必须填一");
            return;
        }
        // Phone may be up to 13 characters, so a 13-character number passes and a 14-character one
        // is rejected.
        if (!TextUtils.isEmpty(phone) && phone.length() > 13) {
            ToastUtil.showToast("手机号不可超过13位");
            return;
        }
        if (!TextUtils.isEmpty(email) && email.length() > 49) {
            ToastUtil.showToast("email不可超过50位");
            return;
        }
        // Only the first photo slot is required. image2 and image3 are sent as "" if those slots
        // were never uploaded.
        if (TextUtils.isEmpty(imageUrl) || imageUrl.equals("")) {
            ToastUtil.showToast("必须上传证明图片");
            return;
        }
        if (TextUtils.isEmpty(idxueli) || idxueli.equals("")) {
            ToastUtil.showToast("学历不可为空");
            return;
        }
        if (TextUtils.isEmpty(idwork) || idwork.equals("")) {
            ToastUtil.showToast("职业不可为空");
            return;
        }
        if (TextUtils.isEmpty(idbing) || idbing.equals("")) {
            ToastUtil.showToast("病种不可为空");
            return;
        }
        if (TextUtils.isEmpty(idfrom) || idfrom.equals("")) {
            ToastUtil.showToast("来源不可为空");
            return;
        }
        // Optional values that are still unset or empty are set to "" so each body parameter gets
        // a string value.
        if (TextUtils.isEmpty(province)) {
            province = "";
        }
        if (TextUtils.isEmpty(city)) {
            city = "";
        }
        if (TextUtils.isEmpty(area)) {
            area = "";
        }
        String bzstring = edBeizhu.getText().toString().trim();
        if (TextUtils.isEmpty(bzstring)) {
            bzstring = "";
        }

        if (TextUtils.isEmpty(wx)) {
            wx = "";
        }

        if (TextUtils.isEmpty(qq)) {
            qq = "";
        }

        if (TextUtils.isEmpty(email)) {
            email = "";
        }
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        if (TextUtils.isEmpty(device_token)) {
            device_token = "";
        }
        if (TextUtils.isEmpty(mysg)) {
            mysg = "";
        }
        if (TextUtils.isEmpty(mytz)) {
            mytz = "";
        }
        if (TextUtils.isEmpty(myjinji)) {
            myjinji = "";
        }
        if (TextUtils.isEmpty(myilltime)) {
            myilltime = "";
        }
        if (TextUtils.isEmpty(myillhistory)) {
            myillhistory = "";
        }
        if (TextUtils.isEmpty(myillintro)) {
            myillintro = "";
        }
        if (TextUtils.isEmpty(device_token)) {
            device_token = "";
        }
        // Blocks a second tap while the request is running. The button becomes clickable again
        // when the request fails or the title in initView is tapped, and a successful submit
        // closes the activity.
        right.setClickable(false);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("dId", idbing);
        params.addBodyParameter("sId", idfrom);
        params.addBodyParameter("eId", idxueli);
        params.addBodyParameter("wId", idwork);
        params.addBodyParameter("height", mysg);
        params.addBodyParameter("mId", idmarry);
        params.addBodyParameter("prId", idrelase);
        params.addBodyParameter("weight", mytz);
        params.addBodyParameter("treatHistory", myillintro);
        params.addBodyParameter("sickTimes", myilltime);
        params.addBodyParameter("sickness", myillhistory);
        params.addBodyParameter("emergencyContact", myjinji);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");

        params.addBodyParameter("patientPhone", phone);
        params.addBodyParameter("patientName", name);
        params.addBodyParameter("sex", idsex);
        params.addBodyParameter("province", province);
        params.addBodyParameter("city", city);
        params.addBodyParameter("area", area);

        params.addBodyParameter("image", imageUrl);

        params.addBodyParameter("detailAddress", address);
        params.addBodyParameter("age", age + "");
        params.addBodyParameter("wx", wx);
        params.addBodyParameter("qq", qq);
        params.addBodyParameter("email", email);
        params.addBodyParameter("supplement", bzstring);
        params.addBodyParameter("intention", yixiang);
        params.addBodyParameter("image2", imageurl2);
        params.addBodyParameter("image3", imageurl3);
        params.addBodyParameter("verCode", UrlUtil.code);
        // tdId is taken from the Intent that started this activity and is null if the caller did
        // not supply it.
        params.addBodyParameter("tdId", getIntent().getStringExtra("tdId"));
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.postdata, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("提交留信息提交留信息", response);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // Code 1 closes the form. Any other code shows the server's msg, and a body
                    // that is not valid JSON shows a failure toast; both re-enable the button.
                    if (code == 1) {
                        Toast.makeText(AddPatientActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                        AddPatientActivity.this.finish();
                    } else {
                        ToastUtil.showToast(msg);
                        right.setClickable(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtil.showToast("提交失败");
                    right.setClickable(true);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("提交留信息提交留信息", e.toString() + s);
                ToastUtil.showToast("网络偷懒了");
                right.setClickable(true);
            }
        });
    }

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.ed_illtime)
    EditText edIlltime;
    //病史
    @BindView(R.id.ed_illhistory)
    EditText edIllhistory;
    //治疗介绍
    @BindView(R.id.ed_illintro)
    EditText edIllintro;
    @BindView(R.id.ed_sg)
    EditText edSg;
    @BindView(R.id.ed_tz)
    EditText edTz;
    @BindView(R.id.ed_jinji)
    EditText edJinji;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_relase)
    TextView tvRelase;
    /**
     * itemssex and itemsyixiang are fixed. The other arrays stay null until dealData fills them
     * from the base data.
     */
    final String itemssex[] = {"男", "女"};
    final String itemsyixiang[] = {"来院", "远程", "咨询", "未知"};
    String[] itemsxueli = null;
    String[] itemsbing = null;
    String[] itemswork = null;
    String[] itemsfrom = null;
    String[] itemmarry = null;
    String[] itemrelase = null;
    /**
     * Ids picked in dialogs or in ChooseIllActivity, sent as dId, sId, eId, wId, mId and prId. An
     * empty value blocks submit for education, work, disease and source.
     */
    String idxueli = "", idwork = "", idbing = "", idfrom = "", idmarry = "", idrelase = "";
    String idsex = "0", tempid = "";
    /**
     * The photo slot the next upload fills: 1 is image, 2 is image1, 3 is image2.
     */
    int imagesel = 1;
    String imageurl2 = "", imageurl3 = "";

    /**
     * Read once, when the activity object is created, through the application context. A token
     * saved later is not picked up by this instance.
     */
    public String device_token = SpUtil.getString(MyApplication.getMyContext(), "deviceToken", "");


    private void showSelectPic() {
        // Inflates the chooser layout on every call. The take-photo, pick-photo and cancel
        // handlers are attached to the new views.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.select_pic, null,
                false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view
                .findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view
                .findViewById(R.id.txt_cancel_new);
        // Cancel closes the popup and restores the window alpha to fully opaque.
        sel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectpic.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (lp.alpha != 1.0f) {
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        sel_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new target file is made for every capture, and its folder is created first so
                // the camera or TakePhoto can write into it.
                File imageFile = new File(FileUtils.createFile(AddPatientActivity.this, 2));
                if (!imageFile.getParentFile().exists()) {
                    imageFile.getParentFile().mkdirs();
                }
                mPhotoOrginUri = Uri.fromFile(imageFile);
                Log.i("vantext", mPhotoOrginUri.toString());
                // With the system mode, openCrema checks camera permission before capture. With
                // the library mode, TakePhoto captures and crops, then calls takeSuccess.
                if (!ischange) {
                    Log.i("changge", "1");
                    openCrema(1);
                } else {
                    Log.i("changge", "2");
                    getTakePhoto().onPicTakeCrop(mPhotoOrginUri);
                }
            }
        });

        sel_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The system gallery needs no prepared file because the picked URI comes back in
                // the result. The library mode needs an output file for its crop.
                if (!ischange) {
                    Log.i("changge", "3");
                    openCrema(2);
                } else {
                    Log.i("changge", "4");
                    File imageFile = new File(FileUtils.createFile(AddPatientActivity.this, 2));
                    if (!imageFile.getParentFile().exists()) {
                        imageFile.getParentFile().mkdirs();
                    }
                    mPhotoOrginUri = Uri.fromFile(imageFile);
                    getTakePhoto().onPicSelectCrop(mPhotoOrginUri);
                }
            }
        });

        // A focusable popup filling the screen, with an empty background drawable set so that
        // touches around its content reach the popup.
        selectpic = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        //点击空白处时，隐藏掉选择框
        selectpic.setFocusable(true);
        // Any touch that reaches the root view closes the popup and drops the reference. Returning
        // false leaves the event unconsumed.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (selectpic != null && selectpic.isShowing()) {
                    selectpic.dismiss();
                    selectpic = null;
                }
                return false;
            }
        });
    }

    public void dealData(BaseInfoBean response) {

        // Each list is stored in reverse: item i goes to index size - 1 - i. With three
        // educations, the server's first item ends up at index 2 and shows last.
        itemsxueli = new String[response.getEducations().size()];
        for (int i = 0; i < response.getEducations().size(); i++) {
            itemsxueli[response.getEducations().size() - 1 - i] = response.getEducations().get(i).getEName();
        }
        itemsbing = new String[response.getDiseases().size()];
        for (int i = 0; i < response.getDiseases().size(); i++) {
            itemsbing[response.getDiseases().size() - 1 - i] = response.getDiseases().get(i).getDName();
        }
        itemsfrom = new String[response.getSources().size()];
        for (int i = 0; i < response.getSources().size(); i++) {
            itemsfrom[response.getSources().size() - 1 - i] = response.getSources().get(i).getSName();
        }
        itemswork = new String[response.getWorks().size()];
        for (int i = 0; i < response.getWorks().size(); i++) {
            itemswork[response.getWorks().size() - 1 - i] = response.getWorks().get(i).getWName();
        }

        itemmarry = new String[response.getMarriages().size()];
        for (int i = 0; i < response.getMarriages().size(); i++) {
            itemmarry[response.getMarriages().size() - 1 - i] = response.getMarriages().get(i).getMName();
        }
        itemrelase = new String[response.getPatRelations().size()];
        for (int i = 0; i < response.getPatRelations().size(); i++) {
            itemrelase[response.getPatRelations().size() - 1 - i] = response.getPatRelations().get(i).getPrName();
        }

    }

    private TakePhoto mTakePhoto;
    int REQUEST_CAMERA = 9362;

    public TakePhoto getTakePhoto() {
        // Created once, lazily, with this activity as both host and result listener, so library
        // results reach takeSuccess, takeFail and takeCancel.
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(String imagePath) {
        Log.i("2222222", "" + imagePath);
        // The library already cropped the image, so its path is uploaded directly into the slot
        // that imagesel selects.
        file = new File(imagePath);
        submitHead();
    }

    @Override
    public void takeFail(String msg) {
        // A failure is only logged. The chooser stays as it was and no message is shown.
        Log.i("2222222", "" + msg);
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Server path of the first photo slot. postData requires it to be non-empty. file is the image
     * the next submitHead sends.
     */
    String imageUrl = "";
    File file;

    private void submitHead() {
        String id = SpUtil.getString(this, "userId", "");
        // The upload needs a stored userId and an image file. Otherwise it shows a toast and sends
        // nothing.
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
            return;
        }
        if (file == null) {
            ToastUtil.showToast("图片选择失败");
            return;
        }

        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);//token
        params.addBodyParameter("deviceType", "android");
        // Sends the image as a multipart file part next to the same identity fields that the other
        // requests use.
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead1;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i("headhead", responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // With code 1, "realPath" is used only to show the image, and "absolutePath"
                    // is stored for postData. A missing key throws JSONException, which is caught
                    // and logged, so no slot is updated.
                    if (code == 1) {
                        ToastUtil.showToast("修改成功");
                        String headIcon = jsonObj.getString("realPath");
                        Log.i("headhead", headIcon);
                        ImageView tempim;
                        if (imagesel == 2) {
                            tempim = image1;
                            imageurl2 = jsonObj.getString("absolutePath");
                        } else if (imagesel == 3) {
                            tempim = image2;
                            imageurl3 = jsonObj.getString("absolutePath");
                        } else if (imagesel == 1) {
                            tempim = image;
                            imageUrl = jsonObj.getString("absolutePath");
                        } else {
                            tempim = image;
                            ToastUtil.showToast("亲，你发现了一个异常,code＝520");
                        }
                        // Loads the uploaded image into the chosen slot, using me_3 as the
                        // placeholder.
                        if (headIcon != null && headIcon.length() > 0)
                            GlideUtil.GlideImage(headIcon, tempim, R.drawable.me_3);
                        Log.i("headhead", imageUrl);
                    } else {
                        ToastUtil.showToast("修改失败" + msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("headhead", e.toString() + "AAA" + s);
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    public void weicaijian() {
        // Fallback when cropping cannot start or writes no file. It resolves the image from before
        // the crop the same way the CORP_PHOTO branch resolves the crop output, uploads it, and
        // then closes the chooser.
        Log.i("weicaijian", "" + caijianqianuri);
        if (caijianqianuri != null) {
            if (caijianqianuri != null && caijianqianuri.getPath() != null && caijianqianuri.getPath().length() > 0) {
                urlpath = caijianqianuri.getPath();
                ToastUtil.showToast("裁剪成功");
                String text = caijianqianuri.getPath();
                Log.i("lujing", "" + caijianqianuri.toString());

                // Content URIs are turned into a file path through the MediaStore. Other URIs use
                // their path directly. A provider that gives no path leaves file null, which
                // submitHead reports as 图片选择失败.
                if (caijianqianuri.toString().contains("content://")) {
                    text = getRealPathFromURI(caijianqianuri);
                    file = text == null ? null : new File(text);
                } else {
                    file = new File(caijianqianuri.getPath());
                }
                if (file != null && !file.exists()) {
                    String wjj = text;
                    wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                    File f = new File(wjj);
                    f.mkdirs();// 创建文件夹
                    file = new File(caijianqianuri.getPath());
                } else if (file != null) {
                    file.getParentFile().mkdirs();// 创建文件夹
                }
                submitHead();
                Log.i("vantext", "6");
            } else {
                ToastUtil.showToast("伪裁剪失败1");
                Log.i("vantext", "7");
            }
        } else {
            Log.i("vantext", "5");
            ToastUtil.showToast("伪裁剪失败2");
        }
        if (selectpic != null) {
            selectpic.dismiss();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp.alpha != 1.0f) {
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        }
    }

    /**
     * Set in startPhotoCorp before every crop and read only by weicaijian.
     */
    Uri caijianqianuri;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 判断系统版本
     * 进而选择 跳转拍照  还是弹出拍照权限
     */
    public void openCrema(int type) {
        // type 1 is the camera and any other value is the gallery. mPhotoOrginUri must already
        // point at the target file, because capture writes there through EXTRA_OUTPUT.
        if (type == 1) {    //拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, nothing is launched here. onRequestPermissionsResult
                // starts the capture once REQUEST_CAMERA is granted.
                requestPermission
                        (
                                Manifest.permission.CAMERA,
                                "拍照需要您提供相机权限",
                                REQUEST_CAMERA
                        );
            } else {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(intent, CAPTURE_PHOTO);
            }
        } else {      //图库

            // The gallery path checks WRITE_EXTERNAL_STORAGE and uses request code 999, which
            // onRequestPermissionsResult answers by launching the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermission
                        (
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "相册要您提供相册权限",
                                999
                        );
            } else {
                // Picks from the external image store. The result comes back as PICK_PHOTO and
                // goes on to cropping.
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        }
    }

    /**
     * @param permission 需要的权限
     * @param rationale  提示
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // If the system says an explanation is due, a dialog shows the reason first, and only its
        // positive button asks for the permission. The negative button just closes it, so nothing
        // is launched.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle("权限拒绝")
                    .setMessage(rationale)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //申请相机权限 或者相册
                            ActivityCompat.requestPermissions(AddPatientActivity.this, new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton("拒绝", null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * 回调接口
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A grant for either code launches the same intent the direct path would have used, with
        // the same request code, so the result is handled the same way in onActivityResult. A
        // denial or an empty result array launches nothing.
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(intent, CAPTURE_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (requestCode == 999) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
