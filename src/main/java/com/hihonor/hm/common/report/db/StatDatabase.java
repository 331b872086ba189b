/*
 * Opens one process-wide SQLite helper for hm_stat_report.db, built on the application context,
 * and gives out a StatDao bound to it. On first open, the stat_info table is created with an
 * autoincrement id and columns for the service tag, event id, dimension, stat object, method,
 * value and date string.
 */
package com.hihonor.hm.common.report.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

import com.hihonor.hm.common.report.db.dao.StatDao;

/**
 * The statistics database that StatReporter keeps its daily records in.
 */
public class StatDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "hm_stat_report.db";

    private static final int DB_VERSION = 1;

    private static volatile StatDatabase sInstance;

    /**
     * The DAO only keeps this helper, so no database is opened until a DAO call asks for one.
     */
    private final StatDao mStatDao = new StatDao(this);

    private StatDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @NonNull
    public static StatDatabase getInstance(@NonNull Context context) {
        // Double-checked locking on the volatile field builds the helper only once, even when
        // threads race here.
        if (sInstance == null) {
            synchronized (StatDatabase.class) {
                if (sInstance == null) {
                    sInstance = new StatDatabase(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    @NonNull
    public StatDao statDao() {
        return mStatDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + StatDao.TABLE + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, service_tag TEXT, event_id TEXT, "
                + "dimension TEXT, stat_obj TEXT, stat_method TEXT, stat_value INTEGER, date_str TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
