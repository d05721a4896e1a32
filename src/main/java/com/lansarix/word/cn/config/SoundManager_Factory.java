package com.lansarix.word.cn.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new SoundManager on each get() call, taking a Context and a
 * Preferences from its providers when called. The static create() returns a factory. Its asserts
 * catch null providers only when assertions are enabled.
 */
public final class SoundManager_Factory implements Factory<SoundManager> {
    private final Provider<Context> contextProvider;
    private final Provider<Preferences> preferencesProvider;

    public SoundManager_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SoundManager get() {
        // Each call builds a fresh instance, and this factory keeps no shared one.
        return new SoundManager(contextProvider.get(), preferencesProvider.get());
    }

    public static Factory<SoundManager> create(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
        return new SoundManager_Factory(contextProvider, preferencesProvider);
    }
}
