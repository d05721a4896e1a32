/*
 * Use case that stores a round's duration under the round's id. The play presenter counts that
 * duration one step per second, and both values come from its Params; the result is empty.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

public class SaveDurationUseCase extends UseCase<SaveDurationUseCase.Params, UseCase.Result> {

    private GameRoundDataSource mDataSource;

    public SaveDurationUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() {
        mDataSource.saveGameRoundDuration(getParams().mGameRoundId, getParams().mDuration);
        return new Result();
    }

    public static class Params extends UseCase.Params {
        final int mGameRoundId;
        final int mDuration;

        public Params(int gameRoundId, int duration) {
            mGameRoundId = gameRoundId;
            mDuration = duration;
        }
    }
}
