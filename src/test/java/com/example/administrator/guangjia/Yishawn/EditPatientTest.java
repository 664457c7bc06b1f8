package com.example.administrator.guangjia.Yishawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.ChooseIllActivity;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.activity.UpdataActivity;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.util.UrlUtil;
import com.example.administrator.guangjia.workTask.MemberPatientsTest;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 修改信息: a patient's record loads into the form and the pick lists answer into it. */
@RunWith(RobolectricTestRunner.class)
public class EditPatientTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
    }

    /** Clicks the form's field, lets the picker it starts answer with its row, and hands the answer back. */
    private void pick(Xiugaixinxi form, int field, String type, int row) {
        form.findViewById(field).performClick();
        Intent started = shadowOf(form).getNextStartedActivity();
        assertEquals(ChooseIllActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getStringExtra("type"));
        ActivityController<ChooseIllActivity> controller = Robolectric.buildActivity(ChooseIllActivity.class, started).setup();
        ChooseIllActivity picker = controller.get();
        ListView list = picker.findViewById(R.id.lv_ill);
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, row, row);
        assertTrue(picker.isFinishing());
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void thePatientLoadsAndTheChosenDiseaseSourceAndWorkAreKeptWithTheirIds() throws Exception {
        Xiugaixinxi form = AppTestSupport.open(Xiugaixinxi.class, new Intent().putExtra("id", "501"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/hzdetail");
        assertEquals("501", request.fields.get("patientId"));
        AppTestSupport.awaitRequest("/api/getBaseData");
        EditText name = form.findViewById(R.id.ed_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        assertEquals("高血压", ((TextView) form.findViewById(R.id.tv_bingname)).getText().toString());
        assertEquals("女", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());

        // the pickers answer with an int id; the form keeps it as text for the update
        pick(form, R.id.tv_bingname, "ill", 1);
        assertEquals("糖尿病", ((TextView) form.findViewById(R.id.tv_bingname)).getText().toString());
        assertEquals("2", form.idbing);
        pick(form, R.id.tv_from, "from", 2);
        assertEquals("老患者介绍", ((TextView) form.findViewById(R.id.tv_from)).getText().toString());
        assertEquals("3", form.idfrom);
        pick(form, R.id.tv_work, "work", 0);
        assertEquals("教师", ((TextView) form.findViewById(R.id.tv_work)).getText().toString());
        assertEquals("1", form.idwork);
    }

    @Test
    public void editingOnlyTheAgeKeepsTheStoredIdsAndSex() throws Exception {
        Xiugaixinxi form = AppTestSupport.open(Xiugaixinxi.class, new Intent().putExtra("id", "506"));
        AppTestSupport.awaitRequest("/api/hzdetail");
        AppTestSupport.awaitRequest("/api/getBaseData");
        EditText age = form.findViewById(R.id.ed_age);
        assertTrue(AppTestSupport.idleUntil(() -> "33".equals(age.getText().toString())));
        age.setText("34");
        form.imageurl2 = "upload/1001-1.jpg"; // the proof picture, as uploaded
        form.findViewById(R.id.right).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("34", sent.fields.get("age"));
        assertEquals("1", sent.fields.get("dId"));
        assertEquals("2", sent.fields.get("sId"));
        assertEquals("1", sent.fields.get("eId"));
        assertEquals("3", sent.fields.get("wId"));
        assertEquals("2", sent.fields.get("mId"));
        assertEquals("1", sent.fields.get("prId"));
        assertEquals("1", sent.fields.get("sex"));
    }

    @Test
    public void editingOnlyTheAgeKeepsTheStoredImageAndAddress() throws Exception {
        Xiugaixinxi form = AppTestSupport.open(Xiugaixinxi.class, new Intent().putExtra("id", "501"));
        AppTestSupport.awaitRequest("/api/hzdetail");
        AppTestSupport.awaitRequest("/api/getBaseData");
        EditText age = form.findViewById(R.id.ed_age);
        assertTrue(AppTestSupport.idleUntil(() -> "56".equals(age.getText().toString())));
        age.setText("57");
        form.imageurl2 = "upload/1001-1.jpg"; // the proof picture, as uploaded
        form.findViewById(R.id.right).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("patient/501-1.jpg", sent.fields.get("image"));
        assertEquals("江苏省", sent.fields.get("province"));
        assertEquals("南京市", sent.fields.get("city"));
        assertEquals("鼓楼区", sent.fields.get("area"));
    }

    @Test
    public void theDetailsEditKeepsAWomansSex() throws Exception {
        HzDetailActivity detail = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        detail.findViewById(R.id.tv_baseright).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_bj).performClick();
        UpdataActivity form = AppTestSupport.open(UpdataActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("女", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_age)).setText("57");
        form.findViewById(R.id.right).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("57", sent.fields.get("age"));
        assertEquals("1", sent.fields.get("sex"));
    }

    @Test
    public void theDetailsEditSavesTheSwitchedSex() throws Exception {
        HzDetailActivity detail = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        detail.findViewById(R.id.tv_baseright).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bj).performClick();
        UpdataActivity form = AppTestSupport.open(UpdataActivity.class, shadowOf(detail).getNextStartedActivity());
        form.findViewById(R.id.tv_sex).performClick();
        assertEquals("男", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        form.findViewById(R.id.right).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("0", sent.fields.get("sex"));
    }

    @Test
    public void theDetailsEditKeepsTheStoredIdsAddressImagesAndContact() throws Exception {
        HzDetailActivity detail = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        detail.findViewById(R.id.tv_baseright).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bj).performClick();
        UpdataActivity form = AppTestSupport.open(UpdataActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.ed_age)).setText("57");
        form.findViewById(R.id.right).performClick();
        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("1", sent.fields.get("dId"));
        assertEquals("1", sent.fields.get("sId"));
        assertEquals("1", sent.fields.get("eId"));
        assertEquals("3", sent.fields.get("wId"));
        assertEquals("2", sent.fields.get("mId"));
        assertEquals("1", sent.fields.get("prId"));
        assertEquals("江苏省-南京市-鼓楼区", sent.fields.get("province") + "-" + sent.fields.get("city") + "-" + sent.fields.get("area"));
        assertEquals("patient/501-1.jpg", sent.fields.get("image"));
        assertEquals("patient/501-2.jpg", sent.fields.get("image2"));
        assertEquals("王强 13900000012", sent.fields.get("emergencyContact"));
    }

    @Test
    public void aPickedPictureWithoutAFilePathIsRefusedWhenItCannotBeCropped() throws Exception {
        Robolectric.setupContentProvider(MemberPatientsTest.PickedPictures.class, "picked.pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Xiugaixinxi form = AppTestSupport.open(Xiugaixinxi.class, new Intent().putExtra("id", "501"));
        form.findViewById(R.id.image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_photo_new).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no crop screen on this device
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.pictures/1")));
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDetailsEditRefusedByTheServerSaysSoAndKeepsTheForm() throws Exception {
        HzDetailActivity detail = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        detail.findViewById(R.id.tv_baseright).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bj).performClick();
        UpdataActivity form = AppTestSupport.open(UpdataActivity.class, shadowOf(detail).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.ed_age)).setText("57");
        Files.write(new File(data.newFolder("api"), "postdata.json").toPath(), "{\"code\":0,\"msg\":\"患者不存在\"}".getBytes(StandardCharsets.UTF_8));
        StandInServer.start(URI.create(UrlUtil.BASE).getPort(), data.getRoot());
        form.findViewById(R.id.right).performClick();
        AppTestSupport.awaitRequest("/api/postdata");
        assertEquals("发布失败患者不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("57", ((EditText) form.findViewById(R.id.ed_age)).getText().toString());
    }

    @Test
    public void theDetailsEditKeepsAStoredIntentionLocked() throws Exception {
        HzDetailActivity detail = AppTestSupport.open(HzDetailActivity.class, new Intent().putExtra("id", "501"));
        TextView name = detail.findViewById(R.id.tv_name);
        assertTrue(AppTestSupport.idleUntil(() -> "李桂芳".equals(name.getText().toString())));
        detail.findViewById(R.id.tv_baseright).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_bj).performClick();
        UpdataActivity form = AppTestSupport.open(UpdataActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("近期来院", ((TextView) form.findViewById(R.id.tv_yixiang)).getText().toString());
        assertFalse(form.findViewById(R.id.tv_yixiang).isClickable());
    }
}
