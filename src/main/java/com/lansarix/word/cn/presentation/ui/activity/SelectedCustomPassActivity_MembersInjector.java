/*
 * Fills a SelectedCustomPassActivity's preferences and presenter fields from two providers that
 * are set once at construction. The presenter type is MainMenuPresenter, the same as the main
 * menu's. injectMembers pulls a fresh value from each provider on every call, so whether two
 * activities share an instance depends on the providers' scoping.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectedCustomPassActivity_MembersInjector implements MembersInjector<SelectedCustomPassActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<MainMenuPresenter> mPresenterProvider;

  public SelectedCustomPassActivity_MembersInjector(Provider<Preferences> mPreferencesProvider, Provider<MainMenuPresenter> mPresenterProvider) {  
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Only stores the providers; neither is called until injection.
   */
  public static MembersInjector<SelectedCustomPassActivity> create(Provider<Preferences> mPreferencesProvider, Provider<MainMenuPresenter> mPresenterProvider) {  
      return new SelectedCustomPassActivity_MembersInjector(mPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SelectedCustomPassActivity instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPreferences = mPreferencesProvider.get();
    // Preferences are assigned before the presenter; any failure in the presenter provider leaves
    // mPreferences already set.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Replaces only mPresenter, leaving mPreferences as it was.
   */
  public static void injectMPresenter(SelectedCustomPassActivity instance, Provider<MainMenuPresenter> mPresenterProvider) {  
    instance.mPresenter = mPresenterProvider.get();
  }
}
