package com.example.administrator.guangjia.activity;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.Gerenyeji;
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

/** Performance: the personal targets, the records list, the income/expense book. */
@RunWith(RobolectricTestRunner.class)
public class AchieveTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
    }



    static View row(ListView lv, int position) {
        return lv.getAdapter().getView(position, null, lv);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void personalTargetsShowTheirProgressAndOpenTheirRecords() throws Exception {
        AchieveActivity targets = open(AchieveActivity.class, new Intent());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/selfTaskScore");
        assertEquals("7", sent.fields.get("userId"));
        assertEquals("1", sent.fields.get("page"));
        ListView lv = targets.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        View first = row(lv, 0);
        assertEquals("笔数: 3/5", text(first, R.id.tv_num));
        assertEquals("金额: 3000/5000", text(first, R.id.tv_amount));
        assertEquals("按笔数", text(first, R.id.tv_type));
        assertEquals("按笔数和金额", text(row(lv, 1), R.id.tv_type));

        lv.performItemClick(first, 0, 0);
        Intent started = shadowOf(targets).getNextStartedActivity();
        assertEquals(AchieveVerifiedActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("mid"));
        assertEquals("41", started.getStringExtra("detailId"));
    }

    @Test
    public void recordsListShowsPatientsAndAmountsAndOpensARecord() throws Exception {
        AchieveManageActivity records = open(AchieveManageActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getSelfTreat"));
        ListView lv = records.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        View second = row(lv, 1);
        assertEquals("钱患者", text(second, R.id.name));
        assertEquals("800.0", text(second, R.id.price));

        lv.performItemClick(second, 1, 1);
        Intent started = shadowOf(records).getNextStartedActivity();
        assertEquals(Gerenyeji.class.getName(), started.getComponent().getClassName());
        assertEquals("52", started.getStringExtra("yejiid"));
    }

    @Test
    public void addingAnIncomeOrExpensePostsItsTypeAmountAndNote() throws Exception {
        AddBalanceActivity add = open(AddBalanceActivity.class, new Intent());
        ((Spinner) add.findViewById(R.id.spinner)).setSelection(1);
        AppTestSupport.idleUntil(() -> true);
        ((EditText) add.findViewById(R.id.ed_money)).setText("250");
        ((EditText) add.findViewById(R.id.ed_detail)).setText("办公用品");
        click(add.findViewById(R.id.tv_baseright));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addBalanceDetail");
        assertNotNull(sent);
        assertEquals("expend", sent.fields.get("type"));
        assertEquals("250", sent.fields.get("money"));
        assertEquals("办公用品", sent.fields.get("detail"));
    }

    @Test
    public void anEmptyOrZeroAmountIsRefusedBeforeAnythingIsSent() throws Exception {
        AddBalanceActivity add = open(AddBalanceActivity.class, new Intent());
        click(add.findViewById(R.id.tv_baseright));
        assertEquals("金额不能为空或0", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_money)).setText("0.00");
        click(add.findViewById(R.id.tv_baseright));
        // a leading point gets its zero
        ((EditText) add.findViewById(R.id.ed_money)).setText(".5");
        assertEquals("0.5", ((EditText) add.findViewById(R.id.ed_money)).getText().toString());
        assertNull(StandInServer.last("/api/addBalanceDetail"));
    }

    @Test
    public void balanceQueryNeedsBothDates() throws Exception {
        BalanceActivity book = open(BalanceActivity.class, new Intent());
        book.findViewById(R.id.bt_query).performClick();
        assertEquals("开始结束时间不能为空", ShadowToast.getTextOfLatestToast());
        book.findViewById(R.id.tv_baseright).performClick();
        assertEquals(AddBalanceActivity.class.getName(),
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewListsThePendingRecordsAndOpensOneForReview() throws Exception {
        AchieveVerifyActivity review = open(AchieveVerifyActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/verifyTreatRecord"));
        // the pending tab asks for status "verify" (the pager also loads its neighbour tab)
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.path.endsWith("/api/verifyTreatRecord")
                && "verify".equals(r.fields.get("status"))));
        com.example.administrator.guangjia.fragment.AchieveVerifyFragment pending = null;
        for (android.support.v4.app.Fragment f : review.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.example.administrator.guangjia.fragment.AchieveVerifyFragment) {
                pending = (com.example.administrator.guangjia.fragment.AchieveVerifyFragment) f;
            }
        }
        assertNotNull(pending);
        ListView lv = pending.getView().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        View first = row(lv, 0);
        assertEquals("孙患者", text(first, R.id.tv_name));
        assertEquals("2600.0", text(first, R.id.tv_paid));
        assertEquals("信息来源：转介绍", text(first, R.id.tv_message_name));
        assertEquals("没有信息来源", text(row(lv, 1), R.id.tv_message_name));

        lv.performItemClick(first, 0, 0);
        Intent started = shadowOf(review).getNextStartedActivity();
        assertEquals(Gerenyeji.class.getName(), started.getComponent().getClassName());
        assertEquals("91", started.getStringExtra("yejiid"));
        assertEquals("verify", started.getStringExtra("status"));
    }

    /** Tells the list's scroll listener that scrolling stopped with its last row shown. */
    static void scrollToEnd(final ListView lv) throws Exception {
        java.lang.reflect.Field listener = android.widget.AbsListView.class.getDeclaredField("mOnScrollListener");
        listener.setAccessible(true);
        ListView atEnd = new ListView(lv.getContext()) {
            @Override
            public int getLastVisiblePosition() {
                return lv.getCount() - 1;
            }
        };
        ((android.widget.AbsListView.OnScrollListener) listener.get(lv))
                .onScrollStateChanged(atEnd, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void afterADateRangeIsPickedItsFirstPageIsAskedForAndTheNextIsAddedBelow() throws Exception {
        AchievementListActivity list = open(AchievementListActivity.class, new Intent().putExtra("isChecked", 3));
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 1));
        ListView lv = list.findViewById(R.id.account_achievement_list);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        scrollToEnd(lv);
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 2));

        for (int id : new int[]{R.id.account_start_time, R.id.account_end_time}) {
            list.findViewById(id).performClick();
            java.util.ArrayList<View> sure = new java.util.ArrayList<>();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()
                    .findViewsWithText(sure, "确定", View.FIND_VIEWS_WITH_TEXT);
            sure.get(0).performClick();
        }
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 3));
        StandInServer.Request ranged = StandInServer.requests().get(2);
        assertNotNull(ranged.fields.get("starTime"));
        assertEquals("1", ranged.fields.get("page"));
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == 2));

        scrollToEnd(lv);
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 4));
        assertEquals("2", StandInServer.requests().get(3).fields.get("page"));
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter().getCount() - lv.getFooterViewsCount() == 4));
    }

    @Test
    public void theIncomeAndExpenseBookListsThisMonthsEntriesUnderItsTotals() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        BalanceActivity book = open(BalanceActivity.class, new Intent());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/listBalanceDetail");
        assertNotNull(sent);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), sent.fields.get("searchDate"));
        assertEquals("1", sent.fields.get("page"));
        ListView lv = book.findViewById(R.id.lv);
        // the totals header is the list's first row
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getHeaderViewsCount() >= 2));
        assertEquals("收入:1200.5", text(row(lv, 0), R.id.tv_income));
        assertEquals("支出:300", text(row(lv, 0), R.id.tv_expend));
        View first = row(lv, 1);
        assertEquals("收入", text(first, R.id.tv_type));
        assertEquals("+1200.5", text(first, R.id.tv_money));
        assertEquals("科室业绩回款", text(first, R.id.tv_detail));
        assertEquals("支出", text(row(lv, 2), R.id.tv_type));
        assertEquals("-300.0", text(row(lv, 2), R.id.tv_money));
        assertEquals(View.VISIBLE, book.findViewById(R.id.tv_baseright).getVisibility());
    }

    @Test
    public void aVerifiedRecordShowsWhenItWasVerifiedAndOpensItsOwnDetail() throws Exception {
        AchieveVerifiedActivity records = open(AchieveVerifiedActivity.class,
                new Intent().putExtra("mid", "1002").putExtra("detailId", "71"));
        assertNotNull(AppTestSupport.awaitRequest("/api/getSelfTreat"));
        ListView lv = records.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertTrue(text(row(lv, 1), R.id.tv_verifiedTime).startsWith("审核时间: 2025-12-"));
        lv.performItemClick(row(lv, 1), 1, 1);
        Intent started = shadowOf(records).getNextStartedActivity();
        assertEquals("52", started.getStringExtra("yejiid"));

        Gerenyeji detail = open(Gerenyeji.class, started);
        assertEquals("52", AppTestSupport.awaitRequest("/api/getTreatDetail").fields.get("recordId"));
        assertEquals("钱患者", ((TextView) detail.findViewById(R.id.huanzhexingmings)).getText().toString());
        assertEquals("800.0", ((TextView) detail.findViewById(R.id.shifukuans)).getText().toString());
    }

    @Test
    public void aPendingRecordWithoutAVerifyTimeShowsNoneInAReusedRow() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "8");
        AchieveVerifyActivity review = open(AchieveVerifyActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/verifyTreatRecord"));
        com.example.administrator.guangjia.fragment.AchieveVerifyFragment pending = null;
        for (android.support.v4.app.Fragment f : review.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.example.administrator.guangjia.fragment.AchieveVerifyFragment) {
                pending = (com.example.administrator.guangjia.fragment.AchieveVerifyFragment) f;
            }
        }
        ListView lv = pending.getView().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        View reused = row(lv, 0);
        assertTrue(text(reused, R.id.tv_verifiedTime).startsWith("审核时间: "));
        // scrolling on hands the row of record 95 to record 96, which has no verify time
        lv.getAdapter().getView(1, reused, lv);
        assertEquals("郑患者", text(reused, R.id.tv_name));
        assertEquals("", text(reused, R.id.tv_verifiedTime));
    }

    @Test
    public void anAmountTargetWithNoCountIsSavedWithItsZeroCount() throws Exception {
        com.example.administrator.guangjia.bean.AchieveTaskBean task = new com.google.gson.Gson().fromJson(
                "{\"taskId\":33,\"type\":\"amount\",\"taskNum\":0,\"taskAmount\":20000.0,\"days\":30}",
                com.example.administrator.guangjia.bean.AchieveTaskBean.class);
        AchieveSetActivity set = open(AchieveSetActivity.class, new Intent().putExtra("achieveTaskBean", task));
        click(set.findViewById(R.id.tv_save));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/setTreatTask");
        assertNotNull(sent);
        assertEquals("0", sent.fields.get("taskNum"));
        assertEquals("20000.0", sent.fields.get("taskAmount"));
    }
}
