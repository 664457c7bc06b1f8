/*
 * Shows a member row with a display name built from real name and user name, and the member's team
 * name in the second text slot.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.MemberBean;

import java.util.List;

public class ZuYuanListAdapter extends BaseQuickAdapter<MemberBean, BaseViewHolder> {
    public ZuYuanListAdapter(@LayoutRes int layoutResId, @Nullable List<MemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {

        // TextUtils.isEmpty treats null and "" alike. With a real name the row reads
        // realName(userName), for example A and a01 give A(a01); otherwise only the user name is
        // shown.
        if(!TextUtils.isEmpty(item.getRealName())){
            helper.setText(R.id.tv_item_fang_son_name,item.getRealName()+"("+item.getUserName()+")");
        }else {
            helper.setText(R.id.tv_item_fang_son_name,item.getUserName());
        }

        helper.setText(R.id.tv_item_fang_father_name, item.getTeamName());
    }
}
