/*
 * Upgrades the Room download database from schema 24 to 25 by adding one text column to the
 * download table, then passes the database to the spec's post-migrate hook.
 */
package com.hihonor.gamecenter.download.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DownloadDatabase_AutoMigration_24_25_Impl extends Migration {
    private final AutoMigrationSpec callback = new DownloadDatabase.TableAutoMigrationSpec();

    public DownloadDatabase_AutoMigration_24_25_Impl() {
        super(24, 25);
    }

    @Override
    public final void migrate(@NonNull final SupportSQLiteDatabase _db) {
        // SQLite needs a default when adding a NOT NULL column, so existing rows receive the
        // default value.
        _db.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `applyId` TEXT NOT NULL DEFAULT ''");
        callback.onPostMigrate(_db);
    }
}
