package com.lansarix.word.cn.domain.usecases;

import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.data.source.WordDataSource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates a new BuildGameRoundUseCase on each get from two dependencies, a GameRoundDataSource and
 * a WordDataSource. Each is fetched from its own provider and passed to the constructor. The
 * members injector then runs on the finished object, so the constructor cannot rely on
 * member-injected fields.
 */
public final class BuildGameRoundUseCase_Factory implements Factory<BuildGameRoundUseCase> {
  private final MembersInjector<BuildGameRoundUseCase> buildGameRoundUseCaseMembersInjector;
  private final Provider<GameRoundDataSource> gameRoundDataSourceProvider;
  private final Provider<WordDataSource> wordDataSourceProvider;

  public BuildGameRoundUseCase_Factory(
      MembersInjector<BuildGameRoundUseCase> buildGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> gameRoundDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider) {
    // The assert checks apply only when assertions are enabled.
    assert buildGameRoundUseCaseMembersInjector != null;
    this.buildGameRoundUseCaseMembersInjector = buildGameRoundUseCaseMembersInjector;
    assert gameRoundDataSourceProvider != null;
    this.gameRoundDataSourceProvider = gameRoundDataSourceProvider;
    assert wordDataSourceProvider != null;
    this.wordDataSourceProvider = wordDataSourceProvider;
  }

  @Override
  public BuildGameRoundUseCase get() {
    // Java evaluates the constructor arguments left to right. The game round provider is therefore
    // called before the word provider, and an exception from the first means the second is never
    // asked.
    return MembersInjectors.injectMembers(
        buildGameRoundUseCaseMembersInjector,
        new BuildGameRoundUseCase(
            gameRoundDataSourceProvider.get(), wordDataSourceProvider.get()));
  }

  public static Factory<BuildGameRoundUseCase> create(
      MembersInjector<BuildGameRoundUseCase> buildGameRoundUseCaseMembersInjector,
      Provider<GameRoundDataSource> gameRoundDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider) {
    // create only wraps the three arguments, and no dependency is resolved until get.
    return new BuildGameRoundUseCase_Factory(
        buildGameRoundUseCaseMembersInjector,
        gameRoundDataSourceProvider,
        wordDataSourceProvider);
  }
}
