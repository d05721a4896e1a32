/*
 * Dagger factory that builds a GameRoundSQLiteDataSource from the DbHelper supplied by an injected
 * provider.
 */
package com.lansarix.word.cn.data.sqlite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameRoundSQLiteDataSource_Factory implements Factory<GameRoundSQLiteDataSource> {
  private final Provider<DbHelper> helperProvider;

  public GameRoundSQLiteDataSource_Factory(Provider<DbHelper> helperProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public GameRoundSQLiteDataSource get() {
    // The provider is asked on each call, so every get builds a new data source.
    return new GameRoundSQLiteDataSource(helperProvider.get());
  }

  public static Factory<GameRoundSQLiteDataSource> create(Provider<DbHelper> helperProvider) {
    return new GameRoundSQLiteDataSource_Factory(helperProvider);
  }
}
