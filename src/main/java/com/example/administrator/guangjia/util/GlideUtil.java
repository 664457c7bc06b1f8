/*
 * Loads images into ImageViews through Glide, always using the application context from
 * MyApplication rather than any caller's context. The two methods that take a placeholder resource
 * treat a null URL, or one shorter than five characters, as missing. In that case they set the
 * placeholder directly instead of starting a request. The other two methods pass the URL to Glide
 * unchecked.
 */
package com.example.administrator.guangjia.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.MyApplication;
import com.example.administrator.guangjia.tool.GlideCircleTransform;
import com.example.administrator.guangjia.tool.GlideRoundTransform;

public class GlideUtil {

    public static void GlideImage(String url,ImageView v,int overImg){
        final Context context= MyApplication.getMyContext();
        if (url!=null&&url.length()>=5){
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(overImg)
                    .dontAnimate()
                    .into(v);
        }else {
            /*加载占位符*/
            v.setImageResource(overImg);
        }
    }
    public static void GlideImageForYuan(String url,ImageView v,int overImg,int jiaodu){
        final Context context= MyApplication.getMyContext();
        if (url!=null&&url.length()>=5){
            // A corner value of exactly 90 selects the circular transform. Any other value, for
            // example 10, is passed to the rounded-corner transform as its second argument.
            if(90==jiaodu){
                Glide.with(context).load(url)

                        .placeholder(overImg)
                        .transform(new GlideCircleTransform(context))
                        .into(v);
            }else{
                Glide.with(context).load(url)
                        .placeholder(overImg)
                        .transform(new GlideRoundTransform(context,jiaodu))
                        .into(v);
            }
        }else {
            /*加载占位符*/
            v.setImageResource(overImg);
        }
    }
    /*加载普通图片*/
    public static void GlideImage(String url,ImageView v){
        final Context context= MyApplication.getMyContext();
        // Unlike the overload above, there is no length check and no placeholder, so a null or
        // empty URL goes straight to Glide.
        Glide.with(context).load(url).centerCrop().into(v);

    }/*加载默认图片*/
    public static void GlideImageDefault(String url,ImageView v){
        final Context context= MyApplication.getMyContext();
        Glide.with(context).load(url).into(v);
    }




}
