/*
 * Keeps one row per host in the dns table, with the addresses stored as one comma-joined string.
 * The instance is a singleton on the application context. The no-argument getInstance takes the
 * context from HttpDns and throws IllegalStateException if no instance exists yet and that context
 * is null. Saves replace any row with the same host, and every query returns DnsData marked as
 * coming from the cache.
 */
package com.hihonor.hm.httpdns.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.hihonor.hm.httpdns.HttpDns;
import com.hihonor.hm.httpdns.data.entity.DnsData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The resolved hosts kept on disk, one row per host, in the database of the context HttpDns was
 * initialised with.
 */
public class DnsDao extends SQLiteOpenHelper {

    private static final String DB_NAME = "hm_httpdns.db";
    private static final String TABLE = "dns";
    /**
     * The order matters: query reads the columns by index, 0 for host through 5 for update_time.
     */
    private static final String[] COLUMNS = {"host", "ips", "ttl", "type", "server_ip", "update_time"};
    private static volatile DnsDao sInstance;

    private DnsDao(Context context) {
        super(context, DB_NAME, null, 1);
    }

    public static DnsDao getInstance() {
        return getInstance(HttpDns.getInstance().getContext());
    }

    public static DnsDao getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DnsDao.class) {
                if (sInstance == null) {
                    // Checked only when the instance is first built. Later calls return the
                    // existing instance whatever context they pass.
                    if (context == null) {
                        throw new IllegalStateException("HttpDns has no context");
                    }
                    sInstance = new DnsDao(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // host is the primary key, which lets CONFLICT_REPLACE in save overwrite a host's earlier
        // row.
        db.execSQL("CREATE TABLE " + TABLE + " (host TEXT PRIMARY KEY, ips TEXT, ttl INTEGER, type INTEGER,"
                + " server_ip TEXT, update_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void save(List<DnsData> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (DnsData data : list) {
            ContentValues values = new ContentValues();
            values.put("host", data.getHost());
            values.put("ips", TextUtils.join(",", data.getIps()));
            values.put("ttl", data.getTtl());
            values.put("type", data.getType());
            values.put("server_ip", data.getServerIp());
            values.put("update_time", data.getUpdateTime());
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void updateIps(String host, List<String> ips) {
        ContentValues values = new ContentValues();
        values.put("ips", TextUtils.join(",", ips));
        // Changes only the addresses; ttl and update_time keep their stored values. A host with no
        // row is left unchanged.
        getWritableDatabase().update(TABLE, values, "host = ?", new String[]{host});
    }

    public DnsData query(String host) {
        List<DnsData> list = query("host = ?", new String[]{host});
        // The primary key allows at most one row, so the first match is the only one.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DnsData> queryAll() {
        return query(null, null);
    }

    public void delete(String host) {
        getWritableDatabase().delete(TABLE, "host = ?", new String[]{host});
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private List<DnsData> query(String selection, String[] args) {
        List<DnsData> result = new ArrayList<>();
        // try-with-resources closes the cursor even if building an entry throws.
        try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                // A null or empty ips column gives an empty list. Otherwise, splitting on commas
                // reverses the join done in save.
                String ips = cursor.getString(1);
                result.add(new DnsData.Builder()
                        .setHost(cursor.getString(0))
                        .setIps(TextUtils.isEmpty(ips) ? Collections.<String>emptyList() : Arrays.asList(ips.split(",")))
                        .setTtl(cursor.getLong(2))
                        .setType(cursor.getInt(3))
                        .setServerIp(cursor.getString(4))
                        .setUpdateTime(cursor.getLong(5))
                        .setFromCache(true)
                        .build());
            }
        }
        return result;
    }
}
