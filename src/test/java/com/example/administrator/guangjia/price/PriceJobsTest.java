package com.example.administrator.guangjia.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Suppliers, medicines, hospitals and dispensing invoices against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PriceJobsTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static int count(Activity a) {
        ListView lv = a.findViewById(R.id.lv);
        return lv.getAdapter() == null ? 0 : lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    private static HospitalBean hospital(int id, String name) {
        HospitalBean h = new HospitalBean();
        h.setHospId(id);
        h.setHospName(name);
        return h;
    }

    @Test
    public void supplierListShowsTheServersSuppliers() throws Exception {
        SupplierActivity a = AppTestSupport.open(SupplierActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/medicineSupplier"));
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 3));
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("仁和药业", ((SupplierBean) lv.getItemAtPosition(1)).getSupplyName());
        assertEquals("1", StandInServer.last("/api/medicineSupplier").fields.get("page"));
    }

    @Test
    public void addSupplierSendsTheNameAndCloses() throws Exception {
        AddSuppActivity a = AppTestSupport.open(AddSuppActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.ed_name)).setText(" 新药厂 ");
        a.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/addMedSupplier");
        assertNotNull(r);
        assertEquals("新药厂", r.fields.get("supplyName"));
        assertTrue(AppTestSupport.idleUntil(a::isFinishing));
    }

    @Test
    public void addSupplierWithoutANameStaysWithTheMessage() {
        AddSuppActivity a = AppTestSupport.open(AddSuppActivity.class, new Intent());
        a.findViewById(R.id.tv_baseright).performClick();
        assertEquals("药厂名称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(StandInServer.last("/api/addMedSupplier"));
    }

    @Test
    public void addMedicineSendsBuyPriceAndTheTypedSalePrice() throws Exception {
        AddMedicineActivity a = AppTestSupport.open(AddMedicineActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.ed_name)).setText("黄芪");
        ((EditText) a.findViewById(R.id.ed_buy)).setText(".5");
        ((EditText) a.findViewById(R.id.ed_sale)).setText("2");
        a.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/addMedicine");
        assertNotNull(r);
        assertEquals("黄芪", r.fields.get("medicineName"));
        assertEquals("0.5", r.fields.get("buyPrice"));
        assertEquals("2", r.fields.get("salePrice"));
        assertTrue(AppTestSupport.idleUntil(a::isFinishing));
    }

    @Test
    public void addMedicineChecksNameThenBuyPrice() {
        AddMedicineActivity a = AppTestSupport.open(AddMedicineActivity.class, new Intent());
        a.findViewById(R.id.tv_baseright).performClick();
        assertEquals("药品名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.ed_name)).setText("当归");
        ((EditText) a.findViewById(R.id.ed_buy)).setText("0");
        a.findViewById(R.id.tv_baseright).performClick();
        assertEquals("进价不能为空或0", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addMedicine"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void powderTimeSavedWithAnEmptyDaysFieldReturnsThePackCount() throws Exception {
        com.example.administrator.guangjia.activity.SavaDayActivity a = AppTestSupport.open(
                com.example.administrator.guangjia.activity.SavaDayActivity.class,
                new Intent().putExtra("medType", 2).putExtra("type", 1));
        ((EditText) a.findViewById(R.id.ed_packnumber)).setText("3");
        AppTestSupport.click(a.findViewById(R.id.btn_sava));
        assertTrue(a.isFinishing());
        com.example.administrator.guangjia.bean.PriceDetailBean2 back = (com.example.administrator.guangjia.bean.PriceDetailBean2)
                shadowOf(a).getResultIntent().getSerializableExtra("MedicineBean");
        assertEquals("3", back.getPowderPackage());
    }

    @Test
    public void aPowdersEditedPackCountReplacesItsOwnPackCount() throws Exception {
        MedicineBean powder = new MedicineBean();
        powder.setMedicineName("黄芪粉");
        powder.setGrams(10);
        powder.setPowderPackage("2");
        com.example.administrator.guangjia.fragment.SavaMedActivity a = AppTestSupport.open(
                com.example.administrator.guangjia.fragment.SavaMedActivity.class, new Intent().putExtra("MedicineBean", powder));
        EditText pack = a.findViewById(R.id.ed_packnumber);
        assertEquals("2", pack.getText().toString());
        pack.setText("3");
        AppTestSupport.click(a.findViewById(R.id.btn_sava));
        assertTrue(a.isFinishing());
        MedicineBean back = (MedicineBean) shadowOf(a).getResultIntent().getSerializableExtra("MedicineBean");
        assertEquals("3", back.getPowderPackage());
        assertNull(back.getOutPowderPackage());
    }

    @Test
    public void hospitalPickerReturnsTheTappedHospital() throws Exception {
        HospitalActivity a = AppTestSupport.open(HospitalActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getHospital"));
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 2));
        ListView lv = a.findViewById(R.id.lv);
        lv.performItemClick(null, 1, 1);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        HospitalBean h = (HospitalBean) shadowOf(a).getResultIntent().getSerializableExtra("HospitalBean");
        assertEquals(2, h.getHospId());
    }

    @Test
    public void medicineStoreSearchesByNameAndReturnsTheTappedMedicine() throws Exception {
        Intent in = new Intent().putExtra("HospitalBean", hospital(1, "第一医院")).putExtra("type", 1);
        MedStoreActivity a = AppTestSupport.open(MedStoreActivity.class, in);
        assertNotNull(AppTestSupport.awaitRequest("/api/listMedicine"));
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 2));

        ((EditText) a.findViewById(R.id.ed_ss)).setText(" 黄芪 ");
        a.findViewById(R.id.tv_ss).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "黄芪".equals(StandInServer.last("/api/listMedicine").fields.get("medicineName"))));
        assertEquals("1", StandInServer.last("/api/listMedicine").fields.get("page"));

        ListView lv = a.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 2));
        lv.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        MedicineBean m = (MedicineBean) shadowOf(a).getResultIntent().getSerializableExtra("MedicineBean");
        assertEquals("黄芪", m.getMedicineName());
    }

    @Test
    public void dispensingInvoicesQueryByPatientAndChosenStatus() throws Exception {
        MedInvoiceActivity a = AppTestSupport.open(MedInvoiceActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.ed_name)).setText(" 张三 ");
        a.findViewById(R.id.tv_baseright).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/listMedInvoice");
        assertNotNull(r);
        assertEquals("verified", r.fields.get("status"));
        assertEquals("张三", r.fields.get("patientName"));
        // only the patient's invoices come back
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 1));
        ListView lv = a.findViewById(R.id.lv);
        assertEquals("张三", ((PriceBean) lv.getItemAtPosition(0)).getPatientName());

        a.findViewById(R.id.rl_status).performClick();
        android.support.v7.app.AlertDialog dialog =
                (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 3, 3);
        assertEquals("已发药", ((android.widget.TextView) a.findViewById(R.id.tv_status)).getText().toString());
        // ButterKnife takes one click a frame
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.tv_baseright).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "send".equals(StandInServer.last("/api/listMedInvoice").fields.get("status"))));
    }

    @Test
    public void changingADispensingSendsEachFieldUnderItsName() throws Exception {
        PriceBean invoice = new PriceBean();
        invoice.setInvoiceId(501);
        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.awaitRequest("/api/medInvoiceDetail");
        AppTestSupport.click(d.findViewById(R.id.tv_baseright));
        ChangeMedic a = AppTestSupport.open(ChangeMedic.class, shadowOf(d).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.ed_tang_fu)).setText("7");
        ((EditText) a.findViewById(R.id.ed_tang_type)).setText("每日两次");
        AppTestSupport.click(a.findViewById(R.id.btn_login));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/addMedInvoice");
        assertEquals("7", r.fields.get("decoctBag"));
        assertEquals("每日两次", r.fields.get("decoctSpec"));
    }

    @Test
    public void aRefusedDispensingChangeShowsTheServersMessageAndStays() throws Exception {
        PriceBean invoice = new PriceBean();
        invoice.setInvoiceId(502);
        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.awaitRequest("/api/medInvoiceDetail");
        AppTestSupport.click(d.findViewById(R.id.tv_baseright));
        ChangeMedic a = AppTestSupport.open(ChangeMedic.class, shadowOf(d).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.ed_tang_fu)).setText("7");
        AppTestSupport.click(a.findViewById(R.id.btn_login));
        // addMedInvoice@invoiceId=502.json: the sent invoice can't be changed
        assertEquals("502", AppTestSupport.awaitRequest("/api/addMedInvoice").fields.get("invoiceId"));
        assertEquals("该发药单已发货，不能修改", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void dispensingRecordsFromHomeListTheVerifiedInvoicesAndOpenOnesDetail() throws Exception {
        MedInvoiceActivity2 a = AppTestSupport.open(MedInvoiceActivity2.class, new Intent().putExtra("type", 0));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/listMedInvoice");
        assertNotNull(r);
        assertEquals("verify", r.fields.get("status"));
        assertTrue(AppTestSupport.idleUntil(() -> count(a) == 2));

        ListView lv = a.findViewById(R.id.lv);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MedInvoiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(501, ((PriceBean) next.getSerializableExtra("MedInvoiceBean")).getInvoiceId());

        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, next);
        assertEquals("501", AppTestSupport.awaitRequest("/api/medInvoiceDetail").fields.get("invoiceId"));
        assertTrue(AppTestSupport.idleUntil(() -> "张三".contentEquals(((TextView) d.findViewById(R.id.tv_name)).getText())));
        assertEquals("一军--三组", ((TextView) d.findViewById(R.id.responsible_name)).getText().toString());
        assertTrue(((TextView) d.findViewById(R.id.tv_c)).getText().toString().startsWith("草药: 当归10.0克"));

        // 打印 with a waybill number: the slip shows the verify date and the discounted total
        ((EditText) d.findViewById(R.id.tv_senno)).setText("SF1000000501");
        AppTestSupport.click(d.findViewById(R.id.tv_print));
        com.example.administrator.guangjia.theaterWork.PrintActivy2 slip = AppTestSupport.open(
                com.example.administrator.guangjia.theaterWork.PrintActivy2.class, shadowOf(d).getNextStartedActivity());
        assertEquals("处方日期:2025-12-16", ((TextView) slip.findViewById(R.id.medica_time)).getText().toString());
        assertEquals("合计金额: 120.0", ((TextView) slip.findViewById(R.id.money)).getText().toString());
    }

    @Test
    public void aSlipToSendShowsEachPartysPhoneAndTheRecipientsStreet() throws Exception {
        MedInvoiceDetailBean bean = new MedInvoiceDetailBean();
        bean.setSendPhone("02500000001");
        bean.setSendStreet("北京西路1号");
        bean.setReceivePhone("13800000000");
        bean.setReceiveStreet("中山路100号");
        com.example.administrator.guangjia.theaterWork.PrintActivy2 slip = AppTestSupport.open(
                com.example.administrator.guangjia.theaterWork.PrintActivy2.class,
                new Intent().putExtra("medInvoiceDetailBean", bean).putExtra("type", "0"));
        assertEquals("收件人电话：13800000000", ((TextView) slip.findViewById(R.id.user_tell)).getText().toString());
        assertTrue(((TextView) slip.findViewById(R.id.user_address)).getText().toString().endsWith(";街道 中山路100号"));
        assertEquals("发件人电话：02500000001", ((TextView) slip.findViewById(R.id.sendr_tell)).getText().toString());
    }

    @Test
    public void aWaybillNumberIsSentWithItsInvoice() throws Exception {
        PriceBean invoice = new PriceBean();
        invoice.setInvoiceId(501);
        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.awaitRequest("/api/medInvoiceDetail");
        ((EditText) d.findViewById(R.id.tv_senno)).setText("SF1234567890");
        AppTestSupport.click(d.findViewById(R.id.sure_no));
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/postNumber");
        assertEquals("SF1234567890", r.fields.get("expressNo"));
        assertEquals("501", r.fields.get("invoiceId"));
    }

    @Test
    public void passingAnInvoiceTakesThePermissionAndNoReason() throws Exception {
        PriceBean invoice = new PriceBean();
        invoice.setInvoiceId(501);
        MedInvoiceDetailActivity refused = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.awaitRequest("/api/medInvoiceDetail");
        AppTestSupport.click(refused.findViewById(R.id.tv_pass));
        assertEquals("抱歉你没有权限", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/verifyMedInvoice"));

        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31376");
        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.click(d.findViewById(R.id.tv_pass));
        assertEquals("1", AppTestSupport.awaitRequest("/api/verifyMedInvoice").fields.get("isPass"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dl -> dl.findViewById(R.id.ed_reason) != null));
    }

    @Test
    public void aPrescriptionDoseThatIsNotANumberIsRefusedWithTheMessage() throws Exception {
        AddPrescActivity a = AppTestSupport.open(AddPrescActivity.class, new Intent());
        AppTestSupport.click(a.findViewById(R.id.line_hosp));
        Intent pickHospital = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(pickHospital, Activity.RESULT_OK, new Intent().putExtra("HospitalBean", hospital(3, "仁和门诊")));
        AppTestSupport.click(a.findViewById(R.id.tv_med));
        Intent pickMedicine = shadowOf(a).getNextStartedActivity();
        MedicineBean medicine = new MedicineBean();
        medicine.setMedicineName("黄芪");
        medicine.setSalePrice(0.3);
        shadowOf(a).receiveResult(pickMedicine, Activity.RESULT_OK, new Intent().putExtra("MedicineBean", medicine));

        ((EditText) a.findViewById(R.id.ed_gram)).setText(".");
        AppTestSupport.click(a.findViewById(R.id.btn_sure));
        assertEquals("用量不能为空或0", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_med)).getCount());
        assertEquals("黄芪", ((TextView) a.findViewById(R.id.tv_med)).getText().toString());
    }

    @Test
    public void changingADispensingHintsItsDecoctionSpec() throws Exception {
        PriceBean invoice = new PriceBean();
        invoice.setInvoiceId(501);
        MedInvoiceDetailActivity d = AppTestSupport.open(MedInvoiceDetailActivity.class, new Intent().putExtra("MedInvoiceBean", invoice));
        AppTestSupport.awaitRequest("/api/medInvoiceDetail");
        AppTestSupport.click(d.findViewById(R.id.tv_baseright));
        ChangeMedic a = AppTestSupport.open(ChangeMedic.class, shadowOf(d).getNextStartedActivity());
        // medInvoiceDetail.json: decoctSpec "2", powderDay 0
        assertEquals("2", ((EditText) a.findViewById(R.id.ed_tang_type)).getHint().toString());
    }

    @Test
    public void theDiscountBoxKeepsItsWatchersWhileTheOrderIsPriced() {
        PriceActivity a = AppTestSupport.open(PriceActivity.class, new Intent());
        EditText discount = a.findViewById(R.id.ed_discount);
        int watchers = shadowOf(discount).getWatchers().size();
        // each of these reprices the order
        ((EditText) a.findViewById(R.id.ed_day)).setText("7");
        discount.setText("8.5");
        assertEquals(watchers, shadowOf(discount).getWatchers().size());
    }

    private static void pick(PriceActivity a, int viewId, String key, java.io.Serializable bean) throws Exception {
        AppTestSupport.click(a.findViewById(viewId));
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra(key, bean));
    }

    @Test
    public void aDiscountBelowSevenStopsThePost() throws Exception {
        PriceActivity a = AppTestSupport.open(PriceActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) a.findViewById(R.id.ed_phone)).setText("13900000000");
        pick(a, R.id.line_doctor, "DoctorBean", new com.example.administrator.guangjia.Yishawn.beans.DoctorBean());
        pick(a, R.id.line_menzhen, "HospitalBean", hospital(1, "第一医院"));
        pick(a, R.id.line_disease, "DiseaseBean", new com.example.administrator.guangjia.Yishawn.beans.DiseaseBean());
        MedicineBean herb = new MedicineBean();
        herb.setMedicineName("黄芪");
        herb.setSalePrice(0.5);
        pick(a, R.id.tv_med, "MedicineBean", herb);
        ((EditText) a.findViewById(R.id.ed_gram)).setText("10");
        AppTestSupport.click(a.findViewById(R.id.btn_sure));
        ((EditText) a.findViewById(R.id.ed_day)).setText("7");
        ((EditText) a.findViewById(R.id.ed_sendCount)).setText("1");
        ((EditText) a.findViewById(R.id.ed_sendNums)).setText("3");
        AppTestSupport.click(a.findViewById(R.id.line_status));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_paid)).setText("10");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        // 35 yuan of herbs, 10 paid: below 70% and the discount box says 5
        ((EditText) a.findViewById(R.id.ed_discount)).setText("5");
        AppTestSupport.click(a.findViewById(R.id.tv_post));
        assertEquals("折扣应在7到10之间", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/addMedcineRecord"));
    }

    @Test
    public void aDoctorSecondOnThePageIsConfirmedWithoutANotFoundToast() throws Exception {
        PriceActivity a = AppTestSupport.open(PriceActivity.class, new Intent());
        ((EditText) a.findViewById(R.id.auto)).setText("李医生");
        AppTestSupport.click(a.findViewById(R.id.btn_sure1));
        AppTestSupport.awaitRequest("/api/getDoctor");
        assertEquals("医生名正确", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.showedToast("暂无此医生"));
    }

    @Test
    public void aDoctorIsFoundOnALaterPageAndOnTheFirstPageAfterIt() throws Exception {
        StringBuilder full = new StringBuilder("{\"code\":1,\"msg\":\"success\",\"info\":[{\"doctorId\":1,\"doctorName\":\"医生1\"}");
        for (int i = 2; i <= 30; i++) {
            full.append(",{\"doctorId\":").append(i).append(",\"doctorName\":\"医生").append(i).append("\"}");
        }
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.write(new File(api, "getDoctor.json").toPath(), (full + "]}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(api, "getDoctor@page=2.json").toPath(),
                "{\"code\":1,\"msg\":\"success\",\"info\":[{\"doctorId\":31,\"doctorName\":\"李医生\"}]}".getBytes(StandardCharsets.UTF_8));
        StandInServer.start(URI.create(com.example.administrator.guangjia.util.UrlUtil.BASE).getPort(), data.getRoot());
        PriceActivity a = AppTestSupport.open(PriceActivity.class, new Intent());
        for (String name : new String[]{"李医生", "医生1"}) {
            ShadowToast.reset();
            ((EditText) a.findViewById(R.id.auto)).setText(name);
            AppTestSupport.click(a.findViewById(R.id.btn_sure1));
            assertTrue(name, AppTestSupport.idleUntil(() -> "医生名正确".equals(ShadowToast.getTextOfLatestToast())));
        }
    }

    @Test
    public void medicineMoneyRecordsShowEachRecordOnceWhenOpened() throws Exception {
        MedMoneyActivity a = AppTestSupport.open(MedMoneyActivity.class, new Intent().putExtra("HospitalBean", hospital(3, "仁和门诊")));
        assertNotNull(AppTestSupport.awaitRequest("/api/listMedSuppleRecord"));
        assertTrue(AppTestSupport.idleUntil(() -> count(a) >= 2));
        // every answer that was asked for has reached the list
        AppTestSupport.awaitRequest("/api/listMedSuppleRecord");
        assertEquals(2, count(a));
    }
}
