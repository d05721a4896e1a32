/*
 * A mutable bean with one field per value, each exposed through a plain getter and setter pair.
 */
package com.lansarix.word.cn.domain.model;

public class DbProcess {
    private int _ID;
    private String grade;
    private int _count;
    private int current_procress;
    /**
     * percent is stored as a String, and no setter checks that it agrees with _count or
     * current_procress.
     */
    private String percent;

    public int get_ID() {
        return _ID;
    }

    public void set_ID(int _ID) {
        this._ID = _ID;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int get_count() {
        return _count;
    }

    public void set_count(int _count) {
        this._count = _count;
    }

    public int getCurrent_procress() {
        return current_procress;
    }

    public void setCurrent_procress(int current_procress) {
        this.current_procress = current_procress;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
