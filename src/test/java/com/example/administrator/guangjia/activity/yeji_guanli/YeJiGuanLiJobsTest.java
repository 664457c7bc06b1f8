package com.example.administrator.guangjia.activity.yeji_guanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu.AddKeShiYeJiActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.add_keshiyeji_yizhu.AddYiZhuActivity;
import com.example.administrator.guangjia.activity.yeji_guanli.ui.manager_look_yeji_tongji.ZuYuanYeJiListActivity;
import com.example.administrator.guangjia.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Performance management (业绩管理): adding department and assistant shares, the member's list, old data. */
@RunWith(RobolectricTestRunner.class)
public class YeJiGuanLiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void addKeShiYeJiLoadsTheFirstGroupsTeamsAndRefusesALoneDecimalPoint() throws Exception {
        AddKeShiYeJiActivity a = AppTestSupport.open(AddKeShiYeJiActivity.class,
                new Intent().putExtra(AppConfig.recordId, "31").putExtra(AppConfig.paidMoney, 12800.0));
        // the first group is shown, so its teams and the first team's departments load without a pick
        StandInServer.Request teams = AppTestSupport.awaitRequest("/api/getTeamType");
        assertNotNull(teams);
        assertEquals("31", teams.query.get(AppConfig.groupId));
        StandInServer.Request departs = AppTestSupport.awaitRequest("/api/getDepartOfTeam");
        assertNotNull(departs);
        assertEquals("61", departs.query.get(AppConfig.teamId));
        assertEquals("内科", ((TextView) a.findViewById(R.id.spinner_keshi)).getText().toString());

        ((EditText) a.findViewById(R.id.edi_keshi_jine)).setText(".");
        a.findViewById(R.id.btn_addKeShi).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入正确的科室分配业绩金额！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview_keshi)).getAdapter().getItemCount());
    }

    @Test
    public void addYiZhuLoadsTheFirstTeamsMembersAndRefusesALoneDecimalPoint() throws Exception {
        AddYiZhuActivity a = AppTestSupport.open(AddYiZhuActivity.class,
                new Intent().putExtra(AppConfig.recordId, "31").putExtra(AppConfig.paidMoney, 30000.0));
        StandInServer.Request members = AppTestSupport.awaitRequest("/api/getzy");
        assertNotNull(members);
        assertEquals("61", members.query.get(AppConfig.teamId));
        assertEquals("张明", ((TextView) a.findViewById(R.id.spinner_zuyuan)).getText().toString());

        EditText amount = a.findViewById(R.id.edi_fenpei_jine);
        amount.setText("25000");
        amount.setText(".");
        assertEquals("医助提成：0.00元", ((TextView) a.findViewById(R.id.tv_yizhu_jine)).getText().toString());
        a.findViewById(R.id.btn_addYiZhuPerson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("医助人员，医助分配金额，医助提成不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recyclerview_yizhu)).getAdapter().getItemCount());
    }

    @Test
    public void membersListSendsTheDateRangeAndNamesTheRegistrationFee() throws Exception {
        ZuYuanYeJiListActivity a = AppTestSupport.open(ZuYuanYeJiListActivity.class, new Intent()
                .putExtra(AppConfig.starTime, "2026-01-01 00:00")
                .putExtra(AppConfig.endTime, "2026-01-31 23:59")
                .putExtra("id", "1001")
                .putExtra(AppConfig.departId, "12"));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/selectYeJiByUser");
        assertNotNull(r);
        assertEquals("2026-01-01 00:00", r.query.get(AppConfig.starTime));
        assertEquals("2026-01-31 23:59", r.query.get(AppConfig.endTime));

        RecyclerView rv = a.findViewById(R.id.recycler_gerenyeji);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 2));
        layout(rv);
        assertEquals("业绩类型：挂号费", text(rv.getLayoutManager().findViewByPosition(1), R.id.tv_yeji_type));
    }

    @Test
    public void oldDataRowsShowTheirOwnAmountAndType() throws Exception {
        YeJiManagerActivity a = AppTestSupport.open(YeJiManagerActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/url_geRenYeJiList");
        RecyclerView rv = a.findViewById(R.id.recycler_gerenyeji);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 3));
        layout(rv);

        // 旧数据: the rows are bound into the views the new data's rows used
        a.findViewById(R.id.btn_shaixuan).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.clickRow((ListView) popup.getContentView(), 1);
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(StandInServer.last("/api/url_geRenYeJiList").query.get(AppConfig.isSimple))
                && rv.getAdapter().getItemCount() == 1));
        layout(rv);
        View row = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("患者：赵六", text(row, R.id.tv_yeji_iller));
        assertEquals("业绩类型：沟通费", text(row, R.id.tv_yeji_type));
        assertEquals("业绩金额：300.0", text(row, R.id.tv_yeji_jine));
    }

    @Test
    public void anotherFilterAfterLoadingMoreStartsAtPageOne() throws Exception {
        YeJiManagerActivity a = AppTestSupport.open(YeJiManagerActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/url_geRenYeJiList");
        RecyclerView rv = a.findViewById(R.id.recycler_gerenyeji);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 3));

        // 未通过业绩 has two pages: scrolling to its end asks for page 2
        a.findViewById(R.id.tv_title_gerenyeji).performClick();
        PopupWindow status = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.clickRow((ListView) status.getContentView(), 1);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 2));
        layout(rv);
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(StandInServer.last("/api/url_geRenYeJiList").query.get(AppConfig.page))));
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() == 4));

        // 旧数据 lists that filter from its first page
        a.findViewById(R.id.btn_shaixuan).performClick();
        PopupWindow data = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppTestSupport.clickRow((ListView) data.getContentView(), 1);
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(StandInServer.last("/api/url_geRenYeJiList").query.get(AppConfig.isSimple))));
        assertEquals("1", StandInServer.last("/api/url_geRenYeJiList").query.get(AppConfig.page));
    }
}
