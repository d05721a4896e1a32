/*
 * Dagger members injector that sets FullscreenActivity's mPreferences field from its provider,
 * either through injectMembers, which rejects a null activity with NullPointerException, or
 * through the static injectMPreferences.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
    private final Provider<Preferences> mPreferencesProvider;

    public FullscreenActivity_MembersInjector(Provider<Preferences> mPreferencesProvider) {
        // The null check is an assert, so it is skipped unless assertions are enabled.
        assert mPreferencesProvider != null;
        this.mPreferencesProvider = mPreferencesProvider;
    }

    public static MembersInjector<FullscreenActivity> create(Provider<Preferences> mPreferencesProvider) {
        return new FullscreenActivity_MembersInjector(mPreferencesProvider);
    }

    @Override
    public void injectMembers(FullscreenActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPreferences = this.mPreferencesProvider.get();
        }
    }

    public static void injectMPreferences(FullscreenActivity instance, Provider<Preferences> mPreferencesProvider) {
        instance.mPreferences = mPreferencesProvider.get();
    }
}
