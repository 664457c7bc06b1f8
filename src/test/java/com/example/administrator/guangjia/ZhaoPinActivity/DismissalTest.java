package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PersonalBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A member's dismissal (开除组员): supplementing the details, and the signatures of the pay forms. */
@RunWith(RobolectricTestRunner.class)
public class DismissalTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static Intent member() {
        PersonalBean bean = new PersonalBean();
        bean.setInfoId(21);
        bean.setRealName("张三");
        return new Intent().putExtra("bean", bean);
    }

    @Test
    public void supplementingTheDetailsOpensTheForm() throws Exception {
        leaveOffice dismissal = AppTestSupport.open(leaveOffice.class, member());
        AppTestSupport.click(dismissal.findViewById(R.id.tv_baseright));
        manager_addpersonMsg form = AppTestSupport.open(manager_addpersonMsg.class, shadowOf(dismissal).getNextStartedActivity());
        assertEquals("张三", ((TextView) form.findViewById(R.id.textname)).getText().toString());
    }

    @Test
    public void theDismissalSendsTheIdOfThePickedReason() throws Exception {
        leaveOffice dismissal = AppTestSupport.open(leaveOffice.class, member());
        AppTestSupport.awaitRequest("/api/leaveReson");
        dismissal.findViewById(R.id.text_dec1).performClick();
        // the second row is 违反纪律, rId 3 (no reason has rId 2)
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView().performItemClick(null, 1, 1);
        ((TextView) dismissal.findViewById(R.id.ed1)).setText("表现一般");
        AppTestSupport.click(dismissal.findViewById(R.id.radio_outhome));
        AppTestSupport.click(dismissal.findViewById(R.id.btn_quite));
        assertEquals("3", AppTestSupport.awaitRequest("/api/leavePeole").fields.get("rId"));
    }

    /** Draws a stroke on the screen's signature pad, taps 签名 and returns the file that was uploaded. */
    private static StandInServer.FilePart signed(Activity form) throws Exception {
        View pad = form.findViewById(R.id.linepath_view);
        pad.layout(0, 0, 400, 200);
        for (int[] p : new int[][] {{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 120}, {MotionEvent.ACTION_UP, 200}}) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, p[0], p[1], p[1] / 2, 0));
        }
        AppTestSupport.click(form.findViewById(R.id.tablet_ok));
        return AppTestSupport.awaitRequest("/api/uphead1").files.get(0);
    }

    @Test
    public void theSignatureIsSavedAndUploadedAsAFile() throws Exception {
        StandInServer.FilePart sign = signed(AppTestSupport.open(managerAddMoney.class, member()));
        assertEquals("qianming.jpg", sign.fileName);
        assertTrue(sign.size > 0);

        AppTestSupport.startServer();
        assertTrue(signed(AppTestSupport.open(SalaryActivity2.class, member())).size > 0);
    }

    @Test
    public void aClearedPadUploadsNoSignature() throws Exception {
        SalaryActivity2 form = AppTestSupport.open(SalaryActivity2.class, member());
        signed(form);
        AppTestSupport.startServer(); // clears the recorded requests
        AppTestSupport.click(form.findViewById(R.id.tablet_clear));
        AppTestSupport.click(form.findViewById(R.id.tablet_ok));
        assertNull(AppTestSupport.awaitRequest("/api/uphead1"));
    }
}
