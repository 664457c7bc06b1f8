package com.example.administrator.guangjia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The province, city and area picker over the bundled address list (assets/address.txt). */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    /** Lays the list out (its rows are what the screen reads the choice from) and clicks row N. */
    private static void click(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        shadowOf(list).performItemClick(position);
    }

    @Test
    public void aProvinceCityAndAreaArePickedAndReturned() throws Exception {
        SelectCityActivity picker = AppTestSupport.open(SelectCityActivity.class, new Intent());
        ListView provinces = picker.findViewById(R.id.province_list);
        assertTrue(AppTestSupport.idleUntil(() -> provinces.getAdapter() != null));
        assertEquals(3, provinces.getAdapter().getCount());

        click(provinces, 0);
        ListView cities = picker.findViewById(R.id.city_list);
        assertEquals(3, cities.getAdapter().getCount());
        click(cities, 0);
        ListView areas = picker.findViewById(R.id.area_list);
        click(areas, 1);

        assertEquals(1003, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("广东省", result.getStringExtra("province"));
        assertEquals("广州市", result.getStringExtra("city"));
        assertEquals("越秀区", result.getStringExtra("area"));
    }

    @Test
    public void aCityWithoutAreasIsReturnedAtOnce() throws Exception {
        SelectCityActivity picker = AppTestSupport.open(SelectCityActivity.class, new Intent());
        ListView provinces = picker.findViewById(R.id.province_list);
        assertTrue(AppTestSupport.idleUntil(() -> provinces.getAdapter() != null));
        click(provinces, 0);
        click(picker.findViewById(R.id.city_list), 2);

        assertTrue(picker.isFinishing());
        assertEquals("中山市", shadowOf(picker).getResultIntent().getStringExtra("city"));
    }
}
