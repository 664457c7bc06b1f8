/*
 * Shows one priced medical record and lets a verifier correct it. onCreate reads a PriceBean, a
 * status and an mrId from the launching Intent, and getData posts the record id to the detail
 * endpoint. The returned info object reaches initData through the handler. initData fills the
 * header views and builds five row lists from the JSON strings in the bean: detail, decoction,
 * powder, patent and outPowder. When status is "verify", tapping a row opens UpdateActualActivity,
 * and the edited row comes back through onActivityResult. The pass button then posts the lists to
 * the update endpoint, and the print button forwards the loaded bean to PrintActivy.
 */
package com.example.administrator.guangjia.price;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.UpdateActualActivity;
import com.example.administrator.guangjia.adpater.CommonAdapter;
import com.example.administrator.guangjia.adpater.ViewHolder;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.theaterWork.PrintActivy;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.ScrollListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PriceDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_pat_name)
    TextView tvPatName;
    @BindView(R.id.tv_pat_phone)
    TextView tvPatPhone;
    @BindView(R.id.tv_pat_sex)
    TextView tvPatSex;
    @BindView(R.id.tv_disease)
    TextView tvDisease;
    @BindView(R.id.tv_doctor)
    TextView tvDoctor;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_menzhen)
    TextView tvMenzhen;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_not)
    TextView tvNot;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.lv_med)
    ScrollListView lvMed;
    @BindView(R.id.lv_tang)
    ScrollListView lvTang;
    @BindView(R.id.lv_zhong)
    ScrollListView lvZhong;
    @BindView(R.id.lv_fen)
    ScrollListView lvFen;
    @BindView(R.id.lv_fen2)
    ScrollListView lvFen2;
    /**
     * Row lists filled by initData: mDataList from detail, mDataListT from decoction, mDataListF
     * from powder, mDataListF2 from outPowder and mDataListZ from patent. Each stays null until
     * parsing reaches it, which is why onActivityResult checks each one for null before writing.
     */
    private List<PriceDetailBean.DetailBean> mDataList;
    private List<PriceDetailBean.DetailBean> mDataListT;
    private List<PriceDetailBean.DetailBean> mDataListF;
    private List<PriceDetailBean.DetailBean> mDataListF2;
    private List<PriceDetailBean.DetailBean> mDataListZ;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Copied from the Intent extra "status". "verify" shows the bottom bar and makes rows
     * editable; "verified", empty or absent hides the bar.
     */
    private String status;
    /**
     * Null until the detail response has been mapped, so both the print button and initData test
     * it before use.
     */
    private PriceDetailBean priceDetailBean;
    /**
     * Built in a field initializer, so it is bound to the thread that creates the activity, and
     * message 100 is handled there. msg.obj is the "info" JSONObject from getData, which Gson maps
     * onto PriceDetailBean before initData renders it. Any exception during mapping or rendering
     * is only printed, leaving the screen filled as far as it got.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    try {
                        JSONObject data = (JSONObject) msg.obj;
                        priceDetailBean = new Gson().fromJson(data.toString(), PriceDetailBean.class);
                        herbalExtend = priceDetailBean.getHerbalExtend();
                        herbalPrescript = priceDetailBean.getHerbalPrescript();
                        decoctExtend = priceDetailBean.getDecoctExtend();
                        decoctPrescript = priceDetailBean.getDecoctPrescript();
                        Log.i(tag, "herbalExtend   " + herbalExtend);
                        Log.i(tag, " herbalPrescript  " + herbalPrescript);
                        Log.i(tag, " decoctExtend   " + decoctExtend);
                        Log.i(tag, "decoctPrescript   " + decoctPrescript);
                        initData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
    };
    /**
     * Position of the row last tapped for editing, stored just before UpdateActualActivity starts
     * and read back in onActivityResult to pick the index to overwrite in selectList, the list
     * of that row.
     */
    private int selectIndex;
    private List<PriceDetailBean.DetailBean> selectList;
    @BindView(R.id.sends_day)
    TextView sendDay;
    @BindView(R.id.fenji_text)
    TextView fenjiText;
    @BindView(R.id.waifu_text)
    TextView waifuText;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        getData();
    }

    /**
     * Log tag shared by every Log.i call in this class.
     */
    String tag = "划价详情";
    private PriceBean priceBean;
    /**
     * Fallback record id from the Intent, 0 when the extra is absent. getData only uses it when no
     * PriceBean was passed.
     */
    private int mrId;

    private void getIntentData() {
        priceBean = (PriceBean) getIntent().getSerializableExtra("PriceBean");
        status = getIntent().getStringExtra("status");
        mrId = getIntent().getIntExtra("mrId", 0);
    }

    /**
     * Sets the title and the right-hand "打印" action. Tapping print does nothing until the detail
     * response has produced priceDetailBean.
     */
    public void initView() {
        setTitle("划价详情", "打印");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(tag, "priceDetailBean 2 " + priceDetailBean);
                if (priceDetailBean != null) {
                    Log.i(tag, "priceDetailBean 1 " + priceDetailBean);
                    dialogShow(itemsTask2, 1);
                }

            }
        });
        // A status other than the three handled values leaves the bottom bar as the layout
        // declares it.
        if (TextUtils.isEmpty(status)) {
            bottom.setVisibility(View.GONE);
        } else if (status.equals("verify")) {
            bottom.setVisibility(View.VISIBLE);
        } else if (status.equals("verified")) {
            bottom.setVisibility(View.GONE);
        }
    }

    /**
     * Choice lists for the print dialog. Only the tapped index reaches PrintActivy, not the label.
     */
    final String[] itemsTask1 = {"综合方", "协定方"};
    final String[] itemsTask2 = {"综合方", "医生处方", "协定方"};
    final String[] itemsTask3 = {"综合方", "医生处方"};

    /**
     * Builds a one-tap list dialog. On a tap it dismisses itself and starts PrintActivy with the
     * loaded bean and the index as a string; for example, tapping "医生处方" in itemsTask2 sends type
     * "1".
     */
    private void dialogShow(String[] items, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        startActivity(new Intent(PriceDetailActivity.this, PrintActivy.class)
                                .putExtra("PriceDetailBean", priceDetailBean)
                                .putExtra("type", which + ""));

                        Log.i("战区", "which  " + which
                        );

                        Log.i(tag, "priceDetailBean  " + priceDetailBean);
                    }
                }
        );

        builder.create().show();

    }

    /**
     * Posts the device token, device type, stored userId and version code, plus the record id. On
     * code 1 the "info" object goes to the handler as message 100; any other code toasts the
     * server's msg, and a network failure toasts a fixed text. A body that is not JSON, or lacks
     * code, msg or info, only prints the JSONException.
     */
    private void getData() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);

        // A PriceBean with mrId 37 sends "37". A PriceBean with mrId 0 sends no mrId at all. With
        // no PriceBean, the Intent's mrId is sent, which may be "0".
        if (priceBean != null) {
            if (priceBean.getMrId() != 0)
                params.addBodyParameter("mrId", "" + priceBean.getMrId());
        } else {
            params.addBodyParameter("mrId", "" + mrId);
        }
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.medRecordDetail, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result.toString();
                        Log.i(tag, "列表详情   " + result);
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            Log.i(tag, "msg   " + responseInfo.result.toString());
                            if (code == 1) {
                                JSONObject js = jsonObj.getJSONObject("info");
                                handler.obtainMessage(100, js).sendToTarget();
                            } else {
                                ToastUtil.showToast(msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }


    /**
     * Multiplies through BigDecimal built from each double's shortest decimal text, so binary
     * rounding of the inputs does not show up. For example, mul(0.1, 3) gives 0.3, where plain
     * double multiplication gives 0.30000000000000004.
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));

        return b1.multiply(b2).doubleValue();
    }

    /**
     * Renders priceDetailBean into the header and the five lists. It does nothing when the bean is
     * still null, so a call before the response has no effect.
     */
    public void initData() {
        if (priceDetailBean != null) {
            tvPatName.setText(priceDetailBean.getPatientName());
            tvPatPhone.setText(priceDetailBean.getPatientPhone());
            // A sex value of 0 shows "男"; any other value shows "女".
            tvPatSex.setText(priceDetailBean.getSex() == 0 ? "男" : "女");
            tvDisease.setText(priceDetailBean.getDName());
            tvDescribe.setText(priceDetailBean.getIllness());
            tvDoctor.setText(priceDetailBean.getDoctorName());
            // Appending "" makes each value a String, so a numeric value is displayed instead of
            // being taken by setText as a resource id.
            tvDay.setText(priceDetailBean.getDays() + "");
            sendDay.setText(priceDetailBean.getGiveDay() + "");
            // The stored discount is scaled by ten for display; a discount of 0.8 shows "8.0折".
            tvDiscount.setText((priceDetailBean.getDiscount() * 10.0) + "折");
            tvMenzhen.setText(priceDetailBean.getHospName());
            // The month count wins over the day count. With powderMonth 2 and powderMoney "30.5",
            // mul(30.5, 2) shows "总价：61.0". When both counts are 0, only the label is shown. A
            // powderMoney that is null or not a number makes parseDouble throw, which the
            // handler's catch absorbs, stopping the rest of initData.
            if (priceDetailBean.getPowderMonth() != 0) {
                fenjiText.setText("粉剂  月数：" + priceDetailBean.getPowderMonth() + " "
                        + "总价：" + mul(Double.parseDouble(priceDetailBean.getPowderMoney()), priceDetailBean.getPowderMonth()));
            } else if (priceDetailBean.getPowderDay() != 0) {
                fenjiText.setText("粉剂  天数：" + priceDetailBean.getPowderDay() + " "
                        + "总价：" + mul(Double.parseDouble(priceDetailBean.getPowderMoney()), priceDetailBean.getPowderDay()));

            } else {
                fenjiText.setText("粉剂  ");
            }

            // The same month-then-day choice and price calculation, applied to the outPowder
            // fields.
            if (priceDetailBean.getOutPowderMonth() != 0) {
                waifuText.setText("外服粉剂  月数：" + priceDetailBean.getOutPowderMonth() + " "
                        + "总价：" + mul(Double.parseDouble(priceDetailBean.getOutPowderMoney()), priceDetailBean.getOutPowderMonth()));
            } else if (priceDetailBean.getOutPowderDay() != 0) {
                waifuText.setText("外服粉剂  天数：" + priceDetailBean.getOutPowderDay() + " "
                        + "总价：" + mul(Double.parseDouble(priceDetailBean.getOutPowderMoney()), priceDetailBean.getOutPowderDay()));
            } else {
                waifuText.setText("外服粉剂  ");
            }


            // "received" shows "已收" and "dreceive" shows "代收". Any other type, or no type, shows
            // the paid and unpaid amounts side by side.
            if (priceDetailBean.getType() != null) {
                switch (priceDetailBean.getType()) {
                    case "received":
                        tvStatus.setText("已收");
                        break;
                    case "dreceive":
                        tvStatus.setText("代收");
                        break;
                    default:
                        tvStatus.setText("已付" + priceDetailBean.getPaidMoney() + " 代收" + priceDetailBean.getUnpayMoney());
                        break;
                }
            } else {
                tvStatus.setText("已付" + priceDetailBean.getPaidMoney() + " 代收" + priceDetailBean.getUnpayMoney());
            }

            // The discounted amount is shown whenever it is non-zero; otherwise the original
            // amount is used. Both carry the decoction fee in brackets.
            if (priceDetailBean.getDiscountMoney() != 0) {
                tvTotal.setText(priceDetailBean.getDiscountMoney() + "(含煎药费" + priceDetailBean.getDecoctMoney() + ")");

            } else {
                tvTotal.setText(priceDetailBean.getOldMoney() + "(含煎药费" + priceDetailBean.getDecoctMoney() + ")");
            }


            // Each detail string holds a JSON array of rows. A missing one is replaced by "无" so
            // the replace calls below never see null.
            String detail = priceDetailBean.getDetail();
            String detailT = priceDetailBean.getDecoction();
            String detailF = priceDetailBean.getPowder();
            String detailZ = priceDetailBean.getPatent();
            String detailF2 = priceDetailBean.getOutPowder() == null ? "无" : priceDetailBean.getOutPowder();
            Log.i(tag, "detailF2  " + detailF2);


            if (detail == null) {
                detail = "无";
            }
            if (detailT == null) {
                detailT = "无";
            }
            if (detailF == null) {
                detailF = "无";
            }
            if (detailZ == null) {
                detailZ = "无";
            }
            if (detailF2 == null) {
                detailZ = "无";
            }


            // Strips every backslash so that escaped quotes inside the stored strings become plain
            // JSON that JSONArray can parse.
            String detail2 = detail.replace("\\", "");
            String detai2T = detailT.replace("\\", "");
            String detail2F = detailF.replace("\\", "");
            String detail2F2 = detailF2.replace("\\", "");
            String detail2Z = detailZ.replace("\\", "");

            Log.i(tag, " detail2 " + detail2);
            Log.i(tag, " detai2T " + detai2T);
            Log.i(tag, " detail2F  " + detail2F);
            Log.i(tag, "  detail2F2 " + detail2F2);
            Log.i(tag, " detail2Z " + detail2Z);
            Log.i("max", "草--" + detail2 + "  汤 " + detai2T + "  粉 " + detail2F + "  fen2  " + detail2F2);

            // Parsing runs detail, powder, decoction and patent, then binds those four adapters,
            // and parses outPowder only afterwards. A JSONException, for instance from the "无"
            // placeholder, which is not a JSON array, skips everything after the failing step. So
            // an absent outPowder still leaves the first four lists shown, while an absent detail
            // leaves none of them.
            try {
                JSONArray array = new JSONArray(detail2);
                mDataList = new Gson().fromJson(array.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>() {
                }.getType());

                Log.i(tag, " array " + array);

                JSONArray arrayF2 = new JSONArray(detail2F);
                mDataListF = new Gson().fromJson(arrayF2.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>() {
                }.getType());
                Log.i(tag, "arrayF2 " + arrayF2);

                JSONArray arrayT = new JSONArray(detai2T);
                mDataListT = new Gson().fromJson(arrayT.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>() {
                }.getType());
                Log.i(tag, " arrayT " + arrayT);


                JSONArray arrayZ = new JSONArray(detail2Z);
                mDataListZ = new Gson().fromJson(arrayZ.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>() {
                }.getType());


                Log.i(tag, " arrayZ  " + arrayZ);

                Log.i(tag, "   mDataList  " + mDataList);
                Log.i(tag, "  mDataListT  " + mDataListT);
                Log.i(tag, " mDataListF  " + mDataListF);

                Log.i(tag, "   mDataListZ  " + mDataListZ);


                // Binds the patent rows into lvZhong. Each row has swiping turned off and shows
                // the medicine name, supplier, price per gram and grams per day.
                CommonAdapter<PriceDetailBean.DetailBean> adapterZ = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListZ, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, final PriceDetailBean.DetailBean item, final int position) {
                        SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        view.setSwipeEnable(false);  // 是否可以滑动
                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克/天");
                        // tv_number is only written when tisane has text; otherwise the row keeps
                        // whatever that view already holds.
                        if (item.getTisane() != null && !item.getTisane().equals("")) {
                            helper.setText(R.id.tv_number, item.getTisane());
                        }


                        Log.i(tag, "药名  中b--" + item.getMedicineName());


                        View view_item = helper.getView(R.id.view_item);
                        // Rows become tappable only in "verify" mode. Elsewhere they stay
                        // display-only.
                        if (!TextUtils.isEmpty(status) && status.equals("verify")) {
                            view_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Stores the tapped position and sends the row itself to
                                    // UpdateActualActivity under request code 101.
                                    // onActivityResult matches that code to write the edited row
                                    // back at this position.
                                    selectIndex = position;
                                    selectList = mDataListZ;
                                    startActivityForResult(new Intent(PriceDetailActivity.this, UpdateActualActivity.class)
                                            .putExtra("DetailBean", item), 101);
                                }
                            });
                        }


                    }
                };
                lvZhong.setAdapter(adapterZ);


                // Binds the detail rows into lvMed, with the same row layout, per-day usage label
                // and "verify"-only editing as the patent list.
                CommonAdapter<PriceDetailBean.DetailBean> adapter = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataList, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, final PriceDetailBean.DetailBean item, final int position) {
                        SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        view.setSwipeEnable(false);  // 是否可以滑动
                        helper.setText(R.id.tv_med, item.getMedicineName());


                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克/天");
                        if (item.getTisane() != null && !item.getTisane().equals("")) {
                            helper.setText(R.id.tv_number, item.getTisane());
                        }
                        Log.i(tag, "药名  草-" + item.getMedicineName());


                        View view_item = helper.getView(R.id.view_item);
                        if (!TextUtils.isEmpty(status) && status.equals("verify")) {
                            view_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectIndex = position;
                                    selectList = mDataList;
                                    startActivityForResult(new Intent(PriceDetailActivity.this, UpdateActualActivity.class)
                                            .putExtra("DetailBean", item), 101);
                                }
                            });
                        }
                    }
                };
                lvMed.setAdapter(adapter);


                // Despite the variable name, this adapter takes the powder list mDataListF and
                // fills lvFen. Usage is shown as plain grams, with no per-day unit.
                CommonAdapter<PriceDetailBean.DetailBean> adapterT = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListF, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, final PriceDetailBean.DetailBean item, final int position) {

                        SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        view.setSwipeEnable(false);  // 是否可以滑动
                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克");
                        if (item.getTisane() != null && !item.getTisane().equals("")) {
                            helper.setText(R.id.tv_number, item.getTisane());
                        }
                        Log.i(tag, "药名  粉剂-" + item.getMedicineName());

                        View view_item = helper.getView(R.id.view_item);
                        if (!TextUtils.isEmpty(status) && status.equals("verify")) {
                            view_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectIndex = position;
                                    selectList = mDataListF;
                                    startActivityForResult(new Intent(PriceDetailActivity.this, UpdateActualActivity.class)
                                            .putExtra("DetailBean", item), 101);
                                }
                            });
                        }
                    }
                };
                lvFen.setAdapter(adapterT);


                // Despite the variable name, this adapter takes the decoction list mDataListT and
                // fills lvTang. The gram figure is labelled as a total ("总量") instead of usage.
                CommonAdapter<PriceDetailBean.DetailBean> adapterF = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListT, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, final PriceDetailBean.DetailBean item, final int position) {

                        SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        view.setSwipeEnable(false);  // 是否可以滑动
                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        helper.setText(R.id.tv_gram, "总量: " + item.getGrams() + "克");
                        if (item.getTisane() != null && !item.getTisane().equals("")) {
                            helper.setText(R.id.tv_number, item.getTisane());
                        }
                        Log.i(tag, "药名  汤-" + item.getMedicineName());

                        View view_item = helper.getView(R.id.view_item);
                        if (!TextUtils.isEmpty(status) && status.equals("verify")) {
                            view_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectIndex = position;
                                    selectList = mDataListT;
                                    startActivityForResult(new Intent(PriceDetailActivity.this, UpdateActualActivity.class)
                                            .putExtra("DetailBean", item), 101);
                                }
                            });
                        }
                    }
                };
                lvTang.setAdapter(adapterF);

                // outPowder is parsed only after the other four lists are on screen, so a failure
                // here cannot blank them.
                JSONArray arrayF2W = new JSONArray(detail2F2);
                Log.i(tag, " arrayF2W " + arrayF2W);
                mDataListF2 = new Gson().fromJson(arrayF2W.toString(), new TypeToken<List<PriceDetailBean.DetailBean>>() {
                }.getType());
                // Binds the outPowder rows into lvFen2 with the same row layout as the powder
                // list, including "verify"-only editing.
                CommonAdapter<PriceDetailBean.DetailBean> adapterF2 = new CommonAdapter<PriceDetailBean.DetailBean>(this, mDataListF2, R.layout.item_med_price) {
                    @Override
                    public void convert(ViewHolder helper, final PriceDetailBean.DetailBean item, final int position) {

                        SwipeMenuLayout view = (SwipeMenuLayout) helper.getView(R.id.Swipemenu);
                        view.setSwipeEnable(false);  // 是否可以滑动
                        helper.setText(R.id.tv_med, item.getMedicineName());
                        helper.setText(R.id.tv_supplier, item.getSupplyName());
                        helper.setText(R.id.tv_sale_price, "单价: " + item.getSalePrice() + "元/克");
                        if (item.getTisane() != null && !item.getTisane().equals("")) {
                            helper.setText(R.id.tv_number, item.getTisane());
                        }
                        helper.setText(R.id.tv_gram, "用量: " + item.getGrams() + "克");
                        Log.i(tag, "药名  外服粉剂-" + item.getMedicineName());

                        View view_item = helper.getView(R.id.view_item);
                        if (!TextUtils.isEmpty(status) && status.equals("verify")) {
                            view_item.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectIndex = position;
                                    selectList = mDataListF2;
                                    startActivityForResult(new Intent(PriceDetailActivity.this, UpdateActualActivity.class)
                                            .putExtra("DetailBean", item), 101);
                                }
                            });
                        }
                    }
                };
                lvFen2.setAdapter(adapterF2);

                lvFen2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View view) {

    }

    /**
     * Bound by ButterKnife to tv_pass only. Tapping it submits the current, possibly edited,
     * lists.
     */
    @OnClick({R.id.tv_pass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pass:
                updateRecord();
                break;
        }
    }

    /**
     * Posts the same device and user fields as getData, plus the record id from priceBean, or the
     * Intent's mrId when no PriceBean was passed. The patent, detail, decoction, powder and
     * outPowder lists are each serialized by Gson into a JSON array
     * string; a list that is still null is sent as "null". Rows replaced in onActivityResult are
     * therefore included.
     */
    private void updateRecord() {
        String id = SpUtil.getString(this, "userId", "");
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", id);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("mrId", (priceBean != null ? priceBean.getMrId() : mrId) + "");

        params.addBodyParameter("patent", new Gson().toJson(mDataListZ));
        params.addBodyParameter("detail", new Gson().toJson(mDataList));
        params.addBodyParameter("decoction", new Gson().toJson(mDataListT));
        params.addBodyParameter("powder", new Gson().toJson(mDataListF));
        params.addBodyParameter("outPowder", new Gson().toJson(mDataListF2));
        http.send(HttpRequest.HttpMethod.POST, UrlUtil.updateMedRecord, params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("更新实际用量", responseInfo.result.toString());
                        try {
                            JSONObject jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            // The server's msg is toasted on every parsed reply. Only code 1
                            // closes the screen, so after a rejected update the user can retry.
                            ToastUtil.showToast(msg);
                            if (code == 1) {
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }

    /**
     * Set from the bean in the handler. Within this class they are only written to the log.
     */
    String herbalExtend;
    String herbalPrescript;
    String decoctExtend;
    String decoctPrescript;

    /**
     * Only RESULT_OK is handled, so a cancelled edit leaves every list unchanged. For request 101,
     * the DetailBean returned under "DetailBean" is written at selectIndex into selectList, the
     * list of the row tapped. The rows bind no actualSale; the edited value goes out with 通过.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 101:
                    PriceDetailBean.DetailBean detailBean = (PriceDetailBean.DetailBean) bundle.getSerializable("DetailBean");
                    selectList.set(selectIndex, detailBean);
                    break;
            }
        }
    }


}
