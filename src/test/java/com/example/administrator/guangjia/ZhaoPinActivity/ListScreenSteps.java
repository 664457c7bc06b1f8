package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;

import org.robolectric.RuntimeEnvironment;

/** Steps the job tests share: a signed-in user and reading a list screen's rows. */
public final class ListScreenSteps {
    private ListScreenSteps() {
    }

    /** Stores a signed-in staff member (user 1, group 2, team 3) as the login screen would. */
    public static void signIn() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        SpUtil.putString(c, "userId", "1");
        SpUtil.putInt(c, AppConfig.groupId, 2);
        SpUtil.putString(c, AppConfig.teamId, "3");
        SpUtil.putInt(c, "shenfeng", 1);
    }

    /** Scrolls the list to the position and lays it out, and returns the row shown there. */
    public static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Clicks a view and lets the main thread run what the click posted (ButterKnife's click debounce). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen's first RecyclerView. */
    public static RecyclerView list(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = find(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /** Waits until the screen's list holds n rows. */
    public static boolean rows(Activity a, int n) throws InterruptedException {
        return AppTestSupport.idleUntil(() -> list(a).getAdapter().getItemCount() == n);
    }

    /** Drags the list up as a finger does at its end, which asks for the next page. */
    public static void pullUp(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 550, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }
}
