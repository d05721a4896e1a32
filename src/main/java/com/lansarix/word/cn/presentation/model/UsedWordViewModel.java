/*
 * Holds one word's fields as the mapper copies them. Each field is set only in the constructor and
 * there are no setters, so a changed word needs a new model.
 */
package com.lansarix.word.cn.presentation.model;

import com.lansarix.word.cn.domain.model.GameRound;

/**
 * A word of the round as the play screen shows it: found or not, with its answer line once found.
 */
public class UsedWordViewModel {

    private int mId;
    private String mString;
    /**
     * The word's first cell in the grid, kept with the text so the mapper can rebuild the domain
     * word.
     */
    private int mStartRow;
    private int mStartCol;
    private boolean mAnswered;
    private GameRound.AnswerLine mAnswerLine;

    public UsedWordViewModel(int id, String string, int startRow, int startCol,
                             boolean answered, GameRound.AnswerLine answerLine) {
        mId = id;
        mString = string;
        mStartRow = startRow;
        mStartCol = startCol;
        mAnswered = answered;
        mAnswerLine = answerLine;
    }

    public int getId() {
        return mId;
    }

    public String getString() {
        return mString;
    }

    public int getStartRow() {
        return mStartRow;
    }

    public int getStartCol() {
        return mStartCol;
    }

    public boolean isAnswered() {
        return mAnswered;
    }

    public GameRound.AnswerLine getAnswerLine() {
        return mAnswerLine;
    }
}
