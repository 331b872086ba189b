/*
 * Maps StatInfo objects to and from stat_info rows through the helper it is given. Reads select by
 * event id and by date string, either the given day or every other day, and return rows in id
 * order. Writes insert or replace a batch inside one transaction and delete rows one id at a time.
 */
package com.hihonor.hm.common.report.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.hihonor.hm.common.report.db.entity.StatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the {@link StatInfo} rows of the statistics database.
 */
public class StatDao {
    public static final String TABLE = "stat_info";

    private final SQLiteOpenHelper mHelper;

    public StatDao(@NonNull SQLiteOpenHelper helper) {
        mHelper = helper;
    }

    /**
     * The event's records of the given day.
     */
    @NonNull
    public List<StatInfo> getTodayDataByEventId(@NonNull String today, @NonNull String eventId) {
        return query("event_id = ? AND date_str = ?", new String[]{eventId, today});
    }

    /**
     * The event's records of every day but the given one.
     */
    @NonNull
    public List<StatInfo> getHistoryDataByEventId(@NonNull String today, @NonNull String eventId) {
        return query("event_id = ? AND date_str != ?", new String[]{eventId, today});
    }

    /**
     * Stores new records and replaces stored ones (those with an id).
     */
    public synchronized void insertAll(@NonNull List<StatInfo> infos) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (StatInfo info : infos) {
                ContentValues values = new ContentValues();
                // A row with an id of 0 or less gets a new one from AUTOINCREMENT. A positive id
                // makes CONFLICT_REPLACE overwrite the stored row with that id.
                if (info.id > 0) {
                    values.put("id", info.id);
                }
                values.put("service_tag", info.serviceTag);
                values.put("event_id", info.eventId);
                values.put("dimension", info.dimension);
                values.put("stat_obj", info.statObj);
                // The enum is stored by its name and read back with valueOf, so renaming a
                // constant makes older rows throw IllegalArgumentException when read. A null
                // method stays null both ways.
                values.put("stat_method", info.statMethod == null ? null : info.statMethod.name());
                values.put("stat_value", info.statValue);
                values.put("date_str", info.getDateStr());
                long id = db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                // insertWithOnConflict returns -1 on failure, and in that case the object keeps
                // its previous id.
                if (id > 0) {
                    info.id = id;
                }
            }
            // Reached only after every row is written. If any row throws, this is skipped and
            // endTransaction rolls back the whole batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void delete(@NonNull List<StatInfo> infos) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        for (StatInfo info : infos) {
            // An object whose id was never set matches id 0, which AUTOINCREMENT never gives out,
            // so nothing is deleted for it.
            db.delete(TABLE, "id = ?", new String[]{String.valueOf(info.id)});
        }
    }

    @NonNull
    private List<StatInfo> query(String selection, String[] args) {
        List<StatInfo> result = new ArrayList<>();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = mHelper.getReadableDatabase().query(TABLE, null, selection, args,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                StatInfo info = new StatInfo(cursor.getString(cursor.getColumnIndexOrThrow("service_tag")),
                        cursor.getString(cursor.getColumnIndexOrThrow("event_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("date_str")));
                info.id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                info.dimension = cursor.getString(cursor.getColumnIndexOrThrow("dimension"));
                info.statObj = cursor.getString(cursor.getColumnIndexOrThrow("stat_obj"));
                String method = cursor.getString(cursor.getColumnIndexOrThrow("stat_method"));
                info.statMethod = method == null ? null : StatInfo.StatMethod.valueOf(method);
                info.statValue = cursor.getLong(cursor.getColumnIndexOrThrow("stat_value"));
                result.add(info);
            }
        }
        return result;
    }
}
