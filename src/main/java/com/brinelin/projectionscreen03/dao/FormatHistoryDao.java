/*
 * Stores conversion records as rows of type, path and time in one SQLite table, going through the
 * helper from DatabaseManager on every call. Callers insert rows one at a time, read all rows
 * newest first, and delete chosen rows by id.
 */
package com.brinelin.projectionscreen03.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brinelin.projectionscreen03.entitys.FormatHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the conversion history table.
 */
public class FormatHistoryDao {
    /**
     * AUTOINCREMENT ids keep growing, so a later insert always gets a larger id than an earlier
     * one.
     */
    static final String CREATE_TABLE = "CREATE TABLE format_history ("
            + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "type TEXT NOT NULL, "
            + "path TEXT NOT NULL, "
            + "time INTEGER NOT NULL)";

    private final SQLiteOpenHelper helper;

    FormatHistoryDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(String type, String path, long time) {
        // Bound arguments keep quotes in type or path from breaking the statement.
        helper.getWritableDatabase().execSQL(
                "INSERT INTO format_history (type, path, time) VALUES (?, ?, ?)",
                new Object[]{type, path, time});
    }

    /**
     * All rows, newest first.
     */
    public List<FormatHistoryEntity> getAll() {
        List<FormatHistoryEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, type, path, time FROM format_history ORDER BY time DESC, id DESC", null)) {
            while (cursor.moveToNext()) {
                // Column indexes 0 to 3 follow the order of the SELECT list.
                list.add(new FormatHistoryEntity(cursor.getLong(0), cursor.getString(1),
                        cursor.getString(2), cursor.getLong(3)));
            }
        }
        return list;
    }

    public void delete(List<FormatHistoryEntity> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // One transaction makes the deletes all-or-nothing: if any statement throws,
        // endTransaction runs without setTransactionSuccessful and rolls every delete back. An
        // empty list commits nothing, and ids not in the table delete nothing.
        db.beginTransaction();
        try {
            for (FormatHistoryEntity entity : list) {
                db.execSQL("DELETE FROM format_history WHERE id = ?", new Object[]{entity.getId()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
