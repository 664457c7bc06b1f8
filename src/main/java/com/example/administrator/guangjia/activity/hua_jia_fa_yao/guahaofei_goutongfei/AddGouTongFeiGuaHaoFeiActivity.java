/*
 * A form screen that records one fee of two kinds: treatId 6 or 7, chosen by a boolean intent
 * extra. onCreate binds the views, sets the title and treatId, and wires the listeners. The
 * doctor, account and department pickers run as separate activities, and onActivityResult stores
 * the returned ids and adds departments to keShiList. Each added department causes the paid amount
 * to be re-split equally across the list. commitQuest checks the inputs, sums the department
 * shares against the paid amount, and posts everything as JSON. On a success code it closes the
 * screen.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.BankAcountActivity;
import com.example.administrator.guangjia.Yishawn.DepartActivity;
import com.example.administrator.guangjia.Yishawn.DoctorActivity;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.adapter.AddKeShiYeJiAdapter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.gaga.utils.HttpCallback;
import com.example.administrator.guangjia.gaga.utils.OkGoUtil;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.ArithUtils;
import com.example.administrator.guangjia.util.CustomClickListener;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.util.dialog.DialogHelper;
import com.example.administrator.guangjia.util.dialog.inf.OnDialogCancelListener;
import com.pgyersdk.crash.PgyCrashManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddGouTongFeiGuaHaoFeiActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleName,mEdiMonthZongjiJine,mTvChooseDoctor,mTvChooseAccount;
    private EditText mEdiHuanzheName,mEdiYingfuJine,mEdiShifuJine,mEdiTichengJine,mEdiBeizhu;
    private Button mBtnAddKeshi,mBtnCommit;
    private RecyclerView mRecyclerviewKeshi;
    private LinearLayout mLinTitleLeft;
    private AddKeShiYeJiAdapter keShiYeJiAdapter;
    /**
     * The adapter is built on this same list, so any change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<DepartBean> keShiList = new ArrayList<>();
    private DialogHelper dialogHelper;
    /**
     * Goes up by one for each department accepted in onActivityResult and is used there as the
     * equal-split divisor.
     */
    private int number = 0;
    private EditText mEdiHejiJine;
    /**
     * Request codes passed to startActivityForResult, which onActivityResult uses to tell the
     * three pickers apart.
     */
    private final int GETKESHILIST = 200;
    private final int GETDOCTORLIST = 201;
    private final int GETSHOUKUANAACCOUNT = 202;
    /**
     * doctorId and accountId stay 0 until a picker returns; commitQuest checks the TextViews'
     * text, not these ids.
     */
    private int doctorId;//就诊医生id
    private int treatId;//分配项目（6挂号费，7沟通费）
    private int accountId;//收款账户ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gou_tong_fei_gua_hao_fei);
        // Cancelling a dialog shown by this helper only shows a toast.
        dialogHelper = new DialogHelper(this, new OnDialogCancelListener() {
            @Override
            public void onDialogCancelListener(AlertDialog dialog) {
                ToastUtil.showToast("取消了操作");
            }
        });
        // initView must run first, because initPager and setClickListener both use the views it
        // looks up.
        initView();
        initPager();
        setClickListener();
    }

    private void setClickListener() {
        mLinTitleLeft.setOnClickListener(this);
        // Only onSingleClick leads to commitQuest; the onFastClick path just shows a toast and
        // sends nothing.
        mBtnCommit.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick() {
                commitQuest();
            }

            @Override
            protected void onFastClick() {
                ToastUtil.showToast("不能重复点击");
            }
        });
        mBtnAddKeshi.setOnClickListener(this);
        mTvChooseDoctor.setOnClickListener(this);
        mTvChooseAccount.setOnClickListener(this);
        // Each edit to the paid amount sets both the commission and the monthly total to half of
        // it, rounded half up to two decimals and shown without trailing zeros. For example, 300
        // gives 150 and 0.1 gives 0.05.
        mEdiShifuJine.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only the commission and monthly total follow the paid amount; department shares
            // already in keShiList are left as they are, and commitQuest's sum check catches any
            // excess.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field, or a lone "." typed before the digits, leaves the old
                // derived values in place.
                if (!TextUtils.isEmpty(s.toString()) && !".".equals(s.toString())){
                    String money = ArithUtils.DoubleNoSimple(ArithUtils.div(Double.parseDouble(s.toString()), 2.0, 2));
                    mEdiTichengJine.setText(""+money);
                    mEdiMonthZongjiJine.setText(""+money);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initPager() {
        // A missing isGuaHaoFei extra reads as false, so treatId becomes 7.
        if(getIntent()!=null){
            if(getIntent().getBooleanExtra(AppConfig.isGuaHaoFei,false)){
                treatId=6;
                mTvTitleName.setText("添加挂号费");
            }else{
                treatId=7;
                mTvTitleName.setText("添加沟通费");
            }
        }
        // The adapter renders keShiList directly, using the item_keshiyeji_layout row.
        keShiYeJiAdapter = new AddKeShiYeJiAdapter(R.layout.item_keshiyeji_layout, keShiList);
        mRecyclerviewKeshi.setAdapter(keShiYeJiAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each picker is started with its own request code so its result reaches the right
            // case in onActivityResult.
            case R.id.tv_choose_account://收款账户
                startActivityForResult(new Intent(this, BankAcountActivity.class),GETSHOUKUANAACCOUNT);
                break;
            case R.id.tv_choose_doctor://就诊医生
                startActivityForResult(new Intent(this, DoctorActivity.class),GETDOCTORLIST);
                break;

            case R.id.btn_add_keshi://添加科室业绩
                // onActivityResult divides the paid amount, so the department picker opens only
                // when that field holds something other than empty or a lone ".".
                if (!TextUtils.isEmpty(mEdiShifuJine.getText().toString()) && !".".equals(mEdiShifuJine.getText().toString())) {
                    startActivityForResult(new Intent(this, DepartActivity.class),GETKESHILIST);
                } else {
                    ToastUtil.showToast("实付金额不能为空！");
                }
                break;
            case R.id.lin_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void commitQuest() {
        // The checks run in order; the first one that fails shows its toast and nothing is sent.
        if(TextUtils.isEmpty(mEdiShifuJine.getText().toString()) || ".".equals(mEdiShifuJine.getText().toString())){
            ToastUtil.showToast("实付款不能为空！");
        }else if(TextUtils.isEmpty(mTvChooseDoctor.getText().toString())){
            ToastUtil.showToast("就诊不能为空！");
        }else if(TextUtils.isEmpty(mTvChooseAccount.getText().toString())){
            ToastUtil.showToast("收款账户不能为空！");
        }else {
            // The shares are added with ArithUtils.add rather than a plain +; with no departments
            // the request is refused at the final else.
            double KeShiMoney = 0;
            if (keShiList.size()>0){
                for (int i = 0; i < keShiList.size(); i++) {
                    KeShiMoney = ArithUtils.add(KeShiMoney,keShiList.get(i).getDeptMoney());
                }
                // The equal shares are rounded down, so they never add up to more than the paid
                // amount they were split from. For example, 100 split three ways is 33.33 each, or
                // 99.99 in total, and 0.05 split two ways is 0.02 each, or 0.04; both pass.
                if (KeShiMoney>Double.parseDouble(mEdiShifuJine.getText().toString())){
                    ToastUtil.showToast("分配金额科室金额不能大于实付金额！");
                }else {
                    // The amounts are sent as the text shown in their fields, treatId and
                    // accountId as strings, and doctorId as an int.
                    JSONObject canshu = new JSONObject();
                    try {
                        canshu.put("token",token);
                        canshu.put("doctorId",doctorId);
                        canshu.put("monthAward",mEdiMonthZongjiJine.getText().toString());
                        canshu.put("paidMoney",mEdiShifuJine.getText().toString());
                        canshu.put("patientName",mEdiHuanzheName.getText().toString());
                        canshu.put("remarks",mEdiBeizhu.getText().toString());
                        canshu.put("totalMoney",mEdiYingfuJine.getText().toString());
                        canshu.put("treatAward",mEdiTichengJine.getText().toString());
                        canshu.put("treatId",""+treatId);
                        canshu.put("accountId",""+accountId);
                        // departmentsPojo holds one object per department, with its departId and
                        // its money share.
                        JSONArray keshiyeji = new JSONArray();
                        for (int i = 0; i < keShiList.size(); i++) {
                            JSONObject keshi = new JSONObject();
                            keshi.put("departId",keShiList.get(i).getDepartId());
                            keshi.put("money",keShiList.get(i).getDeptMoney());
                            keshiyeji.put(keshi);
                        }
                        canshu.put("departmentsPojo",keshiyeji);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The loading dialog is dismissed on every callback path below, including a
                    // parse error and onFail.
                    dialogHelper.showLoadingDialog("请稍后……");
                    dialogHelper.show();
                    // The request code 200 passed here is not read by the callbacks below.
                    OkGoUtil.postHttpJson(200, UrlUtil.AddGuaHaoFeiorGouTongFei, canshu, new HttpCallback() {
                        @Override
                        public void onSuccess(int requestCode, String json) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // A code of 1 means success and closes the screen; any other code
                                // shows the server's message and keeps the form open for another
                                // try.
                                int code = (int) jsonObject.get("code");
                                String msg = (String) jsonObject.get("message");
                                if (code == 1){
                                    dialogHelper.dismissDialog();
                                    ToastUtil.showToast("添加成功");
                                    finish();
                                }else {
                                    dialogHelper.dismissDialog();
                                    ToastUtil.showToast(msg);
                                }
                            }catch (Exception e){
                                PgyCrashManager.reportCaughtException(getApplication(),e);
                                dialogHelper.dismissDialog();
                                e.printStackTrace();
                            }
                        }
                        @Override
                        public void onFail(Throwable throwable) {
                            dialogHelper.dismissDialog();
                            throwable.printStackTrace();
                        }
                    });
                }
            }else {
                ToastUtil.showToast("必须选择一个分配科室");
            }
        }

    }

    private void initView() {
        mLinTitleLeft = (LinearLayout) findViewById(R.id.lin_title_left);
        mTvTitleName = (TextView) findViewById(R.id.tv_title_name);
        mEdiHuanzheName = (EditText) findViewById(R.id.edi_huanzhe_name);
        mEdiYingfuJine = (EditText) findViewById(R.id.edi_yingfu_jine);
        mEdiShifuJine = (EditText) findViewById(R.id.edi_shifu_jine);
        mEdiTichengJine = (EditText) findViewById(R.id.edi_ticheng_jine);
        mTvChooseAccount = (TextView) findViewById(R.id.tv_choose_account);
        mTvChooseDoctor = (TextView) findViewById(R.id.tv_choose_doctor);
        mEdiBeizhu = (EditText) findViewById(R.id.edi_beizhu);
        mBtnAddKeshi = (Button) findViewById(R.id.btn_add_keshi);
        mBtnCommit = (Button) findViewById(R.id.btn_commit);
        mRecyclerviewKeshi = (RecyclerView) findViewById(R.id.recyclerview_keshi);
        // Department entries are shown two per row in a vertical grid.
        mRecyclerviewKeshi.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRecyclerviewKeshi.setItemAnimator(new DefaultItemAnimator());
        mEdiMonthZongjiJine = (TextView) findViewById(R.id.edi_month_zongji_jine);
    }

    /**
     * 选择科室、医生、收款账户后的回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that finishes without returning data gives null here, and the result is
        // ignored.
        if(data!=null){
            Bundle bundle = data.getExtras();
            switch (requestCode){
                case GETKESHILIST:
                    if(resultCode == RESULT_OK){
                        DepartBean departBean = (DepartBean) bundle.getSerializable("DepartBean");
                        //有重复科室则不添加，toast提示
                        for (DepartBean bean : keShiList) {
                            if (departBean.getDepartId().equals(bean.getDepartId())) {
                                ToastUtil.showToast("不能选择重复科室");
                                return;
                            }
                        }
                        //分科室的平均金额
                        String paidMoney = mEdiShifuJine.getText().toString().trim();//实付金额

                        double turnOut = 0;
                        // number is incremented before dividing so the new department is counted
                        // in the split.
                        number = number + 1;

                        // The paid amount is split equally across all departments, counting the
                        // new one. For example, 100 across 3 gives 33.333…, which ROUND_DOWN cuts
                        // to 33.33.
                        turnOut = BigDecimal.valueOf(Double.parseDouble(paidMoney))
                                .divide(new BigDecimal(number), 2, BigDecimal.ROUND_DOWN)
                                .doubleValue();
                        departBean.setDeptMoney(turnOut);

                        // After the add, every entry gets the same new share. For example, 100
                        // paid gives 100 to the first department, then 50 each once a second is
                        // added. An entry with an empty departId keeps its old share.
                        keShiList.add(departBean);
                        for (DepartBean bean : keShiList) {
                            //科室id不为空的再赋值
                            if (!bean.getDepartId().equals("")) {
                                bean.setDeptMoney(turnOut);
                            }
                        }

                        // The whole list is refreshed because every row's amount may have changed,
                        // not just the new one.
                        keShiYeJiAdapter.notifyDataSetChanged();
                    }
                    break;
                case GETDOCTORLIST:
                    if(resultCode==RESULT_OK){
                        DoctorBean doctorBean=(DoctorBean)bundle.getSerializable("DoctorBean");
                        mTvChooseDoctor.setText(doctorBean.getDoctorName());
                        // The name fills the TextView that commitQuest checks, and the id is what
                        // gets sent.
                        doctorId=doctorBean.getDoctorId();
                    }
                    break;
                case GETSHOUKUANAACCOUNT:
                    if(resultCode==RESULT_OK){
                        BankAcountBean bankAcountBean=(BankAcountBean)bundle.getSerializable("BankAcountBean");
                        // The "" + prefix turns a null name into the text "null", so the account
                        // check in commitQuest still passes.
                        mTvChooseAccount.setText(""+bankAcountBean.getAccountName());
                        accountId=bankAcountBean.getAccountId();
                    }
                    break;
            }
        }
    }
}
