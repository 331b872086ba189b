/*
 * Room migration from schema 22 to 23 that adds two non-null columns to DownloadInfoEntity: pushId
 * as TEXT and trackingExpiredTime as INTEGER, each with a default so existing rows get a value.
 * Each ALTER goes through execSQL, or through NBSSQLiteInstrumentation when the database object is
 * also an SQLiteDatabase. The spec's onPostMigrate hook runs last.
 */
package com.hihonor.gamecenter.download.db;

import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
class DownloadDatabase_AutoMigration_22_23_Impl extends Migration {
    private final AutoMigrationSpec callback;

    public DownloadDatabase_AutoMigration_22_23_Impl() {
        super(22, 23);
        this.callback = new DownloadDatabase.TableAutoMigrationSpec();
    }

    @Override // androidx.room.migration.Migration
    public void migrate(@NonNull SupportSQLiteDatabase database) {

		// This is computed once and reused, so both statements always take the same path.
		boolean isSupSQLiteDB = (Object) database instanceof SQLiteDatabase;
		if(!isSupSQLiteDB){

        database.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `pushId` TEXT NOT NULL DEFAULT ''");

		} else {
		NBSSQLiteInstrumentation.b((SQLiteDatabase) (Object) database, "ALTER TABLE `DownloadInfoEntity` ADD COLUMN `pushId` TEXT NOT NULL DEFAULT ''");
		}

		if(!isSupSQLiteDB){

        database.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `trackingExpiredTime` INTEGER NOT NULL DEFAULT 0");

		} else {
		NBSSQLiteInstrumentation.b((SQLiteDatabase) (Object) database, "ALTER TABLE `DownloadInfoEntity` ADD COLUMN `trackingExpiredTime` INTEGER NOT NULL DEFAULT 0");
		}

        // This is reached only after both ALTER statements return; if either throws, the hook does
        // not run.
        this.callback.onPostMigrate(database);
    }
}
