package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_bili;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shares of performance by disease (业绩比例) and the collected/uncollected totals. */
@RunWith(RobolectricTestRunner.class)
public class YeJiBiLiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void sharesShowEachDiseasesPartOfCountAndAmountAndTheCollectedTotals() throws Exception {
        YeJiBiLiActivity a = AppTestSupport.open(YeJiBiLiActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/url_yeJiBiLi"));
        RecyclerView rv = a.findViewById(R.id.recycler_yejibili);
        // header, two diseases, footer
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4));

        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View first = rv.getLayoutManager().findViewByPosition(1);
        assertEquals("胃病", text(first, R.id.tv_bili_name));
        assertEquals("75.00%", text(first, R.id.tv_bili_numbili));
        assertEquals("75.00%", text(first, R.id.tv_bili_jinebili));
        assertEquals("25.00%", text(rv.getLayoutManager().findViewByPosition(2), R.id.tv_bili_jinebili));

        View footer = rv.getLayoutManager().findViewByPosition(3);
        assertEquals("4", text(footer, R.id.tv_zongji_num));
        assertEquals("400.00", text(footer, R.id.tv_zongji_jine));
        assertEquals("50.00%", text(footer, R.id.tv_footer_yishou_numbili));
        assertEquals("200.00", text(footer, R.id.tv_footer_zongji_jine));
    }

    @Test
    public void aRefreshPulledAgainBeforeItsAnswerShowsEachDiseaseAndTheTotalsOnce() throws Exception {
        YeJiBiLiActivity a = AppTestSupport.open(YeJiBiLiActivity.class, new Intent());
        // pulled twice, the second time before the first pull's answer came
        a.onRefresh();
        a.onRefresh();
        assertTrue(AppTestSupport.idleUntil(() -> server.StandInServer.requestCount() == 3));
        AppTestSupport.awaitRequest("/api/url_yeJiBiLi");
        RecyclerView rv = a.findViewById(R.id.recycler_yejibili);
        // header, two diseases, footer
        assertEquals(4, rv.getAdapter().getItemCount());
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View footer = rv.getLayoutManager().findViewByPosition(3);
        assertEquals("4", text(footer, R.id.tv_zongji_num));
        assertEquals("400.00", text(footer, R.id.tv_zongji_jine));
    }
}
