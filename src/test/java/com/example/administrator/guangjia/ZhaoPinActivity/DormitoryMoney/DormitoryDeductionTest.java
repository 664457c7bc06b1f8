package com.example.administrator.guangjia.ZhaoPinActivity.DormitoryMoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem.JwProjectActivity;
import com.example.administrator.guangjia.bean.A_koukuan;
import com.example.administrator.guangjia.theaterWork.TheateBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 宿舍扣款: entering a dormitory deduction against a group for a deduction item. */
@RunWith(RobolectricTestRunner.class)
public class DormitoryDeductionTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** A click as a user's: ButterKnife's click listener takes one click per main-loop turn. */
    private static void click(Activity screen, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickGroupAndItem(DormitoryActivity screen) {
        click(screen, R.id.edit_group);
        Intent groupPicker = shadowOf(screen).getNextStartedActivity();
        TheateBean group = new TheateBean();
        group.setGroupId("2");
        group.setGroupName("华东集团军");
        shadowOf(screen).receiveResult(groupPicker, Activity.RESULT_OK, new Intent().putExtra("groupBean", group));

        click(screen, R.id.edit_project);
        Intent itemPicker = shadowOf(screen).getNextStartedActivity();
        assertEquals(JwProjectActivity.class.getName(), itemPicker.getComponent().getClassName());
        A_koukuan.InfoBean item = new A_koukuan.InfoBean();
        item.setItemId(31);
        item.setItemName("宿舍卫生");
        item.setAmount(50);
        shadowOf(screen).receiveResult(itemPicker, Activity.RESULT_OK, new Intent().putExtra("progectBean", item));
    }

    @Test
    public void aDeductionIsSentForThePickedGroupAndItem() throws Exception {
        DormitoryActivity screen = AppTestSupport.open(DormitoryActivity.class, new Intent());
        pickGroupAndItem(screen);
        ((EditText) screen.findViewById(R.id.edit_dec)).setText("宿舍卫生检查不合格");
        click(screen, R.id.btn_quite);

        StandInServer.Request request = AppTestSupport.awaitRequest("/api/AddmonryProject");
        assertEquals("2", request.fields.get("groupId"));
        assertEquals("31", request.fields.get("itemId"));
        assertEquals("宿舍卫生", request.fields.get("itemName"));
        assertEquals("50.0", request.fields.get("totalMoney"));
        assertEquals("2", request.fields.get("flag"));
        assertEquals("宿舍卫生检查不合格", request.fields.get("deductions"));
        assertTrue(AppTestSupport.idleUntil(screen::isFinishing));
    }

    @Test
    public void aDeductionNeedsADescriptionAGroupAndAnItem() throws Exception {
        DormitoryActivity screen = AppTestSupport.open(DormitoryActivity.class, new Intent());
        click(screen, R.id.btn_quite);
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_dec)).setText("宿舍卫生检查不合格");
        click(screen, R.id.btn_quite);
        assertEquals("填写相关信息", ShadowToast.getTextOfLatestToast());

        Thread.sleep(200);
        assertEquals(0, StandInServer.requestCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anItemWithoutAPresetAmountTakesTheTypedAmount() throws Exception {
        DormitoryActivity screen = AppTestSupport.open(DormitoryActivity.class, new Intent());
        pickGroupAndItem(screen);
        click(screen, R.id.edit_project);
        A_koukuan.InfoBean item = new A_koukuan.InfoBean();
        item.setItemId(32);
        item.setItemName("损坏公物");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("progectBean", item));
        ((EditText) screen.findViewById(R.id.edit_dec)).setText("宿舍门锁损坏");
        click(screen, R.id.btn_quite);
        assertEquals("填写相关信息", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandInServer.requestCount());

        ((EditText) screen.findViewById(R.id.edit_money1)).setText("150");
        click(screen, R.id.btn_quite);
        assertEquals("150.0", AppTestSupport.awaitRequest("/api/AddmonryProject").fields.get("totalMoney"));
    }
}
