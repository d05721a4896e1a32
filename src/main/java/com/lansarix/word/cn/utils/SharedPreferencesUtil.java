/*
 * Static helpers that keep small app settings and counters in SharedPreferences, opening the named
 * file again on every call. Most values share the single LOGIN_STATE file, so logging out resets
 * only the user id and token and leaves the other flags as they are. NEW_STATUS holds per-image
 * first-seen data, NAME_AD holds the daily start counter, and colour values get one file for each
 * pixelId and workType pair. Getters return fixed defaults (false, 0, -1 or the empty string) when
 * a key is absent, so a cleared value and one never set often read the same. Most writers use
 * commit(), which writes before returning, while the two new-status methods use apply(), which
 * writes in the background.
 */
package com.lansarix.word.cn.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;

import java.util.Calendar;
import java.util.Date;

public class SharedPreferencesUtil {
    /**
     * This is 86,400,000 milliseconds. onAppStart compares elapsed wall-clock time against it, so
     * the start-count window is a rolling 24 hours from the window's first start, not a calendar
     * day.
     */
    private static final long ONE_DAY = 24 * 3600 * 1000L;
    /**
     * LOGIN_STATE, NEW_STATUS and NAME_AD are used as file names, and the other strings are keys.
     * UID, TOKEN, URL and USERNAME are also the Bundle keys in the bundles the getters return.
     */
    private static String LOGIN_STATE = "login_state";
    private static String UID = "uid";
    private static String USERNAME = "userName";
    private static String GCMKEY = "gcmKey";
    private static String TOKEN = "token";
    private static String URL = "url";
    private static String LIMIT_REMIND = "limit_remind";
    private static String GUIDE_HOME = "guide_home";
    private static String GUIDE_EDIT = "guide_edit";
    private static String NCPI_AD = "ncpi_ad";
    private static String FILTER_TAG = "filter_tag";
    private static String FILTER_GRADE = "filter_grade";
    private static String CLOSE_LONGVIBRATE = "close_longvibrate";
    private static String VERSION_DATE = "version_date";
    private static String NAME_AD = "name_ad";
    private static String START_TIME = "start_time";
    private static String START_COUNT = "start_count";
    private static String NEW_STATUS = "new_status";

    /**
     * Reports whether pixelId is still new. The very first call records the current time and
     * returns true. Later calls return true for the rest of that calendar day in the default time
     * zone, unless removeNew has stored false. Example: an id first seen at 23:50 and asked about
     * again at 00:10 returns false, because DATE differs. The false result is not written back, so
     * the day check runs again on every call.
     */
    public static boolean isNew(Context context, int pixelId) {
        //检测当前是否为新图
        boolean isNew = false;
        SharedPreferences sp = context.getSharedPreferences(NEW_STATUS, Context.MODE_PRIVATE);
        // The presence of the SaveTime key, not IsNew, decides whether this id has been seen
        // before. IsNew defaults to true when absent.
        if (sp.contains(pixelId + "-SaveTime")) {
            isNew = sp.getBoolean(pixelId + "-IsNew", true);
            if (isNew) {
                //获取当前时间
                long currentTime = System.currentTimeMillis();
                Calendar current = Calendar.getInstance();
                current.setTimeInMillis(currentTime);
                //SharedPreferences中时间数据
                long savedTime = sp.getLong(pixelId + "-SaveTime", currentTime);
                Calendar saved = Calendar.getInstance();
                saved.setTimeInMillis(savedTime);
                //判断是否为当天
                if (current.get(Calendar.YEAR) != saved.get(Calendar.YEAR)
                        || current.get(Calendar.MONTH) != saved.get(Calendar.MONTH)
                        || current.get(Calendar.DATE) != saved.get(Calendar.DATE)) {
                    isNew = false;
                }
            }
        } else {
            //如果没有该数据就设置
            SharedPreferences.Editor edit = sp.edit();
            // apply() saves in the background, and the method returns true without waiting for the
            // write.
            edit.putLong(pixelId + "-SaveTime", System.currentTimeMillis()).apply();
            isNew = true;
        }
        return isNew;
    }

