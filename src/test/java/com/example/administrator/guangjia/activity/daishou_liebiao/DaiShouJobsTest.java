package com.example.administrator.guangjia.activity.daishou_liebiao;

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
import com.example.administrator.guangjia.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The collection (代收) list of a chosen army, group army and war zone. */
@RunWith(RobolectricTestRunner.class)
public class DaiShouJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void collectionsOfTheChosenUnitsListWithVisitTypeAndReview() throws Exception {
        Intent in = new Intent().putExtra(AppConfig.armyId, "3").putExtra(AppConfig.groupId, "31")
                .putExtra(AppConfig.teamId, "311");
        DaiShouLieBiaoActivity a = AppTestSupport.open(DaiShouLieBiaoActivity.class, in);
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_daiShouList");
        assertNotNull(r);
        assertEquals("3", r.query.get(AppConfig.armyId));
        assertEquals("31", r.query.get(AppConfig.groupId));
        assertEquals("311", r.query.get(AppConfig.teamId));
        RecyclerView rv = a.findViewById(R.id.recycler_tongyong);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        View first = row(rv, 0);
        assertTrue(text(first, R.id.tv_item_ds_paint_name).contains("张三"));
        assertTrue(text(first, R.id.tv_item_ds_jiuzhen_type).contains("来院初诊"));
        assertTrue(text(first, R.id.tv_item_ds_shenhe_status).contains("审核通过"));
        View second = row(rv, 1);
        assertTrue(text(second, R.id.tv_item_ds_jiuzhen_type).contains("挂号费"));
        assertTrue(text(second, R.id.tv_item_ds_shenhe_status).contains("审核未通过"));
    }
}
