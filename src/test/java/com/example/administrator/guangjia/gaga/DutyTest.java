package com.example.administrator.guangjia.gaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.LeaveOffice_AuditActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.ListScreenSteps;
import com.example.administrator.guangjia.ZhaoPinActivity.ReadDocActivity;
import com.example.administrator.guangjia.gaga.activity.DutyRosterActivity;
import com.example.administrator.guangjia.gaga.activity.DutyRosterJwListActivity;
import com.example.administrator.guangjia.gaga.activity.DutyRosterListActivity;
import com.example.administrator.guangjia.gaga.activity.InspectSentriesActivity;
import com.example.administrator.guangjia.util.UrlUtil;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Duty (值班排班) and inspecting the posts (查岗): uploading a roster, the rosters, the staff to inspect. */
@RunWith(RobolectricTestRunner.class)
public class DutyTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    private static boolean rows(ListView lv, int n) throws InterruptedException {
        return AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getCount() - lv.getFooterViewsCount() == n);
    }

    @Test
    public void aRosterIsUploadedOnlyMondayToWednesdayAndNeedsANameThenAFile() {
        DutyRosterActivity roster = AppTestSupport.open(DutyRosterActivity.class, new Intent());
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        boolean allowed = day == Calendar.MONDAY || day == Calendar.TUESDAY || day == Calendar.WEDNESDAY;

        ListScreenSteps.click(roster.findViewById(R.id.btn_quite));
        assertEquals(allowed ? "请输入排班表名" : "抱歉，不在排班时间范围内", ShadowToast.getTextOfLatestToast());
        ((EditText) roster.findViewById(R.id.edit_dec)).setText("十二月排班");
        ListScreenSteps.click(roster.findViewById(R.id.btn_quite));
        assertEquals(allowed ? "请选择文件" : "抱歉，不在排班时间范围内", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/paiBanUrl"));
    }

    /** Picks the file in the roster's file picker (its upload starts), on a Monday. */
    private static void pick(DutyRosterActivity roster, java.io.File file) throws Exception {
        ListScreenSteps.click(roster.findViewById(R.id.iv_open_dic));
        java.util.ArrayList<com.ess.filepicker.model.EssFile> picked = new java.util.ArrayList<>();
        picked.add(new com.ess.filepicker.model.EssFile(file.getPath()));
        shadowOf(roster).receiveResult(shadowOf(roster).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        java.lang.reflect.Field week = DutyRosterActivity.class.getDeclaredField("week");
        week.setAccessible(true);
        week.setInt(roster, Calendar.MONDAY);
    }

    @Test
    public void aRosterWhoseNewFileFailedToUploadIsNotSubmittedWithTheOldOne() throws Exception {
        DutyRosterActivity roster = AppTestSupport.open(DutyRosterActivity.class, new Intent());
        ((EditText) roster.findViewById(R.id.edit_dec)).setText("十二月排班");
        pick(roster, data.newFile("first.xlsx"));
        AppTestSupport.awaitRequest("/api/uri222");
        java.nio.file.Files.write(new java.io.File(data.newFolder("api"), "uri222.json").toPath(),
                "{\"code\":0,\"msg\":\"上传失败\"}".getBytes("UTF-8"));
        StandInServer.start(java.net.URI.create(UrlUtil.BASE).getPort(), data.getRoot());
        pick(roster, data.newFile("second.xlsx"));
        AppTestSupport.awaitRequest("/api/uri222");
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        ListScreenSteps.click(roster.findViewById(R.id.btn_quite));
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/paiBanUrl"));
    }

    @Test
    public void aRosterFileThatCouldNotBeSentSaysSoAndIsNotSubmitted() throws Exception {
        DutyRosterActivity roster = AppTestSupport.open(DutyRosterActivity.class, new Intent());
        ((EditText) roster.findViewById(R.id.edit_dec)).setText("十二月排班");
        StandInServer.stop();
        pick(roster, data.newFile("roster.xlsx"));
        assertTrue(AppTestSupport.idleUntil(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast())));
        AppTestSupport.startServer();
        ListScreenSteps.click(roster.findViewById(R.id.btn_quite));
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/paiBanUrl"));
    }

    @Test
    public void rostersAreListedAndOpenInTheDocumentReader() throws Exception {
        DutyRosterListActivity rosters = AppTestSupport.open(DutyRosterListActivity.class, new Intent());
        assertEquals("1", AppTestSupport.awaitRequest("/api/checkPaiBanUrl").fields.get("memberId"));
        ListView lv = rosters.findViewById(R.id.lv_dutyRoster);
        assertTrue(rows(lv, 1));
        assertEquals("十二月排班", ListScreenSteps.text(lv.getAdapter().getView(0, null, lv), R.id.tv_name));

        shadowOf(lv).performItemClick(0);
        Intent reader = shadowOf(rosters).getNextStartedActivity();
        assertEquals(ReadDocActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(UrlUtil.picHead + "duty/2026-12.xlsx", reader.getStringExtra("path"));
    }

    @Test
    public void anExcelRosterOfTheInspectionListShowsTheExcelIcon() throws Exception {
        DutyRosterJwListActivity rosters = AppTestSupport.open(DutyRosterJwListActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/checkPaiBanUrl");
        ListView lv = rosters.findViewById(R.id.lv);
        assertTrue(rows(lv, 1));
        View row = lv.getAdapter().getView(0, null, lv);
        // let an image load that the row started finish
        for (int i = 0; i < 25; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
        android.widget.ImageView icon = row.findViewById(R.id.iv_icon);
        assertNotNull(icon.getDrawable());
        assertEquals(R.mipmap.file_picker_excle, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aPickedRosterFileIsShownInTheReader() throws Exception {
        java.io.File file = java.io.File.createTempFile("roster", ".txt");
        java.nio.file.Files.write(file.toPath(), "排班".getBytes("UTF-8"));
        com.example.administrator.guangjia.gaga.activity.DutyDetailActivity detail = AppTestSupport.open(
                com.example.administrator.guangjia.gaga.activity.DutyDetailActivity.class,
                new Intent().putExtra("pathWord", file.getPath()));
        android.view.ViewGroup reader = detail.findViewById(R.id.rl_tbsView);
        assertTrue(((android.view.ViewGroup) reader.getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void staffToInspectAreSearchedByNameAndOpenTheirLeaveAudit() throws Exception {
        InspectSentriesActivity inspect = AppTestSupport.open(InspectSentriesActivity.class, new Intent());
        assertEquals("0", AppTestSupport.awaitRequest("/api/chaGang").fields.get("isDel"));
        ListView lv = inspect.findViewById(R.id.lv);
        assertTrue(rows(lv, 2));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("陈经理", ListScreenSteps.text(first, R.id.tv_name));
        assertEquals("一组", ListScreenSteps.text(first, R.id.tv_team));

        shadowOf(lv).performItemClick(1);
        Intent audit = shadowOf(inspect).getNextStartedActivity();
        assertEquals(LeaveOffice_AuditActivity.class.getName(), audit.getComponent().getClassName());
        assertEquals("72", audit.getStringExtra("infoId"));
        assertEquals("jw", audit.getStringExtra("type"));

        AppTestSupport.startServer();
        ((EditText) inspect.findViewById(R.id.et_search)).setText("吴");
        ListScreenSteps.click(inspect.findViewById(R.id.tv_ok));
        assertEquals("吴", AppTestSupport.awaitRequest("/api/chaGang").fields.get("realName"));
    }
}
