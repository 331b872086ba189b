/*
 * Keeps in memory the last downloading list and the last download-finished list of
 * AssemblyInfoBean, each filed under the value of UIColumnHelper.commCount at save time. A getter
 * returns a list only while commCount still equals that saved value; before any save it returns
 * null. Each map is created on its first save, and each save replaces the list held for the
 * current count.
 */
package com.hihonor.gamecenter.bu_mine.installmanage

import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.bu_base.uitls.UIColumnHelper
import java.util.concurrent.ConcurrentHashMap

object InstallManagerCacheHelper {

    private var installManagerDownloadingAssemblyListCacheData: ConcurrentHashMap<Int, List<AssemblyInfoBean>>? =
        null
    private var installManagerDownloadFinishAssemblyListCacheData: ConcurrentHashMap<Int, List<AssemblyInfoBean>>? =
        null

    fun getInstallManagerDownloadFinishCacheData(): List<AssemblyInfoBean>? {
        // For example, a list saved while commCount is 4 comes back as null when commCount reads
        // 6, until a save is made at 6.
        return installManagerDownloadFinishAssemblyListCacheData?.get(UIColumnHelper.commCount)
    }

    fun getInstallManagerDownloadingCacheData(): List<AssemblyInfoBean>? {
        return installManagerDownloadingAssemblyListCacheData?.get(UIColumnHelper.commCount)
    }

    fun saveInstallManagerDownloadFinishCacheData(cacheData: List<AssemblyInfoBean>) {
        // This creates the map on the first save, so each getter returns null until then.
        if (installManagerDownloadFinishAssemblyListCacheData == null) {
            installManagerDownloadFinishAssemblyListCacheData =
                ConcurrentHashMap<Int, List<AssemblyInfoBean>>()
        }
        installManagerDownloadFinishAssemblyListCacheData?.put(UIColumnHelper.commCount, cacheData)
    }

    fun saveInstallManagerDownloadingCacheData(cacheData: List<AssemblyInfoBean>) {
        if (installManagerDownloadingAssemblyListCacheData == null) {
            installManagerDownloadingAssemblyListCacheData =
                ConcurrentHashMap<Int, List<AssemblyInfoBean>>()
        }
        installManagerDownloadingAssemblyListCacheData?.put(UIColumnHelper.commCount, cacheData)
    }
}
