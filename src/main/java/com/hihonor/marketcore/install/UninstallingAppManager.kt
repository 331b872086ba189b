/*
 * Process-wide thread-safe set of package names; null names are ignored, and adding a name twice
 * keeps one entry.
 */
package com.hihonor.marketcore.install

import java.util.concurrent.ConcurrentSkipListSet

/**
 * 记录正在为安装而卸载的应用包名
 */
object UninstallingAppManager {
    private val uninstallingApps = ConcurrentSkipListSet<String>()

    fun addApp(pkgName: String?) {
        pkgName?.let { uninstallingApps.add(it) }
    }

    fun removeApp(pkgName: String?) {
        pkgName?.let { uninstallingApps.remove(it) }
    }
}
