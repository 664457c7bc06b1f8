/*
 * Fills each MedicineBean row with the medicine name, a price-and-grams detail line, and a type
 * label driven by the item's isCaoXie flag. Because the library recycles row views, the label's
 * visibility is written in both branches on every bind so that no state is left over from an
 * earlier row. Taps on the content view are passed to the host through the item-child click
 * listener.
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

public class HuaJiaLogDetailCaoYaoAdapter extends BaseQuickAdapter<MedicineBean,BaseViewHolder>{


    public HuaJiaLogDetailCaoYaoAdapter(@LayoutRes int layoutResId, @Nullable List<MedicineBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean item) {
        // The delete view is looked up here but its visibility is never changed in this adapter,
        // so it keeps whatever the layout or a recycled row gives it.
        TextView tv_yongyao_detail = (TextView)helper.getView(R.id.tv_yongyao_detail);
        TextView tv_name = (TextView)helper.getView(R.id.tv_item_yao_name);
        TextView delete  =(TextView) helper.getView(R.id.tv_hjfy_delete);
        TextView TvXie =  (TextView) helper.getView(R.id.tv_xiedingfangType);
        // The label is made visible only when the flag is true and hidden for rows without the
        // flag.
        if (item.isCaoXie()){
            TvXie.setVisibility(View.VISIBLE);
            TvXie.setText("草药协定方");
        } else {
            TvXie.setVisibility(View.GONE);
        }
        tv_name.setText(item.getMedicineName());
        // The template gets the sale price first and the grams second, both as strings; for
        // example, 8.0 and 15 become "8.0" and "15".
        String details = String.format(mContext.getResources().getString(R.string.itme_yongyao),""+item.getSalePrice(),""+item.getGrams());
        tv_yongyao_detail.setText(details);
        // Registers the content view so that clicks reach the host's child-click listener together
        // with this row's position.
        helper.addOnClickListener(R.id.content);


    }
}
