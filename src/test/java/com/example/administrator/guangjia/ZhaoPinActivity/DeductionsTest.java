package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.Person_mondetial.PersonMoneyList;
import com.example.administrator.guangjia.activity.various_deduction.DisciplineInspectionInnerDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.FinanceDeductionActivity;
import com.example.administrator.guangjia.activity.various_deduction.TeachDeductionActivity;
import com.example.administrator.guangjia.activity.WithAchieveManageActivity;
import com.example.administrator.guangjia.activity.various_deduction.TranslatepersonalActivity;
import com.example.administrator.guangjia.bean.A_jk_bean;
import com.example.administrator.guangjia.bean.A_moneyBean;
import com.example.administrator.guangjia.bean.A_team;
import com.example.administrator.guangjia.bean.TeamBean;
import com.example.administrator.guangjia.theaterWork.TheateBean;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.io.File;
import java.io.Serializable;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Deductions (扣款): the per-department records opened from the personnel file and a person's deductions. */
@RunWith(RobolectricTestRunner.class)
public class DeductionsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static View listRow(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static View recyclerRow(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private PersonMoneyListActivity openPersonDeductions(String infold) {
        return AppTestSupport.open(PersonMoneyListActivity.class, new Intent()
                .putExtra("flag", "1").putExtra("party", "0").putExtra("infold", infold));
    }

    @Test
    public void financeDeductionsListThePersonsRecords() throws Exception {
        FinanceDeductionActivity screen = AppTestSupport.open(FinanceDeductionActivity.class,
                new Intent().putExtra("managerInfoId", 77));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/listFinancia");
        assertEquals("77", request.fields.get("infoId"));

        ListView list = screen.findViewById(R.id.account_entry_inspection_commission);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        View first = listRow(list, 0);
        assertEquals("李华", text(first, R.id.deduction_name));
        assertEquals("200.0", text(first, R.id.deduction_money));
        assertEquals("被扣款人同意扣款", text(first, R.id.deduction_status));
        assertEquals("扣款说明:报销单据不全", text(first, R.id.deduction_remarks));
        assertEquals(View.GONE, screen.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void aRecycledDeductionRowDropsTheEarlierRowsStatus() throws Exception {
        FinanceDeductionActivity screen = AppTestSupport.open(FinanceDeductionActivity.class,
                new Intent().putExtra("managerInfoId", 77));
        assertNotNull(AppTestSupport.awaitRequest("/api/listFinancia"));
        ListView list = screen.findViewById(R.id.account_entry_inspection_commission);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        View row = listRow(list, 0);
        assertEquals("被扣款人同意扣款", text(row, R.id.deduction_status));
        row = list.getAdapter().getView(1, row, list); // the row scrolled away shows the second record
        assertEquals("王芳", text(row, R.id.deduction_name));
        assertEquals("", text(row, R.id.deduction_status));
    }

    @Test
    public void disciplineDeductionsAskForTheDisciplineType() throws Exception {
        DisciplineInspectionInnerDeductionActivity screen = AppTestSupport.open(
                DisciplineInspectionInnerDeductionActivity.class, new Intent().putExtra("managerInfoId", 88));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/managerCheck");
        assertEquals("88", request.fields.get("infoId"));
        assertEquals("9", request.fields.get("type"));
        ListView list = screen.findViewById(R.id.account_entry_inspection_commission);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals("赵强", text(listRow(list, 0), R.id.deduction_name));
    }

    @Test
    public void teachDeductionsWithoutRecordsShowNoData() throws Exception {
        TeachDeductionActivity screen = AppTestSupport.open(TeachDeductionActivity.class,
                new Intent().putExtra("managerInfoId", 99));
        assertNotNull(AppTestSupport.awaitRequest("/api/GetmonryProject3"));
        View noData = screen.findViewById(R.id.no_data);
        assertTrue(AppTestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE));
    }

    @Test
    public void personDeductionsShowTheTotalAndEachRecordsParty() throws Exception {
        PersonMoneyListActivity screen = openPersonDeductions("55");
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/managerCheck");
        assertEquals("55", request.fields.get("infoId"));
        assertEquals("1", request.fields.get("flag"));
        assertEquals("0", request.fields.get("party"));

        assertEquals("3000.0", text(screen.getWindow().getDecorView(), R.id.money));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> rv.getAdapter().getItemCount() >= 2));
        View first = recyclerRow(rv, 0);
        assertEquals("赵强", text(first, R.id.tv_name));
        assertEquals("当事人 300.0", text(first, R.id.tv_type1));
        assertEquals("赵董同意申诉", text(first, R.id.tv_type));
        View second = recyclerRow(rv, 1);
        assertEquals("连带 100.0", text(second, R.id.tv_type1));
        assertEquals("经理同意扣", text(second, R.id.tv_type));
    }

    @Test
    public void personDeductionsAskForThePickedRange() throws Exception {
        PersonMoneyList screen = AppTestSupport.open(PersonMoneyList.class, new Intent());
        AppTestSupport.awaitRequest("/api/managerCheck");
        // the date pickers write the picked days into the two fields
        ((TextView) screen.findViewById(R.id.start_time)).setText("2024-01-01");
        ((TextView) screen.findViewById(R.id.end_time)).setText("2024-01-31");
        AppTestSupport.startServer(); // clears the recorded requests
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/managerCheck");
        assertEquals("2024-01-01", request.fields.get("starTime"));
        assertEquals("2024-01-31", request.fields.get("endTime"));
    }

    @Test
    public void deductionListAsksForTheTypedAmounts() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 3);
        ActivityController<MoneyProject> controller = Robolectric.buildActivity(
                MoneyProject.class, new Intent().putExtra("type", "4")).setup();
        AppTestSupport.awaitRequest("/api/GetmonryProject3");
        MoneyProject screen = controller.get();
        AppTestSupport.click(screen.findViewById(R.id.text_money));
        ((TextView) screen.findViewById(R.id.money_min)).setText("100");
        ((TextView) screen.findViewById(R.id.money_max)).setText("500");
        AppTestSupport.startServer(); // clears the recorded requests
        controller.pause().resume(); // back on the list, it loads again
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/GetmonryProject3");
        assertEquals("100", request.fields.get("minMoney"));
        assertEquals("500", request.fields.get("maxMoney"));
    }

    @Test
    public void switchingToAmountsDropsThePickedDays() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 3);
        ActivityController<MoneyProject> controller = Robolectric.buildActivity(
                MoneyProject.class, new Intent().putExtra("type", "4")).setup();
        AppTestSupport.awaitRequest("/api/GetmonryProject3");
        MoneyProject screen = controller.get();
        // the date pickers write the picked days into the two fields
        ((TextView) screen.findViewById(R.id.start_time)).setText("2024-01-01");
        ((TextView) screen.findViewById(R.id.end_time)).setText("2024-01-31");
        AppTestSupport.click(screen.findViewById(R.id.text_money));
        AppTestSupport.startServer(); // clears the recorded requests
        controller.pause().resume(); // back on the list, it loads again
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/GetmonryProject3");
        assertNull(request.fields.get("starTime"));
        assertNull(request.fields.get("endTime"));
    }

    @Test
    public void managersShareOfTheTotalDependsOnTheirGrade() throws Exception {
        // sumMoney is 3000: a general manager (grade 3) gets a share only above 5000, a manager 5%.
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 3);
        PersonMoneyListActivity general = openPersonDeductions("55");
        AppTestSupport.awaitRequest("/api/managerCheck");
        assertTrue(AppTestSupport.idleUntil(() -> "3000.0".equals(text(general.getWindow().getDecorView(), R.id.money))));
        assertEquals("0.0", text(general.getWindow().getDecorView(), R.id.money1));

        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 1);
        PersonMoneyListActivity manager = openPersonDeductions("56");
        AppTestSupport.idleUntil(() -> "3000.0".equals(text(manager.getWindow().getDecorView(), R.id.money)));
        assertEquals("150.0", text(manager.getWindow().getDecorView(), R.id.money1));
    }

    @Test
    public void personDeductionsWithoutAFileAskToBindOne() throws Exception {
        openPersonDeductions("0");
        assertEquals("请绑定人事档案", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(StandInServer.last("/api/managerCheck"));
    }

    @Test
    public void disciplineDeductionsOfAPersonAskAsTheParty() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        MoneyProject1 screen = AppTestSupport.open(MoneyProject1.class, new Intent()
                .putExtra("type", "jw_all_detial").putExtra("infold", "55").putExtra("party", "1"));
        AppTestSupport.awaitRequest("/api/managerCheck");
        assertEquals("纪委/监控扣款列表", text(screen.getWindow().getDecorView(), R.id.tv_basetitle));
        StandInServer.Request request = null;
        for (StandInServer.Request r : StandInServer.requests()) {
            if (r.path.endsWith("/api/managerCheck") && r.fields.containsKey("party")) {
                request = r;
            }
        }
        assertNotNull(request);
        assertEquals("1", request.fields.get("party"));
        assertEquals("55", request.fields.get("infoId"));
        assertEquals("200", request.fields.get("type"));
        assertEquals("0", request.fields.get("flag"));
    }

    /** The text the wheel of the picker shows once the list it asked for is in. */
    private static String pickerText(String asked) throws Exception {
        AppTestSupport.awaitRequest(asked);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.view.ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        android.widget.NumberPicker wheel = (android.widget.NumberPicker) ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(1);
        ShadowDialog.getLatestDialog().dismiss();
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    @Test
    public void deanOfficePickersShowTheNames() throws Exception {
        DeanOfficeActivity screen = AppTestSupport.open(DeanOfficeActivity.class, new Intent());
        AppTestSupport.click(screen.findViewById(R.id.text_team));
        assertEquals("华东一战区", pickerText("/api/getListTeam"));
        AppTestSupport.click(screen.findViewById(R.id.text_people));
        assertEquals("张明", pickerText("/api/teamPeople"));
        AppTestSupport.click(screen.findViewById(R.id.text_teamgroup));
        assertEquals("宿舍卫生", pickerText("/api/GetmonryProject"));
    }

    @Test
    public void deductionListAsksOnceAndShowsEachRowOnce() throws Exception {
        MoneyProject1 screen = AppTestSupport.open(MoneyProject1.class, new Intent()
                .putExtra("type", "3").putExtra("infold", "101"));
        AppTestSupport.awaitRequest("/api/GetmonryProject2");
        Thread.sleep(300);
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(1, StandInServer.requests().stream().filter(r -> r.path.endsWith("/api/GetmonryProject2")).count());
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    /** Taps a picker field of the deduction form and hands back what the picker returns. */
    private static void pick(Activity form, int id, String key, Serializable value) throws Exception {
        AppTestSupport.click(form.findViewById(id));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(key, value));
    }

    private static TeamBean team(int id, String name) {
        TeamBean team = new TeamBean();
        team.setTeamId(id);
        team.setTeamName(name);
        return team;
    }

    private static A_team.InfoBean person(int infoId, String name) {
        A_team.InfoBean person = new A_team.InfoBean();
        person.setInfoId(infoId);
        person.setRealName(name);
        return person;
    }

    @Test
    public void aChiefIsDroppedWhenHisTeamIsChangedAfterwards() throws Exception {
        WhitoutMoney form = AppTestSupport.open(WhitoutMoney.class, new Intent());
        TheateBean group = new TheateBean();
        group.setGroupId("2");
        group.setGroupName("华东集团军");
        A_jk_bean.InfoBean item = new A_jk_bean.InfoBean();
        item.setItemId(33);
        item.setItemName("违反纪律");
        item.setAmount(300);
        pick(form, R.id.text_teamgroup, "groupBean", group);
        pick(form, R.id.text_team, "TeamBean", team(61, "东区一队"));
        pick(form, R.id.edit_name, "peopleBean", person(21, "张三"));
        pick(form, R.id.text_moneyproject, "progectBean", item);
        pick(form, R.id.boss_groupteam, "groupBean", group);
        pick(form, R.id.boss_team1, "TeamBean", team(61, "东区一队"));
        pick(form, R.id.edit_nameboss1, "peopleBean", person(31, "王科长"));
        // the chief picked belongs to 东区一队, not to the team picked now
        pick(form, R.id.boss_team1, "TeamBean", team(62, "东区二队"));
        ((EditText) form.findViewById(R.id.boss_money1)).setText("100");
        ((EditText) form.findViewById(R.id.edit_dec)).setText("上班时间离岗");
        AppTestSupport.click(form.findViewById(R.id.btn_quite));

        assertEquals("有科长，科长不能为空", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(StandInServer.last("/api/AddmonryProject"));
    }

    @Test
    public void theReviewersTypedReasonIsTheAuditReasonSent() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "staff00001");
        A_moneyBean.InfoBean record = new A_moneyBean.InfoBean();
        record.setVdId(501);
        record.setType(2);
        WhitoutMoneyDetialActivity screen = AppTestSupport.open(WhitoutMoneyDetialActivity.class,
                new Intent().putExtra("moneyBean", record));
        TextView title = screen.findViewById(R.id.tv_basetitle);
        assertTrue(AppTestSupport.idleUntil(() -> "赵总审核".equals(title.getText().toString())));

        AppTestSupport.click(screen.findViewById(R.id.tv_baseright));
        ArrayList<View> submit = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(submit, "确定", View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick(); // 赵总审核通过,扣款
        android.app.Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.ed_reason)).setText("情况属实");
        reason.findViewById(R.id.tv_post).performClick();

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/SH_jiwei");
        assertEquals("3", sent.fields.get("type"));
        assertEquals("情况属实", sent.fields.get("auditReason"));
    }

    @Test
    public void teachingDeductionsOfAGeneralManagerAskForTheGroup() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "grade", 3);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "groupId", 7);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        AppTestSupport.open(MoneyProject1.class, new Intent().putExtra("type", "jd_detial").putExtra("infold", "55"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/GetmonryProject3");
        assertEquals("7", request.fields.get("groupId"));
        assertNull(request.fields.get("infoId"));
    }

    @Test
    public void disciplineDeductionsWithoutOwnFileAskToBindOne() throws Exception {
        AppTestSupport.open(MoneyProject1.class, new Intent()
                .putExtra("type", "jw_all_detial").putExtra("infold", "55").putExtra("party", "1"));
        assertEquals("请绑定人事档案", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertNull(StandInServer.last("/api/managerCheck"));
    }

    @Test
    public void withdrawalsListThePersonsTransfers() throws Exception {
        TranslatepersonalActivity screen = AppTestSupport.open(TranslatepersonalActivity.class,
                new Intent().putExtra("managerInfoId", 66));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/listAchieveAward");
        assertEquals("66", request.fields.get("infoId"));
        assertEquals("transfer", request.fields.get("status"));

        ListView list = screen.findViewById(R.id.cash_withdrawal_inspection_commission);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        View first = listRow(list, 0);
        assertEquals("张伟", text(first, R.id.deduction_name));
        assertEquals("刘会计", text(first, R.id.deduction_money));
        assertEquals("300.0", text(first, R.id.deduction_time));
        assertEquals("已转", text(first, R.id.deduction_status));
        // a withdrawal without a patient is shown as 提现
        assertEquals("提现", text(listRow(list, 1), R.id.deduction_name));
    }

    @Test
    public void ownWithdrawalsAskForTheUsersOwnFile() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "infoId", 101);
        AppTestSupport.open(TranslatepersonalActivity.class, new Intent());
        assertEquals("101", AppTestSupport.awaitRequest("/api/listAchieveAward").fields.get("infoId"));
    }

    @Test
    public void withdrawalsWithoutRecordsShowNoData() throws Exception {
        TranslatepersonalActivity screen = AppTestSupport.open(TranslatepersonalActivity.class,
                new Intent().putExtra("managerInfoId", 4404));
        assertEquals("4404", AppTestSupport.awaitRequest("/api/listAchieveAward").fields.get("infoId"));
        View noData = screen.findViewById(R.id.no_data);
        assertTrue(AppTestSupport.idleUntil(() -> noData.getVisibility() == View.VISIBLE));
    }

    @Test
    public void passingAWithdrawalSendsTheRowsOwnRecordId() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        WithAchieveManageActivity screen = AppTestSupport.open(WithAchieveManageActivity.class, new Intent().putExtra("type", "1"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2));

        list.performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/verifyWithdraw");
        assertEquals("92", request.fields.get("sdId"));
        assertEquals("1", request.fields.get("isPass"));
    }

    @Test
    public void theWithdrawalListShowsWhatTheServerHasOnEveryResume() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        ActivityController<WithAchieveManageActivity> controller = Robolectric.buildActivity(
                WithAchieveManageActivity.class, new Intent().putExtra("type", "1")).setup();
        ListView list = controller.get().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2));

        // the server now has one record, then none
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.write(new File(api, "listAchieveAward.json").toPath(), ("{\"code\":1,\"msg\":\"success\",\"info\":[{\"sdId\":93,"
                + "\"realName\":\"王芳\",\"auditor\":\"刘会计\",\"money\":80.0,\"createTime\":1700200000000}]}").getBytes(StandardCharsets.UTF_8));
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
        controller.pause().resume();
        AppTestSupport.awaitRequest("/api/listAchieveAward");
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1));

        Files.delete(new File(api, "listAchieveAward.json").toPath());
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
        controller.pause().resume();
        AppTestSupport.awaitRequest("/api/listAchieveAward");
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 0));
    }

    @Test
    public void theWithdrawalListClosesItsLoadingDialogWhenItCannotLoad() throws Exception {
        // no personnel file bound: a toast asks for one
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 0);
        AppTestSupport.open(WithAchieveManageActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("请绑定人事档案", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }

        // the server can't be reached
        ShadowDialog.reset();
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        StandInServer.stop();
        AppTestSupport.open(WithAchieveManageActivity.class, new Intent().putExtra("type", "1"));
        assertTrue(AppTestSupport.idleUntil(() -> "网络偷懒了".equals(ShadowToast.getTextOfLatestToast())));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aFinanceUserPassingAWithdrawalSendsNoPersonnelId() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 101);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        WithAchieveManageActivity screen = AppTestSupport.open(WithAchieveManageActivity.class, new Intent().putExtra("type", "1"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2));

        list.performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/verifyWithdraw");
        assertEquals("92", request.fields.get("sdId"));
        assertNull(request.fields.get("infoId"));
    }
}
