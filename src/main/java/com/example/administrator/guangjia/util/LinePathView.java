package com.example.administrator.guangjia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名板：手指划过的轨迹画在一张位图上，可清空、取位图或保存成 PNG。
 */
public class LinePathView extends View {

    private final Paint mGesturePaint = new Paint();
    private final Path mPath = new Path();
    private Bitmap mCacheBitmap;
    private Canvas mCacheCanvas;
    private float mX;
    private float mY;
    /** 是否已经签过名 */
    private boolean isTouched = false;
    private int mPenColor = Color.BLACK;
    private int mBackColor = Color.TRANSPARENT;
    private float mPaintWidth;

    public LinePathView(Context context) {
        this(context, null);
    }

    public LinePathView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinePathView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaintWidth = 4 * getResources().getDisplayMetrics().density;
        mGesturePaint.setAntiAlias(true);
        mGesturePaint.setStyle(Paint.Style.STROKE);
        mGesturePaint.setStrokeCap(Paint.Cap.ROUND);
        mGesturePaint.setStrokeJoin(Paint.Join.ROUND);
        mGesturePaint.setStrokeWidth(mPaintWidth);
        mGesturePaint.setColor(mPenColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap old = mCacheBitmap;
        mCacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCacheCanvas = new Canvas(mCacheBitmap);
        mCacheCanvas.drawColor(mBackColor);
        if (old != null) {
            mCacheCanvas.drawBitmap(old, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCacheCanvas == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mPath.reset();
                mPath.moveTo(x, y);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                isTouched = true;
                // 二次贝塞尔曲线让笔画更平滑
                mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPath.lineTo(x, y);
                mCacheCanvas.drawPath(mPath, mGesturePaint);
                mPath.reset();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCacheBitmap != null) {
            canvas.drawBitmap(mCacheBitmap, 0, 0, null);
        }
        canvas.drawPath(mPath, mGesturePaint);
    }

    /** 清空签名 */
    public void clear() {
        if (mCacheCanvas != null) {
            mCacheBitmap.eraseColor(Color.TRANSPARENT);
            mCacheCanvas.drawColor(mBackColor);
        }
        mPath.reset();
        isTouched = false;
        invalidate();
    }

    /** 是否签过名 */
    public boolean getTouched() {
        return isTouched;
    }

    public void setPenColor(int penColor) {
        mPenColor = penColor;
        mGesturePaint.setColor(penColor);
    }

    /** 背景色（会清空已有签名） */
    public void setBackColor(int backColor) {
        mBackColor = backColor;
        clear();
    }

    /** 当前签名的位图 */
    public Bitmap getBitMap() {
        return mCacheBitmap;
    }

    /**
     * 保存签名为 PNG
     *
     * @param path       文件路径
     * @param clearBlank 是否裁掉四周的空白
     * @param blank      裁剪后保留的边距（像素）
     */
    public void save(String path, boolean clearBlank, int blank) throws IOException {
        Bitmap bitmap = mCacheBitmap;
        if (bitmap == null) {
            throw new IOException("the signature pad has not been laid out yet");
        }
        if (clearBlank) {
            bitmap = clearBlank(bitmap, blank);
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("could not encode the signature as PNG");
            }
            out.flush();
        } finally {
            out.close();
        }
    }

    /** 裁掉与背景色相同的四周空白，再留出 blank 像素的边 */
    private Bitmap clearBlank(Bitmap bp, int blank) {
        int width = bp.getWidth();
        int height = bp.getHeight();
        int[] pixels = new int[width * height];
        bp.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = bp.getPixel(0, 0);
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (pixels[y * width + x] != background) {
                    if (x < left) left = x;
                    if (x > right) right = x;
                    if (y < top) top = y;
                    if (y > bottom) bottom = y;
                }
            }
        }
        if (right < 0) {
            return bp;
        }
        left = Math.max(0, left - blank);
        top = Math.max(0, top - blank);
        right = Math.min(width - 1, right + blank);
        bottom = Math.min(height - 1, bottom + blank);
        return Bitmap.createBitmap(bp, left, top, right - left + 1, bottom - top + 1);
    }
}
