/*
 * One receiving account; the account pickers hand it back under the "BankAcountBean" extra.
 */
package com.example.administrator.guangjia.Yishawn.beans;

import java.io.Serializable;

public class BankAcountBean implements Serializable {
    private int accountId;
    private String accountName;
    private double allMoney;

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }
}
