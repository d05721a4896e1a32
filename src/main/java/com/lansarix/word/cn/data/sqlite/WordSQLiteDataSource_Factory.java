/*
 * Dagger factory that builds a WordSQLiteDataSource from the DbHelper supplied by an injected
 * provider.
 */
package com.lansarix.word.cn.data.sqlite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordSQLiteDataSource_Factory implements Factory<WordSQLiteDataSource> {
  private final Provider<DbHelper> helperProvider;

  public WordSQLiteDataSource_Factory(Provider<DbHelper> helperProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public WordSQLiteDataSource get() {
    // The provider is asked on each call, so every get builds a new data source.
    return new WordSQLiteDataSource(helperProvider.get());
  }

  public static Factory<WordSQLiteDataSource> create(Provider<DbHelper> helperProvider) {
    return new WordSQLiteDataSource_Factory(helperProvider);
  }
}
