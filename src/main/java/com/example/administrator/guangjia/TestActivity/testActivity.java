/*
 * Builds a form for adding an exam question, with a title, four single-choice answer fields and
 * four multiple-choice answer fields. ButterKnife binds the annotated fields in onCreate, and
 * intView then sets the title and wires the listeners. The groupIssigle radio group switches which
 * answer block is visible, and each of the four check boxes adjusts the counter num. onClick
 * receives taps on tv_baseright and button2; button2 clears all nine text fields.
 */
package com.example.administrator.guangjia.TestActivity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;
import com.rengwuxian.materialedittext.MaterialEditText;

public class testActivity extends BaseActivity {
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.checkbox1)
    CheckBox checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox checkbox4;
    @BindView(R.id.single)
    RadioButton single;
    @BindView(R.id.few)
    RadioButton few;
    @BindView(R.id.ed_title)
    MaterialEditText edTitle;
    @BindView(R.id.radio_one)
    RadioButton radioOne;
    @BindView(R.id.ed_radionone)
    MaterialEditText edRadionone;
    @BindView(R.id.radio_two)
    RadioButton radioTwo;
    @BindView(R.id.ed_radiontwo)
    MaterialEditText edRadiontwo;
    @BindView(R.id.radio_three)
    RadioButton radioThree;
    @BindView(R.id.ed_radionthree)
    MaterialEditText edRadionthree;
    @BindView(R.id.radio_four)
    RadioButton radioFour;
    @BindView(R.id.ed_radionfour)
    MaterialEditText edRadionfour;
    @BindView(R.id.line_radiobutton)
    RelativeLayout lineRadiobutton;
    @BindView(R.id.ed_one)
    MaterialEditText edOne;
    @BindView(R.id.ed_two)
    MaterialEditText edTwo;
    @BindView(R.id.ed_three)
    MaterialEditText edThree;
    @BindView(R.id.ed_four)
    MaterialEditText edFour;
    @BindView(R.id.group_issigle)
    RadioGroup groupIssigle;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.line_checx)
    LinearLayout lineChecx;
    /**
     * Counts the check boxes currently checked: each box adds one when checked and subtracts one
     * when unchecked. Checking boxes 1 and 3 gives 2, and unchecking box 1 then gives 1. Starting
     * at 0 matches only a layout whose boxes all start unchecked.
     */
    int num = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // bind must follow setContentView so the annotated fields are found in the inflated
        // layout. intView runs after it because its listeners use those fields.
        ButterKnife.bind(this);
        intView();

    }

    private void intView() {
        setTitle("添加考试题", "提交");
        // Choosing single shows the single-choice block and hides the check-box block, and few
        // does the reverse. Any other id leaves both blocks as they are.
        groupIssigle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == single.getId()) {
                    lineChecx.setVisibility(View.GONE);
                    lineRadiobutton.setVisibility(View.VISIBLE);
                } else if (i == few.getId()) {
                    lineChecx.setVisibility(View.VISIBLE);
                    lineRadiobutton.setVisibility(View.GONE);
                }
            }
        });
        // isChecked() is read after the change, so it agrees with b. A toast appears only when a
        // box is checked, never when it is unchecked.
        checkbox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkbox1.isChecked()) {
                    num++;
                    ToastUtil.showToast("你选择了：" + checkbox1.getText());
                } else {
                    num--;
                }
            }
        });
        // Same counting as checkbox1, for the second box.
        checkbox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkbox2.isChecked()) {
                    num++;
                    ToastUtil.showToast("你选择了：" + checkbox2.getText());
                } else {
                    num--;
                }
            }
        });
        // Same counting as checkbox1, for the third box.
        checkbox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkbox3.isChecked()) {
                    num++;
                    ToastUtil.showToast("你选择了：" + checkbox3.getText());
                } else {
                    num--;
                }
            }
        });
        // Same counting as checkbox1, for the fourth box, which keeps num in the range 0 to 4.
        checkbox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (checkbox4.isChecked()) {
                    num++;
                    ToastUtil.showToast("你选择了：" + checkbox4.getText());
                } else {
                    num--;
                }
            }
        });
    }

    /**
     * The generated binding attaches debounced listeners on both views that call this method.
     */
    @OnClick({R.id.tv_baseright, R.id.button2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button2:
                // Clears the title and all eight answer fields. Radio and check-box selections,
                // and num, are left unchanged.
                edTitle.setText("");
                edRadionone.setText("");
                edRadiontwo.setText("");
                edRadionthree.setText("");
                edRadionfour.setText("");
                edOne.setText("");
                edTwo.setText("");
                edThree.setText("");
                edFour.setText("");
                break;
        }
    }
}
