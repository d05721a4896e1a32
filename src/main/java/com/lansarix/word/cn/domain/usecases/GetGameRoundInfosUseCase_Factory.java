/*
 * Creates a new GetGameRoundInfosUseCase on each get. The constructor is given a
 * GameRoundDataSource from the provider, and the members injector then fills any injectable
 * members on the new object before it is returned.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGameRoundInfosUseCase_Factory implements Factory<GetGameRoundInfosUseCase> {
  private final MembersInjector<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseMembersInjector;
  private final Provider<GameRoundDataSource> dataSourceProvider;

  public GetGameRoundInfosUseCase_Factory(
      MembersInjector<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // These checks are active only with assertions enabled; otherwise a null argument shows up as
    // a NullPointerException inside get.
    assert getGameRoundInfosUseCaseMembersInjector != null;
    this.getGameRoundInfosUseCaseMembersInjector = getGameRoundInfosUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetGameRoundInfosUseCase get() {
    // The order is constructor first, then injectMembers, which hands back the same object rather
    // than a copy.
    return MembersInjectors.injectMembers(
        getGameRoundInfosUseCaseMembersInjector, new GetGameRoundInfosUseCase(dataSourceProvider.get()));
  }

  public static Factory<GetGameRoundInfosUseCase> create(
      MembersInjector<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // create is a plain constructor call, and dependency lookup waits for get.
    return new GetGameRoundInfosUseCase_Factory(getGameRoundInfosUseCaseMembersInjector, dataSourceProvider);
  }
}
