package com.example.administrator.guangjia.ZhaoPinActivity.MoneyProjecItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ReceiveMoneyTest;
import com.example.administrator.guangjia.bean.A_koukuan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The reimbursement unit picker (报销列表) the finance forms open for a result. */
@RunWith(RobolectricTestRunner.class)
public class ReimburseUnitPickerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void listsTheUnitsAndReturnsThePickedOne() throws Exception {
        LocationActivity screen = AppTestSupport.open(LocationActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/getReimburse"));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertTrue(AppTestSupport.idleUntil(() -> adapter.getData().size() == 2));
        View first = ReceiveMoneyTest.firstRow(rv);
        assertEquals("第一人民医院", ReceiveMoneyTest.text(first, R.id.name));

        first.performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(1003, shadow.getResultCode());
        A_koukuan.InfoBean picked = (A_koukuan.InfoBean) shadow.getResultIntent().getSerializableExtra("location");
        assertEquals(3, picked.getReimburseUnitId());
        assertEquals("第一人民医院", picked.getUnitName());
    }
}
