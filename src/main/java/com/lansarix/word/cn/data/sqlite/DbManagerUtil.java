/*
 * Reads and writes rows in the word, progress and time tables. Each method builds a selection
 * string with ? placeholders and a matching argument array, then hands both to a DBManager query
 * or update method. Single-row lookups take the first element of the returned list and give null
 * when that list is null or empty. The class has no fields, so calls share no state and need no
 * particular order.
 */
package com.lansarix.word.cn.data.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.DbTime;
import com.lansarix.word.cn.domain.model.DbWord;

import java.util.List;

/**
 * Static helpers for the word, progress and time tables. Each call builds its own DBManager and
 * database handle, and closes the handle before it returns. Word methods open the handle through
 * DBManager; progress and time methods use DbHelper's writable database.
 */
public class DbManagerUtil {

    /**
     * Chooses the filter from which arguments are non-null: both filter on type_a and type_b, and
     * only one filters on that column alone. When both are null no query runs and null is
     * returned. The last query argument is false in the first two branches and true in the
     * type_b-only branch.
     */
    public static List<DbWord> getTypeWordList(String type_a, String type_b, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = dbManager.openDatabase(context.getPackageName());
        String[] columns = {"id", "type_a", "type_b", "word", "phonetic", "translation", "has_use"};
        List<DbWord> dbWordList = null;
        if (type_a != null && type_b != null) {
            // SQLite reads the ? placeholder as its own token, so the missing space before AND
            // still parses. Values are bound from selectionArgs in the same order as the
            // placeholders.
            String selection = "type_a=?AND type_b=?";
            String[] selectionArgs = new String[]{type_a, type_b};
            dbWordList = dbManager.query(db, columns, selection, selectionArgs, false);
        } else if (type_a != null && type_b == null) {
            String selection = "type_a=?";
            String[] selectionArgs = new String[]{type_a};
            dbWordList = dbManager.query(db, columns, selection, selectionArgs, false);
        } else if (type_a == null && type_b != null) {
            Log.e("dbwordtype", "type_b===================" + type_b);
            String selection = "type_b=?";
            String[] selectionArgs = new String[]{type_b};
            dbWordList = dbManager.query(db, columns, selection, selectionArgs, true);
            Log.e("dbwordtype", "查询的数据共有" + dbWordList.size());
        }
        // The handle is closed only after query has handed back the list, and it is closed on each
        // branch, including when neither argument was given.
        db.close();
        return dbWordList;
    }

    /**
     * Returns the first row whose type_b and word both match, or null when the query gives null or
     * an empty list. For example, a word with no row in that category gives null.
     */
    public static DbWord getDbWordTranslate(String type_b, String word, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = dbManager.openDatabase(context.getPackageName());
        String[] columns = {"id", "type_a", "type_b", "word", "phonetic", "translation", "has_use"};
        String selection = "type_b=?AND word=?";
        String[] selectionArgs = new String[]{type_b, word};
        List<DbWord> dbWordlist = dbManager.query(db, columns, selection, selectionArgs, true);
        db.close();
        return dbWordlist == null || dbWordlist.size() <= 0 ? null : dbWordlist.get(0);
    }

    /**
     * Passes type_b and word straight to DBManager.upDate on a handle from openDatabase, the same
     * path the word queries use, and closes the handle afterwards.
     */
    public static void upDate(String type_b, String word, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = dbManager.openDatabase(context.getPackageName());
        dbManager.upDate(type_b, word, db);
        db.close();
    }

    /**
     * Same lookup as getDbWordTranslate but matching type_a instead of type_b; when several rows
     * share the word, the first one returned wins.
     */
    public static DbWord getDbWordTranslateNianji(String type_a, String word, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = dbManager.openDatabase(context.getPackageName());
        Log.e("grade", "type_a" + type_a + "word" + word);
        String[] columns = {"id", "type_a", "type_b", "word", "phonetic", "translation", "has_use"};
        String selection = "type_a=?AND word=?";
        String[] selectionArgs = new String[]{type_a, word};
        List<DbWord> dbWordlist = dbManager.query(db, columns, selection, selectionArgs, true);
        db.close();
        return dbWordlist == null || dbWordlist.size() <= 0 ? null : dbWordlist.get(0);
    }

