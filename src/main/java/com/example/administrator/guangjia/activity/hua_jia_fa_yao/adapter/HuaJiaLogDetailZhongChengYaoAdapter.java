/*
 * Shows each MedicineBean as a non-editable row with the medicine name and a detail line built
 * from a resource template. The delete control is hidden on each bind, and clicks on the content
 * view are passed on to the host through the item-child click listener.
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

public class HuaJiaLogDetailZhongChengYaoAdapter extends BaseQuickAdapter<MedicineBean,BaseViewHolder> {



    public HuaJiaLogDetailZhongChengYaoAdapter(@LayoutRes int layoutResId, @Nullable List<MedicineBean> data) {

        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MedicineBean item) {
        TextView tv_yongyao_detail = (TextView)helper.getView(R.id.tv_yongyao_detail);
        TextView tv_name = (TextView)helper.getView(R.id.tv_item_yao_name);
        TextView delete  =(TextView) helper.getView(R.id.tv_hjfy_delete);
        // Hidden here on every bind because recycled views may carry over an earlier visibility.
        delete.setVisibility(View.GONE);
        tv_name.setText(item.getMedicineName());
        // Concatenating with an empty string makes both arguments strings, so a price of 2.5 and
        // 30 grams arrive as "2.5" and "30".
        String details = String.format(mContext.getResources().getString(R.string.itme_yongyao),""+item.getSalePrice(),""+item.getGrams());
        tv_yongyao_detail.setText(details);
        helper.addOnClickListener(R.id.content);


    }
}
