/*
 * Supplies game-space data to the space screens by parsing a JSON game list from
 * GameAssistantClient and passing acceleration, cleaning, mode and privacy queries on to that same
 * client. Server data such as acceleration support and gift info comes from suspend methods
 * inherited from SpaceBaseRepository. getSpaceGames fills each parsed bean with locally read
 * package details, while getSpaceGamesPlayTime returns the same list without those lookups.
 * Listener registration and removal are passed straight through, so the caller has to pair them.
 */
package com.hihonor.gamecenter.bu_game_space.fragment

import android.content.Context
import android.provider.Settings

import com.google.gson.reflect.TypeToken
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.response.GameSpaceAccelSupportResp
import com.hihonor.gamecenter.base_net.response.GameSpaceGameGiftResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository
import com.hihonor.gamecenter.bu_base.uitls.DateTimeUtils
import com.hihonor.gamecenter.bu_game_space.base.SpaceBaseRepository
import com.hihonor.gamecenter.bu_game_space.bean.SpaceGameAppBean
import com.hihonor.gamecenter.bu_game_space.utils.GameAssistantClient
import com.hihonor.gamecenter.com_utils.GsonUtil
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.PackageHelper

import java.lang.reflect.Type

import unnamed.LogRegistryHelper

class SpaceRepository : SpaceBaseRepository() {
    companion object {
        private const val TAG = "SpaceRepository"
    }

    suspend fun getAccelSupportFromServer(): GameSpaceAccelSupportResp {
        // The !! turns a null result from the base call into a NullPointerException, which reaches
        // the calling coroutine.
        return getGameSpaceAccelSupport()!!
    }

    fun getSpaceGames(): List<SpaceGameAppBean>? {
        val json = GameAssistantClient.spaceGames
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // SpaceGameAppBean objects rather than generic maps.
        val type: Type = object : TypeToken<List<SpaceGameAppBean>>() {}.getType()
        val beans: List<SpaceGameAppBean>? = GsonUtil.fromJsonByType(json, type)
        // If parsing yields null, null is returned without changes; otherwise each bean is changed
        // in place with its icon, name, launch intent, version and a relative last-start string,
        // all looked up by pkgName.
        beans?.forEach {
            it.iconDrawable = PackageHelper.getIconByResolveInfoFirst(AppContext.appContext, it.pkgName)
            it.appName = PackageHelper.getAppNameByPkgName(AppContext.appContext, it.pkgName)
            it.startIntent = PackageHelper.getLaunchIntentForPackage(AppContext.appContext, it.pkgName)
            it.versionCode = PackageHelper.getVersionByPkgName(AppContext.appContext, it.pkgName)
            it.latestStartupTimeUsageStr = DateTimeUtils.getTimeBeforeStringForGameSpace(it.latestStartupTimeUsage)
        }
        return beans
    }

    /**
     * Parses the same source as getSpaceGames but skips the per-package lookups, so the display
     * fields stay as parsed.
     */
    fun getSpaceGamesPlayTime(): List<SpaceGameAppBean>? {
        val json = GameAssistantClient.spaceGames
        val type: Type = object : TypeToken<List<SpaceGameAppBean>>() {}.getType()
        return GsonUtil.fromJsonByType(json, type)
    }

    fun regAccelChangeListener(spacePerformanceListener: SpaceDataViewModel.SpacePerformanceListener) {
        GameAssistantClient.regAccelChangeListener(spacePerformanceListener)
    }

    fun unRegAccelChangeListener(spacePerformanceListener: SpaceDataViewModel.SpacePerformanceListener) {
        GameAssistantClient.unRegAccelChangeListener(spacePerformanceListener)
    }

    fun getAccelValidTime(userId: String): String? {
        return GameAssistantClient.getAccelValidTime(userId)
    }

    suspend fun getGameSpaceGiftInfo(appList: List<SpaceGameAppBean>): GameSpaceGameGiftResp? {
       // Each bean is reduced to a GameUpdateBean holding only its package name and sent along
       // with the installed-package list; an empty appList sends an empty list.
       return getGameZoneGift(GetAppInfoRepository.getInstalledPackages(),ArrayList<GameUpdateBean>().apply {
            appList.forEach {
                add(GameUpdateBean(it.pkgName))
            }
        })
    }

    fun getCleanSupport(): Boolean {
        return GameAssistantClient.cleanSupport
    }

    fun setAssistantMode(pkgName: String, mode: Int) {
        GameAssistantClient.setAssistantMode(pkgName, mode)
    }

    fun getAssistantMode(context: Context): Int {
        // Power-save setting value 2 maps to mode 201, anything else (or a failure) to 202
        return runCatching {
            // A missing setting reads as the default 1, which gives 202.
            if (Settings.Secure.getInt(context.contentResolver, "game_power_save_mode", 1) == 2) 201 else 202
        }.onFailure {
            // Any exception is logged under TAG, and getOrDefault then returns 202.
            LogRegistryHelper.log("isHunterBoostEnable error: ", it.message, TAG)
        }.getOrDefault(202)
    }

    fun isAgreeXunyouPrivacyAgreementByUser(userId: String): Boolean? {
        return GameAssistantClient.isAgreeXunyouPrivacyAgreementByUser(userId)
    }
}
