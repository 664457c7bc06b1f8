package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PersonAchieveBean;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** 提成/合同 list opened from the performance screen with type "2": one's contracts to review. */
@RunWith(RobolectricTestRunner.class)
public class CommissionListTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    @Test
    public void listsOnesContractsAndOpensOneForReview() throws Exception {
        CommissionList screen = AppTestSupport.open(CommissionList.class, new Intent().putExtra("type", "2"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/contractList");
        assertEquals("1001", request.fields.get("memberId"));
        assertEquals("verify", request.fields.get("status"));

        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("审查人：王总", ((TextView) first.findViewById(R.id.idcard)).getText().toString());
        assertEquals("姓名：李华", ((TextView) first.findViewById(R.id.moneytype)).getText().toString());

        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PeopleShenhe.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("type"));
        assertEquals(701, ((PersonAchieveBean) next.getSerializableExtra("bean")).getDetailId());
    }
}
