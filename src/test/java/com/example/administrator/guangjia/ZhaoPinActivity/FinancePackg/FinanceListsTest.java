package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.rowText;
import static com.example.administrator.guangjia.AppTestSupport.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.ExpenditureActivtiy;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.GetExpensetListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.MonetFragment;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.getListFinancialActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.getListViolist;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.payItem;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.collectionActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.searchListPeopleActivity;

/** Finance: the reimbursement list and the deduction list, both loaded each time they show. */
@RunWith(RobolectricTestRunner.class)
public class FinanceListsTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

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





    @Test
    public void reimbursementsOfTheBoundPersonListWithTheirStatus() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 33);
        GetExpensetListActivity list = open(GetExpensetListActivity.class, new Intent());
        assertEquals("不通过", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/getBalance");
        assertNotNull(sent);
        assertEquals("33", sent.fields.get("infoId"));
        assertEquals("24", sent.fields.get("type"));
        assertEquals("1", sent.fields.get("page"));
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("王芳", rowText(lv, 0, R.id.tv_name));
        assertEquals("出差车票", rowText(lv, 0, R.id.tv_dec));
        assertEquals("财务不通过", rowText(lv, 0, R.id.tv_type));
        assertEquals("已转账", rowText(lv, 1, R.id.tv_type));
        assertEquals(View.GONE, list.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void theChairmanPicksAStatusFromHisOwnListAndItsCodeIsSent() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss10000");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 33);
        GetExpensetListActivity list = open(GetExpensetListActivity.class, new Intent());
        assertEquals("3", AppTestSupport.awaitRequest("/api/getBalance").fields.get("type"));
        AppTestSupport.click(list.findViewById(R.id.tv_basetitle));
        ListView statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lvGroup);
        assertEquals("已转账", rowText(statuses, 1, R.id.groupItem));
        clickRow(statuses, 1);
        assertEquals("已转账", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());
        assertTrue(AppTestSupport.idleUntil(() -> "11".equals(StandInServer.last("/api/getBalance").fields.get("type"))));
    }

    @Test
    public void confirmingTheFilterWithNoDatesPickedAfterChoosingATeamSendsNoDates() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        GetExpensetListActivity list = open(GetExpensetListActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getBalance");
        AppTestSupport.click(list.findViewById(R.id.select_team));
        AppTestSupport.startServer();
        AppTestSupport.click(list.findViewById(R.id.sure));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/getBalance");
        assertNull(sent.fields.get("starTime"));
        assertNull(sent.fields.get("endTime"));
    }

    @Test
    public void financeSeesAllDeductionsOfAPersonAndOpensOneForReview() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 33);
        getListFinancialActivity list = open(getListFinancialActivity.class, new Intent().putExtra("isSelf", "0"));
        assertEquals("扣款列表", ((TextView) list.findViewById(R.id.tv_basetitle)).getText().toString());
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/listFinancia");
        assertNotNull(sent);
        assertEquals("103", sent.fields.get("type"));
        assertEquals("33", sent.fields.get("infoId"));
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("李华  200.0", rowText(lv, 0, R.id.tv_name));
        assertEquals("王芳  50.5", rowText(lv, 1, R.id.tv_name));

        clickRow(lv, 1);
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.verifyFinanciaActivity.class.getName(),
                started.getComponent().getClassName());
        assertNotNull(started.getSerializableExtra("moneyBean"));
    }

    @Test
    public void aReimbursementOpensWithItsOwnDetailAndTheCashBookListsItsEntries() throws Exception {
        com.example.administrator.guangjia.bean.A_koukuan.InfoBean row = new com.example.administrator.guangjia.bean.A_koukuan.InfoBean();
        row.setBdId(42);
        com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.DetialActivity detail = open(
                com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.DetialActivity.class, new Intent().putExtra("moneyBean", row));
        assertEquals("42", AppTestSupport.awaitRequest("/api/getBalanceDetail").fields.get("bdId"));
        assertEquals("李华", ((TextView) detail.findViewById(R.id.text_name)).getText().toString());
        assertEquals("第二医院", ((TextView) detail.findViewById(R.id.text_type2)).getText().toString());

        // the cash book asks with type 100 and reads an int type per entry
        com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.payItem book = open(
                com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.payItem.class, new Intent());
        assertEquals("100", AppTestSupport.awaitRequest("/api/listBalanceDetail").fields.get("type"));
        ListView lv = book.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("文具", rowText(lv, 1, R.id.sType));
    }

    @Test
    public void theDeductionItemPickersShowEachItemOnce() throws Exception {
        ListView pay = open(payItem.class, new Intent()).findViewById(R.id.lv);
        ListView item = open(getListViolist.class, new Intent().putExtra("type", "1")).findViewById(R.id.lv);
        AppTestSupport.awaitRequest("/api/list_item");
        assertTrue(AppTestSupport.idleUntil(() -> pay.getAdapter() != null && item.getAdapter() != null));
        assertEquals(2, pay.getAdapter().getCount() - pay.getFooterViewsCount());
        assertEquals("未打卡扣款", rowText(item, 1, R.id.tv_name));
        assertEquals(2, item.getAdapter().getCount() - item.getFooterViewsCount());
    }

    @Test
    public void scrollingPastAFullPageOfDeductionItemsAsksForTheNextPage() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"deductId\":").append(40 + i).append(",\"itemName\":\"扣款").append(i).append("\"}");
        }
        serve("list_item", "{\"code\":1,\"msg\":\"success\",\"info\":[" + rows + "]}");
        ListView item = open(getListViolist.class, new Intent().putExtra("type", "1")).findViewById(R.id.lv);
        assertEquals("1", AppTestSupport.awaitRequest("/api/list_item").fields.get("page"));
        assertTrue(AppTestSupport.idleUntil(() -> item.getAdapter() != null && item.getAdapter().getCount() - item.getFooterViewsCount() == 10));
        StandInServer.requests().clear();
        item.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        item.layout(0, 0, 1080, 20000);
        shadowOf(item).getOnScrollListener().onScrollStateChanged(item, android.widget.AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("2", AppTestSupport.awaitRequest("/api/list_item").fields.get("page"));
    }

    @Test
    public void onlyTheCollectionListShowsTheAccountRowOfTheirSharedLayout() throws Exception {
        collectionActivity collection = open(collectionActivity.class, new Intent());
        assertEquals(View.VISIBLE, collection.findViewById(R.id.rl_account).getVisibility());
        searchListPeopleActivity search = open(searchListPeopleActivity.class, new Intent());
        assertEquals(View.GONE, search.findViewById(R.id.rl_account).getVisibility());
    }

    @Test
    public void theCollectionListReloadsForThePickedAccount() throws Exception {
        collectionActivity collection = open(collectionActivity.class, new Intent());
        assertEquals("21", AppTestSupport.awaitRequest("/api/verifyTreatRecord").fields.get("accountId"));
        AppTestSupport.click(collection.findViewById(R.id.tv_account));
        com.example.administrator.guangjia.Yishawn.beans.BankAcountBean account = new com.example.administrator.guangjia.Yishawn.beans.BankAcountBean();
        account.setAccountId(32);
        account.setAccountName("建设银行");
        shadowOf(collection).receiveResult(shadowOf(collection).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("BankAcountBean", account));
        assertTrue(AppTestSupport.idleUntil(() -> "32".equals(StandInServer.last("/api/verifyTreatRecord").fields.get("accountId"))));
    }

    @Test
    public void theLedgerSummaryIsAskedForThePickedStartDate() throws Exception {
        com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.expenseProportActivity ratios = open(
                com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.expenseProportActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/achieveList");
        ratios.findViewById(R.id.start_time).performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 15);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "2026-11-15".equals(StandInServer.last("/api/achieveList").fields.get("starTime"))));
    }

    @Test
    public void aStatisticsPageAsksForTheRangeItIsOpenedWith() throws Exception {
        ExpenditureActivtiy statistics = open(ExpenditureActivtiy.class, new Intent());
        MonetFragment page = new MonetFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString("type1", "unit");
        args.putString("starTime", "2026-12-01");
        args.putString("endTime", "2026-12-20");
        page.setArguments(args);
        statistics.getSupportFragmentManager().beginTransaction().add(page, "unit").commitNow();
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/zhichu");
        assertEquals("2026-12-01", asked.fields.get("starTime"));
        assertEquals("2026-12-20", asked.fields.get("endTime"));
    }

    /** Serves the given answers (api name, JSON) instead of the stand-in's data folder. */
    void serve(String... nameAndJson) throws Exception {
        java.io.File api = new java.io.File(data.getRoot(), "api");
        api.mkdirs();
        for (int i = 0; i < nameAndJson.length; i += 2) {
            java.nio.file.Files.write(new java.io.File(api, nameAndJson[i] + ".json").toPath(),
                    nameAndJson[i + 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        int port = java.net.URI.create(com.example.administrator.guangjia.util.UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
    }

    @Test
    public void aRefusedCollectionListShowsTheServersMessage() throws Exception {
        serve("verifyTreatRecord", "{\"code\":0,\"msg\":\"无权限\"}");
        open(collectionActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/verifyTreatRecord");
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePaymentAccountsShowOnceWhenTheListComesBack() throws Exception {
        ActivityController<com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.listAccountPayActivity> accounts =
                Robolectric.buildActivity(com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.listAccountPayActivity.class, new Intent()).setup();
        ListView lv = accounts.get().findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() - lv.getFooterViewsCount() == 2));

        // back from an account (addAccountActivity)
        accounts.pause().stop().restart().start().resume();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream().filter(r -> r.path.endsWith("/api/list_pay")).count() == 2));
        AppTestSupport.awaitRequest("/api/list_pay");
        assertEquals("1", StandInServer.last("/api/list_pay").fields.get("page"));
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }

    @Test
    public void aReviewerSendsTheReasonTypedInTheReviewDialog() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 3);
        com.example.administrator.guangjia.bean.A_kj_koukuan.InfoBean row = new com.example.administrator.guangjia.bean.A_kj_koukuan.InfoBean();
        row.setDeductId(61);
        row.setType(2);
        com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.verifyFinanciaActivity review = open(
                com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.verifyFinanciaActivity.class, new Intent().putExtra("moneyBean", row));
        AppTestSupport.awaitRequest("/api/koukuan_detial");
        AppTestSupport.click(review.findViewById(R.id.tv_baseright));
        shownText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.ed_reason)).setText("票据齐全");
        reason.findViewById(R.id.tv_post).performClick();

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/verifyFinancial");
        assertNotNull(sent);
        assertEquals("3", sent.fields.get("type"));
        assertEquals("票据齐全", sent.fields.get("appealReason"));
    }

    static View shownText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = shownText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
