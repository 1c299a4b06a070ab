/*
 * Keeps one SQLiteOpenHelper for the format-history database per application context. It builds a
 * single FormatHistoryDao around that helper, so the DAO opens the database only when it first
 * reads or writes.
 */
package com.brinelin.projectionscreen03.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the format module's SQLite database and hands out its DAO. One instance per application
 * context.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    private static final String DB_NAME = "format_history.db";
    private static final int DB_VERSION = 1;

    private static DatabaseManager instance;

    private final Context appContext;
    private final FormatHistoryDao formatHistoryDao;

    private DatabaseManager(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
        this.formatHistoryDao = new FormatHistoryDao(this);
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // The identity comparison rebuilds the manager and its DAO when a different application
        // context arrives; otherwise every caller shares one instance.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseManager(appContext);
        }
        return instance;
    }

    public FormatHistoryDao getFormatHistoryDao() {
        return formatHistoryDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this only when the database file is first created, so the table
        // exists before any DAO query.
        db.execSQL(FormatHistoryDao.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
