/*
 * Opens the market_downloader.db SQLite database and sets up its schema through PartialInfoDao's
 * static table helpers.
 */
package com.hihonor.marketcore.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DBOpenHelper
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "market_downloader.db";

    /**
     * Raising this number makes onUpgrade run on existing installs, which throws away all stored
     * progress rows.
     */
    private static final int DB_VERSION = 13;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * 创建表
     *
     * @param db SQLiteDatabase
     */
    void createTable(SQLiteDatabase db) {
        PartialInfoDao.createTable(db);
    }

    /**
     * 删除表
     *
     * @param db SQLiteDatabase
     */
    void dropTable(SQLiteDatabase db) {
        PartialInfoDao.dropTable(db);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrades do not migrate data: the table is dropped and then recreated empty.
        dropTable(sqLiteDatabase);
        createTable(sqLiteDatabase);
    }
}
