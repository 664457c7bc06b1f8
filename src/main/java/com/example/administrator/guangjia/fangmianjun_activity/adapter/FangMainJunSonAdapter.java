/*
 * Fills rows for group entries, showing each group's name beside the name of the army it belongs
 * to; the layout id and an optional data list come in through the constructor.
 */
package com.example.administrator.guangjia.fangmianjun_activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangMianJunSonBean;

import java.util.List;

public class FangMainJunSonAdapter extends BaseQuickAdapter<FangMianJunSonBean.InfoEntity, BaseViewHolder> {

    public FangMainJunSonAdapter(@LayoutRes int layoutResId, @Nullable List<FangMianJunSonBean.InfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FangMianJunSonBean.InfoEntity item) {

        // Both text views are set on every bind, so a recycled row never keeps the previous item's
        // names; setText returns the helper, which lets the calls chain.
        helper.setText(R.id.tv_item_fang_son_name,item.getGroupName())
                .setText(R.id.tv_item_fang_father_name,item.getArmyName());
    }
}
