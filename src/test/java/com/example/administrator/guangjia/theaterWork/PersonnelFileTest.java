package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.translate.TranslateTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/** A person's file (档案记录): the moves between war zones with the HR remarks; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelFileTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    @Test
    public void listsThePersonsFileAndBackCloses() throws Exception {
        PersonnelDetialList file = AppTestSupport.open(PersonnelDetialList.class, new Intent().putExtra("infoId", "106"));
        StandInServer.Request asked = AppTestSupport.awaitRequest("/api/personalDetialList");
        assertEquals("106", asked.fields.get("infoId"));
        ListView lv = file.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        assertEquals(2, TranslateTest.rows(lv));
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("第一印象：踏实肯干", ((TextView) first.findViewById(R.id.status)).getText().toString());
        assertEquals("新战区：华东一战区， 老战区：华东二战区", ((TextView) first.findViewById(R.id.resson)).getText().toString());
        assertEquals("评价：调入后业绩稳定", ((TextView) first.findViewById(R.id.address)).getText().toString());

        file.findViewById(R.id.iv_baseleft).performClick();
        assertTrue(file.isFinishing());
    }

    @Test
    public void theFileRecordsListShowsTheRowsOfTheReply() throws Exception {
        com.example.administrator.guangjia.ZhaoPinActivity.personnelFile_list records = AppTestSupport.open(
                com.example.administrator.guangjia.ZhaoPinActivity.personnelFile_list.class, new Intent());
        AppTestSupport.awaitRequest("/api/personalDetialList");
        ListView lv = records.findViewById(R.id.lv);
        assertTrue(AppTestSupport.idleUntil(() -> TranslateTest.rows(lv) > 0));
        assertEquals(2, TranslateTest.rows(lv));
        assertEquals("入职者：赵六", ((TextView) lv.getAdapter().getView(0, null, lv).findViewById(R.id.yy)).getText().toString());
    }
}
