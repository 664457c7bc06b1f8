package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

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
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.util.AppConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** P09: the pricing and dispensing (划价发药) records and signing for collected parcels. */
@RunWith(RobolectricTestRunner.class)
public class HuaJiaFaYaoJobsTest {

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
    public void myRecordsListWithTheirSigningStateAndOpenSigning() throws Exception {
        HuaJiaFaYaoLogActivity a = AppTestSupport.open(HuaJiaFaYaoLogActivity.class, new Intent());
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_huajiafayaolog_myself");
        assertNotNull(r);
        assertEquals("1", r.query.get(AppConfig.page));
        assertEquals("3", r.query.get("isSimple"));
        RecyclerView rv = a.findViewById(R.id.recyclerView_hjfy);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));

        // a collected-on-delivery record not yet signed can be signed; a paid one needs none
        TextView sign0 = row(rv, 0).findViewById(R.id.tv_add_signTime);
        TextView sign1 = row(rv, 1).findViewById(R.id.tv_add_signTime);
        assertEquals("点击签收", sign0.getText().toString());
        assertEquals("无需签收", sign1.getText().toString());
        assertFalse(sign1.isEnabled());

        sign0.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddSignTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra(AppConfig.mrId));
    }

    @Test
    public void signingSendsThePickedTimeAndReturnsSuccess() throws Exception {
        Intent in = new Intent().putExtra(AppConfig.mrId, "7");
        AddSignTimeActivity a = AppTestSupport.open(AddSignTimeActivity.class, in);
        long picked = 1767225600000L;
        a.onDateSet(null, picked);
        String shown = ((TextView) a.findViewById(R.id.tv_signTime)).getText().toString();
        assertEquals(DateUtils.timedate(picked + ""), shown);

        a.findViewById(R.id.btn_add_sign_time).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_AddSignTime");
        assertNotNull(r);
        JSONObject body = new JSONObject(r.body);
        assertEquals("7", body.getString(AppConfig.mrId));
        assertEquals(shown, body.getString("signTime"));
        assertTrue(AppTestSupport.idleUntil(a::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("isSuccess", false));
    }

    @Test
    public void signingWithoutATimeSendsNothing() {
        Intent in = new Intent().putExtra(AppConfig.mrId, "7");
        AddSignTimeActivity a = AppTestSupport.open(AddSignTimeActivity.class, in);
        a.findViewById(R.id.btn_add_sign_time).performClick();
        assertEquals("签收时间不能空", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/url_AddSignTime"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void doctorPickerListsTheDoctorsAndReturnsThePickedOnesId() throws Exception {
        DoctorListActivity a = AppTestSupport.open(DoctorListActivity.class, new Intent());
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/getDoctor");
        assertNotNull(r);
        assertEquals("1", r.fields.get(AppConfig.page));
        RecyclerView rv = a.findViewById(R.id.recyclerview_Doctor);
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));
        assertEquals("医生：李医生", ((TextView) row(rv, 1).findViewById(R.id.tv_doc_name)).getText().toString());
        assertEquals("医院：第二医院", ((TextView) row(rv, 1).findViewById(R.id.tv_doc_hospital)).getText().toString());

        row(rv, 1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(22, shadowOf(a).getResultIntent().getIntExtra("docId", 0));
        assertEquals("李医生", ((DoctorBean) shadowOf(a).getResultIntent().getSerializableExtra(AppConfig.doctorName)).getDoctorName());
    }

    @Test
    public void secondDispatchResendsTheRecordsPaymentStateAndVisit() throws Exception {
        // record 9: 现付+代收 with 200.0 paid, a 来院 visit
        Intent in = new Intent().putExtra(AppConfig.mrId, "9");
        HuaJiaLogDetailActivity log = AppTestSupport.open(HuaJiaLogDetailActivity.class, in);
        TextView state = log.findViewById(R.id.tv_log_shouyao_state);
        assertTrue(AppTestSupport.idleUntil(() -> state.getText().length() > 0));
        log.findViewById(R.id.tv_secondFaYao).performClick();
        Intent edit = shadowOf(log).getNextStartedActivity();
        assertEquals(FaYaoCompileActivity.class.getName(), edit.getComponent().getClassName());

        FaYaoCompileActivity a = AppTestSupport.open(FaYaoCompileActivity.class, edit);
        a.findViewById(R.id.tv_huajian_commmit).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_huajiafayaoSecond");
        assertNotNull(r);
        assertEquals("paidAndDreceive", r.fields.get("type"));
        assertEquals("1", r.fields.get("isComeToCourt"));
    }

    @Test
    public void pricingFormWithoutAPrescriptionImageSendsNothing() {
        HuaJiaFaYaoActivity a = AppTestSupport.open(HuaJiaFaYaoActivity.class, new Intent());
        a.findViewById(R.id.tv_huajian_commmit).performClick();
        assertEquals("请选择药方图片", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/url_huajiafayao"));
        assertFalse(a.isFinishing());
    }
}
