/*
 * Data access for a bundled SQLite file. openDatabase copies the asset into the app's databases
 * folder on first use and opens it. The other methods read or write the tb_word, game_process and
 * save_time tables through a database handle the caller passes in. Each query method appends its
 * rows to a public list field of this instance and returns that same list, so repeated queries on
 * one DBManager pile up rows rather than replacing them.
 */
package com.lansarix.word.cn.data.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lansarix.word.cn.domain.model.DbProcess;
import com.lansarix.word.cn.domain.model.DbTime;
import com.lansarix.word.cn.domain.model.DbWord;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBManager {

    /**
     * Used to open the bundled asset.
     */
    private Context mContext;
    /**
     * The same name is used for the asset and for the file on the device.
     */
    private String DB_NAME = "trans_db.db";
    /**
     * Every query call adds to this list and this class never clears it. Callers receive this list
     * itself.
     */
    public List<DbWord> mBeanLists = new ArrayList<DbWord>();
    public List<DbProcess> mProcessBeanLists = new ArrayList<DbProcess>();
    public List<DbTime> timeBeanList = new ArrayList<DbTime>();

    public DBManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Opens the word database, copying the asset only when the file is absent, so an existing
     * file is never replaced; a copy that fails leaves no file behind.
     */
    public SQLiteDatabase openDatabase(String packName) {
        //数据库文件不存在时从assets复制
        String dbfile = "/data/data/" + packName + "/databases/" + DB_NAME;
        // Only existence is checked, so a file already present is opened with whatever content it
        // has.
        if (!new File(dbfile).exists()) {
            try {
                // On a first run the databases folder may not exist yet, and the output stream
                // needs it.
                File dbDir = new File("/data/data/" + packName + "/databases/");
                if (!dbDir.exists()) {
                    dbDir.mkdirs();
                }
                new File(dbfile).createNewFile();
                //输出流
                try (FileOutputStream out = new FileOutputStream(dbfile);
                     //输入流
                     InputStream in = mContext.getAssets().open(DB_NAME)) {
                    //定义缓冲区
                    byte[] bt = new byte[1024];
                    // The asset is copied in 1024-byte chunks. read returns -1 at the end, and
                    // only the bytes actually read are written, so a last chunk of 300 bytes
                    // writes just 300.
                    int length = 0;
                    while ((length = in.read(bt)) != -1) {
                        out.write(bt, 0, length);
                    }
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                // A partial or empty copy is removed, so that the next call copies the asset
                // again; until then the words come from an empty database in memory.
                new File(dbfile).delete();
                return SQLiteDatabase.create(null);
            }
        }
        //打开这个数据库
        return SQLiteDatabase.openOrCreateDatabase(dbfile, null);
    }

    /*
查找所有的东西
* */
    public List<DbWord> query(SQLiteDatabase sqliteDB, String[] columns, String selection, String[] selectionArgs, boolean isCasual) {
        // Any exception while querying or reading rows makes the method return null instead of the
        // list.
        try {
            String table = "tb_word";

            // Filters come from the caller. The chosen columns must include every column read
            // below, or that read fails and null is returned. Null columns selects them all.
            Cursor cursor = sqliteDB.query(table, columns, selection, selectionArgs, null, null, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                int type_a = cursor.getInt(cursor.getColumnIndex("type_a"));
                int type_b = cursor.getInt(cursor.getColumnIndex("type_b"));
                String word = cursor.getString(cursor.getColumnIndex("word"));
                String phonetic = cursor.getString(cursor.getColumnIndex("phonetic"));
                String translation = cursor.getString(cursor.getColumnIndex("translation"));
                int has_use = cursor.getInt(cursor.getColumnIndex("has_use"));

                //随便やってみるモード
                if (isCasual) {
                    DbWord mBean = new DbWord();
                    mBean.setmId(id);
                    mBean.setmType_a(type_a);
                    mBean.setmType_b(type_b);
                    mBean.setWord(word);
                    mBean.setPhonetic(phonetic);
                    mBean.setTranslation(translation);
                    mBean.setHas_use(has_use);
                    mBeanLists.add(mBean);
                } else {
                    //没做过的单词
                    if (has_use == 0) {
                        DbWord mBean = new DbWord();
                        mBean.setmId(id);
                        mBean.setmType_a(type_a);
                        mBean.setmType_b(type_b);
                        mBean.setWord(word);
                        mBean.setPhonetic(phonetic);
                        mBean.setTranslation(translation);
                        mBean.setHas_use(has_use);
                        mBeanLists.add(mBean);
                    }
                }
            }
            cursor.close();
            // This is the shared field, which also holds rows from earlier calls.
            return mBeanLists;

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /*
    做过的单词变更状态
    * */
    public void upDate(String type_b, String word, SQLiteDatabase sqliteDB) {
        // Sets has_use to 1 on every tb_word row with this type_b and word, which drops those rows
        // from later non-casual queries. No matching row simply updates nothing.
        String table = "tb_word";
        ContentValues values = new ContentValues();
        values.put("has_use", 1);
        // The missing space before AND still parses, because the ? ends the previous token.
        String selection = "type_b=?AND word=?";
        String[] selectionArgs = {type_b, word};
        sqliteDB.update(table, values, selection, selectionArgs);
    }

    /**
     * Same marking as upDate, but the rows are matched by type_a instead of type_b.
     */
    public void upDateTypea(String type_a, String word, SQLiteDatabase sqliteDB) {
        String table = "tb_word";
        ContentValues values = new ContentValues();
        values.put("has_use", 1);
        String selection = "type_a=?AND word=?";
        String[] selectionArgs = {type_a, word};
        sqliteDB.update(table, values, selection, selectionArgs);
    }

    /*
        查找所有的东西
        * */
    public List<DbProcess> queryProcess(SQLiteDatabase sqliteDB, String[] columns, String selection, String[] selectionArgs) {
        // Reads game_process rows into mProcessBeanLists and returns it, with earlier rows kept.
        // Any exception returns null.
        try {
            String table = "game_process";

            Cursor cursor = sqliteDB.query(table, columns, selection, selectionArgs, null, null, null);


            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String grade = cursor.getString(cursor.getColumnIndex("grade"));
                int count = cursor.getInt(cursor.getColumnIndex("_count"));
                int current_procress = cursor.getInt(cursor.getColumnIndex("current_procress"));
                String percent = cursor.getString(cursor.getColumnIndex("percent"));

                DbProcess mBean = new DbProcess();
                mBean.set_ID(id);
                mBean.setGrade(grade);
                mBean.set_count(count);
                mBean.setCurrent_procress(current_procress);
                mBean.setPercent(percent);
                mProcessBeanLists.add(mBean);
            }
            cursor.close();
            return mProcessBeanLists;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rewrites every column of the game_process row whose _id matches the bean's id. If no row
     * matches, nothing is written.
     */
    public void upDateProcess(DbProcess bean, SQLiteDatabase sqLiteDatabase) {
        String table = "game_process";
        ContentValues values = new ContentValues();
        values.put("_id", bean.get_ID());
        values.put("grade", bean.getGrade());
        values.put("_count", bean.get_count());
        values.put("current_procress", bean.getCurrent_procress());
        values.put("percent", bean.getPercent());
        String selection = "_id=?";
        String[] selectionArgs = {String.valueOf(bean.get_ID())};
        sqLiteDatabase.update(table, values, selection, selectionArgs);
    }

    /**
     * Inserts a new row using the bean's own _id. Use upDateProcess to change a row that already
     * exists.
     */
    public void saveProcess(DbProcess bean, SQLiteDatabase sqLiteDatabase) {
        String table = "game_process";
        ContentValues values = new ContentValues();
        values.put("_id", bean.get_ID());
        values.put("grade", bean.getGrade());
        values.put("_count", bean.get_count());
        values.put("current_procress", bean.getCurrent_procress());
        values.put("percent", bean.getPercent());
        sqLiteDatabase.insert(table, null, values);
    }

    /**
     * Reads save_time rows into timeBeanList and returns it. Rows from earlier calls are kept, and
     * any exception returns null.
     */
    public List<DbTime> queryTime(SQLiteDatabase sqliteDB, String[] columns, String selection, String[] selectionArgs) {
        try {
            String table = "save_time";

            Cursor cursor = sqliteDB.query(table, columns, selection, selectionArgs, null, null, null);


            while (cursor.moveToNext()) {
                String degree = cursor.getString(cursor.getColumnIndex("degree"));
                int type = cursor.getInt(cursor.getColumnIndex("type"));
                String time = cursor.getString(cursor.getColumnIndex("time"));

                DbTime bean = new DbTime();
                bean.setDegree(degree);
                bean.setType(type);
                bean.setTime(time);
                timeBeanList.add(bean);
            }
            cursor.close();
            return timeBeanList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Adds a save_time row. upDateTime later finds it by its degree and type pair.
     */
    public void saveTime(DbTime bean, SQLiteDatabase sqLiteDatabase) {
        String table = "save_time";
        ContentValues values = new ContentValues();
        values.put("degree", bean.getDegree());
        values.put("type", bean.getType());
        values.put("time", bean.getTime());
        sqLiteDatabase.insert(table, null, values);
    }

    /**
     * The row is matched by degree and type, and those two are written back unchanged, so in
     * effect only time changes. The integer type is passed as text, e.g. 2 becomes "2".
     */
    public void upDateTime(DbTime bean, SQLiteDatabase sqLiteDatabase) {
        String table = "save_time";
        ContentValues values = new ContentValues();
        values.put("degree", bean.getDegree());
        values.put("type", bean.getType());
        values.put("time", bean.getTime());
        String selection = "degree=?AND type=?";
        String[] selectionArgs = {bean.getDegree(), String.valueOf(bean.getType())};
        sqLiteDatabase.update(table, values, selection, selectionArgs);
    }
}
