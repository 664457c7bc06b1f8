/*
 * Binds department entries to list rows, showing each department's name and its money with a 元
 * suffix, and exposes a delete control on every row.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;

import java.util.List;

/**
 * 加科室业绩网络请求获取科室adapter
 */
public class AddKeShiYeJiAdapter extends BaseQuickAdapter<DepartBean, BaseViewHolder> {
    public AddKeShiYeJiAdapter(@LayoutRes int layoutResId, @Nullable List<DepartBean> data) {
        super(layoutResId, data);
    }

    /**
     * The delete view is registered as a child click, so the host gets taps on it through the
     * adapter's item-child click listener rather than the row click.
     */
    @Override
    protected void convert(BaseViewHolder helper, DepartBean item) {
        helper.setText(R.id.tv_keshi_name, item.getDepartName())
                .setText(R.id.tv_keshi_money, item.getDeptMoney() + "元")
                .addOnClickListener(R.id.tv_keshi_delete);


    }
}
