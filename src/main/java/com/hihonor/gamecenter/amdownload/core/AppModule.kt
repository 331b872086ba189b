/*
 * Registers the download and install code's implementations with Koin and gives a way to fetch
 * them from code that is not a Koin component. The private module maps each interface the download
 * core asks for to an implementation here, and allDownloadModules hands that module to whoever
 * starts Koin. Koin must be started with these modules before anything resolves through
 * marketDownloadReport or getKoinInstance, since both read from the global Koin context.
 */
package com.hihonor.gamecenter.amdownload.core

import com.hihonor.appmarket.api.IPackageFileManager
import com.hihonor.appmarket.baselib.AppBuildConfig
import com.hihonor.appmarket.download.IDlInstExternService
import com.hihonor.appmarket.download.IDlInstInterface
import com.hihonor.appmarket.download.IDlInstQuery
import com.hihonor.appmarket.download.IDownloadEventBuilder
import com.hihonor.appmarket.download.ITrafficDownload
import com.hihonor.appmarket.download.api.IAppDataCheck
import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.download.utils.ApkHashManager
import com.hihonor.appmarket.network.AbQuestSceneProvider
import com.hihonor.appmarket.network.AppModeProvider
import com.hihonor.appmarket.network.InstallResultProvider
import com.hihonor.appmarket.network.stat.NetworkReportInterface
import com.hihonor.appmarket.network.xhttp.api.IGRSCommonProvider
import com.hihonor.appmarket.oversea.IOverseaUtil
import com.hihonor.appmarket.powerkit.IPowerKitHelper
import com.hihonor.appmarket.utils.interfacef.CountryUtilInterface
import com.hihonor.appmarket.utils.notification.INotificationManager
import com.hihonor.cloudclient.utils.build.IBuildConfigUtil
import com.hihonor.gamecenter.amdownload.config.ConfigProviderImpl
import com.hihonor.gamecenter.amdownload.core.callback.DlInstallCallbackManager
import com.hihonor.gamecenter.amdownload.core.deprecated.BizDownloadEventHandler
import com.hihonor.gamecenter.amdownload.core.deprecated.DataHolderCallbackImpl
import com.hihonor.gamecenter.amdownload.core.deprecated.DlInstExternService
import com.hihonor.gamecenter.amdownload.core.koin.AbQuestSceneProviderImpl
import com.hihonor.gamecenter.amdownload.core.koin.AppDownloadUtil
import com.hihonor.gamecenter.amdownload.core.koin.AppModeProviderImpl
import com.hihonor.gamecenter.amdownload.core.koin.CountryCommonUtilsImpl
import com.hihonor.gamecenter.amdownload.core.koin.DlInstallSuccessCallbackImpl
import com.hihonor.gamecenter.amdownload.core.koin.DlTaskWorkerConfig
import com.hihonor.gamecenter.amdownload.core.koin.DownloadEventInfoBuilder
import com.hihonor.gamecenter.amdownload.core.koin.GRSCommonProvider
import com.hihonor.gamecenter.amdownload.core.koin.MarketNotificationManager
import com.hihonor.gamecenter.amdownload.core.koin.TrafficDownloadUtil
import com.hihonor.gamecenter.amdownload.report.DLReportManager
import com.hihonor.gamecenter.amdownload.report.DlEventReport
import com.hihonor.gamecenter.amdownload.report.IMarketDownloadReport
import com.hihonor.gamecenter.amdownload.report.LaunchDataReport
import com.hihonor.gamecenter.amdownload.report.NetworkReport
import com.hihonor.gamecenter.amdownload.utils.BuildConfigUtil
import com.hihonor.gamecenter.amdownload.utils.DownloadSupportUtilImpl
import com.hihonor.gamecenter.amdownload.utils.OverSeaUtil
import com.hihonor.marketcore.cache.callback.DataHolderCallback
import com.hihonor.marketcore.core.prox.DownloadInstallProxy
import com.hihonor.marketcore.dispatcher.interfaceBiz.BizDownloadEventCallback
import com.hihonor.marketcore.download.IDlInstallCallbackManager
import com.hihonor.marketcore.install.IDlInstallSuccessCallback
import com.hihonor.marketcore.install.InstallResultManager
import com.hihonor.marketcore.interfacef.IAppDownloadUtil
import com.hihonor.marketcore.repo.AppRepoQuery
import com.hihonor.marketcore.statistic.IDLReportManage
import com.hihonor.marketcore.statistic.IDlEventReport
import com.hihonor.marketcore.statistic.ILaunchDataReport
import com.hihonor.marketcore.util.api.DownloadSupportUtil
import com.hihonor.marketcore.util.api.IConfigProvider
import com.hihonor.marketcore.util.api.PowerKitInterface
import com.hihonor.marketcore.verification.ITaskWorkerConfig

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Each definition maps one interface type to one provider lambda, and Koin runs the lambda only
 * when that type is first requested, not when this module is built.
 */
