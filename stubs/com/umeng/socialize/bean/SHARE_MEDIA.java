/*
 * Stand-in for the Umeng social sign-in service this app calls: the platforms it names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
