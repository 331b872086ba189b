/*
 * Provides one process-wide SQLiteOpenHelper for the AttributionSdk.db file, created lazily from
 * the SDK context. Each connection is set to write-ahead logging with 4096-byte pages before use.
 * onCreate and onUpgrade only log, so no tables are defined here.
 */
package com.hihonor.gamecenter.attributionsdk.internal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AttributionDbHelper extends SQLiteOpenHelper {
    private static final String LOG_TAG = "DBOpenHelper";
    public static final String DB_NAME = "AttributionSdk.db";
    private static final int DB_VERSION = 1;
    private static final long PAGE_SIZE = 4096L;
    /**
     * volatile lets the double-checked lock in getInstance hand a fully built helper to other
     * threads.
     */
    private static volatile AttributionDbHelper instance;

    @Override
    public void onConfigure(SQLiteDatabase db) {
        Logger.d(LOG_TAG, "onConfigure");
        // The returned flag is logged to show whether write-ahead logging was actually turned on.
        boolean enable = db.enableWriteAheadLogging();
        db.setPageSize(4096L);
        Logger.d(LOG_TAG, "onConfigure enable=" + enable);
    }


    private AttributionDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public static AttributionDbHelper getInstance() {
        if (instance == null) {
            synchronized (AttributionDbHelper.class) {
                if (instance == null) {
                    instance = new AttributionDbHelper(SdkContext.getInstance().getContext(), DB_NAME, DB_VERSION);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Logger.d(LOG_TAG, "onCreate");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Logger.d(LOG_TAG, "onUpgrade oldVersion=" + oldVersion + ",newVersion=" + newVersion);
    }

}
