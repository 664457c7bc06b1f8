/*
 * Implements a list row that slides left to uncover a fixed-width action strip, such as a delete
 * button, behind its content. Setup inflates a shared layout into the row and converts the strip
 * width from dp to pixels. Callers then feed touch events to onRequireTouchEvent, which drags the
 * row's own scroll offset between 0 and that width. On release, fling velocity or drag distance
 * picks fully open or closed, and smoothScrollTo hands that target to a Scroller whose steps
 * computeScroll applies frame by frame. mSlideStatus records closed, open or mid-drag and is what
 * isOpen, isMove and isClose report.
 */
package com.example.administrator.guangjia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.example.administrator.guangjia.R;

/**
 * Sliding is done by scrolling this LinearLayout's own content horizontally, so a positive scrollX
 * shifts everything left.
 */
public class SlideView extends LinearLayout {
    /*侧滑控件的三种状态*/
    public static final int SLIDE_STATUS_CLOSE = 0;
    public static final int SLIDE_STATUS_OPEN = 1;
    public static final int SLIDE_STATUS_MOVE = 2;

    /**
     * Fraction of the strip width past which a slow release opens the row; with a 130 px strip the
     * cutoff is 39 px.
     */
    private static final float TAN = 0.3f;
    /**
     * Fling threshold in pixels per 100 ms, matching the units given to computeCurrentVelocity, so
     * 500 px per second.
     */
    private static final int VELOCITY = 50;

    /**
     * X of the last event that moved the row; during the slop phase it stays at the down position.
     */
    private float mLastMotionX;

    private Context mContext;
    private Scroller mScroller;
    /**
     * Obtained on the first event and then kept, collecting every event fed in for the release
     * velocity.
     */
    private VelocityTracker mVelocityTracker;

    private int mSlideStatus = SLIDE_STATUS_CLOSE; //当前状态
    private int mTouchSlop;
    /**
     * Starts in dp and is overwritten in pixels by initialize, e.g. 65 dp at density 2.0 becomes
     * 130 px; also the upper clamp for scrollX.
     */
    private int mHolderWidth = 65; //dp
    private LinearLayout mViewContent; //Item内容
    private LinearLayout mSlide_holder_content;
    private View contentView;
    private boolean mEnableSlideShow = true; //当前Item是否开启滑动

