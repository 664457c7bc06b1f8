/*
 * Collects and submits a dormitory deduction. The user picks a group and a deduction item on other
 * screens, types a description and, if needed, an amount, and attaches proof photos. Each chosen
 * photo is compressed with Luban and uploaded at once over xUtils. On success its server paths are
 * kept in two lists: one feeds the proveImgs parameter, the other feeds the thumbnail grid.
 * Submitting checks the form and calls loadPost(1). getPostUri and getMap describe that request,
 * and addMsg handles the reply, closing the screen when the code is 1.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.GroupActivity.GroupTeanActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.JwProjectActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.util.GlideUtil;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

public class DormitoryActivity extends BaseActivity implements DormitoryView {
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.pic)
    ImageView pic;
    @BindView(R.id.rcv_img)
    RecyclerView recyclerview;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.relative_video)
    RelativeLayout relativeVideo;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.edit_group)
    TextView editGroup;
    @BindView(R.id.edit_project)
    TextView editProject;
    @BindView(R.id.edit_money1)
    EditText editMoney1;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;
    @BindView(R.id.btn_quite)
    Button btnQuite;

    @BindView(R.id.progress)
    ProgressBar progress;
    /**
     * Most recently compressed photo, also stored in files so getFileMap can return it.
     */
    private File file1;
    private DorIPresenter dormitoryPresent;
    /**
     * Deduction item and group returned by the picker screens. Both stay null until chosen, and
     * the submit branch refuses to post while either is null.
     */
    A_koukuan.InfoBean progectBean;
    TheateBean teamBean;
    @BindView(R.id.line_sushe)
    LinearLayout lineSushe;
    @BindView(R.id.text_money)
    TextView textMoney;
    @BindView(R.id.line_money2)
    LinearLayout lineMoney2;
    @BindView(R.id.edit_money)
    EditText editMoney;

    /**
     * Request map shared by getMap and getMap2. Each clears it before filling, so each call
     * overwrites what the other put there.
     */
    Map<String, String> map = new HashMap<>();
    Map<String, String> mapFile = new HashMap<>();
    Map<String, File> files = new HashMap<>();
    String picStr = "";
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    /**
     * Server absolute paths of uploaded photos, joined into proveImgs when the form is submitted.
     */
    List<String> picStrList = new ArrayList<>();
    /**
     * Server real paths of uploaded photos, added in step with the thumbnail adapter.
     */
    private List<String> mPaths2 = new ArrayList<>();
    private QuickAdapter mAdapter;
    String id = SpUtil.getString(this, "userId", "");
    String tag = "宿舍";
    /**
     * Paths returned by the last picker selection; only the first is uploaded.
     */
    private List<String> mPaths;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jk_activity);
        ButterKnife.bind(this);
        intView();
    }

    private void intView() {
        setTitle("宿舍扣款", "列表");
        lineSushe.setVisibility(View.VISIBLE);
        relativeVideo.setVisibility(View.GONE);
        videoTitle.setVisibility(View.GONE);
        mAdapter = new QuickAdapter();
        Log.i(tag, "size--===  " + mPaths2.size());
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Thumbnails are laid out three per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerview.setAdapter(mAdapter);
        //删除照片
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the tapped path from mPaths2 and from the adapter's data together, so
                // the grid and mPaths2 keep the same entries.
                mPaths2.remove(mAdapter.getItem(position));
                picStrList.remove(position);
                mAdapter.remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        dormitoryPresent = new DormitoryPresenter(this);
    }

    @OnClick({R.id.pic, R.id.btn_quite, R.id.tv_baseright, R.id.edit_project, R.id.edit_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pic:
                selectPhone();
                break;
            case R.id.btn_quite:
                // The description must not be blank after trimming.
                if (TextUtils.isEmpty(editDec.getText().toString().trim())) {
                    ToastUtil.showToast("描述不能为空");
                    return;
                }
                // Both pickers must have returned a value before posting, because getMap
                // dereferences teamBean and progectBean without null checks.
                if (teamBean == null || progectBean == null) {
                    ToastUtil.showToast("填写相关信息");
                    return;
                }
                if (progectBean.getAmount() == 0) {
                    try {
                        Double.parseDouble(editMoney1.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.showToast("填写相关信息");
                        return;
                    }
                }
                dormitoryPresent.loadPost(1);
                break;

            case R.id.tv_baseright:
                startActivity(new Intent(this, DormitorListActivity.class));
                break;
            case R.id.edit_project:
                // Request code 102 is matched in onActivityResult to read the chosen item; 100
                // below reads the group.
                startActivityForResult(new Intent(this, JwProjectActivity.class), 102);
                break;
            case R.id.edit_group:
                startActivityForResult(new Intent(this, GroupTeanActivity.class), 100);
                break;
        }
    }

    @Override
    public String getPostUri() {
        return UrlUtil.AddmonryProject;
    }

    @Override
    public Map<String, String> getMap() {
        // Builds the submit parameters from the form fields and the two picked beans.
        String money1 = editMoney1.getText().toString();
        String dec = editDec.getText().toString().trim();
        SpUtil.getInt(this, "userInfoId", 0);
        map.clear();
        // 每次提交都从图片列表重新拼接
        picStr = "";
        // Each path is followed by a semicolon, so paths a and b become "a;b;" with a trailing
        // separator. An empty list gives an empty string.
        for (int i = 0; i < picStrList.size(); i++) {
            picStr = picStr + picStrList.get(i) + ";";
        }
        // The item's preset amount is used unless it is 0; then the typed amount is parsed
        // instead. The money field must hold a valid number in that case. For example, a preset of
        // 0 with input 150 sends totalMoney as 150.0.
        double amount = progectBean.getAmount();
        if (amount == 0) {
            amount = Double.parseDouble(money1);
        }

        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("groupId", teamBean.getGroupId() + "");
        map.put("deductions", dec);
        map.put("proveImgs", picStr);
        map.put("flag", "2");

        map.put("itemId", progectBean.getItemId() + "");
        map.put("itemName", progectBean.getItemName());
        map.put("totalMoney", amount + "");
        return map;
    }

    @Override
    public String getPicUri() {
        // Upload endpoint, the same URL that uploadCard posts to directly.
        return UrlUtil.uphead1;
    }

    @Override
    public Map<String, String> getMap2() {
        // Clears the shared map, so anything an earlier getMap call placed there is discarded.
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        return map;
    }

    @Override
    public Map<String, File> getFileMap() {
        // Supplies the last compressed photo under the part name file.
        files.clear();
        files.put("file", file1);
        return files;
    }

    @Override
    public void addMsg(String msg, int code) {
        dismissProgressDialog();
        // The reply is parsed as A_baseBean. Its message is always shown, and code 1 closes the
        // form.
        A_baseBean bean = new Gson().fromJson(msg, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        if (bean.getCode() == 1) {
            finish();
        }
    }

    @Override
    public void addArray(JSONArray msg, int what) {

    }

    @Override
    public void addError(String msg, int what) {
        // Only logs the error and closes the dialog; the user sees no message.
        dismissProgressDialog();
        Log.i(tag, "error  " + msg);
    }

    private void selectPhone() {
        // Opens the picker for a single item of any media type, with camera capture through the
        // app's file provider. The result comes back with request code 11.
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
        Log.i(tag, "开始调用  ");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Group and item results are read only on RESULT_OK. The extras must hold Serializable
        // beans under groupBean and progectBean.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 100:
                    teamBean = (TheateBean) bundle.getSerializable("groupBean");
                    editGroup.setText(teamBean.getGroupName());
                    Log.i(tag, "集团军名" + teamBean.getGroupName());
                    break;
                case 102:
                    progectBean = (A_koukuan.InfoBean) bundle.getSerializable("progectBean");
                    editProject.setText(progectBean.getItemName());
                    // Shows the item's preset amount; a 0 here means the typed amount will be used
                    // on submit.
                    textMoney.setText(progectBean.getAmount() + "");
                    Log.i(tag, "项目" + progectBean.getItemName());
                    break;
            }

        }
        // The picker result is handled whatever the result code; a null intent only shows a toast
        // asking the user to choose again.
        if (requestCode == 11) {
            if (requestCode == 11) {
                if (data == null) {
                    ToastUtil.showToast("请重新选择图片");
                } else {
                    mPaths = Matisse.obtainPathResult(data);
                    // Only the first selected path is used, which matches maxSelectable(1).
                    upPictures(mPaths.get(0).toString());
                    Log.i(tag, " uri1 size   " + mPaths.size());
                }
            }
        }
    }

    private void upPictures(String path) {
        // The picker allows every media type, so paths ending in .mp4 are rejected here before
        // compression.
        if (path.endsWith(".mp4")) {
            ToastUtil.showToast("抱歉只能选择图片");
            return;
        }
        // Compresses the image into the root of external storage, with the rename listener giving
        // every output the same name.
        Luban.with(this)
                .load(path)
                .setTargetDir(Environment.getExternalStorageDirectory().getAbsolutePath())                        // 设置压缩后文件存储位置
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
                        // Ensures the parent directory exists, records the file in file1 and
                        // files, then uploads it.
                        file.getParentFile().mkdirs();
                        file1 = file;
                        files.clear();
                        files.put("file", file1);
                        Log.i(tag, "file1  " + file1.getName());
                        showProgressDialog("正在加载");
                        uploadCard(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast("未找到图片");
                    }
                }).launch();
    }

    /**
     * 上传图片
     */
    private void uploadCard(File file) {
        // Sends the file and the user credentials as a multipart POST to the upload endpoint,
        // outside the presenter.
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
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.uphead1,
                params,
                new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> responseInfo) {
                        // The reply is parsed as A_pic. On code 1 the absolute path goes to
                        // picStrList for proveImgs, and the real path goes to both mPaths2 and the
                        // grid.
                        String result = responseInfo.result.toString();
                        Log.i(tag, "  result " + result);
                        A_pic bean = new Gson().fromJson(result, A_pic.class);
                        String msg = bean.getMsg();
                        ToastUtil.showToast(msg);
                        if (bean.getCode() == 1) {
                            picStrList.add(bean.getAbsolutePath());
                            mPaths2.add(bean.getRealPath());
                            Log.i(tag, "  mPaths2 " + mPaths2.size());
                            setAdapter(bean.getRealPath());
                            ToastUtil.showToast("上传图片成功");
                        }
                        // The grid refresh and dialog dismissal run after any reply, whatever
                        // its code.
                        mAdapter.notifyDataSetChanged();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        dismissProgressDialog();
                        Log.i(tag, "upload error  " + s);
                        ToastUtil.showToast("上传图片失败");
                    }
                });
    }

    private void setAdapter(String realPath) {
        // The add-photo button is hidden once the grid holds more than nine thumbnails. At 9 items
        // it stays visible; after the tenth upload the count is 10 and pic becomes GONE.
        mAdapter.addData(realPath);
        if (mAdapter.getItemCount() > 9) {
            pic.setVisibility(View.GONE);
        } else {
            pic.setVisibility(View.VISIBLE);
        }
        Log.i(tag, "---" + mAdapter.getItemCount());
    }

    /**
     * Shows each uploaded photo's real path in the head ImageView through GlideUtil, passing the
     * me_3 drawable.
     */
    public class QuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public QuickAdapter() {
            super(R.layout.item_laobang2);
        }

        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {
            Log.i(tag, "item  " + item);
            ImageView iv_head = viewHolder.getView(R.id.head);
            GlideUtil.GlideImage(item, iv_head, R.drawable.me_3);
        }
    }
}
