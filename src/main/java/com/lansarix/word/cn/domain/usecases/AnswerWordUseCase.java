/*
 * Records a found word: execute changes the given UsedWord and then stores it through the data
 * source.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRound;

/**
 * Marks a word as answered with the line it was found on, and stores it.
 */
public class AnswerWordUseCase extends UseCase<AnswerWordUseCase.Params, UseCase.Result> {

    private GameRoundDataSource mDataSource;

    public AnswerWordUseCase(GameRoundDataSource dataSource) {
        mDataSource = dataSource;
    }

    @Override
    protected Result execute() {
        GameRound.UsedWord usedWord = getParams().mUsedWord;
        // The caller's own UsedWord is changed, so the round that holds it counts the answer at
        // once.
        usedWord.setAnswered(true);
        usedWord.setAnswerLine(getParams().mAnswerLine);
        // The update finds the row by the word's id, so the word must come from a saved or loaded
        // round.
        mDataSource.markWordAsAnswered(usedWord);
        return new Result();
    }

    public static class Params extends UseCase.Params {
        final GameRound.UsedWord mUsedWord;
        final GameRound.AnswerLine mAnswerLine;

        public Params(GameRound.UsedWord usedWord, GameRound.AnswerLine answerLine) {
            mUsedWord = usedWord;
            mAnswerLine = answerLine;
        }
    }
}
