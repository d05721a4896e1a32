/*
 * Mutable holder of a word and the row and column of its first cell, which BuildGameRoundUseCase
 * turns into a GameRound.UsedWord.
 */
package com.lansarix.word.cn.domain.model;

/**
 * The start cell of a word placed in the grid.
 */
public class SuggestWordBean {
    private int row;
    private int col;
    private String word;

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
