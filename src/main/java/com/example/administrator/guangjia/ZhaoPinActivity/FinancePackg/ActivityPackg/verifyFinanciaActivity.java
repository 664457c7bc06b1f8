/*
 * Shows one deduction record and lets the user either approve or reject it, or file an appeal with
 * up to three photos. onCreate reads the record from the intent, picks the title and the
 * right-hand action by sf, jfid and the record type, and requests the record's details. OkGoUtil
 * calls back into onSuccess: request code 1 fills the detail views through the handler, and code 0
 * is the result of a submit. Photos go from Matisse to Luban compression and are then uploaded;
 * each upload adds one entry to both picStrList and mPaths2, and getDate sends picStrList with the
 * chosen type.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.PostArticleImgAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_financeDetial;
import com.example.administrator.guangjia.bean.A_kj_koukuan;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class verifyFinanciaActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.rcv_detial)
    RecyclerView rcvDetial;
    @BindView(R.id.appel_reson)
    TextView appelReson;
    @BindView(R.id.edit_detia_dec)
    MaterialEditText editDetiaDec;
    @BindView(R.id.text_people)
    TextView textPeople;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_project)
    TextView textProject;
    @BindView(R.id.line_shensu)
    LinearLayout lineShensu;
    /**
     * Local paths returned by Matisse; only index 0 is used, because selection is capped at one
     * image.
     */
    private List<String> mPaths;
    /**
     * Paths shown in the upload grid. They are kept index-aligned with picStrList, since both get
     * one entry per successful upload and deletion removes the same position from each.
     */
    private List<String> mPaths2;
    private PostArticleImgAdapter postArticleImgAdapter;
    private PostArticleImgAdapter postArticleImgAdapter2;
    /**
     * The record passed in under the "moneyBean" extra. It must be set before getDetial or
     * getDate, because both read its deductId.
     */
    A_kj_koukuan.InfoBean bean2;
    private Dialog dialog;
    private EditText ed_reason;

    final String[] hd_statu = {"103", "1", "0", "3",};
    final String[] hD_name = {"全部", "待审核", "系统通过", "赵总通过"};

    String picHead = UrlUtil.picHead;
    SimpleDateFormat dateFormater2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Message 100 carries the raw detail JSON and fills the read-only detail section.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    A_financeDetial bean = new Gson().fromJson(result, A_financeDetial.class);
                    String reason = bean.getInfo().getDeductions();
                    editDetiaDec.setText(reason);
                    editDetiaDec.setEnabled(false);
                    textPeople.setText(bean.getInfo().getRealName());
                    String uriPic = bean.getInfo().getProveImgs();
                    double money = bean.getInfo().getDeductMoney();
                    textMoney.setText(money + "");
                    // The record's update time is shown as yyyy-MM-dd HH:mm:ss.
                    textTime.setText(dateFormater2.format(bean.getInfo().getUpdateTime()));
                    textProject.setText(bean.getInfo().getItemName());
                    List<String> list = new ArrayList<>();
                    // proveImgs may hold several names joined by ';'. For example, "a.jpg;b.jpg"
                    // becomes two entries, picHead+"a.jpg" and picHead+"b.jpg", and a value
                    // without ';' becomes one entry.
                    if (uriPic.contains(";")) {
                        String[] spStr = uriPic.split(";");
                        for (int i = 0; i < spStr.length; i++) {
                            list.add(picHead + spStr[i]);
                        }
                    } else {
                        list.add(picHead + uriPic);
                    }
                    setAdapter2(list);
                    break;

            }
        }
    };
    String tag = "审核";
    Map<String, String> map = new HashMap<>();
    /**
     * Both values are read from SpUtil once, when the field initializers run, and are not
     * refreshed later.
     */
    private String jfid = SpUtil.getString(verifyFinanciaActivity.this, "jfid", "");
    String id = SpUtil.getString(verifyFinanciaActivity.this, "userId", "");


    String picStr;
    String realpic = "";
    /**
     * Server paths of uploaded images, in upload order, joined into appealImg on submit.
     */
    List<String> picStrList = new ArrayList<>();
    /**
     * The action code sent on submit: "2" for an appeal, and "3" or "4" from the picker.
     */
    String type = "";

    /**
     * Picker options. Entries are added only when the record type is 2 and sf is 3, so the picker
     * is empty in every other case.
     */
    List<String> list = new ArrayList<>();  //存放审核选择

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.verify);
        ButterKnife.bind(this);
        // intview must run before getDetial, since getDetial dereferences bean2.
        intview();
        getDetial();
        // Creates mPaths2, which the upload callback appends to later.
        initRcv();
    }

    private void intview() {
        bean2 = (A_kj_koukuan.InfoBean) getIntent().getSerializableExtra("moneyBean");
        // Type 2 records are only reviewable when sf is 3. Otherwise they open read-only.
        if (bean2.getType() == 2) {       //代表审批支付时传过来的数据，sf 为 3 才可以进行审批
            if (sf == 3) {
                list.add("通过");       //第一项对应 type 3，第二项对应 type 4
                list.add("不通过");
                setTitle("审核/申诉", "审核");
            } else {
                setTitle("详情", "");
            }
        } else {
            // These jfid values or sf 5 get a detail view with no action. Any other user may
            // appeal only records whose type is 0.
            if (jfid.equals("scss31376") || jfid.equals("scss33523") || sf == 5) {       //总经理
                setTitle("详情", "");       //右边没有字体，无操作
            } else if (bean2.getType() == 0) {
                setTitle("详情", "申诉");
            } else {
                setTitle("详情", "");
            }
        }
    }


    /**
     * Builds and posts the submit request as request code 1's sibling, code 0. The shared map is
     * cleared first so the detail request's keys cannot leak in.
     */
    private void getDate() {
        String dec = ("3".equals(type) || "4".equals(type)) ? ed_reason.getText().toString() : editDec.getText().toString();

        picStr = "";
        for (int i = 0; i < picStrList.size(); i++) {
            // Each path is followed by ';', so ["x","y"] is sent as "x;y;", and an empty list is
            // sent as "".
            picStr += picStrList.get(i) + ";";
        }

        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("deductId", bean2.getDeductId() + "");
        // If no action was chosen, type is still "" and is sent empty.
        map.put("type", type);
        map.put("appealReason", dec);
        map.put("appealImg", picStr);
        OkGoUtil.postHttp(0, UrlUtil.verifyFinancial, map, this);
    }

    /**
     * Requests the full record for bean2's deductId; the reply arrives in onSuccess with code 1.
     */
    private void getDetial() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("deductId", bean2.getDeductId() + "");
        OkGoUtil.postHttp(1, UrlUtil.koukuan_detial, map, this);
    }


    @Override
    public void onSuccess(int requestCode, String json) {
        Log.i(tag, "--" + requestCode + "" + "  json  " + json);
        if (requestCode == 1) {
            // The JSON is handed to the handler, so the view updates run in handleMessage.
            handler.obtainMessage(100, json).sendToTarget();
        } else if (requestCode == 0) {
            A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
            ToastUtil.showToast(bean.getMsg());
            // Only server code 1 closes the screen. Other codes leave it open after showing the
            // message.
            if (bean.getCode() == 1) {
                finish();
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("有误");
    }

    @OnClick({R.id.tv_baseright, R.id.pic, R.id.btn_quite})
    public void onClick(View view) {
        switch (view.getId()) {
            // Reviewers (sf 3) on a type 2 record get the approve/reject picker. Everyone else
            // gets the appeal section and type "2".
            case R.id.tv_baseright:
                if (sf==3 && bean2.getType() == 2) {
                    showPickerView();
                } else {
                    lineShensu.setVisibility(View.VISIBLE);
                    ToastUtil.showToast("请在下面填写申诉原因和图片（图片小于三张）");
                    type = "2";                   //申诉时 type 为 2
                }
                break;
            case R.id.btn_quite:
                getDate();
                break;

            case R.id.pic:                                     //选择或拍摄一张图片
                // Opens Matisse for a single image, with camera capture through the app's
                // FileProvider authority. The result returns to onActivityResult with request code
                // 11.
                Matisse.from(verifyFinanciaActivity.this)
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
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (RESULT_OK == resultCode) {
            if (requestCode == 11) {         //选择拍照并压缩
                if (requestCode == 11) {
                    if (data == null) {
                        ToastUtil.showToast("请重新选择图片");
                        return;
                    } else {
                        mPaths = Matisse.obtainPathResult(data);   //照片的绝对路径
                        upHead(mPaths.get(0).toString());
                        Log.i(tag, " uri1 size " + mPaths2.size() + "  " + mPaths.size());
                    }
                }
            }
        }
    }

    private void upHead(String path) {
        // Compresses the picked image into getPath(). Files under 100 KB, empty paths and .gif
        // files are passed through without compression. On success the resulting file is uploaded,
        // and compression errors are shown to the user.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setTargetDir(getPath())
                .setFocusAlpha(false)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(tag, "---" + file.getAbsolutePath());

                        file.getParentFile().mkdirs();
                        showProgressDialog("正在加载");
                        uploadCard(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程出现问题时调用
                        ToastUtil.showToast("有误");
                    }
                }).launch();
    }


    /**
     * Returns the Luban output folder on external storage. mkdirs is tried but its result is
     * ignored, so the path is returned even if the folder already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * Uploads the compressed image as a multipart POST with the same identity fields as the other
     * requests.
     */
    private void uploadCard(File file) {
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
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                dismissProgressDialog();
                // The reply gives two paths. The absolute path is the one later submitted, and the
                // real path is the one displayed.
                String result = responseInfo.result.toString();
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                picStrList.add(bean.getAbsolutePath());
                realpic = bean.getRealPath();
                mPaths2.add(realpic);      //mpath2 存放网络地址
                // setAdapter rebuilds the grid and rechecks the three-image limit.
                setAdapter();       //刷新
                dismissProgressDialog();
                ToastUtil.showToast("上传图片成功");
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastUtil.showToast("有误");
                dismissProgressDialog();
            }
        });
    }

    private void showPickerView() {                  //选项选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options, int options2, int options3, View v) {
                Log.i(tag, "jfid  " + jfid);
                // Option index 0 maps to type "3" and index 1 to "4". The dialog's confirm button
                // then submits with that type.
                if (sf == 3) {
                    type = options == 0 ? "3" : "4";
                    showDialog2(type);
                }
            }
        })
                .setSelectOptions(0)   //默认选中项
                .setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void showDialog2(String dialogType) {
        // The dialog is built once and reused, so its listeners are attached only on the first
        // call.
        if (dialog == null) {
            dialog = new Dialog(verifyFinanciaActivity.this, R.style.Theme_Light_Dialog);//获取style文件中的自定义样式
            View dialogView = LayoutInflater.from(verifyFinanciaActivity.this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);//自定义布局要在dialog.show()的前面添加
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            ed_reason = dialogView.findViewById(R.id.ed_reason);
            TextView text_title2 = dialogView.findViewById(R.id.text_title2);
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            View tv_post = dialogView.findViewById(R.id.tv_post);
            tv_post.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getDate reads the type chosen in the picker, so submitting here sends "3" or
                    // "4".
                    getDate();
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private void initRcv() {
        rcvImg = (RecyclerView) findViewById(R.id.rcv_img);
        // Both image grids use three vertical columns.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mPaths2 = new ArrayList<>();
    }

    private void setAdapter() {   //这个初始化上传的图片
        // A new adapter is created on every call over the same mPaths2 list.
        postArticleImgAdapter = new PostArticleImgAdapter(this, "", mPaths2);
        rcvImg.setAdapter(postArticleImgAdapter);
        // With 3 images the add button is hidden, and with 2 or fewer it is shown.
        if (mPaths2.size() >= 3) {        //最多三张图片
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
        postArticleImgAdapter.setDeleteItemOnclick(new PostArticleImgAdapter.OnDeleteItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The same index is removed from both lists to keep them aligned. The add button
                // reappears because the count is now below three.
                mPaths2.remove(position);
                picStrList.remove(position);
                pic.setVisibility(View.VISIBLE);
                Log.i(tag, " mpath  " + mPaths2 + "  mPaths2 " + mPaths2);
                postArticleImgAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows the record's proof images in a separate grid. The adapter gets the "详情" mode instead
     * of the empty mode used for uploads.
     */
    private void setAdapter2(List<String> picPath) {   //    这个初始化详情图片
        Log.i(tag, "picPath ==== " + picPath);
        rcvDetial = (RecyclerView) findViewById(R.id.rcv_detial);
        rcvDetial.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        postArticleImgAdapter2 = new PostArticleImgAdapter(this, "详情", picPath);
        rcvDetial.setAdapter(postArticleImgAdapter2);
    }

}
