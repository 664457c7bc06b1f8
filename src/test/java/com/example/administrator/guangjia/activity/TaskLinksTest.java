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

/** The links posted for a daily task's record, opened from the task's details with its prId. */
@RunWith(RobolectricTestRunner.class)
public class TaskLinksTest {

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
    public void theLinksOfARecordAreListedWithTheirChannelAndAuthor() throws Exception {
        cnkiActivity screen = AppTestSupport.open(cnkiActivity.class, new Intent().putExtra("prId", "41"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/cnkiList");
        assertEquals("41", request.fields.get("prId"));
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("1", request.fields.get("page"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 3));
        assertEquals("https://example.com/article/2", rowText(list, 1, R.id.tv_num));
        assertEquals("百家号", rowText(list, 1, R.id.tv_message1));
        assertEquals("王芳", rowText(list, 2, R.id.tv_name));
        // the list takes the screen's room, with the hidden search views of the other lists out of the way
        assertTrue(AppTestSupport.idleUntil(() -> list.getHeight() > 0 && list.getChildCount() >= 3));
    }
}
