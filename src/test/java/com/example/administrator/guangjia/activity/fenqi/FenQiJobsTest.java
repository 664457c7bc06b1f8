package com.example.administrator.guangjia.activity.fenqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.hua_jia_fa_yao.HuaJiaLogDetailActivity;
import com.example.administrator.guangjia.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** My installment (分期) records. */
@RunWith(RobolectricTestRunner.class)
public class FenQiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void openInstallmentsCanBePaidWithTheRemainingAmount() throws Exception {
        FenQiListMineActivity a = AppTestSupport.open(FenQiListMineActivity.class, new Intent());
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_CheckFenQiList");
        assertNotNull(r);
        assertEquals("1", r.query.get(AppConfig.page));
        RecyclerView rv = a.findViewById(R.id.recycler_tongyong);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        View open = row(rv, 0);
        View done = row(rv, 1);
        assertEquals("去分期", ((TextView) open.findViewById(R.id.tv_gofenqi)).getText().toString());
        assertEquals("分期完成", ((TextView) done.findViewById(R.id.tv_gofenqi)).getText().toString());
        assertFalse(done.findViewById(R.id.right).isEnabled());

        open.findViewById(R.id.right).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(FenQiPagerActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("41", pay.getStringExtra(AppConfig.mrId));
        assertEquals(180.0, pay.getDoubleExtra(AppConfig.weiShouMoney, 0), 0.001);

        done.findViewById(R.id.content).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(HuaJiaLogDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra(AppConfig.mrId));
    }
}
