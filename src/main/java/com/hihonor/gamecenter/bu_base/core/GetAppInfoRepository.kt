/*
 * Fetches app information and lists installed packages, running each request on a background
 * coroutine and reporting results through listener callbacks or return values. Single-app lookups
 * go through fetchSimpleAppInfo, which wraps an upstream fetch in a flow and retries it against a
 * counter shared by reference, so the budget set by getSimpleAppInfoByPkgName is used up across
 * attempts. The fire-and-forget entry points each start a new IO scope and return at once, while
 * the suspend functions make their caller wait until the work completes. queryInstalledPackage
 * falls back to activity resolution when the package manager reports nothing beyond this app.
 */
package com.hihonor.gamecenter.bu_base.core

import com.hihonor.gamecenter.base_net.response.SimpleAppInfoResp
import com.hihonor.gamecenter.bu_base.core.GetAppInfoRepository.GetAppInfoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlin.jvm.internal.Ref
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageInfo
import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.GameUpdateBean
import com.hihonor.gamecenter.base_net.data.H5AppInfoBean
import com.hihonor.gamecenter.base_net.i_appinfo.IAppInfo
import com.hihonor.gamecenter.base_net.response.AccountApkInfoBean
import com.hihonor.gamecenter.base_net.response.AppInfoListResp
import com.hihonor.gamecenter.com_utils.utils.AppContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import unnamed.LogRegistryHelper

/**
 * Runs the fetch as a cold flow so retryWhen can collect it again; because of flowOn the upstream
 * runs on Dispatchers.Main, while onSuccess is called in the collecting coroutine's context.
 */
internal suspend fun fetchSimpleAppInfo(pName: String, reTryCount: Ref.IntRef, listener: GetAppInfoListener?) {
    // Retries only while the shared retry budget is not used up
    flow { fetchSimpleAppInfo(this, pName, reTryCount, listener) }.retryWhen { _, _ ->
        if (reTryCount.element > 0) {
            reTryCount.element--
        }

        // Decides after the decrement: starting at 3, failures leave 2 and 1 (retry) and then 0
        // (stop), so at most three attempts run; once this returns false, the last exception is
        // rethrown out of collect.
        return@retryWhen reTryCount.element > 0
    }.flowOn(Dispatchers.Main).collect(object : FlowCollector<SimpleAppInfoResp> {
        override suspend fun emit(value: SimpleAppInfoResp) {
            listener?.onSuccess(value)
        }
    })
}

object GetAppInfoRepository {

    private const val TAG = "GetAppInfoHelp"
    const val H5_REQUEST_SCENARIO = 1

    val mPmMutex = Mutex()

    fun getAppListInfo(
        package_name: List<String>,
        pkgList: List<H5AppInfoBean>,
        listener: GetAppInfoListListener?,
        key: String? = "",
        callbackId: String?,
    ) {
        GCLog.i(TAG, "getAppListInfo start getSimpleAppData")
        // Starts a new scope on each call, so the method returns before the request finishes and
        // results arrive only through the listener.
        CoroutineScope(Dispatchers.IO).launch {
            runGetAppListInfo(package_name, pkgList, listener, key, callbackId)
        }
    }

    fun getAppListInfoByAssemblyId(
        assemblyId: String,
        listener: GetAppInfoListListener?,
        key: String?,
    ) {
        GCLog.i(TAG, "getAppListInfoByAssemblyId start getSimpleAppData")
        CoroutineScope(Dispatchers.IO).launch {
            // Fully qualified so it resolves to the package-level function of the same name rather
            // than calling this member again.
            com.hihonor.gamecenter.bu_base.core.getAppListInfoByAssemblyId(assemblyId, listener, key)
        }
    }


    @SuppressLint("QueryPermissionsNeeded")
    suspend fun getInstalledPackages(
        filterSystem: Boolean = true, filterGameApp: Boolean = true,
        obtainSha256: Boolean = true, useLstCache: Boolean = true, obtainInstallSourceApk: Boolean = false,
        isForcedUploadInstallAppList: Boolean = false,
    ): List<GameUpdateBean> {
        val updateBeans: ArrayList<GameUpdateBean> = ArrayList()
        withContext(Dispatchers.IO) {
            // Arguments are passed by position in a different order from this method's parameters,
            // so keep them matched to installedPackagesWithLock's signature when editing.
            installedPackagesWithLock(
                useLstCache, isForcedUploadInstallAppList, updateBeans, filterSystem,
                obtainSha256, obtainInstallSourceApk
            )
        }
        // Read only after withContext returns, so the list is fully filled by then.
        return updateBeans
    }

