/*
 * Fills one row per invoice entry of a log-details bean with the person's name, team name,
 * hospital and creation time. Binding is stateless: convert reads only the item it is given and
 * writes four text views by id.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogDetailsBean;

import java.util.List;

public class FaYaoRecordAdapter extends BaseQuickAdapter<HuaJiaLogDetailsBean.ListInvoicesBean,BaseViewHolder> {

    public FaYaoRecordAdapter(@LayoutRes int layoutResId, @Nullable List<HuaJiaLogDetailsBean.ListInvoicesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaJiaLogDetailsBean.ListInvoicesBean item) {
        helper.setText(R.id.tv_realName,item.getRealName());
        helper.setText(R.id.tv_team,item.getTeamName());
        helper.setText(R.id.tv_hospital,item.getHospName());
        // The stored creation time goes through DateUtils.timedate before display, so the row
        // shows that formatted result rather than the raw value held in the bean.
        helper.setText(R.id.tv_date, DateUtils.timedate(item.getCreateTime()));
    }
}
