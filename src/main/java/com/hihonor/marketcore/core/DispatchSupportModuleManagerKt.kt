/*
 * Exposes download, install, reporting and power-management services as file-level accessors, each
 * resolved from the global Koin context on first use. A public getter or property reads its Lazy
 * delegate, and the delegate's block calls a private resolve helper that forwards to
 * getKoinInstance. After that first read, the same instance is returned from the delegate. Koin
 * must be started, with a definition for each type, before any accessor is first read.
 */
@file:JvmName("DispatchSupportModuleManagerKt")

package com.hihonor.marketcore.core

import com.hihonor.appmarket.download.IDlInstExternService
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.powerkit.IPowerKitHelper
import com.hihonor.marketcore.cache.callback.DataHolderCallback
import com.hihonor.marketcore.dispatcher.interfaceBiz.BizDownloadEventCallback
import com.hihonor.marketcore.download.IDlInstallCallbackManager
import com.hihonor.marketcore.install.IDlInstallSuccessCallback
import com.hihonor.marketcore.interfacef.IAppDownloadUtil
import com.hihonor.marketcore.statistic.IDLReportManage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Java callers reach these accessors as static members of DispatchSupportModuleManagerKt, the
 * class name set by the JvmName annotation above.
 */
public fun getDlReportManage(): IDLReportManage {
    return dlReportManageDelegate.value
}


/**
 * Property and function accessors behave alike: each reads a Lazy delegate, so only the first
 * access asks Koin and later ones reuse that result.
 */
public val dlInstInterface: IDlInstInterface
  public get() {
    return dlInstInterfaceDelegate.value
  }


public val dlInstallCallbackManager: IDlInstallCallbackManager
  public get() {
    return dlInstallCallbackManagerDelegate.value
  }


public fun getBizDownloadEventCallback(): BizDownloadEventCallback {
    return bizDownloadEventCallbackDelegate.value
}


public val dlInstallSuccessCallback: IDlInstallSuccessCallback
  public get() {
    return dlInstallSuccessCallbackDelegate.value
  }


public val appDownloadUtil: IAppDownloadUtil
  public get() {
    return appDownloadUtilDelegate.value
  }


public fun getExternalService(): IDlInstExternService {
    return externalServiceDelegate.value
}


public val dataHolderCallback: DataHolderCallback
  public get() {
    return dataHolderCallbackDelegate.value
  }


public fun getPowerKitHelper(): IPowerKitHelper {
    return powerKitHelperDelegate.value
}


/**
 * Each resolve helper only fixes the type argument for getKoinInstance and runs inside the
 * matching lazy block declared below.
 */
private inline fun resolveDlReportManage(): IDLReportManage =
    getKoinInstance<IDLReportManage>()

private inline fun resolveAppDownloadUtil(): IAppDownloadUtil = getKoinInstance<IAppDownloadUtil>()

private inline fun resolveDataHolderCallback(): DataHolderCallback = getKoinInstance<DataHolderCallback>()

private inline fun resolveBizDownloadEventCallback(): BizDownloadEventCallback =
    getKoinInstance<BizDownloadEventCallback>()

private inline fun resolveDlInstInterface(): IDlInstInterface = getKoinInstance<IDlInstInterface>()

private inline fun resolveDlInstallCallbackManager(): IDlInstallCallbackManager =
    getKoinInstance<IDlInstallCallbackManager>()

private inline fun resolveDlInstallSuccessCallback(): IDlInstallSuccessCallback =
    getKoinInstance<IDlInstallSuccessCallback>()

private inline fun resolvePowerKitHelper(): IPowerKitHelper = getKoinInstance<IPowerKitHelper>()

private inline fun resolveExternalService(): IDlInstExternService = getKoinInstance<IDlInstExternService>()

// Resolves an instance of T from the global Koin context through a throwaway KoinComponent.
public inline fun <reified T : Any> getKoinInstance(): T {
  // A new anonymous component is built on every call, so nothing is cached here; caching comes
  // only from the Lazy delegates.
  val koinComponent = object : KoinComponent {
    val value: T by inject()
  }
  // Reading value forces inject's lazy at once, so a failed lookup throws from this call rather
  // than later.
  return koinComponent.value
}

/**
 * lazy defaults to synchronized mode, so concurrent first reads resolve once; if resolution
 * throws, the caller gets the exception and the next read retries.
 */
private val dlReportManageDelegate: Lazy<IDLReportManage> = lazy { resolveDlReportManage() }

private val dlInstInterfaceDelegate: Lazy<IDlInstInterface> = lazy { resolveDlInstInterface() }

private val dlInstallCallbackManagerDelegate: Lazy<IDlInstallCallbackManager> =
    lazy { resolveDlInstallCallbackManager() }

private val bizDownloadEventCallbackDelegate: Lazy<BizDownloadEventCallback> =
    lazy { resolveBizDownloadEventCallback() }

private val dlInstallSuccessCallbackDelegate: Lazy<IDlInstallSuccessCallback> =
    lazy { resolveDlInstallSuccessCallback() }

private val appDownloadUtilDelegate: Lazy<IAppDownloadUtil> = lazy { resolveAppDownloadUtil() }

private val externalServiceDelegate: Lazy<IDlInstExternService> = lazy { resolveExternalService() }

private val dataHolderCallbackDelegate: Lazy<DataHolderCallback> = lazy { resolveDataHolderCallback() }

private val powerKitHelperDelegate: Lazy<IPowerKitHelper> = lazy { resolvePowerKitHelper() }
