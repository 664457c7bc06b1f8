package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** The director's transfer (董事人员调动) of a member into a zone of the 方面军 chosen before. */
@RunWith(RobolectricTestRunner.class)
public class DirectorTransferTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "armyId", "1");
    }

    @Test
    public void theZonesAndTheTransferAreOfTheChosenArmy() throws Exception {
        DirectorDistributionAppointActivity zones = AppTestSupport.open(DirectorDistributionAppointActivity.class,
                new Intent().putExtra("armId", 4).putExtra("isDel", 13).putExtra("zuInfoid", 21));
        assertEquals("4", AppTestSupport.awaitRequest("/api/UrlArmyTaskCheck").fields.get("armyId"));
        ListView lv = zones.findViewById(R.id.account_salary_director_zone_list);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null));
        AppTestSupport.clickRow(lv, 1);
        AppTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.determine_achievement));

        StandInServer.Request sent = AppTestSupport.awaitRequest("/api/transferCompany");
        assertEquals("4", sent.fields.get("armyId"));
        assertEquals("32", sent.fields.get("teamId"));
        assertEquals("21", sent.fields.get("infoId"));
    }
}
