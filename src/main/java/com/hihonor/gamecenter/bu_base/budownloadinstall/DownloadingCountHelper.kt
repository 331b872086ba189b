/*
 * Keeps a de-duplicated list of package names for user-visible downloads that are in progress, and
 * publishes its size to the event bus and the desktop badge. findDownloadingFromAll seeds the list
 * from all download records, filtering by age rules through a server lookup when the age level is
 * positive. mightAddOrRemove then adjusts the list for each status event. Removals that arrive
 * while the list is empty are parked and applied at the next seed. Both lists are guarded by
 * dataListLock, and count notifications stay silent until the first seed marks the helper
 * initialised.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.base_report.constant.isReverseType
import com.hihonor.gamecenter.boot.export.GcAccountManager
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.manager.ApkFileSha256Manager
import com.hihonor.gamecenter.bu_base.uitls.desktop.BadgeNumHelper
import com.hihonor.gamecenter.com_eventbus.XEventBus
import com.hihonor.gamecenter.com_utils.scope.appScope
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import com.hihonor.gamecenter.gcdownloadinstallservice.downloader.DownloadInfoTransfer

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.launch

import unnamed.LogRegistryHelper

object DownloadingCountHelper {

    private const val GC_PACKAGE_NAME = "com.hihonor.gamecenter"
    private const val TAG = "DownloadingCountHelper"
    internal const val STATUS_FOLLOW = "1"//关注状态
    /**
     * Package names being counted; adds check contains first, so each name appears at most once.
     */
    private var mDownloadingList = arrayListOf<String>()
    /**
     * Removals received while mDownloadingList was empty; findDownloadingFromAll subtracts these
     * from the list and then clears them.
     */
    private var mToRemoveList = arrayListOf<String>()
    /**
     * Set once and never reset; until set, notifyDownloadCountChanged only logs and returns.
     */
    private val mIsInit = AtomicBoolean(false)

    private val dataListLock = Any()

    /**
     * Returns null unless a user is logged in and packageName is non-empty.
     */
    suspend fun getApkInfo(packageName: String? = null): SimpleAppInfoResp? {
        if (GcAccountManager.isUserLogin() && packageName.isNullOrEmpty().not()) {

            val versionCode = PackageHelper.getInstalledApkVersionCode(packageName!!)
            // A hash is computed only when the installed version code is positive; otherwise no
            // hash is computed.
            val sha256 = if (versionCode > 0) {
                ApkFileSha256Manager.getApkFileSha256(packageName)
            } else {
                ""
            }
            return NetRequestFactory.create<IAppInfo>().getSimpleAppInfoByPkgName(
                packageName,
                versionCode,
                sha256
            )
        }
        return null
    }

    /**
     * Callers pass true only from the seed. Add or remove events before that still change the list
     * but post nothing.
     */
    private fun notifyDownloadCountChanged(isInit: Boolean = false) {
        if (isInit) {
            mIsInit.set(true)
        }
        if (mIsInit.get().not()) {
            //界面还没加载完，不能发消息
            GCLog.i(TAG, "The data has not been loaded yet!")
            return
        }
        val count = getDownloadingCount()
        XEventBus.post("downloading_count_changed", count)
        BadgeNumHelper.updateBadge("unread_download_type", count)
    }

    //安装完成后自动关注
    fun autoFollow(appId: Int?, packageName: String? = null, followStatus: Int? = null) {
        //防沉迷开关关闭或者未成年人
        if (GcAccountManager.isUserLogin() && MinorsModeSetting.getAgeLevel() <= 0) {
            // Launched in appScope, so the follow task is not tied to the caller's lifetime.
            appScope.launch {
                autoFollowTask(appId, packageName, followStatus)
            }
        } else {
            GCLog.i(TAG, "GcAccountManager isUserLogin false or AgeLevel unable")
        }
    }

    //查找全部下载，筛选下载中和未安装的可展示数据
    suspend fun findDownloadingFromAll(dataList: List<DownloadInfoTransfer>) {
        // Empty input marks the helper initialised, drops pending removals and sets the badge live
        // data to 0. It leaves mDownloadingList as it is and posts no event-bus message.
        if (dataList.isEmpty()) {
            mIsInit.set(true)
            synchronized(dataListLock) {
                mToRemoveList.clear()
            }
            BadgeNumHelper.unreadDownloadingCountLiveData.postValue(0)
            return
        }

        val filterList = arrayListOf<DownloadInfoTransfer>()
        val ageLevel = MinorsModeSetting.getAgeLevel()
        // An age level of 0 or below keeps every record. A positive level keeps only packages the
        // server reports as not age-forbidden.
        if (ageLevel <= 0) {
            //防沉迷开关关闭或者未成年人
            filterList.addAll(dataList)
        } else {
            val gameList = ArrayList<String>()
            dataList.forEach {
                gameList.add(it.pkgName)
            }

            try {
                val installedPkgList = GetAppInfoRepository.getInstalledPackages()
                val detailItems = NetRequestFactory.create<IAppInfo>().getAppInfoListByPkgName(
                    gameList,
                    installedPkgList
                )
                // On a non-zero error code or a null response, filterList stays empty. This pass
                // adds nothing, but pending removals are still applied below.
                if (detailItems?.errorCode == 0) {
                    val ageGameNames = arrayListOf<String>()
                    detailItems?.detailInfo?.forEach {
                        if (it.ageForbidden.not()) {
                            it.pName?.let { name ->
                                ageGameNames.add(name)
                            }
                        }
                    }
                    dataList.forEach {
                        if (ageGameNames.contains(it.pkgName)) {
                            filterList.add(it)
                        }
                    }
                }
            } catch (e: Throwable) {
                // On any failure, the lookup falls back to the unfiltered list.
                filterList.addAll(dataList)
                LogRegistryHelper.logError("findDownloadingFromAll error ", e.message, TAG)
            }
        }

        synchronized(dataListLock) {
            filterList.forEach outside@{
                // Game center's own package and replaced records are never counted.
                if (it.pkgName == GC_PACKAGE_NAME || it.isReplacedUp) {
                    return@outside
                }

                val status = it.state
                //静默更新和更新不用展示，下载中和未安装的数据才能展示
                if (isStartAndUnCompleted(status) && PackageHelper.getInstalledApkVersionCode(it.pkgName) < it.versionCode) {
                    if (it.downloadType != ReportDownloadType.SILENT_UPDATE.code && it.downloadType != ReportDownloadType.UPDATE.code) {
                        val pkgName = it.pkgName
                        if (mDownloadingList.contains(pkgName).not()) {
                            mDownloadingList.add(pkgName)
                        }
                    }
                }
            }

            // Pending removals are applied after the merge, so a package removed before seeding is
            // dropped even if the records listed it as downloading.
            mDownloadingList.removeAll(mToRemoveList.toList())
            mToRemoveList.clear()
        }

        // Passing true marks the helper initialised and posts the merged count.
        notifyDownloadCountChanged(true)
    }

    fun getDownloadingCount(): Int {
        return mDownloadingList.size
    }

    fun mightAddOrRemove(downloadInfo: DownloadInfoTransfer) {
        // The same exclusions as the seed apply: own package, replaced records, and update or
        // silent-update downloads.
        if (downloadInfo.isReplacedUp || downloadInfo.pkgName == GC_PACKAGE_NAME || downloadInfo.downloadType == ReportDownloadType.SILENT_UPDATE.code || downloadInfo.downloadType == ReportDownloadType.UPDATE.code) {
            GCLog.d(TAG, "mightAddOrRemove need to filter")
            return
        }

        var add: Boolean
        var remove: Boolean

        // Installing, completed, installed, install-failed and canceled states remove. START and
        // WAITING add. Any other state leaves the list unchanged and returns early.
        val state = downloadInfo.state
        //第一步：状态的区分
        if (state == DownloadStatus.INSTALLING.status || state == DownloadStatus.COMPLETED.status || state == DownloadStatus.INSTALLED.status ||
            state == DownloadStatus.INSTALL_FAILED.status || state == DownloadStatus.CANCELED.status
        ) {
            remove = true
            add = false
        } else if (state == DownloadStatus.START.status || state == DownloadStatus.WAITING.status) {
            add = true
            remove = false
        } else {
            add = false
            remove = false
        }
        // A download id of 0 forces removal even for START. Add then runs before remove, so the
        // package is added, notified, found and removed again, with two notifications.
        if (downloadInfo.downloadId == 0L) {
            remove = true
        }
        if (add.not() && remove.not()) {
            GCLog.e(TAG, "mightAddOrRemove state is ${downloadInfo.state} ,return")
            return
        }
        //第二步：有没有cache的区分,只有删除的时候才需要
        val pkgName = downloadInfo.pkgName

        synchronized(dataListLock) {
            if (add) {
                //状态是开始的时候，集合中还没有这个应用，add 启动下载中数量
                if (mDownloadingList.contains(pkgName).not()) {
                    mDownloadingList.add(pkgName)
                    GCLog.i(TAG, "mightAddOrRemove add $pkgName")
                    notifyDownloadCountChanged()
                }
            }
            // When the list is empty and the package is not already pending, the removal is
            // parked. When the list is non-empty but lacks the package, the index is -1 and
            // nothing is removed or parked.
            if (remove) {
                /**
                 * remove流程：
                 *      a） 有数据，直接移除那个元素，
                 *      b） 没有数据，添加到移除list中备用
                 */
                if (mDownloadingList.size > 0 || mToRemoveList.contains(pkgName)) {
                    // Linear scan for the package's position, giving -1 when it is absent.
                    val iterator = mDownloadingList.iterator()
                    val element = iterator.withIndex().asSequence().find {
                        it.value == pkgName
                    }?.index ?: -1

                    //先判断有没有，若找到了，则在下载的集合中进行移除操作
                    if (element < 0 || element > mDownloadingList.size) {
                        GCLog.e(TAG, "mightAddOrRemove the index of deleted element is valid")
                        // Nothing is removed here; the auto-follow step at the end of the method still runs.
                    } else {
                        // Removes by index and then republishes the count, which is skipped before
                        // initialisation.
                        mDownloadingList.removeAt(element)
                        notifyDownloadCountChanged()
                    }
                } else {
                    mToRemoveList.add(pkgName)
                }
            }
        }

        // 安装成功回调后，做自动关注逻辑
        if (downloadInfo.state == DownloadStatus.COMPLETED.status &&
            downloadInfo.downloadType != ReportDownloadType.PLAY_WHILE_DOWNLOAD.code &&
            !isReverseType(downloadInfo.downloadType)
        ) {
            // Auto-follow runs only for COMPLETED events that are neither play-while-download nor
            // a reverse type, whether or not a removal happened above.
            autoFollow(downloadInfo.appId, downloadInfo.pkgName)
        }
    }

}
