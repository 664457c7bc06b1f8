package com.example.administrator.guangjia.Yishawn;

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

/** Performance entry: what each kind of record must carry before it is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddAchieveTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "7");
        // ToastUtil keeps one Toast in a static field; one made in an earlier test's application
        // is not seen by this test's ShadowToast.
        java.lang.reflect.Field toast = com.example.administrator.guangjia.util.ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // ButterKnife's click debounce is a static flag that a main-looper task sets back; a click
        // in an earlier test leaves it off.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }


    /** A tap, then the main looper runs (ButterKnife takes taps again only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }



    static void fill(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    @Test
    public void aRemoteFirstVisitNeedsSourcePatientCourseAmountAndAccountInThatOrder() throws Exception {
        AddAchieveActivity add = open(AddAchieveActivity.class,
                new Intent().putExtra("treatId", "1").putExtra("pid", "3").putExtra("sname", "孙患者"));
        assertEquals("远程初诊", ((TextView) add.findViewById(R.id.tv_basetitle)).getText().toString());
        click(add.findViewById(R.id.bt_submit));
        assertEquals("信息来源不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.ed_message_from, "转介绍");
        fill(add, R.id.ed_patient, "");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("患者姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.ed_patient, "孙患者");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("疗程不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.ed_course, "3个月");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("应付款不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.ed_total, "3000");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("收款账户不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addTreatRecord"));

        click(add.findViewById(R.id.rl_acount));
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(BankAcountActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.requestCode);
    }

    @Test
    public void anAssistantsRecordNeedsNoCourseNorAccountButItsCommission() throws Exception {
        AddAchieveActivity add = open(AddAchieveActivity.class,
                new Intent().putExtra("treatId", "5").putExtra("sName", "转介绍").putExtra("sId", 4));
        assertEquals("医助", ((TextView) add.findViewById(R.id.tv_basetitle)).getText().toString());
        // a source handed in by the caller is shown and can't be edited
        assertEquals("转介绍", ((TextView) add.findViewById(R.id.ed_message_from)).getText().toString());
        assertTrue(!add.findViewById(R.id.ed_message_from).isFocusable());
        fill(add, R.id.ed_patient, "孙患者");
        fill(add, R.id.ed_total, "3000");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("提成不能为空", ShadowToast.getTextOfLatestToast());
        fill(add, R.id.ed_award, "200");
        click(add.findViewById(R.id.bt_submit));
        assertEquals("付款时间不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addTreatRecord"));
    }
    @Test
    public void anAmountSplitOverThreeDepartmentsCanBeSubmitted() throws Exception {
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "userInfoId", 31);
        AddAchieveActivity add = open(AddAchieveActivity.class,
                new Intent().putExtra("treatId", "4").putExtra("sName", "转介绍").putExtra("sId", 4));
        fill(add, R.id.ed_patient, "孙患者");
        fill(add, R.id.ed_course, "3个月");
        fill(add, R.id.ed_total, "1000");
        fill(add, R.id.tv_acount, "工商银行");
        fill(add, R.id.tv_payTime, "2024-05-01 10:00");
        fill(add, R.id.ed_paid, "1000");
        String[][] departs = {{"501", "内科"}, {"502", "外科"}, {"503", "康复科"}};
        for (String[] d : departs) {
            android.widget.GridView gv = add.findViewById(R.id.gv);
            gv.performItemClick(null, 0, 0);
            Intent picker = shadowOf(add).getNextStartedActivity();
            assertEquals(DepartActivity.class.getName(), picker.getComponent().getClassName());
            shadowOf(add).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putExtra("DepartBean", new com.example.administrator.guangjia.Yishawn.beans.DepartBean(d[0], d[1])));
        }
        click(add.findViewById(R.id.bt_submit));
        // 1000 / 3 is 333.33 each; the shares must still add up to the paid amount
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/addTreatRecord");
        assertNotNull(ShadowToast.getTextOfLatestToast(), sent);
        org.json.JSONArray sent_departs = new org.json.JSONArray(sent.fields.get("deparTreat"));
        java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
        for (int i = 0; i < sent_departs.length(); i++) {
            sum = sum.add(new java.math.BigDecimal(sent_departs.getJSONObject(i).getString("deptMoney")));
        }
        assertEquals(0, sum.compareTo(new java.math.BigDecimal("1000")));
    }
}
