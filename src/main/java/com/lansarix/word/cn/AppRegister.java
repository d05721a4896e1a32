/*
 * Receives a broadcast and, for any intent it gets, creates a WeChat API handle and registers the
 * app id from Constants with it.
 */
package com.lansarix.word.cn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        IWXAPI api = WXAPIFactory.createWXAPI(context, null);

        //将该app注册到微信
        api.registerApp(Constants.WECHAT_APPID);
    }

}
