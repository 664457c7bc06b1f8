/*
 * Lets a user edit an existing deduction. It fills the amount, reason, item name, person and proof
 * pictures from a detail object passed in the Intent, then posts the edited values back. Proof
 * pictures live in two index-aligned lists: relative paths that are sent to the server, and full
 * URLs given to the grid adapter. Loading, gallery picks with their upload, and deletions must all
 * change both lists together. Submitting sends the form through OkGoUtil; this activity, as the
 * HttpCallback, gets the reply and closes itself on success.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.Logger;
import com.example.administrator.guangjia.util.PhotoPickerRecyclerAdapter;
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
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithholdReviseActivity extends BaseActivity implements HttpCallback {

    @BindView(R.id.text_teamgroup)
    TextView mTvTeamGroup;
    @BindView(R.id.text_people)
    TextView mTvPeopel;
    @BindView(R.id.text_money)
    EditText mEtMoney;
    @BindView(R.id.edit_dec)
    EditText mEditDec;
    @BindView(R.id.rv_pic)
    RecyclerView mRvPic;
    /**
     * Holds the request parameters for submit. The map is reused across taps, so each put replaces
     * the earlier value under the same key.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Relative picture paths, joined into proveImgs on submit; entry i must describe the same
     * picture as entry i of picRealList.
     */
    private List<String> absoluteList = new ArrayList<>();
    /**
     * Full picture URLs given to the adapter; each change here is followed by a notify call so the
     * grid updates.
     */
    private List<String> picRealList = new ArrayList<>();
    private int ticketId;
    private SuccessBean mSuccessBean;
    private A_pic bean;
    private PhotoPickerRecyclerAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withhold_revise);
        ButterKnife.bind(this);
        setTitle("修改扣款", "");
        // Holds 0 when the "ticketId" extra is absent.
        ticketId = getIntent().getIntExtra("ticketId", 0);
        // The "detailBean" extra must be present and hold an info part, or the reads below throw a
        // NullPointerException.
        bean = (A_pic) getIntent().getSerializableExtra("detailBean");
        mEditDec.setText(bean.getInfo().getDeductions());
        mEtMoney.setText(bean.getInfo().getDeductMoney() + "");
        mTvTeamGroup.setText(bean.getInfo().getItemName());
        Log.e("ooooooooo", "onCreate: " + bean.getInfo().getItemName());
        mTvPeopel.setText(bean.getInfo().getRealName());

        initPicRealList();
        mAdapter = new PhotoPickerRecyclerAdapter(this, picRealList, 9);
        // Three columns with vertical scrolling turned off, so the grid never scrolls on its own
        // inside the screen.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRvPic.setLayoutManager(gridLayoutManager);
        mRvPic.setAdapter(mAdapter);

        setListener();
    }

    /**
     * Splits the stored proveImgs string on ";". For each piece it appends the picHead prefix plus
     * the piece to picRealList and the bare piece to absoluteList. For example "a.jpg;b.jpg" gives
     * picHead+"a.jpg" and picHead+"b.jpg", and also "a.jpg" and "b.jpg".
     */
    private void initPicRealList() {
        String pic = bean.getInfo().getProveImgs();
        String picr;
        if ("".endsWith(";")) {
            picr = pic.substring(0, pic.length() - 1);
        } else {
            picr = pic;
        }
        // An empty stored string adds nothing. A trailing ";" yields no empty entry, because
        // String.split drops trailing empty strings.
        if (pic.length() > 0) {
            List<String> list = new ArrayList<String>();
            String picHead = UrlUtil.picHead;
            if (picr.contains(";")) {
                String p[] = picr.split(";");
                for (int i = 0; i < p.length; i++) {
                    Log.i("11111111", "===---==" + picHead + p[i]);
                    picRealList.add(picHead + p[i]);//绝对路径
                    absoluteList.add(p[i]);//相对路径
                }
            } else {
                picRealList.add(picHead + picr);//绝对路径
                absoluteList.add(picr);//相对路径
            }
        }
    }

    @OnClick(R.id.btn_submit)
    void btnSubmit() {
        map.put("deviceToken", AppConfig.deviceToken + "");
        map.put("userId", userId + "");
        map.put("verCode", UrlUtil.code);
        map.put("deviceType", "android");
        map.put("ticketId", ticketId + "");
        map.put("deductions", mEditDec.getText().toString());
        map.put("deductMoney", mEtMoney.getText().toString());
        map.put("proveImgs", TextUtils.join(";", absoluteList));
        OkGoUtil.postHttp(0, UrlUtil.UrlWithholdRevise, map, this);
    }

    private void setListener() {
        mAdapter.setOnItemClickListener(new PhotoPickerRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click at position picRealList.size(), one past the last picture, opens the
                // gallery for a single image; clicks on existing pictures do nothing.
                if (position == picRealList.size()) {
                    PictureSelector.create(WithholdReviseActivity.this).openGallery(PictureMimeType.ofImage())
                            .selectionMode(PictureConfig.SINGLE)
                            .maxSelectNum(8)
                            .previewImage(false)
                            .isCamera(false)
                            .compress(true)
                            .forResult(188);
                }

            }

            @Override
            public void onItemDelClick(View view, int position) {
                // Removes the same index from both lists to keep them aligned.
                // notifyItemRangeChanged then rebinds every later item so each one's position
                // matches the shortened list.
                picRealList.remove(position);
                if (position < absoluteList.size()) {
                    absoluteList.remove(position);
                }
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount() - position);
            }
        });
    }

    @Override
    public void onSuccess(int requestCode, final String result) {
        // Posts to the UI thread, so finish and the toast run there whichever thread invoked the
        // callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mSuccessBean = new Gson().fromJson(result, SuccessBean.class);
                // Code 1 closes the screen; the server's message is toasted in both outcomes.
                if (mSuccessBean.getCode() == 1) {
                    finish();
                }
                ToastUtil.showToast(mSuccessBean.getMsg());


            }
        });

    }

    @Override
    public void onFail(Throwable t) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private LocalMedia localMedia;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        assert data != null;
        // Handles only a RESULT_OK reply with the CHOOSE_REQUEST code, and uploads only the first
        // selected item's compressed file, with type 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    Logger.e("uuuuuuu", PictureSelector.obtainMultipleResult(data).get(0).getMimeType()
                            + "----" + PictureSelector.obtainMultipleResult(data).get(0).getPictureType() + "----" +
                            PictureSelector.obtainMultipleResult(data).get(0).getDuration());
                    localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                    uploadCard(new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()), 1);

                    break;
            }

        }
    }

    /**
     * Uploads one image as a multipart POST with the userId read from SpUtil, the device fields
     * and the file. On code 1 with type 1, the returned absolute and real paths are appended to
     * the two lists together, which keeps them aligned.
     */
    private void uploadCard(File f, final int type) {
        showProgressDialog("正在加载");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        String id = SpUtil.getString(this, "userId", "");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("verCode", UrlUtil.code);

        params.addBodyParameter("file", f, "image/jpeg/jpg");
        showProgressDialog("正在加载");

        http.send(HttpRequest.HttpMethod.POST, UrlUtil.uphead1, params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                String result = responseInfo.result.toString();
                Log.i("zzzzzz", "type  " + type + "  result " + result);
                A_pic bean = new Gson().fromJson(result, A_pic.class);
                String msg = bean.getMsg();
                int code = bean.getCode();
                if (code == 1) {
                    if (type == 1) {
                        absoluteList.add(bean.getAbsolutePath());
                        picRealList.add (bean.getRealPath());
                        mAdapter.notifyDataSetChanged();
                    } else if (type == 2) {

                    }

                    dismissProgressDialog();
                    ToastUtil.showToast("上传图片成功");

                } else {
                    // On a non-1 code, neither list changes, and the dialog is closed before the
                    // server message is shown.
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
