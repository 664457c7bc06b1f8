/*
 * Shows and edits a user's personal profile: it posts the stored user id and device token to
 * UrlUtil.d3 to fill the form, and to UrlUtil.d5 to load the option lists. Choice fields open a
 * list dialog whose picked index becomes an id string. The region row starts SelectCity2 and reads
 * its result in onActivityResult, and the date row opens a date picker. Submit checks that every
 * field is non-empty, then posts to UrlUtil.d4, sending each picked id or else the id loaded from
 * d3, and closes on success.
 */
package com.example.administrator.guangjia.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.SelectCity2;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.UserBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses setTitle(title, right text) and the tv_right view from BaseActivity; tv_right acts as the
 * submit button.
 */
public class PersonInfoActivity extends BaseActivity {

    /**
     * ButterKnife fills these view fields in onCreate, so they are null until bind runs and must
     * not be touched before it.
     */
    @BindView(R.id.ed_name)
    EditText name;
    /**
     * Despite its name, this view holds the entry date, filled from the d3 response or from the
     * date picker and sent as entryDate.
     */
    @BindView(R.id.tv_nickname)
    TextView patientTime;
    @BindView(R.id.ed_age)
    EditText nianling;
    @BindView(R.id.ed_tz)
    EditText tz;
    @BindView(R.id.ed_sg)
    EditText shengao;
    @BindView(R.id.tv_sex)
    TextView sex;
    @BindView(R.id.ed_xueli)
    TextView xueli;
    @BindView(R.id.tv_marry)
    TextView marry;
    @BindView(R.id.tv_work)
    TextView zhuanye;
    @BindView(R.id.qydf)
    TextView qydf;
    @BindView(R.id.tvqd)
    TextView tvqd;
    /**
     * Tapping this row opens the date picker that writes into patientTime.
     */
    @BindView(R.id.user_info_nickname)
    LinearLayout time;
    /**
     * Tapping this row starts SelectCity2 for a province-city-area choice that lands in qydf.
     */
    @BindView(R.id.qy)
    LinearLayout qy;
    /**
     * Tapping this row opens the recruitment-channel list, which writes into tvqd.
     */
    @BindView(R.id.qd)
    LinearLayout qd;

    int REQUEST_CAMERA = 9362;
    private Uri mCorpResultUri;
    private Uri mPhotoOrginUri;
    private static final byte CAPTURE_PHOTO = 0x47;  //代表拍照
    private static final byte PICK_PHOTO = 0x48;     //代表选择图片
    private static final byte CORP_PHOTO = 0X49;    //代表剪切图片
    /**
     * Stays empty until the marriage dialog is used; submit then falls back to mid from the loaded
     * profile.
     */
    String idmarry = "";
    /**
     * The index of each entry is the sex code itself: "0" shows the first entry and "1" the
     * second, both when loading and when picking.
     */
    String[] itemssex = {"男", "女"};
    /**
     * Read once from SpUtil when the activity instance is created, not on each request, so a token
     * saved later is not seen by this instance.
     */
    public String device_token = SpUtil.getString(MyApplication.getMyContext(), "deviceToken", "");
    public Date dateSelect;
    /**
     * These pick lists stay null until the d5 response in initData fills them.
     */
    String[] itemsxueli = null;
    String[] itemmarry = null;
    String[] zhuanyes = null;
    String[] zhaopin = null;
    String idxueli = "";
    /**
     * Starts empty, so submit sends the loaded sex code unless the sex dialog picks an index.
     */
    String idsex = "";
    String tempid = "";
    String idzhaopin = "";
    String idzhuanye = "";
    /**
     * Region parts from the loaded profile; submit sends them when qydf does not split into three
     * parts.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Ids from the loaded profile, sent on submit for any list whose dialog was not used; they
     * stay 0 if d3 has not answered.
     */
    private int eid = 0;
    private int mid = 0;
    private int rId = 0;
    private int sId = 0;
    private int height;
    private int sex1;

