/*
 * Binds department entries from HeroBean to list rows through BaseQuickAdapter, which calls
 * convert for each row using the given layout.
 */
package com.example.administrator.guangjia.activity.splash_activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.splash_activity.bean.HeroBean;

import java.util.List;

public class HeroAdapterKeShi extends BaseQuickAdapter<HeroBean.DataEntity.DepartListEntity,BaseViewHolder>{


    public HeroAdapterKeShi(@LayoutRes int layoutResId, @Nullable List<HeroBean.DataEntity.DepartListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroBean.DataEntity.DepartListEntity item) {
        // Concatenating with an empty string turns any getter type into text, so a null name or
        // amount shows as "null" instead of throwing.
        helper
                .setText(R.id.tv_name,""+item.getDname())
                .setText(R.id.tv_money,""+item.getMoney());
    }
}
