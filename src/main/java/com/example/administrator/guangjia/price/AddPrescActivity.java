/*
 * Builds a prescription from a hospital, a doctor, medicines with daily grams and one uploaded
 * photo, then posts it. Choices come back from child screens through onActivityResult into
 * hospitalBean, doctorBean and mediBean. btn_sure moves the pending mediBean, with its grams, into
 * dataList and recomputes the total. The ListView shows dataList with swipe-to-delete. Picking an
 * image uploads it at once and stores the returned paths. postPresc checks every part and sends
 * the list as JSON with the total. The title's right text instead opens AddPrescRecordActivity
 * with the chosen hospital and doctor.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.DoctorActivity;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.UserViewInfo;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ConvertUtil;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.TestImageLoader;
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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddPrescActivity extends BaseActivity {
    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.line_hosp)
    LinearLayout lineHosp;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.line_doctor)
    LinearLayout lineDoctor;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_med)
    TextView tvMed;
    @BindView(R.id.ed_gram)
    EditText edGram;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.lv_med)
    ListView lvMed;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    private HospitalBean hospitalBean;
    private DoctorBean doctorBean;
    /**
     * Holds the medicine picked in MedStoreActivity but not yet added. It is null when nothing is
     * pending.
     */
    private MedicineBean mediBean;
    /**
     * Shared by the adapter, computeTotal, the row delete buttons and postPresc. Every change must
     * be followed by computeTotal to keep the total in step.
     */
    private List<MedicineBean> dataList = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Always rebuilt from scratch by computeTotal. postPresc sends it as the price.
     */
    private double total;
    @BindView(R.id.iv_addPic)
    ImageView mIvAddPic;

    /**
     * Holds the preview entry for the uploaded image. It is filled only after a successful upload
     * and cleared by iv_delete.
     */
    List<UserViewInfo> imglist = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * realPath is the returned address shown in the image view. absolutePath is the value later
     * sent as prescImg. Whether absolutePath is empty decides if tapping the image picks a new one
     * or previews the current one.
     */
    private String realPath = "";
    private String absolutePath = "";

    @OnClick({R.id.iv_addPic, R.id.tv_baseright, R.id.iv_delete})
    void btnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addPic:
                // No uploaded image yet, so the tap opens the picker. After a successful upload,
                // the same tap previews imglist instead.
                if (absolutePath.isEmpty()) {
                    // Request code 188 matches the case in onActivityResult, which uploads the
                    // single chosen, cropped and compressed image.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(2)// 多选 or 单选
                            .previewImage(true)// 是否可预览图片
                            .previewVideo(false)// 是否可预览视频
                            .isCamera(true)// 是否显示拍照按钮
                            .enableCrop(true)// 是否裁剪
                            .compress(true)// 是否压缩
                            .glideOverride(100, 100)// int glide加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                            .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                            .openClickSound(true)// 是否开启点击声音
                            .selectionMedia(selectList)// 是否传入已选图片
                            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                            .forResult(188);
                } else {
                    GPreviewBuilder.from(this)
                            .setData(imglist)
                            .setCurrentIndex(0)
                            .setDrag(true, 0.6F)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();
                }

                break;
            case R.id.iv_delete:
                // Clearing both paths makes the next tap open the picker again. It also makes
                // postPresc reject the form until a new image is uploaded.
                realPath = "";
                absolutePath = "";
                selectList.clear();
                imglist.clear();
                mIvAddPic.setImageResource(R.drawable.uploadphoto_addimages);
                Glide.with(this).load(R.drawable.uploadphoto_addimages).into(mIvAddPic);
                break;
            case R.id.tv_baseright:
                // Checks the text views instead of the beans. onActivityResult sets each text
                // together with its bean.
                if (tvHosp.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择医院");
                } else if (tvDoctor.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请选择医生");
                } else {
                    // Passes the chosen hospital and doctor beans to the list screen.
                    startActivity(new Intent(this, AddPrescRecordActivity.class)
                            .putExtra("hospitalBean", hospitalBean)
                            .putExtra("doctorBean", doctorBean));
                }
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_presc);
        ButterKnife.bind(this);
        // The preview loader must be set up before GPreviewBuilder is started from the image tap.
        ZoomMediaLoader.getInstance().init(new TestImageLoader());//初始化图片加载库

        initView();
    }

    private void initView() {
        setTitle("添加协定方", "协定方列表");
        // Each row shows a medicine's name, price per gram and grams per day, taken from its bean
        // in dataList.
        adapter = new CommonAdapter<MedicineBean>(this, dataList, R.layout.item_med_price) {
            @Override
            public void convert(ViewHolder helper, MedicineBean item, int position) {
                helper.setText(R.id.tv_med, item.getMedicineName());
                helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克/天");
                SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.Swipemenu);
                swipeMenuLayout.setSwipeEnable(true);
                Button btnDelete = helper.getView(R.id.btnDelete);
                btnDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the row's bean, resets the adapter and recomputes the total, so
                        // both the list and the total label show the smaller list.
                        dataList.remove(item);
                        lvMed.setAdapter(adapter);
                        computeTotal();
                    }
                });
            }
        };
        lvMed.setAdapter(adapter);

    }

    private void computeTotal() {
        // The total is reset to zero, then grams times sale price is added for each medicine. For
        // example, 10 g at 0.3 plus 5 g at 1.2 gives 3.0 + 6.0 = 9.0, shown as "合计: 9.0".
        total = 0;
        for (int i = 0; i < dataList.size(); i++) {
            MedicineBean bean = dataList.get(i);
            total = add(total, mul(bean.getGrams(), bean.getSalePrice()));
        }
        tvTotal.setText("合计: " + total);
        adapter.notifyDataSetChanged();

    }

    public static double mul(double v1, double v2) {
        // Going through Double.toString gives BigDecimal the shortest decimal form. So 0.1 times 3
        // comes out as exactly 0.3, where plain double maths gives 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    public static double add(double v1, double v2) {
        // Addition uses the same conversion, so 0.1 plus 0.2 sums to 0.3 before it becomes a
        // double again.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    private void setResult() {
        // A private no-argument method, separate from Activity's setResult overloads. It adds the
        // pending medicine to the list, so a medicine must be picked first.
        if (mediBean == null) {
            ToastUtil.showToast("药品名称不能为空");
            return;
        }
        String s = edGram.getText().toString().trim();
        // Grams must be a non-zero number. Blank, "0" or "0.0" are rejected and mediBean stays
        // pending.
        double grams = ConvertUtil.convertToDouble(s, 0);
        if (grams == 0) {
            ToastUtil.showToast("用量不能为空或0");
            return;
        }
        // Typing "12.5" stores 12.5 grams per day on the bean before it joins dataList.
        mediBean.setGrams(grams);
        dataList.add(mediBean);
        computeTotal();
        // Clearing mediBean means the next add needs a new choice from MedStoreActivity, so one
        // bean object cannot be added twice by pressing btn_sure again.
        mediBean = null;
        tvMed.setText("");
        edGram.setText("");
    }


    /*
      上传协定方图片
     */
    private void uploadImage(File file) {

        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        // The chosen image goes into the POST body as a file part under the name "file".
        params.addBodyParameter("file", file, "image/jpeg/jpg");
        String url = UrlUtil.uphead3;
        http.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                Log.i("11111111", "response" + responseInfo.result.toString());
                try {
                    JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                    int code = jsonObj.getInt("code");
                    String msg = jsonObj.getString("msg");
                    // On code 1 the server returns both paths. realPath is shown and previewed,
                    // and absolutePath is later sent with the prescription. Any other code only
                    // shows msg and leaves the paths empty.
                    if (code == 1) {
                        realPath = jsonObj.getString("realPath");
                        absolutePath = jsonObj.getString("absolutePath");
                        GlideUtil.GlideImageDefault(realPath, mIvAddPic);
                        imglist.add(new UserViewInfo(realPath));
                        Log.i("11111111", "absolutePath " + absolutePath + "  realPath " + realPath);

                    } else {
                        ToastUtil.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                ToastUtil.showToast("网络偷懒了");
            }
        });
    }

    private void postPresc() {
        String name = edName.getText().toString().trim();
        // Checks run in order: name, hospital, doctor, medicines, image. Only the first one that
        // fails shows its message.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("协定方名称不能为空");
            return;

        } else if (hospitalBean == null) {
            ToastUtil.showToast("医院不能为空");
            return;
        } else if (doctorBean == null) {
            ToastUtil.showToast("医生不能为空");
            return;
        } else if (dataList == null || dataList.size() <= 0) {
            ToastUtil.showToast("药品不能为空");
            return;
        } else if (absolutePath.isEmpty()) {
            ToastUtil.showToast("请选择图片");
            return;
        } else {
            String uid = SpUtil.getString(AddPrescActivity.this, "userId", "");
            HttpUtils http = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("deviceToken", device_token);
            params.addBodyParameter("deviceType", "android");
            params.addBodyParameter("userId", uid);
            params.addBodyParameter("prescName", name);
            params.addBodyParameter("doctorId", doctorBean.getDoctorId() + "");
            params.addBodyParameter("hospId", hospitalBean.getHospId() + "");
            // price is whatever computeTotal last stored, so it always matches the rows in
            // dataList.
            params.addBodyParameter("price", total + "");
            // Gson turns dataList into a JSON array, including the grams set in setResult for each
            // medicine.
            params.addBodyParameter("prescDetail", new Gson().toJson(dataList));
            params.addBodyParameter("verCode", UrlUtil.code);
            params.addBodyParameter("prescImg", absolutePath);
            http.send(HttpRequest.HttpMethod.POST, UrlUtil.addPresc, params, new RequestCallBack<String>() {

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("添加协定方添加协定方", responseInfo.result.toString());
                    try {
                        JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                        int code = jsonObj.getInt("code");
                        String msg = jsonObj.getString("msg");
                        ToastUtil.showToast(msg);
                        if (code == 1) {
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    ToastUtil.showToast("网络偷懒了");
                }
            });
        }
    }

    @OnClick({R.id.line_hosp, R.id.line_doctor, R.id.tv_med, R.id.btn_sure, R.id.tv_post, 2131821057})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_hosp:
                // Request codes 101, 102 and 103 match the cases in onActivityResult that store
                // the returned hospital, doctor and medicine.
                startActivityForResult(new Intent(this, HospitalActivity.class), 101);
                break;
            case R.id.line_doctor:
                startActivityForResult(new Intent(this, DoctorActivity.class), 102);
                break;
            case R.id.tv_med:
                // MedStoreActivity needs the chosen hospital, so picking a medicine is blocked
                // until result 101 has arrived.
                if (hospitalBean == null) {
                    ToastUtil.showToast("请先选择医院");
                    return;
                }
                startActivityForResult(new Intent(this, MedStoreActivity.class).
                        putExtra("HospitalBean", hospitalBean)
                        .putExtra("type", 1), 103);
                break;
            case R.id.btn_sure:
                setResult();
                break;
            case R.id.tv_post:
                postPresc();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read. A cancelled child screen leaves the earlier choices as
        // they were.
        if (resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            switch (requestCode) {
                case 101:
                    hospitalBean = (HospitalBean) b.getSerializable("HospitalBean");
                    tvHosp.setText(hospitalBean.getHospName());
                    break;
                case 102:
                    doctorBean = (DoctorBean) b.getSerializable("DoctorBean");
                    tvDoctor.setText(doctorBean.getDoctorName());
                    break;
                case 103:
                    mediBean = (MedicineBean) b.getSerializable("MedicineBean");
                    tvMed.setText(mediBean.getMedicineName());
                    Log.i("药品药品药品药品药品药品", mediBean.toString());

                    break;
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker was limited to one image, so index 0 is the only entry. Its
                    // compressed file is uploaded. Keeping selectList lets selectionMedia mark it
                    // in the picker next time.
                    File file = new File(selectList.get(0).getCompressPath());
                    uploadImage(file);//压缩后的图片

                    break;
            }
        }
    }

}
