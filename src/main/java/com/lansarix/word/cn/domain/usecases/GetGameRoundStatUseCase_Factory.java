/*
 * Builds a GetGameRoundStatUseCase each time get() is called. get() takes a GameRoundDataSource
 * from the provider, passes it to the constructor, then runs the members injector on the new
 * object and returns that same object. The factory caches nothing, so every call yields a separate
 * use case with whatever data source the provider hands out at that moment.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GetGameRoundStatUseCase_Factory implements Factory<GetGameRoundStatUseCase> {
  private final MembersInjector<GetGameRoundStatUseCase> getGameRoundStatUseCaseMembersInjector;

  private final Provider<GameRoundDataSource> dataSourceProvider;

  public GetGameRoundStatUseCase_Factory(
      MembersInjector<GetGameRoundStatUseCase> getGameRoundStatUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // These asserts only run when the JVM has assertions enabled; without them a null argument is
    // stored here and only fails later, inside get().
    assert getGameRoundStatUseCaseMembersInjector != null;
    this.getGameRoundStatUseCaseMembersInjector = getGameRoundStatUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public GetGameRoundStatUseCase get() {
    // Order matters: the data source goes in through the constructor first, then the members
    // injector fills any remaining injected members on that same instance.
    return MembersInjectors.injectMembers(
        getGameRoundStatUseCaseMembersInjector,
        new GetGameRoundStatUseCase(dataSourceProvider.get()));
  }

  public static Factory<GetGameRoundStatUseCase> create(
      MembersInjector<GetGameRoundStatUseCase> getGameRoundStatUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    return new GetGameRoundStatUseCase_Factory(
        getGameRoundStatUseCaseMembersInjector, dataSourceProvider);
  }
}
