/*
 * Attaches the custom-pass screen's back icon, progress bar and two progress labels to a
 * SelectedCustomPassActivity, and detaches them later. The constructor resolves each view under
 * the root and fails at once if an id is missing or the type differs. Clicks on the back icon go
 * through a debouncing listener to the activity's onClick(View). unbind() may run only once.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.word.cn.R;

public class SelectedCustomPassActivity_ViewBinding implements Unbinder {
  private SelectedCustomPassActivity target;

  @UiThread
  public SelectedCustomPassActivity_ViewBinding(SelectedCustomPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedCustomPassActivity_ViewBinding(SelectedCustomPassActivity target, View source) {
    this.target = target;

    // One lookup serves both the typed field and the click binding, so the field and the
    // listener's view are the same instance.
    View view = Utils.findRequiredView(source, R.id.iv_chellenge_back, "field 'iv_chellenge_back' and method 'onClick'");
    target.iv_chellenge_back = Utils.castView(view, R.id.iv_chellenge_back, "field 'iv_chellenge_back'", ImageView.class);
    ivChellengeBackView = view;
    // Repeated taps in quick succession reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tv_current_pass = Utils.findRequiredViewAsType(source, R.id.tv_current_pass, "field 'tv_current_pass'", TextView.class);
    target.tv_current_progress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tv_current_progress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedCustomPassActivity target = this.target;
    // The first unbind() nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_chellenge_back = null;
    target.progressBar = null;
    target.tv_current_pass = null;
    target.tv_current_progress = null;

    // The private reference is needed because the activity's field was just cleared; removing the
    // listener drops the view's hold on the activity.
    ivChellengeBackView.setOnClickListener(null);
    ivChellengeBackView = null;
  }

  private View ivChellengeBackView;
}
