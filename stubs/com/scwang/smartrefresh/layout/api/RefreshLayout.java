/*
 * Stand-in for RefreshLayout of the SmartRefreshLayout library (com.scwang.smartrefresh.layout.api),
 * which no registry serves. Written from this app's calls only. Here it is a concrete ViewGroup
 * (the app's layout fragment_laobang1 names it as a view, and SmartRefreshLayout extends it):
 * it lays its content child out full size; pulling the content down past its top starts a refresh,
 * pulling it up past its end starts a load-more; the code ends them with finishRefresh /
 * finishLoadMore and can start a refresh itself with autoRefresh.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class RefreshLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loadingMore;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    // ---- listeners and switches ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshListener = listener;
        this.loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        this.enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    /** While true, pulling up at the end asks for nothing. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Refreshing or Loading while one runs, else None. */
    public RefreshState getState() {
        return refreshing ? RefreshState.Refreshing : loadingMore ? RefreshState.Loading : RefreshState.None;
    }

    /** The view that is this layout. */
    public ViewGroup getLayout() {
        return this;
    }

    // ---- refresh ----

    /** Starts a refresh from code: the refresh listener is called. */
    public boolean autoRefresh() {
        return autoRefresh(0, 0, 1f);
    }

    /** Starts a refresh after delayed ms (duration and dragRate only shape the pull animation). */
    public boolean autoRefresh(int delayed, int duration, float dragRate) {
        if (refreshing || loadingMore) {
            return false;
        }
        refreshing = true;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(RefreshLayout.this);
                }
            }
        }, Math.max(0, delayed));
        return true;
    }

    public void finishRefresh() {
        finishRefresh(0);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0);
    }

    /** Ends the refresh after delayed ms. */
    public void finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                settle();
            }
        }, Math.max(0, delayed));
    }

    // ---- load more ----

    public void finishLoadMore() {
        finishLoadMore(0);
    }

    public void finishLoadMore(boolean success) {
        finishLoadMore(0);
    }

    /** Ends the load-more after delayed ms. */
    public void finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingMore = false;
                settle();
            }
        }, Math.max(0, delayed));
    }

    private void startRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---- pulling ----

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown(View content) {
        return enableRefresh && refreshListener != null && !refreshing && !loadingMore
                && !content.canScrollVertically(-1);
    }

    private boolean canPullUp(View content) {
        return enableLoadMore && !noMoreData && loadMoreListener != null && !refreshing && !loadingMore
                && !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown(content)) {
                    dragDirection = 1;
                    return true;
                }
                if (dy < -touchSlop && canPullUp(content)) {
                    dragDirection = -1;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child takes the touch: keep the gesture to see if it is a pull.
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    if (dy > touchSlop && canPullDown(content)) {
                        dragDirection = 1;
                    } else if (dy < -touchSlop && canPullUp(content)) {
                        dragDirection = -1;
                    } else {
                        return true;
                    }
                }
                float offset = dragDirection > 0 ? Math.max(0, dy) : Math.min(0, dy);
                content.setTranslationY(offset / 2);
                return true;
            case MotionEvent.ACTION_UP:
                boolean pulledFar = Math.abs(dy) / 2 >= triggerDistance;
                int direction = dragDirection;
                dragDirection = 0;
                settle();
                if (pulledFar && direction > 0) {
                    startRefresh();
                } else if (pulledFar && direction < 0) {
                    startLoadMore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void settle() {
        View content = content();
        if (content != null && content.getTranslationY() != 0) {
            content.animate().translationY(0).setDuration(200).start();
        }
    }
}
