package com.example.administrator.guangjia.Yishawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.FollowActivity;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.activity.InfoglActivity;
import com.example.administrator.guangjia.activity.InfoglActivity1;
import com.example.administrator.guangjia.activity.VisitsActivity;
import com.example.administrator.guangjia.fragment.DsFragment;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Patient information: the patient database, the follow-up list and 信息管理's own patients. */
@RunWith(RobolectricTestRunner.class)
public class PatientInfoTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        SpUtil.putString(app, "userId", "1001");
        SpUtil.putInt(app, "shenfeng", 1);
    }

    /** Rows shown, without the load-more footer. */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static String rowText(ListView list, int position, int id) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theDatabaseListsPatientsSearchesAndOpensOne() throws Exception {
        Hanzheshujuku screen = AppTestSupport.open(Hanzheshujuku.class, new Intent());
        assertEquals("患者数据库", ((TextView) screen.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request first = AppTestSupport.awaitRequest("/api/b4");
        assertEquals("1001", first.fields.get("userId"));
        assertEquals("", first.fields.get("condition"));
        assertEquals("1", first.fields.get("page"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 3));
        assertEquals("李桂芳", rowText(list, 0, R.id.name));
        assertEquals("高血压", rowText(list, 0, R.id.from));

        ((EditText) screen.findViewById(R.id.ed_ss)).setText(" 王建国 ");
        screen.findViewById(R.id.ss).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 2));
        assertEquals("王建国", StandInServer.last("/api/b4").fields.get("condition"));
        AppTestSupport.awaitRequest("/api/b4");
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 1));
        assertEquals("王建国", rowText(list, 0, R.id.name));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Shujukuxiangqing.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));
    }

    @Test
    public void theFollowUpListShowsTheFollowedPatientsAndOpensTheirDetails() throws Exception {
        FollowActivity screen = AppTestSupport.open(FollowActivity.class, new Intent());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/mygz");
        assertEquals("1001", request.fields.get("userId"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
        assertEquals("孙丽", rowText(list, 1, R.id.name));
        assertEquals("网络咨询", rowText(list, 1, R.id.from));

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("504", detail.getStringExtra("id"));
    }

    @Test
    public void infoManagementOpensOnMyPatientsWithTheMonthCounts() throws Exception {
        InfoglActivity screen = AppTestSupport.open(InfoglActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_myrb);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("我的信息", pager.getAdapter().getPageTitle(0));

        assertTrue(AppTestSupport.awaitRequest("/api/getSelfAppoint") != null);
        View mine = pager.getChildAt(0);
        ListView list = mine.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
        assertEquals("上月5条数据，本月2条数据", ((TextView) mine.findViewById(R.id.tv_head)).getText().toString());
        assertEquals("姓名：李桂芳", rowText(list, 0, R.id.name));
        assertEquals("电话：13900000011", rowText(list, 0, R.id.time));
        // no phone: the WeChat id shows instead
        assertEquals("微信：zhouqiang88", rowText(list, 1, R.id.time));
    }

    @Test
    public void aPatientsDetailsShowTheRecordAndTheReviewIsSent() throws Exception {
        // a manager (roleId 2) opens a patient that waits for review (status verify)
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        Shujukuxiangqing screen = AppTestSupport.open(Shujukuxiangqing.class, new Intent().putExtra("id", "503"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/hzdetail");
        assertEquals("503", request.fields.get("patientId"));
        TextView name = screen.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "赵秀英".equals(name.getText().toString())));
        assertEquals("颈椎病", ((TextView) screen.findViewById(R.id.tv_bingname)).getText().toString());
        assertEquals("南京市", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());
        assertEquals("13900000031", ((TextView) screen.findViewById(R.id.ed_phone)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.line0).getVisibility());

        screen.findViewById(R.id.tongguo).performClick();
        StandInServer.Request review = AppTestSupport.awaitRequest("/api/shenhe");
        assertEquals("503", review.fields.get("patientId"));
        assertEquals("1", review.fields.get("isPass"));
        assertTrue(AppTestSupport.idleUntil(() -> "已处理".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, screen.findViewById(R.id.line0).getVisibility());

        screen.findViewById(R.id.tv_baseright).performClick();
        Intent record = shadowOf(screen).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("503", record.getStringExtra("id"));
    }

    @Test
    public void aMansDetailsShowHisSex() throws Exception {
        Shujukuxiangqing screen = AppTestSupport.open(Shujukuxiangqing.class, new Intent().putExtra("id", "502"));
        assertEquals("502", AppTestSupport.awaitRequest("/api/hzdetail").fields.get("patientId"));
        TextView name = screen.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "王建国".equals(name.getText().toString())));
        assertEquals("男", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void theManagersPendingTabListsPatientsAwaitingReviewAndOpensOne() throws Exception {
        InfoglActivity1 screen = AppTestSupport.open(InfoglActivity1.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_myrb);
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals("待审信息", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(2);
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getWaitVerifyAppoint");
        assertEquals("1001", request.fields.get("userId"));
        assertEquals("1", request.fields.get("page"));
        DsFragment pending = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof DsFragment) {
                pending = (DsFragment) f;
            }
        }
        ListView list = pending.getView().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
        assertEquals("赵春梅", rowText(list, 0, R.id.name));
        assertEquals("门诊", rowText(list, 1, R.id.from));

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(pending.getActivity()).getNextStartedActivity();
        assertEquals(HzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("508", detail.getStringExtra("id"));
    }

    @Test
    public void aPatientRecordShowsItsDetailsAndIsGivenUpOnlyAfterConfirming() throws Exception {
        HzDetailActivity screen = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        assertEquals("501", AppTestSupport.awaitRequest("/api/hzdetail").fields.get("patientId"));
        TextView name = screen.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        assertEquals("高血压", ((TextView) screen.findViewById(R.id.tv_bingname)).getText().toString());
        assertEquals("未回访", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());

        // 处理 opens the handling sheet; its 放弃 asks first, and cancelling sends nothing
        screen.findViewById(R.id.tv_baseright).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_fq).performClick();
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("真的要放弃这条记录吗", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(StandInServer.last("/api/fangqi") == null);

        screen.findViewById(R.id.tv_baseright).performClick();
        sheet.findViewById(R.id.tv_fq).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.Request giveUp = AppTestSupport.awaitRequest("/api/fangqi");
        assertEquals("501", giveUp.fields.get("patientId"));
        assertEquals("1001", giveUp.fields.get("userId"));
        assertTrue(AppTestSupport.idleUntil(() -> screen.findViewById(R.id.line0).getVisibility() == View.GONE));
    }

    @Test
    public void aRecordThatIsNotFoundOpensNoHandlingSheet() throws Exception {
        HzDetailActivity screen = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "599"));
        AppTestSupport.awaitRequest("/api/hzdetail");
        AppTestSupport.click(screen.findViewById(R.id.tv_baseright));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aMansDetailShowsHisSex() throws Exception {
        HzDetailActivity screen = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "502"));
        TextView name = screen.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "王建国".equals(name.getText().toString())));
        assertEquals("男", ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());
    }

    @Test
    public void aPatientsFollowUpVisitsAreListedByDay() throws Exception {
        // the follow-up entry screen opens it with the patient's id
        VisitsActivity screen = AppTestSupport.open(VisitsActivity.class, new Intent().putExtra("pid", "501"));
        assertEquals("回访列表", ((TextView) screen.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getVisitList");
        assertEquals("501", request.fields.get("patientId"));
        assertEquals("1001", request.fields.get("userId"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));
        assertEquals("2025-12-19", rowText(list, 0, R.id.num));
        assertEquals("微信回访，约下周复诊", rowText(list, 1, R.id.intro));
    }

    @Test
    public void aSearchThatFindsNoPatientEmptiesMyPatientsList() throws Exception {
        InfoglActivity screen = AppTestSupport.open(InfoglActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_myrb);
        View mine = pager.getChildAt(0);
        ListView list = mine.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));

        ((EditText) mine.findViewById(R.id.ed_ss)).setText("欧阳");
        mine.findViewById(R.id.ss).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream()
                .anyMatch(r -> r.path.endsWith("/api/getSelfAppoint") && "欧阳".equals(r.fields.get("searchStr")))));
        AppTestSupport.awaitRequest("/api/getSelfAppoint");
        assertEquals(0, rows(list));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void aSecondSearchBeforeTheFirstIsAnsweredShowsTheRowsOnce() throws Exception {
        InfoglActivity screen = AppTestSupport.open(InfoglActivity.class, new Intent());
        ViewPager pager = screen.findViewById(R.id.vp_myrb);
        View mine = pager.getChildAt(0);
        ListView list = mine.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 2));

        mine.findViewById(R.id.ss).performClick();
        mine.findViewById(R.id.ss).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream()
                .filter(r -> r.path.endsWith("/api/getSelfAppoint")).count() == 3));
        AppTestSupport.awaitRequest("/api/getSelfAppoint");
        assertEquals(2, rows(list));
    }

    @Test
    public void theBatchSheetClosesWithItsCancelButton() throws Exception {
        InfoglActivity screen = AppTestSupport.open(InfoglActivity.class, new Intent());
        View mine = ((ViewPager) screen.findViewById(R.id.vp_myrb)).getChildAt(0);
        mine.findViewById(R.id.tv_baseright).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_dismiss).performClick();
        assertTrue(!sheet.isShowing());
    }
}
