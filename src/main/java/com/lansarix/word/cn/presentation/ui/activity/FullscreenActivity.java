package com.lansarix.word.cn.presentation.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.WordSearchApp;
import com.lansarix.word.cn.config.Preferences;

import javax.inject.Inject;

/**
 * Base for the app's activities. It hides the status and navigation bars, records the display
 * metrics and owns one reusable waiting dialog. The lint suppression silences the warning for an
 * activity not declared in the manifest.
 */
@SuppressLint("Registered")
public class FullscreenActivity extends AppCompatActivity {

    private DisplayMetrics mMetrics;

    @Inject
    Preferences mPreferences;
    private Dialog mWaitingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WordSearchApp)getApplication())
                .getAppComponent()
                .inject(this);

        // requestWindowFeature must be called before the decor view is installed, which
        // hideBottomUIMenu's getDecorView does, and before any content is added.
        if (mPreferences.enableFullscreen()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        /* 获取全屏 */
        hideBottomUIMenu();


        WindowManager manager = getWindowManager();
        mMetrics = new DisplayMetrics();
        // mMetrics is null until this line runs, so getScreenWidth is only valid after onCreate.
        manager.getDefaultDisplay().getMetrics(mMetrics);
    }

    public int getScreenWidth() {
        return mMetrics.widthPixels;
    }
    public void hideBottomUIMenu() {

        //隐藏虚拟按键，并且全屏
        hideSystemUi();

        // Reapplying the flags on every visibility change hides the bars again after the system
        // shows them.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {

                Log.i("EditPixelActivity", "onSystemUiVisibilityChange:" + visibility + "---uiOptions");

                hideSystemUi();
            }
        });


    }

    /**
     * 隐藏虚拟按键，并且全屏
     */
    public void hideSystemUi() {

        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN; // hide status bar
        // The immersive flags exist from KitKat on; older versions only dim the bars with
        // LOW_PROFILE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);

    }

    /**
     * Show a waiting dialog.
     */
    public void showWaitingDialog() {
        try {
            // Created once and reused; later calls only show it again. It is not cancelable, so
            // Back does not close it.
            if (mWaitingDialog == null && !isFinishing()) {
                // The transparent theme for a ProgressDialog
                ProgressDialog waitingDialog =
                        new ProgressDialog(this, R.style.Dialog_Transparent);
                waitingDialog.setCancelable(false);
                mWaitingDialog = waitingDialog;

                mWaitingDialog.show();
                mWaitingDialog.setContentView(getLayoutInflater()
                        .inflate(R.layout.dialog_waiting, null));
            }

            // The dialog is neither created nor shown while the activity is finishing.
            if (!isFinishing()) {
                mWaitingDialog.show();
            }
        } catch (Exception e) {
            // Failures while showing the dialog are ignored.
        }
    }

    /**
     * Dismiss the waiting dialog.
     */
    public void dismissWaitingDialog() {
        try {
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                // Dismissal is skipped when the dialog is missing, already hidden, or the activity
                // is destroyed; a finishing activity still dismisses it, so its window does not leak.
                if (!isDestroyed()) {
                    mWaitingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // Failures while dismissing the dialog are ignored.
        }
    }
}
