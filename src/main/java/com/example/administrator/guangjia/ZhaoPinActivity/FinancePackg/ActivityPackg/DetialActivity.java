/*
 * Shows one reimbursement record passed in through the intent and lets certain users act on it.
 * inview reads the record, decides the title and the picker choices from its type and the stored
 * jfid, and asks the presenter for the full detail. The presenter's reply comes back through
 * addMsg and is handed to the handler, which parses it and fills the text fields, the reason rows
 * and the proof-image grid. The review path runs from the title's right button to the options
 * picker, which sets type, then to the reason dialog, which calls present.loadPic(3) with the
 * parameters from getMap2. For a record of type 10, the same button instead sends the edited
 * fields through changeDate, and onSuccess handles the reply.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.LocationActivity;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_baseBean;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.bean.A_financeDetial;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.theaterWork.ImageBrowActivity;
import com.example.administrator.guangjia.tool.TimePickers;
import com.example.administrator.guangjia.util.GlideUtil;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetialActivity extends BaseActivity implements ReimberView, HttpCallback {


    @BindView(R.id.iv_baseleft)
    ImageView ivBaseleft;
    @BindView(R.id.tv_basetitle)
    TextView tvBasetitle;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.newtext_type)
    TextView newtextType;
    @BindView(R.id.text_type1)
    TextView textType1;
    @BindView(R.id.line_project)
    LinearLayout lineProject;
    @BindView(R.id.text_type2)
    TextView textType2;
    @BindView(R.id.line_team)
    LinearLayout lineTeam;
    @BindView(R.id.appeal)
    MaterialEditText appeal;
    @BindView(R.id.pic_recy)
    RecyclerView rcvShensu;
    @BindView(R.id.down)
    ImageView down;
    @BindView(R.id.post)
    Button post;
    @BindView(R.id.detial)
    TextView detial;
    @BindView(R.id.text_money)
    EditText textMoney;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.text_statu)
    TextView textStatu;
    @BindView(R.id.text_type)
    TextView textType;
    TextView textTeam;
    @BindView(R.id.line_pass)
    LinearLayout linePass;
    @BindView(R.id.pass)
    Button pass;
    @BindView(R.id.no_pass)
    Button noPass;
    @BindView(R.id.view22)
    WheelView view22;
    @BindView(R.id.line_directorReason)
    LinearLayout lineDirectorReason;
    @BindView(R.id.text_directorReason)
    TextView textDirectorReason;
    @BindView(R.id.line_financeReason)
    LinearLayout lineFinanceReason;
    @BindView(R.id.text_financeReason)
    TextView textFinanceReason;
    @BindView(R.id.line_appealReason)
    LinearLayout lineAppealReason;
    @BindView(R.id.text_appealReason)
    TextView textAppealReason;
    @BindView(R.id.line_hearReason)
    LinearLayout lineHearReason;
    @BindView(R.id.text_hearReason)
    TextView textHearReason;
    @BindView(R.id.line_complainReason)
    LinearLayout lineComplainReason;
    @BindView(R.id.text_complainReason)
    TextView textComplainReason;
    @BindView(R.id.line_project2)
    LinearLayout lineProject2;
    @BindView(R.id.line_time)
    LinearLayout lineTime;
    @BindView(R.id.line_newproject)
    LinearLayout lineNewproject;
    @BindView(R.id.vMasker)
    View vMasker;

    QuickAdapter mAdapter;
    /**
     * Adapter for the proof-image grid; each item is a full image URL string that picHead has
     * already prefixed.
     */
    public class QuickAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter() {
            super(R.layout.item_pic);
        }
        /**
         * Loads the URL into the item's pic view through GlideUtil, passing R.drawable.me_3 as the
         * drawable argument.
         */
        @Override
        protected void convert(BaseViewHolder viewHolder, String item) {

            ImageView iv_head = viewHolder.getView(R.id.pic);
            Log.i(tag, "picss  " + item);

            GlideUtil.GlideImage(item, iv_head, R.drawable.me_3);
        }

    }

    String picHead = UrlUtil.picHead;
    /**
     * Holds the options shown by showPickerView; inview fills it once, based on the record type
     * and jfid, and it is never cleared afterwards.
     */
    List<String> list = new ArrayList<>();
    private String jfid = SpUtil.getString(this, "jfid", "");
    String name = "";
    /**
     * parent and child hold the project category; they are sent as ptype and stype by getMap2 and
     * changeDate, and the confirm button refuses to proceed while parent is empty.
     */
    String parent = "";
    String child = "";
    /**
     * Created without a Looper argument during activity construction, so it binds to that thread's
     * looper and handleMessage runs there. addMsg forwards the detail response to it rather than
     * touching the views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 100 is handled; addMsg posts that code with the raw JSON string as obj.
            switch (msg.what) {
                case 100:
                    String result = (String) msg.obj;
                    bean2 = new Gson().fromJson(result, A_financeDetial.class);
                    String reason = bean2.getInfo().getDetail();
                    appeal.setText(reason);
                    // With no secondary type, the project row shows a prompt instead of a
                    // "ptype-stype" pair.
                    if(!TextUtils.isEmpty(bean2.getInfo().getStype())) {
                        textType1.setText(bean2.getInfo().getPtype() + "-" +bean2.getInfo().getStype());
                        child = bean.getsType();
                        parent = bean.getPtype();
                    }else {
                        textType1.setText("请选择项目");
                    }
                    textType2.setText(bean2.getInfo().getReimburseUnit());
                    textMoney.setText(bean2.getInfo().getMoney()+"");
                    textName.setText(bean2.getInfo().getRealName());
                    textType.setText(bean2.getInfo().getPtype());
                    // Review status codes come in pairs and each maps to a fixed label, for
                    // example typeId 2 selects the first label of the first pair and 1 the second.
                    // Values not listed, such as 10, leave textStatu unchanged.
                    int typeId = bean2.getInfo().getType();
                    if (typeId == 2 || typeId == 1) {
                        textStatu.setText(typeId == 2 ? "一审财务不通过" : "一审财务通过");
                    } else if (typeId == 3 || typeId == 4) {
                        textStatu.setText(typeId == 3 ? "二审通过" : "二审不通过");
                    } else if (typeId == 5 || typeId == 6) {
                        textStatu.setText(typeId == 5 ? "陈董通过" : "陈董不通过");
                    } else if (typeId == 7 || typeId == 8) {
                        textStatu.setText(typeId == 7 ? "会计登记" : "不申诉");
                    } else if (typeId == 9 || typeId == 11) {
                        textStatu.setText(typeId == 9? "申诉李总" : "已转账");
                    } else if (typeId == 0) {
                        textStatu.setText("待审核");
                    }
                    // Each reason row stays hidden unless its reason is non-empty; rows are only
                    // ever shown here, never hidden again.
                    String directorReason = bean2.getInfo().getDirectorReason();
                    if (!TextUtils.isEmpty(directorReason)) {
                        lineDirectorReason.setVisibility(View.VISIBLE);
                        textDirectorReason.setText(directorReason);
                    }
                    String financeReason = bean2.getInfo().getFinanceReason();
                    if (!TextUtils.isEmpty(financeReason)) {
                        lineFinanceReason.setVisibility(View.VISIBLE);
                        textFinanceReason.setText(financeReason);
                    }
                    String appealReason = bean2.getInfo().getAppealReason();
                    if (!TextUtils.isEmpty(appealReason)) {
                        lineAppealReason.setVisibility(View.VISIBLE);
                        textAppealReason.setText(appealReason);
                    }
                    String hearReason = bean2.getInfo().getHearReason();
                    if (!TextUtils.isEmpty(hearReason)) {
                        lineHearReason.setVisibility(View.VISIBLE);
                        textHearReason.setText(hearReason);
                    }
                    String complainReason = bean2.getInfo().getComplainReason();
                    if (!TextUtils.isEmpty(complainReason)) {
                        lineComplainReason.setVisibility(View.VISIBLE);
                        textComplainReason.setText(complainReason);
                    }
                    // getProofImg holds one or more relative image paths separated by semicolons.
                    String uriPic = bean2.getInfo().getProofImg();
                    // This local list shadows the field list, so the picker options are not
                    // affected by the images.
                    List<String> list = new ArrayList<>();
                    // For example "a.jpg;b.jpg" becomes two entries, each prefixed with picHead,
                    // and a value with no semicolon becomes one entry. String.split drops trailing
                    // empty pieces, so a trailing ';' adds nothing.
                    if (uriPic.contains(";")) {
                        String[] spStr = uriPic.split(";");
                        for (int i = 0; i < spStr.length; i++) {
                            list.add(picHead + spStr[i]);
                        }
                    } else {
                        list.add(picHead + uriPic);
                    }
                    setAdapter(list);
                    break;
            }
        }
    };

    String name3 = "";
    private ReimburIPresenter present;

    /**
     * Shared request map; getMap, getMap2 and changeDate each clear and refill it, so only the
     * most recent builder's contents are valid.
     */
    Map<String, String> map = new HashMap<>();
    String id = SpUtil.getString(this, "userId", "");
    private Dialog dialog;
    private EditText ed_reason;
    String tag = "详情";
    int infolid = SpUtil.getInt(this, "userInfoId", 0);
    String type = "";
    /**
     * Sentinel 3 means the dialog's radio group has not been answered yet; the radio listener sets
     * 1 or 0, and getMap2 sends it as comfirm.
     */
    int postion = 3;
    String updateTime ="";


    /**
     * bean is the record from the intent's moneyBean extra; beanproject is set only after a unit
     * is chosen from LocationActivity; bean2 holds the parsed detail response.
     */
    A_koukuan.InfoBean bean;
    A_koukuan.InfoBean beanproject;
    A_financeDetial bean2;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detial);
        ButterKnife.bind(this);
        inview();
    }

    /**
     * Sets up the view and starts loading. bean must be present in the intent, because almost
     * every later branch reads bean.getType().
     */
    private void inview() {
        lineProject.setVisibility(View.VISIBLE);
        lineTeam.setVisibility(View.GONE);
        present = new ReimberPresenter(this);
        bean = (A_koukuan.InfoBean) getIntent().getSerializableExtra("moneyBean");

        // updateTime defaults to the current time, formatted as yyyy-MM-dd HH:mm:ss; changeDate
        // replaces it with the text of textTime before sending.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        updateTime = formatter.format(curDate);
        // Only the jfid scss32440 keeps the detail and amount fields editable, and then only while
        // the record is not of type 10. Every other jfid gets read-only fields, and the
        // new-project and time rows are hidden.
        if (!jfid.equals("scss32440")) {
            appeal.setEnabled(false);
            textMoney.setEnabled(false);
            lineNewproject.setVisibility(View.GONE);
            lineTime.setVisibility(View.GONE);
        }else {
            if(bean.getType() == 10){
                appeal.setEnabled(false);
                textMoney.setEnabled(false);
                lineTime.setVisibility(View.VISIBLE);
            }
        }
        linePass.setVisibility(View.GONE);
        lineProject2.setVisibility(View.VISIBLE);
        Log.i(tag,"sf  " + sf + "---" + bean.getType());
        // Requests the full detail; the reply reaches addMsg with code 3 and is then parsed by the
        // handler.
        present.loadPost(2);
        // Fills the picker options for the matching user and record type. For example, type 0 gets
        // options only for jfid scss32440, while types 2 and 4 get options for every user. When no
        // options are added, the list stays empty.
        if (bean.getType() == 0) {
            if (jfid.equals("scss32440")) {
                list.add("通过");
                list.add("不通过");
                setTitle("王会计查详情", "操作");
            } else {
                setTitle("报销单详情", "");
            }
        } else if (bean.getType() == 1 || bean.getType() == 9) {
            if (jfid.equals("scss31376")) {
                list.add("通过");
                list.add("不通过");
                setTitle("李总查详情", "操作");
            } else {
                setTitle("报销单详情", "");
            }
        } else if (bean.getType() == 3 ) {
            if (jfid.equals("scss10000")) {
                list.add("通过");
                list.add("不通过");
                setTitle("陈董查详情", "操作");
            } else {
                setTitle("报销单详情", "");
            }
        }else if (bean.getType() == 2 || bean.getType() == 4) {
                list.add("申诉李总");
                list.add("不申诉");
                setTitle("详情", "操作");
        }else if (bean.getType() == 10) {
            if(jfid.equals("scss32440")){
                setTitle("详情", "");
            }else {
                setTitle("报销单详情", "");

            }
        }else {
            setTitle("报销单详情", "");
        }

        // Tapping the whole project row opens ProjectActivity with request code 100, the same as
        // tapping text_type1, but only for jfid scss32440.
        lineProject2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!jfid.equals("scss32440")) {
                    ToastUtil.showToast("只能会计添加");
                    return;
                }
                startActivityForResult(new Intent(DetialActivity.this, ProjectActivity.class).putExtra("type", "child"), 100);

            }
        });
    }

    /**
     * Results count only when resultCode is 1003. Request 100 returns the category pair, and
     * request 101 returns a unit record whose name also fills name3, which changeDate requires.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1003) {
            if (requestCode == 100) {
                parent = data.getExtras().getString("parent");
                child = data.getExtras().getString("child");
                textType1.setText(parent + "-" + child);
                Log.i(tag, "--" + child + "000  " + child);
            } else if (requestCode == 101) {
                beanproject = (A_koukuan.InfoBean) data.getExtras().getSerializable("location");
                textType2.setText(beanproject.getUnitName());
                name3 = beanproject.getUnitName();
            }
        }
    }

    /**
     * getPostUri with getMap describes the detail request, and getPicUri with getMap2 describes
     * the review submission.
     */
    @Override
    public String getPostUri() {
        return UrlUtil.getBalanceDetail;
    }

    @Override
    public String getPicUri() {
        return UrlUtil.verify;
    }

    /**
     * Rebuilt on every call because the shared map may still hold the fields from a previous
     * submission.
     */
    @Override
    public Map<String, String> getMap() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("bdId", bean.getBdId() + "");
        return map;
    }

    /**
     * Builds the review submission. The branches are checked in order and only the first match
     * adds its extra field: sf == 3 sends directorReason, then jfid scss31376 sends financeReason,
     * then jfid scss32440 sends the category, unit, comfirm and hearReason unless the record type
     * is 2, and finally type "9" or "7" sends appealReason or complainReason.
     */
    @Override
    public Map<String, String> getMap2() {
        map.clear();
        map.put("deviceToken", device_token);
        map.put("deviceType", "android");
        map.put("userId", id);
        map.put("verCode", UrlUtil.code);
        map.put("bdId", bean.getBdId() + "");
        if (sf == 3) {
            // ed_reason exists only after showDialog2 has built the dialog, which always happens
            // before loadPic(3) is called.
            map.put("directorReason", ed_reason.getText().toString());
        } else if (jfid.equals("scss31376")) {//总经理
            map.put("financeReason", ed_reason.getText().toString());
        } else if (jfid.equals("scss32440") && bean.getType() != 2) {//会计
            map.put("reimburseUnitId", bean.getReimburseUnitId() + "");
            map.put("ptype", parent);
            map.put("stype", child);
            map.put("comfirm", postion + "");
            map.put("hearReason",ed_reason.getText().toString());
        } else if(type.equals("9")) {
            map.put("appealReason", ed_reason.getText().toString());
        }else if(type.equals("7")){
            map.put("complainReason", ed_reason.getText().toString());
        }
        // type is whatever the picker last set, or "" if no branch there assigned it.
        map.put("type", type + "");
        Log.i(tag, "type  "+type + "---" + bean.getType());
        return map;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    /**
     * b is the request code the presenter reports: 3 carries the detail JSON, 6 closes the screen,
     * and any other code shows msg as a toast.
     */
    @Override
    public void addMsg(String msg, int b) {
        Log.i(tag,"msg  " + msg +"  b  " + b);
        if (b == 3) {
            handler.obtainMessage(100, msg).sendToTarget();
        } else if (b == 6) {
            finish();
        } else
            ToastUtil.showToast(msg);
    }

    @Override
    public void addArray(List<A_financeBean.InfoBean> msg, int b) {

    }

    @Override
    public void addError(String msg, int b) {
        ToastUtil.showToast(msg);
    }

    /**
     * Builds a new adapter and attaches it each time a detail response arrives; the grid has three
     * columns.
     */
    private void setAdapter(List<String> partyImgList) {
        Log.i(tag, " partyImgList " + partyImgList.toString());
        mAdapter = new QuickAdapter();
        mAdapter.addData(partyImgList);
        rcvShensu.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));
        rcvShensu.setLayoutManager(new GridLayoutManager(this, 3));
        rcvShensu.setAdapter(mAdapter);
        // Tapping an image opens ImageBrowActivity and passes that item's full URL as the pic
        // extra.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(DetialActivity.this, ImageBrowActivity.class)
                        .putExtra("pic", mAdapter.getItem(position)));
            }
        });
    }

    /**
     * The right title button either submits the type 10 edit or opens the review picker.
     * text_time, text_type1 and text_type2 edit the time, the project category and the
     * reimbursement unit.
     */
    @OnClick({R.id.tv_baseright, R.id.text_time, R.id.text_type1, R.id.text_type2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_baseright:
                if (bean.getType() == 10) {
                    changeDate();
                } else {
                    // jfid scss32440 must pick a project category before reviewing a type 0
                    // record, because getMap2 sends parent and child for that user.
                    if (TextUtils.isEmpty(parent) && jfid.equals("scss32440") && bean.getType() == 0) {
                        ToastUtil.showToast("项目分类不能为空");
                        return;
                    }
                    showPickerView();
                }

                break;
            case R.id.text_time:
                TimePickers.getDateTime(DetialActivity.this, textTime);
                // changeDate reads textTime again before sending, so the value stored here is not
                // the one that is submitted.
                updateTime = textTime.getText().toString();
                Log.i(tag,"updateTime  "+updateTime);
                break;
            // Category changes are limited to jfid scss32440; the result returns in
            // onActivityResult with request 100.
            case R.id.text_type1:
                if (!jfid.equals("scss32440")) {
                    ToastUtil.showToast("只能scss32440修改");
                    return;
                }
                startActivityForResult(new Intent(this, ProjectActivity.class).putExtra("type", "child"), 100);
                break;
            case R.id.text_type2:
                startActivityForResult(new Intent(this, LocationActivity.class), 101);
                break;
        }
    }

    /**
     * Sends the edited type 10 record directly through OkGoUtil rather than through the presenter;
     * the reply arrives in onSuccess.
     */
    private void changeDate() {
        map.clear();
        String dec = appeal.getText().toString();
        String money = textMoney.getText().toString().trim();

        updateTime =textTime.getText().toString();
        Log.i(tag,"updateTime 111 "+updateTime);
        // name3 is set only when a unit comes back from request 101, which also sets beanproject,
        // so beanproject is never null past this check.
        if (TextUtils.isEmpty(name3)) {
            ToastUtil.showToast("请重新选择报销单位");
        } else {
            map.clear();
            map.put("deviceToken", device_token);
            map.put("deviceType", "android");
            map.put("userId", id);
            map.put("verCode", UrlUtil.code);
            map.put("infoId",infolid+"");
            map.put("money",money);
            map.put("detail",dec);
            map.put("updateTime",updateTime);
            map.put("bdId", bean.getBdId() + "");
            map.put("reimburseUnitId", beanproject.getReimburseUnitId() + "");
            map.put("type", "10");
            map.put("ptype", parent);
            map.put("stype", child);
            // Request code 1 is passed to OkGoUtil; onSuccess ignores the code and handles any
            // reply the same way.
            OkGoUtil.postHttp(1,UrlUtil.getBalanceDetail, map, this );
        }
    }

    /**
     * Shows the options from list and turns the chosen index into a new record status in type
     * before opening the reason dialog. Index 0 is always the first option added in inview.
     */
    private void showPickerView() {

        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener()

        { //条件选择器

            @Override

            public void onOptionsSelect(int options, int options2, int options3, View v) {
                Log.i(tag,"jfid  " + jfid);
                // For jfid scss31376 on types 9 or 1, index 0 gives "3" and index 1 gives "4". For
                // other types, type keeps its previous value.
                if (jfid.equals("scss31376")) {//总经理
                    if (bean.getType() == 9 || bean.getType() == 1) {
                        type = options == 0 ? "3" : "4";
                        Log.i(tag, "jfid  " + jfid + "   type  2" + type);
                    }
                    Log.i(tag, "jfid  " + jfid + "   type 3  " + type);
                    showDialog2(type, options);
                } else if (jfid.equals("scss32440") && bean.getType() != 2 && bean.getType() != 4) {//会计
                    Log.i(tag, "jfid  2  " + jfid);
                    if (bean.getType() == 0) {
                        type = options == 0 ? "1" : "2";
                    }
                    showDialog2(type, options);
                } else if (sf == 3) {//董事
                    if (bean.getType() == 3 || bean.getType() == 7) {
                        type = options == 0 ? "5" : "6";
                    }
                    showDialog2(type, options);
                } else {
                    Log.i(tag, "jfid  2 ----- " + bean.getType());
                    if (bean.getType() == 2 || bean.getType() == 4) {
                        type = options == 0 ? "9" : "8";
                        showDialog2(type, options);
                    } else {
                        ToastUtil.showToast("无权限");
                        return;
                    }
                }
            }

        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLACK)//确定按钮文字颜色
                .setCancelColor(Color.BLACK)
                .build();
        // With an empty list the picker opens with no choices.
        pvOptions.setPicker(list);
        pvOptions.show();

    }

    /**
     * Shows the reason dialog; confirming sends the review through present.loadPic(3).
     */
    private void showDialog2(String type2, int options) {

            // The dialog and its listeners are built only on the first call and reused afterwards,
            // so ed_reason keeps its earlier text between openings.
            if (dialog == null) {
                dialog = new Dialog(this, R.style.Theme_Light_Dialog);
                View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_achieve_notpass, null);
                dialog.setContentView(dialogView);
                Window window = dialog.getWindow();
                window.setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(lp);

                ed_reason = dialogView.findViewById(R.id.ed_reason);
                View title2 = dialogView.findViewById(R.id.text_title2);
                // The radio group and its title start hidden and appear only for jfid scss32440 on
                // a type 0 record, the case where postion must be answered.
                RadioGroup rg = (RadioGroup) dialogView.findViewById(R.id.rg);
                //RadioGroup点击事件
                if (jfid.equals("scss32440") && bean.getType() == 0) {//只有会计才有权限
                    title2.setVisibility(View.VISIBLE);
                    rg.setVisibility(View.VISIBLE);
                }
                // Only the two known radio IDs change postion; any other ID leaves it as it was.
                rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                        switch (i) {
                            case R.id.radioButton_sure:
                                postion = 1;
                                break;
                            case R.id.radioButton_nosure:
                                postion = 0;
                                break;
                        }
                    }
                });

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
                        // The checks run in order: an unanswered radio group on a type 0 record
                        // blocks first, then an empty reason blocks unless sf is 3.
                        String reson = ed_reason.getText().toString();
                        // postion stays 3 until a radio button has been chosen
                        if (bean.getType() == 0 && postion == 3) {
                            ToastUtil.showToast("请选择是否需要陈董确认");
                        } else if (sf != 3 && TextUtils.isEmpty(reson)) {
                            ToastUtil.showToast("请输入审核信息");
                        } else {
                            Log.i(tag, "jfid  " + jfid + "   type 3  " + type2);

                            // The presenter builds this request from getPicUri and getMap2 and
                            // reports back through addMsg.
                            present.loadPic(3);
                            dialog.dismiss();
                        }
                    }
                });

            }
            // Runs on every call, whether the dialog was just built or is being reused.
            dialog.show();


    }
    /**
     * Handles the reply to changeDate. The local bean shadows the record field, and the screen
     * closes only when the response code is 1, after the message has been shown.
     */
    @Override
    public void onSuccess(int requestCode, String json) {
        A_baseBean bean = new Gson().fromJson(json, A_baseBean.class);
        ToastUtil.showToast(bean.getMsg());
        if(bean.getCode() == 1){
            finish();
        }
    }

    @Override
    public void onFail(Throwable throwable) {
        ToastUtil.showToast("修改失败，请检查网络后重试");
    }
}
