package com.example.administrator.guangjia.rule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.ToastUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Rules (规章制度): the menu by role, the list of one role's rules, adding, editing and deleting a rule. */
@RunWith(RobolectricTestRunner.class)
public class RuleTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        login(3, 1);
    }

    public static void login(int shenfeng, int grade) throws Exception {
        // ButterKnife's debouncing turns clicks off until a posted runnable turns them on again; a
        // runnable still queued when the previous test ended never runs, so turn them on here.
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Context c = RuntimeEnvironment.getApplication();
        SpUtil.putString(c, "userId", "1001");
        SpUtil.putString(c, "teamId", "12");
        SpUtil.putString(c, "realName", "张明");
        SpUtil.putInt(c, "shenfeng", shenfeng);
        SpUtil.putInt(c, "grade", grade);
    }

    /** Rows of a list, without the loading footer LoadMoreListView adds. */
    public static int rows(ListView lv) {
        android.widget.ListAdapter a = lv.getAdapter();
        if (a == null) return 0;
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter().getCount() : a.getCount();
    }

    /** Clicks a view and returns the toast ToastUtil shows (it reuses one Toast, so it is cleared first). */
    public static String clickForToast(View v) throws Exception {
        return toastOf(v::performClick);
    }

    /** Runs an action and returns the toast ToastUtil shows. */
    public static String toastOf(Runnable action) throws Exception {
        Field f = ToastUtil.class.getDeclaredField("toast");
        f.setAccessible(true);
        f.set(null, null);
        action.run();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void menuFollowsRoleAndOpensTheChosenRolesRules() throws Exception {
        login(2, 1);
        RuleActivity menu = AppTestSupport.open(RuleActivity.class, new Intent());
        ListView lv = menu.findViewById(R.id.lv);
        assertEquals(4, lv.getAdapter().getCount());
        assertEquals("战区经理制度", lv.getAdapter().getItem(3));

        lv.performItemClick(null, 2, 2);
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(RuleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("roleId", -1));
    }

    @Test
    public void ruleListShowsTheRulesOfTheRole() throws Exception {
        RuleDetailActivity list = AppTestSupport.open(RuleDetailActivity.class,
                new Intent().putExtra("roleId", 1));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/listRule");
        assertEquals("role", request.fields.get("type"));
        assertEquals("1", request.fields.get("roleId"));

        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(lv) > 0));
        assertEquals(3, rows(lv));
        assertEquals("组员制度", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());
        TextView title = lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_title);
        assertEquals("考勤制度", title.getText().toString());

        // a director (shenfeng 3) edits a rule by tapping it
        lv.performItemClick(null, 1, 1);
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(AddRuleActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(12, ((RuleDetailBean) edit.getSerializableExtra("RuleDetailBean")).getRuleId());
    }

    @Test
    public void addRuleNeedsTitleAndContentThenPosts() throws Exception {
        AddRuleActivity add = AppTestSupport.open(AddRuleActivity.class, new Intent().putExtra("role", 0));
        assertEquals("标题不能为空", clickForToast(add.findViewById(R.id.tv_save)));
        ((EditText) add.findViewById(R.id.ed_title)).setText("着装制度");
        assertEquals("内容不能为空", clickForToast(add.findViewById(R.id.tv_save)));
        assertNull(StandInServer.last("/api/addRule"));

        ((EditText) add.findViewById(R.id.ed_content)).setText("工作时间穿工装。");
        add.findViewById(R.id.tv_save).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/addRule");
        assertNotNull(request);
        assertEquals("basic", request.fields.get("type"));
        assertEquals("着装制度", request.fields.get("title"));
        assertEquals("工作时间穿工装。", request.fields.get("content"));
        assertNull(request.fields.get("isDel"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void deletingAnExistingRuleSendsItsIdAndIsDel() throws Exception {
        RuleDetailBean rule = new com.google.gson.Gson().fromJson(
                "{\"ruleId\":12,\"title\":\"回访制度\",\"content\":\"三日内回访\",\"isUpdate\":0}", RuleDetailBean.class);
        AddRuleActivity edit = AppTestSupport.open(AddRuleActivity.class,
                new Intent().putExtra("role", 2).putExtra("RuleDetailBean", rule));
        assertEquals("回访制度", ((EditText) edit.findViewById(R.id.ed_title)).getText().toString());

        edit.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/addRule");
        assertEquals("12", request.fields.get("ruleId"));
        assertEquals("1", request.fields.get("isDel"));
        assertEquals("role", request.fields.get("type"));
        assertEquals("2", request.fields.get("roleId"));
        assertFalse(StandInServer.requests().isEmpty());
    }
}
