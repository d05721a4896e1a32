/*
 * Writes found challenge words to the complete_word table and clears that table.
 */
package com.lansarix.word.cn.data.sqlite;

import android.content.ContentValues;

import com.lansarix.word.cn.domain.data.source.CompleteWordsDataSource;
import com.lansarix.word.cn.domain.model.CompletedWord;

import javax.inject.Inject;

public class WordsCompleteChallengeDataSource implements CompleteWordsDataSource {

    private DbHelper mHelper;

    @Inject
    public WordsCompleteChallengeDataSource(DbHelper helper) {
        mHelper = helper;
    }

    @Override
    public void saveCompleteWords(CompletedWord completedWord) {
        ContentValues values = new ContentValues();
        values.put("word", completedWord.getWord());
        values.put("type", completedWord.getType());
        // Each call adds a new row; the table has no unique column, so the same word can be stored
        // twice.
        mHelper.getWritableDatabase().insert("complete_word", null, values);
    }

    @Override
    public void deleteCompleteWords() {
        // A null where clause deletes every row.
        mHelper.getWritableDatabase().delete("complete_word", null, null);
    }
}
