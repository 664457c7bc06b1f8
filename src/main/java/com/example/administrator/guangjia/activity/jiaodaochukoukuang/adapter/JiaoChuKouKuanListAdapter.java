/*
 * Binds each deduction record to one list row. The amount and the reason go straight into their
 * text views. The integer type code then drives two things: which timestamps the time line shows,
 * and which status label is appended to the person's real name. Codes 0 through 9 each have a
 * fixed label, and any other code leaves the name bare.
 */
package com.example.administrator.guangjia.activity.jiaodaochukoukuang.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.A_moneyBean;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 交道处 扣款 列表 数据
 */

public class JiaoChuKouKuanListAdapter extends BaseQuickAdapter<A_moneyBean.InfoBean, BaseViewHolder> {
    /**
     * Hands the row layout and the initial list to the base adapter, which calls convert once for
     * each item it binds.
     */
    public JiaoChuKouKuanListAdapter(@LayoutRes int layoutResId, @Nullable List<A_moneyBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, A_moneyBean.InfoBean item) {

        // Built anew for every row. The pattern gives two-digit month and day, then 24-hour hour
        // and minute, with no year.
        SimpleDateFormat dateFormater = new SimpleDateFormat("MM-dd HH:mm");

        // The empty-string prefix turns the amount into the text setText needs. setText returns
        // the helper, so the reason is set in the same chain.
        helper.setText(R.id.tv_koukuan_jin_e, ""+item.getDeductMoney())
                .setText(R.id.tv_koukuan_liyou, item.getDeductions());

        // Type 0 is the pending state, so only the submit time is shown. Every other type also
        // appends the last-update time.
        if (item.getType() == 0) {
            helper.setText(R.id.tv_koukuan_time, "提交："+dateFormater.format(item.getCreateTime()));
        }else {
            helper.setText(R.id.tv_koukuan_time, "提交："+dateFormater.format(item.getCreateTime())+" 最后操作:"+dateFormater.format(item.getUpdateTime()));
        }

            // Each code appends its own status label in parentheses after the real name. For
            // example, type 9 appends the self-penalty label.
            if (item.getType() == 0) {
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(待审核)");
            }else if (item.getType() == 1){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(个人审核通过)");
            }else if(item.getType() == 2){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(个人申诉李经理)");
            }else if(item.getType() == 3){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(李经理同意扣款)");
            }else if(item.getType() == 4){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(李经理不同意扣款)");
            }else if(item.getType() == 5){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(个人申诉赵主任)");
            }else if(item.getType() == 6){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(赵主任同意扣款)");
            }else if(item.getType() == 7){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(赵主任不同意扣款)");
            }else if (item.getType() == 8){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(系统默认通过)");
            }else if(item.getType() == 9){
                helper.setText(R.id.tv_koukuan_name, item.getRealName() + "(战区自罚)");
            }else {
                helper.setText(R.id.tv_koukuan_name, item.getRealName());
            }

    }
}
