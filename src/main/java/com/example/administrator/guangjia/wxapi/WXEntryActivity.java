/*
 * Empty subclass; Umeng's WXCallbackActivity does all the WeChat callback handling.
 */
package com.example.administrator.guangjia.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
