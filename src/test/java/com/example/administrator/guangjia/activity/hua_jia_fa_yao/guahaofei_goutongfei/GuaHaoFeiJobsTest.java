package com.example.administrator.guangjia.activity.hua_jia_fa_yao.guahaofei_goutongfei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Registration fees (挂号费): picking one to link, and adding one. */
@RunWith(RobolectricTestRunner.class)
public class GuaHaoFeiJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void feeListReturnsThePickedFeesRecordAndAmount() throws Exception {
        GuaHaoFeiListActivity a = AppTestSupport.open(GuaHaoFeiListActivity.class, new Intent());
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/GuaHaoFeiList");
        assertNotNull(r);
        assertEquals("1", r.query.get("relation"));
        RecyclerView rv = a.findViewById(R.id.recycler_tongyong);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        row(rv, 1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("62", result.getStringExtra(AppConfig.recordId));
        assertEquals("15.0", result.getStringExtra(AppConfig.paidMoney));
    }

    @Test
    public void addingAFeeChecksAmountDoctorAccountAndDepartmentInTurn() throws Exception {
        Intent in = new Intent().putExtra(AppConfig.isGuaHaoFei, true);
        AddGouTongFeiGuaHaoFeiActivity a = AppTestSupport.open(AddGouTongFeiGuaHaoFeiActivity.class, in);
        View commit = a.findViewById(R.id.btn_commit);

        commit.performClick();
        assertEquals("实付款不能为空！", ShadowToast.getTextOfLatestToast());
        commit.performClick();
        assertEquals("不能重复点击", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.edi_shifu_jine)).setText("100");
        Thread.sleep(1001);
        commit.performClick();
        assertEquals("就诊不能为空！", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.tv_choose_doctor)).setText("王医生");
        Thread.sleep(1001);
        commit.performClick();
        assertEquals("收款账户不能为空！", ShadowToast.getTextOfLatestToast());

        ((TextView) a.findViewById(R.id.tv_choose_account)).setText("对公账户");
        Thread.sleep(1001);
        commit.performClick();
        assertEquals("必须选择一个分配科室", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/AddGuaHaoFeiorGouTongFei"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aPaidAmountTypedFromItsPointHalvesOnceItHasDigits() throws Exception {
        AddGouTongFeiGuaHaoFeiActivity a = AppTestSupport.open(AddGouTongFeiGuaHaoFeiActivity.class, new Intent());
        EditText paid = a.findViewById(R.id.edi_shifu_jine);

        paid.setText(".");
        a.findViewById(R.id.btn_add_keshi).performClick();
        assertEquals("实付金额不能为空！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        paid.setText(".5");
        assertEquals("0.25", ((EditText) a.findViewById(R.id.edi_ticheng_jine)).getText().toString());
    }

    @Test
    public void aPaidAmountOfOneTenthHalvesToAMoneyValue() throws Exception {
        AddGouTongFeiGuaHaoFeiActivity a = AppTestSupport.open(AddGouTongFeiGuaHaoFeiActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.edi_shifu_jine)).setText("0.1");
        assertEquals("0.05", ((EditText) a.findViewById(R.id.edi_ticheng_jine)).getText().toString());
        assertEquals("0.05", ((TextView) a.findViewById(R.id.edi_month_zongji_jine)).getText().toString());
    }

    @Test
    public void aPaidAmountSplitTwoWaysIsSubmittedWithSharesWithinIt() throws Exception {
        AddGouTongFeiGuaHaoFeiActivity a = AppTestSupport.open(AddGouTongFeiGuaHaoFeiActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.edi_shifu_jine)).setText("0.05");
        ((TextView) a.findViewById(R.id.tv_choose_doctor)).setText("王医生");
        ((TextView) a.findViewById(R.id.tv_choose_account)).setText("工商银行");
        for (String id : new String[]{"11", "12"}) {
            a.findViewById(R.id.btn_add_keshi).performClick();
            shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("DepartBean", new DepartBean(id, "科室" + id)));
        }
        a.findViewById(R.id.btn_commit).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/AddGuaHaoFeiorGouTongFei");
        assertNotNull(ShadowToast.getTextOfLatestToast(), r);
        assertTrue(r.body, r.body.contains("[{\"departId\":\"11\",\"money\":0.02},{\"departId\":\"12\",\"money\":0.02}]"));
    }
}
