package com.example.administrator.guangjia.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 按屏幕宽度等比缩放界面：布局以 dp/sp 写成，按 BASE_SCREEN_WIDTH（320 dp）宽的屏幕设计，
 * init 记下当前屏宽（dp）与设计宽的比例，scale 把一棵 View 树里固定的像素尺寸
 * （宽高、外边距、内边距、文字大小）都乘以这个比例。
 */
public class SupportMultipleScreensUtil {
    public static final int BASE_SCREEN_WIDTH = 320;
    private static float scaleValue = 1f;

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = (int) (Math.min(dm.widthPixels, dm.heightPixels) / dm.density);
        if (width > 0) {
            scaleValue = width / (float) BASE_SCREEN_WIDTH;
        }
    }

    /**
     * 缩放 view 及其全部子 View。
     */
    public static void scale(View view) {
        if (view == null || scaleValue == 1f) {
            return;
        }
        scaleView(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i));
            }
        }
    }

    private static void scaleView(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0) {
                lp.width = (int) (lp.width * scaleValue);
            }
            if (lp.height > 0) {
                lp.height = (int) (lp.height * scaleValue);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.leftMargin = (int) (mlp.leftMargin * scaleValue);
                mlp.topMargin = (int) (mlp.topMargin * scaleValue);
                mlp.rightMargin = (int) (mlp.rightMargin * scaleValue);
                mlp.bottomMargin = (int) (mlp.bottomMargin * scaleValue);
            }
            view.setLayoutParams(lp);
        }
        view.setPadding((int) (view.getPaddingLeft() * scaleValue), (int) (view.getPaddingTop() * scaleValue),
                (int) (view.getPaddingRight() * scaleValue), (int) (view.getPaddingBottom() * scaleValue));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scaleValue);
        }
    }
}
