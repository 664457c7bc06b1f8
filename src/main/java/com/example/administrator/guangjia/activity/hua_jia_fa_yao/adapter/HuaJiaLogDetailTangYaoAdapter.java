/*
 * Renders each MedicineBean row with the medicine name, a price-and-grams detail line and a type
 * view driven by the item's isTangXie flag, and it hides the delete control. Every visibility is
 * written on each bind so that recycled rows keep no state from the row shown before. The host
 * screen receives taps on the content view through the child-click listener.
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

public class HuaJiaLogDetailTangYaoAdapter extends BaseQuickAdapter<MedicineBean,BaseViewHolder> {


    public HuaJiaLogDetailTangYaoAdapter(@LayoutRes int layoutResId, @Nullable List<MedicineBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean item) {
        TextView tv_yongyao_detail = (TextView)helper.getView(R.id.tv_yongyao_detail);
        TextView tv_name = (TextView)helper.getView(R.id.tv_item_yao_name);
        TextView delete  =(TextView) helper.getView(R.id.tv_hjfy_delete);
        TextView TvXie  =(TextView) helper.getView(R.id.tv_xiedingfangType);
       // Hidden on every bind so that detail rows never expose the delete control.
       delete.setVisibility(View.GONE);
        tv_name.setText(item.getMedicineName());
        // The type view is made visible only when isTangXie is true. It is hidden here when the
        // flag is false.
        if (item.isTangXie()){
            TvXie.setVisibility(View.VISIBLE);
            // This branch sets only whitespace as the label's text, unlike the fixed caption used
            // for isCaoXie rows in the sibling adapter.
            TvXie.setText("  ");

        }else {
            TvXie.setVisibility(View.GONE);
        }
        // Sale price and grams are passed as strings in that order; a price of 6.0 and 12 grams
        // become "6.0" and "12".
        String details = String.format(mContext.getResources().getString(R.string.itme_yongyao),""+item.getSalePrice(),""+item.getGrams());
        tv_yongyao_detail.setText(details);
        helper.addOnClickListener(R.id.content);


    }
}
