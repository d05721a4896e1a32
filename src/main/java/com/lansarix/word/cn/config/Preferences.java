/*
 * Reads two boolean switches from the SharedPreferences it is given.
 */
package com.lansarix.word.cn.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's settings, as the settings screen writes them.
 */
public class Preferences {

    public static final String KEY_FULLSCREEN = "fullscreen";
    public static final String KEY_SOUND = "sound";

    private SharedPreferences mPreferences;

    public Preferences(Context context, SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Off when the key has never been written.
     */
    public boolean enableFullscreen() {
        return mPreferences.getBoolean(KEY_FULLSCREEN, false);
    }

    /**
     * On when the key has never been written, so sound plays by default.
     */
    public boolean enableSound() {
        return mPreferences.getBoolean(KEY_SOUND, true);
    }
}
