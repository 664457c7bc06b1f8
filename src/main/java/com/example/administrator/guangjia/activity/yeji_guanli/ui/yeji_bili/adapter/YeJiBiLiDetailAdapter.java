/*
 * Binds each performance detail row to the item layout. Each row gets a circular avatar loaded
 * with Glide, plus the name, treatment type, total and paid amounts, four award amounts and a
 * date, with each text filled in from a string resource.
 */
package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili.adapter;

import android.graphics.Bitmap;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.DateUtils;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili.bean.YeJiBiLiDetailBean;

import java.util.List;

/**
 * 业绩明细的adapter
 */
public class YeJiBiLiDetailAdapter extends BaseQuickAdapter<YeJiBiLiDetailBean.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * The activity passes its own dataList here, and BaseQuickAdapter keeps it as the adapter's
     * data.
     */
    public YeJiBiLiDetailAdapter(@LayoutRes int layoutResId, @Nullable List<YeJiBiLiDetailBean.DataEntity.ListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YeJiBiLiDetailBean.DataEntity.ListEntity item) {
        // The four awards are doubles that become text through + "", so 12.5 shows as "12.5" and
        // 10 shows as "10.0".
        double ticheng_guahaofei = item.getAppointAward();
        double ticheng_goutongfei = item.getChatAward();
        double ticheng_yizhu = item.getDoctHelpAward();
        double ticheng_yeji = item.getTreatAward();
        // createTime is turned into a string before DateUtils.timedate formats it for the date
        // field.
        String date = DateUtils.timedate(item.getCreateTime() + "");
        // The avatar URL is picHead followed directly by the item's headImage path, with no
        // separator added between them.
        String imgUrl = com.example.administrator.guangjia.util.UrlUtil.picHead + item.getHeadImage();
        // The image is loaded as a Bitmap so the custom target below can wrap it. Both the
        // placeholder and the error image use me_3, and dontAnimate sets the image without a
        // transition.
        Glide.with(mContext).load(imgUrl)
                .asBitmap()
                .dontAnimate()
                .placeholder(R.drawable.me_3)
                .error(R.drawable.me_3)
                .centerCrop()
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.iv_yejibilidetail_icon)) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ((ImageView) helper.getView(R.id.iv_yejibilidetail_icon)).setImageDrawable(circularBitmapDrawable);
                    }
                });
        // Each text uses a string resource with one placeholder, filled with the item's value.
        // Amounts are joined with "", so a double such as 300 appears as "300.0".
        helper.setText(R.id.tv_yejibilidatail_name, item.getRealName())
                .setText(R.id.tv_yejibilidatail_yejitype, mContext.getResources().getString(R.string.type, item.getTreatName()))
                .setText(R.id.tv_yejibilidatail_totalMoney, mContext.getResources().getString(R.string.total_money, item.getTotalMoney() + ""))
                .setText(R.id.tv_yejibilidatail_payMoney, mContext.getResources().getString(R.string.pay_money, item.getPaidMoney() + ""))
                .setText(R.id.tv_yejibilidatail_ticheng_goutongfei, mContext.getResources().getString(R.string.ticheng_goutongfei, ticheng_goutongfei + ""))
                .setText(R.id.tv_yejibilidatail_ticheng_guahaofei, mContext.getResources().getString(R.string.ticheng_guahaofei, ticheng_guahaofei + ""))
                .setText(R.id.tv_yejibilidatail_ticheng_yizhu, mContext.getResources().getString(R.string.ticheng_yizhu, ticheng_yizhu + ""))
                .setText(R.id.tv_yejibilidatail_ticheng_yeji, mContext.getResources().getString(R.string.ticheng_yeji, ticheng_yeji + ""))
                .setText(R.id.tv_yejibilidatail_date, date);
    }
}
