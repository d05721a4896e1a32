/*
 * Attaches the main menu's list, spinner, loading and content panels and three button handlers to
 * a MainMenuActivity, and detaches them later. The constructor resolves each view under the given
 * root and fails at once if an id is missing or the type differs. The buttons are bound only to
 * handler methods, not to fields, so the activity never holds references to them. A dimension int
 * array is also read from resources. unbind() may run once and undoes the view and listener
 * wiring.
 */
package com.lansarix.word.cn.presentation.ui.activity;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lansarix.word.cn.R;

public class MainMenuActivity_ViewBinding implements Unbinder {
  private MainMenuActivity target;

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target) {
    // The decor view is the root, so the content view must already be set when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainMenuActivity_ViewBinding(MainMenuActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.game_round_list, "field 'mListView'", ListView.class);
    target.mGameTempSpinner = Utils.findRequiredViewAsType(source, R.id.game_template_spinner, "field 'mGameTempSpinner'", Spinner.class);
    target.mNewGameProgress = Utils.findRequiredView(source, R.id.new_game_loading_layout, "field 'mNewGameProgress'");
    target.mNewGameContent = Utils.findRequiredView(source, R.id.new_game_content_layout, "field 'mNewGameContent'");
    target.mLayoutSavedGame = Utils.findRequiredView(source, R.id.layout_saved_game, "field 'mLayoutSavedGame'");
    // Method-only binding: no activity field receives this button, and its handler takes no view
    // argument, so the activity gets no reference to the clicked view.
    View view = Utils.findRequiredView(source, R.id.new_game_btn, "method 'onNewGameClick'");
    // Held here only so unbind() can remove the listener, since no activity field refers to this
    // button.
    newGameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewGameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_all_btn, "method 'onClearClick'");
    clearAllBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_button, "method 'onSettingsClick'");
    settingsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClick();
      }
    });

    Context context = source.getContext();
    // The array is copied from resources once at bind time; unbind() leaves it in place, so
    // mGameRoundDimVals stays usable after unbinding.
    target.mGameRoundDimVals = context.getResources().getIntArray(R.array.game_round_dimension_values);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainMenuActivity target = this.target;
    // Guards against a second unbind(): the first call nulls target, so a repeat fails here rather
    // than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mGameTempSpinner = null;
    target.mNewGameProgress = null;
    target.mNewGameContent = null;
    target.mLayoutSavedGame = null;

    // The listeners capture target, so clearing them stops these buttons from keeping the activity
    // alive.
    newGameBtnView.setOnClickListener(null);
    newGameBtnView = null;



    clearAllBtnView.setOnClickListener(null);
    clearAllBtnView = null;



    settingsButtonView.setOnClickListener(null);
    settingsButtonView = null;
  }

  private View newGameBtnView;
  private View clearAllBtnView;
  private View settingsButtonView;
}
