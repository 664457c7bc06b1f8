package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The war zone's visiting day (战区设置出诊日): the day already set, setting a day; changing a team's day (修改出诊日). */
@RunWith(RobolectricTestRunner.class)
public class TheaterTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        login();
    }

    /** ToastUtil reuses one Toast; dropping it lets the next message be read as the latest toast. */
    static void dropToast() throws Exception {
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    /** Signs in as a war-zone manager. */
    public static void login() throws Exception {
        dropToast();
        // ButterKnife's debouncing turns clicks off until a posted runnable turns them on again; a
        // runnable still queued when the previous test ended never runs, so turn them on here.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Context c = RuntimeEnvironment.getApplication();
        SpUtil.putString(c, "userId", "1001");
        SpUtil.putString(c, "teamId", "12");
        SpUtil.putString(c, "realName", "张明");
        SpUtil.putInt(c, "groupId", 2);
        SpUtil.putInt(c, "shenfeng", 2);
        SpUtil.putInt(c, "grade", 1);
    }

    /** Serves the given answers (api name, JSON) instead of the stand-in's data folder. */
    static void serve(TemporaryFolder folder, String... nameAndJson) throws Exception {
        File api = new File(folder.getRoot(), "api");
        api.mkdirs();
        for (int i = 0; i < nameAndJson.length; i += 2) {
            Files.write(new File(api, nameAndJson[i] + ".json").toPath(), nameAndJson[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, folder.getRoot());
    }

    @Test
    public void theDayAlreadySetIsChecked() throws Exception {
        TheaterAcitivity theater = AppTestSupport.open(TheaterAcitivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/Checksummary");
        assertEquals("12", asked.fields.get("teamId"));
        assertEquals("2", asked.fields.get("groupId"));
        RadioGroup days = theater.findViewById(R.id.radioGroupID);
        assertTrue(AppTestSupport.idleUntil(() -> days.getCheckedRadioButtonId() == R.id.radio3));
    }

    @Test
    public void withNoDaySetTheChosenDayIsSent() throws Exception {
        serve(data, "Checksummary", "{\"code\":0,\"msg\":\"战区未设置出诊日\"}",
                "theaterList", "{\"code\":1,\"msg\":\"设置成功\"}");
        TheaterAcitivity theater = AppTestSupport.open(TheaterAcitivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/Checksummary");
        assertEquals("战区未设置出诊日", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/theaterList"));

        ((RadioGroup) theater.findViewById(R.id.radioGroupID)).check(R.id.radio5);
        theater.findViewById(R.id.btn_sure).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/theaterList");
        assertNotNull(sent);
        assertEquals("5", sent.fields.get("weekDay"));
        assertEquals("12", sent.fields.get("teamId"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withADayAlreadySetAnotherChosenDayIsSent() throws Exception {
        TheaterAcitivity theater = AppTestSupport.open(TheaterAcitivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/Checksummary");
        RadioGroup days = theater.findViewById(R.id.radioGroupID);
        assertTrue(AppTestSupport.idleUntil(() -> days.getCheckedRadioButtonId() == R.id.radio3));

        days.check(R.id.radio7);
        theater.findViewById(R.id.btn_sure).performClick();
        assertEquals("7", AppTestSupport.awaitRequest("/api/theaterList").fields.get("weekDay"));
    }

    @Test
    public void theSummarysNextPageIsAskedForByNumber() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"teamId\":").append(100 + i).append(",\"teamName\":\"华东一战区\",\"weekDay\":3}");
        }
        String page = "{\"code\":1,\"msg\":\"success\",\"info\":[" + rows + "]}";
        serve(data, "Checksummary", page);
        Checksummary summary = AppTestSupport.open(Checksummary.class, new Intent());
        AppTestSupport.awaitRequest("/api/Checksummary");
        ListView lv = summary.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 20));

        serve(data, "Checksummary", page);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 20000);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("2", AppTestSupport.awaitRequest("/api/Checksummary").fields.get("page"));
    }

    @Test
    public void theBelowStandardListSendsNoUnpickedDates() throws Exception {
        AppTestSupport.open(BlowActivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/below_standard1");
        assertNull(asked.fields.get("starTime"));
        assertNull(asked.fields.get("endTime"));
        assertEquals("1001", asked.fields.get("userId"));
    }

    @Test
    public void savingATeamsDayUnchangedKeepsItsDay() throws Exception {
        TheateBean team = new TheateBean();
        team.setWeekDay(3);
        VisitingSaveActivity save = AppTestSupport.open(VisitingSaveActivity.class, new Intent().putExtra("TheateBean", team));
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.click(save.findViewById(R.id.btn_sava));
        TheateBean saved = (TheateBean) shadowOf(save).getResultIntent().getSerializableExtra("TheateBean");
        assertEquals("周三", saved.getChangStr());
    }
}
