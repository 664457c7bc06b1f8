/*
 * Lists teams by name in a two-slot row, putting the team name in the child-name slot and leaving
 * the parent-name slot empty.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.ZhanQuZhiXiFeiZhiXi;

import java.util.List;

public class ZhanQuListAdapter extends BaseQuickAdapter<ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity, BaseViewHolder> {
    public ZhanQuListAdapter(@LayoutRes int layoutResId, @Nullable List<ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhanQuZhiXiFeiZhiXi.DataEntity.ListEntity item) {


        // The parent-name text is set to an empty string on every bind, because a recycled row
        // would otherwise keep whatever text an earlier bind left there.
        helper.setText(R.id.tv_item_fang_son_name,item.getTeamName())
                .setText(R.id.tv_item_fang_father_name, "");
    }
}
