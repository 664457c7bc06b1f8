package com.example.administrator.guangjia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.MainActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChangePasswordActivity;
import com.example.administrator.guangjia.activity.HelpsActivity;
import com.example.administrator.guangjia.activity.KouchuActivity;
import com.example.administrator.guangjia.activity.ZixunWebViewActivity;
import com.example.administrator.guangjia.activity.LoginActivity;
import com.example.administrator.guangjia.activity.PersonInfoActivity;
import com.example.administrator.guangjia.activity.UpdataNameActvity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 我的: the user shown on the tab, renaming, changing the password and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, "userId", "1001");
        SpUtil.putInt(app, "shenfeng", 1);
        SpUtil.putString(app, "realName", "张明");
        SpUtil.putString(app, "teamName", "华东一战区");
    }

    private View meTab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.vp_main);
        main.findViewById(R.id.rb_me).performClick();
        return pager.getChildAt(2);
    }

    @Test
    public void theTabShowsTheUserAndARenameSavedOnTheServerShowsThere() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        View me = meTab(main);
        TextView name = me.findViewById(R.id.tv_name);
        assertEquals("张明", name.getText().toString());
        assertEquals("华东一战区", ((TextView) me.findViewById(R.id.tv_team)).getText().toString());

        me.findViewById(R.id.tv_update_name).performClick();
        Intent rename = shadowOf(main).getNextStartedActivity();
        assertEquals(UpdataNameActvity.class.getName(), rename.getComponent().getClassName());
        assertEquals("张明", rename.getStringExtra("userName"));

        UpdataNameActvity screen = AppTestSupport.open(UpdataNameActvity.class, rename);
        ((EditText) screen.findViewById(R.id.ed_name)).setText("明哥");
        screen.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/upname");
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("明哥", request.fields.get("realName"));
        assertTrue(AppTestSupport.idleUntil(screen::isFinishing));
        assertEquals("明哥", name.getText().toString());
        assertEquals("明哥", SpUtil.getString(app, "realName", ""));
    }

    @Test
    public void renamingToNothingOrTheSameNameSendsNothing() throws Exception {
        UpdataNameActvity screen = AppTestSupport.open(UpdataNameActvity.class,
                new Intent().putExtra("userName", "张明"));
        EditText name = screen.findViewById(R.id.ed_name);
        name.setText("  ");
        screen.findViewById(R.id.tv_baseright).performClick();
        assertEquals("名字不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        name.setText("张明");
        screen.findViewById(R.id.tv_baseright).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, StandInServer.requestCount());
    }

    @Test
    public void logoutForgetsTheUserAndGoesToLogin() {
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        meTab(main).findViewById(R.id.btn_logout).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", SpUtil.getString(app, "userId", ""));
    }

    @Test
    public void personalInfoSendsThePickedMarriageAndEducationWithTheirOwnIds() throws Exception {
        PersonInfoActivity screen = AppTestSupport.open(PersonInfoActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/d5");
        AppTestSupport.awaitRequest("/api/d3");
        // the pickers show the lists as the server gives them, highest id first, reversed
        screen.findViewById(R.id.tv_marry).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("未婚", ((TextView) screen.findViewById(R.id.tv_marry)).getText().toString());
        screen.findViewById(R.id.ed_xueli).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals("大专", ((TextView) screen.findViewById(R.id.ed_xueli)).getText().toString());

        screen.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/d4");
        assertEquals("1", request.fields.get("mId"));
        assertEquals("2", request.fields.get("eId"));
    }

    @Test
    public void personalInfoKeepsTheLoadedSexWhenItIsNotPicked() throws Exception {
        SpUtil.putString(app, "userId", "1021");
        PersonInfoActivity screen = AppTestSupport.open(PersonInfoActivity.class, new Intent());
        TextView sex = screen.findViewById(R.id.tv_sex);
        assertTrue(AppTestSupport.idleUntil(() -> "女".equals(sex.getText().toString())));

        screen.findViewById(R.id.tv_baseright).performClick();
        assertEquals("1", AppTestSupport.awaitRequest("/api/d4").fields.get("sex"));
    }

    @Test
    public void personalInfoRefusedByTheServerStaysOpenWithItsMessage() throws Exception {
        PersonInfoActivity screen = AppTestSupport.open(PersonInfoActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/d5");
        AppTestSupport.awaitRequest("/api/d3");
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.write(new File(api, "d4.json").toPath(),
                "{\"code\":0,\"msg\":\"保存失败\"}".getBytes(StandardCharsets.UTF_8));
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());

        screen.findViewById(R.id.tv_baseright).performClick();
        AppTestSupport.awaitRequest("/api/d4");
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aPasswordChangeIsCheckedThenSentAndLogsOut() throws Exception {
        ChangePasswordActivity screen = AppTestSupport.open(ChangePasswordActivity.class, new Intent());
        EditText old = screen.findViewById(R.id.yuan);
        EditText fresh = screen.findViewById(R.id.xin);
        EditText again = screen.findViewById(R.id.que);

        old.setText("123456");
        fresh.setText("abc");
        again.setText("abc");
        screen.findViewById(R.id.post).performClick();
        assertEquals("密码必须大于3位", ShadowToast.getTextOfLatestToast());

        fresh.setText("abcdef");
        again.setText("abcdeg");
        screen.findViewById(R.id.post).performClick();
        assertEquals("确认密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.requestCount());

        again.setText("abcdef");
        screen.findViewById(R.id.post).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/updatePwd");
        assertEquals("123456", request.fields.get("oldPwd"));
        assertEquals("abcdef", request.fields.get("newPwd"));
        assertTrue(AppTestSupport.idleUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", SpUtil.getString(app, "userId", ""));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aResetOfAMembersPasswordNeedsAMemberAndKeepsTheAdminLoggedIn() throws Exception {
        SpUtil.putString(app, "jfid", "scss10002");
        ChangePasswordActivity screen = AppTestSupport.open(ChangePasswordActivity.class, new Intent());
        ((android.widget.RadioButton) screen.findViewById(R.id.redio_resetting)).setChecked(true);
        screen.findViewById(R.id.post).performClick();
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.requestCount());

        screen.findViewById(R.id.team_id).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), 200,
                new Intent().putExtra("id", "1002").putExtra("name", "李四"));
        screen.findViewById(R.id.post).performClick();
        assertEquals("1002", AppTestSupport.awaitRequest("/api/reseetPwd").fields.get("memberId"));
        assertEquals("1001", SpUtil.getString(app, "userId", ""));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aWalletEntryTakesOnlyAnAmountAndSendsItAsTyped() throws Exception {
        KouchuActivity screen = AppTestSupport.open(KouchuActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.intro)).setText("加班补贴");
        EditText amount = screen.findViewById(R.id.num);
        amount.setText(".");
        screen.findViewById(R.id.queding).performClick();
        assertEquals("请填写金额", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.requestCount());

        amount.setText("12345678.50");
        screen.findViewById(R.id.queding).performClick();
        assertEquals("12345678.50", AppTestSupport.awaitRequest("/api/addSalaryDetail").fields.get("money"));
    }

    @Test
    public void helpListsTheGuidesFromTheServerAndOpensOne() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        meTab(main).findViewById(R.id.tv_help).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpsActivity.class.getName(), help.getComponent().getClassName());

        HelpsActivity screen = AppTestSupport.open(HelpsActivity.class, help);
        AppTestSupport.awaitRequest("/api/getHelps");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == 3));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("如何查看患者数据库", ((TextView) row.findViewById(R.id.name)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZixunWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("32", page.getStringExtra("hid"));
        AppTestSupport.open(ZixunWebViewActivity.class, page);
        assertEquals("32", AppTestSupport.awaitRequest("/api/getHelpById").fields.get("helpId"));
    }
}
