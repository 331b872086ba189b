/*
 * Process-wide singleton that keeps three URL sets (registered for preload, loaded, failed) and
 * maps them to a status code in getPreloadType.
 */
package com.hihonor.gamecenter.bu_base.mvvm.viewmodel

import java.util.HashSet

object PreloadRecord {

    private val needPreloadUrl = HashSet<String?>()
    private val preloadSucUrl = HashSet<String?>()
    private val preloadFailUrl = HashSet<String?>()

    fun addPreloadUrl(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        needPreloadUrl.add(url)
    }

    fun addPreloadUrlFail(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        // 加载成功过的再次加载到失败页面后不再放入失败列表
        if (preloadSucUrl.contains(url)) {
            return
        }
        preloadFailUrl.add(url)
    }

    /**
     * A later success removes an earlier failure, so a URL that fails and then loads reports 2.
     */
    fun addPreloadUrlSuc(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        preloadSucUrl.add(url)
        if (preloadFailUrl.contains(url)) {
            preloadFailUrl.remove(url)
        }
    }

    /**
     * -1为不在预加载列表
     * 0为在预加载列表但尚无结果
     * 1为在加载失败列表
     * 2为加载过且加载成功列表
     */
    fun getPreloadType(url: String?): Int {
        // A URL recorded as loaded or failed but never passed to addPreloadUrl still returns -1.
        // The success and failure sets never share a URL, so checking failure first is
        // unambiguous.
        if (!needPreloadUrl.contains(url)) {
            return -1
        }
        if (preloadFailUrl.contains(url)) {
            return 1
        }
        if (preloadSucUrl.contains(url)) {
            return 2
        }
        return 0
    }
}
