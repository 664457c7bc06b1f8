/*
 * Shows one patient record fetched by id and lets the user act on it. onCreate reads the "id"
 * extra into hid, then getData posts it and fills the bound views, keeping status, sName, sId,
 * rejson and infoBean for later steps. The title's right button opens a bottom dialog built by
 * showDialog; its items go through onClick to other screens or to requests, and its two spinners
 * send level and collect values through onItemSelected. The pass and reject buttons call postData.
 * Every request sends hid as patientId, and showDialog and onClick read fields that only a
 * successful getData response sets.
 */
package com.example.administrator.guangjia.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Guanli;
import com.example.administrator.guangjia.ZhaoPinActivity.FaHuoDanListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuaJiaRecordActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.HuiFangActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.TreatRecordActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.HZdetailInfo;
import com.example.administrator.guangjia.bean.SuccessBean;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.photoview.ImageScaleActivity;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own spinner listener and as the click listener for every item in the handling
 * dialog, so onItemSelected and onClick switch on the view id to tell the sources apart.
 */
public class HzDetailActivity extends BaseActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.ed_beizhu)
    TextView edBeizhu;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_tianxie)
    TextView tvTianxie;
    @BindView(R.id.tv_sg)
    TextView tvSg;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_jinji)
    TextView tvJinji;
    @BindView(R.id.tv_illtime)
    TextView tvIlltime;
    @BindView(R.id.tv_illhistory)
    TextView tvIllhistory;
    @BindView(R.id.tv_illintro)
    TextView tvIllintro;
    /**
     * Pass button inside line0; onViewClicked sends isPass "1" for it.
     */
    @BindView(R.id.tongguo)
    TextView tongguo;
    /**
     * Reject button inside line0; onViewClicked sends isPass "2" for it.
     */
    @BindView(R.id.butongguo)
    TextView butongguo;
    @BindView(R.id.line_wexin)
    LinearLayout weixin;
    @BindView(R.id.line_qq)
    LinearLayout qq;
    @BindView(R.id.line_eamil)
    LinearLayout emil;
    @BindView(R.id.lin_phone)
    LinearLayout phone;
    /**
     * Row holding the pass and reject buttons. getData shows it only for a record still in
     * "verify" status when the stored "shenfeng" value is 2, and each successful action request
     * hides it again.
     */
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bingname)
    TextView tvBingname;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_marry)
    TextView tvMarry;
    @BindView(R.id.tv_relase)
    TextView tvRelase;
    /**
     * Patient name from the last response, passed to Guanli as the "sname" extra.
     */
    private String sname;
    /**
     * Record id from the launching intent's "id" extra, sent as patientId by every request on this
     * screen.
     */
    private String hid = "";
    /**
     * Raw status string from the last response. showDialog calls equals on it, so it must be set
     * by getData before the dialog opens.
     */
    private String status;
    /**
     * Source name from the response; together with sId it must be present before the tv_lkcj item
     * will start Guanli.
     */
    private String sName;
    /**
     * Source id from the response; 0 is treated as "no source" by onClick.
     */
    private int sId;
    /**
     * Handling dialog, created once by showDialog and reused on later openings.
     */
    private Dialog dialog;
    /**
     * toString of the whole detail response, handed to UpdataActivity as the "json" extra when
     * editing.
     */
    private String rejson = "";
    /**
     * Spinner entries whose positions are the isCollect values sent to the server: position 0
     * sends 0 and position 1 sends 1.
     */
    private String[] collect = {"否", "是"};
    /**
     * Spinner entries whose positions are the level values sent to the server, so picking the
     * third entry sends level=2.
     */
    private String[] level = {"一般", "重要", "很重要", "非常重要"};
    /**
     * User id read from preferences when the instance is built; the xUtils requests below send it,
     * while the OkHttp requests read "userId" again at call time.
     */
    private String uid = SpUtil.getString(this, "userId", "");
    /**
     * Set until the first collect-spinner callback has been swallowed, so the selection made while
     * building the dialog sends nothing.
     */
    private boolean isFristCollect = true;
    private boolean isFristLevel = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragmet_hzdetail);
        ButterKnife.bind(this);
        // Every request below depends on this id; a missing extra leaves hid null and it is sent
        // that way.
        hid = getIntent().getStringExtra("id");
        String enable = getIntent().getStringExtra("isEnable");
        // Only the exact value "noEnable" hides and disables the title's right button; a null or
        // empty extra leaves it as it is.
        if (enable != null) {
            if (!enable.equals("")) {
                if (enable.equals("noEnable")) {
                    tvBaseright.setVisibility(View.GONE);
                    tvBaseright.setEnabled(false);
                }
            }
        }
        // The view setup runs before the request so the title exists by the time the response
        // toggles tv_right.
        initView();
        getData();
    }


    public void initView() {
        setTitle("信息详情", "处理");
    }

    /**
     * Posts hid with the current user id, then on a response with code 1 copies the record into
     * the views and keeps the values that showDialog and onClick read afterwards. Any other code
     * only shows the server message, and a transport error is ignored, leaving the fields empty.
     */
    public void getData() {
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.hzdetail, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("patientId", hid),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android")
                },
                new OkHttpClientManager.ResultCallback<HZdetailInfo>() {

                    // Failures are silent: no message, no retry, and the views keep their layout
                    // defaults.
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(final HZdetailInfo response) {

                        Log.i("预约详情预约详情", response.toString());
                        // Code 1 means the record was found; everything below, including the
                        // fields the dialog needs, is filled only on this branch.
                        if (response.getCode() == 1) {
                            // Kept so showDialog and onClick can read level, collect flag, status,
                            // name and phone later without another request.
                            infoBean = response.getInfo();
                            tvMarry.setText(response.getInfo().getmName());
                            tvRelase.setText(response.getInfo().getPrName());
                            // The response's own string form is stored as is and later given to
                            // the edit screen.
                            rejson = response.toString();
                            tvTime.setText(DateUtils.longtoData(response.getInfo().getCreateTime()));
                            tvName.setText(response.getInfo().getPatientName());
                            tvBingname.setText(response.getInfo().getdName());
                            // The "shenfeng" preference picks the role: 1 controls the contact
                            // rows below, 2 allows the pass and reject row; a missing value counts
                            // as 1.
                            int sf = SpUtil.getInt(MyApplication.getMyContext(), "shenfeng", 1);
                            // For role 1 each contact row is shown when its field is null or empty
                            // and hidden when it has a value; for example, an empty QQ with a
                            // filled phone shows line_qq and hides lin_phone.
                            if (sf == 1) {
                                if (response.getInfo().getWx() == null || response.getInfo().getWx().equals("")) {
                                    weixin.setVisibility(View.VISIBLE);
                                } else {
                                    weixin.setVisibility(View.GONE);
                                }
                                if (response.getInfo().getQq() == null || response.getInfo().getQq().equals("")) {
                                    qq.setVisibility(View.VISIBLE);
                                } else {
                                    qq.setVisibility(View.GONE);
                                }
                                if (response.getInfo().getEmail() == null || response.getInfo().getEmail().equals("")) {
                                    emil.setVisibility(View.VISIBLE);
                                } else {
                                    emil.setVisibility(View.GONE);
                                }
                                if (response.getInfo().getPatientPhone() == null || response.getInfo().getPatientPhone().equals("")) {
                                    phone.setVisibility(View.VISIBLE);
                                } else {
                                    phone.setVisibility(View.GONE);
                                }
                            }
                            // Only "1" changes the text; any other value leaves the layout's
                            // default text in tvSex.
                            if (response.getInfo().getSex().equals("1")) {
                                tvSex.setText("女");
                            }
                            // Collects only the non-empty image URLs in order, so with image empty
                            // and image2 and image3 set the list holds two URLs and index 0 is
                            // image2.
                            final ArrayList<String> list = new ArrayList<>();
                            if (!response.getInfo().getImage().equals("")) {
                                list.add(response.getInfo().getImage());
                            }
                            if (!response.getInfo().getImage2().equals("")) {
                                list.add(response.getInfo().getImage2());
                            }
                            if (!response.getInfo().getImage3().equals("")) {
                                list.add(response.getInfo().getImage3());
                            }
                            // Only the first image view opens the viewer, always starting at index
                            // 0 of the filtered list.
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(HzDetailActivity.this, ImageScaleActivity.class);
                                    intent.putStringArrayListExtra("urlList", list);
                                    intent.putExtra("currentItem", 0);
                                    startActivity(intent);
                                }
                            });
                            // All three views are loaded even for empty URLs; the oa17 drawable is
                            // the placeholder passed to GlideUtil.
                            GlideUtil.GlideImage(response.getInfo().getImage(), image, R.drawable.oa17);
                            GlideUtil.GlideImage(response.getInfo().getImage2(), image2, R.drawable.oa17);
                            GlideUtil.GlideImage(response.getInfo().getImage3(), image3, R.drawable.oa17);
                            // Maps the status code to display text; a code not listed here, such
                            // as "above", leaves tvStatus unchanged.
                            switch (response.getInfo().getStatus()) {
                                case "verify":
                                    tvStatus.setText("待审核");
                                    break;
                                case "verified":
                                    tvStatus.setText("审核通过");
                                    break;
                                case "notverify":
                                    tvStatus.setText("审核未通过");
                                    break;
                                case "quit":
                                    tvStatus.setText("已放弃");
                                    break;
                                case "visit":
                                    tvStatus.setText("未回访");
                                    break;
                                case "visited":
                                    tvStatus.setText("已回访");
                                    break;
                                case "deal":
                                    tvStatus.setText("已成交");
                                    break;
                            }
                            // Concatenating "" turns the value into a String so the CharSequence
                            // overload of setText is used.
                            tvAge.setText(response.getInfo().getAge() + "");
                            tvWork.setText(response.getInfo().getwName());
                            tvXueli.setText(response.getInfo().geteName());
                            edPhone.setText(response.getInfo().getPatientPhone());
                            sname = response.getInfo().getPatientName();
                            tvQq.setText(response.getInfo().getQq());
                            tvWx.setText(response.getInfo().getWx());
                            tvCity.setText(response.getInfo().getCity());
                            sName = response.getInfo().getsName();
                            sId = response.getInfo().getsId();
                            tvFrom.setText(response.getInfo().getsName());
                            edAddress.setText(response.getInfo().getDetailAddress() + "");
                            edBeizhu.setText(response.getInfo().getSupplement());
                            tvYixiang.setText(response.getInfo().getIntention());
                            tvEmail.setText(response.getInfo().getEmail());
                            // Shows the real name when there is one, otherwise falls back to the
                            // user name.
                            if (response.getInfo().getRealName() == null || response.getInfo().getRealName().equals("")) {
                                tvTianxie.setText(response.getInfo().getUserName());
                            } else {
                                tvTianxie.setText(response.getInfo().getRealName() + "");

                            }
                            // The title's right button, which opens the handling dialog, is
                            // visible only when the record's user name equals the "jfid"
                            // preference; an unset preference is the empty string.
                            String jfid = SpUtil.getString(HzDetailActivity.this, "jfid", "");
                            if (response.getInfo().getUserName().equals(jfid)) {
                                tv_right.setVisibility(View.VISIBLE);

                            } else {
                                tv_right.setVisibility(View.GONE);
                            }

                            tvSg.setText(response.getInfo().getHeight() + "");
                            tvTz.setText(response.getInfo().getWeight() + "");
                            tvJinji.setText(response.getInfo().getEmergencyContact());
                            tvIlltime.setText(response.getInfo().getSickTimes());
                            tvIllhistory.setText(response.getInfo().getSickness());
                            tvIllintro.setText(response.getInfo().getTreatHistory());
                            // Stored for showDialog, which decides which dialog items to hide from
                            // it.
                            status = response.getInfo().getStatus();
                            Log.i("sssssstatus", status);
                            // The pass and reject row needs both role 2 and a record still waiting
                            // in "verify".
                            if (sf == 2 && status.equals("verify")) {
                                line0.setVisibility(View.VISIBLE);
                            } else {
                                line0.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Sends the review decision: "1" from the pass button and "2" from the reject button. On code
     * 1 the row is hidden so it cannot be sent twice from this screen; the status text is not
     * refreshed.
     */
    public void postData(String isPass) {
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.shenhe, new OkHttpClientManager.Param[]{

                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId", id),
                        new OkHttpClientManager.Param("patientId", hid),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("isPass", isPass),
                        new OkHttpClientManager.Param("deviceType", "android")
                },
                new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(final GetCodeInfo response) {

                        Log.i("审核审核审核", response.toString());
                        // Both branches show the server message; only success also hides line0.
                        if (response.getCode() == 1) {
                            line0.setVisibility(View.GONE);
                            ToastUtil.showToast(response.getMsg());
                        } else {
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Asks for a number of days in a dialog and posts it with hid. The entered text is trimmed and
     * must be non-empty; it is sent as typed, with no check that it is a number.
     */
    public void gengzong() {
        View view = LayoutInflater.from(this).inflate(R.layout.item_gz, null, false);
        final EditText ed = (EditText) view.findViewById(R.id.ed);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setMessage("请输入天数");
        // The dialog closes when this button is pressed whatever the input, so an empty entry only
        // produces a toast and the user must reopen it.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (MyTextUtil.isEmpty(ed.getText().toString().trim())) {
                    ToastUtil.showToast("天数不能为空");
                } else {
                    String id = SpUtil.getString(HzDetailActivity.this, "userId", "");
                    // The trimmed text is read again here, so it matches the text that passed the
                    // empty check.
                    OkHttpClientManager.postAsyn(UrlUtil.sethuifangtime, new OkHttpClientManager.Param[]{

                                    new OkHttpClientManager.Param("verCode", UrlUtil.code),
                                    new OkHttpClientManager.Param("userId", id),
                                    new OkHttpClientManager.Param("patientId", hid),
                                    new OkHttpClientManager.Param("deviceToken", device_token),
                                    new OkHttpClientManager.Param("days", ed.getText().toString().trim()),
                                    new OkHttpClientManager.Param("deviceType", "android")
                            },
                            new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(final GetCodeInfo response) {

                                    Log.i("设置回访时间", response.toString());
                                    // Success hides the pass and reject row, as the other action
                                    // requests do.
                                    if (response.getCode() == 1) {
                                        line0.setVisibility(View.GONE);
                                        ToastUtil.showToast(response.getMsg());
                                    } else {
                                        ToastUtil.showToast(response.getMsg());
                                    }
                                }
                            });
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Asks for confirmation and, only on the positive button, posts the give-up request for hid;
     * cancel sends nothing.
     */
    public void fangqi() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("真的要放弃这条记录吗");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String id = SpUtil.getString(HzDetailActivity.this, "userId", "");
                OkHttpClientManager.postAsyn(UrlUtil.fangqi, new OkHttpClientManager.Param[]{

                                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                                new OkHttpClientManager.Param("userId", id),
                                new OkHttpClientManager.Param("patientId", hid),
                                new OkHttpClientManager.Param("deviceToken", device_token),
                                new OkHttpClientManager.Param("deviceType", "android")
                        },
                        new OkHttpClientManager.ResultCallback<GetCodeInfo>() {

                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(final GetCodeInfo response) {

                                Log.i("放弃放弃放弃", response.toString());
                                // On code 1 the message is shown and line0 hidden; the status text
                                // and dialog items are left as they were.
                                if (response.getCode() == 1) {
                                    ToastUtil.showToast(response.getMsg());
                                    line0.setVisibility(View.GONE);
                                } else {
                                    ToastUtil.showToast(response.getMsg());
                                }
                            }
                        });
            }
        });
        builder.show();
    }

    /**
     * The title's right button opens the handling dialog, while the two review buttons call
     * postData with "1" or "2".
     */
    @OnClick({R.id.tv_baseright, R.id.tongguo, R.id.butongguo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                if (infoBean != null && status != null) showDialog();
                break;
            case R.id.tongguo:
                postData("1");
                break;
            case R.id.butongguo:
                postData("2");
                break;
        }
    }

    /**
     * 处理弹窗展示
     */
    private void showDialog() {
        // Built only on the first opening; later calls just show the cached dialog, so item
        // visibility keeps the state of status and infoBean at that first opening.
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_handle_info, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            //回访
            View tv_hf = dialogView.findViewById(R.id.tv_hf);
            tv_hf.setOnClickListener(this);
            View tv_lkcj = dialogView.findViewById(R.id.tv_lkcj);
            tv_lkcj.setOnClickListener(this);
            //放弃
            View tv_fq = dialogView.findViewById(R.id.tv_fq);
            tv_fq.setOnClickListener(this);
            //编辑
            View tv_bj = dialogView.findViewById(R.id.tv_bj);
            tv_bj.setOnClickListener(this);
            View tv_pl = dialogView.findViewById(R.id.tv_pl);
            tv_pl.setOnClickListener(this);
            //治疗中
            View tv_zhiLiaoZhong = dialogView.findViewById(R.id.tv_zhiLiaoZhong);
            tv_zhiLiaoZhong.setOnClickListener(this);
            // The treatment item starts with the visibility set in the layout and is shown only
            // for a loaded record whose status is non-empty and not "deal".
            if (infoBean != null) {
                if (infoBean.getStatus() != null && !infoBean.getStatus().equals("")) {
                    if (!infoBean.getStatus().equals("deal")) {
                        tv_zhiLiaoZhong.setVisibility(View.VISIBLE);
                    }
                }
            }
            //重要
            Spinner spinner_level = (Spinner) dialogView.findViewById(R.id.spinner_level);
            ArrayAdapter<String> levelAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, level);
            levelAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_level.setAdapter(levelAdapter);
            // The saved level is used directly as the spinner position, so values 0 to 3 select
            // the matching entry of level. This line reads infoBean without a null check, so the
            // dialog is meant to open only after getData has succeeded.
            spinner_level.setSelection(infoBean.getLevel());
            spinner_level.setOnItemSelectedListener(this);
            //收藏
            Spinner spinner_collect = (Spinner) dialogView.findViewById(R.id.spinner_collect);
            ArrayAdapter<String> collectAdapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, collect);
            collectAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner_collect.setAdapter(collectAdapter);
            // The saved collect flag is used as the position, 0 for the first entry and 1 for the
            // second.
            spinner_collect.setSelection(infoBean.getIsCollect());
            spinner_collect.setOnItemSelectedListener(this);
            //病历
            View tv_treatRecord = dialogView.findViewById(R.id.tv_treatRecord);
            tv_treatRecord.setOnClickListener(this);
            View tv_huaJiaRecord = dialogView.findViewById(R.id.tv_huaJiaRecord);
            tv_huaJiaRecord.setOnClickListener(this);
            //订单记录
            View tv_faHuoDanRecord = dialogView.findViewById(R.id.tv_faHuoDanRecord);
            tv_faHuoDanRecord.setOnClickListener(this);
            //关闭
            View tv_dismiss = dialogView.findViewById(R.id.tv_dismiss);

            tv_dismiss.setOnClickListener(this);
            Log.i(tag, "status  " + status);
            // For "verify" only the give-up item stays among these five; "notverify" hides the two
            // follow-up items; "above" hides only tv_hf; any other status keeps the layout's
            // visibility.
            if (status.equals("verify")) {
                //回访
                tv_hf.setVisibility(View.GONE);
                tv_lkcj.setVisibility(View.GONE);
                //放弃
                tv_fq.setVisibility(View.VISIBLE);
                //编辑
                tv_bj.setVisibility(View.GONE);
                tv_pl.setVisibility(View.GONE);
            } else if (status.equals("notverify")) {
                //回访
                tv_hf.setVisibility(View.GONE);
                tv_lkcj.setVisibility(View.GONE);
                tv_hf.setVisibility(View.GONE);
            } else if (status.equals("above")) {
                //回访
                tv_hf.setVisibility(View.GONE);
            }
        }
        // Shown on every call, whether the dialog was just built or reused.
        dialog.show();
    }

    /**
     * Handles every item of the handling dialog. The dialog is closed first for all items, so each
     * action starts with it out of the way; the switch then starts a screen or a request for the
     * current hid.
     */
    @Override
    public void onClick(View v) {
        if (dialog != null) {
            dialog.dismiss();
        }
        switch (v.getId()) {
            case R.id.tv_dismiss:
                dialog.dismiss();
                break;
            case R.id.tv_hf:
                startActivity(new Intent(HzDetailActivity.this, HuiFangActivity.class).putExtra("patientId", hid));
                break;
            case R.id.tv_lkcj:
                // Both a non-empty source name and a non-zero source id are required; either
                // missing gives the same prompt to fill in the source by editing.
                if (sName == null || sName.equals("")) {
                    ToastUtil.showToast("请编辑填写信息来源");
                } else {
                    if (sId == 0) {
                        ToastUtil.showToast("请编辑填写信息来源");
                    } else {
                        startActivity(new Intent(HzDetailActivity.this, Guanli.class).putExtra("sname", sname).putExtra("pid", hid).putExtra("sName", sName).putExtra("sId", sId));
                    }
                }
                break;
            case R.id.tv_fq:
                fangqi();
                break;
            case R.id.tv_bj:
                // The edit screen gets the stored response string and hid, so it opens with the
                // values of the last successful load.
                startActivity(new Intent(HzDetailActivity.this, UpdataActivity.class).putExtra("json", rejson).putExtra("pid", hid));
                break;
            case R.id.tv_pl:
                Intent i = new Intent(this, AddhuifangActvity.class);
                i.putExtra("id", hid);
                // Only works when this screen was started with a "pvId" extra; otherwise nothing
                // starts and the user is told to handle it from the daily follow-up list.
                if (getIntent().getStringExtra("pvId") != null) {
                    i.putExtra("pvId", getIntent().getStringExtra("pvId"));
                    startActivity(i);
                } else {
                    ToastUtil.showToast("请在今日回访中处理");
                }
                break;
            case R.id.tv_zhiLiaoZhong:
                setZhiLiaoZhong();
                break;
            //病历
            case R.id.tv_treatRecord:
                // Concatenating "" means a null hid is passed as the text "null".
                startActivity(new Intent(this, TreatRecordActivity.class).putExtra("patientId", hid + ""));
                break;
            case R.id.tv_huaJiaRecord:
                // These two record screens are keyed by patient name and phone from infoBean
                // rather than by hid.
                startActivity(new Intent(this, HuaJiaRecordActivity.class).putExtra("patientName", infoBean.getPatientName()).putExtra("patientPhone", infoBean.getPatientPhone()));
                break;
            //订单记录
            case R.id.tv_faHuoDanRecord:
                startActivity(new Intent(this, FaHuoDanListActivity.class).putExtra("patientName", infoBean.getPatientName()).putExtra("patientPhone", infoBean.getPatientPhone()));
                break;
        }
    }

    /**
     * Posts the collect flag (0 or 1, the spinner position) for hid with xUtils. The response is
     * parsed as JSON and its msg shown whatever the code; a body that is not valid JSON is only
     * logged, and a network failure shows a fixed toast.
     */
    public void setCollect(int isCollect) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("isCollect", isCollect + "");
        params.addBodyParameter("patientId", hid + "");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.c5,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("设置收藏设置收藏设置收藏", responseInfo.result.toString());
                        JSONObject jsonObj = null;
                        try {
                            // getInt and getString throw JSONException when "code" or "msg" is
                            // missing, which lands in the catch and shows nothing.
                            jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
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
     * Same flow as setCollect, but sends the level (0 to 3, the spinner position) to a different
     * endpoint.
     */
    public void setLevel(int isLevel) {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("level", isLevel + "");
        params.addBodyParameter("patientId", hid + "");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.c7,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        Log.i("设置等级设置等级设置等级", responseInfo.result.toString());
                        JSONObject jsonObj = null;
                        try {
                            jsonObj = new JSONObject(responseInfo.result.toString());
                            int code = jsonObj.getInt("code");
                            String msg = jsonObj.getString("msg");
                            ToastUtil.showToast(msg);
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
     * Both spinners report here, and parent.getId tells them apart. Each first callback is
     * skipped; after that every change sends its position straight to the server and toasts the
     * chosen text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_collect:
                // the first callback comes from the initial setSelection, not from the user
                if (isFristCollect) {
                    isFristCollect = false;
                    return;
                }
                // The position is the value sent, so choosing the second collect entry sends
                // isCollect=1.
                int isCollect = position;
                setCollect(isCollect);
                ToastUtil.showToast(collect[position]);
                break;
            case R.id.spinner_level:
                // Same first-callback skip as the collect spinner, with its own flag so the two
                // spinners are tracked separately.
                if (isFristLevel) {
                    isFristLevel = false;
                    return;
                }
                int isLevel = position;
                setLevel(isLevel);
                ToastUtil.showToast(level[position]);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    Gson gson = new Gson();
    /**
     * Record from the last successful getData; null until then, and read by showDialog and by
     * several onClick items.
     */
    private HZdetailInfo.InfoBean infoBean;
    String tag = "信息详情";

    /**
     * Posts hid to mark the record as in treatment. On code 1 it shows a success toast and closes
     * this screen; any other code shows the server message, and a network failure shows a fixed
     * toast.
     */
    private void setZhiLiaoZhong() {
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("deviceToken", device_token);
        params.addBodyParameter("deviceType", "android");
        params.addBodyParameter("userId", uid);
        params.addBodyParameter("verCode", UrlUtil.code);
        params.addBodyParameter("patientId", hid + "");
        http.send(HttpRequest.HttpMethod.POST,
                UrlUtil.setZhiLiaoZhong,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(final ResponseInfo<String> responseInfo) {
                        // The parse and the toast or finish are posted to the UI thread because
                        // they touch the activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                SuccessBean successBean = gson.fromJson(responseInfo.result, SuccessBean.class);
                                // Gson maps the body into SuccessBean; a body without the expected
                                // fields gives the bean's default code, which is not 1 unless its
                                // code defaults to 1, so it falls into the message branch.
                                if (successBean.getCode() == 1) {
                                    ToastUtil.showToast("设置成功");
                                    finish();
                                } else {
                                    ToastUtil.showToast(successBean.getMsg());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        ToastUtil.showToast("网络偷懒了");
                    }
                });
    }
}
