package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.AdviceContentActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.AdviceListActivity;
import com.example.administrator.guangjia.fragment.JiQiaoListNoVerifyFragment;
import com.example.administrator.guangjia.fragment.JiQiaoListVerifiedFragment;
import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Home "辅助" items and related: the advice box, illnesses of a system disease, top five, birthdays. */
@RunWith(RobolectricTestRunner.class)
public class AssistTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    @Test
    public void adviceIsRefusedEmptyAndSentTrimmedThenTheBoxCloses() throws Exception {
        AdviceContentActivity advice = AppTestSupport.open(AdviceContentActivity.class, new Intent());
        ((EditText) advice.findViewById(R.id.edit_dec)).setText("   ");
        ListScreenSteps.click(advice.findViewById(R.id.btn_quite));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/adviceContent"));

        ((EditText) advice.findViewById(R.id.edit_dec)).setText("  食堂加个汤  ");
        ListScreenSteps.click(advice.findViewById(R.id.btn_quite));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/adviceContent");
        assertEquals("食堂加个汤", sent.fields.get("content"));
        assertEquals("1", sent.fields.get("userId"));
        assertTrue(AppTestSupport.idleUntil(advice::isFinishing));
    }

    @Test
    public void aTappedPrescriptionOpensItsOwnInvoice() throws Exception {
        AuditPrescriptionActivity list = AppTestSupport.open(AuditPrescriptionActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlAuditPrescription");
        assertTrue(ListScreenSteps.rows(list, 2));
        ListScreenSteps.click(ListScreenSteps.row(ListScreenSteps.list(list), 1));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(502, detail.getIntExtra("invoiceId", 0));

        AuditPrescriptionDetailActivity invoice = AppTestSupport.open(AuditPrescriptionDetailActivity.class, detail);
        assertEquals("502", AppTestSupport.awaitRequest("/api/medInvoiceDetail").fields.get("invoiceId"));
        assertEquals("赵大海", ListScreenSteps.text(invoice, R.id.tv_name));
    }

    @Test
    public void theAdviceBoxOpensItsList() {
        AdviceContentActivity advice = AppTestSupport.open(AdviceContentActivity.class, new Intent());
        ListScreenSteps.click(advice.findViewById(R.id.tv_baseright));
        assertEquals(AdviceListActivity.class.getName(),
                shadowOf(advice).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingAnIllnessNeedsItsSystemDiseaseAndName() throws Exception {
        AddIllnessActivity add = AppTestSupport.open(AddIllnessActivity.class, new Intent());
        ListScreenSteps.click(add.findViewById(R.id.btn_submit));
        assertEquals("请选择体系病", ShadowToast.getTextOfLatestToast());

        ListScreenSteps.click(add.findViewById(R.id.tv_selectTiXiBing));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(TiXiBingListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(2, picker.getIntExtra("type", 0));
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("dsName", "消化系统").putExtra("dsId", 12));
        ListScreenSteps.click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/UrlAddIllness"));

        ((EditText) add.findViewById(R.id.et_illness)).setText("胃溃疡");
        ListScreenSteps.click(add.findViewById(R.id.btn_submit));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/UrlAddIllness");
        assertEquals("胃溃疡", sent.fields.get("dName"));
        assertEquals("12", sent.fields.get("dsId"));
        assertEquals("success", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anIllnessNameOfSpacesIsNotSent() throws Exception {
        AddIllnessActivity add = AppTestSupport.open(AddIllnessActivity.class, new Intent());
        ListScreenSteps.click(add.findViewById(R.id.tv_selectTiXiBing));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("dsName", "消化系统").putExtra("dsId", 12));
        ((EditText) add.findViewById(R.id.et_illness)).setText("   ");
        ListScreenSteps.click(add.findViewById(R.id.btn_submit));
        assertEquals("请输入疾病名称", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/UrlAddIllness"));
    }

    @Test
    public void settingTheTeamsSystemDiseaseSendsTheTeamAndThePick() throws Exception {
        SetTiXiBingActivity set = AppTestSupport.open(SetTiXiBingActivity.class, new Intent());
        ListScreenSteps.click(set.findViewById(R.id.tv_selectTiXiBing));
        Intent picker = shadowOf(set).getNextStartedActivityForResult().intent;
        shadowOf(set).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("dsName", "呼吸系统").putExtra("dsId", 7));
        ListScreenSteps.click(set.findViewById(R.id.btn_submit));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/UrlSetTiXiBing");
        assertEquals("3", sent.fields.get("teamId"));
        assertEquals("7", sent.fields.get("dsId"));
    }

    @Test
    public void topFiveAndBirthdaysListTheirStaff() throws Exception {
        TopFiveActivity top = AppTestSupport.open(TopFiveActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlTopFive");
        assertTrue(ListScreenSteps.rows(top, 3));
        View first = ListScreenSteps.row(ListScreenSteps.list(top), 0);
        assertEquals("姓名:李医生", ListScreenSteps.text(first, R.id.tv_name));
        assertEquals("业绩:12800.5", ListScreenSteps.text(first, R.id.tv_achieve));

        BirthdayListActivity birthdays = AppTestSupport.open(BirthdayListActivity.class, new Intent());
        assertEquals("2", AppTestSupport.awaitRequest("/api/UrlBirthday").fields.get("groupId"));
        assertTrue(ListScreenSteps.rows(birthdays, 2));
        assertFalse(ListScreenSteps.text(ListScreenSteps.row(ListScreenSteps.list(birthdays), 0), R.id.tv_birthday).isEmpty());
    }

    @Test
    public void aSkillIsRefusedEmptyAndSentForTheTaskItWasOpenedFrom() throws Exception {
        com.example.administrator.guangjia.bean.Zhanquqingkuang.Info task =
                new com.example.administrator.guangjia.bean.Zhanquqingkuang().new Info();
        task.setTaskId(88);
        JiQiaoAddActivity add = AppTestSupport.open(JiQiaoAddActivity.class,
                new Intent().putExtra("info", task).putExtra("type", "flag"));
        ListScreenSteps.click(add.findViewById(R.id.btn_commit));
        assertEquals("请填写技巧", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/add_jiqiao"));

        ((EditText) add.findViewById(R.id.edit_jiqiao)).setText("先问饮食再问作息");
        ListScreenSteps.click(add.findViewById(R.id.btn_commit));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/add_jiqiao");
        assertEquals("88", sent.fields.get("taskId"));
        assertEquals("先问饮食再问作息", sent.fields.get("opinion"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTechnicalIdeaNeedsContentAndQqThenIsSentAndTheScreenCloses() throws Exception {
        com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.TechnicalIdeaActivity idea = AppTestSupport.open(
                com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox.TechnicalIdeaActivity.class, new Intent());
        ((EditText) idea.findViewById(R.id.edit_dec)).setText("打卡页面加载慢");
        ListScreenSteps.click(idea.findViewById(R.id.btn_quite));
        assertEquals("qq号不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/adviceTechnical"));

        ((EditText) idea.findViewById(R.id.edit_qq)).setText(" 123456 ");
        ListScreenSteps.click(idea.findViewById(R.id.btn_quite));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/adviceTechnical");
        assertEquals("打卡页面加载慢", sent.fields.get("content"));
        assertEquals("123456", sent.fields.get("qq"));
        assertTrue(AppTestSupport.idleUntil(idea::isFinishing));
    }

    @Test
    public void skillsToReviewAreListedAndOpenTheirDetail() throws Exception {
        JiQiaoListActivity skills = AppTestSupport.open(JiQiaoListActivity.class, new Intent().putExtra("taskId", 7));
        assertTrue(AppTestSupport.awaitRequest("/api/jiqiao_list") != null);
        android.widget.ListView[] found = new android.widget.ListView[1];
        assertTrue(AppTestSupport.idleUntil(() -> (found[0] = listWithRows(skills.getWindow().getDecorView())) != null));
        android.widget.ListView list = found[0];
        assertEquals("李医生", ListScreenSteps.text(list.getChildAt(0), R.id.tv_name));
        assertEquals("技巧:先问症状再问用药", ListScreenSteps.text(list.getChildAt(0), R.id.tv_account_name));

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent detail = shadowOf(skills).getNextStartedActivity();
        assertEquals(JiQiaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("31", detail.getStringExtra("opinionId"));
    }

    @Test
    public void aPassedAndARefusedSkillOpenTheirDetailWithTheirDate() throws Exception {
        JiQiaoListActivity skills = AppTestSupport.open(JiQiaoListActivity.class, new Intent().putExtra("taskId", 7));
        skills.findViewById(R.id.rl_notverify).performClick();
        for (Class<?> tab : new Class<?>[]{JiQiaoListVerifiedFragment.class, JiQiaoListNoVerifyFragment.class}) {
            android.support.v4.app.Fragment page = null;
            for (android.support.v4.app.Fragment f : skills.getSupportFragmentManager().getFragments()) {
                page = tab.isInstance(f) ? f : page;
            }
            android.widget.ListView list = page.getView().findViewById(R.id.lv);
            assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1));
            AppTestSupport.clickRow(list, 0);
            Intent detail = shadowOf(skills).getNextStartedActivity();
            assertEquals(AppTestSupport.rowText(list, 0, R.id.tv_creatTime), "提交时间: " + detail.getStringExtra("createTime"));
        }
    }

    /** Serves the skill lists from a folder: a full first page of 20 (技巧1 to 技巧20) and the given answer for page 2. */
    private void serveSkills(String page2) throws Exception {
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            rows.append(i > 1 ? "," : "").append("{\"opinionId\":").append(100 + i).append(",\"opinion\":\"技巧").append(i)
                    .append("\",\"taskName\":\"电话回访\",\"realName\":\"王护士\",\"createTime\":1765497600000,\"type\":2}");
        }
        Files.write(new File(api, "jiqiao_list@page=1.json").toPath(),
                ("{\"code\":1,\"msg\":\"success\",\"info\":[" + rows + "]}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(api, "jiqiao_list@page=2.json").toPath(), page2.getBytes(StandardCharsets.UTF_8));
        restartServer();
    }

    /** Points the stand-in at the folder again, which also clears the recorded requests. */
    private void restartServer() throws Exception {
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
    }

    /** The 未通过 page of the skills screen, once its list shows the first 20 rows. */
    private JiQiaoListNoVerifyFragment refusedSkills() throws Exception {
        JiQiaoListActivity skills = AppTestSupport.open(JiQiaoListActivity.class, new Intent().putExtra("taskId", 7));
        skills.findViewById(R.id.rl_notverify).performClick();
        JiQiaoListNoVerifyFragment page = null;
        for (android.support.v4.app.Fragment f : skills.getSupportFragmentManager().getFragments()) {
            page = f instanceof JiQiaoListNoVerifyFragment ? (JiQiaoListNoVerifyFragment) f : page;
        }
        ListView list = page.getView().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == 20));
        return page;
    }

    /** The list stops scrolling with its end in view (laid out tall enough), which asks for the next page. */
    private static void scrollToEnd(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** Waits, without running the main thread, until the server has answered the skills page asked for. */
    private static void answered(String page) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (StandInServer.requests().stream().noneMatch(r -> r.path.endsWith("/api/jiqiao_list") && page.equals(r.fields.get("page")))
                && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(300); // the answer reaches the main thread's queue
    }

    @Test
    public void aRefreshWhileTheNextPageLoadsShowsTheFirstPageOnce() throws Exception {
        serveSkills("{\"code\":1,\"msg\":\"success\",\"info\":[{\"opinionId\":121,\"opinion\":\"技巧21\",\"taskName\":\"电话回访\","
                + "\"realName\":\"王护士\",\"createTime\":1765497600000,\"type\":2}]}");
        JiQiaoListNoVerifyFragment page = refusedSkills();
        ListView list = page.getView().findViewById(R.id.lv);
        restartServer();
        scrollToEnd(list);
        answered("2");
        // the user pulls the list down before the second page is shown
        java.lang.reflect.Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(page.getView().findViewById(R.id.swipe_layout))).onRefresh();
        answered("1");
        AppTestSupport.awaitRequest("/api/jiqiao_list"); // runs the main thread: both answers arrive
        assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("技巧:技巧1", AppTestSupport.rowText(list, 0, R.id.tv_account_name));
    }

    @Test
    public void aNextPageThatCannotBeReadIsAskedForAgainOnTheNextScroll() throws Exception {
        serveSkills("{\"code\":1,\"msg\":\"success\"}");
        ListView list = refusedSkills().getView().findViewById(R.id.lv);
        restartServer();
        scrollToEnd(list);
        assertEquals("2", AppTestSupport.awaitRequest("/api/jiqiao_list").fields.get("page"));

        restartServer();
        scrollToEnd(list);
        StandInServer.Request again = AppTestSupport.awaitRequest("/api/jiqiao_list");
        assertTrue(again != null);
        assertEquals("2", again.fields.get("page"));
    }

    /** The first shown ListView holding rows (the skill pages' lists). */
    private static android.widget.ListView listWithRows(View v) {
        if (v instanceof android.widget.ListView && v.isShown()) {
            android.widget.ListView l = (android.widget.ListView) v;
            l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            l.layout(0, 0, 480, 800);
            return l.getAdapter() != null && l.getAdapter().getCount() > 2 && l.getChildCount() > 1 ? l : null;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.ListView r = listWithRows(g.getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void aTenDaySummaryIsTakenOnlyInOfficeHoursFromAStaffMemberWithAFile() throws Exception {
        try {
            Summary10th summary = AppTestSupport.open(Summary10th.class, new Intent());
            java.util.Calendar now = java.util.Calendar.getInstance();
            int minute = now.get(java.util.Calendar.HOUR_OF_DAY) * 60 + now.get(java.util.Calendar.MINUTE);
            Thread.sleep(1100); // the send button ignores a second tap within a second
            ListScreenSteps.click(summary.findViewById(R.id.btn_quite));
            if (minute < 480 || minute > 1020) {
                assertEquals("提交时间为，早上八点-晚上五点", ShadowToast.getTextOfLatestToast());
                assertNull(StandInServer.last("/api/tenthZongjie"));
                return;
            }
            assertEquals("请请联系经理绑定人事档案，并重新登录", ShadowToast.getTextOfLatestToast());
            assertNull(StandInServer.last("/api/tenthZongjie"));

            com.example.administrator.guangjia.util.SpUtil.putInt(summary, "userInfoId", 9);
            ((EditText) summary.findViewById(R.id.edit_dec)).setText("本旬回访二十人");
            Thread.sleep(1100);
            ListScreenSteps.click(summary.findViewById(R.id.btn_quite));
            StandInServer.Request sent = AppTestSupport.awaitRequest("/api/tenthZongjie");
            assertEquals("9", sent.fields.get("infoId"));
            assertEquals("本旬回访二十人", sent.fields.get("summary"));
        } finally {
            Thread.sleep(1100); // let the next test's first tap on a btn_quite count
        }
    }

    @Test
    public void anUploadedSummaryDocumentOpensInTheViewer() throws Exception {
        Summary10th summary = AppTestSupport.open(Summary10th.class, new Intent());
        AppTestSupport.click(summary.findViewById(R.id.word_zi1));
        AppTestSupport.click(summary.findViewById(R.id.word_zj));
        java.util.ArrayList<com.ess.filepicker.model.EssFile> picked = new java.util.ArrayList<>();
        picked.add(new com.ess.filepicker.model.EssFile(data.newFile("summary.docx").getPath()));
        shadowOf(summary).receiveResult(shadowOf(summary).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_selection", picked));
        AppTestSupport.awaitRequest("/api/uri222");
        AppTestSupport.click(summary.findViewById(R.id.pic_doc));
        assertEquals("upload/file/paiban-12.xlsx", shadowOf(summary).getNextStartedActivity().getStringExtra("path"));
    }
}
