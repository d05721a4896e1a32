/*
 * Single display callback that receives the statistics of one game round as a GameRoundStat.
 */
package com.lansarix.word.cn.presentation.views;

import com.lansarix.word.cn.domain.model.GameRoundStat;

public interface GameOverView {

    void showGameStat(GameRoundStat gameRoundStat);
}
