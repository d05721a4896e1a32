/*
 * Dagger module for the storage layer: one DbHelper over word_search.db, rounds stored through it,
 * and words read by WordXmlDataSource.
 */
package com.lansarix.word.cn.di.modules;

import android.content.Context;

import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.data.sqlite.GameRoundSQLiteDataSource;
import com.lansarix.word.cn.data.xml.WordXmlDataSource;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.data.source.WordDataSource;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class DataSourceModule {

    @Provides
    @Singleton
    DbHelper provideDbHelper(Context context) {
        return new DbHelper(context);
    }

    @Provides
    @Singleton
    GameRoundDataSource provideGameRoundDataSource(DbHelper dbHelper) {
        // Shares the DbHelper from provideDbHelper, so rounds and the other tables go through one
        // helper.
        return new GameRoundSQLiteDataSource(dbHelper);
    }

    @Provides
    @Singleton
    WordDataSource provideWordDataSource(Context context) {
        // Words come from WordXmlDataSource, not from DbHelper.
        return new WordXmlDataSource(context);
    }
}
