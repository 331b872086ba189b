/*
 * Prefetches the game-space list for the mine page, but only when game space is shown, the game
 * manager app is installed, basic service mode is off and minors mode is off. Games are loaded
 * with a one-second limit and sent, with the installed packages, to the welfare service's
 * game-zone request. Gift fields and channel tracking info from the reply are copied onto each
 * game. The list is then stored in PreMineRepository and posted from the main thread, while
 * isPreSpaceGaming marks the work as in progress.
 */
package com.hihonor.gamecenter.module.mine

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.i_welfare.IWelfare
import com.hihonor.gamecenter.base_net.i_welfare.WelfareReqImpl
import com.hihonor.gamecenter.base_net.request.GameSpaceGiftReq
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.utils.LocalImplIdUtils
import com.hihonor.gamecenter.base_report.utils.LocalReqIdUtils
import com.hihonor.gamecenter.base_report.utils.XReportParams
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.bu_base.budownloadinstall.DownloadInstallDataConvertHelper
import com.hihonor.gamecenter.bu_base.budownloadinstall.TrackingChannelHelper
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.InstallHelper

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("NOTHING_TO_INLINE")
internal inline suspend fun runPreGameSpaceInfo(isShowGameSpace: Boolean) {
    val isManager = InstallHelper.isGameManagerInstall(AppContext.appContext)
    val isBasicService = BootController.isBasicServiceWork()
    // Any failed condition returns before the flag is set, so gameSpaceData keeps its earlier
    // value and nothing is posted.
    if (!isShowGameSpace || !isManager || isBasicService || MinorsModeSetting.getMinorsMode()) return
    PreMineRepository.isPreSpaceGaming = true
    GCLog.i("PreMineRepository", "preGameSpaceInfo isPreSpaceGaming ${ PreMineRepository.isPreSpaceGaming }")
    // If loadSpaceGames does not finish within one second this is null; a null list skips the
    // enrichment below but is still stored and posted.
    val gameSpace = withTimeoutOrNull(1.toDuration(DurationUnit.SECONDS)) {
        loadSpaceGames()
    }
    GCLog.i("PreMineRepository", "preGameSpaceInfo getSpaceGames finished")
    gameSpace?.let {
        if (gameSpace.isNotEmpty()) {
            val localPkg = GetAppInfoRepository.getInstalledPackages()
            val updateList = arrayListOf<GameUpdateBean>()
            // Each space game is reported by package name and version code in gameSpaceAppLst.
            gameSpace.forEach {
                updateList.add(GameUpdateBean(it.pkgName, it.versionCode))
            }
            val request = GameSpaceGiftReq(
                type = "1",
                appLst = localPkg,
                gameSpaceAppLst = updateList
            )
            val gameZoner = runCatching { (WelfareReqImpl.singleton as IWelfare).getGameZone(request) }.getOrNull()
            val reqId = LocalReqIdUtils.getReqId()
            // Shared placeholder used to build channel info for games without a matching gift entry
            val appInfoBean = AppInfoBean()
            gameSpace.forEachIndexed { index, space ->
                val nextImpId = LocalImplIdUtils.getNextImpId()
                // Becomes true only when a gift entry with this package has an empty
                // honorPackageName, which selects the full download-info path.
                var isEqual = false
                // If several gift entries share a package, the later entry's fields overwrite the
                // earlier ones.
                gameZoner?.data?.appGiftInfoVOList?.forEach {
                    if (space.pkgName == it.packageName) {
                        space.benefitInfoList = it.benefitInfoList
                        space.apkId = it.apkId
                        space.url = it.url
                        space.urlType = it.urlType
                        space.gameRelationalDetail = it.gameRelationalDetail
                        if (it.honorPackageName.isNullOrEmpty()) {
                            isEqual = true
                            val appInfo = AppInfoBean().apply {
                                name = space.appName
                                packageName = space.pkgName
                                apks = it.apks?.toTypedArray()
                                diffApk = it.diffApk
                                newApkSha256 = it.newApkSha256
                                versionCode = it.versionCode
                                impId = nextImpId
                            }
                            DownloadInstallDataConvertHelper.syncItemAppInfo(
                                appInfo = appInfo,
                                pageIdNo = XReportParams.PagesParams.current_page_type,
                                itemPos = index,
                                reqId = reqId,
                                localAssId = "F154"
                            )
                            // The channelInfo read here is the value syncItemAppInfo left on the
                            // AppInfoBean built just above.
                            space.channelInfo = appInfo.channelInfo
                            space.appInfoBean = appInfo
                        }
                        space.honorPackageName = it.honorPackageName
                    }
                }
                // The shared bean takes this item's impression id, and its computed channelInfo is
                // copied to the game and then cleared, so the next item starts from an empty
                // value.
                if (!isEqual) {
                    appInfoBean.impId = nextImpId
                    TrackingChannelHelper.setChannelInfo(
                        appInfo = appInfoBean,
                        pageIdNo = XReportParams.PagesParams.current_page_type,
                        reqId = reqId,
                        localAssId = "F154",
                        itemPos = index
                    )
                    space.channelInfo = appInfoBean.channelInfo
                    appInfoBean.channelInfo = ""
                }
                // Position is the list index, for example the third game gets 2.
                space.itemPos = index
            }
            // The impression counter is reset once every item has taken its id.
            LocalImplIdUtils.resetImpIdCounter()
            GCLog.i("PreMineRepository", "preGameSpaceInfo  ${ gameSpace.size }")
        }
    }
    // Stored even when null or empty.
    PreMineRepository.gameSpaceData = gameSpace
    PreMineRepository.isPreSpaceGaming = false
    GCLog.i("PreMineRepository", "preGameSpaceInfo isPreSpaceGaming ${ PreMineRepository.isPreSpaceGaming }")
    withContext(Dispatchers.Main) {
        postSpaceGames(gameSpace)
    }
}
