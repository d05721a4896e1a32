/*
 * Holds the checkPay response returned through RetrofitService. It has a status code, a message
 * and two counts, each with a plain getter and setter. Any field not set stays at the Java
 * default, which is 0 for the ints and null for mess.
 */
package com.lansarix.word.cn.net.bean;

public class CheckPayBean {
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
    private int buyNumber;
    private int allNumber;

    public int getBuyNumber() {
        return buyNumber;
    }

    public void setBuyNumber(int buyNumber) {
        this.buyNumber = buyNumber;
    }

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }
}
