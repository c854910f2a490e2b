/*
 * Every public method opens the database through open, runs one statement or query on the history
 * table and closes it again, so nothing is held between calls. add deletes before inserting, which
 * gives the keyword a new and larger _id. query orders by _id descending, so that id order is the
 * newest-first order.
 */
package com.lc.fenxiaoshangcheng.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history, kept in SQLite: newest first, each keyword once.
 */
public class DbUtil {
    /**
     * The same name goes into onCreate's CREATE TABLE, so both statements refer to one table.
     */
    private static final String TABLE = "history";

    public static void add(Context context, String keyword) {
        SQLiteDatabase db = open(context);
        // A repeated keyword moves to the top.
        db.delete(TABLE, "keyword = ?", new String[]{keyword});
        ContentValues values = new ContentValues();
        values.put("keyword", keyword);
        db.insert(TABLE, null, values);
        db.close();
    }

    public static List<String> query(Context context) {
        SQLiteDatabase db = open(context);
        // AUTOINCREMENT ids only grow: adding "a", "b", then "a" again leaves b as 2 and a as 3,
        // so the list is [a, b].
        Cursor cursor = db.query(TABLE, new String[]{"keyword"}, null, null, null, null, "_id DESC");
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }

    public static void clear(Context context) {
        SQLiteDatabase db = open(context);
        db.delete(TABLE, null, null);
        db.close();
    }

    private static SQLiteDatabase open(Context context) {
        // The application context keeps the helper from holding an activity. At version 1 onCreate
        // runs only when the file does not exist yet, and onUpgrade has nothing to do.
        return new SQLiteOpenHelper(context.getApplicationContext(), "search_history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }
}
