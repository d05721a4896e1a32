/*
 * Holds a round in memory: the Info row data, the letter grid and the placed words, each of which
 * can carry the line the player answered it with. The data source fills it when loading and
 * BuildGameRoundUseCase when building, while AnswerWordUseCase changes its words in place.
 * Progress is counted from the answered words whenever it is asked for, so no counter has to be
 * kept in step.
 */
package com.lansarix.word.cn.domain.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A round: its info, the letter grid, the words hidden in it, the word types it was built from
 * (type_a a grade, type_b a casual category; one of them may be null) and whether the word list is
 * hidden while playing.
 */
public class GameRound {

    private Info mInfo;
    private char[][] mGrid;
    /**
     * Starts empty; words keep the order in which addUsedWord received them.
     */
    private List<UsedWord> mUsedWords;
    private String mType_a;
    private String mType_b;
    private boolean mHide;

    public GameRound(Info info, char[][] grid, String type_a, String type_b, boolean hide) {
        mInfo = info;
        mGrid = grid;
        mType_a = type_a;
        mType_b = type_b;
        mHide = hide;
        mUsedWords = new ArrayList<>();
    }

    public Info getInfo() {
        return mInfo;
    }

    /**
     * The array itself, not a copy: writing a cell changes this round.
     */
    public char[][] getGrid() {
        return mGrid;
    }

    /**
     * The live list; changes to it or to its words show in the counts below.
     */
    public List<UsedWord> getUsedWords() {
        return mUsedWords;
    }

    public void addUsedWord(UsedWord usedWord) {
        mUsedWords.add(usedWord);
    }

    public String getType_a() {
        return mType_a;
    }

    public String getType_b() {
        return mType_b;
    }

    public boolean isHide() {
        return mHide;
    }

    /**
     * Counted afresh on each call by walking the words: 3 of 5 answered gives 3.
     */
    public int getAnsweredWordsCount() {
        int count = 0;
        for (UsedWord usedWord : mUsedWords) {
            if (usedWord.isAnswered()) {
                count++;
            }
        }
        return count;
    }

    public boolean isFinished() {
        // True once every word is answered; a round with no words counts as finished, since 0 >=
        // 0.
        return getAnsweredWordsCount() >= mUsedWords.size();
    }

    /**
     * Row data shared by rounds and stats; the id stays 0 until saveGameRound sets it.
     */
    public static class Info {
        private int mId;
        private String mName;
        private int mDuration;
        private int mGridRowCount;
        private int mGridColCount;
        /**
         * Taken from the stored column, apart from the word list; nothing here keeps the two
         * equal.
         */
        private int mUsedWordsCount;

        public Info(int id, String name, int duration, int gridRowCount, int gridColCount, int usedWordsCount) {
            mId = id;
            mName = name;
            mDuration = duration;
            mGridRowCount = gridRowCount;
            mGridColCount = gridColCount;
            mUsedWordsCount = usedWordsCount;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
        }

        public String getName() {
            return mName;
        }

        public int getDuration() {
            return mDuration;
        }

        public void setDuration(int duration) {
            mDuration = duration;
        }

        public int getGridRowCount() {
            return mGridRowCount;
        }

        public int getGridColCount() {
            return mGridColCount;
        }

        public int getUsedWordsCount() {
            return mUsedWordsCount;
        }
    }

    /**
     * A word placed in the grid, starting at (startRow, startCol); once found it keeps the line
     * it was answered with.
     */
    public static class UsedWord {
        private int mId;
        private String mString;
        private int mStartRow;
        private int mStartCol;
        private boolean mAnswered;
        private AnswerLine mAnswerLine;

        /**
         * Id 0 until saved; a new word starts unanswered, with no answer line.
         */
        public UsedWord(int id, String string, int startRow, int startCol) {
            mId = id;
            mString = string;
            mStartRow = startRow;
            mStartCol = startCol;
        }

        public int getId() {
            return mId;
        }

        public void setId(int id) {
            mId = id;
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

        public void setAnswered(boolean answered) {
            mAnswered = answered;
        }

        public AnswerLine getAnswerLine() {
            return mAnswerLine;
        }

        /**
         * AnswerWordUseCase sets this together with the answered flag; the loader sets it only for
         * answered rows.
         */
        public void setAnswerLine(AnswerLine answerLine) {
            mAnswerLine = answerLine;
        }
    }

    /**
     * A straight line on the grid, from its start cell to its end cell, both inclusive.
     */
    public static class AnswerLine {
        private int mStartRow;
        private int mStartCol;
        private int mEndRow;
        private int mEndCol;

        /**
         * Stored as given, in grid row and column coordinates; nothing here checks that they lie
         * on the grid or on one line.
         */
        public AnswerLine(int startRow, int startCol, int endRow, int endCol) {
            mStartRow = startRow;
            mStartCol = startCol;
            mEndRow = endRow;
            mEndCol = endCol;
        }

        public int getStartRow() {
            return mStartRow;
        }

        public int getStartCol() {
            return mStartCol;
        }

        public int getEndRow() {
            return mEndRow;
        }

        public int getEndCol() {
            return mEndCol;
        }
    }
}
