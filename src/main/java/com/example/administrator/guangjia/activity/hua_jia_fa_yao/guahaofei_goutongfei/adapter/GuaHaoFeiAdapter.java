/*
 * Binds each registration-fee record to a list row, putting the patient name and the paid amount
 * into formatted string resources.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiDetailBean;

import java.util.List;

public class GuaHaoFeiAdapter extends BaseQuickAdapter<YeJiDetailBean.DataEntity, BaseViewHolder> {
    public GuaHaoFeiAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiDetailBean.DataEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Each value is concatenated with an empty string before it fills the resource placeholder, so
     * a null field appears as the text null rather than failing.
     */
    @Override
    protected void convert(BaseViewHolder helper, YeJiDetailBean.DataEntity item) {
        helper.setText(R.id.tv_iller_name, mContext.getResources().getString(R.string.tv_huanzhe_name, "" + item.getPatientName()))
                .setText(R.id.tv_guahaofei, mContext.getResources().getString(R.string.tv_guahaofei, "" + item.getPaidMoney()));
    }
}
