package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.CheckMemberPerformanceActivity;
import com.example.administrator.guangjia.ZhaoPinActivity.PersonnelRecordActivity;
import com.example.administrator.guangjia.activity.various_deduction.TranslatepersonalActivity;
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

/** A person's record (员工信息) as the army's personnel list opens it. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    private static String text(PersonnelActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void recordShowsThePersonsDetails() throws Exception {
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/personalCheck");
        assertEquals("106", asked.fields.get("infoId"));
        assertTrue(AppTestSupport.idleUntil(() -> text(record, R.id.edit_age).equals("28")));
        assertEquals("女", text(record, R.id.edit_sex));
        assertEquals("330106199801010026", text(record, R.id.text_id));
        assertEquals("浙江-杭州-西湖区", text(record, R.id.edit_where));
    }

    @Test
    public void theBackArrowClosesTheRecord() throws Exception {
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        AppTestSupport.awaitRequest("/api/personalCheck");
        record.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(record.isFinishing());
    }

    @Test
    public void anOrdinaryManagerEditsThroughTheAddScreen() throws Exception {
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        AppTestSupport.awaitRequest("/api/personalCheck");
        record.findViewById(R.id.tv_baseright).performClick();
        Intent edit = shadowOf(record).getNextStartedActivity();
        assertEquals(Personnel_AddDetial.class.getName(), edit.getComponent().getClassName());
        assertEquals("106", edit.getStringExtra("infoId"));
        assertEquals("1", edit.getStringExtra("type"));
        assertTrue(record.isFinishing());
    }

    @Test
    public void theLevelPickedOnTheJobRowIsShown() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31418");
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        AppTestSupport.awaitRequest("/api/personalCheck");
        assertTrue(AppTestSupport.idleUntil(() -> text(record, R.id.text_job).equals("组员")));
        AppTestSupport.click(record.findViewById(R.id.line_job));
        ListView levels = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        levels.performItemClick(null, 3, 3);
        assertEquals("副经理", text(record, R.id.text_job));
    }

    @Test
    public void anEditedRecordSavesItsPickedMarriageAndKeepsItsSexAndBankCard() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31418");
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        AppTestSupport.awaitRequest("/api/personalCheck");
        record.findViewById(R.id.tv_baseright).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        PersonnelmsgChange edit = AppTestSupport.open(PersonnelmsgChange.class, shadowOf(record).getNextStartedActivity());
        assertTrue(AppTestSupport.idleUntil(() -> edit.itemmarry != null));
        AppTestSupport.click(edit.findViewById(R.id.edit_marrage));
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppTestSupport.click(edit.findViewById(R.id.btn_quite));
        StandInServer.Request saved = AppTestSupport.awaitRequest("/api/addPeople");
        assertEquals("2", saved.fields.get("mId"));
        assertEquals("1", saved.fields.get("sex"));
        assertEquals("6216600000000000006", saved.fields.get("bankCard"));
    }

    @Test
    public void aNoteOnARecordOpenedFromTheWarZoneListSendsThePersonsId() throws Exception {
        PersonnelActivity record = AppTestSupport.open(PersonnelActivity.class,
                new Intent().putExtra("managerInfoId", 106).putExtra("type", "0").putExtra("manager", 2));
        AppTestSupport.awaitRequest("/api/personalCheck");
        record.findViewById(R.id.tv_baseright).performClick();
        Personnel_AddDetial note = AppTestSupport.open(Personnel_AddDetial.class, shadowOf(record).getNextStartedActivity());
        ((TextView) note.findViewById(R.id.ed1)).setText("补充备注");
        AppTestSupport.click(note.findViewById(R.id.btn_quite));
        assertEquals("106", AppTestSupport.awaitRequest("/api/personaladdDetial").fields.get("infoId"));
    }

    @Test
    public void aRefusedAddOfWorkDetailsShowsTheServersMessageAndKeepsTheForm() throws Exception {
        TheaterTest.serve(data, "addPeople", "{\"code\":0,\"msg\":\"编号已存在\"}");
        Personnel_AddDetial form = AppTestSupport.open(Personnel_AddDetial.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "0"));
        ((TextView) form.findViewById(R.id.edit_number)).setText("A-0106");
        AppTestSupport.click(form.findViewById(R.id.btn_quite));
        assertEquals("A-0106", AppTestSupport.awaitRequest("/api/addPeople").fields.get("number"));
        assertTrue(AppTestSupport.idleUntil(() -> "编号已存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertFalse(form.isFinishing());
    }

    @Test
    public void aRefusedNoteShowsTheServersMessageAndOpensNoNoteList() throws Exception {
        TheaterTest.serve(data, "personaladdDetial", "{\"code\":0,\"msg\":\"备注保存失败\"}");
        Personnel_AddDetial note = AppTestSupport.open(Personnel_AddDetial.class,
                new Intent().putExtra("infoId", "106").putExtra("type", "1"));
        ((TextView) note.findViewById(R.id.ed1)).setText("补充备注");
        AppTestSupport.click(note.findViewById(R.id.btn_quite));
        assertEquals("补充备注", AppTestSupport.awaitRequest("/api/personaladdDetial").fields.get("remark"));
        assertTrue(AppTestSupport.idleUntil(() -> "备注保存失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertNull(shadowOf(note).getNextStartedActivity());
    }

    @Test
    public void theStaffRecordsFiguresAskForThatMember() throws Exception {
        PersonnelRecordActivity record = AppTestSupport.open(PersonnelRecordActivity.class,
                new Intent().putExtra("infoId", "22").putExtra("type", "1"));
        AppTestSupport.awaitRequest("/api/personalCheck");
        record.findViewById(R.id.tixian_money).performClick();
        AppTestSupport.open(CheckMemberPerformanceActivity.class, shadowOf(record).getNextStartedActivity());
        assertEquals("22", AppTestSupport.awaitRequest("/api/UrlCheckMemberPerformance").fields.get("userInfoId"));
        record.findViewById(R.id.textview_withdraw).performClick();
        AppTestSupport.open(TranslatepersonalActivity.class, shadowOf(record).getNextStartedActivity());
        assertEquals("22", AppTestSupport.awaitRequest("/api/listAchieveAward").fields.get("infoId"));
    }

    @Test
    public void aNewRecruitsFormShowsNoPersonnelButtons() throws Exception {
        RecruitmentInformation form = AppTestSupport.open(RecruitmentInformation.class, new Intent());
        for (int id : new int[]{R.id.textview_team, R.id.textview_file, R.id.textview_withdraw, R.id.textview_jiaodao,
                R.id.textview_Finance, R.id.textview_jiwei, R.id.textview_change}) {
            assertFalse(form.findViewById(id).isShown());
        }
    }
}
