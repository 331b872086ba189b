/*
 * Defines the Room database for DownloadInfoEntity and BlockInfoBean rows at schema version 26 and
 * hands out one shared instance through get(), which builds it on first use. The hand-written
 * migrations cover versions 12 to 20; Room generates the 25-to-26 step itself from the
 * AutoMigration entry. Each manual migration only adds columns to DownloadInfoEntity and gives
 * existing rows a default. Room chains the migrations in order, starting from the version stored
 * on the device.
 */
package com.hihonor.gamecenter.download.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.utils.XAppContext

/**
 * exportSchema writes each version's schema to JSON at build time, and AutoMigration needs the
 * exported 25 and 26 schemas to generate its step.
 */
@Database(
    entities = [DownloadInfoEntity::class, BlockInfoBean::class],
    version = 26,
    exportSchema = true,autoMigrations = [AutoMigration(from = 25, to = 26,spec = DownloadDatabase.TableAutoMigrationSpec::class)]
)
abstract class DownloadDatabase: RoomDatabase() {
    companion object {
        private val TAG = DownloadDatabase::class.simpleName
        @Volatile
        private var instance: DownloadDatabase? = null
        private val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.d(TAG, "MIGRATION_12_13")
                database.run {
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'errorCode' TEXT NOT NULL DEFAULT '' ")
                }
            }
        }
        private val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.d(TAG, "MIGRATION_13_14")
                database.run {
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'oldVersionCode' INTEGER NOT NULL DEFAULT 0 ")
                }
            }
        }
        private val MIGRATION_14_15 = object : Migration(14, 15) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.d(TAG, "MIGRATION_14_15")
                database.run {
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'externalId' TEXT NOT NULL DEFAULT '' ")
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'externalJson' TEXT NOT NULL DEFAULT '' ")
                }
            }
        }
        /**
         * Jumps three versions at once. A database at 15 runs this step, then 18→19 and 19→20, so
         * the path is 15 → 18 → 19 → 20.
         */
        private val MIGRATION_15_18 = object : Migration(15, 18) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.d(TAG, "MIGRATION_15_18")
                diffMigration(database)
            }
        }
        private val MIGRATION_18_19 = object : Migration(18, 19) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.d(TAG, "MIGRATION_18_19")
                database.run {
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'downloadType' TEXT NOT NULL DEFAULT '' ")
                }
            }
        }
        private val MIGRATION_19_20 = object : Migration(19, 20) {
            override fun migrate(database: SupportSQLiteDatabase) {
                GCLog.e(TAG, "MIGRATION_19_20")
                database.run {
                    // Rows that already exist at upgrade time get jumpUrlType 5; rows inserted
                    // later get whatever value the entity supplies.
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'jumpUrlType' INTEGER NOT NULL DEFAULT 5 ")
                    execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'jumpUrl' TEXT NOT NULL DEFAULT '' ")
                }
            }
        }

        /**
         * 添加比分包相关数据库字段
         *
         * @param database 数据库
         */
        fun diffMigration(database: SupportSQLiteDatabase) {
            // The diff URL, size and hash columns are added nullable with no default, so old rows
            // read null there. The three type columns are NOT NULL and start at -1. SQLite rejects
            // ADD COLUMN for a name that already exists, so this may run only once per database.
            database.run {
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'diffDownloadUrl' TEXT ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'diffSize' INTEGER ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'diffSha256' TEXT ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'newApkSha256' TEXT ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'businessType' INTEGER NOT NULL DEFAULT -1 ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'companyType' INTEGER NOT NULL DEFAULT -1 ")
                execSQL("ALTER TABLE DownloadInfoEntity  ADD COLUMN 'replacedUpType' INTEGER NOT NULL DEFAULT -1 ")

            }
        }

        /**
         * The lock is on the companion object, so two threads calling at once cannot both see null
         * and build two databases.
         */
        @Synchronized
        fun get(): DownloadDatabase {
            if (instance == null) {
                // A stored version with no chain of migrations to 26, such as 11, is dropped and
                // recreated by fallbackToDestructiveMigration, and its rows are lost.
                // allowMainThreadQueries lets the non-suspend DAO methods run on the main thread.
                instance =
                    Room.databaseBuilder(
                        XAppContext.appContext,
                        DownloadDatabase::class.java,
                        "com.hihonor.gamecenter.download.db"
                    ).addMigrations(MIGRATION_12_13)
                    .addMigrations(MIGRATION_13_14)
                    .addMigrations(MIGRATION_14_15)
                        .addMigrations(MIGRATION_15_18)
                        .addMigrations(MIGRATION_18_19)
                        .addMigrations(MIGRATION_19_20)
                        .fallbackToDestructiveMigration()
                        .allowMainThreadQueries()
                        .build()
                GCLog.d(TAG, "init")
            }
            return instance!!
        }
    }

    /**
     * 25到26版本自动迁移的回调，迁移完成后输出日志
     */
    class TableAutoMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            GCLog.i(TAG, "update success")
        }
    }

    /**
     * Room generates both DAOs, and they work against this same database instance.
     */
    abstract fun downloadInfoDao(): DownloadInfoDao
    abstract fun blockInfoDao(): BlockInfoDao
}
