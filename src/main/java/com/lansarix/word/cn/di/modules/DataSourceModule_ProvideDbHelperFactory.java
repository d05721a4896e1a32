/*
 * Dagger factory for DbHelper: each get takes a Context from its provider and calls
 * DataSourceModule.provideDbHelper, which builds a new DbHelper every time. The factory caches
 * nothing itself.
 */
package com.lansarix.word.cn.di.modules;

import android.content.Context;

import com.lansarix.word.cn.data.sqlite.DbHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a DbHelper from the module, using a Context taken from its provider on each get().
 */
public final class DataSourceModule_ProvideDbHelperFactory implements Factory<DbHelper> {
  private final DataSourceModule module;
  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideDbHelperFactory(
      DataSourceModule module, Provider<Context> contextProvider) {
    // Neither argument may be null; the assert lines check this only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbHelper get() {
    // A null result throws with the message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideDbHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DbHelper> create(
      DataSourceModule module, Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideDbHelperFactory(module, contextProvider);
  }

  /** Proxies {@link DataSourceModule#provideDbHelper(Context)}. */
  public static DbHelper proxyProvideDbHelper(DataSourceModule instance, Context context) {
    // Builds directly from the given Context, with no null check.
    return instance.provideDbHelper(context);
  }
}
