/*
 * Declares the four JSON POST endpoints, each a relative path resolved against the Retrofit base
 * URL, and each returning an RxJava Observable of its response bean. Callers pass a ready
 * RequestBody, such as the JSON string that ReqParamsJSONUtils builds. The fixed headers mark both
 * the request and the expected reply as JSON, and no HTTP call is made until the Observable is
 * subscribed.
 */
package com.lansarix.word.cn.net.service;

import com.lansarix.word.cn.net.bean.CheckPayBean;
import com.lansarix.word.cn.net.bean.LoginBean;
import com.lansarix.word.cn.net.bean.RepayBean;
import com.lansarix.word.cn.net.bean.UseDiamondBean;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface RetrofitService {

    @POST("word/login.do")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<LoginBean> logIn(@Body RequestBody object);

    @POST("word/rePay.do")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<RepayBean> rePay(@Body RequestBody object);

    @POST("word/checkPay.do")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<CheckPayBean> checkPay(@Body RequestBody object);

    @POST("word/useDiamond.do")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<UseDiamondBean> useDiamond(@Body RequestBody object);

}