    public SlideView(Context context) {
        super(context);
        initialize();
    }

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    private void initialize() {
        mContext = getContext();
        mScroller = new Scroller(mContext);
        setOrientation(LinearLayout.HORIZONTAL);

        // Inflation must come before the findViewById calls below, which look up children of the
        // merged layout.
        View.inflate(mContext, R.layout.slide_view_merge, this); //初始化左右侧滑控件的主体布局
        mViewContent = (LinearLayout) findViewById(R.id.slide_view_content);
        mSlide_holder_content = (LinearLayout) findViewById(R.id.slide_holder_content);
        mHolderWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mHolderWidth, getResources().getDisplayMetrics()));

        ViewConfiguration configuration = ViewConfiguration.get(mContext);
        //获取由于滑动导致的最小距离
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * The argument goes straight to setBackgroundColor, so it must be a colour value, not a
     * resource id; nothing happens if the holder was not found.
     */
    public void setDeleteBg(int id){
        if (mSlide_holder_content != null){
            mSlide_holder_content.setBackgroundColor(id);
        }

    }
    //设置删除文字
    public void setButtonText(CharSequence text){
        // Looks the text view up on every call; throws NullPointerException if the inflated layout
        // lacks that id.
        TextView tv  = (TextView) findViewById(R.id.slide_delete_textview);
        tv.setText(text);
    }
    //删除文字颜色
    public void setButtonTextColor(int id){
        TextView tv  = (TextView) findViewById(R.id.slide_delete_textview);
        tv.setTextColor(id);
    }
    /**
     * 初始化，动态添加Item的View
     *
     * @param view Item View
     */
    public void setContentView(View view) {
        // Each call appends another child to the content container, but contentView keeps only the
        // most recent one.
        mViewContent.addView(view);
        contentView = view;
    }

    //得到add添加的View
    public View getAddContentView(){
        return contentView;
    }

    //得到添加了View的容器,这样就可以向内添加多种View附加功能
    public LinearLayout getContentView(){
        return mViewContent;
    }


    /**
     * 回归初始位置
     */
    public void shrink() {
        // Only animates when the row is scrolled; at scrollX 0 the status is left unchanged.
        if (getScrollX() != 0) {
            this.smoothScrollTo(0, 0);
        }
    }

    /**
     * When false, onRequireTouchEvent ignores every event and returns true.
     */
    public void setSlideShow(boolean bol){
        mEnableSlideShow = bol;
    }
    /**
     * 事件响应
     *
     * @param event
     */
    public boolean onRequireTouchEvent(MotionEvent event) {
        // Returns false when the event was used to drag or settle the row, and true when sliding
        // is disabled or a release comes with no drag while the row is not open.
        if (mEnableSlideShow) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            // Every event, including the down, is added so the release velocity spans the whole
            // gesture.
            mVelocityTracker.addMovement(event);

            float x = event.getX();
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN: {
                    // A new touch stops any settle animation where it is, so the drag continues
                    // from the current scrollX.
                    if (!mScroller.isFinished()) {
                        mScroller.abortAnimation();
                    }
                    mLastMotionX = x;
                }
                break;

                case MotionEvent.ACTION_MOVE: {
                    float dx = x - mLastMotionX;

                    // Slop is checked against the distance since down until a drag is marked;
                    // smaller distances do not scroll.
                    if (Math.abs(dx) > mTouchSlop) {
                        mSlideStatus = SLIDE_STATUS_MOVE;
                    }
                    if (!isMove()) {
                        break;
                    }
                    // Updated only once dragging, so from here dx is the step since the previous
                    // move.
                    mLastMotionX = x;
                    // Leftward motion (negative dx) raises scrollX, e.g. scrollX 20 and dx -15
                    // give 35; the clamp keeps it within 0 to mHolderWidth.
                    float newScrollX = getScrollX() - dx;
                    if (newScrollX < 0) {
                        newScrollX = 0;
                    } else if (newScrollX > mHolderWidth) {
                        newScrollX = mHolderWidth;
                    }
                    scrollTo((int) newScrollX, 0);
                }
                break;

                // Reached for up, cancel and any other action, such as extra pointers.
                default:
                    if (isMove()) {
                        VelocityTracker velocityTracker = mVelocityTracker;
                        velocityTracker.computeCurrentVelocity(100);
                        float xVelocity = velocityTracker.getXVelocity();

                        int desX = 0;
                        // A leftward fling opens and a rightward one closes; otherwise position
                        // decides, e.g. with a 130 px strip, scrollX 50 exceeds 39 and opens,
                        // while 30 closes.
                        if (xVelocity < -VELOCITY) {
                            desX = mHolderWidth;
                        } else if (xVelocity > VELOCITY) {
                            desX = 0;
                        } else {
                            desX = getScrollX() > mHolderWidth * TAN ? mHolderWidth : 0;
                        }
                        // Also sets the status to open or closed, ending the move state.
                        this.smoothScrollTo(desX, 0);
                        return false;
                    }
                    // A tap on an open row closes it and reports the event as used.
                    if (isOpen()) {
                        shrink();
                        return false;
                    }
                    return true;
            }
            return false;
        }
        return true;
    }

    public boolean isOpen(){
        return mSlideStatus == SLIDE_STATUS_OPEN;
    }

    public boolean isMove(){
        return mSlideStatus == SLIDE_STATUS_MOVE;
    }

    public boolean isClose(){
        return mSlideStatus == SLIDE_STATUS_CLOSE;
    }
    /**
     * 调用此方法滚动显示内容
     *
     * @param destX 宽度大小
     * @param destY
     */
    private void smoothScrollTo(int destX, int destY) {
        // Status is set to the target at once, so isOpen reads true while the row is still sliding
        // open.
        if (destX == 0) {
            mSlideStatus = SLIDE_STATUS_CLOSE;
        } else {
            mSlideStatus = SLIDE_STATUS_OPEN;
        }
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is 3 ms per pixel, e.g. moving from 40 to 130 px, a delta of 90, takes 270 ms.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        // The redraw calls computeScroll, which drives the animation.
        invalidate();
    }


    @Override
    public void computeScroll() {
        // Returns false once finished, which ends the chain of postInvalidate calls.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }
}