private val appDownloadModule = module {
    // The lambda calls get() on first resolution, and the result is kept for all later lookups in
    // the same Koin context.
    single<IDlInstInterface> { DownloadInstallProxy.get() }
    single<IDlInstExternService> { DlInstExternService }
    single<IDlInstQuery> { AppRepoQuery }
    single<IOverseaUtil> { OverSeaUtil }
    single<InstallResultProvider> { InstallResultManager }
    single<IDownloadEventBuilder> { DownloadEventInfoBuilder }
    single<IDlInstallCallbackManager> { DlInstallCallbackManager }
    single<IPowerKitHelper> { PowerKitInterface }
    single<IDLReportManage> { DLReportManager }
    single<IAppDataCheck> { InstalledCaChe }
    single<IPackageFileManager> { ApkHashManager }
    single<ITaskWorkerConfig> { DlTaskWorkerConfig }
    // This is the only factory here, so each lookup of IBuildConfigUtil builds a new
    // BuildConfigUtil, while every other type in this module yields one shared instance.
    factory<IBuildConfigUtil> { BuildConfigUtil() }
    single<DataHolderCallback> { DataHolderCallbackImpl }
    single<DownloadSupportUtil> { DownloadSupportUtilImpl }
    // This constructor runs once, on the first lookup, and later lookups reuse that instance.
    single<IGRSCommonProvider> { GRSCommonProvider() }
    single<CountryUtilInterface> { CountryCommonUtilsImpl }
    single<IDlEventReport> { DlEventReport }
    single<IConfigProvider> { ConfigProviderImpl() }
    single<BizDownloadEventCallback> { BizDownloadEventHandler }
    // The appConfig value is read once, at first resolution, so a later reassignment of that
    // property is not seen by callers that resolve AppBuildConfig through Koin.
    single<AppBuildConfig> { BaseLibProviderImpl.appConfig }
    single<ILaunchDataReport> { LaunchDataReport }
    single<IAppDownloadUtil> { AppDownloadUtil }
    single<ITrafficDownload> { TrafficDownloadUtil }
    single<INotificationManager> { MarketNotificationManager }
    single<IDlInstallSuccessCallback> { DlInstallSuccessCallbackImpl }
    single<AppModeProvider> { AppModeProviderImpl }
    single<NetworkReportInterface> { NetworkReport }
    single<AbQuestSceneProvider> { AbQuestSceneProviderImpl }
}

/**
 * The same list on every read, for passing to Koin when it starts.
 */
val allDownloadModules: List<Module> = listOf(
    appDownloadModule
)

/**
 * The lookup happens on first access and the result is cached; the type must be bound in a started
 * Koin module, or that access throws, and because a failed lazy initializer caches nothing, the
 * lookup is tried again on the next access.
 */
val marketDownloadReport: IMarketDownloadReport by lazy {
    getKoinInstance<IMarketDownloadReport>()
}

// Resolves an instance from Koin outside of a KoinComponent
inline fun <reified T> getKoinInstance(): T {
    // Each call builds a new throwaway component bound to the global Koin context, and reified T
    // carries the requested type into inject at runtime.
    return object : KoinComponent {
        /**
         * inject is itself lazy, so resolution happens only when value is read on the return line,
         * and a single binding returns the same instance on every call.
         */
        val value: T by inject()
    }.value
}
