/*
 * Sets up the app process: onCreate stores the instance for the static getInstance, then starts a
 * log-in whose success saves the user id, the token and the diamond count. getAppComponent builds
 * the Dagger component on its first call, with an AppModule wrapping this application, and returns
 * that same component afterwards.
 */
package com.lansarix.word.cn;

import android.app.Application;

import com.lansarix.word.cn.di.component.AppComponent;
import com.lansarix.word.cn.di.component.DaggerAppComponent;
import com.lansarix.word.cn.di.modules.AppModule;
import com.lansarix.word.cn.net.ReqParamsJSONUtils;
import com.lansarix.word.cn.net.RtResultCallbackListener;
import com.lansarix.word.cn.net.bean.LoginBean;
import com.lansarix.word.cn.utils.SharedPreferencesUtil;

public class WordSearchApp extends Application {

    private static WordSearchApp sInstance;
    private AppComponent mAppComponent;

    public static WordSearchApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else, so getInstance returns this object to code run from the log-in
        // callback or later.
        sInstance = this;
        // a failed log-in leaves play offline
        ReqParamsJSONUtils.getInstance().logIn(0, new RtResultCallbackListener<LoginBean>() {
            @Override
            public void onCompleted(LoginBean bean, int flag) {
                // Only the success status code stores the uid, token and count; any other stat is
                // dropped without a trace.
                if (bean.getStat() == Constants.CODE_SUCCESS) {
                    SharedPreferencesUtil.setSaveUserIdAndToken(WordSearchApp.this, bean.getUid(), bean.getToken());
                    Constants.setDiamondCount(bean.getAllNumber(), false);
                }
            }

            @Override
            public void onErr(int flag) {
            }
        });
    }

    /**
     * Built once and kept, so every activity shares one set of singletons.
     */
    public AppComponent getAppComponent() {
        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        return mAppComponent;
    }
}
