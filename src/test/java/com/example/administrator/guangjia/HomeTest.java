package com.example.administrator.guangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.activity.MemberInfoActivity;
import com.example.administrator.guangjia.activity.TeamAppointActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.ZhaoPinActivity.ListScreenSteps;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The home screen: its tabs by role and what each home page asks the server for. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** Logs in as the stand-in's user (roleId 2) and returns the intent login starts. */
    private Intent login() throws Exception {
        LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.is_read_policy_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        AppTestSupport.awaitRequest("/api/login");
        assertTrue(AppTestSupport.idleUntil(login::isFinishing));
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void afterLoginMainOpensWithThreeTabsAndTheHomePagesAskForTheirData() throws Exception {
        Intent next = login();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = AppTestSupport.open(MainActivity.class, next);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rb_post).getVisibility());
        assertEquals(0, pager.getCurrentItem());

        // the home page (MainFragment) uploads the app's share link, the entry page fetches its choices
        assertNotNull(AppTestSupport.awaitRequest("/api/editUpdateLink"));
        StandInServer.Request base = AppTestSupport.awaitRequest("/api/getBaseData");
        assertNotNull(base);
        assertEquals(SpUtil.getString(main, "userId", ""), base.fields.get("userId"));
        assertTrue(AppTestSupport.idleUntil(() -> SpUtil.getInt(main, "firstbasejson", 0) == 99));
        assertEquals("首页", ((TextView) pager.getChildAt(0).findViewById(R.id.tv_basetitle)).getText().toString());
    }

    @Test
    public void theTabsSwitchThePagesAndBackMustBePressedTwice() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_main);

        main.findViewById(R.id.rb_me).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.rb_post).performClick();
        assertEquals(1, pager.getCurrentItem());

        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aBossGetsTheBossHomeWithTheTeamsFromTheServerAndNoEntryTab() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.rb_post).getVisibility());

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/jinglilist");
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("1", request.fields.get("page"));
        RecyclerView teams = pager.getChildAt(0).findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter().getItemCount() == 3));

        // a team opens its details
        teams.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        teams.layout(0, 0, 800, 1600);
        teams.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(TeamAppointActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("tid"));
    }

    @Test
    public void aTeamsDetailsListItsMembersWithTheirCountsAndOpenOne() throws Exception {
        // the boss home passes the team id and its (not yet chosen) period
        TeamAppointActivity screen = AppTestSupport.open(TeamAppointActivity.class, new Intent()
                .putExtra("tid", "12").putExtra("startTime", (String) null).putExtra("endTime", (String) null));
        assertEquals("战区详情", ((TextView) screen.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getTeamAppoint");
        assertEquals("12", request.fields.get("teamId"));
        assertEquals("1", request.fields.get("page"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == 2));
        View manager = list.getAdapter().getView(0, null, list);
        assertEquals("周伟  (战区经理)", ((TextView) manager.findViewById(R.id.name)).getText().toString());
        assertEquals("共12条数据", ((TextView) manager.findViewById(R.id.num)).getText().toString());
        View member = list.getAdapter().getView(1, null, list);
        assertEquals("吴丽", ((TextView) member.findViewById(R.id.name)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MemberInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("id"));
    }

    @Test
    public void aGroupMemberFindsThePermanentPoolWithTheOtherPoolsInTheInfoCategory() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "mainShowState", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        View home = ((ViewPager) controller.get().findViewById(R.id.vp_main)).getChildAt(0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_feiQiPool).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.line_perpetualFeiQiPool).getVisibility());

        // back in the punch-in category it is hidden with the other pools
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "mainShowState", 1);
        controller.pause().resume();
        assertEquals(View.GONE, home.findViewById(R.id.line_feiQiPool).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.line_perpetualFeiQiPool).getVisibility());
    }

    /** Opens the boss home (shenfeng 3) and returns its page. */
    private View bossHome() {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        return ((ViewPager) main.findViewById(R.id.vp_main)).getChildAt(0);
    }

    /** Pulls the boss home's team grid up and waits until the load-more has ended. */
    private static void pullUp(View home) throws Exception {
        RefreshLayout layout = home.findViewById(R.id.refreshLayout);
        ListScreenSteps.pullUp(layout);
        assertTrue(AppTestSupport.idleUntil(() -> layout.getState() == RefreshState.None));
    }

    @Test
    public void aBossHomeWhoseFirstLoadFailedStillLoadsMoreTeams() throws Exception {
        StandInServer.stop();
        View home = bossHome();
        assertTrue(AppTestSupport.idleUntil(() -> "网络偷懒了".equals(ShadowToast.getTextOfLatestToast())));
        AppTestSupport.startServer();
        pullUp(home);
        AppTestSupport.awaitRequest("/api/jinglilist");
        RecyclerView teams = home.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter().getItemCount() == 3));
    }

    @Test
    public void aBossHomeAsksForAFailedPageAgain() throws Exception {
        View home = bossHome();
        RecyclerView teams = home.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter().getItemCount() == 3));
        StandInServer.stop();
        pullUp(home);
        AppTestSupport.startServer();
        pullUp(home);
        assertEquals("2", AppTestSupport.awaitRequest("/api/jinglilist").fields.get("page"));
    }

    @Test
    public void aBossHomeStopsAtItsLastPageAndAQueryStartsAtTheFirst() throws Exception {
        View home = bossHome();
        RecyclerView teams = home.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter().getItemCount() == 3));
        pullUp(home);
        assertEquals("2", AppTestSupport.awaitRequest("/api/jinglilist").fields.get("page"));
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter().getItemCount() == 6));

        // three teams were fewer than a page of five: pulling again asks for nothing
        AppTestSupport.startServer();
        teams.scrollBy(0, 10000);
        pullUp(home);
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNull(StandInServer.last("/api/jinglilist"));

        ((TextView) home.findViewById(R.id.tv_start)).setText("2026-11-01");
        ((TextView) home.findViewById(R.id.tv_end)).setText("2026-11-30");
        AppTestSupport.click(home.findViewById(R.id.bt_query));
        StandInServer.Request query = AppTestSupport.awaitRequest("/api/jinglilist");
        assertEquals("2026-11-01", query.fields.get("starTime"));
        assertEquals("1", query.fields.get("page"));
    }
}
