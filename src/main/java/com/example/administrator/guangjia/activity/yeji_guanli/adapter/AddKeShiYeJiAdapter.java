/*
 * Binds each added department performance entry to a row: the department name, the amount
 * formatted through the yizhu_fenpei string with 元 appended, and a delete control. The delete
 * control is registered as a child click, so the hosting screen's item-child listener decides what
 * removal does.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.AddKeShiYeJiBean;

import java.util.List;

public class AddKeShiYeJiAdapter extends BaseQuickAdapter<AddKeShiYeJiBean, BaseViewHolder> {
    public AddKeShiYeJiAdapter(@LayoutRes int layoutResId, @Nullable List<AddKeShiYeJiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddKeShiYeJiBean item) {
        helper.setText(R.id.tv_keshi_name, item.getDepartName())
                .setText(R.id.tv_keshi_money, mContext.getResources().getString(R.string.yizhu_fenpei, item.getMoney() + "元"))
                .addOnClickListener(R.id.tv_keshi_delete);
    }
}
