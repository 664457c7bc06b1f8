package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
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
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.personBean;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.searchListPeopleActivity;

/** Finance: finding the person a reimbursement or deduction is for. */
@RunWith(RobolectricTestRunner.class)
public class PeopleSearchTest {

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
    public void searchSendsTheTrimmedNameAndReturnsThePickedPerson() throws Exception {
        searchListPeopleActivity search = open(searchListPeopleActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.ed_ss)).setText("  李小四 ");
        click(search.findViewById(R.id.ss));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/serchName1");
        assertEquals("李小四", sent.fields.get("realName"));
        assertEquals("0", sent.fields.get("isDel"));
        ListView lv = search.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null
                && lv.getAdapter().getCount() - lv.getFooterViewsCount() == 1));
        assertEquals("李小四 东区二队", rowText(lv, 0, R.id.name));
        assertEquals(View.GONE, search.findViewById(R.id.nodata).getVisibility());

        clickRow(lv, 0);
        assertTrue(search.isFinishing());
        personBean.InfoBean person = (personBean.InfoBean) shadowOf(search).getResultIntent().getSerializableExtra("people");
        assertEquals(72, person.getInfoId());
        assertEquals("李小四", person.getRealName());
    }

    @Test
    public void aSearchWithoutMatchesClearsTheEarlierResults() throws Exception {
        searchListPeopleActivity search = open(searchListPeopleActivity.class, new Intent());
        ListView lv = search.findViewById(R.id.lv);
        ((EditText) search.findViewById(R.id.ed_ss)).setText("李小四");
        click(search.findViewById(R.id.ss));
        AppTestSupport.awaitRequest("/api/serchName1");
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null
                && lv.getAdapter().getCount() - lv.getFooterViewsCount() == 1));

        ((EditText) search.findViewById(R.id.ed_ss)).setText("赵六");
        click(search.findViewById(R.id.ss));
        assertTrue(AppTestSupport.idleUntil(() -> "赵六".equals(StandInServer.last("/api/serchName1").fields.get("realName"))));
        AppTestSupport.awaitRequest("/api/serchName1");
        assertEquals(0, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.nodata).getVisibility());
    }
}
