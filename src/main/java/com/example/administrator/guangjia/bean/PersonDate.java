/*
 * Holds one counted entry: a count and a key string, with plain accessors.
 */
package com.example.administrator.guangjia.bean;

//查询已读人列表和未读人列表
public class PersonDate {

    //查询未读人列表
    /**
     * createTime : 0
     * statisKey : 202926201110
     * count : 5
     */
    private int count;
    /**
     * Kept as a String. The sample value 202926201110 exceeds an int's maximum of 2147483647.
     */
    private String statisKey;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatisKey() {
        return statisKey;
    }

    public void setStatisKey(String statisKey) {
        this.statisKey = statisKey;
    }
}
