/*
 * Maps a possibly null WelfareAppInfo onto a new AppInfoBean, copying icon, package, id, name and
 * version fields.
 */
package com.hihonor.gamecenter.base_net.data

fun checkNewAppInfoBean(info: WelfareAppInfo?): AppInfoBean {
    return AppInfoBean().apply {
        imgUrl = info?.iconUrl
        packageName = info?.packageName
        refId = info?.id
        name = info?.apkName
        versionCode = info?.verCode
        versionName = info?.verName
        iconCorner = info?.iconCorner
        dynamicIcon = info?.dynamicIcon
        // Only channelInfo gets a fallback: an empty string instead of null.
        channelInfo = info?.channelInfo ?: ""
    }
}
