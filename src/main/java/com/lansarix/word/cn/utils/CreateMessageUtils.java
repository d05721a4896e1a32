/*
 * Two static helpers. One sets a one-time boolean flag in the create_icon preference file. The
 * other fills in a feedback email with device details and opens a chooser for it, with the app
 * name plus " Feedback" as the subject.
 */
package com.lansarix.word.cn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.WindowManager;

import com.lansarix.word.cn.R;

import java.util.Locale;

public class CreateMessageUtils {
    public  static  void  setCreateIcon(Context context)  {
        SharedPreferences create_icon = context.getSharedPreferences("create_icon", Context.MODE_PRIVATE);
        boolean icon = create_icon.getBoolean("icon", false);
        // The flag is written only while it is still false, so once it is true later calls only
        // read it.
        if(!icon)  {

            SharedPreferences.Editor edit = create_icon.edit();
            edit.putBoolean("icon",true);
            edit.commit();
        }
    }
    public static void handFeedback(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        // The fields are joined with commas in a fixed order: model, OS release, screen width x
        // height in pixels, then the language code, for example the model followed by
        // ",13,1080x2340,en".
        String message = android.os.Build.MODEL
                + ","
                + android.os.Build.VERSION.RELEASE
                + ","
                + screenWidth
                + "x"
                + screenHeight
                + ","
                + Locale.getDefault().getLanguage();
        String[] sendemails = { "feedback@mail.example" };
        // The message/rfc822 type offers the send to email-handling apps, and the same recipient
        // array is set as both To and Cc.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("message/rfc822");
        send.putExtra(Intent.EXTRA_EMAIL, sendemails);
        send.putExtra(Intent.EXTRA_CC, sendemails);
        send.putExtra(
                Intent.EXTRA_SUBJECT,activity.getString(R.string.app_name)+ " Feedback");
        send.putExtra(Intent.EXTRA_TEXT, message + "\n");
            activity.startActivity(Intent.createChooser(send,
                    activity.getString(R.string.feedback_email_name)));
    }
}
