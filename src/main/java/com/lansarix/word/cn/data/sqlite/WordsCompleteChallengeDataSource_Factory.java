/*
 * Dagger factory that builds a WordsCompleteChallengeDataSource from the DbHelper supplied by an
 * injected provider.
 */
package com.lansarix.word.cn.data.sqlite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordsCompleteChallengeDataSource_Factory
    implements Factory<WordsCompleteChallengeDataSource> {
  private final Provider<DbHelper> helperProvider;

  public WordsCompleteChallengeDataSource_Factory(Provider<DbHelper> helperProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // surfaces as an exception at the first get.
    assert helperProvider != null;
    this.helperProvider = helperProvider;
  }

  @Override
  public WordsCompleteChallengeDataSource get() {
    // The provider is asked on each call, so every get builds a new data source.
    return new WordsCompleteChallengeDataSource(helperProvider.get());
  }

  public static Factory<WordsCompleteChallengeDataSource> create(
      Provider<DbHelper> helperProvider) {
    return new WordsCompleteChallengeDataSource_Factory(helperProvider);
  }
}
