/*
 * Dagger factory that builds a new Preferences on each get() call, taking a Context and a
 * SharedPreferences from its providers at that moment. The static create() returns a factory. The
 * constructor's asserts reject null providers only when Java assertions are enabled.
 */
package com.lansarix.word.cn.config;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
    private final Provider<Context> contextProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public Preferences_Factory(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public Preferences get() {
        // Nothing is cached, so each call constructs a separate Preferences instance.
        return new Preferences(contextProvider.get(), preferencesProvider.get());
    }

    public static Factory<Preferences> create(Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
        return new Preferences_Factory(contextProvider, preferencesProvider);
    }
}
