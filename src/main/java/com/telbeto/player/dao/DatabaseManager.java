package com.telbeto.player.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database: the album table, plus the movie list read from the shipped asset.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DB_NAME = "player.db";
    private static final int DB_VERSION = 1;

    private static DatabaseManager instance;

    private final Context appContext;

    /**
     * Always given the application context, so the static instance holds no activity.
     */
    private DatabaseManager(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
    }

    public static synchronized DatabaseManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application (a new process, or a new test) gets its own helper.
        if (instance == null || instance.appContext != appContext) {
            instance = new DatabaseManager(appContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, which AlbumDao.query relies on to list rows newest first.
        db.execSQL("CREATE TABLE " + AlbumDao.TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " path TEXT, name TEXT, time TEXT, type TEXT, play_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public AlbumDao getAlbumDao() {
        // A new DAO per call; all of them share this helper.
        return new AlbumDao(this);
    }

    public MovieDao getMovieDao() {
        // Movies come from the asset, not this database, so only the context is passed.
        return new MovieDao(appContext);
    }
}
