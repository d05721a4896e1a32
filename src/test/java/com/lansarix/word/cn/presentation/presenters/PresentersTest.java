/*
 * Drives MainMenuPresenter, GamePlayPresenter and GameOverPresenter over the real use cases, the
 * SQLite round store and the XML word bank. Each view is an anonymous stub that either appends a
 * tag to mCalls or keeps its argument in a field, and the tests assert on those. The use cases run
 * on a thread pool, so each step is followed by a waitFor that polls for the expected view call or
 * stored state. The game timer is advanced by idling Robolectric's main looper. buildRound creates
 * a round through the menu presenter, the other presenters then load that round by id, and lineOf
 * finds each word's line on the grid so it can be answered the way a player would select it.
 */
package com.lansarix.word.cn.presentation.presenters;

import static com.lansarix.word.cn.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.data.sqlite.GameRoundSQLiteDataSource;
import com.lansarix.word.cn.data.xml.WordXmlDataSource;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.model.GameRoundStat;
import com.lansarix.word.cn.domain.usecases.AnswerWordUseCase;
import com.lansarix.word.cn.domain.usecases.BuildGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.ClearGameRoundsUseCase;
import com.lansarix.word.cn.domain.usecases.DeleteGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundInfosUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundStatUseCase;
import com.lansarix.word.cn.domain.usecases.GetGameRoundUseCase;
import com.lansarix.word.cn.domain.usecases.SaveDurationUseCase;
import com.lansarix.word.cn.domain.usecases.UseCaseExecutor;
import com.lansarix.word.cn.domain.usecases.UseCaseThreadPoolExecutor;
import com.lansarix.word.cn.presentation.model.UsedWordViewModel;
import com.lansarix.word.cn.presentation.views.GameOverView;
import com.lansarix.word.cn.presentation.views.GamePlayView;
import com.lansarix.word.cn.presentation.views.MainMenuView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The three presenters over the real use cases, the real SQLite round store and the word bank.
 */
@RunWith(RobolectricTestRunner.class)
public class PresentersTest {

    /**
     * An ordered log of view calls such as "loading:true" or "answered:true:5"; tests compare
     * whole logs, so it is cleared before any step whose exact sequence is asserted.
     */
    private final List<String> mCalls = new ArrayList<>();
    private GameRoundDataSource mDataSource;
    private UseCaseExecutor mExecutor;
    private MainMenuPresenter mMenu;
    private GameRound mCreated;
    private List<GameRound.Info> mInfos;
    private List<UsedWordViewModel> mUsedWords;
    private GameRoundStat mStat;

    @Before
    public void setUp() {
        // Each test starts from an empty round store, so counts like the two listed rounds below
        // are exact.
        TestUtil.resetWordDatabase();
        Context context = RuntimeEnvironment.getApplication();
        mDataSource = new GameRoundSQLiteDataSource(new DbHelper(context));
        mExecutor = new UseCaseThreadPoolExecutor();
        mMenu = new MainMenuPresenter(mExecutor,
                new BuildGameRoundUseCase(mDataSource, new WordXmlDataSource(context)),
                new GetGameRoundInfosUseCase(mDataSource), new ClearGameRoundsUseCase(mDataSource),
                new DeleteGameRoundUseCase(mDataSource));
        mMenu.setView(new MainMenuView() {
            public void showGameInfoList(List<GameRound.Info> infos) { mInfos = infos; }
            public void clearInfoList() { mCalls.add("cleared"); }
            public void deleteInfo(GameRound.Info info) { mCalls.add("deleted:" + info.getId()); }
            public void setNewGameLoading(boolean isLoading) { mCalls.add("newLoading:" + isLoading); }
            public void showNewlyCreatedGameRound(GameRound gameRound) { mCreated = gameRound; }
            // Not asserted by any test, so it does nothing.
            public void showGameRound(int gameRoundId) { }
        });
    }

