/*
 * Adapts a Flow of download ids into callback calls by passing each emitted id to the callback's
 * success method.
 */
package com.hihonor.gamecenter.bu_base.budownloadinstall

import kotlinx.coroutines.flow.FlowCollector

internal class DownloadIdCollector<T>(
    private val callback: XDownloadReportHelper.FlowCallBack<Long>,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        callback.success(value)
    }
}
