package com.example.administrator.guangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.administrator.guangjia.activity.GuideActivity;
import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.activity.splash_activity.SplashActivity;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The start: the launcher, the first-run guide and the login against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void launcherGoesToTheGuideOnFirstRunAndToMainAfter() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        Activity second = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedInUserSkipsTheRanksToMain() {
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, "userId", "1001");
        app.getSharedPreferences("mydb", 0).edit().putInt("guide", 1).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity ranks = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertFalse(ranks.isFinishing());

        ranks.findViewById(R.id.tv_tiaoguo).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(ranks).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ranks.isFinishing());
    }

    @Test
    public void loginWithAnEmptyAccountStaysWithTheCodesMessage() throws Exception {
        LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent());
        // the background video keeps to its height above the form, so the login button is on screen
        assertTrue(AppTestSupport.idleUntil(() -> login.findViewById(R.id.btn_login).getHeight() > 0));
        ((CheckBox) login.findViewById(R.id.is_read_policy_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity(); // at most the permission request
        assertTrue(next == null || next.getComponent() == null);
        assertEquals(0, StandInServer.requestCount());
    }

    @Test
    public void loginWithTheStandInsUserStoresTheUserAndOpensMain() throws Exception {
        LoginActivity login = AppTestSupport.open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.ed_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        ((CheckBox) login.findViewById(R.id.is_read_policy_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/login");
        assertNotNull(request);
        assertEquals("13800000001", request.fields.get("userName"));
        assertEquals("123456", request.fields.get("password"));
        assertTrue(AppTestSupport.idleUntil(login::isFinishing));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SpUtil.getString(login, "userId", "").isEmpty());
    }
}
