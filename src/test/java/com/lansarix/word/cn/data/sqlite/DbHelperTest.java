/*
 * Tests the SQLite helpers on Robolectric's application context. Progress rows are saved, updated
 * by id and read back through the list and grade lookups. Time rows are keyed by degree and type,
 * and completed words go through WordsCompleteChallengeDataSource. The last test checks that
 * DbManagerUtil recovers when an earlier copy of the word database failed.
 */
package com.lansarix.word.cn.data.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.DatabaseUtils;

import com.lansarix.word.cn.TestUtil;
import com.lansarix.word.cn.domain.model.CompletedWord;
import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.DbTime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Progress, times and completed words in word_search.db, and the copy of the word database,
 * through the app's own helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    @Test
    public void progressIsListedOnlyForFiftyWordRowsAndUpdated() {
        Context context = RuntimeEnvironment.getApplication();
        // Two grades are saved with counts 50 and 20. The update rewrites grade 1 to 25 done, so
        // its percent string becomes "50%" (25 * 100 / 50).
        DbManagerUtil.saveProcess(process(1, "小学词汇", 50, 10), context);
        DbManagerUtil.saveProcess(process(2, "初中词汇", 20, 5), context);
        DbManagerUtil.upDateProcess(process(1, "小学词汇", 50, 25), context);

        // getProcessList binds "50" as text against the INTEGER column.
        List<DbProcess> listed = DbManagerUtil.getProcessList(context);
        assertEquals(1, listed.size());
        assertEquals("50%", listed.get(0).getPercent());
        // The grade with count 20 is left out of the list but is still found by its grade name,
        // unchanged at 5.
        assertEquals(5, DbManagerUtil.getDbProcess("初中词汇", context).getCurrent_procress());
    }

    @Test
    public void timesAreFoundByDegreeAndTypeAndUpdated() {
        Context context = RuntimeEnvironment.getApplication();
        DbManagerUtil.saveTime(time("easy", 3, "01:20"), context);
        DbManagerUtil.saveTime(time("hard", 3, "05:00"), context);
        // Updating easy/3 replaces its time. hard/3 is untouched, and easy/4 was never saved, so
        // its lookup returns null.
        DbManagerUtil.upDateTime(time("easy", 3, "00:58"), context);

        assertEquals("00:58", DbManagerUtil.getDbtime("easy", 3, context).getTime());
        assertNull(DbManagerUtil.getDbtime("easy", 4, context));
        assertEquals(1, DbManagerUtil.getDbTimeList(context, "hard").size());
    }

    @Test
    public void completedWordsAreSavedAndDeleted() {
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication());
        WordsCompleteChallengeDataSource source = new WordsCompleteChallengeDataSource(helper);
        source.saveCompleteWords(new CompletedWord("lion", "1"));
        source.saveCompleteWords(new CompletedWord("tiger", "1"));
        // Two saves give two rows, and one delete call empties the table.
        assertEquals(2, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "complete_word"));
        source.deleteCompleteWords();
        assertEquals(0, DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "complete_word"));
    }

    @Test
    public void aWordDatabaseCopyThatFailedIsMadeAgain() {
        Context app = RuntimeEnvironment.getApplication();
        // The existing copy is deleted first, so the DBManager with the wrong assets really has to
        // copy.
        TestUtil.resetWordDatabase();
        // assets without trans_db.db: the first copy fails
        new DBManager(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        }).openDatabase(app.getPackageName());
        // A non-empty word list for "1" shows that this later call copied the real asset and could
        // query it.
        assertFalse(DbManagerUtil.getTypeWordList("1", null, app).isEmpty());
    }

    private static DbProcess process(int id, String grade, int count, int current) {
        DbProcess process = new DbProcess();
        process.set_ID(id);
        process.setGrade(grade);
        process.set_count(count);
        process.setCurrent_procress(current);
        // The percent is integer arithmetic; for example, 10 done of 50 gives "20%", and 5 of 20
        // gives "25%".
        process.setPercent(current * 100 / count + "%");
        return process;
    }

    private static DbTime time(String degree, int type, String value) {
        DbTime time = new DbTime();
        time.setDegree(degree);
        time.setType(type);
        time.setTime(value);
        return time;
    }
}
