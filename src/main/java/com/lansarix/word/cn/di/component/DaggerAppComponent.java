/*
 * Implements AppComponent by chaining Dagger providers from the context through preferences, the
 * use-case executor, the database helper, the data sources, the use cases and the presenters into
 * one members injector per activity. The Builder checks or defaults the modules, the private
 * constructor runs initialize once, and each inject call hands its activity to an injector that
 * initialize has already built. Providers wrapped in DoubleCheck return one instance per
 * component, so the context, SharedPreferences, executor, DbHelper and both data sources are
 * shared by all activities. Every other provider builds a new object on each get, so each injected
 * activity gets its own presenter and use cases.
 */
package com.lansarix.word.cn.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.config.Preferences_Factory;
import com.lansarix.word.cn.config.SoundManager;
import com.lansarix.word.cn.config.SoundManager_Factory;
import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.di.modules.AppModule;
import com.lansarix.word.cn.di.modules.AppModule_ProvideContextFactory;
import com.lansarix.word.cn.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.lansarix.word.cn.di.modules.AppModule_ProvideUseCaseExecutorFactory;
import com.lansarix.word.cn.di.modules.DataSourceModule;
import com.lansarix.word.cn.di.modules.DataSourceModule_ProvideDbHelperFactory;
import com.lansarix.word.cn.di.modules.DataSourceModule_ProvideGameRoundDataSourceFactory;
import com.lansarix.word.cn.di.modules.DataSourceModule_ProvideWordDataSourceFactory;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.data.source.WordDataSource;
import com.lansarix.word.cn.domain.usecases.AnswerWordUseCase;
import com.lansarix.word.cn.domain.usecases.AnswerWordUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.BuildGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.BuildGameRoundUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.ClearGameRoundsUseCase;
import com.lansarix.word.cn.domain.usecases.ClearGameRoundsUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.GetGameRoundInfosUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundInfosUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.GetGameRoundStatUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundStatUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.SaveDurationUseCase;
import com.lansarix.word.cn.domain.usecases.SaveDurationUseCase_Factory;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.presentation.presenters.GameOverPresenter;
import com.lansarix.word.cn.presentation.presenters.GameOverPresenter_Factory;
import com.lansarix.word.cn.presentation.presenters.GamePlayPresenter;
import com.lansarix.word.cn.presentation.presenters.GamePlayPresenter_Factory;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter_Factory;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.CasualSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.CasualSelectedActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.ChangeSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.ChangeSelectedActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.FinishActivity;
import com.lansarix.word.cn.presentation.ui.activity.FinishActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.FullscreenActivity;
import com.lansarix.word.cn.presentation.ui.activity.FullscreenActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.GamePlayActivity;
import com.lansarix.word.cn.presentation.ui.activity.GamePlayActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.MainMenuActivity;
import com.lansarix.word.cn.presentation.ui.activity.MainMenuActivity_MembersInjector;
import com.lansarix.word.cn.presentation.ui.activity.SelectedCustomPassActivity;
import com.lansarix.word.cn.presentation.ui.activity.SelectedCustomPassActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Wrapped in DoubleCheck below, so every consumer in this component receives the same context
   * object.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Unscoped: each get builds a new Preferences from the shared context and SharedPreferences, so
   * two injected activities hold different Preferences objects over the same underlying storage.
   */
  private Provider<Preferences> preferencesProvider;

  private Provider<UseCaseExecutor> provideUseCaseExecutorProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  /**
   * Held once per component, and every game-round use case below is built on this single instance.
   */
  private Provider<GameRoundDataSource> provideGameRoundDataSourceProvider;

  private Provider<GetGameRoundUseCase> getGameRoundUseCaseProvider;

  private Provider<AnswerWordUseCase> answerWordUseCaseProvider;

  private Provider<SaveDurationUseCase> saveDurationUseCaseProvider;

  /**
   * Unscoped: each GamePlayActivity injection gets a fresh presenter with fresh use cases, though
   * they share the one executor and game-round data source.
   */
  private Provider<GamePlayPresenter> gamePlayPresenterProvider;

  private Provider<SoundManager> soundManagerProvider;

  private MembersInjector<GamePlayActivity> gamePlayActivityMembersInjector;

  /**
   * Passed to the MainMenuPresenter factory, so each presenter it builds also receives Preferences
   * through field injection after its constructor runs.
   */
  private MembersInjector<MainMenuPresenter> mainMenuPresenterMembersInjector;

  private Provider<WordDataSource> provideWordDataSourceProvider;

  private Provider<BuildGameRoundUseCase> buildGameRoundUseCaseProvider;

  private Provider<GetGameRoundInfosUseCase> getGameRoundInfosUseCaseProvider;

  private Provider<ClearGameRoundsUseCase> clearGameRoundsUseCaseProvider;

  private Provider<DeleteGameRoundUseCase> deleteGameRoundUseCaseProvider;

  /**
   * Shared by the main menu, custom pass, change-selected and casual-selected injectors, but
   * because it is unscoped each of those activities gets its own presenter.
   */
  private Provider<MainMenuPresenter> mainMenuPresenterProvider;

  private MembersInjector<MainMenuActivity> mainMenuActivityMembersInjector;

  private MembersInjector<SelectedCustomPassActivity> selectedCustomPassActivityMembersInjector;

  private MembersInjector<ChangeSelectedActivity> changeSelectedActivityMembersInjector;

  private MembersInjector<CasualSelectedActivity> casualSelectedActivityMembersInjector;

  private Provider<GetGameRoundStatUseCase> getGameRoundStatUseCaseProvider;

  private Provider<GameOverPresenter> gameOverPresenterProvider;

  private MembersInjector<FinishActivity> finishActivityMembersInjector;

  private MembersInjector<FullscreenActivity> fullscreenActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked appModule and
   * defaulted dataSourceModule; the assert runs only when assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory keeps the provider objects it is given. A provider field
   * must therefore be assigned before any later factory uses it, or that factory would hold null.
   * For example, the context provider is set first because the SharedPreferences, Preferences,
   * DbHelper, word data source and SoundManager factories all take it.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first value behind double-checked locking, so AppModule's context
    // method runs at most once per component, even with concurrent callers.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            AppModule_ProvideSharedPreferencesFactory.create(
                builder.appModule, provideContextProvider));

    this.preferencesProvider =
        Preferences_Factory.create(provideContextProvider, provideSharedPreferencesProvider);

    this.provideUseCaseExecutorProvider =
        DoubleCheck.provider(AppModule_ProvideUseCaseExecutorFactory.create(builder.appModule));

    // DbHelper is cached here, so the single game-round data source built on top of it always sees
    // one helper.
    this.provideDbHelperProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideDbHelperFactory.create(
                builder.dataSourceModule, provideContextProvider));

    this.provideGameRoundDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideGameRoundDataSourceFactory.create(
                builder.dataSourceModule, provideDbHelperProvider));

    // The noOp members injectors give the use cases no field injection, so everything they depend
    // on arrives through their constructors.
    this.getGameRoundUseCaseProvider =
        GetGameRoundUseCase_Factory.create(
            MembersInjectors.<GetGameRoundUseCase>noOp(), provideGameRoundDataSourceProvider);

    this.answerWordUseCaseProvider =
        AnswerWordUseCase_Factory.create(
            MembersInjectors.<AnswerWordUseCase>noOp(), provideGameRoundDataSourceProvider);

    this.saveDurationUseCaseProvider =
        SaveDurationUseCase_Factory.create(
            MembersInjectors.<SaveDurationUseCase>noOp(), provideGameRoundDataSourceProvider);

    this.gamePlayPresenterProvider =
        GamePlayPresenter_Factory.create(
            provideUseCaseExecutorProvider,
            getGameRoundUseCaseProvider,
            answerWordUseCaseProvider,
            saveDurationUseCaseProvider);

    // SoundManager is unscoped like Preferences, so it is rebuilt on every GamePlayActivity
    // injection.
    this.soundManagerProvider = SoundManager_Factory.create(provideContextProvider, preferencesProvider);

    // GamePlayActivity is the only activity whose injector also takes a SoundManager provider.
    this.gamePlayActivityMembersInjector =
        GamePlayActivity_MembersInjector.create(preferencesProvider, gamePlayPresenterProvider, soundManagerProvider);

    // Built before mainMenuPresenterProvider because that factory takes this injector as its first
    // argument.
    this.mainMenuPresenterMembersInjector =
        MainMenuPresenter_MembersInjector.create(preferencesProvider);

    // Unlike the game-round data source, which is built over DbHelper, the word data source is
    // built directly from the context and cached once per component.
    this.provideWordDataSourceProvider =
        DoubleCheck.provider(
            DataSourceModule_ProvideWordDataSourceFactory.create(
                builder.dataSourceModule, provideContextProvider));

    // BuildGameRoundUseCase is the only use case here that takes both data sources.
    this.buildGameRoundUseCaseProvider =
        BuildGameRoundUseCase_Factory.create(
            MembersInjectors.<BuildGameRoundUseCase>noOp(),
            provideGameRoundDataSourceProvider,
            provideWordDataSourceProvider);

    this.getGameRoundInfosUseCaseProvider =
        GetGameRoundInfosUseCase_Factory.create(
            MembersInjectors.<GetGameRoundInfosUseCase>noOp(), provideGameRoundDataSourceProvider);

    this.clearGameRoundsUseCaseProvider =
        ClearGameRoundsUseCase_Factory.create(
            MembersInjectors.<ClearGameRoundsUseCase>noOp(), provideGameRoundDataSourceProvider);

    this.deleteGameRoundUseCaseProvider =
        DeleteGameRoundUseCase_Factory.create(
            MembersInjectors.<DeleteGameRoundUseCase>noOp(), provideGameRoundDataSourceProvider);

    // The main menu presenter combines the round-building, listing, clearing and deleting use
    // cases with the shared executor. Its members injector is applied after construction.
    this.mainMenuPresenterProvider =
        MainMenuPresenter_Factory.create(
            mainMenuPresenterMembersInjector,
            provideUseCaseExecutorProvider,
            buildGameRoundUseCaseProvider,
            getGameRoundInfosUseCaseProvider,
            clearGameRoundsUseCaseProvider,
            deleteGameRoundUseCaseProvider);

    this.mainMenuActivityMembersInjector =
        MainMenuActivity_MembersInjector.create(preferencesProvider, mainMenuPresenterProvider);

    // This injector and the next two receive exactly the same providers as the main menu activity.
    this.selectedCustomPassActivityMembersInjector =
            SelectedCustomPassActivity_MembersInjector.create(preferencesProvider, mainMenuPresenterProvider);

    this.changeSelectedActivityMembersInjector =
            ChangeSelectedActivity_MembersInjector.create(preferencesProvider, mainMenuPresenterProvider);

    this.casualSelectedActivityMembersInjector =
            CasualSelectedActivity_MembersInjector.create(preferencesProvider, mainMenuPresenterProvider);

    // GetGameRoundStatUseCase is consumed only by the game-over presenter, so it is created
    // immediately before that presenter.
    this.getGameRoundStatUseCaseProvider =
        GetGameRoundStatUseCase_Factory.create(
            MembersInjectors.<GetGameRoundStatUseCase>noOp(), provideGameRoundDataSourceProvider);

    // Reuses deleteGameRoundUseCaseProvider, but since that provider is unscoped, the game-over
    // and main menu presenters still receive separate DeleteGameRoundUseCase instances.
    this.gameOverPresenterProvider =
        GameOverPresenter_Factory.create(
            provideUseCaseExecutorProvider,
            getGameRoundStatUseCaseProvider,
            deleteGameRoundUseCaseProvider);

    // FinishActivity receives the game-over presenter rather than the main menu one.
    this.finishActivityMembersInjector = FinishActivity_MembersInjector.create(preferencesProvider, gameOverPresenterProvider);

    // FullscreenActivity receives only Preferences and no presenter.
    this.fullscreenActivityMembersInjector = FullscreenActivity_MembersInjector.create(preferencesProvider);
  }

  @Override
  public void inject(GamePlayActivity target) {
    // Each inject delegates to an injector prepared in initialize. No wiring happens here, but
    // unscoped dependencies such as presenters are constructed during this call.
    gamePlayActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainMenuActivity mainMenuActivity) {
    mainMenuActivityMembersInjector.injectMembers(mainMenuActivity);
  }

  @Override
  public void inject(SelectedCustomPassActivity selectedCustomPassActivity) {
    selectedCustomPassActivityMembersInjector.injectMembers(selectedCustomPassActivity);
  }

  @Override
  public void inject(ChangeSelectedActivity changeSelectedActivity) {
    changeSelectedActivityMembersInjector.injectMembers(changeSelectedActivity);
  }

  @Override
  public void inject(CasualSelectedActivity casualSelectedActivity) {
    casualSelectedActivityMembersInjector.injectMembers(casualSelectedActivity);
  }

  @Override
  public void inject(FinishActivity finishActivity) {
    finishActivityMembersInjector.injectMembers(finishActivity);
  }

  @Override
  public void inject(FullscreenActivity fullscreenActivity) {
    fullscreenActivityMembersInjector.injectMembers(fullscreenActivity);
  }

  /**
   * Collects the modules before the component is built. The fields stay private, so build is the
   * only way to a component.
   */
  public static final class Builder {
    private AppModule appModule;

    private DataSourceModule dataSourceModule;

    private Builder() {}

    /**
     * AppModule has no default and must be supplied, or build throws IllegalStateException naming
     * it. DataSourceModule falls back to a new instance, so callers set it only to replace those
     * bindings.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call rather than later inside build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      // Setting this replaces the default DataSourceModule that build would otherwise create.
      // Returning this allows chaining before build.
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }
  }
}
