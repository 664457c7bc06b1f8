package com.example.administrator.guangjia.p12;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.CheckMoneyActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.promoteList;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.theaterWork.PersonnelListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The staff list (员工列表): everyone with the head counts, searching by name. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    private static ListView loaded(PersonnelListActivity screen) throws Exception {
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        return lv;
    }

    @Test
    public void listsStaffWithTheHeadCounts() throws Exception {
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/personalListTeam");
        assertEquals("0", asked.fields.get("isDel"));
        ListView lv = loaded(screen);
        assertEquals(3, TranslateTest.rows(lv));
        assertEquals("在职人数：2.0 离职人数：1,正在办理离职：0,总人数：3",
                ((TextView) screen.findViewById(R.id.people_number)).getText().toString());

        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("华东一战区 赵六 ,别名：小赵", ((TextView) first.findViewById(R.id.data)).getText().toString());
        assertEquals("编号：1006", ((TextView) first.findViewById(R.id.num)).getText().toString());
        View second = lv.getAdapter().getView(1, null, lv);
        assertEquals("战区：无  孙七 ,别名：小孙", ((TextView) second.findViewById(R.id.data)).getText().toString());
        View third = lv.getAdapter().getView(2, null, lv);
        assertEquals("编号：1008,  没工资已离职", ((TextView) third.findViewById(R.id.num)).getText().toString());
    }

    @Test
    public void aLeaverToReviewOpensTheSalaryCheck() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31462");
        promoteList screen = AppTestSupport.open(promoteList.class, new Intent().putExtra("type", "1"));
        AppTestSupport.awaitRequest("/api/lzShenhe");
        ListView lv = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        AppTestSupport.clickRow(lv, 0);
        CheckMoneyActivity check = AppTestSupport.open(CheckMoneyActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity());
        assertEquals("张三", ((TextView) check.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("5", AppTestSupport.awaitRequest("/api/leaveDetial").fields.get("infoId"));
    }

    @Test
    public void hrGetsTheRecordsOfTheStatusItPicks() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31376");
        promoteList screen = AppTestSupport.open(promoteList.class, new Intent().putExtra("type", "3"));
        AppTestSupport.awaitRequest("/api/lzShenhe");
        screen.findViewById(R.id.tv_basetitle).performClick();
        ListView labels = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int pending = 0;
        while (!"待审核".equals(labels.getItemAtPosition(pending))) pending++;
        labels.performItemClick(null, pending, pending);
        assertTrue(AppTestSupport.idleUntil(() -> "verify".equals(StandInServer.last("/api/lzShenhe").fields.get("status"))));
    }

    @Test
    public void searchingByNameNeedsAName() throws Exception {
        PersonnelListActivity screen = AppTestSupport.open(PersonnelListActivity.class, new Intent());
        loaded(screen);
        TheaterTest.dropToast();
        screen.findViewById(R.id.bt_query).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        ListView lv = screen.findViewById(R.id.lv);
        ((EditText) screen.findViewById(R.id.tv_start)).setText("赵六");
        screen.findViewById(R.id.bt_query).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.last("/api/personalListTeam") != null
                && "赵六".equals(StandInServer.last("/api/personalListTeam").fields.get("realName"))));
        // the answer holds only the rows with the name asked for
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) == 1));
        assertEquals("华东一战区 赵六 ,别名：小赵", AppTestSupport.rowText(lv, 0, R.id.data));
    }
}
