/*
 * Walks the app's screens under Robolectric, starting from a launcher intent for MainMenuActivity,
 * clicking real views and following the intents that each click starts. An intent a click started
 * is taken with TestUtil.next, and open builds the target activity from it after asserting that
 * the intent names that class. Work done in the background is awaited with TestUtil.waitFor.
 * RecyclerView cells are made to exist by measuring and laying out the list by hand, since these
 * lists get no real window size here. Every test gets a reset word database and a fully set-up
 * menu.
 */
package com.lansarix.word.cn.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lansarix.word.cn.R;
import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.config.Preferences;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.ui.activity.CasualSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.ChangeSelectedActivity;
import com.lansarix.word.cn.presentation.ui.activity.FinishActivity;
import com.lansarix.word.cn.presentation.ui.activity.GamePlayActivity;
import com.lansarix.word.cn.presentation.ui.activity.MainMenuActivity;
import com.lansarix.word.cn.presentation.ui.activity.SelectedCustomPassActivity;
import com.lansarix.word.cn.presentation.ui.activity.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The screens around the game, reached from the launcher's intent through the app's own clicks.
 */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    private ActivityController<MainMenuActivity> mMenu;

    @Before
    public void setUp() {
        TestUtil.resetWordDatabase();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), MainMenuActivity.class);
        // setup() takes the menu through create, start and resume, as a launch would.
        mMenu = Robolectric.buildActivity(MainMenuActivity.class, launcher).setup();
    }

    @Test
    public void newGamesAreListedOpenedDeletedAndCleared() throws Exception {
        MainMenuActivity menu = mMenu.get();
        final ListView list = (ListView) menu.findViewById(R.id.game_round_list);
        final View saved = menu.findViewById(R.id.layout_saved_game);
        // The saved-games section stays hidden while no rounds exist.
        assertEquals(View.GONE, saved.getVisibility());

        ((Spinner) menu.findViewById(R.id.game_template_spinner)).setSelection(1);
        // Template position 1 gives the round the list later shows as 10 x 10; position 2, below,
        // gives the 12 x 12 one.
        TestUtil.click(menu, R.id.new_game_btn);
        Intent play = TestUtil.next(menu);
        assertEquals(GamePlayActivity.class.getName(), play.getComponent().getClassName());
        int first = play.getIntExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, 0);
        // The extra defaults to 0, so a positive value shows that a real round id was passed.
        assertTrue(first > 0);
        ((Spinner) menu.findViewById(R.id.game_template_spinner)).setSelection(2);
        TestUtil.click(menu, R.id.new_game_btn);
        TestUtil.next(menu);

        // Pausing and resuming the menu makes it load its round list again.
        mMenu.pause().resume();
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == 2;
            }
        });
        assertEquals(View.VISIBLE, saved.getVisibility());
        // The list order is not assumed; the position of the first round is looked up.
        int at = ((GameRound.Info) list.getItemAtPosition(0)).getId() == first ? 0 : 1;
        View row = list.getAdapter().getView(at, null, list);
        assertEquals("10 x 10", text(row, R.id.round_size));
        // A round that has never been played shows zero time.
        assertEquals("00:00", text(row, R.id.round_duration));
        list.performItemClick(row, at, 0);
        assertEquals(first, TestUtil.next(menu).getIntExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, 0));

        // A long click deletes the round with no confirmation step, leaving the 12 x 12 round.
        list.getOnItemLongClickListener().onItemLongClick(list, row, at, 0);
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == 1;
            }
        });
        assertEquals("12 x 12", text(list.getAdapter().getView(0, null, list), R.id.round_size));

        TestUtil.click(menu, R.id.clear_all_btn);
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return saved.getVisibility() == View.GONE;
            }
        });
        assertEquals(0, list.getCount());
    }

    @Test
    public void settingsChangeWhatPreferencesReturn() throws Exception {
        TestUtil.click(mMenu.get(), R.id.settings_button);
        // open fails unless the settings click started SettingsActivity.
        Activity settings = open(SettingsActivity.class, TestUtil.next(mMenu.get())).get();
        Context app = RuntimeEnvironment.getApplication();
        // A separate Preferences over the default shared preferences reads what the checkboxes
        // write; the defaults are fullscreen off and sound on.
        Preferences prefs = new Preferences(app, PreferenceManager.getDefaultSharedPreferences(app));
        assertFalse(prefs.enableFullscreen());
        assertTrue(prefs.enableSound());
        settings.findViewById(R.id.cb_fullscreen).performClick();
        settings.findViewById(R.id.cb_sound).performClick();
        assertTrue(prefs.enableFullscreen());
        assertFalse(prefs.enableSound());
    }

    @Test
    public void challengeTestAndStudyReachRoundsAndFinishingCountsPasses() throws Exception {
        TestUtil.click(mMenu.get(), R.id.challenge_btn);
        ActivityController<ChangeSelectedActivity> challenge =
                open(ChangeSelectedActivity.class, TestUtil.next(mMenu.get()));
        // test of grade 3
        tapCell(challenge.get(), 2);
        // Cell positions are zero-based, so position 2 is grade 3, which the Pass extra confirms.
        click(ShadowDialog.getLatestDialog(), R.id.rl_dialog_test);
        Intent play = TestUtil.next(challenge.get());
        assertEquals(3, play.getIntExtra("Pass", 0));
        assertTrue(play.getIntExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, 0) > 0);

        // study of grade 5: two finished passes, shown by the study and challenge screens
        tapCell(challenge.get(), 4);
        click(ShadowDialog.getLatestDialog(), R.id.rl_dialog_study);
        Intent studyIntent = TestUtil.next(challenge.get());
        // No pass of grade 5 is finished yet, so percent is 0.
        assertEquals(0, studyIntent.getIntExtra("percent", -1));
        ActivityController<SelectedCustomPassActivity> study =
                open(SelectedCustomPassActivity.class, studyIntent);
        // Progress is shown as finished passes out of 50.
        assertEquals("0/50", text(study.get().getWindow().getDecorView(), R.id.tv_current_progress));
        for (int pass = 1; pass <= 2; pass++) {
            TestUtil.click(study.get(), R.id.start_btn);
            play = TestUtil.next(study.get());
            assertEquals(5, play.getIntExtra("Pass", 0));
            ActivityController<FinishActivity> finish = finishRound(play);
            // a re-created finish screen shows the stat again but does not count the pass twice
            finish.recreate();
            // The recreated finish screen shows the stat again; the progress checked next proves
            // the pass was counted only once.
            waitForStat(finish.get());
            // Pausing and resuming reloads the study screen, which then shows the new count and
            // the next pass number.
            study.pause().resume();
            assertEquals(pass + "/50", text(study.get().getWindow().getDecorView(), R.id.tv_current_progress));
            assertEquals("Pass " + (pass + 1), text(study.get().getWindow().getDecorView(), R.id.tv_current_pass));
        }
        challenge.pause().resume();
        // 2 finished passes out of 50 gives 4%.
        assertEquals("4%", text(cell(challenge.get(), 4), R.id.schedule));
        tapCell(challenge.get(), 4);
        click(ShadowDialog.getLatestDialog(), R.id.rl_dialog_study);
        // After two passes the percent extra is 2, while the cell reads 4%.
        assertEquals(2, TestUtil.next(challenge.get()).getIntExtra("percent", -1));
    }

    @Test
    public void casualTileStartsItsPresetAndFinishingRecordsItsTime() throws Exception {
        TestUtil.click(mMenu.get(), R.id.casual_btn);
        ActivityController<CasualSelectedActivity> casual =
                open(CasualSelectedActivity.class, TestUtil.next(mMenu.get()));
        // The difficulty is chosen before the tile is tapped and arrives as the "degree" extra.
        TestUtil.click(casual.get(), R.id.medium);
        tapCell(casual.get(), 3);
        Intent play = TestUtil.next(casual.get());
        assertTrue(play.getBooleanExtra("isCasual", false));
        assertEquals(3, play.getIntExtra("casualType", -1));
        assertEquals("medium", play.getStringExtra("degree"));

        Activity finish = finishRound(play).get();
        assertEquals("Size: 10 x 10", text(finish.getWindow().getDecorView(), R.id.finish_size));
        casual.pause().resume();
        // Cell 3 shows the time recorded when its round finished; cell 4 was never played, so it
        // shows nothing.
        assertEquals("00:00", text(cell(casual.get(), 3), R.id.schedule));
        assertEquals("", text(cell(casual.get(), 4), R.id.schedule));
        // scrolling a short grid rebinds cell 3's holder elsewhere, without its time
        RecyclerView grid = (RecyclerView) casual.get().findViewById(R.id.id_recyclerview);
        // A height of 300 shows only a few cells, so scrolling recycles view holders across
        // positions.
        layout(grid, 300);
        for (int step = 0; step < 10; step++) {
            grid.scrollBy(0, 100);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                // Every cell except position 3 must show an empty schedule, so a holder that
                // showed 00:00 must be cleared when it is bound to another position.
                if (grid.getChildAdapterPosition(child) != 3) {
                    assertEquals("", text(child, R.id.schedule));
                }
            }
        }
    }

    /**
     * Opens the finish screen as GamePlayActivity does, with the extras it got, and waits for the
     * round's stat.
     */
    private ActivityController<FinishActivity> finishRound(Intent play) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FinishActivity.class);
        // Copying every extra gives FinishActivity the round id and the mode extras that the play
        // intent carried.
        intent.putExtras(play.getExtras());
        ActivityController<FinishActivity> finish = open(FinishActivity.class, intent);
        waitForStat(finish.get());
        return finish;
    }

    private static void waitForStat(final Activity finish) throws Exception {
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // finish_words is filled only once the round's stat has loaded.
                return text(finish.getWindow().getDecorView(), R.id.finish_words).length() > 0;
            }
        });
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Runs the work posted to the main looper, so the effects of the click, such as a started
        // intent, exist before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View cell(Activity activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.id_recyclerview);
        // A height of 5000 lays out enough cells for the positions used;
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        layout(list, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView list, int height) {
        // Both dimensions are EXACTLY, so the list takes a fixed 1080-wide box of the given height
        // no matter its layout parameters.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, height);
    }

    private static void tapCell(Activity activity, int position) {
        cell(activity, position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
