/*
 * Holds a shared broadcast permission name and builds the app-wide AppBuildConfig as a non-debug
 * release build. The analytics URL, flavor lists, host URLs and client id come from string
 * resources. The device model comes from Build.MODEL.
 */
package com.hihonor.gamecenter.constant

import android.content.Context
import android.os.Build
import com.hihonor.gamecenter.R
import com.hihonor.gamecenter.com_utils.utils.AppBuildConfig

object Constants {
    const val GAME_CENTER_COMMON_BROADCAST_PERMISSION =
        "com.hihonor.gamecenter.common.broadcast.permission"
}

/**
 * Reads each resource-backed value through the given Context, while version, flavor, build type
 * and app ids are fixed literals here.
 */
fun initAppBuildConfig(context: Context) {
    AppBuildConfig
        .Builder()
        .debug(false)
        .supportGrs(true)
        .releaseVersion(true)
        .versionName("16.0.40.310")
        .versionCode(160040310)
        .flavor("env_prod")
        .defaultHiAnalyticsUrl(context.getString(R.string.hianalytics_url))
        .flavorList(context.resources.getStringArray(R.array.flavor_name))
        .flavorDefaultHostUrlList(context.resources.getStringArray(R.array.gamecenter_url_first))
        .setTyHostTest(context.getString(R.string.ty_host_test))
        .setUrlRu(context.getString(R.string.url_ru))
        .setUrlUa(context.getString(R.string.url_ua))
        .setUrlOthers(context.getString(R.string.url_others))
        .setUrlTest(context.getString(R.string.url_test))
        .setUrlTestRu(context.getString(R.string.url_test_ru))
        .setClientId(context.getString(R.string.client_id))
        .setAppId("com.hihonor.gamecenter")
        .setWeChatAppId("WECHAT_APP_ID_PLACEHOLDER")
        .setBuildType("release")
        .setModelName(Build.MODEL)
        .build()
}
