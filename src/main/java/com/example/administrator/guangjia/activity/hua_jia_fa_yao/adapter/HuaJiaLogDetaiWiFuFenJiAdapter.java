/*
 * Binds each MedicineBean into a read-only list row showing the medicine name and a detail line
 * filled from a string-resource template. The delete control in the row layout is hidden on every
 * bind. Taps on the row's content view reach the host screen through the adapter's item-child
 * click listener.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.price.MedicineBean;

import java.util.List;

public class HuaJiaLogDetaiWiFuFenJiAdapter extends BaseQuickAdapter<MedicineBean,BaseViewHolder> {

    public HuaJiaLogDetaiWiFuFenJiAdapter(@LayoutRes int layoutResId, @Nullable List<MedicineBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean item) {
        TextView tv_yongyao_detail = helper.getView(R.id.tv_yongyao_detail);
        TextView tv_name = helper.getView(R.id.tv_item_yao_name);
        TextView delete  = helper.getView(R.id.tv_hjfy_delete);
        // Set on each bind rather than once, so a recycled row can never show the delete control.
        delete.setVisibility(View.GONE);
        tv_name.setText(item.getMedicineName());
        // Price and grams are turned into strings by concatenation before formatting, so a price
        // of 12.5 and 10 grams reach the template as "12.5" and "10", in that order.
        String details = String.format(mContext.getResources().getString(R.string.itme_yongyao),""+item.getSalePrice(),""+item.getGrams());
        tv_yongyao_detail.setText(details);
        helper.addOnClickListener(R.id.content);
    }

}