    /**
     * Stores only the IsNew flag as false and leaves SaveTime in place. If isNew has never run for
     * this id, no SaveTime exists yet, so the next isNew call still takes the first-seen branch
     * and returns true.
     */
    public static void removeNew(Context context, int pixelId) {
        //删除当前图的New状态
        SharedPreferences sp = context.getSharedPreferences(NEW_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(pixelId + "-IsNew", false).apply();

    }


    // SharedPreferences操作
    public static void modifyColor(Context context, int pixelId, int workType, int type, int color) {

        // Each pixelId and workType pair has its own preference file, and the key repeats both
        // values plus type. For pixelId 7, workType 2 and type 15, the file is "7-2" and the key
        // is "7-2-15".
        SharedPreferences sp = context.getSharedPreferences(pixelId + "-" + workType, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String key = pixelId + "-" + workType + "-" + type;

        edit.putInt(key, color);
        edit.commit();
    }

    public static int getModifiedColor(Context context, int pixelId, int workType, int type) {


        SharedPreferences sp = context.getSharedPreferences(pixelId + "-" + workType, Context.MODE_PRIVATE);
        String key = pixelId + "-" + workType + "-" + type;

        // Returns -1 when no colour has been saved for this type.
        return sp.getInt(key, -1);
    }

    public static void resetColor(Context context, int pixelId, int workType, int type) {

        //设置对应pixelId的图片中的具体某个位置的颜色恢复原状。
        SharedPreferences sp = context.getSharedPreferences(pixelId + "-" + workType, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        String key = pixelId + "-" + workType + "-" + type;

        // Stores -1 instead of removing the key. Since getModifiedColor also returns -1 for an
        // absent key, both cases read as unmodified.
        edit.putInt(key, -1);
        edit.commit();
    }

    public static void resetAllColor(Context context, int pixelId, int workType) {
        //设置对应pixelId的图片恢复原状
        SharedPreferences sp = context.getSharedPreferences(pixelId + "-" + workType, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // clear() empties the whole pixelId-workType file, so every type resets at once. Other
        // workTypes of the same pixelId live in separate files and are left alone.
        edit.clear();
        edit.commit();
    }


    /**
     * Counts app starts within a window that begins at START_TIME. On the first run previousTime
     * defaults to 0, the gap exceeds ONE_DAY, and the stored count becomes 1. Example: with a
     * window opened at 10:00, a start at 09:00 the next day raises the count, while a start at
     * 10:01 reopens the window and stores 1.
     */
    public static void onAppStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME_AD, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        long previousTime = sp.getLong(START_TIME, 0);
        int startCount = sp.getInt(START_COUNT, 0);

        long now = System.currentTimeMillis();
        if (now - previousTime > ONE_DAY) {
            edit.putLong(START_TIME, now);
            // The count is set to 0 here and pre-incremented below, so a new window always stores
            // 1, and the start that opened it is included.
            startCount = 0;
        }
        edit.putInt(START_COUNT, ++startCount);
        edit.commit();
    }

    /**
     * Returns the stored count without checking the window, so a count from a window more than a
     * day old stays visible until the next onAppStart. Returns 0 before any start has been
     * recorded.
     */
    public static int getAppStartCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(NAME_AD, Context.MODE_PRIVATE);
        return sp.getInt(START_COUNT, 0);
    }


    /**
     * The uid and token are saved together in a single commit to LOGIN_STATE.
     */
    public static void setSaveUserIdAndToken(Context context, int uid, String token) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt(UID, uid);
        edit.putString(TOKEN, token);
        edit.commit();
    }

    /**
     * A missing uid reads as -1 here, while getUserNameAndPhoto and isLoginSuccess default it to
     * 0. A missing token reads as the empty string.
     */
    public static Bundle getUserMessage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putInt(UID, sp.getInt(UID, -1));
        bundle.putString(TOKEN, sp.getString(TOKEN, ""));
        return bundle;
    }

    public static Bundle getUserNameAndPhoto(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Bundle bundle = new Bundle();
        bundle.putString(URL, sp.getString(URL, ""));
        bundle.putString(USERNAME, sp.getString(USERNAME, ""));
        bundle.putInt(UID, sp.getInt(UID, 0));

        return bundle;
    }

