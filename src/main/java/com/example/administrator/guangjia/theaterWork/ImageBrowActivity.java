/*
 * 查看大图: shows the one picture named by the "pic" extra (an address on the picture server, or a
 * local path) over the whole screen, with pinch and double-tap zoom. Back closes it.
 */
package com.example.administrator.guangjia.theaterWork;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;
import com.example.administrator.guangjia.util.ToastUtil;

import uk.co.senab.photoview.PhotoView;

public class ImageBrowActivity extends BaseActivity {

    private PhotoView ivPic;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_brow);
        ivPic = (PhotoView) findViewById(R.id.iv_pic);
        String pic = getIntent().getStringExtra("pic");
        if (TextUtils.isEmpty(pic)) {
            ToastUtil.showToast("没有图片");
            return;
        }
        // Loaded whole (no crop), so the zoom starts from the full picture.
        Glide.with(this).load(pic).placeholder(R.drawable.me_3).dontAnimate().into(ivPic);
    }
}
