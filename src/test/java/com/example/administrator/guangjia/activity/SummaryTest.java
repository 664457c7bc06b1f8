package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.rule.RuleTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The work summary (工作总结): the week's summary not yet written is submitted and opens its details; the four-part form's checks and what it sends. */
@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        RuleTest.login(1, 1);
    }

    @Test
    public void aWeekNotYetWrittenCanBeSubmittedAndOpensItsDetails() throws Exception {
        ZongjiejlActivity summary = AppTestSupport.open(ZongjiejlActivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/jlzongjie");
        assertEquals("check", asked.fields.get("type"));
        assertEquals("1001", asked.fields.get("userId"));
        assertTrue(AppTestSupport.idleUntil(() -> "赶紧完成工作总结吧".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("提交", ((TextView) summary.findViewById(R.id.next)).getText().toString());

        ((EditText) summary.findViewById(R.id.ed1)).setText("本周回访四十人");
        AppTestSupport.startServer();
        summary.findViewById(R.id.next).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/jlzongjie");
        assertEquals("", sent.fields.get("type"));
        assertEquals("本周回访四十人", sent.fields.get("experience"));
        assertTrue(AppTestSupport.idleUntil(summary::isFinishing));
        Intent detail = shadowOf(summary).getNextStartedActivity();
        assertEquals(ZongjiejlDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("42", detail.getStringExtra("id"));
    }

    @Test
    public void summaryFormReadsAtTheLayoutsSize() {
        NewZongjieActivty form = AppTestSupport.open(NewZongjieActivty.class, new Intent());
        TextView part = form.findViewById(R.id.tv_swt);
        assertEquals(14 * form.getResources().getDisplayMetrics().scaledDensity, part.getTextSize(), 0.5f);
    }

    @Test
    public void fourPartSummaryNeedsOneOfTheFirstThreeAndTheThoughts() throws Exception {
        NewZongjieActivty form = AppTestSupport.open(NewZongjieActivty.class, new Intent());
        assertEquals("check", AppTestSupport.awaitRequest("/api/addzongjie").fields.get("type"));
        View save = form.findViewById(R.id.sava);
        assertEquals("选填不可为空", RuleTest.clickForToast(save));

        // D: thoughts only
        form.findViewById(R.id.tv_xdgw).performClick();
        Intent thoughts = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(thoughts, 200, new Intent().putExtra("data", "多回访;学会倾听;带新人;加培训;无"));
        assertEquals("D:心得感悟（已完成）", ((TextView) form.findViewById(R.id.tv_xdgw)).getText().toString());
        assertEquals("选填不可为空", RuleTest.clickForToast(save));

        // A: 商务通 as well, then it is sent
        form.findViewById(R.id.tv_swt).performClick();
        Intent swt = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(swt, 200, new Intent().putExtra("data", "5;2;100;40;10;3;1;ok"));
        AppTestSupport.startServer();
        save.performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addzongjie");
        assertEquals("5", sent.fields.get("swtNum"));
        assertEquals("swt", sent.fields.get("swt"));
        assertEquals("ok", sent.fields.get("swtFeel"));
        assertEquals("多回访", sent.fields.get("specialty"));
        assertEquals("", sent.fields.get("releaseMessNum"));
        assertTrue(AppTestSupport.idleUntil(() -> "查看详情".equals(((TextView) save).getText().toString())));
    }
}
