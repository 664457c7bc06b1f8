/*
 * Binds one member's performance records into rows showing amount, type, patient, submit time and
 * verify time. convert builds both time strings first, then chooses the amount source by treatId,
 * then a type label by treatId. Finally it fills the remaining texts and registers clicks on the
 * content view through the adapter's child-click listener. A verify time of zero or less is shown
 * as a pending-review message instead of a date.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.GeRenYeJiListBean;

import java.util.List;

public class ZuYuanYeJiListAdapter extends BaseQuickAdapter<GeRenYeJiListBean.DataEntity.ListEntity, BaseViewHolder> {

    //来源--出诊
    private final int LAIYUAN_CHUZHEN = 3;
    //来源--复诊来源
    private final int LAIYUAN_FUZHEN_LAIYUAN = 4;
    //来源--复诊有机
    private final int LAIYUAN_FUZHEN_YOUJI = 8;
    //来源--医助
    private final int YIZHU = 5;
    //远程--复诊有机
    private final int YUANCHENG_FUZHEN_YOUJI = 10;
    //远程--出诊
    private final int YUANCHENG_CHUZHEN = 1;
    //远程--复诊
    private final int YUANCHENG_FUZHEN = 2;
    //来源--挂号费
    private final int GUAHAOFEI = 6;
    //来源--沟通费
    private final int GOUTONGFEI = 7;
    //门诊
    private final int MENZHEN = 11;
    public ZuYuanYeJiListAdapter(@LayoutRes int layoutResId, @Nullable List<GeRenYeJiListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeRenYeJiListBean.DataEntity.ListEntity item) {

        String Ttime = DateUtils.timedate(""+item.getCreateTime());

        // The pending text is the default and is only replaced when a positive verify time exists;
        // for example, verifyTime 0 keeps 正在审核中…….
        String Stime = "正在审核中……";

        if(item.getVerifyTime()>0){
            Stime = DateUtils.timedate(""+item.getVerifyTime());
        }

        // The literal 5 equals YIZHU. For that type the amount shown is getDoctHelpAward in the
        // yizhu_ticheng format; every other type shows getPaidMoney in the yeji_jine format.
        if(item.getTreatId()==5){//医助的金额要单独调用一下方法；

            helper.setText(R.id.tv_yeji_jine,mContext.getResources().getString(R.string.yizhu_ticheng,""+item.getDoctHelpAward()));
        }else {
            helper.setText(R.id.tv_yeji_jine,mContext.getResources().getString(R.string.yeji_jine,""+item.getPaidMoney()));
        }



        // The labels match ZhiPaiYeJiListAdapter: 11, 7, 6 and 5 get their own label, and any
        // other treatId shows 划价.
        switch (item.getTreatId()){
            case MENZHEN://门诊
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"门诊"));

                break;
            case GOUTONGFEI://沟通费
                helper.setText(R.id.tv_yeji_type,mContext.getResources().getString(R.string.yeji_type,"沟通费"));

                break;
            // Registration fee label.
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




        // Both time texts are set on every bind, so a recycled row cannot keep the previous item's
        // times.
        helper.setText(R.id.tv_yeji_iller,mContext.getResources().getString(R.string.huajia_illername,""+item.getPatientName()))
                .setText(R.id.tv_yeji_tijiao_time,mContext.getResources().getString(R.string.yeji_tijiao_time,Ttime))
                .setText(R.id.tv_yeji_shenhe_time,mContext.getResources().getString(R.string.yeji_shenhe_time,Stime))
        .addOnClickListener(R.id.content);
    }
}
