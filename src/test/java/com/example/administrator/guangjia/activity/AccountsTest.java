package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.AccountDetailsBean;
import com.example.administrator.guangjia.ZhaoPinActivity.ListScreenSteps;
import com.example.administrator.guangjia.shares_chariman.SearchPersonStockActivity;
import com.example.administrator.guangjia.shares_chariman.UnitPriceSetActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Bookkeeping (公司记账) and the stock price: saving an account, listing a member's accounts, the unit price. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    private static void type(AddAcountActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void anAccountNeedsTypeNameAndPasswordThenIsSaved() throws Exception {
        AddAcountActivity add = AppTestSupport.open(AddAcountActivity.class, new Intent());
        ListScreenSteps.click(add.findViewById(R.id.tv_save));
        assertEquals("类型不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_type, "邮箱");
        ListScreenSteps.click(add.findViewById(R.id.tv_save));
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.ed_acount, "clinic_mail");
        ListScreenSteps.click(add.findViewById(R.id.tv_save));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addAccount"));

        type(add, R.id.ed_psw, "pw456");
        ListScreenSteps.click(add.findViewById(R.id.tv_save));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addAccount");
        assertEquals("邮箱", sent.fields.get("type"));
        assertEquals("clinic_mail", sent.fields.get("userName"));
        assertEquals("pw456", sent.fields.get("password"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void aMembersRecordsOpenFromTheAccountScreen() {
        AddAcountActivity add = AppTestSupport.open(AddAcountActivity.class, new Intent());
        ListScreenSteps.click(add.findViewById(R.id.tv_baseright));
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(AcountsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("memberId"));
    }

    @Test
    public void aMembersAccountsAreListed() throws Exception {
        AcountsActivity accounts = AppTestSupport.open(AcountsActivity.class, new Intent().putExtra("memberId", "1"));
        assertEquals("1", AppTestSupport.awaitRequest("/api/accountList").fields.get("memberId"));
        ListView lv = accounts.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getCount() - lv.getFooterViewsCount() == 2));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("账号: clinic_wx", ListScreenSteps.text(first, R.id.name));
        assertEquals(View.GONE, accounts.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void theReceiptsSearchWithoutDatesAsksForThem() throws Exception {
        AccountingAccountEntryDetailsActivity receipts = AppTestSupport.open(AccountingAccountEntryDetailsActivity.class, new Intent());
        ListScreenSteps.click(receipts.findViewById(R.id.click_search));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangedReceiptKeepsItsAccountAndSendsTheTypeChosen() throws Exception {
        AccountDetailsBean.InfoEntity receipt = new Gson().fromJson("{\"rmId\":601,\"accountName\":\"工商银行对公账户\","
                + "\"rId\":1,\"accountId\":31,\"payee\":1,\"reveiveMoney\":12800.5,\"serviceCharge\":12.0,"
                + "\"receiveTime\":1765677600000}", AccountDetailsBean.InfoEntity.class);
        AccountingAccountEntryActivity change = AppTestSupport.open(AccountingAccountEntryActivity.class, new Intent()
                .putExtra("isChangeAccount", true).putExtra("accountChange", receipt).putExtra("rmId", 601));
        AppTestSupport.awaitRequest("/api/listReceivable");
        Spinner types = change.findViewById(R.id.receivables_person_account);
        types.setSelection(((ArrayAdapter<String>) types.getAdapter()).getPosition("挂号收入"));
        shadowOf(Looper.getMainLooper()).idle();
        ListScreenSteps.click(change.findViewById(R.id.submit_account_host));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/updateReceiveMoney");
        assertEquals("2", sent.fields.get("rId"));
        assertEquals("31", sent.fields.get("accountId"));
    }

    @Test
    public void theStockUnitPriceIsShownAndSetThenTheScreenCloses() throws Exception {
        UnitPriceSetActivity price = AppTestSupport.open(UnitPriceSetActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getStockMoney");
        assertEquals("12.5", ListScreenSteps.text(price, R.id.unit_price_content));

        ((EditText) price.findViewById(R.id.unit_price_content)).setText(" ");
        ListScreenSteps.click(price.findViewById(R.id.shares_submit));
        assertEquals("请输入单价", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/setStockMoney"));

        ((EditText) price.findViewById(R.id.unit_price_content)).setText("13");
        ListScreenSteps.click(price.findViewById(R.id.shares_submit));
        assertEquals("13", AppTestSupport.awaitRequest("/api/setStockMoney").fields.get("stockMoney"));
        assertTrue(AppTestSupport.idleUntil(price::isFinishing));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    /** Lays the list out on a phone screen, so its last row is in view, and stops a scroll there. */
    private static void scrollToEnd(ListView lv) {
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 1920);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aNameSearchStartsAtPageOneAndScrollingKeepsItsMatchesWithPagesOfTheSameSize() throws Exception {
        SearchPersonStockActivity stock = AppTestSupport.open(SearchPersonStockActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/teamPeople");
        ListView lv = stock.findViewById(R.id.search_list_view);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null));
        AppTestSupport.startServer();
        scrollToEnd(lv);
        StandInServer.Request next = AppTestSupport.awaitRequest("/api/teamPeople");
        assertEquals("2", next.fields.get("page"));
        assertEquals("20", next.fields.get("rows"));

        ((EditText) stock.findViewById(R.id.name_search)).setText("王芳");
        AppTestSupport.startServer();
        stock.findViewById(R.id.name_search_content).performClick();
        StandInServer.Request search = AppTestSupport.awaitRequest("/api/teamPeople");
        assertEquals("1", search.fields.get("page"));
        assertEquals("王芳", search.fields.get("realName"));
        assertTrue(AppTestSupport.idleUntil(() -> lv.getCount() - lv.getFooterViewsCount() == 1));
        AppTestSupport.startServer();
        scrollToEnd(lv);
        assertEquals("2", AppTestSupport.awaitRequest("/api/teamPeople").fields.get("page"));
        // the stand-in answers every page with the one match: the shown match stays and the page is added
        assertTrue(AppTestSupport.idleUntil(() -> lv.getCount() - lv.getFooterViewsCount() == 2));
    }
}
