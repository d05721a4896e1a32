/*
 * Holds the shared DbHelper handed in by injection and defines no queries of its own.
 */
package com.lansarix.word.cn.data.sqlite;

import javax.inject.Inject;

/**
 * Words come from WordXmlDataSource; only this constructor is used, by its factory.
 */
public class WordSQLiteDataSource {

    private DbHelper mHelper;

    @Inject
    public WordSQLiteDataSource(DbHelper helper) {
        mHelper = helper;
    }
}
