package com.example.administrator.guangjia.p05;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.ZhaoPinActivity.ComputeUserSalaryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A person's wage of the month (工资), opened from the personnel file with the person's file id. */
@RunWith(RobolectricTestRunner.class)
public class ComputeUserSalaryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static String text(ComputeUserSalaryActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void wageIsTheProratedBaseWithAwardLessDeductions() throws Exception {
        ComputeUserSalaryActivity screen = AppTestSupport.open(ComputeUserSalaryActivity.class,
                new Intent().putExtra("managerInfoId", 42));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/UrlComputeUserSalary");
        assertEquals("42", request.fields.get("infoId"));

        // base 3000 for 20 of 30 days, plus award 500, less 100 + 50 + 2 × 30
        assertTrue(AppTestSupport.idleUntil(() -> !text(screen, R.id.tv_sumSalary).isEmpty()));
        assertEquals("2290.0", text(screen, R.id.tv_sumSalary));
        assertEquals("3000.0", text(screen, R.id.tv_baseSalary));
        assertEquals("60", text(screen, R.id.tv_breakOffPrice));
        assertEquals("118.0", text(screen, R.id.tv_stock));
    }
}
