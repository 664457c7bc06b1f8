package com.example.administrator.guangjia.tool;

import android.content.Context;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * 导出表格：写成 Excel 能直接打开的 XML 表格（SpreadsheetML，扩展名沿用 .xls）。
 * {@link #initExcel} 建文件并写表头，{@link #writeObjListToExcel} 在表尾追加数据行。
 */
public class ExcelUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final String TABLE_END = "</Table>";

    /**
     * 新建表格文件（已存在则覆盖），第一行为表头
     */
    public static void initExcel(String fileName, String[] colName) {
        File file = new File(fileName);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
                .append("<?mso-application progid=\"Excel.Sheet\"?>\n")
                .append("<Workbook xmlns=\"urn:schemas-microsoft-com:office:spreadsheet\"")
                .append(" xmlns:ss=\"urn:schemas-microsoft-com:office:spreadsheet\">\n")
                .append("<Styles><Style ss:ID=\"head\"><Font ss:Bold=\"1\"/></Style></Styles>\n")
                .append("<Worksheet ss:Name=\"Sheet1\">\n<Table>\n");
        sb.append("<Row>");
        if (colName != null) {
            for (String name : colName) {
                sb.append("<Cell ss:StyleID=\"head\"><Data ss:Type=\"String\">")
                        .append(escape(name)).append("</Data></Cell>");
            }
        }
        sb.append("</Row>\n");
        sb.append(TABLE_END).append("\n</Worksheet>\n</Workbook>\n");
        try {
            write(file, sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 把数据追加到 {@link #initExcel} 建好的表格里；每个元素是一行，行内元素按顺序成为单元格
     */
    public static <T> void writeObjListToExcel(List<T> objList, String fileName, Context c) {
        if (objList == null || objList.isEmpty()) {
            return;
        }
        File file = new File(fileName);
        try {
            String content = read(file);
            int end = content.lastIndexOf(TABLE_END);
            if (end < 0) {
                throw new IOException("not a table made by initExcel: " + fileName);
            }
            StringBuilder rows = new StringBuilder();
            for (T obj : objList) {
                rows.append("<Row>");
                if (obj instanceof List) {
                    for (Object cell : (List<?>) obj) {
                        rows.append("<Cell><Data ss:Type=\"String\">")
                                .append(escape(cell == null ? "" : cell.toString()))
                                .append("</Data></Cell>");
                    }
                } else {
                    rows.append("<Cell><Data ss:Type=\"String\">")
                            .append(escape(String.valueOf(obj))).append("</Data></Cell>");
                }
                rows.append("</Row>\n");
            }
            write(file, content.substring(0, end) + rows + content.substring(end));
            Toast.makeText(c, "导出成功，文件保存在：" + fileName, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(c, "导出失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), UTF8);
        } finally {
            in.close();
        }
    }

    private static void write(File file, String content) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(UTF8));
        } finally {
            out.close();
        }
    }
}
