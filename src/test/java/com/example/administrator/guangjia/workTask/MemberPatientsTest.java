package com.example.administrator.guangjia.workTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 留信息任务: the patients a member left for a task day; only the member may add one. */
@RunWith(RobolectricTestRunner.class)
public class MemberPatientsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private static Intent task(String memberId) {
        // as the task screens pass them
        return new Intent().putExtra("mid", memberId).putExtra("tdId", 7).putExtra("date", "2026-12-18");
    }

    @Test
    public void aMembersOwnTaskListsItsPatientsAndOffersToAddOne() throws Exception {
        PatientActivity screen = AppTestSupport.open(PatientActivity.class, task("1001"));
        StandInServer.Request request = AppTestSupport.awaitRequest("/api/getMemberAppoint");
        assertEquals("1001", request.fields.get("memberId"));
        assertEquals("7", request.fields.get("tdId"));
        assertEquals("2026-12-18", request.fields.get("searchDate"));

        ListView list = screen.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getFooterViewsCount() == 2));
        assertEquals("上月6条数据，所选日期2026-12-18共2条数据",
                ((TextView) screen.findViewById(R.id.tv_head)).getText().toString());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("吴敏", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        TextView add = screen.findViewById(R.id.tv_baseright);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddPatientActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("tdId"));
    }

    @Test
    public void queryingAgainWhileTheListLoadsShowsItsRowsOnce() throws Exception {
        PatientActivity screen = AppTestSupport.open(PatientActivity.class, task("1001"));
        ((TextView) screen.findViewById(R.id.tv_start)).setText("2026-12-01 00:00:00");
        ((TextView) screen.findViewById(R.id.tv_end)).setText("2026-12-18 23:59:59");
        screen.findViewById(R.id.bt_query).performClick();
        screen.findViewById(R.id.bt_query).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> StandInServer.requests().stream()
                .filter(r -> r.path.endsWith("/api/getMemberAppoint")).count() == 3));
        AppTestSupport.awaitRequest("/api/getMemberAppoint");

        ListView list = screen.findViewById(R.id.lv);
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void anotherMembersTaskCannotBeAddedTo() {
        PatientActivity screen = AppTestSupport.open(PatientActivity.class, task("1002"));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_baseright).getVisibility());
    }

    /** A picker's provider that names its pictures but gives no file path, as many do. */
    public static class PickedPictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"photo.jpg"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void aPickedPictureWithoutAFilePathIsRefusedWhenItCannotBeCropped() throws Exception {
        Robolectric.setupContentProvider(PickedPictures.class, "picked.pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddPatientActivity form = AppTestSupport.open(AddPatientActivity.class, new Intent().putExtra("tdId", "7"));
        form.findViewById(R.id.image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_photo_new).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no crop screen on this device
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.pictures/1")));
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());
    }
}
