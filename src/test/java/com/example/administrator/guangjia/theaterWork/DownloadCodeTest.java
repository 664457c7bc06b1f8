package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.util.UrlUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's download codes (扫码): the iPhone and Android codes the server names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCodeTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        TheaterTest.login();
    }

    static String field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (String) f.get(o);
    }

    @Test
    public void bothCodesAreTakenFromTheServersLinks() throws Exception {
        SaoMaActivity codes = AppTestSupport.open(SaoMaActivity.class, new Intent());
        assertNotNull(AppTestSupport.awaitRequest("/api/UrlDownloadLink"));
        AppTestSupport.idleUntil(() -> "获取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast());
        // relative names are read from the image folder
        assertEquals(UrlUtil.picHead + "download_ios.png", field(codes, "iosLink"));
        assertEquals(UrlUtil.picHead + "download_android.png", field(codes, "androidLink"));
    }
}
