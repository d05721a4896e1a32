/*
 * Stores and loads rounds in SQLite: a game_round row holds the info, the comma-joined grid and
 * the types, and used_word rows point at it through game_round_id. saveGameRound writes both in
 * one transaction and hands the new ids back into the model objects, which markWordAsAnswered and
 * the delete methods then rely on. Loading reverses this, rebuilding the grid from the stored
 * string and attaching each word, with its answer line when it was answered.
 */
package com.lansarix.word.cn.data.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansarix.word.cn.commons.generator.StringGridGenerator;
import com.lansarix.word.cn.domain.data.source.GameRoundDataSource;
import com.lansarix.word.cn.domain.model.GameRound;
import com.lansarix.word.cn.domain.model.GameRoundStat;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Rounds in DbHelper's database. The grid is stored as its rows joined by commas.
 */
public class GameRoundSQLiteDataSource implements GameRoundDataSource {

    /**
     * The column order matches the GameRound.Info constructor, so indexes 0 to 5 map onto it and
     * any columns a query appends start at index 6.
     */
    private static final String INFO_COLUMNS =
            "_id, name, duration, grid_row_count, grid_col_count, used_words_count";

    private DbHelper mHelper;

    @Inject
    public GameRoundSQLiteDataSource(DbHelper helper) {
        mHelper = helper;
    }

