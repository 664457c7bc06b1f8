package com.example.administrator.guangjia.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** P10: one pricing record (划价) as a patient's pricing history opens it, by its mrId. */
@RunWith(RobolectricTestRunner.class)
public class PriceDetailJobsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static String text(PriceDetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pricingRecordShowsThePatientDoctorAndPaidStatus() throws Exception {
        PriceDetailActivity a = AppTestSupport.open(PriceDetailActivity.class, new Intent().putExtra("mrId", 101));
        assertEquals("101", AppTestSupport.awaitRequest("/api/medRecordDetail").fields.get("mrId"));
        assertTrue(AppTestSupport.idleUntil(() -> "张三".equals(text(a, R.id.tv_pat_name))));
        assertEquals("王医生", text(a, R.id.tv_doctor));
        assertEquals("已收", text(a, R.id.tv_status));
    }

    @Test
    public void dispensingFormShowsTheRecordsMedicines() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(102);
        SendMedActivity a = AppTestSupport.open(SendMedActivity.class, new Intent().putExtra("PriceBean", bean));
        assertEquals("102", AppTestSupport.awaitRequest("/api/medRecordDetail").fields.get("mrId"));
        assertTrue(AppTestSupport.idleUntil(() -> "合计: 210.0".contentEquals(((TextView) a.findViewById(R.id.tv_total)).getText())));
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_cao).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_zong).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.line_tang).getVisibility());
    }
}