    private GameRound buildRound() throws Exception {
        // Reset first so waitFor waits for this round and not for one built earlier.
        mCreated = null;
        // The round is built on the executor and arrives through showNewlyCreatedGameRound, which
        // sets mCreated.
        mMenu.newGameRound(10, 10, "1", null, false, 11, 4);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return mCreated != null; }
        });
        return mCreated;
    }

    private GamePlayPresenter playPresenter() {
        GamePlayPresenter presenter = new GamePlayPresenter(mExecutor, new GetGameRoundUseCase(mDataSource),
                new AnswerWordUseCase(mDataSource), new SaveDurationUseCase(mDataSource));
        presenter.setView(new GamePlayView() {
            public void showLoading(boolean shouldShow) { mCalls.add("loading:" + shouldShow); }
            public void showDuration(int durationInSeconds) { mCalls.add("duration:" + durationInSeconds); }
            public void showWordsCount(int count) { mCalls.add("words:" + count); }
            public void showAnsweredWordsCount(int count) { mCalls.add("answeredCount:" + count); }
            public void showFinishGame() { mCalls.add("finish"); }
            public void showLetterGrid(char[][] letters) { mCalls.add("grid"); }
            public void showUsedWords(List<UsedWordViewModel> usedWords) { mUsedWords = usedWords; }
            public void wordAnswered(boolean correctWord, int id) { mCalls.add("answered:" + correctWord + ":" + id); }
            public void setGameAsAlreadyFinished() { mCalls.add("alreadyFinished"); }
            public void doneLoadingContent() { mCalls.add("done"); }
        });
        return presenter;
    }

    private void waitForCall(final String call) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return mCalls.contains(call); }
        });
    }

    /**
     * Returns the latest "duration:" tag logged since mCalls was last cleared, or null if there is
     * none.
     */
    private String lastDuration() {
        String last = null;
        for (String call : mCalls) {
            if (call.startsWith("duration:")) {
                last = call;
            }
        }
        return last;
    }

    /** The line on the grid that holds the word from its start cell, in any of the eight directions. */
    private static GameRound.AnswerLine lineOf(char[][] grid, GameRound.UsedWord word) {
        String s = word.getString();
        // n is the index of the word's last letter, so a match runs from the start cell to the
        // start cell plus n steps.
        int r = word.getStartRow(), c = word.getStartCol(), n = s.length() - 1;
        // Tries every step (dr, dc) in -1..1 and walks along it while the cells stay inside the
        // grid and match the word's letters.
        for (int dr = -1; dr <= 1; dr++) {
            for (int dc = -1; dc <= 1; dc++) {
                int i = 0;
                while (i <= n && r + dr * i >= 0 && r + dr * i < grid.length && c + dc * i >= 0
                        && c + dc * i < grid[0].length && grid[r + dr * i][c + dc * i] == s.charAt(i)) {
                    i++;
                }
                // i > n means every letter matched; (0,0) is not a direction, so it is skipped.
                // Example: "CAT" from (2,3) with dr=1, dc=-1 gives n=2 and a line ending at (4,1).
                if (i > n && (dr != 0 || dc != 0)) {
                    return new GameRound.AnswerLine(r, c, r + dr * n, c + dc * n);
                }
            }
        }
        // No direction from the start cell spells the word.
        throw new AssertionError("word not in grid: " + s);
    }

    @Test
    public void roundIsPlayedToItsEndAndThenReportedFinished() throws Exception {
        GameRound built = buildRound();
        final int gid = built.getInfo().getId();
        List<GameRound.UsedWord> words = built.getUsedWords();
        assertTrue(words.size() >= 2);

        mCalls.clear();
        GamePlayPresenter play = playPresenter();
        play.loadGameRound(gid);
        // Checked before any waiting, so showLoading(true) must be called synchronously inside
        // loadGameRound.
        assertEquals("loading:true", mCalls.get(0));
        waitForCall("done");
        // The exact order of view calls for a fresh round: grid, then counts and duration, then
        // loading ends, then done.
        assertEquals("[loading:true, grid, words:" + words.size() + ", answeredCount:0, duration:0, loading:false, done]",
                mCalls.toString());
        assertEquals(words.size(), mUsedWords.size());
        char[][] grid = play.getGameRound().getGrid();

        // The duration counts each second while playing, stops and is saved on pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Idling the main looper for 3 seconds of clock time gives three ticks.
        assertEquals("duration:3", lastDuration());
        play.pauseGame();
        waitFor(new Callable<Boolean>() {
            // The pause saves the duration on the executor, so the test waits until the stored
            // value reaches 3.
            public Boolean call() { return mDataSource.getGameRound(gid).getInfo().getDuration() == 3; }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two more seconds pass while paused, and no tick is logged.
        assertEquals("duration:3", lastDuration());
        play.resumeGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second after resuming adds a single tick, giving 4.
        assertEquals("duration:4", lastDuration());

        // First word selected from its last letter back to its first: found.
        GameRound.UsedWord first = play.getGameRound().getUsedWords().get(0);
        GameRound.AnswerLine line = lineOf(grid, first);
        // The same cells with start and end swapped, as a selection dragged from the last letter
        // to the first.
        GameRound.AnswerLine backwards = new GameRound.AnswerLine(line.getEndRow(), line.getEndCol(),
                line.getStartRow(), line.getStartCol());
        // The reversed string along the reversed line still counts, and the stored answer keeps
        // the backward start, as checked here and again after reloading from the store.
        play.answerWord(new StringBuilder(first.getString()).reverse().toString(), backwards);
        waitForCall("answered:true:" + first.getId());
        assertTrue(mCalls.contains("answeredCount:1"));
        assertTrue(mUsedWords.get(0).isAnswered());
        assertEquals(line.getEndRow(), mUsedWords.get(0).getAnswerLine().getStartRow());

        // A wrong selection and the same word again count for nothing.
        mCalls.clear();
        // Dropping the first letter gives a wrong word, and the second call repeats a word already
        // found; both log only "answered:false:-1".
        play.answerWord(first.getString().substring(1), line);
        play.answerWord(first.getString(), line);
        assertEquals("[answered:false:-1, answered:false:-1]", mCalls.toString());

        for (int i = 1; i < words.size(); i++) {
            GameRound.UsedWord word = play.getGameRound().getUsedWords().get(i);
            // The round must not finish before its last word is answered.
            assertFalse(mCalls.contains("finish"));
            play.answerWord(word.getString(), lineOf(grid, word));
            waitForCall("answered:true:" + word.getId());
        }
        waitForCall("finish");
        assertTrue(mCalls.contains("answeredCount:" + words.size()));
        GameRound stored = mDataSource.getGameRound(gid);
        assertEquals(words.size(), stored.getAnsweredWordsCount());
        // 3 seconds before the pause plus 1 after resuming; the time stopped when the last word
        // was found.
        assertEquals(4, stored.getInfo().getDuration());
        assertEquals(line.getEndCol(), stored.getUsedWords().get(0).getAnswerLine().getStartCol());
        // The time stopped with the last word: no tick since the calls were last cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // No tick was logged after the clear that preceded the wrong answers, even with 2 more
        // seconds idled.
        assertNull(lastDuration());

        // Loaded again, the round is already finished and its time does not run.
        mCalls.clear();
        // A new presenter over the same stored round.
        GamePlayPresenter again = playPresenter();
        again.loadGameRound(gid);
        waitForCall("alreadyFinished");
        again.resumeGame();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Resuming a finished round adds no ticks, so the only duration tag is the 4 shown during
        // loading.
        assertEquals("duration:4", lastDuration());
    }

    @Test
    public void unknownRoundEndsLoadingWithoutContent() throws Exception {
        GamePlayPresenter play = playPresenter();
        // No round 9999 exists, because setUp reset the store.
        play.loadGameRound(9999);
        waitForCall("loading:false");
        assertFalse(mCalls.contains("done"));
        assertNull(play.getGameRound());
    }

    @Test
    public void mainMenuBuildsListsDeletesAndClearsRounds() throws Exception {
        GameRound first = buildRound();
        buildRound();
        // Each build logs a single loading-on then loading-off pair.
        assertEquals("[newLoading:true, newLoading:false, newLoading:true, newLoading:false]", mCalls.toString());

        mMenu.loadData();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return mInfos != null; }
        });
        assertEquals(2, mInfos.size());

        mMenu.deleteGameRound(first.getInfo());
        waitForCall("deleted:" + first.getInfo().getId());
        assertNull(mDataSource.getGameRound(first.getInfo().getId()));
        // Only the second round remains.
        assertEquals(1, mDataSource.getGameRoundInfos().size());

        mMenu.clearGameRounds();
        waitForCall("cleared");
        assertTrue(mDataSource.getGameRoundInfos().isEmpty());
    }

    @Test
    public void gameOverShowsTheStatAndDeletesTheRound() throws Exception {
        final int gid = buildRound().getInfo().getId();
        // Sets a known duration directly in the store, so the stat can be checked exactly.
        mDataSource.saveGameRoundDuration(gid, 75);
        GameOverPresenter presenter = new GameOverPresenter(mExecutor,
                new GetGameRoundStatUseCase(mDataSource), new DeleteGameRoundUseCase(mDataSource));
        presenter.setView(new GameOverView() {
            public void showGameStat(GameRoundStat gameRound) { mStat = gameRound; }
        });
        presenter.loadData(gid);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return mStat != null; }
        });
        assertEquals(gid, mStat.getId());
        assertEquals(75, mStat.getDuration());
        // mCreated still holds the round built above.
        assertEquals(mCreated.getUsedWords().size(), mStat.getUsedWordsCount());

        presenter.deleteGameRound(gid);
        // The delete runs on the executor, so the test waits until the store no longer returns the
        // round.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return mDataSource.getGameRound(gid) == null; }
        });
    }
}
