package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Hospitals (添加医院): the list, adding one, renaming one. */
@RunWith(RobolectricTestRunner.class)
public class HospitalTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
        TheaterTest.serve(data, "getHospital", "{\"code\":1,\"msg\":\"success\",\"info\":["
                + "{\"hospId\":7,\"hospName\":\"杭州第一人民医院\"},{\"hospId\":8,\"hospName\":\"西湖中医院\"}]}",
                "addHospital", "{\"code\":1,\"msg\":\"添加成功\"}");
    }

    private AddHospitalActivity openList() throws Exception {
        AddHospitalActivity screen = AppTestSupport.open(AddHospitalActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getHospital");
        ListView lv = screen.findViewById(R.id.listview);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2));
        return screen;
    }

    private static String toastAfterClick(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void listsTheHospitals() throws Exception {
        AddHospitalActivity screen = openList();
        ListView lv = screen.findViewById(R.id.listview);
        assertEquals("西湖中医院", ((TextView) lv.getAdapter().getView(1, null, lv).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void addingChecksTheNameThenPostsAndReloads() throws Exception {
        AddHospitalActivity screen = openList();
        EditText name = screen.findViewById(R.id.ed_addhostital);
        name.setText("第1医院");
        assertEquals("医院名格式不对", toastAfterClick(screen.findViewById(R.id.addhospital)));
        TheaterTest.dropToast();
        name.setText("");
        assertEquals("医院名不能为空", toastAfterClick(screen.findViewById(R.id.addhospital)));
        assertNull(StandInServer.last("/api/addHospital"));

        int asked = StandInServer.requests().size();
        name.setText("滨江妇幼保健院");
        screen.findViewById(R.id.addhospital).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addHospital");
        assertEquals("滨江妇幼保健院", sent.fields.get("hospName"));
        assertNull(sent.fields.get("hospId"));
        // the list is asked for again
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().size() >= asked + 2
                && StandInServer.requests().get(StandInServer.requests().size() - 1).path.endsWith("/api/getHospital")));
    }

    @Test
    public void aRejectedAddShowsTheServersMessage() throws Exception {
        TheaterTest.serve(data, "addHospital", "{\"code\":0,\"msg\":\"医院已存在\"}");
        AddHospitalActivity screen = openList();
        ((EditText) screen.findViewById(R.id.ed_addhostital)).setText("西湖中医院");
        screen.findViewById(R.id.addhospital).performClick();
        AppTestSupport.awaitRequest("/api/addHospital");
        assertEquals("医院已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAfterTheListFailedAsksForItAgain() throws Exception {
        TheaterTest.serve(data, "getHospital", "{\"code\":0,\"msg\":\"查询失败\"}");
        AddHospitalActivity screen = AppTestSupport.open(AddHospitalActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getHospital");
        ((EditText) screen.findViewById(R.id.ed_addhostital)).setText("滨江妇幼保健院");
        screen.findViewById(R.id.addhospital).performClick();
        AppTestSupport.awaitRequest("/api/addHospital");
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().get(StandInServer.requests().size() - 1).path.endsWith("/api/getHospital")));
    }

    @Test
    public void addingFromTheAccountsHospitalsSendsTheUser() throws Exception {
        RankActivity screen = AppTestSupport.open(RankActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getAccount");
        ((EditText) screen.findViewById(R.id.ed_addhostital)).setText("滨江妇幼保健院");
        AppTestSupport.click(screen.findViewById(R.id.addhospital));
        assertEquals("1001", AppTestSupport.awaitRequest("/api/addHospital").fields.get("userId"));
    }

    @Test
    public void addingAPaymentAccountSendsTheUser() throws Exception {
        AddMoney accounts = AppTestSupport.open(AddMoney.class, new Intent());
        ((EditText) accounts.findViewById(R.id.ed_addhostital)).setText("工商银行");
        AppTestSupport.click(accounts.findViewById(R.id.addhospital));
        assertEquals("1001", AppTestSupport.awaitRequest("/api/getMoney").fields.get("userId"));
    }

    @Test
    public void renamingSendsTheChosenHospitalsId() throws Exception {
        AddHospitalActivity screen = openList();
        ListView lv = screen.findViewById(R.id.listview);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 1);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText name = screen.findViewById(R.id.ed_addhostital);
        assertEquals("西湖中医院", name.getHint().toString());

        name.setText("西湖区中医院");
        screen.findViewById(R.id.btn_changehospital).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addHospital");
        assertEquals("8", sent.fields.get("hospId"));
        assertEquals("西湖区中医院", sent.fields.get("hospName"));
    }
}
