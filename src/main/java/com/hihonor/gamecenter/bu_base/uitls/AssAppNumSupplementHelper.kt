/*
 * Trims the app lists of page components after loading. Each component is classified by item type,
 * and default horizontal-scroll components may first drop installed apps; then both they and
 * played quick-game components are cut to 20 apps. Each dropped app is reported through
 * AdTrackManager as an exposure failure, and each component cut by the limit is also recorded in
 * the optional filterAssList.
 */
package com.hihonor.gamecenter.bu_base.uitls

import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.AssemblyInfoBean
import com.hihonor.gamecenter.base_net.response.PageAssemblyListResp
import com.hihonor.gamecenter.bu_ad.bean.FilterAssInfoBean
import com.hihonor.gamecenter.bu_ad.req.AdTrackManager
import com.hihonor.gamecenter.bu_base.core.AssemblyItemTypes
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

import unnamed.MiscHelperUtils

/**
 * 组件应用数量处理：超过20个的应用只保留前20个，超出部分上报曝光失败
 */
object AssAppNumSupplementHelper {

    fun filterDefaultAssList(data: PageAssemblyListResp, filterAssList: MutableList<FilterAssInfoBean>? = null) {
        // Nothing happens when the response has no component list. Each component's appList is
        // replaced in place.
        for (index in data.assList ?: return) {
            val itemViewType = MiscHelperUtils.getItemTypeForBean(index, AssemblyItemTypes, index.type)
            //默认模板与快游戏模板分别处理
            when {
                isDefaultAss(itemViewType) -> {
                    filterDefaultAssExist(index, filterAssList, data.reqId)
                }

                itemViewType == AssemblyItemTypes.PLAYED_QUICK_GAME_SIMPLE_HORIZONTAL_SCROLL -> {
                    filterQuickGameAssList(index, filterAssList, data.reqId)
                }
            }
        }

    }

    private fun filterDefaultAssExist(assInfo: AssemblyInfoBean, filterAssList: MutableList<FilterAssInfoBean>? = null, traceId: String = "") {
        val oldAppList = assInfo.appList
        if (oldAppList.isEmpty()) {
            return
        }
        var appList: ArrayList<AppInfoBean> = oldAppList
        val filteredList: ArrayList<AppInfoBean> = ArrayList()
        // Installed apps are filtered out only when the component neither shows installed apps nor
        // is a default component (defaultAss == 0). Each removed app is reported with code 10009
        // under the response's reqId.
        if (!assInfo.isInstallShow && assInfo.defaultAss == 0) {
            for (index in 0 until oldAppList.size) {
                //保留未安装的，已安装的上报曝光错误
                if (!PackageHelper.checkApkIsInstalledWithPkg(oldAppList[index]?.packageName)) {
                    oldAppList[index]?.let { filteredList.add(it) }
                } else {
                    AdTrackManager.reportAdTrackExposureError(oldAppList[index]?.apply { this.trackId = traceId }, "10009")
                }
            }
            appList = filteredList
        }
        // The limit is 20. For example, 30 apps with 8 installed leaves 22, so 20 are kept and the
        // last 2 are reported with 1002 and 40008.
        if (appList.size > 20) {
            // Both are views over appList, so they are read before appList is replaced.
            val temp: MutableList<AppInfoBean> = appList.subList(0, 20)
            val otherTemp: MutableList<AppInfoBean> = appList.subList(20, appList.size)
            filterAssList?.add(FilterAssInfoBean().apply {
                assId = assInfo.assId.toString()
                this.appList = otherTemp.toList()
                errorCode = "1002"
                errorMsg = "40008"
            })
            //超出20个的部分上报曝光失败
            otherTemp.forEach {
                it?.trackId = traceId
            }
            AdTrackManager.exposureListFail(
                otherTemp,
                "1002", "40008", assInfo.assId.toString(), assInfo.assName
            )
            // Copied into a new ArrayList so the kept list no longer depends on the sublist view.
            appList = ArrayList(temp)
        }
        assInfo.appList = appList
    }

    private fun isDefaultAss(itemViewType: Int): Boolean {
        return itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL || itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_SCROLL
    }

    /**
     * This check and the next match a default scroll type only when defaultAss is 1, unlike
     * isDefaultAss, which ignores defaultAss.
     */
    fun isSimpleHorizontalScroll(itemViewType: Int, defaultAss: Int): Boolean {
        return itemViewType == AssemblyItemTypes.SIMPLE_HORIZONTAL_SCROLL && defaultAss == 1
    }

    fun isNewGameZoneHorizontalScroll(itemViewType: Int, defaultAss: Int): Boolean {
        return itemViewType == AssemblyItemTypes.NEW_GAME_ZONE_HORIZONTAL_SCROLL && defaultAss == 1
    }

    /**
     * Applies only the 20-app limit with the same reporting; installed apps are kept.
     */
    fun filterQuickGameAssList(assInfo: AssemblyInfoBean, filterAssList: MutableList<FilterAssInfoBean>? = null, traceId: String = "") {
        val appList = assInfo.appList
        if (appList.isNotEmpty()) {
            //超过20个
            if (appList.size > 20) {
                val otherTemp: MutableList<AppInfoBean> = assInfo.appList.subList(20, assInfo.appList.size)
                filterAssList?.add(FilterAssInfoBean().apply {
                    this.assId = assInfo.assId.toString()
                    this.appList = otherTemp.toList()
                    errorCode = "1002"
                    errorMsg = "40008"
                })
                otherTemp.forEach {
                    it?.trackId = traceId
                }
                AdTrackManager.exposureListFail(
                    otherTemp,
                    "1002", "40008", assInfo.assId.toString(), assInfo.assName
                )
                // Rebuilt from the first 20 apps after the overflow view has been copied with
                // toList and reported.
                assInfo.appList = ArrayList(assInfo.appList.take(20))
            }
        }

    }
}
