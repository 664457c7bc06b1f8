/*
 * Binds each withdrawal record to a row, filling the patient name and the monthly award into
 * format strings and turning the numeric withdrawal state into a coloured label: 0 red "未提现", 1
 * green "已提现", 2 orange "提现中".
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian.bean.TiXianListBean;

import java.util.List;

public class TiXianListAdapter extends BaseQuickAdapter<TiXianListBean.DataEntity.ListEntity,BaseViewHolder>{

    public TiXianListAdapter(@LayoutRes int layoutResId, @Nullable List<TiXianListBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TiXianListBean.DataEntity.ListEntity item) {
        // Appending "" turns the values into strings, so a null name or award is shown as "null"
        // inside the format.
        helper.setText(R.id.tv_tixian_paintName,mContext.getResources().getString(R.string.tv_huanzhe,item.getPatientName()+""))
                .setText(R.id.tv_tixian_tiXianJinE,mContext.getResources().getString(R.string.ticheng_yeji,item.getMonthAward()+""));
        TextView mTiXianStatus = helper.getView(R.id.tv_tixixn_status);
        // A value other than 0, 1 or 2 sets neither the status text nor its colour, so the view
        // keeps whatever it held before.
        if (item.getIsWithdrawals() == 0){
            mTiXianStatus.setText("未提现");
            mTiXianStatus.setTextColor(mContext.getResources().getColor(R.color.holo_red_light));
        }else if (item.getIsWithdrawals() == 1){
            mTiXianStatus.setText("已提现");
            mTiXianStatus.setTextColor(mContext.getResources().getColor(R.color.holo_green_light));
        }else if (item.getIsWithdrawals() == 2){
            mTiXianStatus.setText("提现中");
            mTiXianStatus.setTextColor(mContext.getResources().getColor(R.color.holo_orange_light));

        }
    }
}
