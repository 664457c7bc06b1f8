/*
 * Shows messages through one shared Toast, created lazily from the application context. Later
 * calls reuse that Toast and only change its text and duration, so repeated calls update one toast
 * instead of creating more.
 */
package com.example.administrator.guangjia.util;

import android.widget.Toast;

import com.example.administrator.guangjia.MyApplication;

public class  ToastUtil {
    private static Toast toast;
    private static Boolean isTest=true;


    public static void showToast(String msg){
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getMyContext(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.setText(msg);
        toast.show();
    }
    public static void showLongToast(String msg){
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getMyContext(), msg, Toast.LENGTH_LONG);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setText(msg);
        toast.show();
    }
}
