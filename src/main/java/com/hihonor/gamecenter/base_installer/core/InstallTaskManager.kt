/*
 * Tracks package names whose install is in progress, as a process-wide thread-safe set in which
 * each name is both key and value.
 */
package com.hihonor.gamecenter.base_installer.core

import java.util.concurrent.ConcurrentHashMap

/**
 *安装任务管理
 */
object InstallTaskManager {
    private val installTaskMap = ConcurrentHashMap<String, String>()

    fun isEmpty(): Boolean {
        return installTaskMap.isEmpty()
    }

    fun isInstalling(pkgName: String?): Boolean {
        // ConcurrentHashMap 不支持 null 键
        return pkgName != null && installTaskMap.containsKey(pkgName)
    }

    fun offer(pkgName: String) {
        installTaskMap[pkgName] = pkgName
    }

    fun remove(pkgName: String?) {
        if (pkgName != null) {
            installTaskMap.remove(pkgName)
        }
    }

}
