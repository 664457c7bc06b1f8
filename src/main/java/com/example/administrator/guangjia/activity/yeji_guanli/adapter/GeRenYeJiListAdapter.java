/*
 * Renders one personal performance record per row. convert formats the create and verify times,
 * fills in patient, times, amount and type, and registers child clicks for the department,
 * assistant and content views. The treatId constants decide which actions appear. Rows with
 * isSimple 3 get the right-hand action panel, whose buttons are shown, enabled or labelled from
 * treatId, isDoctHelp, paidMoney, detail and appointAward; all other rows hide that panel.
 * typeName turns treatId into the type label.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.GeRenYeJiListBean;

import java.util.List;

public class GeRenYeJiListAdapter extends BaseQuickAdapter<GeRenYeJiListBean.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * treatId codes compared against each item; several branches of convert test overlapping
     * subsets, so a new code has to be added to every list it belongs in.
     */
    private final int LAIYUAN_CHUZHEN = 3;
    private final int LAIYUAN_FUZHEN_LAIYUAN = 4;
    private final int LAIYUAN_FUZHEN_YOUJI = 8;
    private final int YIZHU = 5;
    private final int YUANCHENG_FUZHEN_LAIYUAN = 10;
    private final int YUANCHENG_CHUZHEN = 1;
    private final int YUANCHENG_FUZHEN = 2;
    private final int GUAHAOFEI = 6;
    private final int GOUTONGFEI = 7;
    private final int MENZHEN = 11;

    public GeRenYeJiListAdapter(@LayoutRes int layoutResId, @Nullable List<GeRenYeJiListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GeRenYeJiListBean.DataEntity.ListEntity item) {
        String Ttime = DateUtils.timedate(item.getCreateTime() + "");
        String Stime = DateUtils.timedate(item.getVerifyTime() + "");

        TextView add_keshi = helper.getView(R.id.tv_yejilist_addkeshiyeji);
        TextView add_yizhu = helper.getView(R.id.tv_yejilist_addyizhu);
        LinearLayout right = helper.getView(R.id.right);
        helper.setText(R.id.tv_yeji_iller, mContext.getResources().getString(R.string.huajia_illername, item.getPatientName() + ""))
                .setText(R.id.tv_yeji_tijiao_time, mContext.getResources().getString(R.string.yeji_tijiao_time, Ttime))
                .setText(R.id.tv_yeji_shenhe_time, mContext.getResources().getString(R.string.yeji_shenhe_time, Stime))
                .addOnClickListener(R.id.tv_yejilist_addkeshiyeji)
                .addOnClickListener(R.id.tv_yejilist_addyizhu)
                .addOnClickListener(R.id.content);
        // Each branch sets visibility, text and enabled state explicitly, because holders are
        // reused across rows and would otherwise keep the previous record's state.
        if (item.getIsSimple() == 3) {
            right.setVisibility(View.VISIBLE);
            // The assistant action applies only to codes 3, 4, 8 and 10; other codes hide the
            // button.
            if (item.getTreatId() == LAIYUAN_CHUZHEN || item.getTreatId() == LAIYUAN_FUZHEN_LAIYUAN || item.getTreatId() == LAIYUAN_FUZHEN_YOUJI || item.getTreatId() == YUANCHENG_FUZHEN_LAIYUAN) {
                if (item.getIsDoctHelp() == 1) {
                    add_yizhu.setVisibility(View.VISIBLE);
                    add_yizhu.setText("已添加医助");
                    add_yizhu.setEnabled(false);
                } else if (item.getIsDoctHelp() == 0) {//去添加医助
                    // Threshold example: paidMoney of 12000 or more enables 添加医助, while 8000 shows
                    // a disabled 无医助业绩.
                    if (item.getPaidMoney() >= 12000) {
                        add_yizhu.setVisibility(View.VISIBLE);
                        add_yizhu.setText("添加医助");
                        add_yizhu.setEnabled(true);
                    } else {
                        add_yizhu.setVisibility(View.VISIBLE);
                        add_yizhu.setText("无医助业绩");
                        add_yizhu.setEnabled(false);
                    }
                }
            } else {
                add_yizhu.setVisibility(View.GONE);
            }
            // Existing detail text takes priority over treatId and marks the department button
            // done and disabled. Without detail, codes 1, 2, 3, 4, 6, 7, 8 and 10 enable it, while
            // 5, 11 and unknown codes hide it.
            if (!TextUtils.isEmpty(item.getDetail())) {
                add_keshi.setVisibility(View.VISIBLE);
                add_keshi.setEnabled(false);
                add_keshi.setText("已添加科室业绩");
            } else if (item.getTreatId() == LAIYUAN_CHUZHEN || item.getTreatId() == LAIYUAN_FUZHEN_LAIYUAN
                    || item.getTreatId() == LAIYUAN_FUZHEN_YOUJI || item.getTreatId() == YUANCHENG_FUZHEN_LAIYUAN
                    || item.getTreatId() == YUANCHENG_CHUZHEN || item.getTreatId() == YUANCHENG_FUZHEN || item.getTreatId() == GUAHAOFEI || item.getTreatId() == GOUTONGFEI) {
                add_keshi.setEnabled(true);
                add_keshi.setText("添加科室业绩");
                add_keshi.setVisibility(View.VISIBLE);
            } else {
                add_keshi.setVisibility(View.GONE);
            }
            // Assistant-commission rows (code 5) hide the panel again after it was shown above,
            // and display doctHelpAward instead of paidMoney.
            if (item.getTreatId() == YIZHU) {
                right.setVisibility(View.GONE);
                helper.setText(R.id.tv_yeji_jine, mContext.getResources().getString(R.string.yizhu_ticheng, item.getDoctHelpAward() + ""));
            } else {
                right.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_yeji_jine, mContext.getResources().getString(R.string.yeji_jine, item.getPaidMoney() + ""));
            }
            helper.setText(R.id.tv_yeji_type, mContext.getResources().getString(R.string.yeji_type, typeName(item.getTreatId())));

            TextView tv_guahaofei = helper.getView(R.id.tv_yejilist_guanLianGuaHaoFei);
            // The registration-fee link appears only for first-visit codes 1 and 3. A positive
            // appointAward marks it as already linked, and only the unlinked state registers its
            // click.
            if (item.getTreatId() == YUANCHENG_CHUZHEN || item.getTreatId() == LAIYUAN_CHUZHEN) {
                if (item.getAppointAward() > 0) {
                    tv_guahaofei.setVisibility(View.VISIBLE);
                    tv_guahaofei.setText("已关联挂号费");
                    tv_guahaofei.setEnabled(false);
                } else {
                    tv_guahaofei.setVisibility(View.VISIBLE);
                    tv_guahaofei.setText("关联挂号费");
                    tv_guahaofei.setEnabled(true);
                    helper.addOnClickListener(R.id.tv_yejilist_guanLianGuaHaoFei);
                }
            } else {
                tv_guahaofei.setVisibility(View.GONE);
            }
        } else {
            // Outside isSimple 3 no action is offered; only amount and type are set, and code 5
            // again shows doctHelpAward instead of paidMoney.
            right.setVisibility(View.GONE);
            helper.setText(R.id.tv_yeji_jine, item.getTreatId() == YIZHU
                    ? mContext.getResources().getString(R.string.yizhu_ticheng, item.getDoctHelpAward() + "")
                    : mContext.getResources().getString(R.string.yeji_jine, item.getPaidMoney() + ""));
            helper.setText(R.id.tv_yeji_type, mContext.getResources().getString(R.string.yeji_type, typeName(item.getTreatId())));
        }
    }

    /**
     * Maps codes 5, 6, 7 and 11 to their own labels; every other code, including 1, 2, 3, 4, 8 and
     * 10, falls through to 划价. Example: treatId 3 gives 划价.
     */
    private String typeName(int treatId) {
        switch (treatId) {
            case YIZHU:
                return "医助";
            case GUAHAOFEI:
                return "挂号费";
            case GOUTONGFEI:
                return "沟通费";
            case MENZHEN:
                return "门诊";
            default:
                return "划价";
        }
    }
}