    fun getSimpleAppInfoByPkgName(pName: String?, listener: GetAppInfoListener?) {
        LogRegistryHelper.logInfoString("start getSimpleAppInfoByPkgName:",pName,TAG)
        // Null or empty names fail at once with a default response and no network call.
        if (pName.isNullOrEmpty()) {
            listener?.onError(SimpleAppInfoResp())
            return
        }
        // Held in an IntRef so that retryWhen decrements the same counter across attempts.
        val retryCount = Ref.IntRef().apply { element = 3 }
        CoroutineScope(Dispatchers.IO).launch {
            fetchSimpleAppInfo(pName, retryCount, listener)
        }
    }


    suspend fun queryAccountUpgrade(
        onSuccess: (AccountApkInfoBean) -> Unit,
    ) {
        try {
            val response = NetRequestFactory.create<IAppInfo>().queryAccountUpgrade()
            // onSuccess fires only for a successful response with non-null data; otherwise nothing
            // is reported.
            if (response != null && response.isSuccess()) {
                val data = response.data
                data?.let(onSuccess)
            }
        } catch (e: Throwable) {
            // Every Throwable is logged and not rethrown, so callers get no failure signal.
            LogRegistryHelper.logError("queryAccountUpgrade onFailure: ",e.message,TAG)
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    fun queryInstalledPackage(): List<PackageInfo> {
        var packageInfos = mutableListOf<PackageInfo>()
        GCLog.i(TAG, "queryInstalledPackage start.")
        try {
            val pm = AppContext.appContext.packageManager
            packageInfos = pm.getInstalledPackages(0)
            GCLog.i(TAG, "getInstalledPackages packageInfo size:${packageInfos.size} ")
            var selfPkg: PackageInfo? = null
            for (packageInfo in packageInfos) {
                if (packageInfo.packageName == AppContext.appContext.packageName) {
                    selfPkg = packageInfo
                    break
                }
            }
            // The fallback runs when the list is empty or holds only this app. Example: [self]
            // plus resolved names [self, a, a, b] gives distinct [self, a, b], filtered to [a, b],
            // so the final list is [self, a, b].
            if (packageInfos.isEmpty() || (packageInfos.size == 1 && selfPkg != null)) {
                //用queryIntentActivities来检索
                val resolveInfos = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN), 0)
                val selfPkgName = mutableListOf<String>()
                for (resolveInfo in resolveInfos) {
                    resolveInfo.activityInfo?.packageName?.let { selfPkgName.add(it) }
                }
                val packages = selfPkgName.distinct().filter { name -> packageInfos.none { it.packageName == name } }
                GCLog.i(TAG, "queryIntentActivities packageInfo size:${packages.size}")
                for (packageName in packages) {
                    val packageInfo = pm.getPackageInfo(packageName, 0)
                    packageInfos.add(packageInfo)
                }
            }
        } catch (e: Throwable) {
            // A failure partway through, such as getPackageInfo throwing for a name, returns
            // whatever was collected so far.
            LogRegistryHelper.logError("queryInstalledPackage exception ",e.message,TAG)
        }
        GCLog.i(TAG, "queryInstalledPackage end")
        return packageInfos
    }


    interface GetAppInfoListener {
        fun onSuccess(simpleAppInfo: SimpleAppInfoResp)
        /**
         * Receives a response object even on failure; for an empty package name it is a
         * default-constructed one.
         */
        fun onError(simpleAppInfo: SimpleAppInfoResp)
    }

    interface GetAppInfoListListener {
        fun onSuccess(appInfoListResp: AppInfoListResp, key: String?, callbackId: String?)
        /**
         * Unlike onSuccess, this carries no callbackId.
         */
        fun onError(appInfoListResp: AppInfoListResp, key: String?)
    }

}
