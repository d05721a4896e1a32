/*
 * Dagger module giving the whole app one Context, one SharedPreferences and one use-case executor,
 * each made once per component because of @Singleton.
 */
package com.lansarix.word.cn.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.domain.usecases.UseCaseThreadPoolExecutor;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private WordSearchApp mApp;

    public AppModule(WordSearchApp app) {
        mApp = app;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // The application object, which lives as long as the process.
        return mApp;
    }

    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences(Context context) {
        // The default preferences file for this app's package.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    UseCaseExecutor provideUseCaseExecutor() {
        return new UseCaseThreadPoolExecutor();
    }
}
