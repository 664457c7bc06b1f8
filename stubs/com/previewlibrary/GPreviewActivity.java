/*
 * Stand-in for the picture viewer of the preview library (com.previewlibrary), which no registry
 * serves. Started by GPreviewBuilder.start(): shows the given pictures full screen, one a page in
 * a ViewPager that opens on the chosen one, drawn by the loader given to ZoomMediaLoader (by Glide
 * where none was given), with the page shown as dots or as "2/5" below. A tap closes it; with drag
 * on, a picture dragged up or down follows the finger, shrinks toward the given scale and closes
 * the viewer once dragged a quarter of its height.
 */
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.ArrayList;

public class GPreviewActivity extends Activity {

    static final String EXTRA_URLS = "com.previewlibrary.urls";
    static final String EXTRA_INDEX = "com.previewlibrary.index";
    static final String EXTRA_DRAG = "com.previewlibrary.drag";
    static final String EXTRA_DRAG_SCALE = "com.previewlibrary.drag_scale";
    static final String EXTRA_INDICATOR = "com.previewlibrary.indicator";

    private ArrayList<String> urls;
    private boolean drag;
    private float dragScale;
    private boolean dots;
    private FrameLayout root;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        drag = getIntent().getBooleanExtra(EXTRA_DRAG, false);
        dragScale = getIntent().getFloatExtra(EXTRA_DRAG_SCALE, 1f);
        dots = GPreviewBuilder.IndicatorType.Dot.name().equals(getIntent().getStringExtra(EXTRA_INDICATOR));

        root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PicturePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        int index = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_INDEX, 0), urls.size() - 1));
        pager.setCurrentItem(index, false);
        showIndicator(index);
    }

    private void showIndicator(int position) {
        if (urls.isEmpty()) {
            indicator.setText("");
        } else if (dots) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < urls.size(); i++) {
                sb.append(i == position ? "●" : "○");
                if (i < urls.size() - 1) {
                    sb.append(' ');
                }
            }
            indicator.setText(sb.toString());
        } else {
            indicator.setText((position + 1) + "/" + urls.size());
        }
    }

    private class PicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(GPreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) {
                loader.displayImage(GPreviewActivity.this, urls.get(position), image);
            } else {
                Glide.with(GPreviewActivity.this).load(urls.get(position)).into(image);
            }
            image.setOnTouchListener(new DragToClose());
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** A tap closes the viewer; with drag on, so does a long enough drag up or down. */
    private class DragToClose implements View.OnTouchListener {
        private final int slop = ViewConfiguration.get(GPreviewActivity.this).getScaledTouchSlop();
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (drag && Math.abs(dy) > slop && v.getHeight() > 0) {
                        float fraction = Math.min(1f, Math.abs(dy) / v.getHeight());
                        float scale = 1f - (1f - dragScale) * fraction;
                        v.setTranslationY(dy);
                        v.setScaleX(scale);
                        v.setScaleY(scale);
                        root.getBackground().setAlpha((int) (255 * (1f - fraction)));
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                        finish();
                    } else if (drag && Math.abs(dy) > v.getHeight() / 4f) {
                        finish();
                    } else {
                        restore(v);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    restore(v);
                    return true;
                default:
                    return true;
            }
        }

        private void restore(View v) {
            v.animate().translationY(0).scaleX(1f).scaleY(1f).start();
            root.getBackground().setAlpha(255);
        }
    }
}
