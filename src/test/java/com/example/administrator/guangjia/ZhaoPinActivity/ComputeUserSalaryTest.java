package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.example.administrator.guangjia.util.UrlUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A person's wage of the month (工资), opened from the personnel file with the person's file id. */
@RunWith(RobolectricTestRunner.class)
public class ComputeUserSalaryTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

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

    @Test
    public void aBreakOffPriceWithCentsIsShownAndDeducted() throws Exception {
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.write(new File(api, "UrlComputeUserSalary.json").toPath(), ("{\"code\":1,\"msg\":\"ok\",\"info\":{"
                + "\"baseSalary\":3000,\"dayOfMonth\":30,\"dayInMonth\":20,\"monthAward\":500,\"withdrawMoney\":100,"
                + "\"taskDeductMoney\":50,\"violateMoney\":0,\"financeDeductMoney\":0,\"breakOffCount\":2,"
                + "\"breakOffPrice\":\"30.5\",\"stockMoney\":\"0\",\"stock\":0,\"yearAward\":0}}").getBytes(StandardCharsets.UTF_8));
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());

        ComputeUserSalaryActivity screen = AppTestSupport.open(ComputeUserSalaryActivity.class,
                new Intent().putExtra("managerInfoId", 42));
        AppTestSupport.awaitRequest("/api/UrlComputeUserSalary");
        assertTrue(AppTestSupport.idleUntil(() -> !text(screen, R.id.tv_sumSalary).isEmpty()));
        assertEquals("61.0", text(screen, R.id.tv_breakOffPrice));
        assertEquals("2289.0", text(screen, R.id.tv_sumSalary));
    }
}
