/*
 * Keeps one Retrofit service for the game's server and turns each call into an RxJava Observable
 * that runs on the io scheduler and reports to a listener on the main thread. getInstance rebuilds
 * the service whenever the base URL it reads differs from the one the current instance was built
 * with. Each public helper wraps its JSON string as a request body and passes it, with the
 * caller's flag, to deliver.
 */
package com.lansarix.word.cn.net;

import android.content.Context;

import com.lansarix.word.cn.Constants;
import com.lansarix.word.cn.net.service.RetrofitService;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Posts the JSON that ReqParamsJSONUtils builds to the game's server and hands the parsed bean,
 * or the failure, to the listener on the main thread. The base URL is Constants.Base_url unless
 * the system property "wordsearch.base_url" names another; it is read on every getInstance.
 */
public class RetrofitHelper {
    private static final String BASE_URL_PROPERTY = "wordsearch.base_url";
    /**
     * Every request body goes out with this JSON content type and UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static RetrofitHelper sInstance;

    private final String mBaseUrl;
    private final RetrofitService mService;

    private RetrofitHelper(String baseUrl) {
        mBaseUrl = baseUrl;
        mService = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(RetrofitService.class);
    }

    public static synchronized RetrofitHelper getInstance(Context context) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, Constants.Base_url);
        // Rebuilt only when the property's value differs from the URL the current instance uses;
        // otherwise every caller shares one instance. The method is synchronized so two threads
        // cannot both build one at the same time.
        if (sInstance == null || !sInstance.mBaseUrl.equals(baseUrl)) {
            sInstance = new RetrofitHelper(baseUrl);
        }
        return sInstance;
    }

    public void logInHelper(String json, int httpFlag, RtResultCallbackListener callback) {
        deliver(mService.logIn(RequestBody.create(JSON, json)), httpFlag, callback);
    }

    public void rePayHelper(String json, int httpFlag, RtResultCallbackListener callback) {
        deliver(mService.rePay(RequestBody.create(JSON, json)), httpFlag, callback);
    }

    public void checkPayHelper(String json, int httpFlag, RtResultCallbackListener callback) {
        deliver(mService.checkPay(RequestBody.create(JSON, json)), httpFlag, callback);
    }

    public void useDiamondHelper(String json, int httpFlag, RtResultCallbackListener callback) {
        deliver(mService.useDiamond(RequestBody.create(JSON, json)), httpFlag, callback);
    }

    @SuppressWarnings("unchecked")
    private <T> void deliver(Observable<T> observable, final int httpFlag, final RtResultCallbackListener callback) {
        // subscribeOn moves the network call onto the io scheduler; observeOn makes onNext and
        // onError run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is dropped; the listener learns only which request failed,
                        // through the flag it passed in.
                        callback.onErr(httpFlag);
                    }

                    @Override
                    public void onNext(T bean) {
                        // The parsed bean goes to the listener as it is, with the same flag, so
                        // one listener can tell its requests apart.
                        callback.onCompleted(bean, httpFlag);
                    }
                });
    }
}
