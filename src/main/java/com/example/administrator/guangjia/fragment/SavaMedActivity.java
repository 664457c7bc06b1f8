/*
 * Lets the user pick a medicine, edit its dose, pack number and day/month count, and then hands
 * the edited MedicineBean back to the caller. The bean arrives as the "MedicineBean" Serializable
 * extra, and initView copies its values into the input fields. Tapping the medicine row opens
 * MedStoreActivity; the bean it returns replaces the current one. The save button writes the
 * edited text back into the same bean and returns it with RESULT_OK. Loading and saving check the
 * bean's fields in the same fallback order, so an edited value goes back to the field it was read
 * from.
 */
package com.example.administrator.guangjia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.price.MedStoreActivity;
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.util.ToastUtil;

public class SavaMedActivity extends BaseActivity {

    @BindView(R.id.tv_med)
    TextView tvMed;
    @BindView(R.id.line_med)
    LinearLayout lineMed;
    @BindView(R.id.ed_gram)
    EditText edGram;
    @BindView(R.id.btn_sava)
    Button btnSava;
    @BindView(R.id.ed_gram1)
    EditText edGram1;
    @BindView(R.id.ed_day)
    EditText edDay;
    @BindView(R.id.ed_packnumber)
    EditText edPacknumber;
    /**
     * Holds the bean being edited. It is null until a caller passes one or a pick returns, and
     * setResult refuses to save while it is null.
     */
    private MedicineBean medicineBean;
    String tag="药品保存";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sava_med);
        ButterKnife.bind(this);
        // Yields null when no extra was passed, which leaves every field empty until a medicine is
        // picked.
        medicineBean = (MedicineBean) getIntent().getSerializableExtra("MedicineBean");
        initView();

    }

    private void initView() {
        setTitle("药品保存","");

        Log.i(tag, "8888----------- ");

         if (medicineBean!=null){
             tvMed.setText(medicineBean.getMedicineName());
             // Concatenating with "" turns the numeric grams into text, e.g. 12.5 shows as "12.5".
             edGram.setText(""+medicineBean.getGrams());

             // The pack number comes from PowderPackage if set, otherwise from OutPowderPackage;
             // if both are null the field stays empty.
             if (medicineBean.getPowderPackage()!=null){
                 Log.i(tag, "1  "+medicineBean.getPowderPackage());
                 edPacknumber.setText(""+medicineBean.getPowderPackage());

             }else  if (medicineBean.getOutPowderPackage()!=null){
                 Log.i(tag, "2  "+medicineBean.getOutPowderPackage());
                 edPacknumber.setText(""+medicineBean.getOutPowderPackage());
             }else {
                 Log.i(tag, "777------------- ");

             }

             // Only the first non-zero value among OutPowderDay, OutPowderMonth, PowderMonth and
             // PowderDay is shown, checked in that order. For example, OutPowderDay 0 and
             // OutPowderMonth 3 shows "3" even if PowderDay is also set. If all four are zero the
             // field stays blank.
             if (medicineBean.getOutPowderDay() !=0){
                 edDay.setText(""+medicineBean.getOutPowderDay());
                 Log.i(tag, "3 "+medicineBean.getOutPowderDay());

             }else if(medicineBean.getOutPowderMonth()!=0){
                 edDay.setText(""+medicineBean.getOutPowderMonth());
                 Log.i(tag, "4  "+medicineBean.getOutPowderMonth());

             }else if(medicineBean.getPowderMonth()!=0){
                 edDay.setText(""+medicineBean.getPowderMonth());
                 Log.i(tag, "4  "+medicineBean.getPowderMonth());

             }else if (medicineBean.getPowderDay()!=0) {
                 Log.i(tag, "5  "+medicineBean.getPowderDay());

                 edDay.setText(""+medicineBean.getPowderDay());
             }
             else {
                 Log.i(tag, "6 ------------- ");

             }
         }
        edGram.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // a leading "." becomes "0."
                if (editable.toString().startsWith(".")) {
                    editable.insert(0, "0");
                }
            }
        });
    }


    @OnClick({R.id.line_med, R.id.btn_sava})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_med:

                // Request code 101 is matched in onActivityResult, where the returned bean
                // replaces the current one.
                startActivityForResult(new Intent(this, MedStoreActivity.class),101);
                break;
            case R.id.btn_sava:
                // Calls the private no-argument overload below, not Activity.setResult.
                setResult();


                break;
        }
    }

    private void setResult() {
        // Saving is blocked with a toast until a medicine is present.
        if ( medicineBean==null){
            ToastUtil.showToast("药品名称不能为空");
        }else{
            String gram1 = edGram.getText().toString().trim();
            String edDay1 = edDay.getText().toString().trim();
            String edPacknumber1 = edPacknumber.getText().toString().trim();
            // An empty or zero dose is rejected. isEmpty is checked first, so parseDouble never
            // sees an empty string.
            if (TextUtils.isEmpty(gram1)||Double.parseDouble(gram1)==0) {
                ToastUtil.showToast("用量不能为空或0");
            }else{

                Intent intent = new Intent();
                // Edits go into the same bean instance that is returned, so fields not shown on
                // this screen keep the values the bean arrived with.
                medicineBean.setGrams(Double.parseDouble(gram1));
                // The edited pack number is written back to whichever package field it was read
                // from; when neither was set, the typed text is not stored.
                if (medicineBean.getPowderPackage()!=null){
                   medicineBean.setPowderPackage(edPacknumber1);
                }else if (medicineBean.getOutPowderPackage()!=null){
                    medicineBean.setOutPowderPackage(edPacknumber1);
                }
                // Mirrors initView's order, so the edited number lands in the field it was shown
                // from; if all four were zero, the typed value is not stored. An empty field
                // keeps the value the bean came with.
                if (TextUtils.isEmpty(edDay1)) {
                    Log.i(tag, "day empty");
                } else if (medicineBean.getOutPowderDay() !=0){
                    medicineBean.setOutPowderDay(Double.parseDouble(edDay1));
                }else if  (medicineBean.getOutPowderMonth()!=0){
                   medicineBean.setOutPowderMonth(Double.parseDouble(edDay1));
                }else if (medicineBean.getPowderMonth()!=0){
                    medicineBean.setPowderMonth(Double.parseDouble(edDay1));
                }else if (medicineBean.getPowderDay()!=0){
                    medicineBean.setPowderDay(Double.parseDouble(edDay1));
                }

                // The caller reads the edited bean back under the same "MedicineBean" key it sent
                // it with.
                intent.putExtra("MedicineBean", medicineBean);
                setResult(RESULT_OK, intent);
                finish();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled pick keeps the current bean and label.
        if (resultCode==RESULT_OK){
            Bundle extras = data.getExtras();
            switch (requestCode){
                case 101:
                    // The picked bean replaces the old one, but the dose fields keep their current
                    // text until edited; saving then writes that text into the new bean.
                    medicineBean = (MedicineBean) extras.getSerializable("MedicineBean");
                    tvMed.setText(medicineBean.getMedicineName());
                    break;
            }
        }
    }
}
