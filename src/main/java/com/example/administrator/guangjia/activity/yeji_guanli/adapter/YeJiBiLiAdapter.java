/*
 * Binds one statistics row per entry: name, count, amount and two ratio strings from ListEntity.
 * Only the amount is reformatted, through ArithUtils.DoubleNoSimple; the two ratios are shown
 * exactly as getNumbili and getJinebili return them.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiBiLiBean;
import com.example.administrator.guangjia.util.ArithUtils;

import java.util.List;

public class YeJiBiLiAdapter extends BaseQuickAdapter<YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity, BaseViewHolder> {
    public YeJiBiLiAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YeJiBiLiBean.DataEntity.SeekMedicalAdviceEntity.ListEntity item) {
        // Name and count are joined with an empty string, so non-string values can be passed to
        // setText.
        helper.setText(R.id.tv_bili_name, item.getDname() + "")
                .setText(R.id.tv_bili_num, item.getNumber() + "")
                .setText(R.id.tv_bili_jine, ArithUtils.DoubleNoSimple(item.getMoney()))
                .setText(R.id.tv_bili_numbili, item.getNumbili())
                .setText(R.id.tv_bili_jinebili, item.getJinebili());
    }
}
