/*
 * Sets a presenter's mPref field from a Preferences provider. injectMembers on an injector
 * instance does this, and so does the static injectMPref helper, which skips the null check on the
 * instance.
 */
package com.lansarix.word.cn.presentation.presenters;

import com.lansarix.word.cn.config.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainMenuPresenter_MembersInjector
    implements MembersInjector<MainMenuPresenter> {
  private final Provider<Preferences> mPrefProvider;

  public MainMenuPresenter_MembersInjector(Provider<Preferences> mPrefProvider) {
    assert mPrefProvider != null;
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<MainMenuPresenter> create(Provider<Preferences> mPrefProvider) {
    return new MainMenuPresenter_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(MainMenuPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reads the provider on every call, so each injection stores whatever the provider returns at
    // that moment.
    instance.mPref = mPrefProvider.get();
  }

  public static void injectMPref(MainMenuPresenter instance, Provider<Preferences> mPrefProvider) {
    instance.mPref = mPrefProvider.get();
  }
}
