package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.AddKeshi;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.translate.TranslateTest;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Departments (科室列表): the list, editing one, who may add one. */
@RunWith(RobolectricTestRunner.class)
public class KeshiTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    private static ListView loaded(KeshiActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/getDepartUrl");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        return lv;
    }

    @Test
    public void listsDepartmentsAndOpensOneForEditing() throws Exception {
        KeshiActivity screen = AppTestSupport.open(KeshiActivity.class, new Intent());
        ListView lv = loaded(screen);
        assertEquals(3, TranslateTest.rows(lv));
        assertEquals("男科", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.name)).getText().toString());

        lv.performItemClick(null, 2, 2);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddKeshi.class.getName(), edit.getComponent().getClassName());
        assertEquals("33", ((DepartBean) edit.getSerializableExtra("DepartBean")).getDepartId());
    }

    @Test
    public void startedForAMemberATappedDepartmentGetsThatMemberAsManager() throws Exception {
        KeshiActivity screen = AppTestSupport.open(KeshiActivity.class, new Intent().putExtra("memberid", "1005"));
        AppTestSupport.clickRow(loaded(screen), 1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/setDepartManager");
        assertEquals("1005", sent.fields.get("memberId"));
        assertEquals("32", sent.fields.get("departId"));
    }

    @Test
    public void theVisitListStartedForAMemberMakesThatMemberTheTappedDepartmentsManager() throws Exception {
        ListActivity screen = AppTestSupport.open(ListActivity.class, new Intent().putExtra("memberid", "1005"));
        AppTestSupport.awaitRequest("/api/a4");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        AppTestSupport.clickRow(lv, 1);
        assertNull(shadowOf(screen).getNextStartedActivity());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/setDepartManager");
        assertEquals("1005", sent.fields.get("memberId"));
        assertEquals("32", sent.fields.get("departId"));
    }

    @Test
    public void deletingTheLastDepartmentShowsTheEmptyList() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31376");
        TheaterTest.serve(data, "getDepartUrl", "{\"code\":1,\"msg\":\"success\",\"info\":[{\"departId\":\"31\",\"departName\":\"妇科\"}]}");
        KeshiActivity screen = AppTestSupport.open(KeshiActivity.class, new Intent());
        ListView lv = loaded(screen);
        TheaterTest.serve(data, "getDepartUrl", "{\"code\":1,\"msg\":\"success\",\"info\":[]}");
        AppTestSupport.clickRow(lv, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("31", AppTestSupport.awaitRequest("/api/delDepartUrl").fields.get("departId"));
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.last("/api/getDepartUrl") != null));
        assertTrue(AppTestSupport.idleUntil(() -> screen.findViewById(R.id.nodata).getVisibility() == View.VISIBLE));
        assertEquals(0, TranslateTest.rows(lv));
    }

    @Test
    public void onlyManagersAndDirectorsAddDepartments() throws Exception {
        KeshiActivity manager = AppTestSupport.open(KeshiActivity.class, new Intent());
        manager.findViewById(R.id.tv_baseright).performClick();
        assertEquals(AddKeshi.class.getName(), shadowOf(manager).getNextStartedActivity().getComponent().getClassName());

        Context c = RuntimeEnvironment.getApplication();
        SpUtil.putInt(c, "shenfeng", 1);
        KeshiActivity member = AppTestSupport.open(KeshiActivity.class, new Intent());
        member.findViewById(R.id.tv_baseright).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("抱歉，您没有权限添加科室", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(member).getNextStartedActivity());
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() throws Exception {
        String page = fullPage();
        TheaterTest.serve(data, "getDepartUrl", page);
        KeshiActivity screen = AppTestSupport.open(KeshiActivity.class, new Intent());
        ListView lv = loaded(screen);
        TheaterTest.serve(data, "getDepartUrl", page);
        scrollToEnd(lv);
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/getDepartUrl");
        assertEquals("2", asked.fields.get("page"));
        assertEquals("20", asked.fields.get("rows"));
    }

    @Test
    public void theVisitListAsksForTheNextPageAtItsEnd() throws Exception {
        String page = fullPage();
        TheaterTest.serve(data, "a4", page);
        ListActivity screen = AppTestSupport.open(ListActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/a4");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        TheaterTest.serve(data, "a4", page);
        scrollToEnd(lv);
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/a4");
        assertEquals("2", asked.fields.get("page"));
        assertEquals("20", asked.fields.get("rows"));
    }

    /** A full page (20 rows) of departments, so another page may follow. */
    private static String fullPage() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"departId\":\"").append(100 + i).append("\",\"departName\":\"科室").append(i).append("\"}");
        }
        return "{\"code\":1,\"msg\":\"success\",\"info\":[" + rows + "]}";
    }

    /** The list stops scrolling with its end in view. */
    private static void scrollToEnd(ListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }
}
