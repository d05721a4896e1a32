/*
 * Plain holder with a setter and a getter for each save_time column; fields stay null or 0 until
 * they are set.
 */
package com.lansarix.word.cn.domain.model;

/**
 * One row of save_time: the time of a casual round for a degree ("easy", "medium", "hard") and a
 * one-based category type.
 */
public class DbTime {
    private String degree;
    private int type;
    /**
     * Kept as text, as the save_time column is declared.
     */
    private String time;

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
