package com.example.administrator.guangjia.tool;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 可拖动的悬浮按钮：按住拖动时按钮跟着手指在父布局内移动；
 * 松手时通过 {@link TouchListener#move(boolean)} 告诉调用方这次是不是拖动。
 * 拖动的那次触摸被消费掉，不会再触发点击；没拖动则照常点击。
 */
public class OnTouchButton implements View.OnTouchListener {

    public interface TouchListener {
        /** @param ismove 这次触摸是否拖动了按钮 */
        void move(boolean ismove);
    }

    private final TouchListener mListener;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mMoved;

    public OnTouchButton(TouchListener listener, Context context) {
        mListener = listener;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getRawX();
                mDownY = mLastY = event.getRawY();
                mMoved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                float y = event.getRawY();
                if (!mMoved && (Math.abs(x - mDownX) > mTouchSlop || Math.abs(y - mDownY) > mTouchSlop)) {
                    mMoved = true;
                    v.setPressed(false);
                }
                if (mMoved) {
                    moveBy(v, x - mLastX, y - mLastY);
                }
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mListener != null) {
                    mListener.move(mMoved);
                }
                break;
            default:
                break;
        }
        return mMoved;
    }

    /** 在父布局范围内平移 */
    private void moveBy(View v, float dx, float dy) {
        float newX = v.getX() + dx;
        float newY = v.getY() + dy;
        if (v.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v.getParent();
            newX = Math.max(0, Math.min(newX, parent.getWidth() - v.getWidth()));
            newY = Math.max(0, Math.min(newY, parent.getHeight() - v.getHeight()));
        }
        v.setX(newX);
        v.setY(newY);
    }
}
