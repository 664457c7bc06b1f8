/*
 * Binds a YaoPinBean medicine entry to a row with name, a dosage line from unit price and
 * quantity, and a tip shown only when isFan is true. It also shows a formula label for types 2 and
 * 3 only. The content and delete views are registered as child-click targets, and the host screen
 * handles their taps by view id.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.YaoPinBean;

import java.util.List;

public class HuaJiaAdapter_ZhongChengYaoYao extends BaseQuickAdapter<YaoPinBean, BaseViewHolder> {
    public HuaJiaAdapter_ZhongChengYaoYao(@LayoutRes int layoutResId, @Nullable List<YaoPinBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, YaoPinBean item) {

        TextView tv_yongyao_detail = helper.getView(R.id.tv_yongyao_detail);
        TextView tv_hjfy_delete = helper.getView(R.id.tv_hjfy_title);
        TextView tv_fanyao_tip = helper.getView(R.id.tv_fanyao_tip);

        TextView tv_name = helper.getView(R.id.tv_item_yao_name);

        TextView tv_xiedingfang_type = helper.getView(R.id.tv_xiedingfangType);

        // Visibility is written in both branches because rows are recycled; skipping one would let
        // an earlier item's tip stay on screen.
        if (item.isFan()) {
            tv_fanyao_tip.setVisibility(View.VISIBLE);
        } else {
            tv_fanyao_tip.setVisibility(View.GONE);
        }

        // The label starts hidden on every bind and is made visible only by type 2 or 3, so any
        // other type leaves it hidden. The checks are exclusive, so one text at most is applied.
        tv_xiedingfang_type.setVisibility(View.GONE);
        //草药
        if (item.getYaofangType() == 2) {
            tv_xiedingfang_type.setVisibility(View.VISIBLE);
            tv_xiedingfang_type.setText("草药协定方");
        }
        if (item.getYaofangType() == 3) {
            tv_xiedingfang_type.setVisibility(View.VISIBLE);
            tv_xiedingfang_type.setText("汤药协定方");
        }

        // The itme_yongyao pattern receives unit price and quantity as strings built with + "".
        String details = String.format(mContext.getResources().getString(R.string.itme_yongyao),
                item.getYaopin_danjia() + "", item.getUse_num() + "");
        tv_name.setText(item.getYaopin_name());
        tv_yongyao_detail.setText(details);

        // Body and delete taps both reach the adapter's child-click listener, where the view id
        // tells them apart.
        helper.addOnClickListener(R.id.content)
                .addOnClickListener(R.id.tv_hjfy_delete);

    }
}