    /**
     * Writes uid 0 rather than removing the key, and 0 is the value isLoginSuccess treats as
     * logged out. All other LOGIN_STATE entries, such as filters, guide flags and the rate state,
     * are kept.
     */
    public static void setLogOutState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(TOKEN, "");
        edit.putInt(UID, 0);
        edit.commit();

    }

    public static boolean isLoginSuccess(Context context) {
        boolean isLogin = false;
        // A null context gives false instead of an exception. Otherwise any stored uid other than
        // 0, including a negative one, counts as logged in.
        if (context != null) {
         SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
         isLogin =  sp.getInt(UID, 0) != 0;
        }

        return isLogin;
    }

    public static String getGcmKey(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getString(GCMKEY, "");
    }

    /**
     * Only ever writes true, and getSuccessToken reads false until this has run.
     */
    public static void setSuccessGcmToken(Context context) {

        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean("isSuccessGcm", true);
        edit.commit();

    }

    public static boolean getSuccessToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        return sp.getBoolean("isSuccessGcm", false);


    }

    public static void setShowBoard(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean("showBoard", isShow);
        edit.commit();

    }

    public static boolean isShowBoard(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        return sp.getBoolean("showBoard", false);
    }

    /**
     * Reads, increments and commits the counter in separate steps, starting from 0 when the key is
     * absent.
     */
    public static void addShareShowCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        int shareShowCount = sp.getInt("shareShowCount", 0);
        edit.putInt("shareShowCount", ++shareShowCount);
        edit.commit();
    }

    public static void resetShareShowCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt("shareShowCount", 0);
        edit.commit();
    }

    /**
     * Returns true only while the counter is exactly 1. Example: after a reset or on a fresh
     * install it is 0 (false), the first addShareShowCount makes it 1 (true), and a second makes
     * it 2 (false again).
     */
    public static boolean isNeedShowRate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        int shareShowCount = sp.getInt("shareShowCount", 0);

        return shareShowCount == 1;
    }

    /**
     * Only sets isRated to true, and isRated returns false until this has run.
     */
    public static void onChangeRateState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean("isRated", true);
        edit.commit();
    }


    public static boolean isRated(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        return sp.getBoolean("isRated", false);
    }

    /**
     * Stores isCheck as given, with no range check. getChangeLimitState returns 0 when nothing has
     * been stored.
     */
    public static void onChangeLimitState(Context context, int isCheck) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putInt(LIMIT_REMIND, isCheck);
        edit.commit();

    }

    public static int getChangeLimitState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getInt(LIMIT_REMIND, 0);
    }

    /**
     * Writes true under GUIDE_HOME, and getGuideState returns false until this has run once.
     */
    public static void onChangeGuide(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean(GUIDE_HOME, true);
        edit.commit();
    }

    public static boolean getGuideState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getBoolean(GUIDE_HOME, false);
    }

    /**
     * Writes true under NCPI_AD, and getShowADState reads false before the first call.
     */
    public static void onChangeShowAd(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean(NCPI_AD, true);
        edit.commit();
    }

    public static boolean getShowADState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getBoolean(NCPI_AD, false);
    }

    /**
     * Writes true under GUIDE_EDIT, and getEditGuideState reads false before the first call.
     */
    public static void onChangeEditGuide(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean(GUIDE_EDIT, true);
        edit.commit();
    }

    public static boolean getEditGuideState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getBoolean(GUIDE_EDIT, false);
    }

    /**
     * Saves tag and grade in one commit, while setDeleteTag and setDeleteGrade clear them one at a
     * time.
     */
    public static void setAddFilterTag(Context context, String filterTag, String filterGrade) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(FILTER_TAG, filterTag);
        edit.putString(FILTER_GRADE, filterGrade);
        edit.commit();
    }

    public static String getFilterTag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getString(FILTER_TAG, "");
    }

    public static String getFilterGrade(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getString(FILTER_GRADE, "");
    }

    /**
     * Writes the empty string, which getFilterTag also returns for an absent key, so a cleared tag
     * and one never set look the same.
     */
    public static void setDeleteTag(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(FILTER_TAG, "");
        edit.commit();
    }

    public static void setDeleteGrade(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putString(FILTER_GRADE, "");
        edit.commit();
    }

    public static void setCloseLongVibrate(Context context, boolean isClose) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putBoolean(CLOSE_LONGVIBRATE, isClose);
        edit.commit();


    }

    /**
     * Defaults to false when setCloseLongVibrate has never run.
     */
    public static boolean getCloseLongVibrateState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);

        return sp.getBoolean(CLOSE_LONGVIBRATE, false);
    }

    public static void setVersionDateState(Context context, long date) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        Editor edit = sp.edit();
        edit.putLong(VERSION_DATE, date);
        edit.commit();

    }

    /**
     * Wraps the stored long in a Date, which reads it as milliseconds since the epoch. When
     * nothing is stored, the result is the epoch itself rather than null.
     */
    public static Date getVersionDateState(Context context) {
        SharedPreferences sp = context.getSharedPreferences(LOGIN_STATE, Context.MODE_PRIVATE);
        return new Date(sp.getLong(VERSION_DATE, 0));
    }
}
