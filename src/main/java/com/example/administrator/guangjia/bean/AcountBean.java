/*
 * A saved login (user name and password) kept on the phone as JSON, with the account type shown in the list.
 */
package com.example.administrator.guangjia.bean;

public class AcountBean {
    private String userName;
    private String password;
    private String type;

    public AcountBean(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
