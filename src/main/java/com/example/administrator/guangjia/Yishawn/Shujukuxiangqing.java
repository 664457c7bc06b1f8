/*
 * Shows one patient's record, identified by the "id" intent extra, and lets the user act on it.
 * onCreate binds the views, wires the title-bar and approval buttons, builds an action popup, and
 * then requests the record's details. The detail response fills the screen and stores sname and
 * rejson, which the popup's edit and manage actions forward to other screens. postData, gengzong
 * and fangqi each post one action for the same patient, sending the same verCode, userId,
 * patientId, deviceToken and deviceType fields, and hide line0 when the server answers with code
 * 1.
 */
package com.example.administrator.guangjia.Yishawn;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.AddhuifangActvity;
import com.example.administrator.guangjia.activity.UpdataActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.GetCodeInfo;
import com.example.administrator.guangjia.bean.HZdetailInfo;
import com.example.administrator.guangjia.tool.OkHttpClientManager;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.MyTextUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.view.photoview.ImageScaleActivity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

/**
 * Screen state lives in instance fields shared by the asynchronous callbacks, so values read from
 * the detail response are empty or null until that response has arrived.
 */
public class Shujukuxiangqing extends BaseActivity {


    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_bingname)
    TextView tvBingname;
    @BindView(R.id.tv_relase)
    TextView tvRelase;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_marry)
    TextView tvMarry;

    @BindView(R.id.tv_illhistory)
    TextView tvIllhistory;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_work)
    TextView tvWork;
    @BindView(R.id.tv_xueli)
    TextView tvXueli;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.ed_address)
    TextView edAddress;
    @BindView(R.id.ed_beizhu)
    TextView edBeizhu;
    @BindView(R.id.tv_huifang)
    TextView tvHuifang;
    @BindView(R.id.tv_yixiang)
    TextView tvYixiang;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_tianxie)
    TextView tvTianxie;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.ed_phone)
    TextView edPhone;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tongguo)
    TextView tongguo;
    @BindView(R.id.butongguo)
    TextView butongguo;
    @BindView(R.id.tv_sg)
    TextView tvSg;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_jinji)
    TextView tvJinji;
    @BindView(R.id.tv_illtime)
    TextView tvIlltime;
    @BindView(R.id.tv_illintro)
    TextView tvIllintro;
    @BindView(R.id.line0)
    LinearLayout line0;
    @BindView(R.id.main)
    LinearLayout main;
    /**
     * Created once in showSelectPic; the content touch listener dismisses it and sets this field
     * to null.
     */
    PopupWindow selectpic;
    /**
     * Action entries inside the popup layout, looked up from the inflated popup view rather than
     * bound by ButterKnife.
     */
    TextView pop_lkcj,pop_gz,pop_fq,pop_bj,pop_hf,pop_no;
    @BindView(R.id.line_wexin)
    LinearLayout weixin;
    @BindView(R.id.line_qq)
    LinearLayout qq;
    @BindView(R.id.line_eamil)
    LinearLayout emil;
    @BindView(R.id.lin_phone)
    LinearLayout phone;
    private int isname;
    /**
     * Copied from the detail response; line0's visibility is decided from the same value.
     */
    private String status;
    /**
     * Read from the intent in onCreate and sent as patientId in every request, and as an extra to
     * every screen this one opens.
     */
    String hid = "" ;  //患者id
    /**
     * Filled from the detail response and passed to Guanli as "sname"; it stays null if that
     * screen is opened before the response arrives.
     */
    private String sname;
    /**
     * Holds response.toString() of the last successful detail response; UpdataActivity receives ""
     * if opened before then.
     */
    String rejson = "";
    private int patientid=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shujukuxiangqing);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is missing, and that null would then be sent
        // as patientId.
        hid = getIntent().getStringExtra("id");
        // initView runs before initData, so tv_right is first made visible here and then kept or
        // hidden once the detail response compares user names.
        initView();
        // The popup and its listeners are built before any data arrives, so its actions read
        // whatever sname and rejson hold at click time.
        showSelectPic();
        initData();
    }

    public void initView() {
        setTitle("信息详情", "记录");
        // Shown by default here; the detail response hides it again unless the record's user name
        // equals the saved "jfid".
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RecordActivity for the same patient id.
                Intent it = new Intent(Shujukuxiangqing.this,RecordActivity.class);
                it.putExtra("id",hid);
                startActivity(it);
            }

        });
        // INVISIBLE keeps the approval row's space in the layout until the detail response sets it
        // to VISIBLE or GONE.
        line0.setVisibility(View.INVISIBLE);
        tongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both approval buttons call postData and differ only in the isPass value they
                // send: "1" here, "2" below.
                postData("1");
            }
        });
        butongguo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData("2");
            }
        });
    }

    private void showSelectPic() {
        // Inflated with a null parent because the PopupWindow, not an activity view, will host
        // this layout.
        View popupWindow_view = getLayoutInflater().inflate(R.layout.select_yuyuedetail, null, false);

        pop_lkcj = (TextView) popupWindow_view.findViewById(R.id.pop_lkcj);
        pop_gz = (TextView) popupWindow_view.findViewById(R.id.pop_gz);
        pop_fq = (TextView) popupWindow_view.findViewById(R.id.pop_fq);
        pop_bj = (TextView) popupWindow_view.findViewById(R.id.pop_bj);
        pop_hf = (TextView) popupWindow_view.findViewById(R.id.pop_hf);
        pop_no = (TextView) popupWindow_view.findViewById(R.id.txt_cancel_new);

        pop_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides dismissing, this restores window alpha to 1 in case the window was
                // dimmed; the check skips setAttributes when alpha is already 1.
                selectpic.dismiss();
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                if (lp.alpha != 1) {
                    lp.alpha = 1f;
                    getWindow().setAttributes(lp);
                }
            }
        });
        pop_bj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the serialized detail response and the patient id to UpdataActivity.
                startActivity(new Intent(Shujukuxiangqing.this,UpdataActivity.class).putExtra("json",rejson).putExtra("pid",hid));

            }
        });
        pop_hf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens AddhuifangActvity with the patient id.
                startActivity(new Intent(Shujukuxiangqing.this,AddhuifangActvity.class).putExtra("id",hid));
            }
        });

        pop_lkcj.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens Guanli with the patient's name and id.
                intent.setClass(Shujukuxiangqing.this, Guanli.class);
                intent.putExtra("sname", sname);
                intent.putExtra("pid", hid);
                startActivity(intent);
            }
        });
        pop_fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a confirmation dialog first; nothing is posted until the user confirms,
                // and the popup is not dismissed here.
                fangqi();
            }
        });
        pop_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the day-count dialog opens so the dialog is not
                // shown underneath it.
                selectpic.dismiss();
                gengzong();
            }
        });

        // Full-screen and focusable, so the popup covers the whole activity and takes key and
        // touch input while it is open.
        selectpic = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        selectpic.setBackgroundDrawable(new BitmapDrawable());
        selectpic.setFocusable(true);
        // Only touches that no child view consumes reach this listener, so touching an empty area
        // of the popup closes it.
        popupWindow_view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                //触摸弹窗时关闭并释放
                if (selectpic != null && selectpic.isShowing()) {
                    selectpic.dismiss();
                    selectpic = null;
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }

        });
    }



    public void  initData(){
        // The user id comes from shared preferences and is "" when none has been saved.
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.hzdetail, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId", id),
                new OkHttpClientManager.Param("patientId", hid),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("deviceType", "android"), }, new OkHttpClientManager.ResultCallback<HZdetailInfo>() {
            // Failures are ignored, so on a network error the views keep their layout text and
            // sname and rejson stay unset.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(HZdetailInfo response) {
                // Only code 1 is treated as success; any other code just shows the server's
                // message.
                if (response.getCode() == 1) {
                    patientid = response.getInfo().getPatientId();
                    tvMarry.setText(response.getInfo().getmName());
                    tvRelase.setText(response.getInfo().getPrName());
                    rejson = response.toString();
                    tvTime.setText(DateUtils.longtoData(response.getInfo().getCreateTime()));
                    tvName.setText(response.getInfo().getPatientName());
                    tvBingname.setText(response.getInfo().getdName());
                    // "shenfeng" defaults to 1; the contact-row logic below runs only for 1, and
                    // line0 is shown only for 2.
                    int sf = SpUtil.getInt(Shujukuxiangqing.this,"shenfeng",1);
                    // For this role each contact row is hidden when its field has a value and
                    // shown when it is empty, e.g. wx "abc" sets weixin to GONE while an empty qq
                    // sets qq to VISIBLE.
                    if (sf == 1){
                        if (response.getInfo().getWx() != null&&!response.getInfo().getWx().equals("")){
                            weixin.setVisibility(View.GONE);
                        }else {
                            weixin.setVisibility(View.VISIBLE);
                        }
                        if (response.getInfo().getQq() != null&&!response.getInfo().getQq().equals("")){
                            qq.setVisibility(View.GONE);
                        }else {
                            qq.setVisibility(View.VISIBLE);
                        }
                        if (response.getInfo().getEmail() != null&&!response.getInfo().getEmail().equals("")){
                            Log.i("sssswx",response.getInfo().getEmail());
                            emil.setVisibility(View.GONE);
                        }else {
                            emil.setVisibility(View.VISIBLE);
                        }
                        if (response.getInfo().getPatientPhone() != null&&!response.getInfo().getPatientPhone().equals("")){
                            Log.i("sssswx",response.getInfo().getPatientPhone());
                            phone.setVisibility(View.GONE);
                        }else {
                            phone.setVisibility(View.VISIBLE);
                        }
                    }


                    // Only "1" is mapped, to 女; for any other value tvSex keeps the text from the
                    // layout.
                    if (response.getInfo().getSex().equals("1")){
                        tvSex.setText("女");
                    }
                    // Collects the non-empty image URLs in order, e.g. image "a", image2 "",
                    // image3 "c" gives [a, c]; the list is final so the click listener below can
                    // use it.
                    final ArrayList<String> list=new ArrayList<>();
                       if (!response.getInfo().getImage().equals("")){
                           list.add(response.getInfo().getImage());
                       }
                    if (!response.getInfo().getImage2().equals("")){
                        list.add(response.getInfo().getImage2()) ;
                    }
                    if (!response.getInfo().getImage3().equals("")){
                        list.add(response.getInfo().getImage3());
                    }
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Shujukuxiangqing.this, ImageScaleActivity.class);

                            intent.putStringArrayListExtra("urlList", list);
                            // The viewer always opens at index 0 of the collected list.
                            intent.putExtra("currentItem", 0);
                            startActivity(intent);
                        }
                    });
                    // Only the first image field is loaded into the thumbnail, with oa17 as the
                    // placeholder image.
                    GlideUtil.GlideImage(response.getInfo().getImage(), image, R.drawable.oa17);
                    // Concatenating with "" turns the numeric age into text for setText.
                    tvAge.setText(response.getInfo().getAge() + "");
                    tvWork.setText(response.getInfo().getwName());
                    tvXueli.setText(response.getInfo().geteName());
                    edPhone.setText(response.getInfo().getPatientPhone());
                    sname = response.getInfo().getPatientName();
                    tvQq.setText(response.getInfo().getQq());
                    tvWx.setText(response.getInfo().getWx());
                    tvCity.setText(response.getInfo().getCity());
                    tvFrom.setText(response.getInfo().getsName());
                    edAddress.setText(response.getInfo().getDetailAddress()+ "");

                    edBeizhu.setText(response.getInfo().getSupplement());
                    tvYixiang.setText(response.getInfo().getIntention());
                    tvEmail.setText(response.getInfo().getEmail());
                    status = response.getInfo().getStatus();
                    Log.i("sssssstatus",status);
                        // The name shown here is the real name when it is non-null and non-empty,
                        // otherwise the user name.
                        if (response.getInfo().getRealName()!=null&&!response.getInfo().getRealName().equals("")) {
                            Log.i("sssname1", response.getInfo().getUserName());
                            tvTianxie.setText("" + response.getInfo().getRealName());
                        }else {

                        tvTianxie.setText(response.getInfo().getUserName());
                        Log.i("sssname", response.getInfo().getUserName());
                    }
                    String jfid = SpUtil.getString(Shujukuxiangqing.this,"jfid","");
                    // The record link in the title bar stays visible only when the record's user
                    // name equals the "jfid" saved in preferences.
                    if (response.getInfo().getUserName().equals(jfid)){
                        tv_right.setVisibility(View.VISIBLE);
                    }else {
                        tv_right.setVisibility(View.GONE);
                    }
                    // Height and weight are turned into text by concatenation with "".
                    tvSg.setText(""+response.getInfo().getHeight());
                    tvTz.setText(""+response.getInfo().getWeight());
                    tvJinji.setText(response.getInfo().getEmergencyContact());
                    tvIlltime.setText(response.getInfo().getSickTimes());
                    tvIllhistory.setText(response.getInfo().getSickness());
                    tvIllintro.setText(response.getInfo().getTreatHistory());
                    // The approval row appears only when both conditions hold: role 2 and status
                    // "verify"; in every other case it is removed from the layout.
                    if (sf == 2&&response.getInfo().getStatus().equals("verify")){
                        line0.setVisibility(View.VISIBLE);
                    }else {
                        line0.setVisibility(View.GONE);
                    }


                } else {
                    ToastUtil.showToast(response.getMsg());
                }
            }
        });
    }

    /**
     * isPass is sent exactly as given; this screen only ever passes "1" or "2".
     */
    public void postData(String isPass){
        String id = SpUtil.getString(this, "userId", "");
        OkHttpClientManager.postAsyn(UrlUtil.shenhe, new OkHttpClientManager.Param[]{
                new OkHttpClientManager.Param("verCode", UrlUtil.code),
                new OkHttpClientManager.Param("userId",id),
                new OkHttpClientManager.Param("patientId", hid),
                new OkHttpClientManager.Param("deviceToken", device_token),
                new OkHttpClientManager.Param("isPass", isPass),
                new OkHttpClientManager.Param("deviceType", "android"),}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors are only logged; the user gets no message and line0 stays as it was.
                Log.i("JZRLIST", e.toString());
            }

            @Override
            public void onResponse( GetCodeInfo response) {
                Log.i("JZRLIST", response.toString());
                if (response.getCode() == 1) {
                    // Hiding the approval row after a success stops the same record from being
                    // submitted again from this screen.
                    line0.setVisibility(View.GONE);
                    ToastUtil.showToast("已处理");
                } else  {
                    // The server's message is appended to the failure toast.
                    ToastUtil.showToast("请求失败"+response.getMsg());
                }

            }
        });
    }
    /**
     * Asks for a number of days in a dialog, then posts it for this patient to sethuifangtime.
     */
    public void gengzong(){
        View v = LayoutInflater.from(this).inflate(R.layout.item_gz,null,false);
        final EditText ed  = (EditText) v.findViewById(R.id.ed);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(v);
        builder.setMessage("请输入天数");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A blank or whitespace-only entry shows a toast and sends no request.
                if (MyTextUtil.isEmpty(ed.getText().toString().trim())){
                    ToastUtil.showToast("");
                }else {
                    String id = SpUtil.getString(Shujukuxiangqing.this, "userId", "");
                    OkHttpClientManager.postAsyn(UrlUtil.sethuifangtime, new OkHttpClientManager.Param[]{
                            new OkHttpClientManager.Param("verCode", UrlUtil.code),
                            new OkHttpClientManager.Param("userId",id),
                            new OkHttpClientManager.Param("patientId", hid),
                            new OkHttpClientManager.Param("deviceToken", device_token),
                            new OkHttpClientManager.Param("days", ""+ed.getText().toString().trim()),
                            new OkHttpClientManager.Param("deviceType", "android"),}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.i("JZRLIST", e.toString());
                        }

                        @Override
                        public void onResponse( GetCodeInfo response) {
                            Log.i("JZRLIST", response.toString());
                            if (response.getCode() == 1) {
                                // On success this also hides the approval row, as postData does.
                                line0.setVisibility(View.GONE);
                                ToastUtil.showToast("已跟踪");
                            } else  {
                                ToastUtil.showToast("请求失败"+response.getMsg());
                            }

                        }
                    });
                }
            }
        });
        // A null listener makes the cancel button just close the dialog.
        builder.setNegativeButton("取消",null);
        builder.show();
    }
    /**
     * Asks for confirmation, then posts to fangqi with only the common fields and no
     * action-specific value.
     */
    public void fangqi(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("友情提示");
        builder.setMessage("真的要放弃这条记录吗");
        builder.setNegativeButton("取消",null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String id = SpUtil.getString(Shujukuxiangqing.this, "userId", "");
                OkHttpClientManager.postAsyn(UrlUtil.fangqi, new OkHttpClientManager.Param[]{
                        new OkHttpClientManager.Param("verCode", UrlUtil.code),
                        new OkHttpClientManager.Param("userId",id),
                        new OkHttpClientManager.Param("patientId", hid),
                        new OkHttpClientManager.Param("deviceToken", device_token),
                        new OkHttpClientManager.Param("deviceType", "android"),}, new OkHttpClientManager.ResultCallback<GetCodeInfo>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.i("JZRLIST", e.toString());
                    }

                    @Override
                    public void onResponse( GetCodeInfo response) {
                        Log.i("JZRLIST", response.toString());
                        if (response.getCode() == 1) {
                            // Success hides the approval row and shows a toast; a non-1 code shows
                            // the server's message instead.
                            line0.setVisibility(View.GONE);
                            ToastUtil.showToast("已放弃");
                        } else  {
                            ToastUtil.showToast("请求失败"+response.getMsg());
                        }

                    }
                });
            }
        });
        builder.show();
    }


}
