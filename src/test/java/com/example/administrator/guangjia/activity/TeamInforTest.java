package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 团队信息维护: the team's slogan is loaded and saved. */
@RunWith(RobolectricTestRunner.class)
public class TeamInforTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putString(RuntimeEnvironment.getApplication(), "teamId", "12");
    }

    private TeamInforActivity openWithSlogan() throws Exception {
        TeamInforActivity screen = AppTestSupport.open(TeamInforActivity.class, new Intent());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getTeamData");
        assertEquals("12", request.fields.get("teamId"));
        EditText slogan = screen.findViewById(R.id.ed_slogan);
        assertTrue(AppTestSupport.idleUntil(() -> slogan.getText().length() > 0));
        return screen;
    }

    @Test
    public void showsTheTeamsSloganAndSavesTheEditedOne() throws Exception {
        TeamInforActivity screen = openWithSlogan();
        EditText slogan = screen.findViewById(R.id.ed_slogan);
        assertEquals("团结一心，再创佳绩", slogan.getText().toString());

        slogan.setText("  勇争第一  ");
        screen.findViewById(R.id.bt_post).performClick();
        StandInServer.Request post = AppTestSupport.awaitRequest("/api/perfectTeam");
        assertEquals("勇争第一", post.fields.get("slogan"));
        assertEquals("12", post.fields.get("teamId"));
        assertTrue(AppTestSupport.idleUntil(screen::isFinishing));
    }

    @Test
    public void anErrorReplyWithoutInfoShowsTheServersMessage() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "teamId", "99");
        AppTestSupport.open(TeamInforActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getTeamData");
        assertTrue(AppTestSupport.idleUntil(() -> "战区不存在".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aBlankSloganIsNotSent() throws Exception {
        TeamInforActivity screen = openWithSlogan();
        ((EditText) screen.findViewById(R.id.ed_slogan)).setText("   ");
        screen.findViewById(R.id.bt_post).performClick();
        assertEquals("战区口号不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(StandInServer.last("/api/perfectTeam"));
        assertTrue(!screen.isFinishing());
    }
}
