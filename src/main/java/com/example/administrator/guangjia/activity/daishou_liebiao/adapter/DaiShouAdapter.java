/*
 * Binds one list row per ListEntity item by turning the numeric treat id and the status string
 * into labels, formatting the creation time, and filling eight text views through string resources
 * that each take one argument. BaseQuickAdapter calls convert once per shown row, so all work is
 * per item and no state is kept beyond the four status constants.
 */
package com.example.administrator.guangjia.activity.daishou_liebiao.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.daishou_liebiao.bean.DaiShouListBean;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;

import java.util.List;

public class DaiShouAdapter extends BaseQuickAdapter<DaiShouListBean.DataEntity.ListEntity, BaseViewHolder> {


    //未提交，提交后未审核，需要审核
    private final String SHENHE_XUAYAO = "verify";
    //审核已通过
    private final String SHENHE_TONGGUO = "verified";
    //审核未通过
    private final String SHENHE_WEITONGGUO = "notverify";
    //审核异常
    private final String SHENHE_YICHANG = "error";

    public DaiShouAdapter(@LayoutRes int layoutResId, @Nullable List<DaiShouListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DaiShouListBean.DataEntity.ListEntity item) {
        String treatName = "";
        // Ids 1 to 8, 10 and 11 each map to a label, several of them to the same one; 9 and any
        // other id fall to the default label, so a treat id of 9 shows the default.
        switch (item.getTreatId()) {
            case 1:
                treatName = "远程初诊";
                break;

            case 2:
                treatName = "远程复诊";
                break;

            case 3:
                treatName = "来院初诊";
                break;

            case 4:
                treatName = "来院复诊(来院)";
                break;

            case 5:
                treatName = "接诊";
                break;

            case 6:
                treatName = "远程初诊";
                break;

            case 7:
                treatName = "挂号费";
                break;

            case 8:
                treatName = "远程初诊";
                break;

            case 10:
                treatName = "远程初诊";
                break;
            case 11:
                treatName = "远程初诊";
                break;

            default:
                treatName = "暂无";
                break;
        }

        String shenheStatus = "";//审核状态
        // A String switch compares with equals, so a status of verified picks the passed label; a
        // status matching none of the four leaves the label empty, and a null status makes the
        // switch throw NullPointerException.
        switch (item.getStatus()) {
            case SHENHE_WEITONGGUO:
                shenheStatus = "审核未通过";
                break;

            case SHENHE_YICHANG:
                shenheStatus = "审核异常";
                break;

            case SHENHE_XUAYAO:
                shenheStatus = "需要审核";
                break;

            case SHENHE_TONGGUO:
                shenheStatus = "审核通过";
                break;
        }

        // Concatenating with an empty string gives the text form of the creation time, with null
        // becoming the text null, before DateUtils.timedate turns it into the submit-time text.
        String signDate = item.getCreateTime() + "";
        final String timedate = DateUtils.timedate(signDate);//代收时间

        // Each value goes into its own format resource through mContext; the + "" on five values
        // shows a null as the text null, while the team name is passed as it is.
        helper.setText(R.id.tv_item_ds_paint_name, mContext.getResources().getString(R.string.tv_huanzhe, item.getPatientName() + ""))
                .setText(R.id.tv_item_ds_tijiao_ren, mContext.getResources().getString(R.string.tv_tijiaoren, item.getRealName() + ""))
                .setText(R.id.tv_item_ds_yishou_jine, mContext.getResources().getString(R.string.tv_yishou_jine, item.getPaidMoney() + ""))
                .setText(R.id.tv_item_ds_daishou_jine, mContext.getResources().getString(R.string.tv_daishou_jine, item.getDiscountMoney() + ""))
                .setText(R.id.tv_item_ds_jiuzhen_type, mContext.getResources().getString(R.string.tv_jiuzhenleixing, treatName))
                .setText(R.id.tv_item_ds_shenhe_status, mContext.getResources().getString(R.string.tv_shenhe_status, shenheStatus))
                .setText(R.id.tv_item_ds_tijiao_time, mContext.getResources().getString(R.string.tv_tijiao_time, timedate))
                .setText(R.id.tv_item_ds_zhanqu, mContext.getResources().getString(R.string.tv_zhanqu_name, item.getTeamName()));


    }

}
