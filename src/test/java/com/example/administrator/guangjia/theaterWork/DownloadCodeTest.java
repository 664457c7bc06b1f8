package com.example.administrator.guangjia.theaterWork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.util.UrlUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's download codes (扫码): the iPhone and Android codes the server names. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCodeTest {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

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

    @Test
    public void aRefusalClosesTheLoadingDialog() throws Exception {
        TheaterTest.serve(data, "UrlDownloadLink", "{\"code\":0,\"msg\":\"参数错误\"}");
        AppTestSupport.open(SaoMaActivity.class, new Intent());
        AppTestSupport.awaitRequest("/api/UrlDownloadLink");
        AppTestSupport.idleUntil(() -> "参数错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
