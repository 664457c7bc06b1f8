package com.example.administrator.guangjia.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.guangjia.R;
import com.previewlibrary.loader.IZoomMediaLoader;

/**
 * 大图预览（com.previewlibrary）用的图片加载器：用 Glide 把地址或文件路径的图片显示出来。
 */
public class TestImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .error(R.drawable.me_3)
                .fitCenter()
                .into(imageView);
    }
}
