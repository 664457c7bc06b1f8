package com.example.administrator.guangjia.util;

import android.content.Context;

import com.example.administrator.guangjia.bean.WageBean;
import com.example.administrator.guangjia.tool.ExcelUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wage export (工资导出): a table file with a title row, then one row per wage with the name, the
 * amount and the month. The file itself is written by tool.ExcelUtils.
 */
public class ExcelUtil {

    /**
     * Creates (or overwrites) the file with the title row.
     */
    public static void initExcel(String fileName, String[] colName) {
        ExcelUtils.initExcel(fileName, colName);
    }

    /**
     * Appends the wages, one row each: 姓名, 工资, 时间 (the wage month as a date).
     */
    public static void writeObjListToExcel(List<WageBean.InfoEntity> objList, String fileName, Context c) {
        List<List<String>> rows = new ArrayList<>();
        for (WageBean.InfoEntity wage : objList) {
            List<String> row = new ArrayList<>();
            row.add(wage.getRealName() == null ? "" : wage.getRealName());
            row.add(String.valueOf(wage.getWage()));
            row.add(wage.getWageMonth() == null ? "" : DateUtils.longtoData(wage.getWageMonth()));
            rows.add(row);
        }
        ExcelUtils.writeObjListToExcel(rows, fileName, c);
    }
}
