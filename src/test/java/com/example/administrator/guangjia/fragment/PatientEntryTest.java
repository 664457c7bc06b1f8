package com.example.administrator.guangjia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.guangjia.AppTestSupport;
import com.example.administrator.guangjia.MainActivity;
import com.example.administrator.guangjia.R;
import com.example.administrator.guangjia.util.SpUtil;
import com.example.administrator.guangjia.workTask.MemberPatientsTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** 录入: the new-patient form on the home screen's middle tab checks its fields in order. */
@RunWith(RobolectricTestRunner.class)
public class PatientEntryTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        SpUtil.putString(RuntimeEnvironment.getApplication(), "userId", "1001");
        SpUtil.putInt(RuntimeEnvironment.getApplication(), "shenfeng", 1);
    }

    private String submit(View form) {
        form.findViewById(R.id.right).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theFormNamesTheFirstMissingFieldAndSendsNothingWithoutAProofPicture() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_post).performClick();
        View form = ((ViewPager) main.findViewById(R.id.vp_main)).getChildAt(1);
        AppTestSupport.awaitRequest("/api/getBaseData");

        assertEquals("来院意向不可为空", submit(form));
        ((TextView) form.findViewById(R.id.tv_yixiang)).setText("近期来院");
        assertEquals("姓名不可为空", submit(form));
        ((EditText) form.findViewById(R.id.ed_name)).setText("周强");
        assertEquals("手机号微信二者必须填一", submit(form));
        EditText phone = form.findViewById(R.id.ed_phone);
        phone.setText("13900000011000");
        assertEquals("手机号不可超过13位", submit(form));
        // a WeChat id alone is enough contact
        phone.setText("");
        ((EditText) form.findViewById(R.id.ed_wx)).setText("zhouqiang88");
        assertEquals("必须上传证明图片", submit(form));

        assertNull(StandInServer.last("/api/postdata"));
    }

    @Test
    public void aPickedPictureWithoutAFilePathIsRefusedWhenItCannotBeCropped() throws Exception {
        Robolectric.setupContentProvider(MemberPatientsTest.PickedPictures.class, "picked.pictures");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppTestSupport.open(MainActivity.class, new Intent());
        main.findViewById(R.id.rb_post).performClick();
        View form = ((ViewPager) main.findViewById(R.id.vp_main)).getChildAt(1);
        form.findViewById(R.id.image).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_select_photo_new).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no crop screen on this device
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.pictures/1")));
        assertEquals("图片选择失败", ShadowToast.getTextOfLatestToast());
    }
}
