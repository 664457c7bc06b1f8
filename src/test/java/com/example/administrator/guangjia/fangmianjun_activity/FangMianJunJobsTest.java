package com.example.administrator.guangjia.fangmianjun_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.StandInServer;

/** The sub-armies (方面军) and their group armies against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FangMianJunJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out as the screen would be drawn, so its rows exist. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void armyListShowsTheArmiesAndATapOpensItsGroupArmies() throws Exception {
        FangmianjunListActivity a = AppTestSupport.open(FangmianjunListActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/url_FangMianJunList"));
        RecyclerView rv = a.findViewById(R.id.recycler_Fangmainjun);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        row(rv, 1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FangMianJunSonListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra(AppConfig.armyId));
    }

    @Test
    public void groupArmyListNamesTheArmyOnlyForALevel8User() throws Exception {
        Intent in = new Intent().putExtra(AppConfig.armyId, "3");
        FangMianJunSonListActivity a = AppTestSupport.open(FangMianJunSonListActivity.class, in);
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_FangMianJun_SonList");
        assertNotNull(r);
        assertFalse(r.query.containsKey(AppConfig.armyId));
        RecyclerView rv = a.findViewById(R.id.recycler_Fangmainjun_Son);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 3));

        SpUtil.putInt(RuntimeEnvironment.getApplication(), AppConfig.userLeave, 8);
        AppTestSupport.open(FangMianJunSonListActivity.class, in);
        assertTrue(AppTestSupport.idleUntil(() ->
                "3".equals(StandInServer.last("/api/url_FangMianJun_SonList").query.get(AppConfig.armyId))));
    }

    /** ToastUtil keeps one Toast in a static field; one made in an earlier test is not seen here. */
    static void freshToast() throws Exception {
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    @Test
    public void aLongPressOnAnArmyOpensTheRenameDialogAndNotItsGroupArmies() throws Exception {
        FangmianjunListActivity a = AppTestSupport.open(FangmianjunListActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recycler_Fangmainjun);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        // a finger held on the row past the long-press time, then lifted
        View item = row(rv, 0);
        long down = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        long up = SystemClock.uptimeMillis();
        item.dispatchTouchEvent(MotionEvent.obtain(down, up, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aMoveTheServerRefusesShowsItsMessageAndKeepsTheScreenOpen() throws Exception {
        freshToast();
        Intent in = new Intent().putExtra(AppConfig.groupName, "第三集团军")
                .putExtra(AppConfig.armyName, "第一方面军").putExtra(AppConfig.groupId, 33);
        ModifyJiTuanJunActivity a = AppTestSupport.open(ModifyJiTuanJunActivity.class, in);
        RecyclerView rv = a.findViewById(R.id.recycler_Fangmainjun);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        row(rv, 1).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.Request move = AppTestSupport.awaitRequest("/api/url_modifyJiTuanJunTOFangMianJun");
        assertEquals("33", move.query.get(AppConfig.groupId));
        assertEquals("4", move.query.get(AppConfig.armyId));
        assertTrue(AppTestSupport.idleUntil(() ->
                "第三集团军本月有未结业绩，暂不能调整".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(a.isFinishing());
    }
}
