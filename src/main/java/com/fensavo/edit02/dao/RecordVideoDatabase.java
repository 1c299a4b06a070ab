/*
 * Opens the SQLite file for video records and creates its single table on first use.
 */
package com.fensavo.edit02.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the videos the editors made.
 */
public class RecordVideoDatabase extends SQLiteOpenHelper {

    private static final String NAME = "vbv_record_video.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file to choose between
     * onCreate for a new file and onUpgrade for an older one.
     */
    private static final int VERSION = 1;

    public static final String TABLE = "record_video";

    /**
     * The application context keeps the helper from holding on to a short-lived context such as an
     * activity.
     */
    public RecordVideoDatabase(Context context) {
        super(context.getApplicationContext(), NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // type is the editor's key ("upend", "shifting", ...).
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT,"
                + " path TEXT, name TEXT, time TEXT, size TEXT, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
