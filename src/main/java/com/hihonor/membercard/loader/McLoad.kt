/*
 * Reads configuration strings by key and provides an onLoader hook.
 */
package com.hihonor.membercard.loader

/**
 * 配置信息加载
 */
interface McLoad {
    fun getString(key: String): String

    fun onLoader()
}
