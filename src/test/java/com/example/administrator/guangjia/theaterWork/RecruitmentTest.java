package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.util.SpUtil;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A recruitment entry's details (招聘详情). */
@RunWith(RobolectricTestRunner.class)
public class RecruitmentTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    @Test
    public void detailsOfTheChosenEntryAreShown() throws Exception {
        RecruitmenDetival detail = AppTestSupport.open(RecruitmenDetival.class, new Intent().putExtra("ruId", "31"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/zhaoPinDetial");
        assertEquals("31", asked.fields.get("ruId"));
        assertEquals("1001", asked.fields.get("userId"));

        TextView people = detail.findViewById(R.id.edit_people);
        AppTestSupport.idleUntil(() -> people.getText().length() > 0);
        assertEquals("李华", people.getText().toString());
        assertEquals("13800001111", ((TextView) detail.findViewById(R.id.edit_tell)).getText().toString());
        assertEquals("有两年护理经验", ((TextView) detail.findViewById(R.id.ed1)).getText().toString());
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(f.format(1765843200000L), ((TextView) detail.findViewById(R.id.edit_jobtime)).getText().toString());
        assertEquals(f.format(1765501200000L), ((TextView) detail.findViewById(R.id.edit_creattime)).getText().toString());
    }

    @Test
    public void aRefusedApprovalStaysOnTheApplicant() throws Exception {
        SpUtil.putString(RuntimeEnvironment.getApplication(), "jfid", "scss31418");
        TheaterTest.serve(data, "zhaopinSH", "{\"code\":0,\"msg\":\"该申请已被审核\"}");
        PersonAchieveBean applicant = new PersonAchieveBean();
        applicant.setRuId(601);
        applicant.setRuName("陈静");
        PeopleListActivity review = AppTestSupport.open(PeopleListActivity.class,
                new Intent().putExtra("PersonAchieveBean", applicant).putExtra("verify", "verify"));
        AppTestSupport.click(review.findViewById(R.id.pass));
        assertEquals("601", AppTestSupport.awaitRequest("/api/zhaopinSH").fields.get("ruId"));
        assertEquals("该申请已被审核", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(review).getNextStartedActivity());
    }
}
