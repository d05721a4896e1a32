/*
 * Contract for storing rounds, their words and their answer progress, keyed by the round id.
 */
package com.lansarix.word.cn.domain.data.source;

import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.model.GameRoundStat;

import java.util.List;

/**
 * Stored rounds. Calls block, so use cases run them off the UI thread.
 */
public interface GameRoundDataSource {

    /**
     * GameRoundSQLiteDataSource returns them oldest first; an empty store gives an empty list.
     */
    List<GameRound.Info> getGameRoundInfos();

    /**
     * Null when no round has this id.
     */
    GameRound getGameRound(int gid);

    /**
     * Null when no round has this id.
     */
    GameRoundStat getGameRoundStat(int gid);

    /**
     * Stores a new round and sets the ids of its info and its words.
     */
    void saveGameRound(GameRound gameRound);

    /**
     * Removes the round and its words; in GameRoundSQLiteDataSource an unknown id changes nothing.
     */
    void deleteGameRound(int gid);

    void deleteGameRounds();

    void saveGameRoundDuration(int gid, int duration);

    /**
     * Stores the word as answered, with its answer line.
     */
    void markWordAsAnswered(GameRound.UsedWord usedWord);
}
