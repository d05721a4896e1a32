/*
 * Fills a MainMenuActivity's preferences and presenter fields from two providers. A dependency
 * graph supplies the providers once. injectMembers then pulls a value from each provider on every
 * call and writes it into the activity.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<MainMenuPresenter> mPresenterProvider;

  public MainMenuActivity_MembersInjector(Provider<Preferences> mPreferencesProvider, Provider<MainMenuPresenter> mPresenterProvider) {  
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as the constructor; the providers are stored, not called,
   * so nothing is built until injectMembers runs.
   */
  public static MembersInjector<MainMenuActivity> create(Provider<Preferences> mPreferencesProvider, Provider<MainMenuPresenter> mPresenterProvider) {  
      return new MainMenuActivity_MembersInjector(mPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(MainMenuActivity instance) {  
    // Rejects null before touching any provider, so a failed call leaves both providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves mPreferences unchanged; the provider is called once per
   * invocation.
   */
  public static void injectMPresenter(MainMenuActivity instance, Provider<MainMenuPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
