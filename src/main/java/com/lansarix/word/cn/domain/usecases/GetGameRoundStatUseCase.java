/*
 * Use case that loads the statistics of one round by id and wraps them in its own Result; the id
 * arrives through GetGameRoundUseCase.Params.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRoundStat;

public class GetGameRoundStatUseCase extends UseCase<GetGameRoundUseCase.Params, GetGameRoundStatUseCase.Result> {

    private GameRoundDataSource mDataSource;

    public GetGameRoundStatUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() throws Exception {
        GameRoundStat stat = mDataSource.getGameRoundStat(getParams().mGameRoundId);
        // A null stat means no round has that id; the exception thrown here reaches the callback's
        // onError, so a caller never receives a Result holding null.
        if (stat == null) {
            throw new IllegalArgumentException("No game round " + getParams().mGameRoundId);
        }
        return new Result(stat);
    }

    public static class Result extends UseCase.Result {
        private GameRoundStat mGameRoundStat;

        public Result(GameRoundStat gameRoundStat) {
            mGameRoundStat = gameRoundStat;
        }

        public GameRoundStat getGameRoundStat() {
            return mGameRoundStat;
        }
    }
}
