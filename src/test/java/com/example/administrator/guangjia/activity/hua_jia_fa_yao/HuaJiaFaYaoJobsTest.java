package com.example.administrator.guangjia.activity.hua_jia_fa_yao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.Yishawn.beans.DoctorBean;
import com.example.administrator.guangjia.Yishawn.beans.HospitalBean;
import com.example.administrator.guangjia.price.MedicineBean;
import com.example.administrator.guangjia.price.PrescBean;
import com.example.administrator.guangjia.util.AppConfig;
import com.example.administrator.guangjia.util.SpUtil;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.StandInServer;

/** The pricing and dispensing (划价发药) records and signing for collected parcels. */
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
    /** Answers the screen's last started picker with a result. */
    static void answer(Activity a, int resultCode, Intent data) {
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), resultCode, data);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the row with this text in the latest shown popup (the app's PopUtil and its kind picker). */
    static void pickInPopup(String text) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        if (content instanceof ListView) {
            ListView lv = (ListView) content;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (text.equals(lv.getAdapter().getItem(i).toString())) {
                    lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                    return;
                }
            }
        } else {
            ViewGroup lin = content.findViewById(R.id.pop_lin);
            for (int i = 0; i < lin.getChildCount(); i++) {
                if (text.equals(((TextView) lin.getChildAt(i)).getText().toString())) {
                    lin.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no popup row " + text);
    }

    /**
     * Fills a paid (已收) pricing form: one prescription image, 5 g of a powder at buy price 2 and
     * sale price 4 over 3 days, the doctor, the disease when asked, the pay time and both addresses.
     */
    static HuaJiaFaYaoActivity paidPowderForm(boolean withDisease, long payTime) throws Exception {
        HuaJiaFaYaoActivity a = AppTestSupport.open(HuaJiaFaYaoActivity.class, new Intent());
        Uri photo = Uri.fromFile(new File("src/test/resources/answer/photo.jpg").getAbsoluteFile());
        a.findViewById(R.id.iv_choose_img1).performClick();
        answer(a, Activity.RESULT_OK, new Intent().setData(photo));

        a.findViewById(R.id.tv_choose_yongyao_type).performClick();
        pickInPopup("粉剂");
        MedicineBean med = new MedicineBean();
        med.setMedicineName("三七粉");
        med.setBuyPrice(2);
        med.setSalePrice(4);
        a.findViewById(R.id.tv_choose_yao_pin).performClick();
        answer(a, Activity.RESULT_OK, new Intent().putExtra(AppConfig.MedicineBean, med));
        type(a, R.id.fenji_type_num, "3");
        type(a, R.id.edi_yongyao_num, "5");
        a.findViewById(R.id.tv_yaopun_add).performClick();

        a.onDateSet(null, payTime);
        DoctorBean doctor = new DoctorBean();
        doctor.setDoctorId(21);
        doctor.setDoctorName("王医生");
        a.findViewById(R.id.tv_choose_doctor_name).performClick();
        answer(a, Activity.RESULT_OK, new Intent().putExtra(AppConfig.doctorName, doctor));
        if (withDisease) {
            DiseaseBean disease = new DiseaseBean();
            disease.setDId(5);
            disease.setDName("胃炎");
            a.findViewById(R.id.tv_choose_ill_name).performClick();
            answer(a, Activity.RESULT_OK, new Intent().putExtra("DiseaseBean", disease));
        }
        type(a, R.id.edi_paintPhone, "13900000001");
        type(a, R.id.edi_yongyao_days, "7");
        type(a, R.id.edi_ill_name, "张三");
        type(a, R.id.edi_yishou_jin_e, "100");
        Intent area = new Intent().putExtra("province", "江苏省").putExtra("city", "南京市").putExtra("area", "玄武区");
        a.findViewById(R.id.tv_choose_shoujianren_quyu).performClick();
        answer(a, 1003, area);
        a.findViewById(R.id.tv_fajianren_dizhi).performClick();
        answer(a, 1003, area);
        type(a, R.id.edi_shoujianren_phone, "13900000002");
        type(a, R.id.edi_shoujianren_name, "李四");
        type(a, R.id.edi_fajianren_name, "王五");
        type(a, R.id.edi_fajianren_phone, "13900000003");
        type(a, R.id.edi_fajianren_dizhiDetail, "中山路1号");
        return a;
    }

    @Test
    public void aPaidPowderPricingSendsItsPayTimeOneImageAndThePowderCostCountedOnce() throws Exception {
        long payTime = 1767225600000L;
        HuaJiaFaYaoActivity a = paidPowderForm(true, payTime);
        // the image is picked again: the same file comes back, preselected
        a.findViewById(R.id.iv_choose_img1).performClick();
        answer(a, Activity.RESULT_OK, new Intent().setData(
                Uri.fromFile(new File("src/test/resources/answer/photo.jpg").getAbsoluteFile())));

        a.findViewById(R.id.tv_huajian_commmit).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_huajiafayao");
        assertNotNull(ShadowToast.getTextOfLatestToast(), r);
        assertEquals(DateUtils.timedate("" + payTime), r.fields.get("paidTime"));
        // 5 g at 2 over 3 days cost 30
        assertEquals("30.0", r.fields.get("powderCost"));
        assertEquals("60.0", r.fields.get("powderMoney"));
        assertEquals(1, r.files.size());
    }

    @Test
    public void aPricingWithoutADiseaseSendsNothing() throws Exception {
        HuaJiaFaYaoActivity a = paidPowderForm(false, 1767225600000L);
        a.findViewById(R.id.tv_huajian_commmit).performClick();
        assertEquals("疾病Id必须大于0", ShadowToast.getTextOfLatestToast());
        assertNull(StandInServer.last("/api/url_huajiafayao"));
    }

    @Test
    public void aFilterPickedAfterPagingAsksForTheFirstPage() throws Exception {
        HuaJiaFaYaoLogActivity a = AppTestSupport.open(HuaJiaFaYaoLogActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/url_huajiafayaolog_myself");
        RecyclerView rv = a.findViewById(R.id.recyclerView_hjfy);
        // the old data has three pages
        a.findViewById(R.id.btn_OldData_shaiXuan).performClick();
        pickInPopup("旧数据");
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));
        row(rv, 1);
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(StandInServer.last("/api/url_huajiafayaolog_myself").query.get(AppConfig.page))));
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 4));

        a.findViewById(R.id.btn_shaixuan_shenHe).performClick();
        pickInPopup("异常");
        assertTrue(AppTestSupport.idleUntil(() -> "error".equals(StandInServer.last("/api/url_huajiafayaolog_myself").query.get("status"))));
        StandInServer.Request r = StandInServer.last("/api/url_huajiafayaolog_myself");
        assertEquals("1", r.query.get(AppConfig.page));
    }

    static StandInServer.Request lastRecords() {
        return StandInServer.last("/api/url_manager_check_huajialog");
    }

    static ManagerCheckZuYuanHuaJiaActivity zoneManagersTeamRecords() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.putInt(app, "shenfeng", 2);
        SpUtil.putInt(app, "grade", 1);
        SpUtil.putString(app, AppConfig.teamId, "5");
        ManagerCheckZuYuanHuaJiaActivity a = AppTestSupport.open(ManagerCheckZuYuanHuaJiaActivity.class, new Intent());
        assertEquals("5", AppTestSupport.awaitRequest("/api/url_manager_check_huajialog").query.get(AppConfig.teamId));
        assertNotNull(AppTestSupport.awaitRequest("/api/url_HuoQuZhanQuZuYuanList"));
        return a;
    }

    @Test
    public void aZoneManagersSearchAndAllMembersStayInHisTeam() throws Exception {
        ManagerCheckZuYuanHuaJiaActivity a = zoneManagersTeamRecords();
        type(a, R.id.edi_search, "张三");
        a.findViewById(R.id.btn_search).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> "张三".equals(lastRecords().query.get(AppConfig.patientName))));
        StandInServer.Request search = lastRecords();
        assertEquals("5", search.query.get(AppConfig.teamId));
        assertNull(search.query.get(AppConfig.hospId));

        a.findViewById(R.id.spinner_zuyuan).performClick();
        ListView members = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        members.performItemClick(members.getAdapter().getView(0, null, members), 0, 0);
        assertTrue(AppTestSupport.idleUntil(() -> lastRecords().query.get(AppConfig.patientName) == null));
        assertEquals("5", lastRecords().query.get(AppConfig.teamId));
    }

    @Test
    public void aReviewStatusFilterStaysOnTheNextPageAndAfterARefresh() throws Exception {
        ManagerCheckZuYuanHuaJiaActivity a = zoneManagersTeamRecords();
        RecyclerView rv = a.findViewById(R.id.recycler_tongyong);
        a.findViewById(R.id.btn_shaixuan_shenHe).performClick();
        pickInPopup("异常");
        // the records with an error have two pages
        assertTrue(AppTestSupport.idleUntil(() -> count(rv) == 2));
        row(rv, 1);
        assertTrue(AppTestSupport.idleUntil(() -> "2".equals(lastRecords().query.get(AppConfig.page))));
        assertEquals("error", lastRecords().query.get("status"));

        a.onRefresh();
        assertTrue(AppTestSupport.idleUntil(() -> "1".equals(lastRecords().query.get(AppConfig.page))));
        assertEquals("error", lastRecords().query.get("status"));
    }
    @Test
    public void deletingAnImportedHerbKeepsTheSameHerbAddedByHand() throws Exception {
        HuaJiaFaYaoActivity a = paidPowderForm(true, 1767225600000L);
        a.findViewById(R.id.tv_choose_yongyao_type).performClick();
        pickInPopup("草药");
        MedicineBean herb = new MedicineBean();
        herb.setMedicineName("黄芪");
        herb.setBuyPrice(1);
        herb.setSalePrice(2);
        a.findViewById(R.id.tv_choose_yao_pin).performClick();
        answer(a, Activity.RESULT_OK, new Intent().putExtra(AppConfig.MedicineBean, herb));
        type(a, R.id.edi_yongyao_num, "10");
        a.findViewById(R.id.tv_yaopun_add).performClick();
        HospitalBean clinic = new HospitalBean();
        clinic.setHospId(3);
        clinic.setHospName("鼓楼门诊");
        a.findViewById(R.id.tv_choos_hosptial).performClick();
        answer(a, Activity.RESULT_OK, new Intent().putExtra(AppConfig.HospitalBean, clinic));
        // an agreed prescription that also holds 黄芪
        PrescBean agreed = new Gson().fromJson("{\"prescName\":\"补气方\",\"prescDetail\":"
                + "\"[{\\\"medicineName\\\":\\\"黄芪\\\",\\\"grams\\\":10,\\\"salePrice\\\":2,\\\"buyPrice\\\":1}]\"}", PrescBean.class);
        a.findViewById(R.id.tv_choose_xiedingfang).performClick();
        answer(a, Activity.RESULT_OK, new Intent().putExtra("PrescBean", agreed));
        RecyclerView herbs = a.findViewById(R.id.recycler_caoyao);
        assertEquals(2, count(herbs));

        row(herbs, 1).findViewById(R.id.tv_hjfy_delete).performClick();
        assertEquals(1, count(herbs));
        a.findViewById(R.id.tv_huajian_commmit).performClick();
        StandInServer.Request r = AppTestSupport.awaitRequest("/api/url_huajiafayao");
        assertNotNull(ShadowToast.getTextOfLatestToast(), r);
        assertTrue(String.valueOf(r.fields.get("herbalPrescript")).contains("黄芪"));
        assertFalse(String.valueOf(r.fields.get("herbalExtend")).contains("黄芪"));
        // 10 g at 2 over 7 days
        assertEquals("140.0", r.fields.get("herbalMoney"));
    }
}
