/*
 * Converts domain used words into view models for the play screen and back, copying the id, text,
 * start cell, answered flag and answer line.
 */
package com.lansarix.word.cn.presentation.model;

import com.lansarix.word.cn.commons.Mapper;
import com.lansarix.word.cn.domain.model.GameRound;

public class UsedWordMapper extends Mapper<GameRound.UsedWord, UsedWordViewModel> {

    @Override
    public UsedWordViewModel map(GameRound.UsedWord usedWord) {
        return new UsedWordViewModel(usedWord.getId(), usedWord.getString(),
                usedWord.getStartRow(), usedWord.getStartCol(),
                usedWord.isAnswered(), usedWord.getAnswerLine());
    }

    @Override
    public GameRound.UsedWord revMap(UsedWordViewModel viewModel) {
        // The reverse path builds a new UsedWord from the constructor's four values and sets the
        // other two afterwards, so a round trip keeps all six.
        GameRound.UsedWord usedWord = new GameRound.UsedWord(viewModel.getId(), viewModel.getString(),
                viewModel.getStartRow(), viewModel.getStartCol());
        usedWord.setAnswered(viewModel.isAnswered());
        usedWord.setAnswerLine(viewModel.getAnswerLine());
        return usedWord;
    }
}
