package com.example.administrator.guangjia.activity.yeji_guanli.ui.yeji_zhipai_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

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

import server.StandInServer;

/** A performance record's detail (业绩详情), withdrawing its award (提现) and assigning it (指派业绩). */
@RunWith(RobolectricTestRunner.class)
public class YeJiZhiPaiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static YeJiDetailActivity open(String recordId) {
        return AppTestSupport.open(YeJiDetailActivity.class, new Intent()
                .putExtra(AppConfig.recordId, recordId).putExtra("isWithdrawals", "0"));
    }

    @Test
    public void withdrawTappedWhenTheDetailWasRefusedDoesNothing() throws Exception {
        YeJiDetailActivity a = open("39");
        assertNotNull(AppTestSupport.awaitRequest("/api/url_yeJiDetail/39"));
        assertEquals("该业绩记录不存在", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_title_right).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDoneWithdrawalCannotBeSentAgainAndARefreshShowsEachRowOnce() throws Exception {
        YeJiDetailActivity a = open("31");
        RecyclerView rows = a.findViewById(R.id.recycler_yejidetail);
        // pulled twice, the second time before the first pull's answer came
        a.onRefresh();
        a.onRefresh();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 3));
        AppTestSupport.awaitRequest("/api/url_yeJiDetail/31");
        assertEquals(16, rows.getAdapter().getItemCount());

        TextView withdraw = a.findViewById(R.id.tv_title_right);
        assertTrue(withdraw.isEnabled());
        withdraw.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/url_TiXian");
        assertTrue(sent.body.contains("\"recordId\":\"31\""));
        assertEquals("已提现", withdraw.getText().toString());
        assertFalse(withdraw.isEnabled());
    }

    @Test
    public void aGroupManagersListRefusedByTheServerShowsItsMessage() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), AppConfig.groupId, 77);
        AppTestSupport.open(YeJiZhiPaiListActivity.class, new Intent().putExtra(AppConfig.recordId, "31"));
        assertNotNull(AppTestSupport.awaitRequest("/api/getFeiZhiXiAndZhiXiZhanQu"));
        assertEquals("没有可指派的战区", ShadowToast.getTextOfLatestToast());
    }
}
