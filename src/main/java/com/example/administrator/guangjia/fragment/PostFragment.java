package com.example.administrator.guangjia.fragment;

import android.Manifest;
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
import android.view.LayoutInflater;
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
import com.example.administrator.guangjia.base.BaseFragment;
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


import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The "录入" tab of the home screen: the patient entry form (layout fragmet_postinfo) that
 * workTask/AddPatientActivity also runs as an activity. The choice lists come from the cached base
 * data or from UrlUtil.getBaseData; up to three photos are uploaded one by one to UrlUtil.uphead1
 * and the form is posted to UrlUtil.postdata. A tab can't close, so a successful post clears the
 * form with chushi() for the next patient.
 */
public class PostFragment extends BaseFragment implements TakePhoto.TakeResultListener {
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
    private static final byte CAPTURE_PHOTO = 0x47;
    private static final byte PICK_PHOTO = 0x48;
    private static final byte CORP_PHOTO = 0x49;
    private Uri mPhotoOrginUri;
    private Uri mCorpResultUri;
    private PopupWindow selectpic;
    TextView sel_pic, sel_phone, sel_no;

    String json;

    private String urlpath;
    @BindView(R.id.change)
    Button change;
    boolean ischange = false;

    private String province;
    private String city;
    private String area;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragmet_postinfo, container, false);
        ButterKnife.bind(this, view);
        initView();
        ischange = SpUtil.getBoolean(getActivity(), "ischange", false);
        if (ischange)
            change.setText("方式二");
        else change.setText("方式一");
        if (SpUtil.getInt(getActivity(), "firstbasejson", 1) == 99) {
            json = SpUtil.getString(getActivity(), "basepostjson", "");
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
        return view;
    }

    protected void initView() {
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ischange = !ischange;
                SpUtil.putBoolean(getActivity(), "ischange", ischange);
                if (ischange)
                    change.setText("方式二");
                else change.setText("方式一");
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imagesel = 1;
                showSelectPic();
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
                initData();
            }
        });
        tvBasetitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                dialogShow(tvSex, itemssex, 1);
            }
        });
        tvYixiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                Intent intent3 = new Intent();
                intent3.setClass(getActivity(), SelectCity2.class);
                startActivityForResult(intent3, 1003);
            }
        });
        tvWork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChooseIllActivity.class);
                intent.putExtra("type", "work");
                intent.putExtra("json", json);
                startActivityForResult(intent, 69);
            }
        });
        tvFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ChooseIllActivity.class);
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
                Intent intent = new Intent(getActivity(), ChooseIllActivity.class);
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
        if (resultCode == 0)
            return;
        switch (requestCode) {
            case 66:
                if (data != null) {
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
                if (mPhotoOrginUri == null) {
                    Log.i("vantext", "1");
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            Bitmap photo = (Bitmap) bundle.get("data");
                            startPhotoCorp(Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), photo, null, null)), null, CORP_PHOTO);
                        } else {
                            Toast.makeText(getActivity(), "err****", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), "error", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Log.i("vantext", "2");
                    startPhotoCorp(mPhotoOrginUri, null, CORP_PHOTO);
                }
                break;
            case PICK_PHOTO: {
                if (data != null) {
                    mPhotoOrginUri = UIUtils.getPickPhotoUri(getActivity(), data);
                }
                startPhotoCorp(mPhotoOrginUri, data, CORP_PHOTO);
                Log.i("vantext", "3");

                break;
            }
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
                        if (!file.exists()) {
                            String wjj = text;
                            wjj = wjj.substring(0, wjj.lastIndexOf("/") + 1);
                            File f = new File(wjj);
                            f.mkdirs();// 创建文件夹
                            file = new File(mCorpResultUri.getPath());
                        } else {
                            file.getParentFile().mkdirs();// 创建文件夹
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
                if (selectpic != null) {
                    selectpic.dismiss();
                    WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                    if (lp.alpha != 1.0f) {
                        lp.alpha = 1f;
                        getActivity().getWindow().setAttributes(lp);
                    }
                }
                break;
            case 1003:
                if (data != null) {
                    province = data.getExtras().getString("province");
                    city = data.getExtras().getString("city");
                    area = data.getExtras().getString("area");
                    tvCity.setText(province + "-" + city+ "-" + area);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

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
            intent.putExtra("scaleUpIfNeeded", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("return-data", false);
            mCorpResultUri = Uri.fromFile(new File(FileUtils.createFile(getActivity(), 2)));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCorpResultUri);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            weicaijian();
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader loader = new CursorLoader(getActivity(), contentUri, proj, null, null, null);
        Cursor cursor = loader.loadInBackground();
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String path = column_index < 0 ? null : cursor.getString(column_index);
        cursor.close();
        return path;
    }

    private void dialogShow(final TextView view, final String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);

                if (type == 1) {
                    idsex = "" + which;
                    Log.i("sex", "" + idsex);
                } else if (type == 2) {
                    idfrom = "" + (which + 1);
                } else if (type == 3) {
                    idwork = "" + (which + 1);
                } else if (type == 4) {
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
        String id = SpUtil.getString(getActivity(), "userId", "");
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
                            SpUtil.putInt(getActivity(), "firstbasejson", 99);
                            Log.i("baseinfo", response.toString());
                            SpUtil.putString(getActivity(), "basepostjson", response.toString());
                            json = response.toString();
                            ToastUtil.showToast("更新成功" + response.getDiseases().size());
                            dealData(response);
                        } else {
                            ToastUtil.showToast("更新失败" + (response != null ? response.getMsg() : ""));
                        }
                    }
                });
    }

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
        province = "";
        city = "";
        area = "";
    }

    private void postData() {
        String id = SpUtil.getString(getActivity(), "userId", "");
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
        if (TextUtils.isEmpty(yixiang) || yixiang.length() < 1) {
            ToastUtil.showToast("来院意向不可为空");
            return;
        }
        if (TextUtils.isEmpty(name) || name.length() < 1) {
            ToastUtil.showToast("姓名不可为空");
            return;
        }
        if ((TextUtils.isEmpty(phone) || phone.length() < 1) && (TextUtils.isEmpty(wx) || wx.length() < 1)) {
            ToastUtil.showToast("手机号微信二者必须填一");
            return;
        }
        if (!TextUtils.isEmpty(phone) && phone.length() > 13) {
            ToastUtil.showToast("手机号不可超过13位");
            return;
        }
        if (!TextUtils.isEmpty(email) && email.length() > 49) {
            ToastUtil.showToast("email不可超过50位");
            return;
        }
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
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.postdata, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String response = responseInfo.result.toString();
                Log.i("提交留信息提交留信息", response);
                right.setClickable(true);
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    if (code == 1) {
                        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
                        chushi();
                    } else ToastUtil.showToast(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.d("提交留信息提交留信息", e.toString() + s);
                right.setClickable(true);
                ToastUtil.showToast("网络偷懒了");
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
    @BindView(R.id.ed_illhistory)
    EditText edIllhistory;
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
    final String itemssex[] = {"男", "女"};
    final String itemsyixiang[] = {"来院", "远程", "咨询", "未知"};
    String[] itemsxueli = null;
    String[] itemsbing = null;
    String[] itemswork = null;
    String[] itemsfrom = null;
    String[] itemmarry = null;
    String[] itemrelase = null;
    String idxueli = "", idwork = "", idbing = "", idfrom = "", idmarry = "", idrelase = "";
    String idsex = "0", tempid = "";
    int imagesel = 1;
    String imageurl2 = "", imageurl3 = "";



    private void showSelectPic() {
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.select_pic, null,
                false);
        sel_pic = (TextView) popupWindow_view.findViewById(R.id.tv_take_photo_new);
        sel_phone = (TextView) popupWindow_view
                .findViewById(R.id.tv_select_photo_new);
        sel_no = (TextView) popupWindow_view
                .findViewById(R.id.txt_cancel_new);
        sel_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectpic.dismiss();
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                if (lp.alpha != 1.0f) {
                    lp.alpha = 1f;
                    getActivity().getWindow().setAttributes(lp);
                }
            }
        });
        sel_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                File imageFile = new File(FileUtils.createFile(getActivity(), 2));
                if (!imageFile.getParentFile().exists()) {
                    imageFile.getParentFile().mkdirs();
                }
                mPhotoOrginUri = Uri.fromFile(imageFile);
                Log.i("vantext", mPhotoOrginUri.toString());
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
                if (!ischange) {
                    Log.i("changge", "3");
                    openCrema(2);
                } else {
                    Log.i("changge", "4");
                    File imageFile = new File(FileUtils.createFile(getActivity(), 2));
                    if (!imageFile.getParentFile().exists()) {
                        imageFile.getParentFile().mkdirs();
                    }
                    mPhotoOrginUri = Uri.fromFile(imageFile);
                    getTakePhoto().onPicSelectCrop(mPhotoOrginUri);
                }
            }
        });

        selectpic = new PopupWindow(popupWindow_view, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        selectpic.setFocusable(true);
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
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(getActivity(), this);
        }
        return mTakePhoto;
    }

    @Override
    public void takeSuccess(String imagePath) {
        Log.i("2222222", "" + imagePath);
        file = new File(imagePath);
        submitHead();
    }

    @Override
    public void takeFail(String msg) {
        Log.i("2222222", "" + msg);
    }

    @Override
    public void takeCancel() {
    }

    String imageUrl = "";
    File file;

    private void submitHead() {
        String id = SpUtil.getString(getActivity(), "userId", "");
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
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead1;
        final int sel = imagesel;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {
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
                        if (sel == 2) {
                            tempim = image1;
                            imageurl2 = jsonObj.getString("absolutePath");
                        } else if (sel == 3) {
                            tempim = image2;
                            imageurl3 = jsonObj.getString("absolutePath");
                        } else if (sel == 1) {
                            tempim = image;
                            imageUrl = jsonObj.getString("absolutePath");
                        } else {
                            tempim = image;
                            ToastUtil.showToast("亲，你发现了一个异常,code＝520");
                        }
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
        Log.i("weicaijian", "" + caijianqianuri);
        if (caijianqianuri != null) {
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
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            if (lp.alpha != 1.0f) {
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        }
    }

    Uri caijianqianuri;

    public void openCrema(int type) {
        if (type == 1) {    //拍照
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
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

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED) {
                requestPermission
                        (
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                "相册要您提供相册权限",
                                999
                        );
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        }
    }

    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            new android.app.AlertDialog.Builder(getActivity())
                    .setTitle("权限拒绝")
                    .setMessage(rationale)
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }).setNegativeButton("拒绝", null)
                    .create()
                    .show();
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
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
