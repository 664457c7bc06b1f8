/*
 * Binds each DoctorBean to one list row, putting the doctor's name and hospital into two text
 * views. Each label comes from a string resource used as a format pattern. The list library calls
 * convert once per bound row, and nothing is kept between rows.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;

import java.util.List;

public class DoctorAdapter extends BaseQuickAdapter<DoctorBean,BaseViewHolder> {

    public DoctorAdapter(@LayoutRes int layoutResId, @Nullable List<DoctorBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DoctorBean item) {
        // The resource string is a format pattern that takes the doctor name as its single
        // argument, so the label wording lives in resources and not in code.
        String doctor = String.format(mContext.getResources().getString(R.string.doctor_name), item.getDoctorName());
        String hospital = String.format(mContext.getResources().getString(R.string.doctor_hospital), item.getHospName());
        helper.setText(R.id.tv_doc_name,doctor)
            .setText(R.id.tv_doc_hospital,hospital);
    }

}
