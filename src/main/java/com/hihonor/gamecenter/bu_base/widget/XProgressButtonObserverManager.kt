/*
 * Keeps a registry from package names to weakly held progress-button observers, so a button can be
 * garbage-collected without being removed. add keeps at most one live observer per package, and
 * remove drops it. notifyObservers(AssemblyRefreshBean) calls onRefreshProgress on the live
 * observer stored under the bean's package name. The progress overload moves to the main thread
 * before it reaches executeNotify.
 */
package com.hihonor.gamecenter.bu_base.widget

import android.os.Looper
import android.text.TextUtils
import com.hihonor.gamecenter.base_net.data.AppInfoBean
import com.hihonor.gamecenter.bu_base.assembly.AssemblyRefreshBean
import com.hihonor.gamecenter.com_utils.utils.AppExecutors
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

object XProgressButtonObserverManager {
    /**
     * A cleared weak reference stays in the map until remove is called or add replaces it;
     * ConcurrentHashMap lets iteration run while entries change.
     */
    private var observers: ConcurrentHashMap<String, WeakReference<IXProgressButtonObserver?>> = ConcurrentHashMap()
    private const val TAG = "XProgressButtonObserverManager"

    fun notifyObservers(pkg: String?, downloadProgress: Int) {
        notifyObservers(pkg, 0, -1, downloadProgress)
    }

    private fun notifyObservers(
        pkgName: String?,
        versionCode: Int,
        type: Int,
        progress: Int
    ) {
        // Observers are always notified on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the work is posted and runs later; on the main thread it runs
            // inline before the call returns.
            AppExecutors.mainThread().execute {
                executeNotify(pkgName, versionCode, type, progress)
            }
        } else {
            executeNotify(pkgName, versionCode, type, progress)
        }
    }

    private fun executeNotify(
        pkgName: String?,
        versionCode: Int,
        type: Int,
        progress: Int
    ) {
        // A null or empty package name returns before the lock is taken.
        if (TextUtils.isEmpty(pkgName)) {
            return
        }
        synchronized(this) {
            var observer: IXProgressButtonObserver?
            for ((key, value) in observers) {
                if (value.get() == null) {
                    continue
                }
                observer = value.get()
            }
        }
    }

    private fun showMapContent(from: String) {
        for ((key, value) in observers) {
            value.get()
        }
    }

    fun add(appInfo: AppInfoBean, button: IXProgressButtonObserver?) {
        val appKey = appInfo.packageName
        if (appKey == null) {
            return
        }
        if (appKey.length == 0) {
            return
        }
        var localButtonArrayList = observers[appKey]
        // The first registration for a package wins; a later button is ignored until remove, or
        // until the stored reference has been cleared.
        if (localButtonArrayList != null && localButtonArrayList.get() != null) {
            return
        }
        // This also replaces an entry whose referent has been collected.
        observers[appKey] = WeakReference(button)
        showMapContent("add")
        return
    }

    fun remove(appInfo: AppInfoBean) {
        if (appInfo.packageName != null) {
            // The entry is dropped whatever button registered it.
            observers.remove(appInfo.packageName)
            showMapContent("remove")
        }
    }

    fun notifyObservers(refreshBean: AssemblyRefreshBean) {
        val pkg = refreshBean.pkgName
        if (TextUtils.isEmpty(pkg)) {
            return
        }
        for ((key, value) in observers) {
            // Keys are unique, so at most one observer matches; this runs on the caller's thread
            // without the lock.
            if (value.get() == null || key != pkg) {
                continue
            }
            value.get()?.onRefreshProgress(refreshBean)
        }
    }

}
