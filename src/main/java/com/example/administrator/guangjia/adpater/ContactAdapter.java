package com.example.administrator.guangjia.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.A_koukuan;

import java.util.List;

/**
 * Rows of the indexed deduction-item list (JwProjectActivity's IndexableLayout): one row per item,
 * showing its name.
 */
public class ContactAdapter extends BaseQuickAdapter<A_koukuan.InfoBean, BaseViewHolder> {

    public ContactAdapter(@Nullable List<A_koukuan.InfoBean> data) {
        super(R.layout.item_liandong1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, A_koukuan.InfoBean item) {
        helper.setText(R.id.name, item.getItemName());
    }
}
