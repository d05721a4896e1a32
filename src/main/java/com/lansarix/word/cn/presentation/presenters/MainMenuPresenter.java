/*
 * Drives the main menu view by running use cases on a shared executor: loading the saved round
 * summaries, building a new round, deleting one and clearing all. Each public action sets the use
 * case's params, hands it to the executor and reacts in a callback that updates the view on
 * success and only prints the stack trace on failure. setView must come before any action, since
 * every success callback calls the view without a null check.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.domain.usecases.BuildGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.ClearGameRoundsUseCase;
import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundInfosUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.UseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.views.MainMenuView;

import javax.inject.Inject;

/**
 * Lists the stored rounds, builds new ones and deletes them, for the menu and selection screens.
 */
public class MainMenuPresenter {

    /**
     * Filled by member injection after the constructor returns, so it is still null inside the
     * constructor.
     */
    @Inject
    Preferences mPref;

    private UseCaseExecutor mExecutor;
    private BuildGameRoundUseCase mBuildGameRoundUseCase;
    private GetGameRoundInfosUseCase mGetGameRoundInfosUseCase;
    private ClearGameRoundsUseCase mClearGameRoundsUseCase;
    private DeleteGameRoundUseCase mDeleteGameRoundUseCase;
    private MainMenuView mView;

    @Inject
    public MainMenuPresenter(UseCaseExecutor executor,
                             BuildGameRoundUseCase buildGameRoundUseCase,
                             GetGameRoundInfosUseCase getGameRoundInfosUseCase,
                             ClearGameRoundsUseCase clearGameRoundsUseCase,
                             DeleteGameRoundUseCase deleteGameRoundUseCase) {
        mExecutor = executor;
        mBuildGameRoundUseCase = buildGameRoundUseCase;
        mGetGameRoundInfosUseCase = getGameRoundInfosUseCase;
        mClearGameRoundsUseCase = clearGameRoundsUseCase;
        mDeleteGameRoundUseCase = deleteGameRoundUseCase;
    }

    /**
     * Callbacks read this field when they fire, so a later call redirects callbacks that have not
     * fired yet.
     */
    public void setView(MainMenuView view) {
        mView = view;
    }

    public void loadData() {
        // Params go onto the held use case before execute, because execute receives only the use
        // case and the callback.
        mGetGameRoundInfosUseCase.setParams(new UseCase.Params());
        mExecutor.execute(mGetGameRoundInfosUseCase, new UseCase.Callback<GetGameRoundInfosUseCase.Result>() {
            @Override
            public void onSuccess(GetGameRoundInfosUseCase.Result result) {
                mView.showGameInfoList(result.getInfos());
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void newGameRound(int row, int col, String type_a, String type_b, boolean hide,
                             int wordSize, int wordsNumber) {
        // The loading flag is cleared on both callback paths, success and error.
        mView.setNewGameLoading(true);
        mBuildGameRoundUseCase.setParams(
                new BuildGameRoundUseCase.Params(row, col, type_a, type_b, hide, wordSize, wordsNumber));
        // The build use case reports through GetGameRoundUseCase.Result, and the round it carries
        // is handed to the view as the newly created one.
        mExecutor.execute(mBuildGameRoundUseCase, new UseCase.Callback<GetGameRoundUseCase.Result>() {
            @Override
            public void onSuccess(GetGameRoundUseCase.Result result) {
                mView.setNewGameLoading(false);
                mView.showNewlyCreatedGameRound(result.getGameRound());
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.setNewGameLoading(false);
            }
        });
    }

    public void deleteGameRound(final GameRound.Info info) {
        // Deletion reuses GetGameRoundUseCase.Params to carry just the round id; info is final so
        // the callback can hand the same summary back to the view.
        mDeleteGameRoundUseCase.setParams(new GetGameRoundUseCase.Params(info.getId()));
        mExecutor.execute(mDeleteGameRoundUseCase, new UseCase.Callback<UseCase.Result>() {
            @Override
            public void onSuccess(UseCase.Result result) {
                // The view drops the entry only after the delete succeeds; on error the list is
                // left unchanged.
                mView.deleteInfo(info);
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void clearGameRounds() {
        mClearGameRoundsUseCase.setParams(new UseCase.Params());
        mExecutor.execute(mClearGameRoundsUseCase, new UseCase.Callback<UseCase.Result>() {
            @Override
            public void onSuccess(UseCase.Result result) {
                // As with delete, the list is emptied only on success.
                mView.clearInfoList();
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
