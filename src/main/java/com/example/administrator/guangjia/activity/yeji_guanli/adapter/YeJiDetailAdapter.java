/*
 * Shows detail lines that are either a general name/value pair or a department performance entry;
 * isKeShiList picks which pair of views receives getType_name and getType_data.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiDetailShowBean;

import java.util.List;

public class YeJiDetailAdapter extends BaseQuickAdapter<YeJiDetailShowBean, BaseViewHolder> {

    public YeJiDetailAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiDetailShowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YeJiDetailShowBean item) {
        // Both branches look up views in the one layout passed to the constructor, so that layout
        // must contain both pairs of view ids.
        if (!item.isKeShiList()) {
            helper.setText(R.id.tv_item_yjxq_name, item.getType_name())
                    .setText(R.id.tv_item_yjxq_data, item.getType_data());
        } else {
            helper.setText(R.id.tv_yjxq_keshi_name, item.getType_name())
                    .setText(R.id.tv_yjxq_keshi_yeji_jin_e, item.getType_data());

        }
    }
}
