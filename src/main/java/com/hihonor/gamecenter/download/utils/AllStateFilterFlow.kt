/*
 * Adapts a DownloadInfoEntity flow so that each collection routes values through an
 * AllStateFilterCollector, which drops entities without a package name before the caller sees
 * them.
 */
package com.hihonor.gamecenter.download.utils

import com.hihonor.gamecenter.download.db.DownloadInfoEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AllStateFilterFlow(
  private val flow: Flow<DownloadInfoEntity>
) : Flow<DownloadInfoEntity> {
  override suspend fun collect(collector: FlowCollector<DownloadInfoEntity>) {
    flow.collect(AllStateFilterCollector(collector))
  }
}
