package com.example.administrator.guangjia.blog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.HzDetailActivity;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 患者信息维护: the team's patient records, filtered on the server, each opening its details. */
@RunWith(RobolectricTestRunner.class)
public class InfoHandlingTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 2);
    }

    @Test
    public void theRecordsListFilterByPatientNameAndOpenTheirDetails() throws Exception {
        BlogFilterActivity screen = AppTestSupport.open(BlogFilterActivity.class, new Intent());
        StandInServer.Request first = AppTestSupport.awaitRequest("/api/url33");
        assertEquals("1", first.fields.get("page"));
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == 3));
        View row = list.getAdapter().getView(2, null, list);
        assertEquals("吴敏", ((TextView) row.findViewById(R.id.tv_patient_name)).getText().toString());

        ((EditText) screen.findViewById(R.id.ed_pat_name)).setText("吴敏");
        screen.findViewById(R.id.tv_baseright).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requestCount() == 2));
        assertEquals("吴敏", StandInServer.last("/api/url33").fields.get("patientName"));
        assertEquals("1", StandInServer.last("/api/url33").fields.get("page"));
        AppTestSupport.awaitRequest("/api/url33");
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1));

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HzDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("506", detail.getStringExtra("id"));
    }
}
