package com.lansarix.word.cn.presentation.ui.adapter;

import android.view.View;

/**
 * Receives an item click with the clicked view and its position.
 */
public interface MyItemClickListener {

    public void onItemClick(View view , int position);
    public void onCancelLongClick();
}
