/*
 * Defines one download-install step: stepCode identifies it, and handle and cancel both receive
 * the chain.
 */
package com.hihonor.marketcore.core

/**
 * 下载安装每一步操作
 */
interface DlInstHandler {
    val stepCode: Int
    fun handle(chain: DlInstEvent.DlInstChain)
    fun cancel(chain: DlInstEvent.DlInstChain, code: Int)
}
