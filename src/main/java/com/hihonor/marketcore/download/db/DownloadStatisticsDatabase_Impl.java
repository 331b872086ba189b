/*
 * Manages the Room database that stores one table of per-task download statistics, keyed by
 * `taskId`. `createOpenHelper` builds a `RoomOpenHelper` whose delegate creates, drops, opens and
 * validates that table, and hands it to the configured SQLite helper factory.
 * `createInvalidationTracker` watches the same table for changes. `downloadStatisticsDao` lazily
 * builds one shared DAO instance. `clearAllTables` empties the table in a transaction and then
 * compacts the file.
 */
package com.hihonor.marketcore.download.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadStatisticsDatabase_Impl extends DownloadStatisticsDatabase {
  /**
   * Holds the single DAO instance. It is `volatile` so the unlocked read in
   * `downloadStatisticsDao` sees a fully built object that another thread published inside the
   * lock.
   */
  private volatile DownloadStatisticsDao _downloadStatisticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The schema version passed to the delegate is 1. The two hash strings at the end of this call
    // are the identity hash and the legacy hash, which `RoomOpenHelper` checks against the value
    // stored in `room_master_table`.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadStatistics` (`taskId` TEXT NOT NULL, `currState` INTEGER NOT NULL, `preFinishState` INTEGER NOT NULL, `beginTimestamp` INTEGER NOT NULL, `currStateTimestamp` INTEGER NOT NULL, `pauseForWaitingTime` INTEGER NOT NULL, `pauseForNetworkTime` INTEGER NOT NULL, `pauseByUserTime` INTEGER NOT NULL, `deadTime` INTEGER NOT NULL, `downloadTime` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, PRIMARY KEY(`taskId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed row id 42. It is the same string passed as the
        // identity hash below, so a later open can tell whether the on-disk schema matches this
        // code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b610919d1be660607c5d79b7136bc7b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only one entity table is dropped. Every registered callback is then told that a
        // destructive migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `DownloadStatistics`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // `mDatabase` is assigned before the invalidation tracker is initialised and before user
        // callbacks run, so both of them can already use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Any FTS sync triggers are removed before a migration runs, so they cannot fire against
        // tables that are being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected column set, sized for the 13 columns. `taskId` alone has primary-key
        // position 1 and the others have 0. Every column is NOT NULL with no default.
        final HashMap<String, TableInfo.Column> _columnsDownloadStatistics = new HashMap<String, TableInfo.Column>(13);
        _columnsDownloadStatistics.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("currState", new TableInfo.Column("currState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("preFinishState", new TableInfo.Column("preFinishState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("beginTimestamp", new TableInfo.Column("beginTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("currStateTimestamp", new TableInfo.Column("currStateTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("pauseForWaitingTime", new TableInfo.Column("pauseForWaitingTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("pauseForNetworkTime", new TableInfo.Column("pauseForNetworkTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("pauseByUserTime", new TableInfo.Column("pauseByUserTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("deadTime", new TableInfo.Column("deadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadStatistics.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadStatistics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadStatistics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadStatistics = new TableInfo("DownloadStatistics", _columnsDownloadStatistics, _foreignKeysDownloadStatistics, _indicesDownloadStatistics);
        final TableInfo _existingDownloadStatistics = TableInfo.read(_db, "DownloadStatistics");
        // Compares the expected table description with the one read from the file. On a mismatch,
        // the returned result carries both descriptions, for example a missing `totalSize` column,
        // so `RoomOpenHelper` can report the difference.
        if (!_infoDownloadStatistics.equals(_existingDownloadStatistics)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadStatistics(com.hihonor.marketcore.download.db.DownloadStatisticsBean).\n"
                  + " Expected:\n" + _infoDownloadStatistics + "\n"
                  + " Found:\n" + _existingDownloadStatistics);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b610919d1be660607c5d79b7136bc7b9", "c56d109c9a60ae140a2c4ffd459e49ed");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `DownloadStatistics` is tracked. It has no shadow tables and no views, which is why
    // both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadStatistics");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming would block, so calling this from the main thread is rejected up
    // front.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DownloadStatistics`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in `finally` so the WAL checkpoint happens even if the delete fails. `VACUUM` runs
      // only outside a transaction, because SQLite does not allow `VACUUM` inside one; a caller's
      // outer transaction therefore skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to the converters its implementation declares. The DAO is the only entry.
    _typeConvertersMap.put(DownloadStatisticsDao.class, DownloadStatisticsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public DownloadStatisticsDao downloadStatisticsDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists. The second null
    // check inside the lock stops two racing threads from each building a DAO.
    if (_downloadStatisticsDao != null) {
      return _downloadStatisticsDao;
    } else {
      synchronized(this) {
        if(_downloadStatisticsDao == null) {
          _downloadStatisticsDao = new DownloadStatisticsDao_Impl(this);
        }
        return _downloadStatisticsDao;
      }
    }
  }
}
