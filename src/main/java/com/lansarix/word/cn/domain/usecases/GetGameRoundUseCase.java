/*
 * Use case that loads one full round by id and wraps it in a Result. Its Params class also carries
 * the id for the stat and delete use cases in this package.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRound;

public class GetGameRoundUseCase extends UseCase<GetGameRoundUseCase.Params, GetGameRoundUseCase.Result> {

    private GameRoundDataSource mDataSource;

    public GetGameRoundUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() throws Exception {
        GameRound gameRound = mDataSource.getGameRound(getParams().mGameRoundId);
        // An unknown id becomes an IllegalArgumentException naming that id, which the executor
        // hands to onError.
        if (gameRound == null) {
            throw new IllegalArgumentException("No game round " + getParams().mGameRoundId);
        }
        return new Result(gameRound);
    }

    public static class Params extends UseCase.Params {
        /**
         * Package-private so the other use cases in this package read the id directly.
         */
        final int mGameRoundId;

        public Params(int gameRoundId) {
            mGameRoundId = gameRoundId;
        }
    }

    public static class Result extends UseCase.Result {
        private GameRound mGameRound;

        public Result(GameRound gameRound) {
            mGameRound = gameRound;
        }

        public GameRound getGameRound() {
            return mGameRound;
        }
    }
}
