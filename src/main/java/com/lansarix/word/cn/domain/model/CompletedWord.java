/*
 * Immutable pair of a found word and its type, which WordsCompleteChallengeDataSource stores as
 * one complete_word row.
 */
package com.lansarix.word.cn.domain.model;

/**
 * A word found in a challenge (grade) round.
 */
public class CompletedWord {
    private String mWord;
    private String mType;

    public CompletedWord(String word, String type) {
        mWord = word;
        mType = type;
    }

    public String getWord() {
        return mWord;
    }

    public String getType() {
        return mType;
    }
}
