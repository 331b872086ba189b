/*
 * Exposes app-wide services as top-level properties that are looked up in the Koin container. Each
 * property is resolved through getKoinInstance the first time it is read, and Kotlin's
 * synchronized lazy then keeps that instance for later reads. Koin must be started with a
 * definition for each type before any property is first read, or resolution fails.
 */
@file:JvmName("SupportModuleKt")

package com.hihonor.marketcore

import android.app.Application
import com.hihonor.appmarket.baselib.AppBuildConfig
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.cloudclient.utils.build.IBuildConfigUtil
import com.hihonor.marketcore.api.ICloudInterfacesMergedProvider
import com.hihonor.marketcore.reserve.IReserveConfigHelper
import com.hihonor.marketcore.reserve.IReserveService
import com.hihonor.marketcore.statistic.IDlEventReport
import com.hihonor.marketcore.statistic.ILaunchDataReport
import com.hihonor.marketcore.util.api.DownloadSupportUtil
import com.hihonor.marketcore.util.api.IConfigProvider
import com.hihonor.marketcore.util.api.ISilentDownloadDependency
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

// ==================== 通过 Koin 懒加载的依赖 ====================

val appDataCheck: IAppDataCheck by lazy {
    getKoinInstance()
}

val downloadSupportUtil: DownloadSupportUtil by lazy {
    getKoinInstance()
}

val dlEventReport: IDlEventReport by lazy {
    getKoinInstance()
}

val reserveConfigHelper: IReserveConfigHelper by lazy {
    getKoinInstance()
}

val reserveService: IReserveService by lazy {
    getKoinInstance()
}

val silentDownloadDependency: ISilentDownloadDependency by lazy {
    getKoinInstance()
}

val configProvider: IConfigProvider by lazy {
    getKoinInstance()
}

val dlInstInterface: IDlInstInterface by lazy {
    getKoinInstance()
}

val buildConfigUtilProvider: IBuildConfigUtil by lazy {
    getKoinInstance()
}

val appBuildConfig: AppBuildConfig by lazy {
    getKoinInstance()
}

/**
 * 获取 AppContext
 */
val appContext: Application by lazy {
    getKoinInstance()
}

val launchDataReport: ILaunchDataReport by lazy {
    getKoinInstance()
}

val cloudInterfacesMergedProvider: ICloudInterfacesMergedProvider by lazy {
    getKoinInstance()
}

/**
 * 从 Koin 获取指定类型的实例
 * @return 指定类型的实例
 */
inline fun <reified T : Any> getKoinInstance(): T {
    // The inject delegate needs a KoinComponent receiver, so a throwaway object is made on each
    // call; reified T lets inject resolve the type at runtime.
    val koinComponent = object : KoinComponent {
        val value: T by inject()
    }
    // This read triggers the lookup; the object is not reused, so only the callers' lazy wrappers
    // cache the result.
    return koinComponent.value
}
