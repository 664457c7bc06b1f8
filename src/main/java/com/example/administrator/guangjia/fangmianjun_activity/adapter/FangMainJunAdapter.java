/*
 * Binds each army entry of the list bean to a row of the layout passed in, showing only its army
 * name; the data list may be null.
 */
package com.example.administrator.guangjia.fangmianjun_activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.fangmianjun_activity.bean.FangmianjunListBean;

import java.util.List;

public class FangMainJunAdapter extends BaseQuickAdapter<FangmianjunListBean.InfoEntity,BaseViewHolder>{

    public FangMainJunAdapter(@LayoutRes int layoutResId, @Nullable List<FangmianjunListBean.InfoEntity> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, FangmianjunListBean.InfoEntity item) {

        // Called by the base adapter for each row it binds; setText overwrites the text of a
        // recycled row, so no stale name remains.
        helper.setText(R.id.tv_item_fangmianjun,item.getArmyName());
    }
}
