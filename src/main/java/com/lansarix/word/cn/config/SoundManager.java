/*
 * Loads the right and wrong clips into a SoundPool once, at construction, and plays them on
 * demand. The sound preference is checked on every play, so a change takes effect at once.
 */
package com.lansarix.word.cn.config;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lansarix.word.cn.R;

/**
 * Plays the short right/wrong sounds of the game screen, only while sound is on in the settings.
 */
public class SoundManager {

    private Preferences mPreferences;
    private SoundPool mSoundPool;
    private int mRightSound;
    private int mWrongSound;

    public SoundManager(Context context, Preferences preferences) {
        mPreferences = preferences;
        // At most two clips play at the same time.
        mSoundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        mRightSound = mSoundPool.load(context, R.raw.right, 1);
        mWrongSound = mSoundPool.load(context, R.raw.wrong, 1);
    }

    public void playRight() {
        play(mRightSound);
    }

    public void playWrong() {
        play(mWrongSound);
    }

    private void play(int soundId) {
        if (mPreferences.enableSound()) {
            // Full volume on both sides, priority 1, no loop, normal rate.
            mSoundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        }
    }
}
