/*
 * Fills one row per FangMianJunSonBean entry. The group name goes into the son-name view and the
 * army name into the father-name view. It registers no child clicks, so row actions are set up by
 * whatever screen attaches the adapter.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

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
        helper.setText(R.id.tv_item_fang_son_name, item.getGroupName())
                .setText(R.id.tv_item_fang_father_name, item.getArmyName());
    }
}
