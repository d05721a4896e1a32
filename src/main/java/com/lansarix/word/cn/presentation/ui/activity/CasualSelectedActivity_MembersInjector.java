/*
 * Fills a CasualSelectedActivity's mPreferences and mPresenter fields from two providers kept
 * since construction. injectMembers sets both fields, while the static injectMPresenter sets only
 * the presenter and does no null check on the instance.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasualSelectedActivity_MembersInjector
    implements MembersInjector<CasualSelectedActivity> {
  private final Provider<Preferences> mPreferencesProvider;

  private final Provider<MainMenuPresenter> mPresenterProvider;

  public CasualSelectedActivity_MembersInjector(
      Provider<Preferences> mPreferencesProvider,
      Provider<MainMenuPresenter> mPresenterProvider) {
    // These asserts check only when the runtime has assertions enabled. Otherwise a null provider
    // is stored and fails later, at get().
    assert mPreferencesProvider != null;
    this.mPreferencesProvider = mPreferencesProvider;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CasualSelectedActivity> create(
      Provider<Preferences> mPreferencesProvider,
      Provider<MainMenuPresenter> mPresenterProvider) {
    return new CasualSelectedActivity_MembersInjector(mPreferencesProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(CasualSelectedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mPreferences is not declared in CasualSelectedActivity itself, so this sets an inherited
    // field. It is filled before the presenter.
    instance.mPreferences = mPreferencesProvider.get();
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      CasualSelectedActivity instance, Provider<MainMenuPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
