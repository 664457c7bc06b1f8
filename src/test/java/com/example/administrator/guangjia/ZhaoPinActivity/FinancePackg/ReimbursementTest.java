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
import com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg.ActivityPackg.ReimberActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.LocationActivity;
import com.example.administrator.guangjia.bean.A_koukuan;

/** Finance: filling in a reimbursement form. */
@RunWith(RobolectricTestRunner.class)
public class ReimbursementTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        afterTheDoubleTapGuard();
    }





    /** As if more than the guard's second had passed since the last tap of a guarded button. */
    static void afterTheDoubleTapGuard() throws Exception {
        java.lang.reflect.Field last = com.example.administrator.guangjia.tool.ButtonUtils.class.getDeclaredField("lastButtonId");
        last.setAccessible(true);
        last.set(null, -1);
    }

    /** The unit picker (LocationActivity) answers request 101 with result 1003 and a "location". */
    static void pickUnit(ReimberActivity form, int unitId, String name) throws Exception {
        click(form.findViewById(R.id.text_location));
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), asked.getComponent().getClassName());
        A_koukuan.InfoBean unit = new A_koukuan.InfoBean();
        unit.setReimburseUnitId(unitId);
        unit.setUnitName(name);
        shadowOf(form).receiveResult(asked, 1003, new Intent().putExtra("location", unit));
    }

    @Test
    public void financeSubmitsAnUnregisteredReimbursementForAUnit() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss32440");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 33);
        ReimberActivity form = open(ReimberActivity.class, new Intent());
        assertEquals("添加报销单", ((TextView) form.findViewById(R.id.tv_basetitle)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_money1)).setText(" 320.5 ");
        ((EditText) form.findViewById(R.id.edit_dec)).setText("出差车票");
        ((RadioGroup) form.findViewById(R.id.rg)).check(R.id.radioButton_nosure);
        pickUnit(form, 8, "第一医院");
        assertEquals("第一医院", ((TextView) form.findViewById(R.id.text_location)).getText().toString());
        click(form.findViewById(R.id.btn_quite));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addBalanceDetail");
        assertNotNull(sent);
        assertEquals("320.5", sent.fields.get("money"));
        assertEquals("出差车票", sent.fields.get("detail"));
        assertEquals("8", sent.fields.get("reimburseUnitId"));
        assertEquals("33", sent.fields.get("infoId"));
        assertEquals("0", sent.fields.get("type"));
        assertTrue(AppTestSupport.idleUntil(form::isFinishing));
    }

    @Test
    public void aReimbursementNeedsADescriptionARegistrationChoiceAndAUnit() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss32440");
        ReimberActivity form = open(ReimberActivity.class, new Intent());
        click(form.findViewById(R.id.btn_quite));
        assertEquals("请填写描述", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_dec)).setText("出差车票");
        click(form.findViewById(R.id.btn_quite));
        assertEquals("请选择登记类型", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) form.findViewById(R.id.rg)).check(R.id.radioButton_sure);
        assertEquals(View.VISIBLE, form.findViewById(R.id.line_project2).getVisibility());
        click(form.findViewById(R.id.btn_quite));
        assertEquals("请选择登记项目类型", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) form.findViewById(R.id.rg)).check(R.id.radioButton_nosure);
        click(form.findViewById(R.id.btn_quite));
        assertEquals("请选择报销单位", ShadowToast.getTextOfLatestToast());

        // other staff must attach a proof image
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 33);
        ReimberActivity staff = open(ReimberActivity.class, new Intent());
        ((EditText) staff.findViewById(R.id.edit_dec)).setText("出差车票");
        click(staff.findViewById(R.id.btn_quite));
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addBalanceDetail"));
    }
}
