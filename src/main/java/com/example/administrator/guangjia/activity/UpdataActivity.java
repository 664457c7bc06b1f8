/*
 * Lets the user edit a stored patient record and save it back to the server. onCreate parses the
 * record from the intent extra "json" and fills the form fields and id fields from it. It then
 * loads the dialog lists from the cached base data in SpUtil, or through initData, which hands
 * them to dealData. Pickers started for a result, and local dialogs, replace both the shown text
 * and the id that postData later sends. Photos go through the camera or gallery, then the crop
 * screen, then submitHead, which uploads the file and stores the returned path in the image slot
 * chosen by imagesel; after a confirmed save, chushi clears the form.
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
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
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
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.BaseInfoBean;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.HZdetailInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.FileUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.JsonUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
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

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all form state in plain fields shared by the listeners, the result handler and the two
 * upload callbacks, so a value changed in one place is what postData later sends.
 */
public class UpdataActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    TextView ivLeft;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_qq)
    EditText edQq;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.ed_wx)
    EditText edWx;
    @BindView(R.id.ed_beizhu)
    EditText edBeizhu;
    @BindView(R.id.tv_bingname)
    TextView tvBingname;
    @BindView(R.id.ed_address)
    EditText edAddress;
    @BindView(R.id.ed_age)
    EditText edAge;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.ed_xueli)
    TextView tvXueli;
    @BindView(R.id.ed_sg)
    EditText edSg;
    @BindView(R.id.ed_tz)
    EditText edTz;
    @BindView(R.id.ed_jinji)
    EditText edJinji;
    @BindView(R.id.ed_illtime)
    EditText edIlltime;
    @BindView(R.id.ed_illhistory)
    EditText edIllhistory;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_relase)
    TextView tvRelase;
    @BindView(R.id.ed_illintro)
    EditText edIllintro;
    /**
     * Shows the stored patient name; postData puts its text in front of what is typed in edName to
     * form the name it sends.
     */
    @BindView(R.id.is_change_name)
    TextView isChangeName;
    /**
     * onCreate hides these four rows when the role read from SpUtil is 1 and the record already
     * has a value for that contact; an empty or "null" value leaves the row visible.
     */
    @BindView(R.id.line_wexin)
    LinearLayout weixin;
    @BindView(R.id.line_qq)
    LinearLayout qq;
    @BindView(R.id.line_phone)
    LinearLayout phone;
    @BindView(R.id.line_email)
    LinearLayout emil;
    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Choices for the tvYixiang dialog (type 7). Unlike the other lists, this one is fixed here,
     * and no id is derived from the choice because postData sends the chosen text itself.
     */
    final String[] itemsyixiang = {"来院", "远程", "咨询", "未知"};
    //学历
    String itemsxueli[] = null;
    //职业
    String itemswork[] = null;
    //疾病
    String itemsbing[] = null;
    //来源
    String itemsfrom[] = null;
    /**
     * itemmarry and itemrelase, like the arrays above, stay null until dealData fills them from
     * the base data in reversed server order.
     */
    String itemmarry[] = null;
    String itemrelase[] = null;

    /**
     * Filled from the record in onCreate, replaced by dialog or picker choices, and reset to "" or
     * 0 by chushi after a confirmed save.
     */
    String idmarry = "";
    String idrelase = "";
    String idxueli = "";
    int idwork = 0;
    int idbing = 0;
    int idfrom = 0;
    /**
     * Sex code as sent: the tvSex toggle writes "1" for one label and "0" for the other, and
     * onCreate copies the record's value over this default.
     */
    String idsex = "0";

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.image1)
    ImageView image1;

    @BindView(R.id.image2)
    ImageView image2;
    /**
     * Which image slot the next upload fills. The image1 listener sets 2 and the image2 listener
     * sets 3, and submitHead maps any other value to the first slot; the value stays as last set.
     */
    int imagesel = 1;
    /**
     * Server paths of the second and third images: the stored URL from the record, or the
     * absolutePath returned by submitHead. postData sends them as image2 and image3.
     */
    String imageurl2 = "";
    String imageurl3 = "";

    /**
     * Raw record JSON and patient id from the launching intent; pid is sent back by postData as
     * patientId.
     */
    String jsondetail = "";
    String pid = "";

    /**
     * The cropped image file; set in the CORP_PHOTO branch of onActivityResult just before
     * submitHead reads it.
     */
    File file;
    private String urlpath;
    /**
     * mPhotoOrginUri is the camera's output target set in showSelectPic, or the image picked from
     * the gallery. mCorpResultUri is where the crop screen writes, and each startPhotoCorp call
     * sets it anew.
     */
    private Uri mPhotoOrginUri;
    private Uri mCorpResultUri;
    TextView sel_pic, sel_phone, sel_no;

    /**
     * Request codes for the photo flow. As bytes they widen to int in startActivityForResult and
     * in the switch of onActivityResult, and they differ from the other codes used there (64, 66,
     * 67, 1003).
     */
    private static final byte CAPTURE_PHOTO = 0x47;
    private static final byte PICK_PHOTO = 0x48;
    private static final byte CORP_PHOTO = 0x49;// 裁剪
    private String name;

    /**
     * Recreated on every showSelectPic call; the popup's touch listener sets it to null when it
     * dismisses it.
     */
    private PopupWindow selectpic;

    /**
     * Address parts. onCreate sets them from the record only when all three are present, or they
     * come from the SelectCity2 result; postData turns null into "" before sending.
     */
    private String province;
    private String city;
    private String area;

    String tag = "修改个人信息";
    /**
     * Camera permission request code. The storage request uses the literal 999, and
     * onRequestPermissionsResult tells the two apart by these codes.
     */
    int REQUEST_CAMERA = 9362;

    /**
     * Index 1 starts the camera and any other value starts the gallery picker. When the needed
     * permission is missing, it asks for it instead, and onRequestPermissionsResult starts the
     * same intent once it is granted. The camera writes to mPhotoOrginUri, so that must be set
     * first, as showSelectPic does; results return under CAPTURE_PHOTO or PICK_PHOTO.
     */
    public void openCrema(int index) {
        if (index == 1) {
            if (Build.VERSION.SDK_INT >= 16
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.CAMERA, "拍照需要您提供相机权限", REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                //指定拍照保存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(intent, CAPTURE_PHOTO);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, "相册要您提供相册权限", 999);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        }
    }

    /**
     * When the platform says a rationale is due, shows an explanation dialog whose ok button
     * repeats the request; otherwise it requests at once. Either way the answer reaches
     * onRequestPermissionsResult with the same requestCode. The negative button only closes the
     * dialog, so nothing is started.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle("权限拒绝")
                    .setMessage(rationale)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(UpdataActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton("拒绝", null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * Resumes what openCrema had to pause. A grant for REQUEST_CAMERA starts the capture into
     * mPhotoOrginUri, and a grant for 999 starts the gallery picker; a denial starts nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                //指定拍照保存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(intent, CAPTURE_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        if (requestCode == 999) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Runs in a fixed order: bind views, wire the sex toggle and the work and education pickers,
     * fill the form from the record, call initView, then load the dialog lists. The fill must come
     * before initView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmet_postinfo);
        ButterKnife.bind(this);

        // Flips between the two labels and keeps idsex in step, e.g. a label of 男 becomes 女 with
        // idsex "1". Any other text, such as the empty label chushi leaves, is left as is.
        tvSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvSex.getText().toString().trim().equals("男")) {
                    tvSex.setText("女");
                    idsex = "1";
                } else if (tvSex.getText().toString().trim().equals("女")) {
                    tvSex.setText("男");
                    idsex = "0";
                }
            }
        });

        // The record to edit comes as a JSON string. When parsing gives null, the else branch
        // below only logs, and the form keeps its layout defaults.
        jsondetail = getIntent().getStringExtra("json");
        tvBasetitle.setText("修改信息");

        // Opens ChooseIllActivity with type "work" and the base-data json. Its answer, with result
        // code 200, is handled under request code 64 before the switch in onActivityResult.
        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdataActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "work");
                intent.putExtra("json", json);
                startActivityForResult(intent, 64);
            }
        });

        // Education choices come from itemsxueli, which dealData fills in reversed server order.
        // dialogShow type 4 stores the row position plus one, e.g. the top row gives idxueli "1".
        tvXueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(tvXueli, itemsxueli, 4);
            }
        });
        Log.i("jsondetail", "jsondetail" + jsondetail);
        pid = getIntent().getStringExtra("pid");
        // Every fill step below depends on this bean; when it is null, the ids keep their field
        // defaults.
        HZdetailInfo response = JsonUtil.parseJsonToBean(jsondetail, HZdetailInfo.class);
        if (response != null) {
            edSg.setText(response.getInfo().getHeight() + "");
            Log.i("json22", "1");

            // Role flag read from SpUtil with a default of 1; the contact rows are toggled only
            // for 1. A value counts as present when it is non-null, not the text "null" and not
            // empty, and a present value hides its row.
            int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);

            if (sf == 1) {
                if (response.getInfo().getWx() != null && !response.getInfo().getWx().equals("null")
                        && !response.getInfo().getWx().equals("")) {
                    Log.i("sssswx", response.getInfo().getWx());
                    weixin.setVisibility(View.GONE);
                } else {
                    Log.i("sssswx", "" + response.getInfo().getWx());
                    weixin.setVisibility(View.VISIBLE);
                }

                if (response.getInfo().getQq() != null && !response.getInfo().getQq().equals("null")
                        && !response.getInfo().getQq().equals("")) {
                    Log.i("sssswx", response.getInfo().getQq());
                    qq.setVisibility(View.GONE);
                } else {
                    Log.i("sssswx", "" + response.getInfo().getQq());
                    qq.setVisibility(View.VISIBLE);
                }

                if (response.getInfo().getEmail() != null && !response.getInfo().getEmail().equals("null")
                        && !response.getInfo().getEmail().equals("")) {
                    Log.i("sssswx", response.getInfo().getEmail());
                    emil.setVisibility(View.GONE);
                } else {
                    Log.i("sssswx", "" + response.getInfo().getEmail());
                    emil.setVisibility(View.VISIBLE);
                }

                if (response.getInfo().getPatientPhone() != null && !response.getInfo().getPatientPhone().equals("null") &&
                        !response.getInfo().getPatientPhone().equals("")) {
                    Log.i("sssswx", response.getInfo().getPatientPhone());
                    phone.setVisibility(View.GONE);
                } else {
                    Log.i("sssswx", "" + response.getInfo().getPatientPhone());
                    phone.setVisibility(View.VISIBLE);
                }

            }

            // The stored name is shown read-only and later prefixed in postData. idsex takes the
            // record's code, and the label changes only for "1"; any other code keeps the layout's
            // text.
            isChangeName.setVisibility(View.VISIBLE);
            isChangeName.setText(response.getInfo().getPatientName());
            tvBingname.setText(response.getInfo().getdName());
            idsex = response.getInfo().getSex();
            if (response.getInfo().getSex().equals("1")) {
                tvSex.setText("女");
            }
            //将要发到图片回显的activity里
            final ArrayList<String> list = new ArrayList<>();
            // Keeping the stored URL in imageUrl makes postData send it back unchanged unless
            // submitHead replaces it.
            if (!MyTextUtil.isEmpty(response.getInfo().getImage())) {
                list.add(response.getInfo().getImage());
                imageUrl = response.getInfo().getImage();
                GlideUtil.GlideImage(response.getInfo().getImage(), image, R.drawable.oa17);
            }
            // A slot that already has an image gets no picker listener. Only an empty second or
            // third slot opens the photo popup, after setting imagesel so submitHead knows where
            // the upload goes.
            if (!MyTextUtil.isEmpty(response.getInfo().getImage2())) {
                list.add(response.getInfo().getImage2());
                imageurl2 = response.getInfo().getImage2();
                GlideUtil.GlideImage(response.getInfo().getImage2(), image1, R.drawable.oa17);
            } else {
                image1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imagesel = 2;
                        showSelectPic();
                        selectpic.showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                });
            }
            if (!MyTextUtil.isEmpty(response.getInfo().getImage3())) {
                list.add(response.getInfo().getImage3());
                imageurl3 = response.getInfo().getImage3();
                GlideUtil.GlideImage(response.getInfo().getImage3(), image2, R.drawable.oa17);
            } else {
                image2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imagesel = 3;
                        showSelectPic();
                        selectpic.showAtLocation((View) findViewById(R.id.main),
                                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                });
            }
            // The first image always opens the viewer at item 0 and never the picker, so in this
            // flow uploads go only to the second or third slot.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UpdataActivity.this, ImageScaleActivity.class);
                    intent.putStringArrayListExtra("urlList", list);
                    intent.putExtra("currentItem", 0);
                    startActivity(intent);
                }
            });

            // An age of 0 counts as unset and leaves the field empty, while height and weight
            // below are shown even when 0.
            if (response.getInfo().getAge() != 0) {
                edAge.setText(response.getInfo().getAge() + "");
            }
            if (!MyTextUtil.isEmpty(response.getInfo().getPatientPhone())) {
                edPhone.setText(response.getInfo().getPatientPhone());
            }
            if (!MyTextUtil.isEmpty(response.getInfo().getQq())) {
                edQq.setText(response.getInfo().getQq() + "");
            }
            if (!MyTextUtil.isEmpty(response.getInfo().getWx())) {
                edWx.setText(response.getInfo().getWx() + "");
            }
            if (!MyTextUtil.isEmpty(response.getInfo().getEmail())) {
                edEmail.setText(response.getInfo().getEmail() + "");
            }
            // The address is shown and kept only when province, city and area are all present.
            // With any part missing, all three fields stay null, and postData sends empty strings
            // unless SelectCity2 sets them.
            if (!MyTextUtil.isEmpty(response.getInfo().getCity())
                    && !MyTextUtil.isEmpty(response.getInfo().getProvince())
                    && !MyTextUtil.isEmpty(response.getInfo().getArea())) {
                tvCity.setText(response.getInfo().getProvince() + "-" + response.getInfo().getCity() + "-" + response.getInfo().getArea());
                province = response.getInfo().getProvince();
                city = response.getInfo().getCity();
                area = response.getInfo().getArea();
            }
            // Names fill the labels and ids go to the id fields. eId, mId and prId become strings
            // through + "", so a stored mId of 2 is sent as "2".
            tvWork.setText(response.getInfo().getwName());
            tvXueli.setText(response.getInfo().geteName());
            tvFrom.setText(response.getInfo().getsName());
            edTz.setText(response.getInfo().getWeight() + "");
            edAddress.setText(response.getInfo().getDetailAddress() + "");
            edBeizhu.setText(response.getInfo().getSupplement());
            tvMarry.setText(response.getInfo().getmName());
            tvRelase.setText(response.getInfo().getPrName());
            idbing = response.getInfo().getdId();
            idfrom = response.getInfo().getsId();
            idxueli = response.getInfo().geteId() + "";
            idwork = response.getInfo().getwId();
            idmarry = response.getInfo().getmId() + "";
            idrelase = response.getInfo().getPrId() + "";
            edIlltime.setText(response.getInfo().getSickTimes());
            edIllhistory.setText(response.getInfo().getSickness());
            edIllintro.setText(response.getInfo().getTreatHistory());
            if (!MyTextUtil.isEmpty(response.getInfo().getEmergencyContact())) {
                edJinji.setText(response.getInfo().getEmergencyContact());
            }

            // The tvMarry and tvRelase dialogs use types 8 and 9, which store the row position
            // plus one in idmarry and idrelase.
            tvMarry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShow(tvMarry, itemmarry, 8);
                }
            });
            tvRelase.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogShow(tvRelase, itemrelase, 9);
                }
            });

            if (!MyTextUtil.isEmpty(response.getInfo().getDetailAddress())) {
                edAddress.setText(response.getInfo().getDetailAddress() + "");
            }

            if (!MyTextUtil.isEmpty(response.getInfo().getSupplement())) {
                edBeizhu.setText(response.getInfo().getSupplement() + "");
            }

            // With no stored intention, the field opens the fixed list; a stored intention is
            // shown and made unclickable.
            if (MyTextUtil.isEmpty(response.getInfo().getIntention())) {
                tvYixiang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogShow(tvYixiang, itemsyixiang, 7);
                    }
                });

            } else {
                tvYixiang.setClickable(false);
                tvYixiang.setText(response.getInfo().getIntention());

            }

        } else {
            Log.i("json22", "2");


        }


        // Wires the remaining fields; tvYixiang gets its listener again there.
        initView();

        // initData sets firstbasejson to 99 after a successful load, and basepostjson then holds
        // the cached base data. The cache is used only if it is longer than five characters and
        // parses; otherwise initData loads it from the server.
        int firstbase = SpUtil.getInt(this, "firstbasejson", 1);
        if (firstbase == 99) {
            json = SpUtil.getString(this, "basepostjson", "");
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
     * Wires the title bar and the picker fields. The left item reloads the dialog lists through
     * initData, a click on the title re-enables the save item, and the right item saves through
     * postData.
     */
    public void initView() {
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });

        tvBasetitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                right.setClickable(true);

            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();

            }

        });

        // City choices return under request code 1003 as province, city and area extras.
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent();
                intent3.setClass(UpdataActivity.this, SelectCity2.class);
                startActivityForResult(intent3, 1003);
            }
        });
        // The disease and source pickers use request codes 66 and 67 and read name and id from the
        // result extras.
        tvBingname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdataActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "ill");
                intent.putExtra("json", json);
                startActivityForResult(intent, 66);
            }
        });
        tvYixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(tvYixiang, itemsyixiang, 7);
            }
        });
        // The listener makes the field clickable again; a stored intention, shown by onCreate, stays locked.
        tvYixiang.setClickable(MyTextUtil.isEmpty(tvYixiang.getText().toString()));

        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UpdataActivity.this, ChooseIllActivity.class);
                intent.putExtra("type", "from");
                intent.putExtra("json", json);
                startActivityForResult(intent, 67);
            }
        });

    }

    /**
     * Request 64 is checked first, and only with result code 200. After that, a result code of 0,
     * the platform's cancel code, shows a toast for any request, and every other code goes to the
     * switch by request code. A work pick with 200 thus sets tvWork and idwork, then finds no case
     * 64 in the switch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("vantext666", "" + resultCode);

        if (requestCode == 64 && resultCode == 200) {
            String jibingName = data.getStringExtra("name_up_data");
            tvWork.setText(jibingName);
            idwork = data.getIntExtra("id", 0);
        }

        if (resultCode == 0) {
            ToastUtil.showToast("放弃选择");
        } else {
            switch (requestCode) {
                case 67:
                    // Without result data, the previous choice and id stay in place.
                    if (data != null) {
                        tvFrom.setText(data.getExtras().getString("name"));
                        idfrom = data.getExtras().getInt("id");

                    }
                    break;
                case 66:
                    if (data != null) {
                        tvBingname.setText(data.getExtras().getString("name"));
                        idbing = data.getExtras().getInt("id");

                    }
                    break;
                // With no preset target, the camera's bitmap from the "data" extra is put into the
                // media store and the returned uri is cropped. With a target set, the file the
                // camera wrote there is cropped directly.
                case CAPTURE_PHOTO:
                    if (mPhotoOrginUri == null) {
                        Log.i("vantext", "1");
                        Bundle bundle = null;
                        if (data != null) {
                            bundle = data.getExtras();
                            if (bundle != null) {
                                Bitmap photo = (Bitmap) bundle.get("data"); //get bitmap
                                startPhotoCorp(Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), photo, null, null)), null,
                                        CORP_PHOTO);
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
                // The picked uri replaces mPhotoOrginUri. The result intent is passed on too, so
                // its extras and data uri reach the crop intent; with no result data, the previous
                // mPhotoOrginUri is cropped.
                case PICK_PHOTO:
                    if (data != null) {
                        mPhotoOrginUri = UIUtils.getPickPhotoUri(this, data);
                    }
                    startPhotoCorp(mPhotoOrginUri, data, CORP_PHOTO);
                    Log.i("vantext", "3");

                    break;

                // mCorpResultUri is the file uri that startPhotoCorp chose for the crop output. A
                // content uri is first resolved to a file path through the media store. If the
                // file is not there, its folder is created and file is set back to the uri's path;
                // then submitHead uploads it.
                case CORP_PHOTO:
                    if (mCorpResultUri != null) {
                        if ((mCorpResultUri != null) && (mCorpResultUri.getPath() != null)
                                && (mCorpResultUri.getPath().length() > 0)) {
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
                            if (!file.exists()) {

                                String wjj = text;

                                // Keeps the folder part with its trailing slash, e.g. "/a/b/c.jpg"
                                // gives "/a/b/", which mkdirs creates with any missing parents.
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

                        }
                    } else {
                        Log.i("vantext", "5");

                        ToastUtil.showToast("裁剪失败");
                    }
                    // Runs after success or failure, closing the photo popup and restoring full
                    // window opacity. When a touch already dismissed the popup, selectpic is null
                    // and this is skipped.
                    if (selectpic != null) {
                        selectpic.dismiss();
                        WindowManager.LayoutParams lp = getWindow().getAttributes();
                        if (lp.alpha != 1) {
                            lp.alpha = 1f;
                            getWindow().setAttributes(lp);
                        }
                    }
                    break;
                // Each part arrives as an extra and replaces the stored value; tvCity shows them
                // joined by dashes.
                case 1003:
                    if (data != null) {
                        province = data.getExtras().getString("province");
                        city = data.getExtras().getString("city");
                        area = data.getExtras().getString("area");
                        tvCity.setText(province + "-" + city + "-" + area);
                    }
                    break;
            }
        }
    }

    /**
     * Builds the crop request: a 600 by 600 JPEG written to a new file rather than returned as
     * data. mCorpResultUri is replaced on each call, so the CORP_PHOTO branch always reads the
     * latest target. A picked result's extras and data uri are copied over what was set from uri.
     */
    public void startPhotoCorp(Uri uri, Intent data, int requestCode) {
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
        intent.putExtra("scaleUpIfNeeded", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", false); // 改成false返回的是uri了
        // 将裁剪结果保存至uri
        mCorpResultUri = Uri.fromFile(new File(FileUtils.createFile(UpdataActivity.this, 2)));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCorpResultUri);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Looks up the file path for a media-store uri by reading the DATA column of the first row.
     * loadInBackground is called directly, so the query runs on the calling thread.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(this, contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Shows items as a list. On a tap, it puts the chosen text into view and an id into the field
     * that type selects. Types 4, 8 and 9 store the row position plus one, e.g. the second row of
     * a type 9 list sets idrelase to "2", while type 7 stores only the text. Positions follow the
     * reversed order that dealData gives the arrays.
     */
    private void dialogShow(final TextView view, final String[] items, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                if (type == 1) {
                    idsex = which + "";
                    Log.i("sex", idsex + "");
                } else if (type == 2) {
                    idsex = which + "";
                    idfrom = which + 1;
                } else if (type == 3) {

                } else if (type == 4) {
                    idxueli = (which + 1) + "";
                } else if (type == 5) {
                    idbing = which + 1;
                } else if (type == 8) {
                    idmarry = (which + 1) + "";
                } else if (type == 7) {
                } else if (type == 9) {
                    idrelase = (which + 1) + "";
                }
            }
        });
        builder.create().show();
    }

    /**
     * Base-data JSON passed to ChooseIllActivity; onCreate sets it from the SpUtil cache.
     */
    String json;

    /**
     * Posts verCode to the base-data URL. On code 1 it sets firstbasejson to 99 and stores
     * response.toString() under basepostjson for onCreate to parse later, then builds the dialog
     * arrays through dealData. Other codes show the server message, and errors are only logged.
     */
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
                if (response.getCode() == 1) {
                    SpUtil.putInt(UpdataActivity.this, "firstbasejson", 99);
                    Log.i("baseinfo", response.toString());
                    SpUtil.putString(UpdataActivity.this, "basepostjson", response.toString());
                    dealData(response);
                } else {
                    ToastUtil.showToast(response.getMsg() + "");
                }
            }
        });
    }

    /**
     * Empties every input, id and image slot after a confirmed save and shows the add-photo
     * placeholder again. idsex becomes "" and tvSex loses its label, so the sex toggle changes
     * nothing until the text is set again.
     */
    public void chushi() {

        edName.setText("");
        tvSex.setText("");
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

        idmarry = "";
        idrelase = "";
        image.setImageResource(R.drawable.uploadphoto_addimages);
        image2.setImageResource(R.drawable.uploadphoto_addimages);
        image1.setImageResource(R.drawable.uploadphoto_addimages);
        idxueli = "";
        idwork = 0;
        idbing = 0;
        idfrom = 0;
        idsex = "";
        imageUrl = "";
        imageurl2 = "";
        imageurl3 = "";


    }

    /**
     * Gathers the form, checks two lengths, turns unset values into "" and posts everything with
     * xUtils. It needs a stored userId and returns without a message when there is none. The right
     * item is disabled while the request runs and re-enabled in both callbacks.
     */
    private void postData() {

        String id = (String) SpUtil.getString(this, "userId", "");
        if (id.equals("")) {
            return;
        }

        String phone1 = edPhone.getText().toString().trim();
        // name is the stored-name label's text followed by the edName text, e.g. "AB" and "" give
        // "AB".
        if (isChangeName != null && !isChangeName.equals("")) {
            name = isChangeName.getText().toString().trim() + edName.getText().toString().trim();
        }
        Log.e("isChangeName", "isChangeName:" + name);
        String address = edAddress.getText().toString().trim();
        String qq = edQq.getText().toString().trim();
        String age = edAge.getText().toString().trim();
        String email = edEmail.getText().toString().trim();
        String wx = edWx.getText().toString().trim();
        String yixiang = tvYixiang.getText().toString().trim();
        String mysg = edSg.getText().toString().trim();
        String mytz = edTz.getText().toString().trim();
        String myjinji = edJinji.getText().toString().trim();
        String myilltime = edIlltime.getText().toString().trim();
        String myillhistory = edIllhistory.getText().toString().trim();
        String myillintro = edIllintro.getText().toString().trim();

        // A phone of 14 or more characters stops the save with a toast, while 13 passes; an email
        // of 50 or more stops it, while 49 passes.
        if (!TextUtils.isEmpty(phone1)) {
            if (phone1.length() > 13) {
                ToastUtil.showToast("手机号不可超过13位");
                return;
            }
        }

        if (!TextUtils.isEmpty(email)) {
            if (email.length() > 49) {
                ToastUtil.showToast("email不可超过50位");
                return;
            }
        }

        // TextUtils.isEmpty is also true for null. These steps therefore turn fields never set,
        // such as province when the record had no full address, into empty strings before they are
        // sent.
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

        Log.e("xueli", idxueli);

        // Blocks a second tap while the request is out; the callbacks re-enable the item after
        // checking right for null.
        right.setClickable(false);
        HttpUtils httpUtils = new HttpUtils();
        final RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("userId", id);
        // The picker ids go out as numbers; eId, mId and prId are strings. Each holds the loaded
        // record's id until a new one is picked, and 0 or "" when nothing was loaded or chosen.
        requestParams.addBodyParameter("dId", idbing + "");
        requestParams.addBodyParameter("sId", idfrom + "");
        requestParams.addBodyParameter("eId", idxueli);
        requestParams.addBodyParameter("wId", idwork + "");
        requestParams.addBodyParameter("deviceToken", device_token);
        requestParams.addBodyParameter("deviceType", "android");
        requestParams.addBodyParameter("patientPhone", phone1);
        requestParams.addBodyParameter("patientName", name);
        requestParams.addBodyParameter("verCode", UrlUtil.code);
        requestParams.addBodyParameter("sex", idsex + "");

        requestParams.addBodyParameter("province", province);
        requestParams.addBodyParameter("city", city);
        requestParams.addBodyParameter("area", area);
        requestParams.addBodyParameter("image", imageUrl);
        requestParams.addBodyParameter("detailAddress", address);
        requestParams.addBodyParameter("age", age);
        requestParams.addBodyParameter("wx", wx);
        requestParams.addBodyParameter("qq", qq);
        requestParams.addBodyParameter("email", email);


        requestParams.addBodyParameter("supplement", bzstring);
        requestParams.addBodyParameter("intention", yixiang);

        requestParams.addBodyParameter("image2", imageurl2);
        requestParams.addBodyParameter("image3", imageurl3);
        requestParams.addBodyParameter("patientId", pid);
        requestParams.addBodyParameter("height", mysg);
        requestParams.addBodyParameter("mId", idmarry);
        requestParams.addBodyParameter("prId", idrelase);
        requestParams.addBodyParameter("weight", mytz);
        requestParams.addBodyParameter("treatHistory", myillintro);
        requestParams.addBodyParameter("sickTimes", myilltime);
        requestParams.addBodyParameter("sickness", myillhistory);
        requestParams.addBodyParameter("emergencyContact", myjinji);


        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.postdata, requestParams, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                if (right != null) {
                    right.setClickable(true);
                }
                Log.i("baseinfo", responseInfo.toString() + "");
                // Only a body with result code 1 counts as a save, as in submitHead. Any other
                // answer shows its message and keeps the form as typed.
                GetCodeInfo info = JsonUtil.parseJsonToBean(responseInfo.result + "", GetCodeInfo.class);
                if (info != null && info.getCode() == 1) {
                    ToastUtil.showToast("发布成功");

                    // The form is cleared only here, after a body with code 1.
                    chushi();


                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(UpdataActivity.this);
                    builder.setTitle("友情提示");
                    builder.setMessage("恭喜您修改成功");
                    builder.setPositiveButton("确定", null);
                    builder.show();

                } else {
                    ToastUtil.showToast("发布失败" + (info != null ? info.getMsg() : responseInfo.result));
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("发布失败" + e.toString());
                Log.i("baseinfo", e.toString());
                if (right != null) {
                    right.setClickable(true);
                }
            }
        });
    }

    /**
     * Turns each base-data list into a dialog array in reverse order: index size - 1 - i gets
     * entry i. With three entries, the server's first lands at index 2 and its last at index 0.
     * The ids derived in dialogShow count from this reversed order.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds the photo popup fresh on each call. The take-photo button creates a target file and
     * sets mPhotoOrginUri before openCrema(1), so the camera writes there and CAPTURE_PHOTO takes
     * its non-null branch. The album button calls openCrema(2), and cancel dismisses the popup.
     * The popup fills the screen and is focusable, and the background drawable lets a back press
     * close it.
     */
    private void showSelectPic() {
        View popupWindow_view = getLayoutInflater().inflate(
                R.layout.select_pic, null, false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view.findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view.findViewById(R.id.txt_cancel_new);
        sel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
                File file = new File(FileUtils.createFile(UpdataActivity.this, 2));
                if (file.exists()) {
                    Log.i("vantext", "you");
                } else {
                    Log.i("vantext", "meiyou");
                }
                mPhotoOrginUri = Uri.fromFile(file);
                Log.i("vantext", mPhotoOrginUri.toString() + "");
                openCrema(1);
            }
        });
        sel_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCrema(2);
            }
        });

        selectpic = new PopupWindow(popupWindow_view,
                LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        selectpic.setFocusable(true);
        // Touches not taken by the buttons reach this root listener, which dismisses the popup and
        // drops the reference; returning false lets the touch go on.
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
     * Server path of the first image, set from the record in onCreate or by submitHead and sent by
     * postData as image.
     */
    String imageUrl = "";

    /**
     * Uploads file as a multipart body with userId, verCode and device fields; it needs a stored
     * userId and a non-null file. On code 1 it shows realPath in the slot chosen by imagesel and
     * keeps absolutePath for postData to send. Other codes show msg, and a malformed body only
     * prints the JSONException.
     */
    private void submitHead() {
        String id = (String) SpUtil.getString(this, "userId", "");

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
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // The file part is sent with the content-type string exactly as written here.
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead1;
        http.send(HttpRequest.HttpMethod.POST, url,
                params, new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        Log.i("headhead", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            if (code == 1) {
                                ToastUtil.showToast("修改成功");
                                String headIcon = jsonObj.getString("realPath");
                                Log.i("headhead", headIcon);
                                ImageView tempim;
                                // imagesel 2 and 3 pick the second and third slots; any other
                                // value, including the initial 1, updates the first.
                                if (imagesel == 2) {
                                    tempim = image1;
                                    imageurl2 = jsonObj.getString("absolutePath");
                                } else if (imagesel == 3) {
                                    tempim = image2;
                                    imageurl3 = jsonObj.getString("absolutePath");
                                } else {
                                    tempim = image;
                                    imageUrl = jsonObj.getString("absolutePath");
                                }

                                // The picture shown uses realPath, while the kept path uses
                                // absolutePath; an empty realPath leaves the old picture in place.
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

                    // A network failure only logs and shows a toast; the slot and its path keep
                    // their previous values.
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Log.d("headhead", e.toString() + "AAA" + s);
                        ToastUtil.showToast("网络偷懒了");

                    }
                });
    }
}
