/*
 * Serves as the entry screen for hospital medicine details. The user first picks a hospital
 * through HospitalActivity using request code 101, and the result is stored in hospitalBean and
 * shown in tvHosp. The store, price and money entries then open their screens with that bean under
 * the "HospitalBean" extra. Until a hospital is chosen, those three entries only show a toast.
 */
package com.example.administrator.guangjia.price;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

public class DetailActivity extends BaseActivity {


    @BindView(R.id.tv_hosp)
    TextView tvHosp;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Null until a RESULT_OK for request 101 arrives; it gates the three entries that need a
     * hospital.
     */
    private HospitalBean hospitalBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        setTitle("医院药品明细", "");
    }


    @OnClick({R.id.tv_hosp, R.id.tv_store, R.id.tv_price, R.id.tv_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hosp:

                // Request code 101 must match the case in onActivityResult, or the returned
                // hospital is never stored.
                startActivityForResult(new Intent(DetailActivity.this, HospitalActivity.class), 101);
                break;
            case R.id.tv_store:

                // The same null check guards all three entries, so none of them opens without a
                // chosen hospital.
                if (hospitalBean != null) {
                    startActivity(new Intent(DetailActivity.this, MedStoreActivity.class).putExtra("HospitalBean", hospitalBean));
                } else {
                    ToastUtil.showToast("请先选择医院门诊");
                }
                break;
            case R.id.tv_price:

                if (hospitalBean != null) {
                    startActivity(new Intent(DetailActivity.this, PriceCheckActivity.class).putExtra("HospitalBean", hospitalBean));
                } else {
                    ToastUtil.showToast("请先选择医院门诊");
                }
                break;
            case R.id.tv_money:

                if (hospitalBean != null) {
                    startActivity(new Intent(DetailActivity.this, MedMoneyActivity.class).putExtra("HospitalBean", hospitalBean));
                } else {
                    ToastUtil.showToast("请先选择医院门诊");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled pick keeps the previous selection. On OK, data
        // and its extras are used without a null check.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case 101:
                    // A new pick replaces any earlier one, and later clicks pass the latest bean.
                    hospitalBean = (HospitalBean) bundle.getSerializable("HospitalBean");
                    tvHosp.setText(hospitalBean.getHospName());

                    break;

            }
        }
    }

}
