/*
 * Static wrappers over EasyPermissions. getSTATE reports whether every listed permission is
 * already granted. setEXTERNAL requests them, passing a rationale string and a request code
 * through unchanged.
 */
package com.example.administrator.guangjia.tool.PermissionPack;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionsUtil {
    public static boolean getSTATE(Context context,String [] permissionExlist){
          boolean have = EasyPermissions.hasPermissions(context,permissionExlist);
          return have;
    }
    public static void setEXTERNAL(Activity activity,String Str,int code,String [] permissionExlist){
         EasyPermissions.requestPermissions(activity, Str, code, permissionExlist);
    }

}
