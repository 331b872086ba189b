/*
 * A single access point for persisted download records and their block info, keyed by pkgVerName.
 * Nearly every database call is wrapped in a catch-all, so on failure callers get null or a silent
 * no-op instead of an exception. Deletion checks TaskManager first and cancels a running task
 * through XDownload instead of removing its row. A shared flow broadcasts entity changes:
 * updateAllState pushes into it without suspending, and allStateFlow exposes it filtered to
 * entities with a package name.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.download.XDownload
import com.hihonor.gamecenter.download.core.DownloadStatus
import com.hihonor.gamecenter.download.db.BlockInfo
import com.hihonor.gamecenter.download.db.BlockInfoBean
import com.hihonor.gamecenter.download.db.BlockInfoDao
import com.hihonor.gamecenter.download.db.DownloadBlockInfo
import com.hihonor.gamecenter.download.db.DownloadBlockInfos
import com.hihonor.gamecenter.download.db.DownloadDatabase
import com.hihonor.gamecenter.download.db.DownloadDiffUrl
import com.hihonor.gamecenter.download.db.DownloadInfoDao
import com.hihonor.gamecenter.download.db.DownloadInfoEntity
import com.hihonor.gamecenter.download.db.DownloadPath
import com.hihonor.gamecenter.download.db.DownloadReplaceTargetPackageVersion
import com.hihonor.gamecenter.download.db.DownloadReplacedUpType
import com.hihonor.gamecenter.download.db.DownloadState
import com.hihonor.gamecenter.download.db.DownloadUrl
import com.hihonor.gamecenter.download.listener.IDownloadTask
import com.hihonor.gamecenter.download.task.TaskManager
import com.hihonor.marketcore.cache.DataHolder

import java.util.HashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

import unnamed.LogRegistryHelper
import unnamed.MiscHelperUtils

object DownloadDataHelper {
  /**
   * No replay: subscribers see only values emitted after they start collecting. With the default
   * SUSPEND overflow, tryEmit fails once 100 values are buffered for a lagging subscriber. With no
   * subscribers, values are discarded.
   */
  private val mAllStateFlow = MutableSharedFlow<DownloadInfoEntity>(extraBufferCapacity = 100)

  /**
   * The getter calls DownloadDatabase.get() on every access instead of holding a DAO reference.
   */
  private val blockInfoDao: BlockInfoDao
    get() = DownloadDatabase.get().blockInfoDao()

  private val downloadInfoDao: DownloadInfoDao
    get() = DownloadDatabase.get().downloadInfoDao()

  suspend fun delete(downloadInfoEntity: DownloadInfoEntity) {
    try {
      // Only when TaskManager knows the pkgVerName and the state is DOWNLOADING or START. In that
      // case the task is cancelled and the method returns, so the database row is not deleted by
      // this call.
      if (TaskManager.isExist(downloadInfoEntity.pkgVerName) &&
        (
          downloadInfoEntity.state == DownloadStatus.DOWNLOADING.status ||
            downloadInfoEntity.state == DownloadStatus.START.status
          )
      ) {
        GCLog.e("XDownload", "delete but task running, ${downloadInfoEntity.pkgVerName} cancel")
        // A null task from XDownload means there is nothing to cancel, but the method still
        // returns without deleting.
        val task: IDownloadTask? =
          XDownload.get()
            .download(downloadInfoEntity.pkgName, downloadInfoEntity.versionCode)
        task?.cancel()
        return
      }
      // In INSTALLING state the downloaded file is left on disk, but the row is still deleted
      // below.
      if (downloadInfoEntity.state != DownloadStatus.INSTALLING.status) {
        deleteFile(downloadInfoEntity)
      }
      // Entries flagged isAMDownloadLib also have their per-package cache and event info for this
      // package and version cleared.
      if (downloadInfoEntity.isAMDownloadLib) {
        removeAMInstalledCache(downloadInfoEntity.pkgName)
        DataHolder.getHolder()
          .removeEventInfo(downloadInfoEntity.pkgName, downloadInfoEntity.versionCode)
      }
      // Row deletion runs last, so a throw in any earlier step skips it and leaves the row in
      // place.
      downloadInfoDao.delete(downloadInfoEntity)
      GCLog.d("XDownload", "delete db success, pkgVerName: ${downloadInfoEntity.pkgVerName}")
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("delete Exception: ", e, "XDownload")
    }
  }

  suspend fun delete(pkgVerName: String?) {
    try {
      // A pkgVerName with no matching row returns quietly, without logging.
      val downloadInfoEntity: DownloadInfoEntity = downloadInfoDao.findByPkgVerName(pkgVerName)
        ?: return
      delete(downloadInfoEntity)
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("delete Exception: ", e, "XDownload")
    }
  }

  private fun findDownloadInfoByPkgName(pkgName: String?): DownloadInfoEntity? {
    return try {
      // A null list yields null. An empty list makes first() throw NoSuchElementException, which
      // the catch turns into null.
      val downloadInfoEntityList = downloadInfoDao.findAllByPkgName(pkgName)
      downloadInfoEntityList?.first()
    } catch (e: Throwable) {
      // The error is logged only when unwrapResultException returns non-null. Null is returned
      // either way.
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("findDownloadInfoByPkgName Exception: ", it, "XDownload")
      }
      null
    }
  }

  /**
   * Each call returns a new wrapper around the same shared flow, so all collectors share one
   * stream of emissions.
   */
  fun allStateFlow(): Flow<DownloadInfoEntity> {
    return AllStateFilterFlow(mAllStateFlow)
  }

  suspend fun deleteAll() {
    try {
      downloadInfoDao.deleteAll()
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("deleteAll Exception: ", e, "XDownload")
    }
  }

  suspend fun findDownloadBlockInfos(pkgName: String?): DownloadBlockInfos? {
    return try {
      downloadInfoDao.findDownloadBlockInfos(pkgName)
    } catch (e: Throwable) {
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("findDownloadBlockInfos Exception: ", it, "XDownload")
      }
      null
    }
  }

  fun findDownloadInfo(
    pkgName: String?,
    versionCode: Int? = 0
  ): DownloadInfoEntity? {
    // The default 0 means "any version": findDownloadInfo("p") takes the first row for package p.
    // A nonzero code, or an explicit null, does an exact lookup on the pkgVerName built from
    // pkgName div versionCode. For example, findDownloadInfo("p", 3) looks up pkgName div 3.
    return if (versionCode == null || versionCode != 0) {
      val pkgVerName = pkgName div versionCode
      findDownloadInfoByPkgVer(pkgVerName)
    } else {
      findDownloadInfoByPkgName(pkgName)
    }
  }

  fun findDownloadInfoByPkgVer(pkgVerName: String?): DownloadInfoEntity? {
    return try {
      downloadInfoDao.findByPkgVerName(pkgVerName)
    } catch (e: Throwable) {
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("findDownloadInfoByPkgVer Exception: ", it, "XDownload")
      }
      null
    }
  }

  suspend fun insert(downloadEntity: DownloadInfoEntity) {
    try {
      // If insert throws for any reason, the same entity is written with update instead. The
      // insert's exception is never logged.
      downloadInfoDao.insert(downloadEntity)
    } catch (e: Throwable) {
      update(downloadEntity)
    }
  }

  suspend fun insertOrUpdateBlockInfo(blockBean: BlockInfoBean) {
    try {
      blockInfoDao.insertOrUpdate(blockBean)
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("insertBlockInfo Exception: ", e, "XDownload")
    }
  }

  suspend fun loadAll(): List<DownloadInfoEntity>? {
    return try {
      // A null result means the query failed. A successful query with no rows gives an empty list.
      downloadInfoDao.loadAll()
    } catch (e: Throwable) {
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("loadAll Exception: ", it, "XDownload")
      }
      null
    }
  }

  suspend fun loadAllByCalendarPackageName(
    calendarPackageName: String?
  ): List<DownloadInfoEntity>? {
    return try {
      // Same failure convention as loadAll: null on error, with logging only for exceptions that
      // unwrap to non-null.
      downloadInfoDao.findAllByCalendarPackageName(calendarPackageName)
    } catch (e: Throwable) {
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("loadAllByCalendarPackageName Exception: ", it, "XDownload")
      }
      null
    }
  }

  suspend fun loadAllByReplaceTargetPackageName(
    replaceTargetPackageName: String?
  ): List<DownloadInfoEntity>? {
    return try {
      downloadInfoDao.findAllByReplaceTargetPackageName(replaceTargetPackageName)
    } catch (e: Throwable) {
      MiscHelperUtils.unwrapResultException(e)?.let {
        LogRegistryHelper.logErrorThrowable("loadAllByReplaceTargetPackageName Exception: ", it, "XDownload")
      }
      null
    }
  }

  suspend fun update(downloadEntity: DownloadInfoEntity) {
    try {
      // Update failures are logged and swallowed. This also covers the fallback path from insert.
      downloadInfoDao.update(downloadEntity)
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("update Exception: ", e, "XDownload")
    }
  }

  fun updateAllState(entity: DownloadInfoEntity): Boolean {
    // Does not suspend. It returns false only when a slow subscriber has filled the 100-slot
    // buffer, and the value is then lost. It returns true even with no subscribers.
    return mAllStateFlow.tryEmit(entity)
  }

  fun updateBlockInfo(pkgVerName: String, block: Int, start: Long) {
    try {
      // The block row key combines pkgVerName and the block index through div, and the index is
      // also stored separately alongside its start offset.
      blockInfoDao.updateBlockInfo(BlockInfo(pkgVerName div block, block, start))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateBlockInfo Exception: ", e, "XDownload")
    }
  }

  fun updateDownloadDiffUrl(pkgVerName: String, diffDownloadUrl: String) {
    try {
      // This and the following single-column updaters are plain functions, so the DAO call runs
      // synchronously on the caller's thread, matched by pkgVerName.
      downloadInfoDao.updateDownloadDiffUrl(DownloadDiffUrl(pkgVerName, diffDownloadUrl))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateDownloadDiffUrl Exception: ", e, "XDownload")
    }
  }

  fun updateDownloadPath(pkgVerName: String, downloadPath: String) {
    try {
      downloadInfoDao.updateDownloadPath(DownloadPath(pkgVerName, downloadPath))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateDownloadUrl Exception: ", e, "XDownload")
    }
  }

  fun updateDownloadUrl(pkgVerName: String, downloadUrl: String) {
    try {
      downloadInfoDao.updateDownloadUrl(DownloadUrl(pkgVerName, downloadUrl))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateDownloadUrl Exception: ", e, "XDownload")
    }
  }

  suspend fun updateOldBlockInfo(
    pkgVerName: String,
    blockMap: HashMap<Int, BlockInfoBean>
  ) {
    try {
      // Writes the whole block map for the download row in one DAO call, as opposed to
      // updateBlockInfo, which writes a single block.
      downloadInfoDao.updateBlockInfo(DownloadBlockInfo(pkgVerName, blockMap))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateOldBlockInfo Exception: ", e, "XDownload")
    }
  }

  fun updateReplacedUpType(pkgVerName: String, replacedUpType: Int) {
    try {
      downloadInfoDao.updateReplacedUpType(DownloadReplacedUpType(pkgVerName, replacedUpType))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateState Exception: ", e, "XDownload")
    }
  }

  fun updateState(pkgVerName: String, status: Int) {
    try {
      // Only the numeric state column is written. No value is pushed to the shared state flow, so
      // observers learn of the change only through a separate updateAllState call.
      downloadInfoDao.updateState(DownloadState(pkgVerName, status))
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateState Exception: ", e, "XDownload")
    }
  }

  fun updateTargetPackageVersion(pkgVerName: String, targetPackageVersion: Int) {
    try {
      // Failures are logged under the tag XDownload and swallowed, like the other updaters.
      downloadInfoDao.updateTargetPackageVersion(
        DownloadReplaceTargetPackageVersion(pkgVerName, targetPackageVersion)
      )
    } catch (e: Throwable) {
      LogRegistryHelper.logErrorThrowable("updateTargetPackageVersion Exception: ", e, "XDownload")
    }
  }
}
