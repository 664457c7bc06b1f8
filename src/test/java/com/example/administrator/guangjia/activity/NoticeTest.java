package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.rule.RuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Company notices (公司通知): the list, opening and deleting a notice, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(2, 1);
    }

    private NoticeActivity openList() throws Exception {
        NoticeActivity list = AppTestSupport.open(NoticeActivity.class, new Intent().putExtra("type", "1"));
        assertNotNull(AppTestSupport.awaitRequest("/api/tongzhilist"));
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> RuleTest.rows(lv) > 0));
        return list;
    }

    @Test
    public void listShowsNoticesAndOpensOne() throws Exception {
        NoticeActivity list = openList();
        ListView lv = list.findViewById(R.id.lv);
        assertEquals(2, RuleTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("李华", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("国庆放假安排", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // no real name: the account name stands in
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("13800000003", ((TextView) second.findViewById(R.id.name)).getText().toString());

        first.findViewById(R.id.content).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(NoticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("id"));
        assertNotNull(detail.getSerializableExtra("NoticeBean"));
    }

    @Test
    public void directorDeletesANoticeAndTheListReloads() throws Exception {
        RuleTest.login(3, 1);
        NoticeActivity list = openList();
        ListView lv = list.findViewById(R.id.lv);
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_delete).getVisibility());
        int before = StandInServer.requestCount();

        first.findViewById(R.id.tv_delete).performClick();
        StandInServer.Request delete = AppTestSupport.awaitRequest("/api/UrlDeleteNotice");
        assertEquals("301", delete.fields.get("mId"));
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() >= before + 2));
        assertTrue(StandInServer.last("/api/tongzhilist") != null);
    }

    @Test
    public void onlyTheDirectorPublishesAndThemeAndContentAreNeeded() throws Exception {
        FaTongzhiActivity other = AppTestSupport.open(FaTongzhiActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("只能王董发", RuleTest.clickForToast(other.findViewById(R.id.tv_baseright)));

        RuleTest.login(3, 1);
        FaTongzhiActivity publish = AppTestSupport.open(FaTongzhiActivity.class, new Intent().putExtra("type", "1"));
        publish.findViewById(R.id.tv_baseright).performClick();
        assertEquals("主题不能为空", RuleTest.toastOf(() -> chooseInLatestDialog(0)));
        assertNull(StandInServer.last("/api/addMessage"));
        assertFalse(publish.dialog.isShowing());

        ((EditText) publish.findViewById(R.id.ed_theme)).setText("周末培训");
        ((EditText) publish.findViewById(R.id.ed_content)).setText("周六上午九点会议室培训。");
        publish.findViewById(R.id.tv_baseright).performClick();
        chooseInLatestDialog(0);
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addMessage");
        assertEquals("周末培训", sent.fields.get("theme"));
        assertEquals("周六上午九点会议室培训。", sent.fields.get("content"));
        assertEquals("0", sent.fields.get("isAll"));
        assertTrue(AppTestSupport.idleUntil(publish::isFinishing));
    }

    static void chooseInLatestDialog(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
