/*
 * Implements the Room database that keeps download records in a single Download table keyed by
 * pkgVerCode. createOpenHelper attaches a RoomOpenHelper delegate that creates, drops, validates
 * and opens that table. It stores an identity hash in room_master_table so a later open can
 * compare the file against the expected schema. When the file opens, the delegate records the
 * connection and starts the invalidation tracker, which watches only Download. downloadDao hands
 * every caller one lazily built DownloadDao_Impl, and clearAllTables empties the table and then
 * compacts the file.
 */
package com.hihonor.marketcore.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadDatabase_Impl extends DownloadDatabase {
    // Cached DAO instance. It is volatile so the unlocked null check in downloadDao sees an object
    // that another thread fully built inside the synchronized block.
    private volatile DownloadDao _downloadDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 18 is compared with the file's stored version to decide whether migrations must
        // run before the database is used.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns and NOT NULL flags must match onValidateSchema entry for entry, or
                // validation fails on the next open. Besides the primary key pkgVerCode, only
                // launcherInstallType, downloadPriority, beginTime and statFlag are NOT NULL, so
                // every insert must give them values.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Download` (`pkgVerCode` TEXT NOT NULL, `state` INTEGER, `pkgName` TEXT, `downloadUrl` TEXT, `appName` TEXT, `md5` TEXT, `apkSignMultiple` TEXT, `totalSize` INTEGER, `downloadArray` INTEGER, `fileName` TEXT, `onlyDownInWifi` INTEGER, `flag` TEXT, `versionCode` INTEGER, `appId` INTEGER, `topicId` TEXT, `diffUpState` INTEGER, `diffDownUrl` TEXT, `diffSize` INTEGER, `diffSha256` TEXT, `newApkSha256` TEXT, `listenPkgName` TEXT, `listenClassName` TEXT, `sortTime` INTEGER, `downloadPath` TEXT, `imgUrl` TEXT, `downloadSpeed` REAL, `curSize` INTEGER, `adType` INTEGER, `hot` INTEGER, `business` INTEGER, `apksJson` TEXT, `downloadId` TEXT, `launcherInstallType` INTEGER NOT NULL, `extraData` TEXT, `overseaInfo` TEXT, `extReportMap` TEXT, `isAdRecommend` INTEGER, `channelInfo` TEXT, `extraJson` TEXT, `trackingParameter` TEXT, `subChannel` TEXT, `extDownloadDataMap` TEXT, `downloadPriority` INTEGER NOT NULL, `traceId` TEXT, `isWashPackageMark` INTEGER, `beginTime` INTEGER NOT NULL, `downMetaPath` TEXT, `pauseReason` TEXT, `statFlag` INTEGER NOT NULL, `diffMetaPath` TEXT, `diffXDownloadID` INTEGER, `extraDownloadInfo` TEXT, PRIMARY KEY(`pkgVerCode`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed id keeps exactly one identity row, so repeated
                // creation never adds a second hash for later opens to read.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97a7338e63256c2b265a7bfd26f12de9')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Download`");
                // The null check skips notification when no callback list is set; the same guard
                // appears in onCreate and onOpen.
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
                // The connection is stored and the tracker initialized before any callback runs,
                // so callbacks work against a database whose connection and change tracking are
                // already set up.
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
                // Removes full-text-search sync triggers before migration steps run, so migrations
                // work on tables without them.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The initial capacity of 52 equals the number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(52);
                // The arguments are name, SQL type, notNull and primary-key position. pkgVerCode
                // is position 1 and every other column uses 0, meaning it is not part of the key.
                _columnsDownload.put("pkgVerCode", new TableInfo.Column("pkgVerCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("pkgName", new TableInfo.Column("pkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadUrl", new TableInfo.Column("downloadUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("md5", new TableInfo.Column("md5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("apkSignMultiple", new TableInfo.Column("apkSignMultiple", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("totalSize", new TableInfo.Column("totalSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadArray", new TableInfo.Column("downloadArray", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("onlyDownInWifi", new TableInfo.Column("onlyDownInWifi", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("versionCode", new TableInfo.Column("versionCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("appId", new TableInfo.Column("appId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("topicId", new TableInfo.Column("topicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffUpState", new TableInfo.Column("diffUpState", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffDownUrl", new TableInfo.Column("diffDownUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffSize", new TableInfo.Column("diffSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffSha256", new TableInfo.Column("diffSha256", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("newApkSha256", new TableInfo.Column("newApkSha256", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("listenPkgName", new TableInfo.Column("listenPkgName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("listenClassName", new TableInfo.Column("listenClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("sortTime", new TableInfo.Column("sortTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadPath", new TableInfo.Column("downloadPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadSpeed", new TableInfo.Column("downloadSpeed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("curSize", new TableInfo.Column("curSize", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("adType", new TableInfo.Column("adType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("hot", new TableInfo.Column("hot", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("business", new TableInfo.Column("business", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("apksJson", new TableInfo.Column("apksJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadId", new TableInfo.Column("downloadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // notNull is true here to mirror the NOT NULL in the CREATE statement.
                // downloadPriority, beginTime and statFlag below follow the same rule.
                _columnsDownload.put("launcherInstallType", new TableInfo.Column("launcherInstallType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("overseaInfo", new TableInfo.Column("overseaInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("extReportMap", new TableInfo.Column("extReportMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("isAdRecommend", new TableInfo.Column("isAdRecommend", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("channelInfo", new TableInfo.Column("channelInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("extraJson", new TableInfo.Column("extraJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("trackingParameter", new TableInfo.Column("trackingParameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("subChannel", new TableInfo.Column("subChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("extDownloadDataMap", new TableInfo.Column("extDownloadDataMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downloadPriority", new TableInfo.Column("downloadPriority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("traceId", new TableInfo.Column("traceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("isWashPackageMark", new TableInfo.Column("isWashPackageMark", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("beginTime", new TableInfo.Column("beginTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("downMetaPath", new TableInfo.Column("downMetaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("pauseReason", new TableInfo.Column("pauseReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("statFlag", new TableInfo.Column("statFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffMetaPath", new TableInfo.Column("diffMetaPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("diffXDownloadID", new TableInfo.Column("diffXDownloadID", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownload.put("extraDownloadInfo", new TableInfo.Column("extraDownloadInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets are the expected state that the existing table
                // is compared with.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownload = new TableInfo("Download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
                // Reads the columns, keys and indices that the opened file actually has for
                // Download.
                final TableInfo _existingDownload = TableInfo.read(_db, "Download");
                if (!_infoDownload.equals(_existingDownload)) {
                    return new RoomOpenHelper.ValidationResult(false, "Download(com.hihonor.appmarket.download.bean.DownloadBean).\n"
                            + " Expected:\n" + _infoDownload + "\n"
                            + " Found:\n" + _existingDownload);
                }
                // Only reached when the single table matched, so the whole schema is reported
                // valid.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "97a7338e63256c2b265a7bfd26f12de9", "d4083ee5fa96aca8b736426936ca4544");
        // Opens the file named in the configuration with the delegate callback, through whichever
        // SQLite helper factory the configuration carries.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Download");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Download`");
            super.setTransactionSuccessful();
        } finally {
            // The transaction is ended first so the following steps run outside it. A full WAL
            // checkpoint writes the logged changes into the main file; its cursor is closed at
            // once because only the side effect is needed.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only with no transaction open, because SQLite refuses VACUUM inside a
            // transaction, which can happen if the caller had its own transaction open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public DownloadDao downloadDao() {
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    _downloadDao = new DownloadDao_Impl(this);
                }
                return _downloadDao;
            }
        }
    }
}
