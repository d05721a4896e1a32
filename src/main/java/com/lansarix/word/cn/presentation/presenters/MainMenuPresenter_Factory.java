/*
 * Builds MainMenuPresenter instances for Dagger in two steps: constructor injection with the
 * executor and the four menu use cases, then member injection of the fields marked @Inject. The
 * members injector and the five providers are held for the factory's life and queried anew on each
 * get, so every call returns a fresh, fully injected presenter.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.domain.usecases.BuildGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.ClearGameRoundsUseCase;
import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundInfosUseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainMenuPresenter_Factory implements Factory<MainMenuPresenter> {
  private final MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector;

  private final Provider<UseCaseExecutor> executorProvider;

  private final Provider<BuildGameRoundUseCase> buildGameRoundUseCaseProvider;

  private final Provider<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseProvider;

  private final Provider<ClearGameRoundsUseCase> clearGameRoundsUseCaseProvider;

  private final Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider;

  public MainMenuPresenter_Factory(
      MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector,
      Provider<UseCaseExecutor> executorProvider,
      Provider<BuildGameRoundUseCase> buildGameRoundUseCaseProvider,
      Provider<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseProvider,
      Provider<ClearGameRoundsUseCase> clearGameRoundsUseCaseProvider,
      Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider) {
    // Each assert rejects a null argument only when assertions are enabled at runtime; without
    // them a null is stored and surfaces as an exception in get.
    assert mainMenuPresenterMembersInjector != null;
    this.mainMenuPresenterMembersInjector = mainMenuPresenterMembersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert buildGameRoundUseCaseProvider != null;
    this.buildGameRoundUseCaseProvider = buildGameRoundUseCaseProvider;
    assert getGameRoundInfosUseCaseProvider != null;
    this.getGameRoundInfosUseCaseProvider = getGameRoundInfosUseCaseProvider;
    assert clearGameRoundsUseCaseProvider != null;
    this.clearGameRoundsUseCaseProvider = clearGameRoundsUseCaseProvider;
    assert deleteGameRoundUseCaseProvider != null;
    this.deleteGameRoundUseCaseProvider = deleteGameRoundUseCaseProvider;
  }

  @Override
  public MainMenuPresenter get() {
    // Construction comes first and member injection second, so injected fields are null while the
    // MainMenuPresenter constructor runs; MembersInjectors.injectMembers applies the injector to
    // the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        mainMenuPresenterMembersInjector,
        new MainMenuPresenter(
            executorProvider.get(),
            buildGameRoundUseCaseProvider.get(),
            getGameRoundInfosUseCaseProvider.get(),
            clearGameRoundsUseCaseProvider.get(),
            deleteGameRoundUseCaseProvider.get()));
  }

  /**
   * Static form of the constructor; parameter order is the injector followed by the same providers
   * in constructor order.
   */
  public static Factory<MainMenuPresenter> create(
      MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector,
      Provider<UseCaseExecutor> executorProvider,
      Provider<BuildGameRoundUseCase> buildGameRoundUseCaseProvider,
      Provider<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseProvider,
      Provider<ClearGameRoundsUseCase> clearGameRoundsUseCaseProvider,
      Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider) {
    return new MainMenuPresenter_Factory(
        mainMenuPresenterMembersInjector,
        executorProvider,
        buildGameRoundUseCaseProvider,
        getGameRoundInfosUseCaseProvider,
        clearGameRoundsUseCaseProvider,
        deleteGameRoundUseCaseProvider);
  }
}