    /**
     * Reads progress rows from DbHelper's writable database rather than the openDatabase handle.
     * Only rows whose _count column equals 50 are kept, and the number goes in as the string "50"
     * because selection arguments are strings.
     */
    public static List<DbProcess> getProcessList(Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        String[] columns = new String[]{"_id", "grade", "_count", "current_procress",
                "percent"};
        String selection = "_count=?";
        String[] selectionArgs = new String[]{"50"};
        List<DbProcess> dbProcessList = dbManager.queryProcess(db, columns, selection, selectionArgs);
        db.close();
        return dbProcessList;
    }

    /**
     * Hands the whole DbProcess to DBManager.saveProcess on a fresh writable handle and closes it
     * after the call, so nothing stays open between saves.
     */
    public static void saveProcess(DbProcess dbProcess, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        dbManager.saveProcess(dbProcess, db);
        db.close();
    }


    /**
     * Same handle pattern as saveProcess, delegating to DBManager.upDateProcess.
     */
    public static void upDateProcess(DbProcess dbProcess, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        dbManager.upDateProcess(dbProcess, db);
        db.close();
    }

    /**
     * Word-table counterpart of upDate: it passes type_a instead of type_b, to
     * DBManager.upDateTypea.
     */
    public static void upDate_Type_a(String type_a, String word, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = dbManager.openDatabase(context.getPackageName());
        dbManager.upDateTypea(type_a, word, db);
        db.close();
    }


    /**
     * Returns the first progress row for the grade, or null when the query result is null or
     * empty.
     */
    public static DbProcess getDbProcess(String grade, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        String[] columns = new String[]{"_id", "_count", "grade", "current_procress",
                "percent"};
        String selection = "grade=?";
        String[] selectionArgs = new String[]{grade};
        List<DbProcess> dbProcessList = dbManager.queryProcess(db, columns, selection, selectionArgs);
        db.close();
        return dbProcessList == null || dbProcessList.size() <= 0 ? null : dbProcessList.get(0);
    }

    /**
     * Returns every time row whose degree matches, exactly as queryTime gives it; a null or empty
     * result is passed through unchanged.
     */
    public static List<DbTime> getDbTimeList(Context context, String degree) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        String[] columns = new String[]{"degree", "type", "time"};
        String selection = "degree=?";
        String[] selectionArgs = new String[]{degree};
        List<DbTime> dbTimeList = dbManager.queryTime(db, columns, selection, selectionArgs);
        db.close();
        return dbTimeList;
    }

    /**
     * Saves one time row through DBManager.saveTime on a fresh writable handle, which is closed
     * after the call.
     */
    public static void saveTime(DbTime dbTime, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        dbManager.saveTime(dbTime, db);
        db.close();
    }

    /**
     * Updates one time row through DBManager.upDateTime on a fresh writable handle, which is
     * closed after the call.
     */
    public static void upDateTime(DbTime dbTime, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        dbManager.upDateTime(dbTime, db);
        db.close();
    }

    /**
     * Returns the first time row matching both degree and type, or null when the result is null or
     * empty.
     */
    public static DbTime getDbtime(String degree, int type, Context context) {
        DBManager dbManager = new DBManager(context);
        SQLiteDatabase db = new DbHelper(context).getWritableDatabase();
        String[] columns = new String[]{"degree", "type", "time"};
        String selection = "degree=?AND type=?";
        // The int type is turned into text because selection arguments are strings; for example,
        // degree "a" and type 2 give the arguments {"a", "2"}.
        String[] selectionArgs = new String[]{degree, String.valueOf(type)};
        List<DbTime> dbTimeList = dbManager.queryTime(db, columns, selection, selectionArgs);
        db.close();
        return dbTimeList == null || dbTimeList.size() <= 0 ? null : dbTimeList.get(0);
    }

}
