package com.example.administrator.guangjia.ZhaoPinActivity.DoctorPackg;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
import static com.example.administrator.guangjia.AppTestSupport.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.A_taskList;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import android.widget.RadioGroup;
import com.google.gson.Gson;

/** Doctor/nursing tasks: the director adds a task; a team leader schedules one for the team. */
@RunWith(RobolectricTestRunner.class)
public class AddYlssTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        afterTheDoubleTapGuard();
    }





    /** As if more than the guard's second had passed since the last tap of a guarded button. */
    static void afterTheDoubleTapGuard() throws Exception {
        java.lang.reflect.Field last = com.example.administrator.guangjia.tool.ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.set(null, -1);
    }

    @Test
    public void directorAddsATaskWithNameCountAndType() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        addYlssTask add = open(addYlssTask.class, new Intent());
        assertEquals("添加任务", ((TextView) add.findViewById(R.id.tv_basetitle)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_team)).setText(" 回访患者 ");
        ((EditText) add.findViewById(R.id.edit_num)).setText("12");
        ((EditText) add.findViewById(R.id.edit_dec)).setText("本周完成");
        ((RadioGroup) add.findViewById(R.id.line_group2)).check(R.id.radiobutn_sq);
        click(add.findViewById(R.id.btn_quite));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addTask");
        assertNotNull(sent);
        assertEquals("回访患者", sent.fields.get("taskName"));
        assertEquals("12", sent.fields.get("taskNum"));
        assertEquals("social", sent.fields.get("taskType"));
        assertEquals("本周完成", sent.fields.get("taskRemark"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void aTaskNeedsNameCountAndTypeAndAQuickSecondTapIsHeldBack() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        addYlssTask add = open(addYlssTask.class, new Intent());
        click(add.findViewById(R.id.btn_quite));
        assertEquals("任务名不能为空", ShadowToast.getTextOfLatestToast());
        click(add.findViewById(R.id.btn_quite));
        assertEquals("请稍等，一分钟内不能重复点击", ShadowToast.getTextOfLatestToast());

        afterTheDoubleTapGuard();
        ((EditText) add.findViewById(R.id.edit_team)).setText("回访患者");
        click(add.findViewById(R.id.btn_quite));
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());

        afterTheDoubleTapGuard();
        ((EditText) add.findViewById(R.id.edit_num)).setText("12");
        click(add.findViewById(R.id.btn_quite));
        assertEquals("任务类型不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addTask"));
    }

    @Test
    public void anUnchangedTaskEditIsRefusedAndNotSent() throws Exception {
        A_taskList.InfoBean task = new Gson().fromJson(
                "{\"taskId\":5,\"taskName\":\"回访患者\",\"taskType\":\"link\",\"taskNum\":12}", A_taskList.InfoBean.class);
        changeTaskActivity edit = open(changeTaskActivity.class, new Intent().putExtra("bean", task));
        ((EditText) edit.findViewById(R.id.edit_team)).setText("回访患者");
        ((EditText) edit.findViewById(R.id.edit_num)).setText("12");
        click(edit.findViewById(R.id.btn_quite));
        assertEquals("修改的信息不能与原信息完全等", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addTask"));
    }

    @Test
    public void teamLeaderPicksATaskFromTheListAndMustGiveTheTimes() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssTeamId", 9);
        addYlssTask add = open(addYlssTask.class, new Intent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.line_time).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.line_boss).getVisibility());

        click(add.findViewById(R.id.text_task));
        org.robolectric.shadows.ShadowActivity.IntentForResult picked = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(taskListActivity.class.getName(), picked.intent.getComponent().getClassName());
        assertEquals("filter", picked.intent.getStringExtra("type"));
        assertEquals(102, picked.requestCode);

        click(add.findViewById(R.id.btn_quite));
        assertEquals("起始时间不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/mgaddTask"));
    }

    @Test
    public void aTeamMemberOpensTheTeamsTaskListFromHome() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssRoleId", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssTeamId", 9);
        taskListActivity list = open(taskListActivity.class, new Intent());
        assertEquals("战区小屋任务列表", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/mgtaskList");
        assertNotNull(sent);
        assertEquals("9", sent.fields.get("teamId"));
        assertEquals("7", sent.fields.get("userId"));
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("转发健康科普链接", rowText(lv, 0, R.id.name));
        assertEquals("链接类", rowText(lv, 0, R.id.type));
        assertEquals("数量：20", rowText(lv, 0, R.id.num));
        assertEquals("08:00-12:00", rowText(lv, 0, R.id.isstart));
        assertEquals("开始", rowText(lv, 0, R.id.num1));
        assertEquals("社区类", rowText(lv, 1, R.id.type));
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void teamLeaderWithTimesButNoTaskIsAskedToPickOne() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssTeamId", 9);
        addYlssTask add = open(addYlssTask.class, new Intent());
        ((TextView) add.findViewById(R.id.text_starttime)).setText("08:00");
        ((TextView) add.findViewById(R.id.text_endtime)).setText("08:00");
        click(add.findViewById(R.id.btn_quite));
        assertEquals("请先选择任务", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/mgaddTask"));
    }

    @Test
    public void aLeaderSendsAllStartedTasksOnceAndCanSendAgainAfterTheReload() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssRoleId", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "ylssTeamId", 9);
        taskListActivity list = open(taskListActivity.class, new Intent());
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));

        // one of the two listed tasks has a start time: one send, then the list reloads
        AppTestSupport.click(list.findViewById(R.id.tv_allsend));
        assertTrue(AppTestSupport.idleUntil(() -> count("/api/mgtaskList") == 2));
        assertEquals(1, count("/api/mgsendTask2"));
        assertEquals("101", StandInServer.last("/api/mgsendTask2").fields.get("teamTaskId"));
        assertTrue(ShadowToast.showedToast("已发布1"));
        AppTestSupport.awaitRequest("/api/mgtaskList");

        AppTestSupport.click(list.findViewById(R.id.tv_allsend));
        assertTrue(AppTestSupport.idleUntil(() -> count("/api/mgtaskList") == 3));
        assertEquals(2, count("/api/mgsendTask2"));
    }

    private static long count(String pathEnd) {
        return StandInServer.requests().stream().filter(r -> r.path.endsWith(pathEnd)).count();
    }
}
