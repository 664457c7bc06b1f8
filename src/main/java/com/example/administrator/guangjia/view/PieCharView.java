/*
 * Draws a three-slice pie showing how many values fall below 60, from 60 to under 80, and at 80 or
 * above, with one text legend line per slice. setData copies the numbers, initDegree turns them
 * into counts and sweep angles, and a redraw is posted. onSizeChanged builds the fixed 400-pixel
 * oval that onDraw fills after painting a translucent grey background.
 */
package com.example.administrator.guangjia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PieCharView extends View {
    private int mWidth;
    private int mHeight;
    private RectF oval;
    private Paint mPaint;

    /**
     * listRange holds the per-bucket counts and listDegree the matching sweep angles; both are
     * index-aligned with paintColors, pieName and rangeString.
     */
    private List<Integer> listRange = new ArrayList<>();
    private List<Integer> listNunber = new ArrayList<>();
    private List<Float> listDegree = new ArrayList<>();
    private int[] paintColors;
    private String[] pieName;
    private String[] rangeString;

    public PieCharView(Context context) {
        this(context, null);
    }

    public PieCharView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieCharView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Each array needs at least three entries, because drawArcView indexes them by bucket. The
     * numbers are copied into this view's own list, so later changes to the caller's list do not
     * alter the chart.
     */
    public void setData(List<Integer> listNunber,int[] paintColors,String[] pieName,String[] rangeString) {
        this.rangeString = rangeString;
        this.pieName = pieName;
        this.listNunber.clear();
        this.listNunber.addAll(listNunber);
        this.paintColors = paintColors;
        initDegree();
        postInvalidate();
    }

    /**
     * 初始化分区的范围和对应的角度
     */
    private void initDegree() {
        listRange.clear();
        listDegree.clear();
        int num_60 = 0, num60_80 = 0, num80_ = 0;
        for (int number : listNunber) {
            if (number < 60) {
                num_60 = num_60 + 1;
            } else if (number < 80) {
                num60_80 = num60_80 + 1;
            } else {
                num80_ = num80_ + 1;
            }
        }
        listRange.add(num_60);
        listRange.add(num60_80);
        listRange.add(num80_);
        // For example, the numbers 50, 70, 90 and 95 give counts 1, 1 and 2, and angles of 90, 90
        // and 180 degrees.
        listDegree.add(num_60 * 360f / listNunber.size());
        listDegree.add(num60_80 * 360f / listNunber.size());
        listDegree.add(num80_ * 360f / listNunber.size());
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(2);
        mPaint.setColor(Color.WHITE);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackGroudLines(canvas);
        drawArcView(canvas);
    }

    private void drawArcView(Canvas canvas) {
        // Canvas angles run clockwise from 3 o'clock, so the first slice starts 10 degrees above
        // that point. Each slice starts where the previous one ended, so the three sweeps together
        // cover the full circle.
        float starDegree = -10;
        mPaint.setTextSize(30);
        for (int i = 0; i < listDegree.size(); i++) {
            mPaint.setColor(paintColors[i]);
            Log.e("TAG", "listDegree:" + String.valueOf(listDegree.get(i)));
            canvas.drawArc(oval, starDegree, listDegree.get(i), true, mPaint);
            starDegree += listDegree.get(i);

            // Legend lines sit at x 10 and y 450, 500 and 550, below the oval, which ends at y
            // 410. Each line is drawn in the slice colour set above.
            canvas.drawText(pieName[i]+"("+rangeString[i]+")：" + String.valueOf(listRange.get(i))+"次", 10, 450 + i * 50, mPaint);
        }

    }

    //自定义背景
    private void drawBackGroudLines(Canvas canvas) {
        mPaint.setColor(0x80CCCCCC);
        canvas.drawRect(0, 0, mWidth, mHeight, mPaint);
        canvas.drawLine(0, 0, mWidth, 0, mPaint);
        canvas.drawLine(0, mHeight, mWidth, mHeight, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = getWidth();
        mHeight = getHeight();
        // A 400-pixel square is centred horizontally, 10 pixels from the top; a width of 1080
        // gives a left edge of 340 and a right edge of 740.
        oval = new RectF(((mWidth-400)/2), 10, ((mWidth-400)/2) + 400, 400 + 10);
    }
}
