package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 阅读详情: who has read a notice, opened from the notice's reader count. */
@RunWith(RobolectricTestRunner.class)
public class NoticeReadersTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theReadersOfANoticeAreListedAndTheLabelSwitchesToTheUnread() throws Exception {
        ReadDetial screen = AppTestSupport.open(ReadDetial.class, new Intent().putExtra("id", "31"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/readdetail");
        assertEquals("31", request.fields.get("mId"));
        assertEquals("1", request.fields.get("isRead"));
        assertEquals("1001", request.fields.get("userId"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
        assertEquals("张明", rowText(list, 0, R.id.name));
        // no real name: the account name shows
        assertEquals("13800000002", rowText(list, 1, R.id.name));
        assertEquals("2025-12-19", rowText(list, 1, R.id.time));

        TextView right = screen.findViewById(R.id.tv_baseright);
        right.performClick();
        assertEquals("已读", right.getText().toString());
        right.performClick();
        assertEquals("未读", right.getText().toString());
        // the two clicks' requests may be answered in either order
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream().anyMatch(r ->
                r.path.endsWith("/api/readdetail") && "0".equals(r.fields.get("isRead")) && "1".equals(r.fields.get("page")))));
    }

    @Test
    public void theFirstTapOnTheLabelListsTheUnread() throws Exception {
        ReadDetial screen = AppTestSupport.open(ReadDetial.class, new Intent().putExtra("id", "31"));
        AppTestSupport.awaitRequest("/api/readdetail");
        AppTestSupport.startServer();
        screen.findViewById(R.id.tv_baseright).performClick();
        assertEquals("0", AppTestSupport.awaitRequest("/api/readdetail").fields.get("isRead"));
    }
}
