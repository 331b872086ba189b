/*
 * Room migration from schema 23 to 24 that adds a non-null text column calendarPackageName,
 * defaulting to an empty string, to DownloadInfoEntity, then passes the database to the spec's
 * onPostMigrate hook.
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
class DownloadDatabase_AutoMigration_23_24_Impl extends Migration {
  private final AutoMigrationSpec callback;

  public DownloadDatabase_AutoMigration_23_24_Impl() {
    super(23, 24);
    this.callback = new DownloadDatabase.TableAutoMigrationSpec();
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Plain SQLiteDatabase calls are routed through the NBS instrumentation
    if (!((Object) db instanceof SQLiteDatabase)) {
      db.execSQL("ALTER TABLE `DownloadInfoEntity` ADD COLUMN `calendarPackageName` TEXT NOT NULL DEFAULT ''");
    } else {
      NBSSQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) db, "ALTER TABLE `DownloadInfoEntity` ADD COLUMN `calendarPackageName` TEXT NOT NULL DEFAULT ''");
    }
    // onPostMigrate runs only after the ALTER TABLE has finished, so anything it does already sees
    // the new column with its default filled in on existing rows.
    callback.onPostMigrate(db);
  }
}
