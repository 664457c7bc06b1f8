/*
 * Shows each installment entry as one list row. It fills six text fields from the entry's names,
 * amounts, department and creation time, and registers the row content for the adapter's
 * child-click callback. It then styles the action area by the entry's isPepayment flag.
 */
package com.example.administrator.guangjia.activity.fenqi.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.fenqi.bean.FenQiListBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;

import java.util.List;

public class FenQiListAdapter extends BaseQuickAdapter<FenQiListBean.DataEntity.ListEntity,BaseViewHolder>{

    private String sex;

    public FenQiListAdapter(@LayoutRes int layoutResId, @Nullable List<FenQiListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenQiListBean.DataEntity.ListEntity item) {
        // createTime is passed to DateUtils.timedate as a string, and the result fills the time
        // field further down.
        String time = DateUtils.timedate(item.getCreateTime() + "");
        // Each value is joined with an empty string before formatting, so a null field shows as
        // the text null instead of throwing.
        helper.setText(R.id.tv_item_fenqi_illname,mContext.getResources().getString(R.string.huajia_illername,item.getPatientName() + ""))
                .setText(R.id.tv_fenqi_tijiaoren,mContext.getResources().getString(R.string.huajia_tijiaoren,item.getRealName() + ""))
                .setText(R.id.tv_fenqi_yishou,mContext.getResources().getString(R.string.fenqi_money,item.getTotalStillMoney() + ""))
                .setText(R.id.tv_fenqi_keshi,mContext.getResources().getString(R.string.keshi_name,item.getDepartName() + ""))
                .setText(R.id.tv_fenqi_yaopinzongjia,mContext.getResources().getString(R.string.huajia_yaopinzongjia,item.getDiscountMoney() + ""))
                .setText(R.id.tv_fenqi_time,mContext.getResources().getString(R.string.huajia_tiem,time))
                .addOnClickListener(R.id.content);

        TextView tv_fenqi = helper.getView(R.id.tv_gofenqi);
        LinearLayout right = helper.getView(R.id.right);

        // Case 0 disables the action area, shows the completed label in white and greys the
        // background. Case 1 enables it, shows the go-to-installment label on an orange background
        // and makes it clickable. Only these two values change the area.
        switch (item.getIsPepayment()){
            case 0:
                right.setEnabled(false);
                tv_fenqi.setText("分期完成");
                tv_fenqi.setTextColor(mContext.getResources().getColor(R.color.white));
                right.setBackgroundColor(mContext.getResources().getColor(R.color.gray));
                break;
            case 1:
                right.setEnabled(true);
                tv_fenqi.setText("去分期");
                right.setBackgroundColor(mContext.getResources().getColor(R.color.holo_orange_light));

                // The action area is registered for child clicks only in case 1, so only
                // unfinished entries report taps on it.
                helper.addOnClickListener(R.id.right);
                break;
        }

    }
}
