/*
 * Binds one pricing-log entry per row. Patient, submitter, paid, unpaid and total amounts and
 * creation time each go through a string-resource pattern, and there is a sign-off control. The
 * sign-off view is enabled and registered for clicks only when isSimple is 3, the type is dreceive
 * or paidAndDreceive, and no sign time is set. Every other entry gets a disabled view with fixed
 * text. The modify-hospital view is hidden on each bind, while its click id is still registered.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogBean;

import java.util.List;

public class HuaJiaLogAdapter extends BaseQuickAdapter<HuaJiaLogBean.DataEntity.ListEntity,BaseViewHolder>{

    private String sex;
    /**
     * Type codes compared with item.getType() to decide whether an entry still awaits sign-off.
     */
    private final String DAISHOU="dreceive";
    private final String YISHOUDAISHOU = "paidAndDreceive";

    public HuaJiaLogAdapter(@LayoutRes int layoutResId, @Nullable List<HuaJiaLogBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaJiaLogBean.DataEntity.ListEntity item) {

        String time = DateUtils.timedate(item.getCreateTime());

        helper.getView(R.id.tv_modify_sendHospital).setVisibility(View.GONE);
        // Each value is appended to "" before formatting, so a null field shows as the text null
        // in the row.
        helper.setText(R.id.tv_item_huajia_illname,mContext.getResources().getString(R.string.huajia_illername,item.getPatientName()+""))
                .setText(R.id.tv_huajia_tijiaoren,mContext.getResources().getString(R.string.huajia_tijiaoren,item.getRealName()+""))
                .setText(R.id.tv_huajia_yishou,mContext.getResources().getString(R.string.huajia_yishou,item.getPaidMoney()+""))
                .setText(R.id.tv_huajia_daishou,mContext.getResources().getString(R.string.huajia_daishou,item.getUnpayMoney()+""))
                .setText(R.id.tv_huajia_yaopinzongjia,mContext.getResources().getString(R.string.huajia_yaopinzongjia,item.getDiscountMoney()+""))
                .setText(R.id.tv_huajia_time,mContext.getResources().getString(R.string.huajia_tiem,time))
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.tv_modify_sendHospital);

        TextView signTime = helper.getView(R.id.tv_add_signTime);

        // Worked case: isSimple 3, type paidAndDreceive and an empty sign time give an enabled
        // view with the sign prompt. The same entry with a sign time shows the signed text and is
        // disabled. isSimple 1 is disabled whatever its type.
        if(item.getIsSimple() == 3){
            //划价单

            if(item.getType().equals(DAISHOU) || item.getType().equals(YISHOUDAISHOU)){
                //待收
                //已收待收
                if(!TextUtils.isEmpty(item.getSignTime())){
                    //不可以签收
                    signTime.setText("已签收");
                    // TextUtils.isEmpty counts both null and an empty string as not signed, so
                    // only a non-empty sign time reaches this branch. Disabling matters because a
                    // recycled holder may still carry the sign click id from an earlier row, and a
                    // disabled view performs no clicks.
                    signTime.setEnabled(false);
                }else{
                    signTime.setText("点击签收");
                    //显示签收按钮
                    signTime.setEnabled(true);
                    // Only this branch registers the sign click, so the host receives it only for
                    // unsigned entries with a qualifying type.
                    helper.addOnClickListener(R.id.tv_add_signTime);
                }
            }else{
                //不可以签收
                signTime.setText("无需签收");
                // Other type codes need no sign-off, so the view shows fixed text and stays
                // disabled.
                signTime.setEnabled(false);
            }
        }else{
            //不可以签收
            signTime.setText("无需签收");
            // Entries whose isSimple is not 3 get the same disabled no-sign-off state.
            signTime.setEnabled(false);
        }
    }
}
