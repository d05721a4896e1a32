/*
 * Attaches the game screen's views, click handlers and one color to a GamePlayActivity, and
 * detaches them later. The constructor looks up each view under the given root and writes it into
 * the activity's fields. Each lookup fails at once if the id is missing or the view has the wrong
 * type. The close, search and eraser icons all forward clicks to the activity's single
 * onClick(View), which must tell them apart by view id. unbind() must run at most once: it clears
 * the activity's fields and the icons' listeners.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.presentation.custom.LetterBoard;
import com.lansarix.word.cn.presentation.custom.layout.FlowLayout;

public class GamePlayActivity_ViewBinding implements Unbinder {
  private GamePlayActivity target;

  @UiThread
  public GamePlayActivity_ViewBinding(GamePlayActivity target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's inflated layout; it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePlayActivity_ViewBinding(GamePlayActivity target, View source) {
    this.target = target;

    target.mTextDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'mTextDuration'", TextView.class);
    target.mLetterBoard = Utils.findRequiredViewAsType(source, R.id.letter_board, "field 'mLetterBoard'", LetterBoard.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'mFlowLayout'", FlowLayout.class);
    target.mTextSelLayout = Utils.findRequiredView(source, R.id.text_sel_layout, "field 'mTextSelLayout'");
    target.mTextSelection = Utils.findRequiredViewAsType(source, R.id.text_selection, "field 'mTextSelection'", TextView.class);
    target.mAnsweredTextCount = Utils.findRequiredViewAsType(source, R.id.answered_text_count, "field 'mAnsweredTextCount'", TextView.class);
    target.mWordsCount = Utils.findRequiredViewAsType(source, R.id.words_count, "field 'mWordsCount'", TextView.class);
    // The view is looked up once and then cast, so the same instance backs both the typed field
    // and the click binding; the description string only appears in the error message if the
    // lookup fails.
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    // Kept privately because unbind() nulls the activity's iv_close field before removing the
    // listener, and needs this reference to reach the view.
    ivCloseView = view;
    // The debouncing listener drops a click that repeats too quickly after another, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFinishedText = Utils.findRequiredViewAsType(source, R.id.finished_text, "field 'mFinishedText'", TextView.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    target.mContentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    view = Utils.findRequiredView(source, R.id.iv_serch, "field 'iv_serch' and method 'onClick'");
    target.iv_serch = Utils.castView(view, R.id.iv_serch, "field 'iv_serch'", ImageView.class);
    ivSerchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_earser, "field 'iv_earser' and method 'onClick'");
    target.iv_earser = Utils.castView(view, R.id.iv_earser, "field 'iv_earser'", ImageView.class);
    ivEarserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_pay_all = Utils.findRequiredViewAsType(source, R.id.rl_pay_all, "field 'rl_pay_all'", RelativeLayout.class);

    // The color is read from the root view's context once, at bind time; later theme or
    // configuration changes are not picked up until the activity binds again.
    Context context = source.getContext();
    target.mGrayColor = ContextCompat.getColor(context, R.color.gray);
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePlayActivity target = this.target;
    // A second unbind() call hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDuration = null;
    target.mLetterBoard = null;
    target.mFlowLayout = null;
    target.mTextSelLayout = null;
    target.mTextSelection = null;
    target.mAnsweredTextCount = null;
    target.mWordsCount = null;
    target.iv_close = null;
    target.mFinishedText = null;
    target.mLoading = null;
    target.mContentLayout = null;
    target.iv_serch = null;
    target.iv_earser = null;
    target.rl_pay_all = null;

    // Removing the listener breaks the path from the still-living view back to the activity, which
    // the anonymous listener captured through target; mGrayColor is an int and needs no clearing.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;



    ivSerchView.setOnClickListener(null);
    ivSerchView = null;

    ivEarserView.setOnClickListener(null);
    ivEarserView = null;
  }

  private View ivCloseView;
  private View ivSerchView;
  private View ivEarserView;
}
