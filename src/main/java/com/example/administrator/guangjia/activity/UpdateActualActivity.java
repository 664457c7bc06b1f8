/*
 * Edits the actual sale quantity of one medicine line. The line arrives as a serializable
 * `PriceDetailBean.DetailBean` in the intent extra `DetailBean`. The screen shows the medicine
 * name and pre-fills the field with the bean's sales value. Tapping the bottom button writes the
 * entered number into `actualSale` and returns the same bean to the caller under the same key with
 * `RESULT_OK`.
 */
package com.example.administrator.guangjia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.price.PriceDetailBean;
import com.example.administrator.guangjia.util.ToastUtil;

public class UpdateActualActivity extends BaseActivity {
    @BindView(R.id.ed_actual)
    EditText edActual;
    @BindView(R.id.tv_baseright)
    TextView tvBaseright;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Must be present in the intent, because `initView` reads it right away.
     */
    private PriceDetailBean.DetailBean detailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_actual);
        ButterKnife.bind(this);
        // The extra must hold a `PriceDetailBean.DetailBean`, otherwise the cast fails.
        detailBean = (PriceDetailBean.DetailBean) getIntent().getSerializableExtra("DetailBean");
        initView();
    }

    private void initView() {
        setTitle("", "保存");
        tvName.setText(detailBean.getMedicineName());
        // The field starts from `getSales()`, while saving writes `setActualSale`, so the stored
        // sales value itself is never changed here.
        edActual.setText(detailBean.getSales() + "");
        edActual.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                //禁止第一个输入.
                if (temp.startsWith(".")) {
                    editable.insert(0, "0");//在刚开始输入.,自动为0.
                }
            }
        });
    }

    @OnClick(R.id.bottom)
    public void onViewClicked() {
        onResult();
    }

    /**
     * 按钮操作
     */
    private void onResult() {
        String actual = edActual.getText().toString().trim();
        // Only emptiness after trimming is checked. The text is then parsed with
        // `Double.parseDouble`, so "12.5" is stored as 12.5.
        if (TextUtils.isEmpty(actual)) {
            ToastUtil.showToast("数量不能为空");
        } else {
            detailBean.setActualSale(Double.parseDouble(actual));
            Intent intent = new Intent();
            // The same `DetailBean` key is reused, so the caller reads the updated bean the same
            // way it sent it.
            intent.putExtra("DetailBean", detailBean);
            setResult(RESULT_OK, intent);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
