/*
 * Binds assigned performance records into rows showing type, patient, paid amount, submit time and
 * verify time. convert first formats both timestamps and hides the right-side view. It then picks
 * a type label from treatId and fills the remaining texts. Clicks on the content view are reported
 * through the adapter's child-click listener. Only four treatId values get their own label; every
 * other value, including the remaining declared constants, takes the default label.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.ZhiPaiYeJiListBean;

import java.util.List;

public class ZhiPaiYeJiListAdapter extends BaseQuickAdapter<ZhiPaiYeJiListBean.DataEntity.ListEntity, BaseViewHolder> {

    //来源--出诊
    private final int LAIYUAN_CHUZHEN = 3;
    //来源--复诊来源
    private final int LAIYUAN_FUZHEN_LAIYUAN = 4;
    //来源--复诊有机
    private final int LAIYUAN_FUZHEN_YOUJI = 8;
    //来源--医助
    private final int YIZHU = 5;
    //远程--复诊来源
    private final int YUANCHENG_FUZHEN_LAIYUAN = 10;
    //远程--出诊
    private final int YUANCHENG_CHUZHEN = 1;
    //远程--复诊
    private final int YUANCHENG_FUZHEN = 2;
    //来源--挂号费
    private final int GUAHAOFEI = 6;
    //来源--沟通费
    private final int GOUTONGFEI = 7;
    //门诊--
    private final int MENZHEN = 11;
    public ZhiPaiYeJiListAdapter(@LayoutRes int layoutResId, @Nullable List<ZhiPaiYeJiListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZhiPaiYeJiListBean.DataEntity.ListEntity item) {
        // Both timestamps are turned into text by concatenation and handed to DateUtils.timedate.
        // The verify time is formatted whatever its value.
        String Ttime = DateUtils.timedate(""+item.getCreateTime());
        String Stime = DateUtils.timedate(""+item.getVerifyTime());



        // The right view is hidden on every bind, so a recycled row never shows it.
        helper.getView(R.id.right).setVisibility(View.GONE);
        // Example: treatId 11 gives the 门诊 label and 5 gives 医助, while 3 or 10 fall to the default
        // and show 划价.
        switch (item.getTreatId()){
            case MENZHEN://门诊
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"门诊"));
                break;
            case GOUTONGFEI://沟通费
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"沟通费"));

                break;
            case GUAHAOFEI://挂号费
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"挂号费"));

                break;
            case YIZHU://医助
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"医助"));

                break;
            default:
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"划价"));

                break;
        }




        // The amount shown here is always the paid money, whatever the treatId.
        helper.setText(R.id.tv_yeji_iller,mContext.getResources().getString(R.string.huajia_illername,""+item.getPatientName()))
                .setText(R.id.tv_yeji_jine,mContext.getResources().getString(R.string.yeji_jine,""+item.getPaidMoney()))
                .setText(R.id.tv_yeji_tijiao_time,mContext.getResources().getString(R.string.yeji_tijiao_time,Ttime))
                .setText(R.id.tv_yeji_shenhe_time,mContext.getResources().getString(R.string.yeji_shenhe_time,Stime))
                .addOnClickListener(R.id.content);
    }
}
