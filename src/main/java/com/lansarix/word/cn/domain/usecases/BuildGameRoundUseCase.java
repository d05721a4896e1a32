/*
 * Builds and stores a new round. execute collects the word strings for the requested types and
 * lets StringListGridGenerator place them in an empty grid with the requested count and size. It
 * then fills the remaining cells with random letters and saves the result. The generator's list of
 * placed words with their start cells becomes the round's word list, and saving gives the round
 * and its words their ids before the round is returned.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.commons.Util;
import com.lansarix.word.cn.commons.generator.StringListGridGenerator;
import com.lansarix.word.cn.domain.data.mapper.EventTypeMap;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.data.source.WordDataSource;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.model.SuggestWordBean;
import com.lansarix.word.cn.domain.model.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new round from the words of the given types: places them in the grid, fills the other
 * cells with random letters and saves the round.
 */
public class BuildGameRoundUseCase extends UseCase<BuildGameRoundUseCase.Params, GetGameRoundUseCase.Result> {

    private GameRoundDataSource mGameRoundDataSource;
    private WordDataSource mWordDataSource;

    public BuildGameRoundUseCase(GameRoundDataSource gameRoundDataSource, WordDataSource wordDataSource) {
        mGameRoundDataSource = gameRoundDataSource;
        mWordDataSource = wordDataSource;
    }

    @Override
    protected GetGameRoundUseCase.Result execute() throws Exception {
        final Params p = getParams();
        // Filled from inside the callback; it stays empty if the callback never runs.
        final List<String> words = new ArrayList<>();
        // WordXmlDataSource calls back synchronously, and not at all when it fails.
        mWordDataSource.getWords(p.mType_a, p.mType_b, new WordDataSource.Callback() {
            @Override
            public void onWordsLoaded(List<Word> wordList) {
                for (Word word : wordList) {
                    words.add(word.getString());
                }
            }
        });

        // A new char array holds '\0' in every cell, the mark for an empty cell below.
        char[][] grid = new char[p.mRowCount][p.mColCount];
        StringListGridGenerator generator = new StringListGridGenerator();
        List<String> usedStrings = generator.setGrid(words, grid, p.mWordsNumber, p.mWordSize);
        // With nothing placed, the round is not saved and the use case fails with this exception.
        if (usedStrings.isEmpty()) {
            throw new IllegalStateException("No word placed for type_a=" + p.mType_a + " type_b=" + p.mType_b);
        }

        // Filler letters follow the case of the first placed word: "Cat" gives 'A', so a random
        // value with remainder 3 gives 'D'; "cat" gives 'a' and so 'd'.
        char firstLetter = Character.isUpperCase(usedStrings.get(0).charAt(0)) ? 'A' : 'a';
        for (char[] row : grid) {
            for (int j = 0; j < row.length; j++) {
                if (row[j] == '\0') {
                    row[j] = (char) (firstLetter + Util.getRandomInt() % 26);
                }
            }
        }

        // A grade round is named from processTypeMap; otherwise type_b "3" gives "Casual 3".
        String name = p.mType_a != null ? EventTypeMap.processTypeMap.get(p.mType_a) : "Casual " + p.mType_b;
        // Id and duration start at 0; the word count is the number of strings actually placed.
        GameRound.Info info = new GameRound.Info(0, name, 0, p.mRowCount, p.mColCount, usedStrings.size());
        GameRound gameRound = new GameRound(info, grid, p.mType_a, p.mType_b, p.mHide);
        for (SuggestWordBean bean : generator.getSuggestWordBeanList()) {
            gameRound.addUsedWord(new GameRound.UsedWord(0, bean.getWord(), bean.getRow(), bean.getCol()));
        }
        // Saving sets the round's id and each word's id, so the returned round can be updated
        // later.
        mGameRoundDataSource.saveGameRound(gameRound);
        return new GetGameRoundUseCase.Result(gameRound);
    }

    public static class Params extends UseCase.Params {
        final int mRowCount;
        final int mColCount;
        final String mType_a;
        final String mType_b;
        final boolean mHide;
        final int mWordSize;
        final int mWordsNumber;

        public Params(int rowCount, int colCount, String type_a, String type_b, boolean hide, int wordSize, int wordsNumber) {
            mRowCount = rowCount;
            mColCount = colCount;
            mType_a = type_a;
            mType_b = type_b;
            mHide = hide;
            mWordSize = wordSize;
            mWordsNumber = wordsNumber;
        }
    }
}
