/*
 * Shows one doctor-assistant entry with its name, commission and allocated amount, and reports
 * taps on its delete view through the adapter's child-click listener.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YiZhuPersonalBean;

import java.util.List;

public class YiZhuPersonalAdapter extends BaseQuickAdapter<YiZhuPersonalBean, BaseViewHolder> {
    public YiZhuPersonalAdapter(@LayoutRes int layoutResId, @Nullable List<YiZhuPersonalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiZhuPersonalBean item) {

        // The unit 元 is appended to each amount before it is substituted into the yizhu_ticheng
        // and yizhu_fenpei formats, so those formats receive finished text rather than a number.
        helper.setText(R.id.tv_yizhu_name,item.getYizhu_name())
                .setText(R.id.tv_yizhu_money,mContext.getResources().getString(R.string.yizhu_ticheng,item.getYizhu_money()+"元"))
                .setText(R.id.tv_fenpei_jine,mContext.getResources().getString(R.string.yizhu_fenpei,item.getFenpei_money()+"元"))
                .addOnClickListener(R.id.tv_yizhu_delete);



    }
}
