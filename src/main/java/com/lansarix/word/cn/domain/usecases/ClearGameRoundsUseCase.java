/*
 * Use case that removes every stored game round through the data source and returns an empty
 * result; it takes no parameters, so execute never reads getParams.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

public class ClearGameRoundsUseCase extends UseCase<UseCase.Params, UseCase.Result> {

    private GameRoundDataSource mDataSource;

    public ClearGameRoundsUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() {
        mDataSource.deleteGameRounds();
        return new Result();
    }
}
