/*
 * Stores VDexFileInfo records in a Room database, one row per package name and version code. The
 * database is opened with a migration from version 1 to 2 that adds the downloadUrlMetaPath and
 * fileSize columns. Each public method is synchronized on the manager and runs its DAO call inside
 * doEvent from BaseDBManager. Update first looks up the existing row so that the new entity reuses
 * its primary key.
 */
package com.hihonor.marketcore.vdex.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.db.BaseDBManager
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.vdex.IVDexFileDataDBManager
import com.hihonor.marketcore.vdex.VDexFileInfo
import com.hihonor.marketcore.vdex.VDexFileManager

@DatabaseVersionControl(version = VDexFileDatabase.VERSION, modulePath = "base/base_dispatch_support")
internal class VDexFileDataDBManager : BaseDBManager<VDexFileDatabase>(), IVDexFileDataDBManager {

    companion object {
        private const val TAG = "VDexFileDataManager"
        /**
         * Upgrades a version 1 table in place. fileSize gets DEFAULT 0 so rows written under
         * version 1 satisfy the NOT NULL constraint when the column is added.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "ALTER TABLE ${VDexFileDatabase.TABLE_NAME} " +
                        "ADD COLUMN downloadUrlMetaPath TEXT"
                )
                database.execSQL(
                    "ALTER TABLE ${VDexFileDatabase.TABLE_NAME} " +
                        "ADD COLUMN fileSize INTEGER NOT NULL DEFAULT 0"
                )
            }
        }
    }

    override fun getDBName(): String {
        return VDexFileDatabase.DB_NAME
    }

    override fun initDB(): VDexFileDatabase {
        // MIGRATION_1_2 covers the 1→2 upgrade. Any other missing migration, and any downgrade,
        // drops and recreates the database, so stored records are lost in those cases.
        // allowMainThreadQueries lets these synchronized calls run on the main thread.
        return Room.databaseBuilder(
            BaseApplication.mApplicationContext.applicationContext,
            VDexFileDatabase::class.java,
            VDexFileDatabase.DB_NAME
        ).fallbackToDestructiveMigrationOnDowngrade()
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    /**
     * 获取Vdex文件信息
     */
    @Synchronized
    override fun queryVDexFileInfo(pkg: String, versionCode: Int): VDexFileDataEntity? {
        // The result of doEvent is cast to a nullable entity, so a null db, which short-circuits
        // the safe calls, yields null instead of failing the cast.
        return this.doEvent {
            db?.vDexFileDataDao()?.query(pkg, versionCode)
        } as VDexFileDataEntity?
    }

    /**
     * 存储Vdex文件信息
     */
    @Synchronized
    override fun saveVDexFileInfo(vDexFileInfo: VDexFileInfo) {
        this.doEvent {
            db?.vDexFileDataDao()?.insert(VDexFileDataEntity.fromVDexFileInfo(vDexFileInfo))
        }
    }

    /**
     * 更新Vdex文件信息
     */
    @Synchronized
    override fun updateVDexFileInfo(vDexFileInfo: VDexFileInfo) {
        this.doEvent {
            db?.vDexFileDataDao()?.let { dao ->
                val record = this.queryVDexFileInfo(
                    vDexFileInfo.packageName,
                    vDexFileInfo.packageVersion
                )
                if (record != null) {
                    // Copies the incoming values into a fresh entity and gives it the stored row's
                    // id, because @Update matches rows by primary key. Left at its default of 0,
                    // the id would not match the stored row.
                    VDexFileDataEntity.fromVDexFileInfo(vDexFileInfo).apply {
                        this.id = record.id
                        dao.update(this)
                    }
                } else {
                    MarketLog.i(
                        VDexFileManager.logTag(TAG),
                        "updateVDexFileInfo:${vDexFileInfo.packageName} not existed, do not update"
                    )
                }
            }
        }
    }

    /**
     * 删除Vdex文件信息
     */
    @Synchronized
    override fun deleteVDexFileRecord(pkg: String, versionCode: Int) {
        this.doEvent {
            // Removes every row matching this package name and version code.
            db?.vDexFileDataDao()?.delete(pkg, versionCode)
        }
    }
}
