/*
 * Stand-in for the Umeng social sign-in service this app calls: the screen WeChat opens to hand
 * back a sign-in result. With no sign-in service there is no result, so it finishes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
