/*
 * Binds each ranking entry into a row layout that also carries count and withdrawal views, and
 * this adapter hides all of those on every bind. After that reset, convert shows a circular avatar
 * only when the item is flagged as a member ranking, and shows the amount only when isKuaiJi is
 * true. The department name and a click on the content view are set in both branches. Row clicks
 * therefore reach the host through the adapter's child-click listener.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.adapter;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.bean.YeJiTongJiBean;

import java.util.List;

public class YeJiPaiHangBangAdapter extends BaseQuickAdapter<YeJiTongJiBean.DataEntity.ListEntity, BaseViewHolder> {


    public YeJiPaiHangBangAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiTongJiBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YeJiTongJiBean.DataEntity.ListEntity item) {

        final ImageView iv_icon = helper.getView(R.id.iv_zuyuan_icon);
        View yitixian = helper.getView(R.id.tv_bumen_yitixian);
        View weitixian = helper.getView(R.id.tv_bumen_weitixian);
        View  lin_tixian = helper.getView(R.id.lin_tixain);
        // Rows are recycled, so every optional view is set to GONE or VISIBLE on each bind;
        // skipping one would leave the state of an earlier item on screen.
        helper.getView(R.id.tv_bumen_num).setVisibility(View.GONE);
        yitixian.setVisibility(View.GONE);
        weitixian.setVisibility(View.GONE);
        lin_tixian.setVisibility(View.GONE);


        if(item.isZuYuanPaiHangBang()){
            iv_icon.setVisibility(View.VISIBLE);

            // The item URL is appended to UrlUtil.picHead, so getUrl is used as a path relative to
            // that prefix.
            String icon_url = com.example.administrator.guangjia.util.UrlUtil.picHead+item.getUrl();
            // me_3 shows while loading and when loading fails. The bitmap is center-cropped before
            // setResource rounds it.
            Glide.with(mContext).load(icon_url).asBitmap().dontAnimate().placeholder(R.drawable.me_3).error(R.drawable.me_3).centerCrop().
                    into(new BitmapImageViewTarget(iv_icon) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Wrapping the bitmap in a circular RoundedBitmapDrawable clips it to
                            // a circle, instead of letting the target set the square bitmap
                            // directly.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            iv_icon.setImageDrawable(circularBitmapDrawable);
                        }
                    });



        }else {
            iv_icon.setVisibility(View.GONE);

        }

        View jine = helper.getView(R.id.tv_bumen_jine);
        // The amount text is only filled in this branch; in the other branch the view is hidden,
        // so its stale text is never visible.
        if(item.isKuaiJi()){
            jine.setVisibility(View.VISIBLE);


            helper.setText(R.id.tv_bumen_name,""+item.getDname())
                    .setText(R.id.tv_bumen_jine,mContext.getResources().getString(R.string.yeji_jine,""+item.getMoney()))
                    .addOnClickListener(R.id.content);
        }else {
            jine.setVisibility(View.GONE);

            helper.setText(R.id.tv_bumen_name,""+item.getDname())
                    .addOnClickListener(R.id.content);
        }


    }
}
