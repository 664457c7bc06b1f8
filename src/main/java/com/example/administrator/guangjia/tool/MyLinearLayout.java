package com.example.administrator.guangjia.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单里的一行选择项：左边标题，右边选中的结果和箭头，整行可点击。
 */
public class MyLinearLayout extends LinearLayout {

    private final TextView mTitle;
    private final TextView mResult;

    public MyLinearLayout(Context context) {
        this(context, null);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mResult = new TextView(context);
        mResult.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mResult.setPadding(pad, 0, pad, 0);
        TextView arrow = new TextView(context);
        arrow.setText(">");
        row.addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(mResult, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
    }

    /** 标题 */
    public void set_textTitle(String title) {
        mTitle.setText(title);
    }

    /** 选中的结果 */
    public void set_textResult(String result) {
        mResult.setText(result);
    }
}
