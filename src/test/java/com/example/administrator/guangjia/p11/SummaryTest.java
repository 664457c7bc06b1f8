package com.example.administrator.guangjia.p11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ZongjiejlActivity;
import com.example.administrator.guangjia.activity.ZongjiejlDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** The work summary (工作总结): a summary already filed is shown instead of the form. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(1, 1);
    }

    @Test
    public void aFiledSummaryOpensItsDetails() throws Exception {
        ZongjiejlActivity summary = AppTestSupport.open(ZongjiejlActivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/jlzongjie");
        assertEquals("check", asked.fields.get("type"));
        assertEquals("1001", asked.fields.get("userId"));

        TextView next = summary.findViewById(R.id.next);
        assertTrue(AppTestSupport.idleUntil(() -> "已填写，点击查看详情".equals(next.getText().toString())));
        assertFalse(summary.findViewById(R.id.ed1).isFocusable());
        next.performClick();
        Intent detail = shadowOf(summary).getNextStartedActivity();
        assertEquals(ZongjiejlDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));
    }
}
