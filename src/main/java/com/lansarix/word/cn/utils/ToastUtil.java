package com.lansarix.word.cn.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context,String message){
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
    }
    /**
     * resId is a string resource id; an unknown id throws Resources.NotFoundException.
     */
    public static void showToast(Context context,int resId){
        Toast.makeText(context,context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
    }
}
