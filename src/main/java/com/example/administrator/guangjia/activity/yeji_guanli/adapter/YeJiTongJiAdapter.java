/*
 * Fills a department statistics row with name, amount, record count, withdrawn amount and a
 * not-withdrawn amount computed from the same item. Each value goes through a string-resource
 * format, and clicks on the content view are reported through the adapter's child-click listener.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;
import com.example.administrator.guangjia.util.ArithUtils;

import java.util.List;

public class YeJiTongJiAdapter extends BaseQuickAdapter<YeJiTongJiBean.DataEntity.ListEntity, BaseViewHolder> {
    public YeJiTongJiAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiTongJiBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YeJiTongJiBean.DataEntity.ListEntity item) {

        // The not-withdrawn figure is ArithUtils.sub applied to the money and the withdrawal
        // money, passed through jiequ2wei, and only then substituted into the yeji_weitixian
        // format.
        String weiTiXian  = ArithUtils.jiequ2wei(ArithUtils.sub(item.getMoney(),item.getWithdrawalMoney()));

        helper.setText(R.id.tv_bumen_name,""+item.getDname())
                .setText(R.id.tv_bumen_jine,mContext.getResources().getString(R.string.yeji_jine,""+item.getMoney()))
                .setText(R.id.tv_bumen_num,mContext.getResources().getString(R.string.yeji_num,""+item.getNumber()))
                .setText(R.id.tv_bumen_yitixian,mContext.getResources().getString(R.string.yeji_yitixian,""+item.getWithdrawalMoney()))
                .setText(R.id.tv_bumen_weitixian,mContext.getResources().getString(R.string.yeji_weitixian,""+weiTiXian))
                .addOnClickListener(R.id.content);

    }
}
