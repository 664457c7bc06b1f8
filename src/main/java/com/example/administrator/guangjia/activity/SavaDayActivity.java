/*
 * Lets the user enter a number of days or months and a package count for one medicine, then
 * returns them to the activity that started this one. onCreate binds the views through
 * ButterKnife, and inview attaches watchers that put a 0 before a leading dot. The save button's
 * click calls setResult. setResult reads the medType and type extras from the starting intent,
 * copies the entered values onto a new PriceDetailBean2, and finishes with RESULT_OK and that bean
 * under the "MedicineBean" extra.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PriceDetailBean2;

/**
 * 保存药品时间一页面
 *
 */
public class SavaDayActivity extends BalanceActivity {

    @BindView(R.id.visiting_day)
    TextView visitingDay;
    @BindView(R.id.ed_day)
    EditText edDay;
    @BindView(R.id.visiting_pack)
    TextView visitingPack;
    @BindView(R.id.ed_packnumber)
    EditText edPacknumber;
    @BindView(R.id.btn_sava)
    Button btnSava;
    @BindView(R.id.ed_time)
    EditText edTime;
    /**
     * Created in inview and filled only on save; setters that don't match medType and type are
     * never called, so those values stay as the bean was constructed.
     */
    private PriceDetailBean2 medicineBean;
    String tag = "获取医生";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sava_day);
        ButterKnife.bind(this);
        inview();
    }


    private void inview() {
        setTitle("药品时间修改", "");
        medicineBean = new PriceDetailBean2();
        edDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //这判断保证第一个输入的是. 的时候，在. 前面加上0
                if (editable.toString().startsWith(".")) {
                    // Inserting into the Editable runs afterTextChanged again, but the text then
                    // starts with 0, so the insert happens only once; typing "." gives "0.".
                    editable.insert(0, "0");
                }
            }
        });
        edPacknumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //这判断保证第一个输入的是. 的时候，在. 前面加上0
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
            }
        });
    }

    private void setResult() {
        // Both extras default to 0 when the caller omits them. A missing type is therefore read as
        // months, and a missing medType stores nothing but still returns the bean.
        int medtype = getIntent().getIntExtra("medType", 0);
        int type = getIntent().getIntExtra("type", 0);
        Log.i(tag, "  medtype  " + medtype + "  type " + type);
        // Both values are trimmed. The package count is kept as text, while the day value is
        // parsed as a double below.
        String day = edDay.getText().toString().trim();
        String pack = edPacknumber.getText().toString().trim();
        // Only medType 2 and 4 store the package count. An empty field is stored as an empty
        // string. Any other medType drops the entered count.
        if (medtype == 2) {
            medicineBean.setPowderPackage(pack);
            Log.i(tag, "  day 1Package " + pack + "  " + medicineBean.getPowderPackage());
        } else if (medtype == 4) {
            medicineBean.setOutPowderPackage(pack);
            Log.i(tag, "  day 2Package " + pack + " " + medicineBean.getOutPowderPackage());
        } else {
            Log.i(tag, "  day 666" + day);
        }

        // type 1 stores the number as days and type 0 stores it as months, each on the field that
        // matches medType. For example, medType 4 with type 1 and "7" sets OutPowderDay to 7.0.
        // An empty field leaves the day and month values unset.
        if (day.isEmpty()) {
            Log.i(tag, "  day empty");
        } else if (medtype == 4 && type == 1) {
            // The day watcher has already turned input like ".5" into "0.5" before parseDouble
            // reads it here.
            medicineBean.setOutPowderDay(Double.parseDouble(day));
            Log.i(tag, "  day 1 " + day);
            Log.i(tag, "  day 2 00  " + medicineBean.getOutPowderDay());
        } else if (medtype == 4 && type == 0) {
            medicineBean.setOutPowderMonth(Double.parseDouble(day));
            Log.i(tag, "  day 2 " + day);
        } else if (medtype == 2 && type == 0) {
            medicineBean.setPowderMonth(Double.parseDouble(day));
            Log.i(tag, "  day 3 " + day);
        } else if (medtype == 2 && type == 1) {
            medicineBean.setPowderDay(Double.parseDouble(day));
            Log.i(tag, "  day 4" + day);
        } else {
            Log.i(tag, "  day 5" + day);
        }


        // The caller receives this intent in its onActivityResult; finish closes this screen right
        // after the result is set.
        Intent intent = new Intent();
        intent.putExtra("MedicineBean", medicineBean);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * The generated view binding routes debounced clicks on btn_sava to this method.
     */
    @OnClick(R.id.btn_sava)
    public void onViewClicked() {
        setResult();
    }
}
