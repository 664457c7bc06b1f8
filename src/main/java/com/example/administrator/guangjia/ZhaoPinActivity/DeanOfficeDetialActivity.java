/*
 * Shows one deduction ticket for review and lets the current user pass, appeal or reject it.
 * onCreate binds the views and calls intview, which reads the ticket bean from the intent. intview
 * then chooses the title and picker rows from jobType, jfid and the ticket's type, locks the
 * fields and calls getDate. getDate posts the ticket id, and the handler's message 100 fills the
 * fields and the photo grid from the reply. The right title action opens a picker whose row,
 * combined with the role code from intview, either starts OfficeappleActivlty or opens a reason
 * dialog that submits through verify.
 */
package com.example.administrator.guangjia.ZhaoPinActivity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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
import com.bigkoo.pickerview.lib.WheelView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.adpater.OnRecyclerItemClickListener;
import com.example.administrator.guangjia.adpater.UriAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_pic;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.tool.StringDialogCallback;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.List;

public class DeanOfficeDetialActivity extends BaseActivity {


    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;

    @BindView(R.id.text_money)
    MaterialEditText textMoney;

    @BindView(R.id.vMasker)
    View vMasker;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;

    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.edit_people)
    SearchView editPeople;
    @BindView(R.id.text_people)
    TextView textPeople;

    @BindView(R.id.head_relative)
    RelativeLayout headRelative;

    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.text_teamgroup)
    TextView textTeamgroup;
    @BindView(R.id.text_team)
    TextView textTeam;
    @BindView(R.id.pass_line)
    LinearLayout passLine;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.btn_nopass)
    Button btnNopass;

    @BindView(R.id.textView6)
    TextView textView6;

    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;

    @BindView(R.id.line_sh)
    LinearLayout lineSh;
    @BindView(R.id.pic)
    ImageView pic;

    @BindView(R.id.tv_rejectReason)
    TextView mTvRejectReason;
    @BindView(R.id.edit_zy_shensu)
    TextView editZyShensu;
    @BindView(R.id.btn_revise)
    Button mBtnRevise;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.edit_dec)
    MaterialEditText editDec;

    /**
     * Role code set by intview to "2", "3" or "4". showPickerView branches on it to turn the
     * picked row into a decision code.
     */
    String type;
    /**
     * Decision code derived from type and the picked row. It is sent by verify or passed as the
     * type extra to OfficeappleActivlty.
     */
    String type2;
    String type4;

    private Dialog dialog;
    private EditText ed_reason;
    /**
     * Ticket summary from the intent's moneyBean extra. Its ticket id keys the detail request, the
     * verify request and the extras passed on.
     */
    A_moneyBean.InfoBean bean;
    /**
     * Parsed detail reply, set when message 100 is handled and forwarded to
     * WithholdReviseActivity. It stays null until that reply arrives.
     */
    A_pic detailBean;


    /**
     * Picker rows that intview fills. Their index order is what showPickerView maps to decision
     * codes.
     */
    List<String> list = new ArrayList<>();
    int flag = 0;
    /**
     * Created without a looper argument, so it runs on the thread that constructs the activity.
     * Only what 100 is handled; getDate sends it, carrying the raw JSON string, when the reply
     * code is 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    Log.i(tag, "result---" + result);
                    // The reply is parsed again here because onSuccess passed on only the raw
                    // string.
                    detailBean = new Gson().fromJson(result, A_pic.class);
                    editDec.setText(detailBean.getInfo().getDeductions());
                    editZyShensu.setText(detailBean.getInfo().getManagerAppeal());
                    // Appending an empty string turns the deduction amount into a String for
                    // setText.
                    textMoney.setText(detailBean.getInfo().getDeductMoney() + "");
                    textTeamgroup.setText(detailBean.getInfo().getItemName());
                    textPeople.setText(detailBean.getInfo().getRealName());
                    // The reject-reason line is filled only when a verify reason is present. This
                    // call expects getVerifyReason to return a non-null string.
                    if (!detailBean.getInfo().getVerifyReason().isEmpty()) {
                        mTvRejectReason.setText("赵总继续扣款理由：" + detailBean.getInfo().getVerifyReason());
                    }
                    // ProveImgs holds image paths separated by semicolons. Each path is prefixed
                    // with UrlUtil.picHead below.
                    String pic = detailBean.getInfo().getProveImgs();
                    String picr;
                    if ("".endsWith(";")) {
                        picr = pic.substring(0, pic.length() - 1);
                    } else {
                        picr = pic;
                    }
                    // An empty path string leaves the grid with no adapter at all.
                    if (pic.length() > 0) {
                        Log.i(tag, "000  " + picr);
                        // This local list is separate from the picker-row field that has the same
                        // name.
                        List<String> list = new ArrayList<>();
                        String picHead = UrlUtil.picHead;
                        // For "a.jpg;b.jpg" the split gives two entries, producing picHead+"a.jpg"
                        // and picHead+"b.jpg". A value with no semicolon becomes a single entry.
                        // split drops trailing empty strings, so a trailing semicolon adds no
                        // empty entry.
                        if (picr.contains(";")) {
                            String[] spStr = picr.split(";");
                            for (int i = 0; i < spStr.length; i++) {
                                Log.i(tag, "===---==" + picHead + spStr[i]);
                                list.add(picHead + spStr[i]);
                            }
                        } else {
                            list.add(picHead + picr);
                        }
                        Log.i(tag, "picUri  " + list);
                        setAdapter(list);
                    }
                    break;
            }
        }
    };
    /**
     * jfid and jobType are read from SpUtil when the activity object is constructed, before
     * onCreate. intview uses both to choose the reviewer role.
     */
    private String jfid = SpUtil.getString(this, "jfid", "");
    int jobType = SpUtil.getInt(this, "jobType", 0);
    int type3 = 0;
    String tag = "教导扣款详情";

    /**
     * Shows the image URLs in a three-column grid. Tapping a cell opens ImageBrowActivity with the
     * URL at that holder's adapter position in list.
     */
    private void setAdapter(final List<String> list) {
        Log.i(tag, "picUri ==== " + list);
        rcvImg.setLayoutManager(new GridLayoutManager(this, 3));
        UriAdapter adapter = new UriAdapter(this, list);
        rcvImg.setAdapter(adapter);
        rcvImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rcvImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                startActivity(new Intent(DeanOfficeDetialActivity.this, ImageBrowActivity.class).putExtra("pic", list.get(vh.getAdapterPosition())));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whitoutmoney_deansoffice);
        // bind must follow setContentView so the @BindView ids exist, and must come before
        // intview, which uses the bound views.
        ButterKnife.bind(this);
        intview();
    }

    private void intview() {
        // intview and every request read bean without a null check, so the moneyBean extra must be
        // present.
        bean = (A_moneyBean.InfoBean) getIntent().getSerializableExtra("moneyBean");
        // The kecaozuo extra defaults to true. When it is false, the right title action that opens
        // the picker is hidden.
        boolean isCaoZuo = getIntent().getBooleanExtra(AppConfig.kecaozuo, true);
        if (!isCaoZuo) {
            tvBaseright.setVisibility(View.GONE);
        }
        type4 = getIntent().getStringExtra("type");
        lineSh.setVisibility(View.VISIBLE);
        type3 = bean.getType();
        Log.i(tag, "  type3  " + type3);
        Log.i(tag, "jobType  " + jobType);
        // jobType 20, 21 and 22 get a detail-only title and no picker rows, and further down the
        // revise button is shown for them.
        if (jobType==20||jobType==21||jobType==22){
            setTitle("教导查详情", " ");
        }else {
            // For these two jfid values the role code is "4". The title's right text is the review
            // label only when type3 is 2 or 0.
            if (jfid.equals("scss31418") || jfid.equals("scss25050")) {
                list.add("赵总同意扣款");
                list.add("赵总同意不扣款");
                type = "4";
                if (type3 == 2||type3 == 0) {
                    setTitle("赵总审核", "审核");
                } else {
                    setTitle("赵总看详情", "");
                }
            } else if (sf == 3 || jfid.equals("scss10002")) {
                list.add("钱董同意扣款");
                list.add("钱董同意不扣款");
                type = "3";
                if (type3 == 5) {
                    setTitle("钱董审核", "审核");
                } else {
                    setTitle("钱董看详情", "");
                }
            } else if (jobType==22){
                list.add("经理审核通过");
                list.add("经理申诉");
                setTitle("经理审核", "审核");
            }
            else {
                // Role code "2". When type3 is 3, the single row is the second appeal; otherwise
                // row 0 passes and row 1 appeals.
                if (type3 == 3) {
                    list.add("二次申诉");
                    setTitle("扣款详情", "审核");
                } else {
                    list.add("审核通过");
                    list.add("申诉");
                    setTitle("扣款详情", "审核");
                }
                type = "2";
            }
        }

        // The amount and description are locked and the team and pass rows hidden, so decisions go
        // only through the picker.
        pic.setVisibility(View.GONE);
        if (jobType==20||jobType==21||jobType==22){
            mBtnRevise.setVisibility(View.VISIBLE);
        }
        textMoney.setEnabled(false);
        editDec.setEnabled(false);
        passLine.setVisibility(View.GONE);
        lineTeam.setVisibility(View.GONE);
        // getDate runs last because it needs bean's ticket id, which was read at the start of
        // intview.
        getDate();
    }

    /**
     * Posts the device token, the stored userId, the version code and the ticket id to
     * UrlUtil.officeDetial. The request is tagged with this activity. When the reply code is 1,
     * the raw reply goes to the handler as message 100; any other code shows the server's msg.
     */
    private void getDate() {
        String id = SpUtil.getString(this, "userId", "");
        OkGo.<String>post(UrlUtil.officeDetial).tag(this)
                .params("deviceToken", device_token)
                .params("userId", id)
                .params("verCode", UrlUtil.code)
                .params("deviceType", "android")
                .params("ticketId", bean.getTicketId())
                .execute(new StringDialogCallback(DeanOfficeDetialActivity.this) {
                    @Override
                    public void onError(Response<String> response) {
                        ToastUtil.showToast(response.body() != null ? response.body().toString() : "网络错误");
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body().toString();
                        A_pic bean = new Gson().fromJson(result, A_pic.class);
                        int code = bean.getCode();
                        String msg = bean.getMsg();
                        if (code == 1) {
                            handler.obtainMessage(100, result).sendToTarget();
                        } else {
                            ToastUtil.showToast(msg);
                        }
                        Log.i(tag, "详情 " + result);
                    }
                });
    }


    /**
     * The dialog and its listeners are built on the first call only; later calls just show the
     * existing dialog again.
     */
    private void showDialog2(final String type2) {
        if (dialog == null) {
            dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
            dialog.setContentView(dialogView);
            Window window = dialog.getWindow();
            // A transparent window background with full width and content height lets the inflated
            // layout draw its own frame across the screen.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            ed_reason = (EditText) dialogView.findViewById(R.id.ed_reason);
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
                    // The reason is trimmed first, so whitespace-only input counts as empty and
                    // verify refuses it. The dialog closes in either case.
                    verify(ed_reason.getText().toString().trim(), DeanOfficeDetialActivity.this.type2);
                    dialog.dismiss();
                }
            });
        }
        dialog.show();

    }

    /**
     * Sends the decision code and reason for the ticket to UrlUtil.officeSh. An empty reason shows
     * a toast and sends nothing. On reply code 1 the activity finishes; otherwise the server's msg
     * is shown.
     */
    private void verify(String trim, String type) {
        if (TextUtils.isEmpty(trim)) {
            ToastUtil.showToast("理由不能为空");
            return;
        } else {
            String id = SpUtil.getString(this, "userId", "");
            Log.i(tag, "dec  " + trim + "   type " + type + "-ticketId-" + bean.getTicketId());
            OkGo.<String>post(UrlUtil.officeSh).tag(this)
                    .params("deviceToken", device_token)
                    .params("userId", id)
                    .params("verCode", UrlUtil.code)
                    .params("deviceType", "android")
                    .params("type", type)
                    .params("verifyReason", trim)
                    .params("ticketId", bean.getTicketId())
                    .execute(new StringDialogCallback(DeanOfficeDetialActivity.this) {
                        @Override
                        public void onError(Response<String> response) {
                            ToastUtil.showToast(response.body() != null ? response.body().toString() : "网络错误");
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            String result = response.body().toString();
                            Log.i(tag, "审核 " + result);
                            A_pic bean = new Gson().fromJson(result, A_pic.class);
                            String msg = bean.getMsg();
                            int code = bean.getCode();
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

    /**
     * btn_revise passes detailBean to WithholdReviseActivity, so that extra is null if the detail
     * reply has not yet arrived.
     */
    @OnClick({R.id.tv_baseright, R.id.btn_revise})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                showPickerView();
                break;
            case R.id.btn_revise:
                startActivity(new Intent(this, WithholdReviseActivity.class).putExtra("detailBean", detailBean).putExtra("ticketId", bean.getTicketId()));
                break;
        }


    }

    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int postion, int options2, int options3, View v) {
                // Role "2": row 1 starts OfficeappleActivlty with code "2". Row 0 starts it with
                // code "5" when type3 is 3 or 4; otherwise row 0 asks for a reason and verifies
                // with code "1". For example, type3 3 has only the appeal row, so picking it gives
                // "5".
                if (type.equals("2")) {
                    if (postion == 1) {
                        type2 = "2";
                        startActivity(new Intent(DeanOfficeDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", type2).putExtra("job", "4"));
                    } else {
                        if (type3 == 4 || type3 == 3) {
                            type2 = "5";
                            startActivity(new Intent(DeanOfficeDetialActivity.this, OfficeappleActivlty.class).putExtra("moneyBean", bean).putExtra("type", type2).putExtra("job", "4"));
                        } else {

                            type2 = postion == 0 ? "1" : "2";
                            if (postion == 0) {
                                showDialog2(type2);
                            }
                        }

                    }
                } else if (type.equals("4")) {
                    // Role "4" maps row 0 to "3" and row 1 to "4". Both rows ask for a reason
                    // before verify is called.
                    type2 = postion == 0 ? "3" : "4";
                    showDialog2(type2);
                } else if (type.equals("3")) {
                    // Role "3" maps row 0 to "6" and row 1 to "7", also through the reason dialog.
                    type2 = postion == 0 ? "6" : "7";
                    showDialog2(type2);
                }else if (type.equals("0")) {
                    type2 = postion == 0 ? "0" : "8";
                    showDialog2(type2);
                }
            }
        }).setSelectOptions(0)
                .setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .build();

        // Only one level is set, so the listener's options2 and options3 carry no choice.
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }




}
