/*
 * Menu screen operations: show, clear or delete game info entries, switch the new-game loading
 * state, and open either a newly created round object or an existing round by id.
 */
package com.lansarix.word.cn.presentation.views;

import com.lansarix.word.cn.domain.model.GameRound;

import java.util.List;

public interface MainMenuView {

    void showGameInfoList(List<GameRound.Info> infos);

    void clearInfoList();

    void deleteInfo(GameRound.Info info);

    void setNewGameLoading(boolean isLoading);

    void showNewlyCreatedGameRound(GameRound gameRound);

    void showGameRound(int gameRoundId);
}
