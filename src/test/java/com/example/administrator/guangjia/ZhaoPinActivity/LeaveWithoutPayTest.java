package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PersonalBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A member leaves without pay (离职, 没工资): the form answers both questions and sends leavePeole. */
@RunWith(RobolectricTestRunner.class)
public class LeaveWithoutPayTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void sendsTheBoardingAndHandoverAnswers() throws Exception {
        PersonalBean bean = new PersonalBean();
        bean.setInfoId(5);
        bean.setRealName("张三");
        bean.setTeamName("一战区");
        SalaryActivity2 screen = AppTestSupport.open(SalaryActivity2.class, new Intent().putExtra("bean", bean));

        AppTestSupport.click(screen.findViewById(R.id.radio_yes));
        AppTestSupport.click(screen.findViewById(R.id.radio_no2));
        // the picker lists the reasons reversed; the second row is 违反纪律, rId 3 (no reason has rId 2)
        AppTestSupport.awaitRequest("/api/leaveReson");
        AppTestSupport.click(screen.findViewById(R.id.text_reson));
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView().performItemClick(null, 1, 1);
        assertEquals("离职原因：违反纪律", ((TextView) screen.findViewById(R.id.text_reson)).getText().toString());
        ((EditText) screen.findViewById(R.id.dec)).setText("工作认真");
        AppTestSupport.click(screen.findViewById(R.id.btn_quite));

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/leavePeole");
        assertEquals("1", request.fields.get("isBoarder"));
        assertEquals("0", request.fields.get("isHandover"));
        assertEquals("5", request.fields.get("infoId"));
        assertEquals("工作认真", request.fields.get("supplement"));
        assertEquals("3", request.fields.get("rId"));
    }
}
