/*
 * Use case that fetches the info records of all stored rounds from the data source and wraps that
 * list in its own Result for the caller's onSuccess.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRound;

import java.util.List;

public class GetGameRoundInfosUseCase extends UseCase<UseCase.Params, GetGameRoundInfosUseCase.Result> {

    private GameRoundDataSource mDataSource;

    public GetGameRoundInfosUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() {
        return new Result(mDataSource.getGameRoundInfos());
    }

    /**
     * Keeps and returns the very list reference it was given; it is neither copied nor checked for
     * null.
     */
    public static class Result extends UseCase.Result {
        private List<GameRound.Info> mInfos;

        public Result(List<GameRound.Info> infos) {
            mInfos = infos;
        }

        public List<GameRound.Info> getInfos() {
            return mInfos;
        }
    }
}
