/*
 * Supplies a fresh SaveDurationUseCase on every get() call. It fetches a GameRoundDataSource from
 * its provider, constructs the use case with it, and lets the members injector finish the instance
 * before handing it back. No instance is stored, so repeated calls never share a use case unless
 * the provider itself returns a shared data source.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SaveDurationUseCase_Factory implements Factory<SaveDurationUseCase> {
  private final MembersInjector<SaveDurationUseCase> saveDurationUseCaseMembersInjector;

  private final Provider<GameRoundDataSource> dataSourceProvider;

  public SaveDurationUseCase_Factory(
      MembersInjector<SaveDurationUseCase> saveDurationUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // These null checks take effect only when the JVM runs with assertions on; otherwise bad input
    // is stored silently.
    assert saveDurationUseCaseMembersInjector != null;
    this.saveDurationUseCaseMembersInjector = saveDurationUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SaveDurationUseCase get() {
    // Constructor injection first, member injection second, on the one object that get() then
    // returns.
    return MembersInjectors.injectMembers(
        saveDurationUseCaseMembersInjector, new SaveDurationUseCase(dataSourceProvider.get()));
  }

  public static Factory<SaveDurationUseCase> create(
      MembersInjector<SaveDurationUseCase> saveDurationUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    return new SaveDurationUseCase_Factory(saveDurationUseCaseMembersInjector, dataSourceProvider);
  }
}
