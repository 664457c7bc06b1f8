/*
 * Binds one pricing-log entry per row. It shows patient, submitter, paid, unpaid and total amounts
 * and creation time, each through a string-resource pattern, plus a sign-off control. The sign-off
 * view becomes clickable only when isSimple is 3, the type is dreceive or paidAndDreceive, and no
 * sign time exists. Unlike the other log adapter, it never changes the modify-hospital view's
 * visibility, so that view stays as the layout declares it, with its click id registered.
 */
package com.example.administrator.guangjia.activity.hua_jia_fa_yao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.bean.HuaJiaLogBean;

import java.util.List;

public class HuaJiaLogAdapterM extends BaseQuickAdapter<HuaJiaLogBean.DataEntity.ListEntity,BaseViewHolder>{

    private String sex;
    /**
     * Both codes mark entries whose money is still to be received; only these can show the sign
     * prompt.
     */
    private final String DAISHOU="dreceive";
    private final String YISHOUDAISHOU = "paidAndDreceive";

    public HuaJiaLogAdapterM(@LayoutRes int layoutResId, @Nullable List<HuaJiaLogBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuaJiaLogBean.DataEntity.ListEntity item) {

        String time = DateUtils.timedate(item.getCreateTime());

        // Values are made into strings with + "" before formatting, so a null field appears as the
        // text null.
        helper.setText(R.id.tv_item_huajia_illname,mContext.getResources().getString(R.string.huajia_illername,item.getPatientName()+""))
                .setText(R.id.tv_huajia_tijiaoren,mContext.getResources().getString(R.string.huajia_tijiaoren,item.getRealName()+""))
                .setText(R.id.tv_huajia_yishou,mContext.getResources().getString(R.string.huajia_yishou,item.getPaidMoney()+""))
                .setText(R.id.tv_huajia_daishou,mContext.getResources().getString(R.string.huajia_daishou,item.getUnpayMoney()+""))
                .setText(R.id.tv_huajia_yaopinzongjia,mContext.getResources().getString(R.string.huajia_yaopinzongjia,item.getDiscountMoney()+""))
                .setText(R.id.tv_huajia_time,mContext.getResources().getString(R.string.huajia_tiem,time))
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.tv_modify_sendHospital);

        TextView signTime = helper.getView(R.id.tv_add_signTime);

        // Worked case: isSimple 3, type dreceive and a null sign time produce the enabled sign
        // prompt. A non-empty sign time produces the signed, disabled state. Any isSimple other
        // than 3 produces the no-sign-off, disabled state.
        if(item.getIsSimple() == 3){
            //划价单

            if(item.getType().equals(DAISHOU) || item.getType().equals(YISHOUDAISHOU)){
                //待收
                //已收待收
                if(!TextUtils.isEmpty(item.getSignTime())){
                    //不可以签收
                    signTime.setText("已签收");
                    // A sign time that TextUtils.isEmpty rejects (neither null nor empty) means
                    // the entry is signed. Disabling the view stops clicks that a recycled holder
                    // might still forward from an earlier registration.
                    signTime.setEnabled(false);
                }else{
                    signTime.setText("点击签收");
                    //显示签收按钮
                    signTime.setEnabled(true);
                    // The sign click is registered only here, so the host hears it only for
                    // unsigned entries awaiting receipt.
                    helper.addOnClickListener(R.id.tv_add_signTime);
                }
            }else{
                //不可以签收
                signTime.setText("无需签收");
                // Types other than the two receivable codes need no sign-off.
                signTime.setEnabled(false);
            }
        }else{
            //不可以签收
            signTime.setText("无需签收");
            // Any isSimple value other than 3 also gets the fixed no-sign-off text and a disabled
            // view.
            signTime.setEnabled(false);
        }
    }
}
