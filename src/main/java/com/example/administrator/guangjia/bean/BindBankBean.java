/*
 * Answer of a withdrawal: the withdrawal id.
 */
package com.example.administrator.guangjia.bean;

public class BindBankBean {
    private int withdrawId;

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
