/*
 * Use case that deletes one stored round, taking its id through GetGameRoundUseCase.Params; the
 * params must be set before it runs, since execute reads the id with no null check.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

public class DeleteGameRoundUseCase extends UseCase<GetGameRoundUseCase.Params, UseCase.Result> {

    private GameRoundDataSource mDataSource;

    public DeleteGameRoundUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() {
        mDataSource.deleteGameRound(getParams().mGameRoundId);
        return new Result();
    }
}
