package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 组员管理: the team's members on the job and gone, and removing one. */
@RunWith(RobolectricTestRunner.class)
public class MemberManageTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userName", "13800000001");
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private ListView openList(MemberManageActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/getMemberList");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() > 0));
        return list;
    }

    @Test
    public void listsTheMembersOnTheJobWithTheirRoles() throws Exception {
        MemberManageActivity screen = AppTestSupport.open(MemberManageActivity.class, new Intent());
        ListView list = openList(screen);
        StandInServer.Request request = StandInServer.last("/api/getMemberList");
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("1", request.fields.get("page"));

        assertEquals(4, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("张明 经理", text(row(list, 0), R.id.name));
        assertEquals("已绑定", text(row(list, 0), R.id.user));
        assertEquals("李华 组员", text(row(list, 1), R.id.name));
        assertEquals("未绑定", text(row(list, 1), R.id.user));
        assertEquals("账号：13800000010", text(row(list, 2), R.id.username));
        // only grade-0 members can be sent to do the task at once
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_transfer).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_transfer).getVisibility());
    }

    @Test
    public void theLeftTabAsksForTheMembersWhoLeft() throws Exception {
        MemberManageActivity screen = AppTestSupport.open(MemberManageActivity.class, new Intent());
        ListView list = openList(screen);
        StandInServer.requests().clear();
        screen.findViewById(R.id.lizhi).performClick();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getMemberList");
        assertEquals("leave", request.fields.get("type"));
        // a member who left, named with the date of leaving
        assertTrue(AppTestSupport.idleUntil(() -> text(row(list, 0), R.id.name).startsWith("周八(2024-")));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lizhis).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.zaizhis).getVisibility());
    }

    @Test
    public void removingAMemberAfterConfirmingSendsItsId() throws Exception {
        MemberManageActivity screen = AppTestSupport.open(MemberManageActivity.class, new Intent());
        ListView list = openList(screen);
        row(list, 1).findViewById(R.id.right).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/delMember");
        assertEquals("202", request.fields.get("memberId"));
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 3));
    }

    @Test
    public void theLoggedInAccountCannotRemoveItself() throws Exception {
        MemberManageActivity screen = AppTestSupport.open(MemberManageActivity.class, new Intent());
        ListView list = openList(screen);
        ShadowDialog.reset();
        row(list, 0).findViewById(R.id.right).performClick();
        assertEquals("不好意思，自己不能删除自己登录账号", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
