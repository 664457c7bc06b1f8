package com.example.administrator.guangjia.tool;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database (guangjia.db). The attendance screen opens it when it starts; no table
 * is kept in it yet.
 */
public class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "guangjia.db";
    private static final int DB_VERSION = 1;
    private SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Opens the database for writing (creating it the first time).
     */
    public DBHelper open() {
        db = getWritableDatabase();
        return this;
    }
}
