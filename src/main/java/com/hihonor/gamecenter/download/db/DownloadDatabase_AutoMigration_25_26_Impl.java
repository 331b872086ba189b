/*
 * Upgrades the schema from version 25 to 26 by adding two columns to DownloadInfoEntity, then runs
 * the spec's post-migrate hook.
 */
package com.hihonor.gamecenter.download.db;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class DownloadDatabase_AutoMigration_25_26_Impl extends Migration {
  private final AutoMigrationSpec callback = new DownloadDatabase.TableAutoMigrationSpec();

  public DownloadDatabase_AutoMigration_25_26_Impl() {
    super(25, 26);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // These NOT NULL columns need defaults, so existing rows receive 0 and an empty string.
    db.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `downloadLibType` INTEGER NOT NULL DEFAULT 0");
    db.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `reportMap` TEXT NOT NULL DEFAULT ''");
    callback.onPostMigrate(db);
  }
}
