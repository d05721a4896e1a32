/*
 * Dagger factory that builds a WordXmlDataSource from the Context supplied by an injected
 * provider.
 */
package com.lansarix.word.cn.data.xml;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WordXmlDataSource_Factory implements Factory<WordXmlDataSource> {
  private final Provider<Context> contextProvider;

  public WordXmlDataSource_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at the first get.
    this.contextProvider = contextProvider;
  }

  @Override
  public WordXmlDataSource get() {
    // The provider is asked on each call, so every get builds a new data source.
    return new WordXmlDataSource(contextProvider.get());
  }

  public static Factory<WordXmlDataSource> create(Provider<Context> contextProvider) {
    return new WordXmlDataSource_Factory(contextProvider);
  }
}
