package com.hihonor.marketcore.db

import androidx.room.Room
import com.hihonor.appmarket.base.BaseApplication
import com.hihonor.appmarket.db.BaseDBManager
import com.hihonor.appmarket.download.bean.DownloadBean
import com.hihonor.appmarket.download.bean.DownloadEventInfo

/**
 * The database manager for download tasks (table Download).
 */
class DownloadDbManager : BaseDBManager<DownloadDatabase>() {

    /**
     * Shared by every locking method of this manager; a manager made by a separate createInstance
     * call has its own lock.
     */
    private val dbLock = Any()

    override fun getDBName(): String {
        return DB_NAME
    }

    override fun initDB(): DownloadDatabase {
        // Destructive fallback on both upgrade and downgrade means a schema change with no
        // migration drops and recreates the tables, losing stored downloads.
        // allowMainThreadQueries stops Room from rejecting calls made on the main thread.
        return Room.databaseBuilder(
            BaseApplication.mApplicationContext.applicationContext,
            DownloadDatabase::class.java,
            getDBName()
        )
            .fallbackToDestructiveMigrationOnDowngrade()
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    fun insert(data: DownloadBean): Unit = synchronized(dbLock) {
        doEvent {
            saveBean(this, data)
        }
    }

    fun update(data: DownloadBean): Unit = synchronized(dbLock) {
        doEvent {
            updateBean(this, data)
        }
    }

    fun delete(data: DownloadBean): Unit = synchronized(dbLock) {
        doEvent {
            initDao(this)?.delete(data)
        }
    }

    /**
     * Failure to read is kept in the Result, so callers can tell it from a missing row.
     */
    fun find(pkgVerCode: String): Result<DownloadBean?> = synchronized(dbLock) {
        // A null DAO or an absent row yields a successful Result holding null.
        runCatching {
            queryByKey(this, pkgVerCode)
        }
    }

    fun findAll(): List<DownloadBean>? = synchronized(dbLock) {
        doEvent {
            initDao(this)?.findAll()
        }
    }

    fun deleteAll(): Unit = synchronized(dbLock) {
        doEvent {
            initDao(this)?.deleteAll()
        }
    }

    /**
     * The row for an event; its key is the event's package name followed by its version code.
     */
    fun getDownloadBean(eventInfo: DownloadEventInfo): DownloadBean? {
        // An event without a package name gets no row and so cannot be stored.
        val pkgName = eventInfo.pkgName ?: return null
        return DownloadBean().apply {
            pkgVerCode = DownStorage.getEventSignal(pkgName, eventInfo.versionCode)
            state = eventInfo.currState
            this.pkgName = pkgName
            downloadUrl = eventInfo.downloadUrl
            appName = eventInfo.appName
            md5 = eventInfo.md5
            apkSignMultiple = eventInfo.apkSignMultiple
            totalSize = eventInfo.totalSize
            downloadArray = eventInfo.downloadArray
            fileName = eventInfo.fileName
            onlyDownInWifi = eventInfo.isOnlyDownInWifi
            flag = eventInfo.downloadFlag
            versionCode = eventInfo.versionCode
            appId = eventInfo.appId
            // Without diff info, the five diff fields keep the defaults of a new DownloadBean.
            eventInfo.diffApkInfo?.let {
                diffDownUrl = it.downUrl
                diffSize = it.fileSize
                diffSha256 = it.fileSha256
                diffMetaPath = it.downMetaPath
                diffXDownloadID = it.xDownloadId
            }
            newApkSha256 = eventInfo.newApkSha256
            sortTime = eventInfo.sortTime
            downloadPath = eventInfo.downloadPath
            imgUrl = eventInfo.imgUrl
            downloadSpeed = eventInfo.downloadSpeed
            curSize = eventInfo.currDownloadSize
            adType = eventInfo.adType
            companyType = eventInfo.companyType
            business = eventInfo.business
            apksJson = eventInfo.apksJson
            downloadId = eventInfo.dlId
            launcherInstallType = eventInfo.launcherInstallType
            extraData = eventInfo.extraData
            overseaInfo = eventInfo.overseaInfo
            // The report map and the download-data map are flattened into strings through
            // serializeReportMap so the row can hold them.
            extReportMapString = DownloadEventInfo.serializeReportMap(eventInfo.extReportMap)
            isAdRecommend = eventInfo.isAdRecommend
            channelInfo = eventInfo.channelInfo
            extraJson = eventInfo.extraJson
            trackingParameter = eventInfo.trackingParameter
            subChannel = eventInfo.subChannel
            extDownloadDataMapString = DownloadEventInfo.serializeReportMap(eventInfo.extDownloadDataMap)
            downloadPriority = eventInfo.downloadPriority
            traceId = eventInfo.traceId
            isWashPackageMark = eventInfo.isWashPackageMark
            beginTime = eventInfo.beginTime
            downMetaPath = eventInfo.downMetaPath
            pauseReason = eventInfo.pauseReason
            statFlag = eventInfo.statFlag
            extraDownloadInfo = eventInfo.extraDownloadInfo
        }
    }

    fun toDownloadEventInfo(bean: DownloadBean): DownloadEventInfo? {
        // Any exception from the constructor yields null instead of reaching the caller.
        return runCatching { DownloadEventInfo(bean) }.getOrNull()
    }

    companion object {
        private const val DB_NAME = "Download"

        /**
         * Built on the first get() under a lock, so concurrent first callers share one manager.
         */
        private val instance: DownloadDbManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            createInstance()
        }

        @JvmStatic
        fun get(): DownloadDbManager {
            return instance
        }

        /**
         * Each call returns a new manager, distinct from the one get() hands out and with its own
         * dbLock.
         */
        @JvmStatic
        fun createInstance(): DownloadDbManager = DownloadDbManager()

        @JvmStatic
        fun initDatabase(manager: DownloadDbManager): DownloadDatabase? = manager.db

        /**
         * Null when manager.db is null; the helpers below then do nothing, and queryByKey returns
         * null.
         */
        @JvmStatic
        fun initDao(manager: DownloadDbManager): DownloadDao? = initDatabase(manager)?.downloadDao()

        @JvmStatic
        fun saveBean(manager: DownloadDbManager, bean: DownloadBean) {
            initDao(manager)?.insert(bean)
        }

        @JvmStatic
        fun updateBean(manager: DownloadDbManager, bean: DownloadBean) {
            initDao(manager)?.update(bean)
        }

        /**
         * The stored row with the same key is dropped and the bean written in its place.
         */
        @JvmStatic
        fun replaceBean(manager: DownloadDbManager, bean: DownloadBean) {
            // Runs as two separate DAO calls, delete then insert, and takes no dbLock itself; a
            // null DAO skips both.
            initDao(manager)?.apply {
                delete(bean)
                insert(bean)
            }
        }

        @JvmStatic
        fun queryByKey(manager: DownloadDbManager, pkgVerCode: String): DownloadBean? =
            initDao(manager)?.find(pkgVerCode)
    }
}