    @Override
    public List<GameRound.Info> getGameRoundInfos() {
        List<GameRound.Info> infos = new ArrayList<>();
        // Oldest first, since AUTOINCREMENT ids only grow.
        Cursor c = mHelper.getReadableDatabase().rawQuery(
                "SELECT " + INFO_COLUMNS + " FROM game_round ORDER BY _id", null);
        while (c.moveToNext()) {
            infos.add(new GameRound.Info(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3),
                    c.getInt(4), c.getInt(5)));
        }
        c.close();
        return infos;
    }

    @Override
    public GameRound getGameRound(int gid) {
        SQLiteDatabase db = mHelper.getReadableDatabase();
        String[] args = {String.valueOf(gid)};
        Cursor c = db.rawQuery("SELECT " + INFO_COLUMNS
                + ", grid_data, type_a, type_b, hide FROM game_round WHERE _id = ?", args);
        // No row for this id: the cursor is closed and null is returned, as the interface allows.
        if (!c.moveToFirst()) {
            c.close();
            return null;
        }
        GameRound.Info info = new GameRound.Info(c.getInt(0), c.getString(1), c.getInt(2),
                c.getInt(3), c.getInt(4), c.getInt(5));
        // The grid is sized from the stored counts, then filled by StringGridGenerator from the
        // grid_data text at index 6.
        char[][] grid = new char[info.getGridRowCount()][info.getGridColCount()];
        new StringGridGenerator().setGrid(c.getString(6), grid, 0, 0);
        GameRound gameRound = new GameRound(info, grid, c.getString(7), c.getString(8), c.getInt(9) == 1);
        c.close();

        // The same args work here, because game_round_id holds the round's _id; ORDER BY _id gives
        // the words back in the order saveGameRound inserted them.
        c = db.rawQuery("SELECT _id, string, start_row, start_col, answered, line_start_row, "
                + "line_start_col, line_end_row, line_end_col FROM used_word "
                + "WHERE game_round_id = ? ORDER BY _id", args);
        while (c.moveToNext()) {
            GameRound.UsedWord usedWord = new GameRound.UsedWord(c.getInt(0), c.getString(1),
                    c.getInt(2), c.getInt(3));
            // The line columns are read only when answered is 1; otherwise the word keeps answered
            // false and a null AnswerLine.
            if (c.getInt(4) == 1) {
                usedWord.setAnswered(true);
                usedWord.setAnswerLine(new GameRound.AnswerLine(c.getInt(5), c.getInt(6),
                        c.getInt(7), c.getInt(8)));
            }
            gameRound.addUsedWord(usedWord);
        }
        c.close();
        return gameRound;
    }

    @Override
    public GameRoundStat getGameRoundStat(int gid) {
        Cursor c = mHelper.getReadableDatabase().rawQuery("SELECT " + INFO_COLUMNS
                + " FROM game_round WHERE _id = ?", new String[]{String.valueOf(gid)});
        GameRoundStat stat = null;
        // Null when no row matches, as the interface promises.
        if (c.moveToFirst()) {
            stat = new GameRoundStat(c.getInt(0), c.getString(1), c.getInt(2), c.getInt(3),
                    c.getInt(4), c.getInt(5));
        }
        c.close();
        return stat;
    }

    @Override
    public void saveGameRound(GameRound gameRound) {
        GameRound.Info info = gameRound.getInfo();
        StringBuilder gridData = new StringBuilder();
        // Rows are joined by commas, so rows ab and cd become "ab,cd". Cells are written as they
        // are, and BuildGameRoundUseCase fills every empty cell before it calls this.
        for (char[] row : gameRound.getGrid()) {
            if (gridData.length() > 0) {
                gridData.append(',');
            }
            gridData.append(row);
        }
        ContentValues values = new ContentValues();
        values.put("name", info.getName());
        values.put("duration", info.getDuration());
        values.put("grid_row_count", info.getGridRowCount());
        values.put("grid_col_count", info.getGridColCount());
        values.put("used_words_count", info.getUsedWordsCount());
        values.put("grid_data", gridData.toString());
        values.put("type_a", gameRound.getType_a());
        values.put("type_b", gameRound.getType_b());
        values.put("hide", gameRound.isHide() ? 1 : 0);

        SQLiteDatabase db = mHelper.getWritableDatabase();
        // One transaction, so either the round and all its words are stored or none are;
        // endTransaction in finally rolls back if an insert throws.
        db.beginTransaction();
        try {
            // insert returns the new row id; it goes into info first because each word row needs
            // it as game_round_id.
            info.setId((int) db.insert("game_round", null, values));
            for (GameRound.UsedWord usedWord : gameRound.getUsedWords()) {
                ContentValues wordValues = new ContentValues();
                wordValues.put("game_round_id", info.getId());
                wordValues.put("string", usedWord.getString());
                wordValues.put("start_row", usedWord.getStartRow());
                wordValues.put("start_col", usedWord.getStartCol());
                // Only the answered flag is stored here; answer lines are written later by
                // markWordAsAnswered, which finds the row through the id set on the next line.
                wordValues.put("answered", usedWord.isAnswered() ? 1 : 0);
                usedWord.setId((int) db.insert("used_word", null, wordValues));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteGameRound(int gid) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] args = {String.valueOf(gid)};
        // The round's words go first, then the round row; an unknown id deletes nothing.
        db.delete("used_word", "game_round_id = ?", args);
        db.delete("game_round", "_id = ?", args);
    }

    @Override
    public void deleteGameRounds() {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Empties both tables; AUTOINCREMENT keeps counting on from the old ids.
        db.delete("used_word", null, null);
        db.delete("game_round", null, null);
    }

    @Override
    public void saveGameRoundDuration(int gid, int duration) {
        ContentValues values = new ContentValues();
        values.put("duration", duration);
        // Only duration changes; an unknown id updates no row.
        mHelper.getWritableDatabase().update("game_round", values, "_id = ?",
                new String[]{String.valueOf(gid)});
    }

    @Override
    public void markWordAsAnswered(GameRound.UsedWord usedWord) {
        ContentValues values = new ContentValues();
        values.put("answered", usedWord.isAnswered() ? 1 : 0);
        GameRound.AnswerLine line = usedWord.getAnswerLine();
        // Without a line only the answered flag is written, so any line columns already stored
        // stay as they were.
        if (line != null) {
            values.put("line_start_row", line.getStartRow());
            values.put("line_start_col", line.getStartCol());
            values.put("line_end_row", line.getEndRow());
            values.put("line_end_col", line.getEndCol());
        }
        // The row is matched by the word's _id, which saveGameRound set; a word still holding id 0
        // matches no row.
        mHelper.getWritableDatabase().update("used_word", values, "_id = ?",
                new String[]{String.valueOf(usedWord.getId())});
    }
}
