/*
 * Builds the Room database that holds two tables, GameUseTimeBean and game_node_table, at schema
 * version 2. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and validates
 * those tables and forwards lifecycle events to registered callbacks. The invalidation tracker
 * watches the same two tables. The DAOs are created lazily, one of each per database instance, and
 * use this object for their transactions and queries. clearAllTables empties both tables and then
 * checkpoints and compacts the file.
 */
package com.hihonor.gamecenter.bu_base.gameusetime;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hihonor.gamecenter.bu_base.gamenode.GameNodeDao;
import com.hihonor.gamecenter.bu_base.gamenode.GameNodeDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GameUseTimeDatabase_Impl extends GameUseTimeDatabase {
  private volatile GameUseTimeDao _gameUseTimeDao;

  private volatile GameNodeDao _gameNodeDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(
      @NonNull final DatabaseConfiguration configuration) {
    // Delegate(2) sets the schema version; the first hash string passed after the delegate must
    // equal the one written into room_master_table in createAllTables, because RoomOpenHelper
    // compares them when opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against an existing file without error; every column is NOT
        // NULL and gameUseId is the sole primary key, matching what onValidateSchema expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GameUseTimeBean` (`gameUseId` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `startUseTime` INTEGER NOT NULL, `endUseTime` INTEGER NOT NULL, `dayExitShowTimes` INTEGER NOT NULL, `dayLongShowTimes` INTEGER NOT NULL, `weekExitShowTimes` INTEGER NOT NULL, `weekLongShowTimes` INTEGER NOT NULL, PRIMARY KEY(`gameUseId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `game_node_table` (`applyId` INTEGER NOT NULL, `nodeType` INTEGER NOT NULL, `onlineTime` INTEGER NOT NULL, PRIMARY KEY(`applyId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds the identity hash, and INSERT OR REPLACE keeps exactly one such row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '78552d62eb57b24e2d30f13e6791a32a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops both entity tables but leaves room_master_table, then tells each registered
        // callback that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `GameUseTimeBean`");
        db.execSQL("DROP TABLE IF EXISTS `game_node_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set and the invalidation tracker initialised before any callback runs, so a
        // callback's onOpen already works against a ready database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes FTS sync triggers before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsGameUseTimeBean = new HashMap<String, TableInfo.Column>(8);
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position (1 for the
        // single key column, 0 otherwise) and default value; any difference from the table read
        // from disk fails validation.
        _columnsGameUseTimeBean.put("gameUseId", new TableInfo.Column("gameUseId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("startUseTime", new TableInfo.Column("startUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("endUseTime", new TableInfo.Column("endUseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("dayExitShowTimes", new TableInfo.Column("dayExitShowTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("dayLongShowTimes", new TableInfo.Column("dayLongShowTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("weekExitShowTimes", new TableInfo.Column("weekExitShowTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameUseTimeBean.put("weekLongShowTimes", new TableInfo.Column("weekLongShowTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameUseTimeBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameUseTimeBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameUseTimeBean = new TableInfo("GameUseTimeBean", _columnsGameUseTimeBean, _foreignKeysGameUseTimeBean, _indicesGameUseTimeBean);
        final TableInfo _existingGameUseTimeBean = TableInfo.read(db, "GameUseTimeBean");
        // Tables are checked in order, and the first mismatch returns at once with the expected
        // and found descriptions, so a later table is not checked.
        if (! _infoGameUseTimeBean.equals(_existingGameUseTimeBean)) {
          return new RoomOpenHelper.ValidationResult(false, "GameUseTimeBean(com.hihonor.gamecenter.bu_base.bean.GameUseTimeBean).\n"
                  + " Expected:\n" + _infoGameUseTimeBean + "\n"
                  + " Found:\n" + _existingGameUseTimeBean);
        }
        final HashMap<String, TableInfo.Column> _columnsGameNodeTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGameNodeTable.put("applyId", new TableInfo.Column("applyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNodeTable.put("nodeType", new TableInfo.Column("nodeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGameNodeTable.put("onlineTime", new TableInfo.Column("onlineTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGameNodeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGameNodeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGameNodeTable = new TableInfo("game_node_table", _columnsGameNodeTable, _foreignKeysGameNodeTable, _indicesGameNodeTable);
        final TableInfo _existingGameNodeTable = TableInfo.read(db, "game_node_table");
        if (! _infoGameNodeTable.equals(_existingGameNodeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "game_node_table(com.hihonor.gamecenter.bu_base.gamenode.GameNodeBean).\n"
                  + " Expected:\n" + _infoGameNodeTable + "\n"
                  + " Found:\n" + _existingGameNodeTable);
        }
        // The schema is reported valid only when both tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "78552d62eb57b24e2d30f13e6791a32a", "8d710b9f3c74a285562c6fed421c2826");
    // The file name and helper factory come from the configuration; only the open callback is
    // supplied here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both tables are observed for change notifications; with no FTS shadow tables and no views,
    // both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GameUseTimeBean","game_node_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM all do disk
    // work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GameUseTimeBean`");
      _db.execSQL("DELETE FROM `game_node_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes logged changes into the main
      // file; VACUUM then runs only when no transaction is open, because SQLite rejects VACUUM
      // inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameUseTimeDao.class, GameUseTimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameNodeDao.class, GameNodeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public GameUseTimeDao gameUseInfoDao() {
    // Double-checked locking: the volatile field lets the fast path skip the lock once the DAO
    // exists, and the re-check inside synchronized stops two threads from each creating one.
    if (_gameUseTimeDao != null) {
      return _gameUseTimeDao;
    } else {
      synchronized(this) {
        if(_gameUseTimeDao == null) {
          _gameUseTimeDao = new GameUseTimeDao_Impl(this);
        }
        return _gameUseTimeDao;
      }
    }
  }

  @Override
  public GameNodeDao gameNodeDao() {
    // Uses the same lazy, double-checked pattern as gameUseInfoDao, locking on this database
    // instance.
    if (_gameNodeDao != null) {
      return _gameNodeDao;
    } else {
      synchronized(this) {
        if(_gameNodeDao == null) {
          _gameNodeDao = new GameNodeDao_Impl(this);
        }
        return _gameNodeDao;
      }
    }
  }
}
