package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.bean.PersonalBean;
import com.example.administrator.guangjia.util.UrlUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.StandInServer;

/** A person's wage records (工资列表), opened from the personnel file with the file id and its type. */
@RunWith(RobolectricTestRunner.class)
public class SalaryListTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePersonsWagesAndOpensOne() throws Exception {
        SalaryList screen = AppTestSupport.open(SalaryList.class,
                new Intent().putExtra("infoId", "5").putExtra("type", "0"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/salaryListT");
        assertEquals("5", request.fields.get("infoId"));

        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount() - list.getHeaderViewsCount());
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("姓名：张三", text(first, R.id.status));
        assertEquals("工资：5200.0", text(first, R.id.address));
        assertEquals("详情：十一月工资", text(first, R.id.resson));
        assertEquals(View.GONE, screen.findViewById(R.id.nodata).getVisibility());

        list.performItemClick(first, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(leaveOfficeDetial.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        assertEquals(11, ((PersonalBean) next.getSerializableExtra("bean")).getDetailId());
    }

    @Test
    public void aLeaversWageShowsItsDepartmentPay() throws Exception {
        PersonalBean bean = new PersonalBean();
        bean.setInfoId(109);
        bean.setRealName("张三");
        leaveOfficeDetial screen = AppTestSupport.open(leaveOfficeDetial.class,
                new Intent().putExtra("bean", bean).putExtra("type", "7"));
        AppTestSupport.awaitRequest("/api/leaveWage");
        TextView departPay = screen.findViewById(R.id.edit_departPay);
        assertTrue(AppTestSupport.idleUntil(() -> "800.0".equals(departPay.getText().toString())));
        assertEquals("120.0", ((TextView) screen.findViewById(R.id.edit_deductMoney)).getText().toString());
    }

    @Test
    public void aRefusedLeaversWageKeepsTheFormAndTellsWhy() throws Exception {
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.write(new File(api, "salary.json").toPath(), "{\"code\":0,\"msg\":\"该月工资已录入\"}".getBytes(StandardCharsets.UTF_8));
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
        PersonalBean bean = new PersonalBean();
        bean.setInfoId(109);
        bean.setRealName("张三");
        moneySalary1 screen = AppTestSupport.open(moneySalary1.class, new Intent().putExtra("isSign", "0").putExtra("bean", bean));
        ((EditText) screen.findViewById(R.id.edit_salary)).setText("5200");
        ((EditText) screen.findViewById(R.id.ed1)).setText("十一月工资");
        AppTestSupport.click(screen.findViewById(R.id.btn_quite));
        AppTestSupport.awaitRequest("/api/salary");
        assertTrue(AppTestSupport.idleUntil(() -> "该月工资已录入".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }
}
