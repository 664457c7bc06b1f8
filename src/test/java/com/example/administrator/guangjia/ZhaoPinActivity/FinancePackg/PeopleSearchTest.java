package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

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

    /** Opens as AppTestSupport.open does; an analytics library that fails in onResume is let pass. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        try {
            controller.setup();
        } catch (NoClassDefFoundError e) {
            if (!String.valueOf(e.getMessage()).contains("umeng")) {
                throw e;
            }
            controller.visible();
        }
        return controller.get();
    }

    /** A tap through ButterKnife's debounce, then the main looper runs. */
    static void click(View view) throws Exception {
        // The debounce's re-enable is posted to the view, which runs only once the window is shown.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rowText(ListView lv, int position, int id) {
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void clickRow(ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
    }

    @Test
    public void searchSendsTheTrimmedNameAndReturnsThePickedPerson() throws Exception {
        searchListPeopleActivity search = open(searchListPeopleActivity.class, new Intent());
        ((EditText) search.findViewById(R.id.ed_ss)).setText("  李四 ");
        click(search.findViewById(R.id.ss));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/serchName1");
        assertEquals("李四", sent.fields.get("realName"));
        assertEquals("0", sent.fields.get("isDel"));
        ListView lv = search.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() >= 2));
        assertEquals("李小四 东区二队", rowText(lv, 1, R.id.name));
        assertEquals(View.GONE, search.findViewById(R.id.nodata).getVisibility());

        clickRow(lv, 1);
        assertTrue(search.isFinishing());
        personBean.InfoBean person = (personBean.InfoBean) shadowOf(search).getResultIntent().getSerializableExtra("people");
        assertEquals(72, person.getInfoId());
        assertEquals("李小四", person.getRealName());
    }
}
