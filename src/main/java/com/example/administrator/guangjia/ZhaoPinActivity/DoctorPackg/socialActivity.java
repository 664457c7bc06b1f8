/*
 * Builds a new social or communication record from a title, a source, and up to three uploaded
 * proof pictures, then posts it to the server. On start, the source options for the item in the
 * ytid extra are loaded (request 0), and the returned JSON is kept and later passed to
 * ChooseIllActivity. Each picture slot opens Matisse, compresses the chosen file with Luban,
 * uploads it with xUtils, and saves the server path in the slot given by position. postData checks
 * the inputs and sends request 1. The same map serves both requests, and the type field may be
 * overwritten by the source dialog before posting.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.bean.A_taskfrom;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.tool.ButtonUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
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
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class socialActivity extends BaseActivity implements HttpCallback{

    A_taskList.InfoBean bean;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ed_title)
    EditText edTitle;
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
    String tag = "社区";
    /**
     * dialogShow may replace this value with tel, sms or swt, and in that case postData sends the
     * replacement as the record type.
     */
    String type = "";//从前一个页面传过来,判断是什么跳转过来的,从而决定加什么样的标题
    String ytid = "";
    /**
     * The dialog list for communication records; dialogShow turns index 0, 1 and 2 into tel, sms
     * and swt.
     */
    final String[] itemsyixiang = {"电话", "短信", "商务通"};
    String id = SpUtil.getString(this, "userId", "");
    /**
     * Shared request parameters; getDate and postData both clear it first, so entries from one
     * request never carry into the other.
     */
    Map<String, String> map = new HashMap<>();
    /**
     * This is read once when the activity is built; 0 means no linked profile and stops both
     * getDate and postData before any request is sent.
     */
    int infolid = SpUtil.getInt(this,"userInfoId", 0);
    /**
     * Set only when the load request answers with code 1; otherwise ChooseIllActivity receives an
     * empty string.
     */
    String json = "";//从服务器获取的json
    String type1 = "";
    /**
     * The picture slot (0, 1 or 2) that the next finished upload fills; uploadCard treats any
     * value other than 0 or 1 as slot 2.
     */
    int position = 0;
    /**
     * The source id returned by ChooseIllActivity; it is required only for social records and is
     * sent as sId.
     */
    String idfrom = "";
    /**
     * Server paths of the uploaded pictures, by slot; only the first is required, and the others
     * may stay empty.
     */
    String absoUri = "", absoUri1 = "", absoUri2 = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addjilu2);
        ButterKnife.bind(this);
        inview();
    }

    private void inview() {
        // The starting intent must include a type extra, because contains is called on it
        // directly; a type with neither keyword leaves the title unset but still loads.
        type = getIntent().getStringExtra("type");
        ytid = getIntent().getStringExtra("ytid");
        if (type.contains("social")) {
            setTitle("社区类", "新增");
            Log.i(tag, "2 ------");
        }else if (type.contains("commun")) {
            setTitle("通讯类", "新增");
            Log.i(tag, "3 ------");
        }
        getDate();
    }

    private void getDate() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("type", "link");
        // When no profile is linked, the method returns before the progress dialog opens, so
        // nothing is left to dismiss.
        if (infolid == 0) {
            ToastUtil.showToast("请联系经理绑定人事档案");
            return;
        } else {
            map.put("infoId", infolid + "");
        }

        map.put("ytdId", ytid);//上一个activity传过来的
        showProgressDialog("正在加载");
        // Request code 0 tells onSuccess that this response is the source list.
        OkGoUtil.postHttp(0, UrlUtil.getshequleixing, map, this);
    }

    public void postData() {
        String id = SpUtil.getString(this, "userId", "");
        // The checks run in order, and the first failure shows its message and stops; the source
        // is required only when type contains social.
        if (MyTextUtil.isEmpty(edTitle.getText().toString().trim())) {
            ToastUtil.showToast("标题不可为空");
            return;
        } else if (MyTextUtil.isEmpty(idfrom) && type.contains("social")) {
            ToastUtil.showToast("来源不可为空");
            return;
        }  else if (MyTextUtil.isEmpty(absoUri)) {
            ToastUtil.showToast("证明图片不可为空");
            return;
        }

        // The map is rebuilt from scratch so that the load request's type=link entry is not sent
        // with the record.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        if (infolid == 0) {
            ToastUtil.showToast("请联系经理绑定人事档案");
            return;
        } else {
            map.put("infoId", infolid + "");
        }

        map.put("swTitle", edTitle.getText().toString().trim());
        map.put("image1", absoUri);
        map.put("image2", absoUri1);
        map.put("image3", absoUri2);
        // Social records are always sent as sq; any other record sends type unchanged, for example
        // tel after the user picks the first dialog option.
        if (type.contains("social")) {
            map.put("type", "sq");
        } else if (!type.contains("social")) {
            map.put("type", type);
        }
        map.put("ytdId", ytid);
        map.put("sId", idfrom);
        showProgressDialog("正在加载");
        OkGoUtil.postHttp(1, UrlUtil.addworkjilu, map, this);
    }

    @Override
    public void onSuccess(int requestCode, String json1) {
        Log.i(tag, "code  " + requestCode + "  " + json);
        dismissProgressDialog();
        A_taskfrom bean;
        // Both responses are first parsed as A_taskfrom only to show the server message, so the
        // user sees a toast after either request.
        bean = new Gson().fromJson(json1, A_taskfrom.class);
        ToastUtil.showToast(bean.getMsg());
        if (requestCode == 0) {
            if (bean.getCode() == 1) {
                json = json1;
            }
        }else if (requestCode == 1) {
            A_baseBean bean1;
            bean1 = new Gson().fromJson(json1, A_baseBean.class);
            // After a successful post, the title and pictures are reset so the next record starts
            // empty; the chosen source, idfrom and tvFrom are kept.
            if (bean1.getCode() == 1) {
                edTitle.setText("");
                image2.setImageResource(R.drawable.add_pic);
                image1.setImageResource(R.drawable.add_pic);
                image3.setImageResource(R.drawable.add_pic);
                absoUri = "";absoUri1 = "";absoUri2 = "";
            }
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        // A failure on either request closes the progress dialog that getDate or postData opened.
        dismissProgressDialog();
        ToastUtil.showToast("网络偷懒了");
    }
    @OnClick({2131821217, 2131821089, 2131821090, 2131821091, 2131821092, 2131821088})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_from:
                // For communication records, this tap only hides the keyboard and tv_right and
                // swaps tvFrom's listener, so the choice dialog opens from the next tap on.
                if (type.contains("commun")) {
                    InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
                    }
                    tv_right.setVisibility(View.INVISIBLE);
                    tvFrom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogShow(tvFrom,itemsyixiang, 1);
                        }
                    });
                } else {
                    //其他不同的情况下跳到他们的选择表中设置id
                    Intent intent = new Intent(this, ChooseIllActivity.class);
                    intent.putExtra("type", "addfrom");
                    intent.putExtra("json", json);
                    // Request code 67 is matched in onActivityResult, where the picked name and id
                    // are read back.
                    startActivityForResult(intent, 67);
                }
                break;
            case R.id.image1:
                // Setting position after opening the picker still works, because the result comes
                // back later through onActivityResult and uploadCard.
                selectPic();
                position = 0;
                break;
            case R.id.image2:
                selectPic();
                position = 1;
                break;
            case R.id.image3:
                selectPic();
                position = 2;
                break;
            case R.id.btn_post:
                // Repeat taps within the guard's window only show a wait message, and no second
                // post is sent.
                if (!ButtonUtils.isFastDoubleClick(R.id.tixian)) {
                    postData();
                }else {
                    ToastUtil.showToast("请稍等，一分钟内不能重复点击");
                }
                break;
        }
    }

    /**
     * The position parameter hides the field of the same name; only the value 1 maps the chosen
     * index to a record type.
     */
    private void dialogShow(TextView view,String[] items, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                view.setText(items[which]);
                if (position == 1) {//沟通的意向
                    // For example, which = 1 sets type to sms, and postData then sends type=sms.
                    if (which == 0) {
                        type = "tel";
                    } else if (which == 1) {
                        type = "sms";
                    } else if (which == 2) {
                        type = "swt";
                    } else {
                        type = "";
                    }
                }
            }
        });
        builder.create().show();
    }
    /**
     * 打开图片选择界面，单选，可拍照，结果在 onActivityResult 中以请求码 11 返回
     */
    private void selectPic() {
        Matisse.from(this)
                .choose(MimeType.ofAll())//可选择所有类型的资源
                .countable(false)
                .capture(true)//开启拍照功能，需配合 captureStrategy
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.guangjia.provider"))
                //拍照配置：公共目录存储，FileProvider 的 authority
                .maxSelectable(1)//可以选择的最大数量
                .theme(R.style.Matisse_Zhihu)//设置主题
                .thumbnailScale(0.85f)//缩略图缩放比例
                .imageEngine(new GlideEngine())
                .forResult(11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no intent comes back, the user is asked to choose again and nothing is uploaded.
        if (requestCode == 11 && requestCode == 11) {
            if (data == null) {
                ToastUtil.showToast("请重新选择图片");
                return;
            }
            // Only the first path is used, since selectPic allows one item.
            mPaths = Matisse.obtainPathResult(data);
            // The picker accepts all media types, so videos ending in .mp4 are turned away here
            // before compression.
            if (mPaths.get(0).toString().endsWith(".mp4")) {
                ToastUtil.showToast("抱歉只能选择图片");
                return;
            }
            upHead(mPaths.get(0).toString());
            Log.i(tag, "    " + mPaths.size());
        }
        // The chooser's name is shown to the user, and its id is kept for postData's sId.
        if (requestCode == 67) {
            if (data != null) {
                tvFrom.setText(data.getExtras().getString("name"));
                idfrom = "" + data.getExtras().getInt("id");
            }
        }
    }

    private List<String> mPaths;

    /**
     * Files below 100 KB are left as they are; the filter also skips compression for empty paths
     * and GIFs.
     */
    private void upHead(String path) {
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
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i(tag,"---"+file.getAbsolutePath());
                        file.getParentFile().mkdirs();
                        showProgressDialog("正在加载");
                        uploadCard(file, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("图片处理失败，请重新选择图片");
                    }
                }).launch();
    }

    private String getPath() {
        // Creating the directory may fail when it already exists; the path is returned either way.
        String path = Environment.getExternalStorageDirectory() + "/Luban/" + "image/";
        File file = new File(path);
        if (file.mkdirs()) {
        }
        return path;
    }

    /**
     * The upload sends the same identifying fields as the other requests, plus the file as a
     * multipart body.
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
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                A_pic pic_obj;
                pic_obj = new Gson().fromJson(result, A_pic.class);
                String msg = pic_obj.getMsg();
                int code = pic_obj.getCode();
                // The slot is chosen by the position field's value when the response arrives; the
                // absolute path is kept for posting and the real path is shown, with me_3 as the
                // placeholder image.
                if (code == 1) {
                        if (position == 0) {
                            absoUri = pic_obj.getAbsolutePath();
                            GlideUtil.GlideImage(pic_obj.getRealPath(), image1, R.drawable.me_3);
                        }else if (position == 1) {
                            absoUri1 = pic_obj.getAbsolutePath();
                            GlideUtil.GlideImage(pic_obj.getRealPath(), image2, R.drawable.me_3);
                        }
                        else {
                            absoUri2 = pic_obj.getAbsolutePath();
                            GlideUtil.GlideImage(pic_obj.getRealPath(), image3, R.drawable.me_3);
                        }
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


}
