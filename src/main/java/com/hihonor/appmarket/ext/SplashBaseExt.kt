/*
 * Extension predicates classify a SplashBase by comparing its promotionPurpose, isAd and
 * canvasFlag fields with fixed values; isUsefulAd is true when any one of the three purpose checks
 * matches.
 */
package com.hihonor.appmarket.ext

import android.text.TextUtils
import com.hihonor.appmarket.network.response.SplashBase

fun SplashBase.isUsefulAd(): Boolean {
    return isDownloadApp() || isOpenApp() || isFastApp()
}

fun SplashBase.isDownloadApp(): Boolean {
    // A missing adAppInfo or purpose is compared as an empty string, so it never matches.
    return TextUtils.equals(adAppInfo?.promotionPurpose ?: "", "0")
}

fun SplashBase.isOpenApp(): Boolean {
    return TextUtils.equals(adAppInfo?.promotionPurpose ?: "", "2")
}

fun SplashBase.isFastApp(): Boolean {
    return TextUtils.equals(adAppInfo?.promotionPurpose ?: "", "103")
}

fun SplashBase.checkIsAd(): Boolean {
    return isAd == 1
}

fun SplashBase.isCanvasFlag(): Boolean {
    return canvasFlag == 1
}

fun SplashBase.initDataType(): Int {
    // Any isAd other than 1 maps to 2.
    return if (this.checkIsAd()) 1 else 2
}
