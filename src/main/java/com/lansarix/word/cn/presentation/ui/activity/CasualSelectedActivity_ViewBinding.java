/*
 * Binds CasualSelectedActivity's view fields to views looked up by id, and sends clicks on the
 * back button and the three difficulty layouts to the activity's onClick. The constructor finds
 * each required view, casts it to the field's type and keeps the clickable views. unbind later
 * uses them to detach the listeners and clear every bound field. Binding must happen after the
 * layout is set, since lookups search the given source view.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.word.cn.R;

public class CasualSelectedActivity_ViewBinding implements Unbinder {
  private CasualSelectedActivity target;

  private View view2131689570;

  private View view2131689571;

  private View view2131689573;

  private View view2131689575;

  @UiThread
  public CasualSelectedActivity_ViewBinding(CasualSelectedActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole content
    // the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CasualSelectedActivity_ViewBinding(final CasualSelectedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, with a message naming the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.iv_chellenge_back, "field 'iv_chellenge_back' and method 'onClick'");
    target.iv_chellenge_back = Utils.castView(view, R.id.iv_chellenge_back, "field 'iv_chellenge_back'", ImageView.class);
    view2131689570 = view;
    // The debouncing listener ignores further clicks until the main thread has run once after a
    // click, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.easy, "field 'tv_easy' and method 'onClick'");
    target.tv_easy = Utils.castView(view, R.id.easy, "field 'tv_easy'", RelativeLayout.class);
    view2131689571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.medium, "field 'tv_medium' and method 'onClick'");
    target.tv_medium = Utils.castView(view, R.id.medium, "field 'tv_medium'", RelativeLayout.class);
    view2131689573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hard, "field 'tv_hard' and method 'onClick'");
    target.tv_hard = Utils.castView(view, R.id.hard, "field 'tv_hard'", RelativeLayout.class);
    view2131689575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The hide switch and its label are bound without a click listener; the activity attaches its
    // own in onCreate.
    target.tv_hide_switch = Utils.findRequiredViewAsType(source, R.id.tv_hide_switch, "field 'tv_hide_switch'", TextView.class);
    target.mHideSwitch = Utils.findRequiredViewAsType(source, R.id.sc_close_backgroup, "field 'mHideSwitch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CasualSelectedActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chellenge_back = null;
    target.tv_easy = null;
    target.tv_medium = null;
    target.tv_hard = null;
    target.tv_hide_switch = null;
    target.mHideSwitch = null;

    // Clearing the listeners stops the kept views from holding a reference back to the unbound
    // activity.
    view2131689570.setOnClickListener(null);
    view2131689570 = null;
    view2131689571.setOnClickListener(null);
    view2131689571 = null;
    view2131689573.setOnClickListener(null);
    view2131689573 = null;
    view2131689575.setOnClickListener(null);
    view2131689575 = null;
  }
}
