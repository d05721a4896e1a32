/*
 * Dagger members injector for GamePlayActivity that fills four fields from three providers: the
 * inherited mPreferences, mPref, the GamePlayPresenter and the SoundManager. The constructor
 * checks each provider only with assert. injectMembers sets all four fields in one pass and throws
 * NullPointerException for a null activity. The static methods each set a single field from a
 * provider the caller supplies.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.config.SoundManager;
import com.lansarix.word.cn.presentation.presenters.GamePlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
    private final Provider<Preferences> mPreferencesProvider;
    private final Provider<GamePlayPresenter> mPresenterProvider;
    private final Provider<SoundManager> mSoundManagerProvider;

    public GamePlayActivity_MembersInjector(Provider<Preferences> mPreferencesProvider, Provider<GamePlayPresenter> mPresenterProvider, Provider<SoundManager> mSoundManagerProvider) {
        assert mPreferencesProvider != null;
        this.mPreferencesProvider = mPreferencesProvider;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mSoundManagerProvider != null;
        this.mSoundManagerProvider = mSoundManagerProvider;
    }

    public static MembersInjector<GamePlayActivity> create(Provider<Preferences> mPreferencesProvider, Provider<GamePlayPresenter> mPresenterProvider, Provider<SoundManager> mSoundManagerProvider) {
        return new GamePlayActivity_MembersInjector(mPreferencesProvider, mPresenterProvider, mSoundManagerProvider);
    }

    public void injectMembers(GamePlayActivity instance) {
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPreferences = this.mPreferencesProvider.get();
            // mPref is filled from the same Preferences provider as mPreferences through a second
            // get(); whether both fields then hold the same object depends on that provider's
            // scope.
            instance.mPref = this.mPreferencesProvider.get();
            instance.mPresenter = this.mPresenterProvider.get();
            instance.mSoundManager = this.mSoundManagerProvider.get();
        }
    }

    /**
     * These single-field setters do no null checks on the activity or the provider.
     */
    public static void injectMPref(GamePlayActivity instance, Provider<Preferences> mPrefProvider) {
        instance.mPref = mPrefProvider.get();
    }

    public static void injectMPresenter(GamePlayActivity instance, Provider<GamePlayPresenter> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMSoundManager(GamePlayActivity instance, Provider<SoundManager> mSoundManagerProvider) {
        instance.mSoundManager = mSoundManagerProvider.get();
    }
}
