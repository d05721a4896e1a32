/*
 * Builds GamePlayPresenter instances for Dagger from four providers: the use-case executor and the
 * use cases that load a round, check an answered word and save the duration. The providers are
 * stored once at construction and queried again on every get, so each call yields a new presenter
 * built from whatever each provider returns at that moment.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.domain.usecases.AnswerWordUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.SaveDurationUseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GamePlayPresenter_Factory implements Factory<GamePlayPresenter> {
  private final Provider<UseCaseExecutor> executorProvider;

  private final Provider<GetGameRoundUseCase> getGameRoundUseCaseProvider;

  private final Provider<AnswerWordUseCase> answerWordUseCaseProvider;

  private final Provider<SaveDurationUseCase> saveDurationUseCaseProvider;

  public GamePlayPresenter_Factory(
      Provider<UseCaseExecutor> executorProvider,
      Provider<GetGameRoundUseCase> getGameRoundUseCaseProvider,
      Provider<AnswerWordUseCase> answerWordUseCaseProvider,
      Provider<SaveDurationUseCase> saveDurationUseCaseProvider) {
    // These asserts reject a null provider only when the JVM runs with assertions enabled;
    // otherwise the null is stored and only fails once get calls it.
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert getGameRoundUseCaseProvider != null;
    this.getGameRoundUseCaseProvider = getGameRoundUseCaseProvider;
    assert answerWordUseCaseProvider != null;
    this.answerWordUseCaseProvider = answerWordUseCaseProvider;
    assert saveDurationUseCaseProvider != null;
    this.saveDurationUseCaseProvider = saveDurationUseCaseProvider;
  }

  @Override
  public GamePlayPresenter get() {
    // Argument order must match the GamePlayPresenter constructor: executor, round loader, answer
    // checker, duration saver.
    return new GamePlayPresenter(
        executorProvider.get(),
        getGameRoundUseCaseProvider.get(),
        answerWordUseCaseProvider.get(),
        saveDurationUseCaseProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returned as the Factory interface.
   */
  public static Factory<GamePlayPresenter> create(
      Provider<UseCaseExecutor> executorProvider,
      Provider<GetGameRoundUseCase> getGameRoundUseCaseProvider,
      Provider<AnswerWordUseCase> answerWordUseCaseProvider,
      Provider<SaveDurationUseCase> saveDurationUseCaseProvider) {
    return new GamePlayPresenter_Factory(
        executorProvider,
        getGameRoundUseCaseProvider,
        answerWordUseCaseProvider,
        saveDurationUseCaseProvider);
  }
}
