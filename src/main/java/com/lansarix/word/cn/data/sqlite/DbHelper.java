/*
 * Creates the game's five tables the first time the word_search.db file is opened;
 * SQLiteOpenHelper calls onCreate only then.
 */
package com.lansarix.word.cn.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The game's own database: rounds and their words, grade progress, casual times and completed
 * words. The word bank lives apart in trans_db.db (see DBManager).
 */
public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "word_search.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file to choose between
     * onCreate and onUpgrade.
     */
    private static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // grid_data holds the grid rows joined by commas; hide holds 1 or 0.
        db.execSQL("CREATE TABLE game_round (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, "
                + "duration INTEGER, grid_row_count INTEGER, grid_col_count INTEGER, "
                + "used_words_count INTEGER, grid_data TEXT, type_a TEXT, type_b TEXT, hide INTEGER)");
        // game_round_id links each word to its round; the line_* columns stay null until
        // markWordAsAnswered writes them.
        db.execSQL("CREATE TABLE used_word (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "game_round_id INTEGER, string TEXT, start_row INTEGER, start_col INTEGER, "
                + "answered INTEGER, line_start_row INTEGER, line_start_col INTEGER, "
                + "line_end_row INTEGER, line_end_col INTEGER)");
        // INTEGER affinity on _count: DbManagerUtil.getProcessList binds "50" as text.
        db.execSQL("CREATE TABLE game_process (_id INTEGER PRIMARY KEY, grade TEXT, "
                + "_count INTEGER, current_procress INTEGER, percent TEXT)");
        // No key column, so nothing stops two rows for the same degree and type.
        db.execSQL("CREATE TABLE save_time (degree TEXT, type INTEGER, time TEXT)");
        db.execSQL("CREATE TABLE complete_word (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "word TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
