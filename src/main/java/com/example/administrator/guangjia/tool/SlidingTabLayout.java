package com.example.administrator.guangjia.tool;

import android.content.Context;
import android.util.AttributeSet;

import com.example.administrator.guangjia.view.PagerSlidingTabStrip;

/**
 * ViewPager 的标签栏（标签平分宽度），可设置选中指示条和分隔线的颜色。
 */
public class SlidingTabLayout extends PagerSlidingTabStrip {

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setShouldExpand(true);
    }

    /** 选中指示条的颜色（用第一个） */
    public void setSelectedIndicatorColors(int... colors) {
        if (colors.length > 0) {
            setIndicatorColor(colors[0]);
        }
    }

    /** 标签分隔线的颜色（用第一个） */
    public void setDividerColors(int... colors) {
        if (colors.length > 0) {
            setDividerColor(colors[0]);
        }
    }
}
