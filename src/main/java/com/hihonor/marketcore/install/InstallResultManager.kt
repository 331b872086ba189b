/*
 * Singleton that answers install queries. It tracks failed diff installs by package name in a
 * concurrent set and passes installed checks to InstalledCaChe.
 */
package com.hihonor.marketcore.install

import com.hihonor.appmarket.download.cache.InstalledCaChe
import com.hihonor.appmarket.network.InstallResultProvider
import java.util.concurrent.ConcurrentSkipListSet

object InstallResultManager : InstallResultProvider {
    /**
     * Concurrent set: callers on any thread may add or remove without locking, and duplicate adds
     * or removing an absent name change nothing.
     */
    private val diffInstallFailSet = ConcurrentSkipListSet<String>()

    override fun isDiffInstallFail(pkgName: String): Boolean {
        return diffInstallFailSet.contains(pkgName)
    }

    override fun isInstalled(pkgName: String): Boolean {
        return InstalledCaChe.get().isInstalled(pkgName)
    }

    fun addDiffInstallFail(pkgName: String) {
        diffInstallFailSet.add(pkgName)
    }

    fun removeDiffInstallFail(pkgName: String) {
        diffInstallFailSet.remove(pkgName)
    }
}
