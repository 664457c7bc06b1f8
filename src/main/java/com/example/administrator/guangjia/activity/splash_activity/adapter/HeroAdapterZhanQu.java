/*
 * Binds HeroBean month entries to list rows through BaseQuickAdapter; each row shows a name and an
 * amount, like the department adapter.
 */
package com.example.administrator.guangjia.activity.splash_activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.splash_activity.bean.HeroBean;

import java.util.List;

public class HeroAdapterZhanQu extends BaseQuickAdapter<HeroBean.DataEntity.MonthListEntity,BaseViewHolder>{


    public HeroAdapterZhanQu(@LayoutRes int layoutResId, @Nullable List<HeroBean.DataEntity.MonthListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HeroBean.DataEntity.MonthListEntity item) {
        // The empty-string prefix converts each value to text; a null value shows as the word
        // "null" rather than failing.
        helper
                .setText(R.id.tv_name,""+item.getDname())
                .setText(R.id.tv_money,""+item.getMoney());
    }
}
