package com.example.administrator.guangjia.activity.manager_task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A group task's done records (集团军任务列表): deleting them and posting one with its picture. */
@RunWith(RobolectricTestRunner.class)
public class ManagerTaskTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Picks the test photo in the picker the screen opened, as the user would. */
    private static void pickPhoto(Activity screen) throws Exception {
        screen.findViewById(R.id.iv_img).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Files.copy(Paths.get("src/test/resources/answer/photo.jpg"), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void deletesTheServerRefusesKeepTheRecords() throws Exception {
        ManagerDetailsActivity screen = AppTestSupport.open(ManagerDetailsActivity.class,
                new Intent().putExtra("rtdId", 712));
        assertNotNull(AppTestSupport.awaitRequest("/api/listGroupTaskDetail"));
        ListView list = screen.findViewById(R.id.manager_detail_list);
        assertTrue(AppTestSupport.idleUntil(() -> rows(list) == 1));

        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_delete).performClick();
        assertEquals("933", AppTestSupport.awaitRequest("/api/delGroupTaskDetail").fields.get("gtdId"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));

        screen.findViewById(R.id.tv_baseright).performClick();
        assertEquals("712", AppTestSupport.awaitRequest("/api/delBatchGroupTaskDetail").fields.get("tdId"));
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(list));
    }

    @Test
    public void aPhotoWhoseUploadFailsIsNotPostedAsTheOneBefore() throws Exception {
        StartTaskActivity screen = AppTestSupport.open(StartTaskActivity.class, new Intent().putExtra("tdId", 712));
        pickPhoto(screen);
        assertNotNull(AppTestSupport.awaitRequest("/api/uphead1"));
        assertTrue(AppTestSupport.idleUntil(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));

        StandInServer.stop(); // the network drops while the second photo goes up
        try {
            pickPhoto(screen);
            assertTrue(AppTestSupport.idleUntil(() -> !"上传成功".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            AppTestSupport.startServer();
        }
        ((EditText) screen.findViewById(R.id.et_linkUrl)).setText("http://bbs.example.com/t/3001");
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("链接或图片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(StandInServer.awaitRequests(1, 1000)); // nothing is posted
    }
}
