/*
 * Binds each ClassifyBean into a classification row: the bean's type becomes the label text, and
 * its color flag sets the background of the home_back view. BaseQuickAdapter owns the data list
 * and calls convert for each row it shows.
 */
package com.example.administrator.guangjia.adpater;

import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.ClassifyBean;

import java.util.List;

public class HomeclassificationAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {



    public HomeclassificationAdapter(@LayoutRes int layoutResId, @Nullable List<ClassifyBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {
        helper.setText(R.id.classification_default, item.getType());
        // A flag of 1 gets the first colour. 0 and every other value get the second colour, so a
        // reused row always has its background reset.
        if (item.getColor()==1) {
            helper.getView(R.id.home_back).setBackgroundColor(Color.parseColor("#ff6600"));
        } else if (item.getColor()==0)
        {
            helper.getView(R.id.home_back).setBackgroundColor(Color.parseColor("#99ffff"));
        }else {
            helper.getView(R.id.home_back).setBackgroundColor(Color.parseColor("#99ffff"));
        }
    }

}
