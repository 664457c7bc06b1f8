package com.example.administrator.guangjia.manager_check_task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** The general manager's check of his members' tasks (总经理检查任务列表): searching by name and by date. */
@RunWith(RobolectricTestRunner.class)
public class ManagerCheckTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aDateSearchAfterAnEmptyNameSearchIsSent() throws Exception {
        ManagerCheckTaskActivity screen = AppTestSupport.open(ManagerCheckTaskActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/checkGroupTask");

        screen.findViewById(R.id.name_checked).performClick();
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.determine_achievement).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        name.findViewById(R.id.cancel_achievement).performClick();

        AppTestSupport.startServer();
        screen.findViewById(R.id.tv_baseright).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        View submit = withText(picker.getWindow().getDecorView(), "确定");
        assertNotNull(submit);
        submit.performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/checkGroupTask");
        assertNotNull(sent);
        assertTrue(sent.fields.get("searchDate").matches("\\d{4}-\\d{2}-\\d{2}"));
        assertEquals("1", sent.fields.get("page"));
    }
}
