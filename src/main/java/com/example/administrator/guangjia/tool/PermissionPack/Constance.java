/*
 * Constants for permission and picture requests: request codes that tell results apart, the
 * external-storage write permission array, and a prompt asking the user to allow read/write
 * access.
 */
package com.example.administrator.guangjia.tool.PermissionPack;

public final class Constance {
    /**
     * 读写权限号码
     */

    public final static int WRITE_PERMISSION_CODE = 110;
    /**
     * 拍照,照片获取号码
     */

    public final static int PICTURE_CODE = 10;
    public final static int GALLERY_CODE = 11;
    /**
     * 写入读取权限
     */
    public final static String [] PERMS_WRITE = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public final static String  WRITE_PERMISSION_TIP ="为了正常使用，请允许读写权限!";

}
