package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_tixian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.WithAchieveManageActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail.YeJiDetailActivity;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** Performance awaiting withdrawal (提现业绩列表). */
@RunWith(RobolectricTestRunner.class)
public class TiXianYeJiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withdrawalListShowsEachPatientsAwardAndState() throws Exception {
        TiXianYeJiListActivity a = AppTestSupport.open(TiXianYeJiListActivity.class, new Intent());
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/TiXianYeJiList");
        assertNotNull(r);
        assertEquals("0", r.query.get("isWithdrawals"));
        RecyclerView rv = a.findViewById(R.id.recycler_tongyong);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 2));

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // the answer is one page (total is the page count), so loading more asks for no page 2
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        assertEquals("全部加载完毕", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1", StandInServer.last("/api/TiXianYeJiList").query.get("page"));
        View first = rv.getLayoutManager().findViewByPosition(0);
        View second = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("患者：张三", text(first, R.id.tv_tixian_paintName));
        assertEquals("未提现", text(first, R.id.tv_tixixn_status));
        assertEquals("提现中", text(second, R.id.tv_tixixn_status));

        // a row opens that record's detail
        second.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(YeJiDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("32", next.getStringExtra(AppConfig.recordId));
    }

    @Test
    public void achievementWithdrawalRowShowsTheNameOnce() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        WithAchieveManageActivity a = AppTestSupport.open(WithAchieveManageActivity.class, new Intent().putExtra("type", "all"));
        AppTestSupport.awaitRequest("/api/listAchieveAward");
        android.widget.ListView lv = a.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 1));
        assertEquals("张明", AppTestSupport.rowText(lv, 0, R.id.tv_name));
    }
}
