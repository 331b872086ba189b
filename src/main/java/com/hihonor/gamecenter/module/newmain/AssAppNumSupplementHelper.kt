/*
 * Trims app lists in a page assembly response in place: each assembly whose resolved view type is
 * 10 or 54 may have apps already installed on the device removed, then its list is capped at 20
 * entries and written back.
 */
package com.hihonor.gamecenter.module.newmain

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.utils.PackageHelper
import unnamed.MiscHelperUtils

object AssAppNumSupplementHelper {
    @JvmStatic
    fun trimAppList(resp: PageAssemblyListResp) {
        val assList: ArrayList<AssemblyInfoBean>? = resp.assList
        // A null or empty assembly list leaves the response unchanged.
        if (assList.isNullOrEmpty()) return

        for (item in assList) {
            val assItemViewType =
                MiscHelperUtils.getItemTypeForBean(item, AssemblyItemTypes, item.type)

            // Only these two assembly styles get their app lists filtered and capped
            if (assItemViewType == 10 ||
                assItemViewType == 54
            ) {
                val subList = item.appList
                // Empty app lists are skipped and left as they are.
                if (subList.isEmpty()) continue

                val showModeInstalled = item.isInstallShow
                val installFilterApk = item.defaultAss
                var removeList = subList

                // Installed apps are filtered out only when installed display is off and
                // defaultAss is 0; otherwise the full list just gets the cap.
                if (!showModeInstalled && installFilterApk == 0) {
                    val installedList = ArrayList<AppInfoBean>()

                    for (i in subList.indices) {
                        val packageName = subList[i]?.packageName
                        val isInstall = PackageHelper.checkApkIsInstalledWithPkg(packageName)
                        // Keeps only apps whose package is reported as not installed, preserving
                        // their order.
                        if (!isInstall) {
                            installedList.add(subList[i])
                        }
                    }

                    removeList = installedList
                }

                val max = 20
                // For example, 25 remaining apps become the first 20; copying into a new ArrayList
                // detaches the result from the source list.
                if (removeList.size > max) {
                    removeList =
                        ArrayList(removeList.subList(0, max))
                }

                item.appList = removeList
            }
        }
    }
}
