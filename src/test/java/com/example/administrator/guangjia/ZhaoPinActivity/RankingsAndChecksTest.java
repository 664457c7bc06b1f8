package com.example.administrator.guangjia.ZhaoPinActivity;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
import static com.example.administrator.guangjia.AppTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import android.support.v7.widget.RecyclerView;

import com.example.administrator.guangjia.manageTask.ManageTaskActivity;

/** Rankings, task checks and the city picker. */
@RunWith(RobolectricTestRunner.class)
public class RankingsAndChecksTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // ButterKnife's click debounce is a static flag that a main-looper task sets back; a click
        // in an earlier test leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }


    /** A tap, then the main looper runs (ButterKnife takes taps again only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }



    static View boundRow(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void cityPickerWalksProvinceCityAreaAndReturnsAllThree() throws Exception {
        SelectCity2 picker = open(SelectCity2.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/select_city"));
        ListView provinces = picker.findViewById(R.id.province_list);
        assertTrue(AppTestSupport.idleUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 2));
        clickRow(provinces, 0);
        ListView cities = picker.findViewById(R.id.city_list);
        assertEquals(2, cities.getAdapter().getCount());
        assertEquals("广州市", cities.getAdapter().getItem(0));
        clickRow(cities, 0);
        ListView areas = picker.findViewById(R.id.area_list);
        assertEquals(View.VISIBLE, areas.getVisibility());
        clickRow(areas, 1);

        assertTrue(picker.isFinishing());
        assertEquals(1003, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("广东省", result.getStringExtra("province"));
        assertEquals("广州市", result.getStringExtra("city"));
        assertEquals("越秀区", result.getStringExtra("area"));
    }

    @Test
    public void zhongshanHasNoAreasSoTheCityIsTheAnswer() throws Exception {
        SelectCity2 picker = open(SelectCity2.class, new Intent());
        ListView provinces = picker.findViewById(R.id.province_list);
        assertTrue(AppTestSupport.idleUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 2));
        clickRow(provinces, 0);
        clickRow(picker.findViewById(R.id.city_list), 1);
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("中山市", result.getStringExtra("city"));
        assertNull(result.getStringExtra("area"));
    }

    @Test
    public void groupRankingLoadsOnOpenAndAQueryNeedsBothDates() throws Exception {
        GroupRankingActivity ranking = open(GroupRankingActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/UrlGroupRanking"));
        RecyclerView rv = ranking.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2));
        View first = boundRow(rv, 0);
        assertEquals("第一集团军", ((TextView) first.findViewById(R.id.tv_groupName)).getText().toString());
        assertEquals("52000.0", ((TextView) first.findViewById(R.id.tv_achieveMoney)).getText().toString());

        ranking.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        ((TextView) ranking.findViewById(R.id.tv_startTime)).setText("2026-12-01");
        ranking.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) ranking.findViewById(R.id.tv_endTime)).setText("2026-12-31");
        ranking.findViewById(R.id.tv_ok).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "2026-12-31".equals(StandInServer.last("/api/UrlGroupRanking").fields.get("endTime"))));
        AppTestSupport.awaitRequest("/api/UrlGroupRanking");
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    @Test
    public void groupRankingShowsEveryGroupOfThePage() throws Exception {
        GroupRankingActivity ranking = open(GroupRankingActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlGroupRanking");
        ((TextView) ranking.findViewById(R.id.tv_startTime)).setText("2026-11-01");
        ((TextView) ranking.findViewById(R.id.tv_endTime)).setText("2026-11-30");
        ranking.findViewById(R.id.tv_ok).performClick();
        RecyclerView rv = ranking.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 7));
        assertEquals("第七集团军", ((TextView) boundRow(rv, 6).findViewById(R.id.tv_groupName)).getText().toString());
    }

    @Test
    public void manageTaskCheckListsTheManagersOfTheRoleAndOpensTheirTasks() throws Exception {
        ManageTaskCheckActivity check = open(ManageTaskCheckActivity.class, new Intent().putExtra("roleId", "3"));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/checkManageTask");
        assertNotNull(sent);
        assertEquals("3", sent.fields.get("roleId"));
        RecyclerView rv = check.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2));
        View second = boundRow(rv, 1);
        assertEquals("吴经理", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("任务数量：2", ((TextView) second.findViewById(R.id.tv_count)).getText().toString());

        // the row's tap as the adapter hands it on (the rows are not laid out on this test window)
        java.lang.reflect.Field listener = com.chad.library.adapter.base.BaseQuickAdapter.class.getDeclaredField("onItemClickListener");
        listener.setAccessible(true);
        ((com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener) listener.get(rv.getAdapter()))
                .onItemClick((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter(), second, 1);
        Intent started = shadowOf(check).getNextStartedActivity();
        assertEquals(ManageTaskActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("82", started.getStringExtra("mid"));
    }
}
