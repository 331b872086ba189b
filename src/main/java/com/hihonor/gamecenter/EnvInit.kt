/*
 * Fills AppEnvHelper's shared fields from BuildConfig and Build; readers see these values only
 * after init runs.
 */
package com.hihonor.gamecenter

import android.os.Build
import com.hihonor.gamecenter.com_utils.utils.AppEnvHelper

/**
 * 初始化环境变量：记录本次构建的环境、版本与机型
 */
object EnvInit {
    @JvmStatic
    fun init() {
        AppEnvHelper.appEnv = BuildConfig.FLAVOR
        AppEnvHelper.versionName = BuildConfig.VERSION_NAME
        AppEnvHelper.modelName = Build.MODEL
    }
}
