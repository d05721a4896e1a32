/*
 * Factory that builds a new GameOverPresenter on each get, pulling the executor and both use cases
 * from their providers at that moment. Whether those instances are shared therefore depends on the
 * providers.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundStatUseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameOverPresenter_Factory implements Factory<GameOverPresenter> {
  private final Provider<UseCaseExecutor> executorProvider;

  private final Provider<GetGameRoundStatUseCase> getGameRoundStatUseCaseProvider;

  private final Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider;

  public GameOverPresenter_Factory(
      Provider<UseCaseExecutor> executorProvider,
      Provider<GetGameRoundStatUseCase> getGameRoundStatUseCaseProvider,
      Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider) {
    // These asserts check the providers only when the JVM runs with assertions enabled; otherwise
    // a null provider fails later, in get.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert getGameRoundStatUseCaseProvider != null;
    this.getGameRoundStatUseCaseProvider = getGameRoundStatUseCaseProvider;
    assert deleteGameRoundUseCaseProvider != null;
    this.deleteGameRoundUseCaseProvider = deleteGameRoundUseCaseProvider;
  }

  @Override
  public GameOverPresenter get() {
    return new GameOverPresenter(
        executorProvider.get(),
        getGameRoundStatUseCaseProvider.get(),
        deleteGameRoundUseCaseProvider.get());
  }

  public static Factory<GameOverPresenter> create(
      Provider<UseCaseExecutor> executorProvider,
      Provider<GetGameRoundStatUseCase> getGameRoundStatUseCaseProvider,
      Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider) {
    // A static shortcut for the constructor that returns the result as a Factory.
    return new GameOverPresenter_Factory(
        executorProvider, getGameRoundStatUseCaseProvider, deleteGameRoundUseCaseProvider);
  }
}
