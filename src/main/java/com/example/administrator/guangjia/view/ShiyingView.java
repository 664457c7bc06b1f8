/*
 * Grid container that places visible children in rows of line_child_size equal-width cells, each
 * line_hight pixels tall, and skips GONE children. onMeasure counts the visible children to size
 * its height in whole rows and saves the measure specs. onLayout reuses those specs when measuring
 * each child, so a measure pass must come before layout.
 */
package com.example.administrator.guangjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class ShiyingView extends ViewGroup {
    int line_child_size=3;
    int line_hight=260;
    public ShiyingView(Context context) {
        super(context);
    }
    public ShiyingView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public ShiyingView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    /**
     * The size must be positive, because both the measure and layout passes divide by it.
     */
    public void setLine_child_size(int size){
        this.line_child_size = size;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int child_size = getChildCount();
        int parent_wifth = getWidth();
        int child_width = parent_wifth/line_child_size;
        int current_l;
        current_l = 0;
        Log.i("shiyingview",child_size+"");
        int realsize = 0;

        for(int i=0;i<child_size;i++){
            View temp = getChildAt(i);
            measureChild(temp, pwidthMeasureSpec, pheightMeasureSpec);
            if(temp.getVisibility()!=View.GONE ) {
                // realsize counts only placed children, so a GONE child leaves no gap. Each time
                // realsize reaches a multiple of the column count, x resets to the left edge and
                // the row index realsize / line_child_size advances.
                if (realsize % line_child_size == 0) {
                    current_l = 0;
                }
                ViewGroup.LayoutParams layoutParams = temp.getLayoutParams();
                // The child's layout params are overwritten with the cell size, so any width or
                // height set in XML is replaced.
                layoutParams.width = child_width;
                layoutParams.height = line_hight;
                temp.setLayoutParams(layoutParams);
                // For example, with 3 columns and a width of 900, the fifth visible child
                // (realsize 4) gets row 1 and the bounds 300, 260, 600, 520.
                temp.layout((int) current_l, realsize / line_child_size * line_hight, current_l + child_width, (realsize / line_child_size + 1) * line_hight);
                Log.i("onLayout", "l:" + current_l + "t:" + i / line_child_size * line_hight + "r:" + (current_l + child_width) + "b:" + (i / line_child_size + 1) * line_hight);
                current_l += child_width;
                realsize++;
            }
        }
    }
    int pwidthMeasureSpec,pheightMeasureSpec;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int realsize=0;
        for(int i=0;i<getChildCount();i++){
            if(getChildAt(i).getVisibility()!=View.GONE){
                realsize ++;
            }
        }
        Log.i("sethight0","sss");
        int size_w = MeasureSpec.getSize(widthMeasureSpec);
        // Height is rounded up to whole rows, so 7 visible children in 3 columns need 3 rows, or
        // 780 pixels. Width is taken from the spec size whatever the mode.
        if(realsize%line_child_size ==0) {

            setMeasuredDimension(size_w, line_hight * (realsize / line_child_size));
            Log.i("sethight1",line_hight * (realsize / line_child_size)+"");
        }
        else {
            setMeasuredDimension(size_w, line_hight * (realsize / line_child_size + 1));
            Log.i("sethight2",line_hight * (realsize / line_child_size + 1)+"");
        }
        pwidthMeasureSpec = widthMeasureSpec;
        pheightMeasureSpec = heightMeasureSpec;
    }
}
