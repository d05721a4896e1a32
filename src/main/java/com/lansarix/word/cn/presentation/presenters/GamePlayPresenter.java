/*
 * Controls the play screen for one round. loadGameRound fetches the round into mGameRound. From
 * then on a main-thread ticker adds one to the round's in-memory duration every second; pauseGame
 * stops it and resumeGame restarts it. The count is written back through SaveDurationUseCase on
 * pause and when the round ends. answerWord matches a selection to an unanswered word, persists
 * the match and refreshes the word list. setView must come before any call, and every callback
 * runs on the main thread.
 */
package com.lansarix.word.cn.presentation.presenters;

import android.os.Handler;
import android.os.Looper;

import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.usecases.AnswerWordUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.SaveDurationUseCase;
import com.lansarix.word.cn.domain.usecases.UseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.presentation.model.UsedWordMapper;
import com.lansarix.word.cn.presentation.views.GamePlayView;

import javax.inject.Inject;

/**
 * Plays one round: shows it, counts its duration each second while it runs, checks selections
 * against its words and ends it when the last word is found.
 */
public class GamePlayPresenter {

    private UseCaseExecutor mExecutor;
    private GetGameRoundUseCase mGetGameRoundUseCase;
    private AnswerWordUseCase mAnswerWordUseCase;
    private SaveDurationUseCase mSaveDurationUseCase;
    private UsedWordMapper mUsedWordMapper = new UsedWordMapper();
    private GamePlayView mView;
    /**
     * Null until the first load succeeds. answerWord and resumeGame check for that, while the
     * ticker and showWords assume the round is set.
     */
    private GameRound mGameRound;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCounting;
    private Runnable mCounter = new Runnable() {
        @Override
        public void run() {
            // The duration lives in the round's Info object, so the value saved later is whatever
            // this ticker has reached.
            GameRound.Info info = mGameRound.getInfo();
            info.setDuration(info.getDuration() + 1);
            mView.showDuration(info.getDuration());
            // Reposts itself, so it keeps ticking until stopCounting removes the pending post; the
            // first tick comes one second after startCounting.
            mHandler.postDelayed(this, 1000);
        }
    };

    @Inject
    public GamePlayPresenter(UseCaseExecutor executor,
                             GetGameRoundUseCase getGameRoundUseCase,
                             AnswerWordUseCase answerWordUseCase,
                             SaveDurationUseCase saveDurationUseCase) {
        mExecutor = executor;
        mGetGameRoundUseCase = getGameRoundUseCase;
        mAnswerWordUseCase = answerWordUseCase;
        mSaveDurationUseCase = saveDurationUseCase;
    }

    public void setView(GamePlayView view) {
        mView = view;
    }

    public GameRound getGameRound() {
        return mGameRound;
    }

    public void loadGameRound(int gid) {
        // Stopped first so the ticker cannot tick the previous round while the new one loads; it
        // restarts only if the new round is unfinished.
        stopCounting();
        mView.showLoading(true);
        mGetGameRoundUseCase.setParams(new GetGameRoundUseCase.Params(gid));
        mExecutor.execute(mGetGameRoundUseCase, new UseCase.Callback<GetGameRoundUseCase.Result>() {
            @Override
            public void onSuccess(GetGameRoundUseCase.Result result) {
                mGameRound = result.getGameRound();
                mView.showLetterGrid(mGameRound.getGrid());
                showWords();
                mView.showDuration(mGameRound.getInfo().getDuration());
                mView.showLoading(false);
                mView.doneLoadingContent();
                // A finished round keeps its stored duration and gets no ticker.
                if (mGameRound.isFinished()) {
                    mView.setGameAsAlreadyFinished();
                } else {
                    startCounting();
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.showLoading(false);
            }
        });
    }

    public void pauseGame() {
        // Saves only while the ticker runs, so pausing an unloaded or finished round writes
        // nothing, and a second pause does nothing.
        if (mCounting) {
            stopCounting();
            saveDuration(new UseCase.Callback<UseCase.Result>() {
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

    public void resumeGame() {
        // Unloaded and finished rounds do not resume; the guard in startCounting stops a repeated
        // call from posting a second ticker.
        if (mGameRound != null && !mGameRound.isFinished()) {
            startCounting();
        }
    }

    /**
     * Letters of the selection as the grid holds them, from its first cell to its last.
     */
    public void answerWord(String answerStr, GameRound.AnswerLine answerLine) {
        // A drag may run either way over a word, so the reverse is matched too. Dragging right to
        // left over c, a, t yields "tac", whose reverse "cat" matches.
        String reversed = new StringBuilder(answerStr).reverse().toString();
        GameRound.UsedWord found = null;
        if (mGameRound != null) {
            for (GameRound.UsedWord usedWord : mGameRound.getUsedWords()) {
                // The first unanswered match wins, so a word listed twice is found one copy at a
                // time, and a word already found gives no second hit.
                if (!usedWord.isAnswered()
                        && (usedWord.getString().equals(answerStr) || usedWord.getString().equals(reversed))) {
                    found = usedWord;
                    break;
                }
            }
        }
        if (found == null) {
            // A miss is reported with id -1, and nothing is persisted.
            mView.wordAnswered(false, -1);
            return;
        }

        final GameRound.UsedWord usedWord = found;
        // The same use case instance serves every answer, with its params replaced each time.
        mAnswerWordUseCase.setParams(new AnswerWordUseCase.Params(usedWord, answerLine));
        mExecutor.execute(mAnswerWordUseCase, new UseCase.Callback<UseCase.Result>() {
            @Override
            public void onSuccess(UseCase.Result result) {
                mView.wordAnswered(true, usedWord.getId());
                showWords();
                // Checked after the answer use case succeeds. On the last word the ticker stops
                // and the final duration is saved before the finish screen appears.
                if (mGameRound.isFinished()) {
                    stopCounting();
                    saveDuration(new UseCase.Callback<UseCase.Result>() {
                        @Override
                        public void onSuccess(UseCase.Result result) {
                            mView.showFinishGame();
                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            // Shown on failure too, so a save error does not leave the player on a
                            // finished board.
                            mView.showFinishGame();
                        }
                    });
                }
            }

            @Override
            public void onError(Exception e) {
                e.printStackTrace();
                mView.wordAnswered(false, -1);
            }
        });
    }

    private void showWords() {
        // Sends the total word count, the answered count and all words mapped to view models, in
        // that order.
        mView.showWordsCount(mGameRound.getUsedWords().size());
        mView.showAnsweredWordsCount(mGameRound.getAnsweredWordsCount());
        mView.showUsedWords(mUsedWordMapper.map(mGameRound.getUsedWords()));
    }

    private void startCounting() {
        // The flag prevents a second post of mCounter, which would make the duration climb twice a
        // second.
        if (!mCounting) {
            mCounting = true;
            mHandler.postDelayed(mCounter, 1000);
        }
    }

    private void stopCounting() {
        mCounting = false;
        // With no tick pending, this only clears the flag.
        mHandler.removeCallbacks(mCounter);
    }

    private void saveDuration(UseCase.Callback<UseCase.Result> callback) {
        // Reads the id and duration at call time, so the saved value is the count at that moment.
        mSaveDurationUseCase.setParams(new SaveDurationUseCase.Params(
                mGameRound.getInfo().getId(), mGameRound.getInfo().getDuration()));
        mExecutor.execute(mSaveDurationUseCase, callback);
    }
}
