package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.CheckMoneyActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.moneySalary;
import com.example.administrator.guangjia.ZhaoPinActivity.promoteList;
import com.example.administrator.guangjia.translate.TranslateTest;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The staff list (员工列表): everyone with the head counts, searching by name. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelListTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    private static ListView loaded(PersonnelListActivity screen) throws Exception {
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        return lv;
    }

    /** Answers each list request with a full page (10 rows) of 赵六, so another page may follow; clears the requests. */
    private void serveFullPages() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"infoId\":").append(200 + i).append(",\"realName\":\"赵六\",\"teamName\":\"华东一战区\",")
                    .append("\"isDel\":0,\"number\":\"").append(2000 + i).append("\",\"entryDate\":1704067200000,\"leaveDate\":0}");
        }
        TheaterTest.serve(data, "personalListTeam", "{\"code\":1,\"msg\":\"success\",\"allNum\":\"10\",\"leaveNum\":\"0\","
                + "\"leavingNum\":\"0\",\"info\":[" + rows + "]}");
    }

    /** The list stops scrolling with its end in view. */
    private static void scrollToEnd(ListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        Shadows.shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Opens the time picker from the view and picks the time with it. */
    private static void pickTime(PersonnelListActivity screen, int view, long millis) throws Exception {
        AppTestSupport.click(screen.findViewById(view));
        screen.onDateSet(null, millis);
        ((android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("all")).dismiss();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsStaffWithTheHeadCounts() throws Exception {
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/personalListTeam");
        assertEquals("0", asked.fields.get("isDel"));
        ListView lv = loaded(screen);
        assertEquals(3, TranslateTest.rows(lv));
        assertEquals("在职人数：2.0 离职人数：1,正在办理离职：0,总人数：3",
                ((TextView) screen.findViewById(R.id.people_number)).getText().toString());

        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("华东一战区 赵六 ,别名：小赵", ((TextView) first.findViewById(R.id.data)).getText().toString());
        assertEquals("编号：1006", ((TextView) first.findViewById(R.id.num)).getText().toString());
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("战区：无  孙七 ,别名：小孙", ((TextView) second.findViewById(R.id.data)).getText().toString());
        View third = lv.getAdapter().getView(2, null, lv);
        assertEquals("编号：1008,  没工资已离职", ((TextView) third.findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void aLeaverToReviewOpensTheSalaryCheck() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31462");
        promoteList screen = AppTestSupport.open(promoteList.class, new Intent().putExtra("type", "1"));
        AppTestSupport.awaitRequest("/api/lzShenhe");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        AppTestSupport.clickRow(lv, 0);
        CheckMoneyActivity check = AppTestSupport.open(CheckMoneyActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals("张三", ((TextView) check.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("5", AppTestSupport.awaitRequest("/api/leaveDetial").fields.get("infoId"));
    }

    @Test
    public void hrGetsTheRecordsOfTheStatusItPicks() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31376");
        promoteList screen = AppTestSupport.open(promoteList.class, new Intent().putExtra("type", "3"));
        AppTestSupport.awaitRequest("/api/lzShenhe");
        screen.findViewById(R.id.tv_basetitle).performClick();
        ListView labels = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int pending = 0;
        while (!"待审核".equals(labels.getItemAtPosition(pending))) pending++;
        labels.performItemClick(null, pending, pending);
        assertTrue(AppTestSupport.idleUntil(() -> "verify".equals(StandInServer.last("/api/lzShenhe").fields.get("status"))));
    }

    @Test
    public void searchingByNameNeedsAName() throws Exception {
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        loaded(screen);
        TheaterTest.dropToast();
        screen.findViewById(R.id.bt_query).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ListView lv = screen.findViewById(R.id.lv);
        ((EditText) screen.findViewById(R.id.tv_start)).setText("赵六");
        screen.findViewById(R.id.bt_query).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.last("/api/personalListTeam") != null
                && "赵六".equals(StandInServer.last("/api/personalListTeam").fields.get("realName"))));
        // the answer holds only the rows with the name asked for
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) == 1));
        assertEquals("华东一战区 赵六 ,别名：小赵", AppTestSupport.rowText(lv, 0, R.id.data));
    }

    @Test
    public void theNextPageOfANameSearchIsAskedOnceForThatName() throws Exception {
        serveFullPages();
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        ListView lv = loaded(screen);
        ((EditText) screen.findViewById(R.id.tv_start)).setText("赵六");
        serveFullPages();
        screen.findViewById(R.id.bt_query).performClick();
        assertEquals("赵六", AppTestSupport.awaitRequest("/api/personalListTeam").fields.get("realName"));

        serveFullPages();
        scrollToEnd(lv);
        scrollToEnd(lv);
        StandInServer.Request next = AppTestSupport.awaitRequest("/api/personalListTeam");
        assertEquals("2", next.fields.get("page"));
        assertEquals("赵六", next.fields.get("realName"));
        assertFalse(StandInServer.awaitRequests(2, 1000));
    }

    @Test
    public void theNextPageOfATimeQueryKeepsItsDates() throws Exception {
        serveFullPages();
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        ListView lv = loaded(screen);
        AppTestSupport.click(screen.findViewById(R.id.tv_timeselect));
        pickTime(screen, R.id.tv_rutime, 1704067200000L);
        pickTime(screen, R.id.tv_leavetime, 1735603200000L);
        String from = ((TextView) screen.findViewById(R.id.tv_rutime)).getText().toString();
        String to = ((TextView) screen.findViewById(R.id.tv_leavetime)).getText().toString();
        serveFullPages();
        AppTestSupport.click(screen.findViewById(R.id.bt_query));
        assertEquals(from, AppTestSupport.awaitRequest("/api/personalListTeam").fields.get("entryDate"));

        serveFullPages();
        scrollToEnd(lv);
        StandInServer.Request next = AppTestSupport.awaitRequest("/api/personalListTeam");
        assertEquals("2", next.fields.get("page"));
        assertEquals(from, next.fields.get("entryDate"));
        assertEquals(to, next.fields.get("leaveDate"));
    }

    @Test
    public void staffAskingForThoseWhoLeftGetThatList() throws Exception {
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        ListView lv = loaded(screen);
        AppTestSupport.startServer();
        AppTestSupport.clickRow(lv, 0);
        ListView labels = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("已离职", labels.getItemAtPosition(1));
        labels.performItemClick(null, 1, 1);
        assertEquals("7", AppTestSupport.awaitRequest("/api/personalListTeam").fields.get("isDel"));
    }

    @Test
    public void theAccountantsSalaryEntryOpensTheSalaryForm() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31376");
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        ListView lv = loaded(screen);
        AppTestSupport.clickRow(lv, 0);
        ListView labels = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("会计在职工资录入", labels.getItemAtPosition(5));
        labels.performItemClick(null, 5, 5);
        assertEquals(moneySalary.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
