package com.example.administrator.guangjia.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.BankAcountBean;
import com.example.administrator.guangjia.Yishawn.beans.DepartBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.activity.UpdateActualActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** One pricing record (划价) as a patient's pricing history opens it, by its mrId. */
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

    @Test
    public void editingAHerbsActualQuantityChangesThatRowOnlyAndPassSendsIt() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(102);
        PriceDetailActivity a = AppTestSupport.open(PriceDetailActivity.class, new Intent().putExtra("PriceBean", bean).putExtra("status", "verify"));
        assertTrue(AppTestSupport.idleUntil(() -> "李四".equals(text(a, R.id.tv_pat_name))));
        ListView herbs = a.findViewById(R.id.lv_med);
        herbs.getAdapter().getView(0, null, herbs).findViewById(R.id.view_item).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        UpdateActualActivity edit = AppTestSupport.open(UpdateActualActivity.class, started);
        ((EditText) edit.findViewById(R.id.ed_actual)).setText("8");
        AppTestSupport.click(edit.findViewById(R.id.bottom));
        // 汤药 is empty: the result goes into the herbs' list only
        shadowOf(a).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        AppTestSupport.click(a.findViewById(R.id.tv_pass));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/updateMedRecord");
        assertTrue(r.fields.get("detail").contains("\"actualSale\":8.0"));
        assertTrue(r.fields.get("patent").contains("逍遥丸"));
    }

    @Test
    public void passSendsTheExternalPowderRowsWithTheOthers() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(108);
        PriceDetailActivity a = AppTestSupport.open(PriceDetailActivity.class, new Intent().putExtra("PriceBean", bean).putExtra("status", "verify"));
        assertTrue(AppTestSupport.idleUntil(() -> "赵大海".equals(text(a, R.id.tv_pat_name))));
        AppTestSupport.click(a.findViewById(R.id.tv_pass));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/updateMedRecord");
        assertEquals("108", r.fields.get("mrId"));
        assertTrue(r.fields.get("outPowder").contains("苍耳子"));
        assertTrue(r.fields.get("powder").contains("三七粉"));
    }

    @Test
    public void aCollectOnDeliveryDispensingAsksForNoPaymentDate() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(102);
        SendMedActivity a = AppTestSupport.open(SendMedActivity.class, new Intent().putExtra("PriceBean", bean));
        assertTrue(AppTestSupport.idleUntil(() -> "合计: 210.0".contentEquals(((TextView) a.findViewById(R.id.tv_total)).getText())));
        AppTestSupport.click(a.findViewById(R.id.tv_time));
        assertEquals("代收不用选择日期", ShadowToast.getTextOfLatestToast());

        AppTestSupport.click(a.findViewById(R.id.line_depart));
        DepartBean depart = new DepartBean("7", "肝病科");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("DepartBean", depart));
        ((EditText) a.findViewById(R.id.ed_paid_money)).setText("100");
        AppTestSupport.click(a.findViewById(R.id.tv_baseright));
        // past the payment date: the next empty field is the postage
        assertEquals("邮费方式不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOutOfAreaDispensingKeepsItsRequiredAddressShown() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(102);
        SendMedActivity a = AppTestSupport.open(SendMedActivity.class, new Intent().putExtra("PriceBean", bean));
        AppTestSupport.click(a.findViewById(R.id.radio_outhome));
        assertTrue(a.findViewById(R.id.ed_outhome).isShown());
        // addMed asks for the address in both modes
        assertTrue(a.findViewById(R.id.ed_address).isShown());
    }

    @Test
    public void theDoctorPickedOnTheDispensingFormIsTheOneSent() throws Exception {
        PriceBean bean = new PriceBean();
        bean.setMrId(102);
        SendMedActivity a = AppTestSupport.open(SendMedActivity.class, new Intent().putExtra("PriceBean", bean));
        assertTrue(AppTestSupport.idleUntil(() -> "王医生".contentEquals(((TextView) a.findViewById(R.id.tv_doctor)).getText())));
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctorId(22);
        doctor.setDoctorName("李医生");
        BankAcountBean account = new BankAcountBean();
        account.setAccountName("工商银行");
        AppTestSupport.click(a.findViewById(R.id.line_doctor));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("DoctorBean", doctor));
        AppTestSupport.click(a.findViewById(R.id.line_depart));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("DepartBean", new DepartBean("7", "肝病科")));
        AppTestSupport.click(a.findViewById(R.id.tv_account));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("BankAcountBean", account));
        int[] ids = {R.id.ed_paid_money, R.id.ed_payment, R.id.ed_send_count, R.id.ed_receiveName, R.id.tv_sendName1,
                R.id.tv_sendPhone, R.id.tv_sendAdress, R.id.ed_receivePhone, R.id.ed_address, R.id.tv_region};
        String[] texts = {"100", "包邮", "1", "李四", "张明", "13800000001", "南京", "13900000002", "中山路1号", "江苏 南京 鼓楼"};
        for (int i = 0; i < ids.length; i++) ((TextView) a.findViewById(ids[i])).setText(texts[i]);
        AppTestSupport.click(a.findViewById(R.id.tv_baseright));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/addMedInvoice");
        assertEquals("李医生", r.fields.get("doctorName"));
        assertEquals("22", r.fields.get("doctorId"));
    }

    @Test
    public void aSlipSavedTwiceInOneSecondIsSavedTwice() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        com.example.administrator.guangjia.theaterWork.PrintActivy slip = AppTestSupport.open(
                com.example.administrator.guangjia.theaterWork.PrintActivy.class,
                new Intent().putExtra("PriceDetailBean", new PriceDetailBean()).putExtra("type", "0"));
        View save = slip.findViewById(R.id.tv_baseright);
        save.performClick();
        save.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        java.io.File[] saved = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(2, saved.length);
    }
}
