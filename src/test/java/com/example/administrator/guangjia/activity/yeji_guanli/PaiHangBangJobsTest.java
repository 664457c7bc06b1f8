package com.example.administrator.guangjia.activity.yeji_guanli;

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
import com.example.administrator.guangjia.activity.yeji_guanli.ui.paihangbang.PaiHangBangActivity;
import com.example.administrator.guangjia.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The performance rankings (排行榜). */
@RunWith(RobolectricTestRunner.class)
public class PaiHangBangJobsTest {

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

    private static PaiHangBangActivity open(String title) {
        return AppTestSupport.open(PaiHangBangActivity.class, new Intent().putExtra(AppConfig.titleName, title));
    }

    @Test
    public void armyRankingListsTheArmiesShowingAmountsOfTheFirstFiveOnly() throws Exception {
        PaiHangBangActivity a = open("方面军排行榜");
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_paiHangBang");
        assertNotNull(r);
        assertEquals("1", r.query.get(AppConfig.isArmy));
        assertEquals("方面军排行榜", ((TextView) a.findViewById(R.id.tv_title_name)).getText().toString());
        RecyclerView rv = a.findViewById(R.id.recycler_paihangbang);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 6));

        View first = row(rv, 0);
        assertEquals("第1方面军", ((TextView) first.findViewById(R.id.tv_bumen_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_bumen_jine).getVisibility());
        assertEquals(View.VISIBLE, row(rv, 4).findViewById(R.id.tv_bumen_jine).getVisibility());
        assertEquals(View.GONE, row(rv, 5).findViewById(R.id.tv_bumen_jine).getVisibility());
    }

    @Test
    public void eachRankingAsksItsOwnList() throws Exception {
        open("个人排行榜");
        assertNotNull(AppTestSupport.awaitRequest("/api/url_paiHangBang_zuyuan"));
        open("新人排行榜");
        assertNotNull(AppTestSupport.awaitRequest("/api/NewPersonalBang"));
        open("科室排行榜");
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_paiHangBang");
        assertEquals("1", r.query.get(AppConfig.isDepart));
        assertFalse(r.query.containsKey(AppConfig.isArmy));
    }
}
