/*
 * Plain holder for one word-bank row, filled through setters one field at a time; every field is
 * null or 0 until its setter runs.
 */
package com.lansarix.word.cn.domain.model;

/**
 * One row of tb_word in trans_db.db.
 */
public class DbWord {
    private int mId;
    /**
     * The two types are ints here, while GameRound keeps its types as strings.
     */
    private int mType_a;
    private int mType_b;
    private String word;
    private String phonetic;
    private String translation;
    /**
     * Kept as the raw int from the row.
     */
    private int has_use;

    public int getmId() {
        return mId;
    }

    public void setmId(int mId) {
        this.mId = mId;
    }

    public int getmType_a() {
        return mType_a;
    }

    public void setmType_a(int mType_a) {
        this.mType_a = mType_a;
    }

    public int getmType_b() {
        return mType_b;
    }

    public void setmType_b(int mType_b) {
        this.mType_b = mType_b;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public int getHas_use() {
        return has_use;
    }

    public void setHas_use(int has_use) {
        this.has_use = has_use;
    }
}
