package com.example.administrator.guangjia.Yishawn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.Yishawn.beans.DiseaseBean;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 疾病: the disease picker the pricing, dispensing and plan screens open for a result. */
@RunWith(RobolectricTestRunner.class)
public class DiseasePickerTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    @Test
    public void theDiseasesAreSortedByPinyinUnderLetterHeadsAndTheChosenOneIsReturned() throws Exception {
        DiseaseActivity screen = AppTestSupport.open(DiseaseActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/getBaseData");
        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3));
        String[] names = new String[3];
        String[] heads = new String[3];
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            names[i] = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            TextView head = row.findViewById(R.id.catalog);
            heads[i] = head.getVisibility() == View.VISIBLE ? head.getText().toString() : "";
        }
        // 高 gao, 颈 jing, 糖 tang
        assertEquals("高血压,颈椎病,糖尿病", String.join(",", names));
        assertEquals("G,J,T", String.join(",", heads));
        // the list gets the room beside the letter bar, so its three rows are laid out on screen
        assertTrue(AppTestSupport.idleUntil(() -> list.getHeight() > 0 && list.getChildCount() == 3));

        list.performItemClick(null, 1, 1);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        DiseaseBean chosen = (DiseaseBean) shadowOf(screen).getResultIntent().getSerializableExtra("DiseaseBean");
        assertEquals("颈椎病", chosen.getDName());
    }
}
