/*
 * Defines three distinct int constants for the scan, album-to-crop and camera flows.
 */
package com.example.administrator.guangjia.util;

public class ToolUtils {

    //扫一扫跳转手机相册
    public static final int SCAN_OPEN_PHONE = 32002;

    //手机相册跳转裁剪页
    public static final int PHONE_CROP = 32001;

    public static final int PHONE_CAMERA = 32003;




}
