/*
 * Immutable id and text of one word, as WordDataSource hands them to its callback.
 */
package com.lansarix.word.cn.domain.model;

public class Word {
    private int mId;
    private String mString;

    public Word(int id, String string) {
        mId = id;
        mString = string;
    }

    public int getId() {
        return mId;
    }

    public String getString() {
        return mString;
    }
}
