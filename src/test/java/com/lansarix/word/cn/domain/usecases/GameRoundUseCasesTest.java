/*
 * Tests the round use cases end to end. BuildGameRoundUseCase places words from WordXmlDataSource
 * into a grid and stores the round through GameRoundSQLiteDataSource, and the other use cases
 * answer, time, list, delete and clear those stored rounds. Each built round is read back by id,
 * so the checks cover what was saved rather than the object in memory. checkRound and readsAt
 * verify that every placed word comes from the matching word bank and can be read in the grid from
 * its start cell.
 */
package com.lansarix.word.cn.domain.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.commons.Direction;
import com.lansarix.word.cn.data.sqlite.DbHelper;
import com.lansarix.word.cn.data.sqlite.DbManagerUtil;
import com.lansarix.word.cn.data.sqlite.GameRoundSQLiteDataSource;
import com.lansarix.word.cn.data.xml.WordXmlDataSource;
import com.lansarix.word.cn.domain.data.source.WordDataSource;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.model.Word;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rounds built from the shipped word bank (ielts.xml + trans_db.db) and stored in word_search.db.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRoundUseCasesTest {

    private Context mContext;
    private GameRoundSQLiteDataSource mRounds;

    @Before
    public void setUp() {
        // Marks left by an earlier test would otherwise shrink the grade word lists.
        TestUtil.resetWordDatabase();
        mContext = RuntimeEnvironment.getApplication();
        mRounds = new GameRoundSQLiteDataSource(new DbHelper(mContext));
    }

    @Test
    public void buildsCasualAndGradeRoundsReadBackById() throws Exception {
        // Casual "easy" preset (Animal) and the grade test preset (GRE), as the activities ask.
        checkRound(build(null, "1", 8, 7, 12), null, "1");
        // Grade 9 on a 12 x 12 grid, with 18 words of 11 letters and no category.
        checkRound(build("9", null, 12, 11, 18), "9", null);
    }

    @Test
    public void answerDurationDeleteAndClearAreStored() throws Exception {
        // Casual category 13 on a 10 x 10 grid. The answer below uses the second word, so the
        // round needs at least two words.
        GameRound round = build(null, "13", 10, 9, 15);
        int id = round.getInfo().getId();
        AnswerWordUseCase answer = new AnswerWordUseCase(mRounds);
        // The assertion further down reads start row, start col, end row, end col, so it holds
        // only if the constructor takes them in that order.
        answer.setParams(new AnswerWordUseCase.Params(round.getUsedWords().get(1),
                new GameRound.AnswerLine(1, 2, 3, 4)));
        answer.execute();
        SaveDurationUseCase duration = new SaveDurationUseCase(mRounds);
        duration.setParams(new SaveDurationUseCase.Params(id, 42));
        duration.execute();

        GameRound back = get(id);
        // Only the answered word carries a line; the first word's line stays null.
        assertEquals(1, back.getAnsweredWordsCount());
        assertNull(back.getUsedWords().get(0).getAnswerLine());
        GameRound.AnswerLine line = back.getUsedWords().get(1).getAnswerLine();
        assertEquals("1,2,3,4", line.getStartRow() + "," + line.getStartCol() + ","
                + line.getEndRow() + "," + line.getEndCol());
        assertEquals(42, back.getInfo().getDuration());
        GetGameRoundStatUseCase stat = new GetGameRoundStatUseCase(mRounds);
        stat.setParams(new GetGameRoundUseCase.Params(id));
        // The stat use case reads the same stored duration, 42.
        assertEquals(42, stat.execute().getGameRoundStat().getDuration());

        int other = build("1", null, 12, 11, 18).getInfo().getId();
        // Infos are listed oldest first, for example "[1, 2]".
        assertEquals("[" + id + ", " + other + "]", infoIds());
        DeleteGameRoundUseCase delete = new DeleteGameRoundUseCase(mRounds);
        delete.setParams(new GetGameRoundUseCase.Params(id));
        delete.execute();
        assertEquals("[" + other + "]", infoIds());
        // After delete, the use cases throw IllegalArgumentException for the id, while the data
        // source below returns null for a cleared round.
        try {
            get(id);
            fail("a deleted round is still found");
        } catch (IllegalArgumentException expected) {
        }
        try {
            stat.execute();
            fail("a deleted round still has a stat");
        } catch (IllegalArgumentException expected) {
        }

        new ClearGameRoundsUseCase(mRounds).execute();
        assertEquals("[]", infoIds());
        assertNull(mRounds.getGameRound(other));
    }

    @Test
    public void gradeWordsMarkedUsedAreNoLongerOffered() {
        List<String> before = words("2", null);
        String used = before.get(0);
        // Marks the first grade 2 word as used.
        DbManagerUtil.upDate_Type_a("2", used, mContext);

        List<String> after = words("2", null);
        assertFalse(after.contains(used));
        // Exactly one word fewer, so the marked word appeared once in the grade list.
        assertEquals(before.size() - 1, after.size());
        // Casual rounds of the word's category still offer it.
        int typeB = DbManagerUtil.getDbWordTranslateNianji("2", used, mContext).getmType_b();
        assertTrue(words(null, String.valueOf(typeB)).contains(used));
    }

    private GameRound build(String typeA, String typeB, int dim, int wordSize, int wordsNumber)
            throws Exception {
        BuildGameRoundUseCase build = new BuildGameRoundUseCase(mRounds, new WordXmlDataSource(mContext));
        // The true is the hide flag that checkRound expects back.
        build.setParams(new BuildGameRoundUseCase.Params(dim, dim, typeA, typeB, true, wordSize, wordsNumber));
        return get(build.execute().getGameRound().getInfo().getId());
    }

    private GameRound get(int id) throws Exception {
        GetGameRoundUseCase get = new GetGameRoundUseCase(mRounds);
        get.setParams(new GetGameRoundUseCase.Params(id));
        return get.execute().getGameRound();
    }

    private String infoIds() {
        List<Integer> ids = new ArrayList<>();
        for (GameRound.Info info : new GetGameRoundInfosUseCase(mRounds).execute().getInfos()) {
            ids.add(info.getId());
        }
        return ids.toString();
    }

    private List<String> words(String typeA, String typeB) {
        final List<String> strings = new ArrayList<>();
        // The list is returned right after getWords, so it is filled only when the callback runs
        // before getWords returns.
        new WordXmlDataSource(mContext).getWords(typeA, typeB, new WordDataSource.Callback() {
            @Override
            public void onWordsLoaded(List<Word> words) {
                for (Word word : words) {
                    strings.add(word.getString());
                }
            }
        });
        return strings;
    }

    private void checkRound(GameRound round, String typeA, String typeB) {
        assertEquals(typeA, round.getType_a());
        assertEquals(typeB, round.getType_b());
        assertTrue(round.isHide());
        List<String> bank = words(typeA, typeB);
        List<GameRound.UsedWord> used = round.getUsedWords();
        // At least five words must have been placed, however many were asked for.
        assertTrue("only " + used.size() + " words placed", used.size() >= 5);
        assertEquals(used.size(), round.getInfo().getUsedWordsCount());
        for (GameRound.UsedWord word : used) {
            assertTrue(word.getId() > 0 && !word.isAnswered());
            assertTrue(word.getString(), bank.contains(word.getString()));
            assertTrue(word.getString(), readsAt(round.getGrid(), word));
        }
        for (char[] row : round.getGrid()) {
            // Filler cells must be lower-case letters too, not only the cells of the placed words.
            assertTrue(new String(row), new String(row).matches("[a-z]+"));
        }
    }

    private boolean readsAt(char[][] grid, GameRound.UsedWord word) {
        // Tries every direction except NONE, walking from the start cell by xOff and yOff until
        // the word's length is read or the grid edge is hit. For example, "cat" at row 0, col 0
        // with xOff 1 and yOff 0 reads grid[0][0], grid[0][1] and grid[0][2]. The end cell stored
        // for the word is not checked.
        for (Direction dir : Direction.values()) {
            if (dir == Direction.NONE) {
                continue;
            }
            StringBuilder read = new StringBuilder();
            int row = word.getStartRow();
            int col = word.getStartCol();
            while (read.length() < word.getString().length() && row >= 0 && col >= 0
                    && row < grid.length && col < grid[row].length) {
                read.append(grid[row][col]);
                row += dir.yOff;
                col += dir.xOff;
            }
            if (read.toString().equals(word.getString())) {
                return true;
            }
        }
        return false;
    }
}
