/*
 * Looks up the back image in the activity's layout, assigns it to the activity field and attaches
 * a click listener that forwards to the activity's onClick, keeping the view so unbind can detach
 * it.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.word.cn.R;

/**
 * Binds ChangeSelectedActivity's back button and its click handler; unbind reverses this once.
 */
public class ChangeSelectedActivity_ViewBinding implements Unbinder {
  private ChangeSelectedActivity target;

  private View view2131689570;

  @UiThread
  public ChangeSelectedActivity_ViewBinding(ChangeSelectedActivity target) {
    // Without an explicit root the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeSelectedActivity_ViewBinding(final ChangeSelectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_chellenge_back, "field 'iv_chellenge_back' and method 'onClick'");
    target.iv_chellenge_back = Utils.castView(view, R.id.iv_chellenge_back, "field 'iv_chellenge_back'", ImageView.class);
    view2131689570 = view;
    // DebouncingOnClickListener drops repeated clicks arriving in quick succession, so one tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeSelectedActivity target = this.target;
    // target doubles as the bound flag: clearing it first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chellenge_back = null;

    view2131689570.setOnClickListener(null);
    view2131689570 = null;
  }
}
