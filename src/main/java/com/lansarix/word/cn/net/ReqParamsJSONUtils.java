/*
 * Builds the JSON bodies for the login, repay, checkPay and useDiamond requests, then passes each
 * body with the caller's flag and callback to the matching RetrofitHelper method. Login identifies
 * the device through a UUID and signs its fields with an MD5 over a fixed-order query string. The
 * other three read uid and token from the user bundle that SharedPreferencesUtil returns. One
 * lazily created instance is shared, and every call overwrites its token, time and related fields,
 * so those fields only ever hold the latest request's values.
 */
package com.lansarix.word.cn.net;

import android.os.Bundle;
import android.util.Log;

import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.utils.LocalJStringUtils;
import com.lansarix.word.cn.utils.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReqParamsJSONUtils {
    /**
     * These are scratch fields: each request method writes the values it then reads in the same
     * call, so no method depends on an earlier call having set them.
     */
    private String token;
    private String tUid;
    private String time;
    private String signToken;
    private static final int APPID = 1403;//应用唯一识别码
    private static ReqParamsJSONUtils mReqParams;

    private ReqParamsJSONUtils() {
    }

    /**
     * synchronized makes the null check and creation one atomic step, so concurrent first callers
     * still end up with a single instance.
     */
    public static synchronized ReqParamsJSONUtils getInstance() {
        if (mReqParams == null) {
            mReqParams = new ReqParamsJSONUtils();
        }
        return mReqParams;
    }

    private int collectionAppId = 1;

    public void logIn(int httpFlag, RtResultCallbackListener callback) {
        JSONObject jsonObject = new JSONObject();
        tUid = LocalJStringUtils.getUUID(WordSearchApp.getInstance());
        Log.e("login", "tUid====================" + tUid);
        time = getTime();
        // signature: md5 of the query string followed by the shared salt
        token = getToken(tUid, time) + "SIGN_SALT_PLACEHOLDER";
        // Only the digest is sent. The plain query string goes out as separate JSON fields with
        // the same values.
        signToken = LocalJStringUtils.md5(token);
        Log.e("login", tUid + "");
        try {
            jsonObject.put("appId", APPID);
            jsonObject.put("tUid", tUid);
            jsonObject.put("plat", 1);
            jsonObject.put("time", time);
            jsonObject.put("signToken", signToken);
        } catch (JSONException e) {
            // A put failure is only printed, and the request is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        Log.e("login", jsonObject.toString());
        RetrofitHelper.getInstance(WordSearchApp.getInstance()).logInHelper(jsonObject.toString(), httpFlag, callback);
    }

    /**
     * With tUid "abc" and time "1700000000", this returns
     * appId=1403&tUid=abc&plat=1&time=1700000000. The key order and the literal plat=1 are fixed
     * here, and logIn puts the same values into its JSON body.
     */
    public String getToken(String tUid, String time) {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("appId=" + APPID);
        sBuffer.append("&tUid=" + tUid);
        sBuffer.append("&plat=1");
        sBuffer.append("&time=" + time);
        return sBuffer.toString();
    }

    public void rePay(int httpFlag, RtResultCallbackListener callback, int productId, int type) {
        JSONObject jsonObject = new JSONObject();
        Bundle bundle = SharedPreferencesUtil.getUserMessage(WordSearchApp.getInstance());
        // If the stored bundle has no entries, getString gives null and getInt gives 0. org.json's
        // put drops a key whose value is null, so the token field would simply be missing.
        token = bundle.getString("token");
        int uid = bundle.getInt("uid");
        try {
            jsonObject.put("appId", APPID);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("productId", productId);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getInstance(WordSearchApp.getInstance()).rePayHelper(jsonObject.toString(), httpFlag, callback);
    }

    public String getTime() {
        // This integer division truncates milliseconds to whole seconds: 1700000000123 ms becomes
        // "1700000000".
        long time = System.currentTimeMillis() / 1000;//获取系统时间的10位的时间戳
        return String.valueOf(time);
    }

    public void checkPay(int httpFlag, RtResultCallbackListener callback, String outTradeNo, String prepayid, int type) {
        JSONObject jsonObject = new JSONObject();
        Bundle bundle = SharedPreferencesUtil.getUserMessage(WordSearchApp.getInstance());
        int uid = bundle.getInt("uid");
        // checkPay passes outTradeNo and prepayid through unchanged, so a null String argument is
        // dropped from the body in the same way as a null token.
        token = bundle.getString("token");
        try {
            jsonObject.put("appId", APPID);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("outTradeNo", outTradeNo);
            jsonObject.put("prepayid", prepayid);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getInstance(WordSearchApp.getInstance()).checkPayHelper(jsonObject.toString(), httpFlag, callback);
    }

    public void useDiamond(int httpFlag, RtResultCallbackListener callback, int type) {
        JSONObject jsonObject = new JSONObject();
        Bundle bundle = SharedPreferencesUtil.getUserMessage(WordSearchApp.getInstance());
        int uid = bundle.getInt("uid");
        token = bundle.getString("token");
        // Unlike rePay and checkPay, this request also carries the current time in seconds, but it
        // has no signature.
        time = getTime();
        try {
            jsonObject.put("appId", APPID);
            jsonObject.put("uid", uid);
            jsonObject.put("token", token);
            jsonObject.put("type", type);
            jsonObject.put("time", time);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RetrofitHelper.getInstance(WordSearchApp.getInstance()).useDiamondHelper(jsonObject.toString(), httpFlag, callback);
    }

}
