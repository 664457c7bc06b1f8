package com.example.administrator.guangjia.ZhaoPinActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.activity.MultipleAccountBackActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.example.administrator.guangjia.util.UrlUtil;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 入账列表: money received on the company's accounts, matched to invoices while still pending. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveMoneyTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    /** Lays the screen out as a phone would and returns the list's first row. */
    public static View firstRow(RecyclerView rv) {
        rv.requestLayout();
        View root = rv.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(0).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private RecyclerView openList(ListReceiveMoneyActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/UrlListReceiveMoney");
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        assertTrue(AppTestSupport.idleUntil(() -> adapter.getData().size() == 2));
        return rv;
    }

    @Test
    public void listsTheMoneyReceivedAndMatchesAPendingOne() throws Exception {
        ListReceiveMoneyActivity screen = AppTestSupport.open(ListReceiveMoneyActivity.class, new Intent());
        RecyclerView rv = openList(screen);
        StandInServer.Request request = StandInServer.last("/api/UrlListReceiveMoney");
        assertEquals("0", request.fields.get("medStatus"));
        assertEquals("1", request.fields.get("page"));

        View first = firstRow(rv);
        assertEquals("工商银行对公账户", text(first, R.id.tv_account));
        assertEquals("审核中", text(first, R.id.tv_status));
        assertEquals("12800.5元", text(first, R.id.tv_money));

        first.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MatchMedInvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(601, next.getIntExtra("rmId", 0));
    }

    @Test
    public void successfulEntriesCannotBeMatchedAgain() throws Exception {
        ListReceiveMoneyActivity screen = AppTestSupport.open(ListReceiveMoneyActivity.class, new Intent());
        openList(screen);
        StandInServer.requests().clear();
        ((Spinner) screen.findViewById(R.id.spinner_med_type)).setSelection(2);
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/UrlListReceiveMoney");
        assertEquals("2", request.fields.get("medStatus"));
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        AppTestSupport.idleUntil(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2);

        firstRow(rv).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Picks the time the picker opens on, as 确定 does. */
    private static void pickTime(View field) {
        field.performClick();
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
    }

    @Test
    public void entriesOfAPickedTimeReplaceTheListedOnes() throws Exception {
        MultipleAccountBackActivity screen = AppTestSupport.open(MultipleAccountBackActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlListReceiveMoney");
        ListView lv = screen.findViewById(R.id.account_salary_list);
        assertTrue(AppTestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getCount() - lv.getFooterViewsCount() == 2));

        StandInServer.requests().clear();
        pickTime(screen.findViewById(R.id.account_start_time));
        pickTime(screen.findViewById(R.id.account_end_time));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/UrlListReceiveMoney");
        assertEquals("1", request.fields.get("page"));
        assertTrue(request.fields.get("starTime") != null);
        // the loading dialog closes once the reply is shown
        assertTrue(AppTestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(2, lv.getAdapter().getCount() - lv.getFooterViewsCount());
    }

    private static RecyclerView openInvoices(MatchMedInvoiceActivity screen) throws Exception {
        AppTestSupport.awaitRequest("/api/UrlListMedInvoice");
        RecyclerView rv = screen.findViewById(R.id.recyclerview);
        assertTrue(AppTestSupport.idleUntil(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == 2));
        return rv;
    }

    @Test
    public void everyTickedInvoiceIsMatched() throws Exception {
        MatchMedInvoiceActivity screen = AppTestSupport.open(MatchMedInvoiceActivity.class, new Intent().putExtra("rmId", 601));
        RecyclerView rv = openInvoices(screen);
        ((CheckBox) ListScreenSteps.row(rv, 0).findViewById(R.id.cb)).setChecked(true);
        ((CheckBox) ListScreenSteps.row(rv, 1).findViewById(R.id.cb)).setChecked(true);
        AppTestSupport.click(screen.findViewById(R.id.tv_baseright));

        StandInServer.Request match = AppTestSupport.awaitRequest("/api/UrlMatchMedInvoice");
        assertEquals("501,502", match.fields.get("invoiceIds[]"));
        assertEquals("601", match.fields.get("rmId"));
    }

    @Test
    public void aRefusedMatchClosesItsWaitingDialog() throws Exception {
        File api = new File(data.getRoot(), "api");
        api.mkdirs();
        Files.copy(new File("stubs/server/data/api/UrlListMedInvoice.json").toPath(), new File(api, "UrlListMedInvoice.json").toPath());
        Files.write(new File(api, "UrlMatchMedInvoice.json").toPath(), "{\"code\":0,\"msg\":\"金额不符\"}".getBytes(StandardCharsets.UTF_8));
        int port = URI.create(UrlUtil.BASE).getPort();
        StandInServer.start(port < 0 ? 80 : port, data.getRoot());
        MatchMedInvoiceActivity screen = AppTestSupport.open(MatchMedInvoiceActivity.class, new Intent().putExtra("rmId", 601));
        RecyclerView rv = openInvoices(screen);
        ((CheckBox) ListScreenSteps.row(rv, 0).findViewById(R.id.cb)).setChecked(true);
        AppTestSupport.click(screen.findViewById(R.id.tv_baseright));

        AppTestSupport.awaitRequest("/api/UrlMatchMedInvoice");
        assertTrue(AppTestSupport.idleUntil(() -> "金额不符".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefreshDropsTheTicks() throws Exception {
        MatchMedInvoiceActivity screen = AppTestSupport.open(MatchMedInvoiceActivity.class, new Intent().putExtra("rmId", 601));
        RecyclerView rv = openInvoices(screen);
        ((CheckBox) ListScreenSteps.row(rv, 0).findViewById(R.id.cb)).setChecked(true);
        AppTestSupport.startServer(); // clears the recorded requests
        ((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout)).autoRefresh();
        rv = openInvoices(screen);

        assertFalse(((CheckBox) ListScreenSteps.row(rv, 0).findViewById(R.id.cb)).isChecked());
        AppTestSupport.click(screen.findViewById(R.id.tv_baseright));
        assertNull(AppTestSupport.awaitRequest("/api/UrlMatchMedInvoice").fields.get("invoiceIds[]"));
    }
}
