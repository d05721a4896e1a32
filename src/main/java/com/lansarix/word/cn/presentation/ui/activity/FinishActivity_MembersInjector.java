/*
 * Dagger members injector for FinishActivity that fills mPreferences and the GameOverPresenter
 * field mPresenter from two providers. The constructor checks them only with assert, active only
 * when assertions are enabled. injectMembers rejects a null activity with NullPointerException.
 * The static injectMPresenter sets only the presenter, from a provider passed by the caller.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.presentation.presenters.GameOverPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishActivity_MembersInjector implements MembersInjector<FinishActivity> {
    private final Provider<Preferences> mPreferencesProvider;
    private final Provider<GameOverPresenter> mPresenterProvider;

    public FinishActivity_MembersInjector(Provider<Preferences> mPreferencesProvider,Provider<GameOverPresenter> mPresenterProvider) {
        assert mPreferencesProvider != null;
        this.mPreferencesProvider = mPreferencesProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FinishActivity> create(Provider<Preferences> mPreferencesProvider, Provider<GameOverPresenter> mPresenterProvider) {
        return new FinishActivity_MembersInjector(mPreferencesProvider, mPresenterProvider);
    }
    @Override
    public void injectMembers(FinishActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The inherited Preferences field is set before the presenter, matching the order of
            // the providers.
            instance.mPreferences = this.mPreferencesProvider.get();
            instance.mPresenter = this.mPresenterProvider.get();

        }
    }
    public static void injectMPresenter(FinishActivity instance, Provider<GameOverPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }



}
