package com.lansarix.word.cn.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context,String tag){
        Toast.makeText(context,tag, Toast.LENGTH_SHORT).show();
    }
    /**
     * tag is a string resource id; an unknown id throws Resources.NotFoundException.
     */
    public static void showToast(Context context,int tag){
        Toast.makeText(context,context.getResources().getString(tag), Toast.LENGTH_SHORT).show();
    }
}
