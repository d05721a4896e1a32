/*
 * Settings screen. Each check box starts from the value Preferences currently reports, and every
 * change is written straight back under that box's key.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.config.Preferences;

/**
 * Two check boxes that write the values Preferences reads from the default shared preferences.
 */
public class SettingsActivity extends FullscreenActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        bind(findViewById(R.id.cb_fullscreen), Preferences.KEY_FULLSCREEN,
                mPreferences.enableFullscreen());
        bind(findViewById(R.id.cb_sound), Preferences.KEY_SOUND,
                mPreferences.enableSound());
    }

    private void bind(CheckBox checkBox, final String key, boolean value) {
        // The state is set before the listener is attached, so showing the saved value writes
        // nothing back.
        checkBox.setChecked(value);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() saves asynchronously; Preferences sees the new value the next time it
                // reads the key, and nothing else is notified from here.
                PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this).edit()
                        .putBoolean(key, isChecked).apply();
            }
        });
    }
}
