/*
 * Form for adding an expense type, either at the top level or under a parent chosen in
 * ProjectActivity. A radio group sets position, which decides the pId sent. The submit button
 * checks the name and the choice, then asks ReimberPresenter for request 3. The presenter pulls
 * the URL and map back through getPostUri and getMap. A type-6 message from the presenter means
 * success and closes the screen; every other message or error is shown as a toast.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberPresenter;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimberView;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ReimburIPresenter;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.bean.A_financeBean;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddExpenseActivity extends BaseActivity implements ReimberView {

    @BindView(R.id.edit)
    MaterialEditText edit;
    @BindView(R.id.btn_quite)
    Button btnQuite;
    @BindView(R.id.head_relative)
    RelativeLayout headRelative;
    @BindView(R.id.btn1)
    RadioButton btn1;
    @BindView(R.id.btn2)
    RadioButton btn2;
    @BindView(R.id.group)
    RadioGroup group;
    A_koukuan.InfoBean bean;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.text_ptype)
    TextView textPtype;
    @BindView(R.id.line_add)
    LinearLayout lineAdd;
    Map<String, String> map=new HashMap<>();
    String id= SpUtil.getString(this,"userId","");
    /**
     * 3 means no radio button has been chosen yet. The listener sets 0 for btn1 or 1 for any other
     * choice, and submit refuses to send while the value is still 3.
     */
    int position=3;
    private ReimburIPresenter present;
    String parent;
    String child="";
    /**
     * Starts at "0" and is replaced by the pid extra that ProjectActivity returns; if no parent is
     * picked, a child type is still sent with pId "0".
     */
    String pid="0";
    String tag="添加";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_expense);
        ButterKnife.bind(this);
        inview();
    }

    private void inview() {
        setTitle("添加类型","添加报销单位");
        present=new ReimberPresenter(this);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Choosing btn1 hides the parent row and makes the type top level; any other
                // button shows the row so a parent can be picked.
                if(i==btn1.getId()){
                    lineAdd.setVisibility(View.GONE);
                    position=0;
                    Log.i(tag, "position 0 "+ position);
                }else {
                    lineAdd.setVisibility(View.VISIBLE);
                    position=1;
                    Log.i(tag, "position  "+ position);
                }
            }
        });
    }

    @Override
    public String getPostUri() {
        return UrlUtil.addExpense;
    }

    /**
     * This and the other null getters are never used, because this screen only ever calls
     * loadPost.
     */
    @Override
    public String getPicUri() {
        return null;
    }

    @Override
    public Map<String, String> getMap() {
        // Rebuilt from scratch on every call. With position 0, pId is always "0"; with position 1,
        // it is whatever pid holds. Position 3 adds no pId, but onClick never sends in that state.
        String type=edit.getText().toString().trim();
        map.clear();
        map.put("deviceToken",device_token);
        map.put("deviceType", "android");
        map.put("userId",id);
        map.put("verCode", UrlUtil.code);
        map.put("type",type);
        if(position==0){
            map.put("pId","0");
        }else if(position==1){
            map.put("pId",""+pid);
        }
        return map;
    }

    @Override
    public Map<String, String> getMap2() {
        return null;
    }

    @Override
    public Map<String, File> getFileMap() {
        return null;
    }

    @Override
    public void addMsg(String msg, int type) {
        // Type 6 is what the presenter sends when request 3 or 4 succeeds, so finishing closes the
        // form after a successful add.
        if(type==6){
            finish();
        }else {
            ToastUtil.showToast(msg);
        }
    }

    /**
     * Left empty because request 3, the only one sent from here, never produces an array.
     */
    @Override
    public void addArray(List<A_financeBean.InfoBean> array, int type) {

    }

    @Override
    public void addError(String msg, int type) {
        ToastUtil.showToast(msg);
    }




    /**
     * tv_basetitle is bound here but has no case in the switch, so its clicks do nothing in this
     * method.
     */
    @OnClick({R.id.btn_quite, R.id.tv_baseright, R.id.text_ptype, R.id.tv_basetitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_quite:
                // Checks run in this order: empty name, then no type chosen, then the sf check.
                // Each failure shows a toast and sends nothing.
                String type=edit.getText().toString().trim();
                if(TextUtils.isEmpty(type)){
                    ToastUtil.showToast("请输入项目名");
                    break;
                }
                if(position==3){
                    ToastUtil.showToast("请选择项目类型");
                    break;
                }
                // Only an sf value of 5 may submit; sf is not declared in this class.
                if(sf==5){
                    present.loadPost(3);
                }else {
                    ToastUtil.showToast("无权限");
                }
                break;
            case R.id.tv_baseright:
                //添加报销单位
                startActivity(new Intent(this,AddReimburseUnit.class));
                break;
            case R.id.text_ptype:
                // Request code 100 matches the check in onActivityResult.
                startActivityForResult(new Intent(this, ProjectActivity.class)
                        .putExtra("type","parent"),100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1003 is read. Other results, such as backing out, leave parent and pid
        // unchanged.
        if(resultCode==1003){
            data.getExtras();
            if(requestCode==100){
                parent=data.getExtras().getString("parent");
                textPtype.setText(parent);
                pid=data.getExtras().getString("pid");
                Log.i(tag,"--"+ child+"000  "+ child);
            }
        }
    }
}
