/*
 * Builds the install-manage page lists from the app records that the repository has stored, then
 * publishes them on the main thread. A record is skipped if it is the game center's own package or
 * is marked replaced. Records that have started but not finished go into mUnCompleteList, and
 * ended records go into mCompleteList; dealInfoTransfer converts each one first. Both lists are
 * view-model fields that persist between calls, so an entry already present is replaced or kept
 * rather than added twice. Unfinished entries are then ranked by download state and sorted, and
 * isShowAllPause is set if any of them can be paused.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadStatus
import com.hihonor.gamecenter.bu_base.budownloadinstall.XDownloadInstallHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.canPause
import com.hihonor.gamecenter.bu_base.budownloadinstall.isEnded
import com.hihonor.gamecenter.bu_base.budownloadinstall.isStartAndUnCompleted
import com.hihonor.gamecenter.bu_base.mvvm.viewmodel.BaseViewModel
import com.hihonor.gamecenter.base_report.constant.ReportDownloadType
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InstallManageViewModel.loadAll() {
    val list = mRepository.loadAppList()
    if (list.isNotEmpty()) {
        GCLog.i(TAG, "loadAll -->${list.size}")
        list.forEach {
            // return@forEach skips only this record and moves on to the next, like continue in a
            // loop.
            if ("com.hihonor.gamecenter" == it.pkgName) {
                return@forEach
            }
            if (it.isReplacedUp) {
                return@forEach
            }
            if (isStartAndUnCompleted(it.state)) {
                // An unfinished record is dropped when the installed version code is equal or
                // newer: with the installed app at 12 and the record at 12, the record is skipped.
                if (PackageHelper.getInstalledApkVersionCode(it.pkgName) >= it.versionCode) {
                    GCLog.e(TAG, "${it.pkgName} local installed continue")
                    return@forEach
                }
                //过滤掉静默更新的数据
                if (it.downloadType != ReportDownloadType.SILENT_UPDATE.code
                    && it.downloadType != ReportDownloadType.UPDATE.code
                ) {
                    val bean = dealInfoTransfer(it, 3011)
                    // indexOf uses the bean's equals to find an earlier entry for the same item.
                    var oldUnCompleteItemIndex = mUnCompleteList.indexOf(bean)

                    if (oldUnCompleteItemIndex > -1) {
                        GCLog.i(TAG, "removeAt oldUnCompleteItemIndex: $oldUnCompleteItemIndex")
                        mUnCompleteList.getOrNull(oldUnCompleteItemIndex)?.apply {
                            appInfo?.run {
                                // Before the old entry is removed, its download task is deleted by
                                // package name and version code.
                                XDownloadInstallHelper.delete(packageName, versionCode)
                            }
                        }
                        mUnCompleteList.removeAt(oldUnCompleteItemIndex)
                    }
                    // The new bean is appended at the end, and its final position comes from the
                    // sortType sort below.
                    mUnCompleteList.add(bean)
                }
            }
            if (isEnded(it.state)) {
                val bean = dealInfoTransfer(it, 3012)
                var oldCompleteItemIndex = mCompleteList.indexOf(bean)
                // A match is overwritten only when the new version code is strictly higher, and a
                // missing version counts as 0. With old 3 and new 5 the entry is replaced; with
                // old 5 and new 3, or with equal codes, the old entry stays.
                if (oldCompleteItemIndex >= 0) {
                    // 重复包名的东西，版本号大的展示，小的覆盖
                    if ((mCompleteList[oldCompleteItemIndex].appInfo?.versionCode ?: 0)
                        < (bean.appInfo?.versionCode ?: 0)
                    ) {
                        mCompleteList[oldCompleteItemIndex] = bean
                    }
                } else {
                    mCompleteList.add(bean)
                }
            }
        }
    }
    if (mUnCompleteList.isNotEmpty()) {
        mUnCompleteList.forEach {
            // Ranks are DOWNLOADING 100, START 101 and WAITING 102; any other state, null
            // included, gets 103, and a lower rank sorts first.
            it.sortType = when (it.appInfo?.downloadState) {
                DownloadStatus.DOWNLOADING.status -> {
                    100
                }

                DownloadStatus.START.status -> {
                    101
                }

                DownloadStatus.WAITING.status -> {
                    102
                }

                else -> {
                    103
                }
            }
            if (canPause(it.appInfo?.downloadState)) {
                isShowAllPause = true
            }
        }
        // sortWith is a stable sort, so entries with the same rank keep the order in which they
        // were loaded.
        mUnCompleteList.sortWith { bean1, bean2 ->
            bean1.sortType.compareTo(bean2.sortType)
        }
    }
    // LiveData.value may only be set on the main thread, so the results are published inside
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        pageStateLiveData.value = BaseViewModel.PageState.CONTENT
        unCompleteListLivedata.value = mUnCompleteList
        completeListLivedata.value = mCompleteList
        GCLog.i(TAG, "loadAll --> ${list.size}")
    }
}
