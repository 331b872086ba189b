/*
 * Opens the download SQLite database at schema version 26 with two tables: DownloadInfoEntity,
 * keyed by pkgVerName, and blockinfoentity, whose rows point at a download through pkgVerName and
 * are deleted with it. createOpenHelper supplies a RoomOpenHelper delegate that creates, drops,
 * opens and validates these tables. On each open it compares the live schema against the expected
 * columns, keys and indices. The invalidation tracker and clearAllTables use the same two table
 * names, and the type-converter and migration lookups cover the two DAOs and the one automatic
 * migration. Each DAO is built lazily, at most once per database instance, and runs its statements
 * and transactions on this database.
 */
package com.hihonor.gamecenter.download.db;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadDatabase_Impl extends DownloadDatabase {
  /**
   * Cached DAO; it is volatile so that a thread reading it without the lock in downloadInfoDao
   * sees a fully built instance.
   */
  private volatile DownloadInfoDao _downloadInfoDao;

  /**
   * Lazy cache for blockInfoDao, guarded the same way.
   */
  private volatile BlockInfoDao _blockInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 26 is the schema version that RoomOpenHelper compares with the file's stored version to
    // decide whether to create or migrate. The two strings after the delegate are the identity
    // hash written by createAllTables and a legacy hash. If the stored hash matches neither, the
    // open fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(26) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Nullability and defaults here must agree with onValidateSchema. Only the four diff
        // columns may hold NULL, and the columns with DEFAULT clauses are filled automatically
        // when an insert omits them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadInfoEntity` (`pkgVerName` TEXT NOT NULL, `appName` TEXT NOT NULL, `pkgName` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `oldVersionCode` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `state` INTEGER NOT NULL, `totalSize` INTEGER NOT NULL, `downloadUrl` TEXT NOT NULL, `curSize` INTEGER NOT NULL, `downloadPath` TEXT NOT NULL, `workUUID` TEXT NOT NULL, `taskId` INTEGER NOT NULL, `downloadId` INTEGER NOT NULL, `downloadInWifi` INTEGER NOT NULL, `imgUrl` TEXT NOT NULL, `appId` INTEGER NOT NULL, `sha256` TEXT NOT NULL, `apkCount` INTEGER NOT NULL, `apksJson` TEXT NOT NULL, `apksTotalSize` INTEGER NOT NULL, `speed` REAL NOT NULL, `blockInfoMap` TEXT NOT NULL, `errorCode` TEXT NOT NULL, `externalId` TEXT NOT NULL, `externalJson` TEXT NOT NULL, `diffDownloadUrl` TEXT, `diffSize` INTEGER, `diffSha256` TEXT, `newApkSha256` TEXT, `businessType` INTEGER NOT NULL, `companyType` INTEGER NOT NULL, `replacedUpType` INTEGER NOT NULL, `downloadType` TEXT NOT NULL, `jumpUrlType` INTEGER NOT NULL, `jumpUrl` TEXT NOT NULL, `mmsChannelInfo` TEXT NOT NULL DEFAULT '', `mmsExtraJson` TEXT NOT NULL DEFAULT '', `controlType` INTEGER NOT NULL DEFAULT -1, `replaceTargetPackageName` TEXT NOT NULL DEFAULT '', `replaceTargetPackageVersion` INTEGER NOT NULL DEFAULT 0, `replaceHighVersionEnable` INTEGER NOT NULL DEFAULT false, `trackingExpiredTime` INTEGER NOT NULL DEFAULT 0, `pushId` TEXT NOT NULL DEFAULT '', `calendarPackageName` TEXT NOT NULL DEFAULT '', `applyId` TEXT NOT NULL DEFAULT '', `downloadLibType` INTEGER NOT NULL DEFAULT 0, `reportMap` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`pkgVerName`))");
        // ON DELETE CASCADE removes a download's block rows when its DownloadInfoEntity row is
        // deleted, but only while foreign keys are enabled, which onOpen does.
        db.execSQL("CREATE TABLE IF NOT EXISTS `blockinfoentity` (`blockId` TEXT NOT NULL, `pkgVerName` TEXT NOT NULL, `index` INTEGER NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, PRIMARY KEY(`blockId`), FOREIGN KEY(`pkgVerName`) REFERENCES `DownloadInfoEntity`(`pkgVerName`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column, so cascading deletes and lookups by pkgVerName do not
        // scan the whole block table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_blockinfoentity_pkgVerName` ON `blockinfoentity` (`pkgVerName`)");
        // Stores the schema identity hash in row 42. On later opens Room reads it back and checks
        // it against the hashes passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d230c487928adf1284d99fd173726f3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Used for destructive migration: both tables are dropped first and then the callbacks are
        // notified, after which Room recreates the tables through createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `DownloadInfoEntity`");
        db.execSQL("DROP TABLE IF EXISTS `blockinfoentity`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks see the finished tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        // SQLite keeps foreign keys off on each new connection, so this turns them on for every
        // open. Without it, the cascade on blockinfoentity and the pkgVerName check on block
        // inserts would not run.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Installs change tracking for the two tables named in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers before a migration alters tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty; the 25 to 26 migration calls its own spec's onPostMigrate.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Capacity 48 matches the 48 expected columns. Each Column takes the name, SQL type, NOT
        // NULL flag, primary-key position (1 for pkgVerName, 0 otherwise) and the default as SQL
        // text.
        final HashMap<String, TableInfo.Column> _columnsDownloadInfoEntity = new HashMap<String, TableInfo.Column>(48);
        _columnsDownloadInfoEntity.put("pkgVerName", new TableInfo.Column("pkgVerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("appName", new TableInfo.Column("appName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("pkgName", new TableInfo.Column("pkgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("oldVersionCode", new TableInfo.Column("oldVersionCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("curSize", new TableInfo.Column("curSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("workUUID", new TableInfo.Column("workUUID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadInWifi", new TableInfo.Column("downloadInWifi", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("sha256", new TableInfo.Column("sha256", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("apkCount", new TableInfo.Column("apkCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("apksJson", new TableInfo.Column("apksJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("apksTotalSize", new TableInfo.Column("apksTotalSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("speed", new TableInfo.Column("speed", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("blockInfoMap", new TableInfo.Column("blockInfoMap", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("errorCode", new TableInfo.Column("errorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("externalId", new TableInfo.Column("externalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("externalJson", new TableInfo.Column("externalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four diff columns are the only nullable ones, matching their CREATE TABLE
        // definitions, which lack NOT NULL.
        _columnsDownloadInfoEntity.put("diffDownloadUrl", new TableInfo.Column("diffDownloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("diffSize", new TableInfo.Column("diffSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("diffSha256", new TableInfo.Column("diffSha256", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("newApkSha256", new TableInfo.Column("newApkSha256", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("businessType", new TableInfo.Column("businessType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("companyType", new TableInfo.Column("companyType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("replacedUpType", new TableInfo.Column("replacedUpType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadType", new TableInfo.Column("downloadType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("jumpUrlType", new TableInfo.Column("jumpUrlType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("jumpUrl", new TableInfo.Column("jumpUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From here on, defaults are given as SQL text, for example two single quotes for empty
        // text or -1 for controlType. They must agree with the DEFAULT clauses in createAllTables
        // for validation to pass.
        _columnsDownloadInfoEntity.put("mmsChannelInfo", new TableInfo.Column("mmsChannelInfo", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("mmsExtraJson", new TableInfo.Column("mmsExtraJson", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("controlType", new TableInfo.Column("controlType", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("replaceTargetPackageName", new TableInfo.Column("replaceTargetPackageName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("replaceTargetPackageVersion", new TableInfo.Column("replaceTargetPackageVersion", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("replaceHighVersionEnable", new TableInfo.Column("replaceHighVersionEnable", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("trackingExpiredTime", new TableInfo.Column("trackingExpiredTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("pushId", new TableInfo.Column("pushId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("calendarPackageName", new TableInfo.Column("calendarPackageName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("applyId", new TableInfo.Column("applyId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("downloadLibType", new TableInfo.Column("downloadLibType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloadInfoEntity.put("reportMap", new TableInfo.Column("reportMap", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadInfoEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloadInfoEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloadInfoEntity = new TableInfo("DownloadInfoEntity", _columnsDownloadInfoEntity, _foreignKeysDownloadInfoEntity, _indicesDownloadInfoEntity);
        // Reads the table's actual columns, foreign keys and indices from the open database.
        final TableInfo _existingDownloadInfoEntity = TableInfo.read(db, "DownloadInfoEntity");
        // Any difference returns an invalid result that carries both descriptions, and
        // RoomOpenHelper turns it into an exception instead of opening a mismatched schema.
        if (!_infoDownloadInfoEntity.equals(_existingDownloadInfoEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "DownloadInfoEntity(com.hihonor.gamecenter.download.db.DownloadInfoEntity).\n"
                  + " Expected:\n" + _infoDownloadInfoEntity + "\n"
                  + " Found:\n" + _existingDownloadInfoEntity);
        }
        // Same check for the block table, which also expects one foreign key and one index.
        final HashMap<String, TableInfo.Column> _columnsBlockinfoentity = new HashMap<String, TableInfo.Column>(5);
        _columnsBlockinfoentity.put("blockId", new TableInfo.Column("blockId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockinfoentity.put("pkgVerName", new TableInfo.Column("pkgVerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockinfoentity.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockinfoentity.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlockinfoentity.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlockinfoentity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns, mirroring the clause in createAllTables.
        _foreignKeysBlockinfoentity.add(new TableInfo.ForeignKey("DownloadInfoEntity", "CASCADE", "NO ACTION", Arrays.asList("pkgVerName"), Arrays.asList("pkgVerName")));
        final HashSet<TableInfo.Index> _indicesBlockinfoentity = new HashSet<TableInfo.Index>(1);
        // A non-unique ascending index on pkgVerName, matching the CREATE INDEX statement.
        _indicesBlockinfoentity.add(new TableInfo.Index("index_blockinfoentity_pkgVerName", false, Arrays.asList("pkgVerName"), Arrays.asList("ASC")));
        final TableInfo _infoBlockinfoentity = new TableInfo("blockinfoentity", _columnsBlockinfoentity, _foreignKeysBlockinfoentity, _indicesBlockinfoentity);
        final TableInfo _existingBlockinfoentity = TableInfo.read(db, "blockinfoentity");
        if (!_infoBlockinfoentity.equals(_existingBlockinfoentity)) {
          return new RoomOpenHelper.ValidationResult(false, "blockinfoentity(com.hihonor.gamecenter.download.db.BlockInfoBean).\n"
                  + " Expected:\n" + _infoBlockinfoentity + "\n"
                  + " Found:\n" + _existingBlockinfoentity);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8d230c487928adf1284d99fd173726f3", "8b780c2563594cc46e7adc2b029d5a8d");
    // The configuration passes the context, file name and this callback, and the configured
    // factory supplies the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty and only the two real tables are
    // watched for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DownloadInfoEntity","blockinfoentity");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread because the deletes, the checkpoint and VACUUM below block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the two deletes cannot cause a
      // constraint failure partway through.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `DownloadInfoEntity`");
      _db.execSQL("DELETE FROM `blockinfoentity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even if the deletes failed. The full WAL checkpoint writes the log back
      // into the main file, and VACUUM, which SQLite refuses inside a transaction, runs only when
      // no outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports the converter classes it needs; both lists are empty here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadInfoDao.class, DownloadInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlockInfoDao.class, BlockInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No spec classes are declared for injection, and the 25 to 26 migration creates its own
    // TableAutoMigrationSpec instead of taking one from the map.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The only automatic step provided, from version 25 to 26.
    _autoMigrations.add(new DownloadDatabase_AutoMigration_25_26_Impl());
    return _autoMigrations;
  }

  @Override
  public DownloadInfoDao downloadInfoDao() {
    // Double-checked locking: the unlocked read returns a cached DAO cheaply, and the second null
    // check inside the lock stops two threads that both saw null from building two instances.
    if (_downloadInfoDao != null) {
      return _downloadInfoDao;
    } else {
      synchronized(this) {
        if(_downloadInfoDao == null) {
          _downloadInfoDao = new DownloadInfoDao_Impl(this);
        }
        return _downloadInfoDao;
      }
    }
  }

  @Override
  public BlockInfoDao blockInfoDao() {
    // Same double-checked pattern as downloadInfoDao, also locking on this database object.
    if (_blockInfoDao != null) {
      return _blockInfoDao;
    } else {
      synchronized(this) {
        if(_blockInfoDao == null) {
          _blockInfoDao = new BlockInfoDao_Impl(this);
        }
        return _blockInfoDao;
      }
    }
  }
}
