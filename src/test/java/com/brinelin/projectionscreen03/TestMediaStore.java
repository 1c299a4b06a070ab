/*
 * Backs the media content uris with one in-memory SQLite table. onCreate builds the table and
 * records its column names. insert adds any unknown key as a new column, tags the row with the
 * kind taken from the uri, and returns the uri with the new id appended. query filters by kind and
 * by the optional id. delete uses the id when there is one and otherwise the caller's selection.
 * update and getType do nothing.
 */
package com.brinelin.projectionscreen03;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The device's media store for the tests: one table of files under content://media/external/
 * {audio,images,video}/media[/id], with the columns a device reports (_data, title, duration,
 * _size, ...). Registered with Robolectric.setupContentProvider(TestMediaStore.class, "media").
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;
    /**
     * Holds the column names as SQLite reports them. insert adds new ones, and a query without a
     * projection returns all of them except kind.
     */
    private final Set<String> columns = new HashSet<>();

    @Override
    public boolean onCreate() {
        // SQLiteDatabase.create(null) opens a database in memory, so each provider instance starts
        // empty.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT, _data TEXT, "
                + "_display_name TEXT, title TEXT, title_key TEXT, artist TEXT, duration INTEGER DEFAULT 0, "
                + "_size INTEGER DEFAULT 0, mime_type TEXT, date_modified INTEGER DEFAULT 0)");
        try (Cursor c = db.rawQuery("PRAGMA table_info(files)", null)) {
            while (c.moveToNext()) {
                // Index 1 of a table_info row holds the column name.
                columns.add(c.getString(1));
            }
        }
        return true;
    }

    /** "audio", "images" or "video" from content://media/external/<kind>/media[/id]. */
    private static String kind(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static String id(Uri uri) {
        List<String> s = uri.getPathSegments();
        return s.size() > 3 ? s.get(3) : null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Kind is always the first filter, so audio rows never appear in a video query. The
        // caller's selection is wrapped in parentheses so an OR inside it stays under the kind
        // filter. Its arguments follow the kind and id arguments, matching the order of the
        // placeholders.
        StringBuilder where = new StringBuilder("kind = ?");
        List<String> args = new ArrayList<>();
        args.add(kind(uri));
        if (id(uri) != null) {
            where.append(" AND _id = ?");
            args.add(id(uri));
        }
        if (selection != null) {
            where.append(" AND (").append(selection).append(")");
            if (selectionArgs != null) {
                for (String a : selectionArgs) {
                    args.add(a);
                }
            }
        }
        String[] cols = projection;
        if (cols == null) {
            List<String> all = new ArrayList<>(columns);
            all.remove("kind");
            cols = all.toArray(new String[0]);
        }
        return db.query("files", cols, where.toString(), args.toArray(new String[0]), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        for (String key : values.keySet()) {
            if (!columns.contains(key)) {
                // Any ContentValues key is kept, because SQLite accepts a column added without a
                // declared type.
                db.execSQL("ALTER TABLE files ADD COLUMN \"" + key + "\"");
                columns.add(key);
            }
        }
        row.put("kind", kind(uri));
        // db.insert returns -1 when the row cannot be written, and the returned uri then ends in
        // /-1.
        long id = db.insert("files", null, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (id(uri) != null) {
            // When the uri carries an id, the caller's selection is ignored.
            return db.delete("files", "_id = ?", new String[]{id(uri)});
        }
        return db.delete("files", selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
