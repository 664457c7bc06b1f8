package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.rule.RuleTest;
import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A member's daily work records (每日任务) of one kind, as the team's task screen opens them. */
@RunWith(RobolectricTestRunner.class)
public class DailyWorkTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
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
    public void contactRecordsListedByChannel() throws Exception {
        RenwuListActivity list = AppTestSupport.open(RenwuListActivity.class,
                new Intent().putExtra("type", "tx").putExtra("mid", "1005"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/renwulist");
        assertEquals("tx", asked.fields.get("type"));
        assertEquals("1005", asked.fields.get("memberId"));
        assertEquals("通讯类", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());

        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        assertEquals(3, RuleTest.rows(lv));
        View row = lv.getAdapter().getView(1, null, lv);
        assertEquals("商务通", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("共3条数据", ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void pickingAMemberOpensTheirRecordsOfTheKind() throws Exception {
        serve(data, "getzy", "{\"code\":1,\"msg\":\"success\",\"info\":["
                + "{\"memberId\":1005,\"realName\":\"王芳\",\"userName\":\"wangfang\"},"
                + "{\"memberId\":1006,\"realName\":\"\",\"userName\":\"zhaolei\"}]}");
        RenwuGetzyActivity members = AppTestSupport.open(RenwuGetzyActivity.class, new Intent().putExtra("type", "sq"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/getzy");
        assertEquals("12", asked.fields.get("teamId"));

        ListView lv = members.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        assertEquals(2, RuleTest.rows(lv));
        assertEquals("王芳(wangfang)", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.name)).getText().toString());
        assertEquals("zhaolei", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.name)).getText().toString());

        lv.performItemClick(null, 0, 0);
        Intent next = shadowOf(members).getNextStartedActivity();
        assertEquals(RenwuListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("sq", next.getStringExtra("type"));
        assertEquals("1005", next.getStringExtra("mid"));
    }

    @Test
    public void aTeamWithNoMembersListsNoneOfTheTeamTappedBefore() throws Exception {
        RuleTest.login(3, 1);
        RenwuBossGetzyActivity members = AppTestSupport.open(RenwuBossGetzyActivity.class, new Intent().putExtra("type", "sq"));
        ListView teams = members.findViewById(R.id.listview1);
        ListView lv = members.findViewById(R.id.listview2);
        assertTrue(AppTestSupport.idleUntil(() -> teams.getAdapter() != null));
        teams.performItemClick(null, 0, 0);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) == 3));

        // 华南一战区 has no members
        AppTestSupport.startServer();
        teams.performItemClick(null, 2, 2);
        assertEquals("21", AppTestSupport.awaitRequest("/api/getzy").fields.get("teamId"));
        assertEquals(0, RuleTest.rows(lv));
    }
}
