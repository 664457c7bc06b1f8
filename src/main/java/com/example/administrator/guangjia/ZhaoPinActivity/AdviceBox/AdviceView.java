/*
 * Contract for the submit screens' presenter: it supplies endpoint, text and parameters and
 * receives the reply string or error text.
 */
package com.example.administrator.guangjia.ZhaoPinActivity.AdviceBox;

import java.util.Map;

public interface AdviceView {

    String getPostDateUri();
    String getContent();

    Map<String, String> getMap();



    /**
     * 并进行相应交互操作
     * @param msg
     * @param what
     */

    void addMsg(String msg, int what);

    /**
     * 错误相应
     */
    void addError(String msg, int what);

}
