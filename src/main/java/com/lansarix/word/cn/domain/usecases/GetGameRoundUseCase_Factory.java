/*
 * Builds a GetGameRoundUseCase each time get() is called by pulling a GameRoundDataSource from its
 * provider, constructing the use case with it, and then applying the members injector to the new
 * instance. Nothing is cached here, so two get() calls return two separate objects. The static
 * create() only wraps the constructor, so callers can build the factory from the same two
 * arguments.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGameRoundUseCase_Factory implements Factory<GetGameRoundUseCase> {
  private final MembersInjector<GetGameRoundUseCase> getGameRoundUseCaseMembersInjector;

  private final Provider<GameRoundDataSource> gameRoundDataSourceProvider;

  public GetGameRoundUseCase_Factory(
      MembersInjector<GetGameRoundUseCase> getGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> gameRoundDataSourceProvider) {
    // With assertions disabled, these checks are skipped and a null provider or injector is kept
    // until get() dereferences it.
    assert getGameRoundUseCaseMembersInjector != null;
    this.getGameRoundUseCaseMembersInjector = getGameRoundUseCaseMembersInjector;
    assert gameRoundDataSourceProvider != null;
    this.gameRoundDataSourceProvider = gameRoundDataSourceProvider;
  }

  @Override
  public GetGameRoundUseCase get() {
    // The provider is queried once per call, and the injector then completes the object that the
    // constructor has just built.
    return MembersInjectors.injectMembers(
        getGameRoundUseCaseMembersInjector,
        new GetGameRoundUseCase(gameRoundDataSourceProvider.get()));
  }

  public static Factory<GetGameRoundUseCase> create(
      MembersInjector<GetGameRoundUseCase> getGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> gameRoundDataSourceProvider) {
    return new GetGameRoundUseCase_Factory(
        getGameRoundUseCaseMembersInjector, gameRoundDataSourceProvider);
  }
}
