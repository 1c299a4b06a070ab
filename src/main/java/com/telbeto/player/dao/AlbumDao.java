/*
 * Stores album rows through the SQLiteOpenHelper it is given. insert copies an entity's five
 * fields into a new row, and the table assigns that row's id. query returns the rows of one type,
 * in the order that id sets.
 */
package com.telbeto.player.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.telbeto.player.entitys.AlbumEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the album rows.
 */
public class AlbumDao {

    /**
     * Package-private so DatabaseManager can name the same table in its CREATE statement.
     */
    static final String TABLE = "album";

    private final SQLiteOpenHelper helper;

    /**
     * Package-private, so code outside the dao package gets an instance from
     * DatabaseManager.getAlbumDao.
     */
    AlbumDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public void insert(AlbumEntity entity) {
        ContentValues values = new ContentValues();
        values.put("path", entity.getPath());
        values.put("name", entity.getName());
        values.put("time", entity.getTime());
        values.put("type", entity.getType());
        values.put("play_time", entity.getPlayTime());
        helper.getWritableDatabase().insert(TABLE, null, values);
    }

    /**
     * Rows of one type, newest first.
     */
    public List<AlbumEntity> query(String type) {
        List<AlbumEntity> list = new ArrayList<>();
        // Try-with-resources closes the cursor even if a row fails to convert. Ordering by id DESC
        // puts the latest insert first, because autoincrement ids only grow.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE,
                new String[]{"path", "name", "time", "type", "play_time"},
                "type = ?", new String[]{type}, null, null, "id DESC")) {
            while (cursor.moveToNext()) {
                // The indexes 0 to 4 follow the projection order above; with no matching rows the
                // list stays empty.
                list.add(new AlbumEntity(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4)));
            }
        }
        return list;
    }
}
