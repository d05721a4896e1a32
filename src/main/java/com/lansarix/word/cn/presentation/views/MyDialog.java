/*
 * Dialog that only fixes its theme to Dialog_Transparent; size, content and dismissal are left to
 * the caller.
 */
package com.lansarix.word.cn.presentation.views;

import android.app.Dialog;
import android.content.Context;

import com.lansarix.word.cn.R;

/**
 * A dialog on a transparent window; the caller sets its content view after show().
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context) {
        super(context, R.style.Dialog_Transparent);
    }
}
