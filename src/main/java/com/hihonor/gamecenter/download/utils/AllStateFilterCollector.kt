/*
 * A collector wrapper that sits between an upstream flow and the real collector and decides, per
 * value, whether to forward it.
 */
package com.hihonor.gamecenter.download.utils

import android.text.TextUtils

import com.hihonor.gamecenter.download.db.DownloadInfoEntity

import kotlinx.coroutines.flow.FlowCollector

// Passes on only entities that carry a package name.
internal class AllStateFilterCollector(
  private val downstream: FlowCollector<DownloadInfoEntity>
) : FlowCollector<DownloadInfoEntity> {
  override suspend fun emit(value: DownloadInfoEntity) {
    // TextUtils.isEmpty counts both null and "" as empty, so either one is dropped here.
    if (!TextUtils.isEmpty(value.pkgName)) {
      downstream.emit(value)
    }
  }
}
