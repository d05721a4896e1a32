/*
 * Drives the game-over screen: loadData fetches the finished round's stat on the executor and
 * hands it to the view, and deleteGameRound removes the round. Each uses one injected use case
 * instance and sets its params just before handing it to the executor. setView must be called
 * first, because the success callback uses the view without a check.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundStatUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.UseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.presentation.views.GameOverView;

import javax.inject.Inject;

/**
 * Shows the stat of a finished round and deletes the round on request.
 */
public class GameOverPresenter {

    private UseCaseExecutor mExecutor;
    private GetGameRoundStatUseCase mGetGameRoundStatUseCase;
    private DeleteGameRoundUseCase mDeleteGameRoundUseCase;
    private GameOverView mView;

    @Inject
    public GameOverPresenter(UseCaseExecutor executor,
                             GetGameRoundStatUseCase getGameRoundStatUseCase,
                             DeleteGameRoundUseCase deleteGameRoundUseCase) {
        mExecutor = executor;
        mGetGameRoundStatUseCase = getGameRoundStatUseCase;
        mDeleteGameRoundUseCase = deleteGameRoundUseCase;
    }

    public void setView(GameOverView view) {
        mView = view;
    }

    public void loadData(int gid) {
        // The stat use case takes GetGameRoundUseCase.Params, the shared holder for the id.
        mGetGameRoundStatUseCase.setParams(new GetGameRoundUseCase.Params(gid));
        mExecutor.execute(mGetGameRoundStatUseCase, new UseCase.Callback<GetGameRoundStatUseCase.Result>() {
            @Override
            public void onSuccess(GetGameRoundStatUseCase.Result result) {
                // Runs on the main thread, because the executor posts its callbacks there.
                mView.showGameStat(result.getGameRoundStat());
            }

            @Override
            public void onError(Exception e) {
                // An unknown id ends up here; the view is told nothing and stays as it was.
                e.printStackTrace();
            }
        });
    }

    public void deleteGameRound(int gid) {
        mDeleteGameRoundUseCase.setParams(new GetGameRoundUseCase.Params(gid));
        mExecutor.execute(mDeleteGameRoundUseCase, new UseCase.Callback<UseCase.Result>() {
            // Nothing follows a successful delete, and a failure is only printed.
            @Override
            public void onSuccess(UseCase.Result result) {
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
            }
        });
    }
}
