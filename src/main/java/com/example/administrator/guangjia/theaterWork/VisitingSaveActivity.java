/*
 * Lets the user pick a weekday for a TheateBean passed in the intent and returns the bean to the
 * caller. onCreate fills the spinner, whose selection listener keeps week and weekString current.
 * It then reads the bean, and initView turns its getWeekDay value into a label shown in tvMed.
 * Pressing the save button stores weekString on the bean via setChangStr and finishes with
 * RESULT_OK. When no bean arrived, saving only shows a toast and the screen stays open.
 */
package com.example.administrator.guangjia.theaterWork;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

/**
 * 修改出诊日
 */

public class VisitingSaveActivity extends BaseActivity {
    @BindView(R.id.tv_med)
    TextView tvMed;
    @BindView(R.id.line_med)
    LinearLayout lineMed;
    @BindView(R.id.ed_gram)
    EditText edGram;
    @BindView(R.id.btn_sava)
    Button btnSava;
    @BindView(R.id.visitingday)
    TextView visitingday;
    @BindView(R.id.visitingchange)
    TextView visitingchange;
    @BindView(R.id.ed_gram1)
    EditText edGram1;
    @BindView(R.id.chuzhen)
    Spinner chuzhen;
    private TheateBean theateBean;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sava_med);
        ButterKnife.bind(this);
        // Array positions match the weekday numbers used in initView: index 0 to 6 are the days, 7
        // is "not set". For example getWeekDay() 3 gives label m[3] and weekTppe 3.
        final String[] m={"周末","周一","周二","周三","周四","周五","周六","暂未设置"};
        //适配器
        ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, m);
        //设置样式
        arr_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        chuzhen.setVisibility(View.VISIBLE);
        //加载适配器
        chuzhen.setAdapter(arr_adapter);
        // This listener is the only place week and weekString are assigned. weekString is null
        // until a selection event has been delivered.
        chuzhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                week=position;
                weekString=m[position];

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Read after the spinner is set up; a missing extra leaves theateBean null, which initView
        // and setResult both check.
        theateBean=   (TheateBean) getIntent().getSerializableExtra("TheateBean");
        initView();



    }

    int week=0;
    int weekTppe=0;
    private void initView(){
        setTitle("出诊日保存","");
        String weekda="";
        // A null bean and any weekday outside 0 to 6 both end on the "not set" label with weekTppe
        // 7.
        if (theateBean==null){
            weekda="暂未设置";
            weekTppe=7;
        }else if (theateBean.getWeekDay()==0){
            weekda="周末";
            weekTppe=0;
        }else if (theateBean.getWeekDay()==1){
            weekda="周一";
            weekTppe=1;
        }else if (theateBean.getWeekDay()==2){
            weekda="周二";
            weekTppe=2;
        }else if (theateBean.getWeekDay()==3){
            weekda="周三";
            weekTppe=3;
        }else if (theateBean.getWeekDay()==4){
            weekda="周四";
            weekTppe=4;
        }else if (theateBean.getWeekDay()==5){
            weekda="周五";
            weekTppe=5;
        }else if (theateBean.getWeekDay()==6){
            weekda="周六";
            weekTppe=6;
        }else {
            weekda="暂未设置";
            weekTppe=7;
        }
        // Labels are written only when a bean exists, and edGram is hidden right after, so tvMed
        // is the visible one.
        if (theateBean!=null){
            tvMed.setText(weekda);
            edGram.setText(weekda);
            chuzhen.setSelection(weekTppe);
        }
        edGram.setVisibility(View.GONE);
        edGram1.setVisibility(View.GONE);
        Log.i("出诊日保存","gram  "+gram);
        visitingday.setText("出诊日");
        visitingchange.setText("出诊日修改");


    }

    String weekString;
    String gram="";
    @OnClick({R.id.line_med, R.id.btn_sava})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Only the save button has a case; clicks from line_med reach this method but match no
            // branch.
            case R.id.btn_sava:

                setResult();

                break;

        }
    }

    /**
     * The no-argument helper; the call inside with RESULT_OK and an Intent resolves to Activity's
     * two-argument setResult, not back to this method.
     */
    private void setResult(){
        Log.i("出诊日保存","gram 2 "+gram);
        if (theateBean==null){
            ToastUtil.showToast("出诊日不能为空");
        }else {
            Intent intent=new Intent();
            // Only changStr is updated from the spinner; weekDay on the bean keeps the value it
            // arrived with.
            theateBean.setChangStr(weekString);
            intent.putExtra("TheateBean",theateBean);
            Log.i("出诊日保存","weekString "+weekString);
            Log.i("出诊日保存","theateBean.getChangStr() "+theateBean.getChangStr());
            setResult(RESULT_OK,intent);
            finish();
        }


    }
}
