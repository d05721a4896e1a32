/*
 * Declares the Dagger graph that fills the app's activities from AppModule and DataSourceModule.
 * Each activity passes itself to the matching inject overload, and the component sets that
 * activity's injected fields. Singleton-scoped bindings are held once per component instance.
 */
package com.lansarix.word.cn.di.component;

import com.lansarix.word.cn.di.modules.AppModule;
import com.lansarix.word.cn.di.modules.DataSourceModule;
import com.lansarix.word.cn.presentation.ui.activity.CasualSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.ChangeSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.FinishActivity;
import com.lansarix.word.cn.presentation.ui.activity.FullscreenActivity;
import com.lansarix.word.cn.presentation.ui.activity.GamePlayActivity;
import com.lansarix.word.cn.presentation.ui.activity.MainMenuActivity;
import com.lansarix.word.cn.presentation.ui.activity.SelectedCustomPassActivity;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Singleton ties the component to that scope, so bindings marked with it are built once and reused
 * by every activity this instance injects.
 */
@Singleton
@Component(modules = {AppModule.class, DataSourceModule.class})
public interface AppComponent {
    /* ************* Activities ********************** */
    void inject(GamePlayActivity target);

    void inject(MainMenuActivity mainMenuActivity);

    void inject(SelectedCustomPassActivity selectedCustomPassActivity);

    void inject(ChangeSelectedActivity changeSelectedActivity);

    void inject(CasualSelectedActivity casualSelectedActivity);
    
    void inject(FinishActivity finishActivity);

    void inject(FullscreenActivity fullscreenActivity);
}
