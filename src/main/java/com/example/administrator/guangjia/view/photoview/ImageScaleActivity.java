/*
 * 图片浏览: pages through the pictures of the "urlList" extra (addresses on the picture server),
 * starting at index "currentItem" (0 when absent). Each page zooms by pinch or double tap;
 * tv_index shows the place, e.g. "2/3". Back closes it.
 */
package com.example.administrator.guangjia.view.photoview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageScaleActivity extends BaseActivity {

    private ViewPager viewpager;
    private TextView tvIndex;
    private List<String> urlList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_scale);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        urlList = getIntent().getStringArrayListExtra("urlList");
        if (urlList == null) {
            urlList = new ArrayList<>();
        }
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        viewpager.setAdapter(new ImageAdapter());
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (currentItem > 0 && currentItem < urlList.size()) {
            viewpager.setCurrentItem(currentItem);
        }
        showIndex(viewpager.getCurrentItem());
    }

    private void showIndex(int position) {
        tvIndex.setText(urlList.isEmpty() ? "" : (position + 1) + "/" + urlList.size());
    }

    /**
     * One zoomable PhotoView per address; pages are made when the pager asks and dropped when it
     * lets them go.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImageScaleActivity.this);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(ImageScaleActivity.this).load(urlList.get(position)).placeholder(R.drawable.me_3).dontAnimate().into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
