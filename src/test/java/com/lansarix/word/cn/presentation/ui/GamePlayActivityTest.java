/*
 * Robolectric tests that drive GamePlayActivity end to end, from round setup through touch play to
 * the finish screen. Each test picks real words with words(), stores an 8x8 round holding them
 * through saveRound(), builds the start intent with play() and waits in open() until the board is
 * laid out, then plays by dispatching synthetic touch drags. The word database is reset before
 * every test, so the use marks asserted afterwards start fresh. The hint test also redirects the
 * client's base URL to a local HTTP server and restores the system property in a finally block.
 */
package com.lansarix.word.cn.presentation.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansarix.word.cn.Constants;
import com.lansarix.word.cn.R;
import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.data.sqlite.GameRoundSQLiteDataSource;
import com.lansarix.word.cn.domain.model.DbWord;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.presentation.ui.activity.FinishActivity;
import com.lansarix.word.cn.presentation.ui.activity.GamePlayActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The game screen opened from an intent on a round stored with known word places, played by
 * touch events on its letter board.
 */
@RunWith(RobolectricTestRunner.class)
public class GamePlayActivityTest {

    /**
     * Taken after the database reset; used to build intents, open the round store and look up word
     * entries.
     */
    private Application mApp;

    @Before
    public void setUp() {
        TestUtil.resetWordDatabase();
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void casualRoundPlayedByTouchOpensFinishWithTheModeExtras() throws Exception {
        // Type b "1" with hide false makes a casual round whose word list is shown, so two stored
        // words give two list children and a count of "2".
        List<String> words = words(null, "1");
        int gid = saveRound(null, "1", false, words);
        Intent intent = play(gid).putExtra("isCasual", true).putExtra("casualType", 0).putExtra("degree", "easy");
        final GamePlayActivity activity = open(intent);
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.flow_layout);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getChildCount());
        assertEquals("2", text(activity, R.id.words_count));

        // a straight drag over letters that are no word: nothing found
        drag(activity, 0, 0, 1, 1);
        // Read straight away because drag() already idled the main looper; a diagonal from (0,0)
        // to (1,1) crosses a '#' row and so cannot spell a word.
        assertEquals("0", text(activity, R.id.answered_text_count));

