package com.example.administrator.guangjia.gaga.utils;

/**
 * @描述: 请求码标识.
 */
public class Consant {

    //标识：来自Activity中选择图片跳转
    public static int REQUESTCODE_FROM_ACTIVITY = 1000;
    //标识：来自Fragment中选择图片跳转
    public static int REQUESTCODE_FROM_FRAGMENT = 1001;

}
