/*
 * Holds the useDiamond response returned through RetrofitService. It has a status code, a message,
 * a separate use status and a total count. Any field not set stays at the Java default, 0 or null.
 */
package com.lansarix.word.cn.net.bean;

public class UseDiamondBean {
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

    private int useStat;

    public int getUseStat() {
        return useStat;
    }

    public void setUseStat(int useStat) {
        this.useStat = useStat;
    }

    private int allNumber;

    public int getAllNumber() {
        return allNumber;
    }

    public void setAllNumber(int allNumber) {
        this.allNumber = allNumber;
    }
}
