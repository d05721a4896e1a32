/*
 * Holds the login response's fields, which Gson fills by matching JSON keys to these field names.
 * Renaming a field would leave it at its default.
 */
package com.lansarix.word.cn.net.bean;

public class LoginBean {
    /**
     * A key absent from the reply leaves its int at 0 and its string null.
     */
    private int stat;

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    private String mess;

    public String getMess() {
        return mess;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private int allNumber;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }
}