    /**
     * Binds views, starts both loads (profile and option lists) without waiting, then wires the
     * submit button and every picker. The two loads finish in any order and touch separate fields.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        ButterKnife.bind(this);
        setTitle("个人信息", "提交");
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(PersonInfoActivity.this, "userId", "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceType", "android");
        // The callback runs after the response arrives, so the form is blank until then and a user
        // can edit fields that this callback will later overwrite.
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.d3, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("个人信息个人信息", responseInfo.result.toString());
                try {
                    JSONObject js = new JSONObject(responseInfo.result.toString());
                    JSONObject object = js.getJSONObject("info");
                    Gson gson = new Gson();
                    UserBean bean = gson.fromJson(object.toString(), UserBean.class);
                    // Every getString/getInt below throws JSONException if its key is missing,
                    // which skips all later fields because they share one try block.
                    city = object.getString("city");
                    province = object.getString("province");
                    height = object.getInt("height");
                    shengao.setText(height + "");
                    area = object.getString("area");
                    eid = object.getInt("eId");
                    String eName = object.getString("eName");
                    // Joins the three region parts with "-", the same format that submit splits
                    // again; for example "P", "C", "A" shows as "P-C-A".
                    qydf.setText(province + "-" + city + "-" + area);
                    String entryDate = object.getString("entryDate");
                    patientTime.setText(entryDate);
                    int roleId = object.getInt("roleId");
                    String sexs = object.getString("sex");
                    // Expects sex as "0" or "1" and turns it into a label by indexing itemssex.
                    sex.setText(itemssex[Integer.parseInt(sexs)]);
                    sId = object.getInt("sId");
                    xueli.setText(eName);
                    String sName = object.getString("sName");
                    zhuanye.setText(sName);
                    // optString gives an empty string for a missing weight, so only this field
                    // tolerates absence without stopping the parse.
                    String weight = object.optString("weight");
                    Log.d("体重体重体重体重", weight);
                    tz.setText(weight + "");
                    mid = object.getInt("mId");
                    String mName = object.getString("mName");
                    marry.setText(mName);
                    // Keeps the numeric sex code as a fallback for submit, read after the label
                    // has already been set from the same key.
                    sex1 = object.getInt("sex");
                    int userId = object.getInt("userId");
                    String realName = object.getString("realName");
                    name.setText(realName);
                    int age = object.getInt("age");
                    nianling.setText(age + "");
                    rId = object.getInt("rId");
                    String rName = object.getString("rName");
                    tvqd.setText(rName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(PersonInfoActivity.this, "请检查网络", Toast.LENGTH_LONG).show();
            }
        });

        // Loads the pick lists; the choice dialogs show nothing useful until this response
        // arrives.
        initData();
        // Submit checks the fields in a fixed order and toasts only the first empty one, so at
        // most one message appears per tap.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!name.getText().toString().trim().equals("") && name.getText().toString().trim() != null) {
                    if (!sex.getText().toString().trim().equals("") && sex.getText().toString().trim() != null) {
                        if (!nianling.getText().toString().trim().equals("") && nianling.getText().toString().trim() != null) {
                            if (!marry.getText().toString().trim().equals("") && marry.getText().toString().trim() != null) {
                                if (!zhuanye.getText().toString().trim().equals("") && zhuanye.getText().toString().trim() != null) {
                                    if (!xueli.getText().toString().trim().equals("") && xueli.getText().toString().trim() != null) {
                                        if (!shengao.getText().toString().trim().equals("") && shengao.getText().toString().trim() != null) {
                                            if (!tz.getText().toString().trim().equals("") && tz.getText().toString().trim() != null) {
                                                if (!qydf.getText().toString().trim().equals("") && qydf.getText().toString().trim() != null) {
                                                    if (!tvqd.getText().toString().trim().equals("") && tvqd.getText().toString().trim() != null) {
                                                        if (!patientTime.getText().toString().trim().equals("") && patientTime.getText().toString().trim() != null) {

                                                            // All required fields are non-empty here; values are
                                                            // sent trimmed, with no check of their format, for
                                                            // example whether age is numeric.
                                                            HttpUtils httpUtils1 = new HttpUtils();
                                                            RequestParams params1 = new RequestParams();
                                                            String id = SpUtil.getString(PersonInfoActivity.this, "userId", "");
                                                            params1.addBodyParameter("entryDate", patientTime.getText().toString().trim());
                                                            params1.addBodyParameter("age", nianling.getText().toString().trim());
                                                            params1.addBodyParameter("realName", name.getText().toString().trim());
                                                            // Each id pair below prefers the id picked in a
                                                            // dialog and falls back to the one loaded from d3.
                                                            if (idsex != null && !idsex.equals("")) {
                                                                params1.addBodyParameter("sex", idsex);
                                                            } else {
                                                                params1.addBodyParameter("sex", sex1 + "");
                                                            }
                                                            params1.addBodyParameter("height", shengao.getText().toString().trim());
                                                            params1.addBodyParameter("weight", tz.getText().toString().trim());
                                                            if (idmarry != null && !idmarry.equals("")) {
                                                                params1.addBodyParameter("mId", idmarry);
                                                            } else {
                                                                params1.addBodyParameter("mId", mid + "");
                                                            }
                                                            if (idxueli != null && !idxueli.equals("")) {
                                                                params1.addBodyParameter("eId", idxueli);
                                                            } else {
                                                                params1.addBodyParameter("eId", eid + "");
                                                            }
                                                            if (idzhuanye != null && !idzhuanye.equals("")) {
                                                                params1.addBodyParameter("sId", idzhuanye);
                                                            } else {
                                                                params1.addBodyParameter("sId", sId + "");
                                                            }
                                                            if (idzhaopin != null && !idzhaopin.equals("")) {
                                                                params1.addBodyParameter("rId", idzhaopin);
                                                            } else {
                                                                params1.addBodyParameter("rId", rId + "");
                                                            }
                                                            // A region name that itself contains "-" yields more
                                                            // than three parts, and only the first three are
                                                            // sent.
                                                            String[] s = qydf.getText().toString().trim().split("-");
                                                            // fewer than three parts: fall back to the loaded region
                                                            if (s.length < 3) {
                                                                params1.addBodyParameter("province", province);
                                                                params1.addBodyParameter("city", city);
                                                                params1.addBodyParameter("area", area);
                                                            } else {
                                                                // Parts come from the displayed text, so a region
                                                                // picked in SelectCity2 is sent here even though the
                                                                // province, city and area fields still hold the
                                                                // loaded values.
                                                                params1.addBodyParameter("province", s[0]);
                                                                params1.addBodyParameter("city", s[1]);
                                                                params1.addBodyParameter("area", s[2]);
                                                                Log.i("useriddddd", s[0] + "/" + s[1] + "/" + s[2]);
                                                            }
                                                            // The identity parameters match those sent by both
                                                            // load requests.
                                                            params1.addBodyParameter("deviceToken", device_token);
                                                            params1.addBodyParameter("userId", id);
                                                            params1.addBodyParameter("deviceType", "android");
                                                            params1.addBodyParameter("verCode", UrlUtil.code);
                                                            // Only code 1 counts as saved; any other code shows the
                                                            // server's msg and keeps the form open.
                                                            httpUtils1.send(HttpRequest.HttpMethod.POST, UrlUtil.d4, params1, new RequestCallBack<String>() {

                                                                @Override
                                                                public void onSuccess(ResponseInfo<String> responseInfo) {
                                                                    Log.i("headhead", responseInfo.result.toString());
                                                                    try {
                                                                        JSONObject js = new JSONObject(responseInfo.result.toString());
                                                                        if (js.getInt("code") == 1) {
                                                                            Toast.makeText(PersonInfoActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                                                            // Closing the activity on success means a new visit
                                                                            // reloads the profile from d3.
                                                                            finish();
                                                                        } else {
                                                                            Toast.makeText(PersonInfoActivity.this, js.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onFailure(HttpException e, String s) {
                                                                    // On failure the form stays open with its edits, so
                                                                    // the user can tap submit again.
                                                                    Toast.makeText(PersonInfoActivity.this, "请检查网络", Toast.LENGTH_LONG).show();
                                                                }
                                                            });
                                                        } else {
                                                            Toast.makeText(PersonInfoActivity.this, "入职日期不能为空", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        Toast.makeText(PersonInfoActivity.this, "招聘渠道不能为空", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(PersonInfoActivity.this, "区域不能为空", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(PersonInfoActivity.this, "体重不能为空", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(PersonInfoActivity.this, "身高不能为空", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(PersonInfoActivity.this, "学历不能为空", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PersonInfoActivity.this, "专业不能为空", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PersonInfoActivity.this, "婚姻状态不能为空", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PersonInfoActivity.this, "年龄不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PersonInfoActivity.this, "性别不能为空", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PersonInfoActivity.this, "名字不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The result comes back to onActivityResult under request code 1003.
        qy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent();
                intent3.setClass(PersonInfoActivity.this, SelectCity2.class);
                startActivityForResult(intent3, 1003);
            }
        });
        qd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 3 stores the picked channel as idzhaopin; the other types below map to the
                // other id fields in dialogShow.
                dialogShow(tvqd, zhaopin, 3);
            }
        });
        // The education view is clicked directly, while the region and channel rows use their
        // enclosing layouts.
        xueli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(xueli, itemsxueli, 4);
            }
        });
        zhuanye.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogShow(zhuanye, zhuanyes, 5);
            }
        });
        marry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(marry, itemmarry, 2);
            }
        });
        sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow(sex, itemssex, 1);
            }
        });

        // Opens on the current day each time, not on the date already shown.
        time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(PersonInfoActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker dp, int year, int mounth, int day) {
                                // DatePicker months count from zero, hence the +1; month index 2
                                // and day 5 of year Y give "Y-3-5", with no zero padding.
                                String time = year+"-"+(mounth+1)+"-"+day;
                                patientTime.setText(time);
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)).show();
            }
        });
    }

    /**
     * Fetches the four option lists and stores each in reverse response order, so the last JSON
     * entry shows first in its dialog.
     */
    public void initData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(PersonInfoActivity.this, "userId", "");
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        httpUtils.send(HttpRequest.HttpMethod.POST, UrlUtil.d5, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("通用信息通用信息", responseInfo.result.toString());
                try {
                    JSONObject js = new JSONObject(responseInfo.result.toString());
                    // The index expression writes from the end; with eInfo of A, B, C the array
                    // becomes C, B, A, and in dialogShow picking C (which 0) gives idxueli "1".
                    JSONArray arr1 = js.getJSONArray("eInfo");
                    itemsxueli = new String[arr1.length()];
                    for (int i = 0; i < arr1.length(); i++) {
                        JSONObject ob = arr1.getJSONObject(i);
                        itemsxueli[arr1.length() - 1 - i] = ob.getString("eName");
                    }
                    JSONArray arr2 = js.getJSONArray("sInfo");
                    zhuanyes = new String[arr2.length()];
                    for (int i = 0; i < arr2.length(); i++) {
                        JSONObject ob = arr2.getJSONObject(i);
                        zhuanyes[arr2.length() - 1 - i] = ob.getString("sName");
                    }
                    JSONArray arr3 = js.getJSONArray("rInfo");
                    zhaopin = new String[arr3.length()];
                    for (int i = 0; i < arr3.length(); i++) {
                        JSONObject ob = arr3.getJSONObject(i);
                        zhaopin[arr3.length() - 1 - i] = ob.getString("rName");
                    }
                    JSONArray arr4 = js.getJSONArray("mInfo");
                    itemmarry = new String[arr4.length()];
                    for (int i = 0; i < arr4.length(); i++) {
                        JSONObject ob = arr4.getJSONObject(i);
                        itemmarry[arr4.length() - 1 - i] = ob.getString("mName");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The message differs from the profile-load failure so the two can be told apart.
                Toast.makeText(PersonInfoActivity.this, "更新数据失败，请检查网络", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Handles only the region result; other codes go to super, which here runs a second time after
     * the call above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled SelectCity2 leaves qydf unchanged.
        if (resultCode != RESULT_CANCELED) {

            switch (requestCode) {

                case 1003:

                    if (data != null) {
                        // These locals shadow the fields of the same names, so the loaded region
                        // stays as the submit fallback and only qydf shows the new choice.
                        String province = data.getExtras().getString("province");
                        String city = data.getExtras().getString("city");
                        String area = data.getExtras().getString("area");
                        // Writes the same "-" joined format that submit splits back into three
                        // parts.
                        qydf.setText(province + "-" + city + "-" + area);
                    }
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * If the user denied the permission before, it shows the rationale dialog first and asks again
     * only on "ok"; otherwise it asks at once.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle("权限拒绝").setMessage(rationale).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{permission}, requestCode);
                }
            }).setNegativeButton("拒绝", null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }


    /**
     * The camera code starts a capture into mPhotoOrginUri when granted; code 999 starts the
     * gallery picker when granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CAMERA) {// 拍照

            // Only the first grant result is read, since each request asks for a single
            // permission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {//同意了这个权限
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoOrginUri);
                startActivityForResult(intent, CAPTURE_PHOTO);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
        // This check is separate from the camera check above, so a camera result also reaches the
        // else branch here and calls super again.
        if (requestCode == 999) {// 选择本地图片

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions,
                    grantResults);
        }
    }

    /**
     * Shows items as a tappable list, writes the chosen label into view and records the choice by
     * type. Sex keeps the raw index, while the other types add one to it.
     */
    private void dialogShow(final TextView view, final String[] items, final int type) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Closes the dialog before the update so the chosen label appears at once.
                dialog.dismiss();
                view.setText(items[which]);
                // Type 1 uses which directly so it matches the itemssex index codes "0" and "1".
                if (type == 1) {
                    idsex = "" + which;
                    Log.i("sex", "" + idsex);
                } else if (type == 2) {
                    // Types 2 to 5 count from one, so the first shown entry gives "1", the second
                    // "2", and so on.
                    idmarry = "" + (which + 1);
                } else if (type == 3) {
                    idzhaopin = "" + (which + 1);
                } else if (type == 4) {
                    idxueli = "" + (which + 1);
                } else if (type == 5) {
                    idzhuanye = "" + (which + 1);
                }
            }
        });
        builder.create().show();
    }
}
