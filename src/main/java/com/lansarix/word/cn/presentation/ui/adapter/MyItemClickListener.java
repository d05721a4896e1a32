package com.lansarix.word.cn.presentation.ui.adapter;

import android.view.View;

/**
 * Receives an item click with the clicked view and its postion.
 */
public interface MyItemClickListener {

    public void OnItemClick(View view , int postion);
    public void onCencelLongClick();
}
