/*
 * Shows one installment-repayment entry per row: the repayment time, the amount and a status
 * label. The label's text and color are picked from the entry's still type. Time and amount are
 * placed into string-resource patterns, and only the three known status codes change the status
 * view.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogDetailsBean;

import java.util.List;

public class HuaJiaAdapter_FenQi extends BaseQuickAdapter<HuaJiaLogDetailsBean.ListMsEntity,BaseViewHolder> {
    public HuaJiaAdapter_FenQi(@LayoutRes int layoutResId, @Nullable List<HuaJiaLogDetailsBean.ListMsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaJiaLogDetailsBean.ListMsEntity item) {

        // The stored time is made into a string with + "" and passed to DateUtils.timedate. Its
        // formatted result then fills the tv_huankuan_time pattern.
        String s = DateUtils.timedate(item.getStillTime() + "");
        String tv_huankuan_time = mContext.getResources().getString(R.string.tv_huankuan_time, s);
        // getString with arguments formats the resource pattern the way String.format does, here
        // with the amount as text.
        String huankuan = mContext.getResources().getString(R.string.tv_huankuan, item.getStillMoney() + "");
        helper.setText(R.id.tv_huankuan_time, tv_huankuan_time)
                .setText(R.id.tv_huankuan_money, huankuan);

        TextView tv_huankuan_status = helper.getView(R.id.tv_huankuan_status);
        // Matching uses the exact lowercase codes; a value matching none of the three cases falls
        // through, and nothing is set on the status view in this call.
        switch (item.getStillType()) {
            // verified gives the green text.
            case "verified":
                tv_huankuan_status.setText("已还款");
                tv_huankuan_status.setTextColor(mContext.getResources().getColor(R.color.holo_green_light));
                break;
            // verify gives the orange text.
            case "verify":
                tv_huankuan_status.setText("还款中");
                tv_huankuan_status.setTextColor(mContext.getResources().getColor(R.color.holo_orange_light));
                break;
            // notverify gives the red text.
            case "notverify":
                tv_huankuan_status.setText("还款失败");
                tv_huankuan_status.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
                break;
        }
    }
}
