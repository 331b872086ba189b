/*
 * Holds fixed metadata key names and a build environment value that is set to "prod".
 */
package com.hihonor.gamecenter.gamesdk.common.framework.utils

import android.text.TextUtils

object EnvConfig {

    private val tag = "IAP"

    private val versionNameKey = "com.hihonor.gamecenter.gamesdk.version_name"

    private val versionCodeKey = "com.hihonor.gamecenter.gamesdk.version_code"

    private val appIdKey = "com.hihonor.gamecenter.gamesdk.appid"

    private val cpIdKey = "com.hihonor.gamecenter.gamesdk.cpid"

    private val env = "prod"

    private val mcsAppIdKey = "com.hihonor.mcs.client.appid"

    private val mcsDeveloperIdKey = "com.hihonor.mcs.client.developerid"

    private val iapVersionCodeKey = "com.hihonor.iap.core.version_code"

    private var lastValue = ""


    /**
     * True only for "qa" or "dev". With env fixed to "prod", this returns false.
     */
    fun isNonProduction() = TextUtils.equals("qa", env) || TextUtils.equals("dev", env)

}
