/*
 * Loads one patient's stored details into an editable form, lets the user replace up to three
 * images and posts the whole form back to the server. onCreate binds the views, wires the
 * listeners in initView, requests the details for the 'id' extra and loads the option lists, from
 * the SpUtil cache when present and from initData otherwise, through dealData. Picking an image
 * sets imagesel, and submitHead uploads the file and stores the returned path in the matching url
 * field. Results from other screens arrive in onActivityResult, directly or forwarded by
 * onEventMainThread, and postData validates and submits everything.
 */
package com.example.administrator.guangjia.Yishawn;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.base.BaseTakePhotoActivity;
import com.example.administrator.guangjia.bean.BaseInfoBean;
import com.example.administrator.guangjia.bean.EventObject;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.HZdetailInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.tool.SunlandResult;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.FileUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.JsonUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UIUtils;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.photoview.ImageScaleActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改信息界面
 */
public class Xiugaixinxi extends BaseTakePhotoActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before setContentView and bind have run.
     */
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
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_qq)
    EditText edQq;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_relase)
    TextView tvRelase;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Bound to the ed_xueli id but used as a TextView whose text comes from the dialogShow list
     * with type 4.
     */
    @BindView(R.id.ed_xueli)
    TextView tvXueli;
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
    @BindView(R.id.ed_sg)
    EditText edSg;
    @BindView(R.id.ed_tz)
    EditText edTz;
    @BindView(R.id.ed_jinji)
    EditText edJinji;
    @BindView(R.id.tv_bingname)
    TextView tvBingname;
    @BindView(R.id.ed_illtime)
    EditText edIlltime;
    @BindView(R.id.ed_illintro)
    EditText edIllintro;
    @BindView(R.id.ed_illhistory)
    EditText edIllhistory;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.change)
    Button change;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    private String status;
    /**
     * Chooses the image flow: false uses openCrema, onActivityResult and startPhotoCorp, true
     * hands capture and crop to getTakePhoto from the base class. It is persisted under 'ischange'
     * in SpUtil and toggled by the change button.
     */
    boolean ischange = false;

    /**
     * 性别选择
     */
    final String[] itemssex = {"男", "女"};
    /**
     * 意向选择
     */
    final String[] itemsyixiang = {"来院", "远程", "咨询", "未知"};
    /**
     * 学历选择
     */
    String[] itemsxueli = null;
    /**
     * 工作选择
     */
    String[] itemswork = null;
    /**
     * 病种选择
     */
    String[] itemsbing = null;
    /**
     * 来源选择
     */
    String[] itemsfrom = null;
    /**
     * 婚姻选择
     */
    String[] itemmarry = null;
    /**
     * 关系选择
     */
    String[] itemrelase = null;

    /**
     * Hold the current selection for each option list and are sent by postData as dId, sId, eId,
     * wId, mId, prId and sex. The first four start as a single space and the detail response
     * overwrites them with the patient's stored ids; the rest start empty and are set only by
     * dialogShow.
     */
    String idxueli = " ";
    String idwork = " ";
    String idbing = " ";
    String idfrom = " ";
    String idmarry = "";
    String idrelase = "";
    String idsex = "";
    String tempid = "";


    /**
     * Picker with take-photo, pick-photo and cancel entries; showSelectPic rebuilds it on every
     * image tap and the root touch listener sets it to null.
     */
    private PopupWindow selectpic;
    TextView sel_no;  //取消选择
    TextView sel_pic;  //拍照获取
    TextView sel_phone;//本地选择

    /**
     * Request codes compared in onActivityResult; promoted to int they are 71, 72 and 73, so they
     * do not clash with 66, 67, 69, 999, 1003 or 9362.
     */
    private static final byte CAPTURE_PHOTO = 0x47; //拍照
    private static final byte PICK_PHOTO = 0x48; //本地选择

    private Uri mPhotoOrginUri; //拍摄图片或者选择图片返回的uri，但是未经裁剪
    private static final byte CORP_PHOTO = 0x49;   //裁剪
    /**
     * 裁剪后Uri
     */
    private Uri mCorpResultUri;
    /**
     * hid holds the starting intent's 'id' extra and is sent as patientId in the detail request.
     */
    private String images, hid;
    private String sname;
    /**
     * Ids from the detail response, kept as fallbacks: postData substitutes them when the matching
     * id string is null or empty, e.g. mid = 2 and idmarry "" send mId "2".
     */
    private int wid;
    private int sid;
    /**
     * Raw sex value from the detail response; postData sends it only while idsex is still null or
     * empty.
     */
    private String sex;
    private int did;
    private int prid;
    private int mid;
    private int eid;
    private String urlpath;
    /**
     * Image slot that the next upload fills: 1 is image and imageUrl, 2 is image1 and imageurl2, 3
     * is image2 and imageurl3. Each slot's click listener sets it before the popup opens, and
     * submitHead reads it only when the server answers.
     */
    int imagesel = 1;

    /**
     * Server 'absolutePath' values of the images, sent as image, image2 and image3. postData
     * refuses to submit while imageurl2 is empty.
     */
    String imageUrl = "", imageurl2 = "", imageurl3 = "";
    /**
     * File handed to submitHead; set by the CORP_PHOTO branch, by weicaijian or by takeSuccess
     * just before each upload.
     */
    File file;

    private String rejson;

    /**
     * Urls of the patient's non-empty images in the order image, image2, image3, passed to
     * ImageScaleActivity on a long press. It is only appended to, so every successful detail
     * response adds its urls again.
     */
    final ArrayList<String> list = new ArrayList<>();
    /**
     * Request code for the camera permission; onRequestPermissionsResult uses it and 999 for
     * storage to resume the action that asked.
     */
    int REQUEST_CAMERA = 9362;

    /**
     * Type 1 starts the camera writing to mPhotoOrginUri, any other value opens the gallery. When
     * the needed permission is missing it only asks, and onRequestPermissionsResult starts the
     * same intent once it is granted. mPhotoOrginUri must be set before type 1, which the
     * take-photo listener does.
     */
    public void openCrema(int type) {
        if (type == 1) {
            //没有权限就申请权限
            if (Build.VERSION.SDK_INT >= 16
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.CAMERA, "拍照需要您提供相机权限", REQUEST_CAMERA);
            } else {

                // EXTRA_OUTPUT makes the camera write the full image to mPhotoOrginUri; the
                // CAPTURE_PHOTO branch then crops that same uri instead of the thumbnail.
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(captureIntent, CAPTURE_PHOTO);
            }

        } else {
            //选择照片
            if (Build.VERSION.SDK_INT >= 16
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "相册要您提供相册权限", 999);
            } else {

                // ACTION_PICK on the external images collection; the chosen item comes back in
                // data and is resolved by UIUtils.getPickPhotoUri under PICK_PHOTO.
                Intent getLocal = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getLocal.setType("image/*");
                startActivityForResult(getLocal, PICK_PHOTO);
            }

        }
    }

    /**
     * Shows the rationale in a dialog before asking again when the system reports an earlier
     * refusal; otherwise it asks directly. The negative button asks nothing, so the camera or
     * gallery action is simply dropped.
     */
    private void requestPermission(String permission, String rationale, int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle("权限拒绝")
                    .setMessage(rationale)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(Xiugaixinxi.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton("拒绝", null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Replays the camera or gallery intent for REQUEST_CAMERA or 999 only when the first grant
     * result is granted; a refusal does nothing. Any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(captureIntent, CAPTURE_PHOTO);

            }
        } else if (requestCode == 999) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent getLocal = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getLocal.setType("image/*");
                startActivityForResult(getLocal, PICK_PHOTO);
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }


    }


    /**
     * Order matters: views are bound and listeners attached before any data exists, then the
     * detail and base-data requests go out and fill the form and option arrays when they answer.
     * Until then the dialogs and ChooseIllActivity see whatever the arrays and json hold at click
     * time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugaixinxi);
        ButterKnife.bind(this);
        initView();
        hid = getIntent().getStringExtra("id");
        String id = SpUtil.getString(this, "userId", "");
        // Detail request with userId from SpUtil and patientId from hid; device_token is sent as
        // deviceToken.
        OkHttpClientManager.postAsyn(UrlUtil.hzdetail, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("patientId", hid),
                new OkHttpClientManager.Param("deviceToken", device_token), //推送代码
                new OkHttpClientManager.Param("deviceType", "android")
        }, new OkHttpClientManager.ResultCallback<HZdetailInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("JZRLIST2", e.toString());
            }

            @Override
            public void onResponse(HZdetailInfo response) {
                Log.i("JZRLIST2", response.toString());
                // Only code 1 fills the form; any other code shows the server msg and leaves the
                // fields as the layout defined them.
                if (response.getCode() == 1) {

                    tvMarry.setText(response.getInfo().getmName());
                    tvRelase.setText(response.getInfo().getPrName());

                    rejson = response.toString();
                    edIlltime.setText(DateUtils.longtoData(response.getInfo().getCreateTime()));
                    edName.setText(response.getInfo().getPatientName());
                    tvBingname.setText(response.getInfo().getdName());
                    // Stored ids go both into the int fallbacks and into the first four id
                    // strings, so an untouched list is resent with its stored id; e.g. dId 5 sets
                    // did = 5 and idbing = "5".
                    prid = response.getInfo().getPrId();
                    did = response.getInfo().getdId();
                    eid = response.getInfo().geteId();
                    mid = response.getInfo().getmId();
                    sex = response.getInfo().getSex();
                    sid = response.getInfo().getsId();
                    wid = response.getInfo().getwId();
                    idbing = "" + did;
                    idfrom = "" + sid;
                    idxueli = "" + eid;
                    idwork = "" + wid;
                    // 'shenfeng' defaults to 1, and only then are contact fields that already hold
                    // a value hidden. Their text is still set below, and postData reads getText
                    // regardless of visibility, so a hidden phone, wx, qq or email is resent
                    // unchanged.
                    int sf = (int) SpUtil.getInt(Xiugaixinxi.this, "shenfeng", 1);
                    if (sf == 1) {
                        if (response.getInfo().getWx() != null && !response.getInfo().getWx().equals("")) {

                            edWx.setVisibility(View.GONE);
                        } else {
                            edWx.setVisibility(View.VISIBLE);
                        }
                        if (response.getInfo().getQq() != null && !response.getInfo().getQq().equals("")) {
                            edQq.setVisibility(View.GONE);

                        } else {
                            edQq.setVisibility(View.VISIBLE);
                        }
                        if (response.getInfo().getEmail() != null && !response.getInfo().getEmail().equals("")) {
                            Log.i("sssswx", response.getInfo().getEmail()) ;
                            edEmail.setVisibility(View.GONE);
                        } else {
                            edEmail.setVisibility(View.VISIBLE);

                        }
                        if (response.getInfo().getPatientPhone() != null && !response.getInfo().getPatientPhone().equals("")) {
                            Log.i("sssswx", response.getInfo().getPatientPhone()) ;
                            edPhone.setVisibility(View.GONE);
                        } else {
                            edPhone.setVisibility(View.VISIBLE);
                        }

                    }


                    // Only the value "1" switches the label to the second itemssex entry, which
                    // matches dialogShow storing index 1 for that entry. idsex stays empty here,
                    // so postData falls back to sex unless the user picks again.
                    if (response.getInfo().getSex().equals("1")) {
                        tvSex.setText("女");
                    }
                    // Empty urls are skipped so the zoom viewer gets only real images.
                    if (!response.getInfo().getImage().equals(""))
                        list.add(response.getInfo().getImage());
                    if (!response.getInfo().getImage2().equals(""))
                        list.add(response.getInfo().getImage2());
                    if (!response.getInfo().getImage3().equals(""))
                        list.add(response.getInfo().getImage3());
                    // imageUrl and imageurl3 take the stored values while imageurl2 stays empty,
                    // so postData requires a fresh upload into slot 2 before it will submit. Only
                    // the first image is drawn; image1 and image2 keep their layout drawables.
                    imageUrl = response.getInfo().getImage();
                    imageurl3 = response.getInfo().getImage3();

                    GlideUtil.GlideImage(response.getInfo().getImage(), image, R.drawable.uploadphoto_addimages);
                    edAge.setText(response.getInfo().getAge() + "");
                    tvWork.setText(response.getInfo().getwName());
                    tvXueli.setText(response.getInfo().geteName());
                    edPhone.setText(response.getInfo().getPatientPhone());
                    sname = response.getInfo().getPatientName();
                    edQq.setText(response.getInfo().getQq());
                    edWx.setText(response.getInfo().getWx());
                    tvCity.setText(response.getInfo().getCity());
                    // The address parts are kept separately from the tvCity label, which shows
                    // only the city here; postData sends these three fields and the 1003 result
                    // replaces all of them.
                    province = response.getInfo().getProvince();
                    city = response.getInfo().getCity();
                    area = response.getInfo().getArea();
                    tvFrom.setText(response.getInfo().getsName());
                    edAddress.setText(response.getInfo().getDetailAddress() + "");
                    edBeizhu.setText(response.getInfo().getSupplement());
                    tvYixiang.setText(response.getInfo().getIntention());
                    edEmail.setText(response.getInfo().getEmail());

                    status = response.getInfo().getStatus();
                    Log.i("sssssstatus", status);

                    SpUtil.getString(Xiugaixinxi.this, "jfid", "");

                    edSg.setText(response.getInfo().getHeight() + "");
                    edTz.setText(response.getInfo().getWeight() + "");
                    edJinji.setText(response.getInfo().getEmergencyContact());
                    // Overwrites the creation date set into edIlltime above, so the sick-times
                    // value is what shows and is later sent as sickTimes.
                    edIlltime.setText(response.getInfo().getSickTimes());
                    edIllhistory.setText(response.getInfo().getSickness());
                    edIllintro.setText(response.getInfo().getTreatHistory());

                } else {
                    ToastUtil.showToast("请求失败" + response.getMsg());
                }

            }
        });

        // Builds the popup once so selectpic exists before the first image tap; each tap rebuilds
        // it anyway.
        showSelectPic();
        initData();

        // Pairs with the unregister in onDestroy; registration is what makes onEventMainThread
        // receive forwarded results.
        EventBus.getDefault().register(this);

        // Restores the image flow saved by the change button so the label and the popup entries
        // agree from the start.
        ischange = SpUtil.getBoolean(this, "ischange", false);

        if (ischange) {
            change.setText("方式二");
        } else {
            change.setText("方式一");
        }
        // 'firstbasejson' becomes 99 only after initData has cached a successful reply under
        // 'basepostjson'. Then the cached text is parsed and dealData fills the option arrays at
        // once, before the network reply from the initData call above replaces them; length > 5
        // rejects near-empty strings. The other branches send one more base-data request.
        if (SpUtil.getInt(this, "firstbasejson", 1) == 99) {
            json = SpUtil.getString(this, "basepostjson", "");//先使用本地缓存的基础数据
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

    /**
     * Base-data JSON text, set from the cache or from initData's reply and passed as the 'json'
     * extra to ChooseIllActivity for the work, source and disease screens; it stays null until one
     * of them sets it.
     */
    String json;

    /**
     * Attaches every listener; called from onCreate right after ButterKnife.bind. The dialogs read
     * the item arrays when clicked, not now, so arrays filled later by dealData are picked up.
     */
    @Override
    public void initView() {
        // Opens the zoom viewer on list at index 0. Returning false leaves the long press
        // unconsumed, so the click listener below can also fire when the finger lifts.
        image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(Xiugaixinxi.this, ImageScaleActivity.class);
                intent.putStringArrayListExtra("urlList", list);
                intent.putExtra("currentItem", 0);
                startActivity(intent);
                return false;
            }
        });

        // Flips and persists the flow at once, so the next popup choice already uses the new flow.
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ischange = !ischange;
                SpUtil.putBoolean(Xiugaixinxi.this, "ischange", ischange);
                if (ischange) {
                    change.setText("方式二");
                } else {
                    change.setText("方式一");
                }
            }
        });
        // Each slot sets imagesel before rebuilding and showing the popup over R.id.main. Because
        // submitHead reads imagesel only when the upload answers, the slot tapped last receives
        // the result.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesel = 1;
                showSelectPic();
                selectpic.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesel = 2;
                showSelectPic();
                selectpic.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesel = 3;
                showSelectPic();
                selectpic.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The left title view requests the base data again through initData.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        // Makes the submit view clickable again; postData sets it unclickable while a post is
        // pending.
        tvBasetitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.setClickable(true);
                ToastUtil.showToast("2016/9/30/15:56更新");
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 makes dialogShow store the 0-based index as idsex, e.g. the second entry
                // gives "1".
                dialogShow(tvSex, itemssex, 1);
            }
        });
        tvYixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 7 has no branch in dialogShow, so only the label changes; postData sends
                // the intention as that label text.
                dialogShow(tvYixiang, itemsyixiang, 7);
            }
        });
        tvMarry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemmarry and itemrelase come from dealData; types 8 and 9 store the tapped
                // index + 1 in idmarry and idrelase.
                dialogShow(tvMarry, itemmarry, 8);
            }
        });
        tvRelase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(tvRelase, itemrelase, 9);
            }
        });
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The city picker answers under 1003 with 'province', 'city' and 'area' extras.
                Intent intent3 = new Intent();
                intent3.setClass(Xiugaixinxi.this, SelectCity2.class);
                startActivityForResult(intent3, 1003);
            }
        });
        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Work, source and disease are chosen in ChooseIllActivity, which gets the base
                // json and a 'type' key; the replies arrive under 69, 67 and 66 with 'name' and
                // 'id' extras.
                Intent intent = new Intent(Xiugaixinxi.this, ChooseIllActivity.class);
                intent.putExtra("type", "work");
                intent.putExtra("json", json);
                startActivityForResult(intent, 69);
            }
        });
        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Xiugaixinxi.this, ChooseIllActivity.class);
                intent.putExtra("type", "from");
                intent.putExtra("json", json);
                startActivityForResult(intent, 67);
            }
        });
        tvXueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(tvXueli, itemsxueli, 4);
            }
        });
        tvBingname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Xiugaixinxi.this, ChooseIllActivity.class);
                intent.putExtra("type", "ill");
                intent.putExtra("json", json);
                startActivityForResult(intent, 66);

            }
        });

    }


    /**
     * resultCode 0 is RESULT_CANCELED, so a cancelled screen is ignored; every other code is
     * dispatched on requestCode. onEventMainThread also calls this with forwarded codes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("vantext666", resultCode + "ss" + requestCode);
        if (resultCode != 0)

            switch (requestCode) {

                // The label is shown and the numeric id kept as a string, e.g. id 3 gives idbing
                // "3"; a missing 'id' extra reads as 0.
                case 66:
                    if (null != data) {
                        tvBingname.setText(data.getExtras().getString("name"));
                        idbing = "" + data.getExtras().getInt("id");
                    }
                    break;

                case 67:
                    if (null != data) {
                        tvFrom.setText(data.getExtras().getString("name"));
                        idfrom = "" + data.getExtras().getInt("id");
                    }
                    break;
                case 69:
                    if (null != data) {
                        tvWork.setText(data.getExtras().getString("name"));
                        idwork = "" + data.getExtras().getInt("id");
                    }


                    break;
                // With no output uri the camera's thumbnail Bitmap in the 'data' extra is inserted
                // into MediaStore and the resulting content uri is cropped. Normally the
                // take-photo listener set mPhotoOrginUri, and the full image written there is
                // cropped.
                case CAPTURE_PHOTO:
                    if (mPhotoOrginUri == null) {
                        Log.i("vantext", "1");
                        if (data != null) {
                            Bundle bundle = data.getExtras();
                            if (bundle != null) {
                                Bitmap photo = (Bitmap) bundle.get("data"); //获取相机返回的数据，并转换为图片格式
                                startPhotoCorp(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null)), null, CORP_PHOTO);
                            } else {
                                Toast.makeText(this, "err****", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Log.i("vantext", "2");
                        startPhotoCorp(mPhotoOrginUri, null, CORP_PHOTO);
                    }

                    break;

                // The picked item's uri replaces mPhotoOrginUri, and the intent itself is also
                // passed on so startPhotoCorp copies its extras and data uri.
                case PICK_PHOTO:
                    if (data != null) {
                        mPhotoOrginUri = UIUtils.getPickPhotoUri(this, data);
                    }
                    startPhotoCorp(mPhotoOrginUri, data, CORP_PHOTO);
                    Log.i("vantext", "3");

                    break;
                // mCorpResultUri was set by startPhotoCorp before the cropper started. A content
                // uri is resolved to a filesystem path, a file uri is used directly, and either
                // way submitHead uploads file. A uri without a path goes to weicaijian, which
                // uploads the uncropped image.
                case CORP_PHOTO:
                    if (mCorpResultUri != null) {
                        if (mCorpResultUri != null && mCorpResultUri.getPath() != null && mCorpResultUri.getPath().length() > 0) {
                            urlpath = mCorpResultUri.getPath();
                            ToastUtil.showToast("裁剪成功");
                            String text = mCorpResultUri.getPath();
                            Log.i("lujing", "" + mCorpResultUri.toString());
                            if (mCorpResultUri.toString().contains("content://")) {
                                text = getRealPathFromURI(mCorpResultUri);
                                file = new File(text);
                            } else {
                                file = new File(mCorpResultUri.getPath());
                            }
                            // A missing file gets its parent directory created from the path text
                            // and file is rebuilt from the uri path; an existing file only has its
                            // parent ensured.
                            if (!file.exists()) {
                                String wjj = text;
                                wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                                File file1 = new File(wjj);
                                file1.mkdirs();
                                file = new File(mCorpResultUri.getPath());
                            } else {
                                file.getParentFile().mkdirs();
                            }
                            submitHead();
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
                    // In every crop outcome the popup is closed and the window alpha put back to
                    // 1.
                    if (selectpic != null) {
                        selectpic.dismiss();
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        if (lp.alpha != 1) {
                            lp.alpha = 1.0f;
                            getWindow().setAttributes(lp);
                        }
                    }

                    break;
                // The label joins the three parts with '-', e.g. province A, city B and area C
                // show "A-B-C".
                case 1003:
                    if (null != data) {
                        province = data.getExtras().getString("province");
                        city = data.getExtras().getString("city");
                        area = data.getExtras().getString("area");
                        tvCity.setText(province + "-" + city + "-" + area);
                    }
                    break;
                // Codes not handled here, such as the base class's own, go to the superclass.
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }


    }

    /**
     * Source uri of the last crop attempt, kept so weicaijian can upload it uncropped when
     * cropping fails or cannot start.
     */
    Uri caijianqianuri;

    /**
     * Starts the 'com.android.camera.action.CROP' action for a 600 x 600 JPEG written to a new
     * file from FileUtils.createFile, recording that uri in mCorpResultUri before launch. The
     * result returns under requestCode, CORP_PHOTO in every call here. Any exception while
     * building or starting, e.g. no app handling the action, falls back to weicaijian with
     * caijianqianuri already set.
     */
    public void startPhotoCorp(Uri uri, Intent data, int requestCode) {
        caijianqianuri = uri;
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }

            if (data != null) {
                if (data.getExtras() != null) {
                    intent.putExtras(data.getExtras());
                }
                if (data.getData() != null) {
                    intent.setData(data.getData());
                }

            }
            intent.putExtra("crop", "true");
            intent.putExtra("outputX", 600);
            intent.putExtra("outputY", 600);
            intent.putExtra("scale", true);
            intent.putExtra("scaleUpIfNeeded", true); //黑边
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);  //无脸看
            intent.putExtra("return-data", false); //uri传递
            //为裁剪的图片指定目录和名字
            mCorpResultUri = Uri.fromFile(new File(FileUtils.createFile(this, 2)));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCorpResultUri);
            startActivityForResult(intent, requestCode);
        } catch (Exception anfe) {
            //如果没有安装系统裁剪软件
            weicaijian();
        }
    }


    /**
     * Returns the file path of a media store content Uri, or null when the provider has no DATA
     * column.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        // Calling loadInBackground directly runs the query synchronously on the calling thread,
        // which is the main thread for the callers in this activity.
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        // getColumnIndex gives -1 when the provider lacks the DATA column, which turns into a null
        // path.
        String path = column_index < 0 ? null : cursor.getString(column_index);
        cursor.close();
        return path;
    }


    /**
     * Shows items as a list; a tap copies the label to view and turns the index into an id by
     * type. Sex keeps the 0-based index, while types 2 to 5, 8 and 9 store index + 1, e.g. the
     * third entry gives "3". Type 7 and any other value change only the label. The index counts
     * positions in the array as dealData built it.
     */
    private void dialogShow(final TextView view, final String[] items, final int type) {
        android.support.v7.app.AlertDialog.Builder builder;
        builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                if (type == 1) {
                    idsex = which + "";
                    Log.i("sex", idsex + "");
                } else if (type == 2) {
                    idfrom = (which + 1) + "";
                } else if (type == 3) {
                    idwork = (which + 1) + "";

                } else if (type == 4) {
                    idxueli = (which + 1) + "";
                } else if (type == 5) {
                    idbing = (which + 1) + "";
                } else if (type == 8) {
                    idmarry = (which + 1) + "";
                } else if (type == 9) {
                    idrelase = (which + 1) + "";
                }
            }
        });
        builder.create().show();
    }


    /**
     * Fetches the option lists. On code 1 it sets 'firstbasejson' to 99, caches the reply text in
     * 'basepostjson', refreshes json and rebuilds the arrays through dealData, so the next
     * onCreate can start from the cache. A failure only shows a toast and keeps the previous
     * arrays, json and cache.
     */
    @Override
    public void initData() {
        OkHttpClientManager.postAsyn(UrlUtil.getBaseData, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("verCode", UrlUtil.code),

        }, new OkHttpClientManager.ResultCallback<BaseInfoBean>() {
            @Override
            public void onError(Request request, Exception e) {
                Log.i("baseinfo", e.toString());
            }

            @Override
            public void onResponse(BaseInfoBean response) {
                if (response != null && response.getCode() == 1) {
                    SpUtil.putInt(Xiugaixinxi.this, "firstbasejson", 99);
                    Log.i("baseinfo", response.toString());
                    SpUtil.putString(Xiugaixinxi.this, "basepostjson", response.toString() + "");
                    json = response.toString();
                    ToastUtil.showToast("更新成功" + response.getDiseases().size());
                    dealData(response);
                } else {
                    ToastUtil.showToast("更新失败" + (response != null ? response.getMsg() : ""));
                }
            }
        });
    }


    /**
     * Clears the form after a successful submit: texts are emptied, the sex label reset, all three
     * images shown with the placeholder, the id strings emptied with idsex "0", and the image urls
     * emptied. The int fallbacks and the address parts are kept.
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

    /**
     * Returns silently without a stored userId. The checks run in order: intention, name, phone or
     * wx, phone length, email length, the slot-2 image, then education, work, disease and source
     * ids that are neither empty nor "999". The first failing check shows a toast and returns.
     */
    private void postData() {
        String id = SpUtil.getString(this, "userId", "");
        if (!id.equals("")) {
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
            if (TextUtils.isEmpty(yixiang) || yixiang.length() < 1) {
                ToastUtil.showToast("来院意向不可为空");
                return;
            }
            if (TextUtils.isEmpty(name) || name.length() < 1) {
                ToastUtil.showToast("姓名不可为空");
                return;
            }
            // Fails only when both are empty; e.g. empty phone with wx "abc" passes, and a
            // 14-character phone is rejected by the next check.
            if ((TextUtils.isEmpty(phone) || phone.length() < 1) && (TextUtils.isEmpty(wx) || wx.length() < 1)) {
                ToastUtil.showToast("手机号微信二者必须填一");
                return;
            }
            else if (!TextUtils.isEmpty(phone) && phone.length() > 13) {
                ToastUtil.showToast("手机号不可超过13位");
                return;
            } else if (!TextUtils.isEmpty(email) && email.length() > 49) {
                ToastUtil.showToast("email不可超过50位");
                return;
            } else if (TextUtils.isEmpty(imageurl2) || imageurl2.equals("")) {
                ToastUtil.showToast("必须上传证明图片");
                return;
            }
            else if (TextUtils.isEmpty(idxueli) || (idxueli.equals("999"))) {
                ToastUtil.showToast("学历不可为空");
                return;
            } else if (TextUtils.isEmpty(idwork) || (idwork.equals("999"))) {
                ToastUtil.showToast("职业不可为空");
                return;
            }
            else if (TextUtils.isEmpty(idbing) || (idbing.equals("999"))) {
                ToastUtil.showToast("病种不可为空");
                return;

            } else if (TextUtils.isEmpty(idfrom) || (idfrom.equals("999"))) {
                ToastUtil.showToast("来源不可为空");
                return;
            }
            else {
                // Null or empty optional values become "" so every form parameter carries a
                // non-null string.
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


                // Submit stays unclickable until the error or response callback makes it clickable
                // again, so a second tap cannot post twice while one request is pending.
                right.setClickable(false);
                // Fallbacks: a null or empty id string takes the detail response's id, e.g.
                // idrelase "" with prid 4 sends prId "4".
                if (idbing == null) {
                    idbing = "" + did;
                } else if (idbing.equals("")) {
                    idbing = "" + did;
                }

                if (idfrom == null) {
                    idfrom = "" + sid;
                } else if (idfrom.equals("")) {
                    idfrom = "" + sid;
                }

                if (idxueli == null) {
                    idxueli = "" + eid;
                } else if (idxueli.equals("")) {
                    idxueli = "" + eid;
                }

                if (idwork == null) {
                    idwork = "" + wid;
                } else if (idwork.equals("")) {
                    idwork = "" + wid;
                }

                if (idmarry == null) {
                    idmarry = "" + mid;
                } else if (idmarry.equals("")) {
                    idmarry = "" + mid;
                }

                if (idrelase == null) {
                    idrelase = "" + prid;
                } else if (idrelase.equals("")) {
                    idrelase = "" + prid;
                }

                // idsex falls back to the raw sex string; after chushi it is "0" and is sent as
                // that.
                if (idsex == null) {
                    idsex = sex;
                } else if (idsex.equals("")) {
                    idsex = sex;
                }


                // All fields go in one form post to UrlUtil.postdata; the callback is a
                // SunlandResult built with this activity.
                OkHttpClientManager.postAsyn(UrlUtil.postdata, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("dId", idbing),
                        new OkHttpClientManager.Param("sId", idfrom),
                        new OkHttpClientManager.Param("eId", idxueli),
                        new OkHttpClientManager.Param("wId", idwork),
                        new OkHttpClientManager.Param("height", mysg),
                        new OkHttpClientManager.Param("mId", idmarry),
                        new OkHttpClientManager.Param("prId", idrelase),
                        new OkHttpClientManager.Param("weight", mytz),
                        new OkHttpClientManager.Param("treatHistory", myillintro),
                        new OkHttpClientManager.Param("sickTimes", myilltime),
                        new OkHttpClientManager.Param("sickness", myillhistory),
                        new OkHttpClientManager.Param("emergencyContact", myjinji),
                        new OkHttpClientManager.Param("deviceToken", device_token), //推送代码
                        new OkHttpClientManager.Param("deviceType", "android"),
                        new OkHttpClientManager.Param("patientPhone", phone),
                        new OkHttpClientManager.Param("patientName", name),
                        new OkHttpClientManager.Param("sex", idsex),
                        new OkHttpClientManager.Param("province", province),
                        new OkHttpClientManager.Param("city", city),
                        new OkHttpClientManager.Param("area", area),
                        new OkHttpClientManager.Param("detailAddress", address),
                        new OkHttpClientManager.Param("age", age + ""),
                        new OkHttpClientManager.Param("wx", wx),
                        new OkHttpClientManager.Param("qq", qq),
                        new OkHttpClientManager.Param("email", email),
                        new OkHttpClientManager.Param("supplement", bzstring),
                        new OkHttpClientManager.Param("intention", yixiang),
                        new OkHttpClientManager.Param("image", imageUrl),
                        new OkHttpClientManager.Param("image2", imageurl2),
                        new OkHttpClientManager.Param("image3", imageurl3),
                }, new SunlandResult<GetCodeInfo>(this) {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.showToast("发布失败" + e.toString());
                        Log.i("baseinfo", e.toString());
                        right.setClickable(true);
                    }

                    @Override
                    public void onResponse(GetCodeInfo response) {
                        // Re-enabled first so a failed code still allows a retry. Code 1 clears
                        // the form through chushi and shows a confirmation dialog; other codes
                        // show the server msg and keep the input for correction.
                        right.setClickable(true);
                        Log.i("baseinfo", response.toString());
                        if (response.getCode() == 1) {
                            ToastUtil.showToast("发布成功");

                            chushi();

                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(Xiugaixinxi.this);
                            builder.setTitle("友情提示");
                            builder.setMessage("恭喜您提交成功");
                            builder.setPositiveButton("确定", null);
                            builder.show();
                        } else {
                            ToastUtil.showToast("发布失败" + response.getMsg());
                        }
                    }

                });
            }
        }
    }


    /**
     * Address parts filled by the detail response or the 1003 result and turned into "" by
     * postData when empty.
     */
    private String province;
    private String area;
    private String city;

    /**
     * Rebuilds each option array in reverse order: element i of a list of n entries goes to index
     * n - 1 - i. E.g. educations received as A, B, C become C, B, A, so tapping C at index 0 makes
     * dialogShow store "1". Each call replaces the arrays.
     */
    public void dealData(BaseInfoBean response) {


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

    /**
     * Inflates a fresh picker and replaces selectpic. The take-photo entry always creates a new
     * target file and sets mPhotoOrginUri, while the gallery entry does so only for the
     * getTakePhoto flow, because openCrema(2) gets its uri from the picked result.
     */
    private void showSelectPic() {
        View popupWindow_view = getLayoutInflater().inflate(R.layout.select_pic, null, false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view.findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view.findViewById(R.id.txt_cancel_new);
        sel_no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Closes the picker and puts the window alpha back to 1 if it differs.
                selectpic.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (lp.alpha != 1) {
                    lp.alpha = 1.0f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        sel_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // The camera and the TakePhoto flow write to this file, so its parent directory
                // must exist before either starts.
                File file = new File(FileUtils.createFile(Xiugaixinxi.this, 2));
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                mPhotoOrginUri = Uri.fromFile(file);
                Log.i("vantext", mPhotoOrginUri.toString());

                // The own flow goes through openCrema and onActivityResult; the other lets the
                // base class's TakePhoto capture and crop, reporting through takeSuccess or
                // takeFail.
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
            public void onClick(View arg0) {

                // Gallery entry: the same switch as above, with a target file only for the
                // TakePhoto crop.
                if (!ischange) {
                    Log.i("changge", "3");
                    openCrema(2);
                } else {
                    Log.i("changge", "4");
                    File file = new File(FileUtils.createFile(Xiugaixinxi.this, 2));
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    mPhotoOrginUri = Uri.fromFile(file);
                    getTakePhoto().onPicSelectCrop(mPhotoOrginUri);
                }


            }
        });
        //创建PopupWindow  宽高占满全屏
        selectpic = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置popupwindow的背景颜色
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        //设置popupwindow获取焦点
        selectpic.setFocusable(true);

        // Fires for touches that reach the root view itself, such as the empty area around the
        // entries, and dismisses the picker, dropping the reference until showSelectPic rebuilds
        // it; returning false does not consume the touch.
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
     * Result of the getTakePhoto flow: imagePath becomes file and is uploaded into the slot chosen
     * by imagesel.
     */
    @Override
    public void takeSuccess(final String imagePath) {
        super.takeSuccess(imagePath);
        Log.i("2222222", imagePath + "");
        file = new File(imagePath);
        submitHead();

    }

    /**
     * Failure only logs; nothing is uploaded and the slot keeps its current image and url.
     */
    @Override
    public void takeFail(String msg) {
        super.takeFail(msg);
        Log.i("2222222", msg + "");

    }

    /**
     * Uploads file as multipart through xUtils HttpUtils to UrlUtil.uphead1 with userId, verCode
     * and device fields. On code 1 the 'absolutePath' goes into the url field of the imagesel slot
     * and 'realPath' is drawn into that slot's view; postData sends the stored path. A missing
     * userId or null file shows a toast and sends nothing.
     */
    private void submitHead() {
        String id = SpUtil.getString(this, "userId", "");
        if (id == null || id.length() == 0) {
            ToastUtil.showToast("登录失效");
        } else {
            if (file == null) {
                ToastUtil.showToast("图片选择失败");
            } else {
                //做网络请求
                HttpUtils http = new HttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("userId", id);
                params.addBodyParameter("verCode", UrlUtil.code);
                params.addBodyParameter("deviceToken", device_token); //推送代码
                params.addBodyParameter("deviceType", "android");
                params.addBodyParameter("file", file, "image/jpeg/jpg");

                String url = UrlUtil.uphead1;

                http.send(HttpRequest.HttpMethod.POST,
                        url,
                        params,
                        new RequestCallBack<Object>() {
                            @Override
                            public void onSuccess(ResponseInfo<Object> responseInfo) {
                                Log.i("headhead", responseInfo.result.toString());
                                try {
                                    ImageView tempim;

                                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                                    int code = jsonObj.getInt("code");
                                    String msg = jsonObj.getString("msg");
                                    if (code == 1) {
                                        ToastUtil.showToast("修改成功");
                                        // getString throws JSONException when the key is absent,
                                        // so a code-1 reply without realPath or absolutePath stops
                                        // after the success toast with no url stored.
                                        String headIcon = jsonObj.getString("realPath");
                                        Log.i("headhead", headIcon);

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

                                        // The preview loads only when realPath is non-empty; the
                                        // url field above is already set either way.
                                        if (headIcon != null && headIcon.length() > 0) {
                                            GlideUtil.GlideImage(headIcon, tempim, R.drawable.me_3);
                                        }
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
        }
    }

    /**
     * Uploads the pre-crop image from caijianqianuri when cropping failed or could not start,
     * resolving content uris through getRealPathFromURI like the CORP_PHOTO branch. It then closes
     * the picker and restores the window alpha in every case.
     */
    public void weicaijian() {
        Log.i("weicaijian", caijianqianuri + "");


        if (caijianqianuri != null) {   //直接使用未裁剪的图像上传
            if (caijianqianuri != null && caijianqianuri.getPath() != null && caijianqianuri.getPath().length() > 0) {
                urlpath = caijianqianuri.getPath();
                ToastUtil.showToast("裁剪成功");
                String text = caijianqianuri.getPath();
                Log.i("lujing", "" + caijianqianuri.toString());
                // A provider that gives no path leaves file null, which submitHead reports as
                // 图片选择失败.
                if (caijianqianuri.toString().contains("content://")) {
                    text = getRealPathFromURI(caijianqianuri);
                    file = text == null ? null : new File(text);
                } else {
                    file = new File(caijianqianuri.getPath());
                }
                // A missing file gets its parent directory created from the path text, then file
                // is rebuilt from the uri path; an existing file only has its parent ensured.
                if (file != null && !file.exists()) {
                    String wjj = text;
                    wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                    File file1 = new File(wjj);
                    file1.mkdirs();
                    file = new File(caijianqianuri.getPath());
                } else if (file != null) {
                    file.getParentFile().mkdirs();
                }
                submitHead();
            } else {
                ToastUtil.showToast("伪裁剪失败1");
            }
        } else {
            Log.i("vantext", "5");
            ToastUtil.showToast("伪裁剪失败2");
        }
        if (selectpic != null) {
            selectpic.dismiss();
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            if (lp.alpha != 1) {
                lp.alpha = 1.0f;
                getWindow().setAttributes(lp);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must match the register in onCreate so this finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }


    //EventBus转发过来的Activity结果
    public void onEventMainThread(EventObject msg) {
        // The request code comes in data2 and the result code in data3 as decimal strings; both
        // are parsed before data1 is checked, so a non-numeric value throws NumberFormatException
        // for any event. Only 'mainresult' events reach onActivityResult, e.g. data2 "66" and
        // data3 "-1" with an intent are handled like a disease choice.
        int te1 = Integer.parseInt(msg.getData2());
        int te2 = Integer.parseInt(msg.getData3());

        if (msg.getData1().equals("mainresult")) {

            onActivityResult(te1, te2, msg.getIntent());
        }
    }
}
