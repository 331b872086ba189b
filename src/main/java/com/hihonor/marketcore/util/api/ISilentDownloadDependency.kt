/*
 * Exposes the identifier of the silent download strategy currently in use.
 */
package com.hihonor.marketcore.util.api

interface ISilentDownloadDependency {
    val currentStrategyId: String
}
