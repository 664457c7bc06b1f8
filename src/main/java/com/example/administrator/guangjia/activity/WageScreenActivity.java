/*
 * Filter screen for the wage list: it offers a name box with autocomplete, a month picker and an
 * in-service/left spinner, each with its own submit button. Each submit returns exactly one
 * filter, under result code 12, 13 or 14, and closes the screen. The caller reads that one extra
 * and reloads its list. Names for the suggestions come from the caller's wageName extra.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Spinner;

import com.bigkoo.pickerview.TimePickerView;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.DateUtils;
import com.example.administrator.guangjia.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 工资页面筛选
 */

public class WageScreenActivity extends BaseActivity implements View.OnClickListener {
    private Button screenTime;
    private AutoCompleteTextView spinnerScreenName;
    private Button timeSubmitScreen;
    private Button nameSubmitScreen;
    /**
     * The starting intent, reused as the result intent, so the caller's wageName array is sent
     * back with it. A name submit replaces that array with a single string under the same key.
     */
    private Intent intent;
    private Button incumbencSubmit;
    /**
     * Spinner position, 0 for the first entry and 1 for the second; it is sent as is with code 14.
     */
    private int isDel=0;
    /**
     * Month string from the picker; it stays null until a month is picked, which blocks the time
     * submit.
     */
    private String dates;
    private String[] wageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wage_screen);
        intent = getIntent();
        wageName = intent.getStringArrayExtra("wageName");
        initView();
        initData();
        if (wageName!=null&&wageName.length>0){
            for (int i=0;i<wageName.length;i++){
                Log.e("Transportation","nameWage："+wageName[i]);
            }

        }
    }

    private void initData() {


    }


    private void initView() {
        setTitle("筛选类型","");
       Spinner screenIncumbency = (Spinner) findViewById(R.id.screen_incumbency);
        //在职离职数据填充
        String[] mItems = {"在职", "离职"};
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mItems);
        adapterSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        screenIncumbency.setAdapter(adapterSpinner);
        spinnerScreenName = (AutoCompleteTextView) findViewById(R.id.spinner_screen_name);
        nameSubmitScreen = (Button) findViewById(R.id.name_submit_screen);

        nameSubmitScreen.setOnClickListener(this);
        timeSubmitScreen = (Button) findViewById(R.id.time_submit_screen);

        timeSubmitScreen.setOnClickListener(this);
        screenTime = (Button) findViewById(R.id.scree_time);

        screenTime.setOnClickListener(this);
        if (wageName!=null&&wageName.length>0){
            showProgressDialog("加载中...");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, wageName);
            spinnerScreenName.setAdapter(adapter);
            // Suggestions appear after one typed character; any typed text can still be submitted,
            // not only a suggested name.
            spinnerScreenName.setThreshold(1);
            dismissProgressDialog();
        }

        incumbencSubmit = (Button) findViewById(R.id.incumbency_submit);
        incumbencSubmit.setOnClickListener(this);

        screenIncumbency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                isDel = position;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.name_submit_screen:
                String screenName = spinnerScreenName.getText().toString().trim();
                // trim makes a blank entry count as empty, and the screen then stays open.
                if (screenName==null||screenName.equals("")){
                    ToastUtil.showToast("请选择姓名");
                }else {
                    intent.putExtra("wageName",screenName);
                    setResult(12,intent);
                    finish();
                    ToastUtil.showToast("提交成功");
                }

                break;
            case R.id.scree_time:
                // Only year and month columns are shown; the pick is stored in dates, shown on the
                // button, and sent only by the time submit.
                TimePickerView pvStartTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                     dates = DateUtils.dateToMonth(date);
                        screenTime.setText(dates);

                    }
                })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setTextXOffset(-10,0,10,0, 0,0)
                        .build();
                pvStartTime.setDate(Calendar.getInstance());
                pvStartTime.show();
                break;
            case R.id.time_submit_screen:
                if (dates==null||dates.equals("")){
                    ToastUtil.showToast("请选择时间");
                }else {
                    intent.putExtra("wageTime",dates);
                    setResult(13,intent);
                    finish();
                    ToastUtil.showToast("提交成功");
                }

                break;
            case R.id.incumbency_submit:
                // No check here, so a spinner left untouched sends 0.
                intent.putExtra("wageIsDel",isDel);
                setResult(14,intent);
                finish();
                break;
        }


        }

    }
