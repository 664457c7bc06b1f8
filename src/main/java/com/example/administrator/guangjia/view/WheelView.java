package com.example.administrator.guangjia.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直滚动的一列文字，一次显示 3 行，中间一行为选中项，停下时对齐到最近一行。
 * 首尾各垫 1 个空行（OFFSET），所以回调里的 selectedIndex = 选项在列表中的下标 + 1。
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }

    /** 首尾空行数 */
    private static final int OFFSET = 1;
    private static final int DISPLAY_COUNT = OFFSET * 2 + 1;

    private final LinearLayout mViews;
    private final List<String> mItems = new ArrayList<>();
    private OnWheelViewListener mListener;
    private int mItemHeight;
    private int mSelectedIndex = OFFSET;
    private int mLastScrollY = -1;

    private final Runnable mScrollChecker = new Runnable() {
        @Override
        public void run() {
            if (mItemHeight == 0) {
                return;
            }
            int y = getScrollY();
            if (y != mLastScrollY) {
                // 还在惯性滚动，稍后再看
                mLastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            int index = Math.round((float) y / mItemHeight);
            mLastScrollY = -1;
            smoothScrollTo(0, index * mItemHeight);
            select(index + OFFSET);
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        mViews = new LinearLayout(context);
        mViews.setOrientation(LinearLayout.VERTICAL);
        addView(mViews);
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
    }

    /** 设置选项 */
    public void setItems(List<String> list) {
        mItems.clear();
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        mItems.addAll(list);
        for (int i = 0; i < OFFSET; i++) {
            mItems.add("");
        }
        mViews.removeAllViews();
        for (String item : mItems) {
            TextView tv = new TextView(getContext());
            tv.setText(item);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            mViews.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, mItemHeight));
        }
        refreshColors();
        requestLayout();
    }

    /** 选中列表中第 position 项（不含空行的下标） */
    public void setSeletion(int position) {
        mSelectedIndex = position + OFFSET;
        refreshColors();
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(0, position * mItemHeight);
            }
        });
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * DISPLAY_COUNT, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            mLastScrollY = getScrollY();
            removeCallbacks(mScrollChecker);
            postDelayed(mScrollChecker, 50);
        }
        return handled;
    }

    @Override
    public void fling(int velocityY) {
        // 慢一点，便于停在想要的那一行
        super.fling(velocityY / 3);
    }

    private void select(int index) {
        int max = mItems.size() - 1 - OFFSET;
        if (index < OFFSET) {
            index = OFFSET;
        } else if (index > max) {
            index = max;
        }
        mSelectedIndex = index;
        refreshColors();
        if (mListener != null && index >= 0 && index < mItems.size()) {
            mListener.onSelected(mSelectedIndex, mItems.get(mSelectedIndex));
        }
    }

    private void refreshColors() {
        for (int i = 0; i < mViews.getChildCount(); i++) {
            ((TextView) mViews.getChildAt(i)).setTextColor(i == mSelectedIndex ? Color.BLACK : Color.LTGRAY);
        }
    }
}
