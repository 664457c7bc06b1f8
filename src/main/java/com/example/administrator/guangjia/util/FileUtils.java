package com.example.administrator.guangjia.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 文件工具：为拍照/裁剪创建输出文件，取文件类型（扩展名）。
 */
public class FileUtils {

    /** createFile 的类型：图片 */
    private static final int TYPE_IMAGE = 2;

    /**
     * 新建一个以时间命名的文件（图片为 .jpg），放在应用的外部文件目录下，返回它的路径。
     *
     * @param type {@link #TYPE_IMAGE} 为图片，其它为普通文件
     */
    public static String createFile(Context context, int type) {
        File dir = context.getExternalFilesDir(type == TYPE_IMAGE ? Environment.DIRECTORY_PICTURES : null);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type == TYPE_IMAGE ? "pictures" : "files");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = (type == TYPE_IMAGE ? "IMG_" : "FILE_") + System.currentTimeMillis()
                + (type == TYPE_IMAGE ? ".jpg" : "");
        File file = new File(dir, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            Logger.e("FileUtils", "createFile: " + e);
        }
        return file.getAbsolutePath();
    }

    /**
     * 文件类型：小写的扩展名（不带点），例如 a.DOCX -> "docx"；没有扩展名时返回 ""。
     */
    public static String getFileType(File file) {
        if (file == null) {
            return "";
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        return name.substring(dot + 1).toLowerCase();
    }
}
