/*
 * App-wide constants: server endpoints, response codes, the Alipay payment type, subscription
 * product ids, the WeChat app id and a working folder under external storage. It also holds a
 * diamond count in a static field, kept only in memory for the process.
 */
package com.lansarix.word.cn;

import android.os.Environment;

public class Constants {

    public final static String Base_url="https://api.example/web/";

    public final static String Base_url_version="http://static.example/config/painting_config.config";

    //default code for success
    public final static int CODE_SUCCESS = 10000;

    //code for an invalid login
    public final static int CODE_LOGIN_INVALID = 10006;

    //支付类型：alipay为1
    public static final int PAY_TYPE_ALIPAY=1;

    public static final String PURCHASE_SKUID_HOTOFF1="premium_week";
    public static final String PURCHASE_SKUID_HOTOFF2="premium_month";
    public static final String PURCHASE_SKUID_HOTOFF3="premium_year";

    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    /**
     * Built once, when the class is first initialised, so it keeps the external-storage path from
     * that moment.
     */
    public static final String BASE_LOCAL = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "WordSerch";

    /**
     * Nothing here saves this value, so it starts at 0 in each new process.
     */
    private static int diamondCount;
    public static void setDiamondCount(int diamond, boolean isNeedNotify) {
        diamondCount = diamond;
    }

    public static int getDiamondCount() {
        return diamondCount;
    }
}
