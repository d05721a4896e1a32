/*
 * Display operations a game screen provides: a loading indicator, a duration in seconds, the total
 * and answered word counts, a two-dimensional letter grid, the list of used words, the result of
 * each answer by used-word id, and the finished state.
 */
package com.lansarix.word.cn.presentation.views;

import com.lansarix.word.cn.presentation.model.UsedWordViewModel;

import java.util.List;

public interface GamePlayView {

    void showLoading(boolean shouldShow);

    void showDuration(int durationInSeconds);

    void showWordsCount(int count);

    void showAnsweredWordsCount(int count);

    void showFinishGame();

    void showLetterGrid(final char[][] letters);

    void showUsedWords(List<UsedWordViewModel> usedWords);

    void wordAnswered(boolean correctWord, int usedWordId);

    void setGameAsAlreadyFinished();

    void doneLoadingContent();
}
