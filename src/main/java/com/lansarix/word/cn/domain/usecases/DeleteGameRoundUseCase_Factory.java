/*
 * Creates a new DeleteGameRoundUseCase on each get. It takes a GameRoundDataSource from the
 * provider, passes it to the constructor, then applies the members injector before returning the
 * same instance. Whether use cases share one data source depends on that provider.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DeleteGameRoundUseCase_Factory implements Factory<DeleteGameRoundUseCase> {
  private final MembersInjector<DeleteGameRoundUseCase> deleteGameRoundUseCaseMembersInjector;
  private final Provider<GameRoundDataSource> dataSourceProvider;

  public DeleteGameRoundUseCase_Factory(
      MembersInjector<DeleteGameRoundUseCase> deleteGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // These asserts only run with assertions enabled.
    assert deleteGameRoundUseCaseMembersInjector != null;
    this.deleteGameRoundUseCaseMembersInjector = deleteGameRoundUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public DeleteGameRoundUseCase get() {
    // The provider is called first, so an exception there stops construction before the use case
    // exists.
    return MembersInjectors.injectMembers(
        deleteGameRoundUseCaseMembersInjector, new DeleteGameRoundUseCase(dataSourceProvider.get()));
  }

  public static Factory<DeleteGameRoundUseCase> create(
      MembersInjector<DeleteGameRoundUseCase> deleteGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // create stores its arguments as given and resolves nothing until get is called.
    return new DeleteGameRoundUseCase_Factory(deleteGameRoundUseCaseMembersInjector, dataSourceProvider);
  }
}
