/*
 * Builds the GameRoundDataSource binding in two steps. get first pulls a DbHelper from its
 * provider, then passes it to DataSourceModule.provideGameRoundDataSource. Whether the DbHelper is
 * shared between data sources depends on how that provider is scoped, not on this class.
 */
package com.lansarix.word.cn.di.modules;

import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvideGameRoundDataSourceFactory implements Factory<GameRoundDataSource> {
  private final DataSourceModule module;
  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideGameRoundDataSourceFactory(
      DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
    // Both asserts run only with assertions enabled; if they are off, a null argument fails at the
    // first get instead.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public GameRoundDataSource get() {
    // The DbHelper is resolved before the module method runs, so any exception from that provider
    // escapes here and the module is never called.
    return Preconditions.checkNotNull(
        module.provideGameRoundDataSource(dbHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameRoundDataSource> create(
      DataSourceModule module, Provider<DbHelper> dbHelperProvider) {
    return new DataSourceModule_ProvideGameRoundDataSourceFactory(module, dbHelperProvider);
  }

  /** Proxies {@link DataSourceModule#provideGameRoundDataSource(DbHelper)}. */
  public static GameRoundDataSource proxyProvideGameRoundDataSource(
      DataSourceModule instance, DbHelper dbHelper) {
    // This path takes an explicit DbHelper and skips both the provider and the null check.
    return instance.provideGameRoundDataSource(dbHelper);
  }
}
