package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import static com.example.administrator.guangjia.AppTestSupport.open;
import static com.example.administrator.guangjia.AppTestSupport.click;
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
import android.widget.RadioGroup;

import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.AddExpenseActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.AddReimburseUnit;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.GetExpensetListActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.ProjectActivity;

/** Finance set-up: expense types and reimbursement units, which only the finance role may add. */
@RunWith(RobolectricTestRunner.class)
public class ExpenseTypesTest {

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
    public void theReimbursementListsRightButtonOpensAddingAType() throws Exception {
        GetExpensetListActivity list = open(GetExpensetListActivity.class, new Intent());
        click(list.findViewById(R.id.tv_baseright));
        assertEquals(AddExpenseActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void addingATopLevelExpenseTypePostsItWithNoParentAndCloses() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        AddExpenseActivity add = open(AddExpenseActivity.class, new Intent());
        ((EditText) add.findViewById(R.id.edit)).setText(" 差旅费 ");
        ((RadioGroup) add.findViewById(R.id.group)).check(R.id.btn1);
        click(add.findViewById(R.id.btn_quite));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addExpense");
        assertNotNull(sent);
        assertEquals("差旅费", sent.fields.get("type"));
        assertEquals("0", sent.fields.get("pId"));
        assertTrue(AppTestSupport.idleUntil(add::isFinishing));
    }

    @Test
    public void aSubTypeIsChosenUnderAParentFromTheTypeList() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        AddExpenseActivity add = open(AddExpenseActivity.class, new Intent());
        ((RadioGroup) add.findViewById(R.id.group)).check(R.id.btn2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.line_add).getVisibility());
        click(add.findViewById(R.id.text_ptype));
        Intent started = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(ProjectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("parent", started.getStringExtra("type"));
    }

    @Test
    public void expenseTypesAndUnitsNeedANameAChoiceAndTheFinanceRole() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
        AddExpenseActivity add = open(AddExpenseActivity.class, new Intent());
        click(add.findViewById(R.id.btn_quite));
        assertEquals("请输入项目名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit)).setText("差旅费");
        click(add.findViewById(R.id.btn_quite));
        assertEquals("请选择项目类型", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) add.findViewById(R.id.group)).check(R.id.btn1);
        click(add.findViewById(R.id.btn_quite));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());

        AddReimburseUnit unit = open(AddReimburseUnit.class, new Intent());
        ((EditText) unit.findViewById(R.id.edit)).setText("   ");
        click(unit.findViewById(R.id.btn_quite));
        assertEquals("请输入项目名", ShadowToast.getTextOfLatestToast());
        ((EditText) unit.findViewById(R.id.edit)).setText("第一医院");
        click(unit.findViewById(R.id.btn_quite));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addExpense"));
        assertNull(StandInServer.last("/api/addReimburse"));
    }

    @Test
    public void addingAReimbursementUnitPostsItsName() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 5);
        AddReimburseUnit unit = open(AddReimburseUnit.class, new Intent());
        ((EditText) unit.findViewById(R.id.edit)).setText("第一医院");
        click(unit.findViewById(R.id.btn_quite));
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addReimburse");
        assertNotNull(sent);
        assertEquals("第一医院", sent.fields.get("unitName"));
        assertTrue(AppTestSupport.idleUntil(unit::isFinishing));
    }
}
