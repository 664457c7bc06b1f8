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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.GetExpensetListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.getListFinancialActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.getListViolist;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.payItem;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.collectionActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.searchListPeopleActivity;

/** Finance: the reimbursement list and the deduction list, both loaded each time they show. */
@RunWith(RobolectricTestRunner.class)
public class FinanceListsTest {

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
    public void onlyTheCollectionListShowsTheAccountRowOfTheirSharedLayout() throws Exception {
        collectionActivity collection = open(collectionActivity.class, new Intent());
        assertEquals(View.VISIBLE, collection.findViewById(R.id.rl_account).getVisibility());
        searchListPeopleActivity search = open(searchListPeopleActivity.class, new Intent());
        assertEquals(View.GONE, search.findViewById(R.id.rl_account).getVisibility());
    }
}
