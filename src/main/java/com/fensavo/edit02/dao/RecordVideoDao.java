/*
 * Stores, lists and deletes rows of the record table through a RecordVideoDatabase helper owned by
 * this dao, asking the helper for the database on each call. Rows are read back as
 * VbvRecordVideoEntity in the column order id, path, name, time, size, create_time.
 */
package com.fensavo.edit02.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fensavo.edit02.entitys.VbvRecordVideoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the records of made videos.
 */
public class RecordVideoDao {

    private final RecordVideoDatabase database;

    public RecordVideoDao(Context context) {
        database = new RecordVideoDatabase(context);
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails. time and size are kept as
     * text, and createTime as the integer that orders queryAll.
     */
    public long insert(String type, String path, String name, String time, String size, long createTime) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("path", path);
        values.put("name", name);
        values.put("time", time);
        values.put("size", size);
        values.put("create_time", createTime);
        return database.getWritableDatabase().insert(RecordVideoDatabase.TABLE, null, values);
    }

    /**
     * Every record, newest first.
     */
    public List<VbvRecordVideoEntity> queryAll() {
        List<VbvRecordVideoEntity> list = new ArrayList<>();
        SQLiteDatabase db = database.getReadableDatabase();
        // The type column is not read. Rows with equal create_time fall back to the higher id
        // first, and try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = db.rawQuery("SELECT _id, path, name, time, size, create_time FROM "
                + RecordVideoDatabase.TABLE + " ORDER BY create_time DESC, _id DESC", null)) {
            while (cursor.moveToNext()) {
                list.add(new VbvRecordVideoEntity(cursor.getLong(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getLong(5)));
            }
        }
        return list;
    }

    /**
     * Returns how many rows were removed: 1 for an existing id, otherwise 0.
     */
    public int delete(long id) {
        return database.getWritableDatabase().delete(RecordVideoDatabase.TABLE, "_id = ?",
                new String[]{String.valueOf(id)});
    }
}
