/*
 * Builds the WordDataSource binding. get asks the Context provider for a Context and hands it to
 * DataSourceModule.provideWordDataSource, then rejects a null result. Each get repeats both steps,
 * and no instance is kept in this class.
 */
package com.lansarix.word.cn.di.modules;

import android.content.Context;

import com.lansarix.word.cn.domain.data.source.WordDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWordDataSourceFactory implements Factory<WordDataSource> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideWordDataSourceFactory(
      DataSourceModule module, Provider<Context> contextProvider) {
    // These asserts are skipped unless assertions are enabled, so a null provider would only fail
    // when get is called.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WordDataSource get() {
    // contextProvider.get() is evaluated before the module method, and a null WordDataSource
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWordDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WordDataSource> create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideWordDataSourceFactory(module, contextProvider);
  }

  /** Proxies {@link DataSourceModule#provideWordDataSource(Context)}. */
  public static WordDataSource proxyProvideWordDataSource(
      DataSourceModule instance, Context context) {
    // Uses the Context the caller passes in and returns the module's result unchecked.
    return instance.provideWordDataSource(context);
  }
}
