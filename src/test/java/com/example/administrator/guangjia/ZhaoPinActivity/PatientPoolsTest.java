package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.GroupStaffBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Patient pools: the unassigned resource pool, the discarded pools and the dishonest patients. */
@RunWith(RobolectricTestRunner.class)
public class PatientPoolsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        ListScreenSteps.signIn();
    }

    private static RecyclerView rv(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerview);
    }

    @Test
    public void resourcePoolListsTheGroupsPatientsWithPhoneOrWechat() throws Exception {
        PoolZiYuanActivity pool = AppTestSupport.open(PoolZiYuanActivity.class, new Intent());
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/poolZiYuan");
        assertEquals("2", request.fields.get("groupId"));
        assertEquals("1", request.fields.get("page"));
        assertTrue(AppTestSupport.idleUntil(() -> rv(pool).getAdapter().getItemCount() == 3));

        View first = ListScreenSteps.row(rv(pool), 0);
        assertEquals("姓名:李桂芳", ListScreenSteps.text(first, R.id.resources_name));
        assertEquals("电话:13900000011", ListScreenSteps.text(first, R.id.resources_time));
        assertEquals("微信:zhaodahai", ListScreenSteps.text(ListScreenSteps.row(rv(pool), 1), R.id.resources_time));
    }

    @Test
    public void searchingThePoolSendsThePhoneNumber() throws Exception {
        PoolZiYuanActivity pool = AppTestSupport.open(PoolZiYuanActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/poolZiYuan");
        AppTestSupport.startServer(); // clears the recorded requests
        ((EditText) pool.findViewById(R.id.ed_ss)).setText("1390000");
        ListScreenSteps.click(pool.findViewById(R.id.tv_search));

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/poolZiYuan");
        assertNotNull(request);
        assertEquals("1390000", request.fields.get("phoneNo"));
    }

    @Test
    public void assigningWithoutATickAsksForPatientsAndOpensNoPicker() throws Exception {
        PoolZiYuanActivity pool = AppTestSupport.open(PoolZiYuanActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/poolZiYuan");
        ListScreenSteps.click(pool.findViewById(R.id.tv_baseright));

        assertEquals("请选择人员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pool).getNextStartedActivity());
    }

    @Test
    public void tickedPatientsAreAssignedToTheStaffMemberPicked() throws Exception {
        PoolZiYuanActivity pool = AppTestSupport.open(PoolZiYuanActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/poolZiYuan");
        AppTestSupport.idleUntil(() -> rv(pool).getAdapter().getItemCount() == 3);
        ((CheckBox) ListScreenSteps.row(rv(pool), 2).findViewById(R.id.cb)).setChecked(true);
        ListScreenSteps.click(pool.findViewById(R.id.tv_baseright));

        Intent picker = shadowOf(pool).getNextStartedActivityForResult().intent;
        assertEquals(GroupStaffListActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("group", picker.getStringExtra("type"));

        GroupStaffBean.InfoBean staff = new GroupStaffBean.InfoBean();
        staff.setMemberId(42);
        shadowOf(pool).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("groupStaffBean", staff));
        StandInServer.Request assign = AppTestSupport.awaitRequest("/api/batchAssignPatient");
        assertNotNull(assign);
        assertEquals("504", assign.fields.get("patientIds"));
        assertEquals("42", assign.fields.get("memberId"));
    }

    @Test
    public void aSecondPageOfTheDiscardedPoolIsAddedOnce() throws Exception {
        PoolFeiQiActivity pool = AppTestSupport.open(PoolFeiQiActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/poolFeiQi");
        assertTrue(ListScreenSteps.rows(pool, 3));
        AppTestSupport.startServer(); // clears the recorded requests
        rv(pool).scrollBy(0, 10000);
        ListScreenSteps.pullUp(pool.findViewById(R.id.refreshLayout));

        assertEquals("2", AppTestSupport.awaitRequest("/api/poolFeiQi").fields.get("page"));
        assertEquals(6, rv(pool).getAdapter().getItemCount());
    }

    @Test
    public void aSearchDropsTheTicksOfTheEarlierList() throws Exception {
        PoolFeiQiActivity pool = AppTestSupport.open(PoolFeiQiActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/poolFeiQi");
        assertTrue(ListScreenSteps.rows(pool, 3));
        ((CheckBox) ListScreenSteps.row(rv(pool), 0).findViewById(R.id.cb)).setChecked(true);
        ((EditText) pool.findViewById(R.id.ed_ss)).setText("13900000041");
        AppTestSupport.startServer();
        ListScreenSteps.click(pool.findViewById(R.id.tv_search));
        AppTestSupport.awaitRequest("/api/poolFeiQi");
        assertTrue(ListScreenSteps.rows(pool, 1));

        ListScreenSteps.click(pool.findViewById(R.id.tv_baseright));
        assertNull(AppTestSupport.awaitRequest("/api/recoveryZiYuan"));
    }

    @Test
    public void discardedAndDishonestPoolsListTheirPatients() throws Exception {
        Class<?>[] screens = {PoolFeiQiActivity.class, PoolFeiQiPerpetualActivity.class, DishonestPatientActivity.class,
                DiscontinueMedicineActivity.class};
        String[] paths = {"/api/poolFeiQi", "/api/poolFeiQiPerPetual", "/api/dishonestyPatient", "/api/discontinueMedicine"};
        for (int i = 0; i < screens.length; i++) {
            @SuppressWarnings("unchecked")
            Activity a = AppTestSupport.open((Class<Activity>) screens[i], new Intent());
            assertNotNull(paths[i], AppTestSupport.awaitRequest(paths[i]));
            RecyclerView list = ListScreenSteps.list(a);
            assertTrue(paths[i], AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 3));
        }
    }
}