        String first = words.get(0);
        // Row 0 from column 0 to length-1 covers exactly the first word; a 5-letter word spans
        // columns 0 to 4.
        drag(activity, 0, 0, 0, first.length() - 1);
        // The answer may land after the looper idles, so the count is polled rather than read
        // once.
        waitText(activity, R.id.answered_text_count, "1");
        DbWord dbWord = DbManagerUtil.getDbWordTranslate("1", first, mApp);
        // The toast is the word, phonetic and translation joined by two spaces; casual words are
        // looked up through getDbWordTranslate.
        assertEquals(first + "  " + dbWord.getPhonetic() + "  " + dbWord.getTranslation(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbWord.getHas_use());
        assertEquals(activity.getResources().getColor(R.color.gray),
                ((TextView) list.getChildAt(0)).getCurrentTextColor());

        // the second word dragged from its last letter back to its first
        String second = words.get(1);
        // The second word sits on row 2 (2*1) and is dragged from its last column back to column
        // 0; being the last word, it ends the round.
        drag(activity, 2, second.length() - 1, 2, 0);
        // TestUtil.next gives the intent of the activity started next, here the finish screen,
        // which must carry the round id and mode extras forward.
        Intent finish = TestUtil.next(activity);
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals(gid, finish.getIntExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, 0));
        assertTrue(finish.getBooleanExtra("isCasual", false));
        assertEquals("easy", finish.getStringExtra("degree"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gradeRoundHidesItsListAndOnceFinishedTakesNoMoreSelections() throws Exception {
        List<String> words = words("1", null);
        // Type a "1" with hide true makes a grade round, and storing only the first word means one
        // find ends it.
        int gid = saveRound("1", null, true, words.subList(0, 1));
        GamePlayActivity activity = open(play(gid).putExtra("Pass", 1));
        assertEquals(View.GONE, activity.findViewById(R.id.flow_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.finished_text).getVisibility());

        String word = words.get(0);
        drag(activity, 0, 0, 0, word.length() - 1);
        assertEquals(1, TestUtil.next(activity).getIntExtra("Pass", 0));
        // Grade words are read back through getDbWordTranslateNianji, not the casual lookup.
        DbWord dbWord = DbManagerUtil.getDbWordTranslateNianji("1", word, mApp);
        assertEquals(word + "  " + dbWord.getPhonetic() + "  " + dbWord.getTranslation(), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dbWord.getHas_use());

        // Reopening the finished round shows finished_text, and the board then refuses a down
        // event at (5,5), inside the first cell, by returning false.
        GamePlayActivity again = open(play(gid));
        assertEquals(View.VISIBLE, again.findViewById(R.id.finished_text).getVisibility());
        assertFalse(touch(again.findViewById(R.id.letter_board), MotionEvent.ACTION_DOWN, 5, 5));
    }

    @Test
    public void hintSpendsADiamondAndWithNoneLeftAnUnpaidOrderKeepsTheCount() throws Exception {
        // Every served path is recorded here, and the useDiamond reply depends on whether that
        // path was seen before.
        final List<String> requests = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back later from getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/web/word/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Any other path gets a login-invalid status.
                String reply = "{\"stat\":10006,\"mess\":\"login invalid\"}";
                if (path.endsWith("useDiamond.do")) {
                    // The first useDiamond call succeeds with allNumber 2; every later one reports
                    // useStat 0 and allNumber 0.
                    reply = requests.contains(path) ? "{\"stat\":10000,\"useStat\":0,\"allNumber\":0}"
                            : "{\"stat\":10000,\"useStat\":1,\"allNumber\":2}";
                } else if (path.endsWith("rePay.do")) {
                    reply = "{\"stat\":10000,\"outTradeNo\":\"o9\",\"prepayid\":\"p9\"}";
                } else if (path.endsWith("checkPay.do")) {
                    // "not paid yet" is sent only when the body carries the o9 and p9 numbers that
                    // rePay handed out, so seeing that toast also shows they were passed on.
                    reply = body.contains("\"o9\"") && body.contains("\"p9\"")
                            ? "{\"stat\":10003,\"mess\":\"not paid yet\"}" : "{\"stat\":10002,\"mess\":\"no such order\"}";
                }
                // Recorded after the reply is chosen, so the first call sees an empty history.
                requests.add(path);
                byte[] out = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            }
        });
        server.start();
        String oldBaseUrl = System.getProperty("wordsearch.base_url");
        // The old value is kept so the finally block can restore or clear it and later tests are
        // not redirected.
        System.setProperty("wordsearch.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/web/");
        try {
            GamePlayActivity activity = open(play(saveRound(null, "1", false, words(null, "1"))));
            final View panel = activity.findViewById(R.id.rl_pay_all);
            // Starts at 3; the first hint's reply reports allNumber 2, which is the count waited
            // for.
            Constants.setDiamondCount(3, false);
            TestUtil.click(activity, R.id.iv_serch);
            TestUtil.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return Constants.getDiamondCount() == 2;
                }
            });
            assertEquals(View.GONE, panel.getVisibility());

            // The second hint is refused by the server, which is expected to open the pay panel.
            TestUtil.click(activity, R.id.iv_serch);
            TestUtil.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return panel.getVisibility() == View.VISIBLE;
                }
            });
            // Buying goes through rePay then checkPay; the unpaid answer must leave the count at 2
            // and the panel open.
            TestUtil.click(activity, R.id.btn_pay_buy);
            TestUtil.waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return "not paid yet".equals(ShadowToast.getTextOfLatestToast());
                }
            });
            assertEquals(2, Constants.getDiamondCount());
            assertEquals(View.VISIBLE, panel.getVisibility());
            TestUtil.click(activity, R.id.btn_pay_close);
            assertEquals(View.GONE, panel.getVisibility());
        } finally {
            // Stops without delay; runs even when an assertion fails.
            server.stop(0);
            if (oldBaseUrl == null) {
                System.clearProperty("wordsearch.base_url");
            } else {
                System.setProperty("wordsearch.base_url", oldBaseUrl);
            }
        }
    }

    /** Two words of the type, letters only and at most 8 long. */
    private List<String> words(String type_a, String type_b) {
        List<String> words = new ArrayList<>();
        for (DbWord dbWord : DbManagerUtil.getTypeWordList(type_a, type_b, mApp)) {
            // Letters only, 3 to 8 long, so each word fits an 8-column row; duplicates are skipped
            // and at most two are kept, and fewer come back if the type has fewer matches.
            if (dbWord.getWord().matches("[A-Za-z]{3,8}") && words.size() < 2 && !words.contains(dbWord.getWord())) {
                words.add(dbWord.getWord());
            }
        }
        return words;
    }

    /**
     * Stores an 8x8 round of '#' cells with the i-th word written eastwards on row 2i from
     * column 0; returns its id.
     */
    private int saveRound(String type_a, String type_b, boolean hide, List<String> words) {
        // Every cell starts as '#', so no stray letters can join a dragged word.
        char[][] grid = new char[8][8];
        for (char[] row : grid) {
            java.util.Arrays.fill(row, '#');
        }
        GameRound round = new GameRound(new GameRound.Info(0, "t", 0, 8, 8, words.size()), grid, type_a, type_b, hide);
        for (int i = 0; i < words.size(); i++) {
            // Word i is written on row 2i from column 0, leaving a '#' row between words, and the
            // same place is recorded as its UsedWord.
            words.get(i).getChars(0, words.get(i).length(), grid[2 * i], 0);
            round.addUsedWord(new GameRound.UsedWord(0, words.get(i), 2 * i, 0));
        }
        new GameRoundSQLiteDataSource(new DbHelper(mApp)).saveGameRound(round);
        // The id is read only after saveGameRound has run.
        return round.getInfo().getId();
    }

    private Intent play(int gid) {
        return new Intent(mApp, GamePlayActivity.class).putExtra(GamePlayActivity.EXTRA_GAME_ROUND_ID, gid);
    }

    private static GamePlayActivity open(Intent intent) throws Exception {
        // setup() drives the activity to resumed; the wait then also needs a nonzero board height,
        // because drag() derives cell size from it.
        final GamePlayActivity activity = Robolectric.buildActivity(GamePlayActivity.class, intent).setup().get();
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE
                        && activity.findViewById(R.id.letter_board).getHeight() > 0;
            }
        });
        return activity;
    }

    /** Drags across the board from one cell's centre to another's, then lets the answer arrive. */
    private static void drag(Activity activity, int row0, int col0, int row1, int col1) {
        View board = activity.findViewById(R.id.letter_board);
        // The cell side comes from the smaller board edge, split into 8; an 800x640 board gives
        // 80px cells, so cell (2,3) has its centre at x=280, y=200.
        float cell = Math.min(board.getWidth(), board.getHeight()) / 8f;
        touch(board, MotionEvent.ACTION_DOWN, (col0 + 0.5f) * cell, (row0 + 0.5f) * cell);
        touch(board, MotionEvent.ACTION_MOVE, (col1 + 0.5f) * cell, (row1 + 0.5f) * cell);
        touch(board, MotionEvent.ACTION_UP, (col1 + 0.5f) * cell, (row1 + 0.5f) * cell);
        // Runs the work the touch handling posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean touch(View board, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are the same and meta state is 0; the result says whether the board
        // consumed the event.
        return board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Polls until the view's text equals the expected string.
     */
    private static void waitText(final Activity activity, final int id, final String expected) throws Exception {
        TestUtil.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(activity, id));
            }
        });
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
