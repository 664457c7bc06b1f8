package com.example.administrator.guangjia.Yishawn;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

/**
 * 更新科室：AddAchieveActivity 传来一个已选科室（"DepartBean"）和它在列表里的位置（"postion"），
 * 这里改该科室分到的金额。保存时以 RESULT_OK 带回改好的 DepartBean 和位置；删除时以结果码 0
 * 只带回位置，AddAchieveActivity 据此把它从列表中去掉。
 */
public class UpdateDepartActivity extends BaseActivity implements View.OnClickListener {

    private EditText edDeptMoney;
    private DepartBean departBean;
    private int postion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_depart);
        setTitle("更新科室", "");
        departBean = (DepartBean) getIntent().getSerializableExtra("DepartBean");
        postion = getIntent().getIntExtra("postion", 0);

        TextView tvDepartName = (TextView) findViewById(R.id.tv_depart_name);
        edDeptMoney = (EditText) findViewById(R.id.ed_dept_money);
        Button btnSave = (Button) findViewById(R.id.btn_save);
        Button btnDelete = (Button) findViewById(R.id.btn_delete);

        tvDepartName.setText(departBean.getDepartName());
        edDeptMoney.setText(departBean.getDeptMoney() + "");
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("postion", postion);
        switch (v.getId()) {
            case R.id.btn_save:
                String money = edDeptMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtil.showToast("金额不能为空");
                    return;
                }
                try {
                    departBean.setDeptMoney(Double.parseDouble(money));
                } catch (NumberFormatException e) {
                    ToastUtil.showToast("请输入正确的金额");
                    return;
                }
                intent.putExtra("DepartBean", departBean);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_delete:
                // 结果码 0：AddAchieveActivity 按位置删除该科室
                setResult(0, intent);
                finish();
                break;
        }
    }
}
