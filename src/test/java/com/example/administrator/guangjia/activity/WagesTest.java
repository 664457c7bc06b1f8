package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ListScreenSteps;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

/** Wages (工资): this month's wages of the staff. */
@RunWith(RobolectricTestRunner.class)
public class WagesTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    @Test
    public void thisMonthsWagesAreListedWithNamelessAndZeroRowsMarked() throws Exception {
        WageActivity wages = AppTestSupport.open(WageActivity.class, new Intent());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/listUserSalary");
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1), request.fields.get("searchDate"));
        assertEquals("0", request.fields.get("isDel"));

        ListView lv = wages.findViewById(R.id.wage_list);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getCount() - lv.getFooterViewsCount() == 2));
        assertEquals("陈经理", ListScreenSteps.text(lv.getAdapter().getView(0, null, lv), R.id.wage_name));
        assertEquals("5200.0", ListScreenSteps.text(lv.getAdapter().getView(0, null, lv), R.id.wage_money));
        assertEquals("暂无姓名", ListScreenSteps.text(lv.getAdapter().getView(1, null, lv), R.id.wage_name));
        assertEquals("0.0", ListScreenSteps.text(lv.getAdapter().getView(1, null, lv), R.id.wage_money));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPageOfTheSameSizeAndBackStartsAtPageOne() throws Exception {
        ActivityController<WageActivity> wages = Robolectric.buildActivity(WageActivity.class, new Intent()).setup();
        ListView lv = wages.get().findViewById(R.id.wage_list);
        AppTestSupport.awaitRequest("/api/listUserSalary");
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null));
        // the two rows and the footer fit the screen, so the last one is in view
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 1920);
        AppTestSupport.startServer();
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        StandInServer.Request next = AppTestSupport.awaitRequest("/api/listUserSalary");
        assertEquals("2", next.fields.get("page"));
        assertEquals("20", next.fields.get("rows"));

        AppTestSupport.startServer();
        wages.pause().resume();
        assertEquals("1", AppTestSupport.awaitRequest("/api/listUserSalary").fields.get("page"));
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }

    @Test
    public void backOnTheWagesEachRowShowsOnce() throws Exception {
        ActivityController<WageActivity> wages = Robolectric.buildActivity(WageActivity.class, new Intent()).setup();
        ListView lv = wages.get().findViewById(R.id.wage_list);
        AppTestSupport.awaitRequest("/api/listUserSalary");
        AppTestSupport.startServer();
        wages.pause().resume();
        AppTestSupport.awaitRequest("/api/listUserSalary");
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());

        // back from the filter (筛选) with a status chosen
        AppTestSupport.startServer();
        wages.get().findViewById(R.id.tv_baseright).performClick();
        shadowOf(wages.get()).receiveResult(shadowOf(wages.get()).getNextStartedActivity(), 14, new Intent().putExtra("wageIsDel", 1));
        wages.pause().resume();
        assertEquals("1", AppTestSupport.awaitRequest("/api/listUserSalary").fields.get("isDel"));
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }
}
