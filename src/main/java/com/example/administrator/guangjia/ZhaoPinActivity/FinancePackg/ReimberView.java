/*
 * View side of the reimbursement presenter: it supplies URLs and parameter maps when asked, and
 * receives results as messages, parsed finance rows or errors, each with a type code.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.FinancePackg;

import com.example.administrator.guangjia.bean.A_financeBean;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface ReimberView {
    String getPostUri();

    String getPicUri();

    Map<String, String> getMap();

    Map<String, String> getMap2();

    Map<String, File> getFileMap();

    void addMsg(String msg, int type);

    void addArray(List<A_financeBean.InfoBean> array, int type);

    void addError(String msg, int type);
}
