/*
 * Stand-in for the Umeng social sign-in service this app calls: the options handed to
 * UMShareAPI.setShareConfig.
 */
package com.umeng.socialize;

public class UMShareConfig {

    private boolean needAuthOnGetUserInfo;

    /** true: getPlatformInfo asks the user to authorize every time. */
    public void isNeedAuthOnGetUserInfo(boolean need) {
        this.needAuthOnGetUserInfo = need;
    }
}
