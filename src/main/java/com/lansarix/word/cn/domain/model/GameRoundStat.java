/*
 * Same fields and constructor as GameRound.Info; GameRoundSQLiteDataSource fills one from a
 * round's info columns.
 */
package com.lansarix.word.cn.domain.model;

/**
 * What the finish screen shows of a round: its name, time, grid size and word count.
 */
public class GameRoundStat extends GameRound.Info {

    public GameRoundStat(int id, String name, int duration, int gridRowCount, int gridColCount, int usedWordsCount) {
        super(id, name, duration, gridRowCount, gridColCount, usedWordsCount);
    }
}
