/*
 * Creates a new ClearGameRoundsUseCase on each get. The constructor receives a GameRoundDataSource
 * taken from the provider at that moment. The members injector then runs on the new object, and
 * the injected instance is returned.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ClearGameRoundsUseCase_Factory implements Factory<ClearGameRoundsUseCase> {
  private final MembersInjector<ClearGameRoundsUseCase> clearGameRoundsUseCaseMembersInjector;
  private final Provider<GameRoundDataSource> dataSourceProvider;

  public ClearGameRoundsUseCase_Factory(
      MembersInjector<ClearGameRoundsUseCase> clearGameRoundsUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // With assertions disabled these checks vanish, and a null injector or provider only fails
    // when get runs.
    assert clearGameRoundsUseCaseMembersInjector != null;
    this.clearGameRoundsUseCaseMembersInjector = clearGameRoundsUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ClearGameRoundsUseCase get() {
    // Construction comes first and member injection second, so injected fields are not yet set
    // inside the constructor.
    return MembersInjectors.injectMembers(
        clearGameRoundsUseCaseMembersInjector, new ClearGameRoundsUseCase(dataSourceProvider.get()));
  }

  public static Factory<ClearGameRoundsUseCase> create(
      MembersInjector<ClearGameRoundsUseCase> clearGameRoundsUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // No dependency is resolved here. Every lookup waits for get.
    return new ClearGameRoundsUseCase_Factory(clearGameRoundsUseCaseMembersInjector, dataSourceProvider);
  }
}
