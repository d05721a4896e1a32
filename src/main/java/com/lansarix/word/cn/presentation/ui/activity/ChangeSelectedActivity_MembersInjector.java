/*
 * Dagger members injector for ChangeSelectedActivity: it holds one provider per injected field
 * and, in injectMembers, sets mPreferences and mPresenter from them. The providers are checked
 * only by assert, which runs only when assertions are enabled. A null activity makes injectMembers
 * throw NullPointerException. injectMPresenter sets the presenter alone from a provider the caller
 * supplies.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.presentation.presenters.MainMenuPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSelectedActivity_MembersInjector implements MembersInjector<ChangeSelectedActivity> {
    private final Provider<Preferences> mPreferencesProvider;
    private final Provider<MainMenuPresenter> mPresenterProvider;

    public ChangeSelectedActivity_MembersInjector(Provider<Preferences> mPreferencesProvider,Provider<MainMenuPresenter> mPresenterProvider) {
        assert mPreferencesProvider != null;
        this.mPreferencesProvider = mPreferencesProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ChangeSelectedActivity> create(Provider<Preferences> mPreferencesProvider, Provider<MainMenuPresenter> mPresenterProvider) {
        return new ChangeSelectedActivity_MembersInjector(mPreferencesProvider, mPresenterProvider);
    }
    @Override
    public void injectMembers(ChangeSelectedActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each get() supplies the field's value; whether that is a new instance depends on the
            // provider's scope.
            instance.mPreferences = this.mPreferencesProvider.get();
            instance.mPresenter = this.mPresenterProvider.get();
        }
    }
    /**
     * No null check here, unlike injectMembers.
     */
    public static void injectMPresenter(ChangeSelectedActivity instance, Provider<MainMenuPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

}
