/*
 * Owns the Room database for downloaded profiles and exposes synchronized read, insert, update and
 * delete calls on it. Each call runs its DAO work inside the base manager's doEvent and reaches
 * the DAO through the nullable db, so a null db skips the SQL. initDB builds the database and
 * registers the 1-to-2 migration.
 */
package com.hihonor.marketcore.profile.db

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hihonor.appmarket.apt.lib_annotation.tools.DatabaseVersionControl
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.db.BaseDBManager
import com.hihonor.appmarket.utils.MarketLog
import com.hihonor.marketcore.profile.IProfileDataManager
import com.hihonor.marketcore.profile.ProfileInfo
import com.hihonor.marketcore.profile.ProfileManager

@DatabaseVersionControl(modulePath = "base/base_dispatch_support", version = ProfileDatabase.VERSION)
class ProfileDataManager : BaseDBManager<ProfileDatabase>(), IProfileDataManager {
    companion object {
        private const val TAG = "DataManager"

        /**
         * Upgrades version 1 databases in place by adding the nullable downloadUrlMetaPath text
         * column, so existing rows are kept.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE profile ADD COLUMN downloadUrlMetaPath TEXT")
            }
        }
    }

    override fun getDBName(): String {
        return ProfileDatabase.DB_NAME
    }

    @Synchronized
    override fun queryProfileInfo(pkg: String, versionCode: Int): ProfileDataBean? {
        // The lambda yields null when db is null; doEvent's result is cast back to
        // ProfileDataBean?.
        return doEvent {
            db?.profileDataDao()?.query(pkg, versionCode)
        } as ProfileDataBean?
    }

    @Synchronized
    override fun deleteProfileRecord(pkg: String, versionCode: Int) {
        doEvent {
            db?.profileDataDao()?.delete(pkg, versionCode)
        }
    }

    @Synchronized
    override fun updateProfileInfo(profileInfo: ProfileInfo) {
        doEvent {
            db?.profileDataDao()?.let { dao ->
                val bean = queryProfileInfo(profileInfo.packageName, profileInfo.versionCode)
                if (bean != null) {
                    // keep the stored row id so the update hits the existing record
                    val newBean = ProfileDataBean.fromProfileInfo(profileInfo)
                    newBean.id = bean.id
                    dao.update(newBean)
                } else {
                    MarketLog.i(
                        ProfileManager.logTag(TAG),
                        profileInfo.packageName + " not existed, do not update"
                    )
                }
                Unit
            }
        }
    }

    @Synchronized
    override fun saveProfileInfo(profileInfo: ProfileInfo) {
        doEvent {
            db?.profileDataDao()?.insert(ProfileDataBean.fromProfileInfo(profileInfo))
        }
    }

    /**
     * Destructive fallback drops and recreates the table on a downgrade, or on any version jump
     * without a registered migration. Main-thread queries are permitted, so callers on the UI
     * thread run the SQL directly.
     */
    override fun initDB(): ProfileDatabase {
        return Room
            .databaseBuilder<ProfileDatabase>(
                BaseApplication.mApplicationContext.applicationContext,
                ProfileDatabase::class.java,
                ProfileDatabase.DB_NAME
            )
            .fallbackToDestructiveMigrationOnDowngrade()
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .addMigrations(MIGRATION_1_2)
            .build()
    }
}
