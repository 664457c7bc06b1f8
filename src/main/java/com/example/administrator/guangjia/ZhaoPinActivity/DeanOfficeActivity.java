/*
 * Records a deduction: the user picks a project, a class and a person from server lists, enters an
 * amount and a description, attaches proof images, and submits. Each selector click sets `type`.
 * `getDate` then posts to a URL chosen by that type, and its callback passes the raw JSON to
 * `handler` under a message code. The handler parses the list and opens `showPickerView`, whose
 * selection writes ids into fields and into `SpUtil`. The people request reads "teamid0" and
 * `postDate` reads "infold" back from `SpUtil`, so picks must happen before the requests that
 * depend on them. Images go picker, compress, upload and thumbnail list, one at a time, and their
 * server paths are joined into the submission.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.bean.A_teamgroup;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.tool.PermissionPack.PermissionsUtil;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.SpUtil2;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 教导处扣款
 */

public class DeanOfficeActivity extends BaseActivity {
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.pass_line)
    LinearLayout passLine;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.btn_nopass)
    Button btnNopass;
    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.text_money)
    MaterialEditText textMoney;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.edit_people)
    SearchView editPeople;
    @BindView(R.id.text_people)
    TextView textPeople;

    private ArrayList<String> dragImages;
    String type2;

    /**
     * Lists filled by `handler`: `mDataList1` holds classes (what 101), `mDataList2` holds people
     * (what 102) and `mDataList3` holds projects (what 103); `showPickerView` indexes into
     * whichever one matches `type`.
     */
    private List<A_teamgroup.InfoBean> mDataList = new ArrayList<A_teamgroup.InfoBean>();
    private List<A_moneyBean.InfoBean> mDataList1 = new ArrayList<A_moneyBean.InfoBean>();
    private List<A_team.InfoBean> mDataList2 = new ArrayList<A_team.InfoBean>();
    private List<A_koukuan.InfoBean> mDataList3 = new ArrayList<A_koukuan.InfoBean>();
    String teamName;//班级名称
    /**
     * `moneyId` stays 0 until a project is picked, so a submission without a project sends itemId
     * "0"; `infold` is the chosen person's info id.
     */
    int infold, moneyId = 0;
    /**
     * Re-read from `SpUtil` in `postDate` rather than taken from `infold`, so a value stored
     * earlier can pass the check; `postDate` therefore also requires `textPeople` to be non-empty.
     */
    String infolds;
    /**
     * Receives the network callback's response on the thread that created the activity and turns
     * it into picker data: each case parses with its own bean class, saves the list through
     * `SpUtil2` under its key, and opens the picker only when the list has items, otherwise it
     * shows a toast.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    String result2 = (String) msg.obj;
                    A_moneyBean bean = new Gson().fromJson(result2, A_moneyBean.class);
                    mDataList1 = bean.getInfo();
                    // Class lists are cached under the key "teamList", not a key named after
                    // classes.
                    SpUtil2.putList(DeanOfficeActivity.this, "teamList", mDataList1);
                    if (mDataList1.size() > 0) {
                        type = "2";
                        showPickerView();
                    } else {
                        ToastUtil.showToast("无");
                    }

                    break;
                case 102:
                    String result3 = (String) msg.obj;
                    A_team teamBean = new Gson().fromJson(result3, A_team.class);
                    mDataList2 = teamBean.getInfo();
                    SpUtil2.putList(DeanOfficeActivity.this, "peopleName", mDataList2);
                    Log.i(tag, "result3  " + result3 + "   size " + mDataList2.size());
                    if (mDataList2.size() > 0) {
                        type = "4";
                        showPickerView();
                    } else {
                        ToastUtil.showToast("无");
                    }
                    break;
                case 103:
                    String result5 = (String) msg.obj;
                    A_koukuan bean5 = new Gson().fromJson(result5, A_koukuan.class);
                    mDataList3 = bean5.getInfo();
                    SpUtil2.putList(DeanOfficeActivity.this, "progectList", mDataList3);
                    if (mDataList3.size() > 0) {
                        type = "1";
                        showPickerView();
                    } else {
                        ToastUtil.showToast("无");
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Rebuilt from scratch in `postDate` from `picStrList` on every submit.
     */
    String picStr = "";
    private PostArticleImgAdapter postArticleImgAdapter;
    /**
     * Read once when the instance is constructed, so a job type changed later is not seen by this
     * screen; only 20, 21 and 22 may open the deduction list.
     */
    int jobType = SpUtil.getInt(DeanOfficeActivity.this, "jobType", 0);
    /**
     * All three must be granted before the image picker opens, since it reads storage and can
     * capture with the camera.
     */
    final String[] PermissionExlist = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    // 上传用
    String realpic;
    String tag = "教导处";
    /**
     * Current selector mode: "1" project, "2" class, "4" people. The network callback keeps the
     * value that was current when the request was sent, and each picker the value it opened with.
     */
    String type = "1";
    private List<String> mPaths;
    private List<String> mPaths2;
    /**
     * Every list request asks for page 1 with up to 200 rows; nothing here advances `page`.
     */
    private int rows = 200, page = 1;
    /**
     * Chosen class id, also stored as "teamid0" for the people request.
     */
    int teamId = 0;
    int infoId = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whitoutmoney_deansoffice);
        // Must bind views before `intView`, which uses `rcvImg`.
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        setTitle("教导处扣款", "扣款列表");
        // Thumbnails are laid out three per row.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        // Created here so `uploadCard` and `setAdapter` can append to and bind it; both assume it
        // is non-null.
        mPaths2=new ArrayList<String>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is `Activity.RESULT_OK`, so a cancelled pick does nothing.
        switch (resultCode) {
            case -1:
                // 11 is the request code passed to `forResult` in `selectPhone`.
                if (requestCode == 11) {
                    mPaths = Matisse.obtainPathResult(data);
                    Collections.reverse(mPaths2);
                    Collections.reverse(picStrList);
                    Log.i(tag," uri1 size " + mPaths2.size()+"  "+mPaths.size());
                    // The picker allows one selection, so only the first path is used; a
                    // successful result is assumed to hold at least one path.
                    upPicture(mPaths.get(0).toString());
                }
                break;
            default:
                break;

        }
    }

    // 设置适配器相关
    private void setAdapter() {
        // A new adapter is built after each upload, always over the same `mPaths2` list, so the
        // delete listener below changes the data the adapter shows.
        postArticleImgAdapter = new PostArticleImgAdapter(this, "", mPaths2);
        rcvImg.setAdapter(postArticleImgAdapter);
        // Caps proofs at nine: for example, after the ninth upload the size is 9, so the add
        // button hides.
        if (mPaths2.size() >= 9) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
        postArticleImgAdapter.setDeleteItemOnclick(new PostArticleImgAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {// 删除
                // Removes from both lists at the same index. `uploadCard` appends to both
                // together, so index i in `mPaths2` (thumbnail) matches index i in `picStrList`
                // (submitted path).
                mPaths2.remove(position);
                picStrList.remove(position);
                // After a removal the count is below nine again, so adding is allowed.
                pic.setVisibility(View.VISIBLE);
                Log.i(tag," mpath  " + mPaths2 + "  mPaths2 " + mPaths2);
                postArticleImgAdapter.notifyDataSetChanged();
            }
        });
        Log.i(tag,"地址 11 " + mPaths2.size());
    }

    // 图片处理
    private void upPicture(final String path) {
        // The picker offers all MIME types, so videos can be chosen; they are turned away by file
        // extension before compression.
        if (path.endsWith(".mp4")) {
            ToastUtil.showToast("抱歉，只能上传图片");
            return;
        } else {
            // Compresses with Luban into the external storage root; the rename listener gives
            // every output the same name, so each new compressed image replaces the previous file.
            Luban.with(this)
                    .load(path)
                    .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .setRenameListener(new OnRenameListener() {
                        @Override
                        public String rename(String filePath) {
                            return "head_photo_img";
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Makes sure the target directory exists, then uploads the compressed file.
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

    @OnClick({R.id.pic, R.id.btn_quite, R.id.tv_baseright, R.id.text_team, R.id.text_teamgroup, R.id.text_people})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pic:    // 添加证明
                // Opens the picker only when every permission in `PermissionExlist` is granted;
                // otherwise it requests them with code 2.
                if (PermissionsUtil.getSTATE(this, PermissionExlist)) {
                    selectPhone();
                } else {
                    PermissionsUtil.setEXTERNAL(this, "是否授予读取相", 2, PermissionExlist);
                }
                break;
            case R.id.btn_quite:
                // `ButtonUtils` refuses a second click in quick succession, so one tap sends one
                // submission.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_quite)) {
                    postDate();
                } else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
            case R.id.tv_baseright:
                // Only these job types may open `MoneyProject`, which is started with the extras
                // "type1" = "filter3" and "type" = "4".
                if (jobType == 20 || jobType == 21 || jobType == 22) {
                    startActivity(new Intent(DeanOfficeActivity.this, MoneyProject.class).putExtra("type1", "filter3").putExtra("type","4"));
                } else {
                    ToastUtil.showToast("无权限");
                }
                break;
            // The class view loads classes ("2"), the teamgroup view loads projects ("1"), and the
            // people view loads people ("4").
            case R.id.text_team:
                type = "2";
                getDate();
                break;
            case R.id.text_teamgroup:
                type = "1";
                getDate();
                break;
            case R.id.text_people:
                type = "4";
                getDate();
                break;
        }
    }

    //获取班级 专业
    String uri;

    /**
     * Chooses the endpoint from `type`; "3" is handled here and below, but no click sets it.
     */
    private void getDate() {
        if (type.equals("1")) {
            uri = UrlUtil.GetmonryProject;
        } else if (type.equals("3")) {
            uri = UrlUtil.GetmonryProject2;
        } else if (type.equals("4")) {
            uri = UrlUtil.teamPeople;
        } else if (type.equals("2")) {
            uri = UrlUtil.getListTeam;
        }
        String id = SpUtil.getString(DeanOfficeActivity.this, "userId", "");
        // The class id saved by the class picker; if no class was picked, whatever was stored
        // earlier, or an empty string, is sent as teamId.
        String teamid = SpUtil.getString(DeanOfficeActivity.this, "teamid0", "");
        Log.i(tag, "teamid-----" + teamid);
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id + "");
        params.addBodyParameter("verCode", UrlUtil.code);
        // Every request sends the same device and user fields; only the type-specific fields
        // differ.
        if (type.equals("1")) {      //获取项目
            params.addBodyParameter("type", type);
        } else if (type.equals("3")) {    //根据userid获取班级
            params.addBodyParameter("vdId", id + "");
        } else if (type.equals("4")) {   // 根据班级id来获取班组长
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("rows", rows + "");
            params.addBodyParameter("teamId", teamid + "");
        } else if (type.equals("2")) {  // 获取班级
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("rows", rows + "");
        }
        Log.i(tag, "teamid " + teamid);
        final String reqType = type;
        http.send(HttpRequest.HttpMethod.POST, uri, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dismissProgressDialog();
                String response = responseInfo.result.toString();
                // Parsed as `A_moneyBean` only to read code and msg whatever the type; `handler`
                // re-parses the full body with the matching bean.
                A_moneyBean bean = new Gson().fromJson(response, A_moneyBean.class);
                Log.i(tag, " getDataList response" + response);
                int code = bean.getCode();
                String msg = bean.getMsg();
                // A code of 1 means success. The message code follows `type`: "4" goes to 102
                // (people), "2" to 101 (classes), and "0" or "1" to 103 (projects).
                if (code == 1) {
                    if (reqType.equals("4")) {
                        handler.obtainMessage(102, response).sendToTarget();
                    } else if (reqType.equals("2")) {
                        handler.obtainMessage(101, response).sendToTarget();
                    } else if (reqType.equals("0") || reqType.equals("1")) {     //获取项目列表
                        handler.obtainMessage(103, response).sendToTarget();
                    }
                } else {
                    ToastUtil.showToast(msg);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                dismissProgressDialog();
                ToastUtil.showToast("有误：" + s);
            }
        });
    }

    private void postDate() {
        String id = SpUtil.getString(DeanOfficeActivity.this, "userId", "");
        String moneyy = textMoney.getText().toString().trim();
        String dec = editDec.getText().toString().trim();
        infolds = SpUtil.getString(DeanOfficeActivity.this, "infold", "");
        // Checks run in order and only the first missing field is reported: amount, then
        // description, then the stored person id, then the shown person name.
        if (TextUtils.isEmpty(moneyy)) {
            ToastUtil.showToast("请输入金额");
        } else if (TextUtils.isEmpty(dec)) {
            ToastUtil.showToast("请输入扣款详情");
        }  else if (TextUtils.isEmpty(infolds)) {
            ToastUtil.showToast("请选择扣款人");
        }else if (TextUtils.isEmpty(textPeople.getText().toString().trim())) {
            ToastUtil.showToast("请选择扣款人");
        } else {
            // Joins uploaded paths with a trailing separator: the paths "a" and "b" become "a;b;";
            // with no images it sends an empty string.
            picStr = "";
            for (int i = 0; i < picStrList.size(); i++) {
                picStr += picStrList.get(i) + ";";
            }
            // Disabled until the request finishes; both callbacks turn it back on.
            btnQuite.setEnabled(false);
            Log.i(tag, " infold " + infolds + "  teamId   " + teamId + " moneyid " + moneyId + "   moneyy " + moneyy + "   picStr " + picStr);
            // `itemId` is the picked project (`moneyId`), `infoId` is the person id read from
            // `SpUtil`, and `proveImgs` is the joined path string.
            OkGo.<String>post(UrlUtil.addofficeProject)//
                    .tag(this)//
                    .params("deviceToken", device_token)
                    .params("userId", id)
                    .params("verCode", UrlUtil.code)
                    .params("deviceType", "android")
                    .params("itemId", moneyId + "")
                    .params("infoId", infolds)
                    .params("deductMoney", moneyy + "")
                    .params("deductions", dec)
                    .params("proveImgs", picStr)
                    .execute(new StringDialogCallback(this) {
                        @Override
                        public void onError(Response<String> response) {
                            ToastUtil.showToast("出错了");
                            btnQuite.setEnabled(true);
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body().toString();
                            Log.i(tag, "result " + result);
                            A_pic bean = new Gson().fromJson(result, A_pic.class);
                            String msg = bean.getMsg();
                            int code = bean.getCode();
                            btnQuite.setEnabled(true);
                            // On a code of 1 the screen closes; otherwise it stays open with the
                            // server message so the user can correct and resend.
                            if (code == 1) {
                                ToastUtil.showToast("成功了");
                                finish();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        }
                    });
        }
    }

    //上传图片
    List<String> picStrList = new ArrayList<String>();

    private void uploadCard(File file) {
        // The progress dialog is dismissed on success, server error and network failure alike.
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(DeanOfficeActivity.this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);
        // Sends the compressed file as a multipart part alongside the usual user and device
        // fields.
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        Log.i(tag, "name  " + file.getName() + "  file  " + file);
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = (String) responseInfo.result.toString();
                A_pic bean = new Gson().fromJson(result.toString(), A_pic.class);
                realpic = bean.getRealPath();
                Log.i(tag, "上传的图片长度  " + mPaths2.size() + "-- " + realpic);
                Log.i(tag, "上传的图片  " + picStr);
                String msg = bean.getMsg();
                int code = bean.getCode();
                // On success the absolute path goes to `picStrList`, which is submitted, and the
                // real path goes to `mPaths2`, which is shown; then the adapter is rebuilt so the
                // add button's visibility is checked again.
                if (code == 1) {
                    picStrList.add(bean.getAbsolutePath());
                    mPaths2.add(realpic);
                    setAdapter();
                    dismissProgressDialog();
                } else {
                    ToastUtil.showToast(msg);
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    // 调用图片选择
    private void selectPhone() {
        // Single selection with camera capture through the app's FileProvider authority; the
        // result returns to `onActivityResult` with request code 11.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(false)
                .capture(true)
                .captureStrategy(
                        new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                .maxSelectable(1)
                .theme(R.style.Matisse_Zhihu)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(11);
        Log.i(tag,"开始调用  ");
    }

    /**
     * Builds the picker. The selection callback indexes by position into the list that matches
     * `type`, and the same `type` check below chooses which list is shown, so the two must stay in
     * agreement.
     */
    private void showPickerView() {
        final String pickType = type;
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(DeanOfficeActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int postion, int options2, int options3, View v) {
                if (pickType.equals("4")) {     //班组长
                    textPeople.setText(mDataList2.get(postion).getRealName());
                    infold = mDataList2.get(postion).getInfoId();
                    // Stored so `postDate` can read it back as "infold".
                    SpUtil.putString(DeanOfficeActivity.this, "infold", infold + "");
                    Log.i(tag, "1  " + mDataList2.get(postion).getTeamName() + "--" + mDataList2.get(postion).getInfoId());
                } else if (pickType.equals("2")) {  //班级
                    teamId = mDataList1.get(postion).getTeamId();
                    // Stored as "teamid0" so the next people request is scoped to this class.
                    SpUtil.putString(DeanOfficeActivity.this, "teamid0", teamId + "");
                    teamName = mDataList1.get(postion).getTeamName();
                    textTeam.setText(teamName);
                } else if (pickType.equals("0") || pickType.equals("1")) {     // 项目
                    // Kept only in the field, so the project pick is lost if the activity is
                    // recreated.
                    moneyId = mDataList3.get(postion).getItemId();
                    textTeamgroup.setText(mDataList3.get(postion).getItemName());
                }
            }
        }).setSelectOptions(0)    // 打开的位置
                .setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        // Picks the list to display with the same `type` mapping the selection callback uses.
        if (type.equals("4")) {
            pvOptions.setPicker(mDataList2);
        } else if (type.equals("0") || type.equals("1")) {
            pvOptions.setPicker(mDataList3);
        } else if (type.equals("2")) {
            pvOptions.setPicker(mDataList1);
        }
        pvOptions.show();
    }
}
