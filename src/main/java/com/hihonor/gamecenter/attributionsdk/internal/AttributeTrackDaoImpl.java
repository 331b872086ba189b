/*
 * Stores tracking records (CloudGameState) in one SQLite table per instance and reads them back by
 * time and priority. Every public data method first makes sure the table exists through
 * createTable, guarded by the initialized flag. It then gets a database from Popup.getInstance()
 * and returns a failure value (-1, null or an empty list) when none is available. Batch writes run
 * inside a non-exclusive transaction that commits only when the whole loop finishes; an exception
 * rolls the batch back, is logged, and is reported through EventReporter with the package name.
 * Inserts notify the registered DataChangeListener.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.CommonUtilsKt;
import unnamed.MiscHelperUtils;
import unnamed.NetworkLoggerHelper;

public class AttributeTrackDaoImpl implements PackageChecker{
    /**
     * Set to true only after the create statement runs without error, so a failed or skipped
     * creation is tried again at the start of the next call.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);
    private String tableName;
    private String pkgName;
    private static final String TAG = "AttributeTrackDaoImpl";
    /**
     * Null until setListener is called; only insert and batchInsert call it.
     */
    private DataChangeListener listener;
    public AttributeTrackDaoImpl(String pName, String uName) {
        this.pkgName = pName;
        // The table name comes from the second argument, so instances built with different second
        // arguments write to separate tables.
        this.tableName = MiscHelperUtils.concat("Attribute_", uName);
    }

    @Override
    public int deleteById(long id) {
        // Table creation waits for the first call; this guard recurs in every data method so any
        // of them can be the first one used.
        if (!initialized.get()) {
            createTable();
        }
        int res = -1;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        // Returns the number of rows removed, which is 0 when no row has that id.
        res = writeDB.delete(this.tableName, "id=?", new String[]{id + ""});
        return res;
    }

    @Override
    public int delete(CloudGameState track) {
        if (!initialized.get()) {
            createTable();
        }
        // deleteById runs the same table guard again; after the first success that is only a flag
        // read.
        return deleteById(track.getId());
    }

    @Override
    public int deleteAll() {
        if (!initialized.get()) {
            createTable();
        }
        int res = -1;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        // A null where-clause removes every row in this table, and the count removed is returned.
        res = writeDB.delete(this.tableName, null, null);
        return res;
    }

    @Override
    public int update(CloudGameState track) {
        if (!initialized.get()) {
            createTable();
        }
        int res = -1;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        ContentValues values = new ContentValues();
        values.put("time", track.getTime());
        values.put("event", track.getEvent());
        values.put("trackingType", track.getTrackingType());
        values.put("priority", track.getPriority());
        values.put("extra", track.getExtra());
        // Every column but id is overwritten; the track's id picks the row, and the result is the
        // number of rows changed (0 if the id is absent).
        res = writeDB.update(this.tableName, values, "id=?", new String[]{track.getId() + ""});
        return res;
    }

    @Override
    public int batchUpdate(List<CloudGameState> tracks) {
        if (!initialized.get()) {
            createTable();
        }
        int res = -1;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        // From here on the method returns 0 whether the transaction commits or rolls back; only a
        // missing database gives -1.
        res = 0;
        try {
            writeDB.beginTransactionNonExclusive();
            for (CloudGameState track : tracks) {
                ContentValues values = new ContentValues();
                values.put("time", track.getTime());
                values.put("event", track.getEvent());
                values.put("trackingType", track.getTrackingType());
                values.put("priority", track.getPriority());
                values.put("extra", track.getExtra());
                writeDB.update(this.tableName, values, "id=?", new String[]{track.getId() + ""});
            }
            // Without this mark, endTransaction in the finally block rolls back every update made
            // in the loop.
            writeDB.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + "");
            {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("message", e.getMessage() + "");
                event.put("data", JsonUtils.toJson(tracks));
                // The payload carries the whole input list as JSON, not only the row that failed.
                EventReporter.getInstance().report("886100000101", event,pkgName);
            }
        } finally {
            writeDB.endTransaction();
        }
        return res;
    }

    @Override
    public int batchDelete(List<CloudGameState> tracks) {
        if (!initialized.get()) {
            createTable();
        }
        int res = -1;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        res = 0;
        try {
            writeDB.beginTransactionNonExclusive();
            for (CloudGameState track : tracks) {
                // Each delete keys on the track's id alone; a track whose row is already gone
                // simply deletes nothing.
                writeDB.delete(this.tableName, "id=?", new String[]{track.getId() + ""});
            }
            writeDB.setTransactionSuccessful();
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage() + "");
            {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("message", e.getMessage() + "");
                event.put("data", JsonUtils.toJson(tracks));
                EventReporter.getInstance().report("886100000101", event,pkgName);
            }
        } finally {
            writeDB.endTransaction();
        }
        return res;
    }

    @Override
    public List<CloudGameState> queryFromTime(long fromTime, int priority, int limit) {
        if (!initialized.get()) {
            createTable();
        }
        // The same time value splits this query and queryBeforeTime. With fromTime 1000, priority
        // 1 and limit 50, this returns up to 50 rows with time at least 1000, while
        // queryBeforeTime(1000, 1, 50) returns up to 50 rows with time below 1000, so the two
        // never overlap. No ORDER BY is given, so SQLite picks which rows fill the limit.
        String sql = String.format("SELECT * FROM %s WHERE time>=? AND priority=? LIMIT ?", this.tableName);

        return executeQuery(sql, fromTime, priority, limit);
    }

    @Override
    public List<CloudGameState> queryBeforeTime(long beforeTime, int priority, int limit) {
        if (!initialized.get()) {
            createTable();
        }
        String rawSql = "SELECT * FROM %s WHERE time<? AND priority=? LIMIT ?";
        String sql = String.format(rawSql, this.tableName);

        return executeQuery(sql, beforeTime, priority, limit);
    }

    @Override
    public long insert(CloudGameState track) {
        if (!initialized.get()) {
            createTable();
        }
        long res = -1L;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        // The id is left out of the values, so the database assigns it and insert returns it, or
        // -1 when SQLite reports an error.
        ContentValues values = toContentValues(track);
        res = writeDB.insert(this.tableName, null, values);
        // The listener is told even when insert returned -1.
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
        return res;
    }

    @NonNull
    private List<CloudGameState> executeQuery(String sql, long fromTime, int priority, int limit) {
        ArrayList<CloudGameState> tracks = new ArrayList<>();
        SQLiteDatabase readableDatabase = Popup.getInstance().getReadableDatabase();
        if (readableDatabase == null) {
            return tracks;
        }
        try {
            loadRows(tracks, readableDatabase, sql, fromTime, priority, limit);
        } catch (Exception e) {
            Logger.e(TAG, CommonUtilsKt.appendExceptionMessage(e, new StringBuilder("")));
            {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("message", e.getMessage() + "");
                // Query errors are reported with empty data, unlike the batch writes, which send
                // the input list.
                event.put("data", "");
                EventReporter.getInstance().report("886100000101", event,pkgName);
            }
        }
        return tracks;
    }

    @Override
    public boolean isDatabaseExists() {
        // Only checks for the database file on disk; it neither opens the database nor creates the
        // table.
        File databaseFile = SdkContext.getInstance().getContext().getDatabasePath(AttributionDbHelper.DB_NAME);
        return databaseFile.exists();
    }

    @Override
    public List<Long> batchInsert(List<CloudGameState> tracks) {
        if (!initialized.get()) {
            createTable();
        }
        // Stays null when no database is available, and callers must tell this apart from an empty
        // list.
        List<Long> res = null;
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return res;
        }
        res = new ArrayList();
        try {
            writeDB.beginTransactionNonExclusive();
            for (CloudGameState track : tracks) {
                ContentValues values = toContentValues(track);
                long id = writeDB.insert(this.tableName, null, values);
                // Ids follow the input order, so res.get(i) is the row id of tracks.get(i).
                res.add(Long.valueOf(id));
            }
            writeDB.setTransactionSuccessful();
        } catch (Exception e) {
            // After the rollback none of the collected ids exist, so the list is emptied rather
            // than returned in part.
            res.clear();
            Logger.e(TAG, e.getMessage() + "");
            {
                Map<String, String> event = new LinkedHashMap<>();
                event.put("message", e.getMessage() + "");
                event.put("data", JsonUtils.toJson(tracks));
                EventReporter.getInstance().report("886100000101", event,pkgName);
            }
        } finally {
            writeDB.endTransaction();
        }
        // Runs after the transaction ends, whether it committed or rolled back.
        if (this.listener != null) {
            this.listener.onDataChanged();
        }
        return res;
    }

    @Override
    public void createTable() {
        SQLiteDatabase writeDB = Popup.getInstance().getWritableDatabase();
        if (writeDB == null) {
            return;
        }
        try {
            String createSql = CloudGameState.createTableSql(this.tableName);
            writeDB.execSQL(createSql);
            initialized.compareAndSet(false, true);
        } catch (Exception exception) {
            Logger.e(TAG, exception.getMessage() + "");
        }
    }

    @Override
    public void setListener(DataChangeListener listener) {
        this.listener = listener;
    }

    private static void loadRows(List<CloudGameState> res, SQLiteDatabase readableDatabase, String sql, long fromTime, int priority, int limit) {
        // The three values bind in order to the time, priority and limit placeholders shared by
        // both query strings.
        Cursor cursor = readableDatabase.rawQuery(sql, new String[]{fromTime + "", NetworkLoggerHelper.concatIntString(priority, ""), NetworkLoggerHelper.concatIntString(limit, "")});
        // An empty result skips the loop and leaves res unchanged.
        if (cursor.moveToFirst()) {
            do {
                CloudGameState track = new CloudGameState();
                // Columns are found by name, so the mapping does not depend on the column order of
                // the create statement.
                track.setId(cursor.getLong(cursor.getColumnIndex("id")));
                track.setTime(cursor.getLong(cursor.getColumnIndex("time")));
                track.setEvent(cursor.getString(cursor.getColumnIndex("event")));
                track.setTrackingType(cursor.getInt(cursor.getColumnIndex("trackingType")));
                track.setPriority(cursor.getInt(cursor.getColumnIndex("priority")));
                track.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
                res.add(track);
            } while (cursor.moveToNext());
        }
        cursor.close();
    }

    @NonNull
    private static ContentValues toContentValues(CloudGameState track) {
        ContentValues values = new ContentValues();
        values.put("time", track.getTime());
        values.put("event", track.getEvent());
        values.put("trackingType", track.getTrackingType());
        values.put("priority", track.getPriority());
        values.put("extra", track.getExtra());
        return values;
    }
}
