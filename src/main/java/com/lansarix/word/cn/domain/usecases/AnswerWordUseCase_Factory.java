/*
 * Creates a new AnswerWordUseCase on each get. A GameRoundDataSource from the provider goes to the
 * constructor, and the members injector then runs on the new object. Fields filled by member
 * injection are therefore unset while the constructor runs.
 */
package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerWordUseCase_Factory implements Factory<AnswerWordUseCase> {
  private final MembersInjector<AnswerWordUseCase> answerWordUseCaseMembersInjector;
  private final Provider<GameRoundDataSource> dataSourceProvider;

  public AnswerWordUseCase_Factory(
      MembersInjector<AnswerWordUseCase> answerWordUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    // These asserts are only checked with assertions enabled; otherwise a null is first noticed
    // inside get.
    assert answerWordUseCaseMembersInjector != null;
    this.answerWordUseCaseMembersInjector = answerWordUseCaseMembersInjector;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public AnswerWordUseCase get() {
    // injectMembers returns the same instance it was given, after the injector has filled its
    // injectable members.
    return MembersInjectors.injectMembers(
        answerWordUseCaseMembersInjector, new AnswerWordUseCase(dataSourceProvider.get()));
  }

  public static Factory<AnswerWordUseCase> create(
      MembersInjector<AnswerWordUseCase> answerWordUseCaseMembersInjector,
      Provider<GameRoundDataSource> dataSourceProvider) {
    return new AnswerWordUseCase_Factory(answerWordUseCaseMembersInjector, dataSourceProvider);
  }
}
